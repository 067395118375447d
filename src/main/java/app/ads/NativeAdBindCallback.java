package app.ads;

import android.view.View;

import com.qualaria.hdstreamming.R;
import com.newAds2021.nativeadtemplate.TemplateView;

import d6.b_2;

/**
 * Shows the small native template once the ad arrives, hiding the loader first.
 */
public class NativeAdBindCallback implements b_2.c_2 {

    public final AdsHostActivity adsActivity;
    public final View view;

    public NativeAdBindCallback(AdsHostActivity activity, View view) {
        this.adsActivity = activity;
        this.view = view;
    }

    @Override
    public void a(b_2 holder) {
        TemplateView templateSmall;
        adsActivity.hideNativeLoader();
        view.setVisibility(View.VISIBLE);
        // This is looked up on the activity, not on view, so R.id.my_template must be in the host
        // activity's layout.
        templateSmall = adsActivity.findViewById(R.id.my_template);
        templateSmall.setVisibility(View.VISIBLE);
        templateSmall.setNativeAd(holder);
    }
}
