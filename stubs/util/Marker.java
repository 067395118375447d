// Stand-in for an ad-SDK internal used by app.task.TaskRunnable: an argument that only selects a constructor.
package util;

public class Marker {
}
