package app.cricket.ui;

import android.widget.Toast;

import network.RequestError;
import network.ResponseHandlers;

public class ErrorToastListener implements ResponseHandlers.ErrorListener {

    public final VideosFragment host;

    public ErrorToastListener(VideosFragment host) {
        this.host = host;
    }

    @Override
    public void onErrorResponse(RequestError error) {
        Toast.makeText(
                host.getActivity(),
                "No Internet Connection. Connect & Restart !",
                Toast.LENGTH_SHORT).show();
    }
}
