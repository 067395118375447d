/*
 * Sends a POST string request whose only form parameter is task=GTC; LiveMatchFragment posts it
 * once per view creation, and the fragment argument is not stored.
 */
package app.cricket.ui;

import java.util.Map;

import app.params.ParamsBuilder;

public class LiveMatchGtcRequest extends com.android.volley.toolbox.StringRequest {

    public LiveMatchGtcRequest(LiveMatchFragment fragment, int method,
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
