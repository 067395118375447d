/*
 * Dismisses whatever dialog the host holds in its dialog field at the moment of the click.
 */
package app.ads;

import android.view.View;

public class DismissClickListener implements View.OnClickListener {
    public final AdsHostActivity host;

    public DismissClickListener(AdsHostActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        host.dialog.dismiss();
    }
}
