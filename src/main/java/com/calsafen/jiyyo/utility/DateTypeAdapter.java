package com.calsafen.jiyyo.utility;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Reads a Date from epoch milliseconds (a JSON number or a numeric string) or from a date text in
 * one of the server's formats; writes epoch milliseconds. JSON null stays null both ways.
 */
public class DateTypeAdapter extends TypeAdapter<Date> {

    private static final String[] PATTERNS = {
            "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
            "yyyy-MM-dd'T'HH:mm:ss.SSS",
            "yyyy-MM-dd'T'HH:mm:ssZ",
            "yyyy-MM-dd'T'HH:mm:ss",
            "yyyy-MM-dd HH:mm:ss",
            "MMM d, yyyy h:mm:ss a",
            "yyyy-MM-dd"
    };

    @Override
    public Date read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        String text = in.nextString().trim();
        if (text.matches("-?\\d+")) {
            return new Date(Long.parseLong(text));
        }
        String normalised = text.endsWith("Z") ? text.substring(0, text.length() - 1) + "+0000" : text;
        for (String pattern : PATTERNS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            format.setLenient(false);
            try {
                return format.parse(normalised);
            } catch (ParseException ignored) {
                // try the next pattern
            }
        }
        throw new JsonSyntaxException("Unparseable date: \"" + text + "\" at " + in.getPath());
    }

    @Override
    public void write(JsonWriter out, Date value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        out.value(value.getTime());
    }
}
