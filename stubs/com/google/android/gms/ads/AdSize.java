package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads banner sizes (README, stubs/). */
public enum AdSize {
	SMART_BANNER
}
