// Stand-in for an ad-SDK internal used by app.task.TaskRunnable: receives status events.
package ads;

public interface EventSink {
    void dispatch(StatusEvent event);
}
