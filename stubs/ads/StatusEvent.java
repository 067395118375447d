// Stand-in for an ad-SDK internal used by app.task.TaskRunnable: a status event with its code.
package ads;

public class StatusEvent {
    public final int code;

    public StatusEvent(int code) {
        this.code = code;
    }
}
