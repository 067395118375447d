/*
 * Shows the country picked so far and lets the user choose one or move on, while four image cards
 * flip in a loop. onCreate reads a NAME extra into selectedCountry and the label. The select row
 * opens CountryCricketList and the next row opens ActivityShowLang, both through runAfterAd, and
 * next is refused while selectedCountry still equals the placeholder text. The card block is shown
 * or hidden once from adsPreference.extrapara2(). Each card's ObjectAnimator restarts itself on
 * end and swaps its picture at 90 and 180 degrees, using a string tag stored on the ImageView as
 * its only state. Back navigation is deferred through runAfterBackAd, and quizclick_list opens the
 * address from extrapara3().
 */
package com.qualaria.hdstreamming.perviousActivities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.qualaria.hdstreamming.R;
import com.newAds2021.adsmodels.AdsPrefernce;

import app.splash.HomeActivity;

import java.util.concurrent.Callable;

public class ActivityShowCountry extends HomeActivity {

  public final static int DEFAULT_INDEX = 0;

  public LinearLayout selectedLayout;
  public LinearLayout nextLayout;

  /**
   * The placeholder also means "nothing chosen": the next button compares against this same
   * literal, so the two strings must change together.
   */
  public String selectedCountry = "Select Country";

  public TextView nameText;

  //dynamic quiz start here

  public ImageView qurekaImageFirst;
  public ImageView qurekaImageSecond;
  public ImageView qurekaImageThird;
  public ImageView qurekaImageFourth;

  //animator

  public ObjectAnimator flipAnimatorFirst;
  public ObjectAnimator flipAnimatorSecond;
  public ObjectAnimator flipAnimatorThird;
  public ObjectAnimator flipAnimatorFourth;

  public LinearLayout qurekaCardLayout;

  //ads implementation

  public AdsPrefernce adsPreference;

  @Override
  public void onBackPressed() {
    // The back navigation is wrapped in a Callable and handed to runAfterBackAd rather than
    // performed here.
    runAfterBackAd(this, new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        getOnBackPressedDispatcher().onBackPressed();
        return null;
      }
    });

  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.show_country_activity);

    //initialise imageview

    qurekaImageFirst = findViewById(R.id.ivQurekaFirst);
    qurekaImageSecond = findViewById(R.id.ivQurekaSecond);
    qurekaImageThird = findViewById(R.id.ivQurekathree);
    qurekaImageFourth = findViewById(R.id.ivQurekafour);
    qurekaCardLayout = findViewById(R.id.card_Qureka);

    //intialise ads

    adsPreference = new AdsPrefernce(ActivityShowCountry.this);

    // Only the exact string "0" hides the whole card block with GONE; any other value shows it.
    if (adsPreference.extrapara2().equals("0")) {
      qurekaCardLayout.setVisibility(View.GONE);
    } else {
      qurekaCardLayout.setVisibility(View.VISIBLE);
    }

    //native ad implementation

    View nativeAdView = findViewById(R.id.rel_Native);
    showNativeAd(nativeAdView);

    selectedLayout = findViewById(R.id.lnlSelected);
    nextLayout = findViewById(R.id.lnlNext);
    nameText = findViewById(R.id.tvName);

    Intent intent = getIntent();
    // Without a NAME extra, the placeholder stays in selectedCountry, which keeps the next button
    // blocked.
    if (intent.hasExtra("NAME")) {
      selectedCountry = intent.getStringExtra("NAME");
      nameText.setText(selectedCountry);
    } else {
      nameText.setText("Select Country");
    }

    //all four cards start qureka dynamic

    qurekaImageFirst.setTag("smart");
    // The keyframes 0, 90, 90, 180 spread over the 1500 ms duration. The repeated 90 holds the
    // rotation at exactly 90 through the middle segment, so the exact float equality in the
    // listener can match. The end value 180 is also reached exactly.
    flipAnimatorFirst = ObjectAnimator.ofFloat(qurekaImageFirst, "rotationY", 0f, 90f, 90f, 180f);
    flipAnimatorFirst.setDuration(1500);
    flipAnimatorFirst.setStartDelay(1000);
    // The listeners are attached after start(), but they are in place before the first frame,
    // because onCreate finishes synchronously and the 1000 ms start delay has not yet elapsed.
    flipAnimatorFirst.start();

    flipAnimatorFirst.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(@NonNull ValueAnimator valueAnimator) {

        // Many frames fall in the 90 hold. The first matching frame changes the tag to a "_rev"
        // value, and later frames match neither branch, so the picture swaps once per half turn.
        if (qurekaImageFirst.getRotationY() == 90f) {
          if (qurekaImageFirst.getTag().equals("smart")) {
            qurekaImageFirst.setImageResource(R.drawable.qureka_1_reverse);

            qurekaImageFirst.setTag("tap_rev");
          } else if (qurekaImageFirst.getTag().equals("tap")) {
            qurekaImageFirst.setImageResource(R.drawable.qureka_1_reverse);
            qurekaImageFirst.setTag("smart_rev");

          }
        }

        // At 180, the front drawable comes back: "tap_rev" becomes "tap" on the first run and
        // "smart_rev" becomes "smart" on the second. Tags without "_rev" are ignored here, so a
        // frame at 180 swaps at most once.
        if (qurekaImageFirst.getRotationY() == 180f) {

          if (qurekaImageFirst.getTag().equals("tap_rev")) {
            qurekaImageFirst.setImageResource(R.drawable.qurka_1);
            qurekaImageFirst.setTag("tap");
          } else if (qurekaImageFirst.getTag().equals("smart_rev")) {
            qurekaImageFirst.setImageResource(R.drawable.qurka_1);
            qurekaImageFirst.setTag("smart");
          }
        }
      }
    });

    // Restarting on end makes the flip loop until the activity is destroyed. Each start() waits the
    // 1000 ms start delay again, so one loop takes 1000 + 1500 = 2500 ms.
    flipAnimatorFirst.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // The isDestroyed check ends the loop once the activity is gone; without it, the animator
        // would keep restarting on a destroyed activity's view.
        if (!isDestroyed()) flipAnimatorFirst.start();
      }
    });

    // Cards two to four repeat the same tag cycle and timing with their own drawables. They start
    // within the same onCreate with an identical delay and duration, so all four flip together.
    qurekaImageSecond.setTag("smart");
    flipAnimatorSecond = ObjectAnimator.ofFloat(qurekaImageSecond, "rotationY", 0f, 90f, 90f, 180f);
    flipAnimatorSecond.setDuration(1500);
    flipAnimatorSecond.setStartDelay(1000);
    flipAnimatorSecond.start();

    flipAnimatorSecond.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(@NonNull ValueAnimator valueAnimator) {

        if (qurekaImageSecond.getRotationY() == 90f) {
          if (qurekaImageSecond.getTag().equals("smart")) {
            qurekaImageSecond.setImageResource(R.drawable.qureka_2_reverse);

            qurekaImageSecond.setTag("tap_rev");
          } else if (qurekaImageSecond.getTag().equals("tap")) {
            qurekaImageSecond.setImageResource(R.drawable.qureka_2_reverse);
            qurekaImageSecond.setTag("smart_rev");

          }
        }

        if (qurekaImageSecond.getRotationY() == 180f) {

          if (qurekaImageSecond.getTag().equals("tap_rev")) {
            qurekaImageSecond.setImageResource(R.drawable.qureka_2);
            qurekaImageSecond.setTag("tap");
          } else if (qurekaImageSecond.getTag().equals("smart_rev")) {
            qurekaImageSecond.setImageResource(R.drawable.qureka_2);
            qurekaImageSecond.setTag("smart");
          }
        }
      }
    });

    flipAnimatorSecond.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (!isDestroyed()) flipAnimatorSecond.start();
      }
    });

    qurekaImageThird.setTag("smart");
    flipAnimatorThird = ObjectAnimator.ofFloat(qurekaImageThird, "rotationY", 0f, 90f, 90f, 180f);
    flipAnimatorThird.setDuration(1500);
    flipAnimatorThird.setStartDelay(1000);
    flipAnimatorThird.start();

    flipAnimatorThird.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(@NonNull ValueAnimator valueAnimator) {

        if (qurekaImageThird.getRotationY() == 90f) {
          if (qurekaImageThird.getTag().equals("smart")) {
            qurekaImageThird.setImageResource(R.drawable.qureka_3_revese);

            qurekaImageThird.setTag("tap_rev");
          } else if (qurekaImageThird.getTag().equals("tap")) {
            qurekaImageThird.setImageResource(R.drawable.qureka_3_revese);
            qurekaImageThird.setTag("smart_rev");

          }
        }

        if (qurekaImageThird.getRotationY() == 180f) {

          if (qurekaImageThird.getTag().equals("tap_rev")) {
            qurekaImageThird.setImageResource(R.drawable.qureka_3);
            qurekaImageThird.setTag("tap");
          } else if (qurekaImageThird.getTag().equals("smart_rev")) {
            qurekaImageThird.setImageResource(R.drawable.qureka_3);
            qurekaImageThird.setTag("smart");
          }
        }
      }
    });

    flipAnimatorThird.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (!isDestroyed()) flipAnimatorThird.start();
      }
    });

    qurekaImageFourth.setTag("smart");
    flipAnimatorFourth = ObjectAnimator.ofFloat(qurekaImageFourth, "rotationY", 0f, 90f, 90f, 180f);
    flipAnimatorFourth.setDuration(1500);
    flipAnimatorFourth.setStartDelay(1000);
    flipAnimatorFourth.start();

    flipAnimatorFourth.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(@NonNull ValueAnimator valueAnimator) {

        if (qurekaImageFourth.getRotationY() == 90f) {
          if (qurekaImageFourth.getTag().equals("smart")) {
            qurekaImageFourth.setImageResource(R.drawable.qureka_4_revese);

            qurekaImageFourth.setTag("tap_rev");
          } else if (qurekaImageFourth.getTag().equals("tap")) {
            qurekaImageFourth.setImageResource(R.drawable.qureka_4_revese);
            qurekaImageFourth.setTag("smart_rev");

          }
        }

        if (qurekaImageFourth.getRotationY() == 180f) {

          if (qurekaImageFourth.getTag().equals("tap_rev")) {
            qurekaImageFourth.setImageResource(R.drawable.qureka_4);
            qurekaImageFourth.setTag("tap");
          } else if (qurekaImageFourth.getTag().equals("smart_rev")) {
            qurekaImageFourth.setImageResource(R.drawable.qureka_4);
            qurekaImageFourth.setTag("smart");
          }
        }
      }
    });

    flipAnimatorFourth.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (!isDestroyed()) flipAnimatorFourth.start();
      }
    });

    // The activity change happens only inside the Callable, so whether and when CountryCricketList
    // opens is decided by runAfterAd.
    selectedLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        runAfterAd(ActivityShowCountry.this, new Callable<Void>() {
          @Override
          public Void call() throws Exception {
            Intent intent = new Intent(ActivityShowCountry.this, CountryCricketList.class);
            startActivity(intent);
            return null;
          }
        });

      }
    });

    nextLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Proceeds only when a NAME extra supplied something other than the placeholder. The
        // chosen country is not put into the intent for ActivityShowLang.
        if (!selectedCountry.equals("Select Country")) {
          runAfterAd(ActivityShowCountry.this, new Callable<Void>() {
            @Override
            public Void call() throws Exception {
              Intent intent = new Intent(ActivityShowCountry.this, ActivityShowLang.class);
              startActivity(intent);
              return null;
            }
          });

        } else {
          Toast.makeText(ActivityShowCountry.this, "Please select country!!", Toast.LENGTH_SHORT).show();
        }

      }
    });

  }

  @Override
  public void quizclick_list(View view) {
    // Whatever extrapara3() returns is parsed as a URI and sent as ACTION_VIEW, so the system
    // picks the app that opens it.
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(adsPreference.extrapara3()));
    startActivity(intent);
  }
}
