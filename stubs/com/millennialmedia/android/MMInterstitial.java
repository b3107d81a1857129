package com.millennialmedia.android;

import android.content.Context;

/** Stand-in for the Millennial Media interstitial (README, stubs/). */
public class MMInterstitial implements MMAd {
	private RequestListener listener;
	private boolean fetched;

	public MMInterstitial(Context context) {
	}

	public void setApid(String apid) {
	}

	public void setMMRequest(MMRequest request) {
	}

	public void setListener(RequestListener listener) {
		this.listener = listener;
	}

	public void fetch() {
		MMSDK.answer(this, listener, new Runnable() {
			public void run() {
				fetched = true;
			}
		});
	}

	public boolean isAdAvailable() {
		return fetched;
	}

	/**
	 * No ad is drawn and MMAdOverlayClosed never comes, unlike the SDK's full-screen overlay.
	 */
	public boolean display() {
		boolean shown = fetched;
		fetched = false;
		if (shown)
			listener.MMAdOverlayLaunched(this);
		return shown;
	}
}
