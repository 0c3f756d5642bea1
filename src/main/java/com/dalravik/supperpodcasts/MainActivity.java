/*
 * Builds the podcast list screen from two preferences and the bundled podcast resource, showing
 * the podcasts through PodcastAdapter in a RecyclerView. The adapter and the ad callback share the
 * same items list, so an ad is added by inserting into that list and telling the adapter to
 * redraw. The theme has to be chosen before any view is inflated, which fixes the order at the top
 * of onCreate.
 */
package com.dalravik.supperpodcasts;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import aworld.podcast.romania.R;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;
import java.util.Scanner;

import unnamed.Prefs;
import unnamed.Station;

public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        int layoutStyle = Prefs.getInt(this, "layout_style");
        int theme = Prefs.getInt(this, "theme");

        // Theme 1 picks the light Material theme and any other value (0 when unset) the dark one;
        // setTheme runs before super.onCreate and setContentView so the inflated views get it.
        setTheme(theme == 1 ? android.R.style.Theme_Material_Light : android.R.style.Theme_Material);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // a shipped podcast a line: name|url|logo URL|category
        final ArrayList<Object> items = new ArrayList<>();
        try (Scanner lines = new Scanner(getResources().openRawResource(R.raw.podcasts), "UTF-8")) {
            while (lines.hasNextLine()) {
                // The -1 limit keeps trailing empty fields, so "a|b|c|" still gives four fields
                // with an empty category; every line needs at least three separators, or fields[3]
                // throws.
                String[] fields = lines.nextLine().split("\\|", -1);
                items.add(new Station(fields[0], fields[1], fields[2], fields[3]));
            }
        }

        final PodcastAdapter adapter = new PodcastAdapter(this, items, layoutStyle, theme);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        // Style 0, the unset default, gives a three-column grid; any other value gives a
        // single-column list.
        recyclerView.setLayoutManager(layoutStyle == 0
                ? new GridLayoutManager(this, 3)
                : new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        new AdLoader.Builder(this, "podcast-list-native")
                .forUnifiedNativeAd(ad -> {
                    // each ad stands after the first podcast
                    items.add(Math.min(1, items.size()), ad);
                    adapter.notifyDataSetChanged();
                })
                .build()
                .loadAd(new AdRequest.Builder().build());

    }

}
