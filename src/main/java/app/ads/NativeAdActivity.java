/*
 * Opens to show a MobileCore interstitial when one is ready, and finishes at once otherwise.
 * finish clears its own isShowing flag and FullScreenAdManager.showing, so both paths reset them.
 */
package app.ads;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.ironsource.mobilcore.CallbackResponse;
import com.ironsource.mobilcore.MobileCore;

public class NativeAdActivity extends FragmentActivity{

	static boolean isShowing;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		isShowing = true;
		if (MobileCore.isInterstitialReady()) {
			MobileCore.showInterstitial(this, new CallbackResponse() {
				@Override
				public void onConfirmation(TYPE eventType) {
					finish();
				}
			});
		} else {
			finish();
		}
	}

	@Override
	public void finish() {
		super.finish();
		FullScreenAdManager.showing = false;
		isShowing = false;
	}

}
