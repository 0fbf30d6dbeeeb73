// Stand-in for AnyChart-Android (com.github.AnyChart:AnyChart-Android, not served; a renderer, so a plain stand-in): one row of chart data, as named fields.
package com.anychart.chart.common.dataentry;

import java.util.LinkedHashMap;
import java.util.Map;

public class DataEntry {
    private final Map<String, Object> fields = new LinkedHashMap<>();

    public void setValue(String key, Object value) {
        fields.put(key, value);
    }

    public Object getValue(String key) {
        return fields.get(key);
    }

    public Map<String, Object> getFields() {
        return fields;
    }
}
