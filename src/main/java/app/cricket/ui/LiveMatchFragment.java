/*
 * Shows two live-match cards and a movie card that is made visible only after a successful parse.
 * onCreateView reads on/off flags and fallback links from preferences, turning YouTube URLs into
 * bare video ids, binds the views, then posts a GTC request whose LiveMatchParseListener fills the
 * views and stores card1Link, card2Link and movieLink. A card tap either asks the server for a
 * fresh link or opens the stored link. Both routes end in openVideoLink, which hands the player
 * launch to HomeActivity.runAfterAd.
 */
package app.cricket.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import app.params.ParamsBuilder;
import app.splash.HomeActivity;
import app.util.UrlBuilder;
import com.qualaria.hdstreamming.activity.CricSecondActivity;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LiveMatchFragment extends Fragment {

    public ImageView team1Image, team2Image, moviePoster, team3Image, team4Image;
    public TextView team1Name, team2Name, team3Name, team4Name, scoreBoardTitle, scoreBoardTitle2, scoreBoardDetails1,
            scoreBoardDetails2, scoreBoardWatch1, scoreBoardWatch2, scoreTeam1Text, scoreTeam2Text, scoreTeam3Text, scoreTeam4Text;
    public CardView card1, card2, movieCard;
    /**
     * card1Link, card2Link and movieLink stay null until the GTC response is parsed; the url
     * fields hold preference values, possibly cut down to a video id.
     */
    public String card1Link, card2Link, movieLink, firstUrl, secondUrl, thirdUrl, firstImageUrl;
    /**
     * A value of 1 means the link comes from the server; any other value, including the default 0,
     * means the preference link is used.
     */
    public int firstEnabled, secondEnabled, thirdEnabled;


    public SharedPreferences prefs;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(com.qualaria.hdstreamming.R.layout.fragment_live_match, container, false);

        prefs = getActivity().getSharedPreferences(
                "CRIC-LIVE-APP-EM-WIN", Context.MODE_PRIVATE);
        prefs.edit();
        // A missing string key yields the literal text "null", which isYoutubeUrl rejects, so the
        // field keeps that text.
        firstEnabled = prefs.getInt("first_enable", 0);
        firstImageUrl = prefs.getString("first_image_url", "null");
        firstUrl = prefs.getString("first_url", "null");
        secondEnabled = prefs.getInt("second_enable", 0);
        secondUrl = prefs.getString("second_url", "null");
        thirdEnabled = prefs.getInt("third_enable", 0);
        thirdUrl = prefs.getString("third_url", "null");

        if (isYoutubeUrl(firstUrl)) {
            firstUrl = extractVideoId(firstUrl);
        }
        if (isYoutubeUrl(secondUrl)) {
            secondUrl = extractVideoId(secondUrl);
        }
        if (isYoutubeUrl(thirdUrl)) {
            thirdUrl = extractVideoId(thirdUrl);
        }

        movieCard = rootView.findViewById(com.qualaria.hdstreamming.R.id.movieCard);
        moviePoster = rootView.findViewById(com.qualaria.hdstreamming.R.id.moviePoster);
        card1 = rootView.findViewById(com.qualaria.hdstreamming.R.id.card1);
        card2 = rootView.findViewById(com.qualaria.hdstreamming.R.id.card2);
        team1Image = rootView.findViewById(com.qualaria.hdstreamming.R.id.imageTeam);
        team2Image = rootView.findViewById(com.qualaria.hdstreamming.R.id.imageTeam2);
        team3Image = rootView.findViewById(com.qualaria.hdstreamming.R.id.imageTeam3);
        team4Image = rootView.findViewById(com.qualaria.hdstreamming.R.id.imageTeam4);
        team1Name = rootView.findViewById(com.qualaria.hdstreamming.R.id.textTeam1);
        team2Name = rootView.findViewById(com.qualaria.hdstreamming.R.id.textTeam2);
        team3Name = rootView.findViewById(com.qualaria.hdstreamming.R.id.textTeam3);
        team4Name = rootView.findViewById(com.qualaria.hdstreamming.R.id.textTeam4);
        scoreBoardTitle = rootView.findViewById(com.qualaria.hdstreamming.R.id.textScBoTitle);
        scoreBoardTitle2 = rootView.findViewById(com.qualaria.hdstreamming.R.id.textScBoTitle2);
        scoreBoardDetails1 = rootView.findViewById(com.qualaria.hdstreamming.R.id.textScBoDetails1);
        scoreBoardDetails2 = rootView.findViewById(com.qualaria.hdstreamming.R.id.textScBoDetails2);
        scoreBoardWatch1 = rootView.findViewById(com.qualaria.hdstreamming.R.id.textScBoWatch1);
        scoreBoardWatch2 = rootView.findViewById(com.qualaria.hdstreamming.R.id.textScBoWatch2);
        scoreTeam1Text = rootView.findViewById(com.qualaria.hdstreamming.R.id.textScoreTeam1);
        scoreTeam2Text = rootView.findViewById(com.qualaria.hdstreamming.R.id.textScoreTeam2);
        scoreTeam3Text = rootView.findViewById(com.qualaria.hdstreamming.R.id.textScoreTeam3);
        scoreTeam4Text = rootView.findViewById(com.qualaria.hdstreamming.R.id.textScoreTeam4);

        // A new queue is created each time the view is built; LiveMatchParseListener handles the
        // GTC response.
        com.android.volley.RequestQueue requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(getActivity());
        String url = prefs.getString("feed_url", "https://backend.example/feed.php");
        LiveMatchParseListener listener = new LiveMatchParseListener(this);
        LiveMatchErrorListener errorListener = new LiveMatchErrorListener(this);
        requestQueue.add(new LiveMatchGtcRequest(this, com.android.volley.Request.Method.POST, url, listener, errorListener));

        card1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With the server link enabled the tap asks for a fresh Card1 link; otherwise it
                // opens secondUrl, which may be a bare video id or the text "null".
                if (secondEnabled == 1) {
                    requestCardLink("Card1");
                } else {
                    openVideoLink(secondUrl);
                }
            }
        });

        card2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same choice for the second card, driven by thirdEnabled and thirdUrl.
                if (thirdEnabled == 1) {
                    requestCardLink("Card2");
                } else {
                    openVideoLink(thirdUrl);
                }
            }
        });

        movieCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // movieLink is still null if this runs before the GTC response is parsed.
                openVideoLink(movieLink);
            }
        });

        return rootView;
    }

    /**
     * Drops the character at indexToExclude by joining the parts before and after it through
     * UrlBuilder.concat; e.g. ("#Live", 0) passes "" and "Live". The index must lie in
     * 0..length-1, so an empty string throws StringIndexOutOfBoundsException.
     */
    public static String joinWithoutCharAt(String str, int indexToExclude) {
        return UrlBuilder.concat(str.substring(0, indexToExclude), str.substring(indexToExclude + 1, str.length()));
    }

    /**
     * Shows the progress dialog, then POSTs task=Link with card set to Card1 or Card2. On success
     * the whole response text is opened as the link; on failure card1Link or card2Link from the
     * GTC parse is opened instead. Both paths dismiss the progress dialog.
     */
    public void requestCardLink(String card) {
        HomeActivity.showProgress(getActivity());
        com.android.volley.RequestQueue requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(getActivity());
        com.android.volley.Response.Listener cardSuccessListener = new com.android.volley.Response.Listener() {
            @Override
            public void onResponse(Object response) {
                String link = (String) response;
                openVideoLink(link.substring(0, link.length()));

                HomeActivity.dismissProgress();
            }
        };
        com.android.volley.Response.ErrorListener errorListener = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(com.android.volley.VolleyError error) {
                HomeActivity.dismissProgress();
                // Any card value other than "Card1" falls back to card2Link.
                if (card == "Card1") {
                    openVideoLink(card1Link);
                } else {
                    openVideoLink(card2Link);
                }
            }
        };

        requestQueue.add(new com.android.volley.toolbox.StringRequest(com.android.volley.Request.Method.POST, prefs.getString("feed_url", "https://backend.example/feed.php"), cardSuccessListener, errorListener) {
            @Override
            public Map<String, String> getParams() {
                // The map from ParamsBuilder.of is written to here, so it has to be mutable.
                Map<String, String> params = ParamsBuilder.of("task", "Link");
                params.put("card", card);
                return params;
            }
        });
    }

    /**
     * Returns the text after the first watch?v=, /videos/ or embed/, up to the next #, & or ?, or
     * null when no such prefix occurs; e.g. .../embed/xyz?rel=0 gives xyz, while youtu.be/abc
     * gives null.
     */
    public String extractVideoId(String link) {

        Pattern compiledPattern = Pattern.compile("(?<=watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*");

        Matcher matcher = compiledPattern.matcher(link);

        // Check if the required pattern is found in the given string
        if (matcher.find()) {
            link = matcher.group();
        } else
            link = null;

        return link;
    }

    /**
     * Accepts an optional http or https scheme, an optional www prefix, then youtube or youtu.be
     * with an optional .com, a slash and at least one more character, and the match must cover the
     * whole string. An empty string returns false early; a null argument throws
     * NullPointerException.
     */
    public boolean isYoutubeUrl(String youTubeURl) {
        if (youTubeURl.isEmpty()) {
            return false;
        }
        String pattern = "^(http(s)?:\\/\\/)?((w){3}.)?youtu(be|.be)?(\\.com)?\\/.+";
        return youTubeURl.matches(pattern);
    }

    /**
     * Nothing happens unless getActivity() is a HomeActivity. The link is passed as MATCHLINK even when
     * null.
     */
    public void openVideoLink(final String link) {
        if (getActivity() instanceof HomeActivity) {
            (((HomeActivity) getActivity())).runAfterAd(getActivity(), new Callable() {
                @Override
                public Object call() {
                    Intent intent = new Intent(getActivity(), CricSecondActivity.class);
                    intent.putExtra("TYPE", "VIDEO");
                    intent.putExtra("MATCHLINK", link);
                    startActivity(intent);
                    return null;
                }
            });
        }
    }
}
