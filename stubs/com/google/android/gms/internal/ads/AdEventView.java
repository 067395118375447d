// Stand-in for an ad-SDK internal used by app.task.TaskRunnable: an ad view with its set of event listeners;
// forEachListener applies an action to each of them.
package com.google.android.gms.internal.ads;

import ads.AdEventListener;
import ads.ListenerAction;

import java.util.ArrayList;
import java.util.List;

public class AdEventView {
    public final List<AdEventListener> listeners = new ArrayList<>();

    public synchronized void forEachListener(ListenerAction<AdEventListener> action) {
        for (AdEventListener listener : listeners) {
            action.apply(listener);
        }
    }
}
