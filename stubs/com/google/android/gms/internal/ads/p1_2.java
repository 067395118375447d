// Stand-in for an ad-SDK internal used by app.task.TaskRunnable: the spinner-grabbing kind of the video overlay
// view q1_2.
package com.google.android.gms.internal.ads;

public class p1_2 extends q1_2 {
}
