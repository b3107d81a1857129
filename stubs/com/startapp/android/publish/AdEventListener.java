package com.startapp.android.publish;

/** Stand-in for the StartApp load listener (README, stubs/). */
public interface AdEventListener {
	void onReceiveAd(Ad ad);

	void onFailedToReceiveAd(Ad ad);
}
