/*
 * Reacts to any failed Volley request by showing a short toast that asks the user to connect and
 * restart, shown on the host fragment's activity.
 */
package app.cricket.ui;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.android.volley.Response;

public class ErrorToastListener implements Response.ErrorListener {

    public final VideosFragment host;

    public ErrorToastListener(VideosFragment host) {
        this.host = host;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The activity is looked up from the host fragment when the error arrives, not when the
        // listener is built.
        Toast.makeText(
                host.getActivity(),
                "No Internet Connection. Connect & Restart !",
                Toast.LENGTH_SHORT).show();
    }
}
