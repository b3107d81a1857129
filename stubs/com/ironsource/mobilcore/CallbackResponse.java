package com.ironsource.mobilcore;

/** Stand-in for the MobileCore callback (README, stubs/). */
public interface CallbackResponse {
	enum TYPE {
		INTERSTITIAL_CLOSED
	}

	void onConfirmation(TYPE type);
}
