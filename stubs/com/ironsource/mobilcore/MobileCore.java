package com.ironsource.mobilcore;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the MobileCore SDK (README, stubs/): no interstitial is ready unless a test sets
 * one ready; a shown one reports its closing at once.
 */
public class MobileCore {
	public enum LOG_TYPE {
		PRODUCTION
	}

	public enum AD_UNITS {
		INTERSTITIAL
	}

	public static boolean interstitialReady;
	public static int shown;

	public static void init(Context context, String developerHash, LOG_TYPE logType, AD_UNITS... units) {
	}

	public static boolean isInterstitialReady() {
		return interstitialReady;
	}

	public static void showInterstitial(Activity activity, CallbackResponse callback) {
		interstitialReady = false;
		shown++;
		callback.onConfirmation(CallbackResponse.TYPE.INTERSTITIAL_CLOSED);
	}
}
