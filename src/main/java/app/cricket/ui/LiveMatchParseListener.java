/*
 * Fills both live-match cards and the movie card from the GTC response, a JSON array in which the
 * index picks the field and the keys Card1 and Card2 pick the card. Indexes 0 to 9 give the title,
 * first team name, image URL and score, second team name, image URL and score, watch text, server
 * link and details. Index 13 holds the movie ON switch in Card2, and index 14 holds the poster URL
 * and link. The server links land in card1Link and card2Link only when the matching enable flag is
 * 1.
 */
package app.cricket.ui;

import android.view.View;

import com.squareup.picasso.Picasso;

import org.json.JSONArray;
import org.json.JSONException;

public class LiveMatchParseListener implements com.android.volley.Response.Listener {
    public final LiveMatchFragment fragment;

    @Override
    public void onResponse(Object response) {
        String results = (String) response;
        try {
            // A missing index or key stops parsing and is printed; views set before it keep their
            // values.
            JSONArray json = new JSONArray(results);

            fragment.scoreBoardTitle.setText(json.getJSONObject(0).getString("Card1"));
            fragment.team1Name.setText(json.getJSONObject(1).getString("Card1"));

            Picasso.get().load(json.getJSONObject(2).getString("Card1")).into(fragment.team1Image, null);

            // An empty score hides its text view; any other value shows it, so a view hidden by an
            // earlier response reappears.
            if (json.getJSONObject(3).getString("Card1").equals("")) {
                fragment.scoreTeam1Text.setVisibility(View.GONE);
            } else {
                fragment.scoreTeam1Text.setVisibility(View.VISIBLE);
                fragment.scoreTeam1Text.setText(json.getJSONObject(3).getString("Card1"));
            }

            fragment.team2Name.setText(json.getJSONObject(4).getString("Card1"));

            Picasso.get().load(json.getJSONObject(5).getString("Card1")).into(fragment.team2Image, null);

            if (json.getJSONObject(6).getString("Card1").equals("")) {
                fragment.scoreTeam2Text.setVisibility(View.GONE);
            } else {
                fragment.scoreTeam2Text.setVisibility(View.VISIBLE);
                fragment.scoreTeam2Text.setText(json.getJSONObject(6).getString("Card1"));
            }
            String text = json.getJSONObject(7).getString("Card1");
            // The first character of the watch text is dropped; e.g. "#Watch Live" shows "Watch
            // Live". The value must have at least one character.
            fragment.scoreBoardWatch1.setText(LiveMatchFragment.joinWithoutCharAt(text, 0));
            // When secondEnabled is anything but 1, the preference link is stored and index 8 of
            // Card1 is not read.
            fragment.card1Link = (fragment.secondEnabled == 1) ? json.getJSONObject(8).getString("Card1") : fragment.secondUrl;
            fragment.scoreBoardDetails1.setText(json.getJSONObject(9).getString("Card1"));
            // Selection is what lets a TextView with marquee ellipsizing scroll its text.
            fragment.scoreBoardDetails1.setSelected(true);
            fragment.scoreBoardTitle2.setText(json.getJSONObject(0).getString("Card2"));
            fragment.scoreBoardTitle2.setSelected(true);
            fragment.team3Name.setText(json.getJSONObject(1).getString("Card2"));

            Picasso.get().load(json.getJSONObject(2).getString("Card2")).into(fragment.team3Image, null);

            if (json.getJSONObject(3).getString("Card2").equals("")) {
                fragment.scoreTeam3Text.setVisibility(View.GONE);
            } else {
                fragment.scoreTeam3Text.setVisibility(View.VISIBLE);
                fragment.scoreTeam3Text.setText(json.getJSONObject(3).getString("Card2"));
            }

            fragment.team4Name.setText(json.getJSONObject(4).getString("Card2"));

            Picasso.get().load(json.getJSONObject(5).getString("Card2")).into(fragment.team4Image, null);

            if (json.getJSONObject(6).getString("Card2").equals("")) {
                fragment.scoreTeam4Text.setVisibility(View.GONE);
            } else {
                fragment.scoreTeam4Text.setVisibility(View.VISIBLE);
                fragment.scoreTeam4Text.setText(json.getJSONObject(6).getString("Card2"));
            }
            String text2 = json.getJSONObject(7).getString("Card2");
            fragment.scoreBoardWatch2.setText(LiveMatchFragment.joinWithoutCharAt(text2, 0));
            fragment.card2Link = (fragment.thirdEnabled == 1) ? json.getJSONObject(8).getString("Card2") : fragment.thirdUrl;
            fragment.scoreBoardDetails2.setText(json.getJSONObject(9).getString("Card2"));

            // With the server switch, the response needs at least 15 entries and supplies the
            // poster and link. Otherwise the poster comes from first_image_url and the link from
            // firstUrl, and the card is shown.
            if (fragment.firstEnabled == 1) {
                String enable = json.getJSONObject(13).getString("Card2");
                if (!enable.equals("ON")) {
                    return;  // keep the movie card hidden unless it is ON
                }
                String imageurl = json.getJSONObject(14).getString("Card1");
                Picasso.get().load(imageurl).into(fragment.moviePoster, null);
                fragment.movieLink = json.getJSONObject(14).getString("Card2");
            } else {
                Picasso.get().load(fragment.firstImageUrl).into(fragment.moviePoster, null);
                fragment.movieLink = fragment.firstUrl;
            }
            // Reached only when no earlier step threw and the movie switch did not return early.
            fragment.movieCard.setVisibility(View.VISIBLE);
        } catch (
                JSONException e) {
            e.printStackTrace();
        }

    }

    public LiveMatchParseListener(LiveMatchFragment fragment) {
        this.fragment = fragment;
    }
}
