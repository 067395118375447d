/*
 * Turns a details response into the article screen. Each item's text becomes one model appended to
 * the activity's homeNewsList, a NewsAdapter over that list is set on the recycler, the details
 * view is shown and Glide loads the cover image given at construction. The progress dialog is
 * dismissed whether or not parsing succeeds.
 */
package newsapi;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Response;
import com.bumptech.glide.Glide;
import com.qualaria.hdstreamming.news.CricActivityDetailsNews;
import com.qualaria.hdstreamming.news.CricHomeDetailsNewsModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.splash.HomeActivity;

/**
 * Expects an object with a "details" array whose items each hold a "text" paragraph. Fills
 * homeNewsList, shows it with the cover image the activity was given, and dismisses the progress.
 */
public class HomeNewsSuccessListener implements Response.Listener<JSONObject> {
    public final CricActivityDetailsNews activity;
    /**
     * The cover image address, kept until the response arrives because the JSON holds only
     * paragraphs.
     */
    public final String image;

    public HomeNewsSuccessListener(CricActivityDetailsNews activity, String image) {
        this.activity = activity;
        this.image = image;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            JSONArray details = response.getJSONArray("details");
            for (int i = 0; i < details.length(); i++) {
                // Appends rather than replaces, so a second response on the same activity adds its
                // paragraphs after the ones already there.
                activity.homeNewsList.add(new CricHomeDetailsNewsModel(details.getJSONObject(i).getString("text")));
            }
            // The adapter holds the activity's list itself, so it shows every item added in the
            // loop above.
            activity.homeNewsAdapter = new NewsAdapter(activity, activity.homeNewsList);
            activity.homeNewsRecycler.setLayoutManager(new LinearLayoutManager(activity));
            activity.homeNewsRecycler.setAdapter(activity.homeNewsAdapter);
            activity.homeDetailsView.setVisibility(View.VISIBLE);
            Glide.with(activity).load(image).into(activity.coverImage);
        } catch (JSONException e) {
            // A missing "details" array or "text" field lands here after any earlier items were
            // added: the list keeps them, but the adapter, visibility and image steps are skipped.
            e.printStackTrace();
        }
        // Outside the try so the dialog also closes when the response is malformed.
        HomeActivity.dismissProgress();
    }
}
