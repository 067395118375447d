/*
 * Shows a fixed list of nine language names through LanguageAdapter. Next reads the adapter's
 * selectedPosition, where -1 means nothing is chosen. With no choice it shows a toast; otherwise,
 * after an ad, it opens ActivityShowLang with the chosen name in the "Lang" extra. Both the back
 * image and system back go through the back-ad helper.
 */
package com.qualaria.hdstreamming.perviousActivities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualaria.hdstreamming.R;

import app.splash.HomeActivity;

import onboarding.LanguageAdapter;

import java.util.ArrayList;

public class ActivityLanguageList extends HomeActivity {
    public RecyclerView languageRecycler;
    public LinearLayout nextButton;
    public ImageView backButton;
    public Context context;
    public ArrayList<String> languages;
    public LanguageAdapter languageAdapter;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.launguage_list_activity);
        context=this;
        languageRecycler=findViewById(R.id.recycler_view);
        nextButton=findViewById(R.id.rnlNext);
        backButton=findViewById(R.id.ivBack);

        // A fixed size lets the RecyclerView skip relayout of itself when the adapter's items
        // change.
        languageRecycler.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(context);
        languageRecycler.setLayoutManager(llm);
        languages=new ArrayList<>();

        // The order of these adds defines the adapter positions. For example, selectedPosition 2
        // maps to "Gujarati".
        languages.add("English");
        languages.add("Hindi");
        languages.add("Gujarati");
        languages.add("Polish");
        languages.add("Russian");
        languages.add("Bengali");
        languages.add("Urdu");
        languages.add("Tamil");
        languages.add("Italian");


        languageAdapter=new LanguageAdapter(context,languages);
        languageRecycler.setAdapter(languageAdapter);

        showNativeAd(findViewById(R.id.rel_Native));

        nextButton.setOnClickListener(view -> {
            // The -1 sentinel is turned into an empty string, and that empty string is the test
            // for "nothing selected" on the next line.
            String selectedLang=languageAdapter.selectedPosition != -1 ? languageAdapter.languageList.get(languageAdapter.selectedPosition) : "";
            if(!selectedLang.equals(""))
            {
                runAfterAd(ActivityLanguageList.this, () -> {
                    Intent intent =new Intent (ActivityLanguageList.this,ActivityShowLang.class);
                    // the selection is read again once the ad has finished
                    String lang=languageAdapter.selectedPosition != -1 ? languageAdapter.languageList.get(languageAdapter.selectedPosition) : "";
                    intent.putExtra("Lang",lang);
                    startActivity(intent);
                 return null;
                });
            }
            else
            {
                Toast.makeText(ActivityLanguageList.this,"Please select language!!",Toast.LENGTH_SHORT).show();
            }

        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back image routes through onBackPressed, so it shows the same back ad as the
                // system back.
                onBackPressed();
            }
        });

    }

    @Override
    public void onBackPressed() {
        runAfterBackAd(ActivityLanguageList.this, () -> {
            super.onBackPressed();
            return null;
        });
    }
}
