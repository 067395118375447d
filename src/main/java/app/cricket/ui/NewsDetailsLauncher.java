/*
 * Carries one news item's data until the ad host calls it, then opens CricActivityDetailsNews with
 * that data as extras: pos, a fixed type of Others, news_url, image, date and intro.
 */
package app.cricket.ui;

import android.content.Intent;

import com.qualaria.hdstreamming.news.CricActivityDetailsNews;

import java.util.concurrent.Callable;

public class NewsDetailsLauncher implements Callable {
    public final NewsFragment fragment;
    public final int position;
    public final String newsUrl;
    public final String imageUrl;
    public final String date;
    public final String intro;

    public NewsDetailsLauncher(NewsFragment newsFragment, int position, String newsUrl, String imageUrl, String date, String intro) {
        this.fragment = newsFragment;
        this.position = position;
        this.newsUrl = newsUrl;
        this.imageUrl = imageUrl;
        this.date = date;
        this.intro = intro;
    }

    @Override
    public Object call() {
        Intent intent = new Intent(fragment.getActivity(), CricActivityDetailsNews.class);
        intent.putExtra("pos", position);
        intent.putExtra("type", "Others");
        intent.putExtra("news_url", newsUrl);
        intent.putExtra("image", imageUrl);
        intent.putExtra("date", date);
        intent.putExtra("intro", intro);
        // getActivity() and startActivity are used at call time, not when the launcher was built,
        // so the fragment must still be attached when the callable runs.
        fragment.startActivity(intent);
        return null;
    }
}
