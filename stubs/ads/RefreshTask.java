// Stand-in for an ad-SDK internal used by app.task.TaskRunnable: something to refresh.
package ads;

public interface RefreshTask {
    void refresh();
}
