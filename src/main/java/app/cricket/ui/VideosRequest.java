/*
 * Sends a POST string request whose only form parameter is task=VIDEOS, built by ParamsBuilder;
 * the fragment argument is not stored and the rest goes to StringRequest.
 */
package app.cricket.ui;

import java.util.Map;

import app.params.ParamsBuilder;

public class VideosRequest extends com.android.volley.toolbox.StringRequest {

    public VideosRequest(VideosFragment fragment, int method,
                         String url,
                         com.android.volley.Response.Listener listener,
                         com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    public Map<String, String> getParams() {
        return ParamsBuilder.of("task", "VIDEOS");
    }
}
