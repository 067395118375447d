package com.qualaria.hdstreamming.perviousActivities;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Shown instead of the dashboard when the stored ads configuration does not allow access.
 */
public class ActivityWarning extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setPadding(48, 48, 48, 48);
        text.setTextSize(18);
        text.setText("This app is not available right now.");
        setContentView(text);
    }
}
