package com.calsafen.jiyyo.patient_data;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calsafen.jiyyo.model.utils.ApiClient;
import com.calsafen.jiyyo.model.utils.ApiUrls;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.network.base.InternetUtils;
import com.calsafen.jiyyo.patient_data.pojoclass.AfterCareInstructionPojoClass;
import com.calsafen.jiyyo.views.patient.PatientHomeActivity;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.jiyyo.lyfe.R;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.squareup.picasso.Picasso;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the after-care instructions for the patient id stored under "SELECTED_PATIENT_ID" and
 * opens the detail screen for a tapped row.
 */
public class PatientAfterCareInstructionScreenActivity extends AppCompatActivity implements View.OnClickListener {
    TextView screenTitleTextView;

    //recyclerview ..............................
    RecyclerView recyclerView;
    ArrayList<AfterCareInstructionPojoClass> afterCareInstructionPojoClassArrayList;
    AfterCareInstructionRecyclerViewAdapter afterCareInstructionRecyclerViewAdapter;

    RelativeLayout backButton;
    RelativeLayout homeButton,notificationButton;

    private void AfterCareInsturctionInfo() {
        // The adapter keeps the activity's own list reference, not a copy. Items added after this
        // are not shown unless the adapter is notified.
        afterCareInstructionRecyclerViewAdapter = new AfterCareInstructionRecyclerViewAdapter(getApplicationContext(), afterCareInstructionPojoClassArrayList);
        // A span count of 1 lays the rows out as a single-column list.
        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 1));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(afterCareInstructionRecyclerViewAdapter);
    }

    private void initView() {
        screenTitleTextView = findViewById(R.id.screenTitleTextView);

        backButton = findViewById(R.id.backButton);
        homeButton = findViewById(R.id.homeButton);
        notificationButton = findViewById(R.id.notificationButton);
        recyclerView = findViewById(R.id.recyclerView);
        afterCareInstructionPojoClassArrayList = new ArrayList<>();
    }

    private void setListener() {
        backButton.setOnClickListener(this);
        homeButton.setOnClickListener(this);
        notificationButton.setOnClickListener(this);
    }

    public void getInstruction(final Context context, String patientId, final CircularProgressView progressView) throws JSONException, java.io.UnsupportedEncodingException {
        // With no connection this returns silently: no request is sent and no adapter is set.
        if (InternetUtils.isInternetNotAvailable(context)) return;
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("patientId", patientId);
        StringEntity entity = new StringEntity(jsonObject.toString());
        ApiClient.postJson(context, ApiUrls.buildUrl(context, "jws/aftercare/getInstructionsList"), entity, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // A null body returns before any adapter is attached.
                if (responseBody == null) return;
                String response = new String(responseBody);

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getBoolean("success")) {

                        // Only element 0 of "payload" is read, so the reply must hold an array
                        // whose first entry is itself the array of records. Any other shape throws
                        // a JSONException, which is reported, and no adapter is attached.
                        JSONArray list = jsonObject.getJSONArray("payload").getJSONArray(0);


                        // getString throws if any record lacks one of the six keys. That ends the
                        // loop, and records added before it stay in the list, but the catch skips
                        // attaching the adapter.
                        for (int i = 0; i < list.length(); i++) {
                            JSONObject jsonObjectAfterCare = list.getJSONObject(i);
                            String afterCareId = jsonObjectAfterCare.getString("id");
                            String providerId = jsonObjectAfterCare.getString("providerId");
                            String providerImageUrl = jsonObjectAfterCare.getString("providerImageUrl");
                            String name = jsonObjectAfterCare.getString("title");
                            String creadtedDate = jsonObjectAfterCare.getString("createdDate");
                            String drName = jsonObjectAfterCare.getString("providerName");

                            // The constructor takes id, doctor name, created date, title and image
                            // URL in this order. The providerId value read above is not passed on.
                            afterCareInstructionPojoClassArrayList.add(new AfterCareInstructionPojoClass(afterCareId, drName, creadtedDate, name, providerImageUrl));

                        }
                    }
                    // This runs even when "success" is false, so the screen still gets an adapter,
                    // with an empty list. The list is only appended to, so a second call would add
                    // the records again.
                    AfterCareInsturctionInfo();
                } catch (Exception e) {
                    AppUtils.reportError(e, PatientAfterCareInstructionScreenActivity.this, null);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                AfterCareInsturctionInfo();
                AppUtils.reportError(new Exception(error), PatientAfterCareInstructionScreenActivity.this, null);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backButton:
                finish();
                break;
            case R.id.homeButton:
                // Home finishes this screen so Back does not return to it. The notification screen
                // is opened on top and leaves this one on the stack.
                startActivity(new Intent(getApplicationContext(), PatientHomeActivity.class));
                finish();
                break;
            case R.id.notificationButton:
                startActivity(new Intent(getApplicationContext(),NotificationPatientScreenActivity.class));
                break;
        }

    }


    /**
     * Binds each instruction to a row. Both tap targets open the detail screen with the same two
     * extras, "afterCareRecordId" and "drName".
     */
    private class AfterCareInstructionRecyclerViewAdapter extends RecyclerView.Adapter<AfterCareInstructionRecyclerViewAdapter.MyViewHolderClass> {
        Context context;
        ArrayList<AfterCareInstructionPojoClass> afterCareInstructionPojoClassArrayList;

        public AfterCareInstructionRecyclerViewAdapter(Context context, ArrayList<AfterCareInstructionPojoClass> afterCareInstructionPojoClassArrayList) {
            this.context = context;
            this.afterCareInstructionPojoClassArrayList = afterCareInstructionPojoClassArrayList;
        }

        @Override
        public int getItemCount() {
            return afterCareInstructionPojoClassArrayList.size();
        }

        @Override
        public void onBindViewHolder(final MyViewHolderClass holder, final int position) {
            // viewButton is hidden on every bind, so selectInstruction is the visible way to open
            // a row.
            holder.viewButton.setVisibility(View.GONE);

            holder.viewButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.viewButton.setVisibility(View.GONE);
                    holder.dotButton.setVisibility(View.VISIBLE);
                    Intent intent = new Intent(PatientAfterCareInstructionScreenActivity.this, PatientAfterCareInstructionFullInformationActivity.class);
                    intent.putExtra("afterCareRecordId", afterCareInstructionPojoClassArrayList.get(position).getId());
                    intent.putExtra("drName", afterCareInstructionPojoClassArrayList.get(position).getDr_name());
                    startActivity(intent);
                }
            });

            holder.selectInstruction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(PatientAfterCareInstructionScreenActivity.this, PatientAfterCareInstructionFullInformationActivity.class);
                    intent.putExtra("afterCareRecordId", afterCareInstructionPojoClassArrayList.get(position).getId());
                    intent.putExtra("drName", afterCareInstructionPojoClassArrayList.get(position).getDr_name());
                    startActivity(intent);
                }
            });

            holder.nameTextView.setText(afterCareInstructionPojoClassArrayList.get(position).getDr_name());
            holder.addressTextView.setText(afterCareInstructionPojoClassArrayList.get(position).getInstruction());
            holder.specializationTextView.setText(afterCareInstructionPojoClassArrayList.get(position).getDescription());
            try {
                // Only exceptions thrown while starting the Picasso load are caught here. The row
                // keeps its text either way.
                Picasso.with(context).load(afterCareInstructionPojoClassArrayList.get(position).getImageUrl()).into(holder.profileImageView);
            } catch (Exception e) {
                AppUtils.reportError(e, PatientAfterCareInstructionScreenActivity.this, null);
            }
        }

        @Override
        public MyViewHolderClass onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pt_custom_after_care_instruction_page_item, parent, false);
            return new MyViewHolderClass(view);
        }

        /**
         * Looks up the row's views once per inflated row, so rebinding does not repeat
         * findViewById.
         */
        public class MyViewHolderClass extends RecyclerView.ViewHolder {
            RelativeLayout viewButton, selectInstruction;
            TextView nameTextView;
            TextView specializationTextView, addressTextView;
            CircleImageView profileImageView;

            RelativeLayout dotButton;

            public MyViewHolderClass(View itemView) {
                super(itemView);
                viewButton = itemView.findViewById(R.id.viewButton);
                nameTextView = itemView.findViewById(R.id.nameTextView);
                specializationTextView = itemView.findViewById(R.id.specializationTextView);
                addressTextView = itemView.findViewById(R.id.addressTextView);
                profileImageView = itemView.findViewById(R.id.profileImageView);
                selectInstruction = itemView.findViewById(R.id.selectInstruction);
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pt_activity_patient_after_care_instruction);
        initView();
        setListener();
        try {
            String patientId = DoctorPrefs.getString(getApplicationContext(), "SELECTED_PATIENT_ID");
            // This runs after initView, because the response handler appends to the list created
            // there and sets the adapter on recyclerView.
            getInstruction(this, patientId, null);
        } catch (Exception e) {
            AppUtils.reportError(e, this, null);
        }
    }
}
