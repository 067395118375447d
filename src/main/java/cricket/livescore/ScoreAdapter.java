/*
 * Binds each MatchScore of the list to an item_score row and forwards taps to the
 * OnItemClickListener as a position only. Text comes straight from the model's getters, both team
 * images load through Glide, and the list is held by reference, so its owner must notify the
 * adapter after changing it.
 */
package cricket.livescore;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.qualaria.hdstreamming.R;

import java.util.ArrayList;

import model.MatchScore;

/**
 * Match list of ScoreFragment (item_score): series, time, both teams with image, score and overs,
 * and the note; a tap goes to the listener.
 */
public class ScoreAdapter extends RecyclerView.Adapter<ScoreAdapter.ViewHolder> {

    /**
     * Only the position is passed, so the receiver must look the match up in its own list, which
     * must be the same list given to this adapter.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public final ArrayList<MatchScore> scores;
    public final Context context;
    public final OnItemClickListener listener;

    public ScoreAdapter(ArrayList<MatchScore> scores, Context context, OnItemClickListener listener) {
        this.scores = scores;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_score, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        MatchScore score = scores.get(position);
        holder.series.setText(score.getSeries());
        holder.time.setText(score.getMatchTimeFormatted());
        holder.t1Name.setText(score.getT1Name());
        // Score and overs are joined as score (overs): "145/3" and "18.2" give "145/3 (18.2)". A
        // null in either shows as the text null, because string concatenation prints it that way.
        holder.t1Score.setText(score.getT1Score() + " (" + score.getT1Over() + ")");
        holder.t2Name.setText(score.getT2Name());
        holder.t2Score.setText(score.getT2Score() + " (" + score.getT2Over() + ")");
        holder.note.setText(score.getNote());
        Glide.with(context).load(score.getT1Img()).into(holder.t1Img);
        Glide.with(context).load(score.getT2Img()).into(holder.t2Img);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, so it follows moves; a removed row gives
                // RecyclerView.NO_POSITION (-1), which the listener receives unchanged.
                listener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return scores.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView series, time, t1Name, t1Score, t2Name, t2Score, note;
        public final ImageView t1Img, t2Img;

        /**
         * Looks up every view once per holder, so binding only has to set content.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            series = itemView.findViewById(R.id.scoreSeries);
            time = itemView.findViewById(R.id.scoreTime);
            t1Img = itemView.findViewById(R.id.scoreT1Img);
            t1Name = itemView.findViewById(R.id.scoreT1Name);
            t1Score = itemView.findViewById(R.id.scoreT1Score);
            t2Img = itemView.findViewById(R.id.scoreT2Img);
            t2Name = itemView.findViewById(R.id.scoreT2Name);
            t2Score = itemView.findViewById(R.id.scoreT2Score);
            note = itemView.findViewById(R.id.scoreNote);
        }
    }
}
