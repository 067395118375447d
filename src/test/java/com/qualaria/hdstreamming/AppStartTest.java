package com.qualaria.hdstreamming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import com.qualaria.hdstreamming.activity.CricSplashActivity;
import com.qualaria.hdstreamming.common.ApplicationClass;
import com.qualaria.hdstreamming.perviousActivities.ActivityWebView;

import org.junit.Test;

import app.ads.AdFlowsTest;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start (README): the app launched as Android launches it, on the sample configuration and the
 * stand-in backend, printing each screen it reaches: the application initialises, the
 * splash stores the Firebase configuration and, after its delay, routes a first run to the web view
 * (extrapara1 is "1" within the run count).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void launcherReachesTheFirstScreenAfterTheSplash() throws Exception {
        // a fresh process: no ad state or configuration from the tests before
        AdFlowsTest.reset(true);
        String backend = AppRun.startBackend();
        assertTrue(RuntimeEnvironment.getApplication() instanceof ApplicationClass);
        CricSplashActivity splash = Robolectric.buildActivity(CricSplashActivity.class).setup().get();
        System.out.println("screen: " + AppRun.screen(splash));
        assertTrue(AppRun.settle(12000, splash::isFinishing));
        assertEquals(backend, splash.getSharedPreferences("CRIC-LIVE-APP-EM-WIN", Context.MODE_PRIVATE).getString("app_url", null));
        Activity next = AppRun.follow(splash);
        AppRun.settle(3000);
        System.out.println("screen: " + AppRun.screen(next));
        assertTrue(next instanceof ActivityWebView);
    }
}
