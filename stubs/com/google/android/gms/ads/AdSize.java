// Stand-in for AdMob's ad size.
package com.google.android.gms.ads;

public class AdSize { public static final AdSize BANNER = new AdSize(); }
