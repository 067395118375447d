package app.cricket.ui;

import java.util.Map;

import app.params.ParamsBuilder;

public class FantasyGtcRequest extends x1.l_2 {

    public FantasyGtcRequest(FantasyFragment fragment, int i,
                             String str,
                             w1.q_2.b_2 listener,
                             w1.q_2.a_2 errorListener) {
        super(i, str, listener, errorListener);
    }

    /**
     * First of the two Fantasy requests: only its success queues the FANTASY request.
     */
    @Override
    public Map<String, String> j() {
        return ParamsBuilder.of("task", "GTC");
    }
}
