/*
 * Runs the launch screen. It reads a first-run flag, preloads an app-open or interstitial ad on
 * later runs when ads are allowed, and animates the logo and app name. It then checks connectivity
 * and packet capture; if either check fails, a dialog appears whose OK button finishes the
 * activity. Otherwise Firebase is initialized and a SplashActivityHolder is attached to the
 * database root. openDashboard starts DashBoardCricActivity and closes this screen.
 */
package com.qualaria.hdstreamming.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import app.ads.AdsHostActivity;
import app.ads.AppOpenLoadListener;
import app.network.NetworkUtil;
import app.security.PacketCaptureDetector;
import app.splash.HomeActivity;
import app.splash.SplashActivityHolder;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.qualaria.hdstreamming.R;
import com.qualaria.hdstreamming.perviousActivities.DashBoardCricActivity;
import com.newAds2021.adsmodels.AdsPrefernce;

public class CricSplashActivity extends HomeActivity {
    public Boolean firstTimeRun = Boolean.TRUE;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;

    /**
     * In milliseconds: 6000 on a first run and 4000 on later runs, as set in onCreate.
     */
    public int splashDelay = 6000;
    public ImageView logoImage;
    public TextView appNameText;
    public AdsPrefernce adsPrefs3;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before setContentView, because window features cannot be requested once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        adsPrefs3 = new AdsPrefernce(this);

        prefs = getSharedPreferences("My_2021_Pref", MODE_PRIVATE);
        // Defaults to true when the key is absent, so a fresh install takes the first-run path,
        // which skips all ad loading.
        firstTimeRun = prefs.getBoolean("isFirstTimeRun", true);

        if (!firstTimeRun) {
            splashDelay = 4000;
            // Ads load only when canShowAds allows it, and initAds runs before the inherited
            // adsPrefs is read; adsPrefs3, created above, is a separate instance.
            if (AdsHostActivity.canShowAds(this)) {
                initAds();
                // The app-open ad takes priority; the interstitial loads only when the app-open ad
                // is off and showInter1 is on.
                if (adsPrefs.showAppopen1()) {
                    AdRequest adRequest = new AdRequest.Builder().build();
                    // Loads asynchronously; AppOpenLoadListener receives this activity and is
                    // called when loading succeeds or fails.
                    AppOpenAd.load(
                            /* context= */ this,
                            /* adUnitId= */ adsPrefs.gAppopen1(),
                            adRequest,
                            /* orientation= */ AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                            new AppOpenLoadListener(this));
                } else {
                    if (adsPrefs.showInter1()) {
                        loadInterstitialAd();
                    }
                }
            }
        } else {
            splashDelay = 6000;

        }

        logoImage = findViewById(R.id.imageView);
        appNameText = findViewById(R.id.tvAppName);
        // Opens an editor on a different preferences file from the one that holds the first-run
        // flag.
        prefsEditor = getSharedPreferences("CRIC-LIVE-APP-EM-WIN", MODE_PRIVATE).edit();


        // One full turn about the view's center every 1000 ms at constant speed, repeating until
        // the animation is cleared.
        RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setInterpolator(new LinearInterpolator());
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setDuration(1000);
        logoImage.startAnimation(rotate);

        // Fades in over 300 ms after a 20 ms offset, then the REVERSE repeat fades it back out, so
        // the name blinks with a 600 ms period.
        AlphaAnimation animation = new AlphaAnimation(0f, 1.0f);
        animation.setDuration(300);
        animation.setStartOffset(20L);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);

        appNameText.startAnimation(animation);


        String title, message;
        // Connectivity is checked first, so an offline device with capture running sees only the
        // no-internet dialog. Firebase is set up only when both checks pass.
        if (!NetworkUtil.isConnected(this)) {
            title = ("No Internet Connection!");
            message = ("You need to have Mobile Data or wifi to use this application!");
            showDialog(title, message);
        } else if (PacketCaptureDetector.isCapturing()) {
            title = ("Please!");
            message = ("Stop Packet Capturing!");
            showDialog(title, message);
        } else {
            FirebaseApp.initializeApp(this);
            FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
            DatabaseReference ref = firebaseDatabase.getReference();
            // addValueEventListener stays attached: SplashActivityHolder gets the whole database
            // snapshot once it loads and again on every later change, until the listener is
            // removed.
            ref.addValueEventListener(new SplashActivityHolder(this));
        }


    }

    /**
     * The dialog is not cancelable, so back presses and outside taps do nothing; OK is the only
     * way out, and it finishes the activity.
     */
    public final void showDialog(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(CricSplashActivity.this);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setNeutralButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        builder.show();
    }


    public void openDashboard() {
        Intent mainActivity = new Intent(CricSplashActivity.this, DashBoardCricActivity.class);
        startActivity(mainActivity);
        // Finishing removes the splash from the back stack, so back from the dashboard does not
        // return here.
        finish();
    }
}
