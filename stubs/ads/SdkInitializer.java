// Stand-in for an ad-SDK internal used by app.task.TaskRunnable: the SDK initialiser: its event log, its listeners,
// and the initialized flag.
package ads;

import java.util.ArrayList;
import java.util.List;

public class SdkInitializer {
    public final InitEventLog eventLog;
    public final Listeners listeners = new Listeners();
    public boolean initialized;

    public SdkInitializer(InitEventLog eventLog) {
        this.eventLog = eventLog;
    }

    public static class Listeners {
        public final List<InitListener> items = new ArrayList<>();

        public synchronized void forEachListener(ListenerAction<InitListener> action) {
            for (InitListener listener : items) {
                action.apply(listener);
            }
        }
    }
}
