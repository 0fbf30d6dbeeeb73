package com.calsafen.jiyyo.care_provider.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;
import androidx.viewpager.widget.ViewPager;

import com.calsafen.jiyyo.care_provider.DatabaseSymptomsOffline.BillingItems;
import com.calsafen.jiyyo.care_provider.DatabaseSymptomsOffline.DatabaseLocalSymptoms;
import com.calsafen.jiyyo.care_provider.DatabaseSymptomsOffline.PreferencesDataJsonModel;
import com.calsafen.jiyyo.care_provider.DatabaseSymptomsOffline.PreferencesDataJsonModelItem;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.bean.InvoiceLine;
import com.calsafen.jiyyo.model.utils.ApiClient;
import com.calsafen.jiyyo.model.utils.ApiUrls;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.network.base.InternetUtils;
import com.calsafen.jiyyo.utility.DateHelper;
import com.calsafen.jiyyo.views.EmptyRecyclerView;
import com.google.gson.Gson;
import com.jiyyo.lyfe.R;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.squareup.picasso.Picasso;

import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This screen lets a provider build bill lines for one patient, edit or delete them, see the
 * running total, and post all lines in one request.
 */
public class ProviderAddNewBillFragment extends Fragment implements View.OnClickListener {
    public static final String MyPREFERENCES = "Jiyyoapp";

    View view;

    private ImageView profilePicImageView;
    EmptyRecyclerView newBillReyclerView;
    TextView totalAmountTextView, balanceTextView, patientNameTextView, personalDetailsTextView, dateTextView;
    RelativeLayout addNewRowButton, createBillButton;
    ProgressBar loading;
    ArrayList<InvoiceLine> newBillCreateBeanClassArrayList;
    NewBillRecyclerViewAdapter newBillRecyclerViewAdapter;

    String patientId = "";
    String doctorId = "";
    String patient_name = "",
            patientAgeString="", patientUid="",
            patient_age = "",
            patient_sex = "",
            patient_number = "",
            patient_date = "";

    SharedPreferences sharedPreferences;
    BillingItems billingItems;
    AutoCompleteTextView descriptionEditText;
    String idn = "";

    String patientProfileImageUrl;
    Double edit_popup_balance=0.0,edit_popup_charges=0.0, edit_popup_tax=0.0, edit_popup_discount=0.0;
    Double popup_charges=0.0, popup_tax=0.0, popup_discount=0.0, popup_balance=0.0,totalbalance=0.0;
    private List<BillingItems> billingItemsList;

    public ProviderAddNewBillFragment() {
        // Required empty public constructor
    }

    JSONObject jResult = new JSONObject();
    JSONArray jArray = new JSONArray();

    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.addNewRowButton:
                AddNewRowMethod();
                break;

            case R.id.createBillButton:
                // Start from an empty array so that pressing create again does not resend lines
                // already added to it.
                jArray = new JSONArray();
                NewBillAddMethod();
                break;
        }
    }


    /**
     * This opens the dialog for a new bill line. Each of the three number fields recomputes the
     * line balance on every keystroke.
     */
    private void AddNewRowMethod() {
        // Only charges and balance are reset when the dialog opens. Tax and discount take fresh
        // values the next time any of the three fields changes.
        popup_charges=0.0;
        popup_balance=0.0;

        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.cp_custom_create_new_bill_page_item, null);
        builder.setView(dialogView);
        final AlertDialog ad = builder.show();

        AppUtils.attachHideKeyboardListener(ad.getWindow().getDecorView().getRootView(), getActivity());

        RelativeLayout closebutton = dialogView.findViewById(R.id.closeButton),
                saveButton = dialogView.findViewById(R.id.saveButton);
        descriptionEditText = dialogView.findViewById(R.id.descriptionEditText);

        // The suggestions load in the background and are attached to this dialog's description
        // field when ready. Until then the field works as plain text input.
        new FetchBillingItems().execute(descriptionEditText);

        final EditText chargesEditText = dialogView.findViewById(R.id.chargesEditText),
                discountEditText = dialogView.findViewById(R.id.discountEditText),
                taxEditText = dialogView.findViewById(R.id.taxEditText);
        final TextView balanceTextView = dialogView.findViewById(R.id.balanceTextView);

        final EditText paidAmtEditText =  dialogView.findViewById(R.id.paidAmtEditText);

        // Picking a suggestion fills the fields with setText. That fires the text watchers below,
        // so the balance is recomputed from the picked item.
        descriptionEditText.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                billingItems = (BillingItems) parent.getAdapter().getItem(position);
                chargesEditText.setText(billingItems.getCharges());
                discountEditText.setText(billingItems.getDiscount());
                taxEditText.setText(billingItems.getTax());
                paidAmtEditText.setText(billingItems.getPaidAmount());
            }
        });

        closebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ad.dismiss();
            }
        });


        chargesEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the field being edited gets this check. Empty text, or text starting with
                // "-" or ".", counts as zero charges. The other two fields are read through
                // AppUtils.parseDoubleFromEdit without the check.
                if (s.length() != 0 && !s.toString().startsWith("-")
                        && !s.toString().startsWith(".")){
                    popup_charges=AppUtils.parseDoubleFromEdit(chargesEditText);
                } else {
                    popup_charges=0.0;
                }

                // Re-reading tax and discount here keeps the balance consistent with all three
                // fields, whichever one changed.
                popup_tax=  AppUtils.parseDoubleFromEdit(taxEditText);
                popup_discount= AppUtils.parseDoubleFromEdit(discountEditText);
                popup_balance = popup_charges;
                Log.e("popup_charges", String.valueOf(popup_balance));

                // Discount is taken as a percent of charges, and tax as a percent of the already
                // discounted amount. For example, charges 200, discount 10 and tax 5 give 200 - 20
                // = 180, then 180 + 9 = 189.
                popup_balance = (popup_charges - (popup_charges * popup_discount/100)) + ((popup_charges - (popup_charges * popup_discount/100))*popup_tax/100);
                // DecimalFormat("##.##") keeps at most two decimals and rounds half-even, so
                // 10.125 becomes 10.12. The integer part is not limited, so 1234.567 becomes
                // 1234.57.
                popup_balance = Double.parseDouble(new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US)).format(popup_balance));

                balanceTextView.setText(String.valueOf(popup_balance));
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
                if (s.length() != 0 && !s.toString().startsWith("-")
                        && !s.toString().startsWith(".")){
                    popup_discount=  AppUtils.parseDoubleFromEdit(discountEditText);

                } else {
                    popup_discount=0.0;
                }
                popup_tax=  AppUtils.parseDoubleFromEdit(taxEditText);
                popup_charges= AppUtils.parseDoubleFromEdit(chargesEditText);


                popup_balance = popup_charges - (popup_charges * popup_discount/100)+ ((popup_charges - (popup_charges * popup_discount/100))*popup_tax/100);
                Log.e("popup_charges", String.valueOf(popup_charges));
                popup_balance = Double.parseDouble(new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US)).format(popup_balance));

                balanceTextView.setText(String.valueOf(popup_balance));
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
                if (s.length() != 0 && !s.toString().startsWith("-")
                        && !s.toString().startsWith(".")){
                    popup_tax=  AppUtils.parseDoubleFromEdit(taxEditText);
                } else {
                    popup_tax=0.0;
                }

                popup_charges=AppUtils.parseDoubleFromEdit(chargesEditText);
                popup_discount=AppUtils.parseDoubleFromEdit(discountEditText);

                popup_balance = popup_charges - (popup_charges * popup_discount/100) + ((popup_charges - (popup_charges * popup_discount/100))*popup_tax/100);

                popup_balance = Double.parseDouble(new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US)).format(popup_balance));


                balanceTextView.setText(String.valueOf(popup_balance));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("Decription", descriptionEditText.getText().toString());
                Log.e("popup_charges", String.valueOf(popup_charges));
                Log.e("popup_tax", String.valueOf(popup_tax));
                Log.e("popup_discount", String.valueOf(popup_discount));

                final String description, paidAmt;
                final Double chargesString;
                final Double discountString;
                final Double taxString;

                description = descriptionEditText.getText().toString();

                // These values come from the popup_* fields last written by the text watchers, not
                // from parsing the fields again. The paid amount stays raw text.
                chargesString = popup_charges;
                discountString = popup_discount;
                taxString = popup_tax;
                paidAmt = paidAmtEditText.getText().toString();

                Log.e("Decription", description);
                Log.e("popup_charges", String.valueOf(chargesString));
                Log.e("popup_discount", String.valueOf(discountString));
                Log.e("popup_tax", String.valueOf(taxString));
                Log.e("popup_balance", String.valueOf(popup_balance));


                // Only description and charges are required. Tax, discount and paid amount may
                // stay empty.
                if (descriptionEditText.getText().toString().isEmpty()){
                    descriptionEditText.setError("This field is required");
                } else if (chargesEditText.getText().toString().isEmpty()){
                    chargesEditText.setError("This field is required");
                } else {
                    popup_balance = Double.parseDouble(new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US)).format(popup_balance));
                    newBillCreateBeanClassArrayList.add(new InvoiceLine(
                            description,
                            chargesString,
                            discountString,
                            taxString,
                            popup_balance,
                            paidAmt
                    ));

                    // The fragment's list and total are refreshed before the dialog closes.
                    RecyclerViewSetAdapter(newBillCreateBeanClassArrayList);
                    new BillingItems(descriptionEditText.getText().toString(),
                            chargesEditText.getText().toString(),
                            discountEditText.getText().toString(),
                            taxEditText.getText().toString(),
                            paidAmtEditText.getText().toString());
                    ad.dismiss();
                }

            }
        });
    }

    /**
     * This posts every bill line in one JSON request. On success it clears the local list and goes
     * back to the first page.
     */
    private void GetNewBillAddMethod(String userId, String doctorId, String idn, JSONArray jArray) throws JSONException, UnsupportedEncodingException {

        // When offline this returns before the spinner is shown.
        if (InternetUtils.isInternetNotAvailable(getActivity()))
            return;

        JSONObject jsonObject = new JSONObject();
        loading.setVisibility(View.VISIBLE);

        jsonObject.put("deviceId", "sklfslknflksnlkda23411");
        jsonObject.put("appId", "YOUR_APP_ID");
        jsonObject.put("sessionId", "12345");
        jsonObject.put("lat", 30.7398);
        jsonObject.put("lon", 76.7827);
        // recordId carries the patient id and userId carries the doctor id. An empty billingId
        // goes with every request from this screen.
        jsonObject.put("recordId", userId);
        jsonObject.put("billingId", "");
        jsonObject.put("idn", idn);
        jsonObject.put("userId", doctorId);
        jsonObject.put("billingItems", jArray);

        String requestBody = jsonObject.toString();

        Log.e("APIs.ADD_BILLING_URL", "jws/patient/opd/addBilling");
        Log.e("requestBody", requestBody);
        StringEntity ent = new StringEntity(jsonObject.toString());

        ApiClient.postJson(getActivity(), ApiUrls.buildUrl(getActivity(), "jws/patient/opd/addBilling") , ent, new AsyncHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (responseBody != null) {
                    Log.e("onFailure", "failure-" + new String(responseBody));
                }
                loading.setVisibility(View.GONE);
                EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us help@app.example"));
            }
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

                if (responseBody != null) {
                    String response = new String(responseBody);
                    Log.e("success-", "success-" + response);

                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // A response without a "success" key goes to the JSONException branch. A
                        // value of "false" keeps the lines and shows an error.
                        String success = jsonObject.getString("success");
                        loading.setVisibility(View.GONE);
                        if ("false".equalsIgnoreCase(success)) {
                            Toast.makeText(getActivity(), "Your record could not be saved. Please try again.", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // After a successful post the lines are cleared and the total reset to
                        // zero, then the pager returns to its first page.
                        if (newBillCreateBeanClassArrayList != null) {
                            newBillCreateBeanClassArrayList.clear();

                            RecyclerViewSetAdapter(newBillCreateBeanClassArrayList);
                        }

                        ViewPager viewPager = getActivity().findViewById(R.id.viewPager);
                        viewPager.setCurrentItem(0);

                        Toast.makeText(getActivity(), "Your record saved successfully", Toast.LENGTH_SHORT).show();

                    } catch (JSONException e) {
                        AppUtils.reportError(e, getActivity(), null);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us help@app.example"));
                    } catch (Exception e) {
                        AppUtils.reportError(e, getActivity(), null);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us help@app.example"));
                    }

                }

            }
        });
    }

    /**
     * This turns each line into a JSON object in the order of the list and sends them all
     * together.
     */
    private void NewBillAddMethod() {

        // With no lines in the list nothing is built or sent.
        if (newBillCreateBeanClassArrayList.size() > 0) {

            for (int i = 0; i < newBillCreateBeanClassArrayList.size() ; i++) {

                JSONObject jObjectData = new JSONObject();
                try {

                    jObjectData.put("description", newBillCreateBeanClassArrayList.get(i).getDescription());
                    // Only the inputs per line are sent. The computed balance stays local.
                    jObjectData.put("amount", newBillCreateBeanClassArrayList.get(i).getAmount());
                    jObjectData.put("discount", newBillCreateBeanClassArrayList.get(i).getDiscount());
                    jObjectData.put("tax", newBillCreateBeanClassArrayList.get(i).getTax());
                    jObjectData.put("paidAmount", newBillCreateBeanClassArrayList.get(i).getPaidAmt());

                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
                try {
                    jArray.put(jObjectData);
                    jResult.put("billingItems", jArray);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }//closed FOR loop

            Log.e("jArray", String.valueOf(jArray));

            try {
                GetNewBillAddMethod(patientId, doctorId, idn, jArray);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * The total is rebuilt from scratch on every call, so edits and deletes never leave a stale
     * sum. For example, balances 189 and 10.5 give 199.5.
     */
    private void RecyclerViewSetAdapter(ArrayList<InvoiceLine> newBillCreateBeanClassArrayList) {
        totalbalance = 0.0;

        if (newBillCreateBeanClassArrayList.size() > 0) {

            for (int i = 0; i < newBillCreateBeanClassArrayList.size(); i++) {

                totalbalance = totalbalance + (double) newBillCreateBeanClassArrayList.get(i).getBalance();
                // Rounding to two decimals after each addition keeps the running sum from
                // gathering floating point noise.
                totalbalance = Double.parseDouble(new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US)).format(totalbalance));

                totalAmountTextView.setText(String.valueOf(totalbalance));
            }

        } else {
            totalAmountTextView.setText(String.valueOf(totalbalance));

        }

        // A new adapter is built on each call, so each row is bound again with its current index
        // after an add, edit or delete.
        newBillRecyclerViewAdapter = new NewBillRecyclerViewAdapter(getActivity(), newBillCreateBeanClassArrayList);
        int columns = 1;
        newBillReyclerView.setLayoutManager(new GridLayoutManager(getActivity(), columns));
        newBillReyclerView.setItemAnimator(new DefaultItemAnimator());
        newBillReyclerView.setAdapter(newBillRecyclerViewAdapter);

    }

    /**
     * This reads the patient and doctor details saved in preferences and finds the screen's views.
     * A failure while reading preferences only skips those values.
     */
    private void initView() {

        try {
            sharedPreferences = getActivity().getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
            // Each value falls back to its current field value when the key is absent.
            doctorId = sharedPreferences.getString("doctorId", doctorId);
            patient_name = sharedPreferences.getString("patientname", patient_name);
            patient_age = sharedPreferences.getString("patient_age", patient_age);
            patient_sex = sharedPreferences.getString("patient_sex", patient_sex);
            patient_number = sharedPreferences.getString("patient_number", patient_number);
            patient_date = sharedPreferences.getString("patient_date",patient_date);
            patientProfileImageUrl = sharedPreferences.getString("patientProfileImageUrl", patientProfileImageUrl);
            patientAgeString = sharedPreferences.getString("patientAgeString", patientAgeString);
            patientUid = sharedPreferences.getString("patientUid", patientUid);




        } catch (Exception e) {
            e.printStackTrace();
        }


        newBillReyclerView = view.findViewById(R.id.newBillReyclerView);
        loading =  view.findViewById(R.id.loading);
        loading.bringToFront();

        newBillCreateBeanClassArrayList = new ArrayList<>();

        patientNameTextView = view.findViewById(R.id.patientNameTextView);
        personalDetailsTextView = view.findViewById(R.id.personalDetailsTextView);
        dateTextView = view.findViewById(R.id.dateTextView);
        profilePicImageView = view.findViewById(R.id.profilePicImageView);
        totalAmountTextView = view.findViewById(R.id.totalAmountTextView);
        balanceTextView = view.findViewById(R.id.balanceTextView);
        addNewRowButton = view.findViewById(R.id.addNewRowButton);
        createBillButton = view.findViewById(R.id.createBillButton);

        addNewRowButton.setOnClickListener(this);
        createBillButton.setOnClickListener(this);


    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Each time the page becomes visible while resumed, a fresh empty list takes the place of
        // the old one, and the adapter and total are rebuilt from it.
        if (isResumed() && isVisibleToUser) {
            newBillCreateBeanClassArrayList = new ArrayList<>();
            RecyclerViewSetAdapter(newBillCreateBeanClassArrayList);
        }
    }

    private void setData(){
        // An empty name shows as a "_ _" placeholder.
        if (patient_name.isEmpty())   patientNameTextView.setText("_ _");
        else                        patientNameTextView.setText(patient_name);

        personalDetailsTextView.setText(AppUtils.joinAddressParts(patientUid,
                patient_age, patientAgeString, patient_sex));

        dateTextView.setText(DateHelper.getCurrentTimestampIst());


        Picasso.with(getActivity()).load(AppUtils.getDefaultAvatarUrl(patientProfileImageUrl,
                patient_sex)).into(profilePicImageView);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.cp_fragment_add_new_bill, container, false);
        initView();
        AppUtils.attachHideKeyboardListener(view, getActivity());

        idn = DoctorPrefs.getString(getActivity(), "idn");

        try {
            Bundle b = getArguments();
            // Bundle arguments are read after initView, so they take precedence over the shared
            // preference values. patientId comes only from here.
            if(b!=null) {

                patientId = b.getString("patientId", "");
                patient_name = b.getString("patientname", patient_name);
                patient_age = b.getString("patient_age", patient_age);
                patient_sex = b.getString("patient_sex", patient_sex);
                patient_number = b.getString("patient_number", patient_number);
                patient_date = b.getString("patient_date", patient_date);
                patientProfileImageUrl = b.getString("patientProfileImageUrl", patientProfileImageUrl);
                patientAgeString = b.getString("patientAgeString", patientAgeString);
                patientUid = b.getString("patientUid", patientUid);
            }
        } catch (Exception e) { }

        // This must run after initView, which finds the views it writes to, and after the
        // arguments are read.
        setData();

        return view;
    }

    /**
     * This adapter lists the lines of the bill being built, each with edit and delete buttons.
     */
    private class NewBillRecyclerViewAdapter extends RecyclerView.Adapter<NewBillRecyclerViewAdapter.MyViewHolderClass> {

        Context context;
        ArrayList<InvoiceLine> newBillCreateBeanClassArrayList;

        public NewBillRecyclerViewAdapter(Context context, ArrayList<InvoiceLine> newBillCreateBeanClassArrayList) {
            this.context = context;
            // This holds the fragment's list itself, not a copy, so changes made through it show
            // in the fragment's list too.
            this.newBillCreateBeanClassArrayList = newBillCreateBeanClassArrayList;
        }

        @Override
        public int getItemCount() {
            return newBillCreateBeanClassArrayList.size();
        }

        @Override
        public void onBindViewHolder(MyViewHolderClass holder, final int position) {

            holder.itemViewTextView.setText(newBillCreateBeanClassArrayList.get(position).getDescription());
            holder.chargesTextView.setText(String.valueOf(newBillCreateBeanClassArrayList.get(position).getAmount()));
            // The discount shows with a leading "- " because it is subtracted.
            holder.discountTextView.setText("- "+newBillCreateBeanClassArrayList.get(position).getDiscount());
            holder.taxTextView.setText(String.valueOf(newBillCreateBeanClassArrayList.get(position).getTax()));
            holder.balanceTextView.setText(String.valueOf(newBillCreateBeanClassArrayList.get(position).getBalance()));

            // Lines that are not saved yet have no detail view, so that button is hidden.
            holder.viewDetailButton.setVisibility(View.GONE);
            holder.editButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The order here is tax, then discount, which matches the parameter order of
                    // EditNewBillItem.
                    EditNewBillItem(position,
                            newBillCreateBeanClassArrayList.get(position).getDescription(),
                            newBillCreateBeanClassArrayList.get(position).getAmount(),
                            newBillCreateBeanClassArrayList.get(position).getTax(),
                            newBillCreateBeanClassArrayList.get(position).getDiscount(),
                            newBillCreateBeanClassArrayList.get(position).getBalance());


                }
            });

            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("edit_button_size", String.valueOf(newBillCreateBeanClassArrayList.size()));
                    DeleteNewItem(position);
                }
            });

        }

        @Override
        public MyViewHolderClass onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cp_custom_provider_all_bill_page_item, parent, false);

            return new MyViewHolderClass(view);
        }

        public class MyViewHolderClass extends RecyclerView.ViewHolder {
            TextView itemViewTextView, chargesTextView, discountTextView, taxTextView, balanceTextView;
            RelativeLayout viewDetailButton, editButton, deleteButton;

            public MyViewHolderClass(View itemView) {
                super(itemView);
                itemViewTextView = itemView.findViewById(R.id.itemViewTextView);
                chargesTextView = itemView.findViewById(R.id.chargesTextView);
                discountTextView = itemView.findViewById(R.id.discountTextView);
                taxTextView = itemView.findViewById(R.id.taxTextView);
                balanceTextView = itemView.findViewById(R.id.balanceTextView);
                viewDetailButton = itemView.findViewById(R.id.viewDetailButton);
                editButton = itemView.findViewById(R.id.editButton);
                deleteButton = itemView.findViewById(R.id.deleteButton);
            }
        }


        /**
         * This dialog edits one line in place. The line keeps its position in the list.
         */
        private void EditNewBillItem(final int position, String itemName, Double charges, Double taxValue, Double discountValue, Double balance) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.cp_custom_create_new_bill_page_item, null);
            builder.setView(dialogView);
            final AlertDialog ad = builder.show();

            RelativeLayout closebutton = dialogView.findViewById(R.id.closeButton),
                    saveButton = dialogView.findViewById(R.id.saveButton);
            final EditText descriptionEditText = dialogView.findViewById(R.id.descriptionEditText),
                    chargesEditText = dialogView.findViewById(R.id.chargesEditText),
                    discountEditText = dialogView.findViewById(R.id.discountEditText),
                    taxEditText = dialogView.findViewById(R.id.taxEditText);
            final TextView balanceTextView = dialogView.findViewById(R.id.balanceTextView);

            descriptionEditText.setText("ffff");


            // The fields are filled before any watcher is attached, so the stored balance is shown
            // unchanged until a value is edited.
            descriptionEditText.setText(itemName);
            chargesEditText.setText(String.valueOf(charges));
            discountEditText.setText(String.valueOf(discountValue));
            taxEditText.setText(String.valueOf(taxValue));
            balanceTextView.setText(String.valueOf(balance));
            edit_popup_balance = balance;

            closebutton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ad.dismiss();
                }
            });


            chargesEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Unlike the add dialog, the edit watchers do not treat a leading "-" or "."
                    // as zero.
                    if (s.length() != 0){
                        edit_popup_charges = AppUtils.parseDoubleFromEdit(chargesEditText);
                    } else {
                        edit_popup_charges=0.0;
                    }

                    edit_popup_tax=  AppUtils.parseDoubleFromEdit(taxEditText);
                    edit_popup_discount= AppUtils.parseDoubleFromEdit(discountEditText);



                    edit_popup_balance = edit_popup_charges - (edit_popup_charges * edit_popup_discount/100)+ ((edit_popup_charges - (edit_popup_charges * edit_popup_discount/100))*edit_popup_tax/100);
                    edit_popup_balance = Double.parseDouble(new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US)).format(edit_popup_balance));

                    Log.e("e popup_charges", String.valueOf(edit_popup_charges));
                    Log.e("e edit_popup_discount", String.valueOf(edit_popup_discount));
                    Log.e("e edit_popup_tax", String.valueOf(edit_popup_tax));
                    Log.e("e edit_popup_balance", String.valueOf(edit_popup_balance));
                    balanceTextView.setText(String.valueOf(edit_popup_balance));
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
                    if (s.length() != 0){
                        edit_popup_discount=  AppUtils.parseDoubleFromEdit(discountEditText);
                    } else {
                        edit_popup_discount=0.0;
                    }
                    edit_popup_charges= AppUtils.parseDoubleFromEdit(chargesEditText);
                    edit_popup_tax=  AppUtils.parseDoubleFromEdit(taxEditText);

                    edit_popup_balance = edit_popup_charges - (edit_popup_charges * edit_popup_discount/100)+ ((edit_popup_charges - (edit_popup_charges * edit_popup_discount/100))*edit_popup_tax/100);
                    edit_popup_balance = Double.parseDouble(new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US)).format(edit_popup_balance));

                    Log.e("e popup_charges", String.valueOf(edit_popup_charges));
                    Log.e("e edit_popup_discount", String.valueOf(edit_popup_discount));
                    Log.e("e edit_popup_tax", String.valueOf(edit_popup_tax));
                    Log.e("e edit_popup_balance", String.valueOf(edit_popup_balance));

                    balanceTextView.setText(String.valueOf(edit_popup_balance));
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
                    if (s.length() != 0){
                        edit_popup_tax=  AppUtils.parseDoubleFromEdit(taxEditText);
                    } else {
                        edit_popup_tax=0.0;
                    }

                    edit_popup_charges=AppUtils.parseDoubleFromEdit(chargesEditText);
                    edit_popup_discount=AppUtils.parseDoubleFromEdit(discountEditText);

                   edit_popup_balance = edit_popup_charges - (edit_popup_charges * edit_popup_discount/100) + ((edit_popup_charges - (edit_popup_charges * edit_popup_discount/100))*edit_popup_tax/100);

                   edit_popup_balance = Double.parseDouble(new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US)).format(edit_popup_balance));

                    Log.e("e popup_charges", String.valueOf(edit_popup_charges));
                    Log.e("e edit_popup_discount", String.valueOf(edit_popup_discount));
                    Log.e("e edit_popup_tax", String.valueOf(edit_popup_tax));
                    Log.e("e edit_popup_balance", String.valueOf(edit_popup_balance));

                   balanceTextView.setText(String.valueOf(edit_popup_balance));
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });



            saveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (descriptionEditText.getText().toString().isEmpty()){
                        descriptionEditText.setError("This field is required");
                    } else if (chargesEditText.getText().toString().isEmpty()){
                        chargesEditText.setError("This field is required");
                    } else {
                        String descriptionString, chargesString, discountString, taxString;
                        descriptionString = descriptionEditText.getText().toString();
                        chargesString = chargesEditText.getText().toString();
                        discountString = discountEditText.getText().toString();
                        taxString = taxEditText.getText().toString();

                        Log.e("balance", String.valueOf(edit_popup_balance));
                        Log.e("charges", chargesString);
                        Log.e("discount", discountString);
                        Log.e("tax", taxString);

                        // The balance comes from the last watcher run, while amount, discount and
                        // tax are parsed from the field text below.
                        edit_popup_balance = Double.parseDouble(new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US)).format(edit_popup_balance));


                        newBillCreateBeanClassArrayList.get(position).setAmount(Double.parseDouble(chargesString));
                        newBillCreateBeanClassArrayList.get(position).setDescription(descriptionString);
                        newBillCreateBeanClassArrayList.get(position).setDiscount(AppUtils.parseDoubleFromEdit(discountEditText));
                        newBillCreateBeanClassArrayList.get(position).setTax(AppUtils.parseDoubleFromEdit(taxEditText));
                        newBillCreateBeanClassArrayList.get(position).setBalance(edit_popup_balance);


                        RecyclerViewSetAdapter(newBillCreateBeanClassArrayList);
                        ad.dismiss();
                    }

                }
            });

        }

        /**
         * This asks for confirmation before removing one line. Cancel and close only dismiss the
         * dialog.
         */
        private void DeleteNewItem(final int position) {

            Log.e("position", String.valueOf(position));
            final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.custom_delete_particular_reminder_item_page, null);
            builder.setView(dialogView);
            final AlertDialog ad = builder.show();


            TextView titleTextView =  dialogView.findViewById(R.id.infoTitleTextView);
            titleTextView.setText("Delete Bill");
            RelativeLayout cancelButton = dialogView.findViewById(R.id.cancelButton),
                    closeButton = dialogView.findViewById(R.id.closeButton),
                    deleteReminderButton = dialogView.findViewById(R.id.deleteReminderButton);
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ad.dismiss();
                }
            });

            deleteReminderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position was captured when the row was bound. The rebuild that follows
                    // binds every row again, so later clicks use the new indices.
                    newBillCreateBeanClassArrayList.remove(position);
                    Log.e("edit_button_size_delete", String.valueOf(newBillCreateBeanClassArrayList.size()));
                    RecyclerViewSetAdapter(newBillCreateBeanClassArrayList);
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

    }

    /**
     * This loads stored billing items from the local Room database off the main thread to fill the
     * description autocomplete.
     */
    private class FetchBillingItems extends AsyncTask<AutoCompleteTextView, AutoCompleteTextView, AutoCompleteTextView> {

        private PreferencesDataJsonModel preferencesDataJsonModel;
        private PreferencesDataJsonModelItem preferencesDataJsonModelItem;
        private List<String> tempList = new ArrayList<>();
        private boolean fetched;
        private String myjsonString = "";
        private DatabaseLocalSymptoms databaseLocalSymptoms;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            fetched = false;
        }

        @Override
        protected AutoCompleteTextView doInBackground(AutoCompleteTextView... autoCompleteTextView) {
            // The DAO calls below run in doInBackground, away from the main thread.
            databaseLocalSymptoms = Room.databaseBuilder(getContext(), DatabaseLocalSymptoms.class, "localJsonDatabase")
                    .allowMainThreadQueries()
                    .build();
            billingItemsList = new ArrayList<>();
            // The row count is compared as text against "0". The stored JSON is read only when the
            // row count is not "0".
            if (!databaseLocalSymptoms.daoAccessSymptoms().getRows().equals("0")) {
                // The JSON is read from the row with id 1.
                myjsonString = databaseLocalSymptoms.daoAccessSymptoms().getPreferencesDataJson(1);
                Gson gson;
                gson = new Gson();
                preferencesDataJsonModelItem = gson.fromJson(myjsonString, PreferencesDataJsonModelItem.class);

                try {
                    // Any exception here, including one caused by a null parsed model, leaves
                    // fetched false, and no suggestions are attached.
                    billingItemsList = preferencesDataJsonModelItem.getBillingItems();
                    fetched = true;
                } catch (Exception e) {
                    fetched = false;
                }
            }
            // The database is opened for each run and closed before returning, so no handle
            // outlives the task.
            databaseLocalSymptoms.close();
            return autoCompleteTextView[0];
        }

        @Override
        protected void onPostExecute(AutoCompleteTextView autoCompleteTextView) {
            super.onPostExecute(autoCompleteTextView);
            if (fetched) {
                // The adapter is attached on the main thread, and only when the items were read.
                autoCompleteTextView.setAdapter(new BillingAdapter(getContext(), R.layout.dropdown_autocomplete_billing, billingItemsList));
                // A threshold of 1 shows suggestions from the first typed character.
                autoCompleteTextView.setThreshold(1);
            }
        }

        @Override
        protected void onProgressUpdate(AutoCompleteTextView... values) {
            super.onProgressUpdate(values);
        }
    }
}
