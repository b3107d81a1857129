package com.appnext.appnextinterstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the AppNext interstitial manager (README, stubs/): caching reports an error unless
 * a test sets available. Closing is not shown here, so the closed callback is never called.
 */
public class InterstitialManager {
	public static boolean available;
	public static int shown;
	private static OnAdLoaded loadedCallback;
	private static OnAdError errorCallback;

	public static void setOnAdClosedCallback(OnAdClosed callback) {
	}

	public static void setOnAdLoadedCallback(OnAdLoaded callback) {
		loadedCallback = callback;
	}

	public static void setOnAdErrorCallback(OnAdError callback) {
		errorCallback = callback;
	}

	public static void cacheInterstitial(Activity activity, String placementId, int mode) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (available && loadedCallback != null)
					loadedCallback.adLoaded();
				else if (!available && errorCallback != null)
					errorCallback.adError("no fill");
			}
		});
	}

	/** Shows the cached ad; with none to show, the error callback answers. */
	public static void showInterstitial(Activity activity, String placementId, int mode) {
		if (available)
			shown++;
		else
			cacheInterstitial(activity, placementId, mode);
	}
}
