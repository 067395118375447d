package app.cricket.ui;

public class FantasyIgnoreErrorListener implements w1.q_2.a_2 {

    /**
     * Failures of the FANTASY request are dropped; the list simply gets no adapter.
     */
    @Override
    public void a(w1.u_2 error) {

    }

    public FantasyIgnoreErrorListener(FantasyFragment fragment) {

    }

}
