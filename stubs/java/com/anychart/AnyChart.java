// Stand-in for AnyChart-Android (com.github.AnyChart:AnyChart-Android, not served; a renderer, so a plain stand-in): makes charts.
package com.anychart;

import com.anychart.charts.Pie;

public class AnyChart {
    public static Pie pie() {
        return new Pie();
    }
}
