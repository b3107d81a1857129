/*
 * Drives MainScreenActivity through AppRunner under Robolectric and checks the banner strip and
 * full-screen ad rules from outside. Each test sets values in the "Exclusive" preferences or
 * static availability flags on the ad SDK classes, lets pending requests resolve with
 * AppRunner.answer(), and then inspects views, returned result codes and the analytics labels from
 * AppRunner.hits(). The teardown clears the static flags, which would otherwise carry into the
 * next test.
 */
package mivilio.exclusive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.LinearLayout;

import com.google.android.gms.ads.InterstitialAd;
import com.ironsource.mobilcore.MobileCore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.ads.BannerAdView;
import app.ads.FullScreenAdManager;
import app.ads.NativeAdActivity;
import app.tools.WebDialog2;

/** The banner strip and full-screen ads, with the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
	Context context = AppRunner.context();
	SharedPreferences prefs = context.getSharedPreferences("Exclusive", Context.MODE_PRIVATE);
	MainScreenActivity activity;

	@Before
	public void pastTheFreeUses() throws Exception {
		// Written before launch so that the activity starts with this use count already stored.
		prefs.edit().putInt(context.getString(R.string.spUseCount), 5).commit();
		activity = AppRunner.launch(null).get();
		AppRunner.answer();
	}

	@After
	public void noAdsAvailable() {
		com.facebook.ads.AdView.available = false;
		InterstitialAd.available = false;
		MobileCore.interstitialReady = false;
	}

	/** The networks asked for, in order, by the hits that start with the given text. */
	static List<String> asked(String prefix) {
		// Keeps the hits' order and skips null labels; for example, the prefix "Ad Requested- "
		// turns "Ad Requested- AdMob" into "AdMob".
		List<String> asked = new ArrayList<String>();
		for (String label : AppRunner.hits())
			if (label != null && label.startsWith(prefix))
				asked.add(label.substring(prefix.length()));
		return asked;
	}

	void put(int key, boolean value) {
		prefs.edit().putBoolean(context.getString(key), value).commit();
	}

	@Test
	public void bannerSkipsSwitchedOffAndFailingNetworksAndOffersTheStopAdsLink() throws Exception {
		// With AdMob switched off and only the Facebook view able to load, the strip is cleared
		// and the settings fetched again, so the first child must be that view.
		put(R.string.spShowAdmobAds, false);
		com.facebook.ads.AdView.available = true;
		((LinearLayout) activity.findViewById(R.id.lLAds)).removeAllViews();
		activity.adsManager.fetchSettings(null, null);
		AppRunner.answer();
		LinearLayout strip = activity.findViewById(R.id.lLAds);
		assertTrue(strip.getChildAt(0) instanceof com.facebook.ads.AdView);
		assertTrue(AppRunner.hits().contains("Ad Shown- FaceBook"));

		// Clicking the stop-ads view, then idling the looper, leaves a WebDialog2 under the tag
		// "WebMessageDialogFragment".
		activity.findViewById(R.id.tvStopAds).performClick();
		AppRunner.idle();
		assertTrue(activity.getSupportFragmentManager().findFragmentByTag("WebMessageDialogFragment") instanceof WebDialog2);
	}

	@Test
	public void bannerGivesUpAfterTheRetryLimit() {
		// With nothing available, each of the four networks is requested once, in priority order,
		// before the walk reports total failure and leaves the strip empty.
		assertEquals("[AdMob, FaceBook, StartApp, MMedia]", asked("Ad Requested- ").toString());
		assertTrue(AppRunner.hits().contains("All Ad Networks fail"));
		assertEquals(0, ((LinearLayout) activity.findViewById(R.id.lLAds)).getChildCount());

		// An unknown code counts as a failed attempt.
		prefs.edit().putString(context.getString(R.string.spBannerAdNetworkPriority), "m-x-s-mm").commit();
		((BannerAdView) ((LinearLayout) activity.findViewById(R.id.lLBannerAds)).getChildAt(0)).refresh();
		AppRunner.answer();
		// The second walk over "m-x-s-mm" adds requests for m, s and mm only, which show here as
		// AdMob, StartApp and MMedia.
		assertEquals("[AdMob, FaceBook, StartApp, MMedia, AdMob, StartApp, MMedia]", asked("Ad Requested- ").toString());
	}

	@Test
	public void fullScreenGatesCountRequestsAndHonourSwitchesAndLimits() {
		FullScreenAdManager ads = MainScreenActivity.interstitialAds;
		// inAppFunctional (3) shows on every second request
		assertEquals(ads.resultSkippedByFrequency, ads.showFullScreenAd(3, false));
		// The second type 3 call passes the frequency gate and starts a request.
		assertEquals(ads.resultRequested, ads.showFullScreenAd(3, false));
		AppRunner.answer();
		// The fourth dash-separated slot belongs to type 3 and reads 2 after both calls, so the
		// skipped call was counted as well as the requested one.
		assertEquals("0-0-0-2-0", prefs.getString(context.getString(R.string.spAdCounts), ""));
		// Full-screen labels carry a " - type - 3" suffix and spell the first network "Admob",
		// unlike the banner labels.
		assertEquals("[Admob, FaceBook, StartApp, MMedia]", asked("Ad Requested - ").toString().replace(" - type - 3", ""));

		put(R.string.spShowInAppNavigationFullScreenAds, false);
		assertEquals(ads.resultDisabled, ads.showFullScreenAd(2, false));
		prefs.edit().putInt(context.getString(R.string.spUseCount), 1).commit();
		assertEquals(ads.resultInFreeLimit, ads.showFullScreenAd(3, false));
		ScreenActionsTest.setConnected(false);
		assertEquals(ads.resultNoConnection, ads.showFullScreenAd(3, false));
		// The counts are unchanged after the refusals for a disabled type, the free-use limit and
		// no connection, so those gates turn a call away before it is counted.
		assertEquals("0-0-0-2-0", prefs.getString(context.getString(R.string.spAdCounts), ""));
	}

	@Test
	public void fullScreenWalkStartsAtTheLoadBalanceSlotAndAShownAdHoldsTheNext() {
		FullScreenAdManager ads = MainScreenActivity.interstitialAds;
		// Slot 2 holds an unknown code, which the walk passes over.
		prefs.edit().putString(context.getString(R.string.spAdCounts), "0-0-0-3-0")
				.putString(context.getString(R.string.spInAppFunctionalFullScreenAdNetworkPriority), "m-x-s-mm-c-n").commit();
		assertEquals(ads.resultRequested, ads.showFullScreenAd(3, false));
		AppRunner.answer();
		// The walk passes over x and requests s, mm and c in list order; no request for n appears.
		assertEquals("[StartApp, MMedia, MobileCore]", asked("Ad Requested - ").toString().replace(" - type - 3", ""));

		// With AdMob able to show and the type 3 count at 5, the walk reaches AdMob and shows it.
		// A further type 3 call while that ad is showing returns resultBusy.
		InterstitialAd.available = true;
		prefs.edit().putString(context.getString(R.string.spAdCounts), "0-0-0-5-0").commit();
		assertEquals(ads.resultRequested, ads.showFullScreenAd(3, false));
		AppRunner.answer();
		assertTrue(AppRunner.hits().contains("Ad Shown - AdMob - type = 3"));
		assertEquals(ads.resultBusy, ads.showFullScreenAd(3, false));

		// An exit while the ad shows closes the request and the activity.
		assertEquals(ads.resultLoadingOrClosed, ads.showFullScreenAd(4, false));
		// A type 4 call made while the ad shows returns resultLoadingOrClosed, and the activity
		// ends up finishing.
		assertTrue(activity.isFinishing());
	}

	@Test
	public void outAppMobileCoreShowsThroughNativeAdActivityWithNoLiveActivity() {
		MobileCore.interstitialReady = true;
		// Built with no activity, so the out-app request has to start NativeAdActivity from the
		// application context.
		FullScreenAdManager ads = new FullScreenAdManager(null, activity.adsManager, false, false);
		// MobileCore.shown is static and carries over from earlier tests, so the assertion
		// compares against this baseline.
		int shown = MobileCore.shown;
		assertEquals(ads.resultRequested, ads.showFullScreenAd(0, false));
		Intent started = shadowOf(activity.getApplication()).getNextStartedActivity();
		assertEquals(NativeAdActivity.class.getName(), started.getComponent().getClassName());
		// setup() runs the host through its lifecycle, during which it shows one ad and finishes
		// itself.
		NativeAdActivity host = Robolectric.buildActivity(NativeAdActivity.class, started).setup().get();
		assertEquals(shown + 1, MobileCore.shown);
		assertTrue(host.isFinishing());
	}
}
