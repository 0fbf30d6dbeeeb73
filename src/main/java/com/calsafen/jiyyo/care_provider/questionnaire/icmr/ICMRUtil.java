package com.calsafen.jiyyo.care_provider.questionnaire.icmr;

import android.content.Context;

import com.calsafen.jiyyo.care_provider.questionnaire.AndroidRoom.models.Forms;
import com.calsafen.jiyyo.care_provider.questionnaire.AndroidRoom.models.Questionnaire;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.gson.Gson;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

import org.json.JSONObject;

public class ICMRUtil {

    /**
     * Reads the cached user list stored under ICMR_USERS_LIST_JSON. Returns null both when nothing
     * has been saved yet and when no user name matches.
     */
    public static final ICMRUser getICMRUser(Context context, String userName) {
        String usersJson = DoctorPrefs.getString(context, "ICMR_USERS_LIST_JSON");
        if (usersJson != null) {
            return getICMRUser(usersJson, userName);
        }
        return null;
    }

    public static final ICMRUser getICMRUserByIdn(Context context, String idn) {
        String usersJson = DoctorPrefs.getString(context, "ICMR_USERS_LIST_JSON");
        if (usersJson != null) {
            return getICMRUserByIdn(usersJson, idn);
        }
        return null;
    }


    public static final boolean isICMRUserListDownloaded(Context context) {
        return true;
    }

    public static final String getICMRUserState(Context context) {
        return "all";
    }

    public static final String getICMRUserRole(ICMRUsers icmrUsers, String username) {
        ICMRUser icmrUser = getICMRUser(icmrUsers, username);
        if (icmrUser != null) {
            return icmrUser.getRole();
        }
        return null;
    }

    /**
     * Returns "" rather than null when no user is found or the user has no project codes. When
     * there are several codes, only the first is used.
     */
    public static final String getProjectCode(Context context, String idn) {
        ICMRUser icmrUser = getICMRUserByIdn(context, idn);
        if (icmrUser != null) {
            List<String> projectCodes = icmrUser.getProjectCodes();
            if (projectCodes != null && !projectCodes.isEmpty()) {
                return projectCodes.get(0);
            }
        }
        return "";
    }

    public static final Forms getLabForm(Context context) {
        String labFormJson = DoctorPrefs.getString(context, "ICMR_LAB_FORM_JSON");
        Gson gson = new Gson();
        return gson.fromJson(labFormJson, Forms.class);
    }

    public static final ICMRUser getICMRUser(String usersJson, String userName) {
        Gson gson = new Gson();
        ICMRUsers icmrUsers = gson.fromJson(usersJson, ICMRUsers.class);
        return getICMRUser(icmrUsers, userName);
    }

    public static final ICMRUser getICMRUserByIdn(String usersJson, String idn) {
        Gson gson = new Gson();
        ICMRUsers icmrUsers = gson.fromJson(usersJson, ICMRUsers.class);
        return getICMRUserByIdn(icmrUsers, idn);
    }

    /**
     * Returns the first user whose name matches ignoring case. Returns null when the list is null,
     * empty or has no match.
     */
    public static final ICMRUser getICMRUser(ICMRUsers icmrUsers, String userName) {

        if (icmrUsers == null || icmrUsers.getIcmrUsers() == null || icmrUsers.getIcmrUsers().isEmpty()) {
            return null;
        }
        for (ICMRUser icmrUser : icmrUsers.getIcmrUsers()) {
            if (icmrUser.getUserName().equalsIgnoreCase(userName)) {
                return icmrUser;
            }
        }
        return null;
    }

    /**
     * Entries with a null idn are skipped rather than compared.
     */
    public static final ICMRUser getICMRUserByIdn(ICMRUsers icmrUsers, String idn) {

        if (icmrUsers == null || icmrUsers.getIcmrUsers() == null || icmrUsers.getIcmrUsers().isEmpty()) {
            return null;
        }
        for (ICMRUser icmrUser : icmrUsers.getIcmrUsers()) {
            if (icmrUser.getIdn() != null && icmrUser.getIdn().equalsIgnoreCase(idn)) {
                return icmrUser;
            }
        }
        return null;
    }

    /**
     * Appends form only if no existing entry has the same ref ignoring case, so repeated calls
     * never duplicate a form. The loop still scans every entry after a match.
     */
    public static void addForm(List<Forms> arrForms, Forms form) {
        boolean isFormAvailable = false;
        for (Forms mForms : arrForms) {
            if (mForms.getRef().equalsIgnoreCase(form.getRef())) {
                isFormAvailable = true;
            }
        }

        if (!isFormAvailable) {
            arrForms.add(form);
        }
    }

    public static void addForm(Questionnaire mQuestionnaire, Forms form) {
        addForm(mQuestionnaire.getData().getProject().getForms(), form);
    }

    public static void addLabForm(Context context, Questionnaire mQuestionnaire) {
        Forms form = getLabForm(context);
        if (form != null) {
            addForm(mQuestionnaire.getData().getProject().getForms(), form);
        }
    }

    /**
     * Compares the stored role with "PI" ignoring case. A missing user or a null role gives false.
     * "LAB PI" does not equal "PI", so a lab PI is not counted here.
     */
    public static boolean isUserPI(Context context) {
        ICMRUser icmrUser = getICMRUser(context, DoctorPrefs.getString(context, "USERNAME"));
        if (icmrUser != null && icmrUser.getRole() != null
                && icmrUser.getRole().equalsIgnoreCase(ICMRUserRole.PRINCIPLE_INVESTIGATOR)) {
            return true;
        }
        return false;

    }

    public static boolean isUserLabPI(Context context) {
        ICMRUser icmrUser = getICMRUser(context, DoctorPrefs.getString(context, "USERNAME"));
        if (icmrUser != null && icmrUser.getRole() != null
                && icmrUser.getRole().equalsIgnoreCase(ICMRUserRole.LAB_PRINCIPLE_INVESTIGATOR)) {
            return true;
        }
        return false;

    }

    /**
     * Only the first element of the payload array is saved. An empty array leaves the previously
     * cached list in place. Any failure goes to AppUtils.reportError instead of propagating.
     */
    public static void handleICMRUsersListAPIResponse(Event event, Context context, CircularProgressView circularProgressView) {
        try {
            JSONObject respObj = new JSONObject(event.getPayLoaddata());
            if (respObj.getJSONArray("payload").length() > 0) {

                if (!StringUtils.isEmpty(respObj.getJSONArray("payload").getJSONObject(0).toString())) {
                    DoctorPrefs.saveString(context, "ICMR_USERS_LIST_JSON", respObj.getJSONArray("payload").getJSONObject(0).toString());
                }
            }
        } catch (Exception e) {
            AppUtils.reportError(e, context, circularProgressView);
        }
    }

    /**
     * These role strings are compared with ICMRUser.getRole ignoring case.
     */
    public class ICMRUserRole {
        public static final String PRINCIPLE_INVESTIGATOR = "PI";
        public static final String FIELD_INVESTIGATOR = "FI";
        public static final String LAB_PRINCIPLE_INVESTIGATOR = "LAB PI";
    }
}
