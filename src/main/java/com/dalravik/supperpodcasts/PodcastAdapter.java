/*
 * Feeds a RecyclerView a mixed list of Station rows and UnifiedNativeAd items, and gives the
 * fast-scroll bar a label for each position. getItemViewType tells the two kinds apart,
 * onCreateViewHolder inflates one of four layouts per kind chosen by layoutStyle and theme, and
 * onBindViewHolder sends each item to bindRow or bindNativeAd. The list is held by reference, so
 * getItems, clearItems and the caller all work on the same list, while copyItems returns a
 * separate one. Each row compares itself with the podcast URL and name stored in Prefs to mark the
 * current podcast.
 */
package com.dalravik.supperpodcasts;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import aworld.podcast.romania.R;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Random;

import unnamed.ImageLoadCallback;
import unnamed.Prefs;
import unnamed.Station;

class PodcastAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements FastScrollRecyclerView.SectionedAdapter {

    private final Context context;
    /**
     * Held by reference, not copied. May be null: getItemCount then reports 0, so the index-based
     * methods are not reached.
     */
    private ArrayList<Object> items;

    /**
     * Both styles are tested only against 0 and 1. A pair not matched earlier in a chain falls to
     * its last branch, e.g. layoutStyle 2 with theme 0 gets the white list layout and
     * btn_white_list.
     */
    private int layoutStyle;
    private int theme;
    /**
     * Read once in the constructor and used only to size the ad media view.
     */
    private int screenWidth;

    /**
     * Twelve colors parsed with Color.parseColor for the letter badge; the index is drawn anew on
     * every bind, so a row's color can change when it scrolls back into view.
     */
    private String[] colorPalette = new String[]{
            "#d500f9",
            "#f44336",
            "#31b048",
            "#c51162",
            "#6200ee",
            "#03dac5",
            "#ffde03",
            "#0336ff",
            "#2196f3",
            "#ff9800",
            "#546e7a",
            "#69f0ae"
    };

    /**
     * Also passed to AdViewHolder as its layout flag: 0 selects the media view, 1 selects icon and
     * body.
     */
    private static final int AD_ITEM = 1;
    private static final int STATION_ITEM = 0;

    public PodcastAdapter(Context context,
                          ArrayList<Object> items,
                          int layoutStyle,
                          int theme) {

        this.context = context;
        this.items = items;
        this.layoutStyle = layoutStyle;
        this.theme = theme;

        // The context must be an Activity, because the cast throws ClassCastException otherwise.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        this.screenWidth = displayMetrics.widthPixels;

    }

    /**
     * Sets the background first, then the name and logo. Every branch sets visibility explicitly,
     * so a recycled holder does not keep the previous row's state.
     */
    private void bindRow(final Station station, final RowViewHolder holder) {

        // Both values are read on every bind. A row counts as current if either its URL or its
        // name matches.
        String currentPodcastUrl = Prefs.getString(MyApplication.getAppContext(), "station_url");
        String currentPodcastName = Prefs.getString(MyApplication.getAppContext(), "podcast_name");

        // the stored current podcast gets the green background
        if (station.url.equals(currentPodcastUrl) || station.name.equals(currentPodcastName)) {

            if (layoutStyle == 1) {
                holder.rowLayout.setBackgroundResource(R.drawable.btn_green_list);
            } else {
                holder.rowLayout.setBackgroundResource(R.drawable.btn_green);
            }

        } else {

            if (layoutStyle == 0 && theme == 0) {
                holder.rowLayout.setBackgroundResource(R.drawable.btn_black_big);
            } else if (layoutStyle == 1 && theme == 0) {
                holder.rowLayout.setBackgroundResource(R.drawable.btn_black_list);
            } else if (layoutStyle == 0 && theme == 1) {
                holder.rowLayout.setBackgroundResource(R.drawable.btn_white_big);
            } else {
                holder.rowLayout.setBackgroundResource(R.drawable.btn_white_list);
            }
        }

        // Grid style shows the name text until the logo loads. Success swaps in the image; an
        // error keeps the name visible.
        if (layoutStyle == 0) {

            holder.nameText.setText(station.name.trim());

            // A blank or whitespace-only logo URL skips the image load entirely.
            if (!station.logoUrl.trim().equals("")) {

                holder.logoImage.setVisibility(View.INVISIBLE);
                holder.nameText.setVisibility(View.VISIBLE);

                Picasso
                        .get()
                        .load(station.logoUrl.trim())
                        .d()
                        .a()
                        .f(
                                holder.logoImage,
                                new ImageLoadCallback() {
                                    @Override
                                    public void onSuccess() {
                                        holder.logoImage.setVisibility(View.VISIBLE);
                                        holder.nameText.setVisibility(View.INVISIBLE);
                                    }

                                    @Override
                                    public void onError(Exception e) {
                                        holder.logoImage.setVisibility(View.INVISIBLE);
                                        holder.nameText.setVisibility(View.VISIBLE);
                                    }
                                }
                        );

            } else {

                holder.nameText.setVisibility(View.VISIBLE);
                holder.logoImage.setVisibility(View.INVISIBLE);

            }

        } else {

            // List style always sets name and category. A loaded logo hides the letter badge,
            // while a failed load or a blank URL shows the badge instead.
            holder.nameText.setText(station.name.trim());
            holder.categoryText.setText(station.getCategory());

            if (!station.logoUrl.trim().equals("")) {

                Picasso
                        .get()
                        .load(station.logoUrl.trim())
                        .d()
                        .a()
                        .f(
                                holder.logoImage,
                                new ImageLoadCallback() {
                                    @Override
                                    public void onSuccess() {
                                        holder.logoLayout.setVisibility(View.INVISIBLE);
                                        holder.logoImage.setVisibility(View.VISIBLE);
                                    }

                                    @Override
                                    public void onError(Exception e) {

                                        holder.logoLayout.setVisibility(View.VISIBLE);
                                        holder.logoImage.setVisibility(View.INVISIBLE);

                                        // randomInRange(0, 12) yields 0 to 11, always a valid
                                        // palette index.
                                        int index = randomInRange(0, colorPalette.length);
                                        holder.logoLayout.setBackgroundColor(Color.parseColor(colorPalette[index]));

                                        // Guards substring(0, 1), which throws on an empty string;
                                        // e.g. " rock " trims to "rock" and shows "R".
                                        if (station.name.trim().length() > 0) {
                                            holder.logoText.setText(station.name.trim().substring(0, 1).toUpperCase());
                                        }

                                    }

                                }
                        );

            } else {

                // no logo: show the first letter of the name on a random color
                holder.logoLayout.setVisibility(View.VISIBLE);
                holder.logoImage.setVisibility(View.INVISIBLE);

                int index = randomInRange(0, colorPalette.length);
                holder.logoLayout.setBackgroundColor(Color.parseColor(colorPalette[index]));

                if (station.name.trim().length() > 0) {
                    holder.logoText.setText(station.name.trim().substring(0, 1).toUpperCase());
                }

            }

        }

    }

    /**
     * The upper bound is exclusive: (0, 12) calls nextInt(12). If max is not above min, nextInt
     * throws IllegalArgumentException and the method returns 1.
     */
    private int randomInRange(int min, int max) {

        try {

            return new Random().nextInt(max - min) + min;

        } catch (Exception e) {
            return 1;
        }

    }

    /**
     * Headline and call to action are filled for every style. List style adds body and icon, and
     * other styles size the media view. setNativeAd comes last, after the assets are filled.
     */
    private void bindNativeAd(UnifiedNativeAd ad, UnifiedNativeAdView adView) {

        ((TextView) adView.getHeadlineView()).setText(ad.getHeadline());

        if (layoutStyle == 1) {

            ((TextView) adView.getBodyView()).setText(ad.getBody());

            com.google.android.gms.ads.formats.NativeAd.Image icon = ad.getIcon();
            // An ad without an icon hides the icon view but keeps its space (INVISIBLE, not GONE).
            if (icon == null) {
                adView.getIconView().setVisibility(View.INVISIBLE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }

        } else {

            // Derives the media size from screen width at a 3:2 ratio. For example, 1080 px gives
            // (1000 / 3) - 50 = 283 high and 283 * 3 / 2 = 424 wide, using integer division.
            int mediaHeight = (screenWidth - 80) / 3 - 50;
            adView.getMediaView().getLayoutParams().height = mediaHeight;
            adView.getMediaView().getLayoutParams().width = (mediaHeight * 3) / 2;

        }

        ((TextView) adView.getCallToActionView()).setText(ad.getCallToAction());

        adView.setNativeAd(ad);

    }

    /**
     * Returns the first character of the trimmed name without changing its case ("jazz" gives
     * "j"). A blank name gives "N/A" and any non-Station item gives "Ad".
     */
    @Override
    public String getSectionName(int position) {

        Object item = items.get(position);

        if (item instanceof Station) {

            String name = ((Station) item).name.trim();

            if (name.equals("")) {
                return "N/A";
            } else {
                return name.substring(0, 1);
            }

        } else {

            return "Ad";
        }

    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Anything that is not a UnifiedNativeAd is treated as a station, and onBindViewHolder casts
     * it to Station.
     */
    @Override
    public int getItemViewType(int position) {

        if (items.get(position) instanceof UnifiedNativeAd) {
            return AD_ITEM;
        } else {
            return STATION_ITEM;
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The casts rely on the holder having been created by onCreateViewHolder for the same view
        // type.
        if (getItemViewType(position) != AD_ITEM) {

            bindRow((Station) items.get(position), (RowViewHolder) holder);

        } else {

            UnifiedNativeAdView adView = ((AdViewHolder) holder).getAdView();
            bindNativeAd((UnifiedNativeAd) items.get(position), adView);

        }

    }

    /**
     * The flag passed to AdViewHolder matches bindNativeAd. Layouts for layoutStyle 0 register the
     * media view, and layoutStyle 1 registers icon and body.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType != AD_ITEM) {

            if (layoutStyle == 0 && theme == 0) {
                return new RowViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.view_radio_row, parent, false));
            } else if (layoutStyle == 1 && theme == 0) {
                return new RowViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.view_radio_row_list, parent, false));
            } else if (layoutStyle == 0 && theme == 1) {
                return new RowViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.view_radio_row_white, parent, false));
            } else {
                return new RowViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.view_radio_row_list_white, parent, false));
            }

        } else {

            if (layoutStyle == 0 && theme == 0) {
                return new AdViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.view_native_ad, parent, false), STATION_ITEM);
            } else if (layoutStyle == 1 && theme == 0) {
                return new AdViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.view_native_ad_list, parent, false), AD_ITEM);
            } else if (layoutStyle == 0 && theme == 1) {
                return new AdViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.view_native_ad_white, parent, false), STATION_ITEM);
            } else {
                return new AdViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.view_native_ad_list_white, parent, false), AD_ITEM);
            }

        }

    }

    /**
     * Returns the live list, so changes made through it show up in the adapter.
     */
    public ArrayList<Object> getItems() {
        return items;
    }

    /**
     * Shallow copy: a new list that shares the same Station and ad objects.
     */
    public ArrayList<Object> copyItems() {
        ArrayList<Object> copy = new ArrayList<>();
        copy.addAll(items);

        return copy;
    }

    /**
     * Empties the shared list in place. It calls no notify method on the adapter.
     */
    public void clearItems() {

        if (items != null) {
            items.clear();
        }

    }

    /**
     * Registers the inflated asset views with the UnifiedNativeAdView so the ad SDK knows which
     * view shows which asset.
     */
    private class AdViewHolder extends RecyclerView.ViewHolder {

        private UnifiedNativeAdView adView;

        // layoutFlag 0 uses the media view layout, otherwise icon and body
        AdViewHolder(View view, int layoutFlag) {

            super(view);

            // The asset views are looked up inside the ad view rather than the whole row.
            adView = view.findViewById(R.id.ad_view);

            if (layoutFlag == 0) {
                adView.setMediaView(adView.findViewById(R.id.ad_media));
            } else {
                adView.setIconView(adView.findViewById(R.id.ad_logo));
                adView.setBodyView(adView.findViewById(R.id.ad_body));
            }

            // Headline and call to action are registered for both layout flags, matching
            // bindNativeAd, which fills them for every style.
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));

        }

        UnifiedNativeAdView getAdView() {
            return adView;
        }

    }

    /**
     * Looks up all six views once. bindRow uses categoryText, logoLayout and logoText only outside
     * layoutStyle 0.
     */
    private class RowViewHolder extends RecyclerView.ViewHolder {

        private TextView nameText, logoText, categoryText;
        private LinearLayout logoLayout;
        private ImageView logoImage;
        private RelativeLayout rowLayout;

        RowViewHolder(View view) {

            super(view);

            logoImage = view.findViewById(R.id.img_logo);
            nameText = view.findViewById(R.id.txt_name);
            categoryText = view.findViewById(R.id.txt_category);
            rowLayout = view.findViewById(R.id.layout_row);
            logoLayout = view.findViewById(R.id.layout_logo);
            logoText = view.findViewById(R.id.txt_logo);

        }

    }

}
