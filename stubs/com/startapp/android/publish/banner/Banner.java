package com.startapp.android.publish.banner;

import android.app.Activity;
import android.view.View;

import com.startapp.android.publish.StartAppSDK;

/** Stand-in for the StartApp banner (README, stubs/): it asks for an ad each time it is shown. */
public class Banner extends View {
	private final BannerListener listener;

	public Banner(Activity activity, BannerListener listener) {
		super(activity);
		this.listener = listener;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		post(new Runnable() {
			@Override
			public void run() {
				if (StartAppSDK.available)
					listener.onReceiveAd(Banner.this);
				else
					listener.onFailedToReceiveAd(Banner.this);
			}
		});
	}
}
