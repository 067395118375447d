// Stand-in for an ad-SDK internal used by app.task.TaskRunnable: the callback a loading media period
// (internal.ads.b_2 or LoadingPeriod) asks to continue loading.
package ads;

public interface PeriodCallback {
    void onContinueLoading(Object source);
}
