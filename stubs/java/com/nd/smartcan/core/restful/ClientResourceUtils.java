// Stand-in for the maker's REST stack: JSON text to an object, through the shared Jackson mapper.
package com.nd.smartcan.core.restful;

import com.nd.smartcan.commons.util.language.Json2Std;

public class ClientResourceUtils {
    public static <T> T stringToObj(String json, Class<T> clazz) throws Exception {
        return Json2Std.getObectMapper().readValue(json, clazz);
    }
}
