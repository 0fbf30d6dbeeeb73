// Stand-in for ChipCloud (fisk ChipCloud 3.x, under the package com.chipCloud; not served): puts one chip
// per label into the given layout (a FlexboxLayout here) and keeps which chips are checked.
package com.chipCloud;

import android.content.Context;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class ChipCloud {
    public enum SelectMode {
        multi, single, required, none
    }

    private final Context context;
    private final ViewGroup layout;
    private final ChipCloudConfig config;
    private final List<Chip> chips = new ArrayList<>();
    private ChipListener listener;

    public ChipCloud(Context context, ViewGroup layout, ChipCloudConfig config) {
        this.context = context;
        this.layout = layout;
        this.config = config;
    }

    public void addChips(List<String> labels) {
        for (String label : labels) {
            addChip(label);
        }
    }

    public void addChip(String label) {
        final Chip chip = new Chip(context, label, config);
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(config.margin[0], config.margin[1], config.margin[2], config.margin[3]);
        chip.setLayoutParams(params);
        chip.setOnClickListener(v -> toggle(chip));
        chips.add(chip);
        layout.addView(chip);
    }

    private void toggle(Chip chip) {
        if (!config.checkable || config.selectMode == SelectMode.none) {
            return;
        }
        boolean checked = !chip.isChecked();
        if (!checked && config.selectMode == SelectMode.required && getSelectedChips().size() == 1) {
            return;
        }
        if (checked && config.selectMode != SelectMode.multi) {
            for (Chip other : chips) {
                if (other != chip && other.isChecked()) {
                    other.setCheckedState(false);
                    notifyChange(other, false, false);
                }
            }
        }
        chip.setCheckedState(checked);
        notifyChange(chip, checked, true);
    }

    private void notifyChange(Chip chip, boolean checked, boolean userClick) {
        if (listener != null) {
            listener.onChipCheckChanged(chips.indexOf(chip), chip.getLabel(), checked, userClick, chip);
        }
    }

    public void setChipListener(ChipListener listener) {
        this.listener = listener;
    }

    /** Checks the chips at these positions (not a user click). */
    public void setSelectedIndexes(List<Integer> indexes) {
        for (Integer index : indexes) {
            if (index != null && index >= 0 && index < chips.size() && !chips.get(index).isChecked()) {
                chips.get(index).setCheckedState(true);
                notifyChange(chips.get(index), true, false);
            }
        }
    }

    public List<Chip> getSelectedChips() {
        List<Chip> selected = new ArrayList<>();
        for (Chip chip : chips) {
            if (chip.isChecked()) {
                selected.add(chip);
            }
        }
        return selected;
    }

    public void deselectIndex(int index) {
        if (index >= 0 && index < chips.size() && chips.get(index).isChecked()) {
            chips.get(index).setCheckedState(false);
            notifyChange(chips.get(index), false, false);
        }
    }

    /** Unchecks every chip without telling the listener. */
    public void clearSelection() {
        for (Chip chip : chips) {
            chip.setCheckedState(false);
        }
    }

    /** Takes every chip out of the layout. */
    public void removeAllChips() {
        for (Chip chip : chips) {
            layout.removeView(chip);
        }
        chips.clear();
    }

    /** Checks or unchecks every chip without telling the listener. */
    public void setAllChecked(boolean checked) {
        for (Chip chip : chips) {
            chip.setCheckedState(checked);
        }
    }
}
