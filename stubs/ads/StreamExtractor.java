// Stand-in for an ad-SDK internal used by app.task.TaskRunnable: the extractor a media period reads its stream with.
package ads;

public interface StreamExtractor {
}
