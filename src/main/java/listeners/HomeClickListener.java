/*
 * On a tap, starts CricMainActivity from the thank-you activity with a plain intent.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import com.qualaria.hdstreamming.activity.CricMainActivity;
import com.qualaria.hdstreamming.perviousActivities.ActivityThankYouPurple;

/**
 * The thank-you screen's Home: opens the main screen.
 */
public class HomeClickListener implements View.OnClickListener {
    public final ActivityThankYouPurple activity;

    public HomeClickListener(ActivityThankYouPurple activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // No flags are set and the thank-you activity is not finished here, so it stays beneath
        // the main screen.
        activity.startActivity(new Intent(activity, CricMainActivity.class));
    }
}
