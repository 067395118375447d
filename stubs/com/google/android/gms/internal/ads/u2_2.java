// Stand-in for an ad-SDK internal used by app.task.TaskRunnable: an ad container (u) and the spacer view (x) it
// adds to itself.
package com.google.android.gms.internal.ads;

import android.view.View;
import android.widget.FrameLayout;

public class u2_2 {
    public final FrameLayout u;
    public View x;

    public u2_2(FrameLayout u) {
        this.u = u;
    }
}
