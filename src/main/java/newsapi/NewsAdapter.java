/*
 * Shows a list of CricHomeDetailsNewsModel items as one text row per item, inflating
 * item_news_details for each holder and setting the row's text from the model's getText when it is
 * bound.
 */
package newsapi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualaria.hdstreamming.R;
import com.qualaria.hdstreamming.news.CricHomeDetailsNewsModel;

import java.util.List;

/**
 * The paragraphs of one article on CricActivityDetailsNews (item_news_details).
 */
public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.ViewHolder> {

    public final Context context;
    /**
     * Kept by reference: HomeNewsSuccessListener fills the activity's list before building the
     * adapter, and getItemCount reads its current size each time.
     */
    public final List<CricHomeDetailsNewsModel> items;

    public NewsAdapter(Context context, List<CricHomeDetailsNewsModel> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches rows itself; the parent is still
        // passed so the row's layout params resolve.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_news_details, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.text.setText(items.get(position).getText());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView text;

        public ViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder, so binding only sets text.
            text = itemView.findViewById(R.id.detailsText);
        }
    }
}
