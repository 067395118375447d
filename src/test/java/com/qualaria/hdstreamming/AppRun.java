package com.qualaria.hdstreamming;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.BackendServer;

/**
 * Runs the app as Android would under Robolectric: the stand-in backend on this machine, the Firebase
 * stand-in pointed at a copy of the sample configuration that names it, the main looper driven while
 * real requests come back, and each screen the app starts followed.
 */
public final class AppRun {
    public static HttpServer server;

    private AppRun() {
    }

    /** Starts the backend on a free local port and points the Firebase and ads settings at it. */
    public static String startBackend() throws Exception {
        pace();
        if (server == null) {
            server = BackendServer.start(0, new File("stubs/sample/data"));
        }
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        String sample = new String(Files.readAllBytes(new File("stubs/sample/firebase.json").toPath()),
                StandardCharsets.UTF_8);
        File config = File.createTempFile("firebase", ".json");
        config.deleteOnExit();
        Files.write(config.toPath(), sample.replace("http://127.0.0.1:8765/", base).getBytes(StandardCharsets.UTF_8));
        System.setProperty("firebase.database.json", config.getPath());
        System.setProperty("ads.endpoint.base", base);
        return base;
    }

    /**
     * Frames only as the clock moves, one each 16 ms as on a screen: the screens' endless animators
     * would otherwise keep an idle main looper busy for ever.
     */
    public static void pace() {
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
    }

    /** Drives the main looper (clock included) until the condition holds or ms of app time pass. */
    public static boolean settle(long ms, BooleanSupplier done) {
        pace();
        for (long t = 0; t < ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return done.getAsBoolean();
    }

    public static void settle(long ms) {
        settle(ms, () -> false);
    }

    /** Starts, as Android would, the screen that the activity asked for last; null if it asked for none. */
    public static Activity follow(Activity from) {
        pace();
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || next.getComponent() == null) {
            return null;
        }
        try {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The activity's class and the texts shown on its screen. */
    public static String screen(Activity activity) {
        StringBuilder texts = new StringBuilder(activity.getClass().getSimpleName()).append(":");
        collect(activity.getWindow().getDecorView(), texts);
        return texts.toString();
    }

    private static void collect(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append("]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
