package com.calsafen.jiyyo.lab.remote;

import android.content.Context;
import android.util.Log;

import com.DaldaNia.VMLab;
import com.calsafen.jiyyo.lab.model.bill.Bill;
import com.calsafen.jiyyo.lab.report.TestItem;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.utils.ApiClient;
import com.calsafen.jiyyo.model.utils.ApiUrls;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.network.base.InternetUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each method either answers from the local VMLab store when there is no connection, or sends an
 * asynchronous request. Results reach callers only as EventBus Event posts, never as return
 * values. A reply with success false posts Event(-1, message). An unparseable reply or a missing
 * field is reported and posts Event(-1) with a generic text.
 */
public class LabRemoteClient extends InternetUtils {
    private Gson gson;

    /**
     * Loads one page of bills. On success the raw reply is both posted with 51545 and stored
     * locally. pageIndex and maxResults go into the query string unchanged.
     */
    public void loadBillsPage(final Context context, int pageIndex, int maxResults, final String type, String time) throws JSONException, java.io.UnsupportedEncodingException {
        if (isInternetNotAvailable(context)) {
            // Offline mode decides whether locally stored bills stand in for the server page.
            // Without it nothing is loaded and no event is sent.
            if (AppUtils.isOfflineMode(context)) {
                new VMLab(context).getAllBills(maxResults, pageIndex);
                new VMLab(context).getLabBillsCount();
            }
            return;
        }
        JSONObject jsonParams = new JSONObject();
        jsonParams.put("userId", DoctorPrefs.getString(context, "USERID"));
        jsonParams.put("maxResults", maxResults);
        jsonParams.put("pageNumber", pageIndex);
        // Parameters travel in the query string, so the posted body is empty.
        StringEntity entity = new StringEntity("");
        ApiClient.postJson(context, ApiUrls.buildUrl(context, "/jws/labTestBill/getAllBillsByPage" + "?userId=" + DoctorPrefs.getString(context, "USERID") + "&pageNumber=" + pageIndex + "&maxResults=" + maxResults), entity, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // A successful call with no body posts nothing, so subscribers must not rely on
                // always receiving an event.
                if (responseBody == null) {
                    return;
                }
                // Decoded with the platform default charset, which is UTF-8 on Android.
                String strRes = new String(responseBody);
                try {
                    JSONObject response = new JSONObject(strRes);
                    // getBoolean throws when success is absent or not a boolean, which lands in
                    // the catch below.
                    if (response.getBoolean("success")) {
                        // The event is posted before the local insert. A subscriber on the posting
                        // thread runs before the bills are stored, so it must use the event's
                        // payload rather than read them back locally.
                        EventBus.getDefault().post(new Event(51545, strRes));
                        new VMLab(context).insertAllBillsInLocal(strRes, false);
                    } else {
                        // getString throws when message is absent, which also lands in the catch
                        // and posts the generic text instead.
                        EventBus.getDefault().post(new Event(-1, response.getString("message")));
                    }
                } catch (JSONException e) {
                    AppUtils.reportError(e, context, null);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us support@labapp.example"));
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // A failure without a body posts no event at all. Only failures that return a body
                // reach subscribers as Event(-1).
                if (responseBody != null) {
                    String strRes = new String(responseBody);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us support@labapp.example"));
                }
            }
        });
    }

    /**
     * Like loadBillsPage, but adds lastRecordTimestamp when time is given. With fetchTotalReords
     * it only asks for the total, posted as 4560, and stores no bills. After a stored page the
     * 51545 event carries an empty string, so subscribers read the bills from the local store.
     */
    public void loadBills(final Context context, int pageIndex, int maxResults, final boolean fetchTotalReords, String time) throws JSONException, java.io.UnsupportedEncodingException {
        if (isInternetNotAvailable(context)) {
            if (AppUtils.isOfflineMode(context)) {
                new VMLab(context).getAllBills(maxResults, pageIndex);
                new VMLab(context).getLabBillsCount();
            }
            return;
        }
        JSONObject jsonParams = new JSONObject();
        jsonParams.put("userId", DoctorPrefs.getString(context, "USERID"));
        jsonParams.put("maxResults", maxResults);
        jsonParams.put("pageNumber", pageIndex);
        StringEntity entity = new StringEntity("");
        String url = null;
        // lastRecordTimestamp is added only for a non-null, non-empty time. It is appended as is,
        // so time must already need no URL encoding.
        if (time != null && !time.isEmpty())
            url = ApiUrls.buildUrl(context, "/jws/labTestBill/getAllBillsByPage" + "?userId=" + DoctorPrefs.getString(context, "USERID") + "&pageNumber=" + pageIndex + "&maxResults=" + maxResults + "&lastRecordTimestamp=" + time);
        else
            url = ApiUrls.buildUrl(context, "/jws/labTestBill/getAllBillsByPage" + "?userId=" + DoctorPrefs.getString(context, "USERID") + "&pageNumber=" + pageIndex + "&maxResults=" + maxResults);

        ApiClient.postJson(context, url, entity, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody == null) {
                    return;
                }
                String strRes = new String(responseBody);
                try {
                    JSONObject response = new JSONObject(strRes);
                    if (response.getBoolean("success")) {
                        // totalRecords is read on every successful reply, even when
                        // fetchTotalReords is false. A reply without that field therefore throws,
                        // and the caller gets the generic error event instead of 51545.
                        int totalRecords = response.getInt("totalRecords");
                        // With fetchTotalReords true this call only probes the count. Nothing is
                        // written locally, and the event carries just the number, e.g. "37" for a
                        // totalRecords of 37.
                        if (!fetchTotalReords)
                            new VMLab(context).insertAllBillsInLocal(strRes, false);
                        if (fetchTotalReords)
                            EventBus.getDefault().post(new Event(4560, String.valueOf(totalRecords)));
                        else
                            EventBus.getDefault().post(new Event(51545, ""));
                    } else {
                        EventBus.getDefault().post(new Event(-1, response.getString("message")));
                    }
                } catch (JSONException e) {
                    AppUtils.reportError(e, context, null);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us support@labapp.example"));
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (responseBody != null) {
                    String strRes = new String(responseBody);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us support@labapp.example"));
                }
            }
        });
    }


    /**
     * Loads one page of reports, posts the raw reply with 71368 and stores it locally. Offline,
     * getAllReports and getLabReportCount get false here and true in loadPendingReports.
     */
    public void loadReportsPage(final Context context, int pageIndex, int maxResults, String type, String time) throws java.io.UnsupportedEncodingException {
        if (isInternetNotAvailable(context)) {
            if (AppUtils.isOfflineMode(context)) {
                new VMLab(context).getAllReports(false, maxResults, pageIndex);
                new VMLab(context).getLabReportCount(false);
            }
            return;
        }
        StringEntity entity = new StringEntity("");
        ApiClient.get(context, ApiUrls.buildUrl(context, "/jws/labReport/viewAllReportsByUserIdAndPage" + "?userId=" + DoctorPrefs.getString(context, "USERID") + "&pageNumber=" + pageIndex + "&maxResults=" + maxResults), entity, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody == null) {
                    return;
                }
                String strRes = new String(responseBody);
                try {
                    JSONObject response = new JSONObject(strRes);
                    if (response.getBoolean("success")) {
                        EventBus.getDefault().post(new Event(71368, strRes));
                        new VMLab(context).insertAllReportsinLocal(strRes, false);
                    } else {
                        EventBus.getDefault().post(new Event(-1, response.getString("message")));
                    }
                } catch (JSONException e) {
                    AppUtils.reportError(e, context, null);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us support@labapp.example"));
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (responseBody != null) {
                    String strRes = new String(responseBody);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us support@labapp.example"));
                }
            }
        });
    }

    /**
     * Counterpart of loadBills for reports. With fetchTotalReords it posts totalRecords as 4568
     * and stores nothing. Otherwise it stores the page and posts 71368 with an empty string.
     * Offline it reads the local store only when offline mode is on.
     */
    public void loadReports(final Context context, int pageIndex, int maxResults, final boolean fetchTotalReords, String time) throws java.io.UnsupportedEncodingException {
        if (isInternetNotAvailable(context)) {
            if (AppUtils.isOfflineMode(context)) {
                new VMLab(context).getAllReports(false, maxResults, pageIndex);
                new VMLab(context).getLabReportCount(false);
            }
            return;
        }
        StringEntity entity = new StringEntity("");
        String url = null;
        // lastRecordTimestamp is added on the same terms as in loadBills.
        if (time != null && !time.isEmpty())
            url = ApiUrls.buildUrl(context, "/jws/labReport/viewAllReportsByUserIdAndPage" + "?userId=" + DoctorPrefs.getString(context, "USERID") + "&pageNumber=" + pageIndex + "&maxResults=" + maxResults + "&lastRecordTimestamp=" + time);
        else
            url = ApiUrls.buildUrl(context, "/jws/labReport/viewAllReportsByUserIdAndPage" + "?userId=" + DoctorPrefs.getString(context, "USERID") + "&pageNumber=" + pageIndex + "&maxResults=" + maxResults);
        ApiClient.get(context, url, entity, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody == null) {
                    return;
                }
                String strRes = new String(responseBody);
                try {
                    JSONObject response = new JSONObject(strRes);
                    if (response.getBoolean("success")) {
                        // As in loadBills, a reply without totalRecords fails even when only the
                        // page is wanted.
                        int totalRecords = response.getInt("totalRecords");
                        if (!fetchTotalReords)
                            new VMLab(context).insertAllReportsinLocal(strRes, false);
                        if (fetchTotalReords)
                            EventBus.getDefault().post(new Event(4568, String.valueOf(totalRecords)));
                        else
                            EventBus.getDefault().post(new Event(71368, ""));
                    } else {
                        EventBus.getDefault().post(new Event(-1, response.getString("message")));
                    }
                } catch (JSONException e) {
                    AppUtils.reportError(e, context, null);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us support@labapp.example"));
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (responseBody != null) {
                    String strRes = new String(responseBody);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us support@labapp.example"));
                }
            }
        });
    }
    /**
     * Loads one page of pending reports and posts it raw with 71368, the same code loadReportsPage
     * uses.
     */
    public void loadPendingReports(final Context context, int pageIndex, int maxResults, String type, String time) throws java.io.UnsupportedEncodingException {
        if (isInternetNotAvailable(context)) {
            if (AppUtils.isOfflineMode(context)) {
                new VMLab(context).getAllReports(true, maxResults, pageIndex);
                new VMLab(context).getLabReportCount(true);
            }
            return;
        }
        StringEntity entity = new StringEntity("");
        ApiClient.get(context, ApiUrls.buildUrl(context, "/jws/labReport/viewAllPendingReportsByUserIdAndPage" + "?userId=" + DoctorPrefs.getString(context, "USERID") + "&pageNumber=" + pageIndex + "&maxResults=" + maxResults), entity, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody == null) {
                    return;
                }
                String strRes = new String(responseBody);
                try {
                    JSONObject response = new JSONObject(strRes);
                    if (response.getBoolean("success")) {
                        // Unlike loadReportsPage, the pending list is not stored locally.
                        EventBus.getDefault().post(new Event(71368, strRes));
                    } else {
                        EventBus.getDefault().post(new Event(-1, response.getString("message")));
                    }
                } catch (JSONException e) {
                    AppUtils.reportError(e, context, null);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us support@labapp.example"));
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (responseBody != null) {
                    String strRes = new String(responseBody);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us support@labapp.example"));
                }
            }
        });
    }

    /**
     * Caches the lab's test list in DoctorPrefs under testscachedval and marks it with
     * testscached. Offline, a fixed three-test default replaces anything saved by an earlier
     * online load, and no event is posted.
     */
    public void loadTests(final Context context, String userid) throws java.io.UnsupportedEncodingException {
        if (isInternetNotAvailable(context)) {
            // Offline: store a fixed default test list
            DoctorPrefs.saveString(context, "testscachedval", "[{\n" +
                    "                \"id\": \"5da8547027a3de3587860728\",\n" +
                    "                \"testId\": \"TSJ982840\",\n" +
                    "                \"userId\": \"5d319ad51a67df34bb547ccf\",\n" +
                    "                \"labTestTitle\": \"Blood Sugar Fasting\",\n" +
                    "                \"acronym\": null,\n" +
                    "                \"templateType\": \"custom\",\n" +
                    "                \"desc\": \"\",\n" +
                    "                \"price\": 0.0,\n" +
                    "                \"discount\": null,\n" +
                    "                \"tax\": null,\n" +
                    "                \"created\": \"2019-10-18T09:23:21\",\n" +
                    "                \"updated\": \"2019-10-18T09:29:06\",\n" +
                    "                \"synonyms\": null,\n" +
                    "                \"addedById\": null,\n" +
                    "                \"updatedById\": \"5d319ad51a67df34bb547ccf\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "                \"id\": \"5da854999883593a72257ac5\",\n" +
                    "                \"testId\": \"TSJ098143\",\n" +
                    "                \"userId\": \"5d319ad51a67df34bb547ccf\",\n" +
                    "                \"labTestTitle\": \"Blood Sugar PP\",\n" +
                    "                \"acronym\": null,\n" +
                    "                \"templateType\": \"custom\",\n" +
                    "                \"desc\": \"\",\n" +
                    "                \"price\": 0.0,\n" +
                    "                \"discount\": null,\n" +
                    "                \"tax\": null,\n" +
                    "                \"created\": \"2019-10-18T09:23:33\",\n" +
                    "                \"updated\": \"2019-10-18T09:29:44\",\n" +
                    "                \"synonyms\": null,\n" +
                    "                \"addedById\": null,\n" +
                    "                \"updatedById\": \"5d319ad51a67df34bb547ccf\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "                \"id\": \"5da854b627a3de3587860732\",\n" +
                    "                \"testId\": \"TSJ649973\",\n" +
                    "                \"userId\": \"5d319ad51a67df34bb547ccf\",\n" +
                    "                \"labTestTitle\": \"Blood SugarRandom\",\n" +
                    "                \"acronym\": null,\n" +
                    "                \"templateType\": \"custom\",\n" +
                    "                \"desc\": \"\",\n" +
                    "                \"price\": 0.0,\n" +
                    "                \"discount\": null,\n" +
                    "                \"tax\": null,\n" +
                    "                \"created\": \"2019-10-18T09:23:43\",\n" +
                    "                \"updated\": \"2019-10-18T09:35:59\",\n" +
                    "                \"synonyms\": null,\n" +
                    "                \"addedById\": null,\n" +
                    "                \"updatedById\": \"5d319ad51a67df34bb547ccf\"\n" +
                    "            }]");
            // The flag is set here too, so readers treat the default list like one fetched from
            // the server.
            DoctorPrefs.saveBoolean(context, "testscached", true);


            return;
        }
        StringEntity entity = new StringEntity("");
        // The request always asks for page 0 with 10 results, so at most that first page of tests
        // is cached.
        ApiClient.get(context, ApiUrls.buildUrl(context, "/jws/labTest/getTestsListByPage" + "?userId=" + userid + "&pageNumber=0&maxResults=10"), entity, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody == null) {
                    return;
                }
                String strRes = new String(responseBody);
                try {
                    JSONObject response = new JSONObject(strRes);
                    if (response.getBoolean("success")) {
                        JSONArray payload = response.getJSONArray("payload");
                        // payload is an array whose first element is itself the array of tests,
                        // and only that inner array is cached. An empty payload throws and ends in
                        // the generic error event.
                        JSONArray testsArray = payload.getJSONArray(0);
                        // The list is saved before the flag, so a reader that sees testscached as
                        // true also finds testscachedval set.
                        DoctorPrefs.saveString(context, "testscachedval", testsArray.toString());
                        DoctorPrefs.saveBoolean(context, "testscached", true);
                        EventBus.getDefault().post(new Event(5426, strRes));
                    } else {
                        EventBus.getDefault().post(new Event(-1, response.getString("message")));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    AppUtils.reportException(context, e);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us support@labapp.example"));
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (responseBody != null) {
                    String strRes = new String(responseBody);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us support@labapp.example"));
                }
            }
        });
    }

    /**
     * Loads one report by bill item id and posts 5655 with that single report as JSON.
     */
    public void loadReportDetails(final Context context, String billItemId) throws java.io.UnsupportedEncodingException {
        if (isInternetNotAvailable(context)) {
            // Offline, local details are loaded whether or not offline mode is on, unlike the list
            // loaders.
            new VMLab(context).getReportDetails(billItemId);
            return;
        }
        StringEntity entity = new StringEntity("");
        ApiClient.postJson(context, ApiUrls.buildUrl(context, "/jws/labReport/viewLabReportByBillItemId" + "?billItemId=" + billItemId + "&userId=" + DoctorPrefs.getString(context, "USERID")), entity, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody == null) {
                    return;
                }
                String strRes = new String(responseBody);
                try {
                    JSONObject response = new JSONObject(strRes);
                    if (response.getBoolean("success")) {
                        JSONArray payload = response.getJSONArray("payload");
                        // Only the first report in the payload is posted, as one JSON object
                        // rather than the whole reply.
                        JSONObject report = payload.getJSONObject(0);
                        EventBus.getDefault().post(new Event(5655, report.toString()));
                    } else {
                        EventBus.getDefault().post(new Event(-1, response.getString("message")));
                    }
                } catch (JSONException e) {
                    AppUtils.reportError(e, context, null);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us support@labapp.example"));
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (responseBody != null) {
                    String strRes = new String(responseBody);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us support@labapp.example"));
                }
            }
        });
    }

    /**
     * Loads one bill by id and posts 74156 with that single bill as JSON. Offline it reads the
     * local store without checking offline mode.
     */
    public void loadBillDetails(final Context context, String billId) throws java.io.UnsupportedEncodingException {
        if (isInternetNotAvailable(context)) {
            new VMLab(context).getBillDetails(billId);
            return;
        }
        StringEntity entity = new StringEntity("");
        ApiClient.postJson(context, ApiUrls.buildUrl(context, "/jws/labTestBill/viewTestBill" + "?userId=" + DoctorPrefs.getString(context, "USERID") + "&billId=" + billId), entity, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody == null) {
                    return;
                }
                String strRes = new String(responseBody);
                try {
                    JSONObject response = new JSONObject(strRes);
                    if (response.getBoolean("success")) {
                        JSONArray payload = response.getJSONArray("payload");
                        // An empty payload throws here and ends in the generic error event.
                        JSONObject bill = payload.getJSONObject(0);
                        EventBus.getDefault().post(new Event(74156, bill.toString()));
                    } else {
                        EventBus.getDefault().post(new Event(-1, response.getString("message")));
                    }
                } catch (JSONException e) {
                    AppUtils.reportError(e, context, null);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us support@labapp.example"));
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (responseBody != null) {
                    String strRes = new String(responseBody);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us support@labapp.example"));
                }
            }
        });
    }

    /**
     * Fetches the report template for a test and posts 5465 with the whole reply.
     */
    public void loadReportTemplate(final Context context, String testId) throws java.io.UnsupportedEncodingException {
        if (isInternetNotAvailable(context)) {
            // There is no local template source, so offline the call returns without posting any
            // event.
            return;
        }
        StringEntity entity = new StringEntity("");
        ApiClient.get(context, ApiUrls.buildUrl(context, "/jws/jssLabReport/loadReportTemplate" + "?testId=" + testId), entity, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody == null) {
                    return;
                }
                String strRes = new String(responseBody);
                try {
                    JSONObject response = new JSONObject(strRes);
                    if (response.getBoolean("success")) {
                        JSONArray payload = response.getJSONArray("payload");
                        // The first payload element is read only to require a non-empty payload.
                        // Subscribers still receive the whole reply string.
                        JSONObject template = payload.getJSONObject(0);
                        EventBus.getDefault().post(new Event(5465, strRes));
                    } else {
                        EventBus.getDefault().post(new Event(-1, response.getString("message")));
                    }
                } catch (JSONException e) {
                    AppUtils.reportError(e, context, null);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us support@labapp.example"));
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (responseBody != null) {
                    String strRes = new String(responseBody);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us support@labapp.example"));
                }
            }
        });
    }

    /**
     * Marks a bill paid on the server and posts 1458 with the raw reply. The online path does not
     * touch the local store.
     */
    public void markBillAsPaid(final Context context, String id, double paidAmount, String paymentMode, final boolean isFreeTestChecked) throws java.io.UnsupportedEncodingException {
        if (isInternetNotAvailable(context)) {
            // Offline, the bill is updated locally only when offline mode is on. Otherwise nothing
            // changes and no event is posted.
            if (AppUtils.isOfflineMode(context)) {
                new VMLab(context).updateBillStatus(id, true, false);
            }
            return;
        }
        StringEntity entity = new StringEntity("");
        // paidAmount goes in through double-to-string conversion, so 150 becomes "150.0" and 99.5
        // becomes "99.5". isFreeTest is sent as "true" or "false".
        ApiClient.postJson(context, ApiUrls.buildUrl(context, "/jws/labTestBill/markBillAsPaid" + "?billId=" + id + "&paidAmount=" + paidAmount + "&paymentMode=" + paymentMode + "&isFreeTest=" + isFreeTestChecked), entity, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody == null) {
                    return;
                }
                String strRes = new String(responseBody);
                try {
                    JSONObject response = new JSONObject(strRes);
                    if (response.getBoolean("success")) {
                        EventBus.getDefault().post(new Event(1458, strRes));
                    } else {
                        EventBus.getDefault().post(new Event(-1, response.getString("message")));
                    }
                } catch (JSONException e) {
                    AppUtils.reportError(e, context, null);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us support@labapp.example"));
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (responseBody != null) {
                    String strRes = new String(responseBody);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us support@labapp.example"));
                }
            }
        });
    }

    /**
     * Creates a bill on the server and posts 13291 with its id.
     */
    public void createBill(final Context context, Bill bill) throws java.io.UnsupportedEncodingException {
        if (isInternetNotAvailable(context)) {
            // Offline, the bill is only logged. Nothing is stored and no event is posted, so
            // callers waiting for 13291 get no reply.
            Log.d("Offline", "Save Bill");
            return;
        }
        gson = new Gson();
        // The request body is exactly what Bill.toString() returns.
        StringEntity entity = new StringEntity(bill.toString());
        ApiClient.postJson(context, ApiUrls.buildUrl(context, "/jws/labTestBill/createTestBill"), entity, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody == null) {
                    return;
                }
                String strRes = new String(responseBody);
                try {
                    JSONObject response = new JSONObject(strRes);
                    if (response.getBoolean("success")) {
                        JSONArray payload = response.getJSONArray("payload");
                        JSONObject payloadObj = payload.getJSONObject(0);
                        // Only the new id from the first payload element is posted. An empty
                        // payload or a missing id ends in the generic error event.
                        String id = payloadObj.getString("id");
                        EventBus.getDefault().post(new Event(13291, id));
                    } else {
                        EventBus.getDefault().post(new Event(-1, response.getString("message")));
                    }
                } catch (JSONException e) {
                    AppUtils.reportError(e, context, null);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us support@labapp.example"));
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (responseBody != null) {
                    String strRes = new String(responseBody);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us support@labapp.example"));
                }
            }
        });
    }

    /**
     * Sends a lab report for one bill item and posts 1329 with the new report's id. Offline it
     * returns without posting anything.
     */
    public void createLabReport(final Context context, ArrayList<TestItem> testItems, String testbillId, String billItemId, String patientId, boolean saveAsTemplate, String testName) throws JSONException, java.io.UnsupportedEncodingException {
        if (isInternetNotAvailable(context)) {
            return;
        }
        gson = new Gson();
        JSONObject requestObject = new JSONObject();
        requestObject.put("billId", testbillId);
        requestObject.put("billItemId", billItemId);
        requestObject.put("patientId", patientId);
        requestObject.put("userId", DoctorPrefs.getString(context, "USERID"));
        requestObject.put("saveAsTemplate", saveAsTemplate);
        // labTestId carries testName exactly as passed.
        requestObject.put("labTestId", testName);
        // Gson with the TypeToken keeps the list's element type. Wrapping its output in a
        // JSONArray nests testItems as a real array rather than a quoted string. A null list
        // serializes to "null", which JSONArray rejects, so the method throws before any request.
        requestObject.put("testItems", new JSONArray(gson.toJson(testItems, new TypeToken<ArrayList<TestItem>>() {
        }.getType())));
        Log.e("requestParams", requestObject.toString());
        StringEntity entity = new StringEntity(requestObject.toString());
        ApiClient.postJson(context, ApiUrls.buildUrl(context, "/jws/labReport/createLabReport"), entity, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody == null) {
                    return;
                }
                String strRes = new String(responseBody);
                try {
                    JSONObject response = new JSONObject(strRes);
                    if (response.getBoolean("success")) {
                        JSONArray payload = response.getJSONArray("payload");
                        JSONObject payloadObj = payload.getJSONObject(0);
                        String id = payloadObj.getString("id");
                        EventBus.getDefault().post(new Event(1329, id));
                    } else {
                        EventBus.getDefault().post(new Event(-1, response.getString("message")));
                    }
                } catch (JSONException e) {
                    AppUtils.reportError(e, context, null);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us support@labapp.example"));
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (responseBody != null) {
                    String strRes = new String(responseBody);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us support@labapp.example"));
                }
            }
        });
    }

    /**
     * Sends a report status change and posts 8712 with the raw reply.
     */
    public void updateReportStatus(final Context context, String id, final String status) throws java.io.UnsupportedEncodingException {
        if (isInternetNotAvailable(context)) {
            // Offline, the status change is applied locally without the offline-mode check the
            // list loaders use.
            new VMLab(context).updateReportStatusToReadyOrPending(status, id, true, false);
            return;
        }
        StringEntity entity = new StringEntity("");
        ApiClient.get(context, ApiUrls.buildUrl(context, "/jws/labReport/updateReportStatus" + "?reportId=" + id + "&userId=" + DoctorPrefs.getString(context, "USERID") + "&status=" + status), entity, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody == null) {
                    return;
                }
                String strRes = new String(responseBody);
                try {
                    JSONObject response = new JSONObject(strRes);
                    if (response.getBoolean("success")) {
                        EventBus.getDefault().post(new Event(8712, strRes));
                    } else {
                        EventBus.getDefault().post(new Event(-1, response.getString("message")));
                    }
                } catch (JSONException e) {
                    AppUtils.reportError(e, context, null);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us support@labapp.example"));
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (responseBody != null) {
                    String strRes = new String(responseBody);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us support@labapp.example"));
                }
            }
        });
    }
}
