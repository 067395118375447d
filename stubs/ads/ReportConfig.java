// Stand-in for an ad-SDK internal used by app.task.TaskRunnable: where a CSI report goes (an empty endpoint: nowhere).
package ads;

public class ReportConfig {
    public final String endpoint;

    public ReportConfig(String endpoint) {
        this.endpoint = endpoint;
    }
}
