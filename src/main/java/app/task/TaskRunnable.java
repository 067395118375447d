/*
 * Bundles many small deferred jobs into one Runnable: each constructor stores the object to act on
 * in target and a fixed code in kind, and run() switches on kind to cast target back and do that
 * job. Most jobs are a single guarded call on the target, such as notifying a listener, releasing
 * a handle or refreshing a view. Two are loops: kind 0 drains a MessengerIpcClient's pending queue
 * and sends each request over a Messenger, and kind 10 blocks on a CsiReporter's queue and posts
 * reports. Both loops end only by returning from run(), so they hold the thread that runs them
 * until then. Where shared state is touched, the code locks the target's own object, as with the
 * client, the foreground monitor, the init event log, the ready signal, the report and the video
 * player.
 */
package app.task;

import android.content.Context;
import android.os.Binder;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import ads.AdEventListener;
import ads.AdLoadListener;
import ads.AdLoadReporter;
import ads.BinderCaller;
import ads.BusyState;
import ads.EntryTracker;
import ads.EventSink;
import ads.FailureNotifier;
import ads.FlagRegistry;
import ads.Flags;
import ads.ForegroundListener;
import ads.InitEventLog;
import ads.InitListener;
import ads.LoadingPeriod;
import ads.PendingAction;
import ads.PeriodCallback;
import ads.ReadySignal;
import ads.RefreshTask;
import ads.ReleaseListener;
import ads.RemoteTask;
import ads.ReportConfig;
import ads.SampleBuffer;
import ads.SdkInitializer;
import ads.Setting;
import ads.StateTracker;
import ads.StatusEvent;
import ads.TrackedEntry;
import ads.VideoHost;

import common.ObjectPair;

import com.google.android.gms.cloudmessaging.BinderWrapper;
import com.google.android.gms.cloudmessaging.MessengerIpcClient;
import com.google.android.gms.internal.ads.AdContainer;
import com.google.android.gms.internal.ads.AdEventView;
import com.google.android.gms.internal.ads.AdVideoPlayer;
import com.google.android.gms.internal.ads.AdsLog;
import com.google.android.gms.internal.ads.AppForegroundMonitor;
import com.google.android.gms.internal.ads.CsiReport;
import com.google.android.gms.internal.ads.CsiReporter;
import com.google.android.gms.internal.ads.DeferredStep;
import com.google.android.gms.internal.ads.ExtractorHolder;
import com.google.android.gms.internal.ads.ExtractorMediaPeriod;
import com.google.android.gms.internal.ads.NoActionSource;
import com.google.android.gms.internal.ads.SpinnerOverlayView;
import com.google.android.gms.internal.ads.VideoOverlayView;

import ipc.RequestTimeout;
import rpc.ResultHandle;
import runtime.AdRuntime;
import util.Marker;
import wrapper.ObjectHandle;
import wrapper.WrappedObject;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * Runs one of several deferred actions; {@link #kind} selects the action and
 * {@link #target} holds the object it works on.
 */
public final class TaskRunnable implements Runnable {
    /**
     * The object the selected action works on, stored untyped; run() casts it back to the type its
     * constructor took, so kind and target are only meaningful as the pair one constructor set.
     * For kind 25 it holds a WeakReference to the view instead of the view.
     */
    public final Object target;

    /**
     * Action code fixed by the constructor and read only by run(); 29 and any value without a case
     * of its own fall to the default branch, which runs finishInit().
     */
    public final int kind;

    /**
     * Kind 1: run() fails the handle with an IOException whose message is TIMEOUT.
     */
    public TaskRunnable(ResultHandle result) {
        this.kind = 1;
        this.target = result;
    }

    /**
     * Kind 0: run() sends this client's queued requests while the client's state is 2.
     */
    public TaskRunnable(MessengerIpcClient client) {
        this.kind = 0;
        this.target = client;
    }

    /**
     * Kind 3: run() asks the period's callback to continue loading unless the period is released.
     */
    public TaskRunnable(ExtractorMediaPeriod period) {
        this.kind = 3;
        this.target = period;
    }

    /**
     * Completes the ready value with TRUE at most once: the isDone() check and the complete() call
     * happen under the signal's lock, so two runs of this method cannot interleave between the
     * check and the completion.
     */
    private final void signalDone() {
        ReadySignal signal = (ReadySignal) target;
        synchronized (signal) {
            if (!signal.ready.isDone()) {
                signal.ready.complete(Boolean.TRUE);
            }
        }
    }

    /**
     * Emits the init_finished event and marks the initializer done. The event log is written only
     * when reportInitEvents is on, skipInitEvent is off and finished is still false; then
     * init_finished is appended and every queued event, the new one last, goes to the reporter in
     * list order, and setting finished makes a later run skip the block. The listener call and the
     * initialized flag run outside the log's lock on every call, whatever the flags say.
     */
    private final void finishInit() {
        SdkInitializer initializer = (SdkInitializer) target;
        InitEventLog eventLog = initializer.eventLog;
        synchronized (eventLog) {
            Setting<Boolean> reportFlag = Flags.reportInitEvents;
            FlagRegistry registry = FlagRegistry.instance;
            if (registry.values.get(reportFlag).booleanValue() && !registry.values.get(Flags.skipInitEvent).booleanValue() && !eventLog.finished) {
                Map<String, String> params = eventLog.baseParams();
                params.put("action", "init_finished");
                eventLog.events.add(params);
                Iterator<Map<String, String>> it = eventLog.events.iterator();
                while (it.hasNext()) {
                    eventLog.reporter.report(it.next());
                }
                eventLog.finished = true;
            }
        }
        // Listeners are told before initialized turns true, so a listener that reads initialized
        // during its callback sees false.
        initializer.listeners.forEachListener(InitListener::onInitFinished);
        initializer.initialized = true;
    }

    @Override
    public final void run() {
        // Each case casts target to the type its constructor stored. Every case ends in a return,
        // and the loops of kinds 0 and 10 leave only through one, so no case falls into the next.
        switch (this.kind) {
            case 0:
                MessengerIpcClient client = (MessengerIpcClient) this.target;
                // Drains the queue while the state is 2. The lock is held only to dequeue a
                // request, register it under its id in sentRequests and arm its 30-second
                // timeout. The send itself happens outside the lock. An empty queue calls
                // onQueueDrained() and ends the task, and any other state ends it without sending.
                while (true) {
                    PendingRequest request;
                    synchronized (client) {
                        if (client.state == 2) {
                            if (client.pendingRequests.isEmpty()) {
                                client.onQueueDrained();
                                return;
                            }
                            request = client.pendingRequests.poll();
                            // The request is recorded in sentRequests before its message
                            // leaves, so its timeout and its entry exist from the moment it is sent.
                            client.sentRequests.put(request.id, request);
                            client.host.timer.schedule(new RequestTimeout(client, request), 30L, TimeUnit.SECONDS);
                        } else {
                            return;
                        }
                    }
                    // The builder is sized for the eight characters of "Sending " plus the
                    // request's description, so it does not need to grow.
                    if (Log.isLoggable("MessengerIpcClient", Log.DEBUG)) {
                        String description = String.valueOf(request);
                        StringBuilder sb = new StringBuilder(description.length() + 8);
                        sb.append("Sending ");
                        sb.append(description);
                        Log.d("MessengerIpcClient", sb.toString());
                    }
                    Context context = client.host.context;
                    Messenger replyTo = client.replyMessenger;
                    // Message.obtain() takes a recycled Message from the platform pool instead of
                    // allocating a new one.
                    Message message = Message.obtain();
                    message.what = request.what;
                    // arg1 carries the same id used as the key in sentRequests.
                    message.arg1 = request.id;
                    message.replyTo = replyTo;
                    // The bundle carries the request's one-way flag, this app's package name and
                    // the request's own data bundle, under the keys oneWay, pkg and data.
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("oneWay", request.isOneWay());
                    bundle.putString("pkg", context.getPackageName());
                    bundle.putBundle("data", request.data);
                    message.setData(bundle);
                    try {
                        // The first messenger is used when set; the BinderWrapper's messenger is
                        // used only when the first is null. The IllegalStateException for both
                        // null, like a NullPointerException from requireNonNull, is not a
                        // RemoteException, so it passes the catch and ends run() with the request
                        // already in sentRequests.
                        ObjectPair messengers = client.messengers;
                        Messenger messenger = (Messenger) messengers.first;
                        if (messenger != null) {
                            messenger.send(message);
                        } else {
                            BinderWrapper binderWrapper = (BinderWrapper) messengers.second;
                            if (binderWrapper != null) {
                                Messenger fallback = binderWrapper.messenger;
                                Objects.requireNonNull(fallback);
                                fallback.send(message);
                            } else {
                                throw new IllegalStateException("Both messengers are null");
                            }
                        }
                    } catch (RemoteException e) {
                        // A failed send passes code 2 and the message to fail(). The loop then
                        // continues, and the state check at its top decides whether more requests
                        // are sent.
                        client.fail(2, e.getMessage());
                    }
                }
            case 1:
                // fail() returns a boolean; the No response warning is logged only when it returns
                // true, and run() ends either way.
                if (((ResultHandle) this.target).fail(new IOException("TIMEOUT"))) {
                    Log.w("Rpc", "No response");
                    return;
                }
                return;
            case 3:
                ExtractorMediaPeriod period = (ExtractorMediaPeriod) this.target;
                // The loading callback runs only while released is false.
                if (!period.released) {
                    PeriodCallback callback = period.callback;
                    // A null callback throws NullPointerException here, before any loading call is
                    // made.
                    Objects.requireNonNull(callback);
                    callback.onContinueLoading(period);
                    return;
                }
                return;
            case 4:
                // Kind 4 resets every sample buffer of the period, then clears the extractor
                // holder.
                ExtractorMediaPeriod releasedPeriod = (ExtractorMediaPeriod) this.target;
                for (SampleBuffer buffer : releasedPeriod.sampleBuffers) {
                    buffer.reset(true);
                    // Session and format are released and cleared only for buffers that held a DRM
                    // session.
                    if (buffer.drmSession != null) {
                        buffer.drmSession.release(null);
                        buffer.drmSession = null;
                        buffer.format = null;
                    }
                }
                // extractor is nulled only when it is set, while input is nulled on every run, so
                // afterwards the holder keeps neither reference.
                ExtractorHolder extractorHolder = releasedPeriod.extractorHolder;
                if (extractorHolder.extractor != null) {
                    extractorHolder.extractor = null;
                }
                extractorHolder.input = null;
                return;
            case 5:
                return;
            case 6:
                // Same guard as kind 3, but for a LoadingPeriod and with no null check on the
                // callback, so a null callback fails on the call itself.
                LoadingPeriod loadingPeriod = (LoadingPeriod) this.target;
                if (!loadingPeriod.released) {
                    loadingPeriod.callback.onContinueLoading(loadingPeriod);
                    return;
                }
                return;
            // Kind 7 has no guard: moveTo(3) runs on the tracker every time the task runs.
            case 7:
                ((StateTracker) this.target).moveTo(3);
                return;
            case 8:
                // Background is reported only when both foreground and wentBackground are true.
                // foreground is cleared before notifying, so a later run in the same state logs
                // "still foreground" instead of notifying again.
                synchronized (((AppForegroundMonitor) this.target).lock) {
                    // The monitor is read inside its lock, so the test and the clearing of
                    // foreground happen as one step against other code that takes the same lock.
                    AppForegroundMonitor monitor = (AppForegroundMonitor) this.target;
                    if (monitor.foreground && monitor.wentBackground) {
                        monitor.foreground = false;
                        AdsLog.info("App went background");
                        for (ForegroundListener listener : monitor.listeners) {
                            // Each listener call has its own try, so an exception from one is
                            // logged and the listeners after it are still told; all calls run
                            // while the lock is held.
                            try {
                                listener.onForegroundChanged(false);
                            } catch (Exception e) {
                                AdsLog.error("", e);
                            }
                        }
                        return;
                    }
                    AdsLog.info("App is still foreground");
                    return;
                }
            case 9:
                FailureNotifier notifier = (FailureNotifier) this.target;
                // Kind 9 reports failure code 1 to the owner's listener only when one is set; a
                // RemoteException from that call is logged as a warning and not rethrown.
                if (notifier.owner.listener != null) {
                    try {
                        notifier.owner.listener.onAdFailedToLoad(1);
                        return;
                    } catch (RemoteException e) {
                        AdsLog.warn("Could not notify onAdFailedToLoad event.", e);
                        return;
                    }
                }
                return;
            case 10:
                CsiReporter csiReporter = (CsiReporter) this.target;
                Objects.requireNonNull(csiReporter);
                // take() blocks until a report is queued, so the thread running this task stays in
                // this loop; only an interrupt ends it, logging a warning and returning from
                // run().
                while (true) {
                    try {
                        CsiReport report = csiReporter.reports.take();
                        ReportConfig config = report.getConfig();
                        // TextUtils.isEmpty is true for null as well as "", so a report with no
                        // endpoint is taken off the queue and dropped without sending.
                        if (!TextUtils.isEmpty(config.endpoint)) {
                            LinkedHashMap<String, String> baseParams = csiReporter.baseParams;
                            Map<String, String> params;
                            // The report's parameters are read under its own lock.
                            synchronized (report.lock) {
                                AdRuntime.instance.csiHolder.getReporter();
                                params = report.params;
                            }
                            // The merge and send happen after the report's lock is released;
                            // merge() gets the reporter's base parameters first and the report's
                            // own second, and the send uses the report's config.
                            csiReporter.send(csiReporter.merge(baseParams, params), config);
                        }
                    } catch (InterruptedException e) {
                        AdsLog.warn("CsiReporter:reporter interrupted", e);
                        return;
                    }
                }
            case 11:
                // Kind 11 pushes an update through the remote object only when it is set;
                // Binder.flushPendingCommands() then hands the binder commands queued on this
                // thread to the driver at once.
                if (((BinderCaller) this.target).remote != null) {
                    ((BinderCaller) this.target).remote.sendUpdate();
                    Binder.flushPendingCommands();
                    return;
                }
                return;
            case 12:
                ((PendingAction) this.target).execute();
                return;
            case 13:
                VideoOverlayView surfaceView = (VideoOverlayView) this.target;
                surfaceView.reportEvent("surfaceCreated");
                return;
            case 14:
                SpinnerOverlayView spinnerView = (SpinnerOverlayView) this.target;
                // The view is removed only when removeSpinner is set and it is still attached.
                if (spinnerView.removeSpinner && spinnerView.spinner.getParent() != null) {
                    spinnerView.frame.removeView(spinnerView.spinner);
                }
                // The frame grab runs only while frameBitmap is set; once a slow grab clears it,
                // later runs of this task skip to the return.
                if (spinnerView.frameBitmap != null) {
                    AdRuntime adRuntime = AdRuntime.instance;
                    // The grab is timed with the runtime clock and the difference is logged as
                    // milliseconds; for example a start of 5000 and an end of 5035 give an elapsed
                    // of 35.
                    long start = adRuntime.clock.now();
                    // getBitmap copies the current TextureView frame into the existing bitmap.
                    // frameGrabbed is set only on a non-null result, but the timing, log and jank
                    // check below run either way.
                    if (spinnerView.textureView.getBitmap(spinnerView.frameBitmap) != null) {
                        spinnerView.frameGrabbed = true;
                    }
                    long elapsed = adRuntime.clock.now() - start;
                    if (AdsLog.isDebugEnabled()) {
                        // 46 is only the builder's starting capacity; it grows if the text is
                        // longer.
                        StringBuilder sb = new StringBuilder(46);
                        sb.append("Spinner frame grab took ");
                        sb.append(elapsed);
                        sb.append("ms");
                        AdsLog.debug(sb.toString());
                    }
                    // A grab slower than jankThresholdMs suspends the spinner. Clearing
                    // spinnerRunning and frameBitmap stops later grabs, and the jank report gets
                    // the elapsed time as text, e.g. "120".
                    if (elapsed > spinnerView.jankThresholdMs) {
                        AdsLog.warn("Spinner frame grab crossed jank threshold! Suspending spinner.");
                        spinnerView.spinnerRunning = false;
                        spinnerView.frameBitmap = null;
                        CsiReport jankReport = spinnerView.jankReport;
                        if (jankReport != null) {
                            jankReport.putParam("spinner_jank", Long.toString(elapsed));
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 15:
                // Kind 15 removes the target entry from the tracker shared through
                // AdRuntime.instance.
                EntryTracker tracker = AdRuntime.instance.tracker;
                tracker.entries.remove((TrackedEntry) this.target);
                return;
            case 16:
                String eventName = (String) this.target;
                // The reporter is looked up from the runtime when the task runs and is not held by
                // the task, so the event goes to whichever reporter the holder returns at that
                // moment.
                CsiReporter sdkReporter = AdRuntime.instance.csiHolder.getReporter();
                // Names already in ignoredEvents are not reported. Others are sent with
                // sdkVersion and ue merged over the base parameters, and with no config.
                if (!sdkReporter.ignoredEvents.contains(eventName)) {
                    LinkedHashMap<String, String> eventParams = new LinkedHashMap<>();
                    eventParams.put("sdkVersion", sdkReporter.sdkVersion);
                    eventParams.put("ue", eventName);
                    sdkReporter.send(sdkReporter.merge(sdkReporter.baseParams, eventParams), null);
                    return;
                }
                return;
            case 17:
                // Kind 17 hands the handle to the runtime's object registry to be released.
                AdRuntime.instance.objects.release((ObjectHandle) this.target);
                return;
            case 18:
                ((DeferredStep) this.target).run();
                return;
            case 19:
                ((VideoHost) this.target).view.player.a();
                return;
            case 20:
                AdVideoPlayer player = ((VideoHost) this.target).view.player;
                // Both steps run under the player's own lock, so other code synchronized on the
                // player never sees one step without the other.
                synchronized (player) {
                    player.b();
                    player.A = true;
                }
                return;
            case 21:
                AdLoadReporter loadReporter = (AdLoadReporter) this.target;
                // Kind 21 does nothing when the request has no listener; otherwise
                // infoProvider.get() runs inside the try, the context is passed wrapped in a
                // WrappedObject, and a RemoteException is logged, not rethrown.
                AdLoadListener loadListener = loadReporter.request.listener;
                if (loadListener != null) {
                    try {
                        loadListener.notifyAdLoad(loadReporter.infoProvider.get(), new WrappedObject<>(loadReporter.context));
                        return;
                    } catch (RemoteException e) {
                        AdsLog.error("RemoteException when notifyAdLoad is called", e);
                        return;
                    }
                }
                return;
            case 22:
                ((EventSink) this.target).dispatch(new StatusEvent(3));
                return;
            case 23:
                ((BusyState) this.target).busy = false;
                return;
            case 24:
                // Kind 24 goes through signalDone(), so repeated runs complete the ready value
                // only once.
                signalDone();
                return;
            case 25:
                // The view is held weakly, so this task does not keep it alive; if it has been
                // collected by the time the task runs, no listener is called.
                AdEventView adView = (AdEventView) ((WeakReference) this.target).get();
                if (adView != null) {
                    adView.forEachListener(AdEventListener::onAdEvent);
                    return;
                }
                return;
            case 26:
                ((RefreshTask) this.target).refresh();
                return;
            case 27:
                AdContainer container = (AdContainer) this.target;
                // The spacer is made once, from the frame's context, with the full width and zero
                // height, and the same view is reused on later runs.
                if (container.spacer == null) {
                    container.spacer = new View(container.frame.getContext());
                    container.spacer.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 0));
                }
                // It is added only when frame is not already its parent, so repeated runs do not
                // attach it twice.
                if (container.frame != container.spacer.getParent()) {
                    container.frame.addView(container.spacer);
                    return;
                }
                return;
            case 28:
                // Only RemoteException is caught and logged; any other exception from
                // invokeRemote() propagates out of run().
                try {
                    ((RemoteTask) this.target).invokeRemote();
                } catch (RemoteException e) {
                    AdsLog.error("#007 Could not call remote method.", e);
                }
                return;
            default:
                // Reached for kind 29 and for any code that has no case of its own.
                finishInit();
                return;
        }
    }

    public TaskRunnable(ReleaseListener listener) {
        this.kind = 4;
        this.target = listener;
    }

    public TaskRunnable(LoadingPeriod loadingPeriod) {
        this.kind = 6;
        this.target = loadingPeriod;
    }

    public TaskRunnable(StateTracker stateTracker) {
        this.kind = 7;
        this.target = stateTracker;
    }

    public TaskRunnable(FailureNotifier notifier) {
        this.kind = 9;
        this.target = notifier;
    }

    public TaskRunnable(BinderCaller caller) {
        this.kind = 11;
        this.target = caller;
    }

    public TaskRunnable(PendingAction action) {
        this.kind = 12;
        this.target = action;
    }

    public TaskRunnable(TrackedEntry entry) {
        this.kind = 15;
        this.target = entry;
    }

    public TaskRunnable(VideoHost host) {
        this.kind = 19;
        this.target = host;
    }

    public TaskRunnable(VideoHost host, Marker marker) {
        this.kind = 20;
        this.target = host;
    }

    public TaskRunnable(AdLoadReporter loadReporter) {
        this.kind = 21;
        this.target = loadReporter;
    }

    public TaskRunnable(BusyState busyState) {
        this.kind = 23;
        this.target = busyState;
    }

    /**
     * Kind 24 completes the signal's ready value with TRUE, at most once.
     */
    public TaskRunnable(ReadySignal signal) {
        this.kind = 24;
        this.target = signal;
    }

    public TaskRunnable(RefreshTask refreshTask) {
        this.kind = 26;
        this.target = refreshTask;
    }

    public TaskRunnable(RemoteTask remoteTask) {
        this.kind = 28;
        this.target = remoteTask;
    }

    /**
     * Kind 29 has no case of its own; run() reaches finishInit() through the default branch.
     */
    public TaskRunnable(SdkInitializer initializer) {
        this.kind = 29;
        this.target = initializer;
    }

    public TaskRunnable(EventSink eventSink) {
        this.kind = 22;
        this.target = eventSink;
    }

    /**
     * Kind 8 reports the app going to the background to the monitor's listeners, once per
     * foreground period.
     */
    public TaskRunnable(AppForegroundMonitor monitor) {
        this.kind = 8;
        this.target = monitor;
    }

    /**
     * Kind 10 makes the running thread wait on this reporter's queue until it is interrupted.
     */
    public TaskRunnable(CsiReporter csiReporter) {
        this.kind = 10;
        this.target = csiReporter;
    }

    public TaskRunnable(NoActionSource source) {
        this.kind = 5;
        this.target = source;
    }

    /**
     * Kind 14 may detach the spinner, then makes at most one timed frame grab per run.
     */
    public TaskRunnable(SpinnerOverlayView spinnerView) {
        this.kind = 14;
        this.target = spinnerView;
    }

    public TaskRunnable(VideoOverlayView surfaceView) {
        this.kind = 13;
        this.target = surfaceView;
    }

    public TaskRunnable(DeferredStep step) {
        this.kind = 18;
        this.target = step;
    }

    /**
     * The only constructor that wraps its argument: target holds a WeakReference, which case 25
     * dereferences before use.
     */
    public TaskRunnable(AdEventView adView) {
        this.kind = 25;
        this.target = new WeakReference<>(adView);
    }

    /**
     * Kind 27 creates the container's spacer view when it is missing and attaches it to the frame.
     */
    public TaskRunnable(AdContainer container) {
        this.kind = 27;
        this.target = container;
    }

    /**
     * Kind 16: the string is an event name sent to the SDK reporter unless it is in ignoredEvents.
     */
    public TaskRunnable(String eventName) {
        this.kind = 16;
        this.target = eventName;
    }

    /**
     * Kind 17 releases this handle through the runtime's object registry.
     */
    public TaskRunnable(ObjectHandle handle) {
        this.kind = 17;
        this.target = handle;
    }
}
