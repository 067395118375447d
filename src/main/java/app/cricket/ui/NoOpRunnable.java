package app.cricket.ui;

public class NoOpRunnable implements Runnable {

    public NoOpRunnable(BannerJsonListener host) {
    }

    @Override
    public void run() {
    }
}
