/*
 * Handles a failed Volley request by printing the error's stack trace and hiding the shared
 * progress indicator through HomeActivity.
 */
package app.cricket.ui;

import app.splash.HomeActivity;
import com.android.volley.VolleyError;
import com.android.volley.Response;

public class DismissOnErrorListener implements Response.ErrorListener {

    public DismissOnErrorListener(NewsFragment f) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        HomeActivity.dismissProgress();
    }
}
