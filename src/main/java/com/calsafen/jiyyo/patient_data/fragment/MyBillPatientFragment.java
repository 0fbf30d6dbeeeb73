package com.calsafen.jiyyo.patient_data.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.calsafen.jiyyo.model.bean.AllBillItemBeanClass;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.utils.ApiClient;
import com.calsafen.jiyyo.model.utils.ApiUrls;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.network.base.InternetUtils;
import com.calsafen.jiyyo.patient_data.views.billing.ViewBillDetailPatientActivity;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.jiyyo.lyfe.R;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.util.ArrayList;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows one type of the patient's bills, or all of them, as cards. It fetches each bill's paid and
 * balance amounts from the server when the card is bound.
 */
public class MyBillPatientFragment extends Fragment {
    View view;
    public static final String MY_BILLINGS_KEY = "MY_BILLINGS_KEY";
    ArrayList<AllBillItemBeanClass> allBillItemBeanClassArrayList, fillterBillItemBeanClassArrayList;
    String type = "All";
    MyBillingRecyclerViewAdapter myBillingRecyclerViewAdapter;
    RecyclerView myBillingRecyclerView;
    public static final String MyPREFERENCES = "Jiyyoapp";
    RelativeLayout searchLayout;
    Double paidAmount;
    Double balanceAmount;
    protected CircularProgressView progressView;


    /**
     * The list is carried in the arguments Bundle so that it survives re-creation of the fragment.
     * Its elements must be Serializable when the Bundle is saved.
     */
    public static MyBillPatientFragment newInstance(ArrayList<AllBillItemBeanClass> allBillItemBeanClassArrayList, String type) {
        MyBillPatientFragment fragment = new MyBillPatientFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putSerializable(MY_BILLINGS_KEY, allBillItemBeanClassArrayList);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.pt_fragment_my_bill_patient, container, false);
        // initView must run before displayBilings, because displayBilings sets the adapter on
        // myBillingRecyclerView, which initView looks up.
        initView();
        // newInstance always stores "type". If the fragment is built any other way and type comes
        // back null, displayBilings throws when it calls type.equalsIgnoreCase.
        type = (String) getArguments().get("type");
        allBillItemBeanClassArrayList = (ArrayList<AllBillItemBeanClass>) getArguments().getSerializable(MY_BILLINGS_KEY);
        displayBilings(allBillItemBeanClassArrayList);
        return view;
    }

    private void displayBilings(ArrayList<AllBillItemBeanClass> allBillItemBeanClassArrayList) {
        fillterBillItemBeanClassArrayList = new ArrayList<>();
        // A null or empty list leaves the filtered list empty. The adapter is still attached, so
        // the screen shows no rows instead of stale ones.
        if (allBillItemBeanClassArrayList != null && !allBillItemBeanClassArrayList.isEmpty()) {
            for (AllBillItemBeanClass AllBillItemBeanClass : allBillItemBeanClassArrayList) {
                // "All" is matched ignoring case and keeps every bill. Any other type keeps only
                // bills whose own type matches it, ignoring case. A bill with a null type is never
                // kept under a specific filter.
                if (type.equalsIgnoreCase("All")) {

                    fillterBillItemBeanClassArrayList.add(AllBillItemBeanClass);
                } else if (type.equalsIgnoreCase(AllBillItemBeanClass.getType())) {
                    fillterBillItemBeanClassArrayList.add(AllBillItemBeanClass);

                }

            }
        }
        // The adapter holds this exact list instance. parseBillingData depends on that to update
        // row amounts in place.
        myBillingRecyclerViewAdapter = new MyBillingRecyclerViewAdapter(getActivity(), fillterBillItemBeanClassArrayList);
        // A span count of 1 lays the bills out as a single column.
        myBillingRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        myBillingRecyclerView.setItemAnimator(new DefaultItemAnimator());
        myBillingRecyclerView.setAdapter(myBillingRecyclerViewAdapter);

    }

    private void initView() {
        searchLayout = (RelativeLayout) view.findViewById(R.id.searchLayout);
        // Draws the search bar above sibling views that overlap it.
        searchLayout.bringToFront();
        myBillingRecyclerView = (RecyclerView) view.findViewById(R.id.myBillingRecyclerView);
        // Nested scrolling is off so the list does not scroll on its own apart from an enclosing
        // scrolling parent.
        myBillingRecyclerView.setNestedScrollingEnabled(false);
        progressView = (CircularProgressView) view.findViewById(R.id.progress_view);
        // The keyboard listener is attached to the activity window's root view, not to this
        // fragment's view.
        View root = getActivity().getWindow().getDecorView().getRootView();
        AppUtils.attachHideKeyboardListener(root, getActivity());

    }

    /**
     * Binds bill cards and stores the chosen bill in shared preferences before opening the bill
     * detail screen.
     */
    private class MyBillingRecyclerViewAdapter extends RecyclerView.Adapter<MyBillingRecyclerViewAdapter.MyViewHolder> {
        ArrayList<AllBillItemBeanClass> myBillingPojoClassArrayList;
        Context context;
        int row_index = -1;

        public MyBillingRecyclerViewAdapter(Context ct, ArrayList<AllBillItemBeanClass> myBillingPojoClassArrayList1) {
            this.context = ct;
            this.myBillingPojoClassArrayList = myBillingPojoClassArrayList1;
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.pt_custom_mybill_page_item, parent, false);
            return new MyViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, @SuppressLint("RecyclerView") int position) {
            holder.descriptionTextView.setText(myBillingPojoClassArrayList.get(position).getDescription());
            holder.totalAmountTextView.setText(myBillingPojoClassArrayList.get(position).getAmountTotal());
            holder.totalTaxTextView.setText(myBillingPojoClassArrayList.get(position).getTaxTotal());
            holder.totalDiscountTextView.setText(myBillingPojoClassArrayList.get(position).getDiscountTotal());
            holder.totalFinalAmountTextView.setText(myBillingPojoClassArrayList.get(position).getFinalAmountTotal());
            holder.dateTextView.setText(myBillingPojoClassArrayList.get(position).getCreationDate());
            holder.titleTextView.setText(myBillingPojoClassArrayList.get(position).getProviderName());
            holder.numberOfItemTextView.setText(myBillingPojoClassArrayList.get(position).getCreationDate());
            // Concatenating with an empty string turns the amount into text for setText.
            holder.totalBalanceTextView.setText("" + myBillingPojoClassArrayList.get(position).getBalanceAmount());
            holder.paidBalanceTextView.setText("" + myBillingPojoClassArrayList.get(position).getPaidAmount());

            try {
                // Each bind sends a getBilling request for this row's record and bill id. Its
                // response fills the paid and balance amounts at this same position. If building
                // the request body throws, the error is reported and the row still binds.
                GetAllViewItem(myBillingPojoClassArrayList.get(position).getRecordId(),
                        myBillingPojoClassArrayList.get(position).getId(),
                        myBillingPojoClassArrayList.get(position).getProviderAddress(), position
                );
            } catch (Exception e) {
                AppUtils.reportError(e, getContext(), null);
            }

            // The menu state is reset on every bind because holders are recycled. Without the
            // reset, a row could appear with the action row still open from another bill.
            holder.dotButton.setVisibility(View.VISIBLE);
            holder.linearLayout.setVisibility(View.GONE);
            holder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String billingItems = String.valueOf(myBillingPojoClassArrayList.get(position).getBillingItems());
                    SharedPreferences sharedpreferences = getActivity().getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedpreferences.edit();
                    // Both "patientId" and "recordId" receive the record id.
                    editor.putString("patientId", myBillingPojoClassArrayList.get(position).getRecordId());
                    editor.putString("recordId", myBillingPojoClassArrayList.get(position).getRecordId());
                    editor.putString("billId", myBillingPojoClassArrayList.get(position).getId());
                    editor.putString("doctorId", myBillingPojoClassArrayList.get(position).getProviderId());
                    editor.putString("doctor_name", myBillingPojoClassArrayList.get(position).getProviderName());
                    editor.putString("doctor_title", myBillingPojoClassArrayList.get(position).getTitle());
                    editor.putString("patientname", myBillingPojoClassArrayList.get(position).getPatientName());
                    editor.putString("patient_age", myBillingPojoClassArrayList.get(position).getPatientAge());
                    editor.putString("patient_sex", myBillingPojoClassArrayList.get(position).getPatientSex());
                    editor.putString("patient_number", myBillingPojoClassArrayList.get(position).getPatientPhoneNumber());
                    editor.putString("patient_date", myBillingPojoClassArrayList.get(position).getCreationDate());
                    editor.putString("billingItems", billingItems);
                    editor.putString("providerName", myBillingPojoClassArrayList.get(position).getProviderName());
                    editor.putString("providerAddress", myBillingPojoClassArrayList.get(position).getProviderAddress());
                    editor.putString("logoImageUrl", myBillingPojoClassArrayList.get(position).getLogoImageUrl());
                    editor.putString("patientUID", myBillingPojoClassArrayList.get(position).getPatientUID());
                    editor.putString("patientImageUrl", myBillingPojoClassArrayList.get(position).getPatientProfileImage());
                    // commit() writes synchronously, so these values are stored before the Intent
                    // is sent.
                    editor.commit();

                    Intent intent = new Intent(getActivity(), ViewBillDetailPatientActivity.class);
                    startActivity(intent);
                }
            });


            // The dot button swaps itself for the action row. Tapping the action row swaps them
            // back.
            holder.dotButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.dotButton.setVisibility(View.GONE);
                    holder.linearLayout.setVisibility(View.VISIBLE);
                }
            });

            holder.linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.dotButton.setVisibility(View.VISIBLE);
                    holder.linearLayout.setVisibility(View.GONE);
                }
            });
            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            holder.viewButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This path writes fewer keys than the card click. "doctor_title",
                    // "patientUID" and "patientImageUrl" are not written, so they keep whatever an
                    // earlier save stored.
                    String billingItems = String.valueOf(myBillingPojoClassArrayList.get(position).getBillingItems());
                    SharedPreferences sharedpreferences = getActivity().getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedpreferences.edit();
                    editor.putString("patientId", myBillingPojoClassArrayList.get(position).getRecordId());
                    editor.putString("recordId", myBillingPojoClassArrayList.get(position).getRecordId());
                    editor.putString("billId", myBillingPojoClassArrayList.get(position).getId());
                    editor.putString("patientId", myBillingPojoClassArrayList.get(position).getRecordId());
                    editor.putString("doctorId", myBillingPojoClassArrayList.get(position).getProviderId());
                    editor.putString("doctor_name", myBillingPojoClassArrayList.get(position).getProviderName());
                    editor.putString("patientname", myBillingPojoClassArrayList.get(position).getPatientName());
                    editor.putString("patient_age", myBillingPojoClassArrayList.get(position).getPatientAge());
                    editor.putString("patient_sex", myBillingPojoClassArrayList.get(position).getPatientSex());
                    editor.putString("patient_number", myBillingPojoClassArrayList.get(position).getPatientPhoneNumber());
                    editor.putString("patient_date", myBillingPojoClassArrayList.get(position).getCreationDate());
                    editor.putString("billingItems", billingItems);
                    editor.putString("providerName", myBillingPojoClassArrayList.get(position).getProviderName());
                    editor.putString("providerAddress", myBillingPojoClassArrayList.get(position).getProviderAddress());
                    editor.putString("logoImageUrl", myBillingPojoClassArrayList.get(position).getLogoImageUrl());
                    editor.commit();
                    Intent intent = new Intent(getActivity(), ViewBillDetailPatientActivity.class);
                    startActivity(intent);
                }
            });

        }

        @Override
        public int getItemCount() {
            // A null list shows zero rows instead of throwing.
            if (myBillingPojoClassArrayList != null) {
                return myBillingPojoClassArrayList.size();
            } else {
                return 0;
            }
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView titleTextView, dateTextView, descriptionTextView, totalAmountTextView,
                    totalTaxTextView, totalDiscountTextView, totalFinalAmountTextView, numberOfItemTextView,
                    totalBalanceTextView, paidBalanceTextView;
            ImageView dotImageView;
            RelativeLayout dotButton, deleteButton, viewButton;
            LinearLayout linearLayout;
            CardView cardView;


            public MyViewHolder(View itemView) {
                super(itemView);
                titleTextView = (TextView) itemView.findViewById(R.id.titleTextView);
                dateTextView = (TextView) itemView.findViewById(R.id.dateTextView);
                dotButton = (RelativeLayout) itemView.findViewById(R.id.dotButton);
                linearLayout = (LinearLayout) itemView.findViewById(R.id.linearLayout);
                cardView = (CardView) itemView.findViewById(R.id.cardView);
                deleteButton = (RelativeLayout) itemView.findViewById(R.id.deleteButton);
                viewButton = (RelativeLayout) itemView.findViewById(R.id.viewButton);
                dotImageView = (ImageView) itemView.findViewById(R.id.dotImageView);
                descriptionTextView = (TextView) itemView.findViewById(R.id.descriptionTextView);
                totalAmountTextView = (TextView) itemView.findViewById(R.id.totalAmountTextView);
                totalTaxTextView = (TextView) itemView.findViewById(R.id.totalTaxTextView);
                totalDiscountTextView = (TextView) itemView.findViewById(R.id.totalDiscountTextView);
                totalFinalAmountTextView = (TextView) itemView.findViewById(R.id.totalFinalAmountTextView);
                numberOfItemTextView = (TextView) itemView.findViewById(R.id.numberOfItemTextView);
                totalBalanceTextView = (TextView) itemView.findViewById(R.id.totalBalanceTextView);
                paidBalanceTextView = (TextView) itemView.findViewById(R.id.paidTextView);

            }
        }
    }

    private void GetAllViewItem(String recordId, String id, final String providerAddress, final int position) throws JSONException, java.io.UnsupportedEncodingException {
        // With no connection the request is skipped silently, and the row keeps whatever amounts
        // the bean already holds.
        if (InternetUtils.isInternetNotAvailable(getContext())) {
            return;
        }
        JSONObject jsonObject1 = new JSONObject();
        jsonObject1.put("deviceId", "sklfslknflksnlkda23411");
        jsonObject1.put("appId", "YOUR_APP_ID");
        jsonObject1.put("sessionId", "12345");
        jsonObject1.put("lat", 30.7398);
        jsonObject1.put("lon", 76.7827);
        jsonObject1.put("recordId", recordId);
        jsonObject1.put("id", id);
        jsonObject1.put("idn", providerAddress);
        String requestBody = jsonObject1.toString();
        Log.e("APIs.GET_BILLINGS_URL", "jws/patient/opd/getBilling");
        Log.e("requestBody", requestBody);
        StringEntity entity = new StringEntity(jsonObject1.toString());
        ApiClient.postJson(getContext(), ApiUrls.buildUrl(getContext(), "jws/patient/opd/getBilling"), entity, new AsyncHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // A failure that carries no body posts no Event, so the user sees nothing.
                if (responseBody != null) {
                    String string = new String(responseBody);
                    Log.e("failure-", "failure-" + string);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@support.example"));


                }

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody != null) {
                    String string = new String(responseBody);
                    // parseBillingData runs first and is the only step that changes row data. The
                    // loop below only reads and logs. A malformed body therefore makes both
                    // parseBillingData and the catch blocks below post an error Event.
                    parseBillingData(string, position);
                    Log.e("success:", "success-" + string);
                    try {
                        JSONObject jsonObject = new JSONObject(string);
                        JSONArray jsonArray = jsonObject.getJSONArray("payload");

                        for (int a = 0; a < jsonArray.length(); a++) {
                            JSONObject jsonObject2 = jsonArray.getJSONObject(a);
                            Log.e("recordId", jsonObject2.getString("recordId"));
                            Log.e("id", String.valueOf(jsonObject2.getString("id")));

                            JSONArray jsonArray1 = jsonObject2.getJSONArray("billingItems");
                            Log.e("billingItems", String.valueOf(jsonArray1));

                            for (int b = 0; b < jsonArray1.length(); b++) {
                                JSONObject jsonObject3 = jsonArray1.getJSONObject(b);
                                Log.e("id", jsonObject3.getString("id"));
                                Log.e("description", jsonObject3.getString("description"));
                                Log.e("amount", String.valueOf(jsonObject3.getString("amount")));
                                Log.e("discount", String.valueOf(jsonObject3.getString("discount")));
                                Log.e("tax", String.valueOf(jsonObject3.getString("tax")));
                                Log.e("finalAmount", String.valueOf(jsonObject3.getString("finalAmount")));

                                try {
                                    // Provider info is read once per billing item. A missing or
                                    // incomplete object is reported without stopping the loops.
                                    JSONObject jsonObject1 = jsonObject2.getJSONObject("providerProfileBasicInfo");
                                    String providerType = jsonObject1.getString("type");
                                    String providerName = jsonObject1.getString("name");
                                    String providerTitle = jsonObject1.getString("title");
                                    String providerAddress = jsonObject1.getString("address");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    AppUtils.reportException(getContext(), e);
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        AppUtils.reportException(getContext(), e);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@support.example"));

                    } catch (Exception e) {
                        AppUtils.reportException(getContext(), e);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@support.example"));
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Reads "paidAmount" and "balanceAmount" from every payload entry. getDouble throws when a
     * field is absent or not numeric. A position outside the filtered list throws
     * IndexOutOfBoundsException. Both cases end in the catch blocks, which report the error and
     * post an Event.
     */
    private void parseBillingData(String string, int position) {
        Log.e("success:", "success-" + string);
        try {
            JSONObject jsonObject = new JSONObject(string);
            JSONArray jsonArray = jsonObject.getJSONArray("payload");

            for (int a = 0; a < jsonArray.length(); a++) {
                JSONObject jsonObject2 = jsonArray.getJSONObject(a);
                Log.e("recordId", jsonObject2.getString("recordId"));
                Log.e("id", String.valueOf(jsonObject2.getString("id")));

                /* set to adaptor*/

                paidAmount = jsonObject2.getDouble("paidAmount");
                // The position points into fillterBillItemBeanClassArrayList, which is the same
                // list object the adapter was given. Setting amounts on it changes what the
                // adapter shows once it is notified. Every entry in "payload" writes to this one
                // position, so the last entry's amounts are the ones kept.
                fillterBillItemBeanClassArrayList.get(position).setPaidAmount(paidAmount);
                Log.e("paidAmount", String.valueOf(paidAmount));

                balanceAmount = jsonObject2.getDouble("balanceAmount");
                fillterBillItemBeanClassArrayList.get(position).setBalanceAmount(balanceAmount);
                Log.e("balanceAmount", String.valueOf(balanceAmount));

                /* set to adaptor*/
                myBillingRecyclerViewAdapter.notifyDataSetChanged();


                JSONArray jsonArray1 = jsonObject2.getJSONArray("billingItems");
                Log.e("billingItems", String.valueOf(jsonArray1));

                for (int b = 0; b < jsonArray1.length(); b++) {
                    JSONObject jsonObject3 = jsonArray1.getJSONObject(b);
                    Log.e("id", jsonObject3.getString("id"));
                    Log.e("description", jsonObject3.getString("description"));
                    Log.e("amount", String.valueOf(jsonObject3.getString("amount")));
                    Log.e("discount", String.valueOf(jsonObject3.getString("discount")));
                    Log.e("tax", String.valueOf(jsonObject3.getString("tax")));
                    Log.e("finalAmount", String.valueOf(jsonObject3.getString("finalAmount")));
                }

            }
        } catch (JSONException e) {
            AppUtils.reportError(e, getContext(), progressView);
            EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@support.example"));

        } catch (Exception e) {
            AppUtils.reportError(e, getContext(), progressView);
            EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@support.example"));

        }
    }


}
