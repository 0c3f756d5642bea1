/*
 * Runs MainActivity under Robolectric with preferences written beforehand, then checks what
 * PodcastAdapter binds into its rows: names, categories, theme and layout backgrounds, the
 * highlighted current podcast, logos, the ad row, fast-scroll section names and how the item list
 * is shared. start stores the list and adapter in fields that logo and the assertions use, so each
 * test calls start before anything else.
 */
package com.dalravik.supperpodcasts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import aworld.podcast.romania.R;

import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import java.util.ArrayList;
import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.Station;

/** Starts MainActivity as Android does; row 0 is the first shipped podcast, row 1 the ad. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private FastScrollRecyclerView list;
    private PodcastAdapter adapter;

    /**
     * MainActivity reads preferences in onCreate, so they are written first; commit writes them
     * synchronously. setup drives the activity through create and resume, so rows are laid out,
     * and position must be a row on screen or findViewHolderForAdapterPosition gives null.
     */
    private View start(int layoutStyle, int theme, String key, String value, int position) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("layout_style", layoutStyle).putInt("theme", theme).putString(key, value).commit();
        list = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.recycler_view);
        adapter = (PodcastAdapter) list.getAdapter();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Gives row 2, which has no logo, this logo and waits until the row is done. */
    private View logo(String logoUrl, Predicate<View> done) throws Exception {
        adapter.getItems().set(2, new Station("logo", "u", logoUrl, "c"));
        adapter.notifyItemChanged(2);
        View row = null;
        // At most 200 rounds of 20 ms, about 4 s. Each round runs pending main-looper tasks so
        // that image-load results posted from the loader's thread get applied, and it fetches the
        // row again because rebinding may use another holder.
        for (int i = 0; i < 200 && (row == null || !done.test(row)); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            row = list.findViewHolderForAdapterPosition(2).itemView;
            Thread.sleep(20);
        }
        return row;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int background(View row) {
        // Gives the resource id that the row's background was inflated from, as recorded by
        // Robolectric's shadow, so it can be compared with R.drawable ids.
        return shadowOf(row.findViewById(R.id.layout_row).getBackground()).getCreatedFromResId();
    }

    @Test
    public void gridOfShippedPodcastsOnBlack() {
        // Row 2 is the second podcast, because the ad sits at row 1.
        View row = start(0, 0, null, null, 2);
        assertEquals(3, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertEquals("Istorii din Carpați", text(row, R.id.txt_name));
        assertEquals(R.drawable.btn_black_big, background(row));
    }

    @Test
    public void logoShowsInGridAndWhiteListGivesCategoryAndLetterWithoutLogo() throws Exception {
        start(0, 0, null, null, 0);
        // The file: URL points at a drawable in the source tree, which the image loader reads from
        // disk; the row counts as done once its logo view is shown.
        View row = logo("file:src/main/res/drawable/btn_green.png", r -> r.findViewById(R.id.img_logo).isShown());
        assertEquals(View.INVISIBLE, row.findViewById(R.id.txt_name).getVisibility());

        // Style 1 with theme 1 gives a white list, and a row without a logo shows the first letter
        // of its name in place of the logo.
        row = start(1, 1, null, null, 2);
        assertEquals(false, list.getLayoutManager() instanceof GridLayoutManager);
        assertEquals("Istorie", text(row, R.id.txt_category));
        assertEquals("I", text(row, R.id.txt_logo));
        assertEquals(R.drawable.btn_white_list, background(row));
        // The missing file makes the load fail, so the row falls back to the first letter of the
        // new name "logo", upper-cased to L.
        row = logo("file:missing.png", r -> text(r, R.id.txt_logo).equals("L"));
        assertEquals(View.VISIBLE, row.findViewById(R.id.layout_logo).getVisibility());
    }

    @Test
    public void currentPodcastByUrlOrNameIsGreen() {
        // One preference names the current podcast, by URL or by name, and the matching row gets
        // the green background, or its list variant in list layout.
        assertEquals(R.drawable.btn_green, background(start(0, 0, "station_url", "https://example.com/fotbal.xml", 3)));
        assertEquals(R.drawable.btn_green_list, background(start(1, 0, "podcast_name", "Bucătăria bunicii", 4)));
    }

    @Test
    public void adRowAfterTheFirstPodcast() {
        View ad = start(0, 0, null, null, 1);
        // The ad row is filled from the ad that AdLoader delivers during onCreate.
        assertEquals("Open", text(ad, R.id.ad_call_to_action));
        assertEquals(30, ad.findViewById(R.id.ad_media).getLayoutParams().height); // (320 - 80) / 3 - 50
        ad = start(1, 0, null, null, 1);
        assertEquals("Stand-in ad", text(ad, R.id.ad_headline));
        assertEquals(false, text(ad, R.id.ad_body).isEmpty());
        assertNotNull(((ImageView) ad.findViewById(R.id.ad_logo)).getDrawable());
    }

    @Test
    public void fastScrollBubble() {
        start(0, 0, null, null, 0);
        // Progress 0 scrolls to row 0, and the call returns that row's section name.
        assertEquals("C", list.scrollToPositionAtProgress(0f));
        assertEquals("Ad", adapter.getSectionName(1));
        // A name of only a space has no letter to show, so its section name is N/A.
        adapter.getItems().set(2, new Station(" ", "u", "", "c"));
        assertEquals("N/A", adapter.getSectionName(2));
    }

    @Test
    public void itemsLiveCopiedAndClearedInPlace() {
        start(0, 0, null, null, 0);
        ArrayList<Object> items = adapter.getItems();
        // copyItems gives a new list holding the same objects, while clearItems empties the
        // adapter's own list in place; 6 is the row count before clearing, five podcasts plus the
        // ad.
        ArrayList<Object> copy = adapter.copyItems();
        assertSame(items.get(1), copy.get(1));
        adapter.clearItems();
        assertSame(items, adapter.getItems());
        assertEquals(0, items.size());
        assertEquals(6, copy.size());
    }

}
