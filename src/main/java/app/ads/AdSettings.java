/*
 * Holds the ad defaults as public fields that a concrete subclass fills in. AdController and
 * BannerAdView read a field whenever its matching preference is missing, so these values apply
 * until server settings have been saved.
 */
package app.ads;

import app.tools.AppSettings;

//Default values, used when the preferences hold no value for a setting.
public abstract class AdSettings extends AppSettings{

	public boolean showStopAds;
	public String stopAdsLink;

	public boolean showOutAppFullScreenAds;
	public boolean showStartFullScreenAds;
	public boolean showInAppNavigationFullScreenAds;
	public boolean showInAppFunctionalFullScreenAds;
	public boolean showEndFullScreenAds; 
	public boolean showBannerAds;
	
	public int startFreeLimit;
	public String adFrequencies;
	public int adsLoadBalanceFactor;
	
	public int fullScreenAdsMaxRetry; 
	/**
	 * The highest attempt number BannerAdView makes before clearing the banner; attempts count
	 * from 1 and cycle through the four priority entries.
	 */
	public int bannerAdsMaxRetry; 

	//	Ad Networks:
	// m: AdMob, mm: MMedia, s: StartApp, f: Facebook

	public String outAppFullScreenAdNetworkPriority;
	public String startFullScreenAdNetworkPriority;
	public String inAppNavigationFullScreenAdNetworkPriority;
	public String inAppFunctionalFullScreenAdNetworkPriority;
	public String endFullScreenAdNetworkPriority;
	/**
	 * Codes joined by "-"; BannerAdView reads the first four entries. For example, "m-s-f-mm"
	 * tries AdMob, StartApp, Facebook, then MMedia.
	 */
	public String bannerAdNetworkPriority;

	public String adNetworksToBePrepared;
	public int listAdsInterval;
	
	public boolean showAdmobAds;
	public String adMobFullScreenAdId;
	public String adMobBannerAdId;
	
	public boolean showStartAppAds;
	public boolean showStartAppSplash;
	public boolean showStartAppSlider;
	public boolean startAppReturnAdsEnabled;
	public String startAppDeveloperId;
	public String startAppAppId;
	
	public boolean analyticsSdkEnabled;
	public String analyticsSdkKey;

	public boolean showAppNextAds;
	public String appNextPlacementId;
	
	public boolean showMobileCoreAds;
	public String mobileCoreDeveloperHashcode;
	
	public boolean showFacebookAds;
	public String facebookFullScreenAdId;
	public String facebookBannerAdId;
	
	public boolean showMMediaAds;
	public String mMediaFullScreenAdId;
	public String mMediaBannerAdId;
	
}
