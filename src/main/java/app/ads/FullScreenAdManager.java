/*
 * Chooses, loads and shows one interstitial at a time across several ad network SDKs. Its settings
 * come from adController.prefs, with adController.adSettings as defaults. showFullScreenAd goes
 * through showInternal, which applies the busy, connection, enabled, free-limit and per-type
 * frequency gates, then picks a starting step and calls selectNetwork. selectNetwork maps that
 * step to a letter code from the type's priority list, and showOnNetwork dispatches it to a
 * per-network method. Each network method shows a ready ad, starts a load and marks itself
 * pending, or falls back to selectNetwork with networkStep + 1. SDK listeners finish pending
 * requests, and close callbacks end in resetAfterClose, which clears the static showing flag and,
 * for typeEnd, finishes the activity.
 */
package app.ads;

import android.content.Intent;
import android.os.Build;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.appnext.appnextinterstitial.InterstitialManager;
import com.appnext.appnextinterstitial.OnAdClosed;
import com.appnext.appnextinterstitial.OnAdError;
import com.appnext.appnextinterstitial.OnAdLoaded;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.ironsource.mobilcore.CallbackResponse;
import com.ironsource.mobilcore.MobileCore;
import com.millennialmedia.android.MMAd;
import com.millennialmedia.android.MMException;
import com.millennialmedia.android.MMInterstitial;
import com.millennialmedia.android.MMRequest;
import com.millennialmedia.android.MMSDK;
import com.millennialmedia.android.RequestListener;
import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdEventListener;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

public class FullScreenAdManager {
    /**
     * Request types. Each value is also the index into the dash-separated counter and frequency
     * strings read in showInternal, so the five types must stay numbered 0 to 4.
     */
    public final int typeOutApp = 0;
    public final int typeStart = 1;
    public final int typeInAppNavigation = 2;
    public final int typeInAppFunctional = 3;
    public final int typeEnd = 4;
    /**
     * Codes returned by showFullScreenAd. resultRequested means a network chain was started, not
     * that an ad appeared; the actual outcome arrives later through SDK callbacks.
     */
    public final int resultUnknown = 0;
    public final int resultSkippedByFrequency = 1;
    public final int resultNoConnection = 2;
    public final int resultLoadingOrClosed = 3;
    public final int resultRequested = 4;
    public final int resultPreviousSplash = 5;
    public final int resultDisabled = 6;
    public final int resultInFreeLimit = 7;
    public final int resultReserved = 8;
    public final int resultException = 9;
    public final int resultBusy = 10;
    BannerAdView banner;
    /**
     * Set by a typeEnd request and cleared only in closeActivity. While it is true, showInternal
     * treats the next call as a request to finish rather than to show an ad.
     */
    boolean active;
    /**
     * When true, close callbacks reload that network's ad for the next request. resetAfterClose
     * turns it off after any typeEnd or typeOutApp request, and nothing turns it back on after
     * construction.
     */
    private boolean autoReload;
    private AdController adController;
    /**
     * Length of the priority cycle used by selectNetwork; every priority string read there must
     * have at least this many entries.
     */
    private int networkCount = 6;
    /**
     * Each of these pending flags marks that a live request is waiting on that network's load
     * callback, so the listener shows the ad or moves to the next step. When the flag is clear,
     * the same callbacks only log a cached or failed preload.
     */
    private boolean startAppPending;
    private boolean admobPending;
    private boolean facebookPending;
    private boolean mmediaPending;
    private boolean appNextPending;
    /**
     * Together with loadBalanceIndex, bounds how many steps selectNetwork tries for one request.
     */
    private int maxRetry;
    /**
     * First step of the current request, kept in 1..load-balance factor, so successive shown ads
     * start the chain at different networks.
     */
    private int loadBalanceIndex;
    /**
     * Type of the request in progress. Listeners read it when they continue the chain, and
     * resetAfterClose reads it to decide whether to turn off autoReload and finish the activity.
     */
    private int adType;
    private InterstitialAd admobAd;
    private AdRequest admobRequest;
    private StartAppAd startAppAd;
    private MMInterstitial mmediaAd;
    private com.facebook.ads.InterstitialAd facebookAd;
    private FragmentActivity activity;
    /**
     * Step of the network currently being tried; every fallback, synchronous or from a listener,
     * continues with networkStep + 1.
     */
    private int networkStep;
    /**
     * appNextLoading is set once the AppNext callbacks are registered and is never cleared;
     * appNextLoaded is set when a load finished with no request pending; appNextPrepared is set
     * after the first direct show call.
     */
    private boolean appNextLoading = false;
    private boolean appNextLoaded = false;
    private boolean appNextPrepared = false;
    /**
     * When true, a network must already hold a loaded ad; a missing or unloaded ad skips to the
     * next step instead of starting a load. typeEnd requests always set it.
     */
    private boolean onlyIfCached;
    /**
     * Set when initSdks shows the StartApp splash. The next typeStart request consumes it and
     * returns resultPreviousSplash instead of showing another ad.
     */
    private boolean splashShown;

    // True while a full screen ad request is being handled
    static boolean showing = false;

    /**
     * A null activity leaves the field null, which limits StartApp setup in initSdks to the
     * context path and skips Facebook and AppNext in preloadAds. autoReload is assigned after
     * initSdks, which does not read it.
     */
    public FullScreenAdManager(FragmentActivity activity, AdController adController, boolean preloadAdOnInit, boolean autoReload) {
        if (activity != null) this.activity = activity;
        this.adController = adController;
        initSdks();
        this.autoReload = autoReload;
        if (preloadAdOnInit) preloadAds();
    }

    /**
     * Starts the MobileCore, StartApp and Millennial Media SDKs, each only when its own pref flag
     * is on. All of them wait until the stored use count is strictly above the free limit; with
     * the default use count of 1 and a limit of 1, nothing is started.
     */
    public void initSdks() {
        if (adController.prefs.getInt(adController.context.getString(R.string.spUseCount), 1)
                > adController.prefs.getInt(adController.context.getString(R.string.spStartFreeLimit), adController.adSettings.startFreeLimit)) {

            if (adController.prefs.getBoolean(adController.context.getString(R.string.spShowMobileCoreAds)
                    , adController.adSettings.showMobileCoreAds))
                MobileCore.init(adController.context,
                        adController.prefs.getString(adController.context.getString(R.string.spMobileCoreDeveloperHashcode), adController.adSettings.mobileCoreDeveloperHashcode),
                        MobileCore.LOG_TYPE.PRODUCTION, MobileCore.AD_UNITS.INTERSTITIAL);

            if (adController.prefs.getBoolean(adController.context.getString(R.string.spShowStartAppAds),
                    adController.adSettings.showStartAppAds)) {
                // The StartApp splash and slider need a live activity, so without one StartApp is
                // only initialised on the application context, with the last init argument passed
                // as true instead of false.
                if (activity != null && !activity.isFinishing()) {
                    StartAppSDK.init(activity, adController.prefs.getString(adController.context.getString(R.string.spStartAppDeveloperId)
                            , adController.adSettings.startAppDeveloperId),
                            adController.prefs.getString(adController.context.getString(R.string.spStartAppAppID),
                                    adController.adSettings.startAppAppId), false);

                    if (adController.prefs.getBoolean(activity.getString(R.string.spShowStartAppSplash)
                            , adController.adSettings.showStartAppSplash)) {
                        StartAppAd.showSplash(activity, null);
                        adController.logEvent(adController.MODE_ADVANCED, "Show Full Screen Ad", "StartApp Splash Shown");
                        this.splashShown = true;
                    }

                    if (adController.prefs.getBoolean(activity.getString(R.string.spShowStartAppSlider)
                            , adController.adSettings.showStartAppSlider)) {
                        StartAppAd.showSlider(activity);
                    }
                } else {
                    StartAppSDK.init(adController.context, adController.prefs.getString(adController.context.getString(R.string.spStartAppDeveloperId),
                            adController.adSettings.startAppDeveloperId),
                            adController.prefs.getString(adController.context.getString(R.string.spStartAppAppID),
                                    adController.adSettings.startAppAppId), true);
                }
            }

            if (adController.prefs.getBoolean(adController.context.getString(R.string.spShowMMediaAds), adController.adSettings.showMMediaAds))
                MMSDK.initialize(adController.context);

        }
    }

    /**
     * Warms the cache for each network whose letter appears in the prepared-networks string and
     * whose show flag is on, so later onlyIfCached requests can find a loaded ad. No pending flag
     * is set here, so the listeners only log these loads as cached or failed.
     */
    public void preloadAds() {
        if (adController.checkInternet(false, false, activity, "", null)) {
            String cacheString = adController.prefs.getString(adController.context.getString(R.string.spAdNetworksToBePrepered), adController.adSettings.adNetworksToBePrepared);
            // The value "no", in any letter case, turns all preloading off.
            if (cacheString.equalsIgnoreCase("no")) return;

            // Facebook and AppNext are preloaded only with a live activity; the other networks
            // below work from the context.
            if (activity != null && !activity.isFinishing()) {
                if (cacheString.contains("f") && adController.prefs.getBoolean(activity.getString(R.string.spShowFacebookAds),
                        adController.adSettings.showFacebookAds)) {
                    // Creates a new Facebook ad on every call, replacing any earlier instance
                    // together with its listener.
                    createFacebookAd();
                    facebookAd.loadAd();
                }

                if (cacheString.contains("n") && adController.prefs.getBoolean(activity.getString(R.string.spShowAppNextAds),
                        adController.adSettings.showAppNextAds)) {
                    // AppNext preloading also requires an API level above 15.
                    if (Build.VERSION.SDK_INT > 15) {
                        setupAppNextCallbacks();
                        cacheAppNext();
                    }
                }
            }

            // contains is a substring test, so a string holding "mm" also passes this "m" check
            // and preloads AdMob as well.
            if (cacheString.contains("m") && adController.prefs.getBoolean(adController.context.getString(R.string.spShowAdmobAds), adController.adSettings.showAdmobAds)) {
                if (admobAd == null)
                    createAdMobAd();
                admobAd.loadAd(admobRequest);
            }

            if (cacheString.contains("s") && adController.prefs.getBoolean(adController.context.getString(R.string.spShowStartAppAds), adController.adSettings.showStartAppAds)) {
                if (startAppAd == null) createStartAppAd();
                loadStartAppAd();
            }

            if (cacheString.contains("mm") && adController.prefs.getBoolean(adController.context.getString(R.string.spShowMMediaAds),
                    adController.adSettings.showMMediaAds)) {
                if (mmediaAd == null) createMMediaAd();
                mmediaAd.fetch();
            }
        }
    }

    /**
     * Public entry point; returns one of the result constants. Any exception thrown while
     * showInternal and the network methods it calls run is logged and reported as resultException.
     */
    public int showFullScreenAd(int adType, boolean ifPreLoaded)  {

        try {
                return showInternal(adType, ifPreLoaded);
        } catch (Exception e) {
            adController.logEvent(adController.MODE_ADVANCED, "Show Full Screen Ad", "Full Screen Not Shown-Exception = "+e.toString());
            return resultException;
        }
    }

    /**
     * Runs its gates in order: busy or closing state, the consumed splash, connectivity, the
     * per-type enable flag, the free limit, then frequency. Each gate that stops the request calls
     * resetAfterClose and returns its own code. Only a request that passes the frequency test
     * starts selectNetwork, returning resultRequested while showing stays true.
     */
    private int showInternal(int adType, boolean ifPreLoaded) {

        // An end request arriving while another request is in progress, or any
        // request while an end request is active, resets state. For typeEnd that finishes the
        // activity.
        if (showing && (active||adType==typeEnd)) {
            // active is only set by a typeEnd request, so a non-end request here runs
            // resetAfterClose with the earlier typeEnd still in this.adType, which also finishes
            // the activity.
            if (adType == typeEnd) this.adType = adType;
            resetAfterClose();
            return resultLoadingOrClosed;
        } else if (showing && !active&&adType!=typeEnd) {
            return resultBusy;
        } else {
            showing = true;
        }

        this.adType = adType;
        // End requests never wait for a load; they only show an ad that some network has already
        // cached.
        if (adType == typeEnd) this.onlyIfCached = true;
        else this.onlyIfCached = ifPreLoaded;

        // Reached when no request is running but an earlier typeEnd left active set.
        // resetAfterClose with the new type finishes the activity only if this call is also
        // typeEnd; otherwise active stays true.
        if (active) {
            resetAfterClose();
            return resultLoadingOrClosed;
        }

        if (this.adType == typeEnd) {
            active = true;
        }

        // The splash flag is cleared here, so only the first start request after a splash is
        // suppressed.
        if (this.adType == typeStart && splashShown) {
            splashShown = false;
            resetAfterClose();
            return resultPreviousSplash;
        }

        if (!adController.checkInternet(false, false, activity, null, null)) {
            adController.logEvent(adController.MODE_ADVANCED, "Show Full Screen Ad", "Ad Requested while no connection- type - "+this.adType);
            resetAfterClose();
            return resultNoConnection;
        }


        // The out-of-app key and default are the starting values, so typeOutApp needs no changes
        // in the switch below.
        String key = adController.context.getString(R.string.spShowOutAppFullScreenAds);
        boolean defValue = adController.adSettings.showOutAppFullScreenAds;

        switch (this.adType) {
            case typeOutApp:
                break;
            case typeStart:
                key=adController.context.getString(R.string.spShowStartFullScreenAds);
                defValue=adController.adSettings.showStartFullScreenAds;
                break;
            case typeInAppNavigation:
                key=adController.context.getString(R.string.spShowInAppNavigationFullScreenAds);
                defValue=adController.adSettings.showInAppNavigationFullScreenAds;
                break;
            case typeInAppFunctional:
                key=adController.context.getString(R.string.spShowInAppFunctionalFullScreenAds);
                defValue=adController.adSettings.showInAppFunctionalFullScreenAds;
                break;
            case typeEnd:
                key=adController.context.getString(R.string.spShowEndFullScreenAds);
                defValue=adController.adSettings.showEndFullScreenAds;
                break;
        }

        // Disabled requests return before the counters are updated below, and so do offline and
        // free-limit ones; they do not advance the frequency count.
        if (!adController.prefs.getBoolean(key, defValue)) {
            adController.logEvent(adController.MODE_ADVANCED, "Show Full Screen Ad", "Full Screen Ad Requested- while ShowAds = false - type - "+this.adType);
            resetAfterClose();
            return resultDisabled;
        }

        // Strict less-than: a use count equal to the limit passes this gate.
        if (adController.prefs.getInt(adController.context.getString(R.string.spUseCount), 1)
                < adController.prefs.getInt(adController.context.getString(R.string.spStartFreeLimit), adController.adSettings.startFreeLimit)) {

            adController.logEvent(adController.MODE_ADVANCED, "Show Full Screen Ad", "Ad Requested while in free limit - type - "+this.adType);
            resetAfterClose();
            return resultInFreeLimit;
        }


        // Per-type request counters, stored as "n-n-n-n-n"
        String adCount = adController.prefs.getString(adController.context.getString(R.string.spAdCounts), "0-0-0-0-0");
        String[] adCounts = adCount.split("-");


        // Each type reads its own slot. A stored string with no slot for this type, or a part that
        // is not a number, throws, and showFullScreenAd reports resultException.
        int counter = Integer.parseInt(adCounts[this.adType]);
        String frequencyString = adController.prefs.getString(adController.context.getString(R.string.spAdFrequencies), adController.adSettings.adFrequencies);
        String frequencyStrings[] = frequencyString.split("-");
        int frequency = Integer.parseInt(frequencyStrings[this.adType]);

        // The count is saved before the frequency test, so skipped requests advance it too. With
        // frequency 3, the third, sixth and ninth requests of a type pass.
        adCounts[this.adType] = (counter + 1) + "";

        // commit writes the updated string back synchronously, before any network is tried.
        adController.editor.putString(adController.context.getString(R.string.spAdCounts), adCounts[0] + "-" + adCounts[1] + "-"
                + adCounts[2] + "-" + adCounts[3] + "-" + adCounts[4]).commit();

        // A frequency of 1 always passes; a frequency of 0 makes the modulo throw
        // ArithmeticException, which is reported as resultException.
        if (frequency == 1 || (counter + 1) % frequency == 0) {

            int loadBalanceFactor = adController.prefs.getInt(adController.context.getString(R.string.spAdsLoadBalanceFactor),
                    adController.adSettings.adsLoadBalanceFactor);
            this.maxRetry = adController.prefs.getInt(adController.context.getString(R.string.spFullScreenAdsMaxRetry),
                    adController.adSettings.fullScreenAdsMaxRetry);


            // Number of passing slots so far, wrapped by the load-balance factor. Example: counter
            // + 1 = 6, frequency 3 and factor 2 give (6 / 3) % 2 = 0, mapped below to 2; the next
            // passing slot at 9 gives 3 % 2 = 1.
            loadBalanceIndex = ((counter + 1) / frequency) % loadBalanceFactor;

            // Keeps the starting step in 1..factor, because steps are one-based in selectNetwork,
            // where step 1 picks the first priority entry.
            if (loadBalanceIndex == 0) loadBalanceIndex = loadBalanceFactor;

            adController.logEvent(adController.MODE_ADVANCED, "Show Full Screen Ad", "Full Screen Ad Requested - type - "+this.adType);
            // Returns as soon as the chain starts. showing stays true until a close callback, the
            // StartApp show path or the end of the chain clears it.
            selectNetwork(loadBalanceIndex, this.adType);
            return resultRequested;
        } else {

            adController.logEvent(adController.MODE_ADVANCED, "Show Full Screen Ad", "Ad Not Shown for Ad Frequency - type - "+this.adType);
            resetAfterClose();
            return resultSkippedByFrequency;
        }

    }

    /**
     * Tries one step of the chain for the given type. The limit allows at most maxRetry steps
     * starting at loadBalanceIndex: with index 2 and maxRetry 3 it tries steps 2, 3 and 4, and
     * step 5 ends the request through resetAfterClose.
     */
    private void selectNetwork(int step, int type) {
        // A maxRetry of 0 or less ends the request on the first call, since the step then already
        // exceeds the limit.
        if (step > maxRetry + loadBalanceIndex - 1) {
            adController.logEvent(adController.MODE_ADVANCED, "Show Full Screen Ad", "All Ad Networks fail - type - "+this.adType);
            resetAfterClose();
            return;
        }

        // Stored before dispatch because every fallback and listener continues the chain from this
        // field.
        this.networkStep = step;

        // Out-of-app priorities are the default; the switch swaps in the list for the other types.
        String[] adNetworkPriorities = adController.prefs.getString(adController.context.getString(R.string.spOutAppFullScreenAdNetworkPriority)
                , adController.adSettings.outAppFullScreenAdNetworkPriority).split("-");

        switch (type) {
            case typeOutApp:
                break;
            case typeStart:
                adNetworkPriorities = adController.prefs.getString(adController.context.getString(R.string.spStartFullScreenAdNetworkPriority)
                        , adController.adSettings.startFullScreenAdNetworkPriority).split("-");
                break;
            case typeInAppNavigation:
                adNetworkPriorities = adController.prefs.getString(adController.context.getString(R.string.spInAppNavigationlFullScreenAdNetworkPriority)
                        , adController.adSettings.inAppNavigationFullScreenAdNetworkPriority).split("-");
                break;
            case typeInAppFunctional:
                adNetworkPriorities = adController.prefs.getString(adController.context.getString(R.string.spInAppFunctionalFullScreenAdNetworkPriority)
                        , adController.adSettings.inAppFunctionalFullScreenAdNetworkPriority).split("-");
                break;
            case typeEnd:
                adNetworkPriorities = adController.prefs.getString(adController.context.getString(R.string.spEndFullScreenAdNetworkPriority)
                        , adController.adSettings.endFullScreenAdNetworkPriority).split("-");
                break;
        }

        // Steps wrap around the priority list; a remainder of 0 maps to the last network
        switch (this.networkStep % networkCount) {
            case 0:
                // Step k uses entry (k - 1) mod 6, so steps 6 and 12 both land here on the sixth
                // entry. A priority string with fewer than six entries throws
                // ArrayIndexOutOfBoundsException once a step maps past its end.
                showOnNetwork(adNetworkPriorities[networkCount - 1], type);
                break;
            case 1:
                // Step 7 wraps back to the first entry, so a long retry chain revisits the
                // networks in the same order.
                showOnNetwork(adNetworkPriorities[0], type);
                break;
            case 2:
                showOnNetwork(adNetworkPriorities[1], type);
                break;
            case 3:
                showOnNetwork(adNetworkPriorities[2], type);
                break;
            case 4:
                showOnNetwork(adNetworkPriorities[3], type);
                break;
            case 5:
                showOnNetwork(adNetworkPriorities[4], type);
                break;
            case 6:
                showOnNetwork(adNetworkPriorities[5], type);
                break;
        }


    }

    /**
     * Dispatches by letter code with exact matching, so "m" and "mm" are different networks.
     * Disabled, failing or unknown networks call selectNetwork with the next step.
     */
    private void showOnNetwork(final String network, int type) {

        Log.e("aaa", "FSC RQ - N = " + network + "- T= " + type);

        if (network.equalsIgnoreCase("m")) {
            showAdMob(type);

        } else if (network.equalsIgnoreCase("s")) {
            showStartApp(type);

        } else if (network.equalsIgnoreCase("mm")) {
            showMMedia(type);

        } else if (network.equalsIgnoreCase("c")) {
            showMobileCore(type);

        } else if (network.equalsIgnoreCase("f")) {
            showFacebook(type);

        } else if (Build.VERSION.SDK_INT >= 15 && activity != null && !activity.isFinishing()) {
            if (network.equalsIgnoreCase("n")) {
                showAppNext(type);
            } else
                selectNetwork(networkStep + 1, type);
        } else {
            selectNetwork(networkStep + 1, type);

        }
    }

    /**
     * Shows a loaded AdMob ad at once; otherwise it sets admobPending and loads, leaving the
     * listener in createAdMobAd to show or fall back. Under onlyIfCached with no ad ever created,
     * it moves to the next step. Unlike the other networks, an existing but unloaded ad is loaded
     * even under onlyIfCached.
     */
    private void showAdMob(int type) {
        adController.logEvent(adController.MODE_ADVANCED, "Show Full Screen Ad", "Ad Requested - Admob - type - "+this.adType);
        if (!adController.prefs.getBoolean(adController.context.getString(R.string.spShowAdmobAds), adController.adSettings.showAdmobAds)) {
            adController.logEvent(adController.MODE_ADVANCED, "Show Full Screen Ad", "Ad Requested - Admob - While show = false - type - "+this.adType);
            selectNetwork(networkStep + 1, type);
        } else {
            if (admobAd == null && !onlyIfCached) {
                createAdMobAd();
            }
            if (admobAd == null) {
                adController.logEvent(adController.MODE_ADVANCED, "Show Full Screen Ad", "Ad Show fail because no cash - While OnlyIFCached = true- type = "+this.adType);
                selectNetwork(networkStep + 1, adType);
            } else {
                if (admobAd.isLoaded()) {
                    admobAd.show();
                    onAdShown();

                    adController.logEvent(adController.MODE_ADVANCED, "Show Full Screen Ad", "Ad Shown - AdMob - type = "+this.adType);
                } else {
                    admobPending = true;
                    admobAd.loadAd(admobRequest);
                }

            }
        }

    }

    /**
     * Builds the AdMob interstitial with the unit id from prefs and one reusable AdRequest. It
     * also attaches the listener that completes pending requests and reloads after close.
     */
    private void createAdMobAd() {

        admobAd = new InterstitialAd(adController.context);
        admobAd.setAdUnitId(adController.prefs.getString(adController.context.getString(R.string.spAdMobFullScreenAdId),
                adController.adSettings.adMobFullScreenAdId));
        admobRequest = new AdRequest.Builder().build();

        admobAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (admobAd.isLoaded()) {
                    // Only a live request shows the ad; a preload just leaves it loaded for
                    // showAdMob to find.
                    if (admobPending) {
                        try {
                            admobAd.show();
                            onAdShown();


                            adController.logEvent(adController.MODE_ADVANCED, "Show Full Screen Ad", "Ad Shown - AdMob - type = "+adType);

                        } catch (Exception e) {

                            adController.logEvent(adController.MODE_ADVANCED, "Show Full Screen Ad", "AdMob Show Exception - " + e.getMessage());
                            if (admobPending) {
                                selectNetwork(networkStep + 1, adType);
                            }
                        }

                        // Cleared after both the shown and the failed path, so a later load that
                        // completes shows nothing unless a new request sets the flag again.
                        admobPending = false;
                    } else {

                        adController.logEvent(adController.MODE_ADVANCED, "Show Full Screen Ad", "Ad Cached - Admob");
                    }
                } else {

                    adController.logEvent(adController.MODE_ADVANCED, "Show Full Screen Ad", "Ad Failed - Admob Load Error");

                }
            }


            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // resetAfterClose runs first, so after a typeEnd or typeOutApp request autoReload
                // is already false and no reload happens.
                resetAfterClose();
                if (autoReload) {
                    admobPending = false;
                    admobAd.loadAd(admobRequest);
                }
            }

            @Override
            public void onAdFailedToLoad(int i) {
                // A failed preload only logs; a failed live request clears its flag and moves to
                // the next step.
                if (admobPending) {

                    adController.logEvent(adController.MODE_ADVANCED, "Show Full Screen Ad", "Ad Failed - Admob - type = "+adType);
                    admobPending = false;
                    selectNetwork(networkStep + 1, adType);
                } else {

                    adController.logEvent(adController.MODE_ADVANCED, "Show Full Screen Ad", "Ad Cach Failed - Admob");
                }
            }
        });

    }

    /**
     * StartApp is never used for typeEnd. A ready ad is shown at once and showing is cleared right
     * away, since no close callback is registered here. Otherwise it loads with startAppPending
     * set, unless onlyIfCached forbids loading.
     */
    private void showStartApp(final int type) {
        if (type == typeEnd) {
            selectNetwork(networkStep + 1, type);
        } else if (!adController.prefs.getBoolean(adController.context.getString(R.string.spShowStartAppAds), adController.adSettings.showStartAppAds)) {
            adController.logEvent(adController.MODE_ADVANCED, "Show Full Screen Ad", "Ad Requested - StartApp - While show = false - type - "+this.adType);
            selectNetwork(networkStep + 1, type);
        } else {

            adController.logEvent(adController.MODE_ADVANCED, "Show Full Screen Ad", "Ad Requested - StartApp - type - "+this.adType);

            if (startAppAd == null && !onlyIfCached) {
                createStartAppAd();
            }

            if (startAppAd == null) {
                adController.logEvent(adController.MODE_ADVANCED, "Show Full Screen Ad", "Ad Show fail because no cash - startApp  type - "+this.adType);
                selectNetwork(networkStep + 1, type);
            } else {
                if (startAppAd.isReady()) {
                    startAppAd.showAd();
                    showing = false;
                    onAdShown();
                    if (autoReload) {
                        loadStartAppAd();
                    }
                    adController.logEvent(adController.MODE_ADVANCED, "Show Full Screen Ad", "Ad Shown - StartApp - type = "+this.adType);
                } else if (onlyIfCached) {
                    adController.logEvent(adController.MODE_ADVANCED, "Show Full Screen Ad", "Ad Show fail because no cash - startApp  type - "+this.adType);
                    startAppPending = false;
                    selectNetwork(networkStep + 1, adType);
                } else {
                    startAppPending = true;
                    loadStartAppAd();
                }
            }
        }
    }

    private void createStartAppAd() {
        startAppAd = new StartAppAd(adController.context);
    }

    /**
     * Each call attaches a fresh listener to the load. With startAppPending set, a received ad is
     * shown at once and a failure moves to the next step. The autoReload reload below calls loadAd
     * without a listener, after clearing startAppPending.
     */
    private void loadStartAppAd() {
        startAppAd.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(Ad ad) {
                if (startAppPending) {
                    startAppAd.showAd();
                    onAdShown();
                    showing = false;
                    adController.logEvent(adController.MODE_ADVANCED, "Show Full Screen Ad", "Ad Shown - StartApp - type = "+adType);
                    if (autoReload) {
                        startAppPending = false;
                        startAppAd.loadAd();
                    }

                } else {
                    adController.logEvent(adController.MODE_ADVANCED, "Show Full Screen Ad", "Ad Cached - StartApp");
                }
            }

            @Override
            public void onFailedToReceiveAd(Ad ad) {
                if (startAppPending) {
                    adController.logEvent(adController.MODE_ADVANCED, "Show Full Screen Ad", "Ad Failed- StartApp - type = "+adType);
                    startAppPending = false;
                    selectNetwork(networkStep + 1, adType);
                } else {
                    adController.logEvent(adController.MODE_ADVANCED, "Show Full Screen Ad", "Ad Cach Failed- StartApp");
                }
            }
        });
    }

    /**
     * The first request without onlyIfCached registers the callbacks and calls showAppNextAd
     * directly, setting appNextPrepared. If the callbacks were never registered, which can only
     * happen under onlyIfCached, it skips to the next step. Otherwise a loaded ad is shown; if
     * none is loaded it skips under onlyIfCached, or sets appNextPending and caches, leaving
     * adLoaded or adError to finish.
     */
    private void showAppNext(final int type) {
        if (!adController.prefs.getBoolean(adController.context.getString(R.string.spShowAppNextAds), adController.adSettings.showAppNextAds)) {
            adController.logEvent(adController.MODE_ADVANCED, "Show Full Screen Ad", "Ad Requested - AppNext - While show = false - "+this.adType);
            selectNetwork(networkStep + 1, type);
        } else {

            adController.logEvent(adController.MODE_ADVANCED, "Show Full Screen Ad", "Ad Requested - AppNext - type - "+this.adType);

            if (!appNextLoading && !onlyIfCached) {
                setupAppNextCallbacks();
            }
            if (!appNextPrepared && !onlyIfCached) {
                showAppNextAd();
                appNextPrepared = true;
            } else if (!appNextLoading) {
                adController.logEvent(adController.MODE_ADVANCED, "Show Full Screen Ad", "Ad Show fail because no cash - Appnext -Type = "+adType);
                startAppPending = false;
                selectNetwork(networkStep + 1, adType);
            } else {
                if (appNextLoaded) {
                    showAppNextAd();
                    onAdShown();
                    appNextPending = false;

                    adController.logEvent(adController.MODE_ADVANCED, "Show Full Screen Ad", "Ad Shown- AppNext - type = "+adType);

                } else if (onlyIfCached) {
                    adController.logEvent(adController.MODE_ADVANCED, "Show Full Screen Ad", "Ad Show fail because no cash - Appnext -Type = "+adType);
                    appNextPending = false;
                    selectNetwork(networkStep + 1, adType);
                } else {
                    appNextPending = true;
                    cacheAppNext();
                }
            }
        }
    }

    /**
     * Asks AppNext to cache an interstitial for the placement id from prefs; the result arrives
     * through the callbacks set in setupAppNextCallbacks.
     */
    private void cacheAppNext() {
        InterstitialManager.cacheInterstitial(activity, adController.prefs.getString(adController.context.getString(R.string.spAppNextPlacementID), adController.adSettings.appNextPlacementId), 0);
    }

    /**
     * Clears appNextLoaded first, so a later request does not treat the ad used by this show as
     * still cached.
     */
    private void showAppNextAd() {
        appNextLoaded = false;
        InterstitialManager.showInterstitial(activity, adController.prefs.getString(adController.context.getString(R.string.spAppNextPlacementID), adController.adSettings.appNextPlacementId), 0);
    }

    /**
     * Registers the close, loaded and error callbacks through InterstitialManager's static
     * setters. appNextLoading is set first and is never cleared, so showAppNext can use it to tell
     * that the callbacks exist.
     */
    private void setupAppNextCallbacks() {

        appNextLoading = true;

        InterstitialManager.setOnAdClosedCallback(new OnAdClosed() {
            @Override
            public void onAdClosed() {
                resetAfterClose();
                if (autoReload) cacheAppNext();
            }
        });

        InterstitialManager.setOnAdLoadedCallback(new OnAdLoaded() {
            @Override
            public void adLoaded() {
                // A pending request shows the ad now; otherwise appNextLoaded records a cached ad
                // for the next showAppNext.
                if (appNextPending) {
                    appNextPending = false;
                    try {
                        showAppNextAd();
                        onAdShown();


                        adController.logEvent(adController.MODE_ADVANCED, "Show Full Screen Ad", "Ad Shown- AppNext - type = "+adType);

                    } catch (Exception e) {

                        adController.logEvent(adController.MODE_ADVANCED, "Show Full Screen Ad", "Ad Failed - Appnext - Excetion - "+e.toString());
                        selectNetwork(networkStep + 1, adType);
                    }
                } else {
                    appNextLoaded = true;

                    adController.logEvent(adController.MODE_ADVANCED, "Show Full Screen Ad", "Ad Cached - AppNext");

                }
            }
        });


        InterstitialManager.setOnAdErrorCallback(new OnAdError() {

            @Override
            public void adError(String error) {
                // Only a live request moves on to the next network; a failed cache just logs.
                if (appNextPending) {

                    adController.logEvent(adController.MODE_ADVANCED, "Show Full Screen Ad", "Ad Failed- AppNext - type = "+adType);
                    selectNetwork(networkStep + 1, adType);
                    appNextPending = false;
                } else {

                    adController.logEvent(adController.MODE_ADVANCED, "Show Full Screen Ad", "Ad Cach Failed - AppNext");
                }
            }
        });
    }

    /**
     * MobileCore is used only when its SDK reports an interstitial ready. There is no load or
     * pending path here, so a not-ready SDK sends the request to the next step at once.
     */
    private void showMobileCore(final int type) {
        if (!adController.prefs.getBoolean(adController.context.getString(R.string.spShowMobileCoreAds), adController.adSettings.showMobileCoreAds)) {
            adController.logEvent(adController.MODE_ADVANCED, "Show Full Screen Ad", "Ad Failed - MobileCore - While show = false - type - "+this.adType);
            selectNetwork(networkStep + 1, type);
        } else {
            adController.logEvent(adController.MODE_ADVANCED, "Show Full Screen Ad", "Ad Requested - MobileCore - type - "+this.adType);
            if (MobileCore.isInterstitialReady()) {

                // An out-of-app request without a live activity opens NativeAdActivity from the
                // context instead. FLAG_ACTIVITY_NEW_TASK is needed when an activity is started
                // from outside an activity.
                if (adType == typeOutApp && (activity == null || activity.isFinishing())) {

                    final Intent intent = new Intent();
                    intent.setClass(adController.context, NativeAdActivity.class);

                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    adController.context.startActivity(intent);

                } else {

                    // The confirmation callback ends the request through resetAfterClose.
                    MobileCore.showInterstitial(activity, new CallbackResponse() {
                        @Override
                        public void onConfirmation(CallbackResponse.TYPE type) {

                            adController.logEvent(adController.MODE_ADVANCED, "Show Full Screen Ad", "Ad Shown- MobileCore - type = "+adType);
                            resetAfterClose();
                        }
                    });
                    onAdShown();
                }
            } else {
                adController.logEvent(adController.MODE_ADVANCED, "Show Full Screen Ad", "Ad Fialed - MobileCore - type = "+adType);
                selectNetwork(networkStep + 1, type);
            }
        }

    }

    /**
     * Shows a loaded Facebook ad; otherwise it skips under onlyIfCached, or sets facebookPending
     * and loads so the listener in createFacebookAd can show it. A show that throws moves to the
     * next step.
     */
    private void showFacebook(int type) {
        if (!adController.prefs.getBoolean(adController.context.getString(R.string.spShowFacebookAds), adController.adSettings.showFacebookAds)) {
            adController.logEvent(adController.MODE_ADVANCED, "Show Full Screen Ad", "Ad Requested - FaceBook - While show = false - type - "+this.adType);
            selectNetwork(networkStep + 1, type);
        } else {

            adController.logEvent(adController.MODE_ADVANCED, "Show Full Screen Ad", "Ad Requested - FaceBook - type - "+this.adType);


            if (facebookAd == null && !onlyIfCached) {
                createFacebookAd();
            }
            if (facebookAd == null) {

                adController.logEvent(adController.MODE_ADVANCED, "Show Full Screen Ad", "Ad Show fail because- Facebook = null -Type = "+adType);

                facebookPending = false;
                selectNetwork(networkStep + 1, adType);
            } else {

                if (facebookAd.isAdLoaded()) {
                    try {
                        facebookAd.show();
                        onAdShown();
                        adController.logEvent(adController.MODE_ADVANCED, "Show Full Screen Ad", "Ad Shown - FaceBook - type ="+adType);
                    } catch (Exception e) {
                        selectNetwork(networkStep + 1, adType);
                        adController.logEvent(adController.MODE_ADVANCED, "Exception", "FaceBook Ad Exception = "+e.toString());
                    }
                } else if (onlyIfCached) {

                    adController.logEvent(adController.MODE_ADVANCED, "Show Full Screen Ad", "Ad Show fail because no cash - Facebook -Type = "+adType);
                    selectNetwork(networkStep + 1, adType);

                } else {
                    facebookPending = true;
                    facebookAd.loadAd();
                }
            }
        }

    }

    /**
     * Builds the Facebook interstitial with the placement id from prefs. Its listener shows on
     * load only while facebookPending is set, falls back on error, and ends the request when the
     * interstitial is dismissed.
     */
    private void createFacebookAd() {

        facebookAd = new com.facebook.ads.InterstitialAd(adController.context, adController.prefs.getString(adController.context.getString(R.string.spFacebookFullScreenAdId),
                adController.adSettings.facebookFullScreenAdId));
        facebookAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onError(com.facebook.ads.Ad ad, AdError adError) {
                if (facebookPending) {

                    adController.logEvent(adController.MODE_ADVANCED, "Show Full Screen Ad", "Ad Failed - FaceBook - type = "+adType);
                    facebookPending = false;
                    selectNetwork(networkStep + 1, adType);
                } else {

                    adController.logEvent(adController.MODE_ADVANCED, "Show Full Screen Ad", "Ad Cach Failed - FaceBook");
                }
            }

            @Override
            public void onAdLoaded(com.facebook.ads.Ad ad) {
                if (facebookPending) {
                    // Cleared before show, so the flag cannot stay set even when show throws and
                    // the chain moves on.
                    facebookPending = false;
                    try {
                        facebookAd.show();


                        adController.logEvent(adController.MODE_ADVANCED, "Show Full Screen Ad", "Ad Shown - FaceBook - type ="+adType);
                        onAdShown();
                    } catch (Exception e) {
                        selectNetwork(networkStep + 1, adType);
                        adController.logEvent(adController.MODE_ADVANCED, "Exception", "FaceBook Ad Exception = "+e.toString());
                    }
                } else {

                    adController.logEvent(adController.MODE_ADVANCED, "Show Full Screen Ad", "Ad Cached - FaceBook");
                }
            }

            @Override
            public void onAdClicked(com.facebook.ads.Ad ad) {

            }

            @Override
            public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(com.facebook.ads.Ad ad) {
                resetAfterClose();
                // No reload after typeEnd or typeOutApp, because resetAfterClose has just cleared
                // autoReload.
                if (autoReload) facebookAd.loadAd();
            }
        });


    }

    /**
     * Follows the same pattern as showFacebook: it displays an available ad, skips under
     * onlyIfCached, or sets mmediaPending and fetches so requestCompleted can display it.
     */
    private void showMMedia(int type) {
        if (!adController.prefs.getBoolean(adController.context.getString(R.string.spShowMMediaAds),
                adController.adSettings.showMMediaAds)) {
            adController.logEvent(adController.MODE_ADVANCED, "Show Full Screen Ad", "Ad Requested - MMedia - While show = false - type - "+this.adType);
            selectNetwork(networkStep + 1, type);
        } else {

            adController.logEvent(adController.MODE_ADVANCED, "Show Full Screen Ad", "Ad Requested - MMedia - type - "+this.adType);
            if (mmediaAd == null && !onlyIfCached) {
                createMMediaAd();
            }
            if (mmediaAd == null) {
                adController.logEvent(adController.MODE_ADVANCED, "Show Full Screen Ad", "Ad Show fail because- MMedia = null -Type = "+adType);
                mmediaPending = false;
                selectNetwork(networkStep + 1, adType);
            } else {

                if (mmediaAd.isAdAvailable()) {
                    mmediaAd.display();
                    onAdShown();

                    adController.logEvent(adController.MODE_ADVANCED, "Show Full Screen Ad", "Ad Shown - MMedia - type ="+adType);
                } else if (onlyIfCached) {

                    adController.logEvent(adController.MODE_ADVANCED, "Show Full Screen Ad", "Ad Show fail because no cash - MMedia -Type = "+adType);
                    selectNetwork(networkStep + 1, adType);
                } else {
                    mmediaPending = true;
                    mmediaAd.fetch();
                }

            }
        }


    }

    /**
     * Builds the interstitial with an empty MMRequest and the APID from prefs. requestCompleted
     * displays only for a pending request, requestFailed falls back to the next step, and
     * MMAdOverlayClosed ends the request.
     */
    private void createMMediaAd() {
        mmediaAd = new MMInterstitial(adController.context);
        MMRequest request = new MMRequest();
        mmediaAd.setMMRequest(request);
        mmediaAd.setApid(adController.prefs.getString(adController.context.getString(R.string.spMMediaFullScreenAdId),
                adController.adSettings.mMediaFullScreenAdId));
        mmediaAd.setListener(new RequestListener() {
            @Override
            public void requestCompleted(MMAd mmAd) {
                if (mmediaPending) {

                    adController.logEvent(adController.MODE_ADVANCED, "Show Full Screen Ad", "Ad Shown - MMedia - type ="+adType);
                    mmediaAd.display();
                    onAdShown();
                    mmediaPending = false;
                } else {

                    adController.logEvent(adController.MODE_ADVANCED, "Show Full Screen Ad", "Ad Cached - MMedai");
                }
            }

            @Override
            public void requestFailed(MMAd mmAd, MMException e) {
                if (mmediaPending) {

                    adController.logEvent(adController.MODE_ADVANCED, "Show Full Screen Ad", "Ad Failed - MMedia - type = "+adType);
                    mmediaPending = false;
                    selectNetwork(networkStep + 1, adType);
                } else {

                    adController.logEvent(adController.MODE_ADVANCED, "Show Full Screen Ad", "Ad Cach Failed - MMedia");
                }
            }

            @Override
            public void MMAdOverlayLaunched(MMAd mmAd) {

            }

            @Override
            public void MMAdRequestIsCaching(MMAd mmAd) {

            }

            @Override
            public void MMAdOverlayClosed(MMAd mmAd) {
                resetAfterClose();
                if (autoReload) mmediaAd.fetch();
            }

            @Override
            public void onSingleTap(MMAd mmAd) {

            }
        });
    }

    /**
     * Releases the Facebook ad and the banner. closeActivity calls this for end requests.
     */
    public void destroy() {

        if (facebookAd != null) {
            facebookAd.destroy();
        }
        if (banner != null) banner.destroy();
    }

    /**
     * Ends the current request by clearing the static showing flag, so a new request can start.
     * typeEnd and typeOutApp also turn autoReload off; typeEnd then finishes the activity and
     * releases ads through closeActivity.
     */
    private void resetAfterClose() {
        showing = false;
        if (adType == typeEnd || adType == typeOutApp) autoReload = false;
        if (adType == typeEnd) closeActivity(false,true);
    }

    /**
     * Has an empty body, so each call made after a show has no effect.
     */
    private void onAdShown() {

    }

    /**
     * Clears active first, so showInternal stops treating later calls as closing requests.
     * closeApp ends the process with System.exit(0); the only call in this class passes false and
     * true, which releases the ads and finishes the activity if it is still alive.
     */
    private void closeActivity(boolean closeApp, boolean destroyAds) {

        active = false;
        if (destroyAds) destroy();
        if (closeApp) System.exit(0);
        else if (activity != null && !activity.isFinishing()) activity.finish();

    }


}
