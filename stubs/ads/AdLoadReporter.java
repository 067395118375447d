// Stand-in for an ad-SDK internal used by app.task.TaskRunnable: reports a finished ad load to the listener of its
// request, with the info its provider gives and its context.
package ads;

import android.content.Context;

import java.util.function.Supplier;

public class AdLoadReporter {
    public final Request request;
    public final Supplier<Object> infoProvider;
    public final Context context;

    public AdLoadReporter(Request request, Supplier<Object> infoProvider, Context context) {
        this.request = request;
        this.infoProvider = infoProvider;
        this.context = context;
    }

    public static class Request {
        public AdLoadListener listener;
    }
}
