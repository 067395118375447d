// Stand-in for an ad-SDK internal used by app.task.TaskRunnable: an ad container (its frame) and the spacer view
// it adds to its frame.
package com.google.android.gms.internal.ads;

import android.view.View;
import android.widget.FrameLayout;

public class AdContainer {
    public final FrameLayout frame;
    public View spacer;

    public AdContainer(FrameLayout frame) {
        this.frame = frame;
    }
}
