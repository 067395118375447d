// Stand-in for an ad-SDK internal used by app.task.TaskRunnable: the binder wrapper that carries the
// fallback messenger s of a cloudmessaging.b_2 client.
package com.google.android.gms.cloudmessaging;

import android.os.Messenger;

public class zzd {
    public final Messenger s;

    public zzd(Messenger s) {
        this.s = s;
    }
}
