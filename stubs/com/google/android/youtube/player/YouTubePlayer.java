// Stand-in for the YouTube Android Player API's YouTubePlayer: the player type, its Provider (the
// view) and the listener told when the player is ready. The player itself is
// app.youtube.EmbeddedPlayerClient.
package com.google.android.youtube.player;

public interface YouTubePlayer {

    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult error);
    }
}
