// Stand-in for an ad-SDK internal used by app.task.TaskRunnable: the CSI reporter. a is the queue of reports its
// worker takes, b the base parameters, f the SDK version, g the event names not to report; a(base, extra)
// merges parameters, b(params, config) sends one report (recorded in sent).
package com.google.android.gms.internal.ads;

import ads.ReportConfig;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class e0_2 {
    public final BlockingQueue<j0_2> a;
    public final LinkedHashMap<String, String> b = new LinkedHashMap<>();
    public String f;
    public final Set<String> g = new HashSet<>();
    public final List<Map.Entry<Map<String, String>, ReportConfig>> sent = new ArrayList<>();

    public e0_2() {
        this(new LinkedBlockingQueue<>());
    }

    public e0_2(BlockingQueue<j0_2> a) {
        this.a = a;
    }

    public Map<String, String> a(Map<String, String> base, Map<String, String> extra) {
        Map<String, String> merged = new LinkedHashMap<>(base);
        merged.putAll(extra);
        return merged;
    }

    public synchronized void b(Map<String, String> params, ReportConfig config) {
        sent.add(new AbstractMap.SimpleEntry<>(params, config));
    }
}
