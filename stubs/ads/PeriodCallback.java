// Stand-in for an ad-SDK internal used by app.task.TaskRunnable: the callback a loading media period
// (internal.ads.ExtractorMediaPeriod or LoadingPeriod) asks to continue loading.
package ads;

public interface PeriodCallback {
    void onContinueLoading(Object source);
}
