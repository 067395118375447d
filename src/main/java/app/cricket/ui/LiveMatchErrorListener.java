package app.cricket.ui;

import android.widget.Toast;

public class LiveMatchErrorListener implements com.android.volley.Response.ErrorListener {
    public final LiveMatchFragment fragment;

    public LiveMatchErrorListener(LiveMatchFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Every failure of the GTC request gives this toast while the fragment is attached; the cards
     * keep their layout content.
     */
    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        if (fragment.getActivity() == null) return; // the user has left the screen
        Toast.makeText(fragment.getActivity(), "No Internet Connection. Connect & Restart !", Toast.LENGTH_SHORT).show();
    }
}
