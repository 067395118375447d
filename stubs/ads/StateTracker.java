// Stand-in for an ad-SDK internal used by app.task.TaskRunnable: a state that moves from one value to another.
package ads;

public class StateTracker {
    public int state;

    public void moveTo(int state) {
        this.state = state;
    }
}
