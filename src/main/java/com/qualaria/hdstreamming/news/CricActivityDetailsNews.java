/*
 * Shows the detail screen for one cricket news item. On create it first checks for connectivity
 * and packet capture, and if either check fails it shows a blocking alert that closes the screen.
 * Otherwise it reads the server base URL and API key from shared preferences. The "type" extra
 * then picks one of two branches, each with its own intent extra keys, header views and endpoint.
 * Each branch posts a JSON body holding the key and the article URL. The request and its success
 * and error listeners all receive this activity, so its public view and list fields are reachable
 * from them.
 */
package com.qualaria.hdstreamming.news;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.qualaria.hdstreamming.R;

import app.splash.HomeActivity;

import app.security.PacketCaptureDetector;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import newsapi.EspnNewsErrorListener;
import newsapi.EspnNewsRequest;
import newsapi.EspnNewsSuccessListener;
import newsapi.HomeNewsErrorListener;
import newsapi.HomeNewsRequest;
import newsapi.HomeNewsSuccessListener;
import newsapi.NewsAdapter;

import app.network.NetworkUtil;

public class CricActivityDetailsNews extends HomeActivity {
    public RequestQueue requestQueue;
    public SharedPreferences prefs;
    public String appUrl, apiKey;

    public NestedScrollView homeDetailsView, allNewsView;

    public RecyclerView homeNewsRecycler;
    public NewsAdapter homeNewsAdapter;
    public List<CricHomeDetailsNewsModel> homeNewsList;

    public TextView errorText;

    public String homeNewsUrl, homeNewsImage, homeTitle;
    public ImageView coverImage;

    public String espnNewsUrl, espnNewsImage, espnDate, espnIntro;
    public ImageView espnCoverImage;

    public RecyclerView espnNewsRecycler;
    public NewsAdapter espnNewsAdapter;
    public List<CricHomeDetailsNewsModel> espnNewsList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_details_updates);
        showNativeAd(findViewById(R.id.ad_View));
        // The queue is created before the checks so that onDestroy can stop it even when an alert
        // ends the screen early.
        requestQueue = Volley.newRequestQueue(this);

        if (!NetworkUtil.isConnected(this)) {
            showAlert("No Internet Connection!", "You need to have Mobile Data or wifi to use this application!");
        } else if (PacketCaptureDetector.isCapturing()) {
            showAlert("Please!", "Stop Packet Capturing!");
        } else {

            // The same preference file name and keys must be used wherever these values are
            // written.
            prefs = getSharedPreferences("CRIC-LIVE-APP-EM-WIN", MODE_PRIVATE);
            // A missing key yields the literal text "null". For example, a missing app_url makes
            // the home endpoint "nullcricket/news/home-details-news.php".
            appUrl = prefs.getString("app_url", "null");
            apiKey = prefs.getString("api_key", "null");
            errorText = findViewById(R.id.errorMatchTv);

            // The caller must pass a "type" extra, because equals is called on it directly. "HOME"
            // selects the home branch, and any other value takes the ESPN branch.
            String type = getIntent().getStringExtra("type");
            getIntent().getIntExtra("pos", 0);

            if (type.equals("HOME")) {
                // The home branch reads the keys newsUrl, newsImage and title, while the other
                // branch uses news_url, image, date and intro. Callers must use the key set for
                // the type they send.
                homeNewsUrl = getIntent().getStringExtra("newsUrl");
                homeNewsImage = getIntent().getStringExtra("newsImage");
                homeTitle = getIntent().getStringExtra("title");
                coverImage = findViewById(R.id.coverImage);
                homeDetailsView = findViewById(R.id.homeDetailsNewsView);
                TextView intro = findViewById(R.id.newsIntro);
                intro.setText(homeTitle);
                homeNewsRecycler = findViewById(R.id.newsDataLoadRcv);
                homeNewsList = new ArrayList<>();
                HomeActivity.showProgress(this);
                String url = appUrl + "cricket/news/home-details-news.php";
                JSONObject params = new JSONObject();
                // If a put fails, the exception is only logged, and the request is still sent with
                // whatever fields were added.
                try {
                    params.put("api_key", apiKey);
                    params.put("url", homeNewsUrl);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Only the home success listener is given the image URL. The ESPN branch instead
                // loads its cover image here with Glide before the request.
                HomeNewsSuccessListener successListener = new HomeNewsSuccessListener(this, homeNewsImage);
                HomeNewsErrorListener errorListener = new HomeNewsErrorListener(this);
                requestQueue.add(new HomeNewsRequest(this, Request.Method.POST, url, params, successListener, errorListener));

            } else {

                espnNewsUrl = getIntent().getStringExtra("news_url");
                espnNewsImage = getIntent().getStringExtra("image");
                espnDate = getIntent().getStringExtra("date");
                espnIntro = getIntent().getStringExtra("intro");

                espnCoverImage = findViewById(R.id.espnCoverImage);
                Glide.with(this).load(espnNewsImage).into(espnCoverImage);
                TextView introTv = findViewById(R.id.espnNewIntroTv);
                introTv.setText(espnIntro);
                // Selecting the TextView is what lets a marquee-ellipsized intro scroll
                // horizontally.
                introTv.setSelected(true);
                TextView espnDateTv=findViewById(R.id.espnNewsDateTv);
                espnDateTv.setText(espnDate);
                espnNewsList = new ArrayList<>();
                espnNewsRecycler = findViewById(R.id.espnNewsRcv);
                allNewsView = findViewById(R.id.allNewsShowView);
                HomeActivity.showProgress(this);
                String url = appUrl + "cricket/news/espn-details-news.php";
                JSONObject params = new JSONObject();
                try {
                    params.put("api_key", apiKey);
                    params.put("url", espnNewsUrl);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                EspnNewsSuccessListener successListener = new EspnNewsSuccessListener(this);
                EspnNewsErrorListener errorListener = new EspnNewsErrorListener(this);
                requestQueue.add(new EspnNewsRequest(this, Request.Method.POST, url, params, successListener, errorListener));
            }
        }
    }

    @Override
    public void onDestroy() {
        // Stopping the queue halts its dispatchers, so no queued request keeps being processed
        // after the screen is gone.
        requestQueue.stop();
        super.onDestroy();
    }

    /**
     * This method takes a View so it can serve as a click handler. It routes through onBackPressed
     * so that the back ad also runs for the on-screen button.
     */
    public void backPress(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The screen closes only when runAfterBackAd invokes this callback, which then calls the
        // real back handling.
        runAfterBackAd(CricActivityDetailsNews.this, () -> {
            super.onBackPressed();
            return null;
        });
    }

    /**
     * The dialog cannot be dismissed by back or by an outside tap, so OK, which finishes the
     * activity, is the only way out.
     */
    public final void showAlert(String title, String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(msg);
        builder.setCancelable(false);
        builder.setNegativeButton("OK", (dialogInterface, i) -> {
            finish();
        });
        builder.show();
    }
}
