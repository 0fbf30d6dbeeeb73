package com.calsafen.jiyyo.care_provider.prescription.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.DaldaNia.Model.ModelPrescription;
import com.DaldaNia.VMLab;
import com.DaldaNia.VMPrescriptions;
import com.calsafen.jiyyo.care_provider.ProviderViewPatientActivity;
import com.calsafen.jiyyo.care_provider.prescription.Prescription;
import com.calsafen.jiyyo.care_provider.prescription.activity.ProviderAddNewPrescriptionActivity;
import com.calsafen.jiyyo.care_provider.prescription.activity.ProviderAddNewUiPrescriptionActivity;
import com.calsafen.jiyyo.care_provider.prescription.activity.ProviderPreviewPrescriptionNew;
import com.calsafen.jiyyo.care_provider.prescription.apiManager.PrescriptionManager;
import com.calsafen.jiyyo.care_provider.prescription.models.BasePrescription;
import com.calsafen.jiyyo.care_provider.prescription.models.PrescriptionModel;
import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.bean.PatientInfoPayload;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.views.EmptyRecyclerView;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.jiyyo.lyfe.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PrescriptionFragment extends Fragment implements View.OnClickListener{


    private PatientInfoPayload mPatientInfo;
    RelativeLayout addNewPrescriptionButton,uploadNewPrescriptionButton;
    PrescriptionRecyclerViewAdapter prescriptionRecyclerViewAdapter;
    ArrayList<PrescriptionModel> arrPrescriptionModels = new ArrayList<>();
    EmptyRecyclerView  prescriptionRecyclerView;
    private String mProviderId="";
    View view;
    private static final String TAG = "PrescriptionFragment";
    protected CircularProgressView progressView;
    private String OPD = "OPD";
    private String recordType = "",apptype;
    private String referralType = "";
    private String referralRecordId;

    /**
     * Any request code with RESULT_OK reloads the list. This covers ADD_PRESCRIPTION (new or copy) and EDIT_PRESCRIPTION
     * (edit). It relies on mPatientInfo having been set from the arguments.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        if(resultCode == Activity.RESULT_OK)
        {
            getAllPrescription(mProviderId, mPatientInfo.getId());
        }
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reads extras from the host activity's intent, not from the fragment arguments. If the
        // intent has no extras, the exception is swallowed: apptype stays null and recordType
        // stays "", and that empty recordType is then sent with every fetch and edit.
        try {
            apptype =getActivity().getIntent().getExtras().getString("apptype");
            recordType = getActivity().getIntent().getExtras().getString("recordType");
            // When StringUtils.isEmpty reports true for recordType, it falls back to "OPD".
            if(StringUtils.isEmpty(recordType))
            {
                recordType = OPD;
            }
            Log.e("recordType",recordType);

            referralType = getActivity().getIntent().getExtras().getString("referralType");
            if(StringUtils.isEmpty(referralType))
            {
                referralType = "";
            }
            Log.e("recordType",recordType);

        }catch (Exception e){
            e.printStackTrace();
        }



    }




    public PrescriptionFragment()
    {
        //Required empty constructor
    }

    /**
     * Order matters here. initView must run first because setListener and initPrescriptionAdatptor
     * use the views it finds, and it also replaces arrPrescriptionModels before the adapter wraps
     * that list. onCreate has already run, so apptype and referralType are set when initView
     * decides which buttons to show.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        view = inflater.inflate(R.layout.cp_fragment_provider_prescription, container, false);

        initView();
        setListener();
        initPrescriptionAdatptor();
        getAllArguments();
        return view;
    }

    private void getAllArguments() {
        // The fragment must be created with arguments. "patientId" holds PatientInfoPayload as
        // JSON, not a bare id. If it is empty, mPatientInfo stays null, onResume skips loading,
        // and openPrescription does nothing.
        referralRecordId =getArguments().getString("referralRecordId", "");
        mProviderId = getArguments().getString("providerId", "");
        String patientObj = getArguments().getString("patientId", "");
        if (patientObj!=null && patientObj.length()>0)
        {
            mPatientInfo = new Gson().fromJson(patientObj, PatientInfoPayload.class);
        }

    }

    /**
     * The fetch result is not returned here. onEvent fills the list, and it hides progressView for
     * any event that arrives.
     */
    private void getAllPrescription(String provider_id, String patient_id) {
        try {
            progressView.setVisibility(View.VISIBLE);
            ModelManager.getInstance().getPrescriptionManager().getAllPrescription(getActivity(), provider_id, patient_id, progressView, recordType);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initPrescriptionAdatptor() {
        prescriptionRecyclerViewAdapter = new PrescriptionRecyclerViewAdapter(getActivity(), arrPrescriptionModels);
        // A span count of 1 makes the grid a single-column list.
        prescriptionRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        prescriptionRecyclerView.setItemAnimator(new DefaultItemAnimator());
        prescriptionRecyclerView.setAdapter(prescriptionRecyclerViewAdapter);
    }

    private void initView() {
        progressView =  view.findViewById(R.id.progress_view);
        prescriptionRecyclerView = view.findViewById(R.id.prescriptionRecyclerView);
        addNewPrescriptionButton = view.findViewById(R.id.addNewPrescriptionButton);
        uploadNewPrescriptionButton = view.findViewById(R.id.uploadNewPrescriptionButton);
        arrPrescriptionModels = new ArrayList<>();
        try {
            // apptype is compared case-sensitively, while referralType is compared ignoring case.
            // A patient app, or an outgoing or medical-officer referral, can neither add nor
            // upload.
            if ("patient".equals(apptype) || "OutGoing".equalsIgnoreCase(referralType) || "MedicalOfficer".equalsIgnoreCase(referralType)) {
                addNewPrescriptionButton.setVisibility(View.GONE);
                uploadNewPrescriptionButton.setVisibility(View.GONE);
            }

            // Incoming referrals keep the add button but lose upload.
            if ("Incoming".equalsIgnoreCase(referralType))
                uploadNewPrescriptionButton.setVisibility(View.GONE);
        } catch(Exception e)
        {
            e.printStackTrace();
        }

    }

    /**
     * Expects "dd-MMM-yyyy". For example, "15-Sep-2019" gives true and "01-Oct-2019" gives false,
     * since before() is strict. Text with fewer than three dash-separated parts, or that does not
     * parse, gives false, so the repeat button stays visible. Only the first three parts are
     * rejoined and parsed. "MMM" is parsed with the device's default locale.
     */
    private boolean isBeforeDateThreshold(String creationDate) {
        try {
            String[] items = creationDate.split("-");
            String day = items[0];
            String monthStr = items[1];
            String year = items[2];
            final SimpleDateFormat sdf1 = new SimpleDateFormat("dd-MMM-yyyy");
            final SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MMM-yyyy");
            final Date creationDateObj = sdf1.parse(day+'-'+monthStr+'-'+year);
            final Date thresholdDateObj = sdf2.parse("01-Oct-2019");
            if (creationDateObj.before(thresholdDateObj)) {
                return true;
            }
        }catch (Exception ex) {
            return false;
        }
        return false;
    }

    private void setListener() {
        addNewPrescriptionButton.setOnClickListener(this);
        uploadNewPrescriptionButton.setOnClickListener(this);
    }



    /**
     * One shared field holds the intent for the add button and for every row's edit and copy
     * buttons. Each click overwrites it before use.
     */
    Intent addPrescriptionIntent,previewPrescriptionIntent;
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.addNewPrescriptionButton:
                // The "advanceprescription" preference selects which editor opens. The same choice
                // is repeated for edit and copy.
                if(DoctorPrefs.getBoolean(getActivity(),"advanceprescription")){
                    addPrescriptionIntent =new Intent(getActivity(), ProviderAddNewPrescriptionActivity.class);
                }
                else {
                    addPrescriptionIntent =new Intent(getActivity(), ProviderAddNewUiPrescriptionActivity.class);
                }
                addPrescriptionIntent.putExtra("recordType", recordType);
                addPrescriptionIntent.putExtra("patientId", mPatientInfo.toString());
                // Request code ADD_PRESCRIPTION is also used by copy. Edit uses EDIT_PRESCRIPTION.
                startActivityForResult(addPrescriptionIntent,Prescription.ADD_PRESCRIPTION);
                break;

            case R.id.uploadNewPrescriptionButton:
                try {
                    ((ProviderViewPatientActivity) getActivity()).changeCurrentItem();
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;

        }
    }


    /**
     * Class to show prescriptionRecyclerAdapter
     */
    private class PrescriptionRecyclerViewAdapter extends RecyclerView.Adapter<PrescriptionRecyclerViewAdapter.MyViewHolderClass>
    {
        Context context;
        ArrayList<PrescriptionModel> mArrPrescriptionModels;

        /**
         * Both branches clear first, so a null or empty argument empties the list. The argument
         * must not be the same instance as mArrPrescriptionModels, or clear() would empty it
         * before addAll copies it. onEvent always passes a fresh ArrayList.
         */
        public void  addAll(ArrayList<PrescriptionModel> arrPrescriptionModels) {
            if (arrPrescriptionModels != null && arrPrescriptionModels.size() > 0) {
                mArrPrescriptionModels.clear();
                mArrPrescriptionModels.addAll(arrPrescriptionModels);
                notifyDataSetChanged();
            } else {
                mArrPrescriptionModels.clear();
                notifyDataSetChanged();
            }

        }

        public PrescriptionRecyclerViewAdapter(Context context, ArrayList<PrescriptionModel> arrPrescriptionModels)
        {
            this.context = context;
            // Keeps the list it is given rather than a copy, so adapter changes also change the
            // fragment's arrPrescriptionModels.
            this.mArrPrescriptionModels = arrPrescriptionModels;
        }

        @Override
        public MyViewHolderClass onCreateViewHolder(ViewGroup parent, int viewType)
        {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cp_custom_provider_prescription_page_item, parent, false);
            return new MyViewHolderClass(view);
        }

        //delete prescription
        public void deleteItem(PrescriptionModel prescriptionModel,int position)
        {
            //call custom dialog
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            final AlertDialog ad;

            final View v = LayoutInflater.from(context).inflate(R.layout.custom_delete_particular_reminder_item_page,null);
            builder.setView(v);
            ad = builder.show();

            final RelativeLayout closeButton, cancelButton, deleteReminderButton;
            //initiate components here
            cancelButton = (RelativeLayout) v.findViewById(R.id.cancelButton);
            closeButton = (RelativeLayout) v.findViewById(R.id.closeButton);
            deleteReminderButton = (RelativeLayout) v.findViewById(R.id.deleteReminderButton);

            //add listeners
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    ad.dismiss();
                }
            });
            deleteReminderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    try {
                        ModelManager.getInstance().getPrescriptionManager().deletePrescription(context, prescriptionModel.getId(), progressView,recordType, new PrescriptionManager.OnPrescriptionEventListener() {
                            @Override
                            public void OnSuccessListener() {
                                // Removes by object equality rather than by index, and only after
                                // the server call reports success.
                                mArrPrescriptionModels.remove(prescriptionModel);
                                notifyItemRemoved(position);
                                // Rebinds the rows from the removed position onward. Their click
                                // listeners captured the old position at bind time, and rebinding
                                // gives them the shifted one.
                                notifyItemRangeChanged(position, mArrPrescriptionModels.size());
                            }

                            @Override
                            public void OnCancelListener(String message) {
                                // A failure with an empty or null message is silent.
                                if(message!=null && message.length()>0)
                                {
                                    Toast.makeText(context, "Error : "+message, Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }catch (Exception e){
                        AppUtils.handleException(e,context,progressView);
                    }
                    // Closes the dialog as soon as the delete is started, whatever its outcome.
                    // Success and failure are handled in the listener above.
                    ad.dismiss();
                }
            });
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    ad.dismiss();
                }
            });
        }

        @Override
        public void onBindViewHolder(final MyViewHolderClass holder, final int position)
        {
            final PrescriptionModel prescriptionModel = mArrPrescriptionModels.get(position);

            // Views are recycled, so each bind resets the dots to hidden and the details to shown.
            holder.silverDotButton.setVisibility(View.GONE);
            holder.orangeDotButton.setVisibility(View.GONE);
            holder.linearLayout.setVisibility(View.VISIBLE);

            holder.txtcreationDate.setText(prescriptionModel.getCreationDate());

            try {
                // no repeat option for prescriptions created before the threshold date
                if (isBeforeDateThreshold(prescriptionModel.getCreationDate())) {
                    holder.repeatPrescription.setVisibility(View.GONE);
                } else {
                    holder.repeatPrescription.setVisibility(View.VISIBLE);
                }
            } catch (Exception ex) {
                AppUtils.handleException(ex, getActivity(), null);
            }

            // Null or empty text is replaced by a fixed placeholder. The same applies to symptoms
            // below.
            if(!AppUtils.isNullOrEmpty(prescriptionModel.getDiagnosisStr()))
            {
                holder.txtDiagnosisStr.setText(AppUtils.formatText(prescriptionModel.getDiagnosisStr()));
            }
            else
                {
                    holder.txtDiagnosisStr.setText("Diagnosis not specified");

                }

            if(!AppUtils.isNullOrEmpty(prescriptionModel.getSysmptomsStr())){
                holder.txtSymptomsStr.setText(AppUtils.formatText(prescriptionModel.getSysmptomsStr()));
            }
            else                {
                holder.txtSymptomsStr.setText("Symptoms not specified");
            }

            holder.txtInstruction.setText(prescriptionModel.getInstruction());

            /**
             *
             * Add listeners here
             */
            holder.silverDotButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view)
                {
                    holder.linearLayout.setVisibility(View.VISIBLE);
                    holder.silverDotButton.setVisibility(View.GONE);
                    holder.orangeDotButton.setVisibility(View.VISIBLE);
                }
            });

            holder.orangeDotButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view)
                {
                    holder.linearLayout.setVisibility(View.GONE);
                    holder.silverDotButton.setVisibility(View.VISIBLE);
                    holder.orangeDotButton.setVisibility(View.GONE);

                }
            });

            holder.viewButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view)
                {
                    openPrescription(prescriptionModel);
                }
            });

            holder.prescriptionItemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openPrescription(prescriptionModel);
                }
            });

            // Edit sends foredit=true with the existing prescription data and request code EDIT_PRESCRIPTION.
            holder.editButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view)
                {
                    if(DoctorPrefs.getBoolean(getActivity(),"advanceprescription")){
                        addPrescriptionIntent =new Intent(getActivity(), ProviderAddNewPrescriptionActivity.class);
                    }
                    else {
                        addPrescriptionIntent =new Intent(getActivity(), ProviderAddNewUiPrescriptionActivity.class);
                    }
                    addPrescriptionIntent.putExtra("patientId",  mPatientInfo.toString());
                    addPrescriptionIntent.putExtra("recordType", recordType);
                    addPrescriptionIntent.putExtra("foredit", true);
                    addPrescriptionIntent.putExtra("prescriptionData", prescriptionModel.toString());
                    startActivityForResult(addPrescriptionIntent,Prescription.EDIT_PRESCRIPTION);
                }
            });

            // Copy sends foredit=false with the existing data, so the editor starts a new
            // prescription prefilled from this one. It uses the same request code as add.
            holder.copyPrescription.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view)
                {
                    if(DoctorPrefs.getBoolean(getActivity(),"advanceprescription")){
                        addPrescriptionIntent =new Intent(getActivity(), ProviderAddNewPrescriptionActivity.class);
                    }
                    else {
                        addPrescriptionIntent =new Intent(getActivity(), ProviderAddNewUiPrescriptionActivity.class);
                    }
                    addPrescriptionIntent.putExtra("patientId",  mPatientInfo.toString());
                    addPrescriptionIntent.putExtra("recordType", recordType);
                    addPrescriptionIntent.putExtra("foredit", false);
                    addPrescriptionIntent.putExtra("prescriptionData", prescriptionModel.toString());
                    startActivityForResult(addPrescriptionIntent,Prescription.ADD_PRESCRIPTION);
                }
            });

            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view)
                {
                    try {
                        deleteItem(prescriptionModel, position);
                    }catch (Exception e){
                        AppUtils.handleException(e,context,outerFragment().progressView);
                    }


                }
            });

            holder.repeatPrescription.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // The progress view is hidden again by onEvent. Status 523171 reloads the
                        // list after a repeat.
                        progressView.setVisibility(View.VISIBLE);
                        ModelManager.getInstance().getPrescriptionManager().repeatPrescription(context, prescriptionModel.getId());
                    } catch (Exception e) {
                        AppUtils.handleException(e, context, null);
                    }
                }
            });

            try {
                // Same roles as the top buttons: a patient app or an outgoing or medical-officer
                // referral cannot edit, delete, repeat or copy.
                if ("patient".equals(apptype) || "OutGoing".equalsIgnoreCase(referralType) || "MedicalOfficer".equalsIgnoreCase(referralType)) {
                    holder.editButton.setVisibility(View.GONE);
                    holder.deleteButton.setVisibility(View.GONE);
                    holder.repeatPrescription.setVisibility(View.GONE);
                    holder.copyPrescription.setVisibility(View.GONE);
                }
            } catch(Exception e){
                AppUtils.handleException(e, context, progressView);
            }

            try {
                // Post-consultation status shows only for medical-officer or incoming referrals
                // whose prescription has a non-empty post-consultation type. Only a
                // "MedicalOfficer" profile subtype also gets the change-status button, and a
                // successful change arrives as status 54121, which reloads the list.
                if (("MedicalOfficer".equalsIgnoreCase(referralType) || "Incoming".equalsIgnoreCase(referralType)) ) {
                    if (prescriptionModel.getPostConsultationType() != null && !prescriptionModel.getPostConsultationType().isEmpty()) {
                        holder.postConsultStatusLayout.setVisibility(View.VISIBLE);
                        if (DoctorPrefs.getString(context, "ProfileSubType").equalsIgnoreCase("MedicalOfficer")) {
                            holder.changeStatusButton.setVisibility(View.VISIBLE);
                        }
                        holder.changeStatusButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                AppUtils.showChangeStatusDialog(getActivity(), prescriptionModel.getId(), referralRecordId);
                            }
                        });

                        // A status matching "Pending" in any case is shown as "Pending". For
                        // example, "PENDING" displays as "Pending", and any other value is shown
                        // as stored.
                        if (prescriptionModel.getPostConsultationStatus().equalsIgnoreCase("Pending"))
                            holder.postConsultStatus.setText("Pending");
                        else
                            holder.postConsultStatus.setText(prescriptionModel.getPostConsultationStatus());
                    } else {
                        holder.postConsultStatusLayout.setVisibility(View.GONE);
                        holder.changeStatusButton.setVisibility(View.GONE);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        private void openPrescription(PrescriptionModel prescriptionModel) {
            if(null != mPatientInfo) {
                Intent previewPrescriptionIntent = new Intent(getActivity(), ProviderPreviewPrescriptionNew.class);
                previewPrescriptionIntent.putExtra("patientId", mPatientInfo.toString());
                previewPrescriptionIntent.putExtra("prescriptionData", prescriptionModel.toString());
                previewPrescriptionIntent.putExtra("PRESCRIPTION_ID", prescriptionModel.getId());
                previewPrescriptionIntent.putExtra("apptype", apptype);
                previewPrescriptionIntent.putExtra("recordType", recordType);
                previewPrescriptionIntent.putExtra("referralType",referralType);
                try {
                    previewPrescriptionIntent.putExtra("referralRecordId", referralRecordId);
                }
                catch (Exception e){
                    e.printStackTrace();
                }
                // Started from the activity, so the result for 8764 goes to the activity's
                // onActivityResult rather than this fragment's. Throws if the fragment is no
                // longer attached.
                Objects.requireNonNull(getActivity()).startActivityForResult(previewPrescriptionIntent, 8764);
            }
        }

        @Override
        public int getItemCount() {
            return mArrPrescriptionModels.size();
        }


        public class MyViewHolderClass extends RecyclerView.ViewHolder
        {
            LinearLayout linearLayout;
            RelativeLayout silverDotButton,orangeDotButton,viewButton,changeStatusButton,
                    deleteButton,editButton,repeatPrescription,copyPrescription;
            TextView txtcreationDate,txtDiagnosisStr,txtSymptomsStr,txtInstruction, postConsultStatus;
            LinearLayout postConsultStatusLayout;
            LinearLayout prescriptionItemLayout;


            public MyViewHolderClass(View itemView) {
                super(itemView);
                linearLayout = (LinearLayout) itemView.findViewById(R.id.linearLayout);
                changeStatusButton = itemView.findViewById(R.id.changeStatusButton);

                prescriptionItemLayout = itemView.findViewById(R.id.prescriptionItemLayout);

                txtcreationDate = (TextView) itemView.findViewById(R.id.txtcreationDate);
                txtDiagnosisStr = (TextView) itemView.findViewById(R.id.txtDiagnosisStr);
                txtSymptomsStr = (TextView) itemView.findViewById(R.id.txtSymptomsStr);
                txtInstruction = (TextView) itemView.findViewById(R.id.txtInstruction);

                silverDotButton = (RelativeLayout) itemView.findViewById(R.id.silverDotButton);
                orangeDotButton = (RelativeLayout) itemView.findViewById(R.id.orangeDotButton);
                viewButton  = (RelativeLayout) itemView.findViewById(R.id.viewButton);
                deleteButton = itemView.findViewById(R.id.deleteButton);
                editButton = itemView.findViewById(R.id.editButton);
                repeatPrescription = itemView.findViewById(R.id.repeatPrescription);
                copyPrescription = itemView.findViewById(R.id.copyPrescription);
                postConsultStatus = itemView.findViewById(R.id.postConsultStatus);
                postConsultStatusLayout = itemView.findViewById(R.id.postConsultStatusLayout);
            }
        }

        final PrescriptionFragment outerFragment() {
            return PrescriptionFragment.this;
        }
    }


    /**
     * Handles the prescription events posted on the event bus.
     */
    @Subscribe
    public void onEvent(Event event)
    {
        // The progress view is hidden for every event status, including those this switch does not
        // handle.
        progressView.setVisibility(View.GONE);
        switch (event.getStatus())
        {
            case -1:
                showLog(event.getMessage());
                break;


            case 5234: {

                //Convert to java object
                try {
                    BasePrescription basePrescription = new Gson().fromJson(event.getMessage(), BasePrescription.class);
                    // The payload is a list of lists; only the first inner list is shown. An empty
                    // payload clears the list instead of keeping old rows.
                    if (basePrescription.getPayload().size() > 0) {
                        if (prescriptionRecyclerViewAdapter != null)
                            prescriptionRecyclerViewAdapter.addAll(new ArrayList(basePrescription.getPayload().get(0)));
                    }
                    else
                    {
                        // An empty payload clears the list.
                        prescriptionRecyclerViewAdapter.addAll(new ArrayList<>());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;

            case 52317:
                getAllPrescription(mProviderId, mPatientInfo.getId());
                break;

            case 54121: {
                Toast.makeText(getActivity(), "Postconsultation status successfully changed", Toast.LENGTH_SHORT).show();
                getAllPrescription(mProviderId, mPatientInfo.getId());
            }
            break;

            case 52441:
                try {
                    JsonElement resposne = new Gson().toJsonTree(event.getPrescriptions(), new TypeToken<List<ModelPrescription>>() {
                    }.getType());
                    // When resposne.isJsonArray() is false, the event is dropped and the current list stays
                    // as it is.
                    if (!resposne.isJsonArray())
                        return;
                    JsonElement elements = resposne.getAsJsonArray();
                    JSONArray arr2 = new JSONArray(elements.toString());
                    // Wraps the local list in the same shape as a server response so one
                    // BasePrescription model parses both. For example, a local list [p1, p2]
                    // becomes {"payload":[[p1, p2]]}, and payload.get(0) yields [p1, p2] again.
                    JSONArray dataObj = new JSONArray();
                    dataObj.put(arr2);
                    JSONObject object = new JSONObject();
                    object.put("payload", dataObj);
                    BasePrescription basePrescription = new Gson().fromJson(object.toString(), BasePrescription.class);
                    prescriptionRecyclerViewAdapter.addAll(new ArrayList(basePrescription.getPayload().get(0)));
                } catch (JSONException e) {
                    AppUtils.handleException(e, getActivity(), null);
                }
                break;

            case 523171: {
                Log.d("ModelPrescription", "REPEAT_PRESCRIPTION_OFFLINE");
                getAllPrescription(mProviderId, mPatientInfo.getId());
            }
            break;


            case 52381: {
                Log.d("Prescription", "DELETE_PRESCRIPTION_OFFLINE");
                getAllPrescription(mProviderId, mPatientInfo.getId());
            }
            break;

			// Saves a prescription created offline. One id from AppUtils.generateId is written
			// into the request as "id" and passed to both the prescription insert and the lab bill
			// insert, so both local records share that id. The status 523171 passed to
			// insertPrescription is the same status the case above handles by reloading the list.
			case 523711:{
                //post offline data
                try {
                    Log.d("ModelPrescription", event.getPrescription().toString());
                    JSONObject reqObj = new JSONObject(event.getPrescription().toString());
                    String appId = AppUtils.generateId();
                    reqObj.put("id", appId);
                    new VMPrescriptions(getActivity()).insertPrescription(reqObj, null, appId, true, false, 523171);
                    VMLab vmLab = new VMLab(getActivity());
                    vmLab.insertLabBillInLocal(reqObj, appId, true, false);
                } catch (Exception e) {
                    AppUtils.handleException(e,getActivity(), null);
                }
            }
            break;
        }
    }

    /**
     * Reloads on every resume, including after returning from the preview screen. Skips loading
     * when the arguments gave no patient.
     */
    @Override
    public void onResume()
    {
        super.onResume();
        if(mProviderId!=null && mPatientInfo !=null && mPatientInfo.getId()!=null)
        {
            getAllPrescription(mProviderId, mPatientInfo.getId());
        }
    }

    @Override
    public void onStart()
    {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop()
    {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Logs the message, or a notice when it is null or empty.
     */
    private void showLog(String log)
    {
        if(log!=null && log.length()>0)
        {
            Log.d(TAG+" 1",log);
        }
        else
        {
            Log.d(TAG+" 11","Trying to log empty or null log");
        }
    }

    /**
     * Shows the message as a toast, or a notice when it is null or empty.
     */
    private void showToast(String toast)
    {
        toast = toast==null || toast.length()<=0 ? "Trying to show null or empty toast" : toast;
        Toast.makeText(getActivity(), toast, Toast.LENGTH_SHORT).show();
    }



}
