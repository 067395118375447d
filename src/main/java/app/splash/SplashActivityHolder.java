package app.splash;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.qualaria.hdstreamming.activity.CricSplashActivity;

import app.callbacks.SplashCallback;

/**
 * Keeps the splash activity reference for splash callbacks. The Firebase configuration is stored in
 * the "CRIC-LIVE-APP-EM-WIN" preferences, then SplashTask runs after the splash delay.
 */
public class SplashActivityHolder implements SplashCallback {

    public final CricSplashActivity activity;

    public SplashActivityHolder(CricSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        // The keys the screens read back; a missing key is removed or left unstored, so its reader's default applies.
        for (String key : new String[]{"app_url", "api_key", "android_ginterstitial_ads_code", "first_image_url",
                "first_url", "second_url", "third_url", "feed_url"}) {
            activity.prefsEditor.putString(key, snapshot.child(key).getValue(String.class));
        }
        for (String key : new String[]{"adsAfterClick", "first_enable", "second_enable", "third_enable"}) {
            Integer value = snapshot.child(key).getValue(Integer.class);
            if (value != null) activity.prefsEditor.putInt(key, value);
        }
        activity.prefsEditor.apply();
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                new SplashTask(activity).call();
            }
        }, activity.splashDelay);
    }

    @Override
    public void onCancelled(DatabaseError error) {
        // The splash stays as it is.
    }
}
