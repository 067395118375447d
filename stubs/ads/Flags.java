// Stand-in for an ad-SDK internal used by app.task.TaskRunnable: the settings that govern the init events report.
package ads;

public final class Flags {
    public static final Setting<Boolean> reportInitEvents = new Setting<>("report_init_events", Boolean.TRUE);
    public static final Setting<Boolean> skipInitEvent = new Setting<>("skip_init_event", Boolean.FALSE);
}
