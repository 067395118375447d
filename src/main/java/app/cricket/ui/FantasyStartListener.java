package app.cricket.ui;

/**
 * Success of the GTC request starts FantasyLoadTask; the response text itself is not used.
 */
public class FantasyStartListener implements w1.q_2.b_2 {
    public final FantasyFragment fragment;

    @Override
    public void a(Object response) {
        String gtc = (String) response;
        try {
            fragment.new FantasyLoadTask().execute(new Void[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public FantasyStartListener(FantasyFragment fragment) {
        this.fragment = fragment;
    }
}
