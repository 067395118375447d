// Stand-in for an ad-SDK internal used by app.task.TaskRunnable: an ad's video overlay view. t is its frame, I the
// spinner shown in it (removed when z is set), y the texture view whose frame H is grabbed (J: one was
// grabbed; C: the spinner runs; x: jank threshold in ms), v the report told of jank, c(event, params)
// reports a view event (kept in events).
package com.google.android.gms.internal.ads;

import android.graphics.Bitmap;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class q1_2 {
    public FrameLayout t;
    public View I;
    public boolean z;
    public TextureView y;
    public Bitmap H;
    public boolean J;
    public boolean C;
    public long x;
    public CsiReport v;
    public final List<String> events = new ArrayList<>();

    public void c(String event, String... params) {
        events.add(event);
    }
}
