package com.startapp.android.publish;

import android.content.Context;

/**
 * Stand-in for the StartApp SDK (README, stubs/): no ad network answers here, so loads fail
 * unless a test sets available.
 */
public class StartAppSDK {
	public static boolean available;

	public static void init(Context context, String developerId, String appId, boolean returnAds) {
	}
}
