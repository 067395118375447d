// Stand-in for an ad-SDK internal used by app.task.TaskRunnable: a request queued on a
// cloudmessaging.MessengerIpcClient: its id (the message's arg1 and its key among the sent ones),
// what, data and one-way flag.
package app.task;

import android.os.Bundle;

public class PendingRequest {
    public final int id;
    public final int what;
    public final Bundle data;
    private final boolean oneWay;

    public PendingRequest(int id, int what, Bundle data, boolean oneWay) {
        this.id = id;
        this.what = what;
        this.data = data;
        this.oneWay = oneWay;
    }

    public boolean isOneWay() {
        return oneWay;
    }

    @Override
    public String toString() {
        return "Request { what=" + what + " id=" + id + " oneWay=" + oneWay + " }";
    }
}
