// Stand-in for AdMob's banner: an empty view that logs its loading.
package com.google.android.gms.ads;

public class AdView extends android.view.View {
	public AdView(android.content.Context context) { super(context); }
	public void setAdUnitId(String id) {}
	public void setAdSize(AdSize size) {}
	public void loadAd(AdRequest request) { android.util.Log.i("AdView", "load"); }
	public void pause() {}
	public void resume() {}
	public void destroy() {}
}
