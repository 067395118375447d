/*
 * Shows one poster per row and, on a tap, opens CricSecondActivity with TYPE "VIDEO" and the row's
 * entry of links as MATCHLINK. The row count comes from posters alone, so links must be
 * index-aligned with it and at least as long.
 */
package app.cricket.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.qualaria.hdstreamming.R;
import com.qualaria.hdstreamming.activity.CricSecondActivity;

import java.util.ArrayList;

/**
 * Videos list (item_video): one poster per row; a tap plays the row's link in CricSecondActivity
 * (TYPE "VIDEO", MATCHLINK). The two lists are index-aligned.
 */
public class VideosAdapter extends RecyclerView.Adapter<VideosAdapter.ViewHolder> {

    public final Context context;
    public final Activity activity;
    public final ArrayList<String> posters, links;

    public VideosAdapter(Context context, Activity activity, ArrayList<String> posters, ArrayList<String> links) {
        this.context = context;
        this.activity = activity;
        this.posters = posters;
        this.links = links;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_video, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Glide loads the poster URL into the row's image view; when a holder is recycled, the
        // load for the new row replaces the earlier one on that view.
        Glide.with(context).load(posters.get(position)).into(holder.poster);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, CricSecondActivity.class);
                intent.putExtra("TYPE", "VIDEO");
                // The position captured at bind is used at tap time; if links is shorter than
                // posters, this throws IndexOutOfBoundsException, but only when that row is
                // tapped.
                intent.putExtra("MATCHLINK", links.get(position));
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Only posters sets the count; the size of links is never consulted.
        return posters.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView poster;

        public ViewHolder(View itemView) {
            super(itemView);
            poster = itemView.findViewById(R.id.videoPoster);
        }
    }
}
