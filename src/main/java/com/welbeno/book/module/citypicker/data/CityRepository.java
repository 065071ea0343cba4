/*
 * Reads the city list from the app's assets when load is called, keeps it sorted by pinyin, and
 * serves it whole through getCities or filtered through search. getCities returns the same list
 * object load fills, so an adapter built on it sees a later reload only after
 * notifyDataSetChanged.
 */
package com.welbeno.book.module.citypicker.data;

import android.content.Context;

import com.welbeno.book.module.citypicker.model.City;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/** The cities of the asset cities.csv (name,pinyin per line), sorted by pinyin. */
public class CityRepository {

    private final Context context;
    private final List<City> cities = new ArrayList<>();

    public CityRepository(Context context) {
        this.context = context;
    }

    public void load() {
        // Clearing first lets load run again without duplicating entries.
        cities.clear();
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(context.getAssets().open("cities.csv"), "UTF-8"))) {
            for (String line; (line = reader.readLine()) != null; ) {
                String[] parts = line.trim().split(",");
                // Lines with more or fewer than two fields, blank lines included, are skipped.
                if (parts.length == 2) {
                    cities.add(new City(parts[0], parts[1]));
                }
            }
        } catch (IOException e) {
            // Any IOException while opening or reading is rethrown unchecked; cities read before
            // the failure stay in the list.
            throw new IllegalStateException("cities.csv is missing", e);
        }
        Collections.sort(cities, new Comparator<City>() {
            @Override
            public int compare(City a, City b) {
                return a.getPinyin().compareTo(b.getPinyin());
            }
        });
    }

    public List<City> getCities() {
        return cities;
    }

    /** Cities whose name or pinyin contains the keyword, ignoring case. */
    public List<City> search(String keyword) {
        String key = keyword.trim().toLowerCase(Locale.US);
        List<City> found = new ArrayList<>();
        for (City city : cities) {
            // An empty or blank keyword matches nothing rather than everything.
            if (!key.isEmpty() && (city.getName().contains(key) || city.getPinyin().contains(key))) {
                found.add(city);
            }
        }
        return found;
    }
}
