/*
 * A horizontal layout that shows one banner ad from a rotating list of ad networks, plus an
 * optional stop-ads button. The constructor inflates the banner layout, styles the button,
 * registers itself as the controller's bannerView and starts loading; later settings saves reach
 * it through refresh. Loading walks the "-" separated banner priority. loadNetwork picks a code by
 * attempt number, and each network's loader builds its view once and puts it in adContainer. A
 * disabled network or a failure callback calls loadNetwork with the next attempt number, until the
 * configured maximum is passed. Settings come from controller.prefs, with AdSettings fields as
 * defaults.
 */
package app.ads;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.millennialmedia.android.MMAd;
import com.millennialmedia.android.MMAdView;
import com.millennialmedia.android.MMException;
import com.millennialmedia.android.MMRequest;
import com.millennialmedia.android.MMSDK;
import com.millennialmedia.android.RequestListener;
import com.startapp.android.publish.StartAppSDK;
import com.startapp.android.publish.banner.Banner;
import com.startapp.android.publish.banner.BannerListener;

import app.tools.WebDialog2;

public class BannerAdView extends LinearLayout implements View.OnClickListener{

	private FragmentActivity activity;
	private Banner startAppBanner;
	private MMAdView mMediaBanner;
	private com.facebook.ads.AdView facebookBanner;
	private AdView adMobView;
	/**
	 * The attempt number of the current request, starting at 1. The ad callbacks read it when they
	 * fire, so a failure moves on from whichever attempt is current at that time.
	 */
	private int retryIndex;
	/**
	 * The number of priority entries used: attempt n picks entry (n-1) mod 4.
	 */
	private int networkCount=4;
	private AdController controller;
	private AdSettings settings;
	/**
	 * Holds at most one banner view at a time, because each loader clears it before adding its own
	 * view.
	 */
	private LinearLayout adContainer;

	public BannerAdView(FragmentActivity activity, AdController controller){
		super(activity);
		this.activity = activity;
		this.controller=controller;
		// Registers with the controller, so a later settings save calls refresh on this view.
		controller.bannerView=this;
		settings=controller.adSettings;
		LayoutInflater inflater= (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View rootView=inflater.inflate(AdResources.LayoutRes.ads_banner, null);
		LinearLayout.LayoutParams lp=new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		rootView.setLayoutParams(lp);
		addView(rootView);

		TextView tvStopAds= (TextView) findViewById(AdResources.IdRes.tvStopAds);
		// The button shows when the stored flag is true, or the default when no flag is stored;
		// clicking it opens the stop-ads link.
		if(controller.prefs.getBoolean(this.activity.getString(AdResources.StringRes.spShowStopAds), settings.showStopAds)){
			if(tvStopAds.getVisibility()==View.GONE)
				tvStopAds.setVisibility(View.VISIBLE);

			tvStopAds.setOnClickListener(this);
			// the colours of the stop ads button rotate with the use count
			int useCount=controller.prefs.getInt(this.activity.getString(AdResources.StringRes.spUseCount), 0);
			// A use count of 6 gives 6 % 4 = 2, which means a black background with red text. A
			// negative count that is not a multiple of 4 leaves a negative remainder that matches
			// no branch, so the layout's own colours stay.
			if(useCount%4==0){
				tvStopAds.setBackgroundColor(this.activity.getResources().getColor(AdResources.ColorRes.wRed));
				tvStopAds.setTextColor(Color.WHITE);
			}
			else if(useCount%4==1){
				tvStopAds.setBackgroundColor(Color.BLACK);
				tvStopAds.setTextColor(Color.WHITE);
			}
			else if(useCount%4==2){
				tvStopAds.setBackgroundColor(Color.BLACK);
				tvStopAds.setTextColor(this.activity.getResources().getColor(AdResources.ColorRes.wRed));
			}
			else if(useCount%4==3){
				tvStopAds.setBackgroundColor(this.activity.getResources().getColor(AdResources.ColorRes.wRed));
				tvStopAds.setTextColor(Color.BLACK);
			}
		}
		else
		{
			if(tvStopAds.getVisibility()==View.VISIBLE)
				tvStopAds.setVisibility(View.GONE);
		}
		
		// Looked up after the layout is added; refresh and every loader use it.
		adContainer=(LinearLayout) this.findViewById(AdResources.IdRes.lLAds);
	
		// Nothing is loaded for an activity that is already finishing; refresh can still load
		// later, because the container is then empty.
		if(activity!=null && !activity.isFinishing()){
			initSdks();
			loadBanner();	
		}
	}


	/**
	 * Only StartApp and MMedia are set up here, each only when its show flag is on. The AdMob and
	 * Facebook views are created on demand by their loaders.
	 */
	private void initSdks() {
		if(controller.prefs.getBoolean(controller.context.getString(AdResources.StringRes.spShowStartAppAds), controller.adSettings.showStartAppAds))
			StartAppSDK.init(activity, controller.prefs.getString(controller.context.getString(AdResources.StringRes.spStartAppDeveloperId), controller.adSettings.startAppDeveloperId) , controller.prefs.getString(controller.context.getString(AdResources.StringRes.spStartAppAppID), controller.adSettings.startAppAppId) , false);
		if(controller.prefs.getBoolean(controller.context.getString(AdResources.StringRes.spShowMMediaAds), controller.adSettings.showMMediaAds))
			MMSDK.initialize(controller.context);
	}


	@Override
	public void onClick(View v) {
		// controller.activity is pointed at this banner's activity before the dialog is built,
		// because the dialog takes the controller.
		if(controller.checkInternet(true, false, activity, null, null)){
			controller.activity=activity;
			WebDialog2 d=new WebDialog2(controller,controller.prefs.getString(activity.getString(AdResources.StringRes.spStopAdsLink), settings.stopAdsLink), activity.getString(AdResources.StringRes.stopAds), null, "Stop Ads Web Shown", 1, 4, 0);
			d.show(activity.getSupportFragmentManager(), "WebMessageDialogFragment");
		}
	}


	public void refresh() {
		// Called from AdController after settings are saved.
		if(!controller.prefs.getBoolean(activity.getString(AdResources.StringRes.spShowBannerAds), settings.showBannerAds))
			adContainer.setVisibility(View.GONE);
		else{
			adContainer.setVisibility(View.VISIBLE);
			// An empty container means nothing has loaded yet or every network failed, so a fresh
			// round starts at attempt 1.
			if(adContainer.getChildAt(0)==null)
				loadBanner();
		}


		TextView tvStopAds= (TextView) findViewById(AdResources.IdRes.tvStopAds);
		if(controller.prefs.getBoolean(activity.getString(AdResources.StringRes.spShowStopAds), settings.showStopAds)){
			// The listener is set only when the button goes from gone to visible; a button the
			// constructor left visible already has it.
			if(tvStopAds.getVisibility()==View.GONE){
				tvStopAds.setVisibility(View.VISIBLE);
				tvStopAds.setOnClickListener(this);
			}
		}
		else
		{
			tvStopAds.setVisibility(View.GONE);
		}
	}


	private void loadBanner() {
		// With no connection, or with banner ads turned off, the request ends after logging.
		// Nothing is retried until refresh is called again with an empty container.
		if(!controller.checkInternet(false, false, activity , null , null)){
			controller.logEvent(controller.MODE_ADVANCED, "Show Banner Ad", "Ad Requested while no connection");		
			return;
		}
		else if(!controller.prefs.getBoolean(activity.getString(AdResources.StringRes.spShowBannerAds), settings.showBannerAds)){
			controller.logEvent(controller.MODE_ADVANCED, "Show Full Screen Ad", "Full Screen Ad Requested- while ShowAds = false");
			return;
		}
		else
		{
			// Each round starts at attempt 1, which maps to the first priority entry.
			loadNetwork(1);
		}
	}

	private void loadNetwork(int retryIndex) {
		this.retryIndex=retryIndex;
		// With a maximum of 6 and priority "m-s-f-mm", attempts 1 to 6 try m, s, f, mm, m, s, and
		// attempt 7 lands here. Emptying the container lets a later refresh start a new round.
		if (retryIndex>controller.prefs.getInt(activity.getString(AdResources.StringRes.spBannerAdsMaxRetry), settings.bannerAdsMaxRetry)){
			controller.logEvent(controller.MODE_ADVANCED, "Show Banner Ad", "All Ad Networks fail");
			adContainer.removeAllViews();
			return;
		}

		// the priority is a "-" separated list of network codes
		String adNetworkPriority=controller.prefs.getString(activity.getString(AdResources.StringRes.spBannerAdNetworkPriority),settings.bannerAdNetworkPriority);
		String[] networks=adNetworkPriority.split("-");
		// Attempt 1 picks networks[0], 2 picks [1], 3 picks [2], 4 picks [3] through remainder 0,
		// and 5 starts again at [0].
		switch(retryIndex % networkCount){
		case 0:loadNetworkByName(networks[3]);break;
		case 1:loadNetworkByName(networks[0]);break;
		case 2:loadNetworkByName(networks[1]);break;
		case 3:loadNetworkByName(networks[2]);break;
		}
	}
	
	/**
	 * Codes are matched ignoring case, so "M" and "m" both pick AdMob.
	 */
	private void loadNetworkByName(String name){
		Log.e("aaa", "B RQ- N = "+name);
		// An unrecognised code counts as a failed attempt, so the next one is tried at once.
		if(name.equalsIgnoreCase("m"))
			loadAdMob();
		else if(name.equalsIgnoreCase("mm"))
			loadMMedia();
		else if(name.equalsIgnoreCase("s"))
			loadStartApp();
		else if(name.equalsIgnoreCase("f"))
			loadFacebook();
		else
			loadNetwork(retryIndex+1);
	}

	private void loadAdMob(){
		if(!controller.prefs.getBoolean(activity.getString(AdResources.StringRes.spShowAdmobAds), settings.showAdmobAds)){
			controller.logEvent(controller.MODE_ADVANCED, "Show Banner Ad", "Ad Failed- AdMob - show=false");
			loadNetwork(retryIndex+1);
			return;
		}
		controller.logEvent(controller.MODE_ADVANCED, "Show Banner Ad", "Ad Requested- AdMob");
		// The AdMob view and its listener are built once and reused by later rounds. The ad unit
		// ID and size are set only at creation, so a stored ID saved afterwards does not reach
		// this view.
		if(adMobView==null){
			adMobView = new AdView(activity);
			adMobView.setAdUnitId(controller.prefs.getString(activity.getString(AdResources.StringRes.spAdMobBannerAdId), settings.adMobBannerAdId));
			adMobView.setAdSize(AdSize.SMART_BANNER);
			adMobView.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					super.onAdLoaded();
					controller.logEvent(controller.MODE_ADVANCED, "Show Banner Ad", "Ad Shown- AdMob");
				}
				@Override 
				public void onAdFailedToLoad(int error) {
					// Moves to the next attempt in the priority list rather than retrying AdMob.
					loadNetwork(retryIndex+1);
					controller.logEvent(controller.MODE_ADVANCED, "Show Banner Ad", "Ad Failed- AdMob");
					super.onAdFailedToLoad(error);
				}
			});
		}

		// Initiate a generic request to load it with an ad
		AdRequest adRequest = new AdRequest.Builder().build();
		adMobView.loadAd(adRequest);
		adContainer.removeAllViews();
		adContainer.addView(adMobView);
	}


	private void loadStartApp(){
		controller.logEvent(controller.MODE_ADVANCED, "Show Banner Ad", "Ad Requested- StartApp");
		if(!controller.prefs.getBoolean(activity.getString(AdResources.StringRes.spShowStartAppAds), settings.showStartAppAds)){
			controller.logEvent(controller.MODE_ADVANCED, "Show Banner Ad", "Ad Failed- StartApp - show=false");
			loadNetwork(retryIndex+1);
			return;
		}
		// The SDK is initialised and the banner built only on the first StartApp attempt; later
		// attempts reuse both.
		if(startAppBanner==null){
			StartAppSDK.init(activity, controller.prefs.getString(activity.getString(AdResources.StringRes.spStartAppDeveloperId), settings.startAppDeveloperId) , controller.prefs.getString(activity.getString(AdResources.StringRes.spStartAppAppID), settings.startAppAppId) , true);
			startAppBanner = new Banner(activity, new BannerListener() {
				public void onReceiveAd(View banner) {
					controller.logEvent(controller.MODE_ADVANCED, "Show Banner Ad", "Ad Shown- StartApp");
				}
				public void onFailedToReceiveAd(View banner) {
					loadNetwork(retryIndex+1);
					controller.logEvent(controller.MODE_ADVANCED, "Show Banner Ad", "Ad Failed- StartApp");
				}
				public void onClick(View banner) {
					// On-click callback                
				}
			});
		}
		// Full width with a fixed height of 80, which LinearLayout.LayoutParams takes as pixels.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 80);
		startAppBanner.setLayoutParams(params);
		adContainer.removeAllViews();
		adContainer.addView(startAppBanner);
	}

	private void loadFacebook(){
		controller.logEvent(controller.MODE_ADVANCED, "Show Banner Ad", "Ad Requested- FaceBook");
		if(!controller.prefs.getBoolean(activity.getString(AdResources.StringRes.spShowFacebookAds), settings.showFacebookAds)){
			controller.logEvent(controller.MODE_ADVANCED, "Show Banner Ad", "Ad Failed- Facebook - show=false");
			loadNetwork(retryIndex+1);
			return;
		}

		// Built once, with the Facebook banner ID stored at that time and a banner size 50 dp
		// high; later attempts reuse it.
		if(facebookBanner==null){
			facebookBanner = new com.facebook.ads.AdView(activity,controller.prefs.getString(activity.getString(AdResources.StringRes.spFacebookBannerAdId), settings.facebookBannerAdId), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
			facebookBanner.setAdListener(new com.facebook.ads.AdListener() {
				@Override public void onAdLoaded(Ad ad) {
					controller.logEvent(controller.MODE_ADVANCED, "Show Banner Ad", "Ad Shown- FaceBook");
				}
				@Override public void onAdClicked(Ad ad) {}
				@Override public void onError(Ad ad, AdError adError) {
					controller.logEvent(controller.MODE_ADVANCED, "Show Banner Ad", "Ad Failed- Facebook - error");
					loadNetwork(retryIndex+1);
				}
			});
		}

		// Added to the container before loadAd is called, the reverse of the AdMob order.
		adContainer.removeAllViews();
		adContainer.addView(facebookBanner);
		facebookBanner.loadAd();
	}



	private void loadMMedia(){
		controller.logEvent(controller.MODE_ADVANCED, "Show Banner Ad", "Ad Requested- MMedia");
		if(!controller.prefs.getBoolean(activity.getString(AdResources.StringRes.spShowMMediaAds), settings.showMMediaAds)){
			controller.logEvent(controller.MODE_ADVANCED, "Show Banner Ad", "Ad Failed- MMedia - show=false");
			loadNetwork(retryIndex+1);
			return;
		}
		
		// As with the other networks, the MMedia view, its request and its listener are created on
		// the first attempt only.
		if(mMediaBanner==null){
			mMediaBanner= new MMAdView(controller.context);
			mMediaBanner.setApid(controller.prefs.getString(controller.context.getString(AdResources.StringRes.spMMediaBannerAdId), controller.adSettings.mMediaBannerAdId));
			MMRequest request = new MMRequest();  
			mMediaBanner.setMMRequest(request);
			mMediaBanner.setId(MMSDK.getDefaultAdId());
			mMediaBanner.setListener(new RequestListener() {
				@Override
				public void MMAdOverlayClosed(MMAd mmAd) {}
				@Override
				public void MMAdOverlayLaunched(MMAd mmAd) {}
				@Override
				public void MMAdRequestIsCaching(MMAd mmAd) {}
				@Override
				public void onSingleTap(MMAd mmAd) {}
				@Override
				public void requestCompleted(MMAd mmAd) {
					controller.logEvent(controller.MODE_ADVANCED, "Show Banner Ad", "Ad Shown- MMedia");
				}
				@Override
				public void requestFailed(MMAd mmAd, MMException e) {
					controller.logEvent(controller.MODE_ADVANCED, "Show Banner Ad", "Ad Failed- MMedia- error");
					loadNetwork(retryIndex+1);
				}
			});
		}
		
		adContainer.removeAllViews();
		adContainer.addView(mMediaBanner);
		// Requests an ad into the view already in the container; requestFailed moves on to the
		// next attempt.
		mMediaBanner.getAd();
	}
	
	/**
	 * Releases the AdMob and Facebook views when they exist; the StartApp and MMedia views get no
	 * call here. It is package-private, so only code in app.ads can call it.
	 */
	void destroy() {
		if(adMobView!=null){
			adMobView.destroy();
		}
		if(facebookBanner!=null){
			facebookBanner.destroy();
		}
	}
	
}
