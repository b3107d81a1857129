package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/** Stand-in for the StartApp full-screen ad, splash and slider (README, stubs/). */
public class StartAppAd extends Ad {
	/**
	 * These count calls only: no splash or slider is drawn, and showAd below draws no ad either,
	 * unlike the SDK.
	 */
	public static int splashesShown;
	public static int slidersShown;
	private boolean ready;

	public StartAppAd(Context context) {
	}

	public static void showSplash(Activity activity, Bundle savedInstanceState) {
		splashesShown++;
	}

	public static void showSlider(Activity activity) {
		slidersShown++;
	}

	public void loadAd() {
		loadAd(null);
	}

	public void loadAd(final AdEventListener listener) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				ready = StartAppSDK.available;
				if (listener == null)
					return;
				if (ready)
					listener.onReceiveAd(StartAppAd.this);
				else
					listener.onFailedToReceiveAd(StartAppAd.this);
			}
		});
	}

	public boolean isReady() {
		return ready;
	}

	public boolean showAd() {
		boolean shown = ready;
		ready = false;
		return shown;
	}
}
