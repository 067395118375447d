/*
 * A Runnable whose run method does nothing when invoked.
 */
package app.cricket.ui;

public class NoOpRunnable implements Runnable {

    public NoOpRunnable(VideosParseListener host) {
    }

    @Override
    public void run() {
    }
}
