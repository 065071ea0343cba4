/*
 * Shows search results as one TextView per city name; the caller swaps results in with setData,
 * and getCityAt maps a tapped row back to its City.
 */
package com.welbeno.book.module.citypicker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welbeno.book.R;
import com.welbeno.book.module.citypicker.model.City;

import java.util.List;

/** The cities a search found, one name per row. */
public class SearchResultAdapter extends BaseAdapter {

    private final Context context;
    private List<City> data;

    public SearchResultAdapter(Context context, List<City> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * Replaces the shown list; null is allowed and shows no rows, since getCount then returns 0.
     */
    public void setData(List<City> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Throws if position is outside the current list, or if the list is null.
     */
    public City getCityAt(int position) {
        return data.get(position);
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public City getItem(int position) {
        return getCityAt(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each row's layout is itself a TextView, so a recycled convertView is reused and only its
        // text is reset.
        TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_city_search, parent, false));
        view.setText(data.get(position).getName());
        return view;
    }
}
