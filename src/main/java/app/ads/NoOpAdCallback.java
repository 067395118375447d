package app.ads;

import u5.b_2;
import u5.c_2;

/**
 * Status callback that ignores its argument. The constructor keeps nothing.
 */
public class NoOpAdCallback implements c_2 {

    public NoOpAdCallback(AdsHostActivity adsHostActivity) {
    }

    @Override
    public void a(b_2 status) {

    }
}
