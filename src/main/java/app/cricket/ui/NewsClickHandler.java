package app.cricket.ui;

import app.news.NewsAdapter;

/**
 * Handed to NewsAdapter so item clicks can act on this fragment.
 */
public class NewsClickHandler implements NewsAdapter.NewsItemClickListener {
    public final NewsFragment newsFragment;

    public NewsClickHandler(NewsFragment newsFragment) {
        this.newsFragment = newsFragment;
    }
}
