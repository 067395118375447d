package app.cricket.ui;

import java.util.Map;

import app.params.ParamsBuilder;

public class FantasyRequest extends com.android.volley.toolbox.StringRequest {

    public FantasyRequest(FantasyFragment fragment, int i,
                          String str,
                          com.android.volley.Response.Listener listener,
                          com.android.volley.Response.ErrorListener errorListener) {
        super(i, str, listener, errorListener);
    }

    /**
     * Second Fantasy request, queued from FantasyLoadTask after GTC succeeded.
     */
    @Override
    public Map<String, String> getParams() {
        return ParamsBuilder.of("task", "FANTASY");
    }
}
