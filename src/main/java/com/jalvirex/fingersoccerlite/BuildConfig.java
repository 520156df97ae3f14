package com.jalvirex.fingersoccerlite;

public final class BuildConfig {
	public final static boolean DEBUG = false;
}
