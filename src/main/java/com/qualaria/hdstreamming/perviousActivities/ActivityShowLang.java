/*
 * Shows the chosen language and lets the user choose one or move on, following the same pattern as
 * the country screen with a banner ad added. onCreate passes the native and banner containers to
 * showNativeAd and showBannerAd, then sets the visibility of two flipping images and four frames
 * from adsPreference.extrapara2(). It starts two self-restarting flip animators that swap pictures
 * at 90 and 180 degrees, with the ImageView tag as the cycle state. A Lang extra fills
 * selectedLanguage. The select row opens ActivityLanguageList and the next row opens
 * ActivityGenderSelection through runAfterAd, but next only works once the placeholder has been
 * replaced. quizclick_list and qureka_s1 through qureka_s4 all open the same address from
 * extrapara3().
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.qualaria.hdstreamming.R;
import com.newAds2021.adsmodels.AdsPrefernce;

import app.splash.HomeActivity;

import java.util.concurrent.Callable;

public class ActivityShowLang extends HomeActivity {

  public final static int DEFAULT_INDEX = 0;

  public LinearLayout selectedLayout;
  public LinearLayout nextLayout;

  /**
   * The placeholder also means "nothing chosen"; the next button compares against the same
   * literal.
   */
  public String selectedLanguage = "Select Language";

  public TextView nameText;

  //extra for quiz

  public ImageView qurekaImageFirst;
  public ImageView qurekaImageFourth;

  public FrameLayout qurekaFrameFirst;
  public FrameLayout qurekaFrameSecond;
  public FrameLayout qurekaFrameThird;
  public FrameLayout qurekaFrameFourth;

  //setting animator

  public ObjectAnimator flipAnimatorFirst;
  public ObjectAnimator flipAnimatorFourth;

  //ads implementation

  public AdsPrefernce adsPreference;

  @Override
  public void onBackPressed() {

    // Nothing navigates back here directly; the dispatcher's back action runs only if
    // runAfterBackAd calls the Callable.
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
    setContentView(R.layout.show_launguage_activity);

    View nativeAdView = findViewById(R.id.rel_Native);
    showNativeAd(nativeAdView);

    View bannerAdView = findViewById(R.id.lay_banner);
    showBannerAd(bannerAdView);

    selectedLayout = findViewById(R.id.lnlSelected);
    nextLayout = findViewById(R.id.lnlNext);
    nameText = findViewById(R.id.tvName);

    //quiz intitialise

    qurekaImageFirst = findViewById(R.id.ivQurekaFirst);
    qurekaImageFourth = findViewById(R.id.ivQurekafour);

    qurekaFrameFirst = findViewById(R.id.qureka_s1);
    qurekaFrameSecond = findViewById(R.id.qureka_s2);
    qurekaFrameThird = findViewById(R.id.qureka_s3);
    qurekaFrameFourth = findViewById(R.id.qureka_s4);

    //ads intilise

    adsPreference = new AdsPrefernce(ActivityShowLang.this);

    // Only the exact string "0" hides the views. It uses INVISIBLE, not GONE as the country screen
    // does, so the hidden images and frames keep their layout space.
    if (adsPreference.extrapara2().equals("0")) {

      qurekaImageFirst.setVisibility(View.INVISIBLE);
      qurekaImageFourth.setVisibility(View.INVISIBLE);

      qurekaFrameFirst.setVisibility(View.INVISIBLE);
      qurekaFrameSecond.setVisibility(View.INVISIBLE);
      qurekaFrameThird.setVisibility(View.INVISIBLE);
      qurekaFrameFourth.setVisibility(View.INVISIBLE);

    } else {

      qurekaImageFirst.setVisibility(View.VISIBLE);
      qurekaImageFourth.setVisibility(View.VISIBLE);

      qurekaFrameFirst.setVisibility(View.VISIBLE);
      qurekaFrameSecond.setVisibility(View.VISIBLE);
      qurekaFrameThird.setVisibility(View.VISIBLE);
      qurekaFrameFourth.setVisibility(View.VISIBLE);

    }

    //code for quiz button change at top layout
    qurekaImageFirst.setTag("smart");
    // The repeated 90 keyframe holds the rotation at exactly 90 in the middle segment, and 180 is
    // the exact end value. This lets the listener's float equality checks match.
    flipAnimatorFirst = ObjectAnimator.ofFloat(qurekaImageFirst, "rotationY", 0f, 90f, 90f, 180f);
    flipAnimatorFirst.setDuration(1500);
    flipAnimatorFirst.setStartDelay(1000);
    flipAnimatorFirst.start();

    flipAnimatorFirst.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(@NonNull ValueAnimator valueAnimator) {

        // The first frame in the 90 hold changes the tag to a "_rev" value, and later frames match
        // neither branch, so the drawable swaps once per half turn.
        if (qurekaImageFirst.getRotationY() == 90f) {
          if (qurekaImageFirst.getTag().equals("smart")) {
            qurekaImageFirst.setImageResource(R.drawable.qureka_1_reverse);

            qurekaImageFirst.setTag("tap_rev");
          } else if (qurekaImageFirst.getTag().equals("tap")) {
            qurekaImageFirst.setImageResource(R.drawable.qureka_1_reverse);
            qurekaImageFirst.setTag("smart_rev");

          }
        }

        // At 180, only "_rev" tags are handled: "tap_rev" becomes "tap" and "smart_rev" becomes
        // "smart", restoring the front drawable.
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

    // Restarting on end loops the flip until the activity is destroyed, with the 1000 ms delay
    // repeated each time, so one loop takes 2500 ms.
    flipAnimatorFirst.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // The isDestroyed check ends the loop once the activity is gone; each restart waits the
        // 1000 ms delay again.
        if (!isDestroyed()) flipAnimatorFirst.start();
      }
    });


    // The fourth image runs the same cycle and timing with its own drawables, so it flips together
    // with the first.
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
    //end of top layout quiz

    Intent intent = getIntent();
    // Without a Lang extra, selectedLanguage keeps the placeholder and the next button stays
    // blocked.
    if (intent.hasExtra("Lang")) {
      selectedLanguage = intent.getStringExtra("Lang");
      nameText.setText(selectedLanguage);
    } else {
      nameText.setText("Select Language");
    }

    selectedLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {

        // The activity change happens only inside the Callable, so whether and when
        // ActivityLanguageList opens is decided by runAfterAd.
        runAfterAd(ActivityShowLang.this, new Callable<Void>() {
          @Override
          public Void call() throws Exception {
            Intent intent = new Intent(ActivityShowLang.this, ActivityLanguageList.class);
            startActivity(intent);
            return null;
          }
        });

      }
    });

    nextLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Proceeds only when the Lang extra replaced the placeholder. The chosen language is not
        // put into the intent for ActivityGenderSelection.
        if (!selectedLanguage.equals("Select Language")) {

          runAfterAd(ActivityShowLang.this, new Callable<Void>() {
            @Override
            public Void call() throws Exception {
              Intent intent = new Intent(ActivityShowLang.this, ActivityGenderSelection.class);
              startActivity(intent);
              return null;
            }
          });

        } else {
          Toast.makeText(ActivityShowLang.this, "Please select language!!", Toast.LENGTH_SHORT).show();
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

  /**
   * qureka_s1 to qureka_s4 each do exactly what quizclick_list does. The single View parameter is
   * the signature Android requires for a handler named in a layout's onClick attribute.
   */
  public void qureka_s1(View view) {
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(adsPreference.extrapara3()));
    startActivity(intent);

  }

  public void qureka_s2(View view) {
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(adsPreference.extrapara3()));
    startActivity(intent);
  }

  public void qureka_s3(View view) {
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(adsPreference.extrapara3()));
    startActivity(intent);
  }

  public void qureka_s4(View view) {
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(adsPreference.extrapara3()));
    startActivity(intent);
  }
}
