// Stand-in for an ad-SDK internal used by app.task.TaskRunnable: the current values of the settings, starting at their defaults.
package ads;

import java.util.HashMap;
import java.util.Map;

public class FlagRegistry {
    public static final FlagRegistry instance = new FlagRegistry();

    public final Map<Setting<Boolean>, Boolean> values = new HashMap<>();

    private FlagRegistry() {
        values.put(Flags.reportInitEvents, Flags.reportInitEvents.defaultValue);
        values.put(Flags.skipInitEvent, Flags.skipInitEvent.defaultValue);
    }
}
