package com.calsafen.jiyyo.model.utils;

import android.content.Context;
import android.view.View;

import com.calsafen.jiyyo.care_provider.pojo_class.OpdManageRefferalModel;
import com.jiyyo.lyfe.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Helpers of the Kotlin referral screen. Messages, logging and the user-view checks are the ones
 * AppUtils already has; the rest belong to the referral home: its tiles and the patient-name form.
 */
public class Util {

    /** The saved user view of a JioMytra (consultation) user. */
    public static boolean isJioMytraUser(Context context) {
        return "JioMytra".equalsIgnoreCase(DoctorPrefs.getString2(context, "SELECTED_USER_VIEW"));
    }

    public static boolean isReferralUser(Context context) {
        return AppUtils.isReferralUser(context);
    }

    public static void saveUserView(Context context, String userView) {
        AppUtils.saveSelectedUserView(context, userView);
    }

    /**
     * The tiles of the referral home. Their tabClickID is what the screen acts on: 12 incoming,
     * 11 outgoing, 13 referral sources, 58 expand network, 9 feedback and help, 10 sign out.
     * JioMytra users see the same places named as consultations, without the network tile.
     */
    public static List<OpdManageRefferalModel> getRefrralDataList(Context context, boolean isJioMytra) {
        List<OpdManageRefferalModel> tiles = new ArrayList<>();
        if (isJioMytra) {
            tiles.add(tile("Received Consults", R.drawable.referral_tile_incoming, 12));
            tiles.add(tile("Sent Consults", R.drawable.referral_tile_outgoing, 11));
            tiles.add(tile("Consult Sources", R.drawable.referral_tile_sources, 13));
        } else {
            tiles.add(tile("Incoming Referrals", R.drawable.referral_tile_incoming, 12));
            tiles.add(tile("Outgoing Referrals", R.drawable.referral_tile_outgoing, 11));
            tiles.add(tile("Referral Sources", R.drawable.referral_tile_sources, 13));
            tiles.add(tile("Expand Network", R.drawable.referral_tile_network, 58));
        }
        tiles.add(tile("Feedback & Help", R.drawable.referral_tile_feedback, 9));
        tiles.add(tile("Sign Out", R.drawable.referral_tile_signout, 10));
        return tiles;
    }

    private static OpdManageRefferalModel tile(String title, int image, int tabClickID) {
        OpdManageRefferalModel model = new OpdManageRefferalModel();
        model.setTitle(title);
        model.setImageUrl(image);
        model.setTabClickID(tabClickID);
        model.setSeleted(false);
        return model;
    }

    /** Trims the name, folds runs of spaces and capitalises each word: "  ravi  kumar" gives "Ravi Kumar". */
    public static String formatName(String name) {
        if (name == null) {
            return "";
        }
        StringBuilder formatted = new StringBuilder();
        for (String word : name.trim().split("\\s+")) {
            if (word.isEmpty()) {
                continue;
            }
            if (formatted.length() > 0) {
                formatted.append(' ');
            }
            formatted.append(word.substring(0, 1).toUpperCase(Locale.ROOT)).append(word.substring(1).toLowerCase(Locale.ROOT));
        }
        return formatted.toString();
    }

    public static Map<String, Integer> jsonToMap(String json) {
        return AppUtils.jsonToMap(json);
    }

    public static boolean isNullOrEmpty(String value) {
        return AppUtils.isNullOrEmpty(value);
    }

    public static void logException(Throwable e, Context context, View progressView) {
        AppUtils.logException(e, context, progressView);
    }

    public static void showSnackbar(View view, String message) {
        AppUtils.showSnackbar(view, message);
    }

    /** A dialog with the message; with finishOnOk its OK also closes the screen. */
    public static void showMessage(Context context, String message, boolean finishOnOk) {
        AppUtils.showAlertDialog(context, message, finishOnOk);
    }

    public static void showAlertMessage(Context context, String message) {
        AppUtils.showAlert(context, message);
    }
}
