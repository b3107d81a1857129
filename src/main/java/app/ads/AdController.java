/*
 * Extends AppHelper with ad settings: it keeps the AdSettings defaults, takes the hosting activity
 * when the context is one, and can fetch settings at once. fetchSettings adds the stored ad counts
 * to the request values before handing them to the parent. saveSettingsFromJson copies each ad
 * field from the JSON into the preferences editor under the same resource-string key, then lets
 * the parent save its own fields. Finally it shows the StartApp slider and refreshes the
 * registered BannerAdView, so both follow the new values. bannerView is set by BannerAdView's
 * constructor, not here.
 */
package app.ads;

import android.content.ContentValues;
import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.startapp.android.publish.StartAppAd;

import org.json.JSONException;
import org.json.JSONObject;

import app.tools.AppHelper;
import app.tools.DataCallback;

public class AdController extends AppHelper{

	/**
	 * Defaults used whenever a preference key is absent; BannerAdView reads this same object
	 * through the controller.
	 */
	AdSettings adSettings;
	/**
	 * Set by BannerAdView when it is built; while it is null, saveSettingsFromJson skips the
	 * banner refresh.
	 */
	BannerAdView bannerView;
	
	public AdController(Context context , AdSettings settings , boolean initAnalytics , boolean fetchSettings , boolean recordUse) {
		// Settings are fetched below, not by super, once adSettings is set.
		super(context , settings , initAnalytics , false , recordUse);
		// Assigned before fetchSettings below, because saveSettingsFromJson falls back to
		// adSettings.showStartAppSlider.
		adSettings=settings;
		this.context=context;
		// A context that is not a FragmentActivity makes the cast throw; the exception is
		// swallowed, so activity keeps its prior value and construction still completes.
		// saveSettingsFromJson shows the slider only when activity is non-null.
		try {
			activity=(FragmentActivity) this.context;
		} catch (Exception e) {
			// the context is not a FragmentActivity
		}
		// The override replaces the null request values with an empty ContentValues; the null
		// callback is passed on to the parent as it is.
		if(fetchSettings)
			fetchSettings(null , null);
	}

	@Override
	public void fetchSettings(ContentValues cv , DataCallback callbackObj) {
		// A caller may pass null; an empty set is made so that the ad counts can still be added.
		if(cv==null)
			cv=new ContentValues();
		// The stored ad counts go out with every request under the same key. When nothing has been
		// stored yet, the default is four zero fields, "0-0-0-0". The empty-string prefix keeps
		// the value a String.
		cv.put(context.getString(AdResources.StringRes.spAdCounts), "" + prefs.getString(context.getString(AdResources.StringRes.spAdCounts), "0-0-0-0"));
		// The combined values and the callback are handed on to the parent implementation.
		super.fetchSettings(cv, callbackObj);
	}
	
	@Override
	protected void saveSettingsFromJson(JSONObject resObj) throws JSONException {
		// Each JSON field has the same name as its preference key. Every get call throws
		// JSONException when its field is missing or of the wrong type, so one bad field ends the
		// method there. super.saveSettingsFromJson, the slider and the banner refresh then do not
		// run, and the puts already made stay staged in the editor.
		editor.putString(context.getString(AdResources.StringRes.spStopAdsLink), resObj.getString(context.getString(AdResources.StringRes.spStopAdsLink)));
		editor.putBoolean(context.getString(AdResources.StringRes.spShowStopAds), resObj.getBoolean(context.getString(AdResources.StringRes.spShowStopAds)));
		
		editor.putBoolean(context.getString(AdResources.StringRes.spShowOutAppFullScreenAds), resObj.getBoolean(context.getString(AdResources.StringRes.spShowOutAppFullScreenAds)));
		editor.putBoolean(context.getString(AdResources.StringRes.spShowStartFullScreenAds), resObj.getBoolean(context.getString(AdResources.StringRes.spShowStartFullScreenAds)));
		editor.putBoolean(context.getString(AdResources.StringRes.spShowInAppNavigationFullScreenAds), resObj.getBoolean(context.getString(AdResources.StringRes.spShowInAppNavigationFullScreenAds)));
		editor.putBoolean(context.getString(AdResources.StringRes.spShowInAppFunctionalFullScreenAds), resObj.getBoolean(context.getString(AdResources.StringRes.spShowInAppFunctionalFullScreenAds)));
		editor.putBoolean(context.getString(AdResources.StringRes.spShowEndFullScreenAds), resObj.getBoolean(context.getString(AdResources.StringRes.spShowEndFullScreenAds)));
		editor.putBoolean(context.getString(AdResources.StringRes.spShowBannerAds), resObj.getBoolean(context.getString(AdResources.StringRes.spShowBannerAds)));
		
		editor.putInt(context.getString(AdResources.StringRes.spStartFreeLimit), resObj.getInt(context.getString(AdResources.StringRes.spStartFreeLimit)));
		editor.putString(context.getString(AdResources.StringRes.spAdFrequencies), resObj.getString(context.getString(AdResources.StringRes.spAdFrequencies)));
		editor.putInt(context.getString(AdResources.StringRes.spAdsLoadBalanceFactor), resObj.getInt(context.getString(AdResources.StringRes.spAdsLoadBalanceFactor)));

		editor.putInt(context.getString(AdResources.StringRes.spFullScreenAdsMaxRetry), resObj.getInt(context.getString(AdResources.StringRes.spFullScreenAdsMaxRetry)));
		editor.putInt(context.getString(AdResources.StringRes.spBannerAdsMaxRetry), resObj.getInt(context.getString(AdResources.StringRes.spBannerAdsMaxRetry)));
		
		// Priority strings are stored as sent; BannerAdView splits the banner one on "-" and reads
		// four codes from it.
		editor.putString(context.getString(AdResources.StringRes.spOutAppFullScreenAdNetworkPriority), resObj.getString(context.getString(AdResources.StringRes.spOutAppFullScreenAdNetworkPriority)));
		editor.putString(context.getString(AdResources.StringRes.spStartFullScreenAdNetworkPriority), resObj.getString(context.getString(AdResources.StringRes.spStartFullScreenAdNetworkPriority)));
		editor.putString(context.getString(AdResources.StringRes.spInAppNavigationlFullScreenAdNetworkPriority), resObj.getString(context.getString(AdResources.StringRes.spInAppNavigationlFullScreenAdNetworkPriority)));
		editor.putString(context.getString(AdResources.StringRes.spInAppFunctionalFullScreenAdNetworkPriority), resObj.getString(context.getString(AdResources.StringRes.spInAppFunctionalFullScreenAdNetworkPriority)));
		editor.putString(context.getString(AdResources.StringRes.spEndFullScreenAdNetworkPriority), resObj.getString(context.getString(AdResources.StringRes.spEndFullScreenAdNetworkPriority)));
		editor.putString(context.getString(AdResources.StringRes.spBannerAdNetworkPriority), resObj.getString(context.getString(AdResources.StringRes.spBannerAdNetworkPriority)));
		
		editor.putString(context.getString(AdResources.StringRes.spAdNetworksToBePrepered), resObj.getString(context.getString(AdResources.StringRes.spAdNetworksToBePrepered)));
		
		editor.putBoolean(context.getString(AdResources.StringRes.spShowAdmobAds), resObj.getBoolean(context.getString(AdResources.StringRes.spShowAdmobAds)));
		editor.putString(context.getString(AdResources.StringRes.spAdMobFullScreenAdId), resObj.getString(context.getString(AdResources.StringRes.spAdMobFullScreenAdId)));
		editor.putString(context.getString(AdResources.StringRes.spAdMobBannerAdId), resObj.getString(context.getString(AdResources.StringRes.spAdMobBannerAdId)));
		
		editor.putBoolean(context.getString(AdResources.StringRes.spShowStartAppAds), resObj.getBoolean(context.getString(AdResources.StringRes.spShowStartAppAds)));
		editor.putBoolean(context.getString(AdResources.StringRes.spShowStartAppSplash), resObj.getBoolean(context.getString(AdResources.StringRes.spShowStartAppSplash)));
		editor.putBoolean(context.getString(AdResources.StringRes.spShowStartAppSlider), resObj.getBoolean(context.getString(AdResources.StringRes.spShowStartAppSlider)));
		editor.putString(context.getString(AdResources.StringRes.spStartAppDeveloperId), resObj.getString(context.getString(AdResources.StringRes.spStartAppDeveloperId)));
		editor.putString(context.getString(AdResources.StringRes.spStartAppAppID), resObj.getString(context.getString(AdResources.StringRes.spStartAppAppID)));
		
		editor.putBoolean(context.getString(AdResources.StringRes.spShowAppNextAds), resObj.getBoolean(context.getString(AdResources.StringRes.spShowAppNextAds)));
		editor.putString(context.getString(AdResources.StringRes.spAppNextPlacementID), resObj.getString(context.getString(AdResources.StringRes.spAppNextPlacementID)));
		
		editor.putBoolean(context.getString(AdResources.StringRes.spShowMobileCoreAds), resObj.getBoolean(context.getString(AdResources.StringRes.spShowMobileCoreAds)));
		editor.putString(context.getString(AdResources.StringRes.spMobileCoreDeveloperHashcode), resObj.getString(context.getString(AdResources.StringRes.spMobileCoreDeveloperHashcode)));
		
		editor.putBoolean(context.getString(AdResources.StringRes.spShowFacebookAds), resObj.getBoolean(context.getString(AdResources.StringRes.spShowFacebookAds)));
		editor.putString(context.getString(AdResources.StringRes.spFacebookFullScreenAdId), resObj.getString(context.getString(AdResources.StringRes.spFacebookFullScreenAdId)));
		editor.putString(context.getString(AdResources.StringRes.spFacebookBannerAdId), resObj.getString(context.getString(AdResources.StringRes.spFacebookBannerAdId)));
		
		editor.putBoolean(context.getString(AdResources.StringRes.spShowMMediaAds), resObj.getBoolean(context.getString(AdResources.StringRes.spShowMMediaAds)));
		editor.putString(context.getString(AdResources.StringRes.spMMediaFullScreenAdId), resObj.getString(context.getString(AdResources.StringRes.spMMediaFullScreenAdId)));
		editor.putString(context.getString(AdResources.StringRes.spMMediaBannerAdId), resObj.getString(context.getString(AdResources.StringRes.spMMediaBannerAdId)));
		
		// Runs after the ad fields are staged, so the parent works with the same editor that
		// already holds them.
		super.saveSettingsFromJson(resObj);

		// Read from prefs after the parent's save, falling back to adSettings when the key is
		// absent. The slider needs an activity, so a controller built from a non-activity context
		// does not show it.
		if(activity!=null && prefs.getBoolean(context.getString(AdResources.StringRes.spShowStartAppSlider), adSettings.showStartAppSlider))
			StartAppAd.showSlider(activity);

		// Lets an existing banner hide, show or reload itself under the new settings.
		if(bannerView!=null)
			bannerView.refresh();
	}
	
	

}
