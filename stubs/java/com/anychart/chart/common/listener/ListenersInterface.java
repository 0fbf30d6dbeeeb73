// Stand-in for AnyChart-Android (com.github.AnyChart:AnyChart-Android, not served; a renderer, so a plain stand-in): chart listeners.
package com.anychart.chart.common.listener;

public class ListenersInterface {
    /** Told of a click on a data row; the event carries the named fields of that row. */
    public abstract static class OnClickListener {
        private final String[] fields;

        public OnClickListener(String[] fields) {
            this.fields = fields;
        }

        public String[] getFields() {
            return fields;
        }

        public abstract void onClick(Event event);
    }
}
