package com.appnext.appnextinterstitial;

/** Stand-in for an AppNext interstitial callback (README, stubs/). */
public interface OnAdClosed {
	void onAdClosed();
}
