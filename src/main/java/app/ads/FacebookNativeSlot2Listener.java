/*
 * Handles an Audience Network full native ad for the second native slot. When the matching ad
 * loads, it hides the slot loader and renders the ad into the slot-two layout with the host's full
 * native renderer. On error it falls back to in-house ads in the slot-two card when they are
 * loaded and the list is non-empty. Otherwise, or if a colour resource is missing, the card is
 * hidden.
 */
package app.ads;

import android.content.res.Resources;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.qualaria.hdstreamming.R;

public class FacebookNativeSlot2Listener implements NativeAdListener {
    public final AdsHostActivity host;
    public final NativeAd nativeAd;

    public FacebookNativeSlot2Listener(AdsHostActivity host, NativeAd nativeAd) {
        this.host = host;
        this.nativeAd = nativeAd;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // This value is passed as isBannerAd to applyNativeSlot2Fallback; the banner listener for
        // the same slot passes true.
        boolean isBannerAd = false;
        CardView cardView = host.findViewById(R.id.native_ad_container2);
        try {
            if (!host.adsPrefs.isInHouseAdLoaded() || host.adsPrefs.getInHouseAds().size() == 0) {
                cardView.setVisibility(View.GONE);
            } else {
                cardView.setVisibility(View.VISIBLE);
                host.applyNativeSlot2Fallback(isBannerAd, cardView);
                cardView.setCardBackgroundColor(host.getResources().getColor(R.color.white));
                cardView.setBackgroundColor(host.getResources().getColor(R.color.white));
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
            cardView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Only a callback for this exact ad object renders; events for any other ad are ignored.
        if (nativeAd != ad) return;
        host.hideNativeSlot2Loader();
        RelativeLayout rl = host.findViewById(R.id._lay_native2);
        AdsHostActivity.renderNativeAd(host, nativeAd, rl);
    }

    @Override
    public void onAdClicked(Ad ad) {}

    @Override
    public void onLoggingImpression(Ad ad) {}

    @Override
    public void onMediaDownloaded(Ad ad) {}
}
