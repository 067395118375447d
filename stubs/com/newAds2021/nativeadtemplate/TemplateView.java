// Stand-in for the com.newAds2021 ads library's native ad TemplateView: a FrameLayout for layouts
// whose template type comes from the app:gnt_template_type attribute ("small_template" or another
// name, "medium_template" when unset), and which holds the native ad it is given.
package com.newAds2021.nativeadtemplate;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import com.qualaria.hdstreamming.R;

public class TemplateView extends FrameLayout {
    private String templateType = "medium_template";
    private NativeAd nativeAd;

    public TemplateView(Context context) {
        super(context);
    }

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TemplateView);
        String type = a.getString(R.styleable.TemplateView_gnt_template_type);
        if (type != null) templateType = type;
        a.recycle();
    }

    public String getTemplateTypeName() {
        return templateType;
    }

    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    public NativeAd getNativeAd() {
        return nativeAd;
    }
}
