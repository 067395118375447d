package app.cricket.ui;

import java.util.Map;

import app.params.ParamsBuilder;

public class LiveMatchGtcRequest extends x1.l_2 {

    public LiveMatchGtcRequest(LiveMatchFragment fragment, int i,
                               String str,
                               w1.q_2.b_2 listener,
                               w1.q_2.a_2 errorListener) {
        super(i, str, listener, errorListener);
    }

    /**
     * Same GTC task as the Fantasy screen; here the response is parsed as the card array.
     */
    @Override
    public Map<String, String> j() {
        return ParamsBuilder.of("task", "GTC");
    }
}
