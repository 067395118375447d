// Stand-in for an ad-SDK internal used by app.task.TaskRunnable: the spinner-grabbing kind of the video overlay
// view VideoOverlayView.
package com.google.android.gms.internal.ads;

public class SpinnerOverlayView extends VideoOverlayView {
}
