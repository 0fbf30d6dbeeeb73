package com.calsafen.jiyyo.utility;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calsafen.jiyyo.model.utils.TypefaceCache;

/**
 * The style pass that screens run on their content root: every text view below the root gets the
 * app font (the asset named by fontName, or OpenSans-Regular.ttf when it is empty), keeping its
 * bold or italic style. Views are left as they are when the font asset cannot be loaded.
 */
public class ViewUtils {

    public static final String DEFAULT_FONT = "OpenSans-Regular.ttf";

    public static void setupViews(Context context, ViewGroup root, String fontName) {
        applyFont(context, root, fontName);
    }

    public static void setupViewGroup(Context context, ViewGroup root, String fontName) {
        applyFont(context, root, fontName);
    }

    public static void setupToolbar(Context context, ViewGroup root, String fontName) {
        applyFont(context, root, fontName);
    }

    public static void setupTitleBar(Context context, ViewGroup root, String fontName) {
        applyFont(context, root, fontName);
    }

    public static void setupUI(Context context, ViewGroup root, String fontName) {
        applyFont(context, root, fontName);
    }

    public static void applyStyle(Context context, ViewGroup root, String fontName) {
        applyFont(context, root, fontName);
    }

    public static void applyWindowStyle(Context context, ViewGroup root, String fontName) {
        applyFont(context, root, fontName);
    }

    /** Returns how many text views got the font. */
    static int applyFont(Context context, View view, String fontName) {
        if (context == null || view == null) {
            return 0;
        }
        String asset = (fontName == null || fontName.trim().isEmpty()) ? DEFAULT_FONT : fontName;
        Typeface typeface = TypefaceCache.getTypeface(asset, context);
        if (typeface == null) {
            return 0;
        }
        return apply(view, typeface);
    }

    private static int apply(View view, Typeface typeface) {
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            Typeface current = textView.getTypeface();
            int style = current == null ? Typeface.NORMAL : current.getStyle();
            textView.setTypeface(typeface, style);
            return 1;
        }
        int count = 0;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                count += apply(group.getChildAt(i), typeface);
            }
        }
        return count;
    }
}
