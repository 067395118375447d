/*
 * Builds a screen of ten checkable chips, two looping flip animations on quiz images, a banner
 * frame and a continue button, all wired up in onCreate. The string AdsPrefernce.extrapara2
 * decides whether the quiz images and the banner are visible. extrapara3 is the URI that the
 * banner and quizclick_list open. The chips only restyle themselves, and no chip selection is read
 * when continuing. Continue and back both hand their real action to inherited ad helpers as a
 * Callable, so navigation happens only when those helpers call it.
 */
package com.qualaria.hdstreamming.perviousActivities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.qualaria.hdstreamming.R;
import com.newAds2021.adsmodels.AdsPrefernce;

import app.splash.HomeActivity;

import java.util.concurrent.Callable;

/**
 * Site-selection screen: ten toggle chips, two flipping quiz images, a banner frame and a continue
 * button. Continue opens ActivityShowCountry only after runAfterAd runs its callable.
 */
public class ActivitySiteSelectionPurple extends HomeActivity {

    /**
     * Each image carries a string tag ("smart", "tap_rev", "tap" or "smart_rev"). Its animator's
     * update listener uses the tag as a small state machine so it swaps drawables once per edge of
     * each flip.
     */
    public ImageView quizImageThree, quizImageSecond;
    /**
     * These are kept as fields so the end listeners can restart the same instance. Each runs for
     * 1500 ms after a 1000 ms start delay.
     */
    public ObjectAnimator quizThreeAnimator, quizSecondAnimator;

    public FrameLayout bannerFrame;
    public LinearLayout continueButton;

    /**
     * The checked state of these ten chips is used only for their own styling in this class.
     */
    public Chip facebookChip, instagramChip, whatsappChip, vimeoChip, dailymotionChip;
    public Chip sharechatChip, twitterChip, adultChip, sportsChip, otherChip;

    /**
     * This is assigned in onCreate and read later by the banner click and quizclick_list, so
     * neither may run before onCreate has set it.
     */
    public AdsPrefernce adsPreference;

    /**
     * This delegates to the overridden onBackPressed, so this path also goes through
     * runAfterBackAd rather than closing the screen directly.
     */
    public void GoBack(View view) {
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every findViewById below looks up an ID in this layout. A missing ID leaves the field
        // null, and the first call on that field throws NullPointerException.
        setContentView(R.layout.site_selection_activity);

        showNativeAd(findViewById(R.id.rel_Native));
        ImageView toolbarBackImage = findViewById(R.id.ic_back);
        bannerFrame = findViewById(R.id.frame_banner);

        ChipGroup chipGroup = findViewById(R.id.chipGroup);
        facebookChip = findViewById(R.id.chipFacebook);
        instagramChip = findViewById(R.id.chipInstagram);
        whatsappChip = findViewById(R.id.chipWhasapp);
        vimeoChip = findViewById(R.id.chipVimeo);
        dailymotionChip = findViewById(R.id.chipDailymotion);
        sharechatChip = findViewById(R.id.chipSharechat);
        twitterChip = findViewById(R.id.chipTwitter);
        adultChip = findViewById(R.id.chipAdult);
        sportsChip = findViewById(R.id.chipSports);
        otherChip = findViewById(R.id.chipOther);

        continueButton = findViewById(R.id.rnlContinue);
        quizImageThree = findViewById(R.id.ivQurekathree);
        quizImageSecond = findViewById(R.id.ivQurekaSecond);

        adsPreference = new AdsPrefernce(ActivitySiteSelectionPurple.this);

        // Any value other than exactly "0" shows the images. INVISIBLE keeps their layout space,
        // so hiding them does not shift the rest of the screen. The animators below start whatever
        // this setting is.
        if (adsPreference.extrapara2().equals("0")) {
            quizImageThree.setVisibility(View.INVISIBLE);
            quizImageSecond.setVisibility(View.INVISIBLE);
        } else {
            quizImageThree.setVisibility(View.VISIBLE);
            quizImageSecond.setVisibility(View.VISIBLE);
        }

        // The tag must be "smart" before the first update, because the update listener acts only
        // on the four known tags.
        quizImageThree.setTag("smart");
        // The keyframes 0, 90, 90 and 180 are spread evenly over 1500 ms. Rotation rises from 0 to
        // 90 in the first 500 ms, holds at exactly 90 for the middle 500 ms, then reaches 180 at
        // the end. The hold gives the listener frames where getRotationY() equals 90 exactly.
        quizThreeAnimator = ObjectAnimator.ofFloat(quizImageThree, "rotationY", 0.0f, 90f,90f, 180f);
        quizThreeAnimator.setDuration(1500);
        quizThreeAnimator.setStartDelay(1000);
        // No animation frame can run on the main thread until onCreate returns, so the listeners
        // added after start() still see every update.
        quizThreeAnimator.start();


        quizThreeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // At the 90 degree edge the image switches to the reverse drawable. The tag
                // changes at the same moment, so later frames of the hold do nothing: "smart"
                // becomes "tap_rev", and on the next cycle "tap" becomes "smart_rev".
                if (quizImageThree.getRotationY() == 90) {
                    if (quizImageThree.getTag().equals("smart")) {
                        quizImageThree.setImageResource(R.drawable.qureka_1_reverse);
                        quizImageThree.setTag("tap_rev");
                    }else if (quizImageThree.getTag().equals("tap")){
                        quizImageThree.setImageResource(R.drawable.qureka_1_reverse);
                        quizImageThree.setTag("smart_rev");
                    }
                }

                // At 180 the front drawable returns and the tag moves on. Trace: cycle one goes
                // smart, tap_rev, tap; cycle two goes tap, smart_rev, smart. The tag comes back to
                // "smart" every two cycles, while the drawables shown are the same in each cycle.
                if (quizImageThree.getRotationY() == 180) {
                    if (quizImageThree.getTag().equals("tap_rev")) {
                        quizImageThree.setImageResource(R.drawable.qurka_1);
                        quizImageThree.setTag("tap");
                    }else if (quizImageThree.getTag().equals("smart_rev")){
                        quizImageThree.setImageResource(R.drawable.qurka_1);
                        quizImageThree.setTag("smart");
                    }
                }
            }
        });

        // Restarting from onAnimationEnd makes the flip loop until the activity is destroyed. Each
        // restart waits the 1000 ms start delay again and resets rotation to 0.
        quizThreeAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (!isDestroyed()) quizThreeAnimator.start();
            }
        });


        // This is the same flip setup as the first image, with its own drawables and tag. The two
        // animators share no state.
        quizImageSecond.setTag("smart");
        quizSecondAnimator = ObjectAnimator.ofFloat(quizImageSecond, "rotationY", 0.0f, 90f,90f, 180f);
        quizSecondAnimator.setDuration(1500);
        quizSecondAnimator.setStartDelay(1000);
        quizSecondAnimator.start();

        // This follows the same tag sequence as the first listener, using the qureka_4 pair of
        // drawables.
        quizSecondAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (quizImageSecond.getRotationY() == 90) {
                    if (quizImageSecond.getTag().equals("smart")) {
                        quizImageSecond.setImageResource(R.drawable.qureka_4_revese);
                        quizImageSecond.setTag("tap_rev");
                    }else if (quizImageSecond.getTag().equals("tap")){
                        quizImageSecond.setImageResource(R.drawable.qureka_4_revese);
                        quizImageSecond.setTag("smart_rev");
                    }
                }

                if (quizImageSecond.getRotationY() == 180) {
                    if (quizImageSecond.getTag().equals("tap_rev")) {
                        quizImageSecond.setImageResource(R.drawable.qureka_4);
                        quizImageSecond.setTag("tap");
                    }else if (quizImageSecond.getTag().equals("smart_rev")){
                        quizImageSecond.setImageResource(R.drawable.qureka_4);
                        quizImageSecond.setTag("smart");
                    }
                }
            }
        });

        // This loops the second animator the same way, with the same 1000 ms pause before every
        // flip.
        quizSecondAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (!isDestroyed()) quizSecondAnimator.start();
            }
        });




        //Facebook Chip:
        facebookChip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Chip is a CompoundButton, so the click has already toggled the checked state
                // when this listener runs, and isChecked() gives the new state. Checked gives a
                // purple_200 background with white text; unchecked gives gray with black text.
                if (facebookChip.isChecked()) {
                    facebookChip.setChipBackgroundColor(ColorStateList.valueOf(getApplicationContext().getResources().getColor(R.color.purple_200)));
                }else {
                    facebookChip.setChipBackgroundColor(ColorStateList.valueOf(getApplicationContext().getResources().getColor(R.color.gray)));
                }
                // A single ternary picks the text color for both states, giving the same colors
                // the other chips set in their if/else branches.
                facebookChip.setTextColor(ColorStateList.valueOf(getApplicationContext().getResources().getColor(facebookChip.isChecked() ? R.color.white : R.color.black)));

            }
        });

        //Instagram Chip:
        instagramChip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Colors are set only on click, so each chip's look before its first tap comes
                // from the layout or chip style.
                if (instagramChip.isChecked()) {
                    instagramChip.setChipBackgroundColor(ColorStateList.valueOf(getApplicationContext().getResources().getColor(R.color.purple_200)));
                    instagramChip.setTextColor(ColorStateList.valueOf(getApplicationContext().getResources().getColor(R.color.white)));
                }else {
                    instagramChip.setChipBackgroundColor(ColorStateList.valueOf(getApplicationContext().getResources().getColor(R.color.gray)));
                    instagramChip.setTextColor(ColorStateList.valueOf(getApplicationContext().getResources().getColor(R.color.black)));
                }

            }
        });


        //Watsapp Chip:
        whatsappChip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Every chip handler repeats this pattern against its own field, so a color change
                // must be made in all ten.
                if (whatsappChip.isChecked()) {
                    whatsappChip.setChipBackgroundColor(ColorStateList.valueOf(getApplicationContext().getResources().getColor(R.color.purple_200)));
                    whatsappChip.setTextColor(ColorStateList.valueOf(getApplicationContext().getResources().getColor(R.color.white)));
                }else {
                    whatsappChip.setChipBackgroundColor(ColorStateList.valueOf(getApplicationContext().getResources().getColor(R.color.gray)));
                    whatsappChip.setTextColor(ColorStateList.valueOf(getApplicationContext().getResources().getColor(R.color.black)));
                }

            }
        });

        //Vimeo Chip:
        vimeoChip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (vimeoChip.isChecked()) {
                    vimeoChip.setChipBackgroundColor(ColorStateList.valueOf(getApplicationContext().getResources().getColor(R.color.purple_200)));
                    vimeoChip.setTextColor(ColorStateList.valueOf(getApplicationContext().getResources().getColor(R.color.white)));
                }else {
                    vimeoChip.setChipBackgroundColor(ColorStateList.valueOf(getApplicationContext().getResources().getColor(R.color.gray)));
                    vimeoChip.setTextColor(ColorStateList.valueOf(getApplicationContext().getResources().getColor(R.color.black)));
                }

            }
        });


        //Dailymotion Chip:
        dailymotionChip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (dailymotionChip.isChecked()) {
                    dailymotionChip.setChipBackgroundColor(ColorStateList.valueOf(getApplicationContext().getResources().getColor(R.color.purple_200)));
                    dailymotionChip.setTextColor(ColorStateList.valueOf(getApplicationContext().getResources().getColor(R.color.white)));
                }else {
                    dailymotionChip.setChipBackgroundColor(ColorStateList.valueOf(getApplicationContext().getResources().getColor(R.color.gray)));
                    dailymotionChip.setTextColor(ColorStateList.valueOf(getApplicationContext().getResources().getColor(R.color.black)));
                }

            }
        });


        //Sharechat Chip:
        sharechatChip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (sharechatChip.isChecked()) {
                    sharechatChip.setChipBackgroundColor(ColorStateList.valueOf(getApplicationContext().getResources().getColor(R.color.purple_200)));
                    sharechatChip.setTextColor(ColorStateList.valueOf(getApplicationContext().getResources().getColor(R.color.white)));
                }else {
                    sharechatChip.setChipBackgroundColor(ColorStateList.valueOf(getApplicationContext().getResources().getColor(R.color.gray)));
                    sharechatChip.setTextColor(ColorStateList.valueOf(getApplicationContext().getResources().getColor(R.color.black)));
                }

            }
        });

        //Twitter Chip:
        twitterChip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (twitterChip.isChecked()) {
                    twitterChip.setChipBackgroundColor(ColorStateList.valueOf(getApplicationContext().getResources().getColor(R.color.purple_200)));
                    twitterChip.setTextColor(ColorStateList.valueOf(getApplicationContext().getResources().getColor(R.color.white)));
                }else {
                    twitterChip.setChipBackgroundColor(ColorStateList.valueOf(getApplicationContext().getResources().getColor(R.color.gray)));
                    twitterChip.setTextColor(ColorStateList.valueOf(getApplicationContext().getResources().getColor(R.color.black)));
                }

            }
        });

        //Adult Chip:
        adultChip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (adultChip.isChecked()) {
                    adultChip.setChipBackgroundColor(ColorStateList.valueOf(getApplicationContext().getResources().getColor(R.color.purple_200)));
                    adultChip.setTextColor(ColorStateList.valueOf(getApplicationContext().getResources().getColor(R.color.white)));
                }else {
                    // When unchecked, this chip gets purple_200 text on gray, where the other
                    // unchecked chips get black text.
                    adultChip.setTextColor(ColorStateList.valueOf(getApplicationContext().getResources().getColor(R.color.purple_200)));
                    adultChip.setChipBackgroundColor(ColorStateList.valueOf(getApplicationContext().getResources().getColor(R.color.gray)));
                }

            }
        });

        //Sports Chip:
        sportsChip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (sportsChip.isChecked()) {
                    sportsChip.setChipBackgroundColor(ColorStateList.valueOf(getApplicationContext().getResources().getColor(R.color.purple_200)));
                    sportsChip.setTextColor(ColorStateList.valueOf(getApplicationContext().getResources().getColor(R.color.white)));
                }else {
                    sportsChip.setTextColor(ColorStateList.valueOf(getApplicationContext().getResources().getColor(R.color.black)));
                    sportsChip.setChipBackgroundColor(ColorStateList.valueOf(getApplicationContext().getResources().getColor(R.color.gray)));
                }

            }
        });


        //Other Chip:
        otherChip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (otherChip.isChecked()) {
                    otherChip.setChipBackgroundColor(ColorStateList.valueOf(getApplicationContext().getResources().getColor(R.color.purple_200)));
                    otherChip.setTextColor(ColorStateList.valueOf(getApplicationContext().getResources().getColor(R.color.white)));
                }else {
                    otherChip.setTextColor(ColorStateList.valueOf(getApplicationContext().getResources().getColor(R.color.black)));
                    otherChip.setChipBackgroundColor(ColorStateList.valueOf(getApplicationContext().getResources().getColor(R.color.gray)));
                }

            }
        });

        // startActivity runs only inside the callable handed to runAfterAd. This activity is
        // not finished, so back from the country screen returns here.
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is passed as the context for the helper, and the Callable's null
                // return carries no meaning. Only the startActivity side effect matters.
                runAfterAd(ActivitySiteSelectionPurple.this, new Callable() {
                    @Override
                    public Object call() throws Exception {
                        //Intent to Activity Select Country
                        Intent intent = new Intent(ActivitySiteSelectionPurple.this, ActivityShowCountry.class);
                        startActivity(intent);
                        return null;
                    }
                });
            }
        });


        adsPreference = new AdsPrefernce(ActivitySiteSelectionPurple.this);
        // This is the same "0" test as for the quiz images. An INVISIBLE view receives no touch
        // events, so with "0" the banner's click listener cannot fire from a tap.
        if (adsPreference.extrapara2().equals("0")) {

            bannerFrame.setVisibility(View.INVISIBLE);

        } else {
            bannerFrame.setVisibility(View.VISIBLE);
        }

        bannerFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // extrapara3 is parsed as a URI and opened with ACTION_VIEW. If no installed app
                // can handle it, startActivity throws ActivityNotFoundException, and nothing here
                // catches it.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(adsPreference.extrapara3())));
            }
        });

    }

    /**
     * Same destination as the banner click. It relies on adsPreference, which is set in onCreate.
     */
    @Override
    public void quizclick_list(View view) {

        // Unlike the banner, this path has no visibility check of its own, so it opens the URI
        // whatever extrapara2 holds.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(adsPreference.extrapara3())));

    }


    /**
     * Back is routed through runAfterBackAd, so leaving this screen happens only when that
     * helper invokes the callable.
     */
    @Override
    public void onBackPressed() {

        runAfterBackAd(ActivitySiteSelectionPurple.this, new Callable() {
            @Override
            public Object call() throws Exception {
                // Calling this.onBackPressed() here would re-enter the override and run
                // runAfterBackAd again. The dispatcher instead runs any registered back callbacks,
                // or else the activity's default back handling.
                ActivitySiteSelectionPurple.this.getOnBackPressedDispatcher().onBackPressed();
                return null;
            }
        });

    }
}
