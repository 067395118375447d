/*
 * The first response's content is ignored; the listener then POSTs a VideosRequest to the feed URL
 * saved under feed_url in the app's private preferences, or to a built-in default, and
 * VideosParseListener handles the reply.
 */
package app.cricket.ui;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.Volley;

public class VideosStartListener implements Response.Listener {

    public final VideosFragment host;

    public VideosStartListener(VideosFragment host) {
        this.host = host;
    }

    @Override
    public void onResponse(Object result) {
        try {
            RequestQueue queue = Volley.newRequestQueue(host.getActivity());
            queue.add(new VideosRequest(
                            host,
                            Request.Method.POST,
                            host.getActivity().getSharedPreferences("CRIC-LIVE-APP-EM-WIN", Context.MODE_PRIVATE).getString("feed_url", "https://backend.example/feed.php"),
                            new VideosParseListener(host),
                            new NoOpErrorListener(host)));
        } catch (Exception ex) {
            // Any exception while building or queuing the request, such as one from a detached
            // fragment, is printed and no feed request is sent.
            ex.printStackTrace();
        }
    }
}
