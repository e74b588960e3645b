/*
 * Converts objects to JSON and back with one ObjectMapper per instance; keys with no matching
 * field are skipped rather than failing the read.
 */
package com.torsavio.smartbaseutils.utils;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

public class JackJsonParser {
    private final ObjectMapper mapper = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    public String parseJson(Object value) throws JsonProcessingException {
        return mapper.writeValueAsString(value);
    }

    /**
     * Errors in the JSON text surface as IOException.
     */
    public <T> T parseObject(String json, Class<T> clazz) throws IOException {
        return mapper.readValue(json, clazz);
    }
}
