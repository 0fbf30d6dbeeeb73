package com.calsafen.jiyyo;

public class ConfigurationConstants {

    public enum AppType {
        JIYYODOCTOR,
        JIYYOPATIENT,
        MIDASDOCTOR,
        MIDASPATIENT;
    }

    // App variant this build is configured for
    public static final AppType appType = AppType.JIYYOPATIENT;
}
