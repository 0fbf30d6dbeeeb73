package com.calsafen.jiyyo.pharmacy.adapters;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.DaldaNia.Model.ModelPrescription;
import com.calsafen.jiyyo.care_provider.prescription.apiManager.PrescriptionManager;
import com.calsafen.jiyyo.care_provider.prescription.models.BasePrescription;
import com.calsafen.jiyyo.care_provider.prescription.models.PrescriptionModel;
import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.bean.PatientInfoPayload;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.pharmacy.PharmacyPrescriptionPreviewActivity;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.jiyyo.lyfe.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists one patient's prescriptions for the pharmacy. Fetches go through PrescriptionManager, and
 * the results come back as EventBus events that onEvent handles, so nothing updates while the
 * activity is not registered.
 */
public class PharmacyCustomerPrescriptionActivity extends AppCompatActivity {


    /**
     * This same list instance is handed to the adapter. The adapter's addAll clears and refills it
     * in place, so indexes here always match adapter positions.
     */
    ArrayList<PrescriptionModel> arrPrescriptionModels = new ArrayList<>();

    /**
     * recordType falls back to OPD when the extra is missing or empty. apptype is fixed at
     * "pharmacy" and is forwarded to the preview screen.
     */
    private String mProviderId = "", patientId = "", recordType = "", OPD = "OPD",
            referralType = "", patientName,
            patientAge,
            patientSex,
            patientAgeYears,
            patientProfileImage,
            patientUid,
            apptype = "pharmacy";

    private Activity thisActivity;

    PharmacyPrescriptionRecyclerViewAdapter pharmacyPrescriptionRecyclerViewAdapter;

    @BindView(R.id.prescriptionItemPharmacy)
    RecyclerView prescriptionItemPharmacy;

    @BindView(R.id.progress_view)
    CircularProgressView progress_view;

    @BindView(R.id.buttonback)
    RelativeLayout buttonback;
    private PatientInfoPayload mPatientInfo;

    /**
     * The spinner is shown here and handed to the manager. The list itself is filled later in
     * onEvent, not by this call.
     */
    private void getAllPrescription(String uuid, String patientId) {

        try {
            progress_view.setVisibility(View.VISIBLE);
            ModelManager.getInstance().getPrescriptionManager().getAllPrescription(PharmacyCustomerPrescriptionActivity.this, uuid, patientId, progress_view, recordType);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * With no extras, getExtras() is null and the whole block is skipped, so every field keeps its
     * initial value. The back-button listener sits outside the try so it is always attached.
     */
    private void getIntentData() {
        try {
            mProviderId = getIntent().getExtras().getString("providerId", "");
            patientId = getIntent().getExtras().getString("patientId", "");
            recordType = getIntent().getExtras().getString("recordType");
            referralType = getIntent().getExtras().getString("referralType");
            patientName = getIntent().getExtras().getString("patientName");
            patientAge = getIntent().getExtras().getString("patientAge");
            patientSex = getIntent().getExtras().getString("patientSex");
            patientAgeYears = getIntent().getExtras().getString("patientAgeYears");
            patientUid = getIntent().getExtras().getString("patientUid");
            patientProfileImage = getIntent().getExtras().getString("patientProfileImage");
            if (recordType == null || recordType.isEmpty()) {
                recordType = OPD;
            }
            Log.e("recordType", recordType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        buttonback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * ButterKnife.bind must run before anything below it, because getIntentData, the adapter setup
     * and the fetch all use bound views. thisActivity is set first because onResume reads it too.
     */
    private void loadActivity() {
        thisActivity = this;
        ButterKnife.bind(this);
        getIntentData();
        setPharmacyPrescriptionRecyclerViewAdapter();
        getAllPrescription(DoctorPrefs.getString(thisActivity, "USERID"), patientId);
    }


    /**
     * Request code 9285 has to match the check in onActivityResult. Otherwise a RESULT_OK from the
     * preview no longer closes this screen.
     */
    private void openPrescription(PrescriptionModel model,int position) {
        Intent intent = new Intent(this, PharmacyPrescriptionPreviewActivity.class);
        intent.putExtra("prescriptionData", (model.toString()));
        intent.putExtra("PRESCRIPTION_ID", model.getId());
        intent.putExtra("patientName", patientName);
        intent.putExtra("patientAge", patientAge);
        intent.putExtra("patientId", patientId);
        intent.putExtra("patientSex", patientSex);
        intent.putExtra("pharmacyBillGenerated", arrPrescriptionModels.get(position).isPharmacyBillGenerated());
        intent.putExtra("patientAgeYears", patientAgeYears);
        intent.putExtra("patientProfileImage", patientProfileImage);
        intent.putExtra("patientUid", patientUid);
        intent.putExtra("apptype", apptype);
        intent.putExtra("recordType", recordType);
        intent.putExtra("referralType", referralType);

        startActivityForResult(intent, 9285);
    }

    /**
     * The adapter shares arrPrescriptionModels and does not copy it. Only the view callback does
     * anything here.
     */
    private void setPharmacyPrescriptionRecyclerViewAdapter() {

        pharmacyPrescriptionRecyclerViewAdapter = new PharmacyPrescriptionRecyclerViewAdapter(this, arrPrescriptionModels, new PharmacyPrescriptionRecyclerViewAdapter.ClickListner() {
            @Override
            public void prescriptionViewClicked(int position) {
                openPrescription(arrPrescriptionModels.get(position),position);
            }

            @Override
            public void prescriptionEditClicked(int position) {

            }

            @Override
            public void prescriptionDeleteClicked(int position) {

            }
        });

        prescriptionItemPharmacy.setLayoutManager(new LinearLayoutManager(this));
        prescriptionItemPharmacy.setItemAnimator(new DefaultItemAnimator());
        prescriptionItemPharmacy.setAdapter(pharmacyPrescriptionRecyclerViewAdapter);
    }

    /**
     * Asks for confirmation before deleting. On success the model is removed by equality, and the
     * given position is used for the animation, so it must still be that model's index when the
     * server answers.
     */
    public void deleteItem(PrescriptionModel prescriptionModel, final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        LayoutInflater inflater = LayoutInflater.from(this);
        View mView = inflater.inflate(R.layout.custom_delete_particular_reminder_item_page, null);
        builder.setView(mView);
        final AlertDialog dialog = builder.show();

        RelativeLayout cancelButton = mView.findViewById(R.id.cancelButton);
        RelativeLayout relativeButton = mView.findViewById(R.id.closeButton);
        RelativeLayout deleteReminderButton = mView.findViewById(R.id.deleteReminderButton);


        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        deleteReminderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    ModelManager.getInstance().getPrescriptionManager().deletePrescription(PharmacyCustomerPrescriptionActivity.this, prescriptionModel.getId(), progress_view, recordType,
                            new PrescriptionManager.OnPrescriptionEventListener() {
                                @Override
                                public void OnCancelListener(String errorMessage) {
                                    if (errorMessage != null && errorMessage.length() > 0) {
                                        Toast.makeText(PharmacyCustomerPrescriptionActivity.this, "Error : " + errorMessage, Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void OnSuccessListener() {
                                    arrPrescriptionModels.remove(prescriptionModel);
                                    pharmacyPrescriptionRecyclerViewAdapter.notifyItemRemoved(position);
                                }
                            });
                } catch (Exception e) {
                    AppUtils.reportError(e, PharmacyCustomerPrescriptionActivity.this, progress_view);
                }
                // The dialog closes as soon as the request is sent; it does not wait for the
                // outcome.
                dialog.dismiss();
            }
        });
        relativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * A RESULT_OK from the prescription preview also closes this list.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 9285 && resultCode == Activity.RESULT_OK) {
            try {
                finish();
            } catch (Exception exception) {
                exception.printStackTrace();
                AppUtils.reportError(exception, this, null);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pharmacy_customer_prescription);

        loadActivity();
    }

    /**
     * Registration happens in onStart, but unregistering happens only here, so events keep
     * arriving while the activity is stopped.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * @param event event object
     */
    @Subscribe
    public void onEvent(Event event) {
        // The spinner is hidden for every status, including ones no case handles.
        progress_view.setVisibility(View.GONE);
        switch (event.getStatus()) {
            case 5234:
                progress_view.setVisibility(View.GONE);
                // For status 5234 the message is BasePrescription JSON. The first payload element
                // is the list, and an empty payload leaves the current rows in place.
                BasePrescription gsonPrescriptionResponse = new Gson().fromJson(event.getMessage(), BasePrescription.class);
                if (gsonPrescriptionResponse.getPayload().size() > 0) {
                    if (pharmacyPrescriptionRecyclerViewAdapter != null)
                        pharmacyPrescriptionRecyclerViewAdapter.addAll(new ArrayList<PrescriptionModel>(gsonPrescriptionResponse.getPayload().get(0)));
                }
                break;
            case 52441:
                try {
                    // Status 52441 carries model objects instead of JSON. They are re-serialised
                    // and wrapped as {"payload":[[...]]} so they parse into the same
                    // BasePrescription shape. For example, two prescriptions become
                    // {"payload":[[{…},{…}]]}, and payload.get(0) then holds both.
                    JsonElement jsonElement = new Gson().toJsonTree(event.getPrescriptions(), new TypeToken<List<ModelPrescription>>() {
                    }.getType());
                    if (jsonElement.isJsonArray()) {
                        JsonArray gsonArray = jsonElement.getAsJsonArray();
                        JSONArray jsonArray = new JSONArray(gsonArray.toString());
                        JSONArray payloadArray = new JSONArray();
                        payloadArray.put(jsonArray);
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("payload", payloadArray);
                        gsonPrescriptionResponse = new Gson().fromJson(jsonObject.toString(), BasePrescription.class);
                        pharmacyPrescriptionRecyclerViewAdapter.addAll(new ArrayList<PrescriptionModel>(gsonPrescriptionResponse.getPayload().get(0)));
                    } else {
                        // If the result is not an array, the method returns and the list stays
                        // unchanged.
                        return;
                    }
                } catch (JSONException jsonException) {
                    AppUtils.reportError(jsonException, this, null);
                }
                break;
            case -1:
                progress_view.setVisibility(View.GONE);
                AppUtils.showConfirmDialog(this, event.getMessage());
                break;
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        // The list is refetched on every resume so changes made in the preview show up. The
        // request still goes out even when the "billdispensed" flag then closes the screen.
        getAllPrescription(DoctorPrefs.getString(thisActivity, "USERID"), patientId);
        if (DoctorPrefs.getBoolean(this, "billdispensed"))
            finish();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs again after every stop without an onDestroy in between. This guard avoids
        // the exception EventBus throws on a second register.
        if (EventBus.getDefault().isRegistered(this)) {
            Log.e(EventBus.TAG, "already registered event bus for " + this);
        } else {
            EventBus.getDefault().register(this);
            Log.e(EventBus.TAG, "registering event bus for " + this);
        }
    }
}
