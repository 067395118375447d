package app.cricket.ui;

import java.util.Map;

import app.params.ParamsBuilder;

public class VideosRequest extends x1.l_2 {

    public VideosRequest(VideosFragment fragment, int i,
                         String str,
                         w1.q_2.b_2 listener,
                         w1.q_2.a_2 errorListener) {
        super(i, str, listener, errorListener);
    }

    /**
     * Sends task=VIDEOS as the only parameter; the fragment passed to the constructor is not kept.
     */
    @Override
    public Map<String, String> j() {
        return ParamsBuilder.of("task", "VIDEOS");
    }
}
