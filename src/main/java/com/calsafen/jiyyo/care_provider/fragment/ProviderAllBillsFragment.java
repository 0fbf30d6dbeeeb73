package com.calsafen.jiyyo.care_provider.fragment;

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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calsafen.jiyyo.care_provider.views.billing.ViewBillDetailProviderActivity;
import com.calsafen.jiyyo.model.bean.AllBillItemBeanClass;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.utils.ApiClient;
import com.calsafen.jiyyo.model.utils.ApiUrls;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.network.base.InternetUtils;
import com.calsafen.jiyyo.views.EmptyRecyclerView;
import com.jiyyo.lyfe.R;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.squareup.picasso.Picasso;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;
import de.hdodenhof.circleimageview.CircleImageView;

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
 * Lists a patient's bills inside a ViewPager page. From here a bill can be viewed, edited or
 * deleted, and the create button switches to the pager's bill page. Bills load only while the page
 * is visible.
 */
public class ProviderAllBillsFragment extends Fragment implements View.OnClickListener {
    View view;
    EmptyRecyclerView allBillRecyclerView;
    ArrayList<AllBillItemBeanClass> allBillItemBeanClassArrayList = new ArrayList<AllBillItemBeanClass>();
    AllBillRecyclerViewAdapter allBillRecyclerViewAdapter;
    RelativeLayout createBillButton;
    private boolean mIsVisibleToUser;
    String patientId;
    /**
     * State shared by the edit dialog's TextWatchers. These live on the fragment, so they outlast
     * any one dialog.
     */
    double popup_charges = 0;
    double popup_discount = 0;
    double popup_tax = 0;
    double popup_balance = 0;
    public static final String MyPREFERENCES="Jiyyoapp";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view= inflater.inflate(R.layout.cp_fragment_provider_all_bills,container,false);
        initView();
        listener();
        try
        {
            Bundle arguments = getArguments();
            if (arguments != null)
            {
                patientId = arguments.getString("patientId","");
            }
        }
        catch (Exception ignored)
        {

        }
        return  view;
    }


    private void initView()
    {
        allBillRecyclerView=view.findViewById(R.id.allBillRecyclerView);
        createBillButton=view.findViewById(R.id.createBillButton);
        // Recreating the view starts from an empty list; bills come back only through the next
        // load.
        allBillItemBeanClassArrayList =new ArrayList<AllBillItemBeanClass>();
    }
    private void listener() {

        createBillButton.setOnClickListener(this);
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Reloads when the fragment was already marked visible in its pager before it started.
        if (mIsVisibleToUser) {
            visible();
        }
    }
    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Loads the bills when the fragment becomes visible in its pager.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Stored so onStart can tell whether a load is still owed.
        mIsVisibleToUser=isVisibleToUser;
        // isResumed() makes sure the view and recycler exist before loading. If the hint arrives
        // earlier, onStart picks it up through mIsVisibleToUser.
        if(isResumed() && mIsVisibleToUser) {
            visible();
        } else {
            invisible();
        }
    }

    private void invisible() {
    }

    private void visible()
    {

        try
        {
            AllBillViewMethod(patientId);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View view)
    {

        if (view.getId()==R.id.createBillButton)
        {
            // Page 1 of the host activity's ViewPager is where a new bill is created. The host
            // activity must contain R.id.viewPager.
            ViewPager viewPager=getActivity().findViewById(R.id.viewPager);
            viewPager.setCurrentItem(1);
        }
    }
    //----------------------------------------view All bill Api-----------------------------------------
    private void AllBillViewMethod(final String patientId) throws JSONException, UnsupportedEncodingException {

        // Loads every bill for patientId and rebuilds the list. With no connection it returns
        // silently, keeping whatever list is already shown.
        if(InternetUtils.isInternetNotAvailable(getActivity()))
        {
            return;
        }

        // A blank patientId means no request is made and the list is left untouched. patientId
        // defaults to "" when the argument is absent.
        if(!AppUtils.isBlank(patientId))
        {
            // The current adapter keeps reading the previous list, so the rows already on screen
            // stay intact. They are replaced only when a new adapter is set on success.
            if (allBillItemBeanClassArrayList != null)
            {
                allBillItemBeanClassArrayList = new ArrayList<AllBillItemBeanClass>();
            }
            else
            {
                allBillItemBeanClassArrayList = new ArrayList<AllBillItemBeanClass>();
            }

            JSONObject jsonParams = new JSONObject();
            jsonParams.put("recordId", patientId);
            jsonParams.put("idn", DoctorPrefs.getString(getContext(), "idn"));

            String finalString = jsonParams.toString();
            String url = "jws/patient/opd/getBillings";

            Log.e("APIs.GET_BILLINGS_URL",url);
            Log.e("requestBody",finalString);

            StringEntity entity = new StringEntity(jsonParams.toString());

            ApiClient.get(getActivity(), ApiUrls.buildUrl(getActivity(), url), entity, new AsyncHttpResponseHandler()
            {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody)
                {
                    // A success with no body is ignored: no rows are built and no Event is posted.
                    if (responseBody != null) {

                        String response = new String(responseBody);
                        Log.e("success:", "success-" + response.length());

                        try
                        {

                            JSONObject jsonObject = new JSONObject(response);
                            JSONArray jsonArrayPayload=jsonObject.getJSONArray("payload");
                            // "payload" is an array whose first element is the array of bills. An
                            // empty payload, or any missing required key below, throws
                            // JSONException, which lands in the catch that posts the error Event.
                            JSONArray jsonArray=jsonArrayPayload.getJSONArray(0);

                            for (int i=0; i<jsonArray.length();i++)
                            {
                                JSONObject payloadJsonObject = jsonArray.getJSONObject(i);

                                String recordId=payloadJsonObject.getString("recordId");
                                Log.e("recordId",recordId);

                                String id=payloadJsonObject.getString("id");
                                Log.e("id",String.valueOf(id));

                                String billingStatus=payloadJsonObject.getString("billingStatus");
                                Log.e("billingStatus",String.valueOf(billingStatus));

                                double paidAmount=payloadJsonObject.getDouble("paidAmount");
                                Log.e("paidAmount",String.valueOf(paidAmount));

                                double balanceAmount=payloadJsonObject.getDouble("balanceAmount");
                                Log.e("balanceAmount",String.valueOf(balanceAmount));

                                JSONArray billingItems=payloadJsonObject.getJSONArray("billingItems");
                                Log.e("billingItems",String.valueOf(billingItems));

                                String description=payloadJsonObject.getString("description");
                                Log.e("description",String.valueOf(description));

                                String totalAmount=payloadJsonObject.getString("amountTotal");
                                Log.e("amountTotal",String.valueOf(totalAmount));

                                String discount=payloadJsonObject.getString("discountTotal");
                                Log.e("discountTotal",String.valueOf(discount));

                                String totalTax=payloadJsonObject.getString("taxTotal");
                                Log.e("taxTotal",String.valueOf(totalTax));

                                String totalFinalAmount=payloadJsonObject.getString("finalAmountTotal");
                                Log.e("finalAmountTotal",String.valueOf(totalFinalAmount));

                                String creationDate=payloadJsonObject.getString("creationDate");
                                Log.e("creationDate",String.valueOf(creationDate));

                                JSONObject providerProfileBasicInfo=payloadJsonObject.getJSONObject("providerProfileBasicInfo");

                                String providerType=providerProfileBasicInfo.getString("type");
                                Log.e("type",providerType);

                                String providerName=providerProfileBasicInfo.getString("name");
                                Log.e("providerName",providerName);

                                String title=providerProfileBasicInfo.getString("title");
                                String providerAddress=providerProfileBasicInfo.getString("address");
                                String logoImageUrl=providerProfileBasicInfo.getString("logoImageUrl");

                                JSONObject patientDetails=payloadJsonObject.getJSONObject("patientDetails");

                                String doctorOrDepartmentForMultiDocOrDeptClinic="";
                                // doctorOrDepartment is optional and defaults to "". Every other
                                // patientDetails key is required.
                                if(patientDetails.has("doctorOrDepartment"))
                                {
                                    doctorOrDepartmentForMultiDocOrDeptClinic=patientDetails.getString("doctorOrDepartment");
                                }

                                String patientName=patientDetails.getString("patientName");
                                String patientSex=patientDetails.getString("patientSex");
                                String patientAge=patientDetails.getString("patientAge");
                                String patientAgeString=patientDetails.getString("patientAgeString");
                                String patientPhoneNumber=patientDetails.getString("patientPhoneNumber");
                                String patientAddress=patientDetails.getString("patientAddress");
                                String uid=patientDetails.getString("uid");

                                String profileImageUrl=null;
                                // A missing profileImageUrl leaves it null. onBindViewHolder then
                                // skips loading an avatar for that bill.
                                try
                                {
                                    profileImageUrl=patientDetails.getString("profileImageUrl");
                                }
                                catch (Exception ignored)
                                {

                                }

                                // Billing items are stored as their JSON text. ViewBillDetail
                                // hands that text on through shared preferences.
                                String billingItemsRealValue="";
                                if(billingItems!=null)
                                {
                                    billingItemsRealValue=billingItems.toString();
                                }

                                allBillItemBeanClassArrayList.add(new AllBillItemBeanClass(recordId, id, billingItemsRealValue, description, totalAmount, discount, totalTax,
                                        totalFinalAmount, creationDate, providerType, providerName, providerAddress, doctorOrDepartmentForMultiDocOrDeptClinic, logoImageUrl, null, patientName, patientAge,
                                        patientSex, patientPhoneNumber, patientAddress, profileImageUrl, uid,patientAgeString,title,billingStatus,paidAmount,balanceAmount));

                            }
                            // A new adapter is built on each successful load, so the rows always
                            // reflect this response only.
                            allBillRecyclerViewAdapter=new AllBillRecyclerViewAdapter(getActivity(), allBillItemBeanClassArrayList);
                            allBillRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1));
                            allBillRecyclerView.setItemAnimator(new DefaultItemAnimator());
                            allBillRecyclerView.setAdapter(allBillRecyclerViewAdapter);

                        }
                        catch (JSONException e)
                        {
                            AppUtils.reportError(e, getActivity(), null);
                            EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@company.example"));
                        }
                        catch (Exception e)
                        {
                            AppUtils.reportError(e, getActivity(), null);
                            EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@company.example"));
                        }
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

                    // The error Event is posted only when the failure carries a body. A failure
                    // without one, such as a lost connection, passes silently.
                    if (responseBody != null) {
                        Log.e("onFailure", "failure-" + new String(responseBody));
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@company.example"));


                    }
                }
            });
        }
    }

    /**
     * Binds bills to cards. Each card has a dot menu that reveals view, edit and delete actions.
     */
    private class AllBillRecyclerViewAdapter extends RecyclerView.Adapter<AllBillRecyclerViewAdapter.MyViewHolderClass>
    {
        Context context;
        ArrayList<AllBillItemBeanClass> allBillItemBeanClassArrayList =new ArrayList<AllBillItemBeanClass>();

        public AllBillRecyclerViewAdapter(Context context,  ArrayList<AllBillItemBeanClass> allBillItemBeanClassArrayList)
        {
            this.context=context;
            // The adapter keeps the fragment's own list instance rather than a copy. Clearing or
            // removing entries through either reference changes what the adapter reads.
            this.allBillItemBeanClassArrayList = allBillItemBeanClassArrayList;
        }

        @NonNull
        @Override
        public MyViewHolderClass onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
        {
            View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.cp_custom_single_bill_page_item,parent,false);
            MyViewHolderClass myViewHolderClass=new MyViewHolderClass(view);
            return myViewHolderClass;
        }

        @Override
        public void onBindViewHolder(@NonNull final MyViewHolderClass holder, final int position)
        {
            holder.linearlayoutOne.setVisibility(View.VISIBLE);
            holder.billImageView.setVisibility(View.GONE);
            holder.descriptionTextView.setText(allBillItemBeanClassArrayList.get(position).getDescription());
            holder.totalAmountTextView.setText(allBillItemBeanClassArrayList.get(position).getAmountTotal());
            holder.totalTaxTextView.setText(allBillItemBeanClassArrayList.get(position).getTaxTotal());
            holder.totalDiscountTextView.setText(allBillItemBeanClassArrayList.get(position).getDiscountTotal());
            holder.totalFinalAmountTextView.setText(allBillItemBeanClassArrayList.get(position).getFinalAmountTotal());
            holder.dateTextView.setText(allBillItemBeanClassArrayList.get(position).getCreationDate());
            holder.titleTextView.setText(allBillItemBeanClassArrayList.get(position).getProviderName());
            holder.numberOfItemTextView.setText(allBillItemBeanClassArrayList.get(position).getCreationDate());
            holder.txtPaidAmount.setText(String.valueOf(allBillItemBeanClassArrayList.get(position).getPaidAmount()));
            holder.txtBalanceAmount.setText(String.valueOf(allBillItemBeanClassArrayList.get(position).getBalanceAmount()));
            // Android's JSONObject.getString turns a JSON null into the text "null". That text is
            // treated the same as a missing status and shown as blank.
            holder.paidStatus.setText(allBillItemBeanClassArrayList.get(position).getBillingStatus() != null && !allBillItemBeanClassArrayList.get(position).getBillingStatus().equalsIgnoreCase("null")?allBillItemBeanClassArrayList.get(position).getBillingStatus():"");
            try {

                if (allBillItemBeanClassArrayList.get(position).getPatientProfileImage() != null ) {

                    String img_Url = AppUtils.getDefaultAvatarUrl(allBillItemBeanClassArrayList.get(position).getPatientProfileImage(),allBillItemBeanClassArrayList.get(position).getPatientSex());

                    Picasso.with(context).load(img_Url).into(holder.profileImageView);

                }

            }
            catch (Exception e)
            {
                e.printStackTrace();
            }


            // Holders are recycled, so the dot menu is collapsed again on every bind. Otherwise a
            // menu opened on one bill would show on another.
            holder.dotButton.setVisibility(View.VISIBLE);
            holder.linearLayout.setVisibility(View.GONE);
            holder.dotImageView.setImageResource(R.drawable.cp_silver_dots_icon);

            // Tapping the card and the view button both open the details with fromEdit false. The
            // edit button (421) passes true.
            holder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view)
                {
                    int pos = holder.getAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION) return;
                    boolean fromEdit=false;
                    ViewBillDetail(fromEdit, pos);
                }
            });

            holder.viewButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int pos = holder.getAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION) return;
                    boolean fromEdit=false;
                    ViewBillDetail(fromEdit, pos);
                }
            });

            holder.dotButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opening the menu hides the dot button; tapping the menu area (430) restores
                    // it.
                    holder.dotButton.setVisibility(View.GONE);
                    holder.linearLayout.setVisibility(View.VISIBLE);
                }
            });

            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    // The fragment's patientId is what the delete request sends as recordId. The
                    // user's idn comes from DoctorPrefs.
                    int pos = holder.getAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION) return;
                    deleteItem(context, pos,patientId,DoctorPrefs.getProviderLoginResponse(context).getIdn(), allBillItemBeanClassArrayList.get(pos).getId());
                }
            });

            holder.editButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    int pos = holder.getAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION) return;
                    boolean fromEdit=true;
                    ViewBillDetail(fromEdit, pos);
                }
            });

            holder.linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holder.dotButton.setVisibility(View.VISIBLE);
                    holder.linearLayout.setVisibility(View.GONE);
                }
            });

        }

        @Override
        public int getItemCount() {
            return allBillItemBeanClassArrayList.size();
        }

        public class MyViewHolderClass extends RecyclerView.ViewHolder
        {

            TextView titleTextView,
                    dateTextView,
                    senderNameTextView,
                    totalPriceTextView,
                    invoiceNumberTextView;
            CircleImageView profileImageView;
            RelativeLayout dotButton;
            LinearLayout linearLayout;
            CardView cardView;
            RelativeLayout deleteButton,viewButton,editButton;
            ImageView dotImageView;
            TextView descriptionTextView;
            TextView totalAmountTextView;
            TextView totalTaxTextView;
            TextView totalDiscountTextView;
            TextView totalFinalAmountTextView,numberOfItemTextView, paidStatus, txtBalanceAmount,txtPaidAmount;
            LinearLayout linearlayoutOne;
            ImageView billImageView;

            public MyViewHolderClass(@NonNull View itemView) {
                super(itemView);
                titleTextView =itemView.findViewById(R.id.titleTextView);
                dateTextView =itemView.findViewById(R.id.dateTextView);
                dotButton=itemView.findViewById(R.id.dotButton);
                linearLayout=itemView.findViewById(R.id.linearLayout);
                cardView=itemView.findViewById(R.id.cardView);
                deleteButton=itemView.findViewById(R.id.deleteButton);
                viewButton=itemView.findViewById(R.id.viewButton);
                editButton=itemView.findViewById(R.id.editButton);
                dotImageView=itemView.findViewById(R.id.dotImageView);
                descriptionTextView=itemView.findViewById(R.id.descriptionTextView);
                totalAmountTextView=itemView.findViewById(R.id.totalAmountTextView);
                totalTaxTextView=itemView.findViewById(R.id.totalTaxTextView);
                totalDiscountTextView=itemView.findViewById(R.id.totalDiscountTextView);
                totalFinalAmountTextView=itemView.findViewById(R.id.totalFinalAmountTextView);
                numberOfItemTextView=itemView.findViewById(R.id.numberOfItemTextView);
                paidStatus=itemView.findViewById(R.id.paidStatus);
                txtBalanceAmount=itemView.findViewById(R.id.txtBalanceAmount);
                txtPaidAmount=itemView.findViewById(R.id.txtPaidAmount);
                linearlayoutOne=itemView.findViewById(R.id.linearlayoutOne);
                billImageView=itemView.findViewById(R.id.billImageView);
            }
        }

        private void ViewBillDetail(boolean fromEdit, int position)
        {

            // Everything the detail screen needs is handed over through the "Jiyyoapp"
            // preferences, not the Intent.
            String billingItems = String.valueOf(allBillItemBeanClassArrayList.get(position).getBillingItems());
            SharedPreferences sharedPreferences = getActivity().getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("patientId", patientId);
            editor.putString("recordId",allBillItemBeanClassArrayList.get(position).getRecordId());
            editor.putString("billId",allBillItemBeanClassArrayList.get(position).getId());
            editor.putString("doctorId",allBillItemBeanClassArrayList.get(position).getProviderId());
            editor.putString("doctor_name", allBillItemBeanClassArrayList.get(position).getProviderName());
            editor.putString("doctor_title", allBillItemBeanClassArrayList.get(position).getTitle());
            editor.putString("doctorOrDepartmentForMultiDocOrDeptClinic", allBillItemBeanClassArrayList.get(position).getDoctorOrDepartmentForMultiDocOrDeptClinic());
            editor.putString("patientname",allBillItemBeanClassArrayList.get(position).getPatientName());
            editor.putString("patient_age",allBillItemBeanClassArrayList.get(position).getPatientAge());
            editor.putString("patient_age_string",allBillItemBeanClassArrayList.get(position).getPatientAgeString());
            editor.putString("patient_sex",allBillItemBeanClassArrayList.get(position).getPatientSex());
            editor.putString("patient_number",allBillItemBeanClassArrayList.get(position).getPatientPhoneNumber());
            editor.putString("patient_address",allBillItemBeanClassArrayList.get(position).getPatientAddress());
            editor.putString("patient_date",allBillItemBeanClassArrayList.get(position).getCreationDate());
            editor.putString("patient_uid",allBillItemBeanClassArrayList.get(position).getPatientUID());
            editor.putString("billingItems",billingItems);
            editor.putString("providerName",allBillItemBeanClassArrayList.get(position).getProviderName());
            editor.putString("providerAddress",allBillItemBeanClassArrayList.get(position).getProviderAddress());
            editor.putString("logoImageUrl",allBillItemBeanClassArrayList.get(position).getLogoImageUrl());
            // Lets the detail screen tell an edit request from a plain view.
            editor.putBoolean("fromEdit", fromEdit);
            // commit() writes synchronously, so the values are stored before the detail activity
            // starts and reads them.
            editor.commit();
            Intent intent= new Intent(getActivity(), ViewBillDetailProviderActivity.class);
            startActivity(intent);

        }

        //---------------------------------------------delete alert dialog box------------------------------------------------------------------
        public void deleteItem(Context context, int position, String patientId, String idn, String id)
        {
            // Asks for confirmation before deleting. Cancel and close only dismiss the dialog.
            androidx.appcompat.app.AlertDialog.Builder builder=new androidx.appcompat.app.AlertDialog.Builder(getContext());
            View view= LayoutInflater.from(getContext()).inflate(R.layout.custom_delete_particular_reminder_item_page,null);
            builder.setView(view);
            // show() returns the dialog, which the button listeners below dismiss.
            androidx.appcompat.app.AlertDialog ad =builder.show();
            RelativeLayout cancelButton,closeButton,deleteReminderButton;
            cancelButton=view.findViewById(R.id.cancelButton);
            closeButton=view.findViewById(R.id.closeButton);
            deleteReminderButton=view.findViewById(R.id.deleteReminderButton);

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
                        deleteBillMethod(context,position, patientId, idn, id);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Dismissed as soon as the request is sent; the outcome arrives later in
                    // deleteBillMethod's handler.
                    ad.dismiss();
                }
            });

            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ad.dismiss();
                }
            });
        }

        //----------------------------------------------------------delete bill api calling-----------------------------------------
        private void deleteBillMethod(final Context context, final int position, String recordId, String idn, String billId) throws JSONException, UnsupportedEncodingException {

            // Deletes one bill on the server and, on success, removes its row. With no connection
            // it returns without telling the user.
            if(InternetUtils.isInternetNotAvailable(context))
            {
                return;
            }

            Log.e("recortId(PatientId)", recordId);
            Log.e("idn(DoctorId)", idn);
            Log.e("id", billId);

            JSONObject jsonParams = new JSONObject();
            jsonParams.put("deviceId", "sklfslknflksnlkda23411");
            jsonParams.put("appId", "YOUR_APP_ID");
            jsonParams.put("sessionId", "12345");
            jsonParams.put("lat", 30.7398);
            jsonParams.put("lon", 76.7827);
            jsonParams.put("recordId", recordId);
            jsonParams.put("idn", idn);
            jsonParams.put("id", billId);

            String finalString = jsonParams.toString();
            String url = "jws/patient/opd/deleteBilling";

            Log.e("APIs.DELETE_BILLING_URL",url);
            Log.e("requestBody",finalString);

            StringEntity entity = new StringEntity(jsonParams.toString());

            ApiClient.get(context, ApiUrls.buildUrl(context, url), entity, new AsyncHttpResponseHandler()
            {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody)
                {
                    // A success with no body leaves the list unchanged.
                    if (responseBody != null) {

                        String response = new String(responseBody);
                        Log.e("success-", "success-" + response);

                        try
                        {

                            JSONObject jsonObject = new JSONObject(response);
                            // getString also accepts a JSON boolean, turning it into "true" or
                            // "false", so both forms of the flag are handled.
                            String success=jsonObject.getString("success");

                            if (success.equalsIgnoreCase("true"))
                            {
                                // Removing from the shared list and then calling notifyItemRemoved
                                // keeps the adapter count in step with the list and animates only
                                // that row.
                                allBillItemBeanClassArrayList.remove(allBillItemBeanClassArrayList.get(position));
                                notifyItemRemoved(position);
                            }
                            else
                            {
                                // On refusal the server's own message is shown, and the row stays
                                // in place.
                                AppUtils.showConfirmDialog(getActivity(),jsonObject.getString("message"));

                            }
                        }
                        catch (JSONException e)
                        {
                            AppUtils.reportError(e, context, null);
                            EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@company.example"));
                        }
                        catch (Exception e)
                        {
                            AppUtils.reportError(e, context, null);
                            EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@company.example"));
                        }
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    // As with loading, the error Event is posted only when the failure carries a
                    // body.
                    if (responseBody != null) {
                        Log.e("onFailure", "failure-" + new String(responseBody));
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@company.example"));

                    }
                }
            });
        }

        //--------------------------------------------------Edit Bill Dialog box here-----------------------------------------------------------------------------------------------------------------------
        private void editBillDialog(AllBillItemBeanClass item)
        {
            // Only charges and balance are reset here. popup_discount and popup_tax keep whatever
            // the previous dialog left in them until their own fields change, and that value
            // enters every balance computed in the meantime.
            popup_charges=0;
            popup_balance=0;

            AlertDialog.Builder builder=new AlertDialog.Builder(getActivity());
            View view=LayoutInflater.from(getActivity()).inflate(R.layout.cp_custom_create_new_bill_page_item,null);
            builder.setView(view);
            AlertDialog ad= builder.show();
            View rootView=ad.getWindow().getDecorView().getRootView();
            AppUtils.attachHideKeyboardListener(rootView, getActivity());

            RelativeLayout closeButton=view.findViewById(R.id.closeButton);
            RelativeLayout saveButton= view.findViewById(R.id.saveButton);

            EditText descriptionEditText=view.findViewById(R.id.descriptionEditText);
            EditText chargesEditText=view.findViewById(R.id.chargesEditText);
            EditText discountEditText=view.findViewById(R.id.discountEditText);
            EditText taxEditText=view.findViewById(R.id.taxEditText);
            TextView balanceTextView=view.findViewById(R.id.balanceTextView);

            // The fields are filled before any TextWatcher is attached. So these starting values
            // never reach popup_charges, popup_discount or popup_tax. Until the user edits a
            // field, the balance shows the server's finalAmountTotal.
            descriptionEditText.setText(item.getDescription());
            chargesEditText.setText(item.getAmountTotal());
            discountEditText.setText(item.getDiscountTotal());
            taxEditText.setText(item.getTaxTotal());
            balanceTextView.setText(item.getFinalAmountTotal());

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

                    // An empty field counts as 0, so clearing charges drops the balance to 0.
                    if(charSequence.length()!=0)
                    {
                        popup_charges = AppUtils.parseDoubleFromEdit(chargesEditText);
                    }
                    else
                    {
                        popup_charges=0;
                    }
                    popup_balance= popup_charges;
                    Log.e("popup_charges", String.valueOf(popup_balance));
                    // Discount is taken off first, and tax is charged on the discounted amount.
                    // For example, with charges 200, discount 10 and tax 5: 200 − 20 = 180, then
                    // 180 × 5 / 100 = 9, giving a balance of 189. Both discount and tax are read
                    // as percentages, not absolute amounts.
                    popup_balance= popup_charges-(popup_charges*popup_discount/100) + (((popup_charges-(popup_discount*popup_charges/100)))*popup_tax/100);

                    // Rounds to at most two decimals using DecimalFormat's default HALF_EVEN mode.
                    // For example, 189.456 becomes 189.46 and 0.125 becomes 0.12. The "##" does
                    // not cap the integer part, so 1234.5 stays 1234.5.
                    popup_balance = Double.parseDouble(new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US)).format(popup_balance));
                    balanceTextView.setText(String.valueOf(popup_balance));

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

                    if(charSequence.length()!=0)
                    {
                        popup_discount = AppUtils.parseDoubleFromEdit(discountEditText);
                    }
                    else
                    {
                        popup_discount=0;
                    }
                    // Same formula as the charges watcher, so the order in which the three fields
                    // are edited does not change the result.
                    popup_balance= popup_charges-(popup_charges*popup_discount/100) + (((popup_charges-(popup_discount*popup_charges/100)))*popup_tax/100);
                    Log.e("popup_charges", String.valueOf(popup_charges));
                    popup_balance = Double.parseDouble(new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US)).format(popup_balance));
                    balanceTextView.setText(String.valueOf(popup_balance));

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
                    if(charSequence.length()!=0)
                    {
                        popup_tax = AppUtils.parseDoubleFromEdit(taxEditText);
                    }
                    else
                    {
                        popup_tax=0;
                    }
                    popup_balance= popup_charges-(popup_charges*popup_discount/100) + (((popup_charges-(popup_discount*popup_charges/100)))*popup_tax/100);
                    popup_balance = Double.parseDouble(new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US)).format(popup_balance));
                    balanceTextView.setText(String.valueOf(popup_balance));

                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

            saveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Log.e("Decription", descriptionEditText.getText().toString());
                    Log.e("popup_charges", String.valueOf(popup_charges));
                    Log.e("popup_tax", String.valueOf(popup_tax));
                    Log.e("popup_discount", String.valueOf(popup_discount));

                    Log.e("Decription", descriptionEditText.getText().toString());
                    Log.e("popup_charges", String.valueOf(popup_charges));
                    Log.e("popup_discount", String.valueOf(popup_discount));
                    Log.e("popup_tax", String.valueOf(popup_tax));
                    Log.e("popup_balance", String.valueOf(popup_balance));

                    // Description is checked before charges, so only the first empty field gets an
                    // error. The dialog stays open until both are filled.
                    if(descriptionEditText.getText().toString().isEmpty())
                    {
                        descriptionEditText.setError("This field is required");
                    }
                    else if(chargesEditText.getText().toString().isEmpty())
                    {
                        chargesEditText.setError("This field is required");
                    }
                    else
                    {

                        // Saving only re-rounds the balance and rebinds the rows. Nothing typed in
                        // the dialog is written into the item or sent to the server here.
                        popup_balance = Double.parseDouble(new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US)).format(popup_balance));

                        notifyDataSetChanged();
                        ad.dismiss();
                    }

                }
            });

        }

    }





}
