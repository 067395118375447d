// Stand-in for an ad-SDK internal used by app.task.TaskRunnable: the timeout armed for a sent request of a
// cloudmessaging.MessengerIpcClient; when it fires, the request no longer awaits a reply.
package ipc;

import app.task.PendingRequest;
import com.google.android.gms.cloudmessaging.MessengerIpcClient;

public class RequestTimeout implements Runnable {
    public final MessengerIpcClient client;
    public final PendingRequest request;

    public RequestTimeout(MessengerIpcClient client, PendingRequest request) {
        this.client = client;
        this.request = request;
    }

    @Override
    public void run() {
        synchronized (client) {
            client.sentRequests.remove(request.id);
        }
    }
}
