package com.millennialmedia.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Millennial Media SDK (README, stubs/): no ad network answers here, so requests
 * fail unless a test sets available.
 */
public class MMSDK {
	public static boolean available;

	public static void initialize(Context context) {
	}

	public static int getDefaultAdId() {
		return 1897808289;
	}

	/** Answers a request on the main thread, as the SDK does. */
	static void answer(final MMAd ad, final RequestListener listener, final Runnable onFill) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (listener == null)
					return;
				if (available) {
					onFill.run();
					listener.requestCompleted(ad);
				} else
					listener.requestFailed(ad, new MMException("no fill"));
			}
		});
	}
}
