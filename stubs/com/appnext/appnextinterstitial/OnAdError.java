package com.appnext.appnextinterstitial;

/** Stand-in for an AppNext interstitial callback (README, stubs/). */
public interface OnAdError {
	void adError(String error);
}
