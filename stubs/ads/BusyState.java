// Stand-in for an ad-SDK internal used by app.task.TaskRunnable: a busy flag.
package ads;

public class BusyState {
    public boolean busy;
}
