package com.facebook;

import android.content.Context;

/** Stand-in for the Facebook SDK 3 app events logger (README, stubs/): it only keeps the app id. */
public class AppEventsLogger {
	public static String activatedAppId;

	public static void activateApp(Context context, String applicationId) {
		activatedAppId = applicationId;
	}
}
