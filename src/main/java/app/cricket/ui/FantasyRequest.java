package app.cricket.ui;

import java.util.Map;

import app.params.ParamsBuilder;

public class FantasyRequest extends x1.l_2 {

    public FantasyRequest(FantasyFragment fragment, int i,
                          String str,
                          w1.q_2.b_2 listener,
                          w1.q_2.a_2 errorListener) {
        super(i, str, listener, errorListener);
    }

    /**
     * Second Fantasy request, queued from FantasyLoadTask after GTC succeeded.
     */
    @Override
    public Map<String, String> j() {
        return ParamsBuilder.of("task", "FANTASY");
    }
}
