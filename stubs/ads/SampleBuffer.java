// Stand-in for an ad-SDK internal used by app.task.TaskRunnable: a media period's sample buffer: its samples, the
// upstream format, and the DRM session and format of what it holds.
package ads;

import com.google.android.exoplayer2.drm.DrmSession;

import java.util.ArrayList;
import java.util.List;

public class SampleBuffer {
    public final List<Object> samples = new ArrayList<>();
    public Object upstreamFormat;
    public DrmSession drmSession;
    public Object format;

    /** Discards the samples, and the upstream format too when resetUpstreamFormat is set. */
    public void reset(boolean resetUpstreamFormat) {
        samples.clear();
        if (resetUpstreamFormat) {
            upstreamFormat = null;
        }
    }
}
