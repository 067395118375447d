/*
 * Builds one target at a time, wraps it in a TaskRunnable, calls run() once or more, and checks
 * what the target did. The targets include a messenger client flushing queued requests, futures
 * and signals being completed, media periods continuing or releasing, entries dropped from the
 * shared AdRuntime instance, listeners told of events, reports merged and sent, overlays and
 * containers updated, and an initializer finishing. Each test sets by hand the fields the run
 * reads. It then compares either the resulting fields, the ordered entries that callbacks append
 * to calls, or the ShadowLog messages read back per tag through logs.
 */
package app.task;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.*;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import ads.*;
import com.google.android.gms.cloudmessaging.MessengerIpcClient;
import com.google.android.gms.internal.ads.*;
import common.ObjectPair;
import ipc.RequestTimeout;
import rpc.ResultHandle;
import runtime.AdRuntime;
import util.Marker;
import wrapper.WrappedObject;

import java.util.*;
import java.util.concurrent.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Each kind of TaskRunnable carries out its action on its target. */
@RunWith(RobolectricTestRunner.class)
public class TaskRunnableTest {
    /**
     * The Robolectric application serves as the context for the views, for the messenger client's
     * host and for the package name that each sent message carries.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * Callbacks append here in the order they fire. It starts empty in each test because JUnit
     * builds a new instance of the class for every test method.
     */
    private final List<Object> calls = new ArrayList<>();

    /**
     * Keeps only the message text of each entry ShadowLog captured under the tag, in logging
     * order, so assertions can compare plain string lists.
     */
    private List<String> logs(String tag) {
        List<String> out = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) out.add(item.msg);
        return out;
    }

    /**
     * Two queued requests are sent in queue order by one run. The first, (7, 1, data, true),
     * arrives as what 1 and arg1 7, with the client's reply messenger, oneWay true, the app
     * package and its {k=v} bundle. The second arrives as what 2 and arg1 8, with oneWay false and
     * an empty bundle.
     */
    @Test
    public void messengerClientSendsEachQueuedRequestRecordedWithItsTimeout() {
        List<String> received = new ArrayList<>();
        List<Object[]> timeouts = new ArrayList<>();
        // The override records each task with its delay in seconds instead of scheduling it and
        // returns null. No timeout can fire during the test, and the list gets one entry per sent
        // request.
        ScheduledExecutorService timer = new ScheduledThreadPoolExecutor(1) {
            @Override public ScheduledFuture<?> schedule(Runnable r, long delay, TimeUnit unit) {
                timeouts.add(new Object[] {r, unit.toSeconds(delay)});
                return null;
            }
        };
        MessengerIpcClient client = new MessengerIpcClient(new MessengerIpcClient.Host(ctx, timer));
        // Setting state 2 and supplying both messengers lets run() send at once. The first
        // messenger of the pair receives, and its handler turns each Message into one comparable
        // string.
        client.state = 2;
        client.replyMessenger = new Messenger(new Handler(Looper.getMainLooper()));
        client.messengers = new ObjectPair(new Messenger(new Handler(Looper.getMainLooper(), m -> received.add(m.what + " "
                + m.arg1 + " " + (m.replyTo == client.replyMessenger) + " " + m.getData().getBoolean("oneWay") + " "
                + m.getData().getString("pkg") + " " + m.getData().getBundle("data")))), null);
        Bundle data = new Bundle();
        data.putString("k", "v");
        PendingRequest first = new PendingRequest(7, 1, data, true), second = new PendingRequest(8, 2, new Bundle(), false);
        // Both requests are queued before the single run, which must drain the whole queue into
        // sentRequests keyed by request id.
        client.pendingRequests.addAll(asList(first, second));
        new TaskRunnable(client).run();
        // The handler lives on the paused main looper, so received stays empty until the looper is
        // idled here.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(client.pendingRequests.isEmpty());
        assertTrue(client.sentRequests.get(7) == first && client.sentRequests.get(8) == second);
        assertEquals(2, timeouts.size());
        assertSame(second, ((RequestTimeout) timeouts.get(1)[0]).request);
        // Each recorded task is a RequestTimeout holding its request, and the delay the client
        // asked for reads 30 once the override converts it to seconds.
        assertEquals(30L, timeouts.get(0)[1]);
        String pkg = ctx.getPackageName();
        assertEquals(asList("1 7 true true " + pkg + " Bundle[{k=v}]", "2 8 true false " + pkg + " Bundle[{}]"), received);
        assertEquals(2, client.state); // replies are awaited, so the client stays connected
    }

    /**
     * Running a ResultHandle twice fails its future with TIMEOUT and logs "No response" only once,
     * so the second run found the future already done. A ReadySignal completes an empty ready
     * future with TRUE but leaves one already holding FALSE as it is.
     */
    @Test
    public void timeoutAndReadySignalCompleteTheirFutureOnce() throws Exception {
        ResultHandle handle = new ResultHandle();
        new TaskRunnable(handle).run();
        new TaskRunnable(handle).run();
        assertTrue(handle.result.isCompletedExceptionally());
        // The future has already failed, so the callback runs at once and adds the failure message
        // to calls.
        handle.result.exceptionally(e -> calls.add(e.getMessage()));
        assertEquals(asList("TIMEOUT"), calls);
        assertEquals(asList("No response"), logs("Rpc"));

        ReadySignal signal = new ReadySignal(), done = new ReadySignal();
        done.ready.complete(Boolean.FALSE);
        new TaskRunnable(signal).run();
        new TaskRunnable(done).run();
        assertEquals(Boolean.TRUE, signal.ready.get());
        assertEquals(Boolean.FALSE, done.ready.get());
    }

    /**
     * While released is false, each run calls the period's callback with the period itself. Once
     * released is set, further runs call nothing, so calls ends with exactly one entry per period.
     */
    @Test
    public void periodsContinueLoadingOnlyWhileNotReleased() {
        ExtractorMediaPeriod period = new ExtractorMediaPeriod();
        period.callback = calls::add;
        LoadingPeriod loading = new LoadingPeriod();
        loading.callback = calls::add;
        new TaskRunnable(period).run();
        new TaskRunnable(loading).run();
        period.released = true;
        loading.released = true;
        new TaskRunnable(period).run();
        new TaskRunnable(loading).run();
        assertEquals(asList(period, loading), calls);
    }

    /**
     * A release clears the samples of every buffer. On the buffer holding a DRM session it also
     * clears the upstream format, the format and the session, after releasing that session. The
     * plain buffer keeps its format, and the extractor holder loses both its extractor and its
     * input.
     */
    @Test
    public void releaseResetsBuffersDropsDrmAndExtractor() {
        ExtractorMediaPeriod period = new ExtractorMediaPeriod();
        SampleBuffer plain = new SampleBuffer(), drm = new SampleBuffer();
        for (SampleBuffer b : new SampleBuffer[] {plain, drm}) {
            b.samples.add("sample");
            b.upstreamFormat = "fmt";
            b.format = "fmt";
        }
        // The dynamic proxy records the name of each DrmSession method called on it and returns
        // null, so calls shows exactly which session methods the release used.
        drm.drmSession = (com.google.android.exoplayer2.drm.DrmSession) java.lang.reflect.Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {com.google.android.exoplayer2.drm.DrmSession.class},
                (session, method, args) -> calls.add(method.getName()) ? null : null);
        period.sampleBuffers = new SampleBuffer[] {plain, drm};
        period.extractorHolder.extractor = new StreamExtractor() {};
        period.extractorHolder.input = "input";
        // The cast selects the ReleaseListener constructor overload. Uncast, as in the previous
        // test, the period gets the continue-loading action instead.
        new TaskRunnable((ReleaseListener) period).run();
        assertTrue(plain.samples.isEmpty() && drm.samples.isEmpty());
        // Expected order: drm's upstream format, session and format, then plain's format, then the
        // holder's extractor and input.
        assertEquals(asList(null, null, null, "fmt", null, null),
                asList(drm.upstreamFormat, drm.drmSession, drm.format, plain.format, period.extractorHolder.extractor,
                        period.extractorHolder.input));
        assertEquals(asList("release"), calls); // the session held is released
    }

    /**
     * A StateTracker ends at state 3, a busy flag is cleared, and a TrackedEntry removes only
     * itself from the runtime tracker. A WrappedObject leaves the runtime's held objects, and a
     * NoActionSource merely runs without throwing.
     */
    @Test
    public void stateMovesFlagClearsEntryAndHandleAreReleased() {
        StateTracker state = new StateTracker();
        new TaskRunnable(state).run();
        assertEquals(3, state.state);
        BusyState busy = new BusyState();
        busy.busy = true;
        new TaskRunnable(busy).run();
        assertFalse(busy.busy);
        TrackedEntry gone = new TrackedEntry(), kept = new TrackedEntry();
        // Two entries go in so the result shows the run removed just its own entry rather than
        // clearing the set.
        AdRuntime.instance.tracker.entries.addAll(asList(gone, kept));
        new TaskRunnable(gone).run();
        assertEquals(Collections.singleton(kept), AdRuntime.instance.tracker.entries);
        WrappedObject<String> handle = new WrappedObject<>("obj");
        AdRuntime.instance.objects.held.add(handle);
        new TaskRunnable(handle).run();
        assertFalse(AdRuntime.instance.objects.held.contains(handle));
        new TaskRunnable(new NoActionSource()).run(); // kind 5 has no action
    }

    /**
     * Each target kind runs once, and its single callback shows up once, in run order. The
     * VideoHost calls a() on a plain run and b() when given a Marker. b() runs while holding the
     * player's lock and sees A still false; A is true afterwards. The RemoteException thrown by
     * the remote task is caught and logged once under the Ads tag.
     */
    @Test
    public void targetsAreCalledOnceEach() {
        BinderCaller caller = new BinderCaller();
        new TaskRunnable(caller).run(); // no remote: nothing
        // Because remote is set only after the first run, "update" being the first entry proves
        // that the empty run added nothing.
        caller.remote = () -> calls.add("update");
        AdVideoPlayer player = new AdVideoPlayer() {
            @Override public void a() { calls.add("a"); }
            @Override public void b() { calls.add("b locked=" + Thread.holdsLock(this) + " A=" + A); }
        };
        VideoHost host = new VideoHost(player);
        new TaskRunnable(caller).run();
        new TaskRunnable((PendingAction) () -> calls.add("execute")).run();
        new TaskRunnable((DeferredStep) () -> calls.add("step")).run();
        new TaskRunnable(host).run();
        new TaskRunnable(host, new Marker()).run();
        new TaskRunnable((EventSink) e -> calls.add("status " + e.code)).run();
        new TaskRunnable((RefreshTask) () -> calls.add("refresh")).run();
        // The lambda may throw the checked RemoteException only because RemoteTask's method
        // declares it. The run catches it and logs the #007 line.
        new TaskRunnable((RemoteTask) () -> { calls.add("remote"); throw new RemoteException("gone"); }).run();
        assertEquals(asList("update", "execute", "step", "a", "b locked=true A=false", "status 3", "refresh", "remote"), calls);
        assertTrue(player.A);
        assertEquals(asList("#007 Could not call remote method."), logs("Ads"));
    }

    /**
     * The first run clears foreground, logs the move and tells each listener false. The listener
     * that throws does not stop the next one from receiving false. The second run finds nothing to
     * report and logs that the app is still foreground, so calls holds a single false.
     */
    @Test
    public void backgroundIsToldOnceToEveryListener() {
        AppForegroundMonitor monitor = new AppForegroundMonitor();
        monitor.foreground = monitor.wentBackground = true;
        monitor.listeners.add(fg -> { throw new IllegalStateException(); });
        monitor.listeners.add(calls::add);
        new TaskRunnable(monitor).run();
        new TaskRunnable(monitor).run();
        assertEquals(asList(false), calls);
        assertFalse(monitor.foreground);
        assertEquals(asList("App went background", "", "App is still foreground"), logs("Ads"));
    }

    /**
     * A FailureNotifier tells its owner's listener failure code 1. An AdLoadReporter passes on its
     * supplier's info together with a handle whose wrapped value is the given context.
     */
    @Test
    public void adLoadListenersAreToldOfFailureAndLoad() {
        AdLoadListener listener = new AdLoadListener() {
            @Override public void onAdFailedToLoad(int code) { calls.add("failed " + code); }
            @Override public void notifyAdLoad(Object info, wrapper.ObjectHandle c) {
                calls.add(info + " " + (((WrappedObject<?>) c).value == ctx));
            }
        };
        FailureNotifier.Owner owner = new FailureNotifier.Owner();
        owner.listener = listener;
        new TaskRunnable(new FailureNotifier(owner)).run();
        AdLoadReporter.Request request = new AdLoadReporter.Request();
        request.listener = listener;
        new TaskRunnable(new AdLoadReporter(request, () -> "info", ctx)).run();
        assertEquals(asList("failed 1", "info true"), calls);
    }

    /**
     * The reporter drains its queue until take() throws. The override throws InterruptedException
     * once the queue is empty, which ends the drain and logs the interruption. The report with an
     * empty config URL is dropped. The other is sent as its params merged over baseParams and
     * paired with its config.
     */
    @Test
    public void csiReportsAndSdkEventsGoOutMergedOverBaseParams() {
        CsiReporter reporter = new CsiReporter(new LinkedBlockingQueue<CsiReport>() {
            @Override public CsiReport take() throws InterruptedException {
                if (isEmpty()) throw new InterruptedException();
                return super.take();
            }
        });
        reporter.baseParams.put("app", "x");
        // The string-event runs below reach this reporter through the runtime's holder, not
        // through a reference passed to the run.
        AdRuntime.instance.csiHolder.reporter = reporter;
        CsiReport dropped = new CsiReport(new ReportConfig("")), kept = new CsiReport(new ReportConfig("https://csi.example/"));
        kept.putParam("ev", "load");
        reporter.reports.addAll(asList(dropped, kept));
        new TaskRunnable(reporter).run();
        assertEquals(1, reporter.sent.size());
        assertEquals("{app=x, ev=load}", reporter.sent.get(0).getKey().toString());
        assertSame(kept.getConfig(), reporter.sent.get(0).getValue());
        assertEquals(asList("CsiReporter:reporter interrupted"), logs("Ads"));

        // A String target is sent as an SDK event. Names listed in ignoredEvents are skipped; any
        // other name goes out as baseParams plus sdkVersion and ue, with a null config.
        reporter.sdkVersion = "21.0";
        reporter.ignoredEvents.add("known");
        new TaskRunnable("known").run();
        new TaskRunnable("first_event").run();
        assertEquals(2, reporter.sent.size());
        assertEquals("{app=x, sdkVersion=21.0, ue=first_event}", reporter.sent.get(1).getKey().toString());
        assertNull(reporter.sent.get(1).getValue());
    }

    /**
     * The video overlay records surfaceCreated. The spinner run removes the spinner view from its
     * frame, grabs the texture frame, stops the spinner and drops the bitmap. With the clock
     * reading 1000 and then 1120, the elapsed 120 ms, above the 100 ms threshold, is stored as
     * spinner_jank.
     */
    @Test
    public void overlayReportsSurfaceAndSlowSpinnerIsSuspended() {
        VideoOverlayView surface = new VideoOverlayView();
        new TaskRunnable(surface).run();
        assertEquals(asList("surfaceCreated"), surface.events);

        SpinnerOverlayView spinner = new SpinnerOverlayView();
        spinner.frame = new FrameLayout(ctx);
        spinner.spinner = new View(ctx);
        spinner.frame.addView(spinner.spinner);
        spinner.removeSpinner = spinner.spinnerRunning = true;
        spinner.textureView = new TextureView(ctx);
        spinner.frameBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        spinner.jankThresholdMs = 100;
        spinner.jankReport = new CsiReport(new ReportConfig("e"));
        long[] times = {1000, 1120};
        int[] i = {0};
        // Each clock read takes the next array value, so the run's first and second readings are
        // 1000 and 1120.
        AdRuntime.instance.clock = () -> times[i[0]++];
        try {
            new TaskRunnable(spinner).run();
        } finally {
            // The clock is restored in finally because AdRuntime.instance outlives this test, so
            // later code reads real time even if the run throws.
            AdRuntime.instance.clock = System::currentTimeMillis;
        }
        assertEquals(0, spinner.frame.getChildCount());
        assertTrue(spinner.frameGrabbed && !spinner.spinnerRunning && spinner.frameBitmap == null);
        assertEquals("120", spinner.jankReport.params.get("spinner_jank"));
    }

    /**
     * Every ad view listener is called in the order it was added. The container adds its spacer on
     * the first run only: full width (-1 is MATCH_PARENT) and zero height.
     */
    @Test
    public void adViewListenersAreToldAndSpacerIsAddedOnce() {
        AdEventView adView = new AdEventView();
        adView.listeners.add(() -> calls.add("event 1"));
        adView.listeners.add(() -> calls.add("event 2"));
        new TaskRunnable(adView).run();
        assertEquals(asList("event 1", "event 2"), calls);

        AdContainer container = new AdContainer(new FrameLayout(ctx));
        new TaskRunnable(container).run();
        new TaskRunnable(container).run();
        assertEquals(1, container.frame.getChildCount());
        assertSame(container.spacer, container.frame.getChildAt(0));
        assertEquals("-1x0", container.spacer.getLayoutParams().width + "x" + container.spacer.getLayoutParams().height);
    }

    /**
     * With reportInitEvents and skipInitEvent on, the first run marks the initializer initialized
     * and tells its listener, but reports nothing. With skipInitEvent off, the next run reports
     * the logged init_started plus an init_finished merged over the base {sdk=a}, and marks the
     * log finished. The third run reports nothing more, yet the listener is told on every run,
     * three times in all.
     */
    @Test
    public void initFinishReportsEventsOnceAndAlwaysTellsListeners() {
        // The map is shared through FlagRegistry.instance, and the values put here stay set after
        // this test ends.
        Map<Setting<Boolean>, Boolean> flags = FlagRegistry.instance.values;
        flags.put(Flags.reportInitEvents, true);
        flags.put(Flags.skipInitEvent, true);
        List<Map<String, String>> reported = new ArrayList<>();
        InitEventLog log = new InitEventLog(Collections.singletonMap("sdk", "a"), reported::add);
        log.events.add(Collections.singletonMap("action", "init_started"));
        SdkInitializer initializer = new SdkInitializer(log);
        initializer.listeners.items.add(() -> calls.add("finished"));
        new TaskRunnable(initializer).run();
        assertTrue(reported.isEmpty());
        assertTrue(initializer.initialized);

        flags.put(Flags.skipInitEvent, false);
        new TaskRunnable(initializer).run();
        new TaskRunnable(initializer).run();
        assertEquals("[{action=init_started}, {sdk=a, action=init_finished}]", reported.toString());
        assertTrue(log.finished);
        assertEquals(3, calls.size());
    }
}
