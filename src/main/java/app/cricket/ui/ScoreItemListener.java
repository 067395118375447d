package app.cricket.ui;

import cricket.livescore.ScoreAdapter;

public class ScoreItemListener implements ScoreAdapter.OnItemClickListener {

    public final ScoreFragment fragment;

    public ScoreItemListener(ScoreFragment f) {
        fragment = f;
    }


}
