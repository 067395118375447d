package app.cricket.ui;

import java.util.Map;

import network.ResponseHandlers;
import params.ParamsBuilder;
import toolbox.JsonRequest;

public class TaskRequest extends JsonRequest {

    public TaskRequest(
            VideosFragment host,
            int reqMode,
            String reqUrl,
            ResponseHandlers.SuccessListener successListener,
            ResponseHandlers.ErrorListener errorListener) {
        super(reqMode, reqUrl, successListener, errorListener);
    }

    @Override
    public Map<String, String> getParams() {
        return ParamsBuilder.build("task", "GTC");
    }
}
