package callbacks;

/**
 * A step that an ad flow runs once the ad is done: run() continues the caller's flow; onEnd() is
 * called instead when the flow is abandoned (its activity is finishing), so nothing continues.
 */
public interface TaskCallback {
    void run();

    void onEnd();
}
