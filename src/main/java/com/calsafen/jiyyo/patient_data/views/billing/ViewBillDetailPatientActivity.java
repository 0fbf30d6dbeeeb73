package com.calsafen.jiyyo.patient_data.views.billing;

import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calsafen.jiyyo.care_provider.views.billing.BillingManager;
import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.bean.ViewBillDetailBeanClass;
import com.calsafen.jiyyo.model.utils.ApiClient;
import com.calsafen.jiyyo.model.utils.ApiUrls;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.network.base.InternetUtils;
import com.calsafen.jiyyo.patient_data.PatientBaseActivity;
import com.calsafen.jiyyo.views.fragment.PaymentFragment;
import com.jiyyo.lyfe.R;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.squareup.picasso.Picasso;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ViewBillDetailPatientActivity extends PatientBaseActivity {
    ArrayList<ViewBillDetailBeanClass> allViewBillItemArrayList;
    RecyclerView viewBillItemRecyclerView;
    ViewBillDetailPatientActivity.AllViewBillAdapter allViewBillAdapter;
    TextView titleTextView, numberTextView, doctorSpecialityTextView, drNameTextView, addressTextView, emailTextView, patientAgeTextView,
            specialityTextView, patientAddressTextView;
    ImageView patientProfileImageView, doctorProfileImage;
    /**
     * paidAmount and balanceAmount start as null. RecyclerViewSetAdapter unboxes paidAmount
     * whenever the item list is non-empty, so parseBillingData must assign it before that path
     * runs.
     */
    Double totalbalance = 0.0, paidAmount, balanceAmount;
    String patientId = "", patientUID,
            static_patientId = "5b13164f1a67df64e49623a7", doctorId = "", patientImageUrl, billId,
            logoImageUrl = "", doctor_number = "", doctor_title = "", doctor_name = "",
            patient_name = "", patient_age = "", patient_age_string = "", patient_sex = "",
            patient_number = "", patient_date = "", recordId = "", bill_status;
    RelativeLayout payButton;
    TextView patientNameTextView, doctorNameTextView, dateTextView, totalAmountTextView, paidAmountTextView;
    JSONObject jResult = new JSONObject();
    public static final String MyPREFERENCES = "Jiyyoapp";
    SharedPreferences sharedPreferences;
    JSONArray jArray = new JSONArray();
    public String selectedPaymentMethod;
    ProgressBar loading;
    String providerIdn;

    @Override
    public void onClick(View v) {
        super.onClick(v);
        v.getId();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is inflated before super.onCreate, so any view lookup the base class does in
        // its own onCreate already finds these views.
        setContentView(R.layout.pt_activity_view_bill_detail);
        super.onCreate(savedInstanceState);
        // initView must run before GetAllViewItem: it reads patientId, billId and providerIdn from
        // preferences and assigns the loading spinner that the request shows.
        initView();
        try {
            GetAllViewItem(patientId, billId, providerIdn);
        } catch (JSONException e) {
            e.printStackTrace();
            AppUtils.reportException(this, e);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            AppUtils.reportException(this, e);

        }
        // The request above is asynchronous, so this first fills the header from cached preference
        // values. parseBillingData calls setData again once the response arrives.
        setData();
    }

    private void initView() {
        doctorNameTextView = (TextView) findViewById(R.id.doctorOrDeptNameTextView);
        drNameTextView = (TextView) findViewById(R.id.drNameTextView);
        patientNameTextView = (TextView) findViewById(R.id.patientNameTextView);
        patientAgeTextView = (TextView) findViewById(R.id.patientAdditionalInfoTextView);
        dateTextView = (TextView) findViewById(R.id.dateTextView);
        titleTextView = (TextView) findViewById(R.id.titleTextView);
        totalAmountTextView = (TextView) findViewById(R.id.totalAmountTextView);
        paidAmountTextView = (TextView) findViewById(R.id.txtPaidAmount);
        addressTextView = (TextView) findViewById(R.id.addressTextView);
        numberTextView = (TextView) findViewById(R.id.numberTextView);
        patientProfileImageView = (ImageView) findViewById(R.id.patientProfileImageView);
        doctorSpecialityTextView = (TextView) findViewById(R.id.doctorSpecialityTextView);
        specialityTextView = (TextView) findViewById(R.id.specialityTextView);
        emailTextView = (TextView) findViewById(R.id.emailTextView);
        patientAddressTextView = (TextView) findViewById(R.id.patientAddressTextView);
        payButton = (RelativeLayout) findViewById(R.id.amtToPayButton);
        doctorProfileImage = (ImageView) findViewById(R.id.doctorProfileImage);
        viewBillItemRecyclerView = (RecyclerView) findViewById(R.id.viewBillItemRecyclerView);
        // With nested scrolling off, the list takes no part in a parent's nested scroll.
        viewBillItemRecyclerView.setNestedScrollingEnabled(false);
        allViewBillItemArrayList = new ArrayList<>();
        loading = (ProgressBar) findViewById(R.id.loading);
        // Raises the spinner above its siblings in the same parent so list rows do not cover it.
        loading.bringToFront();
        sharedPreferences = getApplication().getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        // Each read passes the field's current value as its default. The fields that setData calls
        // isEmpty() on start as "", so an absent key leaves them non-null.
        patientId = sharedPreferences.getString("patientId", patientId);
        recordId = sharedPreferences.getString("recordId", recordId);
        billId = sharedPreferences.getString("billId", billId);
        doctorId = sharedPreferences.getString("doctorId", doctorId);
        doctor_name = sharedPreferences.getString("doctor_name", doctor_name);
        doctor_title = sharedPreferences.getString("doctor_title", doctor_title);
        patient_name = sharedPreferences.getString("patientname", patient_name);
        patient_age = sharedPreferences.getString("patient_age", patient_age);
        patient_age_string = sharedPreferences.getString("patient_age_string", patient_age_string);
        patient_sex = sharedPreferences.getString("patient_sex", patient_sex);
        patient_number = sharedPreferences.getString("patient_number", patient_number);
        patient_date = sharedPreferences.getString("patient_date", patient_date);
        doctor_number = DoctorPrefs.getString(this, "PHONENUMBER");
        logoImageUrl = sharedPreferences.getString("logoImageUrl", logoImageUrl);
        patientUID = sharedPreferences.getString("patientUID", patientUID);
        patientImageUrl = sharedPreferences.getString("patientImageUrl", patientImageUrl);
        providerIdn = DoctorPrefs.getString(this, "idn");
        // An empty logoImageUrl is the default here. Picasso's load(String) rejects an empty path
        // with IllegalArgumentException.
        Picasso.with(this).load(logoImageUrl).into(doctorProfileImage);
        String patient_image_url = AppUtils.getDefaultAvatarUrl(DoctorPrefs.getString(this, "patient_pic_url"), patient_sex);
        Picasso.with(this).load(patient_image_url).into(patientProfileImageView);
    }

    /**
     * The first parameter is sent under the key "recordId". onCreate passes patientId into it.
     */
    private void GetAllViewItem(final String recordId, String id, String idn) throws JSONException, UnsupportedEncodingException {
        // With no connection this returns before the spinner is shown, so the screen keeps only
        // what setData put there.
        if (InternetUtils.isInternetNotAvailable(this)) {
            return;
        }
        JSONObject jsonParams;
        jsonParams = new JSONObject();
        loading.setVisibility(View.VISIBLE);
        jsonParams.put("deviceId", "sklfslknflksnlkda23411");
        jsonParams.put("appId", "YOUR_APP_ID");
        jsonParams.put("sessionId", "12345");
        jsonParams.put("lat", 30.7398);
        jsonParams.put("lon", 76.7827);
        jsonParams.put("recordId", recordId);
        jsonParams.put("id", id);
        jsonParams.put("idn", idn);
        String requestBody = jsonParams.toString();
        Log.e("APIs.GET_BILLINGS_URL", "jws/patient/opd/getBilling");
        Log.e("requestBody", requestBody);
        // This StringEntity constructor is the reason the method declares
        // UnsupportedEncodingException.
        StringEntity entity = new StringEntity(jsonParams.toString());
        ApiClient.postJson(getApplication(), ApiUrls.buildUrl(this.getApplication(), "jws/patient/opd/getBilling"), entity, new AsyncHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable e) {
                // Only a failure that carries a body hides the spinner and posts the error Event.
                if (responseBody != null) {
                    String ResponseData = new String(responseBody);
                    Log.e("failure-", "failure-" + ResponseData);
                    loading.setVisibility(View.GONE);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us support@company.example"));
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody != null) {
                    String ResponseData = new String(responseBody);
                    // This must run before the loop below. It clears allViewBillItemArrayList, so
                    // a reload does not append to earlier rows. It also assigns paidAmount, which
                    // RecyclerViewSetAdapter unboxes.
                    parseBillingData(ResponseData);
                    loading.setVisibility(View.GONE);
                    Log.e("success:", "success-" + ResponseData);
                    try {
                        JSONObject response = new JSONObject(ResponseData);
                        JSONArray recordArray = response.getJSONArray("payload");
                        String recordId, id;
                        String itemId, description, amount, discount, tax, finalAmount, title = "";
                        // Items from every record go into one shared list.
                        for (int i = 0; i < recordArray.length(); i++) {
                            JSONObject recordObj = recordArray.getJSONObject(i);
                            recordId = recordObj.getString("recordId");
                            Log.e("recordId", recordId);
                            id = recordObj.getString("id");
                            Log.e("id", String.valueOf(id));
                            JSONArray billingItems = recordObj.getJSONArray("billingItems");
                            Log.e("billingItems", String.valueOf(billingItems));
                            for (int j = 0; j < billingItems.length(); j++) {
                                JSONObject billItemsObj = billingItems.getJSONObject(j);
                                itemId = billItemsObj.getString("id");
                                Log.e("id", itemId);
                                description = billItemsObj.getString("description");
                                Log.e("description", description);
                                amount = billItemsObj.getString("amount");
                                Log.e("amount", String.valueOf(amount));
                                discount = billItemsObj.getString("discount");
                                Log.e("discount", String.valueOf(discount));
                                tax = billItemsObj.getString("tax");
                                Log.e("tax", String.valueOf(tax));
                                finalAmount = billItemsObj.getString("finalAmount");
                                Log.e("finalAmount", String.valueOf(finalAmount));
                                // The provider info belongs to the record, not the item, so every
                                // item of one record gets the same type, name, title and address.
                                JSONObject providerBasicInfoObj = recordObj.getJSONObject("providerProfileBasicInfo");
                                String type = providerBasicInfoObj.getString("type");
                                String name = providerBasicInfoObj.getString("name");
                                // title keeps the last value read. With an empty payload or no
                                // items it stays "", and the header keeps the doctor_title set by
                                // setData.
                                title = providerBasicInfoObj.getString("title");
                                String address = providerBasicInfoObj.getString("address");
                                allViewBillItemArrayList.add(new ViewBillDetailBeanClass(itemId, description,
                                        amount, discount, tax, finalAmount, type, name, title, address, logoImageUrl));
                            }
                            // This runs once per record with the whole list built so far. With
                            // records A and B, the second call redraws A's items plus B's and
                            // totals them all, but hands the adapter only B's id.
                            RecyclerViewSetAdapter(allViewBillItemArrayList, id);
                        }
                        if (!AppUtils.isNullOrEmpty(title)) {
                            ViewBillDetailPatientActivity.this.specialityTextView.setText(title);
                        }
                    } catch (final JSONException e) {
                        e.printStackTrace();
                        AppUtils.reportException(ViewBillDetailPatientActivity.this.getApplication(), e);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us support@company.example"));
                    } catch (Exception e) {
                        AppUtils.reportException(ViewBillDetailPatientActivity.this.getApplication(), e);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us support@company.example"));
                        e.printStackTrace();
                    }
                }
            }

        });

    }


    /**
     * Draws the bill grid and the totals. The displayed total is the sum of finalAmount minus
     * paidAmount. For items 100 and 50.5 with 60 paid, the total box shows "90.5".
     */
    private void RecyclerViewSetAdapter(ArrayList<ViewBillDetailBeanClass> items, String id) {
        // Reset on every call, because the same list can be passed in again with more items.
        totalbalance = 0.0;
        if (items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                // Each finalAmount must be a numeric string or "null", which counts as 0, as in
                // the adapter.
                totalbalance += "null".equals(items.get(i).getFinalAmount()) ? 0 : Double.parseDouble(items.get(i).getFinalAmount());
                // "##.##" rounds to at most two decimals and drops trailing zeros. 33.333 becomes
                // 33.33, 7.50 becomes 7.5. The integer part is not limited, so 1234.5 stays
                // 1234.5.
                totalbalance = Double.parseDouble(new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.ROOT)).format(totalbalance));
                totalAmountTextView.setText(String.valueOf(totalbalance));

            }
            paidAmountTextView.setText(String.valueOf(new DecimalFormat("##.##").format(paidAmount)));
            totalbalance = Double.parseDouble(new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.ROOT)).format(totalbalance));
            // Overwrites the running sum shown in the loop with the balance after payment.
            totalAmountTextView.setText(String.valueOf(new DecimalFormat("##.##").format(totalbalance - paidAmount)));
        } else {
            // With no items, totalbalance is still 0.0 and the box shows "0". The paid box keeps
            // whatever parseBillingData wrote.
            totalAmountTextView.setText(String.valueOf(new DecimalFormat("##.##").format(totalbalance)));
        }

        // A new adapter and layout manager are created on every call, so each redraw starts from
        // position 0.
        allViewBillAdapter = new AllViewBillAdapter(this.getApplication(), items, id);
        viewBillItemRecyclerView.setLayoutManager(new GridLayoutManager(this.getApplication(), 1));
        viewBillItemRecyclerView.setItemAnimator(new DefaultItemAnimator());
        viewBillItemRecyclerView.setAdapter(allViewBillAdapter);
        allViewBillAdapter.notifyDataSetChanged();
        // The click listener is replaced on each redraw, so only one listener is ever attached.
        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                amtToPayDialog();
            }
        });

    }

    private void amtToPayDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        View dialogView = inflater.inflate(R.layout.cp_custom_dialog_bill_payment_method, null);
        dialogBuilder.setView(dialogView);

        AlertDialog ad = dialogBuilder.show();
        final EditText amtPaidEditText = (EditText) dialogView.findViewById(R.id.amtPaidEditText);
        RelativeLayout closeButton = (RelativeLayout) dialogView.findViewById(R.id.closeButton);
        RelativeLayout saveButton = (RelativeLayout) dialogView.findViewById(R.id.saveButton);
        Spinner spinner_paymentMethod = (Spinner) dialogView.findViewById(R.id.spinnerPaymentMethod);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ad.dismiss();
            }
        });
        // Only emptiness is checked. Any other text, numeric or not, is passed to makePayment as
        // typed.
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (amtPaidEditText.getText().toString().isEmpty()) {
                    amtPaidEditText.setError("This field is required");
                } else {
                    // selectedPaymentMethod is a field set by the spinner listener below, so it
                    // keeps its value from an earlier dialog.
                    makePayment(amtPaidEditText.getText().toString(), selectedPaymentMethod);
                    PaymentFragment fragment = new PaymentFragment();
                    // Shows PaymentFragment in the activity's pay container as soon as the payment
                    // request is posted. It does not wait for the result.
                    getFragmentManager().beginTransaction()
                            .replace(R.id.pay, fragment).commit();
                    ad.dismiss();
                }

            }
        });

        spinner_paymentMethod.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                                            @Override
                                                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                                                // On selecting a spinner item
                                                                selectedPaymentMethod = parent.getSelectedItem().toString();
                                                            }

                                                            @Override
                                                            public void onNothingSelected(AdapterView<?> parent) {
                                                                if (parent.getSelectedItem().toString().isEmpty()) {
                                                                    AppUtils.showSnackbar(parent, "please select payment method");
                                                                }
                                                            }
                                                        }
        );
    }

    /**
     * Deletes one item from the record parentId. The item id is wrapped in a one-element
     * billingItems array, so this body deletes exactly one item per call.
     */
    private void deleteBillItemMethod(final String patient_Id, final String idn, final String id, final String parentId) throws JSONException, UnsupportedEncodingException {
        if (InternetUtils.isInternetNotAvailable(this)) {
            return;
        }
        JSONObject jsonParams;
        JSONArray jArray = new JSONArray();
        jsonParams = new JSONObject();
        jsonParams.put("id", id);
        jArray.put(jsonParams);
        Log.e("jArray", String.valueOf(jArray));
        JSONObject jResults;
        jResults = new JSONObject();
        loading.setVisibility(View.VISIBLE);
        jResults.put("deviceId", "sklfslknflksnlkda23411");
        jResults.put("appId", "YOUR_APP_ID");
        jResults.put("sessionId", "12345");
        jResults.put("lat", 30.7398);
        jResults.put("lon", 76.7827);
        // patient_Id goes out under "recordId", matching the getBilling request.
        jResults.put("recordId", patient_Id);
        jResults.put("idn", idn);
        jResults.put("id", parentId);
        jResults.put("billingItems", jArray);

        String requestBody = jResults.toString();
        Log.e("APIs.DELETE_ITEM_URL", "jws/patient/opd/deleteBillingItem");
        Log.e("requestBody", requestBody);
        StringEntity entity = new StringEntity(jResults.toString());

        ApiClient.postJson(getApplication(), ApiUrls.buildUrl(this.getApplication(), "jws/patient/opd/deleteBillingItem"), entity, new AsyncHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable e) {
                if (responseBody != null) {
                    String ResponseData = new String(responseBody);
                    Log.e("failure-", "failure-" + ResponseData);
                    loading.setVisibility(View.GONE);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us support@company.example"));
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody != null) {
                    String ResponseData = new String(responseBody);
                    Log.e("success-", "success-" + ResponseData);
                    try {
                        JSONObject responseObject = new JSONObject(ResponseData);
                        // Throws JSONException when the response has no "success" key. The catch
                        // then posts the error Event and the activity stays open with the spinner
                        // still visible.
                        responseObject.getString("success");
                        loading.setVisibility(View.GONE);
                        // Restarts this activity and finishes the current one, so the bill reloads
                        // from scratch with the same preference keys.
                        Intent intent = new Intent(getApplication(), ViewBillDetailPatientActivity.class);
                        startActivity(intent);
                        finish();
                    } catch (final JSONException e) {
                        e.printStackTrace();
                        AppUtils.reportException(ViewBillDetailPatientActivity.this.getApplication(), e);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us support@company.example"));
                    } catch (Exception e) {
                        AppUtils.reportException(ViewBillDetailPatientActivity.this.getApplication(), e);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us support@company.example"));
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Fills the header from the cached strings. Empty values show as "--", "_ _" or "Age not
     * specified" rather than a blank field.
     */
    private void setData() {
        doctorNameTextView.setText(doctor_name);
        specialityTextView.setText(doctor_title);
        doctorSpecialityTextView.setText(doctor_title);
        drNameTextView.setText(doctor_name);
        if (patient_name.isEmpty()) {
            patientNameTextView.setText("--");
        } else {
            patientNameTextView.setText(patient_name);
        }
        if (patient_age.isEmpty()) {
            patientAgeTextView.setText("Age not specified");
        } else {
            patientAgeTextView.setText(AppUtils.joinAddressParts(patientUID, patient_age, patient_age_string, patient_sex));
        }

        if (patient_date.isEmpty()) {
            dateTextView.setText("_ _");
        } else {
            dateTextView.setText(patient_date);
        }
        if (doctor_number.isEmpty()) {
            numberTextView.setText("_ _");
        } else {
            numberTextView.setText(doctor_number);
        }

    }

    private void parseBillingData(String response) {
        // The adapter holds this same list object, so clearing it here also empties the rows shown
        // until the next adapter is set.
        allViewBillItemArrayList.clear();
        Log.e("success:", "success-" + response);
        try {
            JSONObject responseObject = new JSONObject(response);
            JSONArray recordArray = responseObject.getJSONArray("payload");
            String recordId, id;
            for (int i = 0; i < recordArray.length(); i++) {
                JSONObject recordObj = recordArray.getJSONObject(i);
                recordId = recordObj.getString("recordId");
                Log.e("recordId", recordId);
                id = recordObj.getString("id");
                Log.e("id", String.valueOf(id));
                bill_status = recordObj.getString("billingStatus");
                Log.e("bill_status", String.valueOf(bill_status));
                // getDouble accepts a JSON number or a numeric string. Anything else throws
                // JSONException, and paidAmount keeps its earlier value, which may still be null.
                paidAmount = recordObj.getDouble("paidAmount");
                // This raw text, for example "60.0", is replaced by the two-decimal form when
                // RecyclerViewSetAdapter runs below.
                paidAmountTextView.setText(paidAmount + "");
                Log.e("paidAmount", String.valueOf(paidAmount));
                balanceAmount = recordObj.getDouble("balanceAmount");
                // The server's balance shows only briefly. RecyclerViewSetAdapter below replaces
                // it with the locally computed total.
                totalAmountTextView.setText(balanceAmount + "");
                Log.e("balanceAmount", String.valueOf(balanceAmount));
                JSONArray billingItems = recordObj.getJSONArray("billingItems");
                Log.e("billingItems", String.valueOf(billingItems));
                for (int j = 0; j < billingItems.length(); j++) {
                    JSONObject billItemsObj = billingItems.getJSONObject(j);
                    String itemId = billItemsObj.getString("id");
                    Log.e("id", itemId);
                    String description = billItemsObj.getString("description");
                    Log.e("description", description);
                    String amount = billItemsObj.getString("amount");
                    Log.e("amount", String.valueOf(amount));
                    String discount = billItemsObj.getString("discount");
                    Log.e("discount", String.valueOf(discount));
                    String tax = billItemsObj.getString("tax");
                    Log.e("tax", String.valueOf(tax));
                    String finalAmount = billItemsObj.getString("finalAmount");
                    Log.e("finalAmount", String.valueOf(finalAmount));

                }
                RecyclerViewSetAdapter(allViewBillItemArrayList, id);
                setData();


            }
        } catch (final JSONException e) {
            AppUtils.reportError(e, getApplication(), progressView);
            EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us support@company.example"));
        } catch (Exception e) {
            AppUtils.reportError(e, getApplication(), progressView);
            EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us support@company.example"));
        }
    }


    /**
     * Renders one read-only row per bill item. allViewBillItemArrayList here is the list passed
     * in, not a copy, so changes to the activity's list show on the next bind.
     */
    private class AllViewBillAdapter extends RecyclerView.Adapter<ViewBillDetailPatientActivity.AllViewBillAdapter.MyViewAdapter> {
        Context context;
        ArrayList<ViewBillDetailBeanClass> allViewBillItemArrayList;
        /**
         * itemId is the bill record's id, not a row's id. Delete sends it as the parent id.
         */
        String itemId;

        public AllViewBillAdapter(Context context, ArrayList<ViewBillDetailBeanClass> allViewBillayList, String id) {
            this.context = context;
            this.allViewBillItemArrayList = allViewBillayList;
            this.itemId = id;
            Log.e("itemId", itemId);
            Log.e("allViewBillayList", String.valueOf(allViewBillItemArrayList));
        }

        @Override
        public ViewBillDetailPatientActivity.AllViewBillAdapter.MyViewAdapter onCreateViewHolder(ViewGroup parent, int itemType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pt_custom_all_bill_page_item, parent, false);
            return new ViewBillDetailPatientActivity.AllViewBillAdapter.MyViewAdapter(view);
        }

        @Override
        public void onBindViewHolder(ViewBillDetailPatientActivity.AllViewBillAdapter.MyViewAdapter holder, final int position) {
            // This assigns the activity's jArray field. deleteBillItemMethod builds its own local
            // array, so the null does not reach it.
            jArray = null;
            holder.viewDetailButton.setVisibility(View.GONE);
            holder.editButton.setVisibility(View.GONE);
            holder.itemViewTextView.setText(allViewBillItemArrayList.get(position).getDescription());
            // On Android, org.json's getString turns a JSON null into the text "null". This check
            // shows such values as "0".
            if (allViewBillItemArrayList.get(position).getAmount().equals("null")) {
                holder.chargesTextView.setText("0");
            } else {
                holder.chargesTextView.setText(String.valueOf(allViewBillItemArrayList.get(position).getAmount()));
            }
            if (allViewBillItemArrayList.get(position).getDiscount().equals("null")) {
                holder.discountTextView.setText("0");
            } else {
                holder.discountTextView.setText(String.valueOf(allViewBillItemArrayList.get(position).getDiscount()));

            }
            if (allViewBillItemArrayList.get(position).getTax().equals("null")) {
                holder.taxTextView.setText("0");
            } else {
                holder.taxTextView.setText(String.valueOf(allViewBillItemArrayList.get(position).getTax()));

            }
            if (allViewBillItemArrayList.get(position).getFinalAmount().equals("null")) {
                holder.balanceTextView.setText("0");
            } else {
                holder.balanceTextView.setText(String.valueOf(allViewBillItemArrayList.get(position).getFinalAmount()));

            }
            // INVISIBLE rather than GONE: the button keeps its space, so row columns stay aligned
            // with rows where it is shown.
            holder.deleteButton.setVisibility(View.INVISIBLE);
            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("patient_Id", patientId);
                    Log.e("idn", doctorId);
                    // position is captured when the row is bound. The id is looked up at click
                    // time from the list as it is then.
                    String id = allViewBillItemArrayList.get(position).getId();
                    Log.e("itemId", itemId);
                    DeleteBillItem(patientId, doctorId, id, itemId);

                }
            });

        }

        @Override
        public int getItemCount() {
            return allViewBillItemArrayList.size();
        }


        /**
         * Asks for confirmation before deleting. The parameter itemId is the record id passed
         * through from the adapter.
         */
        private void DeleteBillItem(final String patient_Id, final String idn, final String id, final String itemId) {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(ViewBillDetailPatientActivity.this);
            LayoutInflater inflater = LayoutInflater.from(ViewBillDetailPatientActivity.this);
            View dialogView = inflater.inflate(R.layout.custom_delete_particular_reminder_item_page, null);
            dialogBuilder.setView(dialogView);
            AlertDialog ad = dialogBuilder.show();
            TextView infoTitleTextView = (TextView) dialogView.findViewById(R.id.infoTitleTextView);
            infoTitleTextView.setText("Delete Bill Item");
            RelativeLayout cancelButton = (RelativeLayout) dialogView.findViewById(R.id.cancelButton);
            RelativeLayout closeButton = (RelativeLayout) dialogView.findViewById(R.id.closeButton);
            RelativeLayout deleteReminderButton = (RelativeLayout) dialogView.findViewById(R.id.deleteReminderButton);
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ad.dismiss();
                }
            });
            deleteReminderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        try {
                            deleteBillItemMethod(patient_Id, idn, id, itemId);
                            // This redraws at once with the unchanged list, before the server
                            // answers. On success, deleteBillItemMethod restarts the activity
                            // anyway.
                            RecyclerViewSetAdapter(allViewBillItemArrayList, itemId);
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                            AppUtils.reportException(context, e);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        AppUtils.reportException(context, e);
                    }
                    // The dialog closes even when building the request threw.
                    ad.dismiss();
                }
            });

            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ad.dismiss();
                }
            });

        }

        public class MyViewAdapter extends RecyclerView.ViewHolder {
            TextView dateVisitTextView, itemViewTextView, chargesTextView, discountTextView, taxTextView, balanceTextView;
            RelativeLayout viewDetailButton, deleteButton, editButton;

            public MyViewAdapter(View itemView) {
                super(itemView);
                dateVisitTextView = (TextView) itemView.findViewById(R.id.dateVisitTextView);
                itemViewTextView = (TextView) itemView.findViewById(R.id.itemViewTextView);
                chargesTextView = (TextView) itemView.findViewById(R.id.chargesTextView);
                discountTextView = (TextView) itemView.findViewById(R.id.discountTextView);
                taxTextView = (TextView) itemView.findViewById(R.id.taxTextView);
                balanceTextView = (TextView) itemView.findViewById(R.id.balanceTextView);
                viewDetailButton = (RelativeLayout) itemView.findViewById(R.id.viewDetailButton);
                deleteButton = (RelativeLayout) itemView.findViewById(R.id.deleteButton);
                editButton = (RelativeLayout) itemView.findViewById(R.id.editButton);

            }
        }
    }

    /***--------------------------------------MARK BILL AS PAID--------------------------------------**/

    public void inflateFragment(final Fragment fragment, String tag) {
        // Puts the fragment in the frame container and adds it to the back stack under tag, so
        // Back removes it again.
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.replace(R.id.frame, fragment);
        ft.addToBackStack(tag);
        // commitAllowingStateLoss does not throw when called after the activity's state is saved.
        // In that case the transaction can be lost on restore.
        ft.commitAllowingStateLoss();
    }

    public void makePayment(String amount_paid, String selectedPaymentMethod) {

        JSONObject jsonParams;
        jsonParams = new JSONObject();
        loading.setVisibility(View.VISIBLE);

        try {
            // The BillingManager call and the direct post below each send a payment request. Only
            // the BillingManager response updates the bill.
            ModelManager.getInstance().getBillingManager().makePayment(this, patientId, billId,
                    amount_paid, selectedPaymentMethod, new BillingManager.OnBillingEventListener() {
                        @Override
                        public void OnSuccessListener(String jsonObject) {
                            // On success the reply is parsed with the same code as getBilling, so
                            // it is expected to carry a "payload" array.
                            parseBillingData(jsonObject);
                            loading.setVisibility(View.GONE);
                            // Set only on success. A cancel hides the spinner and leaves the flag
                            // as it was.
                            DoctorPrefs.saveBoolean(ViewBillDetailPatientActivity.this, "REFRESH_PREVIOUS_SCREEN", true);
                        }

                        @Override
                        public void OnCancelListener(String error) {
                            loading.setVisibility(View.GONE);
                        }
                    });
            jsonParams.put("deviceId", "sklfslknflksnlkda23411");
            jsonParams.put("appId", "YOUR_APP_ID");
            jsonParams.put("sessionId", "12345");
            jsonParams.put("patientId", patientId);
            jsonParams.put("id", billId);
            jsonParams.put("idn", DoctorPrefs.getProviderLoginResponse(ViewBillDetailPatientActivity.this).getIdn());
            jsonParams.put("paidAmount", amount_paid);
            jsonParams.put("paymentMode", selectedPaymentMethod);
            String requestBody = jsonParams.toString();
            Log.e("APIs.MARK_BILL_PAID_URL", "jws/patient/opd/markBillAsPaid");
            Log.e("requestBody", requestBody);
            StringEntity entity = new StringEntity(jsonParams.toString());

            // The path is passed without ApiUrls.buildUrl. The response only hides the spinner and
            // is parsed once without being used.
            ApiClient.postJson(getApplication(), "jws/patient/opd/markBillAsPaid", entity, new AsyncHttpResponseHandler() {

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable e) {
                    if (responseBody != null) {
                        String ResponseData = new String(responseBody);
                        Log.e("failure-", "failure-" + ResponseData);
                        loading.setVisibility(View.GONE);
                        EventBus.getDefault().post(
                                new Event(-1,
                                        "Something went wrong. Please try again. If problem persists please contact us support@company.example"));
                    }
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    if (responseBody != null) {
                        String ResponseData = new String(responseBody);
                        loading.setVisibility(View.GONE);
                        Log.e("success:", "success-" + ResponseData);
                        try {
                            JSONObject ya = new JSONObject(ResponseData);
                        } catch (final JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

            });
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

}
