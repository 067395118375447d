/*
 * Volley string request sent with the given method and URL, whose form parameters are the single
 * pair task=GTC.
 */
package app.cricket.ui;

import java.util.Map;

import com.android.volley.Response;
import app.params.ParamsBuilder;
import com.android.volley.toolbox.StringRequest;

public class VideosGtcRequest extends StringRequest {

    public VideosGtcRequest(
            VideosFragment host,
            int reqMode,
            String reqUrl,
            Response.Listener successListener,
            Response.ErrorListener errorListener) {
        super(reqMode, reqUrl, successListener, errorListener);
    }

    /**
     * Builds a fresh map on each call, so callers may add entries to it.
     */
    @Override
    public Map<String, String> getParams() {
        return ParamsBuilder.of("task", "GTC");
    }
}
