/*
 * Sends a POST string request whose only form parameter is task=FANTASY; the fragment argument is
 * not stored and everything else goes to StringRequest unchanged.
 */
package app.cricket.ui;

import java.util.Map;

import app.params.ParamsBuilder;

public class FantasyRequest extends com.android.volley.toolbox.StringRequest {

    public FantasyRequest(FantasyFragment fragment, int method,
                          String url,
                          com.android.volley.Response.Listener listener,
                          com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    public Map<String, String> getParams() {
        return ParamsBuilder.of("task", "FANTASY");
    }
}
