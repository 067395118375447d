/*
 * Handles an Audience Network native banner ad for the second native slot. When the matching ad
 * loads, it hides the slot's loader and renders the ad into the slot-two layout through the host's
 * static banner renderer. On error it shows the host's in-house fallback in the slot-two card, but
 * only when in-house ads are loaded and the list is non-empty; otherwise it hides the card.
 */
package app.ads;

import android.content.res.Resources;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.qualaria.hdstreamming.R;

public class FacebookNativeBannerSlot2Listener implements NativeAdListener {
    public final AdsHostActivity host;
    public final NativeBannerAd nativeBannerAd;

    public FacebookNativeBannerSlot2Listener(AdsHostActivity host, NativeBannerAd nativeBannerAd) {
        this.host = host;
        this.nativeBannerAd = nativeBannerAd;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // This value is passed as isBannerAd to applyNativeSlot2Fallback; the full native listener
        // passes false here.
        boolean isBannerAd = true;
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
        // Callbacks for any other ad object are ignored, since this listener belongs to a single
        // NativeBannerAd.
        if (nativeBannerAd == null || nativeBannerAd != ad) return;
        host.hideNativeSlot2Loader();
        RelativeLayout rl = host.findViewById(R.id._lay_native2);
        AdsHostActivity.renderNativeBannerAd(host, nativeBannerAd, rl);
    }

    @Override
    public void onAdClicked(Ad ad) {}

    @Override
    public void onLoggingImpression(Ad ad) {}

    @Override
    public void onMediaDownloaded(Ad ad) {}
}
