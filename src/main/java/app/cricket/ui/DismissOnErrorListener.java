package app.cricket.ui;

import app.splash.HomeActivity;
import network.RequestError;
import network.ResponseHandlers;

public class DismissOnErrorListener implements ResponseHandlers.ErrorListener {

    public DismissOnErrorListener(NewsFragment f) {
    }

    @Override
    public void onErrorResponse(RequestError error) {
        error.printStackTrace();
        HomeActivity.dismissProgress();
    }
}
