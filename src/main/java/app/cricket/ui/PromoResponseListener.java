package app.cricket.ui;

import android.app.ProgressDialog;

import app.splash.HomeActivity;
import network.RequestQueue;
import network.ResponseHandlers;
import toolbox.RequestQueueFactory;

public class PromoResponseListener implements ResponseHandlers.SuccessListener {

    public final VideosFragment host;

    public PromoResponseListener(VideosFragment host) {
        this.host = host;
    }

    @Override
    public void onResponse(Object result) {
        String rnm = (String) result;
        try {
            RequestQueue queue = RequestQueueFactory.create(host.getActivity());
            ProgressDialog progressDialog = HomeActivity.progressDialog;
            queue.add(new BannerRequest(
                            host,
                            1,
                            "https://backend.example/feed.php",
                            new BannerJsonListener(host),
                            new NoOpErrorListener(host)));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
