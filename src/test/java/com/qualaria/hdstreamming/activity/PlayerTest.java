/*
 * Drives CricSecondActivity through Robolectric with different intent extras and checks which of
 * its three displays it chooses: an eleven-character MATCHLINK goes to the embedded YouTube view,
 * any other link goes to ExoPlayer, and no extras or a non-VIDEO TYPE give the fantasy image
 * scroll. Each test builds the screen through open, which turns alternating key and value strings
 * into string extras and runs the activity up to resumed. The ExoPlayer test then walks share,
 * full screen, rotation and back in that order, because back acts differently in landscape and in
 * portrait. It ends by pausing, stopping and destroying the activity to see the player released.
 */
package com.qualaria.hdstreamming.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.View;

import app.youtube.EmbeddedPlayerProxy;

import com.qualaria.hdstreamming.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** CricSecondActivity picks the YouTube view, ExoPlayer or the fantasy images from its extras. */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

    /**
     * Callers must pass an even number of strings, read as key, value pairs; open() with none
     * gives a bare intent. setup() runs create, start and resume before returning the controller,
     * which a test keeps when it needs later lifecycle or configuration steps.
     */
    private static ActivityController<CricSecondActivity> open(String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CricSecondActivity.class);
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return Robolectric.buildActivity(CricSecondActivity.class, intent).setup();
    }

    @Test
    public void elevenCharacterLinkPlaysInTheYouTubeView() {
        CricSecondActivity a = open("TYPE", "VIDEO", "MATCHLINK", "aBcDeFgHiJk").get();
        // Gives pending work 100 ms before the views are read.
        AppRun.settle(100);
        assertEquals(View.VISIBLE, a.youTubeView.getVisibility());
        assertEquals(View.GONE, a.playerView.getVisibility());
        // The id has eleven characters, which is what routes it to the YouTube view; ExoPlayer is
        // left without any media item.
        assertEquals("aBcDeFgHiJk", ((EmbeddedPlayerProxy) a.youTubeView.getPlayer().service).getVideoId());
        assertEquals(0, a.exoPlayer.getMediaItemCount());
    }

    @Test
    public void otherLinkPlaysInExoPlayerWithShareFullScreenAndBack() throws Exception {
        // A backend address plus an m3u8 path is longer than eleven characters, so it takes the
        // ExoPlayer branch, and the URI must reach the player unchanged.
        String link = AppRun.startBackend() + "streams/live.m3u8";
        ActivityController<CricSecondActivity> c = open("TYPE", "VIDEO", "MATCHLINK", link);
        CricSecondActivity a = c.get();
        assertEquals(View.VISIBLE, a.playerView.getVisibility());
        assertEquals(link, a.exoPlayer.getMediaItemAt(0).localConfiguration.uri.toString());
        assertTrue(a.exoPlayer.getPlayWhenReady());

        a.shareCard.performClick();
        // The share click starts a chooser; its wrapped EXTRA_INTENT is the ACTION_SEND whose text
        // ends with the app's store details path.
        Intent send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.qualaria.hdstreamming"));

        a.fullscreenCard.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, a.getRequestedOrientation());
        // The rotation arrives as a configuration change (the activity handles orientation itself).
        RuntimeEnvironment.setQualifiers("+land");
        // Robolectric does not rotate by itself: the qualifiers are switched and
        // configurationChange delivers the new configuration, after which the action bar hides and
        // the player takes the full display height.
        c.configurationChange(new Configuration(a.getResources().getConfiguration()));
        assertEquals(View.GONE, a.topActionBar.getVisibility());
        assertEquals(a.getResources().getDisplayMetrics().heightPixels, a.playerView.getLayoutParams().height);
        // Back in landscape only asks for portrait; in portrait it leaves.
        a.onBackPressed();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, a.getRequestedOrientation());
        assertFalse(a.isFinishing());
        RuntimeEnvironment.setQualifiers("+port");
        c.configurationChange(new Configuration(a.getResources().getConfiguration()));
        assertEquals(View.VISIBLE, a.topActionBar.getVisibility());
        a.onBackPressed();
        assertTrue(a.isFinishing());
        // Pausing and stopping turns playWhenReady off, but only destroy makes ExoPlayerImpl log
        // its release message.
        c.pause().stop();
        assertFalse(a.exoPlayer.getPlayWhenReady());
        c.destroy(); // the player goes with its screen
        assertTrue(ShadowLog.getLogsForTag("ExoPlayerImpl").stream().anyMatch(l -> l.msg.startsWith("Release ")));
    }

    @Test
    public void fantasyImagesShowWithoutExtrasOrForAnotherType() throws Exception {
        // Android creates the manifest's providers at process start (Picasso's keeps the context);
        // Robolectric only on first use.
        RuntimeEnvironment.getApplication().getContentResolver()
                .acquireContentProviderClient("com.qualaria.hdstreamming.com.squareup.picasso").close();
        // With no extras at all the fantasy scroll shows and the video scroll is hidden.
        CricSecondActivity none = open().get();
        assertEquals(View.VISIBLE, none.fantasyScroll.getVisibility());
        assertEquals(View.GONE, none.videoScroll.getVisibility());

        String base = AppRun.startBackend();
        // TYPE FANTASY with two team image URLs served by the local backend also shows the fantasy
        // scroll.
        CricSecondActivity fantasy = open("TYPE", "FANTASY", "TEAM1", base + "img.png?team=ind",
                "TEAM2", base + "img.png?team=pak").get();
        assertEquals(View.VISIBLE, fantasy.fantasyScroll.getVisibility());
        assertEquals(View.GONE, fantasy.videoScroll.getVisibility());
        // The toolbar back leaves at once.
        fantasy.backButton.performClick();
        assertTrue(fantasy.isFinishing());
    }
}
