// Stand-in for AnyChart-Android (com.github.AnyChart:AnyChart-Android, not served; a renderer, so a plain stand-in): where a chart's labels are placed.
package com.anychart.core.ui;

public class LabelsFactory {
    private String position = "inside";

    public LabelsFactory position(String position) {
        this.position = position;
        return this;
    }

    public String getPosition() {
        return position;
    }
}
