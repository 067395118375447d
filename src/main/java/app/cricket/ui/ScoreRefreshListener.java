/*
 * On a pull-to-refresh gesture, reattaches a new layout manager and the existing adapter to the
 * fragment's list. It then reloads scores with the swipe flag "1", so the full-screen progress is
 * dismissed rather than shown.
 */
package app.cricket.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class ScoreRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final ScoreFragment fragment;

    public ScoreRefreshListener(ScoreFragment f) {
        fragment = f;
    }

    @Override
    public void onRefresh() {
        fragment.scoreRecycler.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
        fragment.scoreRecycler.setAdapter(fragment.scoreAdapter);
        fragment.loadScores(fragment.appUrl, fragment.apiKey, "1");
    }
}
