// Stand-in for an ad-SDK internal used by app.task.TaskRunnable: the handle that wraps one object.
package wrapper;

public class WrappedObject<T> implements ObjectHandle {
    public final T value;

    public WrappedObject(T value) {
        this.value = value;
    }
}
