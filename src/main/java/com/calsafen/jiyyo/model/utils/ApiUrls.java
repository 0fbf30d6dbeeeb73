/*
 * Builds API URLs and keeps a list of request paths. isAllowedPath accepts only exact matches from
 * that list. buildUrl reads the stored project code from DoctorPrefs and passes it to resolveUrl.
 * resolveUrl picks a base from the PreferenceKeys.ENVIRONMENT setting and the project code, then
 * appends the path unchanged.
 */
package com.calsafen.jiyyo.model.utils;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class ApiUrls {

    public static final String baseUrl = CloudinaryConfig.BASE_URL;

    /**
     * A caller's path must equal an entry exactly, including case and any leading slash.
     */
    public static final List<String> allowedPaths = new ArrayList<>();

    static {
        allowedPaths.add("jws/providers/loginProvider");
        allowedPaths.add("jws/patient/opd/getPatientsByDoctorByDate");
        allowedPaths.add("jws/notifications/getNewNotificationsCount");
        allowedPaths.add("jws/encryption/encryptWebToken");
        allowedPaths.add("jws/icmrquestionnaire/getQuestionnaires");
        allowedPaths.add("jws/icmrquestionnaire/saveQuestionnaireAnswers");
        allowedPaths.add("jws/patient/opd/addPatient");
        allowedPaths.add("jws/patient/opd/editPatient");
        allowedPaths.add("jws/providers/registerNotification");
        allowedPaths.add("jws/icmrquestionnaire/getQuestionnaireAnswers");
        allowedPaths.add("jws/prescription/getAllTemplates");
        allowedPaths.add("jws/prescription/getAllPrescriptions");
        allowedPaths.add("jws/prescription/getCombinedTemplate");
        allowedPaths.add("jws/prescription/getPrescription");
        allowedPaths.add("jws/prescription/repeatPrescription");
        allowedPaths.add("/jws/inventory/getAllInventory");
        allowedPaths.add("jws/prescription/deletePrescription");
        allowedPaths.add("jws/prescription/editPrescription");
    }


    /*
     Checks if the given request API path is allowed
     */
    public static final boolean isAllowedPath(String path) {
        // A path that AppUtils.isBlank reports as blank is rejected before the lookup.
        if (AppUtils.isBlank(path)) {
            return false;
        }
        if (allowedPaths.contains(path)) {
            return true;
        }
        return false;
    }

    /*
     Builds the full  URL based on project code and path
     */

    public static final String buildUrl(Context context, String path) {

        // A missing key yields "", which resolveUrl treats as having no project code.
        String projectCode = DoctorPrefs.getString(context, "ICMR_PROJECT_CODE");
        return  resolveUrl(projectCode, path);
    }


    /*
     Resolves the correct API base based on mode
     */
    public static final String resolveUrl(String projectCode, String path) {

        // The custom environment takes precedence over any project code.
        if (PreferenceKeys.ENVIRONMENT == PreferenceKeys.ENV_CUSTOM) {
            return concatPath(CloudinaryConfig.baseUrl(), path);
        }

        if (PreferenceKeys.ENVIRONMENT == PreferenceKeys.ENV_STAGING) {
            // On staging, a non-blank code found in ICMR_PROJECT_CODES selects the research host
            // on port 8080; any other code gets the staging host.
            if (!AppUtils.isBlank(projectCode) && PreferenceKeys.ICMR_PROJECT_CODES.contains(projectCode)) {
                return concatPath("http://research-api.example:8080/", path);
            }
            return concatPath("https://staging-api.example/", path);
        }

        // In the secured environment, a code that is not in the set falls through to the final
        // return, the same base used for every environment value not matched above.
        if (PreferenceKeys.ENVIRONMENT == PreferenceKeys.ENV_SECURED) {
            if (!AppUtils.isBlank(projectCode) && PreferenceKeys.ICMR_PROJECT_CODES.contains(projectCode)) {
                return concatPath("http://research-api.example:8080/", path);
            }
        }
        return concatPath("https://secure-api.example/", path);
    }

    /**
     * Plain concatenation with no slash handling. A base ending in "/" plus
     * "jws/providers/loginProvider" gives one slash between them, while a path that starts with
     * "/" gives two.
     */
    private static final String concatPath(String base, String path) {
        return base + path;
    }
}
