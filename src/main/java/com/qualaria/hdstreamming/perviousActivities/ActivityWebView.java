/*
 * Shows the page named by the privacypolicy_link string inside an in-app WebView, along with a
 * native ad slot, two looping card-flip images and a continue button. onCreate wires it all
 * together: AdsPrefernce decides whether the images are visible, their rotation animators start,
 * and the ProgressChromeClient and PageLoadClient inner classes are attached before the page
 * loads. Both inner classes share the progressBar field to show and hide load progress. Leaving
 * the screen goes through the inherited runAfterAd and runAfterBackAd helpers, each given a
 * Callable that starts the next activity, and back first walks the WebView's own history.
 */
package com.qualaria.hdstreamming.perviousActivities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import app.splash.HomeActivity;

import com.qualaria.hdstreamming.R;
import com.newAds2021.adsmodels.AdsPrefernce;

import java.util.concurrent.Callable;

public class ActivityWebView extends HomeActivity {

    public WebView webView;
    public ProgressBar progressBar;
    public LinearLayout continueLayout;
    public ImageView secondQurekaImage, thirdQurekaImage;
    /**
     * Read in onCreate for extrapara2 and again on every quizclick_list call for extrapara3.
     */
    public AdsPrefernce adsPreference;
    /**
     * Kept as fields so the end listeners can restart the same animator instance on every loop.
     */
    public ObjectAnimator secondRotationAnimator, thirdRotationAnimator;

    @Override
    public void onBackPressed() {
        // History builds up because PageLoadClient keeps every followed link in this view; hiding
        // the bar is safe because ProgressChromeClient shows it again as soon as the previous page
        // reports progress.
        if(webView.canGoBack()) {
            webView.goBack();
            progressBar.setVisibility(View.GONE);
        } else {

            // With no history left, leaving is handed to runAfterBackAd; the Callable that starts
            // ActivityThankYouPurple runs only when that helper invokes it, and this activity is
            // not finished here.
            runAfterBackAd(this, new Callable<Object>() {
                @Override
                public Object call() throws Exception {
                    Intent intent = new Intent(ActivityWebView.this, ActivityThankYouPurple.class);
                    startActivity(intent);
                    return null;
                }
            });
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_view_activity);
        showNativeAd(findViewById(R.id.rel_Native));
        webView = findViewById(R.id.webview);
        progressBar = findViewById(R.id.progress);
        continueLayout = findViewById(R.id.rnlContinue);

        secondQurekaImage = findViewById(R.id.ivQurekaSecond);
        thirdQurekaImage = findViewById(R.id.ivQurekathree);

        adsPreference = new AdsPrefernce(this);

        // Only the exact string "0" hides the images; INVISIBLE keeps their layout space, and the
        // animators below still run on the hidden views.
        if (adsPreference.extrapara2().equals("0")){
            secondQurekaImage.setVisibility(View.INVISIBLE);
            thirdQurekaImage.setVisibility(View.INVISIBLE);
        }else {
            secondQurekaImage.setVisibility(View.VISIBLE);
            thirdQurekaImage.setVisibility(View.VISIBLE);
        }

        //SECOND QUREKA ANIMATION START
        secondQurekaImage.setTag("smart");
        // The keyframes 0, 90, 90, 180 are spread evenly over 1500 ms, so the view is edge-on at
        // 500 ms, holds exactly 90 until 1000 ms, and reaches 180 at the end. The repeated 90
        // gives the update listener exact-90 frames in which to swap the picture unseen. The 1000
        // ms start delay stays on the animator, so it also applies before every restart.
        secondRotationAnimator = ObjectAnimator.ofFloat(secondQurekaImage, "rotationY", 0f, 90f, 90f, 180f);
        secondRotationAnimator.setDuration(1500);
        secondRotationAnimator.setStartDelay(1000);
        secondRotationAnimator.start();

        // The listener is attached after start(), but no frame arrives until onCreate returns to
        // the main thread, and the start delay adds a further second, so no update is missed.
        secondRotationAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                // The tag records which face is showing across runs. In run one, at 90 "smart"
                // becomes "tap_rev" with the reverse image, and at 180 "tap_rev" becomes "tap"
                // with the front image. In run two, "tap" becomes "smart_rev", then "smart". Each
                // 90 branch leaves a tag that neither 90 test matches, so repeated 90 frames
                // during the hold swap the image only once.
                if (secondQurekaImage.getRotationY() == 90) {
                    if (secondQurekaImage.getTag().equals("smart")) {
                        secondQurekaImage.setImageResource(R.drawable.qureka_2_reverse);
                        secondQurekaImage.setTag("tap_rev");
                    } else {
                        if (secondQurekaImage.getTag().equals("tap")) {
                            secondQurekaImage.setImageResource(R.drawable.qureka_2_reverse);
                            secondQurekaImage.setTag("smart_rev");
                        }
                    }
                }

                // This relies on the final frame landing exactly on the last keyframe; the front
                // image restored here is what shows when the next run resets the view to 0.
                if (secondQurekaImage.getRotationY() == 180) {

                    if (secondQurekaImage.getTag().equals("tap_rev")) {
                        secondQurekaImage.setImageResource(R.drawable.qureka_2);
                        secondQurekaImage.setTag("tap");
                    } else {
                        if (secondQurekaImage.getTag().equals("smart_rev")) {
                            secondQurekaImage.setImageResource(R.drawable.qureka_2);
                            secondQurekaImage.setTag("smart");
                        }
                    }
                }
            }
        });
        // Restarting from onAnimationEnd loops until the activity is destroyed, and each start()
        // begins again from rotation 0.
        secondRotationAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (!isDestroyed()) secondRotationAnimator.start();
            }

        });

        //THIRD QUREKA ANIMATION START
        thirdQurekaImage.setTag("smart");
        // Same flip as the second image, using the third image's front and reverse drawables; both
        // animators start together with identical duration and delay.
        thirdRotationAnimator = ObjectAnimator.ofFloat(thirdQurekaImage, "rotationY", 0f, 90f, 90f, 180f);
        thirdRotationAnimator.setDuration(1500);
        thirdRotationAnimator.setStartDelay(1000);
        thirdRotationAnimator.start();

        thirdRotationAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                if (thirdQurekaImage.getRotationY() == 90) {
                    if (thirdQurekaImage.getTag().equals("smart")) {
                        thirdQurekaImage.setImageResource(R.drawable.qureka_3_revese);
                        thirdQurekaImage.setTag("tap_rev");
                    } else {
                        if (thirdQurekaImage.getTag().equals("tap")) {
                            thirdQurekaImage.setImageResource(R.drawable.qureka_3_revese);
                            thirdQurekaImage.setTag("smart_rev");
                        }
                    }
                }

                if (thirdQurekaImage.getRotationY() == 180) {
                    if (thirdQurekaImage.getTag().equals("tap_rev")) {
                        thirdQurekaImage.setImageResource(R.drawable.qureka_3);
                        thirdQurekaImage.setTag("tap");
                    } else {
                        if (thirdQurekaImage.getTag().equals("smart_rev")) {
                            thirdQurekaImage.setImageResource(R.drawable.qureka_3);
                            thirdQurekaImage.setTag("smart");
                        }
                    }
                }
            }
        });
        // Loops the third flip the same way as the second, stopping once the activity is
        // destroyed.
        thirdRotationAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (!isDestroyed()) thirdRotationAnimator.start();
            }
        });

        // Both clients are inner classes so they can reach progressBar; the chrome client reveals
        // it as progress arrives, and the view client hides it when a page finishes.
        webView.setWebChromeClient(new ProgressChromeClient());
        webView.setWebViewClient(new PageLoadClient());
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setJavaScriptEnabled(true);

        // DashBoardCricActivity.goToPrivacy hands the same string resource to an outside viewer;
        // here it loads inside this WebView.
        webView.loadUrl(getString(R.string.privacypolicy_link));

        continueLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The Callable that opens ActivitySiteSelectionPurple runs only once runAfterAd
                // calls it.
                runAfterAd(ActivityWebView.this, new Callable<Object>() {
                    @Override
                    public Object call() throws Exception {
                        Intent intent = new Intent(ActivityWebView.this, ActivitySiteSelectionPurple.class);
                        startActivity(intent);
                        return null;
                    }
                });
            }
        });
    }

    @Override
    public void quizclick_list(View view) {
        // extrapara3 is parsed as a URI and offered to any app that can view it; if none can,
        // startActivity throws ActivityNotFoundException, which is not caught here.
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(adsPreference.extrapara3()));
        startActivity(intent);
    }

    public class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Setting VISIBLE on every callback makes the bar reappear for each new load,
            // including loads started by going back.
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(newProgress);
        }
    }

    public class PageLoadClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL into the same view and returning true keeps every link the page
            // follows inside this WebView rather than passing it to another app.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressBar.setVisibility(View.GONE);
        }
    }
}
