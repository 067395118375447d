/*
 * Fills the host fragment's poster and link lists from a JSON array feed, then attaches the host's
 * adapter and posts a task to run after 1500 ms.
 */
package app.cricket.ui;

import android.os.Handler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

public class VideosParseListener implements Response.Listener {

    public final VideosFragment host;

    public VideosParseListener(VideosFragment host) {
        this.host = host;
    }

    @Override
    public void onResponse(Object body) {
        String data = (String) body;
        try {
            JSONArray rows = new JSONArray(data);
            int n = rows.length();
            // Walks the rows from last to first (three rows give n = 2, 1, 0), so the lists hold
            // the feed in reverse order.
            while (--n >= 0) {
                JSONObject row = rows.getJSONObject(n);
                host.posters.add(row.getString("POSTER"));
                host.links.add(row.getString("URL"));
            }
            host.recyclerView.setAdapter(host.adapter);
            new Handler().postDelayed(new NoOpRunnable(this), 1500L);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }
}
