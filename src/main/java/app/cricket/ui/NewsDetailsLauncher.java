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

    /**
     * The four strings are, in order, news URL, image URL, date and intro; swapping them still
     * compiles but swaps the extras.
     */
    public NewsDetailsLauncher(NewsFragment newsFragment, int i, String str, String str2, String str3, String str4) {
        this.fragment = newsFragment;
        this.position = i;
        this.newsUrl = str;
        this.imageUrl = str2;
        this.date = str3;
        this.intro = str4;
    }

    @Override
    public Object call() {
        Intent intent = new Intent(fragment.getActivity(), CricActivityDetailsNews.class);
        intent.putExtra("pos", position);
        // type is always "Others" for launches from this class.
        intent.putExtra("type", "Others");
        intent.putExtra("news_url", newsUrl);
        intent.putExtra("image", imageUrl);
        intent.putExtra("date", date);
        intent.putExtra("intro", intro);
        fragment.startActivity(intent);
        return null;
    }
}
