// Stand-in for an ad-SDK internal used by app.task.TaskRunnable: a source whose task (kind 5) does nothing.
package com.google.android.gms.internal.ads;

public class NoActionSource {
}
