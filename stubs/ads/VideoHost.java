// Stand-in for an ad-SDK internal used by app.task.TaskRunnable: hosts an ad's video view (view) and its player.
package ads;

import com.google.android.gms.internal.ads.AdVideoPlayer;

public class VideoHost {
    public final PlayerView view;

    public VideoHost(AdVideoPlayer player) {
        this.view = new PlayerView(player);
    }

    public static class PlayerView {
        public final AdVideoPlayer player;

        public PlayerView(AdVideoPlayer player) {
            this.player = player;
        }
    }
}
