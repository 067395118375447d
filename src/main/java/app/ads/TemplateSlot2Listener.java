/*
 * Handles the outcome of a slot-two template native load, using the same my_template view as slot
 * one. A successful load only shows the caller's container. A failed load hides that view and asks
 * the host for a replacement. It calls showSmallTemplateSlot2 when the view's type name equals
 * "small_template", and showNativeTemplateSlot2 otherwise.
 */
package app.ads;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.qualaria.hdstreamming.R;
import com.newAds2021.nativeadtemplate.TemplateView;

public class TemplateSlot2Listener extends AdListener {
    public final AdsHostActivity host;
    public final View container;

    public TemplateSlot2Listener(AdsHostActivity host, View container) {
        this.host = host;
        this.container = container;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        TemplateView smallView = host.findViewById(R.id.my_template);
        smallView.setVisibility(View.GONE);
        if (smallView.getTemplateTypeName().equals("small_template")) {
            host.showSmallTemplateSlot2(container);
        } else {
            host.showNativeTemplateSlot2(container);
        }
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        container.setVisibility(View.VISIBLE);
    }
}
