package newsapi;

import com.qualaria.hdstreamming.news.CricActivityDetailsNews;

/**
 * A failed ESPN details request: handled as a failed "HOME" one (dismisses the progress and shows
 * errorText).
 */
public class EspnNewsErrorListener extends HomeNewsErrorListener {
    public EspnNewsErrorListener(CricActivityDetailsNews activity) {
        super(activity);
    }
}
