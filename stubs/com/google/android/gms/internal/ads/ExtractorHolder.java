// Stand-in for an ad-SDK internal used by app.task.TaskRunnable: the holder of a media period's extractor
// and the input it reads.
package com.google.android.gms.internal.ads;

import ads.StreamExtractor;

public class ExtractorHolder {
    public StreamExtractor extractor;
    public Object input;
}
