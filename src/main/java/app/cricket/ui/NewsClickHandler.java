/*
 * Turns a news row tap into an ad-gated launch of the details screen, passing the item's guid as
 * the news URL and its title as the intro.
 */
package app.cricket.ui;

import app.ads.AdsHostActivity;
import app.news.NewsAdapter;
import com.qualaria.hdstreamming.news.NewsModel;

public class NewsClickHandler implements NewsAdapter.NewsItemClickListener {
    public final NewsFragment newsFragment;

    public NewsClickHandler(NewsFragment newsFragment) {
        this.newsFragment = newsFragment;
    }

    @Override
    public void onNewsItemClick(int position, NewsModel news) {
        // The host activity must be an AdsHostActivity; any other type makes this cast throw
        // ClassCastException.
        AdsHostActivity host = (AdsHostActivity) newsFragment.getActivity();
        host.runAfterAd(host, new NewsDetailsLauncher(newsFragment, position, news.getGuid(), news.getImage(),
                news.getPubdate(), news.getTitle()));
    }
}
