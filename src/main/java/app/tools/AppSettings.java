/*
 * Abstract bag of public, mutable settings fields with no methods. showOtherApps, sendAnalytics
 * and sendBasicAnalytics start true. Other fields keep Java defaults until assigned, and
 * sharedKeyPrefix is static, so every instance shares it.
 */
package app.tools;

public abstract class AppSettings {

    public static String sharedKeyPrefix;
    public boolean showOtherApps = true;
    public boolean sendAnalytics = true;
    public boolean sendBasicAnalytics = true;
    public String otherAppsUrl;
    public String appLink;
    public String interfaceLanguage;
    public int useCount;
    public String rateUrl;
    public String webMessageUrl;
    public String webMessageOkUrl;
    public String shareUrl;
    public boolean analyticsEnabled;
    public boolean sendPackageAnalytics;
    public String analyticsCategory;
    public String advancedAnalyticsId;
    public String basicAnalyticsId;
    public String facebookAppId;
    public int useCountStep;
    public String appVersion;

}
