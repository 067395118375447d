package app.cricket.ui;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.Volley;

public class PromoResponseListener implements Response.Listener {

    public final VideosFragment host;

    public PromoResponseListener(VideosFragment host) {
        this.host = host;
    }

    @Override
    public void onResponse(Object result) {
        try {
            RequestQueue queue = Volley.newRequestQueue(host.getActivity());
            queue.add(new VideosRequest(
                            host,
                            1,
                            host.getActivity().getSharedPreferences("CRIC-LIVE-APP-EM-WIN", 0).getString("feed_url", "https://backend.example/feed.php"),
                            new VideosParseListener(host),
                            new NoOpErrorListener(host)));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
