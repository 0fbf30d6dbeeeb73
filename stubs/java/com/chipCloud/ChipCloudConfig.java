// Stand-in for ChipCloud's ChipCloudConfig (fisk ChipCloud 3.x, under com.chipCloud; not served): how the
// chips look and how many may be checked.
package com.chipCloud;

public class ChipCloudConfig {
    ChipCloud.SelectMode selectMode = ChipCloud.SelectMode.multi;
    boolean checkable = true;
    int chipColor = 0xFF49AFDE;
    float textSize = 14f;
    int[] padding = {16, 8, 16, 8};
    int[] margin = {4, 4, 4, 4};

    public ChipCloudConfig selectMode(ChipCloud.SelectMode selectMode) {
        this.selectMode = selectMode;
        return this;
    }

    public ChipCloudConfig setCheckable(boolean checkable) {
        this.checkable = checkable;
        return this;
    }

    public ChipCloudConfig chipColor(int color) {
        this.chipColor = color;
        return this;
    }

    public ChipCloudConfig textSize(float size) {
        this.textSize = size;
        return this;
    }

    public ChipCloudConfig padding(int left, int top, int right, int bottom) {
        this.padding = new int[]{left, top, right, bottom};
        return this;
    }

    public ChipCloudConfig margin(int left, int top, int right, int bottom) {
        this.margin = new int[]{left, top, right, bottom};
        return this;
    }
}
