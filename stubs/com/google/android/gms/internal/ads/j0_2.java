// Stand-in for an ad-SDK internal used by app.task.TaskRunnable: one CSI report: its config (b()), its parameters b
// guarded by the lock c, and c(key, value) to add a parameter.
package com.google.android.gms.internal.ads;

import ads.ReportConfig;

import java.util.LinkedHashMap;
import java.util.Map;

public class j0_2 {
    private final ReportConfig config;
    public final Map<String, String> b = new LinkedHashMap<>();
    public final Object c = new Object();

    public j0_2(ReportConfig config) {
        this.config = config;
    }

    public ReportConfig b() {
        return config;
    }

    public void c(String key, String value) {
        synchronized (c) {
            b.put(key, value);
        }
    }
}
