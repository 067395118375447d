// Stand-in for an ad-SDK internal used by app.task.TaskRunnable: the player of an ad's video view; a() and b()
// are its two player commands and A the flag set together with b().
package com.google.android.gms.internal.ads;

public abstract class AdVideoPlayer {
    public boolean A;

    public abstract void a();

    public abstract void b();
}
