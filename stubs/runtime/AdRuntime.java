// Stand-in for an ad-SDK internal used by app.task.TaskRunnable: the SDK's process-wide runtime: the holder of the
// CSI reporter, the clock, the tracker of live entries and the registry of wrapped objects held for remote use.
package runtime;

import ads.EntryTracker;
import com.google.android.gms.internal.ads.CsiReporter;
import wrapper.ObjectHandle;

import java.util.HashSet;
import java.util.Set;

public class AdRuntime {
    public static final AdRuntime instance = new AdRuntime();

    public final CsiHolder csiHolder = new CsiHolder();
    public Clock clock = System::currentTimeMillis;
    public final EntryTracker tracker = new EntryTracker();
    public final ObjectRegistry objects = new ObjectRegistry();

    public static class CsiHolder {
        public CsiReporter reporter;

        public CsiReporter getReporter() {
            return reporter;
        }
    }

    public interface Clock {
        long now();
    }

    public static class ObjectRegistry {
        public final Set<ObjectHandle> held = new HashSet<>();

        public synchronized void release(ObjectHandle handle) {
            held.remove(handle);
        }
    }
}
