// Stand-in for cocos2d-x's activity: no engine takes the package name.
package org.cocos2dx.lib;

public class Cocos2dxActivity extends android.app.Activity {
	protected void setPackageName(String packageName) {}
}
