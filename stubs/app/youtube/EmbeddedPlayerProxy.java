// Stand-in for the YouTube Android Player API's player service proxy, under the name the code uses:
// loadVideo records the video id it was asked to play.
package app.youtube;

import android.os.RemoteException;

public class EmbeddedPlayerProxy {
    private String videoId;

    public void loadVideo(String videoId, int startTimeMillis) throws RemoteException {
        this.videoId = videoId;
    }

    /** The id of the last video loadVideo was given, or null. */
    public String getVideoId() {
        return videoId;
    }
}
