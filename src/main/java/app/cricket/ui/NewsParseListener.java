/*
 * Turns the all-news JSON response into NewsModel items appended to the fragment's list in array
 * order, then attaches the adapter, refreshes it and dismisses the progress dialog.
 */
package app.cricket.ui;

import com.qualaria.hdstreamming.news.NewsModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.splash.HomeActivity;

public class NewsParseListener implements com.android.volley.Response.Listener {
    public final NewsFragment fragment;

    @Override
    public void onResponse(Object response) {
        JSONObject jsonObject = (JSONObject) response;
        try {
            // A response without an espn_news array goes straight to the catch, which leaves the
            // list unchanged but still attaches the adapter.
            JSONArray jsonArray = jsonObject.getJSONArray("espn_news");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject newsObj = jsonArray.getJSONObject(i);
                // Every item needs all five keys; getString throws on a missing one.
                NewsModel newsModel =
                        new NewsModel(newsObj.getString("title"), newsObj.getString("description"),
                                newsObj.getString("image"), newsObj.getString("guid"), newsObj.getString("pubdate"));
                fragment.newsItems.add(newsModel);
            }
            fragment.recyclerView.setAdapter(fragment.adapter);

            (fragment.adapter).notifyDataSetChanged();
            HomeActivity.dismissProgress();
        } catch (JSONException e) {
            // On a missing key the items before it stay in the list and are shown.
            e.printStackTrace();
            fragment.recyclerView.setAdapter(fragment.adapter);
            HomeActivity.dismissProgress();
        }
    }

    public NewsParseListener(NewsFragment fragment) {
        this.fragment = fragment;
    }
}
