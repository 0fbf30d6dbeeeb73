package com.calsafen.jiyyo.pharmacyoffline;

import androidx.room.TypeConverter;

import com.calsafen.jiyyo.pharmacy.MedicineBillItemModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Room stores these lists as a single JSON text column. Each read converter must mirror its write
 * converter, or stored rows will no longer parse.
 */
public class Converters {

    /**
     * A null column value gives a null list, not an empty one.
     */
    @TypeConverter
    public static List<MedicineBillItemModel> fromString(String value) {
        Type listType = new TypeToken<ArrayList<MedicineBillItemModel>>() {}.getType();
        return new Gson().fromJson(value, listType);
    }

    /**
     * A null list is written as the JSON text "null", which reads back as null.
     */
    @TypeConverter
    public static String fromArrayList(List<MedicineBillItemModel> list) {
        Gson gson = new Gson();
        String json = gson.toJson(list);
        return json;
    }

    @TypeConverter
    public static ArrayList<String> listFromString(String value) {
        Type listType = new TypeToken<ArrayList<String>>() {}.getType();
        return new Gson().fromJson(value, listType);
    }

    @TypeConverter
    public static String fromList(ArrayList<String> list) {
        Gson gson = new Gson();
        String json = gson.toJson(list);
        return json;
    }
}
