package com.DaldaNia;

import com.calsafen.jiyyo.lab.report.TestItem;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class ConverterTestItem {
   public ConverterTestItem() {
   }

   public static String fromArrayList(List<TestItem> testItems) {
      return AppUtils.createGson().toJson(testItems);
   }

   public static List<TestItem> fromString(String value) {
      // The anonymous subclass keeps the List<TestItem> type at runtime, which a plain class
      // literal would erase.
      Type type = new TypeToken< List<TestItem> >(){}.getType();
      return AppUtils.createGson().fromJson(value, type);
   }
}
