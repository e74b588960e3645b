// Stand-in for the maker's JSON helper, on the shared Jackson mapper of Json2Std.
package com.nd.smartcan.commons.util.language;

import com.fasterxml.jackson.core.type.TypeReference;

import java.io.IOException;
import java.util.Map;

public class JsonUtils {
    public static <T> T json2pojo(String json, Class<T> clazz) throws IOException {
        return Json2Std.getObectMapper().readValue(json, clazz);
    }

    public static String obj2json(Object obj) throws IOException {
        return Json2Std.getObectMapper().writeValueAsString(obj);
    }

    /** JSON objects come back as maps, arrays as lists. */
    public static Map<String, Object> json2map(String json) throws IOException {
        return Json2Std.getObectMapper().readValue(json, new TypeReference<Map<String, Object>>() {
        });
    }
}
