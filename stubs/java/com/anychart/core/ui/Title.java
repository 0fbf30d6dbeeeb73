// Stand-in for AnyChart-Android (com.github.AnyChart:AnyChart-Android, not served; a renderer, so a plain stand-in): a title with its text, padding and on/off state.
package com.anychart.core.ui;

public class Title {
    private boolean enabled;
    private String text = "";
    private double[] padding = {0, 0, 0, 0};

    public Title enabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public Title text(String text) {
        this.text = text;
        return this;
    }

    public String getText() {
        return text;
    }

    public Title padding(double top, double right, double bottom, double left) {
        padding = new double[]{top, right, bottom, left};
        return this;
    }
}
