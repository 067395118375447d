// Stand-in for an ad-SDK internal used by app.task.TaskRunnable: an ad view's set of event listeners; N0 applies
// an action to each of them.
package com.google.android.gms.internal.ads;

import ads.AdEventListener;
import ads.ListenerAction;

import java.util.ArrayList;
import java.util.List;

public class k2_2 {
    public final List<AdEventListener> listeners = new ArrayList<>();

    public synchronized void N0(ListenerAction<AdEventListener> action) {
        for (AdEventListener listener : listeners) {
            action.apply(listener);
        }
    }
}
