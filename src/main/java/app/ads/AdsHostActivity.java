package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.newAds2021.adsmodels.AdsData;
import com.newAds2021.adsmodels.AdsPrefernce;
import com.newAds2021.adsmodels.ConstantAds;
import com.newAds2021.adsmodels.IHAds;
import com.newAds2021.adsmodels.IHAdsDetails;
import com.newAds2021.nativeadtemplate.TemplateView;
import com.qualaria.hdstreamming.R;

import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.Callable;

import ads.NativeActivity;
import callbacks.TaskCallback;
import callbacks.VisibilityCallback;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The ads base of every screen. It fetches the ads configuration (first set: AdsConfigCallback,
 * second set with "_fb" keys: AdsDetailsCallback, in-house apps), keeps the preloaded full-screen
 * ads in static slots, shows an ad before a navigation continues (runAfterAd, runAfterBackAd) and
 * fills banner and native areas, each along its fallback chain.
 */
public class AdsHostActivity extends AppCompatActivity {

    // Interstitial slots 1-3 (second configuration; slot 1 also from the splash) and the app-open ad.
    public static InterstitialAd interstitialAd;
    public static InterstitialAd interstitialAd2;
    public static InterstitialAd interstitialAd3;
    public static AppOpenAd appOpenAd;
    // Full-screen ads of the first configuration: the navigation interstitial, the rewarded one,
    // the three fallback ads and the last-resort ad.
    public static InterstitialAd interstitial;
    public static InterstitialAd rewardedInterstitial;
    public static InterstitialAd lastFullScreenAd;
    public static InterstitialAd preloadedAd1;
    public static InterstitialAd preloadedAd2;
    public static InterstitialAd preloadedAd3;
    // Native ads preloaded for the next screen, one per native unit.
    public static NativeAd nativeSlot1Holder;
    public static NativeAd nativeSlot2Holder;
    public static NativeAd nativeSlot3Holder;

    // Navigations (and splash runs) counted so far; an ad is due every adCount-th one.
    public static int adShowCount;
    public static int adCount;
    // Set once the first / second configuration has been stored in this process.
    public static boolean adsLoaded;
    public static boolean defaultsLoaded;
    // Set once initAds has initialised the ads SDK.
    public static boolean adsFlag;
    private static boolean inHouseLoaded;

    public AdsPrefernce adsPrefs;
    public ArrayList<AdsData> adsDataList = new ArrayList<>();
    public AdRequest adRequest = new AdRequest.Builder().build();
    // The update dialog of checkVersion.
    public Dialog dialog;

    private View bannerLoader;
    private AdView bannerView;
    private View nativeLoader;
    private View nativeLoader2;
    private View nativeLoader3;
    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adsPrefs = new AdsPrefernce(this);
        // Until a configuration arrives in this process, the stored one gives the ad count.
        if (adCount == 0) adCount = adsPrefs.adCount();
        // The dashboard gate follows the stored allowAccess value.
        NativeActivity.isAccessGranted(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The subclass has set the ConstantAds endpoints in onCreate. Each configuration is fetched
        // until one response of its kind has been stored in this process.
        if (!adsLoaded) {
            AdsConfigService service = configService(ConstantAds.getAdsUrlID());
            if (service != null) service.adsDetails().enqueue(new AdsConfigCallback(this));
        }
        if (!defaultsLoaded) {
            AdsConfigService service = configService(ConstantAds.getFBAdsID());
            if (service != null) service.adsDetailsFB().enqueue(new AdsDetailsCallback(this));
        }
        if (!inHouseLoaded) {
            AdsConfigService service = configService(ConstantAds.getIHAdsID());
            if (service != null) service.inHouseAds().enqueue(new Callback<IHAdsDetails>() {
                @Override
                public void onResponse(Call<IHAdsDetails> call, Response<IHAdsDetails> response) {
                    IHAdsDetails details = response.body();
                    if (details != null && details.getAdsData() != null) {
                        adsPrefs.setInHouseAds(details.getAdsData());
                        inHouseLoaded = true;
                    }
                }

                @Override
                public void onFailure(Call<IHAdsDetails> call, Throwable t) {
                }
            });
        }
    }

    private static AdsConfigService configService(String baseUrl) {
        if (baseUrl == null || baseUrl.isEmpty()) return null;
        return new Retrofit.Builder().baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create()).build()
                .create(AdsConfigService.class);
    }

    /**
     * Ads are shown only when the stored configuration turns them on.
     */
    public static boolean canShowAds(Context context) {
        return new AdsPrefernce(context).showAds();
    }

    public void initAds() {
        MobileAds.initialize(this, new NoOpAdCallback(this));
        adsFlag = true;
    }

    // ---- Preloads of the first configuration (AdsConfigCallback) ----

    public void preloadInterstitialA() {
        if (adsPrefs.showInter1()) InterstitialAd.load(this, adsPrefs.gInter1(), adRequest, new StoreLoad(0));
    }

    public void preloadInterstitialB() {
        if (adsPrefs.showRewardInter1()) InterstitialAd.load(this, adsPrefs.gRewardInter1(), adRequest, new StoreLoad(1));
    }

    public void preloadInterstitialC() {
        if (adsPrefs.showInter2()) InterstitialAd.load(this, adsPrefs.gInter2(), adRequest, new PreloadCallbackOne(this));
    }

    public void preloadInterstitialD() {
        if (adsPrefs.showInter3()) InterstitialAd.load(this, adsPrefs.gInter3(), adRequest, new PreloadCallbackTwo(this));
    }

    public void preloadInterstitialE() {
        if (adsPrefs.showRewardInter2()) InterstitialAd.load(this, adsPrefs.gRewardInter2(), adRequest, new PreloadCallbackThree(this));
    }

    /** The last-resort ad from the third rewarded interstitial unit. */
    public void preloadInterstitialF() {
        if (adsPrefs.showRewardInter3()) InterstitialAd.load(this, adsPrefs.gRewardInter3(), adRequest, new StoreLoad(2));
    }

    /** The last-resort ad from the first interstitial unit, when the third rewarded one is off. */
    public void preloadFallbackInterstitial() {
        if (adsPrefs.showInter1()) InterstitialAd.load(this, adsPrefs.gInter1(), adRequest, new StoreLoad(2));
    }

    public void preloadRewarded() {
        if (adsPrefs.showRewarded1()) InterstitialAd.load(this, adsPrefs.gRewarded1(), adRequest, new StoreLoad(1));
    }

    /** The first unit is kept in appOpenAd; the second is only requested, its ad is not kept. */
    public void preloadAppOpen() {
        if (adsPrefs.showAppopen1()) AppOpenAd.load(this, adsPrefs.gAppopen1(), adRequest,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, new AppOpenLoadListener(this));
        if (adsPrefs.showAppopen2()) AppOpenAd.load(this, adsPrefs.gAppopen2(), adRequest,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, new AppOpenLoadSilentListener(this));
    }

    // ---- Preloads of the second configuration (AdsDetailsCallback) ----

    public void preloadInterstitial1() {
        if (adsPrefs.showInter1_fb()) InterstitialAd.load(this, adsPrefs.gInter1_fb(), adRequest, new SlotLoad(1));
    }

    public void preloadInterstitial2() {
        if (adsPrefs.showInter2_fb()) InterstitialAd.load(this, adsPrefs.gInter2_fb(), adRequest, new SlotLoad(2));
    }

    public void preloadInterstitial3() {
        if (adsPrefs.showInter3_fb()) InterstitialAd.load(this, adsPrefs.gInter3_fb(), adRequest, new SlotLoad(3));
    }

    public void loadInterstitial1() {
        if (adsPrefs.showInter1_fb()) InterstitialAd.load(this, adsPrefs.gInter1_fb(), adRequest, new PreloadCallbackOne(this));
    }

    public void loadInterstitial2() {
        if (adsPrefs.showInter2_fb()) InterstitialAd.load(this, adsPrefs.gInter2_fb(), adRequest, new PreloadCallbackTwo(this));
    }

    public void loadInterstitial3() {
        if (adsPrefs.showInter3_fb()) InterstitialAd.load(this, adsPrefs.gInter3_fb(), adRequest, new PreloadCallbackThree(this));
    }

    public void loadRewardedInterstitial() {
        if (adsPrefs.showRewardInter1_fb()) InterstitialAd.load(this, adsPrefs.gRewardInter1_fb(), adRequest, new StoreLoad(1));
    }

    public void loadRewardedAd() {
        if (adsPrefs.showRewarded1_fb()) InterstitialAd.load(this, adsPrefs.gRewarded1_fb(), adRequest, new StoreLoad(1));
    }

    /** The second configuration's app-open unit is only requested; its ad is not kept. */
    public void loadAppOpenAd() {
        if (adsPrefs.showAppopen1_fb()) AppOpenAd.load(this, adsPrefs.gAppopen1_fb(), adRequest,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, new AppOpenLoadQuietListener(this));
    }

    /** The splash's interstitial (first configuration) into slot 1. */
    public void loadInterstitialAd() {
        InterstitialAd.load(this, adsPrefs.gInter1(), adRequest, new SlotLoad(1));
    }

    // ---- Ad, then continue ----

    private boolean isAdDue() {
        if (!canShowAds(this)) return false;
        adShowCount++;
        return adShowCount % Math.max(adCount, 1) == 0;
    }

    private static void callNow(Callable callable) {
        try {
            callable.call();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Navigation: when an ad is due, shows the interstitial (after a short "Loading Ad" dialog when
     * the configuration asks for it), else the rewarded interstitial, else a fallback ad; the
     * callable runs once the ad is dismissed, or at once when no ad is due.
     */
    public void runAfterAd(Activity activity, Callable callable) {
        if (!isAdDue()) {
            callNow(callable);
        } else if (interstitial != null) {
            if (adsPrefs.showLoading()) {
                showLoadingThen(new InterstitialShowTask(this, activity, callable));
            } else {
                interstitial.show(activity);
                interstitial.setFullScreenContentCallback(new ShowCallbackWithActivity(this, callable, activity));
            }
        } else if (rewardedInterstitial != null) {
            RewardShowTask task = new RewardShowTask(this, activity, callable);
            if (adsPrefs.showLoading()) showLoadingThen(task);
            else task.call();
        } else {
            showInterstitialFallback(activity, callable);
        }
    }

    /**
     * As runAfterAd, with the continuation given as a task: run() after the ad, or onEnd() when the
     * activity is already finishing.
     */
    public void runAfterAd(Activity activity, final TaskCallback task) {
        if (activity.isFinishing()) {
            task.onEnd();
            return;
        }
        runAfterAd(activity, (Callable<Object>) () -> {
            task.run();
            return null;
        });
    }

    /**
     * Back navigation: when an ad is due, shows the first preloaded interstitial slot (1, 2, 3);
     * the callable runs once it is dismissed, or at once when no ad is due or none is loaded.
     */
    public void runAfterBackAd(Activity activity, Callable callable) {
        if (!isAdDue()) {
            callNow(callable);
        } else if (interstitialAd != null) {
            interstitialAd.show(activity);
            interstitialAd.setFullScreenContentCallback(new InterstitialShowCallback2(this, callable, activity));
        } else if (interstitialAd2 != null) {
            interstitialAd2.show(activity);
            interstitialAd2.setFullScreenContentCallback(new InterstitialFlowCallback(this, callable, activity));
        } else if (interstitialAd3 != null) {
            interstitialAd3.show(activity);
            interstitialAd3.setFullScreenContentCallback(new InterstitialDismissCallback(this, callable, activity));
        } else {
            callNow(callable);
        }
    }

    private void showLoadingThen(final Callable task) {
        loadingDialog = new ProgressDialog(this, R.style.progressDialog_theme);
        loadingDialog.setCancelable(false);
        loadingDialog.setMessage("Loading Ad...");
        loadingDialog.show();
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (loadingDialog.isShowing()) loadingDialog.dismiss();
            callNow(task);
        }, 1000);
    }

    /**
     * Loads an ad and shows it as soon as it arrives (app-open when on, else the interstitial of
     * slot 1, shown at once when already loaded); the callable runs after it, or after the
     * fallbacks when the load or show fails.
     */
    public void loadAndShowAd(Activity activity, Callable callable) {
        if (adsPrefs.showAppopen1()) {
            AppOpenAd.load(this, adsPrefs.gAppopen1(), adRequest, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                    new AppOpenLoadWithShowListener(this, callable, activity));
        } else if (interstitialAd != null) {
            interstitialAd.show(activity);
            interstitialAd.setFullScreenContentCallback(new InterstitialCloseCallback(this, callable, activity));
        } else {
            String id = adsPrefs.showInter1() ? adsPrefs.gInter1() : adsPrefs.gInter1_fb();
            InterstitialAd.load(this, id, adRequest, new InterstitialLoadListener(this, activity, callable));
        }
    }

    /** After a load-and-show failed: slot 1 if loaded, else the slots after it. */
    public void retryLoad(Activity activity, Callable callable) {
        if (interstitialAd != null) {
            interstitialAd.show(activity);
            interstitialAd.setFullScreenContentCallback(new InterstitialShowCallback2(this, callable, activity));
        } else {
            retryShow1(activity, callable);
        }
    }

    /** Slot 1 failed: slot 2 if loaded, else on. */
    public void retryShow1(Activity activity, Callable callable) {
        if (interstitialAd2 != null) {
            interstitialAd2.show(activity);
            interstitialAd2.setFullScreenContentCallback(new InterstitialRetryCallback(this, callable, activity));
        } else {
            retryShow2(activity, callable);
        }
    }

    /** Slot 2 failed: slot 3 if loaded, else on. */
    public void retryShow2(Activity activity, Callable callable) {
        if (interstitialAd3 != null) {
            interstitialAd3.show(activity);
            interstitialAd3.setFullScreenContentCallback(new InterstitialReloadCallback(this, callable, activity));
        } else {
            retryShow3(activity, callable);
        }
    }

    /** Slot 3 failed: no slot is left, the flow continues. */
    public void retryShow3(Activity activity, Callable callable) {
        callNow(callable);
    }

    /**
     * After an app-open ad failed to show: another app-open ad is loaded for later, the slot-3
     * interstitial is shown in its place when loaded, then the task runs (onEnd instead when the
     * activity is finishing).
     */
    public void runAfterAppOpenLoad(Activity activity, final TaskCallback task) {
        if (activity.isFinishing()) {
            task.onEnd();
            return;
        }
        AppOpenAd.load(this, adsPrefs.gAppopen1(), adRequest, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                new AppOpenLoadListener(this));
        Callable next = () -> {
            task.run();
            return null;
        };
        if (interstitialAd3 != null) new AppOpenShowTask(this, activity, next).call();
        else callNow(next);
    }

    /**
     * The interstitial failed: the first preloaded fallback ad is shown in its place (its slot is
     * refilled); with none, the last-resort ad.
     */
    public void showInterstitialFallback(Activity activity, Callable callable) {
        if (preloadedAd1 != null) {
            interstitial = preloadedAd1;
            preloadedAd1 = null;
            preloadInterstitialC();
        } else if (preloadedAd2 != null) {
            interstitial = preloadedAd2;
            preloadedAd2 = null;
            preloadInterstitialD();
        } else {
            showFallbackAd(activity, new CallableTask(this, callable));
            return;
        }
        interstitial.show(activity);
        interstitial.setFullScreenContentCallback(new ShowCallbackPlain(this, callable));
    }

    /**
     * The rewarded interstitial failed: the preloaded rewarded fallback is shown in its place (its
     * slot is refilled); with none, the interstitial fallbacks.
     */
    public void showRewardFallback(Activity activity, Callable callable) {
        if (preloadedAd3 != null) {
            rewardedInterstitial = preloadedAd3;
            preloadedAd3 = null;
            preloadInterstitialE();
            new RewardShowTask(this, activity, callable).call();
        } else {
            showInterstitialFallback(activity, callable);
        }
    }

    /**
     * The last-resort ad: shown when loaded (and its slot refilled), the task runs after it; with
     * none the task runs at once (onEnd instead when the activity is finishing).
     */
    public void showFallbackAd(Activity activity, final TaskCallback task) {
        if (activity.isFinishing()) {
            task.onEnd();
            return;
        }
        Callable next = () -> {
            task.run();
            return null;
        };
        InterstitialAd ad = lastFullScreenAd;
        if (ad == null) {
            callNow(next);
            return;
        }
        ad.show(activity);
        ad.setFullScreenContentCallback(new RetryShowCallback(this, next));
        if (adsPrefs.showRewardInter3()) preloadInterstitialF();
        else preloadFallbackInterstitial();
    }

    // ---- Banner: the first configuration's units 1-3, then the second's 1-3, then collapsed ----

    public void showBannerAd(View view) {
        if (!canShowAds(this)) {
            view.setVisibility(View.GONE);
            return;
        }
        ViewGroup container = (ViewGroup) view;
        container.removeAllViews();
        bannerView = null;
        bannerLoader = new ProgressBar(this);
        container.addView(bannerLoader);
        if (!adsPrefs.showBanner1()) {
            fallbackBanner1(view);
            return;
        }
        AdView adView = newBanner(view, adsPrefs.gBanner1());
        adView.setAdListener(new BannerLoadListener(this, adView, view));
        adView.loadAd(adRequest);
    }

    private AdView newBanner(View view, String adUnitId) {
        ViewGroup container = (ViewGroup) view;
        if (bannerView != null) container.removeView(bannerView);
        bannerView = new AdView(this);
        bannerView.setAdSize(AdSize.BANNER);
        bannerView.setAdUnitId(adUnitId);
        container.addView(bannerView);
        return bannerView;
    }

    public void fallbackBanner1(View view) {
        if (!adsPrefs.showBanner2()) {
            fallbackBanner2(view);
            return;
        }
        AdView adView = newBanner(view, adsPrefs.gBanner2());
        adView.setAdListener(new BannerRetryListener(this, adView, view));
        adView.loadAd(adRequest);
    }

    public void fallbackBanner2(View view) {
        if (!adsPrefs.showBanner3()) {
            fallbackBanner3(view);
            return;
        }
        AdView adView = newBanner(view, adsPrefs.gBanner3());
        adView.setAdListener(new BannerFallbackListener(this, adView, view));
        adView.loadAd(adRequest);
    }

    public void fallbackBanner3(View view) {
        if (!adsPrefs.showBanner1_fb()) {
            fallbackBanner4(view);
            return;
        }
        AdView adView = newBanner(view, adsPrefs.gBanner1_fb());
        adView.setAdListener(new BannerCollapseListener(this, adView, view));
        adView.loadAd(adRequest);
    }

    public void fallbackBanner4(View view) {
        if (!adsPrefs.showBanner2_fb()) {
            onBannerFailed1(view);
            return;
        }
        AdView adView = newBanner(view, adsPrefs.gBanner2_fb());
        adView.setAdListener(new AdViewListener(this, adView, view));
        adView.loadAd(adRequest);
    }

    public void onBannerFailed1(View placeholder) {
        if (!adsPrefs.showBanner3_fb()) {
            onBannerFailed2(placeholder);
            return;
        }
        AdView adView = newBanner(placeholder, adsPrefs.gBanner3_fb());
        adView.setAdListener(new AdViewListener2(this, adView, placeholder));
        adView.loadAd(adRequest);
    }

    /** No banner unit filled: the banner area collapses. */
    public void onBannerFailed2(View placeholder) {
        ((ViewGroup) placeholder).removeAllViews();
        bannerView = null;
        placeholder.setVisibility(View.GONE);
    }

    public void hideLoader() {
        if (bannerLoader != null) bannerLoader.setVisibility(View.GONE);
    }

    /** The banner's progress indicator, as hideLoader. */
    public void hideProgress() {
        hideLoader();
    }

    // ---- Native: Google units 1-3 in the template, then the second configuration's Facebook
    // unit 2 in slot 2, then an in-house app; the extra area: Facebook slot 3, then in-house ----

    public void showNativeAd(View view) {
        if (!canShowAds(this)) {
            view.setVisibility(View.GONE);
            return;
        }
        ViewGroup container = (ViewGroup) view;
        container.removeAllViews();
        // A screen's main native area (rel_Native) takes the medium template; in-content areas
        // (the news and score screens') take the small one.
        int layout = view.getId() == R.id.rel_Native ? R.layout.ads_native_medium : R.layout.ads_native_small;
        LayoutInflater.from(this).inflate(layout, container, true);
        nativeLoader = container.findViewById(R.id.ads_native_loader);
        nativeLoader2 = container.findViewById(R.id.ads_native_loader2);
        TemplateView template = container.findViewById(R.id.my_template);
        boolean small = template.getTemplateTypeName().equals("small_template");
        if (nativeSlot1Holder != null) {
            bindNative(view, nativeSlot1Holder);
            nativeSlot1Holder = null;
        } else if (adsPrefs.showNative1()) {
            NativeAd.load(this, adsPrefs.gNative1(), adRequest,
                    small ? new NativeAdBindCallback(this, view) : new NativeTemplateBindCallback(this, view),
                    new NativeBannerListener(this, view));
        } else if (small) {
            fallbackNativeSmall(view);
        } else {
            fallbackNativeLarge(view);
        }
        preloadNativeSlots();
    }

    /** Native units whose preloaded ad was used (or never loaded) are loaded for the next screen. */
    private void preloadNativeSlots() {
        if (nativeSlot1Holder == null && adsPrefs.showNative1()) NativeAd.load(this, adsPrefs.gNative1(),
                adRequest, new NativeSlot1Callback(this), new NativeSlot1Clearer(this));
        if (nativeSlot2Holder == null && adsPrefs.showNative2()) NativeAd.load(this, adsPrefs.gNative2(),
                adRequest, new NativeSlot2Callback(this), new NativeSlot2Clearer(this));
        if (nativeSlot3Holder == null && adsPrefs.showNative3()) NativeAd.load(this, adsPrefs.gNative3(),
                adRequest, new NativeSlot3Callback(this), new NativeSlot3Clearer(this));
    }

    private void bindNative(View view, NativeAd holder) {
        hideNativeLoader();
        view.setVisibility(View.VISIBLE);
        TemplateView template = findViewById(R.id.my_template);
        template.setVisibility(View.VISIBLE);
        template.setNativeAd(holder);
    }

    public void fallbackNativeSmall(View view) {
        loadTemplateSlot1(view, true);
    }

    public void fallbackNativeLarge(View view) {
        loadTemplateSlot1(view, false);
    }

    private void loadTemplateSlot1(View view, boolean small) {
        if (nativeSlot2Holder != null) {
            bindNative(view, nativeSlot2Holder);
            nativeSlot2Holder = null;
        } else if (adsPrefs.showNative2()) {
            NativeAd.load(this, adsPrefs.gNative2(), adRequest, new TemplateNativeCallback(this, view),
                    new TemplateSlot1Listener(this, view));
        } else if (small) {
            showSmallTemplateSlot1(view);
        } else {
            showNativeTemplateSlot1(view);
        }
    }

    public void showSmallTemplateSlot1(View view) {
        loadTemplateSlot2(view, true);
    }

    public void showNativeTemplateSlot1(View view) {
        loadTemplateSlot2(view, false);
    }

    private void loadTemplateSlot2(View view, boolean small) {
        if (nativeSlot3Holder != null) {
            bindNative(view, nativeSlot3Holder);
            nativeSlot3Holder = null;
        } else if (adsPrefs.showNative3()) {
            NativeAd.load(this, adsPrefs.gNative3(), adRequest, new TemplateNativeCallback(this, view),
                    new TemplateSlot2Listener(this, view));
        } else if (small) {
            showSmallTemplateSlot2(view);
        } else {
            showNativeTemplateSlot2(view);
        }
    }

    /** Slot 2, small variant: a Facebook native banner (an off unit counts as no fill). */
    public void showSmallTemplateSlot2(View view) {
        startNativeSlot2();
        NativeBannerAd ad = new NativeBannerAd(this, adsPrefs.gNative2_fb());
        FacebookNativeBannerSlot2Listener listener = new FacebookNativeBannerSlot2Listener(this, ad);
        ad.setAdListener(listener);
        if (adsPrefs.showNative2_fb()) ad.loadAd();
        else listener.onError(ad, com.facebook.ads.AdError.NO_FILL);
    }

    /** Slot 2, full variant: a Facebook native ad (an off unit counts as no fill). */
    public void showNativeTemplateSlot2(View view) {
        startNativeSlot2();
        com.facebook.ads.NativeAd ad = new com.facebook.ads.NativeAd(this, adsPrefs.gNative2_fb());
        FacebookNativeSlot2Listener listener = new FacebookNativeSlot2Listener(this, ad);
        ad.setAdListener(listener);
        if (adsPrefs.showNative2_fb()) ad.loadAd();
        else listener.onError(ad, com.facebook.ads.AdError.NO_FILL);
    }

    private void startNativeSlot2() {
        hideNativeLoader();
        findViewById(R.id.native_ad_container2).setVisibility(View.VISIBLE);
    }

    /**
     * The extra native area: the second configuration's Facebook unit 3 as a native ad, or, when
     * that unit is off, its unit 1 as a native banner; an in-house app when neither fills.
     */
    public void showNativeAd2Extra(View view) {
        if (!canShowAds(this)) {
            view.setVisibility(View.GONE);
            return;
        }
        ViewGroup container = (ViewGroup) view;
        container.removeAllViews();
        LayoutInflater.from(this).inflate(R.layout.ads_native_extra, container, true);
        nativeLoader3 = container.findViewById(R.id.ads_native_loader3);
        if (adsPrefs.showNative3_fb()) {
            com.facebook.ads.NativeAd ad = new com.facebook.ads.NativeAd(this, adsPrefs.gNative3_fb());
            ad.setAdListener(new FacebookNativeSlot3Listener(this, view, ad));
            ad.loadAd();
        } else {
            NativeBannerAd ad = new NativeBannerAd(this, adsPrefs.gNative1_fb());
            FacebookNativeBannerSlot3Listener listener = new FacebookNativeBannerSlot3Listener(this, view, ad);
            ad.setAdListener(listener);
            if (adsPrefs.showNative1_fb()) ad.loadAd();
            else listener.onError(ad, com.facebook.ads.AdError.NO_FILL);
        }
    }

    public void hideNativeLoader() {
        if (nativeLoader != null) nativeLoader.setVisibility(View.GONE);
    }

    public void hideTemplateSlot1Loader() {
        hideNativeLoader();
    }

    public void hideNativeSlot2Loader() {
        if (nativeLoader2 != null) nativeLoader2.setVisibility(View.GONE);
    }

    public void hideNativeSlot3Loader() {
        if (nativeLoader3 != null) nativeLoader3.setVisibility(View.GONE);
    }

    /** Slot 2's in-house fallback: an in-house app rendered into the card (caller checked there is one). */
    public void applyNativeSlot2Fallback(boolean isBannerAd, CardView cardView) {
        hideNativeSlot2Loader();
        renderInHouseAd(this, isBannerAd, cardView.findViewById(R.id._lay_native2));
    }

    /** Slot 3's in-house fallback: shows an in-house app when there is one, else hides the card. */
    public void loadNativeSlot3Fallback(boolean isBannerAd, CardView cardView, VisibilityCallback callback) {
        hideNativeSlot3Loader();
        if (adsPrefs.isInHouseAdLoaded() && adsPrefs.getInHouseAds().size() > 0) {
            cardView.setVisibility(View.VISIBLE);
            renderInHouseAd(this, isBannerAd, cardView.findViewById(R.id._lay_native3));
            callback.onVisible();
        } else {
            cardView.setVisibility(View.GONE);
            callback.onGone();
        }
    }

    private static View renderContent(AdsHostActivity host, ViewGroup layout, boolean isBannerAd) {
        layout.removeAllViews();
        View content = LayoutInflater.from(host).inflate(R.layout.ads_native_content, layout, false);
        // The banner forms are one line: no body text.
        content.findViewById(R.id.ads_content_body).setVisibility(isBannerAd ? View.GONE : View.VISIBLE);
        layout.addView(content);
        layout.setVisibility(View.VISIBLE);
        return content;
    }

    private static void renderInHouseAd(final AdsHostActivity host, boolean isBannerAd, ViewGroup layout) {
        ArrayList<IHAds> apps = host.adsPrefs.getInHouseAds();
        final IHAds app = apps.get(new Random().nextInt(apps.size()));
        View content = renderContent(host, layout, isBannerAd);
        ((TextView) content.findViewById(R.id.ads_content_title)).setText(app.getAppName());
        ((TextView) content.findViewById(R.id.ads_content_body)).setText(app.getAppShortDesc());
        Glide.with(host).load(app.getAppIconUrl()).into((ImageView) content.findViewById(R.id.ads_content_icon));
        TextView action = content.findViewById(R.id.ads_content_action);
        action.setText("Install");
        action.setOnClickListener(v -> host.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(app.getAppUrl()))));
    }

    public static void renderNativeAd(AdsHostActivity host, com.facebook.ads.NativeAd nativeAd, RelativeLayout layout) {
        View content = renderContent(host, layout, false);
        content.findViewById(R.id.ads_content_icon).setVisibility(View.GONE);
        ((TextView) content.findViewById(R.id.ads_content_title)).setText(nativeAd.getAdvertiserName());
        ((TextView) content.findViewById(R.id.ads_content_body)).setText(nativeAd.getAdBodyText());
        ((TextView) content.findViewById(R.id.ads_content_action)).setText(nativeAd.getAdCallToAction());
    }

    public static void renderNativeBannerAd(AdsHostActivity host, NativeBannerAd nativeBannerAd, RelativeLayout layout) {
        View content = renderContent(host, layout, true);
        content.findViewById(R.id.ads_content_icon).setVisibility(View.GONE);
        ((TextView) content.findViewById(R.id.ads_content_title)).setText(nativeBannerAd.getAdvertiserName());
        ((TextView) content.findViewById(R.id.ads_content_action)).setText(nativeBannerAd.getAdCallToAction());
    }

    // ---- Update dialog ----

    /**
     * Shows the update dialog when the stored configuration announces a version newer than
     * current; it can be closed (DismissClickListener) only when the configuration allows it.
     */
    public void checkVersion(String current) {
        if (!adsPrefs.isUpdate() || !isNewer(adsPrefs.updateVersionName(), current)) return;
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.ads_update_dialog);
        ((TextView) dialog.findViewById(R.id.ads_update_dialog_title)).setText(adsPrefs.updateDialogTitle());
        ((TextView) dialog.findViewById(R.id.ads_update_title)).setText(adsPrefs.updateTitle());
        ((TextView) dialog.findViewById(R.id.ads_update_message)).setText(adsPrefs.updateMessage());
        dialog.findViewById(R.id.ads_update_button).setOnClickListener(
                v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(adsPrefs.updateAppUrl()))));
        boolean cancellable = adsPrefs.updateShowCancel();
        View cancel = dialog.findViewById(R.id.ads_update_cancel);
        cancel.setVisibility(cancellable ? View.VISIBLE : View.GONE);
        cancel.setOnClickListener(new DismissClickListener(this));
        dialog.setCancelable(cancellable);
        dialog.show();
    }

    /** Dotted numeric versions compare part by part; other names differ when not equal. */
    private static boolean isNewer(String latest, String current) {
        if (latest == null || latest.isEmpty()) return false;
        String[] l = latest.split("\\.");
        String[] c = current.split("\\.");
        try {
            for (int i = 0; i < Math.max(l.length, c.length); i++) {
                int a = i < l.length ? Integer.parseInt(l[i].trim()) : 0;
                int b = i < c.length ? Integer.parseInt(c[i].trim()) : 0;
                if (a != b) return a > b;
            }
            return false;
        } catch (NumberFormatException e) {
            return !latest.equals(current);
        }
    }

    // ---- Load callbacks that keep an ad in a static slot ----

    /**
     * Keeps a loaded interstitial in slot 1, 2 or 3. A failed load leaves the slot as it is, since
     * another unit may have filled it.
     */
    private static class SlotLoad extends InterstitialAdLoadCallback {
        private final int slot;

        SlotLoad(int slot) {
            this.slot = slot;
        }

        @Override
        public void onAdLoaded(InterstitialAd ad) {
            if (slot == 1) interstitialAd = ad;
            else if (slot == 2) interstitialAd2 = ad;
            else interstitialAd3 = ad;
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
        }
    }

    /**
     * Keeps a loaded ad as the interstitial (0), the rewarded one (1) or the last-resort ad (2); a
     * failed load leaves the slot as it is.
     */
    private static class StoreLoad extends InterstitialAdLoadCallback {
        private final int slot;

        StoreLoad(int slot) {
            this.slot = slot;
        }

        @Override
        public void onAdLoaded(InterstitialAd ad) {
            if (slot == 0) interstitial = ad;
            else if (slot == 1) rewardedInterstitial = ad;
            else lastFullScreenAd = ad;
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
        }
    }
}
