package com.startapp.android.publish.banner;

import android.view.View;

/** Stand-in for the StartApp banner listener (README, stubs/). */
public interface BannerListener {
	void onReceiveAd(View banner);

	void onFailedToReceiveAd(View banner);

	void onClick(View banner);
}
