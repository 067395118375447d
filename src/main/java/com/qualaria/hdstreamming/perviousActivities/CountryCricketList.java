/*
 * Lets the user pick one country from a fixed list shown in a RecyclerView and opens
 * ActivityShowCountry for it. onCreate binds the views, shows or hides two flipping images based
 * on AdsPrefernce.extrapara2, starts their looping rotation animators, and builds the list for
 * CountryAdapter. The adapter's selectedPosition is read back when the next button is tapped.
 * Moving forward goes through runAfterAd and moving back through runAfterBackAd, each given a
 * Callable that navigates once the helper calls it. The on-screen back arrow reuses onBackPressed,
 * so both back paths take the same ad step.
 */
package com.qualaria.hdstreamming.perviousActivities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.splash.HomeActivity;

import com.qualaria.hdstreamming.R;
import com.newAds2021.adsmodels.AdsPrefernce;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import adapter.CountryAdapter;

public class CountryCricketList extends HomeActivity {

    public RecyclerView countryRecycler;
    /**
     * Holds this activity; it is passed to the layout manager and the adapter.
     */
    public Context context;
    public CountryAdapter countryAdapter;
    public ArrayList<String> countries;
    public LinearLayout nextLayout;
    public static final int DEFAULT_INDEX = 0;
    public ImageView backButton, secondQurekaImage, thirdQurekaImage;
    public AdsPrefernce adsPreference;
    public ObjectAnimator secondRotationAnimator, thirdRotationAnimator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_country_list);
        context=this;

        countryRecycler = findViewById(R.id.recycler_view);
        nextLayout = findViewById(R.id.rnlNext);
        backButton = findViewById(R.id.ivBack);

        secondQurekaImage = findViewById(R.id.ivQurekaSecond);
        thirdQurekaImage = findViewById(R.id.ivQurekathree);

        adsPreference = new AdsPrefernce(this);

        // Only the exact string "0" hides the images; INVISIBLE keeps their layout space, and the
        // animations still run on the hidden views.
        if (adsPreference.extrapara2().equals("0")){
            secondQurekaImage.setVisibility(View.INVISIBLE);
            thirdQurekaImage.setVisibility(View.INVISIBLE);
        } else {
            secondQurekaImage.setVisibility(View.VISIBLE);
            thirdQurekaImage.setVisibility(View.VISIBLE);
        }

        //SECOND QUREKA ANIMATION START
        secondQurekaImage.setTag("smart");
        // Keyframes spread over 1500 ms put the view edge-on at 500 ms and hold it at exactly 90
        // until 1000 ms, then reach 180 at the end. The 1000 ms delay applies before every restart
        // as well.
        secondRotationAnimator = ObjectAnimator.ofFloat(secondQurekaImage, "rotationY", 0f, 90f, 90f, 180f);
        secondRotationAnimator.setDuration(1500);
        secondRotationAnimator.setStartDelay(1000);
        secondRotationAnimator.start();

        // Attached after start(), but no frame is delivered before onCreate returns and the start
        // delay passes, so no update is missed.
        secondRotationAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                // The tags cycle smart, tap_rev, tap, smart_rev, smart over two runs. The reverse
                // image is set at 90 and the front image at 180. Each 90 branch leaves a tag that
                // neither 90 test matches, so the held 90 frames swap the image only once.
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

                // Depends on the last frame landing exactly on 180; the front image set here is
                // what shows when the next run restarts from 0.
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
        // Restarting on end makes the flip loop until the activity is destroyed, each time from
        // rotation 0.
        secondRotationAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (!isDestroyed()) secondRotationAnimator.start();
            }

        });

        //THIRD QUREKA ANIMATION START
        thirdQurekaImage.setTag("smart");
        // Same flip as the second image, with the third image's drawables and identical timing, so
        // both start together.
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

        // Loops the third flip the same way, stopping once the activity is destroyed.
        thirdRotationAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (!isDestroyed()) thirdRotationAnimator.start();
            }
        });

        showNativeAd(findViewById(R.id.rel_Native));

        // Tells the RecyclerView that adapter content changes will not resize it, so it can skip
        // relayout for them.
        countryRecycler.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        countryRecycler.setLayoutManager(layoutManager);
        // List order is display order. "Germany" sits at both index 2 and index 7, so either row
        // passes the same name onward.
        countries =new ArrayList<>();
        countries.add("India");
        countries.add("United State");
        countries.add("Germany");
        countries.add("Pakistan");
        countries.add("China");
        countries.add("Denmark");
        countries.add("Estonia");
        countries.add("Germany");
        countries.add("Iran");
        countries.add("Korea");
        countries.add("Lebanon");
        countries.add("Spain");
        countries.add("Russia");
        // The click handler resolves the selected index against the adapter's items rather than
        // this countries field.
        countryAdapter=new CountryAdapter(context,countries);
        countryRecycler.setAdapter(countryAdapter);

        nextLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A selectedPosition of -1 means no row is chosen and maps to an empty name, which
                // shows the toast instead of the ad step. For example, the fourth row gives index
                // 3 and "Pakistan".
                String countryName= countryAdapter.selectedPosition != -1?countryAdapter.items.get(countryAdapter.selectedPosition):"";
                if (!countryName.equals("")){
                    runAfterAd(CountryCricketList.this, new Callable<Object>() {
                        @Override
                        public Object call() throws Exception {
                            Intent intent= new Intent(CountryCricketList.this,ActivityShowCountry.class);
                            // The name is looked up again inside the callback, so it reflects the
                            // selection at the moment the helper runs the Callable, not the moment
                            // of the tap.
                            String countryName= countryAdapter.selectedPosition != -1?countryAdapter.items.get(countryAdapter.selectedPosition):"";
                            intent.putExtra("NAME", countryName);
                            startActivity(intent);
                            return null;
                        }
                    });

                }else {
                    Toast.makeText(CountryCricketList.this, "Please select country!!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routes the arrow through the overridden back handling so it takes the same ad
                // step as the system back.
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back is deferred until runAfterBackAd calls the Callable.
        runAfterBackAd(this, new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                // Hands the press to the OnBackPressedDispatcher instead of calling this override
                // again, so the registered back handling runs after the ad step.
                CountryCricketList.this.getOnBackPressedDispatcher().onBackPressed();
                return null;
            }
        });
    }

    @Override
    public void quizclick_list(View view) {
        // Opens extrapara3 in any app that can view it; if none can, startActivity throws
        // ActivityNotFoundException, which is not caught here.
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(adsPreference.extrapara3()));
        startActivity(intent);
    }
}
