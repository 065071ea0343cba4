/*
 * Backs the city picker list: a location row fed by updateLocation and a hot-city row come first,
 * and every later position maps to cities index position minus 2. Each city row shows its pinyin
 * letter as a header only where a new letter starts, which relies on the list arriving sorted by
 * pinyin, as CityRepository.load sorts it. Taps on any row go out through the listener; while it
 * is unset they are dropped.
 */
package com.welbeno.book.module.citypicker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welbeno.book.R;
import com.welbeno.book.module.citypicker.model.City;

import java.util.List;
import java.util.Locale;

/**
 * Row 0 is the location row, row 1 the hot cities, then every city under its letter section.
 * Location states: 111 locating, 666 failed (a tap retries), 888 located (a tap picks the city).
 */
public class CityListAdapter extends BaseAdapter {

    public static final int LOCATING = 111;
    public static final int FAILED = 666;
    public static final int LOCATED = 888;
    private static final String[] HOT_CITIES = {"北京", "上海", "广州", "深圳", "杭州", "成都"};
    private static final int TYPE_LOCATION = 0;
    private static final int TYPE_HOT = 1;
    private static final int TYPE_CITY = 2;

    public interface CityListAdapterListener {
        void onCityClick(String city);

        void onLocateClick();
    }

    private final Context context;
    /**
     * Stored as passed, not copied: later changes to the list appear only after
     * notifyDataSetChanged.
     */
    private final List<City> cities;
    private CityListAdapterListener listener;
    /**
     * Starts as LOCATING, so the location row shows the waiting text and ignores taps until
     * updateLocation reports a result.
     */
    private int locateState = LOCATING;
    private String locatedCity;

    public CityListAdapter(Context context, List<City> cities) {
        this.context = context;
        this.cities = cities;
    }

    public void setListener(CityListAdapterListener listener) {
        this.listener = listener;
    }

    /**
     * Any state other than LOCATED or FAILED renders and behaves like LOCATING;
     * notifyDataSetChanged rebuilds row 0 with the new text and click rule.
     */
    public void updateLocation(int state, String location) {
        locateState = state;
        locatedCity = location;
        notifyDataSetChanged();
    }

    /** The row a side-bar entry jumps to: 定位, 热门, or a letter's first city; -1 for none. */
    public int getPositionForLetter(String letter) {
        if ("定位".equals(letter)) {
            return 0;
        }
        if ("热门".equals(letter)) {
            return 1;
        }
        for (int i = 0; i < cities.size(); i++) {
            if (letterOf(cities.get(i)).equals(letter)) {
                // Two fixed rows precede the cities, so list index i is row i + 2; with pinyins
                // anqing, baoding, beijing, letter B first matches at i = 1 and returns row 3, the
                // start of the B section, because the list is sorted.
                return i + 2;
            }
        }
        return -1;
    }

    private static String letterOf(City city) {
        // Every pinyin must be non-empty, since substring(0, 1) throws on an empty string;
        // Locale.US keeps the upper-casing independent of the device language.
        return city.getPinyin().substring(0, 1).toUpperCase(Locale.US);
    }

    @Override
    public int getCount() {
        return cities.size() + 2;
    }

    @Override
    public City getItem(int position) {
        return position < 2 ? null : cities.get(position - 2);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Three types make the list hand back only a recycled view of the same kind, so a
        // convertView reaching the city branch is always an item_city row.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        return position < 2 ? position : TYPE_CITY;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        switch (getItemViewType(position)) {
            case TYPE_LOCATION: {
                View view = inflater.inflate(R.layout.item_city_location, parent, false);
                TextView located = view.findViewById(R.id.tv_located_city);
                located.setText(locateState == LOCATED ? locatedCity : locateState == FAILED ? "定位失败，点击重试" : "正在定位…");
                located.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener == null) {
                            return;
                        }
                        // While LOCATING the tap does nothing; FAILED asks for a new location, and
                        // LOCATED reports locatedCity as if it were tapped in the list.
                        if (locateState == FAILED) {
                            listener.onLocateClick();
                        } else if (locateState == LOCATED) {
                            listener.onCityClick(locatedCity);
                        }
                    }
                });
                return view;
            }
            case TYPE_HOT: {
                LinearLayout view = (LinearLayout) inflater.inflate(R.layout.item_city_hot, parent, false);
                for (final String name : HOT_CITIES) {
                    TextView hot = (TextView) inflater.inflate(R.layout.item_city_search, view, false);
                    hot.setText(name);
                    // Six equal cells share the row; the name takes the whole cell.
                    hot.setPadding(0, hot.getPaddingTop(), 0, hot.getPaddingBottom());
                    hot.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onCityClick(name);
                            }
                        }
                    });
                    view.addView(hot, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
                }
                return view;
            }
            default: {
                View view = convertView != null ? convertView : inflater.inflate(R.layout.item_city, parent, false);
                final City city = cities.get(position - 2);
                String letter = letterOf(city);
                // A header shows above the first city of each letter: at position 2 always,
                // otherwise when the previous city's letter differs; with anqing, baoding, beijing
                // at rows 2, 3, 4, headers A and B show and row 4's is hidden.
                boolean first = position == 2 || !letterOf(cities.get(position - 3)).equals(letter);
                TextView header = view.findViewById(R.id.tv_letter);
                // Visibility is set on every call because a recycled row may carry the other
                // state.
                header.setVisibility(first ? View.VISIBLE : View.GONE);
                header.setText(letter);
                TextView name = view.findViewById(R.id.tv_city_name);
                name.setText(city.getName());
                name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onCityClick(city.getName());
                        }
                    }
                });
                return view;
            }
        }
    }
}
