/*
 * Fills the inherited ad and analytics settings with fixed values for this app in one
 * package-private constructor. The constructor reads only two things from the given Context: the
 * package version name and a string resource. It also holds two static values. The first is the
 * base address that ClipsListFragment appends "get_clips.php" to. The second is a built-in
 * category catalog string. Apart from appVersion every field is a literal, so changing behaviour
 * means editing its assignment here.
 */
package mivilio.exclusive;

import android.content.Context;
import android.content.pm.PackageManager;

import app.ads.AdSettings;
import app.tools.AppSettings;

public class AppConfig extends AdSettings{
	AppConfig(Context context) {
		// This assigns a static field of AppSettings, so it takes effect for every reader of that
		// class, not just this instance.
		AppSettings.sharedKeyPrefix = "Exclusive";
		rateUrl = "https://secure.server.example/ssl/Exclusive/php/13/application_data.php";
		shareUrl = "https://play.google.com/store/apps/details?id=mivilio.exclusive";
		otherAppsUrl = "http://server.example/AflamNew/php/other_apps.php";
		showOtherApps = false;
		// stopAdsLink and showStopAds copy otherAppsUrl and showOtherApps at this moment only.
		// Later changes to those two fields are not mirrored.
		stopAdsLink = otherAppsUrl;
		showStopAds = showOtherApps;
		advancedAnalyticsId = "YOUR_ANALYTICS_TRACKING_ID";
		basicAnalyticsId = "YOUR_EXTRA_ANALYTICS_TRACKING_ID";
		analyticsEnabled = true;
		sendBasicAnalytics = false;
		try {
			// Concatenating with an empty string always yields a String. A null versionName would
			// become the text "null".
			appVersion = ""
					+ context.getPackageManager().getPackageInfo(
							context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException nameEx) {
			// Used when the package manager cannot find this app's own package name.
			appVersion = "1";
		}
		useCountStep = 10;
		// Throws if the resource is missing, so the Context must have this app's resources.
		facebookAppId = context.getString(R.string.facebookAppID);
		showStartFullScreenAds = false;
		showBannerAds = false;
		showInAppNavigationFullScreenAds = true;
		showEndFullScreenAds = false;
		showInAppFunctionalFullScreenAds = true;
		showOutAppFullScreenAds = true;
		startFreeLimit = 0;
		adFrequencies = "3-1-3-3-1";
		fullScreenAdsMaxRetry = 6;
		adsLoadBalanceFactor = 1;
		listAdsInterval = 4;
		// Ad network orders, separated by "-".
		startFullScreenAdNetworkPriority = "s-mm-m-f-s-c";
		bannerAdNetworkPriority = "f-c-n-m-s-mm";
		inAppNavigationFullScreenAdNetworkPriority = "f-c-n-m-s-mm";
		endFullScreenAdNetworkPriority = "f-c-n-m-s-mm";
		inAppFunctionalFullScreenAdNetworkPriority = "f-c-n-m-s-mm";
		adNetworksToBePrepared = "n";
		outAppFullScreenAdNetworkPriority = "f-m-s-m";
		showAdmobAds = true;
		adMobBannerAdId = "YOUR_ADMOB_BANNER_ID";
		adMobFullScreenAdId = "YOUR_ADMOB_INTERSTITIAL_ID";
		showStartAppAds = true;
		showStartAppSplash = true;
		startAppReturnAdsEnabled = false;
		startAppDeveloperId = "YOUR_DEVELOPER_ID";
		startAppAppId = "YOUR_APP_ID";
		showMobileCoreAds = true;
		mobileCoreDeveloperHashcode = "YOUR_APP_KEY";
		analyticsSdkEnabled = true;
		analyticsSdkKey = "YOUR_API_KEY";
		showFacebookAds = true;
		facebookBannerAdId = "YOUR_BANNER_PLACEMENT_ID";
		facebookFullScreenAdId = "YOUR_INTERSTITIAL_PLACEMENT_ID";
		showMMediaAds = true;
		mMediaBannerAdId = "YOUR_BANNER_ZONE_ID";
		mMediaFullScreenAdId = "YOUR_INTERSTITIAL_ZONE_ID";
	}
	/**
	 * ClipsListFragment appends "get_clips.php" directly, so this value must end with a slash.
	 */
	static String serverUrl = "https://secure.server.example/ssl/Exclusive/php/13/";
	// Categories separated by "---", each holding tagged id, name and count fields.
	static String clipCatalog = "#id#20#eId##n#مسلسلات كوميدى - مصرى#eN##c#153#eC##sC#0#eSC##Eid#20#eEId#---#id#6#eId##n#مسلسلات رمضان - مصرى-2015#eN##c#694#eC##sC#0#eSC##Eid#6#eEId#---#id#15#eId##n#ملسلسلات - مصرى - 2015#eN##c#160#eC##sC#0#eSC##Eid#15#eEId#---#id#18#eId##n#مسلسلات رمضان - مصرى-2014#eN##c#485#eC##sC#0#eSC##Eid#18#eEId#---#id#17#eId##n#ملسلسلات - مصرى - 2014#eN##c#96#eC##sC#0#eSC##Eid#17#eEId#---#id#16#eId##n#مسلسلات رمضان - فلسطينى - 2015\t#eN##c#57#eC##sC#0#eSC##Eid#16#eEId#---#id#14#eId##n#مسلسلات رمضان - شامى - 2015#eN##c#202#eC##sC#0#eSC##Eid#14#eEId#---#id#19#eId##n#مسلسلات - شامى - 2015\t#eN##c#145#eC##sC#0#eSC##Eid#19#eEId#---#id#13#eId##n#مسلسلات رمضان - خليجى - 2015#eN##c#186#eC##sC#0#eSC##Eid#13#eEId#---#id#22#eId##n#مسلسلات - خليجى - 2015#eN##c#33#eC##sC#0#eSC##Eid#22#eEId#---#id#11#eId##n#مسلسلات رمضان - عراقى -2015#eN##c#154#eC##sC#0#eSC##Eid#11#eEId#---#id#1#eId##n#مسلسلات - متنوعة#eN##c#339#eC##sC#0#eSC##Eid#1#eEId#---#id#9#eId##n#برامج رمضان - مصرى - 2015#eN##c#875#eC##sC#0#eSC##Eid#9#eEId#---#id#2#eId##n#برامج دينية#eN##c#290#eC##sC#0#eSC##Eid#2#eEId#---#id#3#eId##n#برامج خفيفة#eN##c#264#eC##sC#0#eSC##Eid#3#eEId#---#id#5#eId##n#برامج مسابقات#eN##c#12#eC##sC#0#eSC##Eid#5#eEId#---#id#4#eId##n#برامج مطبخ#eN##c#565#eC##sC#0#eSC##Eid#4#eEId#---#id#7#eId##n#Talk Show#eN##c#71#eC##sC#0#eSC##Eid#7#eEId#---#id#12#eId##n#كرتون و برامج اطفال#eN##c#117#eC##sC#0#eSC##Eid#12#eEId#---#id#8#eId##n#بث المباشر#eN##c#9#eC##sC#0#eSC##Eid#8#eEId#";
}
