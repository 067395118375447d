/*
 * When a Google native ad loads, this hides the host's slot-one template loader and shows the
 * caller's container. It then finds the my_template view in the host, shows it and binds the ad to
 * it. The view is looked up on every load, so it must exist in the host's current layout.
 */
package app.ads;

import android.view.View;

import com.google.android.gms.ads.nativead.NativeAd;
import com.qualaria.hdstreamming.R;
import com.newAds2021.nativeadtemplate.TemplateView;

public class TemplateNativeCallback implements NativeAd.OnNativeAdLoadedListener {
    public final AdsHostActivity host;
    public final View container;

    public TemplateNativeCallback(AdsHostActivity host, View container) {
        this.host = host;
        this.container = container;
    }

    @Override
    public void onNativeAdLoaded(NativeAd holder) {
        host.hideTemplateSlot1Loader();
        container.setVisibility(View.VISIBLE);
        TemplateView smallView = host.findViewById(R.id.my_template);
        smallView.setVisibility(View.VISIBLE);
        smallView.setNativeAd(holder);
    }
}
