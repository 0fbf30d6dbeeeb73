package com.calsafen.jiyyo.views;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calsafen.jiyyo.network.base.InternetUtils;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.bean.ViewBillDetailBeanClass;
import com.calsafen.jiyyo.model.utils.ApiClient;
import com.calsafen.jiyyo.model.utils.ApiUrls;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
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
 * Shows the bill items stored as JSON under "billingItems" in prefs. Edits change only the
 * in-memory list. Deletion sends a request to the server.
 */
public class EditBillItemActivity extends AppCompatActivity implements View.OnClickListener {

    private Activity parentActivity;
    TextView patientNameTextView;
    TextView ageTextView;
    TextView genderTextView;
    TextView numberTextView;
    TextView dateTextView;
    TextView totalAmountTextView;
    RelativeLayout backButton;
    RecyclerView billRecyclerView;
    EditBillItemActivity.BillItemAdapter adapter;
    ProgressBar loadingBar;
    ArrayList<ViewBillDetailBeanClass> billItems;
    SharedPreferences prefs;
    /**
     * These totals and rates are activity fields shared by every edit dialog. Each dialog sets
     * them from its item when it opens.
     */
    Double currentAmount=Double.valueOf(0);
    Double charges=Double.valueOf(0);
    Double taxRate=Double.valueOf(0);
    Double discountRate=Double.valueOf(0);
    Double totalAmount=Double.valueOf(0);
    String patientId="";
    String doctorId="";
    String doctorName="";
    String patientName="",patientAge="",patientSex="",patientNumber="",patientDate="";
    String billingItemsJson="";

    /**
     * Every element must have all of these keys, or getString/getDouble throws and the remaining
     * elements are skipped. paidAmount and balanceAmount must be numeric. An empty stored string
     * makes the JSONArray constructor throw before any item is added.
     */
    private void loadBillingItems() throws JSONException {
        JSONArray jsonArray = new JSONArray(billingItemsJson);
        Log.e("billingItems", String.valueOf(billingItemsJson));


        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);

            String id = jsonObject.getString("id");
            Log.e("id", id);

            String description = jsonObject.getString("description");
            Log.e("description", description);

            // Values are kept as strings. A JSON null comes back from getString as "null", which
            // the adapter shows as "0".
            String amount = jsonObject.getString("amount");
            Log.e("amount", String.valueOf(amount));

            String discount = jsonObject.getString("discount");
            Log.e("discount", String.valueOf(discount));

            String tax = jsonObject.getString("tax");
            Log.e("tax", String.valueOf(tax));

            String finalAmount = jsonObject.getString("finalAmount");
            Log.e("finalAmount", String.valueOf(finalAmount));

            String billingStatus = jsonObject.getString("billingStatus");
            Log.e("billingStatus", String.valueOf(billingStatus));

            double paidAmount = jsonObject.getDouble("paidAmount");
            Log.e("paidAmount", String.valueOf(paidAmount));

            double balanceAmount = jsonObject.getDouble("balanceAmount");
            Log.e("balanceAmount", String.valueOf(balanceAmount));

            billItems.add(new ViewBillDetailBeanClass(id, description, amount, discount, tax, finalAmount, billingStatus, paidAmount, balanceAmount));
            // Runs once per element, so the list and total are rebuilt after each item. The final
            // pass covers all of them.
            showBillItems(billItems);

        }

    }

    /**
     * Recomputes the total from every finalAmount; one that does not parse, such as "null", counts as 0.
     */
    private void showBillItems(ArrayList<ViewBillDetailBeanClass> data){
        totalAmount=Double.valueOf(0);
        if (data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                totalAmount += AppUtils.parseDoubleOrZero(data.get(i).getFinalAmount());
                // Rounds the running total to at most two decimals after each addition. For
                // example, 0.1 + 0.2 = 0.30000000000000004 becomes "0.3" and then 0.3. The format
                // always uses '.' as the decimal separator, so it parses back in any locale.
                totalAmount = Double.parseDouble(new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US)).format(totalAmount));
                totalAmountTextView.setText("Total Amount : " +totalAmount);

            }
        } else {
            // An empty list shows "Total Amount : 0", because the total was reset above and
            // "##.##" prints 0 as "0".
            totalAmountTextView.setText("Total Amount : " + (new DecimalFormat("##.##").format(totalAmount)));

        }

        // A new adapter is built on each call. It holds this same list, so the edit dialog's
        // changes to items are changes to billItems.
        adapter = new BillItemAdapter(getApplication(), data);
        billRecyclerView.setLayoutManager(new GridLayoutManager(getApplication(), 1));
        billRecyclerView.setItemAnimator(new DefaultItemAnimator());
        billRecyclerView.setAdapter(adapter);

    }

    private void recalculateAmount() {
        currentAmount = charges - ((charges * discountRate) / (100));
        currentAmount = currentAmount + ((currentAmount * taxRate) / (100));
    }

    private void initView(){
        patientNameTextView = findViewById(R.id.patientNameTextView);
        ageTextView = findViewById(R.id.ageTextView);
        genderTextView= findViewById(R.id.genderTextView);
        numberTextView = findViewById(R.id.numberTextView);
        dateTextView =findViewById(R.id.dateTextView);
        totalAmountTextView =findViewById(R.id.totalAmountTextView);
        billRecyclerView = findViewById(R.id.editBillReyclerView);
        backButton =  findViewById(R.id.backButton);
        backButton.setOnClickListener(this);
        loadingBar = findViewById(R.id.loading);
        loadingBar.bringToFront();
        // Any missing key keeps the empty default, which setData shows as
        // "_ _".
        prefs =getApplication().getSharedPreferences("Jiyyoapp", Context.MODE_PRIVATE);
        patientId = prefs.getString("patientId", patientId);
        doctorId = prefs.getString("doctorId", doctorId);
        doctorName = prefs.getString("doctor_name", doctorName);
        patientName = prefs.getString("patientname", patientName);
        patientAge = prefs.getString("patient_age", patientAge);
        patientSex = prefs.getString("patient_sex", patientSex);
        patientNumber = prefs.getString("patient_number", patientNumber);
        patientDate = prefs.getString("patient_date", patientDate);
        billingItemsJson=prefs.getString("billingItems", billingItemsJson);
        DoctorPrefs.getString(this, "PHONENUMBER");
        // billItems must exist before loadBillingItems runs; onCreate calls initView first.
        billItems = new ArrayList<>();
    }

    private void setData() {
        // Each empty field shows the "_ _" placeholder.
        if (patientName.isEmpty()) {
            patientNameTextView.setText("_ _");
        } else {
            patientNameTextView.setText(patientName);
        }


        if (patientAge.isEmpty()) {
            ageTextView.setText("_ _");
        } else {
            // Any '|' characters in the stored age are removed before display.
            ageTextView.setText(String.valueOf(patientAge.replace("|", "")));
        }

        if (patientSex.isEmpty()) {
            genderTextView.setText("_ _");
        } else {
            genderTextView.setText(patientSex);
        }
        if (patientNumber.isEmpty()) {
            numberTextView.setText("_ _");
        } else {
            numberTextView.setText(patientNumber);
        }
        if (patientDate.isEmpty()) {
            dateTextView.setText("_ _");
        } else {
            dateTextView.setText(patientDate);
        }

    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.backButton){
            finish();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_bill_item);
        // getParent() returns null unless this activity is embedded in another. The value is
        // passed on to exception reporting.
        parentActivity=getParent();
        // initView must run before setData and loadBillingItems, because it loads the prefs values
        // and creates billItems.
        initView();
        setData();
        try {
            // A malformed or empty billingItems string is only logged. The header data still
            // shows.
            loadBillingItems();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private class BillItemAdapter extends RecyclerView.Adapter<BillItemAdapter.BillItemViewHolder>{

        public class BillItemViewHolder extends RecyclerView.ViewHolder{
            TextView dateVisitTextView;
            TextView itemTextView;
            TextView chargesTextView;
            TextView discountTextView;
            TextView taxTextView;
            TextView balanceTextView;
            RelativeLayout viewDetailButton;
            RelativeLayout deleteButton;
            RelativeLayout editButton;




            public BillItemViewHolder(@NonNull View itemView) {
                super(itemView);
                dateVisitTextView = itemView.findViewById(R.id.dateVisitTextView);
                itemTextView = itemView.findViewById(R.id.itemViewTextView);
                chargesTextView = itemView.findViewById(R.id.chargesTextView);
                discountTextView = itemView.findViewById(R.id.discountTextView);
                taxTextView = itemView.findViewById(R.id.taxTextView);
                balanceTextView = itemView.findViewById(R.id.balanceTextView);
                viewDetailButton = itemView.findViewById(R.id.viewDetailButton);
                deleteButton = itemView.findViewById(R.id.deleteButton);
                editButton = itemView.findViewById(R.id.editButton);
            }
        }

        ArrayList<ViewBillDetailBeanClass> items;
        public BillItemAdapter(Context applicationContext, ArrayList<ViewBillDetailBeanClass> data) {
            items = data;
        }

        @NonNull
        @Override
        public BillItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.pt_custom_all_bill_page_item, parent, false);

            return new BillItemViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull BillItemViewHolder holder, int position) {
            // Rows reuse the all-bills item layout, with the detail button and visit date hidden
            // here.
            holder.viewDetailButton.setVisibility(View.GONE);
            holder.dateVisitTextView.setVisibility(View.GONE);
            holder.itemTextView.setText(items.get(position).getDescription());
            // "null" marks a JSON null read in loadBillingItems and is displayed as 0.
            if (items.get(position).getAmount().equals("null")) {
                holder.chargesTextView.setText("0");
            }
            else{
                holder.chargesTextView.setText(String.valueOf(items.get(position).getAmount()));
            }
            if (items.get(position).getDiscount().equals("null")) {
                holder.discountTextView.setText("0");
            }
            else{
                holder.discountTextView.setText(String.valueOf(items.get(position).getDiscount()));
            }
            if (items.get(position).getTax().equals("null")) {
                holder.taxTextView.setText("0");
            }
            else{
                holder.taxTextView.setText(String.valueOf(items.get(position).getTax()));
            }
            if (items.get(position).getFinalAmount().equals("null")) {
                holder.balanceTextView.setText("0");
            }
            else{
                holder.balanceTextView.setText(String.valueOf(items.get(position).getFinalAmount()));
            }

            // Both listeners capture the position from this bind and read items at that index when
            // clicked.
            holder.editButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String description=items.get(position).getDescription();
                    String amount=items.get(position).getAmount();
                    String tax=items.get(position).getTax();
                    String discount=items.get(position).getDiscount();
                    String finalAmount=items.get(position).getFinalAmount();
                    // Arguments go in the order showEditDialog declares: the amount is passed as
                    // charges, then tax before discount.
                    showEditDialog(position,description,amount,tax,discount,finalAmount);
                }
            });

            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // recordId is the patient id and idn the doctor id, both from prefs. Only id
                    // comes from the item.
                    final String recordId=patientId;
                    Log.e("patient_Id", recordId);
                    String idn = doctorId;
                    Log.e("idn", idn);


                    String id = items.get(position).getId();
                    Log.e("itemId", id);
                    showDeleteDialog(recordId, idn, id, position);
                }
            });

        }

        /**
         * Prefills the dialog from the item, showing 0 for any "null" value. Saving writes back
         * into items and redraws the list.
         */
        private void showEditDialog(final int position,String description,String charges,String tax,String discount,String finalAmount) {
            AlertDialog.Builder mBuilder = new AlertDialog.Builder(EditBillItemActivity.this);
            View mView = LayoutInflater.from(EditBillItemActivity.this).inflate(R.layout.cp_custom_create_new_bill_page_item, null);
            mBuilder.setView(mView);
            final AlertDialog dialog = mBuilder.show();


            RelativeLayout closeButton = (RelativeLayout) mView.findViewById(R.id.closeButton);
            RelativeLayout saveButton = (RelativeLayout) mView.findViewById(R.id.saveButton);

            EditText descriptionEditText=(EditText)mView.findViewById(R.id.descriptionEditText);
            EditText chargesEditText=(EditText)mView.findViewById(R.id.chargesEditText);
            EditText discountEditText=(EditText)mView.findViewById(R.id.discountEditText);
            EditText taxEditText=(EditText)mView.findViewById(R.id.taxEditText);
            TextView balanceTextView=(TextView) mView.findViewById(R.id.balanceTextView);

            descriptionEditText.setText(description);

            if(finalAmount.equals("null")){
                balanceTextView.setText("0");
            }
            else {
                balanceTextView.setText(String.valueOf(finalAmount));
            }

            if(tax.equals("null")){
                taxEditText.setText("0");
            }
            else {
                taxEditText.setText(String.valueOf(tax));
            }

            if(discount.equals("null")){
                discountEditText.setText("0");
            }
            else {
                discountEditText.setText(String.valueOf(discount));
            }

            if(charges.equals("null")){
                chargesEditText.setText("0");
            }
            else {
                chargesEditText.setText(String.valueOf(charges));
            }
            EditBillItemActivity.this.charges = AppUtils.parseDoubleOrZero(charges);
            discountRate = AppUtils.parseDoubleOrZero(discount);
            taxRate = AppUtils.parseDoubleOrZero(tax);
            currentAmount = AppUtils.parseDoubleOrZero(finalAmount);




            // Watchers are attached only after the fields are prefilled, so prefilling does not
            // recalculate. currentAmount changes only when the user types.
            chargesEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {


                    // An empty field keeps the previous charges value. Text that
                    // Double.parseDouble rejects, such as ".", counts as 0.
                    if (s.length() != 0) {

                        EditBillItemActivity.this.charges = AppUtils.parseDoubleOrZero(chargesEditText.getText().toString());
                    }
                    // Any charges change recomputes the balance from the charges, discount and tax.
                    recalculateAmount();
                    currentAmount = Double.parseDouble(new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US)).format(currentAmount));
                    balanceTextView.setText(String.valueOf(currentAmount));

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            discountEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.length() != 0) {
                        discountRate = AppUtils.parseDoubleOrZero(discountEditText.getText().toString());
                    } else {
                        discountRate = Double.valueOf(0);
                    }
                    // Applies the percentage to the charges. For example, 200 with
                    // discount 10 gives 200 - 20 = 180.
                    recalculateAmount();
                    currentAmount = Double.parseDouble(new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US)).format(currentAmount));
                    balanceTextView.setText(String.valueOf(currentAmount));

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            taxEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.length() != 0) {
                        taxRate = AppUtils.parseDoubleOrZero(taxEditText.getText().toString());
                    } else {
                        taxRate = Double.valueOf(0);
                    }

                    // For example, 180 with tax 5 gives 180 + 9 = 189. Each change recomputes
                    // the balance from the charges, so typing "1" then "0" applies only 10%.
                    recalculateAmount();

                    currentAmount = Double.parseDouble(new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US)).format(currentAmount));
                    balanceTextView.setText(String.valueOf(currentAmount));
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            saveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Only description and charges are required. An empty discount or tax is
                    // stored as "".
                    if(descriptionEditText.getText().toString().isEmpty()){
                        descriptionEditText.setError("This field is required");

                    }
                    else if(chargesEditText.getText().toString().isEmpty()){
                        chargesEditText.setError("This field is required");

                    }

                    else {
                        Log.e("balance", String.valueOf(currentAmount));
                        Log.e("chagres", String.valueOf(chargesEditText.getText().toString()));
                        Log.e("discount", String.valueOf(discountEditText.getText().toString()));
                        Log.e("balance", String.valueOf(balanceTextView.getText().toString()));
                        // The saved finalAmount is currentAmount, rounded to at most two decimals,
                        // not the balance text.
                        currentAmount = Double.parseDouble(new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US)).format(currentAmount));

                        items.get(position).setAmount(chargesEditText.getText().toString());
                        items.get(position).setDescription(descriptionEditText.getText().toString());
                        items.get(position).setDiscount(discountEditText.getText().toString());
                        items.get(position).setTax(taxEditText.getText().toString());
                        items.get(position).setFinalAmount(String.valueOf(currentAmount));
                        // Rebuilds the adapter over the changed list so the total is recomputed.
                        // Nothing is sent to the server.
                        showBillItems(items);
                        dialog.dismiss();


                    }
                }
            });

        }

        private void showDeleteDialog(final String recordId, final String idn, final String id, final int position) {
            AlertDialog.Builder mBuilder = new AlertDialog.Builder(EditBillItemActivity.this);
            View mView = LayoutInflater.from(EditBillItemActivity.this).inflate(R.layout.custom_delete_particular_reminder_item_page, null);
            mBuilder.setView(mView);
            final AlertDialog dialog = mBuilder.show();

            TextView titleTextView = (TextView) mView.findViewById(R.id.infoTitleTextView);
            titleTextView.setText("Delete Bill Item");

            RelativeLayout cancelButton = (RelativeLayout) mView.findViewById(R.id.cancelButton);
            RelativeLayout closeButton = (RelativeLayout) mView.findViewById(R.id.closeButton);
            RelativeLayout deleteReminderButton = (RelativeLayout) mView.findViewById(R.id.deleteReminderButton);

            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            deleteReminderButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    try {
                        // The dialog closes whether the request was started or building it threw.
                        deleteBillingItem(recordId, idn, id);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    } catch (JSONException e) {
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
         * Returns without feedback when offline. Once the server confirms, the item with this id
         * leaves the local list and the list and total are redrawn.
         */
        private void deleteBillingItem(String recordId,String idn,String id) throws UnsupportedEncodingException, JSONException {
            if (InternetUtils.isInternetNotAvailable(EditBillItemActivity.this)) {
                return;
            }
            // The item id goes inside the billingItems array, while the top-level "id" is sent
            // empty.
            JSONArray jArray=new JSONArray();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id",id);
            jArray.put(jsonObject);

            Log.e("jArray",String.valueOf(jArray));

            final JSONObject requestBodyJson = new JSONObject();

            loadingBar.setVisibility(View.VISIBLE);

            requestBodyJson.put("deviceId", "sklfslknflksnlkda23411");
            requestBodyJson.put("appId", "YOUR_APP_ID");
            requestBodyJson.put("sessionId", "12345");
            requestBodyJson.put("lat", 30.7398);
            requestBodyJson.put("lon", 76.7827);
            requestBodyJson.put("recordId", recordId);
            requestBodyJson.put("idn", idn);
            requestBodyJson.put("id", "");

            requestBodyJson.put("billingItems",jArray);



            final String requestBody = requestBodyJson.toString();
            Log.e("APIs.DELETE_ITEM_URL", "jws/patient/opd/deleteBillingItem");
            Log.e("requestBody", requestBody);

            StringEntity stringEntity = new StringEntity(requestBodyJson.toString());
            ApiClient.get(getApplication(), ApiUrls.buildUrl(getApplication(), "jws/patient/opd/deleteBillingItem"), stringEntity, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    loadingBar.setVisibility(View.GONE);
                    if (responseBody != null) {
                        String response = new String(responseBody);
                        Log.e("success-", "success-" + response);

                        JSONObject responseJson;
                        try {
                            responseJson = new JSONObject(response);
                            // A missing "success" key throws and posts the error event. Only a
                            // true one confirms the delete.
                            if (responseJson.getBoolean("success")) {
                                for (int i = 0; i < items.size(); i++) {
                                    if (items.get(i).getId().equals(id)) {
                                        items.remove(i);
                                        break;
                                    }
                                }
                                showBillItems(items);
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                            AppUtils.reportException(parentActivity, e);
                            // Errors are posted as an Event with code -1.
                            EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@support.example"));
                        } catch (Exception e) {
                            AppUtils.reportException(parentActivity, e);
                            EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@support.example"));
                            e.printStackTrace();
                        }

                    }

                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    // A failure without a body is not logged, but still hides the loading bar and
                    // posts an event.
                    if (responseBody != null) {
                        String response = new String(responseBody);
                        Log.e("failure-", "failure-" + response);
                    }
                    loadingBar.setVisibility(View.GONE);

                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@support.example"));

                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
