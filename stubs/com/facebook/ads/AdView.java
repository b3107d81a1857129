package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Stand-in for the Facebook Audience Network banner (README, stubs/): no ad network answers
 * here, so a load reports no fill unless a test sets available.
 */
public class AdView extends View implements Ad {
	public static boolean available;
	private AdListener listener;

	public AdView(Context context, String placementId, AdSize size) {
		super(context);
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	@Override
	public void loadAd() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (listener == null)
					return;
				if (available)
					listener.onAdLoaded(AdView.this);
				else
					listener.onError(AdView.this, AdError.NO_FILL);
			}
		});
	}

	@Override
	public void destroy() {
		listener = null;
	}
}
