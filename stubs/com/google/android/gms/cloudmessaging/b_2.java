// Stand-in for an ad-SDK internal used by app.task.TaskRunnable: the messenger IPC client whose queued requests
// TaskRunnable kind 0 sends. s is the state (2 = connected, 3 = idle, 4 = failed), v the queue of requests
// not yet sent, w the sent requests by id awaiting a reply, x the context and timer, t the reply messenger,
// u the pair (Messenger, zzd) to send through.
package com.google.android.gms.cloudmessaging;

import android.content.Context;
import android.os.Messenger;
import android.util.SparseArray;

import app.task.PendingRequest;
import common.ObjectPair;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.ScheduledExecutorService;

public class b_2 {
    public int s;
    public final Queue<PendingRequest> v = new ArrayDeque<>();
    public final SparseArray<PendingRequest> w = new SparseArray<>();
    public final Host x;
    public Messenger t;
    public ObjectPair u;

    public b_2(Host x) {
        this.x = x;
    }

    /** The queue is drained: with no reply awaited either, the client goes idle. */
    public synchronized void c() {
        if (s == 2 && w.size() == 0) {
            s = 3;
        }
    }

    /** A failure (code, message) stops the client from sending. */
    public synchronized void a(int code, String message) {
        s = 4;
    }

    /** The client's owner: the context (a) and the timer that arms request timeouts (b). */
    public static class Host {
        public final Context a;
        public final ScheduledExecutorService b;

        public Host(Context a, ScheduledExecutorService b) {
            this.a = a;
            this.b = b;
        }
    }
}
