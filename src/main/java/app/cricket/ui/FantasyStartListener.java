/*
 * Reacts to a successful GTC response by starting a fresh FantasyLoadTask; the response body is
 * ignored, and any exception from starting the task is printed.
 */
package app.cricket.ui;

public class FantasyStartListener implements com.android.volley.Response.Listener {
    public final FantasyFragment fragment;

    @Override
    public void onResponse(Object response) {
        try {
            fragment.new FantasyLoadTask().execute(new Void[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public FantasyStartListener(FantasyFragment fragment) {
        this.fragment = fragment;
    }
}
