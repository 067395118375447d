// Stand-in for an ad-SDK internal used by app.task.TaskRunnable: holds the remote side (remote) to send an update to.
package ads;

public class BinderCaller {
    public Remote remote;

    public interface Remote {
        void sendUpdate();
    }
}
