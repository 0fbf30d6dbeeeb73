// Stand-in for ChipCloud's Chip (fisk ChipCloud 3.x, under com.chipCloud; not served): one labelled chip
// that shows whether it is checked.
package com.chipCloud;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

public class Chip extends AppCompatTextView {
    private final String label;
    private final int chipColor;
    private boolean checked;

    Chip(Context context, String label, ChipCloudConfig config) {
        super(context);
        this.label = label;
        this.chipColor = config.chipColor;
        setText(label);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, config.textSize);
        setPadding(config.padding[0], config.padding[1], config.padding[2], config.padding[3]);
        setClickable(true);
        show();
    }

    public String getLabel() {
        return label;
    }

    public boolean isChecked() {
        return checked;
    }

    void setCheckedState(boolean checked) {
        this.checked = checked;
        show();
    }

    private void show() {
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(getResources().getDisplayMetrics().density * 16);
        background.setColor(checked ? chipColor : Color.parseColor("#E0E0E0"));
        setBackground(background);
        setTextColor(checked ? Color.WHITE : Color.parseColor("#212121"));
    }
}
