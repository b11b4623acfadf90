/*
 * Serialises the map to JSON text with a new default Gson instance per call.
 */
package com.norvano.utils;

import com.google.gson.Gson;

import java.util.HashMap;

public class HashmapToJson {
    public static String toJson(HashMap<String, Object> map) { return new Gson().toJson(map); }
}
