// Stand-in for AnyChart-Android (com.github.AnyChart:AnyChart-Android, not served; a renderer, so a plain stand-in): a row with a name ("x") and a number ("value").
package com.anychart.chart.common.dataentry;

public class ValueDataEntry extends DataEntry {
    public ValueDataEntry(String x, Number value) {
        setValue("x", x);
        setValue("value", value);
    }
}
