// Stand-in for an ad-SDK internal used by app.task.TaskRunnable: the binder wrapper that carries the
// fallback messenger of a cloudmessaging.MessengerIpcClient.
package com.google.android.gms.cloudmessaging;

import android.os.Messenger;

public class BinderWrapper {
    public final Messenger messenger;

    public BinderWrapper(Messenger messenger) {
        this.messenger = messenger;
    }
}
