/*
 * On click, hands the activity's runAfterAd a task that starts CricMainActivity, so the main
 * screen opens only when runAfterAd calls that task after its ad step.
 */
package onboarding;

import android.content.Intent;
import android.view.View;

import com.qualaria.hdstreamming.activity.CricMainActivity;
import com.qualaria.hdstreamming.perviousActivities.ActivityGenderSelection;

import java.util.concurrent.Callable;

/**
 * The gender screen's continue: opens the main screen once the ad step has run.
 */
public class ContinueClickListener implements View.OnClickListener {
    public final ActivityGenderSelection activity;

    public ContinueClickListener(ActivityGenderSelection activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.runAfterAd(activity, new Callable<Object>() {
            @Override
            public Object call() {
                // The activity is both the context of the Intent and the one that starts it.
                activity.startActivity(new Intent(activity, CricMainActivity.class));
                // The task is used for its side effect; null only satisfies the Callable return
                // type.
                return null;
            }
        });
    }
}
