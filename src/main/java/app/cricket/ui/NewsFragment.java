/*
 * Shows the news list after two guards. onCreateView shows a non-cancelable alert instead when
 * there is no connection or when packet capturing is detected. Otherwise it reads app_url and
 * api_key from preferences, builds the adapter over an empty list and calls getNewsList. That
 * method posts the API key as JSON to the all-news path; NewsParseListener fills newsItems and
 * attaches the adapter, and DismissOnErrorListener handles failure.
 */
package app.cricket.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.network.NetworkUtil;
import app.news.NewsAdapter;
import app.splash.HomeActivity;
import app.security.PacketCaptureDetector;
import app.util.UrlBuilder;
import com.qualaria.hdstreamming.news.NewsModel;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsFragment extends Fragment {

    public com.android.volley.RequestQueue requestQueue;
    public ArrayList<NewsModel> newsItems;
    public RecyclerView recyclerView;
    public NewsAdapter adapter;
    public String appUrl, apiKey;
    public SharedPreferences prefs;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(com.qualaria.hdstreamming.R.layout.fragment_news, container, false);
        requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(getActivity());

        String title;
        String message;

        recyclerView = rootView.findViewById(com.qualaria.hdstreamming.R.id.rvNews);
        // The connection check comes first, so with no network the capture check is never made; on
        // both alert paths newsItems, adapter and prefs stay null.
        if (!NetworkUtil.isConnected(getActivity())) {
            title = "No Internet Connection!";
            message = "You need to have Mobile Data or wifi to use this application!";
        } else if (PacketCaptureDetector.isCapturing()) {
            title = "Please!";
            message = "Stop Packet Capturing!";
        } else {   // execute the main code

            prefs = getActivity().getSharedPreferences(
                    "CRIC-LIVE-APP-EM-WIN", Context.MODE_PRIVATE);

            prefs.edit();
            // A missing app_url or api_key gives the literal text "null", which is then used as
            // the base URL or sent as the key.
            appUrl = prefs.getString("app_url", "null");
            apiKey = prefs.getString("api_key", "null");
            String adMobId = prefs.getString("android_ginterstitial_ads_code", "");
            int adsAfterClick = prefs.getInt("adsAfterClick", 0);

            newsItems = new ArrayList<>();
            // The adapter is not attached here; NewsParseListener attaches it after the response,
            // so the list stays blank until then.
            adapter = new NewsAdapter(getActivity(), newsItems, new NewsClickHandler(this));
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            getNewsList(appUrl, apiKey);
            return rootView;
        }
        showAlertDialog(title, message);
        return rootView;
    }

    public final void showAlertDialog(String title, String message) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        alertDialogBuilder.setTitle(title);
        alertDialogBuilder.setMessage(message);
        // With cancel disabled, back presses and outside taps do not close the dialog; only the OK
        // button does, because dialog buttons dismiss by default and its listener is empty.
        alertDialogBuilder.setCancelable(false);

        alertDialogBuilder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        alertDialogBuilder.show();
    }

    /**
     * Shows the progress dialog first, and NewsParseListener dismisses it on both of its paths.
     * The body is {"api_key": api_key}, and the URL is the base joined to api/v1/cricket/all-news
     * through UrlBuilder.concat.
     */
    private void getNewsList(String url, String api_key) {
        HomeActivity.showProgress(getActivity());
        JSONObject postData = new JSONObject();
        url = UrlBuilder.concat(url, "api/v1/cricket/all-news");
        try {
            postData.put("api_key", api_key);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        NewsParseListener parseListener = new NewsParseListener(this);
        DismissOnErrorListener dismissOnErrorListener = new DismissOnErrorListener(this);
        com.android.volley.toolbox.JsonObjectRequest jsonObjectRequest = new com.android.volley.toolbox.JsonObjectRequest(com.android.volley.Request.Method.POST, url, postData, parseListener, dismissOnErrorListener);

        requestQueue.add(jsonObjectRequest);
    }
}
