package app.splash;

import com.qualaria.hdstreamming.activity.CricSplashActivity;

import app.callbacks.SplashCallback;

/**
 * Keeps the splash activity reference for splash callbacks.
 */
public class SplashActivityHolder implements SplashCallback {

    public final CricSplashActivity activity;

    public SplashActivityHolder(CricSplashActivity activity) {
        this.activity = activity;
    }

}
