package com.calsafen.jiyyo.utility;

import android.os.Build;

import java.util.Locale;

/**
 * Facts about the device the app runs on.
 */
public class DeviceUtils {

    /** Makers whose phones stop background work unless the user allows auto-start by hand. */
    private static final String[] CHINESE_MANUFACTURERS = {
            "xiaomi", "redmi", "poco", "oppo", "vivo", "realme", "huawei", "honor", "oneplus",
            "meizu", "letv", "lenovo", "zte", "tecno", "infinix", "itel"
    };

    public static boolean isChineseManufacturer() {
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase(Locale.ROOT);
        for (String maker : CHINESE_MANUFACTURERS) {
            if (manufacturer.contains(maker)) {
                return true;
            }
        }
        return false;
    }
}
