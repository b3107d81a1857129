package com.millennialmedia.android;

import android.content.Context;
import android.view.View;

/** Stand-in for the Millennial Media banner (README, stubs/). */
public class MMAdView extends View implements MMAd {
	private RequestListener listener;

	public MMAdView(Context context) {
		super(context);
	}

	public void setApid(String apid) {
	}

	public void setMMRequest(MMRequest request) {
	}

	public void setListener(RequestListener listener) {
		this.listener = listener;
	}

	public void getAd() {
		// A filled request shows nothing here; the SDK's banner displays its ad.
		MMSDK.answer(this, listener, new Runnable() {
			public void run() {
			}
		});
	}
}
