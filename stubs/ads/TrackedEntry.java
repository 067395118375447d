// Stand-in for an ad-SDK internal used by app.task.TaskRunnable: an entry kept in the EntryTracker while it lives.
package ads;

public class TrackedEntry {
}
