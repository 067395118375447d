/*
 * Sends a POST string request whose form body is the single parameter task=GTC, built by
 * ParamsBuilder; the fragment argument is not stored, and url and listeners pass straight to
 * StringRequest.
 */
package app.cricket.ui;

import java.util.Map;

import app.params.ParamsBuilder;

public class FantasyGtcRequest extends com.android.volley.toolbox.StringRequest {

    public FantasyGtcRequest(FantasyFragment fragment, int method,
                             String url,
                             com.android.volley.Response.Listener listener,
                             com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    public Map<String, String> getParams() {
        return ParamsBuilder.of("task", "GTC");
    }
}
