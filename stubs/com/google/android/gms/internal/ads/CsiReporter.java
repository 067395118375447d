// Stand-in for an ad-SDK internal used by app.task.TaskRunnable: the CSI reporter. reports is the queue of reports
// its worker takes, baseParams the base parameters, sdkVersion the SDK version, ignoredEvents the event names not
// to report; merge(base, extra) merges parameters, send(params, config) sends one report (recorded in sent).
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

public class CsiReporter {
    public final BlockingQueue<CsiReport> reports;
    public final LinkedHashMap<String, String> baseParams = new LinkedHashMap<>();
    public String sdkVersion;
    public final Set<String> ignoredEvents = new HashSet<>();
    public final List<Map.Entry<Map<String, String>, ReportConfig>> sent = new ArrayList<>();

    public CsiReporter() {
        this(new LinkedBlockingQueue<>());
    }

    public CsiReporter(BlockingQueue<CsiReport> reports) {
        this.reports = reports;
    }

    public Map<String, String> merge(Map<String, String> base, Map<String, String> extra) {
        Map<String, String> merged = new LinkedHashMap<>(base);
        merged.putAll(extra);
        return merged;
    }

    public synchronized void send(Map<String, String> params, ReportConfig config) {
        sent.add(new AbstractMap.SimpleEntry<>(params, config));
    }
}
