/*
 * Receives failures of the FANTASY request and does nothing with them; the fragment passed in is
 * not kept.
 */
package app.cricket.ui;

public class FantasyIgnoreErrorListener implements com.android.volley.Response.ErrorListener {

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {

    }

    public FantasyIgnoreErrorListener(FantasyFragment fragment) {

    }

}
