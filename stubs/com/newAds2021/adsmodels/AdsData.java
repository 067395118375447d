// Stand-in for the com.newAds2021 ads library's AdsData: one entry of the ads configuration, read by
// converter-gson (fields named as the JSON keys). The 45 values it shares with the Facebook
// configuration are inherited from AdsDataFB.
package com.newAds2021.adsmodels;

/**
 * Holds the settings of three dialogs (ad, notification and update) as public fields, each with a
 * getter that returns the field as is; a field never set stays false or null.
 */
public class AdsData extends AdsDataFB {
    public boolean isUpdate;
    public boolean isAds;
    public boolean isNotification;
    public String adDialogTitle;
    public String adAppName;
    public String adAppShortDesc;
    public String adMessage;
    public String adAppUrl;
    public String adIconUrl;
    public String adBannerUrl;
    public String adButtontext;
    public boolean adShowCancel;
    public String notDialogTitle;
    public String notMessage;
    public boolean notShowCancel;
    public String updateDialogTitle;
    public String updateTitle;
    public String updateAppUrl;
    public String updateMessage;
    public String updateVersionName;
    public boolean updateShowCancel;

    public boolean getIsUpdate() { return isUpdate; }
    public boolean getIsAds() { return isAds; }
    public boolean getIsNotification() { return isNotification; }
    public String getAdDialogTitle() { return adDialogTitle; }
    public String getAdAppName() { return adAppName; }
    public String getAdAppShortDesc() { return adAppShortDesc; }
    public String getAdMessage() { return adMessage; }
    public String getAdAppUrl() { return adAppUrl; }
    public String getAdIconUrl() { return adIconUrl; }
    public String getAdBannerUrl() { return adBannerUrl; }
    public String getAdButtontext() { return adButtontext; }
    public boolean getAdShowCancel() { return adShowCancel; }
    public String getNotDialogTitle() { return notDialogTitle; }
    public String getNotMessage() { return notMessage; }
    public boolean getNotShowCancel() { return notShowCancel; }
    public String getUpdateDialogTitle() { return updateDialogTitle; }
    public String getUpdateTitle() { return updateTitle; }
    public String getUpdateAppUrl() { return updateAppUrl; }
    public String getUpdateMessage() { return updateMessage; }
    public String getUpdateVersionName() { return updateVersionName; }
    public boolean getUpdateShowCancel() { return updateShowCancel; }
}
