/*
 * Shows a short toast asking the user to connect and restart whenever the fantasy screen's GTC
 * request fails; the error object itself is not read.
 */
package app.cricket.ui;

import android.widget.Toast;

public class FantasyErrorListener implements com.android.volley.Response.ErrorListener {
    public final FantasyFragment fragment;

    public FantasyErrorListener(FantasyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        Toast.makeText(fragment.getActivity(), "No Internet Connection. Connect & Restart !", Toast.LENGTH_SHORT).show();
    }
}
