// Stand-in for an ad-SDK internal used by app.task.TaskRunnable: an action applied to each listener of a set.
package ads;

public interface ListenerAction<T> {
    void apply(T listener);
}
