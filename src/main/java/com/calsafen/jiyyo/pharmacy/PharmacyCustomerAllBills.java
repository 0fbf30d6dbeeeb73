package com.calsafen.jiyyo.pharmacy;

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

import com.calsafen.jiyyo.care_provider.prescription.models.PrescriptionPatientDetails;
import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.bean.PatientInfoPayload;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.pharmacy.adapters.PharmacyBillRecyclerViewAdapter;
import com.calsafen.jiyyo.pharmacy.apiManager.PharmacyManager;
import com.calsafen.jiyyo.pharmacy.models.BillViewModel;
import com.calsafen.jiyyo.pharmacyoffline.VMPharmacy;
import com.calsafen.jiyyo.pharmacyoffline.model.BillViewModelOffline;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jiyyo.lyfe.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Lists one patient's pharmacy bills, loaded either from offline storage or from the server.
 * Results arrive as EventBus events handled in onEvent.
 */
public class PharmacyCustomerAllBills extends AppCompatActivity {

    @BindView(R.id.billItemPharmacy)
    RecyclerView billItemPharmacy;
    @BindView(R.id.progress_view)
    CircularProgressView progress_view;
    @BindView(R.id.buttonback)
    RelativeLayout buttonback;
    PharmacyBillRecyclerViewAdapter pharmacyBillRecyclerViewAdapter;
    /**
     * Backing list for the adapter. Both load paths fill it, and a successful delete removes from
     * it.
     */
    ArrayList<BillViewModel> billViewModelArrayList = new ArrayList<>();
    List<BillViewModelOffline> billViewModelOfflineArrayList = new ArrayList<>();
    private PatientInfoPayload mPatientInfo;
    private Activity thisActivity;
    private String mProviderId = "";
    private String patientId = "";
    private String OPD = "OPD";
    private String recordType = "";
    private String referralType = "";
    private String patientName, patientAge, patientSex, patientAgeYears, patientUid, patientProfileImage, prescriptionId;
    private String apptype = "pharmacy";
    private boolean firstResume = true;


    /**
     * Turns the offline bill-items JSON string into a list. Gson returns null for a null or empty
     * string.
     */
    public static ArrayList<MedicineBillItemModel> fromString(String jsonString) {
        Type listType = new TypeToken<ArrayList<MedicineBillItemModel>>() {
        }.getType();
        return AppUtils.createGson().fromJson(jsonString, listType);
    }

    /**
     * Shows the spinner and requests bills for the stored "USERID". The reply comes back through
     * onEvent, which hides the spinner. Exceptions are only printed.
     */
    private void getAllBills(String patientId) {
        try {
            progress_view.setVisibility(View.VISIBLE);
            ModelManager.getInstance().getPharmacyManager().getAllBills(PharmacyCustomerAllBills.this, DoctorPrefs.getString(thisActivity, "USERID"), patientId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A missing extras bundle throws inside the try, and the fields keep their defaults.
     * recordType has no default, so a missing extra leaves it null; isEmpty() then throws and is
     * caught the same way.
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
            prescriptionId = getIntent().getExtras().getString("prescriptionId");



            // An empty recordType falls back to "OPD".
            if (recordType.isEmpty()) {
                recordType = OPD;
            }
            Log.e("recordType", recordType);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Set outside the try so Back still works when reading the extras failed.
        buttonback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void loadActivity() {
        // thisActivity is used by getAllBills for preferences. bind must come before
        // getIntentData, which sets a listener on buttonback.
        thisActivity = this;
        ButterKnife.bind(this);
        getIntentData();
        // Offline mode reads through VMPharmacy; otherwise a server request is made. Either way
        // the result is posted as an event.
        if (AppUtils.isOfflineMode(thisActivity)) {
            VMPharmacy medicalPrescriptionListbyDoctorOPD = new VMPharmacy(thisActivity, "");
            medicalPrescriptionListbyDoctorOPD.getAllBillsOffline(patientId);
        } else {
            getAllBills(patientId);
        }
    }

    /**
     * Creates a new adapter over billViewModelArrayList on every call. The edit callback does
     * nothing.
     */
    private void setPharmacyPrescriptionRecyclerViewAdapter() {
        pharmacyBillRecyclerViewAdapter = new PharmacyBillRecyclerViewAdapter(this, billViewModelArrayList, new PharmacyBillRecyclerViewAdapter.ClickListner() {
            @Override
            public void prescriptionEditClicked(int position) {

            }

            @Override
            public void billDeleteClicked(int position) {
                // deleteItem captures the clicked position for notifyItemRemoved later.
                deleteItem(billViewModelArrayList.get(position), position);
            }

            @Override
            public void billViewClicked(int position) {
                Intent intent = new Intent(thisActivity, PharmacyViewBill.class);
                // Only the bill id is passed to PharmacyViewBill.
                intent.putExtra("billId", billViewModelArrayList.get(position).getId());
                startActivity(intent);
            }
        });
        billItemPharmacy.setLayoutManager(new LinearLayoutManager(PharmacyCustomerAllBills.this));
        billItemPharmacy.setItemAnimator(new DefaultItemAnimator());
        billItemPharmacy.setAdapter(pharmacyBillRecyclerViewAdapter);
    }

    /**
     * Shows a custom dialog with cancel, close and delete buttons; only delete contacts the
     * server.
     */
    public void deleteItem(final BillViewModel prescriptionModel, final int position) {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(PharmacyCustomerAllBills.this);
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        View view = layoutInflater.inflate(R.layout.custom_delete_particular_reminder_item_page, null);
        alertDialogBuilder.setView(view);
        // show() returns the dialog, so the button listeners below can dismiss it.
        final AlertDialog dialog = alertDialogBuilder.show();
        RelativeLayout cancelButton = (RelativeLayout) view.findViewById(R.id.cancelButton);
        RelativeLayout closeButton = (RelativeLayout) view.findViewById(R.id.closeButton);
        RelativeLayout deleteReminderButton = (RelativeLayout) view.findViewById(R.id.deleteReminderButton);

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
                    // The delete is asynchronous and the dialog is dismissed right away. The list
                    // changes only in OnSuccessListener.
                    ModelManager.getInstance().getPharmacyManager().deleteBill(PharmacyCustomerAllBills.this, prescriptionModel.getId(), new PharmacyManager.OnPharmacyEventListener() {
                        @Override
                        public void OnCancelListener(String errorMsg) {
                            // A null or empty error message shows no toast.
                            if (errorMsg != null && errorMsg.length() > 0) {
                                Toast.makeText(PharmacyCustomerAllBills.this, "Error : " + errorMsg, Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void OnSuccessListener() {
                            // Removes by object but notifies by the captured position. Both point
                            // at the same row only if the list has not changed since the click.
                            billViewModelArrayList.remove(prescriptionModel);
                            pharmacyBillRecyclerViewAdapter.notifyItemRemoved(position);
                        }
                    });

                } catch (Exception e) {
                    AppUtils.reportError(e, PharmacyCustomerAllBills.this, progress_view);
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


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pharmacy_customer_all_bills);
        loadActivity();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Registration happens in onStart and removal only here, so events can still arrive while
        // the activity is stopped.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(Event event) {
        // Hides the spinner for every status, including ones not handled below.
        progress_view.setVisibility(View.GONE);
        switch (event.getStatus()) {

            // error
            case -1:
                progress_view.setVisibility(View.GONE);
                AppUtils.showConfirmDialog(this, event.getMessage());
                break;
            // bills loaded from offline storage
            case 2548:
                // Appends to billViewModelArrayList without clearing it, unlike the server case.
                billViewModelOfflineArrayList = event.getBillViewModelOfflines();
                for (int i = 0; i < billViewModelOfflineArrayList.size(); i++) {
                    BillViewModel billViewModel = new BillViewModel();
                    billViewModel.setPatientId(billViewModelOfflineArrayList.get(i).getPatientId());
                    PrescriptionPatientDetails prescriptionPatientDetails = new PrescriptionPatientDetails();
                    prescriptionPatientDetails.setPatientName(billViewModelOfflineArrayList.get(i).getPatientName());
                    prescriptionPatientDetails.setUid(billViewModelOfflineArrayList.get(i).getUid());
                    billViewModel.setPatientDetails(prescriptionPatientDetails);
                    billViewModel.setUserId(billViewModelOfflineArrayList.get(i).getUserId());
                    // The doctor id is copied from getUserId(), the same value used for the user
                    // id.
                    billViewModel.setDoctorId(billViewModelOfflineArrayList.get(i).getUserId());
                    billViewModel.setPrescriptionId(billViewModelOfflineArrayList.get(i).getPrescriptionId());
                    billViewModel.setBillItems(fromString(billViewModelOfflineArrayList.get(i).getBillItems()));
                    billViewModel.setDoctorName(billViewModelOfflineArrayList.get(i).getDoctorName());
                    billViewModel.setId(billViewModelOfflineArrayList.get(i).getId());
                    billViewModel.setStatus(billViewModelOfflineArrayList.get(i).getStatus());
                    billViewModelArrayList.add(billViewModel);
                }
                setPharmacyPrescriptionRecyclerViewAdapter();
                break;
            // bills loaded from the server
            case 58487:
                progress_view.setVisibility(View.GONE);
                try {
                    billViewModelArrayList.clear();
                    // The message holds a JSON array of bills, each mapped with a plain Gson
                    // rather than AppUtils.createGson(). If parsing fails, the list stays cleared
                    // and the adapter is not rebuilt.
                    JSONArray jsonArray = new JSONArray(event.getMessage());
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        BillViewModel billViewModel = new Gson().fromJson(jsonObject.toString(), BillViewModel.class);
                        billViewModelArrayList.add(billViewModel);
                    }
                    setPharmacyPrescriptionRecyclerViewAdapter();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads from the server on later resumes only; the first load happens in loadActivity,
        // and offline mode does not contact the server.
        if (firstResume) {
            firstResume = false;
        } else if (!AppUtils.isOfflineMode(thisActivity)) {
            getAllBills(patientId);
        }


    }

    @Override
    public void onStart() {
        super.onStart();

        /** Register to EventBus if not */
        if (EventBus.getDefault().isRegistered(this)) {
            Log.e(EventBus.TAG, "already registered event bus for " + this);
        } else {
            EventBus.getDefault().register(this);
            Log.e(EventBus.TAG, "registering event bus for " + this);
        }
    }
}
