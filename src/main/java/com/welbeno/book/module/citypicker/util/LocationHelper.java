/*
 * Static helper; it cannot be instantiated.
 */
package com.welbeno.book.module.citypicker.util;

/** Turns a located city and district into a name of the city list. */
public class LocationHelper {

    private LocationHelper() {
    }

    /** The city without its trailing 市; the district when no city is known; never null. */
    public static String locate(String city, String district) {
        String name = city == null || city.isEmpty() ? (district == null ? "" : district) : city;
        // Only one trailing 市 is removed: 杭州市 gives 杭州, and a null city with a null district gives
        // the empty string.
        return name.endsWith("市") ? name.substring(0, name.length() - 1) : name;
    }
}
