package newsapi;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.qualaria.hdstreamming.news.CricActivityDetailsNews;

import org.json.JSONObject;

/**
 * POST of the "HOME" details request (api_key and url in the JSON body); the activity is not kept.
 */
public class HomeNewsRequest extends JsonObjectRequest {

    public HomeNewsRequest(CricActivityDetailsNews activity, int method, String url, JSONObject params,
                           Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, params, listener, errorListener);
    }
}
