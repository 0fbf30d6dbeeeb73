package com.calsafen.jiyyo.care_provider.views.billing;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calsafen.jiyyo.base.ReferralCallActivity;
import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.bean.ViewBillDetailBeanClass;
import com.calsafen.jiyyo.model.utils.ApiClient;
import com.calsafen.jiyyo.model.utils.ApiUrls;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.views.EmptyRecyclerView;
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

/**
 * Shows one bill's items and totals for the provider, and lets the provider add, edit or delete
 * items and record a payment. Bill, patient and provider details come from the "Jiyyoapp"
 * preferences; the items come from the server.
 */
public class ViewBillDetailProviderActivity extends ReferralCallActivity{
    TextView doctorOrDeptNameTextView, drNameTextView, patientNameTextView, patientAdditionalInfoTextView,
            patientAddressTextView, dateTextView, billingStatusTextView, totalAmountTextView,addressTextView,
            numberTextView,emailTextView,doctorSpecialityTextView,specialityTextView,titleTextView,providerAddressTextView;

    private RelativeLayout amtToPayButton,relDone,relAdd;

    private RelativeLayout addBtn,addbtnRelativeview;
     private TextView txtPaidAmount;
     private double  paidAmount;
    private double  balanceAmount;
    private String selectedPaymentMethod="";

    LinearLayout doctorProfile;

    ImageView doctorProfileImage,logoImageUrlImage,patientProfileImageView;

    Double edit_popup_balance=0.0,edit_popup_charges=0.0,edit_popup_tax=0.0, edit_popup_discount=0.0,popup_charges=0.0,
            popup_tax=0.0,popup_discount=0.0,popup_balance=0.0,totalbalance=0.0;

    EmptyRecyclerView viewBillItemRecyclerView;

    ProgressBar loading;

    ArrayList<ViewBillDetailBeanClass> allViewBillItemArrayList;
    AllViewBillAdapter allViewBillAdapter;

    JSONObject jResult=new JSONObject();
    JSONArray jArray=new JSONArray();

    SharedPreferences sharedPreferences;

    public static final String MyPREFERENCES="Jiyyoapp";

    /**
     * billId and providerIdn have no initialiser. In initView they are read with their own value
     * as the default, so a missing preference key leaves them null.
     */
    String recordId="",doctor_title="",billId,patientId="",static_patientId="5b13164f1a67df64e49623a7",
            doctorId="",logoImageUrl="",doctor_number="",patient_number="",patient_age_string="",doctor_name="",providerIdn,
            patient_name="",patient_sex="",patient_uid="",patient_age="",patient_date="",patient_address="", providerImageUrl="",patientImageUrl="",
            providerAddress="",docOrDeptEmail="";

    private boolean fromEdit;
    String  doctorOrDepartmentForMultiDocOrDeptClinic=""; //doctorId or deptId

    String bill_status = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before initView runs, because every findViewById there needs it.
        setContentView(R.layout.cp_activity_view_bill_detail);
        super.onCreate(savedInstanceState);

        initView();

        try {
            // The request is asynchronous. setData below first renders from preferences with an
            // empty bill_status, so the status shows "Pending" until parseBillingData calls
            // setData again.
            GetAllViewItem(patientId,billId,providerIdn);

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        setData();


    }


    /**
     * Posts the bill lookup. The patient id goes out under "recordId", and the bill id under "id".
     * The spinner stays visible until a response body arrives.
     */
    private void GetAllViewItem(final String patientid,String id,String idn) throws JSONException, UnsupportedEncodingException {

        JSONObject jsonParams = new JSONObject();

        loading.setVisibility(View.VISIBLE);

        jsonParams.put("deviceId","sklfslknflksnlkda23411");
        jsonParams.put("appId","YOUR_APP_ID");
        jsonParams.put("sessionId","12345");
        jsonParams.put("lat",30.7398);
        jsonParams.put("lon",76.7827);
        jsonParams.put("recordId",patientid);
        jsonParams.put("id",id);
        jsonParams.put("idn",idn);

        String requestBody = jsonParams.toString();

        Log.e("APIs.GET_BILLINGS_URL","jws/patient/opd/getBilling");

        Log.e("requestBody",requestBody);

        StringEntity entity = new StringEntity(jsonParams.toString());

        ApiClient.postJson(getApplication(),ApiUrls.buildUrl(getApplication(), "jws/patient/opd/getBilling"), entity, new AsyncHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (responseBody != null) {
                    Log.e("failure-", "failure-" + new String(responseBody));
                    loading.setVisibility(View.GONE);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@healthapp.example"));

                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    // The spinner is hidden only after parsing, so it stays up while the list is
                    // rebuilt.
                    parseBillingData(response);
                    loading.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * Builds a new adapter on every call and recomputes the totals. The adapter shares this list
     * object, so clearing the list elsewhere also empties the adapter's data.
     */
    private void RecyclerViewSetAdapter(ArrayList<ViewBillDetailBeanClass> allViewBillItemArrayList,String itemId) {

        fromEdit = fromEdit;
        // Reset on every call so totals from an earlier load are not added again.
        totalbalance=0.0;

        if(allViewBillItemArrayList.size()>0) {

            for (int i = 0; i < allViewBillItemArrayList.size(); i++) {

                totalbalance = totalbalance + AppUtils.parseDoubleOrZero(allViewBillItemArrayList.get(i).getFinalAmount());

            }
            // Rounds to at most two decimals and drops trailing zeros. For example, items 100 and
            // 50.456 sum to 150.456, which becomes 150.46. With paidAmount 50 the view shows
            // "100.46". A sum of 12.50 would show as "12.5".
            totalbalance=Double.parseDouble(new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.ROOT)).format(totalbalance));
            totalAmountTextView.setText(String.valueOf(new DecimalFormat("##.##").format(totalbalance-paidAmount)));
            txtPaidAmount.setText(String.valueOf(new DecimalFormat("##.##").format(paidAmount)));

        }
        else
        {
            // With no items, the shown total falls back to the server's balanceAmount minus
            // paidAmount from the last parsed payload entry.
            totalAmountTextView.setText(String.valueOf(new DecimalFormat("##.##").format(balanceAmount-paidAmount)));
            txtPaidAmount.setText(String.valueOf(new DecimalFormat("##.##").format(paidAmount)));
        }

        allViewBillAdapter = new AllViewBillAdapter(getApplication(), allViewBillItemArrayList ,itemId , fromEdit);
        viewBillItemRecyclerView.setLayoutManager(new GridLayoutManager(
                getApplication(), 1));

        viewBillItemRecyclerView.setItemAnimator(new DefaultItemAnimator());

        viewBillItemRecyclerView.setAdapter(allViewBillAdapter);

    }

    /**
     * Adapter for the bill item rows. itemId is the bill id shared by all rows. fromEdit decides
     * whether each row shows its edit and delete controls.
     */
    private class AllViewBillAdapter extends RecyclerView.Adapter<AllViewBillAdapter.MyViewAdapter> {

        ArrayList<ViewBillDetailBeanClass> allViewBillItemArrayList;

        Context context;

         String itemId;

        private final boolean fromEdit;

        public AllViewBillAdapter(Context context, ArrayList<ViewBillDetailBeanClass> allViewBillItemArrayList, String itemId , boolean fromEdit) {
            this.fromEdit = fromEdit;
            this.context = context;
            this.allViewBillItemArrayList = allViewBillItemArrayList;
            this.itemId = itemId;

            Log.e("itemId",itemId);

            Log.e("allViewBillayList",String.valueOf(allViewBillItemArrayList));
        }

        @Override
        public MyViewAdapter onCreateViewHolder(ViewGroup parent, int viewType) {

            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            View listItem= layoutInflater.inflate(R.layout.cp_custom_all_bill_page_item, parent, false);

            AllViewBillAdapter.MyViewAdapter viewHolder = new AllViewBillAdapter.MyViewAdapter(listItem);
            return viewHolder;

        }

        @Override
        public void onBindViewHolder(final AllViewBillAdapter.MyViewAdapter holder, final int position) {

            final ViewBillDetailBeanClass viewBillDetailBeanClass = allViewBillItemArrayList.get(position);
            jArray=null;

            // The layout's own viewDetail, edit and delete buttons are never used here. The
            // working controls are editBtn and deleteBtn inside linearLayout.
            holder.viewDetailButton.setVisibility(View.GONE);
            holder.editButton.setVisibility(View.GONE);

            holder.itemViewTextView.setText(viewBillDetailBeanClass.getDescription());

                // org.json's getString turns a JSON null into the text "null", so that text is
                // shown as 0.
                if(viewBillDetailBeanClass.getAmount().equals("null")){
                    holder.chargesTextView.setText("0");
                }
                else{
                    holder.chargesTextView.setText(String.valueOf(viewBillDetailBeanClass.getAmount()));
                }


                if(viewBillDetailBeanClass.getDiscount().equals("null"))
                {
                    holder.discountTextView.setText("0");
                }
                else {
                    holder.discountTextView.setText(String.valueOf(viewBillDetailBeanClass.getDiscount()));
                }

                if(viewBillDetailBeanClass.getTax().equals("null"))
                {
                    holder.taxTextView.setText("0");
                }
                else {
                    holder.taxTextView.setText(String.valueOf(viewBillDetailBeanClass.getTax()));
                }

                if(viewBillDetailBeanClass.getFinalAmount().equals("null")){
                    holder.balanceTextView.setText("0");
                }
                else {
                    holder.balanceTextView.setText(String.valueOf(viewBillDetailBeanClass.getFinalAmount()));
                }



            // Row edit and delete controls are shown only when the screen was opened in edit mode.
            if(fromEdit){
                holder.linearLayout.setVisibility(View.VISIBLE);
            }else{
                holder.linearLayout.setVisibility(View.GONE);            }

            holder.deleteButton.setVisibility(View.INVISIBLE);


            holder.deleteBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // A bill must keep at least one item, so deleting the last remaining row is
                    // refused.
                    if(getItemCount()==1)
                    {
                        AppUtils.showSnackbar(holder.deleteBtn,"Cannot delete the last bill item");
                    }
                    else {
                        DeleteBillItem(position, itemId, viewBillDetailBeanClass);
                    }

                }
            });

            holder.editBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // position is only used to tell an edit (any value of 0 or more) from an add
                    // (-1).
                    outerActivity().NewEditBillItem(position,itemId,viewBillDetailBeanClass);

                }
            });

        }

        @Override
        public int getItemCount() {
            return allViewBillItemArrayList.size();
        }


        public String getItemId() {
            return itemId;
        }

        /**
         * Asks for confirmation and then deletes one item through the billing manager. The item is
         * sent as the JSON text of the bean's toString.
         */
        private void DeleteBillItem(int position, final String itemId, final ViewBillDetailBeanClass viewBillDetailBeanClass) {

            AlertDialog.Builder builder = new AlertDialog.Builder(ViewBillDetailProviderActivity.this);

            LayoutInflater inflater=LayoutInflater.from(ViewBillDetailProviderActivity.this);

            final View confirmView = inflater.inflate(R.layout.custom_delete_particular_reminder_item_page, null);
            builder.setView(confirmView);

            final AlertDialog ad = builder.show();

            TextView infoTitleTextView = (TextView) confirmView.findViewById(R.id.infoTitleTextView);
            infoTitleTextView.setText("Delete Bill Item");

            RelativeLayout cancelButton = (RelativeLayout) confirmView.findViewById(R.id.cancelButton);
            RelativeLayout closeButton = (RelativeLayout) confirmView.findViewById(R.id.closeButton);
            RelativeLayout deleteReminderButton = (RelativeLayout) confirmView.findViewById(R.id.deleteReminderButton);

            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ad.dismiss();
                }
            });

            deleteReminderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {

                        ModelManager.getInstance().getBillingManager().deleteBillingItem(context,outerActivity().patientId,itemId,new JSONObject(viewBillDetailBeanClass.toString()),new BillingManager.OnBillingEventListener() {
                            @Override
                            public void OnSuccessListener(String message) {
                                // The list is emptied and then refilled by parseBillingData from
                                // the reloaded bill.
                                allViewBillItemArrayList.clear();
                                try {
                                    GetAllViewItem(patientId,billId,providerIdn);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }

                                ad.dismiss();

                            }

                            @Override
                            public void OnCancelListener(String message) {
                                AppUtils.showConfirmDialog(ViewBillDetailProviderActivity.this,message);
                                ad.dismiss();
                            }

                        });

                    }catch (Exception e){e.printStackTrace();}
                }
            });

            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ad.dismiss();
                }
            });
        }

        /**
         * Holds the row views. deleteBtn and editBtn sit inside linearLayout, which fromEdit
         * toggles.
         */
        public class MyViewAdapter extends RecyclerView.ViewHolder{

            TextView dateVisitTextView,itemViewTextView, chargesTextView, discountTextView, taxTextView, balanceTextView;
            RelativeLayout deleteButton, editButton, viewDetailButton,editBtn,deleteBtn;
            LinearLayout linearLayout;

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

                linearLayout = (LinearLayout) itemView.findViewById(R.id.linearLayout);
                deleteBtn = (RelativeLayout) itemView.findViewById(R.id.deleteBtn);
                editBtn = (RelativeLayout) itemView.findViewById(R.id.editBtn);

            }
        }

        /**
         * Gives code inside the adapter a reference to the enclosing activity.
         */
        final ViewBillDetailProviderActivity outerActivity() {
            return ViewBillDetailProviderActivity.this;
        }

    }
    /**
     * Opens the item dialog for both editing and adding. position -1 means add, and any other
     * value means edit of the given bean. The text watchers write straight into that bean. For an
     * edit, the bean is the list's own item, so the row's object changes as the user types.
     */
    private void NewEditBillItem(final int position, final String itemId, final ViewBillDetailBeanClass viewBillDetailBeanClass) {

        AlertDialog.Builder builder = new AlertDialog.Builder(ViewBillDetailProviderActivity.this);

        LayoutInflater inflater=LayoutInflater.from(ViewBillDetailProviderActivity.this);

        final View confirmView = inflater.inflate(R.layout.cp_custom_create_new_bill_page_item, null);
        builder.setView(confirmView);

        final AlertDialog ad = builder.show();

        RelativeLayout closeButton = (RelativeLayout) confirmView.findViewById(R.id.closeButton);
        RelativeLayout saveButton = (RelativeLayout) confirmView.findViewById(R.id.saveButton);
        final EditText descriptionEditText = (EditText) confirmView.findViewById(R.id.descriptionEditText) ;
        final EditText chargesEditText = (EditText) confirmView.findViewById(R.id.chargesEditText) ;
        final EditText discountEditText = (EditText) confirmView.findViewById(R.id.discountEditText) ;
        final EditText taxEditText = (EditText) confirmView.findViewById(R.id.taxEditText) ;
        final TextView balanceTextView = (TextView) confirmView.findViewById(R.id.balanceTextView);
        final EditText paidAmtEditText = (EditText) confirmView.findViewById(R.id.paidAmtEditText) ;


        descriptionEditText.setText(viewBillDetailBeanClass.getDescription());
        chargesEditText.setText(String.valueOf(viewBillDetailBeanClass.getAmount()));
        discountEditText.setText(String.valueOf(viewBillDetailBeanClass.getDiscount()));
        taxEditText.setText(String.valueOf(viewBillDetailBeanClass.getTax()));
        paidAmtEditText.setText(String.valueOf(viewBillDetailBeanClass.getPaidAmount()));
        // getformattedBalance parses amount, discount and tax. Any of the three that is not
        // numeric text counts as 0.
        balanceTextView.setText(String.valueOf(getformattedBalance(viewBillDetailBeanClass)));

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ad.dismiss();
            }
        });

        chargesEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // An emptied field counts as 0. The other two fields are re-read each time, so the
                // balance always reflects all three inputs.
                if(charSequence.length()!=0)
                {
                    viewBillDetailBeanClass.setAmount(String.valueOf(AppUtils.parseDoubleFromEdit(chargesEditText)));

                }
                else
                {
                    viewBillDetailBeanClass.setAmount("0");
                }

                viewBillDetailBeanClass.setTax(""+AppUtils.parseDoubleFromEdit(taxEditText));
                viewBillDetailBeanClass.setDiscount(""+ AppUtils.parseDoubleFromEdit(discountEditText));
                // Recomputed on every keystroke. See getformattedBalance for the formula.
                double balance = getformattedBalance(viewBillDetailBeanClass);

                balanceTextView.setText(String.valueOf(balance));

            }

            @Override
            public void afterTextChanged(Editable editable) {


            }
        });

        discountEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Same rule as the charges watcher: an empty discount counts as 0, and charges and
                // tax are re-read.
                if(charSequence.length()!=0)
                {
                    viewBillDetailBeanClass.setDiscount(""+AppUtils.parseDoubleFromEdit(discountEditText));

                }
                else
                {
                    viewBillDetailBeanClass.setDiscount("0");
                }

                viewBillDetailBeanClass.setAmount(""+ AppUtils.parseDoubleFromEdit(chargesEditText));
                viewBillDetailBeanClass.setTax(""+AppUtils.parseDoubleFromEdit(taxEditText));

                double balance = getformattedBalance(viewBillDetailBeanClass);

                balanceTextView.setText(String.valueOf(balance));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        taxEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Same rule as the charges watcher: an empty tax counts as 0, and charges and
                // discount are re-read.
                if(charSequence.length()!=0)
                {
                    viewBillDetailBeanClass.setTax(""+ AppUtils.parseDoubleFromEdit(taxEditText));
                }
                else
                {
                    viewBillDetailBeanClass.setTax("0");
                }

                viewBillDetailBeanClass.setAmount(""+ AppUtils.parseDoubleFromEdit(chargesEditText));
                viewBillDetailBeanClass.setDiscount(""+AppUtils.parseDoubleFromEdit(discountEditText));

                double balance = getformattedBalance(viewBillDetailBeanClass);

                balanceTextView.setText(String.valueOf(balance));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only description and charges are required. Discount and tax come from whatever
                // the watchers last stored.
                if (descriptionEditText.getText().toString().isEmpty()) {
                    descriptionEditText.setError("This field is required");
                } else if (chargesEditText.getText().toString().isEmpty()) {
                    chargesEditText.setError("This field is required");
                }else{

                    viewBillDetailBeanClass.setDescription(descriptionEditText.getText().toString());

                    try {

                        JSONArray jArray = new JSONArray();

                        // The bean's toString must produce JSON object text. Otherwise a
                        // JSONException is thrown and the dialog closes without saving.
                        JSONObject jsonObject = new JSONObject(viewBillDetailBeanClass.toString());

                        jArray.put(jsonObject);

                        // -1 comes only from the add button in onClick. Every row passes its own
                        // position, so it takes the edit path.
                        if(position != -1) {
                            ModelManager.getInstance().getBillingManager().editBillingItem(ViewBillDetailProviderActivity.this, patientId, itemId, jArray, new BillingManager.OnBillingEventListener() {
                                @Override
                                public void OnSuccessListener(String message) {
                                    // After a successful save, the bill is fetched again so totals
                                    // and rows match the server.
                                    allViewBillItemArrayList.clear();
                                    try {
                                        GetAllViewItem(patientId, billId, providerIdn);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    } catch (UnsupportedEncodingException e) {
                                        e.printStackTrace();
                                    }

                                    ad.dismiss();

                                }

                                @Override
                                public void OnCancelListener(String message) {

                                    AppUtils.showConfirmDialog(ViewBillDetailProviderActivity.this, message);
                                    ad.dismiss();

                                }

                            });

                        }
                        else
                        {
                            ModelManager.getInstance().getBillingManager().addBillingItem(ViewBillDetailProviderActivity.this, patientId,itemId, jArray, new BillingManager.OnBillingEventListener() {
                                @Override
                                public void OnSuccessListener(String message) {
                                    allViewBillItemArrayList.clear();
                                    try {
                                        GetAllViewItem(patientId, billId, providerIdn);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    } catch (UnsupportedEncodingException e) {
                                        e.printStackTrace();
                                    }

                                    ad.dismiss();

                                }

                                @Override
                                public void OnCancelListener(String message) {

                                    AppUtils.showConfirmDialog(ViewBillDetailProviderActivity.this, message);
                                    ad.dismiss();

                                }

                            });

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        ad.dismiss();

                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                        ad.dismiss();
                    }

                }
            }


        });
    }

    /**
     * Payment dialog. The amount must be non-empty. The method is whatever the spinner last
     * reported through selectedPaymentMethod.
     */
    private void amtToPayDialog()
    {

        AlertDialog.Builder builder = new AlertDialog.Builder(ViewBillDetailProviderActivity.this);

        LayoutInflater inflater=LayoutInflater.from(ViewBillDetailProviderActivity.this);

        final View confirmView = inflater.inflate(R.layout.cp_custom_dialog_bill_payment_method, null);
        builder.setView(confirmView);

        final AlertDialog ad = builder.show();

        final EditText amtPaidEditText = (EditText) confirmView.findViewById(R.id.amtPaidEditText);
        RelativeLayout closeButton = (RelativeLayout) confirmView.findViewById(R.id.closeButton);
        RelativeLayout saveButton = (RelativeLayout) confirmView.findViewById(R.id.saveButton);
        final Spinner spinner = (Spinner) confirmView.findViewById(R.id.spinnerPaymentMethod) ;


        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ad.dismiss();
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (amtPaidEditText.getText().toString().isEmpty()) {
                    amtPaidEditText.setError("This field is required");
                } else {

                    // The dialog is dismissed as soon as the request starts. The result is
                    // reflected only through makePayment's callback.
                    makePayment(amtPaidEditText.getText().toString(),selectedPaymentMethod);

                    ad.dismiss();
                }
            }


        });

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Spinner reports its initial selection once laid out, so the first entry becomes
                // the method if the user never changes it.
                selectedPaymentMethod = adapterView.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                if (adapterView.getSelectedItem().toString().isEmpty())
                {

                    // This is a method to show Snackbar
                    AppUtils.showSnackbar(adapterView, "please select payment method");

                }
            }
        });


    }
    /**
     * Deletes one item by id from the bill given as ID. On success, this screen is restarted so
     * onCreate reloads everything from preferences.
     */
    private void deleteBillItemMethod(final String recordId, final String idn, String id, final String ID) throws JSONException, UnsupportedEncodingException {

        JSONArray jsonArray = new JSONArray();

        JSONObject param = new JSONObject();

        // billingItems is a one-element array holding only the item id.
        param.put("id",id);

        jsonArray.put(param);

        Log.e("jArray",String.valueOf(jsonArray));


        JSONObject jsonParams = new JSONObject();

        loading.setVisibility(View.VISIBLE);

        jsonParams.put("deviceId","sklfslknflksnlkda23411");
        jsonParams.put("appId","YOUR_APP_ID");
        jsonParams.put("sessionId","12345");
        jsonParams.put("lat",30.7398);
        jsonParams.put("lon",76.7827);
        jsonParams.put("recordId",recordId);
        jsonParams.put("idn",idn);
        jsonParams.put("id",ID);
        jsonParams.put("billingItems",jsonArray);

        String requestBody = jsonParams.toString();

        Log.e("APIs.DELETE_ITEM_URL","jws/patient/opd/deleteBillingItem");

        Log.e("requestBody",requestBody);

        StringEntity entity = new StringEntity(jsonParams.toString());


        ApiClient.postJson(getApplication(),ApiUrls.buildUrl(getApplication(), "jws/patient/opd/deleteBillingItem"), entity, new AsyncHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
                                  Throwable error) {
                if (responseBody != null) {
                    Log.e("failure-", "failure-" + new String(responseBody));
                    loading.setVisibility(View.GONE);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@healthapp.example"));

                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {


                if (responseBody != null) {

                    String response = new String(responseBody);

                    // success response

                    Log.e("success-", "success-" + response);

                    JSONObject jResult = null;

                    try {

                        jResult = new JSONObject(response);
                        // Only the presence of "success" is required. A response without it goes
                        // to the JSONException branch, and the screen is not restarted.
                        String success = jResult.getString("success");

                        loading.setVisibility(View.GONE);
                        Intent intent=new Intent(getApplication(),ViewBillDetailProviderActivity.class);
                        startActivity(intent);
                        finish();

                    } catch (JSONException e) {

                        // error in json parsing
                        AppUtils.reportError(e, getApplication(), progressView);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@healthapp.example"));

                    } catch (Exception e) {
                        AppUtils.reportError(e, getApplication(), progressView);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@healthapp.example"));
                    }
                }
            }
        });
    }

    /**
     * discount and tax are percentages. Discount is taken off first, and tax is added on the
     * discounted amount. For example, 200 with a 10% discount gives 180, and 5% tax then gives
     * 189.0. For 99.99 with 15% discount and 18% tax, 84.9915 becomes 100.28997, which rounds to
     * 100.29. Any field that is not numeric text, such as "" or "null", counts as 0.
     */
    private double getformattedBalance(ViewBillDetailBeanClass viewBillDetailBeanClass )
    {

        double ubtotal=AppUtils.parseDoubleOrZero(viewBillDetailBeanClass.getAmount())-((AppUtils.parseDoubleOrZero(viewBillDetailBeanClass.getAmount())*AppUtils.parseDoubleOrZero(viewBillDetailBeanClass.getDiscount()))/100);

        double totalBalance = ubtotal+((ubtotal * AppUtils.parseDoubleOrZero(viewBillDetailBeanClass.getTax()))/100);

        double balance = Double.parseDouble(new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.ROOT)).format(totalBalance));

        return balance;
    }

    private void initView()
    {

        screenTitleTextView.setText(R.string.myBillDetailsText);
        doctorOrDeptNameTextView  = (TextView)findViewById(R.id.doctorOrDeptNameTextView);
        drNameTextView = (TextView)findViewById(R.id.drNameTextView);
        patientNameTextView = (TextView)findViewById(R.id.patientNameTextView);
        patientAdditionalInfoTextView = (TextView)findViewById(R.id.patientAdditionalInfoTextView);
        patientAddressTextView = (TextView)findViewById(R.id.patientAddressTextView);
        dateTextView = (TextView)findViewById(R.id.dateTextView);
        billingStatusTextView = (TextView)findViewById(R.id.billingStatusTextView);
        amtToPayButton = (RelativeLayout) findViewById(R.id.amtToPayButton);
        titleTextView = (TextView)findViewById(R.id.titleTextView);
        totalAmountTextView = (TextView)findViewById(R.id.totalAmountTextView);
        txtPaidAmount = (TextView)findViewById(R.id.txtPaidAmount);
        addressTextView = (TextView)findViewById(R.id.addressTextView);
        numberTextView = (TextView)findViewById(R.id.numberTextView);
        doctorProfile = (LinearLayout) findViewById(R.id.doctorProfile);
        doctorSpecialityTextView  = (TextView)findViewById(R.id.doctorSpecialityTextView);
        specialityTextView  = (TextView)findViewById(R.id.specialityTextView);
        emailTextView  = (TextView)findViewById(R.id.emailTextView);
        providerAddressTextView = (TextView) findViewById(R.id.patientAddressTextView);
        addbtnRelativeview = (RelativeLayout) findViewById(R.id.addbtnRelativeview);
        relAdd = (RelativeLayout) findViewById(R.id.relAdd);
        relDone = (RelativeLayout) findViewById(R.id.relDone);
        addButton = (RelativeLayout) findViewById(R.id.addButton);
        doctorProfileImage = (ImageView) findViewById(R.id.doctorProfileOtherImageView);
        logoImageUrlImage = (ImageView) findViewById(R.id.logoImageUrlImage);
        patientProfileImageView = (ImageView) findViewById(R.id.patientProfileImageView);
        viewBillItemRecyclerView = (EmptyRecyclerView) findViewById(R.id.viewBillItemRecyclerView);
        viewBillItemRecyclerView .setNestedScrollingEnabled(false);
        allViewBillItemArrayList = new ArrayList<ViewBillDetailBeanClass>();

        loading = (ProgressBar) findViewById(R.id.loading);
        loading.bringToFront();
        // Each preference below is read with the field's current value as the default, so a
        // missing key keeps the initial value.
        sharedPreferences = getApplication().getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        providerIdn = DoctorPrefs.getString(getApplicationContext(),"idn");

//-------Bill page details------------------------------------
        patientId=sharedPreferences.getString("patientId", patientId);
        recordId=sharedPreferences.getString("recordId", recordId);
        billId=sharedPreferences.getString("billId", billId);
        doctorId=sharedPreferences.getString("doctorId", doctorId);
        doctor_name=sharedPreferences.getString("doctor_name", doctor_name);
        doctor_title=sharedPreferences.getString("doctor_title", doctor_title);
        providerAddress = sharedPreferences.getString("providerAddress", providerAddress);
        doctorOrDepartmentForMultiDocOrDeptClinic=sharedPreferences.getString("doctorOrDepartmentForMultiDocOrDeptClinic", doctorOrDepartmentForMultiDocOrDeptClinic);

        //---------------Patient details----------
        patient_name=sharedPreferences.getString("patientname", patient_name);
        patient_age=sharedPreferences.getString("patient_age", patient_age);
        patient_age_string=sharedPreferences.getString("patient_age_string", patient_age_string);
        patient_sex=sharedPreferences.getString("patient_sex", patient_sex);
        patient_uid=sharedPreferences.getString("patient_uid", patient_uid);
        patient_number =sharedPreferences.getString("patient_number", patient_number);
        patient_date =sharedPreferences.getString("patient_date", patient_date);
        patient_address =sharedPreferences.getString("patient_address", patient_address);
        patientImageUrl=sharedPreferences.getString("patientImageUrl",patientImageUrl);
        providerImageUrl = DoctorPrefs.getString(this, "user_pic_url");

        // fromEdit controls both the add/done row here and the per-row edit controls in the
        // adapter.
        fromEdit=sharedPreferences.getBoolean("fromEdit",fromEdit);

        doctor_number  = DoctorPrefs.getString(this,"PHONENUMBER");
        logoImageUrl = sharedPreferences.getString("logoImageUrl",logoImageUrl);

        // Picasso rejects an empty path, so the logo and provider images are loaded only when a
        // URL is present.
        if(!AppUtils.isBlank(logoImageUrl)) {
            Picasso.with(this).load(logoImageUrl).into(logoImageUrlImage);
        }

        if(!AppUtils.isBlank(providerImageUrl))
        Picasso.with(this).load(providerImageUrl).into(doctorProfileImage);

        // The patient image is always loaded. getDefaultAvatarUrl is given the stored URL and sex.
        Picasso.with(this).load(AppUtils.getDefaultAvatarUrl(patientImageUrl,patient_sex)).into(patientProfileImageView);

        if (fromEdit) {
            addbtnRelativeview.setVisibility(View.VISIBLE);
        } else {
            addbtnRelativeview.setVisibility(View.GONE);
        }

        // These clicks are handled in onClick below.
        relAdd.setOnClickListener(this);
        relDone.setOnClickListener(this);
        amtToPayButton.setOnClickListener(this);
    }

    /**
     * Parses a billing response whose "payload" is an array of bills. Items from every payload
     * entry go into the single list. Status, paidAmount and balanceAmount are overwritten per
     * entry, and the adapter is rebuilt after each one. With several entries, the last entry's id
     * and amounts therefore win.
     */
    private void parseBillingData(String response) {
        // The list is cleared first so repeated loads do not duplicate rows.
        allViewBillItemArrayList.clear();
        Log.e("success:", "success-" + response);

        try {
            JSONArray payLoad = new JSONObject(response).getJSONArray("payload");

            for (int i = 0; i < payLoad.length(); i++) {

                JSONObject payloadObj = payLoad.getJSONObject(i);

                String recordId = payloadObj.getString("recordId");
                Log.e("recordId", recordId);

                String id = payloadObj.getString("id");
                Log.e("id", String.valueOf(id));

                this.bill_status =payloadObj.getString("billingStatus");
                Log.e("bill_status", String.valueOf(bill_status));

                // getDouble throws if the key is missing or not numeric. Parsing then stops, and
                // the list keeps only the items read so far.
                paidAmount=payloadObj.getDouble("paidAmount");
                Log.e("paidAmount", String.valueOf(paidAmount));

                balanceAmount=payloadObj.getDouble("balanceAmount");
                Log.e("balanceAmount", String.valueOf(balanceAmount));

                JSONArray billingItems = payloadObj.getJSONArray("billingItems");

                Log.e("billingItems", String.valueOf(billingItems));

                for (int j = 0; j < billingItems.length(); j++) {

                    JSONObject billingItemObj = billingItems.getJSONObject(j);

                    String itemId = billingItemObj.getString("id");
                    Log.e("id", itemId);

                    String description = billingItemObj.getString("description");
                    Log.e("description", description);

                    String amount = billingItemObj.getString("amount");
                    Log.e("amount", String.valueOf(amount));

                    String discount = billingItemObj.getString("discount");
                    Log.e("discount", String.valueOf(discount));

                    String tax = billingItemObj.getString("tax");
                    Log.e("tax", String.valueOf(tax));

                    String finalAmount = billingItemObj.getString("finalAmount");
                    Log.e("finalAmount", String.valueOf(finalAmount));

                    allViewBillItemArrayList.add(new ViewBillDetailBeanClass(
                            itemId,
                            description,
                            amount,
                            discount,
                            tax,
                            finalAmount,
                            this.bill_status
                            ,paidAmount,balanceAmount));

                }

                RecyclerViewSetAdapter(allViewBillItemArrayList,id);
                // Renders the header again with the bill status just parsed.
                setData();

            }

        } catch (JSONException e) {

            // error in json parsing

            AppUtils.reportError(e, getApplication(), progressView);
            EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@healthapp.example"));

        } catch (Exception e) {

            AppUtils.reportError(e, getApplication(), progressView);
            EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@healthapp.example"));
        }
    }

    /**
     * Fills the header from fields loaded in initView and from bill_status. Blank values get
     * placeholders ("_ _" or "not specified" strings).
     */
    private void setData() {

        drNameTextView.setText(doctor_name);
        // The text "null" from the server is treated as no title.
        if(AppUtils.isBlank(doctor_title) || "null".equalsIgnoreCase(doctor_title)){
            doctorSpecialityTextView.setText("General Practitioner");
        }else {
            doctorSpecialityTextView.setText(doctor_title);
        }

        if (docOrDeptEmail.isEmpty()) {
            emailTextView.setText(getResources().getString(R.string.email_not_specified));
        } else {
            emailTextView.setText(docOrDeptEmail);
        }
        if (doctor_number.isEmpty()) {
            numberTextView.setText(getResources().getString(R.string.phone_number_not_specified));
        } else {
            numberTextView.setText(doctor_number);
        }
        if (!AppUtils.isBlank(providerAddress)) {
            addressTextView.setText(providerAddress);
        } else {
            addressTextView.setText(getResources().getString(R.string.address_not_specified));
        }
        doctorProfile.setVisibility(View.GONE);
        
        if(patient_name.isEmpty()) {
            patientNameTextView.setText("_ _");
        }else{
            patientNameTextView.setText(patient_name);
        }
        patientAdditionalInfoTextView.setText(AppUtils.joinAddressParts(patient_uid,patient_age,patient_age_string,patient_sex));
       
        if(patient_address.isEmpty()) {
            patientAddressTextView.setText("_ _");
        }else{
            patientAddressTextView.setText(patient_address);
        }
        if(patient_date.isEmpty()) {
            dateTextView.setText("_ _");
        }else{
            dateTextView.setText(patient_date);
        }

        // An empty status or the text "null" is shown as "Pending".
        if (!bill_status.equalsIgnoreCase("")&& bill_status !=null && !bill_status.equalsIgnoreCase("null")) {
            billingStatusTextView.setText(bill_status);
        } else {

            billingStatusTextView.setText("Pending");
        }

    }

    /**
     * Sends a payment for the current bill. The success message is passed to parseBillingData, so
     * it must be a billing response with a "payload" array.
     */
    public void makePayment(String amount,String paymentMethod) {

        JSONObject jsonParams = new JSONObject();

        loading.setVisibility(View.VISIBLE);

        try {
            ModelManager.getInstance().getBillingManager().makePayment(this, patientId, billId, amount, paymentMethod, new BillingManager.OnBillingEventListener() {
                @Override
                public void OnSuccessListener(String message) {
                    parseBillingData(message);
                    loading.setVisibility(View.GONE);

                    // Sets REFRESH_PREVIOUS_SCREEN in DoctorPrefs after a payment changes the
                    // bill.
                    DoctorPrefs.saveBoolean(ViewBillDetailProviderActivity.this,"REFRESH_PREVIOUS_SCREEN",true);

                }

                @Override
                public void OnCancelListener(String message) {

                    loading.setVisibility(View.GONE);
                }

            });

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    public void onClick(View v) {

        super.onClick(v);

        switch (v.getId())
        {

            case R.id.amtToPayButton:
                amtToPayDialog();
                break;

            case R.id.relAdd:
                // The add action takes the bill id from the adapter, so a bill must have been
                // parsed first. The new bean starts with "0" for every amount so the balance
                // parses to 0.0, and -1 marks it as an add.
                if (allViewBillAdapter != null) {
                    NewEditBillItem(-1,allViewBillAdapter.getItemId(),new ViewBillDetailBeanClass("","","0","0","0","0","",0.0,0.0));
                }
                break;

            case R.id.relDone:
                finish();
                break;

        }


    }



}
