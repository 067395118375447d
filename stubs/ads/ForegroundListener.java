// Stand-in for an ad-SDK internal used by app.task.TaskRunnable: told when the app goes to or leaves the foreground.
package ads;

public interface ForegroundListener {
    void onForegroundChanged(boolean foreground);
}
