package com.DaldaNia;

import com.calsafen.jiyyo.lab.model.bill.BillItem;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class ConverterBillItem {
    public ConverterBillItem () {
    }

    public static String fromArrayList(List<BillItem> billItems) {
        return AppUtils.createGson().toJson(billItems);
    }

    public static List<BillItem> fromString(String value) {
        // The anonymous subclass keeps the List<BillItem> type at runtime, which a plain class
        // literal would erase.
        Type type = new TypeToken<List<BillItem>>(){}.getType();
        return AppUtils.createGson().fromJson(value, type);
    }
}
