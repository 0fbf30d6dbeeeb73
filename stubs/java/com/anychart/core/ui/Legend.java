// Stand-in for AnyChart-Android (com.github.AnyChart:AnyChart-Android, not served; a renderer, so a plain stand-in): a chart legend.
package com.anychart.core.ui;

import com.anychart.enums.Align;
import com.anychart.enums.LegendLayout;

public class Legend {
    private final Title title = new Title();
    private String position = "bottom";
    private LegendLayout itemsLayout = LegendLayout.HORIZONTAL;
    private Align align = Align.CENTER;

    public Title title() {
        return title;
    }

    public Legend position(String position) {
        this.position = position;
        return this;
    }

    public String getPosition() {
        return position;
    }

    public Legend itemsLayout(LegendLayout layout) {
        itemsLayout = layout;
        return this;
    }

    public LegendLayout getItemsLayout() {
        return itemsLayout;
    }

    public Legend align(Align align) {
        this.align = align;
        return this;
    }

    public Align getAlign() {
        return align;
    }
}
