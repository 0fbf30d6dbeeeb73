package com.calsafen.jiyyo.download;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.preference.PreferenceManager;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Saves the chosen language in default SharedPreferences and applies it with the country taken
 * from countryByLanguage.
 */
public class LocaleHelper {

    public LocaleHelper() {
    }

    public static String countryUs = "US";
    public static String countryIndia = "IN";
    public static String languageEnglish = "en";
    public static String languageHindi = "hi";
    public static String languagePunjabi = "pa";

    /**
     * Only "en", "hi" and "pa" are mapped. For any other language the lookup returns null, and both
     * paths then use an empty country.
     */
    private static Map<String, String> countryByLanguage = new HashMap<String, String>();

    static {
        countryByLanguage.put(languageEnglish, countryUs);
        countryByLanguage.put(languageHindi, countryIndia);
        countryByLanguage.put(languagePunjabi, countryIndia);
    }

    /**
     * Returns the saved language, or the device default language if none has been saved.
     */
    public static String getLanguage(Context context) {
        String defaultLanguage = Locale.getDefault().getLanguage();
        return loadSavedLanguage(context, defaultLanguage);
    }

    private static String loadSavedLanguage(Context context, String defaultLanguage) {

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        String language = sp.getString("Locale.Helper.Selected.Language", defaultLanguage);

        return language;

    }

    private static void saveLanguage(Context context, String language) {

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("Locale.Helper.Selected.Language", language);
        editor.apply();
    }

    public static Context setLocale(Context context, String language) {
        // The language is saved before it is applied, so it stays saved even if applying it
        // throws.
        saveLanguage(context, language);

        // The test is strictly greater than N, so API 24 itself takes the legacy path; only 25 and
        // above use createConfigurationContext.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {

            return updateLocaleApi24(context, language);
        } else {

            return updateLocaleLegacy(context, language);
        }

    }

    @TargetApi(Build.VERSION_CODES.N)
    private static Context updateLocaleApi24(Context context, String language) {

        Locale locale = new Locale(language, countryByLanguage.containsKey(language) ? countryByLanguage.get(language) : "");
        Locale.setDefault(locale);
        Configuration config = context.getResources().getConfiguration();
        config.setLocale(locale);

        // The original context's resources keep the old locale, so callers must use the returned
        // context.
        return context.createConfigurationContext(config);
    }

    private static Context updateLocaleLegacy(Context context, String language) {

        Locale locale = new Locale(language, countryByLanguage.containsKey(language) ? countryByLanguage.get(language) : "");
        Locale.setDefault(locale);
        Resources res = context.getResources();
        Configuration config = res.getConfiguration();
        // This mutates the resources' current configuration in place and returns the same context.
        config.locale = locale;
        // Layout direction, such as right-to-left, and setLocale are applied only from API 17.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            config.setLayoutDirection(locale);
            config.setLocale(locale);
        }

        res.updateConfiguration(config, res.getDisplayMetrics());

        return context;
    }

}
