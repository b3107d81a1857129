package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Facebook Audience Network interstitial (README, stubs/): a load reports no
 * fill unless a test sets available; a shown ad stays up until dismiss() closes it.
 */
public class InterstitialAd implements Ad {
	public static boolean available;
	private InterstitialAdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context, String placementId) {
	}

	public void setAdListener(InterstitialAdListener listener) {
		this.listener = listener;
	}

	@Override
	public void loadAd() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				loaded = available;
				if (listener == null)
					return;
				if (loaded)
					listener.onAdLoaded(InterstitialAd.this);
				else
					listener.onError(InterstitialAd.this, AdError.NO_FILL);
			}
		});
	}

	public boolean isAdLoaded() {
		return loaded;
	}

	public boolean show() {
		if (!loaded)
			return false;
		loaded = false;
		listener.onInterstitialDisplayed(this);
		return true;
	}

	/** The user closing the shown ad. */
	public void dismiss() {
		listener.onInterstitialDismissed(this);
	}

	@Override
	public void destroy() {
		listener = null;
	}
}
