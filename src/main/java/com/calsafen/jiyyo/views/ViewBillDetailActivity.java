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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.bean.ViewBillDetailBeanClass;
import com.calsafen.jiyyo.model.utils.ApiClient;
import com.calsafen.jiyyo.model.utils.ApiUrls;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.network.base.InternetUtils;
import com.jiyyo.lyfe.R;
import com.loopj.android.http.AsyncHttpResponseHandler;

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

/**
 * Shows the billing items and their total for the patient saved in "Jiyyoapp" prefs, and lets
 * single items be deleted after confirmation.
 */
public class ViewBillDetailActivity extends AppCompatActivity implements View.OnClickListener {
    ProgressBar loadingBar;
    Double total = 0.0;
    JSONObject jsonObject = new JSONObject();
    JSONArray jsonArray= new JSONArray();
    String patientId ="" ,doctorId = "",recordId="";
    String phoneNumber = "",patientContactNumber = "",patientAge = "",patientSex;
    String patientName = "",doctorName,patientDate="",savedPatientId;
    RecyclerView billRecyclerView;
    TextView doctorOrDeptNameView;
    BillItemAdapter adapter;
    RelativeLayout backButton;
    ArrayList<ViewBillDetailBeanClass>billItems;
    ArrayList<String> billRecordIds = new ArrayList<>();
    TextView drNameView,patientNameView,patientAdditionalInfoView,patientGenderView;
    TextView patientNumberView,dateView,titleView,numberView,totalAmountView;
    JSONArray pendingBills;
    RelativeLayout printButton,allBillButton,newBillsButton;
    SharedPreferences prefs;
    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        // Order matters: initView looks up the views and reads prefs, which setData and fetchBills
        // then use.
        setContentView (R.layout.activity_view_bill_detail);
        initView ();
        setData ();
        try {
            fetchBills (patientId,savedPatientId);
        } catch (JSONException e) {
            e.printStackTrace ();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace ();
        }
    }
    private void RecyclerViewSetAdapter(ArrayList<ViewBillDetailBeanClass> billItems, String itemId) {
        // Reset on every call, because this runs once per fetched record and again after a delete.
        // Without the reset, totals would build on earlier ones.
        total = 0.0;
        // With no items, the total stays 0.0 and the view shows "Total Amount : 0". With items, it
        // shows the bare number.
        if (billItems.size () > 0) {
            for (int i = 0; i < billItems.size (); i++) {
                total = total + ("null".equals (billItems.get (i).getFinalAmount ()) ? 0 : Double.parseDouble (billItems.get (i).getFinalAmount ()));
                // The running total is rounded to at most two decimals after each item, so
                // rounding applies per step and not once at the end. For example, 10.456 formats
                // to "10.46" and is parsed back as 10.46, while 5.0 formats to "5".
                total = Double.parseDouble (new DecimalFormat ("##.##", DecimalFormatSymbols.getInstance (Locale.US)).format (total));
                totalAmountView.setText (String.valueOf (total));
            }
        } else {
            totalAmountView.setText("Total Amount : " + new DecimalFormat ("##.##").format (total));
        }
        // The adapter keeps a reference to this same list rather than a copy. itemId becomes the
        // "id" of every delete request from its rows.
        adapter = new BillItemAdapter (getApplication (),billItems,itemId);
        // A grid with a span of 1 lays items out as a single column.
        billRecyclerView.setLayoutManager (new GridLayoutManager (getApplication (),1));
        billRecyclerView.setItemAnimator (new DefaultItemAnimator ());
        billRecyclerView.setAdapter (adapter);
    }
    /**
     * Returns silently when offline, leaving the loading bar hidden and the list empty.
     */
    private void fetchBills(String patientId, String savedPatientId) throws JSONException, UnsupportedEncodingException {
        if (InternetUtils.isInternetNotAvailable(this)) {
            return;
        }
        JSONObject jsonObject = new JSONObject ();
        loadingBar.setVisibility(View.VISIBLE);
        jsonObject.put ("deviceId", "YOUR_DEVICE_ID");
        jsonObject.put ("appId", "YOUR_APP_ID");
        jsonObject.put ("sessionId", "12345");
        jsonObject.put ("lat", 30.7398);
        jsonObject.put ("lon", 76.7827);
        jsonObject.put ("recordId", patientId);
        jsonObject.put ("id", savedPatientId);
        String requestBody = jsonObject.toString ();
        Log.e ("APIs.GET_BILLINGS_URL", "jws/patient/opd/getBilling");
        Log.e ("requestBody",requestBody);
        StringEntity entity;
        entity=new StringEntity(jsonObject.toString());
        ApiClient.postJson (getApplication(),ApiUrls.buildUrl(getApplication(), "jws/patient/opd/getBilling"),entity, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] arg1, byte[] arg2) {
                // With no response body, nothing happens, and the loading bar keeps its state.
                if (arg2 != null) {
                    String response = new String(arg2);
                    loadingBar.setVisibility(View.GONE);
                    Log.e("success:", "success-" + response);
                    try {

                        JSONObject resultRootObj=new JSONObject (response);
                        // The expected shape is {"payload": [[record, ...], ...]}, and only the
                        // first inner array is read. If either level is missing, a JSONException
                        // is thrown and the error event is posted.
                        String success=resultRootObj.getJSONArray("payload").getJSONArray(0).toString();

                        JSONArray responseArray=new JSONArray (success);

                        // Items from every record are added to the same billItems list, and the
                        // adapter is rebuilt after each record with that record's id. Each item's
                        // own record id is kept in billRecordIds for its delete request.
                        for(int i=0;i<responseArray.length ();i++){
                            JSONObject jsonobject = responseArray.getJSONObject(i);
                            recordId = jsonobject.getString("recordId");
                            Log.e("recordId",recordId);
                            String id = jsonobject.getString ("id");
                            Log.e("id", String.valueOf (id));
                            JSONArray billingItems = jsonobject.getJSONArray ("billingItems");
                            Log.e("billingItems", String.valueOf (billingItems));
                            for(int j = 0;j<billingItems.length ();j++){
                                JSONObject billItemsChild = billingItems.getJSONObject (j);
                                String billItemId = billItemsChild.getString ("id");
                                Log.e("id",billItemId);
                                String description = billItemsChild.getString("description");
                                Log.e("description", description);
                                String amount = billItemsChild.getString ("amount");
                                Log.e("amount", String.valueOf (amount));
                                String discount = billItemsChild.getString ("discount");
                                Log.e("discount", String.valueOf (discount));
                                String tax = billItemsChild.getString ("tax");
                                Log.e ("tax", String.valueOf (tax));
                                String finalAmount = billItemsChild.getString ("finalAmount");
                                Log.e ("finalAmount", String.valueOf (finalAmount));
                                // For a JSON null, getString returns the text "null" rather than
                                // Java null. This is why the adapter compares amounts against
                                // "null" before showing them.
                                billItems.add (new ViewBillDetailBeanClass (billItemId,description,amount,discount,tax,finalAmount));
                                billRecordIds.add (id);
                            }
                            RecyclerViewSetAdapter (billItems,id);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace ();
                        AppUtils.reportException (getApplication (),e);
                        // Errors are reported and then posted as Event(-1, …) on the default
                        // EventBus for any subscriber to show.
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@company.example"));
                    }catch (Exception e){
                        AppUtils.reportException (getApplication (),e);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@company.example"));
                        e.printStackTrace ();
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] res, Throwable arg3) {
                // A failure without a body is not logged, but the loading bar is still hidden and
                // the error posted.
                if (res != null) {
                    Log.e("failure-", "failure-" + new String(res));
                }
                loadingBar.setVisibility(View.GONE);
                EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@company.example"));
            }
        });
    }
    /**
     * The caller passes recordId as the activity's patientId, idn as doctorId, billItemId as the
     * row's item id, and id as the record id given to the adapter.
     */
    private void deleteBillItemMethod(String recordId, String idn,String billItemId,String id) throws JSONException, UnsupportedEncodingException {
        if (InternetUtils.isInternetNotAvailable(this)) {
            return;
        }
        jsonArray= new JSONArray ();
        jsonObject = new JSONObject();
        jsonObject.put("id",billItemId);
        jsonArray.put (jsonObject);
        Log.e ("jArray", String.valueOf (jsonArray));
        // This local shadows the jsonObject field. From here on, the field holds only {"id":
        // billItemId}, which is the single element of billingItems.
        JSONObject jsonObject = new JSONObject ();
        loadingBar.setVisibility(View.VISIBLE);
        jsonObject.put ("deviceId", "YOUR_DEVICE_ID");
        jsonObject.put ("appId", "YOUR_APP_ID");
        jsonObject.put ("sessionId", "12345");
        jsonObject.put ("lat", 30.7398);
        jsonObject.put ("lon", 76.7827);
        jsonObject.put ("recordId", recordId);
        jsonObject.put("idn",idn);
        jsonObject.put("id",id);
        jsonObject.put("billingItems",jsonArray);
        String requestBody = jsonObject.toString ();
        Log.e ("APIs.DELETE_ITEM_URL", "jws/patient/opd/deleteBillingItem");
        Log.e ("requestBody",requestBody);
        StringEntity entity;
        entity=new StringEntity(jsonObject.toString());
        ApiClient.postJson (getApplication(),ApiUrls.buildUrl(getApplication(), "jws/patient/opd/deleteBillingItem"),entity, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] arg1, byte[] arg2) {
                loadingBar.setVisibility(View.GONE);
                if (arg2 != null) {
                    String response = new String(arg2);
                    Log.e("success-", "success-" + response);
                    try {

                        JSONObject resultRootObj=new JSONObject (response);
                        // Reading "success" throws if the key is absent. Only a reply that has it
                        // gets past this line to reopen the screen.
                        String success=resultRootObj.getString("success");
                        // Reopen this screen so the bill is loaded again
                        Intent intent = new Intent (getApplication (),ViewBillDetailActivity.class);
                        // Finishing after the new start means the back stack keeps only the
                        // reloaded copy.
                        startActivity (intent);
                        finish ();


                    } catch (JSONException e) {
                        e.printStackTrace ();
                        AppUtils.reportException (getApplication (),e);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@company.example"));
                    }catch (Exception e){
                        AppUtils.reportException (getApplication (),e);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@company.example"));
                        e.printStackTrace ();
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] res, Throwable arg3) {
                if (res != null) {
                    Log.e("failure-", "failure-" + new String(res));
                }
                loadingBar.setVisibility(View.GONE);
                EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@company.example"));
            }
        });
    }

    private void initView () {
        doctorOrDeptNameView=findViewById(R.id.doctorOrDeptNameTextView);
        drNameView=findViewById(R.id.drNameTextView);
        patientNameView=findViewById(R.id.patientNameTextView);
        patientAdditionalInfoView=findViewById(R.id.patientAdditionalInfoTextView);
        patientGenderView=findViewById(R.id.patientGenderTextView);
        patientNumberView=findViewById(R.id.patientNumberTextView);
        dateView=findViewById(R.id.dateTextView);
        titleView = findViewById (R.id.titleTextView);
        totalAmountView = findViewById (R.id.totalAmountTextView);

        backButton = findViewById(R.id.backButton);

        TextView address = findViewById(R.id.addressTextView);
        numberView = findViewById (R.id.numberTextView);
        printButton = findViewById (R.id.printButton);
        allBillButton = findViewById (R.id.allBillButton);
        newBillsButton = findViewById (R.id.newBillsButton);
        LinearLayout printLayout = findViewById (R.id.printLayout);

        backButton.setOnClickListener(this);
        printButton.setOnClickListener(this);
        allBillButton.setOnClickListener(this);
        newBillsButton.setOnClickListener(this);
        billRecyclerView =(RecyclerView)findViewById(R.id.viewBillItemRecyclerView);
        // With nested scrolling off, the list scrolls with its parent instead of on its own.
        billRecyclerView.setNestedScrollingEnabled(false);
        billItems=new ArrayList<>();
        loadingBar = findViewById(R.id.loading);
        // Draws the loading bar above sibling views in the same parent.
        loadingBar.bringToFront();
        prefs = getApplication().getSharedPreferences("Jiyyoapp", Context.MODE_PRIVATE);

        patientId = prefs.getString("patientId",patientId);

        // Both ids come from the same "patientId" key. If the key is absent, savedPatientId stays
        // null, and JSONObject.put with a null value leaves "id" out of the request.
        savedPatientId = prefs.getString("patientId",savedPatientId);
        doctorId = prefs.getString ("doctorId",doctorId);
        doctorName = prefs.getString ("doctor_name","");
        patientName = prefs.getString("patientname","");
        patientAge = prefs.getString("patient_age","");
        patientSex = prefs.getString("patient_sex","");
        patientContactNumber = prefs.getString ("patient_number","");
         patientDate = prefs.getString ("patient_date","");
        phoneNumber = DoctorPrefs.getString(this, "PHONENUMBER");

    }

    /**
     * Any empty value is shown as "_ _" instead of a blank field.
     */
    private void setData () {
        doctorOrDeptNameView.setText(doctorName);
        drNameView.setText("| "+doctorName+" |");
        if(patientName.isEmpty()){
            patientNameView.setText("_ _");
        }else{
            patientNameView.setText(patientName);

        }
        if(patientSex.isEmpty()){
            patientGenderView.setText("_ _");
        }else{
            patientGenderView.setText(patientSex);

        }
        if(patientAge.isEmpty()){
            patientAdditionalInfoView.setText("_ _");
        }else{
            patientAdditionalInfoView.setText(patientAge);

        }
        if(patientContactNumber.isEmpty()){
            patientNumberView.setText("_ _");
        }else{
            patientNumberView.setText(patientContactNumber);
        }
        if(patientDate.isEmpty()){
            dateView.setText("_ _");
        }else{
            dateView.setText(patientDate);
        }

        titleView.setText ("View Bill Details- "+patientName);
        if(phoneNumber.isEmpty()){
            numberView.setText("_ _");
        }else{
            numberView.setText(phoneNumber);
        }
    }

    @Override
    public void onClick (View v) {
        switch (v.getId ()) {
            case R.id.backButton:
                finish ();
                break;
            case R.id.allBillButton:
                startActivity (new Intent (getApplication (),AllBillActivity.class));
                break;
            case R.id.newBillsButton:
                startActivity (new Intent (getApplication (),NewBillActivity.class));
                break;
        }
    }

    /**
     * Binds each ViewBillDetailBeanClass to a row. Only the delete button stays active; detail,
     * date and edit are hidden.
     */
    private class BillItemAdapter extends RecyclerView.Adapter<ViewBillDetailActivity.BillItemAdapter.BillItemViewHolder> {
        ArrayList<ViewBillDetailBeanClass> bills;

        public BillItemAdapter(Context applicationContext, ArrayList<ViewBillDetailBeanClass> billItems, String itemId) {
            bills = billItems;
            this.itemId = itemId;
            Log.e("itemId",itemId);
            Log.e ("allViewBillayList", String.valueOf (billItems));
        }
        String itemId;
        public class BillItemViewHolder extends RecyclerView.ViewHolder {
            TextView dateVisitView,itemView,chargesView,discountView,taxView,balanceView;
            RelativeLayout  viewDetailButton,deleteButton,editButton;
            public BillItemViewHolder (View itemView) {
                super (itemView);
                dateVisitView = itemView.findViewById (R.id.dateVisitTextView);
                this.itemView = itemView.findViewById (R.id.itemViewTextView);
                chargesView = itemView.findViewById (R.id.chargesTextView);
                discountView = itemView.findViewById (R.id.discountTextView);
                taxView = itemView.findViewById (R.id.taxTextView);
                balanceView = itemView.findViewById (R.id.balanceTextView);
                viewDetailButton = itemView.findViewById (R.id.viewDetailButton);
                deleteButton = itemView.findViewById (R.id.deleteButton);
                editButton = itemView.findViewById (R.id.editButton);
            }
        }

        @Override
        public ViewBillDetailActivity.BillItemAdapter.BillItemViewHolder onCreateViewHolder (ViewGroup parent, int viewType) {
            View view = LayoutInflater.from (parent.getContext()).inflate (R.layout.pt_custom_all_bill_page_item,parent,false);
            return new ViewBillDetailActivity.BillItemAdapter.BillItemViewHolder (view);
        }

        @Override
        public void onBindViewHolder (ViewBillDetailActivity.BillItemAdapter.BillItemViewHolder holder, int position) {
            pendingBills = null;
            holder.viewDetailButton.setVisibility (View.GONE);
            holder.dateVisitView.setVisibility (View.GONE);
            holder.editButton.setVisibility (View.GONE);
            holder.itemView.setText (bills.get (position).getDescription());
            // Missing amounts arrive as the text "null" and are shown as "0". The same applies to
            // discount, tax and final amount below.
            if(bills.get (position).getAmount ().equals ("null")){
                holder.chargesView.setText ("0");
            }else {
                holder.chargesView.setText (String.valueOf (bills.get (position).getAmount ()));
            }
            if(bills.get (position).getDiscount ().equals ("null")){
                holder.discountView.setText ("0");
            }else {
                holder.discountView.setText (String.valueOf (bills.get (position).getDiscount ()));
            }
            if(bills.get (position).getTax ().equals ("null")){
                holder.taxView.setText ("0");
            }else {
                holder.taxView.setText (String.valueOf (bills.get (position).getTax ()));
            }
            if(bills.get (position).getFinalAmount ().equals ("null")){
                holder.balanceView.setText ("0");
            }else {
                holder.balanceView.setText (String.valueOf (bills.get (position).getFinalAmount ()));
            }
            holder.deleteButton.setOnClickListener(new View.OnClickListener () {
                @Override
                public void onClick (View v) {
                    // A delete sends the activity's patientId as recordId, doctorId as idn, this
                    // row's item id, and this row's record id.
                    String  patient_Id = patientId;
                    Log.e("patient_Id",patient_Id);
                    String idn = doctorId;
                    Log.e("idn",idn);
                    String id = bills.get (position).getId ();
                    String billRecordId = billRecordIds.get (position);
                    Log.e ("itemId",itemId);
                    DeleteBillItem (patient_Id,idn,id,billRecordId);
                }
            });
        }
        @Override
        public int getItemCount () {
            return bills.size();
        }

        private void DeleteBillItem (String recordId, String idn, String id, String billRecordId) {
            final AlertDialog.Builder builder = new AlertDialog.Builder( ViewBillDetailActivity.this);
            // No parent is passed, because the dialog provides the container for this view.
            View dialog_view = LayoutInflater.from( ViewBillDetailActivity.this).inflate (R.layout.custom_delete_particular_reminder_item_page, null);
            builder.setView(dialog_view);
            // show() returns the dialog, so each button can dismiss it.
            final AlertDialog alertDialog = builder.show();
            TextView titleTextView;
            RelativeLayout  cancelButton,closeButton,deleteReminderButton;
            titleTextView = dialog_view.findViewById (R.id.infoTitleTextView);
            titleTextView.setText ("Delete Bill Item");
            cancelButton = dialog_view.findViewById (R.id.cancelButton);
            closeButton = dialog_view.findViewById (R.id.closeButton);
            deleteReminderButton = dialog_view.findViewById (R.id.deleteReminderButton);
            cancelButton.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    alertDialog.dismiss();
                }
            } );
            deleteReminderButton.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    // Both JSON and encoding errors are only printed. The dialog is dismissed
                    // either way.
                    try {
                        try {
                            deleteBillItemMethod (recordId,idn,id,billRecordId);
                            // Runs as soon as the request is queued, before the server replies. It
                            // redraws the current list with the same record id.
                            getOuter (). RecyclerViewSetAdapter (bills,billRecordId);
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace ();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace ();
                    }
                    alertDialog.dismiss();
                }
            } );
            closeButton.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    alertDialog.dismiss();
                }
            } );
        }

        /**
         * Gives the anonymous click listener explicit access to the enclosing activity.
         */
        final ViewBillDetailActivity getOuter() {
            return ViewBillDetailActivity.this;
        }
    }
}
