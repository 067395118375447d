package app.cricket.ui;

import android.widget.Toast;

public class FantasyErrorListener implements w1.q_2.a_2 {
    public final FantasyFragment fragment;

    public FantasyErrorListener(FantasyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(w1.u_2 error) {
        // Any GTC failure ends here; nothing is retried, so the list stays empty.
        Toast.makeText(fragment.g(), "No Internet Connection. Connect & Restart !", Toast.LENGTH_SHORT).show();
    }
}
