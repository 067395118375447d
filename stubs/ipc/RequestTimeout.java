// Stand-in for an ad-SDK internal used by app.task.TaskRunnable: the timeout armed for a sent request of a
// cloudmessaging.b_2 client; when it fires, the request no longer awaits a reply.
package ipc;

import app.task.PendingRequest;
import com.google.android.gms.cloudmessaging.b_2;

public class RequestTimeout implements Runnable {
    public final b_2 client;
    public final PendingRequest request;

    public RequestTimeout(b_2 client, PendingRequest request) {
        this.client = client;
        this.request = request;
    }

    @Override
    public void run() {
        synchronized (client) {
            client.w.remove(request.id);
        }
    }
}
