package com.calsafen.jiyyo.views;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calsafen.jiyyo.model.bean.AllBillItemBeanClass;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.utils.ApiClient;
import com.calsafen.jiyyo.model.utils.ApiUrls;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.network.base.InternetUtils;
import com.jiyyo.lyfe.R;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the patient's bills. The header fields come from the "Jiyyoapp" shared preferences and the
 * list comes from the getBillings endpoint. Deleting a bill restarts this screen to reload it.
 */
public class AllBillActivity extends AppCompatActivity implements View.OnClickListener{

    TextView patientNameView,ageView,genderView,numberView;
    RelativeLayout backButtonLayout,newBillButtonLayout;
    RecyclerView billRecyclerView;
    BillAdapter adapter;
    ArrayList<AllBillItemBeanClass> bills;
    ProgressBar progressBar;
    SharedPreferences preferences;
    /**
     * Each field starts as "" and is also the default passed to getString. A missing key therefore
     * leaves it empty, and setData shows "_ _" instead of failing on null.
     */
    String patientId="",doctorId="",doctorName="",patientName="",patientAge="",patientSex="",patientNumber="",patientDate="",recordId="";





    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_bill);
        // initView must run before setData and fetchBills, because it reads the preference values
        // and finds the views and progress bar that both of them use.
        initView();
        setData();
        try {
            try {
                // The patient id is sent as the request's recordId. Either checked exception is
                // only printed, and the list stays empty.
                fetchBills(patientId);
            } catch (UnsupportedEncodingException unsupportedEncodingException) {
                unsupportedEncodingException.printStackTrace();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }





    }


    private void initView() {

        try{

            // A key stored under another type throws ClassCastException, which skips the remaining
            // reads; those fields keep "".
            preferences = getApplication().getSharedPreferences("Jiyyoapp", Context.MODE_PRIVATE);
            patientId = preferences.getString("patientId",patientId);
            doctorId = preferences.getString("doctorId",doctorId);
            doctorName = preferences.getString("doctor_name",doctorName);
            patientName = preferences.getString("patientname",patientName);
            patientAge = preferences.getString("patient_age",patientAge);
            patientSex = preferences.getString("patient_sex",patientSex);
            patientNumber = preferences.getString("patient_number",patientNumber);
            patientDate = preferences.getString("patient_date",patientDate);
        }
        catch (Exception e){
            e.printStackTrace();
        }

        progressBar = findViewById(R.id.loading);
        // Raises the progress bar above its sibling views so the list does not cover it.
        progressBar.bringToFront();
        // This list object is handed to the adapter as is, so it must exist before the first
        // response arrives.
        bills = new ArrayList<>();
        patientNameView = findViewById(R.id.patientNameTextView);
        ageView = findViewById(R.id.ageTextView);
        genderView = findViewById(R.id.genderTextView);
        numberView = findViewById(R.id.numberTextView);
        billRecyclerView = findViewById(R.id.allBillRecyclerView);
        backButtonLayout = findViewById(R.id.backButton);
        backButtonLayout.setOnClickListener(this);
        newBillButtonLayout = findViewById(R.id.newBillButton);
        newBillButtonLayout.setOnClickListener(this);

    }

    /**
     * Posts getBillings for the given id. On success every bill is parsed into bills and a new
     * adapter is attached. When offline it returns before showing the progress bar or sending
     * anything. The parameter hides the recordId field, so the callback writes the field through
     * AllBillActivity.this.
     */
    private void fetchBills(final String recordId) throws JSONException, UnsupportedEncodingException {
        if (InternetUtils.isInternetNotAvailable(this)) {
            return;
        }

        final JSONObject requestData = new JSONObject();

        progressBar.setVisibility(View.VISIBLE);


        // deleteBill sends the same fixed device, app, session and location values, so keep both
        // requests in step. lat and lon are App's default coordinates cut to four decimals, e.g.
        // 30.739834 becomes 30.7398.
        requestData.put("deviceId", "sklfslknflksnlkda23411");
        requestData.put("appId", "YOUR_APP_ID");
        requestData.put("sessionId", "12345");
        requestData.put("lat", 30.7398);
        requestData.put("lon", 76.7827);
        requestData.put("recordId", recordId);

        String request = requestData.toString();
        Log.e("APIs.GET_BILLINGS_URL","jws/patient/opd/getBillings");
        Log.e("requestBody",request);
        // This constructor is the source of the UnsupportedEncodingException the method declares.
        StringEntity reqParam = new StringEntity(requestData.toString());
        // The handler is created on the main thread, so its callbacks run there and may touch
        // views.
        ApiClient.postJson(getApplication(),ApiUrls.buildUrl(getApplication(), "jws/patient/opd/getBillings"), reqParam, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] responseBytes) {
                // A success without a body leaves the progress bar showing and the list unchanged.
                if(responseBytes!=null) {

                    String response = new String(responseBytes);

                   progressBar.setVisibility(View.GONE);
                    Log.e("success:","success-"+response);

                    try {
                        // A body that is not a JSON object, or whose "payload" has no array as its
                        // first element, throws and takes the error path below.
                        JSONObject bodyResponse = new JSONObject(response);
                        // the bills are in the first element of "payload"
                        JSONArray billListArray = bodyResponse.getJSONArray("payload").getJSONArray(0);

                        // Every key read below is required. One missing field in any bill stops
                        // the loop, the bills added so far stay in the list, and no adapter is
                        // attached. A JSON null is read by getString as the text "null".
                        for (int j=0;j<billListArray.length();j++) {
                            JSONObject jsonObject = billListArray.getJSONObject(j);

                            // Overwritten on every pass, so after the loop the field holds the
                            // last bill's recordId.
                            AllBillActivity.this.recordId = jsonObject.getString("recordId");
                            Log.e("recordId", String.valueOf(AllBillActivity.this.recordId));

                            String id = jsonObject.getString("id");
                            Log.e("id", String.valueOf(id));

                            JSONArray billingItems = jsonObject.getJSONArray("billingItems");
                            Log.e("billingItems", String.valueOf(billingItems));

                            String description = jsonObject.getString("description");
                            Log.e("description", String.valueOf(description));

                            String amountTotal = jsonObject.getString("amountTotal");
                            Log.e("amountTotal", String.valueOf(amountTotal));

                            String discountTotal = jsonObject.getString("discountTotal");
                            Log.e("discountTotal", String.valueOf(discountTotal));

                            String taxTotal = jsonObject.getString("taxTotal");
                            Log.e("taxTotal", String.valueOf(taxTotal));

                            String finalAmountTotal = jsonObject.getString("finalAmountTotal");
                            Log.e("finalAmountTotal", String.valueOf(finalAmountTotal));

                            String creationDate = jsonObject.getString("creationDate");
                            Log.e("creationDate", String.valueOf(creationDate));

                            JSONObject providerProfileBasicInfo = jsonObject.getJSONObject("providerProfileBasicInfo");

                            String type = providerProfileBasicInfo.getString("type");
                            Log.e("type", type);

                            String providerName = providerProfileBasicInfo.getString("name");
                            // title is read here but passed as the last constructor argument.
                            String title = providerProfileBasicInfo.getString("title");
                            Log.e("providerName", providerName);

                            String address = providerProfileBasicInfo.getString("address");
                            String subTitle = providerProfileBasicInfo.getString("doctorOrDepartment");
                            String logoUrl = providerProfileBasicInfo.getString("logoImageUrl");

                            String providerPatientName = providerProfileBasicInfo.getString("patientName");
                            String providerPatientSex = providerProfileBasicInfo.getString("patientSex");
                            String providerPatientAge = providerProfileBasicInfo.getString("patientAge");
                            String providerPatientAgeString = providerProfileBasicInfo.getString("patientAgeString");
                            String providerPatientPhone = providerProfileBasicInfo.getString("patientPhoneNumber");
                            String providerPatientAddress = providerProfileBasicInfo.getString("patientAddress");
                            String uid = providerProfileBasicInfo.getString("uid");

                            // The items are kept as their JSON text; the edit and detail screens
                            // get that text through the preferences.
                            String item = "";
                            if(billingItems != null)
                                item = billingItems.
                                        toString();

                            // Arguments must follow the AllBillItemBeanClass constructor order
                            // exactly. The two nulls fill slots the response gives no value for.
                            bills.add(new AllBillItemBeanClass(AllBillActivity.this.recordId,
                                    id,
                                    item,
                                    description,
                                    amountTotal,
                                    discountTotal,
                                    taxTotal,
                                    finalAmountTotal,
                                    creationDate,
                                    type,
                                    providerName,
                                    address,
                                    subTitle,
                                    logoUrl,
                                    null,
                                    providerPatientName,
                                    providerPatientAge,
                                    providerPatientSex,
                                    providerPatientPhone,
                                    providerPatientAddress,
                                    null,
                                    uid,
                                    providerPatientAgeString,
                                    title));

                        }
                        // A fresh adapter replaces any earlier one and keeps the activity's own
                        // bills list, not a copy. One span makes the grid a single column.
                        adapter = new BillAdapter(getApplication(),bills);
                        billRecyclerView.setLayoutManager(new GridLayoutManager(getApplication(),1));
                        billRecyclerView.setItemAnimator(new DefaultItemAnimator());
                        billRecyclerView.setAdapter(adapter);

                    } catch (JSONException e) {
                        e.printStackTrace();
                        AppUtils.reportException(AllBillActivity.this.getApplication(),e);
                        // The progress bar was hidden before parsing, so a parse failure only
                        // posts the error event.
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@support.example"));
                    }catch(Exception e) {
                        AppUtils.reportException(AllBillActivity.this.getApplication(),e);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@support.example"));
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] responseBody, Throwable error) {
                // A failure without a body is not logged, but the progress bar is still hidden and
                // the error posted.
                if (responseBody != null) {
                    Log.e("failure-","failure-"+new String(responseBody));
                }
                progressBar.setVisibility(View.GONE);
                EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@support.example"));
            }
        });
    }

    /**
     * Asks before deleting one bill. recortId receives the patient id and idn the doctor id from
     * the adapter's delete button.
     */
    private void showDeleteDialog(String recortId,String idn,String id) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.custom_delete_particular_reminder_item_page,null);
        builder.setView(view);
        // show() both builds and displays the dialog. The buttons are wired afterwards because
        // they live in the inflated view.
        AlertDialog dialog = builder.show();

        TextView chargeText = view.findViewById(R.id.infoTitleTextView);
        // The inflated layout's title is replaced with the bill wording.
        chargeText.setText("Delete Bill");
        RelativeLayout cancelButton = view.findViewById(R.id.cancelButton);
        RelativeLayout closeButton = view.findViewById(R.id.closeButton);
        RelativeLayout deleteButton = view.findViewById(R.id.deleteReminderButton);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The dialog closes right away without waiting for the response, and either
                    // checked exception is only printed.
                    deleteBill(recortId,idn,id);
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    /**
     * Posts deleteBilling with the patient id as recordId, the doctor id as idn and the bill id as
     * id. When offline it returns without a request or progress bar.
     */
    private void deleteBill( String recortId,String idn,String id) throws JSONException, UnsupportedEncodingException {
        if (InternetUtils.isInternetNotAvailable(this)) {
            return;
        }
        Log.e("recortId(PatientId)",recortId);
        Log.e("idn(DoctorId)",idn);
        Log.e("id",id);
        final JSONObject requestData = new JSONObject();

        progressBar.setVisibility(View.VISIBLE);


        requestData.put("deviceId", "sklfslknflksnlkda23411");
        requestData.put("appId", "YOUR_APP_ID");
        requestData.put("sessionId", "12345");
        requestData.put("lat", 30.7398);
        requestData.put("lon", 76.7827);
        requestData.put("recordId", recortId);
        requestData.put("idn", idn);
        requestData.put("id", id);

        String request = requestData.toString();
        Log.e("APIs.DELETE_BILLING_URL","jws/patient/opd/deleteBilling");
        Log.e("requestBody",request);
        StringEntity reqParam = new StringEntity(requestData.toString());
        ApiClient.postJson(getApplication(),ApiUrls.buildUrl(getApplication(), "jws/patient/opd/deleteBilling"), reqParam, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] responseBytes) {
                if(responseBytes!=null) {

                    String response = new String(responseBytes);

                    progressBar.setVisibility(View.GONE);
                    Log.e("success-", "success-" + response);

                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // Only the key's presence is checked. Any response with "success" counts
                        // as deleted, and one without it throws and takes the error path.
                        String success = jsonObject.getString("success");

                        Toast.makeText(getApplication(), "Your record successfully delete", Toast.LENGTH_SHORT).show();
                        // Reloads by starting a fresh AllBillActivity and finishing this one,
                        // which rereads the preferences and fetches the list again.
                        Intent intent = new Intent(getApplication(),AllBillActivity.class);
                        startActivity(intent);
                        finish();

                    } catch (JSONException e) {
                        e.printStackTrace();
                        AppUtils.reportException(AllBillActivity.this.getApplication(),e);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@support.example"));
                    }catch(Exception e) {
                        AppUtils.reportException(AllBillActivity.this.getApplication(),e);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@support.example"));
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] responseBody, Throwable error) {
                if (responseBody != null) {
                    Log.e("failure-","failure-"+new String(responseBody));
                }
                progressBar.setVisibility(View.GONE);
                EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@support.example"));
            }
        });
    }


    /**
     * Shows "_ _" for each empty preference value. The age has every "|" removed, e.g. "a|b" shows
     * as "ab".
     */
    private void setData() {


        if(patientName.isEmpty()){
            patientNameView.setText("_ _");
        }
        else{
            patientNameView.setText(patientName);
        }
        if(patientAge.isEmpty()){
            ageView.setText("_ _");
        }
        else{
            String replace = patientAge.replace("|","");
            ageView.setText(replace);
        }
        if(patientSex.isEmpty()){
            genderView.setText("_ _");
        }
        else{
            genderView.setText(patientSex);
        }
        if(patientNumber.isEmpty()){
            numberView.setText("_ _");
        }
        else{
            numberView.setText(patientNumber);
        }


    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.backButton:
                finish();
                break;
            case R.id.newBillButton:
                // This screen is not finished and only fetches in onCreate, so the list is not
                // refreshed on return.
                Intent intent = new Intent(getApplication(),NewBillActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Inner class so its click handlers can reach the activity's patientId, doctorId, preferences
     * and showDeleteDialog.
     */
    public class BillAdapter  extends RecyclerView.Adapter<BillAdapter.BillViewHolder> {

        ArrayList<AllBillItemBeanClass> bills;

        public BillAdapter(Context applicationContext,ArrayList<AllBillItemBeanClass> bills) {

            this.bills = bills;
        }




        @Override
        public void onBindViewHolder(BillViewHolder holder, final int position) {
            holder.dateVisitView.setText(bills.get(position).getCreationDate());
            holder.itemView.setText(bills.get(position).getDescription());
            holder.chargesView.setText(bills.get(position).getAmountTotal());
            holder.discountView.setText(bills.get(position).getDiscountTotal());
            holder.taxView.setText(bills.get(position).getTaxTotal());
            holder.balanceView.setText(bills.get(position).getFinalAmountTotal());


            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Deletion uses the screen's patient and doctor ids, not the bill's own
                    // recordId; only id comes from the bill.
                    String recortId = patientId;
                    String idn = doctorId;
                    String id = bills.get(position).getId();
                    showDeleteDialog(recortId,idn,id);
                }
            });


            // the next screen reads the bill's items from the shared preferences
            holder.editButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String billingItems = String.valueOf(bills.get(position).getBillingItems());

                    // The edit and detail buttons both write the same "billingItems" key, so the
                    // last tapped row wins. commit finishes the write before the next screen
                    // starts.
                    preferences = getApplication().getSharedPreferences("Jiyyoapp", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("billingItems", billingItems);
                    editor.commit();

                    Intent intent = new Intent(getApplication(),EditBillItemActivity.class);
                    startActivity(intent);
                }
            });

            holder.viewDetailButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String billingItems = String.valueOf(bills.get(position).getBillingItems());

                    preferences = getApplication().getSharedPreferences("Jiyyoapp", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("billingItems", billingItems);
                    editor.commit();

                    Intent intent = new Intent(getApplication(),ViewBillDetailActivity.class);
                    startActivity(intent);
                }
            });
        }

        @Override
        public BillViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with the parent for its layout params but not attached; RecyclerView
            // attaches the row itself.
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.pt_custom_all_bill_page_item, parent, false);
            return new BillViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return bills.size();
        }

        public class BillViewHolder extends RecyclerView.ViewHolder{
            TextView dateVisitView, itemView, chargesView, discountView, taxView, balanceView;
            RelativeLayout viewDetailButton,deleteButton,editButton;
            public BillViewHolder(View itemView) {
                super(itemView);
                dateVisitView = itemView.findViewById(R.id.dateVisitTextView);
                // this.itemView is the TextView field declared here, which hides ViewHolder's own
                // itemView. The bare itemView in this constructor is the row view parameter, and
                // holder.itemView in onBindViewHolder is the TextView.
                this.itemView = itemView.findViewById(R.id.itemViewTextView);
                chargesView = itemView.findViewById(R.id.chargesTextView);
                discountView = itemView.findViewById(R.id.discountTextView);
                taxView = itemView.findViewById(R.id.taxTextView);
                balanceView = itemView.findViewById(R.id.balanceTextView);
                viewDetailButton = itemView.findViewById(R.id.viewDetailButton);
                deleteButton = itemView.findViewById(R.id.deleteButton);
                editButton = itemView.findViewById(R.id.editButton);
            }
        }
    }

    }
