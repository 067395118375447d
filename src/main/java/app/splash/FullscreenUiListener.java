/*
 * Reapplies stable, full-screen layout flags with sticky immersive mode to the held view whenever
 * a visibility change arrives without the full-screen flag set. The activity passed to the
 * constructor is not kept.
 */
package app.splash;

import android.view.View;

import com.qualaria.hdstreamming.activity.CricSecondActivity;

public class FullscreenUiListener implements View.OnSystemUiVisibilityChangeListener {

    public final View view;

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
            view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    public FullscreenUiListener(CricSecondActivity activity, View view) {
        this.view = view;
    }

}
