// Stand-in for the com.newAds2021 ads library's AdsDataFB: one entry of the Facebook ads
// configuration, read by converter-gson (fields named as the JSON keys). These 45 values are also
// the first 45 of the full configuration, so AdsData extends this class; that lets one
// ArrayList<AdsData> hold the entries of either endpoint.
package com.newAds2021.adsmodels;

public class AdsDataFB {
    public boolean showAds;
    public int adsCount;
    public boolean showLoading;
    public boolean allowAccess;
    public int appAdDialogCount;
    public String gBanner1;
    public String gBanner2;
    public String gBanner3;
    public String gInter1;
    public String gInter2;
    public String gInter3;
    public String gAppopen1;
    public String gAppopen2;
    public String gAppopen3;
    public String gNative1;
    public String gNative2;
    public String gNative3;
    public String gRewarded1;
    public String gRewarded2;
    public String gRewarded3;
    public String gRewardinter1;
    public String gRewardinter2;
    public String gRewardinter3;
    public boolean showGbanner1;
    public boolean showGbanner2;
    public boolean showGbanner3;
    public boolean showGInter1;
    public boolean showGInter2;
    public boolean showGInter3;
    public boolean showGappopen1;
    public boolean showGappopen2;
    public boolean showGappopen3;
    public boolean showGnative1;
    public boolean showGnative2;
    public boolean showGnative3;
    public boolean showGrewarded1;
    public boolean showGrewarded2;
    public boolean showGrewarded3;
    public boolean showGrewardinter1;
    public boolean showGrewardinter2;
    public boolean showGrewardinter3;
    public String extraPara1;
    public String extraPara2;
    public String extraPara3;
    public String extraPara4;

    public boolean getShowAds() { return showAds; }
    public int getAdsCount() { return adsCount; }
    public boolean getShowLoading() { return showLoading; }
    public boolean getAllowAccess() { return allowAccess; }
    public int getAppAdDialogCount() { return appAdDialogCount; }
    public String getgBanner1() { return gBanner1; }
    public String getgBanner2() { return gBanner2; }
    public String getgBanner3() { return gBanner3; }
    public String getgInter1() { return gInter1; }
    public String getgInter2() { return gInter2; }
    public String getgInter3() { return gInter3; }
    public String getgAppopen1() { return gAppopen1; }
    public String getgAppopen2() { return gAppopen2; }
    public String getgAppopen3() { return gAppopen3; }
    public String getgNative1() { return gNative1; }
    public String getgNative2() { return gNative2; }
    public String getgNative3() { return gNative3; }
    public String getgRewarded1() { return gRewarded1; }
    public String getgRewarded2() { return gRewarded2; }
    public String getgRewarded3() { return gRewarded3; }
    public String getgRewardinter1() { return gRewardinter1; }
    public String getgRewardinter2() { return gRewardinter2; }
    public String getgRewardinter3() { return gRewardinter3; }
    public boolean getShowGbanner1() { return showGbanner1; }
    public boolean getShowGbanner2() { return showGbanner2; }
    public boolean getShowGbanner3() { return showGbanner3; }
    public boolean getShowGInter1() { return showGInter1; }
    public boolean getShowGInter2() { return showGInter2; }
    public boolean getShowGInter3() { return showGInter3; }
    public boolean getShowGappopen1() { return showGappopen1; }
    public boolean getShowGappopen2() { return showGappopen2; }
    public boolean getShowGappopen3() { return showGappopen3; }
    public boolean getShowGnative1() { return showGnative1; }
    public boolean getShowGnative2() { return showGnative2; }
    public boolean getShowGnative3() { return showGnative3; }
    public boolean getShowGrewarded1() { return showGrewarded1; }
    public boolean getShowGrewarded2() { return showGrewarded2; }
    public boolean getShowGrewarded3() { return showGrewarded3; }
    public boolean getShowGrewardinter1() { return showGrewardinter1; }
    public boolean getShowGrewardinter2() { return showGrewardinter2; }
    public boolean getShowGrewardinter3() { return showGrewardinter3; }
    public String getExtraPara1() { return extraPara1; }
    public String getExtraPara2() { return extraPara2; }
    public String getExtraPara3() { return extraPara3; }
    public String getExtraPara4() { return extraPara4; }
}
