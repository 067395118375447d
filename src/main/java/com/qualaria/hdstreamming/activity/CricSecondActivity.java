/*
 * Shows one of two views chosen from the launch intent: a video view, or a fantasy-team view with
 * two team images loaded by Picasso. In video mode the MATCHLINK extra picks the player: an
 * 11-character value goes to the YouTube player and anything else to an ExoPlayer on playerView.
 * While playerView is visible, orientation changes resize it, to full display height with
 * immersive mode in landscape and to a third of the height in portrait. In landscape, back first
 * returns to portrait. The ExoPlayer is paused in onPause and onStop and released in onDestroy.
 */
package com.qualaria.hdstreamming.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Space;

import androidx.cardview.widget.CardView;

import app.splash.FullscreenUiListener;
import app.splash.VideoPlayerListener;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubePlayerView;
import com.qualaria.hdstreamming.R;
import com.squareup.picasso.Picasso;

import java.util.Collections;

public class CricSecondActivity extends YouTubeBaseActivity {

    public ImageView backButton;
    public ImageView fantasyTeam1Image, fantasyTeam2Image;
    public YouTubePlayerView youTubeView;
    public StyledPlayerView playerView;
    /**
     * Holds the MATCHLINK extra, read only in video mode: either an 11-character YouTube video id
     * or a URI handed to ExoPlayer.
     */
    public String matchLink;
    public LinearLayout playerLayout;
    public SimpleExoPlayer exoPlayer;


    public CardView fullscreenCard;
    public CardView shareCard;
    public RelativeLayout topActionBar;

    public ScrollView fantasyScroll, videoScroll;
    public Space videoSpace;


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Returns early unless playerView is VISIBLE, which the ExoPlayer branch of onCreate sets.
        // The YouTube branch sets it GONE, so that layout is never resized here.
        if (playerView.getVisibility() != View.VISIBLE)
            return;
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // we are in landscape mode, set to full screen
            topActionBar.setVisibility(View.GONE);
            // Hides topActionBar, playerLayout and videoSpace so they no longer take room beside
            // the player.
            playerLayout.setVisibility(View.GONE);
            videoSpace.setVisibility(View.GONE);

            ViewGroup.LayoutParams params = playerView.getLayoutParams();

            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // heightPixels is read after the rotation, so in landscape it is the short side, e.g.
            // 1080 on a 2340 x 1080 display.
            params.height = metrics.heightPixels;

            params.width = ViewGroup.LayoutParams.MATCH_PARENT;

            // Sets both the system UI flags and the window's FLAG_FULLSCREEN; fullscreenCard's
            // click listener applies the same pair.
            applyImmersiveMode();
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // we are in portrait mode, setting to default layout
            topActionBar.setVisibility(View.VISIBLE);
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int fullScreenHeight = metrics.heightPixels;


            ViewGroup.LayoutParams playerParams = playerView.getLayoutParams();
            // Integer division: on a 2340-pixel-tall portrait display the player gets 780 px. Only
            // the height changes, so the MATCH_PARENT width set by the landscape branch stays.
            playerParams.height = (fullScreenHeight / 3);

            playerLayout.setVisibility(View.VISIBLE);
            videoSpace.setVisibility(View.VISIBLE);
            // These flags keep the layout drawn behind the system bars but, unlike
            // applyImmersiveMode, leave out SYSTEM_UI_FLAG_HIDE_NAVIGATION. The listener set next
            // replaces the one that applyImmersiveMode installed, so that listener no longer
            // re-applies the hidden-navigation flags.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            final View decorView = getWindow().getDecorView();
            decorView.setOnSystemUiVisibilityChangeListener(new FullscreenUiListener(CricSecondActivity.this, decorView));


        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second);

        videoSpace = findViewById(R.id.videospace);
        topActionBar = findViewById(R.id.topActionBar);
        playerLayout = findViewById(R.id.styledExoLayout);
        fullscreenCard = findViewById(R.id.fullscreenCard);
        shareCard = findViewById(R.id.videoShareCard);
        fantasyScroll = findViewById(R.id.fantasyScrollView);
        videoScroll = findViewById(R.id.videoPlayingLayout);
        backButton = findViewById(R.id.backBtn);
        youTubeView = findViewById(R.id.player);
        playerView = findViewById(R.id.styledExoplayer);

        fantasyTeam1Image = findViewById(R.id.fantasyTeam1);
        fantasyTeam2Image = findViewById(R.id.fantasyTeam2);
        playerView.getHeight();

        Intent intent = getIntent();

        // The player is built on every launch, including YouTube and fantasy mode. So exoPlayer is
        // never null after onCreate, which onPause, onStop and onDestroy depend on.
        exoPlayer = new SimpleExoPlayer.Builder(this).build();
        playerView.setPlayer(exoPlayer);

        // The buffering spinner shows only while playback is requested, and next/previous are
        // hidden because each launch adds at most one media item. Keep-screen-on holds the display
        // awake while playerView is shown.
        playerView.setShowBuffering(StyledPlayerView.SHOW_BUFFERING_WHEN_PLAYING);
        playerView.setShowNextButton(false);
        playerView.setShowPreviousButton(false);
        playerView.setKeepScreenOn(true);
        // RESIZE_MODE_FILL stretches the video to the view's bounds and ignores its aspect ratio,
        // which matters once the landscape branch sets the full display height.
        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);


        // Update the UI to reflect the ExoPlayer's current state
        exoPlayer.addListener(new Player.Listener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // During buffering the controller is shown so its controls and buffering state are
                // visible.
                if (playbackState == Player.STATE_BUFFERING) {
                    // The player is buffering
                    playerView.showController();
                } else if (playbackState == Player.STATE_ENDED) {
                    exoPlayer.setPlayWhenReady(true);
                }
            }
        });


        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls the superclass implementation directly and skips this class's
                // onBackPressed, so the button leaves the screen even in landscape instead of
                // first rotating back to portrait.
                CricSecondActivity.super.onBackPressed();

            }
        });
        // With no extras at all the fantasy view is shown, but no team images are loaded.
        if (getIntent().getExtras() == null) {
            fantasyScroll.setVisibility(View.VISIBLE);
            videoScroll.setVisibility(View.GONE);
        } else {

            // Only the exact TYPE value VIDEO selects video mode. Any other value falls to the
            // fantasy branch, which loads the TEAM1 and TEAM2 image URLs.
            if (intent.getStringExtra("TYPE").equals("VIDEO")) {
                fantasyScroll.setVisibility(View.GONE);
                videoScroll.setVisibility(View.VISIBLE);
                matchLink = intent.getStringExtra("MATCHLINK");
                // an 11-character link is played as a YouTube video id
                if (matchLink.length() == 11) {
                    playerView.setVisibility(View.GONE);
                    youTubeView.setVisibility(View.VISIBLE);
                    playerLayout.setVisibility(View.GONE);
                    // The API key comes from the youtubeApi string resource. VideoPlayerListener
                    // receives the video id and is notified when initialization succeeds or fails.
                    String apiKey = getString(R.string.youtubeApi);
                    VideoPlayerListener listener = new VideoPlayerListener(CricSecondActivity.this, matchLink);
                    youTubeView.initialize(apiKey, listener);
                } else {

                    // Index Integer.MAX_VALUE is past the end, which ExoPlayer treats as
                    // appending, so the item lands at the end of the empty playlist. prepare()
                    // starts loading, and playWhenReady lets playback begin once enough is
                    // buffered.
                    exoPlayer.addMediaItems(Integer.MAX_VALUE, Collections.singletonList(MediaItem.fromUri(matchLink)));
                    exoPlayer.prepare();
                    exoPlayer.setPlayWhenReady(true);

                    playerView.setVisibility(View.VISIBLE);
                    youTubeView.setVisibility(View.GONE);
                    playerLayout.setVisibility(View.VISIBLE);
                }
            } else {
                fantasyScroll.setVisibility(View.VISIBLE);
                videoScroll.setVisibility(View.GONE);
                // Picasso loads each image asynchronously into its view; the null callback means
                // no success or error notice is received.
                Picasso.get().load(intent.getStringExtra("TEAM1")).into(fantasyTeam1Image, null);
                Picasso.get().load(intent.getStringExtra("TEAM2")).into(fantasyTeam2Image, null);

            }
        }

        shareCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                {
                    // A new local intent, separate from the launch intent read above; it shares
                    // plain text through a system chooser titled Share via.
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_TEXT, "Watch Live Cricket, Highlights and Fantasy Teams. " + "Install LIVE CRICKET TV : https://play.google.com/store/apps/details?id=com.qualaria.hdstreamming");
                    intent.setType("text/plain");

                    Intent chooser = Intent.createChooser(intent, "Share via");
                    startActivity(chooser);
                }
            }
        });

        fullscreenCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Forcing landscape rotates the screen; the immersive flags and FLAG_FULLSCREEN
                // are applied here at once as well.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                applyImmersiveMode();
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        });

    }

    @Override
    public void onPause() {
        // Pauses without releasing, so the prepared media and the playback position are kept.
        exoPlayer.setPlayWhenReady(
                false);
        super.onPause();

    }

    @Override
    public void onStop() {
        // Repeats the pause from onPause; setting playWhenReady to false a second time has no
        // further effect.
        exoPlayer.setPlayWhenReady(
                false);
        super.onStop();

    }

    @Override
    public void onDestroy() {
        // Frees the player's resources; the player must not be used after this call.
        exoPlayer.release();
        super.onDestroy();
    }

    /**
     * Hides the navigation bar and lets content draw behind the system bars. The listener
     * re-applies the same flags whenever a reported visibility lacks SYSTEM_UI_FLAG_FULLSCREEN, a
     * bit that is not among the flags set here.
     */
    public void applyImmersiveMode() {
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        final View decorView = getWindow().getDecorView();
        decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                                                            @Override
                                                            public void onSystemUiVisibilityChange(int visibility) {
                                                                if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0)
                                                                    decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                                                            }
                                                        }
        );
    }


    @Override
    public void onBackPressed() {
        // In landscape the first back press only requests portrait; a later press in portrait runs
        // the default back handling.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

    }

}
