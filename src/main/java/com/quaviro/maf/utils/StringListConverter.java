/*
 * Converts in both directions between a list and its JSON array text, for example ["a","b"].
 */
package com.quaviro.maf.utils;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores a list of strings in one TEXT column, as a JSON array.
 */
public class StringListConverter {
    public String convertToDatabaseValue(List<String> list) {
        return new JSONArray(list).toString();
    }

    /**
     * Text that is not a JSON array gives an empty list; if an element fails midway, the items
     * read before it are kept.
     */
    public List<String> convertToEntityProperty(String text) {
        List<String> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(text);
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getString(i));
            }
        } catch (JSONException ignored) {
        }
        return list;
    }
}
