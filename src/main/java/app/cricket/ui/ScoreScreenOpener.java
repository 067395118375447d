/*
 * A Callable that, when called, starts the ScoreClass activity from the given fragment's context
 * and returns null; ScoreItemListener passes it to runAfterAd.
 */
package app.cricket.ui;

import android.content.Intent;

import com.qualaria.hdstreamming.score.ScoreClass;

import java.util.concurrent.Callable;

public class ScoreScreenOpener implements Callable {

    public final ScoreFragment fragment;

    @Override
    public Object call() {
        fragment.startActivity(new Intent(fragment.getContext(), ScoreClass.class));
        return null;
    }

    public ScoreScreenOpener(ScoreFragment f) {
        fragment = f;
    }
}
