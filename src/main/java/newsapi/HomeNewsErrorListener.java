/*
 * Handles a failed details request: logs the error, closes the shared progress dialog and shows
 * the activity's error text so the screen is not left blank.
 */
package newsapi;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.qualaria.hdstreamming.news.CricActivityDetailsNews;

import app.splash.HomeActivity;

/**
 * A failed "HOME" details request: dismisses the progress and shows errorText.
 */
public class HomeNewsErrorListener implements Response.ErrorListener {
    public final CricActivityDetailsNews activity;

    public HomeNewsErrorListener(CricActivityDetailsNews activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        // dismissProgress is static, so it closes whichever dialog showProgress last opened, not
        // one tied to this activity.
        HomeActivity.dismissProgress();
        activity.errorText.setVisibility(View.VISIBLE);
    }
}
