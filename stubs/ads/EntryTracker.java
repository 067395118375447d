// Stand-in for an ad-SDK internal used by app.task.TaskRunnable: the set of live tracked entries.
package ads;

import java.util.HashSet;
import java.util.Set;

public class EntryTracker {
    public final Set<TrackedEntry> entries = new HashSet<>();
}
