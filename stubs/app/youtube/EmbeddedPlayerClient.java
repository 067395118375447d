// Stand-in for the YouTube Android Player API's embedded player, under the name the code uses: the
// YouTubePlayer handed to OnInitializedListener; `service` is the player service it talks to (an
// EmbeddedPlayerProxy).
package app.youtube;

import com.google.android.youtube.player.YouTubePlayer;

public class EmbeddedPlayerClient implements YouTubePlayer {
    public final Object service;

    public EmbeddedPlayerClient(Object service) {
        this.service = service;
    }
}
