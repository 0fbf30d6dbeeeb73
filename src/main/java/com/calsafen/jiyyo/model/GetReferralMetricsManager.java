package com.calsafen.jiyyo.model;

import android.content.Context;

import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.bean.NameCount;
import com.calsafen.jiyyo.model.bean.Referral;
import com.calsafen.jiyyo.model.utils.ApiClient;
import com.calsafen.jiyyo.model.utils.ApiUrls;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.network.base.InternetUtils;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches referral analytics for the stored idn into static counters and instance lists, then
 * announces the result through EventBus. The counters are static and shared, so a section that
 * fails to parse keeps the value from an earlier call unless it is reset below.
 */
public class GetReferralMetricsManager extends InternetUtils {

    private static final String TAG = GetReferralMetricsManager.class.getSimpleName();

    public ArrayList<Referral> referralBeanArrayList = new ArrayList<>();
    public ArrayList<NameCount> progressBeanArrayList = new ArrayList<>();
    public ArrayList<NameCount> progressSourceBeanArrayList = new ArrayList<>();
    public static int kidsCount = 0;
    public static int adultCount = 0;
    public static int unspecifiedCount = 0;
    public static int maleCount = 0;
    public static int femaleCount = 0;
    public static int unspecifiedGenderCount = 0;
    public static int doctorNetwork = 0;
    public static int lastWeekCount = 0;
    public static int lastMonthCount  = 0;
    public static int lasyYearCount = 0;
    public static int newReferralCount = 0;
    public static int referralSourceCount = 0;
    public static int newReferralsCount = 0;
    public static int genderFemaleCount = 0;
    public static int genderMaleCount = 0;
    public static int genderUnspecifiedCount = 0;

    /**
     * With no connection this returns without posting any event.
     */
    public void getReferralMetrics(final Context context) throws java.io.UnsupportedEncodingException {

        //no Internet return
        if (isInternetNotAvailable(context))
            return;

        StringEntity entity = new StringEntity("");
        String url = ApiUrls.buildUrl(context, "jws/analytics/referral/getReferralToMetrics");
        // The idn is appended as is, so it must not need URL encoding.
        url = url + "?idn=" + DoctorPrefs.getString(context, "idn");
        ApiClient.get(context, url, entity, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

                // A successful response with a null body posts nothing.
                if (responseBody != null) {


                    String response = new String(responseBody);

                    JSONObject obj;

                    try {
                        obj = new JSONObject(response);

                        if (obj.getBoolean("success")) {

                            JSONObject root = obj;
                            // Only the first payload element is read. An empty payload throws
                            // JSONException and leads to the generic error event.
                            obj = obj.getJSONArray("payload").getJSONObject(0);

                            // These three counts are required. If one is missing, the outer catch
                            // posts an error and the remaining sections are skipped, but counts
                            // already assigned keep their new values.
                            lastWeekCount = obj.getJSONObject("referralsLastWeek").getInt("count");

                            lastMonthCount = obj.getJSONObject("referralsLastMonth").getInt("count");

                            lasyYearCount = obj.getJSONObject("referralsLastYear").getInt("count");


                            // Each optional section has its own try, so one bad section does not
                            // stop the others.
                            try {
                              newReferralsCount = obj.getJSONObject("newReferrals").getInt("total");
                            }catch (Exception e){
                                newReferralsCount =0;
                                e.printStackTrace();
                            }


                            try {
                                // Values are read by position: index 0 is male, 1 female, 2
                                // unspecified. Extra entries are ignored, and a shorter array
                                // leaves the later counters unchanged.
                                JSONArray array = obj.getJSONObject("referralsGenderData").getJSONArray("seriesData").getJSONObject(0).getJSONArray("data");

                                for (int i = 0; i < array.length(); i++) {
                                    if (i == 0)
                                        maleCount = array.getInt(i);

                                    if (i == 1)
                                        femaleCount = array.getInt(i);

                                    if (i == 2)
                                        unspecifiedGenderCount = array.getInt(i);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                            try {
                                JSONArray array1 = obj.getJSONObject("referralsSourceData").getJSONArray("seriesData").getJSONObject(0).getJSONArray("data");

                                // This is the number of entries in the series, not their sum, e.g.
                                // [4, 0, 7] gives 3.
                                doctorNetwork = array1.length();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                            try {
                                // Values are read by position: index 0 is kids, 1 adults, 2
                                // unspecified.
                                JSONArray array2 = obj.getJSONObject("referralsAgeGroupData").getJSONArray("seriesData").getJSONObject(0).getJSONArray("data");

                                for (int i = 0; i < array2.length(); i++) {
                                    if (i == 0)
                                        kidsCount = array2.getInt(i);

                                    if (i == 1)
                                        adultCount = array2.getInt(i);

                                    if (i == 2)
                                        unspecifiedCount = array2.getInt(i);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                            try {
                                NameCount progressBean;
                                // The list is replaced before parsing, so a failure partway
                                // through leaves a partial list rather than the old one.
                                progressBeanArrayList = new ArrayList<>();

                                JSONObject array = obj.getJSONObject("referralsReasonData");

                                JSONArray dataArray = array.getJSONObject("categoryData").getJSONArray("data");

                                JSONArray totalArray = array.getJSONArray("seriesData").getJSONObject(0).getJSONArray("data");

                                // Names and counts are paired by index, e.g. categories ["A", "B"]
                                // with series [5, 3] gives A:5 and B:3. A series longer than the
                                // categories throws at the first missing name, keeping the pairs
                                // before it.
                                for (int i = 0; i < totalArray.length(); i++) {
                                    progressBean = new NameCount();

                                    String name = dataArray.getString(i);
                                    // The count is stored as text.
                                    String count = String.valueOf(totalArray.getInt(i));
                                    progressBean.setName(name);
                                    progressBean.setCount(count);

                                    progressBeanArrayList.add(progressBean);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }



                            try {
                                NameCount progressBean;
                                // Same index pairing and partial-list behaviour as the reason
                                // data, applied to the source data.
                                progressSourceBeanArrayList = new ArrayList<>();

                                JSONObject array = obj.getJSONObject("referralsSourceData");

                                JSONArray dataArray = array.getJSONObject("categoryData").getJSONArray("data");

                                JSONArray totalArray = array.getJSONArray("seriesData").getJSONObject(0).getJSONArray("data");

                                for (int i = 0; i < totalArray.length(); i++) {
                                    progressBean = new NameCount();

                                    String name = dataArray.getString(i);
                                    String count = String.valueOf(totalArray.getInt(i));
                                    progressBean.setName(name);
                                    progressBean.setCount(count);

                                    progressSourceBeanArrayList.add(progressBean);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                            try {
                                // This reads the same "newReferrals.total" as newReferralsCount
                                // above. Both are 0 when it is missing.
                                newReferralCount = obj.getJSONObject("newReferrals").getInt("total");
                            }catch (Exception e){
                                newReferralCount =0;
                                e.printStackTrace();
                            }


                            try {
                                // On failure referralSourceCount keeps its previous value.
                                referralSourceCount = obj.getJSONObject("referralsbySource").getInt("count");
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                            try{
                                // Order decides the gender: object 0 is female, 1 male, 2
                                // unspecified. This is the reverse of referralsGenderData, where
                                // index 0 is male. Only the female count is reset on failure.
                                JSONArray referralGenderAggregationDataArray = obj.getJSONArray("referralGenderAggregationData");
                                for(int j =0; j< referralGenderAggregationDataArray.length(); j++){


                                    JSONObject jsonObject = referralGenderAggregationDataArray.getJSONObject(j);

                                    if(j == 0){
                                        genderFemaleCount = jsonObject.getInt("total");
                                    }

                                    if(j == 1){
                                        genderMaleCount = jsonObject.getInt("total");
                                    }

                                    if(j == 2){
                                        genderUnspecifiedCount = jsonObject.getInt("total");
                                    }
                                }

                            }catch (Exception e){
                                genderFemaleCount = 0;
                                e.printStackTrace();
                            }
                            // Posted after all sections, whether or not the optional ones parsed,
                            // and carries the top-level message.
                            EventBus.getDefault().post(new Event(1002, root.getString("message")));


                        } else
                            EventBus.getDefault().post(new Event(-1, obj.getString("message")));

                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Any JSONException not caught by an inner section ends here: it is
                        // reported, and a generic -1 event is posted.
                        AppUtils.reportException(context, e);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@support.example"));
                        return;
                    }

                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // Every failure posts a generic -1 event, with or without a body. The status code
                // is not examined.
                if (responseBody != null) {
                    String response = new String(responseBody);

                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@support.example"));
                } else {
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@support.example"));
                }
            }
        });

    }

}
