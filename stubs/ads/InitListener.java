// Stand-in for an ad-SDK internal used by app.task.TaskRunnable: told when the SDK has finished initialising.
package ads;

public interface InitListener {
    void onInitFinished();
}
