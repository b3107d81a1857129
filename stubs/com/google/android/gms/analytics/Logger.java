package com.google.android.gms.analytics;

/** Stand-in for the Google Analytics logger (README, stubs/). */
public class Logger {
	int logLevel;

	public void setLogLevel(int level) {
		logLevel = level;
	}
}
