/*
 * Immutable pair of a city name and its pinyin; CityListAdapter takes the pinyin's first letter as
 * the section.
 */
package com.welbeno.book.module.citypicker.model;

/** A city: its name as shown and sent, and its pinyin, which sorts it into a letter section. */
public class City {

    private final String name;
    private final String pinyin;

    public City(String name, String pinyin) {
        this.name = name;
        this.pinyin = pinyin;
    }

    public String getName() {
        return name;
    }

    public String getPinyin() {
        return pinyin;
    }
}
