// Stand-in for an ad-SDK internal used by app.task.TaskRunnable: a listener told when a loader is released (the
// media period internal.ads.ExtractorMediaPeriod is one).
package ads;

public interface ReleaseListener {
}
