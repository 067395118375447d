/*
 * Parses the FANTASY response, a JSON array of objects each holding POSTER, TEAM1 and TEAM2
 * strings, into the fragment's three lists, then attaches the fragment's adapter to its
 * RecyclerView.
 */
package app.cricket.ui;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FantasyParseListener implements com.android.volley.Response.Listener {
    public final FantasyFragment fragment;

    @Override
    public void onResponse(Object response) {
        String fantasy = (String) response;
        try {
            JSONArray jsonArray = new JSONArray(fantasy);

            // Walks the array backwards, so the last item ends up first: [A, B, C] fills each list
            // as C, B, A.
            for (int i = jsonArray.length() - 1; i >= 0; i--) {
                JSONObject jsonObj = jsonArray.getJSONObject(i);
                fragment.posters.add(jsonObj.getString("POSTER"));
                fragment.team1Images.add(jsonObj.getString("TEAM1"));
                fragment.team2Images.add(jsonObj.getString("TEAM2"));
            }
            fragment.recyclerView.setAdapter(fragment.adapter);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    public FantasyParseListener(FantasyFragment fragment) {
        this.fragment = fragment;
    }
}
