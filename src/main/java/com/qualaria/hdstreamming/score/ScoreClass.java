/*
 * Sets up a live score screen on top of HomeActivity. It shows a native ad first, then either
 * blocks the screen with an alert (no network, or packet capture detected) or attaches a ViewPager
 * of score pages to a TabLayout. On the setup path the tabs get wider margins, custom views and
 * page 0 selected. Back presses are handed to the inherited runAfterAd with a callback, and only
 * that callback reaches the back dispatcher.
 */
package com.qualaria.hdstreamming.score;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.qualaria.hdstreamming.R;

import java.util.concurrent.Callable;

import adapter.ScorePagerAdapter;
import app.security.PacketCaptureDetector;
import app.splash.HomeActivity;
import app.network.NetworkUtil;

public class ScoreClass extends HomeActivity {
   /**
    * Index of the page selected once the pager is set up.
    */
   private static final int firstTab = 0;
   /**
    * Stays null when onCreate takes an alert branch, which is why the custom-tab loop checks it.
    */
   public TabLayout tabLayout;
   public ViewPager viewPager;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.act_details_score_ipl);

      // Called before the checks, so the ad is requested even when an alert then blocks the
      // screen.
      showNativeAd(findViewById(R.id.ad_view));
      if (!NetworkUtil.isConnected(this)) {
         showAlert("No Internet Connection!", "You need to have Mobile Data or wifi to use this application!");
      } else if (PacketCaptureDetector.isCapturing()) {
         showAlert("Please!", "Stop Packet Capturing!");
      } else {
         getSharedPreferences("CRIC-LIVE-APP-EM-WIN", MODE_PRIVATE);
         this.viewPager = findViewById(R.id.viewPager);
         this.tabLayout = findViewById(R.id.tabLayout);
         this.viewPager.setAdapter(new ScorePagerAdapter(getSupportFragmentManager()));
         // Creates one tab per adapter page, so the tab count used by the loop below comes from
         // ScorePagerAdapter.
         this.tabLayout.setupWithViewPager(this.viewPager);
         {
            // TabLayout is a HorizontalScrollView, and its first child is the strip that holds the
            // tab views.
            HorizontalScrollView tabStrip = this.tabLayout;
            View tabStripChild = tabStrip.getChildAt(0);
            if (tabStripChild instanceof ViewGroup) {
               ViewGroup tabStripGroup = (ViewGroup) tabStripChild;
               for (int j = 0; j < tabStripGroup.getChildCount(); j++) {
                  View tabView = tabStripGroup.getChildAt(j);
                  // Only tabs whose layout params support margins are widened, by 20 pixels on
                  // each side.
                  if (tabView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                     ((ViewGroup.MarginLayoutParams) tabView.getLayoutParams()).leftMargin = 20;
                     ((ViewGroup.MarginLayoutParams) tabView.getLayoutParams()).rightMargin = 20;
                  }
               }
               // Margin fields were changed directly, so a new layout pass is needed for them to
               // show.
               tabStrip.requestLayout();
            }
         }
         this.viewPager.setCurrentItem(firstTab);
      }
      // The tabs exist only when the pager was set up above
      for (int i = 0; this.tabLayout != null && i < this.tabLayout.getTabCount(); i++) {
         // Inflated with a null parent, so each tab gets its own new view.
         this.tabLayout.getTabAt(i).setCustomView(LayoutInflater.from(this).inflate(R.layout.custom_tab_ipl, null));
      }
   }

   /**
    * The View argument is ignored; this goes through onBackPressed, so the ad step still applies.
    */
   public void backPress(View view) {
      onBackPressed();
   }

   @Override
   public void onBackPressed() {
      // Back is not passed to the superclass here; it goes through runAfterAd instead.
      runAfterAd(this, new Callable<Void>() {
         @Override
         public Void call() {
            // Runs only when runAfterAd calls the callback.
            ScoreClass.this.getOnBackPressedDispatcher().onBackPressed();
            return null;
         }
      });
   }

   /**
    * Shows a dialog that cannot be cancelled; its single OK button finishes this activity.
    */
   public final void showAlert(java.lang.String title,java.lang.String message) {
      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      builder.setTitle(title);
      builder.setMessage(message);
      // Back and outside taps do not dismiss it, so OK is the only way to close the dialog.
      builder.setCancelable(false);
      builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
         @Override
         public void onClick(DialogInterface dialog, int which) {
            ScoreClass.this.finish();
         }
      });
      builder.show();
   }
}
