/*
 * Handles an Audience Network native banner ad for the third native slot and shows or hides a
 * container passed in by the caller. When the matching ad loads, it hides the slot loader, shows
 * the container and renders the ad into the slot-three layout. On error it calls the host's
 * slot-three fallback with true for the banner flag. A VisibilityCallback then shows or hides the
 * container, as the fallback decides.
 */
package app.ads;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.qualaria.hdstreamming.R;

import callbacks.VisibilityCallback;

public class FacebookNativeBannerSlot3Listener implements NativeAdListener {
    public final AdsHostActivity host;
    public final View container;
    public final NativeBannerAd nativeBannerAd;

    public FacebookNativeBannerSlot3Listener(AdsHostActivity host, View container, NativeBannerAd bannerAd) {
        this.host = host;
        this.container = container;
        this.nativeBannerAd = bannerAd;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Callbacks from other ads are ignored, so the container appears only for this listener's
        // own ad.
        if (nativeBannerAd == null || nativeBannerAd != ad) return;
        host.hideNativeSlot3Loader();
        container.setVisibility(View.VISIBLE);
        RelativeLayout rl = host.findViewById(R.id._lay_native3);
        AdsHostActivity.renderNativeBannerAd(host, nativeBannerAd, rl);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        CardView cardView = host.findViewById(R.id.native_ad_container3);
        host.loadNativeSlot3Fallback(true, cardView, new VisibilityCallback() {
            @Override
            public void onVisible() { container.setVisibility(View.VISIBLE); }
            @Override
            public void onGone() { container.setVisibility(View.GONE); }
        });
    }

    @Override
    public void onAdClicked(Ad ad) {}

    @Override
    public void onLoggingImpression(Ad ad) {}

    @Override
    public void onMediaDownloaded(Ad ad) {}
}
