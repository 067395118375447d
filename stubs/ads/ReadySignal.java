// Stand-in for an ad-SDK internal used by app.task.TaskRunnable: a future completed once when something is ready.
package ads;

import java.util.concurrent.CompletableFuture;

public class ReadySignal {
    public final CompletableFuture<Boolean> ready = new CompletableFuture<>();
}
