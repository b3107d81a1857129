package com.google.android.gms.analytics;

/** Stand-in for the Google Analytics logger (README, stubs/). */
public class Logger {
	public void setLogLevel(int level) {
	}
}
