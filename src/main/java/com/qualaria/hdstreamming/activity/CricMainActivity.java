/*
 * Hosts the cricket screens. A bottom navigation bar swaps one fragment at a time into
 * main_container, starting with the live-match fragment. Flags read from AdsPrefernce in onCreate
 * decide whether qurekaImage and the results and fantasy tabs are shown, and the extrapara3 value
 * is the link that quizclick_list opens. qurekaImage runs a looping Y-axis flip, and its view tag
 * tracks which face is showing. Back presses go through the inherited runAfterAd before the
 * thank-you screen opens.
 */
package com.qualaria.hdstreamming.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.cricket.ui.FantasyFragment;
import app.cricket.ui.LiveMatchFragment;
import app.cricket.ui.NewsFragment;
import app.cricket.ui.ScoreFragment;
import app.cricket.ui.VideosFragment;
import app.splash.HomeActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.qualaria.hdstreamming.R;
import com.qualaria.hdstreamming.perviousActivities.ActivityThankYouPurple;
import com.newAds2021.adsmodels.AdsPrefernce;

import java.util.concurrent.Callable;

public class CricMainActivity extends HomeActivity implements BottomNavigationView.OnNavigationItemSelectedListener {

    public Fragment currentFragment;
    public TextView titleText;
    public AdsPrefernce adsPreference;

    public ImageView qurekaImage;
    public ObjectAnimator rotationAnimator;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Inherited from HomeActivity; it is given the rel_Native view as its container.
        showNativeAd(findViewById(R.id.rel_Native));

        titleText = findViewById(R.id.tvName);
        qurekaImage = findViewById(R.id.qureka);
        titleText.setText("Live Match");
        adsPreference = new AdsPrefernce(this);
        // Only the exact value "0" hides the image. INVISIBLE rather than GONE keeps the space the
        // image takes in the layout.
        if (adsPreference.extrapara2().equals("0")) {

            qurekaImage.setVisibility(View.INVISIBLE);
        } else {
            qurekaImage.setVisibility(View.VISIBLE);
        }
        BottomNavigationView navigationView = findViewById(R.id.lin_cricket_bottom_navigation);
        navigationView.setOnNavigationItemSelectedListener(this);

        // Each tab is visible only when its flag is exactly "1"; any other value hides it.
        if (adsPreference.extrapara3_fb().equals("1")) {
            navigationView.getMenu().findItem(R.id.navigation_results).setVisible(true);
        } else {
            navigationView.getMenu().findItem(R.id.navigation_results).setVisible(false);
        }
        if (adsPreference.extrapara2_fb().equals("1")) {
            navigationView.getMenu().findItem(R.id.navigation_fantasy).setVisible(true);
        } else {
            navigationView.getMenu().findItem(R.id.navigation_fantasy).setVisible(false);
        }

        // Shows the live tab's fragment first, with the same tag that the navigation_live item
        // uses.
        addFragment(new LiveMatchFragment(), "LiveMatchFragment");
        // Seeds the tag state that the update listener reads to choose the drawable for each half
        // of the flip.
        qurekaImage.setTag("smart");
        // With four values over 1500 ms, each segment lasts 500 ms: 0 to 90 degrees, a 500 ms hold
        // at exactly 90, then 90 to 180. The hold lets the exact float checks against 90f and 180f
        // below match on real frames, and every run ends on 180.
        rotationAnimator = ObjectAnimator.ofFloat(qurekaImage, "rotationY", 0f, 90f, 90f, 180f);
        rotationAnimator.setDuration(1500);
        rotationAnimator.setStartDelay(1000);
        // Started before the listeners are attached, but they are added in the same onCreate pass,
        // well inside the 1000 ms start delay.
        rotationAnimator.start();
        rotationAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Tag cycle: smart becomes tap_rev at 90 and tap at 180; on the next loop tap
                // becomes smart_rev at 90 and smart again at 180. Each loop shows qureka_3_revese
                // for the back half and restores qureka_3 at the end, so the tag alternates
                // between smart and tap from loop to loop.
                if (qurekaImage.getRotationY() == 90f) {
                    if (qurekaImage.getTag().equals("smart")) {
                        qurekaImage.setImageResource(R.drawable.qureka_3_revese);
                        qurekaImage.setTag("tap_rev");
                    } else if (qurekaImage.getTag().equals("tap")) {
                        qurekaImage.setImageResource(R.drawable.qureka_3_revese);
                        qurekaImage.setTag("smart_rev");
                    }
                }
                if (qurekaImage.getRotationY() == 180f) {
                    if (qurekaImage.getTag().equals("tap_rev")) {
                        qurekaImage.setImageResource(R.drawable.qureka_3);
                        qurekaImage.setTag("tap");
                    } else if (qurekaImage.getTag().equals("smart_rev")) {
                        qurekaImage.setImageResource(R.drawable.qureka_3);
                        qurekaImage.setTag("smart");
                    }
                }
            }
        });

        // Restarting on end loops the flip until the activity is destroyed, and each restart waits
        // the 1000 ms start delay again.
        rotationAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (!isDestroyed()) rotationAnimator.start();
            }
        });
    }

    /**
     * Replaces whatever is in main_container instead of stacking. No back-stack entry is added, so
     * back presses reach onBackPressed rather than popping tabs. commit() is asynchronous, so the
     * fragment appears on a later main-thread pass. Returns false only for a null fragment; true
     * tells the navigation view to mark the item selected.
     */
    public final boolean addFragment(Fragment fragment, String tag) {
        if (fragment == null) return false;


        FragmentManager fragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.main_container, fragment, tag);
        fragmentTransaction.commit();
        return true;
    }

    /**
     * Each bottom-navigation item shows its fragment in main_container.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // A new fragment instance is built on every selection, so a tab's earlier fragment and its
        // state are replaced.
        int id = item.getItemId();
        if (id == R.id.navigation_live) {
            return addFragment(new LiveMatchFragment(), "LiveMatchFragment");
        } else if (id == R.id.navigation_results) {
            return addFragment(new ScoreFragment(), "ScoreFragment");
        } else if (id == R.id.navigation_fantasy) {
            return addFragment(new FantasyFragment(), "FantasyFragment");
        } else if (id == R.id.navigation_news) {
            return addFragment(new NewsFragment(), "NewsFragment");
        } else if (id == R.id.navigation_videos) {
            return addFragment(new VideosFragment(), "VideosFragment");
        }
        // An unknown id returns false, which leaves the current selection unchanged.
        return false;
    }





    @Override
    public boolean isFinishing() {
        return super.isFinishing();
    }

    @Override
    public void onBackPressed() {
        // Leaving is deferred until runAfterAd runs the callable. This method never calls
        // super.onBackPressed and never finishes the activity itself; the callable only starts
        // ActivityThankYouPurple.
        runAfterAd(CricMainActivity.this, new Callable() {

            @Override
            public Object call() {

                Intent intent = new Intent(CricMainActivity.this, ActivityThankYouPurple.class);
                startActivity(intent);
                return null;
            }
        });
    }

    @Override
    public void onPolicyClick(View view) {
        super.onPolicyClick(view);
    }

    @Override
    public void quizclick_list(View v) {
        // The extrapara3 preference is parsed as the URI to view, and whichever app handles
        // ACTION_VIEW for it is opened.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(adsPreference.extrapara3())));
    }


}
