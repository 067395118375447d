/*
 * Handles a tap on any score row by asking the hosting activity to run a ScoreScreenOpener through
 * runAfterAd; the cast throws ClassCastException unless that activity is an AdsHostActivity.
 */
package app.cricket.ui;

import app.ads.AdsHostActivity;
import cricket.livescore.ScoreAdapter;

public class ScoreItemListener implements ScoreAdapter.OnItemClickListener {

    public final ScoreFragment fragment;

    public ScoreItemListener(ScoreFragment f) {
        fragment = f;
    }

    @Override
    public void onItemClick(int position) {
        AdsHostActivity host = (AdsHostActivity) fragment.getActivity();
        host.runAfterAd(host, new ScoreScreenOpener(fragment));
    }

}
