/*
 * Shows a list of strings as item_country rows, each with a name and a radio button, and keeps one
 * selected row. A tap stores that row's position in selectedPosition and redraws every row, so
 * only its radio is checked.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualaria.hdstreamming.R;

import java.util.ArrayList;

/**
 * Picker rows (item_country). A row tap makes it the one selected row; selectedPosition is
 * -1 until then.
 */
public class CountryAdapter extends RecyclerView.Adapter<CountryAdapter.ViewHolder> {

    public final Context context;
    public final ArrayList<String> items;
    public int selectedPosition = -1;

    public CountryAdapter(Context context, ArrayList<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_country, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.name.setText(items.get(position));
        // Set on every bind, not only when checked, because a recycled holder keeps the previous
        // row's checked state.
        holder.radio.setChecked(position == selectedPosition);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at tap time because the bound position can be stale; NO_POSITION (-1)
                // clears the selection.
                selectedPosition = holder.getAdapterPosition();
                // A full refresh also unchecks the previously selected row, whose position is not
                // kept anywhere else.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final RadioButton radio;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.countryName);
            radio = itemView.findViewById(R.id.countryRadio);
        }
    }
}
