/*
 * Process-wide map from asset file name to Typeface, so each font is read from assets once and
 * shared by every view that asks for it. A failed load returns null and is not cached, so the next
 * call tries again.
 */
package com.calsafen.jiyyo.model.utils;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

    public class TypefaceCache {
    private static HashMap<String, Typeface> cache = new HashMap<String, Typeface>();
    public static Typeface getTypeface(String assetName, Context context) {
        Typeface tf = cache.get(assetName);
        if (tf == null) {
            try {
                tf = Typeface.createFromAsset(context.getAssets(), assetName);
            } catch (Exception e) {
                return null;
            }
            cache.put(assetName, tf);
        }
        return tf;
    }
}
