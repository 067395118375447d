/*
 * Shows one poster per row and, on a tap, opens CricSecondActivity with TYPE "FANTASY" and the
 * row's entries from the two team image lists as TEAM1 and TEAM2. The row count comes from posters
 * alone, so the three lists must stay index-aligned and each team list must be at least as long as
 * posters.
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
 * Fantasy list (item_fantasy): one poster per row; a tap opens CricSecondActivity with the row's
 * two team images (TEAM1, TEAM2). The three lists are index-aligned.
 */
public class FantasyAdapter extends RecyclerView.Adapter<FantasyAdapter.ViewHolder> {

    public final Context context;
    public final Activity activity;
    /**
     * The lists are held by reference, not copied, so changes the caller makes show up here; the
     * adapter reads them only through get and size.
     */
    public final ArrayList<String> team1Images, team2Images, posters;

    public FantasyAdapter(Context context, Activity activity, ArrayList<String> team1Images,
                          ArrayList<String> team2Images, ArrayList<String> posters) {
        this.context = context;
        this.activity = activity;
        this.team1Images = team1Images;
        this.team2Images = team2Images;
        this.posters = posters;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_fantasy, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        Glide.with(context).load(posters.get(position)).into(holder.poster);
        // Each bind sets a new listener, replacing the one a recycled holder had; the listener
        // keeps the position from this bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, CricSecondActivity.class);
                intent.putExtra("TYPE", "FANTASY");
                // If a team list is shorter than posters, this get throws
                // IndexOutOfBoundsException when the row is tapped, not when it is bound.
                intent.putExtra("TEAM1", team1Images.get(position));
                intent.putExtra("TEAM2", team2Images.get(position));
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return posters.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView poster;

        public ViewHolder(View itemView) {
            super(itemView);
            poster = itemView.findViewById(R.id.fantasyPoster);
        }
    }
}
