// Stand-in for an ad-SDK internal used by app.task.TaskRunnable: a media period that loads samples. a0 says it is
// released, F is told to continue loading, H are its sample buffers and A holds its extractor; it is also
// the listener told when its loader is released (TaskRunnable kind 4).
package com.google.android.gms.internal.ads;

import ads.PeriodCallback;
import ads.ReleaseListener;
import ads.SampleBuffer;

public class b_2 implements ReleaseListener {
    public boolean a0;
    public PeriodCallback F;
    public SampleBuffer[] H = new SampleBuffer[0];
    public final c1_2 A = new c1_2();
}
