package listeners;

import android.view.View;

import com.qualaria.hdstreamming.perviousActivities.ActivityThankYouPurple;

/**
 * The thank-you screen's OK: closes the app (this task's activities).
 */
public class OkClickListener implements View.OnClickListener {
    public final ActivityThankYouPurple activity;

    public OkClickListener(ActivityThankYouPurple activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finishAffinity();
    }
}
