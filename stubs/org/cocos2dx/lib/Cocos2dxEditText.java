// Stand-in for cocos2d-x's text field.
package org.cocos2dx.lib;

public class Cocos2dxEditText extends android.widget.EditText {
	public Cocos2dxEditText(android.content.Context context, android.util.AttributeSet attrs) { super(context, attrs); }
}
