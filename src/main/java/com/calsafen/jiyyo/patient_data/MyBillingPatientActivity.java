package com.calsafen.jiyyo.patient_data;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.calsafen.jiyyo.model.bean.AllBillItemBeanClass;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.utils.ApiClient;
import com.calsafen.jiyyo.model.utils.ApiUrls;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.network.base.InternetUtils;
import com.calsafen.jiyyo.patient_data.fragment.MyBillPatientFragment;
import com.google.android.material.tabs.TabLayout;
import com.jiyyo.lyfe.R;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyBillingPatientActivity extends PatientBaseActivity {

    ViewPagerAdapter viewPagerAdapter;
    TabLayout tabLayout;
    ViewPager viewPager;
    ArrayList<AllBillItemBeanClass> allBillItemBeanClassArrayList;
    FragmentManager manager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is attached before super.onCreate, so the base class's onCreate runs with
        // this screen's views in place.
        setContentView(R.layout.pt_activity_my_billing_patient);
        super.onCreate(savedInstanceState);

        String id = DoctorPrefs.getString(this, "SELECTED_PATIENT_ID");

        initView();

        try {
            // A JSONException while building the request body is reported, and no request goes
            // out.
            getBillingsForPatient(id);
        } catch (Exception e) {
            AppUtils.reportError(e, this, progressView);
        }
    }

    private void initView() {
        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tabLayout);
        allBillItemBeanClassArrayList = new ArrayList<>();
    }

    private void setupAdapter() {

        manager = getSupportFragmentManager();
        viewPagerAdapter = new ViewPagerAdapter(manager);
        viewPager.setAdapter(viewPagerAdapter);
        // Opens on the "Doctor" tab at index 1, not on "All".
        viewPager.setCurrentItem(1);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#FA9813"));
        // Tab labels come from getPageTitle, so its order must match getItem.
        tabLayout.setupWithViewPager(viewPager);
    }

    private class ViewPagerAdapter extends FragmentStatePagerAdapter {

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Every tab gets the same bill list plus a category label. Positions 0 to 3 here must line
         * up with getPageTitle and with getCount.
         */
        @Override
        public Fragment getItem(int position) {
            switch (position) {

                case 0:
                    return MyBillPatientFragment.newInstance(allBillItemBeanClassArrayList, "All");

                case 1:
                    return MyBillPatientFragment.newInstance(allBillItemBeanClassArrayList, "Doctor");

                case 2:
                    return MyBillPatientFragment.newInstance(allBillItemBeanClassArrayList,"Lab");

                case 3:
                    return MyBillPatientFragment.newInstance(allBillItemBeanClassArrayList,"Hospital");
            }

            // Any position outside 0 to 3 falls back to the "All" view.
            return MyBillPatientFragment.newInstance(allBillItemBeanClassArrayList,"All");

        }

        @Override
        public int getCount() {
            // Must equal the number of cases handled in getItem and getPageTitle.
            return 4;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {

                case 0:
                    return getResources().getString(R.string.all_text);

                case 1:
                    return getResources().getString(R.string.doctor_text);

                case 2:
                    return getResources().getString(R.string.Labs);

                case 3:
                    return getResources().getString(R.string.cp_hospitalText);


            }
            return " ";
        }

    }

    private void getBillingsForPatient(String id) throws JSONException, java.io.UnsupportedEncodingException {
        // With no connection nothing is sent and the progress view is never shown.
        if (InternetUtils.isInternetNotAvailable(MyBillingPatientActivity.this)) {
        } else {
            JSONObject jsonObject = new JSONObject();
            progressView.setVisibility(View.VISIBLE);
            // The client fields are fixed values. Only patientId and recordId change, and both
            // carry the selected patient id.
            jsonObject.put("deviceId", "sklfslknflksnlkda23411");
            jsonObject.put("appId", "YOUR_APP_ID");
            jsonObject.put("sessionId", "12345");
            jsonObject.put("lat", 30.7398);
            jsonObject.put("lon", 76.7827);
            jsonObject.put("patientId", id);
            jsonObject.put("recordId", id);


            String url = "jws/patient/opd/getBillingsPatient";
            Log.e("APIs.GET_BILLINGS_URL", url);
            String requestBody = jsonObject.toString();
            Log.e("requestBody", requestBody);

            StringEntity entity = new StringEntity(jsonObject.toString());
            // The path is relative, and ApiUrls.buildUrl turns it into the full address.
            String abs_url = ApiUrls.buildUrl(getApplication(), url);
            ApiClient.postJson(getApplication(), abs_url, entity, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    // A null body on success does nothing, so the progress view stays visible.
                    if (responseBody != null) {
                        String response = new String(responseBody);
                        Log.e("success:", "success-" + response);
                        try {
                            JSONObject objectData = new JSONObject(response);

                            JSONArray jsonArray = objectData.getJSONArray("payload");

                            // The payload is an array whose first element is itself the array of
                            // bills. Any further elements are not read.
                            if (jsonArray.length() > 0) {
                                JSONArray jsonArray1 = jsonArray.getJSONArray(0);
                                for (int m = 0; m < jsonArray1.length(); m++) {

                                    JSONObject jsonObject1 = jsonArray1.getJSONObject(m);

                                    // getString and getJSONObject throw when a key is absent. One
                                    // missing field ends parsing at the catch below, and bills
                                    // already added stay in the list.
                                    String recordId = jsonObject1.getString("recordId");
                                    Log.e("recordId", recordId);
                                    String aID = jsonObject1.getString("id");
                                    Log.e("id", "" + aID);
                                    JSONArray billingItems = jsonObject1.getJSONArray("billingItems");
                                    Log.e("billingItems", "" + billingItems);

                                    String description = jsonObject1.getString("description");
                                    Log.e("description", "" + description);
                                    String amountTotal = jsonObject1.getString("amountTotal");
                                    Log.e("amountTotal", "" + amountTotal);
                                    String discountTotal = jsonObject1.getString("discountTotal");
                                    Log.e("discountTotal", "" + discountTotal);
                                    String taxTotal = jsonObject1.getString("taxTotal");
                                    Log.e("taxTotal", "" + taxTotal);
                                    String finalAmountTotal = jsonObject1.getString("finalAmountTotal");
                                    Log.e("finalAmountTotal", "" + finalAmountTotal);
                                    String creationDate = jsonObject1.getString("creationDate");
                                    Log.e("creationDate", "" + creationDate);

                                    JSONObject object = jsonObject1.getJSONObject("providerProfileBasicInfo");
                                    String type = object.getString("type");
                                    String name = object.getString("name");
                                    String title = object.getString("title");
                                    String address = object.getString("address");
                                    String logoImageUrl = object.getString("logoImageUrl");


                                    JSONObject object1 = jsonObject1.getJSONObject("patientDetails");
                                    String doctorOrDepartment="";
                                    // doctorOrDepartment is the only optional field here. It
                                    // defaults to the empty string.
                                    if(object1.has("doctorOrDepartment")){
                                        doctorOrDepartment = object1.getString("doctorOrDepartment");
                                    }
                                    String patientName = object1.getString("patientName");
                                    String patientSex = object1.getString("patientSex");
                                    String patientAge = object1.getString("patientAge");
                                    String patientAgeString = object1.getString("patientAgeString");
                                    String patientPhoneNumber = object1.getString("patientPhoneNumber");
                                    String patientAddress = object1.getString("patientAddress");
                                    String uid = object1.getString("uid");


                                    String array = "";
                                    if (billingItems != null) {
                                        array = billingItems.toString();
                                    }

                                    // Bills are appended and the list is never cleared here, so
                                    // running this again adds the same bills a second time.
                                    allBillItemBeanClassArrayList.add(new AllBillItemBeanClass(recordId, aID, array, description, amountTotal, discountTotal, taxTotal, finalAmountTotal, creationDate, type, name, address, doctorOrDepartment, logoImageUrl, null, patientName, patientAge, patientSex, patientPhoneNumber, patientAddress, null,
                                            uid, patientAgeString, title));
                                    // The pager is rebuilt after each added bill. With an empty
                                    // payload no adapter is ever set.
                                    setupAdapter();

                                }
                            }


                            // Reached even when the payload is empty, so the spinner always clears
                            // on a parsed response.
                            progressView.setVisibility(View.GONE);
                        } catch (JSONException e) {
                            progressView.setVisibility(View.GONE);
                            e.printStackTrace();
                            AppUtils.reportException(getApplication(), e);
                            EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@clinic.example"));

                        } catch (Exception e) {
                            AppUtils.reportException(getApplication(), e);
                            EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@clinic.example"));
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[]
                        responseBody, Throwable error) {

                    // A failure without a body is not acted on. The progress view stays up and no
                    // error event is posted.
                    if (responseBody != null) {
                        Log.e("failure-", "failure-" + new String(responseBody));
                        progressView.setVisibility(View.GONE);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@clinic.example"));
                    }
                }
            });
        }
    }


}
