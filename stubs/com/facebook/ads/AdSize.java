package com.facebook.ads;

/** Stand-in for the Facebook Audience Network banner sizes (README, stubs/). */
public enum AdSize {
	BANNER_HEIGHT_50
}
