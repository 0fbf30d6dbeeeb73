package com.calsafen.jiyyo.model.utils;

/**
 * Server addresses and the Cloudinary account. The main server is a setting: the Java system
 * property "jiyyo.server.url", defaulting to the address the code gives.
 */
public class CloudinaryConfig {

    public static final String BASE_URL = baseUrl();

    /** The setting as it is now (a test run starts its stand-in server after this class loads). */
    public static String baseUrl() {
        return withSlash(System.getProperty("jiyyo.server.url", "https://secure-api.example/"));
    }

    // Offline-sync servers (ApiManager)
    public static final String DEFAULT_SERVER_URL = BASE_URL;
    public static final String FIRST_SERVER_URL = "https://staging-api.example/";
    public static final String SECOND_SERVER_URL = "http://research-api.example:8080/";

    public static final String cloudName = "YOUR_CLOUD_NAME";
    public static final String apiKey = "YOUR_API_KEY";
    public static final String apiSecret = "YOUR_API_SECRET";

    private static String withSlash(String url) {
        return url.endsWith("/") ? url : url + "/";
    }
}
