/*
 * Shows a pull-to-refresh list of live cricket match scores fetched from a server. When the view
 * is ready, onViewCreated first checks connectivity and packet capture, and only when both pass
 * does it read the server base URL and API key from shared preferences and wire up the list. If
 * either check fails, it shows a blocking dialog that closes the activity. loadScores posts the
 * key as JSON to the live-match endpoint through Volley and rebuilds the shared scores list. Both
 * the response and error callbacks stop the refresh spinner, dismiss the HomeActivity progress and
 * toggle an empty-state text view.
 */
package app.cricket.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.android.gms.common.internal.Preconditions;
import com.qualaria.hdstreamming.R;

import app.splash.HomeActivity;
import cricket.livescore.ScoreAdapter;
import app.security.PacketCaptureDetector;
import app.util.UrlBuilder;
import com.android.volley.VolleyError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import app.network.NetworkUtil;
import model.MatchScore;

public class ScoreFragment extends Fragment {

    public ScoreFragment() {
        // Required empty public constructor
    }

    public RequestQueue requestQueue;
    public List<MatchScore> scores;
    public RecyclerView scoreRecycler;
    public ScoreAdapter scoreAdapter;
    public TextView errorView;
    public SharedPreferences prefs;
    public String appUrl, apiKey;
    public SwipeRefreshLayout refreshLayout;


    /**
     * Turns a Unix timestamp in seconds into a day with an English ordinal suffix, followed by the
     * abbreviated month, the year and the 12-hour time, using the default time zone and locale; a
     * non-numeric string throws NumberFormatException.
     */
    public String formatMatchTime(final String timeStamp) {
        long unixSeconds = Long.parseLong(timeStamp);
        // Date takes milliseconds, and the 1000L literal keeps the multiplication in long
        // arithmetic.
        Date date = new Date(unixSeconds * 1000L);
        String dateFmt = "dd";
        final String dayText = new SimpleDateFormat(dateFmt).format(date);
        int theDay = Integer.parseInt(dayText);
        // "dd" always yields 01 to 31, so this check passes; parseInt drops the leading zero, but
        // dayText keeps it, so day 1 prints as "01st".
        Preconditions.checkArgument(theDay >= 1 && theDay <= 31, "illegal day of month: " + theDay);
        String suffix = "th";
        // 11, 12 and 13 keep "th"; otherwise the last digit decides, for example 21 gives "st", 22
        // "nd", 23 "rd" and 24 stays "th".
        if (theDay < 11 || theDay > 13) {
            int lastDigit = theDay % 10;
            if (lastDigit == 1) suffix = "st";
            if (lastDigit == 2) suffix = "nd";
            if (lastDigit == 3) suffix = "rd";
        }
        final String extended = new SimpleDateFormat("MMM, yyyy - hh:mm aa").format(date);
        return dayText + suffix + " " + extended;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // A new request queue is created each time the view is created.
        requestQueue = Volley.newRequestQueue(getContext());
        boolean online = NetworkUtil.isConnected(getContext());
        // When either check fails, the fields below stay unset, so loadScores and the refresh
        // listener are never wired up for this view.
        if (!online) {
            showErrorDialog("No Internet Connection!", "You need to have Mobile Data or wifi to use this application!");
        } else if (PacketCaptureDetector.isCapturing()) {
            showErrorDialog("Please!", "Stop Packet Capturing!");
        } else {
            prefs = getActivity().getSharedPreferences("CRIC-LIVE-APP-EM-WIN", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            // Missing entries fall back to the literal text "null", which then goes into the
            // request URL and body.
            appUrl = prefs.getString("app_url", "null");
            apiKey = prefs.getString("api_key", "null");
            String interstitialAd = prefs.getString("android_ginterstitial_ads_code", "");
            refreshLayout = view.findViewById(R.id.pullToRefresh);
            errorView = view.findViewById(R.id.errorMatchTv);
            scoreRecycler = view.findViewById(R.id.homeScoreRecyclerView);
            scores = new ArrayList<>();
            // The cast satisfies the adapter's ArrayList parameter and holds because scores was
            // just created as an ArrayList.
            scoreAdapter = new ScoreAdapter((ArrayList<MatchScore>) scores, getContext(), new ScoreItemListener(this));
            scoreRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
            scoreRecycler.setAdapter(scoreAdapter);
            // "0" marks the first load, so the full progress indicator is shown instead of relying
            // on the swipe spinner.
            loadScores(appUrl, apiKey, "0");
            refreshLayout.setOnRefreshListener(new ScoreRefreshListener(this));
        }
    }

    /**
     * Needs scores, errorView, the adapter and refreshLayout set by onViewCreated's online branch.
     * An isSwipe of "0" shows the HomeActivity progress; any other value, such as the "1" passed
     * on refresh, dismisses it.
     */
    public void loadScores(String url, String apiKey, String isSwipe) {
        if (isSwipe.equals("0")) {
            HomeActivity.showProgress(getActivity());
        } else HomeActivity.dismissProgress();
        // Cleared before sending, so each response replaces the earlier results; if the request
        // fails, the list stays empty and the callbacks show errorView.
        scores.clear();
        String liveMatchUrl = UrlBuilder.concat(url, "api/v1/cricket/live-match");
        JSONObject postData = new JSONObject();
        try {
            postData.put("api_key", apiKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The listener is raw, so the result arrives as Object and is cast to the JSONObject that
        // JsonObjectRequest delivers.
        Response.Listener listener = new Response.Listener() {
            @Override
            @SuppressLint("WrongConstant")
            public void onResponse(Object result) {
                JSONObject response = (JSONObject) result;
                try {
                    // Each element of the "score" array must carry every key read below; a missing
                    // key throws JSONException, which stops the loop but keeps the entries already
                    // added.
                    JSONArray scoreSet = response.getJSONArray("score");
                    for (int i = 0; i < scoreSet.length(); i++) {
                        JSONObject score = scoreSet.getJSONObject(i);
                        String series = score.getString("series");
                        String matchId = score.getString("match-id");
                        String matchTime = score.getString("timestamp");
                        String status = score.getString("status");
                        String venue = score.getString("vanue");
                        String note = score.getString("note");
                        JSONObject home = score.getJSONObject("t1scr");
                        String t1Name = home.getString("t1Name");
                        String t1Img = home.getString("t1Img");
                        String t1_score = home.getString("score");
                        String t1_over = home.getString("over");

                        JSONObject away = score.getJSONObject("t2scr");
                        String matchTimeFormatted = formatMatchTime(matchTime);

                        String t2Name = away.getString("t2Name");
                        String t2Img = away.getString("t2Img");
                        String t2_score = away.getString("score");
                        String t2_over = away.getString("over");

                        // MatchScore receives both the formatted time and the raw timestamp
                        // string.
                        scores.add(new MatchScore(series, matchId, matchTimeFormatted, matchTime, status, venue, note, t1Name, t1Img, t1_score, t1_over, t2Name, t2Img, t2_score, t2_over));

                    }
                    // The empty-state text shows only when no match was parsed.
                    if (scores.size() != 0) {
                        errorView.setVisibility(View.GONE);
                    } else {
                        errorView.setVisibility(View.VISIBLE);
                    }
                    scoreAdapter.notifyDataSetChanged();
                    refreshLayout.setRefreshing(false);
                    HomeActivity.dismissProgress();
                } catch (JSONException e) {
                    e.printStackTrace();
                    errorView.setVisibility(scores.isEmpty() ? View.VISIBLE : View.GONE);
                    scoreAdapter.notifyDataSetChanged();
                    refreshLayout.setRefreshing(false);
                    HomeActivity.dismissProgress();
                }
            }
        };
        // Runs on network or HTTP failure and leaves the already-cleared list empty.
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                errorView.setVisibility(scores.isEmpty() ? View.VISIBLE : View.GONE);
                scoreAdapter.notifyDataSetChanged();
                refreshLayout.setRefreshing(false);
                HomeActivity.dismissProgress();
            }
        };
        // POSTs a JSON body holding just api_key; Volley delivers both callbacks on the main
        // thread.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, liveMatchUrl, postData, listener, errorListener);
        requestQueue.add(request);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_score, container, false);
    }

    /**
     * Shows a modal dialog whose only button closes the host activity.
     */
    public final void showErrorDialog(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(title);
        builder.setMessage(message);
        // Non-cancelable, so back presses and outside touches cannot dismiss it; OK is the only
        // way out.
        builder.setCancelable(false);
        builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                getActivity().finish();
            }
        });
        builder.show();
    }
}
