// Stand-in for AnyChart-Android (com.github.AnyChart:AnyChart-Android, not served; a renderer, so a plain stand-in): a pie chart: its rows, title, labels, legend and click listener.
package com.anychart.charts;

import com.anychart.chart.common.dataentry.DataEntry;
import com.anychart.chart.common.listener.ListenersInterface;
import com.anychart.core.ui.LabelsFactory;
import com.anychart.core.ui.Legend;

import java.util.ArrayList;
import java.util.List;

/**
 * This stub only keeps each setting in a field for the stub view to read. The library instead
 * passes settings to the chart's JavaScript.
 */
public class Pie {
    private final List<DataEntry> data = new ArrayList<>();
    private final LabelsFactory labels = new LabelsFactory();
    private final Legend legend = new Legend();
    private String title = "";
    private ListenersInterface.OnClickListener onClickListener;

    public void data(List<DataEntry> rows) {
        data.clear();
        data.addAll(rows);
    }

    public List<DataEntry> getData() {
        return data;
    }

    public Pie title(String title) {
        this.title = title;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public LabelsFactory labels() {
        return labels;
    }

    public Legend legend() {
        return legend;
    }

    public void setOnClickListener(ListenersInterface.OnClickListener listener) {
        onClickListener = listener;
    }

    public ListenersInterface.OnClickListener getOnClickListener() {
        return onClickListener;
    }
}
