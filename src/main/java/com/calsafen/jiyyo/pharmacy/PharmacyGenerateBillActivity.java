package com.calsafen.jiyyo.pharmacy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calsafen.jiyyo.adapter.AutocompleteMedicineAdapter;
import com.calsafen.jiyyo.base.ReferralCallActivity;
import com.calsafen.jiyyo.care_provider.prescription.models.PrescriptionItem;
import com.calsafen.jiyyo.care_provider.prescription.models.PrescriptionModel;
import com.calsafen.jiyyo.model.HelpageMedicines;
import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.jiyyo.lyfe.R;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen that builds a pharmacy bill from a prescription passed in the intent. Rows are shown only
 * after the inventory list arrives, because the prescription items are matched against that list.
 */
public class PharmacyGenerateBillActivity extends ReferralCallActivity implements View.OnClickListener {

    private Activity thisActivity;

    @BindView(R.id.drNameTextViewNew)
    TextView drNameTextViewNew;
    @BindView(R.id.addressTextViewNew)
    TextView addressTextViewNew;
    @BindView(R.id.qualificationTextViewNew)
    TextView qualificationTextViewNew;
    @BindView(R.id.numberTextViewNew)
    TextView numberTextViewNew;
    @BindView(R.id.backButton)
    RelativeLayout backButton;
    @BindView(R.id.homeButton)
    RelativeLayout homeButton;
    @BindView(R.id.notificationButton)
    RelativeLayout notificationButton;
    @BindView(R.id.screenTitleTextView)
    TextView screenTitleTextView;
    @BindView(R.id.doctorLogoImageNew)
    CircleImageView doctorLogoImageNew;
    @BindView(R.id.patientNameTextView)
    TextView patientNameTextView;

    @BindView(R.id.saveBillButton)
    RelativeLayout saveBillButton;


    @BindView(R.id.patientAdditionalInfoTextView)
    TextView patientAdditionalInfoTextView;


    @BindView(R.id.txtSummaryTimings)
    TextView txtSummaryTimings;
    @BindView(R.id.medicineInfoRecyclerView)
    RecyclerView medicineInfoRecyclerView;
    @BindView(R.id.dateTextView)
    TextView dateTextView;
    @BindView(R.id.progressView)
    CircularProgressView progressView;




    private String patientName;
    private String patientId;
    private String patientUid;
    private String recordType;
    private String referralType;
    private String apptype;
    private String patientProfileImage;
    private String patientAgeYears;
    private String patientSex;

    private String patientAge;

    MedicineInfoRecyclerViewAdapter medicineInfoRecyclerViewAdapter;

    /**
     * Holds the same list object the adapter is given, so removing a row in the adapter also
     * removes it here for validation and bill collection.
     */
    List<PrescriptionItem> medicineInfoInfoPojoClassArrayList = new ArrayList<>();

    /**
     * Filled by appending in getAllMedicinesInfoAndSaveBill; it has to be cleared between
     * collections or items are counted twice.
     */
    ArrayList<MedicineBillItemModel> medicineBillItemModelList = new ArrayList<MedicineBillItemModel>();

    private String args;
    private PrescriptionModel mPrescriptionData;

    List<HelpageMedicines> helpageMedicinesArrayList = new ArrayList<>();
    AutocompleteMedicineAdapter helpageMedicinesAdapter;

    String mPrescriptionId ;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pharmacy_generate_bill);

        thisActivity = this;
        ButterKnife.bind(this);
        setOnClickListner();
        screenTitleTextView.setText("Generate Bill");
        notificationButton.setVisibility(View.GONE);
        homeButton.setVisibility(View.GONE);


        // If the intent has no extras, the exception is handled and every patient field stays
        // null.
        try {
            apptype = getIntent().getExtras().getString("apptype");
            recordType = getIntent().getExtras().getString("recordType");
            referralType = getIntent().getExtras().getString("referralType");

            patientName = getIntent().getExtras().getString("patientName");
            patientId = getIntent().getExtras().getString("patientId");
            patientAge = getIntent().getExtras().getString("patientAge");
            patientSex = getIntent().getExtras().getString("patientSex");
            patientAgeYears = getIntent().getExtras().getString("patientAgeYears");
            patientUid = getIntent().getExtras().getString("patientUid");
            patientProfileImage = getIntent().getExtras().getString("patientProfileImage");
        } catch (Exception ex) {
            AppUtils.handleException(ex, this, null);
        }

        mPrescriptionId= getIntent().getStringExtra("PRESCRIPTION_ID");


        // Gson returns null for a null JSON string, and loadPrescriptionData then does nothing.
        mPrescriptionData = AppUtils.createGson().fromJson(getIntent().getStringExtra("prescriptionData"), PrescriptionModel.class);

        // Runs after ButterKnife.bind because it shows progressView; the rows are built later in
        // onEvent.
        getAllHelpageMedicines();


    }

    private void setOnClickListner() {
        saveBillButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    /*
     * use this function for set data in prescription details.
     * */
    private void MedicineInfo(PrescriptionModel mPrescriptionData) {
        // Builds the rows from prescription items that match an inventory entry and have no bill
        // item id. Items with an inventory id match on that id, ignoring case; others match on
        // their item names after passing both through StringUtils.trim. An item is added once per
        // inventory entry it matches.
        if (mPrescriptionData.getPrescriptionItems().size() <= 0) {
            medicineInfoInfoPojoClassArrayList = new ArrayList<>();


        } else {

            for (int i = 0; i < mPrescriptionData.getPrescriptionItems().size(); i++) {

                // An exception here skips only the rest of the current item; the outer loop goes
                // on with the next one.
                try {
                    for(HelpageMedicines helpageMedicines : helpageMedicinesArrayList) {
                            if (mPrescriptionData.getPrescriptionItems().get(i).getInventoryId() != null&&
                                    !mPrescriptionData.getPrescriptionItems().get(i).getInventoryId().isEmpty() ) {
                                if (mPrescriptionData.getPrescriptionItems().get(i).getInventoryId()!=null
                                        && mPrescriptionData.getPrescriptionItems().get(i).getInventoryId().equalsIgnoreCase(helpageMedicines.getId())
                                        && (mPrescriptionData.getPrescriptionItems().get(i).getBillItemId()==null
                                        ||mPrescriptionData.getPrescriptionItems().get(i).getBillItemId().isEmpty())) {


                                    medicineInfoInfoPojoClassArrayList.add(mPrescriptionData.getPrescriptionItems().get(i));
                                }
                            }
                            else {
                                if (org.apache.commons.lang3.StringUtils.trim(mPrescriptionData.getPrescriptionItems().get(i).getItemName()).equalsIgnoreCase(org.apache.commons.lang3.StringUtils.trim(helpageMedicines.getInventoryItemName()))
                                        &&  (mPrescriptionData.getPrescriptionItems().get(i).getBillItemId()==null
                                        ||mPrescriptionData.getPrescriptionItems().get(i).getBillItemId().isEmpty())) {
                                    medicineInfoInfoPojoClassArrayList.add(mPrescriptionData.getPrescriptionItems().get(i));
                                }
                            }
                    }
                }
                catch (Exception ex) {
                    AppUtils.handleException(ex, thisActivity, null);
                }


            }
            // With no rows there is nothing to bill, so the save button is hidden.
            if(medicineInfoInfoPojoClassArrayList.size()==0){
                saveBillButton.setVisibility(View.GONE);
            }

        }
        medicineInfoRecyclerViewAdapter = new MedicineInfoRecyclerViewAdapter(getApplication(), medicineInfoInfoPojoClassArrayList);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplication());
        medicineInfoRecyclerView.setLayoutManager(mLayoutManager);
        medicineInfoRecyclerView.setItemAnimator(new DefaultItemAnimator());
        medicineInfoRecyclerView.setAdapter(medicineInfoRecyclerViewAdapter);
    }


    /**
     * Row adapter for the bill; each row takes a quantity for one prescription item and can be
     * deleted.
     */
    private class MedicineInfoRecyclerViewAdapter extends RecyclerView.Adapter<MedicineInfoRecyclerViewAdapter.MyViewHolderClass> {

        List<PrescriptionItem> medicineInfoInfoPojoClassArrayList;

        /**
         * Typed quantity for each row, kept in step with medicineInfoInfoPojoClassArrayList.
         */
        List<String> quantityList = new ArrayList<>();


        Context context;

        String timesornot;


        public MedicineInfoRecyclerViewAdapter(Context context, List<PrescriptionItem> updatesPojoClassArrayList) {
            this.medicineInfoInfoPojoClassArrayList = updatesPojoClassArrayList;
            this.context = context;
            for (int i = 0; i < updatesPojoClassArrayList.size(); i++) {
                quantityList.add("");
            }
        }

        public class MyViewHolderClass extends RecyclerView.ViewHolder {

            TextView titleTextView;
            EditText Quantity;
            EditText priceOfMed;
            ImageButton deleteButton;
            int boundPosition = RecyclerView.NO_POSITION;


            public MyViewHolderClass(View itemView) {
                super(itemView);

                titleTextView = (TextView) itemView.findViewById(R.id.titleTextView);
                Quantity = (EditText) itemView.findViewById(R.id.Quantity);
                priceOfMed = (EditText) itemView.findViewById(R.id.priceOfMed);
                deleteButton = (ImageButton) itemView.findViewById(R.id.deleteButton);
                Quantity.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (boundPosition != RecyclerView.NO_POSITION) {
                            quantityList.set(boundPosition, s.toString());
                        }
                    }
                });


            }

        }


        @Override
        public int getItemCount() {
            return medicineInfoInfoPojoClassArrayList.size();
        }

        @Override
        public void onBindViewHolder(final MyViewHolderClass holder, final int position) {
            final PrescriptionItem prescriptionItem = this.medicineInfoInfoPojoClassArrayList.get(position);
            // A non-blank frequency gets the " times" suffix.
            if (org.apache.commons.lang3.StringUtils.isBlank(this.medicineInfoInfoPojoClassArrayList.get(position).getFrequency())) {
                timesornot = this.medicineInfoInfoPojoClassArrayList.get(position).getFrequency();
            } else {
                timesornot = this.medicineInfoInfoPojoClassArrayList.get(position).getFrequency() + " times";
            }

            String barackets="";

            // A null period shows as an empty string. The other fields are concatenated directly,
            // so a null one appears as the text "null".
            if (this.medicineInfoInfoPojoClassArrayList.get(position).getPeriod() == null) {
                barackets= "";
            } else {
                barackets= this.medicineInfoInfoPojoClassArrayList.get(position).getPeriod();
            }

            holder.titleTextView.setText(this.medicineInfoInfoPojoClassArrayList.get(position).getItemName() + " " + this.medicineInfoInfoPojoClassArrayList.get(position).getItemSubType()
                    + " " + this.medicineInfoInfoPojoClassArrayList.get(position).getDose()
                    + " " + timesornot + " " + this.medicineInfoInfoPojoClassArrayList.get(position).getOccurrences() + " "
                    + barackets +" "
                    + this.medicineInfoInfoPojoClassArrayList.get(position).getInstruction());

            holder.boundPosition = RecyclerView.NO_POSITION;
            holder.Quantity.setText(quantityList.get(position));
            holder.boundPosition = position;

            try {
                // Matches on inventory id when present, otherwise on the exact item name, and uses
                // the list held by the prescription manager. An item is only ever marked out of
                // stock here, never cleared.
                for(HelpageMedicines helpageMedicines : ModelManager.getInstance().getPrescriptionManager().helpageMedicines) {
                    if (prescriptionItem.getInventoryId() == null) {
                        if (prescriptionItem.getItemName().equals(helpageMedicines.getInventoryItemName())
                                && helpageMedicines.getItemQuantity() == 0) {
                            prescriptionItem.setOutOfStock(true);
                        }
                    } else {
                        if (prescriptionItem.getInventoryId().equals(helpageMedicines.getId())
                                && helpageMedicines.getItemQuantity() == 0) {
                            prescriptionItem.setOutOfStock(true);
                        }
                    }
                }
            } catch (Exception ex) {
                AppUtils.handleException(ex, thisActivity, null);
            }

            // Both branches set the colours so a rebound holder does not keep the red style from
            // an earlier bind.
            if (prescriptionItem.isOutOfStock()) {
                holder.titleTextView.setBackgroundColor(context.getResources().getColor(R.color.callRed));
                holder.titleTextView.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                holder.titleTextView.setBackgroundColor(context.getResources().getColor(R.color.white));
                holder.titleTextView.setTextColor(context.getResources().getColor(R.color.grey_80));
            }


            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is captured at bind time. removeItem calls
                    // notifyDataSetChanged, which rebinds every row so the listeners get the new
                    // positions.
                    DetleteMedicineInfo(position);
                }
            });
        }

        private void DetleteMedicineInfo(final int position) {

            final AlertDialog.Builder builder = new AlertDialog.Builder(PharmacyGenerateBillActivity.this);

            View contentView = LayoutInflater.from(PharmacyGenerateBillActivity.this).inflate(R.layout.custom_delete_particular_reminder_item_page, null);
            builder.setView(contentView);
            // show() both displays the dialog and returns it, so the buttons below can dismiss it.
            final AlertDialog dialog = builder.show();

            RelativeLayout cancelButton = (RelativeLayout) contentView.findViewById(R.id.cancelButton);
            RelativeLayout closeButton = (RelativeLayout) contentView.findViewById(R.id.closeButton);
            RelativeLayout deleteReminderButton = (RelativeLayout) contentView.findViewById(R.id.deleteReminderButton);

            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });


            deleteReminderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (medicineInfoRecyclerViewAdapter != null) {
                        medicineInfoRecyclerViewAdapter.removeItem(position);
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

        private void removeItem(int position) {
            // Removes from the list shared with the activity, so later validation and bill
            // collection no longer see the item.
            medicineInfoInfoPojoClassArrayList.remove(position);
            quantityList.remove(position);
            notifyDataSetChanged();
        }

        @Override
        public MedicineInfoRecyclerViewAdapter.MyViewHolderClass onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(
                    parent.getContext()).inflate(R.layout.cp_custom_pharmacy_preview_layout__no_divider, parent, false);

            return new MedicineInfoRecyclerViewAdapter.MyViewHolderClass(itemView);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemViewType(final int position) {
            // Using the position as the view type gives each row its own type, so a holder, with
            // the quantity typed into it, is only rebound at the same position.
            return position;
        }
    }


    /*
     * function for create bill request....
     * */


    public ArrayList<MedicineBillItemModel> getAllMedicinesInfoAndSaveBill() {

        // Reads the quantities kept by the adapter for every item, whether or not its row is on
        // screen.
        int cuontChildrens=medicineInfoInfoPojoClassArrayList.size();
        for (int counter = 0; counter < cuontChildrens; counter++) {
                String quantity = medicineInfoRecyclerViewAdapter.quantityList.get(counter);

                // Appends to medicineBillItemModelList and does not reset it. Integer.valueOf
                // throws NumberFormatException on an empty quantity field, and onClick catches it.
                medicineBillItemModelList.add(new MedicineBillItemModel(
                        medicineInfoInfoPojoClassArrayList.get(counter).getId(),
                        medicineInfoInfoPojoClassArrayList.get(counter).getItemName(),

                        medicineInfoInfoPojoClassArrayList.get(counter).getInstruction(),

                        medicineInfoInfoPojoClassArrayList.get(counter).getInventoryId(),
                        Integer.valueOf(quantity),
                        0,
                        0,
                        0,
                        medicineInfoInfoPojoClassArrayList.get(counter).getId()
                        ));

        }
        return medicineBillItemModelList;
    }


    @Override
    public void onStart() {
        super.onStart();
        // Events are delivered only between onStart and onStop. A response posted while the screen
        // is stopped is not received.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.backButton) {
            finish();
        } else if (id == R.id.saveBillButton) {
            // The out-of-stock check runs before any quantity is read, so a blocked bill never
            // touches the row inputs.
            if(OutOfStockValidation()) {
                Toast.makeText(thisActivity, "Some Medicines in prescription are out of stock please replace them or delete them.", Toast.LENGTH_SHORT).show();
            }else  {
                try{
                if(checkIfQuantityEmpty(getAllMedicinesInfoAndSaveBill())){
                    Toast.makeText(thisActivity, "Please enter the quantity of medicine", Toast.LENGTH_SHORT).show();

                }else{
                    // The first collection above was only for the check; clearing here keeps the
                    // second collection from doubling every item.
                    medicineBillItemModelList.clear();

                    // Stays disabled until an error event re-enables it, so the bill is not
                    // submitted twice. On success the activity finishes.
                    saveBillButton.setEnabled(false);
                    progressView.setVisibility(View.VISIBLE);
                    ModelManager.getInstance().getPharmacyManager().savePharmacyBill(getApplicationContext(),patientName,
                            patientUid,getAllMedicinesInfoAndSaveBill(),DoctorPrefs.getString(getApplicationContext(), "USERID" ),
                            patientId,mPrescriptionId,DoctorPrefs.getString(getApplicationContext(), "USERID" ));
                }
                }catch (Exception e){
                    e.printStackTrace();
                    // Reached when a quantity field is empty or not a number, from the
                    // Integer.valueOf call during collection.
                    Toast.makeText(thisActivity, "Please enter the quantity of medicine", Toast.LENGTH_SHORT).show();

                }

            }

        }
    }

    public boolean checkIfQuantityEmpty(ArrayList<MedicineBillItemModel>list ){
        boolean emptybool=false;
        for(int i=0;i<list.size();i++){
          if(String.valueOf(list.get(i).getQuantity()).isEmpty()) {
              emptybool = true;
          }
        }
        return emptybool;
    }

    /**
     * No thread mode is given, so EventBus calls this on the posting thread. The views updated
     * here need that to be the main thread.
     */
    @Subscribe
    public void onEvent(Event event) {
        // The progress view is hidden for every status, including ones not handled below.
        progressView.setVisibility(View.GONE);


        switch (event.getStatus()) {

            // The message is a JSON array of inventory medicines; a parse failure leaves the old
            // list and no rows are built.
            case 43581 : {
                List<HelpageMedicines> parsedMedicines = new ArrayList<>();
                try {
                    JSONArray helpageMedicinesJSONArray = new JSONArray(event.getMessage());

                    for (int i = 0; i < helpageMedicinesJSONArray.length(); i++) {
                        parsedMedicines.add(AppUtils.createGson().fromJson(helpageMedicinesJSONArray.getJSONObject(i).toString(),
                                HelpageMedicines.class));
                    }
                   helpageMedicinesArrayList=parsedMedicines;
                    loadPrescriptionData(mPrescriptionData);
                } catch (JSONException e) {
                    AppUtils.handleException(e, this, progressView);
                }
                break;

            }
            case -1 : {
                Toast.makeText(thisActivity, "ERROR OCCURED", Toast.LENGTH_SHORT).show();
                // Undoes the disable done when the save started, so the user can retry.
                saveBillButton.setEnabled(true);
                break;
            }
            case 54157 : {
                Toast.makeText(thisActivity, "BILL SAVED", Toast.LENGTH_SHORT).show();
                Intent viewBill = new Intent(thisActivity,PharmacyViewBill.class);
                // For this status the message is the bill id itself.
                viewBill.putExtra("billId",event.getMessage());
                viewBill.putExtra("patientId",patientId);
                startActivity(viewBill);
                finish();
                break;
            }
            case 541571 : {
                try {
                    // For this status the message is a JSON object whose "id" is the bill id. The
                    // prescription id is passed on instead of the patient id.
                    JSONObject jsonObject = new JSONObject(event.getMessage());
                    String billId = jsonObject.getString("id");
                    Toast.makeText(thisActivity, "BILL SAVED", Toast.LENGTH_SHORT).show();
                    Intent viewBill = new Intent(thisActivity,PharmacyViewBill.class);
                    viewBill.putExtra("billId",billId);
                    viewBill.putExtra("prescriptionid",mPrescriptionId);
                    startActivity(viewBill);
                    finish();
                }catch (Exception ex) {
                    AppUtils.handleException(ex, this, null);
                }
                break;
            }
            case 4358 : {
                // Takes the list already held by the prescription manager instead of parsing the
                // message.
                helpageMedicinesArrayList= ModelManager.getInstance().getPrescriptionManager().helpageMedicines;
                loadPrescriptionData(mPrescriptionData);
                break;
            }

        }
    }

    /*
     * get all help page medicines for match medicines
     * */
    private void getAllHelpageMedicines() {
        // Exceptions thrown while starting the request are handled here; the result arrives later
        // through onEvent.
        try{
            progressView.setVisibility(View.VISIBLE);
            ModelManager.getInstance().getPrescriptionManager().getAllInventoryMedicinesHelpage(thisActivity,
                  DoctorPrefs.getString(thisActivity, "USERID"));
        } catch (Exception e) {
            AppUtils.handleException(e, thisActivity, null);
        }
    }

    /**
     * Does nothing for a null prescription, leaving the list empty and the header fields as laid
     * out.
     */
    private void loadPrescriptionData(PrescriptionModel prescriptionData) {
        if (prescriptionData != null) {

            MedicineInfo(prescriptionData);

            if (prescriptionData.getProviderProfile() != null && prescriptionData.getProviderProfile().getLogoImageUrl() != null &&
                    prescriptionData.getProviderProfile().getLogoImageUrl().length() > 0) {
                Picasso.with(this).load(prescriptionData.getProviderProfile().getLogoImageUrl())
                        .into(doctorLogoImageNew);
            } else {
                Picasso.with(this).load("https://res.cloudinary.com/sample-account/raw/upload/v1528542042/assets/dashboard/images/billing/clinic_img.png").into(doctorLogoImageNew);
            }
            // The header fields read the field mPrescriptionData; every call here passes that same
            // object. The first null in the chain ends the block, so the fields after it are left
            // unset.
            try {
                if (mPrescriptionData.getProviderProfile().getPersonalDetail().getName() != null &&
                        mPrescriptionData.getProviderProfile().getPersonalDetail().getName().length() > 0) {
                    drNameTextViewNew.setText(mPrescriptionData.getProviderProfile().getPersonalDetail().getName());
                }

                if (mPrescriptionData.getProviderProfile().getPersonalDetail().getAddress() != null &&
                        mPrescriptionData.getProviderProfile().getPersonalDetail().getAddress().length() > 0) {
                    addressTextViewNew.setText(mPrescriptionData.getProviderProfile().getPersonalDetail().getAddress());
                }

                if (mPrescriptionData.getProviderProfile().getQualifications() != null &&
                        mPrescriptionData.getProviderProfile().getQualifications().size() > 0) {
                    qualificationTextViewNew.setText(AppUtils.stripJsonDecorations(mPrescriptionData.getProviderProfile().getQualifications().toString()));
                }

                if (mPrescriptionData.getProviderProfile().getContactNumbers() != null &&
                        mPrescriptionData.getProviderProfile().getContactNumbers().size() > 0 &&
                        mPrescriptionData.getProviderProfile().getContactNumbers().get(0).getNumber() != null &&
                        mPrescriptionData.getProviderProfile().getContactNumbers().get(0).getNumber().length() > 0) {
                    numberTextViewNew.setText(mPrescriptionData.getProviderProfile().getContactNumbers().get(0).getNumber());
                }
            } catch (Exception e) {
                AppUtils.handleException(e, this, null);
            }
            // An empty name leaves the layout text in place.
            if (patientName != null && patientName.length() > 0) {
                patientNameTextView.setText(patientName);
            }

            patientAdditionalInfoTextView.setText(AppUtils.joinAddressParts(patientUid, patientAge, patientAgeYears, patientSex));

            dateTextView.setText(prescriptionData.getCreationDate());

        }
    }


    /**
     * Returns true if any listed item matches an inventory entry whose quantity is 0, using the
     * same id-or-exact-name rule as the row colouring. It uses the prescription manager's list,
     * not helpageMedicinesArrayList. If an exception occurs, whatever was found up to that point
     * is returned.
     */
    private boolean OutOfStockValidation() {


        boolean err = false;
        try {
            List<HelpageMedicines> helpageMedicines = ModelManager.getInstance().getPrescriptionManager().helpageMedicines;

            for (int i = 0; i < medicineInfoInfoPojoClassArrayList.size(); i++) {
                for (int j = 0; j < helpageMedicines.size(); j++) {

                    if (medicineInfoInfoPojoClassArrayList.get(i).getInventoryId() == null) {

                        if (medicineInfoInfoPojoClassArrayList.get(i).getItemName().equals(helpageMedicines.get(j).getInventoryItemName())
                                && helpageMedicines.get(j).getItemQuantity() == 0) {
                            err = true;
                        }
                    } else {
                        if (medicineInfoInfoPojoClassArrayList.get(i).getInventoryId().equals(helpageMedicines.get(j).getId())
                                && helpageMedicines.get(j).getItemQuantity() == 0) {
                            err = true;
                        }
                    }
                }

            }
        } catch (Exception e) {
            AppUtils.handleException(e, thisActivity, null);
        }


        return err;
    }

}
