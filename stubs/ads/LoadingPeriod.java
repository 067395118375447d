// Stand-in for an ad-SDK internal used by app.task.TaskRunnable: a media period told to continue loading through
// its callback unless released.
package ads;

public class LoadingPeriod {
    public boolean released;
    public PeriodCallback callback;
}
