// Stand-in for an ad-SDK internal used by app.task.TaskRunnable: an ad's video overlay view. frame is its frame,
// spinner the spinner shown in it (removed when removeSpinner is set), textureView the texture view whose frame
// is grabbed into frameBitmap (frameGrabbed: one was grabbed; spinnerRunning: the spinner runs; jankThresholdMs:
// the slowest grab allowed), jankReport the report told of jank, reportEvent(event, params) reports a view
// event (kept in events).
package com.google.android.gms.internal.ads;

import android.graphics.Bitmap;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class VideoOverlayView {
    public FrameLayout frame;
    public View spinner;
    public boolean removeSpinner;
    public TextureView textureView;
    public Bitmap frameBitmap;
    public boolean frameGrabbed;
    public boolean spinnerRunning;
    public long jankThresholdMs;
    public CsiReport jankReport;
    public final List<String> events = new ArrayList<>();

    public void reportEvent(String event, String... params) {
        events.add(event);
    }
}
