// Stand-in for an ad-SDK internal used by app.task.TaskRunnable: hosts an ad's video view (view) and its player.
package ads;

import com.google.android.gms.internal.ads.e2_2;

public class VideoHost {
    public final PlayerView view;

    public VideoHost(e2_2 player) {
        this.view = new PlayerView(player);
    }

    public static class PlayerView {
        public final e2_2 player;

        public PlayerView(e2_2 player) {
            this.player = player;
        }
    }
}
