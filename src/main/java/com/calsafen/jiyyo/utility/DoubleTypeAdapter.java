package com.calsafen.jiyyo.utility;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * A JSON null reads as null. A value accepted by StringUtils.isEmpty reads as 0.0. Text that does not
 * parse is printed and returns null instead of failing deserialization.
 */
public class DoubleTypeAdapter extends TypeAdapter<Double> {
    @Override
    public Double read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) { reader.nextNull(); return null; }
        String stringValue = reader.nextString();
        try {
            if (org.apache.commons.lang3.StringUtils.isEmpty(stringValue)) return 0.0d;
            return Double.valueOf(stringValue);
        }
        catch (NumberFormatException ex) { ex.printStackTrace(); }
        return null;
    }

    @Override
    public void write(JsonWriter writer, Double value) throws IOException {
        if (value == null) { writer.nullValue(); return; }
        writer.value(value);
    }
}
