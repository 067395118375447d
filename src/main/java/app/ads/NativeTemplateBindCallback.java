/*
 * Receives a loaded native ad, hides the host's native loader, makes the container visible, and
 * binds the ad into the host's my_template view after showing it.
 */
package app.ads;

import android.view.View;

import com.google.android.gms.ads.nativead.NativeAd;
import com.qualaria.hdstreamming.R;
import com.newAds2021.nativeadtemplate.TemplateView;

public class NativeTemplateBindCallback implements NativeAd.OnNativeAdLoadedListener {

    public final AdsHostActivity adsActivity;
    public final View view;

    public NativeTemplateBindCallback(AdsHostActivity activity, View view) {
        this.adsActivity = activity;
        this.view = view;
    }

    @Override
    public void onNativeAdLoaded(NativeAd holder) {
        TemplateView templateLarge;
        adsActivity.hideNativeLoader();
        view.setVisibility(View.VISIBLE);
        // Found on the host activity rather than inside view, so the host layout must contain
        // my_template.
        templateLarge = adsActivity.findViewById(R.id.my_template);
        templateLarge.setVisibility(View.VISIBLE);
        templateLarge.setNativeAd(holder);
    }
}
