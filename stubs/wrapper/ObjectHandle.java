// Stand-in for an ad-SDK internal used by app.task.TaskRunnable: a handle to an object passed across the SDK's
// remote interfaces.
package wrapper;

public interface ObjectHandle {
}
