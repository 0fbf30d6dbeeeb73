// Stand-in for AnyChart-Android (com.github.AnyChart:AnyChart-Android, not served; a renderer, so a plain stand-in): a chart event with the fields of the data row it concerns.
package com.anychart.chart.common.listener;

import java.util.Map;

public class Event {
    private final Map<String, String> data;

    public Event(Map<String, String> data) {
        this.data = data;
    }

    public Map<String, String> getData() {
        return data;
    }
}
