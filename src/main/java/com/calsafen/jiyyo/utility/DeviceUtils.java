package com.calsafen.jiyyo.utility;

import android.os.Build;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Facts about the device the app runs on.
 */
public class DeviceUtils {

    /** Makers whose system software stops background apps unless the user allows auto-start. */
    private static final List<String> CHINESE_MANUFACTURERS = Arrays.asList(
            "xiaomi", "redmi", "poco", "oppo", "vivo", "realme", "oneplus", "huawei", "honor",
            "meizu", "lenovo", "zte", "nubia", "iqoo", "infinix", "tecno", "itel", "coolpad", "letv");

    public static boolean isChineseManufacturer() {
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase(Locale.ROOT).trim();
        return CHINESE_MANUFACTURERS.contains(manufacturer);
    }
}
