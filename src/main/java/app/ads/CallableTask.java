/*
 * Adapts a Callable to the TaskCallback interface. run invokes the Callable and only prints any
 * exception it throws. onEnd does nothing.
 */
package app.ads;

import java.util.concurrent.Callable;

import callbacks.TaskCallback;

public class CallableTask implements TaskCallback {

    public final Callable run;

    public CallableTask(AdsHostActivity host, Callable run) {
        this.run = run;
    }

    @Override
    public void run() {
        try {
            run.call();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onEnd() {
        // nothing
    }
}
