/*
 * Handles an Audience Network full native ad in the third native slot and controls a container
 * passed in by the caller. When the matching ad loads, it hides the slot loader, shows the
 * container and renders the ad into the slot-three layout. On error it runs the host's slot-three
 * fallback with false for the banner flag, and the VisibilityCallback shows or hides the
 * container.
 */
package app.ads;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.qualaria.hdstreamming.R;

import callbacks.VisibilityCallback;

public class FacebookNativeSlot3Listener implements NativeAdListener {
    public final AdsHostActivity host;
    public final View container;
    public final NativeAd nativeAd;

    public FacebookNativeSlot3Listener(AdsHostActivity host, View container, NativeAd nativeAd) {
        this.host = host;
        this.container = container;
        this.nativeAd = nativeAd;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Events for other ad objects are ignored.
        if (nativeAd != ad) return;
        host.hideNativeSlot3Loader();
        container.setVisibility(View.VISIBLE);
        RelativeLayout rl = host.findViewById(R.id._lay_native3);
        AdsHostActivity.renderNativeAd(host, nativeAd, rl);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        CardView cardView = host.findViewById(R.id.native_ad_container3);
        // These two callbacks leave the container's visibility to the fallback.
        host.loadNativeSlot3Fallback(false, cardView, new VisibilityCallback() {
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
