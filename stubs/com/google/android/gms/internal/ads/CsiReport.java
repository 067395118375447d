// Stand-in for an ad-SDK internal used by app.task.TaskRunnable: one CSI report: its config (getConfig()), its
// parameters params guarded by lock, and putParam(key, value) to add a parameter.
package com.google.android.gms.internal.ads;

import ads.ReportConfig;

import java.util.LinkedHashMap;
import java.util.Map;

public class CsiReport {
    private final ReportConfig config;
    public final Map<String, String> params = new LinkedHashMap<>();
    public final Object lock = new Object();

    public CsiReport(ReportConfig config) {
        this.config = config;
    }

    public ReportConfig getConfig() {
        return config;
    }

    public void putParam(String key, String value) {
        synchronized (lock) {
            params.put(key, value);
        }
    }
}
