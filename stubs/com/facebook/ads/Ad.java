package com.facebook.ads;

/** Stand-in for the Facebook Audience Network ad type (README, stubs/). */
public interface Ad {
	void loadAd();

	void destroy();
}
