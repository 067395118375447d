/*
 * Loads the held video id into a YouTube player once it initializes, by casting the player to
 * EmbeddedPlayerClient and calling loadVideo(videoId, 0) on its service as an EmbeddedPlayerProxy.
 * Initialization failure is ignored, and the activity passed to the constructor is not kept.
 */
package app.splash;

import android.os.RemoteException;

import app.remote.RemoteCallException;
import app.youtube.EmbeddedPlayerClient;
import app.youtube.EmbeddedPlayerProxy;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.qualaria.hdstreamming.activity.CricSecondActivity;

public class VideoPlayerListener implements YouTubePlayer.OnInitializedListener {

    public final String videoId;

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        EmbeddedPlayerClient client = (EmbeddedPlayerClient) player;
        try {
            ((EmbeddedPlayerProxy) client.service).loadVideo(videoId, 0);
        } catch (RemoteException e) {
            // A RemoteException from the service call is rethrown unchecked as
            // RemoteCallException, because the listener method cannot declare it.
            throw new RemoteCallException(e);
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult error) {
    }

    public VideoPlayerListener(CricSecondActivity activity, String videoId) {
        this.videoId = videoId;
    }
}
