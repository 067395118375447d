// Stand-in for the YouTube Android Player API's YouTubePlayerView: a FrameLayout for layouts whose
// initialize creates the player (app.youtube.EmbeddedPlayerClient over an EmbeddedPlayerProxy) and
// reports it ready to the listener on the main looper.
package com.google.android.youtube.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.youtube.EmbeddedPlayerClient;
import app.youtube.EmbeddedPlayerProxy;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {
    private EmbeddedPlayerClient player;

    public YouTubePlayerView(Context context) {
        super(context);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initialize(String developerKey, final YouTubePlayer.OnInitializedListener listener) {
        player = new EmbeddedPlayerClient(new EmbeddedPlayerProxy());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onInitializationSuccess(YouTubePlayerView.this, player, false);
            }
        });
    }

    /** The player made by initialize, or null before it. */
    public EmbeddedPlayerClient getPlayer() {
        return player;
    }
}
