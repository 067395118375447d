// Stand-in for an ad-SDK internal used by app.task.TaskRunnable: a media period that loads samples. released says
// it is released, callback is told to continue loading, sampleBuffers are its sample buffers and extractorHolder
// holds its extractor; it is also the listener told when its loader is released (TaskRunnable kind 4).
package com.google.android.gms.internal.ads;

import ads.PeriodCallback;
import ads.ReleaseListener;
import ads.SampleBuffer;

public class ExtractorMediaPeriod implements ReleaseListener {
    public boolean released;
    public PeriodCallback callback;
    public SampleBuffer[] sampleBuffers = new SampleBuffer[0];
    public final ExtractorHolder extractorHolder = new ExtractorHolder();
}
