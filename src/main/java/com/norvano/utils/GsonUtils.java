/*
 * Parses a flat JSON object into a String-valued map using a new Gson instance each time.
 */
package com.norvano.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public class GsonUtils {
    public static HashMap<String, String> createObj(String json) {
        return new Gson().fromJson(json, new TypeToken<HashMap<String, String>>() {}.getType());
    }
}
