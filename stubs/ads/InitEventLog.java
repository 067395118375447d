// Stand-in for an ad-SDK internal used by app.task.TaskRunnable: the events gathered while the SDK initialises,
// reported as one batch through reporter; finished says the batch went out.
package ads;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class InitEventLog {
    public final List<Map<String, String>> events = new ArrayList<>();
    public final Reporter reporter;
    public boolean finished;
    private final Map<String, String> base;

    public InitEventLog(Map<String, String> base, Reporter reporter) {
        this.base = base;
        this.reporter = reporter;
    }

    /** A new map holding the parameters every event carries. */
    public Map<String, String> baseParams() {
        return new LinkedHashMap<>(base);
    }

    public interface Reporter {
        void report(Map<String, String> event);
    }
}
