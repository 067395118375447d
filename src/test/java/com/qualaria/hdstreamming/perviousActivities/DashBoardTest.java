/*
 * Exercises DashBoardCricActivity with AdFlowsTest's helpers: reset before each test, configure to
 * store settings given as strings such as allowAccess=false or a bare isUpdate, dashboard to build
 * the screen and click to press a view named by a string. opened reports what the last action
 * started, unwrapping a chooser to its shared text and otherwise giving the component class or the
 * data URI, so one string comparison covers each kind of target. The first test walks the
 * dashboard actions with ads off; the second checks that allowAccess=false sends the user away and
 * that, of the versions tried, only 1.0.1 and 1.1 bring up the update dialog.
 */
package com.qualaria.hdstreamming.perviousActivities;

import static app.ads.AdFlowsTest.click;
import static app.ads.AdFlowsTest.configure;
import static app.ads.AdFlowsTest.dashboard;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qualaria.hdstreamming.AppRun;
import com.qualaria.hdstreamming.R;
import com.qualaria.hdstreamming.activity.CricMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.ads.AdFlowsTest;

/**
 * The dashboard (DashBoardCricActivity) on a stored ads configuration: its actions, more
 * apps, the access gate and the update dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class DashBoardTest {
    /**
     * The store address the rate action opens and the share text ends with.
     */
    private static final String PLAY = "https://play.google.com/store/apps/details?id=com.qualaria.hdstreamming";

    @Before
    public void setUp() throws Exception {
        AdFlowsTest.reset(false);
    }

    /**
     * getNextStartedActivity removes the start it returns, so each call consumes one and must
     * follow exactly one action that started something.
     */
    private static String opened(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (Intent.ACTION_CHOOSER.equals(intent.getAction())) {
            return intent.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        }
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getDataString();
    }

    @Test
    public void dashboardActionsOpenTheirTargets() throws Exception {
        configure("extrapara3=https://quiz.example/play", "extrapara4=cricgroup"); // ads off
        AdFlowsTest.inHouse("Cricket Quiz");
        DashBoardCricActivity dash = dashboard();
        // The in-house app set up by AdFlowsTest.inHouse is the first child of the more-apps
        // layout.
        assertEquals("Cricket Quiz", ((TextView) ((ViewGroup) dash.findViewById(R.id.lay_more_main)).getChildAt(0)).getText());
        assertEquals(View.GONE, dash.findViewById(R.id.lay_banner).getVisibility());
        assertEquals(View.GONE, dash.findViewById(R.id.rel_Native).getVisibility());
        click(dash, "Rate");
        assertEquals(PLAY, opened(dash));
        click(dash, "Share");
        assertTrue(opened(dash).endsWith("\n\n" + PLAY));
        click(dash, "Privacy");
        assertEquals(dash.getString(R.string.privacypolicy_link), opened(dash));
        click(dash, "Quiz");
        assertEquals("https://quiz.example/play", opened(dash));
        click(dash, "@Quiz"); // the quiz banner image
        assertEquals("https://quiz.example/play", opened(dash));
        click(dash, "Community");
        // Community first looks for the messenger package: without it only a toast shows; once
        // installPackage adds it, a tg resolve URI with the extrapara4 value cricgroup opens.
        assertEquals("Telegram is not installed.", ShadowToast.getTextOfLatestToast());
        PackageInfo telegram = new PackageInfo();
        telegram.packageName = "org.telegram.messenger";
        shadowOf(dash.getPackageManager()).installPackage(telegram);
        click(dash, "Community");
        assertEquals("tg://resolve?domain=cricgroup", opened(dash));
        click(dash, "Start"); // ads off: at once
        assertEquals(CricMainActivity.class.getName(), opened(dash));
        // Back starts ActivityThankYouPurple and leaves the dashboard itself unfinished.
        dash.onBackPressed();
        assertEquals(ActivityThankYouPurple.class.getName(), opened(dash));
        assertFalse(dash.isFinishing());
    }

    @Test
    public void accessGateAndUpdateDialog() throws Exception {
        // allowAccess=false finishes the dashboard at once and leads to ActivityWarning without
        // creating any update dialog, even with isUpdate and a newer version set.
        configure("allowAccess=false", "isUpdate", "updateVersionName=2.0");
        DashBoardCricActivity dash = dashboard();
        assertTrue(dash.isFinishing());
        assertTrue(AppRun.screen(AppRun.follow(dash)).startsWith("ActivityWarning: [This app is not available"));
        assertNull(dash.dialog);
        // Versions 1.0 and 0.9 both leave the dialog null.
        for (String version : new String[] {"1.0", "0.9"}) {
            configure("isUpdate", "updateVersionName=" + version);
            assertNull(dashboard().dialog);
        }
        configure("isUpdate", "updateVersionName=1.0.1", "updateTitle=Version 1.0.1", "updateAppUrl=https://u.example/app");
        dash = dashboard();
        Dialog dialog = dash.dialog;
        assertTrue(dialog.isShowing());
        assertEquals("Version 1.0.1", ((TextView) dialog.findViewById(R.id.ads_update_title)).getText().toString());
        // Without updateShowCancel the cancel button is hidden, and the update button opens
        // updateAppUrl.
        assertEquals(View.GONE, dialog.findViewById(R.id.ads_update_cancel).getVisibility());
        dialog.findViewById(R.id.ads_update_button).performClick();
        assertEquals("https://u.example/app", opened(dash));
        configure("isUpdate", "updateVersionName=1.1", "updateShowCancel");
        dialog = dashboard().dialog;
        // With updateShowCancel the cancel button dismisses the dialog.
        dialog.findViewById(R.id.ads_update_cancel).performClick();
        assertFalse(dialog.isShowing());
    }
}
