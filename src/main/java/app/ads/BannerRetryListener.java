/*
 * On a banner load failure, destroys the AdView and moves on to fallbackBanner2 in the same
 * container. On success, hides the host's loader and makes the container visible.
 */
package app.ads;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public class BannerRetryListener extends AdListener {

    public final AdsHostActivity adsActivity;
    public final AdView adView;
    public final View view;

    public BannerRetryListener(AdsHostActivity activity, AdView adView, View view) {
        this.adsActivity = activity;
        this.adView = adView;
        this.view = view;
    }
    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        super.onAdFailedToLoad(adError);
        adView.destroy();
        adsActivity.fallbackBanner2(view);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        adsActivity.hideLoader();
        view.setVisibility(View.VISIBLE);
    }
}
