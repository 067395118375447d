// Stand-in for an ad-SDK internal used by app.task.TaskRunnable: a listener told of an ad event.
package ads;

public interface AdEventListener {
    void onAdEvent();
}
