package com.google.android.gms.analytics;

import android.content.Context;

/**
 * Stand-in for Google Analytics, which needs Google Play services on the device (README, stubs/):
 * its trackers keep the hits they are sent.
 */
public class GoogleAnalytics {
	private static GoogleAnalytics instance;
	private final Logger logger = new Logger();

	public static GoogleAnalytics getInstance(Context context) {
		if (instance == null)
			instance = new GoogleAnalytics();
		return instance;
	}

	public Logger getLogger() {
		return logger;
	}

	public Tracker newTracker(String trackingId) {
		return new Tracker(trackingId);
	}
}
