/*
 * Base screen that, when created, points the ad library at its configuration endpoints and offers
 * click handlers for the privacy policy, rating, sharing and a link read from the ad preferences.
 * Static helpers run endless paired animations on a view and manage one shared progress dialog.
 * showProgress dismisses any dialog that is showing before it replaces the static reference, and
 * dismissProgress does nothing when none is showing.
 */
package app.splash;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.qualaria.hdstreamming.R;
import com.newAds2021.adsmodels.AdsPrefernce;
import com.newAds2021.adsmodels.ConstantAds;

import app.ads.AdsHostActivity;

public class HomeActivity extends AdsHostActivity {
    public static ProgressDialog progressDialog;

    /**
     * Scales the view's width from 0.8 to 1 over 800 ms, then starts fadeOut, which calls this
     * again, so the two alternate with no stop condition here.
     */
    public static void fadeIn(final View v) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(v, View.SCALE_X, 0.8f, 1f);
        anim.setDuration(800);
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                fadeOut(v);
            }
        });
        anim.start();
    }

    /**
     * Rotates from 360 down to 1 degree over one second, then spinOut rotates it back from 1 to
     * 360, and the pair keep alternating.
     */
    public static void spinIn(final View v) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(v, View.ROTATION, 360f, 1f);
        anim.setDuration(1000);
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                spinOut(v);
            }
        });
        anim.start();
    }

    /**
     * Reverse of fadeIn: shrinks the width from 1 to 0.8 in 800 ms, then calls fadeIn.
     */
    public static void fadeOut(final View v) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(v, View.SCALE_X, 1f, 0.8f);
        anim.setDuration(800);
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                fadeIn(v);
            }
        });
        anim.start();
    }

    public static void spinOut(final View v) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(v, View.ROTATION, 1f, 360f);
        anim.setDuration(1000);
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                spinIn(v);
            }
        });
        anim.start();
    }

    /**
     * Does nothing when the shared dialog is null or already hidden. The static field still holds
     * the dismissed dialog afterwards.
     */
    public static void dismissProgress() {
        if ((progressDialog != null) && (progressDialog.isShowing())) {
            progressDialog.dismiss();
        }
    }

    public static void showProgress(Context context) {
        // Closes any dialog already showing, so a repeated call does not leave an earlier one on
        // screen with no reference left to close it.
        dismissProgress();
        progressDialog = new ProgressDialog(context, R.style.progressDialog_theme);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Back cannot cancel it; only dismissProgress closes it.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading...");
        progressDialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // quizclick_list reads this adsPrefs, so it depends on onCreate having run first.
        adsPrefs = new AdsPrefernce(this);
        // These endpoints are set on every creation, together with interstitial preloading and the
        // native ad button background.
        ConstantAds.setAdsUrlID("https://script.google.com/macros/s/ADS_SCRIPT_ID/");
        ConstantAds.setIHAdsID("https://script.google.com/macros/s/IH_ADS_SCRIPT_ID/");
        ConstantAds.setFBAdsID("https://script.google.com/macros/s/FB_ADS_SCRIPT_ID/");
        ConstantAds.preloadInterstitial(true);
        ConstantAds.setNativeButtonBg(R.drawable.bg_btn_blue);
    }

    public void onPolicyClick(View v) {
        String url = getString(R.string.privacypolicy_link);
        Uri uri = Uri.parse(url);
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    public void onRateClick(View v) {
        // Tries the store app's market scheme with this app's package name first. If no activity
        // handles it, the catch opens the web listing for the fixed package id.
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY drops the store screen from the back stack once it is left, and MULTIPLE_TASK
        // with NEW_DOCUMENT opens it as a separate task.
        myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            startActivity(myAppLinkToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=com.qualaria.hdstreamming")));
        }
    }

    public void onShareClick(View v) {
        // Any failure while building or starting the chooser is only logged, so the click then
        // does nothing visible.
        try {
            String shareText = getResources().getString(R.string.share_text);
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, shareText + "\n" + "https://play.google.com/store/apps/details?id=com.qualaria.hdstreamming");
            intent.setType("text/plain");
            startActivity(Intent.createChooser(intent, "Share this via"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void quizclick_list(View v) {
        // Opens whatever URL the ad preferences hold under extrapara3 with a view intent.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(adsPrefs.extrapara3())));
    }
}
