/*
 * Reacts to the load result of one banner AdView. A failed load destroys that view and passes its
 * placeholder to the host's onBannerFailed1. A successful load hides the host's progress indicator
 * and makes the placeholder visible.
 */
package app.ads;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public class AdViewListener extends AdListener {
    public final AdsHostActivity host;
    public final AdView adView;
    public final View placeholder;

    public AdViewListener(AdsHostActivity host, AdView adView, View placeholder) {
        this.host = host;
        this.adView = adView;
        this.placeholder = placeholder;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        adView.destroy();
        host.onBannerFailed1(placeholder);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        host.hideProgress();
        placeholder.setVisibility(View.VISIBLE);
    }
}
