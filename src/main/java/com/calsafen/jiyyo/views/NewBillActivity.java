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
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.bean.InvoiceLine;
import com.calsafen.jiyyo.model.utils.ApiClient;
import com.calsafen.jiyyo.model.utils.ApiUrls;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.network.base.InternetUtils;
import com.jiyyo.lyfe.R;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

import org.greenrobot.eventbus.EventBus;

import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for building a new bill for the patient held in preferences. Lines are kept in memory in
 * items, listed below the header, and posted together on save.
 */
public class NewBillActivity extends AppCompatActivity implements View.OnClickListener {

    RecyclerView recyclerView;
    BillItemAdapter adapter;

    TextView patientNameView;
    TextView ageView;
    TextView genderView;
    TextView numberView;
    TextView dateView;
    TextView totalAmountView;
    RelativeLayout addRowButton;
    RelativeLayout saveButton;
    RelativeLayout cancelButton;
    RelativeLayout backButton;
    ProgressBar progressBar;

    ArrayList<InvoiceLine> items;

    String patientId = "";
    String doctorId = "";
    String patientName = "";
    String patientAge = "";
    String patientSex = "";
    String patientNumber = "";
    String patientDate = "";
    String idn ="";

    Double editBalance = 0.0;
    Double balance=0.0;
    Double total=0.0;
    SharedPreferences prefs;

    JSONObject billJson = new JSONObject();
    JSONArray jArray = new JSONArray();

    private Activity hostActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_bill);
         hostActivity = this;

        initView();
        // setData reads the fields that initView loads, so it must run second.
        setData();
        // idn is read only after the views are set up and is used only when the bill is posted.
        idn = DoctorPrefs.getString(getApplication(),"idn");
    }

    /**
     * Reads the patient and doctor details from the "Jiyyoapp" preferences, then binds views and
     * click listeners. A missing key keeps the empty-string default. If a getString throws, for
     * example because a key holds a non-string, the remaining fields stay empty.
     */
    private void initView() {

        try {

            prefs = getApplication().getSharedPreferences("Jiyyoapp", Context.MODE_PRIVATE);

            patientId = prefs.getString("patientId", patientId);
            doctorId = prefs.getString("doctorId", doctorId);
            patientName = prefs.getString("patientname", patientName);
            patientAge = prefs.getString("patient_age", patientAge);
            patientSex = prefs.getString("patient_sex", patientSex);
            patientNumber = prefs.getString("patient_number", patientNumber);
            patientDate = prefs.getString("patient_date", patientDate);
        } catch (Exception e) {
            e.printStackTrace();
        }

        recyclerView = (RecyclerView) findViewById(R.id.newBillReyclerView);
        progressBar = (ProgressBar) findViewById(R.id.loading);
        // Keeps the spinner drawn above its siblings, including the list.
        progressBar.bringToFront();

        items = new ArrayList<>();

        TextView titleTextView = (TextView) findViewById(R.id.titleTextView);
        patientNameView = (TextView) findViewById(R.id.patientNameTextView);
        ageView = (TextView) findViewById(R.id.ageTextView);
        TextView yearTextView = (TextView) findViewById(R.id.yearTextView);
        genderView = (TextView) findViewById(R.id.genderTextView);
        numberView = (TextView) findViewById(R.id.numberTextView);
        dateView = (TextView) findViewById(R.id.dateTextView);
        totalAmountView = (TextView) findViewById(R.id.totalAmountTextView);
        TextView balanceTextView = (TextView) findViewById(R.id.balanceTextView);
        addRowButton = (RelativeLayout) findViewById(R.id.addNewRowButton);
        saveButton = (RelativeLayout) findViewById(R.id.saveButton);
        cancelButton = (RelativeLayout) findViewById(R.id.cancelButton);
        backButton = (RelativeLayout) findViewById(R.id.backButton);

        addRowButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    /**
     * Each header field shows "_ _" when its preference was missing or empty.
     */
    private void setData() {
        if (patientName.isEmpty()) {

            patientNameView.setText("_ _");
        } else {
            patientNameView.setText(patientName);
        }

        if (patientAge.isEmpty()) {
            ageView.setText("_ _");
        } else {
            // Every "|" in the stored age is removed before display, so "34|" shows as "34".
            String age = patientAge.replace("|", "");
            ageView.setText(age);
        }

        if (patientSex.isEmpty()) {
            genderView.setText("_ _");
        } else {
            genderView.setText(patientSex);
        }

        if (patientNumber.isEmpty()) {
            numberView.setText("_ _");
        } else {
            numberView.setText(patientNumber);
        }

        if (patientDate.isEmpty()) {
            dateView.setText("_ _");
        } else {
            dateView.setText(patientDate);
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.addNewRowButton:
                showAddItemDialog();
                break;
            case R.id.saveButton:
                saveBill();
                break;
            case R.id.cancelButton:
                finish();
                break;

            case R.id.backButton:
                finish();
                break;

        }
    }

    /**
     * Builds billingItems from items in list order and posts it. An empty list still posts an
     * empty array. billJson receives the same array, but only jArray is sent.
     */
    private void saveBill() {
        // Rebuild the request items from the current list on every save
        jArray = new JSONArray();
        for(int i = 0; i<items.size(); i++) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("description", items.get(i).getDescription());
                // If a getter returns null, JSONObject.put removes the key, so that item is sent
                // without the field.
                jsonObject.put("amount",items.get(i).getAmount());
                jsonObject.put("discount",items.get(i).getDiscount());
                jsonObject.put("tax", items.get(i).getTax());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                jArray.put(jsonObject);

                billJson.put("billingItems", jArray);

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        Log.e("jArray", String.valueOf(jArray));


        try {
            try {
                postBillingRecord(hostActivity,patientId,doctorId,idn,jArray);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * These running values are activity fields shared by every add and edit dialog opened on this
     * screen. showAddItemDialog resets balance, charges, discount and tax; EditNewBillItem sets
     * the edit* values from the line it opens.
     */
    Double editCharges =0.0;
    Double editTax  =0.0;
    Double editDiscount  =0.0;
    Double charges =0.0;
    Double tax =0.0;
    Double discount =0.0;
    /**
     * Opens the add-line dialog. The balance shown is derived as fields change, in the chain
     * charges, then minus discount percent, then plus tax percent, with each step rounded through
     * "##.##".
     */
    private void showAddItemDialog() {
        balance = charges = discount = tax = 0.0;

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.cp_custom_create_new_bill_page_item, null);
        builder.setView(view);
        final AlertDialog dialog = builder.show();

        RelativeLayout closeButton = (RelativeLayout) view.findViewById(R.id.closeButton);
        RelativeLayout saveButton = (RelativeLayout) view.findViewById(R.id.saveButton);

        final EditText descriptionEditText = (EditText) view.findViewById(R.id.descriptionEditText);
        final EditText chargesEditText = (EditText) view.findViewById(R.id.chargesEditText);
        final EditText discountEditText = (EditText) view.findViewById(R.id.discountEditText);
        final EditText taxEditText = (EditText) view.findViewById(R.id.taxEditText);
        final TextView balanceTextView = (TextView) view.findViewById(R.id.balanceTextView);
        final EditText paidAmtEditText = (EditText) view.findViewById(R.id.paidAmtEditText);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        chargesEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence chargesCharSequence, int start, int before, int count) {

                // Clearing the field keeps charges at its last parsed value. Text that is not a
                // number, such as a lone ".", counts as 0.
                if(chargesCharSequence.length() != 0){
                    charges = AppUtils.parseDoubleOrZero(chargesEditText.getText().toString());
                }

                balance = charges - (charges * discount / 100);
                balance = balance + (balance * tax / 100);
                Log.e("popup_charges", String.valueOf(charges));
                // "##.##" keeps at most two fraction digits and never pads, so 10.0 / 3 gives
                // "3.33" and 189.0 gives "189". Integer digits are never cut, so 1234.5 stays
                // "1234.5".
                balance = Double.parseDouble(new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US)).format(balance));
                balanceTextView.setText(String.valueOf(balance));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        discountEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence discountCharSequence, int start, int before, int count) {

                discount = discountCharSequence.length() != 0 ? AppUtils.parseDoubleOrZero(discountEditText.getText().toString()) : 0.0;

                // Discount is a percentage taken off charges, and tax is added after it. With
                // charges 200 and discount 10 the balance becomes 200 - 200 * 10 / 100 = 180.0.
                balance = charges - (charges * discount / 100);
                balance = balance + (balance * tax / 100);
                Log.e("popup_charges", String.valueOf(charges));
                balance = Double.parseDouble(new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US)).format(balance));
                balanceTextView.setText(String.valueOf(balance));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        taxEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence taxCharSequence, int start, int before, int count) {

                tax = taxCharSequence.length() != 0 ? AppUtils.parseDoubleOrZero(taxEditText.getText().toString()) : 0.0;
                // Tax is a percentage added on top of the discounted charges. Continuing the
                // example, tax 5 gives 180 + 180 * 5 / 100 = 189.0.
                balance = charges - (charges * discount / 100);
                balance = balance + (balance * tax / 100);
                balance = Double.parseDouble(new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US)).format(balance));
                balanceTextView.setText(String.valueOf(balance));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("Decription", descriptionEditText.getText().toString());
                Log.e("popup_charges", String.valueOf(charges));
                Log.e("popup_tax", String.valueOf(tax));
                Log.e("popup_discount", String.valueOf(discount));

                String description = descriptionEditText.getText().toString();
                // This local total shadows the activity's Double total and holds only the
                // paid-amount text.
                String total = paidAmtEditText.getText().toString();

                Log.e("Decription",description);
                Double charges1 = charges;
                Log.e("popup_charges", String.valueOf(charges));
                Double discount1 = discount;
                Log.e("popup_discount", String.valueOf(discount));
                Double tax1 = tax;
                Log.e("popup_tax", String.valueOf(tax));
                Log.e("popup_balance", String.valueOf(balance));

                // Only description and charges are required. Discount and tax take whatever the
                // shared fields hold at this point.
                if(descriptionEditText.getText().toString().isEmpty()){

                    descriptionEditText.setError("This field is required");

                }else if(chargesEditText.getText().toString().isEmpty()){

                    chargesEditText.setError("This field is required");

                }else {

                    balance = Double.parseDouble(new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US)).format(balance));

                    // The line keeps the watchers' running balance rather than recomputing it from
                    // charges1, discount1 and tax1. Total is the paid-amount text as typed, and it
                    // may be empty.
                    items.add(new InvoiceLine(description,charges1,discount1,tax1,balance,total));

                    refreshBillList(items);

                    dialog.dismiss();
                }

            }
        });
    }
    /**
     * Sets the total to the sum of line balances, rounding after each addition, and then binds a
     * fresh adapter. Balances 189.0 and 50.5 show "Total Amount : 239.5". An empty list shows
     * "Total Amount : 0".
     */
    private void refreshBillList(ArrayList<InvoiceLine> items) {

        total = 0.0;
        if (items.size() > 0) {

            for (int i = 0; i < items.size(); i++) {

                    total = total + items.get(i).getBalance();
                // Total is a Double, so concatenation prints "239.5", not "239.50".
                total = Double.parseDouble(new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US)).format(total));

                    totalAmountView.setText("Total Amount : " + total);

            }
        } else {
            totalAmountView.setText("Total Amount : " + new DecimalFormat("##.##").format(total));
        }

        // A new adapter is built on every change, so every row is rebound and the positions
        // captured in the row click handlers match the current list.
        adapter = new BillItemAdapter(getApplication(), items);
        recyclerView.setLayoutManager(new GridLayoutManager(getApplication(), 1));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
    }

    /**
     * Holds the same list object as the activity, so edits and removals made through it are
     * visible to saveBill.
     */
    private class BillItemAdapter extends
            RecyclerView.Adapter<BillItemAdapter.BillItemViewHolder> {

        ArrayList<InvoiceLine> items;

        public BillItemAdapter(Context context, ArrayList<InvoiceLine> items) {

            this.items = items;
        }


        @Override
        public void onBindViewHolder(BillItemViewHolder holder, int position) {
            // Lines on this screen are not yet saved, so the date and view-detail controls are
            // hidden.
            holder.dateView.setVisibility(View.GONE);
            holder.itemView.setText(items.get(position).getDescription());
            holder.chargesView.setText(String.valueOf(items.get(position).getAmount()));
            // The discount is shown with a leading "- ", for example "- 10.0".
            holder.discountView.setText("- " + items.get(position).getDiscount());
            holder.taxView.setText(String.valueOf(items.get(position).getTax()));
            holder.balanceView.setText(String.valueOf(items.get(position).getBalance()));
            holder.viewDetailButton.setVisibility(View.GONE);
            holder.editButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                       // Position is captured at bind time. Correctness relies on refreshBillList
                       // rebinding every row after each change.
                       EditNewBillItem(position,items.get(position).getDescription(),items.get(position).getAmount(),items.get(position).getTax(),items.get(position).getDiscount(),items.get(position).getBalance());
                }
            });
            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.e("edit_button_size", String.valueOf(items.size()));
                    DeleteNewItem(position);
                }
            });

        }
        /**
         * Reuses the add-item layout, prefilled from the chosen line. The balance is recomputed
         * with the edit* fields, through the same charges, then discount, then tax chain.
         */
        private void EditNewBillItem(int position,String description,Double amount,Double tax,Double discount,Double balance) {


                AlertDialog.Builder builder = new AlertDialog.Builder(NewBillActivity.this);
                View view = LayoutInflater.from(NewBillActivity.this).inflate(R.layout.cp_custom_create_new_bill_page_item, null);
                builder.setView(view);
                final AlertDialog dialog = builder.show();

                RelativeLayout closeButton = (RelativeLayout) view.findViewById(R.id.closeButton);
                RelativeLayout saveButton = (RelativeLayout) view.findViewById(R.id.saveButton);

                final EditText descriptionEditText = (EditText) view.findViewById(R.id.descriptionEditText);
                final EditText chargesEditText = (EditText) view.findViewById(R.id.chargesEditText);
                final EditText discountEditText = (EditText) view.findViewById(R.id.discountEditText);
                final EditText taxEditText = (EditText) view.findViewById(R.id.taxEditText);
                final TextView balanceTextView = (TextView) view.findViewById(R.id.balanceTextView);



                // The fields are filled before the watchers below are attached, so the prefill
                // does not recompute editBalance; the edit* values start from the line.
                editCharges = amount;
                editDiscount = discount;
                editTax = tax;
                editBalance = balance;
                descriptionEditText.setText(description);
                chargesEditText.setText(String.valueOf(amount));
                discountEditText.setText(String.valueOf(discount));
                taxEditText.setText(String.valueOf(tax));
                balanceTextView.setText(String.valueOf(balance));

                closeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

                chargesEditText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence chargesCharSequence, int start, int before, int count) {

                        if(chargesCharSequence.length() != 0){
                            editCharges = AppUtils.parseDoubleOrZero(chargesEditText.getText().toString());
                        }

                        editBalance = editCharges - (editCharges * editDiscount / 100);
                        editBalance = editBalance + (editBalance * editTax / 100);
                        Log.e("popup_charges", String.valueOf(charges));
                        editBalance = Double.parseDouble(new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US)).format(editBalance));
                        balanceTextView.setText(String.valueOf(editBalance));
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });

                discountEditText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence discountCharSequence, int start, int before, int count) {

                        editDiscount = discountCharSequence.length() != 0 ? AppUtils.parseDoubleOrZero(discountEditText.getText().toString()) : 0.0;

                        editBalance = editCharges - (editCharges * editDiscount / 100);
                        editBalance = editBalance + (editBalance * editTax / 100);

                        editBalance = Double.parseDouble(new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US)).format(editBalance));
                        balanceTextView.setText(String.valueOf(editBalance));
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });

                taxEditText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence taxCharSequence, int start, int before, int count) {

                        editTax = taxCharSequence.length() != 0 ? AppUtils.parseDoubleOrZero(taxEditText.getText().toString()) : 0.0;
                        editBalance = editCharges - (editCharges * editDiscount / 100);
                        editBalance = editBalance + (editBalance * editTax / 100);
                        editBalance = Double.parseDouble(new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US)).format(editBalance));
                        balanceTextView.setText(String.valueOf(editBalance));
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });
                saveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if(descriptionEditText.getText().toString().isEmpty()){

                            descriptionEditText.setError("This field is required");

                        }else if(chargesEditText.getText().toString().isEmpty()){

                            chargesEditText.setError("This field is required");

                        }else {
                            Log.e("balance",String.valueOf(editBalance));
                            Log.e("chagres", chargesEditText.getText().toString());
                            Log.e("discount", discountEditText.getText().toString());
                            Log.e("balance",balanceTextView.getText().toString());
                            editBalance = Double.parseDouble(new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US)).format(editBalance));

                            // Charges is checked as non-empty above. Discount and tax are parsed
                            // from their field text; an empty field or one that is no number
                            // counts as 0.
                            items.get(position).setAmount(AppUtils.parseDoubleOrZero(chargesEditText.getText().toString()));
                            items.get(position).setDescription(descriptionEditText.getText().toString());
                            items.get(position).setDiscount(AppUtils.parseDoubleOrZero(discountEditText.getText().toString()));
                            items.get(position).setTax(AppUtils.parseDoubleOrZero(taxEditText.getText().toString()));
                            // The stored balance is editBalance, the value the watchers arrived
                            // at, not one recomputed from the parsed fields.
                            items.get(position).setBalance(editBalance);
                            refreshBillList(items);

                            dialog.dismiss();



                        }

                    }
                });



        }

        /**
         * Asks for confirmation first. The line is removed only by the delete button; cancel and
         * close just dismiss.
         */
        private void DeleteNewItem(int position) {

            Log.e("position", String.valueOf(position));

            AlertDialog.Builder builder = new AlertDialog.Builder(NewBillActivity.this);
            View view = LayoutInflater.from(NewBillActivity.this).inflate(R.layout.custom_delete_particular_reminder_item_page, null);
            builder.setView(view);
            final AlertDialog dialog = builder.show();

            TextView infoTitleTextView = (TextView) view.findViewById(R.id.infoTitleTextView);
            RelativeLayout cancelButton = (RelativeLayout) view.findViewById(R.id.cancelButton);
            RelativeLayout closeButton = (RelativeLayout) view.findViewById(R.id.closeButton);
            RelativeLayout deleteReminderButton = (RelativeLayout) view.findViewById(R.id.deleteReminderButton);

            infoTitleTextView.setText("Delete Bill");
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            deleteReminderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Removes by index. The list and total are rebuilt right after, so the
                    // remaining rows get new positions.
                    items.remove(position);
                    Log.e("edit_button_size_delete", String.valueOf(items.size()));
                    NewBillActivity.this.refreshBillList(items);
                    dialog.dismiss();

                }
            });
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
        }


        @Override
        public BillItemViewHolder onCreateViewHolder(ViewGroup parent,
                                                               int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.pt_custom_all_bill_page_item, parent, false);

            return new BillItemViewHolder(itemView);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public class BillItemViewHolder extends RecyclerView.ViewHolder {

            TextView dateView;
            TextView itemView;
            TextView chargesView;
            TextView discountView;
            TextView taxView;
            TextView balanceView;
            RelativeLayout viewDetailButton;
            RelativeLayout editButton;
            RelativeLayout deleteButton;

            public BillItemViewHolder(View itemView) {
                super(itemView);

                dateView = (TextView) itemView.findViewById(R.id.dateVisitTextView);
                this.itemView = (TextView) itemView.findViewById(R.id.itemViewTextView);
                chargesView = (TextView) itemView.findViewById(R.id.chargesTextView);
                discountView = (TextView) itemView.findViewById(R.id.discountTextView);
                taxView = (TextView) itemView.findViewById(R.id.taxTextView);
                balanceView = (TextView) itemView.findViewById(R.id.balanceTextView);
                viewDetailButton = (RelativeLayout) itemView.findViewById(R.id.viewDetailButton);
                editButton = (RelativeLayout) itemView.findViewById(R.id.editButton);
                deleteButton = (RelativeLayout) itemView.findViewById(R.id.deleteButton);

            }
        }

    }

    /**
     * Posts the bill to jws/patient/opd/addBilling. The patient id goes as recordId, the doctor id
     * as userId, and billingId is sent empty. With no connection it returns before showing the
     * progress bar.
     */
    private void postBillingRecord(final Activity activity, String patientId, String doctorId,String idn, JSONArray billingItems) throws JSONException, UnsupportedEncodingException {

        if (InternetUtils.isInternetNotAvailable(hostActivity)) {
            return;
        }

        JSONObject jsonParams = new JSONObject();
        // The bar is hidden when any reply comes, success or failure.
        progressBar.setVisibility(View.VISIBLE);

        jsonParams.put("deviceId", "sklfslknflksnlkda23411");
        jsonParams.put("appId", "YOUR_APP_ID");
        jsonParams.put("sessionId", "12345");
        jsonParams.put("lat", 30.7398);
        jsonParams.put("lon", 76.7827);
        jsonParams.put("recordId",patientId);
        jsonParams.put("billingId","");
        jsonParams.put("idn",idn);
        jsonParams.put("userId", doctorId);
        jsonParams.put("billingItems", billingItems);

        String strSaveData = jsonParams.toString();
        Log.e("APIs.ADD_BILLING_URL", "jws/patient/opd/addBilling");
        Log.e("requestBody", strSaveData);

        StringEntity stringEntity = new StringEntity(jsonParams.toString());
        ApiClient.postJson(getApplication(), ApiUrls.buildUrl(getApplication(), "jws/patient/opd/addBilling"), stringEntity,
                new AsyncHttpResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode,
                                          Header[] headers,
                                          byte[] responseBody) {
                        progressBar.setVisibility(View.GONE);

                        // The body must be a JSON object with a "success" key. A parse error or a
                        // missing key throws JSONException, which leads to the error report and
                        // event below.
                        if (responseBody != null) {
                            String responseText = new String(responseBody);
                            Log.e("success-", "success-" + responseText);

                            JSONObject response = null;
                            try {
                                response = new JSONObject(responseText);

                                String strResponse = response.getString("success");
                                // The toast is shown whatever "success" holds; only the key's
                                // presence is checked.
                                Toast.makeText(getApplication(), "Your record saved successfully", Toast.LENGTH_SHORT).show();

                            } catch (JSONException e) {
                                e.printStackTrace();
                                // Errors are reported and then posted on EventBus as Event(-1,
                                // message) for a subscriber to show.
                                AppUtils.reportException(activity, e);
                                String strErrorMsg = "Something went wrong. Please try again. If problem persists please contact us support@clinic.example";
                                EventBus.getDefault()
                                        .post(new Event(-1, strErrorMsg));

                            } catch (Exception e) {
                                AppUtils.reportException(activity, e);
                                String strErrorMsg = "Something went wrong. Please try again. If problem persists please contact us support@clinic.example";
                                EventBus.getDefault()
                                        .post(new Event(-1, strErrorMsg));
                                e.printStackTrace();
                            }

                        }
                    }

                    @Override
                    public void onFailure(int statusCode,
                                          Header[] headers,
                                          byte[] errorResponse, Throwable error) {
                        // A failure without a body is not logged, but still hides the bar and
                        // posts the error event.
                        if (errorResponse != null) {
                            String errorText = new String(errorResponse);
                            Log.e("failure-", "failure-" + errorText);
                        }
                        progressBar.setVisibility(View.GONE);
                        String strErrorMsg = "Something went wrong. Please try again. If problem persists please contact us support@clinic.example";
                        EventBus.getDefault()
                                .post(new Event(-1, strErrorMsg));
                    }

                });
    }
}
