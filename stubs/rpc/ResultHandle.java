// Stand-in for an ad-SDK internal used by app.task.TaskRunnable: the pending result of a remote call;
// fail() completes it with an error and says whether this call was the one that completed it.
package rpc;

import java.util.concurrent.CompletableFuture;

public class ResultHandle {
    public final CompletableFuture<Object> result = new CompletableFuture<>();

    public boolean fail(Exception e) {
        return result.completeExceptionally(e);
    }
}
