// Stand-in for an ad-SDK internal used by app.task.TaskRunnable: a named SDK setting with its default value.
package ads;

public class Setting<T> {
    public final String name;
    public final T defaultValue;

    public Setting(String name, T defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
