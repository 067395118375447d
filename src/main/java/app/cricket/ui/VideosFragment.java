/*
 * Sets up the videos list: two empty lists shared with a VideosAdapter, a vertical RecyclerView,
 * then a GTC request to the stored feed URL. Success goes to VideosStartListener and failure to
 * ErrorToastListener, and both are given this fragment. The adapter is not attached here, so the
 * list shows nothing until another step attaches it.
 */
package app.cricket.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.cricket.adapter.VideosAdapter;
import java.util.ArrayList;

public class VideosFragment extends Fragment {
    public RecyclerView recyclerView;
    public VideosAdapter adapter;
    public ArrayList<String> posters, links;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.qualaria.hdstreamming.R.layout.fragment_video, container, false);
        recyclerView = view.findViewById(com.qualaria.hdstreamming.R.id.videosRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        posters = new ArrayList<>();
        links = new ArrayList<>();
        adapter = new VideosAdapter(getActivity(), getActivity(), posters, links);


        com.android.volley.RequestQueue requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(getActivity());

        // A stored feed_url wins; the built-in address is only the default for a missing key.
        String url = getActivity().getSharedPreferences("CRIC-LIVE-APP-EM-WIN", Context.MODE_PRIVATE).getString("feed_url", "https://backend.example/feed.php");
        VideosStartListener listener = new VideosStartListener(this);
        ErrorToastListener errorListener = new ErrorToastListener(this);
        requestQueue.add(new VideosGtcRequest(this, com.android.volley.Request.Method.POST, url, listener, errorListener));
        return view;
    }
}
