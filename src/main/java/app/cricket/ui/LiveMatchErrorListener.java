package app.cricket.ui;

import android.widget.Toast;

public class LiveMatchErrorListener implements w1.q_2.a_2 {
    public final LiveMatchFragment fragment;

    public LiveMatchErrorListener(LiveMatchFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Every failure of the GTC request gives this toast; the cards keep their layout content.
     */
    @Override
    public void a(w1.u_2 error) {
        Toast.makeText(fragment.g(), "No Internet Connection. Connect & Restart !", Toast.LENGTH_SHORT).show();
    }
}
