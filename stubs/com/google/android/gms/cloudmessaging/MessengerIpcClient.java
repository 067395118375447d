// Stand-in for an ad-SDK internal used by app.task.TaskRunnable: the messenger IPC client whose queued requests
// TaskRunnable kind 0 sends. state is 2 = connected, 3 = idle, 4 = failed; pendingRequests are the requests
// not yet sent, sentRequests the sent ones by id awaiting a reply, host the context and timer,
// replyMessenger the messenger replies come to, messengers the pair (Messenger, BinderWrapper) to send through.
package com.google.android.gms.cloudmessaging;

import android.content.Context;
import android.os.Messenger;
import android.util.SparseArray;

import app.task.PendingRequest;
import common.ObjectPair;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.ScheduledExecutorService;

public class MessengerIpcClient {
    public int state;
    public final Queue<PendingRequest> pendingRequests = new ArrayDeque<>();
    public final SparseArray<PendingRequest> sentRequests = new SparseArray<>();
    public final Host host;
    public Messenger replyMessenger;
    public ObjectPair messengers;

    public MessengerIpcClient(Host host) {
        this.host = host;
    }

    /** The queue is drained: with no reply awaited either, the client goes idle. */
    public synchronized void onQueueDrained() {
        if (state == 2 && sentRequests.size() == 0) {
            state = 3;
        }
    }

    /** A failure (code, message) stops the client from sending. */
    public synchronized void fail(int code, String message) {
        state = 4;
    }

    /** The client's owner: the context and the timer that arms request timeouts. */
    public static class Host {
        public final Context context;
        public final ScheduledExecutorService timer;

        public Host(Context context, ScheduledExecutorService timer) {
            this.context = context;
            this.timer = timer;
        }
    }
}
