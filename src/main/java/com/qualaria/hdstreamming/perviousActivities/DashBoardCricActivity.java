/*
 * Main menu screen: it fills three ad slots, builds a more-apps section, runs an access gate, and
 * exposes public handlers that take a View, the signature used by layout onClick attributes.
 * setContentView must run before the ad helpers look up their containers. The gate combines
 * L.allowAccess() with NativeActivity's accessGranted flag and its isAccessGranted check. Granted
 * access leads to checkVersion, while a refused one opens ActivityWarning and finishes this
 * screen. Going home and going back both pass through runAfterAd with a Callable that starts the
 * next activity.
 */
package com.qualaria.hdstreamming.perviousActivities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import ads.NativeActivity;
import app.splash.HomeActivity;

import com.qualaria.hdstreamming.R;
import com.qualaria.hdstreamming.activity.CricMainActivity;
import com.newAds2021.adsmodels.AdsPrefernce;

import java.util.concurrent.Callable;

public class DashBoardCricActivity extends HomeActivity {

    /**
     * Read later by the click handlers for extrapara3 and extrapara4.
     */
    public AdsPrefernce adsPreference;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dash_board);

        adsPreference = new AdsPrefernce(this);

        showNativeAd(findViewById(R.id.rel_Native));

        showNativeAd2Extra(findViewById(R.id.rel_Native_2));

        showBannerAd(findViewById(R.id.lay_banner));

        new moreapps.MoreAppsLayout(this, "dark", findViewById(R.id.lay_more_main));

        // These static styling fields are assigned only after the MoreAppsLayout constructor above
        // has returned.
        moreapps.MoreAppsLayout.defaultBackground = getResources().getDrawable(R.drawable.bg_btn);
        moreapps.MoreAppsLayout.greenBackground = getResources().getDrawable(R.drawable.bg_btn_green);
        moreapps.MoreAppsLayout.lightColor = getResources().getColor(R.color.white);
        moreapps.MoreAppsLayout.darkColor     = getResources().getColor(R.color.black);

        Drawable drawable = getResources().getDrawable(R.drawable.bg_btn_white);
        if(drawable != null){
            moreapps.MoreAppsLayout.whiteBackground = drawable;
        }

        // The version check only runs when access is granted
        boolean access = NativeActivity.accessGranted;
        // For example, if allowAccess() is false and accessGranted is false, the version check is
        // skipped. If allowAccess() is true, isAccessGranted(this) alone decides whether
        // checkVersion("1.0") runs.
        if (L.allowAccess()) {
            access = true;
        }
        if (access) {
            access = NativeActivity.isAccessGranted(this);

            if (access) {
                checkVersion("1.0");
            }
        }

        // This test reads the static accessGranted field, not the local access result above, so
        // the warning screen is opened and this activity finished whenever allowAccess() is false
        // and that field is false.
        if (!L.allowAccess()) {
            if (!NativeActivity.accessGranted) {
                try {
                    Intent intent = new Intent(DashBoardCricActivity.this, ActivityWarning.class);
                    startActivity(intent);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    public void GoJoinCommunity(View view) {
        PackageManager pm=getPackageManager();
        // Only if Telegram's package is found is a Telegram resolve URI opened with the domain
        // from extrapara4; otherwise a toast is shown.
        boolean isInstalled=isPackageInstalled("org.telegram.messenger",pm);
        if(isInstalled)
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("tg://resolve?domain="+adsPreference.extrapara4())));
        else {
            Toast.makeText(this, "Telegram is not installed.", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, and that
     * exception is turned into false.
     */
    private boolean isPackageInstalled(String packagename, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void goToRate(View view) {
        // Opens the store listing for this app's own package id.
        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.qualaria.hdstreamming");
        final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    public void goToShare(View view) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT,"Cricket Application provides LIVE matches,scoreboards,result and live score for users so download and share.\n\n" +
                "https://play.google.com/store/apps/details?id=com.qualaria.hdstreamming");
        startActivity(Intent.createChooser(share, "Share via"));
    }
    public void goToHome(View view) {
        runAfterAd(this, new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                Intent intent = new Intent(DashBoardCricActivity.this, CricMainActivity.class);
                startActivity(intent);
                return null;
            }
        });
    }

    public void goToPrivacy(View view) {
        // Sends the privacy link to an outside viewer, whereas ActivityWebView loads the same
        // string inside the app.
        String privacy = getString(R.string.privacypolicy_link);
        Uri uri = Uri.parse(privacy);
        final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Back here uses runAfterAd rather than runAfterBackAd, then opens ActivityThankYouPurple
        // without finishing this screen.
        runAfterAd(this, new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                Intent intent = new Intent(DashBoardCricActivity.this, ActivityThankYouPurple.class);
                startActivity(intent);
                return null;
            }
        });
    }


    @Override
    public void quizclick_list(View view) {
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(adsPreference.extrapara3()));
        startActivity(intent);
    }

    /**
     * Performs the same extrapara3 view intent as quizclick_list, for a second clickable view.
     */
    public void banner_qureka(View view) {
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(adsPreference.extrapara3()));
        startActivity(intent);
    }

}
