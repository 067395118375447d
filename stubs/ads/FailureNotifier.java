// Stand-in for an ad-SDK internal used by app.task.TaskRunnable: tells its owner's ad-load listener that the load failed.
package ads;

public class FailureNotifier {
    public final Owner owner;

    public FailureNotifier(Owner owner) {
        this.owner = owner;
    }

    public static class Owner {
        public AdLoadListener listener;
    }
}
