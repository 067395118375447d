// Stand-in for the com.newAds2021 ads library's ConstantAds: the ads configuration endpoints (base
// URLs for Retrofit), the preload switches and the native button background. The setting
// -Dads.endpoint.base=http://127.0.0.1:PORT/ points every endpoint at this machine: each keeps its
// path under that base (the stand-in server in stubs/server serves them from its data folder).
package com.newAds2021.adsmodels;

public class ConstantAds {
    public static boolean PRELOAD_INTERSTITIAL = false;
    public static boolean PRELOAD_REWARD = false;
    public static boolean PRELOAD_APPOPEN = false;

    private static String adsUrl = "";
    private static String ihAdsUrl = "";
    private static String fbAdsUrl = "";
    private static int nativeButtonBg;

    public static void setAdsUrlID(String url) { adsUrl = url; }
    public static void setIHAdsID(String url) { ihAdsUrl = url; }
    public static void setFBAdsID(String url) { fbAdsUrl = url; }
    public static String getAdsUrlID() { return local(adsUrl); }
    public static String getIHAdsID() { return local(ihAdsUrl); }
    public static String getFBAdsID() { return local(fbAdsUrl); }

    private static String local(String url) {
        String base = System.getProperty("ads.endpoint.base");
        return base == null ? url : base + java.net.URI.create(url).getPath().substring(1);
    }

    public static void preloadInterstitial(boolean preload) { PRELOAD_INTERSTITIAL = preload; }

    public static void setNativeButtonBg(int drawableRes) { nativeButtonBg = drawableRes; }
    public static int getNativeButtonBg() { return nativeButtonBg; }
}
