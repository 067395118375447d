/*
 * Handles the Retrofit response carrying ad settings. It takes the first record of the returned
 * list and stores its fields as ad defaults in an AdsPrefernce built on the host activity. It then
 * marks the defaults as loaded and starts preloading ads according to the ConstantAds switches.
 * The host's adsDataList and adsPrefs, and the static defaultsLoaded and adCount, are written here
 * for the host's own loaders to read. Any exception in the body, such as a null body or an empty
 * list, is caught and printed; adsDataList then stays an empty list and defaultsLoaded is not set.
 */
package app.ads;

import com.newAds2021.adsmodels.AdsDataFB;
import com.newAds2021.adsmodels.AdsDetailsFB;
import com.newAds2021.adsmodels.AdsPrefernce;
import com.newAds2021.adsmodels.ConstantAds;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdsDetailsCallback implements Callback<AdsDetailsFB> {

    /**
     * Host whose fields receive the parsed settings and whose load methods run once they are
     * stored.
     */
    public final AdsHostActivity adsActivity;

    public AdsDetailsCallback(AdsHostActivity activity) {
        this.adsActivity = activity;
    }

    @Override
    public void onResponse(Call<AdsDetailsFB> call, Response<AdsDetailsFB> response) {
        AdsDetailsFB adsDetailsFB = response.body();
        // Reset before parsing so that a null body or missing data leaves an empty list instead of
        // the previous one.
        adsActivity.adsDataList = new ArrayList<>();
        try {
            if (adsDetailsFB.getAdsData() != null) {
                adsActivity.adsDataList = adsDetailsFB.getAdsData();
                // Only the first record is used. An empty list makes get(0) throw, the catch below
                // absorbs it, and no defaults are written.
                AdsDataFB adsDataFB = adsActivity.adsDataList.get(0);
                adsActivity.adsPrefs = new AdsPrefernce(adsActivity);
                if (adsActivity.adsDataList != null && adsActivity.adsDataList.size() > 0) {
                    // Every value is passed by position, so this order must match the
                    // setAdsDefaultsFB parameter list. Swapping two getters of the same type still
                    // compiles but stores the wrong setting.
                    adsActivity.adsPrefs.setAdsDefaultsFB(adsDataFB.getShowAds(),
                            adsDataFB.getAdsCount(),
                            adsDataFB.getShowLoading(),
                            adsDataFB.getAllowAccess(),
                            adsDataFB.getAppAdDialogCount(),
                            adsDataFB.getgBanner1(),
                            adsDataFB.getgBanner2(),
                            adsDataFB.getgBanner3(),
                            adsDataFB.getgInter1(),
                            adsDataFB.getgInter2(),
                            adsDataFB.getgInter3(),
                            adsDataFB.getgAppopen1(),
                            adsDataFB.getgAppopen2(),
                            adsDataFB.getgAppopen3(),
                            adsDataFB.getgNative1(),
                            adsDataFB.getgNative2(),
                            adsDataFB.getgNative3(),
                            adsDataFB.getgRewarded1(),
                            adsDataFB.getgRewarded2(),
                            adsDataFB.getgRewarded3(),
                            adsDataFB.getgRewardinter1(),
                            adsDataFB.getgRewardinter2(),
                            adsDataFB.getgRewardinter3(),
                            adsDataFB.getShowGbanner1(),
                            adsDataFB.getShowGbanner2(),
                            adsDataFB.getShowGbanner3(),
                            adsDataFB.getShowGInter1(),
                            adsDataFB.getShowGInter2(),
                            adsDataFB.getShowGInter3(),
                            adsDataFB.getShowGappopen1(),
                            adsDataFB.getShowGappopen2(),
                            adsDataFB.getShowGappopen3(),
                            adsDataFB.getShowGnative1(),
                            adsDataFB.getShowGnative2(),
                            adsDataFB.getShowGnative3(),
                            adsDataFB.getShowGrewarded1(),
                            adsDataFB.getShowGrewarded2(),
                            adsDataFB.getShowGrewarded3(),
                            adsDataFB.getShowGrewardinter1(),
                            adsDataFB.getShowGrewardinter2(),
                            adsDataFB.getShowGrewardinter3(),
                            adsDataFB.getExtraPara1(),
                            adsDataFB.getExtraPara2(),
                            adsDataFB.getExtraPara3(),
                            adsDataFB.getExtraPara4()
                    );

                    // Set only after the defaults are saved, so readers of defaultsLoaded find
                    // prefs filled in. adCount is read back from the stored prefs, not taken from
                    // the record.
                    AdsHostActivity.defaultsLoaded = true;
                    AdsHostActivity.adCount = adsActivity.adsPrefs.adCount();

                    if (ConstantAds.PRELOAD_INTERSTITIAL) {
                        adsActivity.preloadInterstitial1();
                        adsActivity.preloadInterstitial2();
                        adsActivity.preloadInterstitial3();
                        adsActivity.loadInterstitial1();
                        adsActivity.loadInterstitial2();
                        adsActivity.loadInterstitial3();
                    }

                    // The rewarded interstitial loads whenever showRewardInter3 reports false,
                    // regardless of the ConstantAds switches.
                    if (!adsActivity.adsPrefs.showRewardInter3()) {
                        adsActivity.loadRewardedInterstitial();
                    }
                    if (ConstantAds.PRELOAD_REWARD) {
                        adsActivity.loadRewardedAd();
                    }
                    if (ConstantAds.PRELOAD_APPOPEN) {
                        adsActivity.loadAppOpenAd();
                    }

                }
            }
        } catch (Exception e) {
            // Errors are only printed; nothing is retried here.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<AdsDetailsFB> call, Throwable e) {

    }
}
