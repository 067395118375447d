/*
 * Turns each details item into a CricHomeDetailsNewsModel appended to the activity's espnNewsList.
 * It then builds a new adapter over that list, attaches it with a vertical LinearLayoutManager and
 * makes allNewsView visible.
 */
package newsapi;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Response;
import com.qualaria.hdstreamming.news.CricActivityDetailsNews;
import com.qualaria.hdstreamming.news.CricHomeDetailsNewsModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.splash.HomeActivity;

/**
 * Expects an object with a "details" array whose items each hold a "text" paragraph. Fills
 * espnNewsList, shows it, and dismisses the progress.
 */
public class EspnNewsSuccessListener implements Response.Listener<JSONObject> {
    public final CricActivityDetailsNews activity;

    public EspnNewsSuccessListener(CricActivityDetailsNews activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            JSONArray details = response.getJSONArray("details");
            for (int i = 0; i < details.length(); i++) {
                // Items are appended without clearing the list, so a second response adds its
                // paragraphs after those of the first.
                activity.espnNewsList.add(new CricHomeDetailsNewsModel(details.getJSONObject(i).getString("text")));
            }
            activity.espnNewsAdapter = new NewsAdapter(activity, activity.espnNewsList);
            activity.espnNewsRecycler.setLayoutManager(new LinearLayoutManager(activity));
            activity.espnNewsRecycler.setAdapter(activity.espnNewsAdapter);
            activity.allNewsView.setVisibility(View.VISIBLE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This call sits outside the try, so the progress is dismissed both on success and on
        // parse failure.
        HomeActivity.dismissProgress();
    }
}
