/*
 * Shows a layout with a native ad in rel_Native and two buttons. Their clicks are handled by
 * OkClickListener and HomeClickListener, each built with this activity.
 */
package com.qualaria.hdstreamming.perviousActivities;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.qualaria.hdstreamming.R;
import com.newAds2021.adsmodels.AdsPrefernce;

import app.splash.HomeActivity;
import listeners.HomeClickListener;
import listeners.OkClickListener;

public class ActivityThankYouPurple extends HomeActivity {

    public LinearLayout okButton, homeButton;
    public AdsPrefernce adsPreference;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.green_activity_thank_you);

        adsPreference = new AdsPrefernce(ActivityThankYouPurple.this);
        showNativeAd(findViewById(R.id.rel_Native));
        okButton = findViewById(R.id.tv_ok);
        homeButton = findViewById(R.id.tv_home);

        okButton.setOnClickListener(new OkClickListener(this));
        homeButton.setOnClickListener(new HomeClickListener(this));
    }
    /**
     * The empty body, with no super call, makes the system back press do nothing on this screen.
     */
    @Override
    public void onBackPressed() {

    }
}
