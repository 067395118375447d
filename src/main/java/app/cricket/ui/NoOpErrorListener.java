/*
 * Swallows Volley request failures: the callback does nothing, so errors are neither logged nor
 * shown.
 */
package app.cricket.ui;

import com.android.volley.VolleyError;
import com.android.volley.Response;

public class NoOpErrorListener implements Response.ErrorListener {

    public NoOpErrorListener(VideosFragment host) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
