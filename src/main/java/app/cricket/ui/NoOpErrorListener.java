package app.cricket.ui;

import network.RequestError;
import network.ResponseHandlers;

public class NoOpErrorListener implements ResponseHandlers.ErrorListener {

    public NoOpErrorListener(VideosFragment host) {
    }

    @Override
    public void onErrorResponse(RequestError error) {
    }
}
