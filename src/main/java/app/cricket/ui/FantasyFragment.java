/*
 * Builds the fantasy list screen and loads it in two network steps that share the fragment's
 * public lists and adapter. onCreateView creates three empty lists and an adapter over them, then
 * posts a GTC request to the feed URL from preferences. Its success listener starts
 * FantasyLoadTask, which posts the FANTASY request; that parser fills the lists and attaches the
 * adapter. The RecyclerView stays empty until the second response has been parsed.
 */
package app.cricket.ui;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.cricket.adapter.FantasyAdapter;
import java.util.ArrayList;

public class FantasyFragment extends Fragment {
    public RecyclerView recyclerView;
    public FantasyAdapter adapter;
    public ArrayList<String> team1Images, team2Images, posters;
    public Context context;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.qualaria.hdstreamming.R.layout.fragment_fantasy, container, false);
        context = getActivity();
        recyclerView = view.findViewById(com.qualaria.hdstreamming.R.id.fantasyRecyclerView);
        posters = new ArrayList<>();
        team1Images = new ArrayList<>();
        team2Images = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The adapter is built over these same list objects but is not attached here;
        // FantasyParseListener appends to the lists and then attaches it.
        adapter = new FantasyAdapter(getActivity(), getActivity(), team1Images, team2Images, posters);

        com.android.volley.RequestQueue requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(context);

        // A stored feed_url wins; the built-in address is used only when the key is absent.
        String url = context.getSharedPreferences("CRIC-LIVE-APP-EM-WIN", Context.MODE_PRIVATE).getString("feed_url", "https://backend.example/feed.php");
        FantasyStartListener listener = new FantasyStartListener(this);
        FantasyErrorListener errorListener = new FantasyErrorListener(this);
        requestQueue.add(new FantasyGtcRequest(this, com.android.volley.Request.Method.POST, url, listener, errorListener));
        return view;
    }


    /**
     * Started only from FantasyStartListener after the GTC response arrives, and a new instance is
     * made each time because an AsyncTask runs once. Failures of its FANTASY request go to
     * FantasyIgnoreErrorListener and show nothing.
     */
    public class FantasyLoadTask extends AsyncTask<Void, Integer, Void> {

        @Override
        public Void doInBackground(Void... params) {
            com.android.volley.RequestQueue requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(context);
            String url = context.getSharedPreferences("CRIC-LIVE-APP-EM-WIN", Context.MODE_PRIVATE).getString("feed_url", "https://backend.example/feed.php");
            FantasyParseListener listener = new FantasyParseListener(FantasyFragment.this);
            FantasyIgnoreErrorListener errorListener = new FantasyIgnoreErrorListener(FantasyFragment.this);
            requestQueue.add(new FantasyRequest(FantasyFragment.this, com.android.volley.Request.Method.POST, url, listener, errorListener));
            return null;
        }

    }

}
