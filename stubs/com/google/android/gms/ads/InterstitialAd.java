// Stand-in for AdMob's interstitial: a placeholder dialog that loads at once and logs its showing.
package com.google.android.gms.ads;

public class InterstitialAd extends android.app.AlertDialog {
	boolean loaded;
	public InterstitialAd(android.content.Context context) { super(context); setMessage("Interstitial ad"); }
	public void setAdUnitId(String id) {}
	public void loadAd(AdRequest request) { loaded = true; }
	public boolean isLoaded() { return loaded; }
	public void show() { loaded = false; super.show(); android.util.Log.i("InterstitialAd", "shown"); }
}
