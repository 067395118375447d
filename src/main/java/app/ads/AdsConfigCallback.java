/*
 * Receives the remote ad configuration from a Retrofit call and applies it to the host activity.
 * On a response it resets host.adsDataList and takes the first AdsData entry. It writes every
 * field of that entry into a new AdsPrefernce store through setAdsDefaults, marks ads as loaded in
 * the static AdsHostActivity state and copies the ad count. It then starts the preloads that the
 * ConstantAds switches and the stored preferences allow. A failed request does nothing, so the
 * host keeps whatever ad state it already had.
 */
package app.ads;

import com.newAds2021.adsmodels.AdsData;
import com.newAds2021.adsmodels.AdsDetails;
import com.newAds2021.adsmodels.AdsPrefernce;
import com.newAds2021.adsmodels.ConstantAds;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdsConfigCallback implements Callback<AdsDetails> {
    public final AdsHostActivity host;

    public AdsConfigCallback(AdsHostActivity host) {
        this.host = host;
    }

    @Override
    public void onResponse(Call<AdsDetails> call, Response<AdsDetails> response) {
        // Retrofit returns a null body for unsuccessful responses. The getAdsData call below then
        // throws, the catch handles it, and adsDataList stays the empty list set on the next line.
        AdsDetails adsDetails = response.body();
        // The reset comes first so that an exception further down leaves an empty list on the host
        // rather than an earlier configuration's list.
        host.adsDataList = new ArrayList<>();
        try {
            if (adsDetails.getAdsData() != null) {
                host.adsDataList = adsDetails.getAdsData();
                // An empty list makes get(0) throw IndexOutOfBoundsException, which the catch
                // handles. Nothing after this line then runs, and adsPrefs is not replaced.
                AdsData adsData = host.adsDataList.get(0);
                // A new preference store is created on each response and replaces any earlier one
                // held by the host.
                host.adsPrefs = new AdsPrefernce(host);
                if (host.adsDataList != null && host.adsDataList.size() > 0) {
                    // Only the first AdsData entry is stored. The arguments are positional, so
                    // adding or reordering a field means changing this call and the setAdsDefaults
                    // signature together.
                    host.adsPrefs.setAdsDefaults(adsData.getShowAds(), adsData.getAdsCount(),
                            adsData.getShowLoading(), adsData.getAllowAccess(), adsData.getAppAdDialogCount(),
                            adsData.getgBanner1(), adsData.getgBanner2(), adsData.getgBanner3(),
                            adsData.getgInter1(), adsData.getgInter2(), adsData.getgInter3(),
                            adsData.getgAppopen1(), adsData.getgAppopen2(), adsData.getgAppopen3(),
                            adsData.getgNative1(), adsData.getgNative2(), adsData.getgNative3(),
                            adsData.getgRewarded1(), adsData.getgRewarded2(), adsData.getgRewarded3(),
                            adsData.getgRewardinter1(), adsData.getgRewardinter2(), adsData.getgRewardinter3(),
                            adsData.getShowGbanner1(), adsData.getShowGbanner2(), adsData.getShowGbanner3(),
                            adsData.getShowGInter1(), adsData.getShowGInter2(), adsData.getShowGInter3(),
                            adsData.getShowGappopen1(), adsData.getShowGappopen2(), adsData.getShowGappopen3(),
                            adsData.getShowGnative1(), adsData.getShowGnative2(), adsData.getShowGnative3(),
                            adsData.getShowGrewarded1(), adsData.getShowGrewarded2(), adsData.getShowGrewarded3(),
                            adsData.getShowGrewardinter1(), adsData.getShowGrewardinter2(), adsData.getShowGrewardinter3(),
                            adsData.getExtraPara1(), adsData.getExtraPara2(), adsData.getExtraPara3(), adsData.getExtraPara4(),
                            adsData.getIsUpdate(), adsData.getIsAds(), adsData.getIsNotification(),
                            adsData.getAdDialogTitle(), adsData.getAdAppName(), adsData.getAdAppShortDesc(),
                            adsData.getAdMessage(), adsData.getAdAppUrl(), adsData.getAdIconUrl(),
                            adsData.getAdBannerUrl(), adsData.getAdButtontext(), adsData.getAdShowCancel(),
                            adsData.getNotDialogTitle(), adsData.getNotMessage(), adsData.getNotShowCancel(),
                            adsData.getUpdateDialogTitle(), adsData.getUpdateTitle(), adsData.getUpdateAppUrl(),
                            adsData.getUpdateMessage(), adsData.getUpdateVersionName(), adsData.getUpdateShowCancel());

                    // These static fields are set only after the preferences are written, so when
                    // this callback makes adsLoaded true, adsPrefs already holds the new values.
                    // adCount is read back from the store rather than from adsData.
                    AdsHostActivity.adsLoaded = true;
                    AdsHostActivity.adCount = host.adsPrefs.adCount();

                    // Six interstitial preloads run only when PRELOAD_INTERSTITIAL is set.
                    if (ConstantAds.PRELOAD_INTERSTITIAL) {
                        host.preloadInterstitialA();
                        host.preloadInterstitialB();
                        host.preloadInterstitialC();
                        host.preloadInterstitialD();
                        host.preloadInterstitialE();
                        host.preloadInterstitialF();
                    }
                    // The fallback interstitial is preloaded only when the third
                    // rewarded-interstitial slot is switched off in the stored preferences. This
                    // check runs whether or not PRELOAD_INTERSTITIAL is set.
                    if (!host.adsPrefs.showRewardInter3()) {
                        host.preloadFallbackInterstitial();
                    }
                    // The rewarded and app-open preloads each have their own independent switch.
                    if (ConstantAds.PRELOAD_REWARD) {
                        host.preloadRewarded();
                    }
                    if (ConstantAds.PRELOAD_APPOPEN) {
                        host.preloadAppOpen();
                    }
                }
            }
        } catch (Exception e) {
            // Any exception, such as from a null body or an empty list, is only printed. The
            // callback does not retry and does not report it.
            e.printStackTrace();
        }
    }

    /**
     * Network and parse failures leave adsLoaded, adCount and adsPrefs unchanged.
     */
    @Override
    public void onFailure(Call<AdsDetails> call, Throwable t) {
        // ignore
    }
}
