// Stand-in for cocos2d-x's GL view: no renderer; its tag holds the text field.
package org.cocos2dx.lib;

public class Cocos2dxGLSurfaceView extends android.view.View {
	public Cocos2dxGLSurfaceView(android.content.Context context, android.util.AttributeSet attrs) { super(context, attrs); }
	public void setTextField(Cocos2dxEditText textField) { setTag(textField); }
	public void queueEvent(Runnable event) { post(event); }
	public void onPause() {}
	public void onResume() {}
}
