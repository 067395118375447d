// Stand-in for the com.newAds2021 ads library's in-house ad: one of the publisher's own apps, as the
// in-house ads endpoint lists it (read by Gson) and AdsPrefernce keeps it.
package com.newAds2021.adsmodels;

public class IHAds {
    public String appName;
    public String appShortDesc;
    public String appIconUrl;
    public String appUrl;

    public String getAppName() { return appName; }
    public String getAppShortDesc() { return appShortDesc; }
    public String getAppIconUrl() { return appIconUrl; }
    public String getAppUrl() { return appUrl; }
}
