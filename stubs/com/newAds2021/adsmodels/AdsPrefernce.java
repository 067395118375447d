// Stand-in for the com.newAds2021 ads library's AdsPrefernce: the ads configuration kept in
// SharedPreferences. setAdsDefaults stores the full configuration, setAdsDefaultsFB the Facebook one
// (its keys end in "_fb"). Each getter is named as its key and reads it back; before any
// configuration ads are off, ids and extra values are empty (extrapara4_fb, the run limit, reads "0").
package com.newAds2021.adsmodels;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class AdsPrefernce {
    public static final String PREFS_NAME = "ads_prefernce";

    public final SharedPreferences prefs;

    public AdsPrefernce(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public void setAdsDefaults(boolean showAds, int adCount, boolean showLoading,
            boolean allowAccess, int appAdDialogCount, String gBanner1,
            String gBanner2, String gBanner3, String gInter1,
            String gInter2, String gInter3, String gAppopen1,
            String gAppopen2, String gAppopen3, String gNative1,
            String gNative2, String gNative3, String gRewarded1,
            String gRewarded2, String gRewarded3, String gRewardInter1,
            String gRewardInter2, String gRewardInter3, boolean showBanner1,
            boolean showBanner2, boolean showBanner3, boolean showInter1,
            boolean showInter2, boolean showInter3, boolean showAppopen1,
            boolean showAppopen2, boolean showAppopen3, boolean showNative1,
            boolean showNative2, boolean showNative3, boolean showRewarded1,
            boolean showRewarded2, boolean showRewarded3, boolean showRewardInter1,
            boolean showRewardInter2, boolean showRewardInter3, String extrapara1,
            String extrapara2, String extrapara3, String extrapara4,
            boolean isUpdate, boolean isAds, boolean isNotification,
            String adDialogTitle, String adAppName, String adAppShortDesc,
            String adMessage, String adAppUrl, String adIconUrl,
            String adBannerUrl, String adButtontext, boolean adShowCancel,
            String notDialogTitle, String notMessage, boolean notShowCancel,
            String updateDialogTitle, String updateTitle, String updateAppUrl,
            String updateMessage, String updateVersionName, boolean updateShowCancel) {
        SharedPreferences.Editor e = prefs.edit();
        e.putBoolean("showAds", showAds);
        e.putInt("adCount", adCount);
        e.putBoolean("showLoading", showLoading);
        e.putBoolean("allowAccess", allowAccess);
        e.putInt("appAdDialogCount", appAdDialogCount);
        e.putString("gBanner1", gBanner1);
        e.putString("gBanner2", gBanner2);
        e.putString("gBanner3", gBanner3);
        e.putString("gInter1", gInter1);
        e.putString("gInter2", gInter2);
        e.putString("gInter3", gInter3);
        e.putString("gAppopen1", gAppopen1);
        e.putString("gAppopen2", gAppopen2);
        e.putString("gAppopen3", gAppopen3);
        e.putString("gNative1", gNative1);
        e.putString("gNative2", gNative2);
        e.putString("gNative3", gNative3);
        e.putString("gRewarded1", gRewarded1);
        e.putString("gRewarded2", gRewarded2);
        e.putString("gRewarded3", gRewarded3);
        e.putString("gRewardInter1", gRewardInter1);
        e.putString("gRewardInter2", gRewardInter2);
        e.putString("gRewardInter3", gRewardInter3);
        e.putBoolean("showBanner1", showBanner1);
        e.putBoolean("showBanner2", showBanner2);
        e.putBoolean("showBanner3", showBanner3);
        e.putBoolean("showInter1", showInter1);
        e.putBoolean("showInter2", showInter2);
        e.putBoolean("showInter3", showInter3);
        e.putBoolean("showAppopen1", showAppopen1);
        e.putBoolean("showAppopen2", showAppopen2);
        e.putBoolean("showAppopen3", showAppopen3);
        e.putBoolean("showNative1", showNative1);
        e.putBoolean("showNative2", showNative2);
        e.putBoolean("showNative3", showNative3);
        e.putBoolean("showRewarded1", showRewarded1);
        e.putBoolean("showRewarded2", showRewarded2);
        e.putBoolean("showRewarded3", showRewarded3);
        e.putBoolean("showRewardInter1", showRewardInter1);
        e.putBoolean("showRewardInter2", showRewardInter2);
        e.putBoolean("showRewardInter3", showRewardInter3);
        e.putString("extrapara1", extrapara1);
        e.putString("extrapara2", extrapara2);
        e.putString("extrapara3", extrapara3);
        e.putString("extrapara4", extrapara4);
        e.putBoolean("isUpdate", isUpdate);
        e.putBoolean("isAds", isAds);
        e.putBoolean("isNotification", isNotification);
        e.putString("adDialogTitle", adDialogTitle);
        e.putString("adAppName", adAppName);
        e.putString("adAppShortDesc", adAppShortDesc);
        e.putString("adMessage", adMessage);
        e.putString("adAppUrl", adAppUrl);
        e.putString("adIconUrl", adIconUrl);
        e.putString("adBannerUrl", adBannerUrl);
        e.putString("adButtontext", adButtontext);
        e.putBoolean("adShowCancel", adShowCancel);
        e.putString("notDialogTitle", notDialogTitle);
        e.putString("notMessage", notMessage);
        e.putBoolean("notShowCancel", notShowCancel);
        e.putString("updateDialogTitle", updateDialogTitle);
        e.putString("updateTitle", updateTitle);
        e.putString("updateAppUrl", updateAppUrl);
        e.putString("updateMessage", updateMessage);
        e.putString("updateVersionName", updateVersionName);
        e.putBoolean("updateShowCancel", updateShowCancel);
        e.apply();
    }

    public void setAdsDefaultsFB(boolean showAds, int adCount, boolean showLoading,
            boolean allowAccess, int appAdDialogCount, String gBanner1,
            String gBanner2, String gBanner3, String gInter1,
            String gInter2, String gInter3, String gAppopen1,
            String gAppopen2, String gAppopen3, String gNative1,
            String gNative2, String gNative3, String gRewarded1,
            String gRewarded2, String gRewarded3, String gRewardInter1,
            String gRewardInter2, String gRewardInter3, boolean showBanner1,
            boolean showBanner2, boolean showBanner3, boolean showInter1,
            boolean showInter2, boolean showInter3, boolean showAppopen1,
            boolean showAppopen2, boolean showAppopen3, boolean showNative1,
            boolean showNative2, boolean showNative3, boolean showRewarded1,
            boolean showRewarded2, boolean showRewarded3, boolean showRewardInter1,
            boolean showRewardInter2, boolean showRewardInter3, String extrapara1,
            String extrapara2, String extrapara3, String extrapara4) {
        SharedPreferences.Editor e = prefs.edit();
        e.putBoolean("showAds_fb", showAds);
        e.putInt("adCount_fb", adCount);
        e.putBoolean("showLoading_fb", showLoading);
        e.putBoolean("allowAccess_fb", allowAccess);
        e.putInt("appAdDialogCount_fb", appAdDialogCount);
        e.putString("gBanner1_fb", gBanner1);
        e.putString("gBanner2_fb", gBanner2);
        e.putString("gBanner3_fb", gBanner3);
        e.putString("gInter1_fb", gInter1);
        e.putString("gInter2_fb", gInter2);
        e.putString("gInter3_fb", gInter3);
        e.putString("gAppopen1_fb", gAppopen1);
        e.putString("gAppopen2_fb", gAppopen2);
        e.putString("gAppopen3_fb", gAppopen3);
        e.putString("gNative1_fb", gNative1);
        e.putString("gNative2_fb", gNative2);
        e.putString("gNative3_fb", gNative3);
        e.putString("gRewarded1_fb", gRewarded1);
        e.putString("gRewarded2_fb", gRewarded2);
        e.putString("gRewarded3_fb", gRewarded3);
        e.putString("gRewardInter1_fb", gRewardInter1);
        e.putString("gRewardInter2_fb", gRewardInter2);
        e.putString("gRewardInter3_fb", gRewardInter3);
        e.putBoolean("showBanner1_fb", showBanner1);
        e.putBoolean("showBanner2_fb", showBanner2);
        e.putBoolean("showBanner3_fb", showBanner3);
        e.putBoolean("showInter1_fb", showInter1);
        e.putBoolean("showInter2_fb", showInter2);
        e.putBoolean("showInter3_fb", showInter3);
        e.putBoolean("showAppopen1_fb", showAppopen1);
        e.putBoolean("showAppopen2_fb", showAppopen2);
        e.putBoolean("showAppopen3_fb", showAppopen3);
        e.putBoolean("showNative1_fb", showNative1);
        e.putBoolean("showNative2_fb", showNative2);
        e.putBoolean("showNative3_fb", showNative3);
        e.putBoolean("showRewarded1_fb", showRewarded1);
        e.putBoolean("showRewarded2_fb", showRewarded2);
        e.putBoolean("showRewarded3_fb", showRewarded3);
        e.putBoolean("showRewardInter1_fb", showRewardInter1);
        e.putBoolean("showRewardInter2_fb", showRewardInter2);
        e.putBoolean("showRewardInter3_fb", showRewardInter3);
        e.putString("extrapara1_fb", extrapara1);
        e.putString("extrapara2_fb", extrapara2);
        e.putString("extrapara3_fb", extrapara3);
        e.putString("extrapara4_fb", extrapara4);
        e.apply();
    }

    public void setInHouseAds(ArrayList<IHAds> inHouseAds) {
        prefs.edit().putString("inHouseAds", new Gson().toJson(inHouseAds)).apply();
    }

    public boolean isInHouseAdLoaded() { return prefs.contains("inHouseAds"); }

    public ArrayList<IHAds> getInHouseAds() {
        ArrayList<IHAds> ads = new Gson().fromJson(prefs.getString("inHouseAds", "[]"),
                new TypeToken<ArrayList<IHAds>>() {}.getType());
        return ads != null ? ads : new ArrayList<IHAds>();
    }

    // Getters: one per key read by the app, named as the key; "_fb" keys hold the Facebook set.
    public int adCount() { return prefs.getInt("adCount", 1); }
    public boolean showAppopen1() { return prefs.getBoolean("showAppopen1", false); }
    public boolean showInter1() { return prefs.getBoolean("showInter1", false); }
    public boolean showRewardInter3() { return prefs.getBoolean("showRewardInter3", false); }
    public boolean showInter1_fb() { return prefs.getBoolean("showInter1_fb", false); }
    public String gAppopen1() { return prefs.getString("gAppopen1", ""); }
    public String gInter1() { return prefs.getString("gInter1", ""); }
    public String extrapara1() { return prefs.getString("extrapara1", ""); }
    public String extrapara2() { return prefs.getString("extrapara2", ""); }
    public String extrapara3() { return prefs.getString("extrapara3", ""); }
    public String extrapara4() { return prefs.getString("extrapara4", ""); }
    public String extrapara2_fb() { return prefs.getString("extrapara2_fb", ""); }
    public String extrapara3_fb() { return prefs.getString("extrapara3_fb", ""); }
    public String extrapara4_fb() { return prefs.getString("extrapara4_fb", "0"); }
    // Read by AdsHostActivity and the dashboard gate: only a configuration that allows access opens it.
    public boolean allowAccess() { return prefs.getBoolean("allowAccess", false); }
    public String gAppopen1_fb() { return prefs.getString("gAppopen1_fb", ""); }
    public String gAppopen2() { return prefs.getString("gAppopen2", ""); }
    public String gBanner1() { return prefs.getString("gBanner1", ""); }
    public String gBanner1_fb() { return prefs.getString("gBanner1_fb", ""); }
    public String gBanner2() { return prefs.getString("gBanner2", ""); }
    public String gBanner2_fb() { return prefs.getString("gBanner2_fb", ""); }
    public String gBanner3() { return prefs.getString("gBanner3", ""); }
    public String gBanner3_fb() { return prefs.getString("gBanner3_fb", ""); }
    public String gInter1_fb() { return prefs.getString("gInter1_fb", ""); }
    public String gInter2() { return prefs.getString("gInter2", ""); }
    public String gInter2_fb() { return prefs.getString("gInter2_fb", ""); }
    public String gInter3() { return prefs.getString("gInter3", ""); }
    public String gInter3_fb() { return prefs.getString("gInter3_fb", ""); }
    public String gNative1() { return prefs.getString("gNative1", ""); }
    public String gNative1_fb() { return prefs.getString("gNative1_fb", ""); }
    public String gNative2() { return prefs.getString("gNative2", ""); }
    public String gNative2_fb() { return prefs.getString("gNative2_fb", ""); }
    public String gNative3() { return prefs.getString("gNative3", ""); }
    public String gNative3_fb() { return prefs.getString("gNative3_fb", ""); }
    public String gRewardInter1() { return prefs.getString("gRewardInter1", ""); }
    public String gRewardInter1_fb() { return prefs.getString("gRewardInter1_fb", ""); }
    public String gRewardInter2() { return prefs.getString("gRewardInter2", ""); }
    public String gRewardInter3() { return prefs.getString("gRewardInter3", ""); }
    public String gRewarded1() { return prefs.getString("gRewarded1", ""); }
    public String gRewarded1_fb() { return prefs.getString("gRewarded1_fb", ""); }
    public boolean isUpdate() { return prefs.getBoolean("isUpdate", false); }
    public boolean showAds() { return prefs.getBoolean("showAds", false); }
    public boolean showAppopen1_fb() { return prefs.getBoolean("showAppopen1_fb", false); }
    public boolean showAppopen2() { return prefs.getBoolean("showAppopen2", false); }
    public boolean showBanner1() { return prefs.getBoolean("showBanner1", false); }
    public boolean showBanner1_fb() { return prefs.getBoolean("showBanner1_fb", false); }
    public boolean showBanner2() { return prefs.getBoolean("showBanner2", false); }
    public boolean showBanner2_fb() { return prefs.getBoolean("showBanner2_fb", false); }
    public boolean showBanner3() { return prefs.getBoolean("showBanner3", false); }
    public boolean showBanner3_fb() { return prefs.getBoolean("showBanner3_fb", false); }
    public boolean showInter2() { return prefs.getBoolean("showInter2", false); }
    public boolean showInter2_fb() { return prefs.getBoolean("showInter2_fb", false); }
    public boolean showInter3() { return prefs.getBoolean("showInter3", false); }
    public boolean showInter3_fb() { return prefs.getBoolean("showInter3_fb", false); }
    public boolean showLoading() { return prefs.getBoolean("showLoading", false); }
    public boolean showNative1() { return prefs.getBoolean("showNative1", false); }
    public boolean showNative1_fb() { return prefs.getBoolean("showNative1_fb", false); }
    public boolean showNative2() { return prefs.getBoolean("showNative2", false); }
    public boolean showNative2_fb() { return prefs.getBoolean("showNative2_fb", false); }
    public boolean showNative3() { return prefs.getBoolean("showNative3", false); }
    public boolean showNative3_fb() { return prefs.getBoolean("showNative3_fb", false); }
    public boolean showRewardInter1() { return prefs.getBoolean("showRewardInter1", false); }
    public boolean showRewardInter1_fb() { return prefs.getBoolean("showRewardInter1_fb", false); }
    public boolean showRewardInter2() { return prefs.getBoolean("showRewardInter2", false); }
    public boolean showRewarded1() { return prefs.getBoolean("showRewarded1", false); }
    public boolean showRewarded1_fb() { return prefs.getBoolean("showRewarded1_fb", false); }
    public String updateAppUrl() { return prefs.getString("updateAppUrl", ""); }
    public String updateDialogTitle() { return prefs.getString("updateDialogTitle", ""); }
    public String updateMessage() { return prefs.getString("updateMessage", ""); }
    public boolean updateShowCancel() { return prefs.getBoolean("updateShowCancel", false); }
    public String updateTitle() { return prefs.getString("updateTitle", ""); }
    public String updateVersionName() { return prefs.getString("updateVersionName", ""); }
}
