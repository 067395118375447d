/*
 * Binds each NewsModel of the list to an item_news row (title, pubdate, and an image loaded by
 * Glide) and forwards taps to the NewsItemClickListener given at construction. The list is held by
 * reference, so its owner must call the adapter's notify methods after changing it.
 */
package app.news;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.qualaria.hdstreamming.R;
import com.qualaria.hdstreamming.news.NewsModel;

import java.util.ArrayList;

/**
 * News list of NewsFragment (item_news): image, title and date; a tap goes to the listener.
 */
public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.ViewHolder> {

    /**
     * Receives both the row's current position and the item bound to it, so the receiver need not
     * look the item up again.
     */
    public interface NewsItemClickListener {
        void onNewsItemClick(int position, NewsModel news);
    }

    public final Context context;
    public final ArrayList<NewsModel> items;
    public final NewsItemClickListener listener;

    public NewsAdapter(Context context, ArrayList<NewsModel> items, NewsItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_news, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final NewsModel news = items.get(position);
        holder.title.setText(news.getTitle());
        holder.date.setText(news.getPubdate());
        Glide.with(context).load(news.getImage()).into(holder.image);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time and may differ from the bind position after
                // moves; if the row was removed it is RecyclerView.NO_POSITION (-1), while news is
                // still the item bound earlier.
                listener.onNewsItemClick(holder.getAdapterPosition(), news);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView title, date;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.newsImage);
            title = itemView.findViewById(R.id.newsTitle);
            date = itemView.findViewById(R.id.newsDate);
        }
    }
}
