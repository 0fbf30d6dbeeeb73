package com.calsafen.jiyyo.pharmacy;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.DaldaNia.DBJiyyoRoom;
import com.calsafen.jiyyo.base.ReferralCallActivity;
import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.pharmacy.models.BillResponse;
import com.calsafen.jiyyo.pharmacy.models.BillViewModel;
import com.calsafen.jiyyo.pharmacyoffline.VMPharmacy;
import com.calsafen.jiyyo.pharmacyoffline.model.BillViewModelOffline;
import com.calsafen.jiyyo.pharmacyoffline.model.HelpageMedicinesPh;
import com.calsafen.jiyyo.utility.DateHelper;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jiyyo.lyfe.R;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Shows one pharmacy bill with its items. Online, data comes through ModelManager and EventBus
 * events. Offline, it comes from VMPharmacy LiveData and local inventory.
 */
public class PharmacyViewBill extends ReferralCallActivity implements
        View.OnClickListener {
    MedicineInfoRecyclerViewAdapter medicineInfoRecyclerViewAdapter;
    @BindView(R.id.despenseForFree)
    RelativeLayout despenseForFree;
    @BindView(R.id.medicineInfoRecyclerView)
    RecyclerView medicineInfoRecyclerView;
    @BindView(R.id.screenTitleTextView)
    TextView screenTitleTextView;
    @BindView(R.id.notificationButton)
    RelativeLayout notificationButton;
    @BindView(R.id.homeButton)
    RelativeLayout homeButton;
    @BindView(R.id.drNameTextViewNew)
    TextView drNameTextViewNew;
    @BindView(R.id.addressTextViewNew)
    TextView addressTextViewNew;
    @BindView(R.id.patientAdditionalInfoTextView)
    TextView patientAdditionalInfoTextView;
    @BindView(R.id.backButton)
    RelativeLayout backButton;
    @BindView(R.id.progressView)
    CircularProgressView progressView;
    @BindView(R.id.doctorLogoImageNew)
    CircleImageView doctorLogoImageNew;

    private String billId = "";
    private String prescriptionid = "";
    private BillViewModel mBillData;

    @BindView(R.id.CancelBill)
    RelativeLayout CancelBill;
    private Activity thisActivity;
    private String patientName, patientId, patientAge, patientSex, patientProfileImage,patientAgeYears,patientUid;
    @BindView(R.id.patientNameTextView)
    TextView patientNameTextView;
    @BindView(R.id.qualificationTextViewNew)
    TextView qualificationTextViewNew;
    @BindView(R.id.numberTextViewNew)
    TextView numberTextViewNew;
    @BindView(R.id.txtSummaryTimings)
    TextView txtSummaryTimings;
    @BindView(R.id.billIdAndStatus)
    TextView billIdAndStatus;
    @BindView(R.id.totalAmountAndPaidAmount)
    TextView totalAmountAndPaidAmount;
    @BindView(R.id.dateTextView)
    TextView dateTextView;
    private String recordType;
    private BillViewModelOffline modelOffline;
    private String apptype;
    private String referralType;

    /**
     * Encodes the item list as the JSON string that the offline bill keeps in its bill items
     * field. fromString reverses it.
     */
    public static String fromArrayList(List<MedicineBillItemModel> list) {
        Gson gson = AppUtils.createGson();
        return gson.toJson(list);
    }

    /**
     * Gson returns null for null or empty input instead of an empty list.
     */
    public static ArrayList<MedicineBillItemModel> fromString(String value) {
        Type listType = new TypeToken<ArrayList<MedicineBillItemModel>>() {
        }.getType();
        Gson gson = new Gson();
        return gson.fromJson(value, listType);
    }

    /**
     * Asks for confirmation, then marks the bill as free. Offline, the bill is updated locally and
     * the stock of each item is reduced. Online, a request is sent and the outcome is handled in
     * onEvent, which closes this screen on success.
     */
    private void DispenseMedicineForFree() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(thisActivity);
        View view = LayoutInflater.from(thisActivity).inflate(R.layout.cp_custom_dispense_for_free, null);
        builder.setView(view);
        final AlertDialog ad = builder.show();

        RelativeLayout cancelButton = (RelativeLayout) view.findViewById(R.id.cancelButton);
        RelativeLayout closeButton = (RelativeLayout) view.findViewById(R.id.closeButton);
        RelativeLayout yesButton = (RelativeLayout) view.findViewById(R.id.yesButton);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ad.dismiss();
            }
        });
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressView.setVisibility(View.VISIBLE);
                if (AppUtils.isOfflineMode(thisActivity)) {
                    VMPharmacy vmPharmacy = new VMPharmacy(thisActivity, "");
                    vmPharmacy.markBillAsFree(modelOffline, true, false);
                    // Deduct the dispensed quantities from the local inventory.
                    AsyncTask.execute(new Runnable() {
                        @Override
                        public void run() {
                            // The items are parsed and the inventory is read on a background
                            // thread because the Room calls here run synchronously.
                            List<MedicineBillItemModel> billItems = fromString(modelOffline.getBillItems());
                            DBJiyyoRoom db = DBJiyyoRoom.getInstance(getApplicationContext());
                            for (int i = 0; i < billItems.size(); i++) {
                                try {
                                    HelpageMedicinesPh helpageMedicinesPh;
                                    // A blank or null item id falls back to looking the medicine
                                    // up by its name.
                                    if (billItems.get(i).getItemId() != null && !billItems.get(i).getItemId().isEmpty()) {
                                        helpageMedicinesPh = db.localInventoryDAO().getLocalMedObj(billItems.get(i).getItemId());
                                    } else {
                                        helpageMedicinesPh = db.localInventoryDAO().getLocalMedObj(billItems.get(i).getItemName());
                                    }
                                    // If no inventory row matches, toString() throws here. The
                                    // catch below reports it and skips only that item, and the
                                    // loop carries on with the rest of the bill.
                                    Log.e("helpageMedicinesPh", helpageMedicinesPh.toString());
                                    // No lower bound is applied, so stock can go below zero. For
                                    // example, stock 5 minus a billed quantity of 8 stores -3.
                                    helpageMedicinesPh.setItemQuantity(helpageMedicinesPh.getItemQuantity() - billItems.get(i).getQuantity());
                                    updateLocalInventory(helpageMedicinesPh, true);
                                } catch (Exception e) {
                                    AppUtils.reportError(e, getApplicationContext(), null);
                                }
                            }
                        }
                    });
                } else {
                    try {
                        ModelManager.getInstance().getPharmacyManager().
                                dispenseMedicineForFree(thisActivity, mBillData.getId());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The dialog closes straight away. The progress view stays visible until onEvent
                // hides it.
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

    /**
     * A new adapter is created on each load, replacing any earlier one.
     */
    private void MedicineInfo(BillViewModel billViewModelData) {

        medicineInfoRecyclerViewAdapter = new MedicineInfoRecyclerViewAdapter(getApplication(), billViewModelData.getBillItems()
        );
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplication());
        medicineInfoRecyclerView.setLayoutManager(mLayoutManager);
        medicineInfoRecyclerView.setItemAnimator(new DefaultItemAnimator());
        medicineInfoRecyclerView.setAdapter(medicineInfoRecyclerViewAdapter);
    }

    private void MedicineInfoOffline(BillViewModelOffline billViewModelData) {
        medicineInfoRecyclerViewAdapter = new MedicineInfoRecyclerViewAdapter(getApplication(), fromString(billViewModelData.getBillItems()));
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplication());
        medicineInfoRecyclerView.setLayoutManager(mLayoutManager);
        medicineInfoRecyclerView.setItemAnimator(new DefaultItemAnimator());
        medicineInfoRecyclerView.setAdapter(medicineInfoRecyclerViewAdapter);
    }

    /**
     * The bill is rebuilt by parsing its own toString() with Gson, so this depends on
     * BillViewModelOffline.toString() returning JSON of the model. The parsed instance is new, so
     * later edits to modelOffline do not change the object held by the LiveData.
     */
    private void reloadOfflineBill(BillViewModelOffline billViewModelOffline) {
        String billJson = billViewModelOffline.toString();
        Gson g = new Gson();
        BillViewModelOffline reloadedBill = g.fromJson(billJson, BillViewModelOffline.class);
        modelOffline = reloadedBill;
        loadBillDataOffline(reloadedBill);
    }

    /**
     * Changes one item's quantity, identified by its position in the bill's item list. Offline,
     * the stored JSON item list is decoded, changed and re-encoded before saving. Online,
     * mBillData is changed in place and the whole item list is sent. That result comes back
     * through onEvent.
     */
    private void editMedicineQuantity(int position) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(thisActivity);
        View view = LayoutInflater.from(thisActivity).inflate(R.layout.cp_custom_edit_medicine_quantity, null);
        builder.setView(view);
        final AlertDialog ad = builder.show();

        RelativeLayout cancelButton = (RelativeLayout) view.findViewById(R.id.cancelButton);
        RelativeLayout closeButton = (RelativeLayout) view.findViewById(R.id.closeButton);
        RelativeLayout yesButton = (RelativeLayout) view.findViewById(R.id.yesButton);
        EditText editTextMedicineQuantity = (EditText) view.findViewById(R.id.editTextMedicineQuantity);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ad.dismiss();
            }
        });
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // An empty quantity shows a toast and keeps the dialog open. Integer.valueOf
                // throws NumberFormatException for text that is not an int, such as anything above
                // 2147483647. In both branches a try below catches it.
                if (!editTextMedicineQuantity.getText().toString().isEmpty()) {
                    progressView.setVisibility(View.VISIBLE);

                    if (AppUtils.isOfflineMode(thisActivity)) {
                        List<MedicineBillItemModel> treatmentGiven = fromString(modelOffline.getBillItems());
                        try {
                            treatmentGiven.get(position).setQuantity(Integer.valueOf(editTextMedicineQuantity.getText().toString()));
                        } catch (NumberFormatException e) {
                            progressView.setVisibility(View.GONE);
                            Toast.makeText(thisActivity, "Please enter medicine quantity", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        modelOffline.setBillItems(fromArrayList(treatmentGiven));
                        VMPharmacy vmh = new VMPharmacy(getApplicationContext(), "");
                        vmh.updateMedicineQuantity(modelOffline, true, false);
                    } else {
                        try {
                            mBillData.getBillItems().get(position).setQuantity(Integer.valueOf(editTextMedicineQuantity.getText().toString()));
                            ModelManager.getInstance().getPharmacyManager()
                                    .editPharmacyBill(thisActivity,
                                            mBillData.getBillItems(),
                                            mBillData.getId(),
                                            patientId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    ad.dismiss();
                } else {
                    Toast.makeText(thisActivity, "Please enter medicine quantity", Toast.LENGTH_SHORT).show();
                }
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
     * The bill arrives asynchronously and is handled in onEvent under status 65511.
     */
    private void hitBillAPI() {
        progressView.setVisibility(View.VISIBLE);
        try {
            ModelManager.getInstance().getPharmacyManager()
                    .viewPharmacyBill(thisActivity, billId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null bill leaves every view unchanged.
     */
    private void loadBillData(BillViewModel billViewModelData) {
        if (billViewModelData != null) {
            MedicineInfo(billViewModelData);
            if (billViewModelData.getProviderDetails() != null
                    && billViewModelData.getProviderDetails().getLogoImageUrl() != null
                    && billViewModelData.getProviderDetails().getLogoImageUrl().length() > 0) {
                Picasso.with(this).load(billViewModelData.getProviderDetails().getLogoImageUrl())
                        .into(doctorLogoImageNew);
            } else {
                Picasso.with(this).load("https://assets.example/raw/upload/v1528542042/assets/dashboard/images/billing/clinic_img.png")
                        .into(doctorLogoImageNew);
            }
            // Provider fields are read through a chain of getters, and the first contact number is
            // taken with get(0). Any null or empty part throws, and the catch skips the remaining
            // provider fields.
            try {
                // This reads mBillData rather than the parameter. In onEvent both refer to the
                // same object.
                if (mBillData.getProviderDetails().getPersonalDetail().getName() != null
                        && mBillData.getProviderDetails().getPersonalDetail().getName().length() > 0) {
                    drNameTextViewNew.setText(mBillData.getProviderDetails().getPersonalDetail().getName());
                }
                if (mBillData.getProviderDetails().getPersonalDetail().getAddress() != null
                        && mBillData.getProviderDetails().getPersonalDetail().getAddress().length() > 0) {
                    addressTextViewNew.setText(mBillData.getProviderDetails().getPersonalDetail().getAddress());
                }
                if (mBillData.getProviderDetails().getQualifications() != null
                        && mBillData.getProviderDetails().getQualifications().size() > 0) {
                    qualificationTextViewNew.setText(AppUtils.stripJsonDecorations(mBillData.getProviderDetails().getQualifications().toString()));
                }

                if (mBillData.getProviderDetails().getContactNumbers().get(0).getNumber() != null
                        && mBillData.getProviderDetails().getContactNumbers().get(0).getNumber().length() > 0) {
                    numberTextViewNew.setText(mBillData.getProviderDetails().getContactNumbers().get(0).getNumber());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            //patient details
            if (billViewModelData.getPatientDetails().getPatientName() != null
                    && billViewModelData.getPatientDetails().getPatientName().length() > 0) {
                patientNameTextView.setText(billViewModelData.getPatientDetails().getPatientName());
            }
            // The additional info line is set only when both uid and age are present.
            if (!(billViewModelData.getPatientDetails().getUid()==null)&&!(billViewModelData.getPatientDetails().getPatientAge()==null)) {
                patientAdditionalInfoTextView.setText(AppUtils.joinAddressParts(billViewModelData.getPatientDetails().getUid(),
                        billViewModelData.getPatientDetails().getPatientAge(),
                        billViewModelData.getPatientDetails().getPatientAgeString(),
                        billViewModelData.getPatientDetails().getPatientSex()));
            }
            // Dispensing for free is offered only for bills whose status is "unpaid", ignoring
            // case. The same rule controls the edit buttons in the adapter.
            if (billViewModelData.getStatus().equalsIgnoreCase("unpaid")) {
                despenseForFree.setVisibility(View.VISIBLE);
            } else {
                despenseForFree.setVisibility(View.GONE);
            }
            try {
                billIdAndStatus.setText("Bill Id - " + billViewModelData.getUid() + " | Status : " + billViewModelData.getStatus());
                totalAmountAndPaidAmount.setText("Total - " + String.valueOf(billViewModelData.getTotal()));
                dateTextView.setText(billViewModelData.getPaidDate());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The new thread only posts to the UI thread, so every view update below runs on the main
     * thread. Provider text comes from DoctorPrefs and patient text from the intent extras, not
     * from the bill.
     */
    private void loadBillDataOffline(final BillViewModelOffline billViewModelData) {
        Thread t = new Thread(() -> {
            runOnUiThread(() -> {
                if (billViewModelData != null) {
                    MedicineInfoOffline(billViewModelData);
                    Picasso.with(thisActivity).load("https://assets.example/raw/upload/v1528542042/assets/dashboard/images/billing/clinic_img.png").into(doctorLogoImageNew);
                    try {
                        drNameTextViewNew.setText(DoctorPrefs.getString(thisActivity, "NAME"));
                        addressTextViewNew.setText(DoctorPrefs.getString(thisActivity, "ADDRESS"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        patientNameTextView.setText(patientName);
                        patientAdditionalInfoTextView
                                .setText(
                                        AppUtils.joinAddressParts(patientUid,
                                                patientAge,
                                                patientAgeYears,
                                                patientSex)
                                );
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (billViewModelData.getStatus().equalsIgnoreCase("unpaid")) {
                        despenseForFree.setVisibility(View.VISIBLE);
                    } else {
                        despenseForFree.setVisibility(View.GONE);
                    }
                    try {
                        // The offline bill shows only its status, without a bill uid or total.
                        billIdAndStatus.setText("Status : " + billViewModelData.getStatus());
                        if (billViewModelData.getCreated() != null) {
                            // The mode is checked again here, and only offline dates go through
                            // formatDateIst.
                            if (AppUtils.isOfflineMode(thisActivity)) {
                                dateTextView.setText(DateHelper.formatDateIst(billViewModelData.getCreated().getTime(), "dd-MMM-yyyy hh:mm a"));
                            } else {
                                dateTextView.setText(DateHelper.formatDate(billViewModelData.getCreated().getTime(), "dd-MMM-yyyy hh:mm a"));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        });
        t.start();
    }


    private void setOnClickListner() {
        despenseForFree.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backButton:
                finish();
                break;
            // This is the last case, so the missing break has no effect.
            case R.id.despenseForFree:
                DispenseMedicineForFree();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pharmacy_view_bill);
        thisActivity = this;
        ButterKnife.bind(this);
        setOnClickListner();
        screenTitleTextView.setText("View Bill");
        notificationButton.setVisibility(View.GONE);
        homeButton.setVisibility(View.GONE);
        // If the intent has no extras, the exception is caught and billId keeps its initial "",
        // with the other patient fields left null.
        try {
            billId = getIntent().getExtras().getString("billId");
            prescriptionid = getIntent().getExtras().getString("prescriptionid");
            patientName = getIntent().getExtras().getString("patientName");
            patientId = getIntent().getExtras().getString("patientId");
            patientAge = getIntent().getExtras().getString("patientAge");
            patientSex = getIntent().getExtras().getString("patientSex");
            patientAgeYears=getIntent().getExtras().getString("patientAgeYears");
            patientUid=getIntent().getExtras().getString("patientUid");
            patientProfileImage = getIntent().getExtras().getString("patientProfileImage");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (AppUtils.isOfflineMode(thisActivity)) {
            try {
                VMPharmacy vmp = new VMPharmacy(thisActivity, billId);
                // The observer is tied to this activity's lifecycle. Each bill change delivered
                // while the activity is started reloads the screen.
                vmp.getBill().observe((AppCompatActivity) thisActivity, offlinebill -> reloadOfflineBill(offlinebill));
            } catch (Exception e) {
                AppUtils.reportError(e, thisActivity, null);
            }
        } else {
            hitBillAPI();
        }
    }

    /**
     * This only receives events between onStart and onStop. With EventBus's default thread mode it
     * runs on the posting thread, and the view updates here expect that thread to be the main
     * thread.
     */
    @Subscribe
    public void onEvent(Event event) {
        // The progress view is hidden for every status, including ones not handled below.
        progressView.setVisibility(View.GONE);
        switch (event.getStatus()) {
            case -1:
                progressView.setVisibility(View.GONE);
                break;
            case 65511:
                BillResponse mBillResponse;
                Gson g = new Gson();
                // Only the first payload entry is shown. A null or empty payload leaves the screen
                // as it was and mBillData unchanged.
                mBillResponse = g.fromJson(event.getMessage(), BillResponse.class);
                if (mBillResponse.getPayload() != null
                        && mBillResponse.getPayload().size() > 0) {
                    mBillData = mBillResponse.getPayload().get(0);
                    loadBillData(mBillData);
                }
                break;
            case 677121:
                progressView.setVisibility(View.GONE);
                Toast.makeText(thisActivity, "Quantity edited succesfully", Toast.LENGTH_SHORT).show();
                break;
            case 65512:
                progressView.setVisibility(View.GONE);
                Toast.makeText(thisActivity, "Bill dispensed for free", Toast.LENGTH_SHORT).show();
                // The flag is stored before finish() so it survives this activity closing.
                DoctorPrefs.saveBoolean(this, "billdispensed", true);
                finish();
                break;
            case 655121:
                progressView.setVisibility(View.GONE);
                Toast.makeText(thisActivity, "Bill dispensed for free", Toast.LENGTH_SHORT).show();
                DoctorPrefs.saveBoolean(this, "billdispensed", true);
                finish();
                break;
        }
    }

    /**
     * Registering here pairs with unregistering in onStop, so the subscriber is never registered
     * twice.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    private void updateLocalInventory(HelpageMedicinesPh helpageMedicinesPh, boolean isFromBill) {
        VMPharmacy vmh = new VMPharmacy(getApplicationContext(), "");
        vmh.updateLocalInventory(helpageMedicinesPh, isFromBill);
    }

    /**
     * Rows read the status of mBillData or modelOffline, depending on the current mode. Whichever
     * one that mode uses must be set before any row binds. Both load paths set it before building
     * the adapter.
     */
    private class MedicineInfoRecyclerViewAdapter extends RecyclerView.Adapter<MedicineInfoRecyclerViewAdapter.MyViewHolderClass> {

        List<MedicineBillItemModel> medicineInfoInfoPojoClassArrayList;
        Context context;

        public MedicineInfoRecyclerViewAdapter(Context context, List<MedicineBillItemModel> medicineInfoInfoPojoClassArrayList) {
            this.medicineInfoInfoPojoClassArrayList = medicineInfoInfoPojoClassArrayList;
            this.context = context;
        }

        @Override
        public int getItemCount() {
            return medicineInfoInfoPojoClassArrayList.size();
        }

        @Override
        public void onBindViewHolder(MyViewHolderClass holder, final int position) {
            MedicineBillItemModel medicineInfoInfoPojoClass = medicineInfoInfoPojoClassArrayList.get(position);
            holder.titleTextView.setText("Item Name - " + medicineInfoInfoPojoClass.getItemName()+"  "+medicineInfoInfoPojoClass.getInstructions());
            holder.Quantity.setText("Quantity - " + String.valueOf(medicineInfoInfoPojoClass.getQuantity()));
            holder.priceOfMed.setText("Unit Price (Rs) - " + String.valueOf(medicineInfoInfoPojoClass.getUnitPrice()));

            // The mode is checked on every bind, so the status source follows the current mode
            // rather than the mode when the adapter was created.
            if (AppUtils.isOfflineMode(thisActivity)) {
                if (modelOffline.getStatus().equalsIgnoreCase("unpaid")) {
                    holder.editQuantityOfMedicine.setVisibility(View.VISIBLE);
                } else {
                    holder.editQuantityOfMedicine.setVisibility(View.GONE);
                }
            } else {
                if (mBillData.getStatus().equalsIgnoreCase("unpaid")) {
                    holder.editQuantityOfMedicine.setVisibility(View.VISIBLE);
                } else {
                    holder.editQuantityOfMedicine.setVisibility(View.GONE);
                }
            }

            holder.editQuantityOfMedicine.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is the index into the bill's item list. It matches because the
                    // adapter is built from that same list in the same order.
                    editMedicineQuantity(position);
                }
            });
        }

        @Override
        public MyViewHolderClass onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cp_custom_pharmacy_preview_bill__no_divider, viewGroup, false);
            return new MyViewHolderClass(itemView);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            // Each position gets its own view type, and RecyclerView pools holders by view type. A
            // holder is therefore only reused for the same position, never for a different row.
            return position;
        }

        public class MyViewHolderClass extends RecyclerView.ViewHolder {
            TextView titleTextView, Quantity, priceOfMed;
            ImageButton editQuantityOfMedicine;


            public MyViewHolderClass(View itemView) {
                super(itemView);
                titleTextView = (TextView) itemView.findViewById(R.id.titleTextView);
                Quantity = (TextView) itemView.findViewById(R.id.Quantity);
                priceOfMed = (TextView) itemView.findViewById(R.id.priceOfMed);
                editQuantityOfMedicine = (ImageButton) itemView.findViewById(R.id.editQuantityOfMedicine);
            }
        }
    }
}
