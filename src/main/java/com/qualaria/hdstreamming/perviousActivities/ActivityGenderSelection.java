/*
 * Drives the gender-selection onboarding screen. The Continue row is handled by a
 * ContinueClickListener that is given this activity, and a native ad is shown in its slot. A promo
 * card is shown or hidden according to one ad preference, and its link comes from another. Four
 * card images each flip endlessly around the Y axis. At the edge-on moment each image swaps to its
 * reverse drawable, and at the end of the flip it swaps back to the front. Each image's view tag
 * works as a small state machine, so that each swap happens once per flip. A bottom-sheet style
 * dialog is also prepared and kept in a public field, though nothing here shows it.
 */
package com.qualaria.hdstreamming.perviousActivities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.qualaria.hdstreamming.R;

import app.splash.HomeActivity;

import com.newAds2021.adsmodels.AdsPrefernce;

import onboarding.ContinueClickListener;

public class ActivityGenderSelection extends HomeActivity {
    public Context context;
    public RadioGroup genderGroup;

    public AdsPrefernce adsPreference;

    public ImageView qurekaFirstImage, qurekaSecondImage, qurekaThirdImage, qurekaFourthImage;
    public LinearLayout qurekaCard;

    public ObjectAnimator firstFlipAnimator, secondFlipAnimator, thirdFlipAnimator, fourthFlipAnimator;
    public Dialog dialog;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gender_selection_activity);
        context = this;

         // The full-screen style combined with a transparent window background means that only the
         // dialog layout's own content is drawn. It can be dismissed by back or by a tap outside.
         dialog = new Dialog(context, R.style.full_screen_dialog);
        dialog.setContentView(R.layout.dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        // The window's current attributes are copied first because setAttributes replaces all of
        // them. Only the width, height, gravity and animation are changed here.
        wmlp.copyFrom(dialog.getWindow().getAttributes());
        // Full width, content height and bottom gravity together make the dialog sit across the
        // bottom of the screen, like a sheet.
        wmlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wmlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        wmlp.gravity = Gravity.BOTTOM; // Position at the bottom
        wmlp.windowAnimations = R.style.DialogAnimation; // Apply the animation
        dialog.getWindow().setAttributes(wmlp);

        genderGroup = findViewById(R.id.radioGender);
        LinearLayout moveToMainActivity = findViewById(R.id.rnlContinue);
        moveToMainActivity.setOnClickListener(new ContinueClickListener(this));
        showNativeAd(findViewById(R.id.rel_Native));

        qurekaFirstImage = findViewById(R.id.ivQurekaFirst);
        qurekaSecondImage = findViewById(R.id.ivQurekaSecond);
        qurekaThirdImage = findViewById(R.id.ivQurekathree);
        qurekaFourthImage = findViewById(R.id.ivQurekafour);
        qurekaCard = findViewById(R.id.card_Qureka);
        adsPreference = new AdsPrefernce(this);
        // The card is hidden only when the preference is exactly "0"; any other value shows it.
        if (adsPreference.extrapara2().equals("0")) {
            qurekaCard.setVisibility(View.GONE);
        } else {
            qurekaCard.setVisibility(View.VISIBLE);
        }
        // A tag must be set before the first frame, because the update listener calls equals on
        // getTag() without a null check.
        qurekaFirstImage.setTag("smart");
        // Initialize the ObjectAnimator
        firstFlipAnimator = ObjectAnimator.ofFloat(qurekaFirstImage, "rotationY", 0f, 90f, 90f, 180f);
        // With the 1000 ms delay before each start, one full flip cycle takes 2500 ms, of which
        // 1500 ms is rotation.
        firstFlipAnimator.setDuration(1500);
        firstFlipAnimator.setStartDelay(1000);

        // The listeners are attached just after start(). Animation callbacks only arrive on later
        // frames, and the first frame waits out the start delay, so none are missed.
        firstFlipAnimator.start();

        firstFlipAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Many frames sit at 90f during the hold, but the tag changes on the first of them
                // to a value neither branch matches. This makes the swap happen once per flip.
                if (qurekaFirstImage.getRotationY() == 90f) {
                    if (qurekaFirstImage.getTag().equals("smart")) {
                        qurekaFirstImage.setImageResource(R.drawable.qureka_1_reverse);
                        qurekaFirstImage.setTag("tap_rev");

                    } else if (qurekaFirstImage.getTag().equals("tap")) {
                        qurekaFirstImage.setImageResource(R.drawable.qureka_1_reverse);
                        qurekaFirstImage.setTag("smart_rev");
                    }
                }
                // The end value 180f is applied exactly on the final frame. From there the tag
                // cycles smart, tap_rev, tap, smart_rev, smart across two flips. Both halves
                // choose the same drawables, so every flip shows front, then reverse, then front.
                if (qurekaFirstImage.getRotationY() == 180f) {
                    if (qurekaFirstImage.getTag().equals("tap_rev")) {
                        qurekaFirstImage.setImageResource(R.drawable.qurka_1);
                        qurekaFirstImage.setTag("tap");

                    } else if (qurekaFirstImage.getTag().equals("smart_rev")) {
                        qurekaFirstImage.setImageResource(R.drawable.qurka_1);
                        qurekaFirstImage.setTag("smart");
                    }

                }
            }
        });
        firstFlipAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // onAnimationEnd also fires after a cancel, so a cancelled flip restarts as well
                // unless the activity is destroyed. Each restart begins again from 0 degrees after
                // the delay.
                super.onAnimationEnd(animation);
                // Restarting on end makes the flip loop until the activity is destroyed.
                if (!isDestroyed()) firstFlipAnimator.start();

            }
        });

        // The second card repeats the first card's tag cycle and keyframe timing, using its own
        // pair of drawables.
        qurekaSecondImage.setTag("smart");
        // Initialize the ObjectAnimator
        secondFlipAnimator = ObjectAnimator.ofFloat(qurekaSecondImage, "rotationY", 0f, 90f, 90f, 180f);
        secondFlipAnimator.setDuration(1500);
        secondFlipAnimator.setStartDelay(1000);

        secondFlipAnimator.start();

        secondFlipAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (qurekaSecondImage.getRotationY() == 90f) {
                    if (qurekaSecondImage.getTag().equals("smart")) {
                        qurekaSecondImage.setImageResource(R.drawable.qureka_2_reverse);
                        qurekaSecondImage.setTag("tap_rev");
                    } else if (qurekaSecondImage.getTag().equals("tap")) {
                        qurekaSecondImage.setImageResource(R.drawable.qureka_2_reverse);
                        qurekaSecondImage.setTag("smart_rev");
                    }
                }
                if (qurekaSecondImage.getRotationY() == 180f) {

                    if (qurekaSecondImage.getTag().equals("tap_rev")) {
                        qurekaSecondImage.setImageResource(R.drawable.qureka_2);
                        qurekaSecondImage.setTag("tap");

                    } else if (qurekaSecondImage.getTag().equals("smart_rev")) {
                        qurekaSecondImage.setImageResource(R.drawable.qureka_2);
                        qurekaSecondImage.setTag("smart");
                    }

                }
            }
        });
        secondFlipAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Restarting at the end keeps this card flipping in step with the others until the
                // activity is destroyed.
                if (!isDestroyed()) secondFlipAnimator.start();

            }
        });

        // The third card follows the same tag cycle and timing as the first card, with its own
        // drawables.
        qurekaThirdImage.setTag("smart");
        // Initialize the ObjectAnimator
        thirdFlipAnimator = ObjectAnimator.ofFloat(qurekaThirdImage, "rotationY", 0f, 90f, 90f,180f);
        thirdFlipAnimator.setDuration(1500);
        thirdFlipAnimator.setStartDelay(1000);

        thirdFlipAnimator.start();

        thirdFlipAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (qurekaThirdImage.getRotationY() == 90f) {
                    if (qurekaThirdImage.getTag().equals("smart")) {
                        qurekaThirdImage.setImageResource(R.drawable.qureka_3_revese);
                        qurekaThirdImage.setTag("tap_rev");
                    } else if (qurekaThirdImage.getTag().equals("tap")) {
                        qurekaThirdImage.setImageResource(R.drawable.qureka_3_revese);
                        qurekaThirdImage.setTag("smart_rev");
                    }
                }
                if (qurekaThirdImage.getRotationY() == 180f) {
                    if (qurekaThirdImage.getTag().equals("tap_rev")) {
                        qurekaThirdImage.setImageResource(R.drawable.qureka_3);

                        qurekaThirdImage.setTag("tap");

                    } else if (qurekaThirdImage.getTag().equals("smart_rev")) {
                        qurekaThirdImage.setImageResource(R.drawable.qureka_3);
                        qurekaThirdImage.setTag("smart");
                    }

                }
            }
        });
        thirdFlipAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (!isDestroyed()) thirdFlipAnimator.start();

            }
        });


        // The fourth card follows the same tag cycle and timing as the first card, with its own
        // drawables.
        qurekaFourthImage.setTag("smart");
        // Initialize the ObjectAnimator
        fourthFlipAnimator = ObjectAnimator.ofFloat(qurekaFourthImage, "rotationY", 0f, 90f, 90f,180f);
        fourthFlipAnimator.setDuration(1500);
        fourthFlipAnimator.setStartDelay(1000);

        fourthFlipAnimator.start();

        fourthFlipAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (qurekaFourthImage.getRotationY() == 90f) {
                    if (qurekaFourthImage.getTag().equals("smart")) {
                        qurekaFourthImage.setImageResource(R.drawable.qureka_4_revese);
                        qurekaFourthImage.setTag("tap_rev");
                    } else if (qurekaFourthImage.getTag().equals("tap")) {
                        qurekaFourthImage.setImageResource(R.drawable.qureka_4_revese);
                        qurekaFourthImage.setTag("smart_rev");
                    }
                }
                if (qurekaFourthImage.getRotationY() == 180f) {
                    if (qurekaFourthImage.getTag().equals("tap_rev")) {
                        qurekaFourthImage.setImageResource(R.drawable.qureka_4);
                        qurekaFourthImage.setTag("tap");

                    } else if (qurekaFourthImage.getTag().equals("smart_rev")) {
                        qurekaFourthImage.setImageResource(R.drawable.qureka_4);
                        qurekaFourthImage.setTag("smart");
                    }

                }
            }
        });
        fourthFlipAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (!isDestroyed()) fourthFlipAnimator.start();

            }
        });


    }

    @Override
    public void onBackPressed() {
        // The activity closes only once the back-ad helper runs this callback.
        runAfterBackAd(ActivityGenderSelection.this, () -> {
            super.onBackPressed();
            return null;
        });
    }

    @Override
    public void quizclick_list(View view) {
        // Opens the promo link held in the ad preferences with whatever app handles ACTION_VIEW
        // for it. It depends on adsPreference, which is set in onCreate.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(adsPreference.extrapara3())));
    }

}
