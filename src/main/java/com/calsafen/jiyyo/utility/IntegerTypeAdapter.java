package com.calsafen.jiyyo.utility;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Unlike the Double and Float adapters, text that does not parse throws JsonSyntaxException
 * instead of returning null. Integer.parseInt rejects decimals such as "1.5" and values outside
 * the int range.
 */
public class IntegerTypeAdapter extends TypeAdapter<Number> {
    @Override
    public Number read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) { reader.nextNull(); return null; }
        try
        {
            String stringValue = reader.nextString();
            if(org.apache.commons.lang3.StringUtils.isEmpty(stringValue)) return 0;
            return Integer.parseInt(stringValue);
        }
        catch (NumberFormatException e) { throw new JsonSyntaxException(e); }
    }

    @Override
    public void write(JsonWriter writer, Number value) throws IOException {
        if (value == null) { writer.nullValue(); return; }
        writer.value(value);
    }
}
