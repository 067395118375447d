/*
 * Listener for native ad load events. Success only makes the container visible. Failure hides the
 * host's my_template view and picks a fallback by its template type name: "small_template" calls
 * fallbackNativeSmall, and any other name calls fallbackNativeLarge.
 */
package app.ads;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.qualaria.hdstreamming.R;
import com.newAds2021.nativeadtemplate.TemplateView;

public class NativeBannerListener extends AdListener {

    public final AdsHostActivity adsActivity;
    public final View view;

    public NativeBannerListener(AdsHostActivity activity, View view) {
        this.adsActivity = activity;
        this.view = view;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        super.onAdFailedToLoad(adError);
        TemplateView templateSmall;
        // Read from the host activity, so the host layout must hold my_template.
        templateSmall = adsActivity.findViewById(R.id.my_template);
        templateSmall.setVisibility(View.GONE);
        // The fallback is chosen by exact string match; any other type name, including a
        // misspelled one, takes the large path.
        if (templateSmall.getTemplateTypeName().equals("small_template")) adsActivity.fallbackNativeSmall(view);
        else adsActivity.fallbackNativeLarge(view);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        view.setVisibility(View.VISIBLE);
    }
}
