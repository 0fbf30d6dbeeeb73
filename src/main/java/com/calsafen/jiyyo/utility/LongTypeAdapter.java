package com.calsafen.jiyyo.utility;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Reads a Long from a JSON number or string; JSON null stays null when read and written.
 */
public class LongTypeAdapter extends TypeAdapter<Long> {

    @Override
    public Long read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        String stringValue = in.nextString();
        try {
            if(!org.apache.commons.lang3.StringUtils.isEmpty(stringValue)) {
                return Long.valueOf(stringValue);
            }
            else {
                return Long.valueOf(0);
            }
        } catch (NumberFormatException e)
        {
            e.printStackTrace();
        }
        // Reached only when Long.valueOf rejects the text, for example "12.5".
        return null;
    }
    @Override
    public void write(JsonWriter out, Long value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        out.value(value);
    }
}
