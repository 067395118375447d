// Stand-in for an ad-SDK internal used by app.task.TaskRunnable: an action to execute later.
package ads;

public interface PendingAction {
    void execute();
}
