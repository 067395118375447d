/*
 * Initialization listener for the mobile ads SDK that ignores the reported status; the host
 * argument is not kept.
 */
package app.ads;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class NoOpAdCallback implements OnInitializationCompleteListener {

    public NoOpAdCallback(AdsHostActivity adsHostActivity) {
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {

    }
}
