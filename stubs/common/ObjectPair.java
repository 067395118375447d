// Stand-in for an ad-SDK internal used by app.task.TaskRunnable: a plain pair of two objects.
package common;

public class ObjectPair {
    public final Object first;
    public final Object second;

    public ObjectPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
