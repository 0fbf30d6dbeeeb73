package com.calsafen.jiyyo.care_provider.prescription.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.DaldaNia.Model.ModelPrescription;
import com.DaldaNia.VMLab;
import com.DaldaNia.VMPrescriptions;
import com.calsafen.jiyyo.Provider_data.notification.NotificationProviderScreenActivity;
import com.calsafen.jiyyo.adapter.AutocompleteMedicineAdapter;
import com.calsafen.jiyyo.care_provider.DatabaseSymptomsOffline.BillingItems;
import com.calsafen.jiyyo.care_provider.DatabaseSymptomsOffline.DatabaseLocalSymptoms;
import com.calsafen.jiyyo.care_provider.DatabaseSymptomsOffline.Medicines;
import com.calsafen.jiyyo.care_provider.DatabaseSymptomsOffline.PreferencesDataJsonModel;
import com.calsafen.jiyyo.care_provider.DatabaseSymptomsOffline.PreferencesDataJsonModelItem;
import com.calsafen.jiyyo.care_provider.DatabaseSymptomsOffline.Test;
import com.calsafen.jiyyo.care_provider.ProviderDashboardActivity;
import com.calsafen.jiyyo.care_provider.ProviderViewPatientInfoAndMenu;
import com.calsafen.jiyyo.care_provider.bean.AddChipsDialog;
import com.calsafen.jiyyo.care_provider.bean.LinkedHashMapAdapter;
import com.calsafen.jiyyo.care_provider.prescription.apiManager.PrescriptionManager;
import com.calsafen.jiyyo.care_provider.prescription.models.BasePrescription;
import com.calsafen.jiyyo.care_provider.prescription.models.PrescriptionItem;
import com.calsafen.jiyyo.care_provider.prescription.models.PrescriptionModel;
import com.calsafen.jiyyo.care_provider.prescription.models.PrescriptionPatientDetails;
import com.calsafen.jiyyo.care_provider.prescription.models.PrescriptionResponse;
import com.calsafen.jiyyo.care_provider.prescription.models.PrescriptionsTemplates;
import com.calsafen.jiyyo.lab.adapters.TestAutoCompleteAdapter;
import com.calsafen.jiyyo.lab.model.LabTest;
import com.calsafen.jiyyo.model.HelpageMedicines;
import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.bean.BaseDataMedicalInfo;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.bean.MedicalSymptoms;
import com.calsafen.jiyyo.model.bean.PatientInfoPayload;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.utility.DateHelper;
import com.calsafen.jiyyo.utility.trie.TrieLeafObject;
import com.calsafen.jiyyo.utility.trie.TrieLeafObjectLabTest;
import com.calsafen.jiyyo.views.EmptyRecyclerView;
import com.calsafen.jiyyo.views.materialchips.model.ChipInterface;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.jiyyo.lyfe.R;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.SortedMap;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for writing a new prescription, editing one, or adding or editing a prescription
 * template. The mode comes from the foredit, fortemplateedit and add_template intent extras.
 * Medicines and tests are kept in two lists that their adapters share. Drafts of new prescriptions
 * are kept per patient in local storage.
 */
public class ProviderAddNewUiPrescriptionActivity extends ProviderViewPatientInfoAndMenu implements View.OnClickListener {
    boolean isAddNewRecord = false;
    CircularProgressView progressView;
    private PatientInfoPayload mPatientInfo;
    private PrescriptionModel mPrescriptionModel;
    Button addTemplates;
    EditText titleEditText;
    EditText descriptionEditText;
    ArrayList<PrescriptionItem> providerPreviewLabInfoPojoClassArrayList;
    ArrayList<PrescriptionItem> medicineInfoInfoPojoClassArrayList;
    private RelativeLayout rl_editTextTitle;
    private TextView screenTitleTextView;
    private boolean isForEdit;
    TextView patientNameTextView;
    TextView infoTextView;
    TextView addressTextView;
    TextView numberTextView;
    private RelativeLayout relativeLayoutTemplateName;
    private RelativeLayout cancelButton;
    RelativeLayout backButtonPrescription;
    private TextView txtTemplateName;
    private boolean isForTemplateEdit;
    private boolean isForTemplateAdd;
    private RelativeLayout editTemplateNameButton;
    private LinearLayout linearlayoutTemplate;
    RelativeLayout homeButton;
    RelativeLayout notificationButton;
    ProgressDialog progressDialog;
    private AppCompatSpinner spinnerTemplates;
    private boolean isSpinnerClicked;
    private LinearLayout linearLayoutPatientInfo;
    private TextView txtSaveButton;
    private EditText txtInstruction;
    private EditText txtSummaryTimings;
    private EditText txttestInstruction;
    private RelativeLayout saveButton;
    private EmptyRecyclerView medicineInfoRecyclerView;
    private EmptyRecyclerView labInfoRecyclerView;
    CircleImageView profileImageView;
    Button addMedicineButton;
    Button addTestButton;
    private RelativeLayout orangeDiagnosisEditButton;
    private RelativeLayout orangeSymtomEditButton;
    private RelativeLayout orangeInstructionEditButton;
    private ArrayList<String> arrSymptoms = new ArrayList<>();
    private ArrayList<String> arrDiagnosis = new ArrayList<>();
    private String templateName = "";
    int offset = 300;
    private List<PrescriptionModel> arrPrescriptionTemplates = new ArrayList<>();
    private LinkedHashMap<String, String> linkTemplateList = new LinkedHashMap<>();
    ArrayAdapter dropDownAdapter;
    private LinkedHashMapAdapter<String, String> adapter;
    private List<PrescriptionsTemplates> prescriptionsTemplatesList = new ArrayList<>();
    ProviderSelectTemplateAdapter providerSelectTemplateAdapter;
    private ArrayList<String> selectedTemplatesIds = new ArrayList<>();
    /**
     * Template ids kept across select dialogs. They are saved as templateIds and used to re-check
     * rows.
     */
    private List<String> tempSelectedTemplatesIds = new ArrayList<>();
    private String recordType;
    private String apptype;
    private String referraltype;
    MedicineInfoRecyclerViewAdapter medicineInfoRecyclerViewAdapter;
    LabInfoRecyclerViewRecyclerViewAdapter labInfoRecyclerViewRecyclerViewAdapter;
    String itemSubType = "";
    String prescriptionPermanentId;
    CheckBox postConsult;
    CheckBox shortConsult;
    CheckBox longConsult;
    String postConsultationType = "";
    /**
     * Set once the prescription is saved or discarded, so that onPause stops writing drafts.
     */
    boolean prescriptionSaved;
    String temptest;
    boolean lastPrescriptionDataLoaded;
    /**
     * Maps a patient id to the local id of that patient's latest draft. It is stored as JSON under
     * temporary_saved_prescription_users_map.
     */
    Map<String, String> temporarySavedPrescriptions = new HashMap<>();
    TestAutoCompleteAdapter labTestsAdapter;
    TrieLeafObjectLabTest trieLeafObjectLabTest;
    private AutoCompleteTextView medicineNameAutoCompleteText;
    ArrayList<String> resultMedicineArrayList;
    ArrayList<String> medicineBackendList;
    ArrayList<String> resultTestArrayList;
    String labTestName;
    String labTestItemId;
    String labTestItemJson;
    List<Medicines> medicineObjectList;
    SortedMap<String, TrieLeafObject> medicinesList = new TreeMap<>();
    SortedMap<String, TrieLeafObject> filteredMedList;
    Medicines medicinesObject;
    ArrayAdapter<String> medicineFrequencyAdapter;
    List<Test> testObjectList;
    SortedMap<String, TrieLeafObjectLabTest> testSortedMap;
    String medicinesInstructionsString = "";
    String itemMedicineId = "";
    String itemMedicineStrength = "";
    boolean itemSelected = false;
    AutocompleteMedicineAdapter helpageMedicinesAdapter;
    List<HelpageMedicines> helpageMedicinesArrayList = new ArrayList<>();
    List<LabTest> labTestsModelArrayList = new ArrayList<>();
    RelativeLayout unTickButton;
    RelativeLayout tickButton;
    int outOfStockcounter = 0;
    List<String> patientDiagnosis;
    ArrayList<String> localDiagnosis;
    ArrayList<String> localSymptoms;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so anything the base class does in its onCreate
        // already finds this content view.
        this.setContentView(R.layout.activity_provider_add_new_ui_prescription);
        super.onCreate(savedInstanceState);
        AppUtils.attachHideKeyboardListener(this.getWindow().getDecorView().getRootView(), this);
        // The order matters. getIntentInfo sets the mode flags, mPatientInfo and
        // mPrescriptionModel that initView and loadAllData read. initView must bind the views
        // before setListener and loadAllData use them.
        this.getIntentInfo();
        this.setPostConsultationDefaultValue();
        this.initializeProgressDialog();
        this.initView();
        this.setListener();
        this.getAllHelpageMedicines();
        this.getAllPrescriptionTemplates();
        this.setLabTestsData();
        this.loadAllData();
        // Drafts are offered only for new prescriptions. The stored user map is read first so the
        // patient can be looked up in it.
        if (!this.isForEdit) {
            this.readTemporarySavedPrescriptionsUsersList();
            this.loadTemporarySavedPrescriptionData();
        }

        try {
            this.temptest = DoctorPrefs.getString(this.getApplicationContext(), "temporary_saved_prescription_users_map");
        } catch (Exception e) {
            AppUtils.reportError(e, this.getApplicationContext(), null);
        }

        (new FetchLocalMedicines()).execute();
    }

    /**
     * Shows or hides the patient and template sections by mode, then refills every field. Template
     * add and edit hide both sections. isForEdit is checked last, so it decides whether the
     * template row is shown.
     */
    private void loadAllData(boolean isForEdit) {
        if (!this.isForTemplateEdit && !this.isForTemplateAdd) {
            this.linearLayoutPatientInfo.setVisibility(View.VISIBLE);
            this.linearlayoutTemplate.setVisibility(View.VISIBLE);
        } else {
            if (this.isForTemplateEdit) {
                this.relativeLayoutTemplateName.setVisibility(View.VISIBLE);
            }

            this.linearLayoutPatientInfo.setVisibility(View.GONE);
            this.linearlayoutTemplate.setVisibility(View.GONE);
        }

        if (this.isForEdit) {
            this.linearlayoutTemplate.setVisibility(View.VISIBLE);
        }

        // loadPatientInfo runs first. When a model exists and the screen is not in edit mode,
        // loadExistingData then clears the symptoms added here and keeps only those of the model.
        this.loadPatientInfo();
        this.MedicineInfo();
        this.LabInfo();
        this.loadDoctorInfo();
        this.loadExistingData();
    }

    /**
     * Reloads everything. Called again after a template pick, a merge result or a restored draft.
     */
    private void loadAllData() {
        this.loadAllData(true);
    }

    /**
     * Copies mPrescriptionModel into the form. With no model, only the consultation default is
     * applied.
     */
    private void loadExistingData() {
        if (this.mPrescriptionModel != null) {
            if (this.isForTemplateEdit) {
                this.txtTemplateName.setText(this.mPrescriptionModel.getTemplateName());
            }

            // Outside edit mode the list is reset, so a newly picked template replaces earlier
            // entries. In edit mode the model's diagnoses are appended to those already present.
            if (!this.isForEdit) {
                this.arrDiagnosis.clear();
            }

            if (this.mPrescriptionModel.getDiagnosisStr() != null) {
                // The stored string is comma separated, so "Fever,Cough" gives two entries.
                // Nothing is trimmed, so "Fever, Cough" keeps a leading space on the second entry.
                this.arrDiagnosis.addAll(Arrays.asList(this.mPrescriptionModel.getDiagnosisStr().split(",")));
            }

            this.mPrescriptionModel.getTemplateIds();
            this.titleEditText.setText(AppUtils.stripJsonDecorations(TextUtils.join(",", this.arrDiagnosis)));
            if (!this.isForEdit) {
                this.arrSymptoms.clear();
            }

            if (this.mPrescriptionModel.getSysmptomsStr() != null) {
                this.arrSymptoms.addAll(Arrays.asList(this.mPrescriptionModel.getSysmptomsStr().split(",")));
            }

            String result;
            try {
                result = TextUtils.join(",", this.arrSymptoms);
                result = AppUtils.stripJsonDecorations(result);
                this.descriptionEditText.setText(result);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // A null postConsultationType throws here and is caught, leaving every box as it
                // was. Checking a box runs its listener, which also sets postConsultationType.
                if (this.mPrescriptionModel.getPostConsultationType().equalsIgnoreCase("Post Consult")) {
                    this.postConsult.setChecked(true);
                } else if (this.mPrescriptionModel.getPostConsultationType().equalsIgnoreCase("Short Consult")) {
                    this.shortConsult.setChecked(true);
                } else if (this.mPrescriptionModel.getPostConsultationType().equalsIgnoreCase("Long Consult")) {
                    this.longConsult.setChecked(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            this.txtInstruction.setText(AppUtils.stripJsonDecorations(this.mPrescriptionModel.getInstruction()));
            // Summary timings always come from the logged-in provider's profile, never from the
            // model.
            this.txtSummaryTimings.setText(DoctorPrefs.getProviderLoginResponse(this).getSummaryTimings());
        } else {
            Log.e("ERRORCHECK", DoctorPrefs.getString(this.getApplicationContext(), "doctorType"));
            // Without a model, non-GP doctors start with Post Consult checked. This matches the
            // default set in setPostConsultationDefaultValue.
            if (!DoctorPrefs.getString(this.getApplicationContext(), "doctorType").equalsIgnoreCase("GP")) {
                this.postConsult.setChecked(true);
            }
        }

    }

    private void loadDoctorInfo() {
    }

    private void loadPatientInfo() {
        if (this.mPatientInfo != null) {
            // Loads only for a non-empty URL. Any exception is reported and the view keeps
            // whatever image it had.
            if (this.mPatientInfo.getProfileImageUrl() != null && this.mPatientInfo.getProfileImageUrl().length() > 0) {
                try {
                    Picasso.with(this).load(this.mPatientInfo.getProfileImageUrl()).into(this.profileImageView);
                } catch (Exception e) {
                    AppUtils.reportError(e, this.getApplicationContext(), null);
                }
            }

            this.patientNameTextView.setText(this.mPatientInfo.getPatientName());
            this.infoTextView.setText(AppUtils.joinAddressParts(this.mPatientInfo.getUid(), this.mPatientInfo.getPatientAge(), this.mPatientInfo.getPatientAgeString(), this.mPatientInfo.getPatientSex()));
            this.addressTextView.setText(this.mPatientInfo.getPatientAddress());
            this.numberTextView.setText(this.mPatientInfo.getPatientPhoneNumber());
            if (this.mPatientInfo.getMedicalSymptoms() != null) {
                Iterator<MedicalSymptoms> symptomsIterator = this.mPatientInfo.getMedicalSymptoms().iterator();

                while(symptomsIterator.hasNext()) {
                    BaseDataMedicalInfo info = symptomsIterator.next();
                    // One display string may hold several comma-separated entries. Exact
                    // duplicates of entries already present are skipped, so "Fever,Cough" followed
                    // by "Cough,Headache" gives Fever, Cough, Headache.
                    ArrayList<String> tempArray = new ArrayList<>(Arrays.asList(info.getDisplayStr().split(",")));
                    Iterator<String> tempIterator = tempArray.iterator();

                    while(tempIterator.hasNext()) {
                        String s = tempIterator.next();
                        if (!this.arrSymptoms.contains(s)) {
                            this.arrSymptoms.add(s);
                        }
                    }

                }
            }

            try {
                String symptoms = TextUtils.join(",", this.arrSymptoms);
                String plainFormat = AppUtils.stripJsonDecorations(symptoms);
                this.descriptionEditText.setText(plainFormat);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void getIntentInfo() {
        try {
            if (this.getIntent() != null) {
                // Every read sits in one try. If getExtras() returns null or the JSON fails to
                // parse, the remaining fields keep their defaults and the error is only reported.
                this.isForEdit = this.getIntent().getBooleanExtra("foredit", false);
                this.isForTemplateEdit = this.getIntent().getBooleanExtra("fortemplateedit", false);
                this.isForTemplateAdd = this.getIntent().getBooleanExtra("add_template", false);
                this.recordType = this.getIntent().getExtras().getString("recordType");
                this.apptype = this.getIntent().getExtras().getString("apptype");
                this.referraltype = this.getIntent().getExtras().getString("referralType");
                String patientInfoPayStr;
                if (this.getIntent() != null && this.getIntent().hasExtra("prescriptionData")) {
                    patientInfoPayStr = this.getIntent().getStringExtra("prescriptionData");
                    if (patientInfoPayStr != null) {
                        this.mPrescriptionModel = AppUtils.createGson().fromJson(patientInfoPayStr, PrescriptionModel.class);
                    }

                    // The id is kept apart from mPrescriptionModel because a template pick or a
                    // restored draft later replaces that model. An edit must still target the
                    // original prescription.
                    this.prescriptionPermanentId = this.mPrescriptionModel.getId();
                }

                // The "patientId" extra carries the whole PatientInfoPayload as JSON, not just an
                // id.
                patientInfoPayStr = this.getIntent().getStringExtra("patientId");

                if (patientInfoPayStr != null && patientInfoPayStr.length() > 0) {
                    this.mPatientInfo = (new Gson()).fromJson(patientInfoPayStr, PatientInfoPayload.class);
                }
            }
        } catch (Exception e) {
            AppUtils.reportError(e, this.getApplicationContext(), null);
        }

    }

    private void initializeProgressDialog() {
        this.progressDialog = new ProgressDialog(this);
    }

    @Override
    protected void initView() {
        this.txtTemplateName = (TextView)this.findViewById(R.id.txtTemplateName);
        this.editTemplateNameButton = (RelativeLayout)this.findViewById(R.id.editTemplateNameButton);
        this.linearlayoutTemplate = (LinearLayout)this.findViewById(R.id.linearlayoutTemplate);
        this.relativeLayoutTemplateName = (RelativeLayout)this.findViewById(R.id.relativeLayoutTemplateName);
        this.linearLayoutPatientInfo = (LinearLayout)this.findViewById(R.id.linearLayoutPatientInfo);
        this.spinnerTemplates = (AppCompatSpinner)this.findViewById(R.id.spinnerTemplates);
        this.orangeDiagnosisEditButton = (RelativeLayout)this.findViewById(R.id.orangeDiagnosisEditButton);
        this.orangeSymtomEditButton = (RelativeLayout)this.findViewById(R.id.orangeSymtomEditButton);
        this.orangeInstructionEditButton = (RelativeLayout)this.findViewById(R.id.orangeInstructionEditButton);
        this.cancelButton = (RelativeLayout)this.findViewById(R.id.cancelButton);
        this.addTemplates = (Button)this.findViewById(R.id.addTemplates);
        this.backButtonPrescription = (RelativeLayout)this.findViewById(R.id.backButtonPrescription);
        this.homeButton = (RelativeLayout)this.findViewById(R.id.homeButton);
        this.notificationButton = (RelativeLayout)this.findViewById(R.id.notificationButton);
        this.screenTitleTextView = (TextView)this.findViewById(R.id.screenTitleTextView);
        this.progressView = (CircularProgressView)this.findViewById(R.id.progress_view);
        this.postConsult = (CheckBox)this.findViewById(R.id.postConsult);
        this.shortConsult = (CheckBox)this.findViewById(R.id.shortConsult);
        this.longConsult = (CheckBox)this.findViewById(R.id.longConsult);


        // With a GP doctorType the three boxes act as a radio group that may be left empty. For
        // any other type one box must always stay checked. Calling setChecked on a sibling runs
        // that sibling's listener at once, so every change passes through the other two listeners
        // before this one goes on.
        this.postConsult.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (DoctorPrefs.getString(ProviderAddNewUiPrescriptionActivity.this.getApplicationContext(), "doctorType").equalsIgnoreCase("GP")) {
                    if (isChecked) {
                        ProviderAddNewUiPrescriptionActivity.this.shortConsult.setChecked(false);
                        ProviderAddNewUiPrescriptionActivity.this.longConsult.setChecked(false);
                        // resetCheckBoxesValues has to run after the siblings are cleared. For a
                        // GP, each sibling listener sees isChecked false and blanks
                        // postConsultationType. This call then writes the value back from the box
                        // that is still checked.
                        ProviderAddNewUiPrescriptionActivity.this.resetCheckBoxesValues();
                    } else {
                        ProviderAddNewUiPrescriptionActivity.this.postConsultationType = "";
                    }
                } else if (isChecked) {
                    ProviderAddNewUiPrescriptionActivity.this.shortConsult.setChecked(false);
                    ProviderAddNewUiPrescriptionActivity.this.longConsult.setChecked(false);
                    ProviderAddNewUiPrescriptionActivity.this.resetCheckBoxesValues();
                } else if (!ProviderAddNewUiPrescriptionActivity.this.longConsult.isChecked() && !ProviderAddNewUiPrescriptionActivity.this.shortConsult.isChecked()) {
                    ProviderAddNewUiPrescriptionActivity.this.postConsult.setChecked(true);
                    ProviderAddNewUiPrescriptionActivity.this.resetCheckBoxesValues();
                }

            }
        });
        this.shortConsult.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (DoctorPrefs.getString(ProviderAddNewUiPrescriptionActivity.this.getApplicationContext(), "doctorType").equalsIgnoreCase("GP")) {
                    if (isChecked) {
                        ProviderAddNewUiPrescriptionActivity.this.postConsult.setChecked(false);
                        ProviderAddNewUiPrescriptionActivity.this.longConsult.setChecked(false);
                        ProviderAddNewUiPrescriptionActivity.this.resetCheckBoxesValues();
                    } else {
                        ProviderAddNewUiPrescriptionActivity.this.postConsultationType = "";
                    }
                } else if (isChecked) {
                    ProviderAddNewUiPrescriptionActivity.this.postConsult.setChecked(false);
                    ProviderAddNewUiPrescriptionActivity.this.longConsult.setChecked(false);
                    ProviderAddNewUiPrescriptionActivity.this.resetCheckBoxesValues();
                } else if (!ProviderAddNewUiPrescriptionActivity.this.longConsult.isChecked() && !ProviderAddNewUiPrescriptionActivity.this.postConsult.isChecked()) {
                    ProviderAddNewUiPrescriptionActivity.this.shortConsult.setChecked(true);
                    ProviderAddNewUiPrescriptionActivity.this.resetCheckBoxesValues();
                }

            }
        });
        this.longConsult.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (DoctorPrefs.getString(ProviderAddNewUiPrescriptionActivity.this.getApplicationContext(), "doctorType").equalsIgnoreCase("GP")) {
                    if (isChecked) {
                        ProviderAddNewUiPrescriptionActivity.this.shortConsult.setChecked(false);
                        ProviderAddNewUiPrescriptionActivity.this.postConsult.setChecked(false);
                        ProviderAddNewUiPrescriptionActivity.this.resetCheckBoxesValues();
                    } else {
                        ProviderAddNewUiPrescriptionActivity.this.postConsultationType = "";
                    }
                } else if (isChecked) {
                    ProviderAddNewUiPrescriptionActivity.this.shortConsult.setChecked(false);
                    ProviderAddNewUiPrescriptionActivity.this.postConsult.setChecked(false);
                    ProviderAddNewUiPrescriptionActivity.this.resetCheckBoxesValues();
                } else if (!ProviderAddNewUiPrescriptionActivity.this.shortConsult.isChecked() && !ProviderAddNewUiPrescriptionActivity.this.postConsult.isChecked()) {
                    ProviderAddNewUiPrescriptionActivity.this.longConsult.setChecked(true);
                    ProviderAddNewUiPrescriptionActivity.this.resetCheckBoxesValues();
                }

            }
        });
        // Placeholder row until templates arrive. The spinner listener treats the key "-1" as "no
        // template". The loaders later replace the label with "New Prescription" under the same
        // key.
        this.linkTemplateList.put("-1", "getting your templates..");
        if (this.adapter == null) {
            this.adapter = new LinkedHashMapAdapter<>(this, android.R.layout.simple_spinner_item, this.linkTemplateList);
        }

        this.adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.spinnerTemplates.setAdapter(this.adapter);
        if (this.isForEdit) {
            this.linearlayoutTemplate.setVisibility(View.GONE);
        } else {
            this.linearlayoutTemplate.setVisibility(View.VISIBLE);
        }

        this.txtSaveButton = (TextView)this.findViewById(R.id.txtSaveButton);
        this.txtInstruction = (EditText)this.findViewById(R.id.txtInstruction);
        this.txtSummaryTimings = (EditText)this.findViewById(R.id.txtSummaryTimings);
        this.patientNameTextView = (TextView)this.findViewById(R.id.patientNameTextView);
        this.infoTextView = (TextView)this.findViewById(R.id.infoTextView);
        this.addressTextView = (TextView)this.findViewById(R.id.addressTextView);
        this.numberTextView = (TextView)this.findViewById(R.id.numberTextView);
        this.profileImageView = (CircleImageView)this.findViewById(R.id.profileImageView);
        this.titleEditText = (EditText)this.findViewById(R.id.titleEditText);
        this.descriptionEditText = (EditText)this.findViewById(R.id.descriptionEditText);
        this.providerPreviewLabInfoPojoClassArrayList = new ArrayList<>();
        this.medicineInfoInfoPojoClassArrayList = new ArrayList<>();
        this.medicineInfoRecyclerView = (EmptyRecyclerView)this.findViewById(R.id.medicineInfoRecyclerView);
        EmptyRecyclerView.EmptyTextView tempEmptyView = this.medicineInfoRecyclerView.createEmptyView(this);
        tempEmptyView.setText("");
        tempEmptyView.refreshEmptyView();
        this.labInfoRecyclerView = (EmptyRecyclerView)this.findViewById(R.id.labInfoRecyclerView);
        tempEmptyView = this.labInfoRecyclerView.createEmptyView(this);
        tempEmptyView.setText("");
        tempEmptyView.refreshEmptyView();
        // Nested scrolling is off so these lists do not claim scroll gestures from an enclosing
        // scrolling parent.
        this.medicineInfoRecyclerView.setNestedScrollingEnabled(false);
        this.labInfoRecyclerView.setNestedScrollingEnabled(false);
        this.addMedicineButton = (Button)this.findViewById(R.id.addMedicineButton);
        this.addTestButton = (Button)this.findViewById(R.id.addTestButton);
        this.saveButton = (RelativeLayout)this.findViewById(R.id.saveButton);
        this.saveButton.setEnabled(true);
        if (this.screenTitleTextView != null) {
            if (this.isForTemplateAdd) {
                this.screenTitleTextView.setText(R.string.cp_AddPrescriptionTemplateText);
            } else if (this.isForTemplateEdit) {
                this.screenTitleTextView.setText(R.string.cp_EditPrescriptionTemplateText);
            } else if (this.isForEdit) {
                this.screenTitleTextView.setText(R.string.cp_EditPrescriptionText);
            } else {
                this.screenTitleTextView.setText(R.string.cp_NewPrescriptionText);
            }
        }

        if (this.isForEdit) {
            // Edit mode labels the button Done, and the save handler then routes through
            // callEditPrescriptionTemplate.
            this.txtSaveButton.setText("Done");
        } else {
            this.txtSaveButton.setText("Save");
        }

        this.backButtonPrescription.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Edits close at once. New prescriptions go through the draft prompt first.
                if (!ProviderAddNewUiPrescriptionActivity.this.isForEdit) {
                    ProviderAddNewUiPrescriptionActivity.this.saveOrDiscardDialog(ProviderAddNewUiPrescriptionActivity.this);
                } else {
                    ProviderAddNewUiPrescriptionActivity.this.finish();
                }

            }
        });
        this.homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.startClassWithFlags(ProviderAddNewUiPrescriptionActivity.this, ProviderDashboardActivity.class, false, 0, true, true);
            }
        });
        this.notificationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.startActivityClass(ProviderAddNewUiPrescriptionActivity.this, NotificationProviderScreenActivity.class, false, 0, false);
            }
        });
    }

    private void setListener() {
        this.addMedicineButton.setOnClickListener(this);
        this.addTestButton.setOnClickListener(this);
        this.saveButton.setOnClickListener(this);
        this.cancelButton.setOnClickListener(this);
        this.addTemplates.setOnClickListener(this);
        // Records that the user touched the spinner. Returning false leaves the touch to the
        // spinner, so the dropdown still opens.
        this.spinnerTemplates.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ProviderAddNewUiPrescriptionActivity.this.isSpinnerClicked = true;
                return false;
            }
        });
        this.spinnerTemplates.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Only selections that follow a touch are handled. Setting an adapter also leads
                // to an initial onItemSelected call. Without this guard that call would replace
                // mPrescriptionModel and reload the form.
                if (ProviderAddNewUiPrescriptionActivity.this.isSpinnerClicked) {
                    ProviderAddNewUiPrescriptionActivity.this.spinnerTemplates.setSelection(i);
                    Map.Entry<String, String> entry = (Map.Entry)ProviderAddNewUiPrescriptionActivity.this.spinnerTemplates.getSelectedItem();
                    Iterator<PrescriptionModel> prescriptionsIterator = ProviderAddNewUiPrescriptionActivity.this.arrPrescriptionTemplates.iterator();

                    // Ends with mPrescriptionModel set to the template whose id equals the chosen
                    // key, ignoring case. It is null when the key is the "-1" row or when no
                    // template matches, and loadAllData then fills the form as for a new
                    // prescription.
                    while(true) {
                        while(prescriptionsIterator.hasNext()) {
                            PrescriptionModel pojoclass = prescriptionsIterator.next();
                            if (!entry.getKey().equalsIgnoreCase("-1") && pojoclass.getId().equalsIgnoreCase(entry.getKey())) {
                                ProviderAddNewUiPrescriptionActivity.this.mPrescriptionModel = pojoclass;
                                break;
                            }

                            ProviderAddNewUiPrescriptionActivity.this.mPrescriptionModel = null;
                        }

                        ProviderAddNewUiPrescriptionActivity.this.loadAllData();
                        ProviderAddNewUiPrescriptionActivity.this.isSpinnerClicked = false;
                        break;
                    }
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        if (this.isForTemplateEdit) {
            this.editTemplateNameButton.setOnClickListener(this);
        }

        this.titleEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // localDiagnosis stays null until FetchDiagnosisOffline fills it. addAll(null)
                // throws, and the catch leaves the suggestion list empty.
                List<String> tempList = new ArrayList<>();

                try {
                    tempList.addAll(ProviderAddNewUiPrescriptionActivity.this.localDiagnosis);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                AddChipsDialog
                        .builder(ProviderAddNewUiPrescriptionActivity.this)
                        .withTitle(ProviderAddNewUiPrescriptionActivity.this.getString(R.string.title_add_diagnosis))
                        .withHint(ProviderAddNewUiPrescriptionActivity.this.getString(R.string.title_add_diagnosis))
                        .withExistingChips(ProviderAddNewUiPrescriptionActivity.this.arrDiagnosis)
                        .withFilterList(tempList)
                        .OnAddChipsDialogListener(new AddChipsDialog.OnAddChipsDialogListener() {
                            @Override
                            public void OnSubmitListener(List<? extends ChipInterface> chipList) {
                                List<String> chipStringList = new ArrayList<>();
                                Iterator<? extends ChipInterface> chipIterator = chipList.iterator();

                                while(chipIterator.hasNext()) {
                                    ChipInterface selectedChip = chipIterator.next();
                                    chipStringList.add(selectedChip.getLabel());
                                }

                                // Both branches replace the diagnoses with the chips as submitted.
                                // An empty chip list clears them.
                                if (ProviderAddNewUiPrescriptionActivity.this.isForEdit) {
                                    try {
                                        ProviderAddNewUiPrescriptionActivity.this.arrDiagnosis.clear();
                                        ProviderAddNewUiPrescriptionActivity.this.arrDiagnosis.addAll(chipStringList);
                                        ProviderAddNewUiPrescriptionActivity.this.titleEditText.setText(AppUtils.stripJsonDecorations(TextUtils.join(",", chipStringList)));
                                    } catch (Exception e) {
                                        AppUtils.reportError(e, ProviderAddNewUiPrescriptionActivity.this.getApplicationContext(), null);
                                    }
                                } else {
                                    try {
                                        ProviderAddNewUiPrescriptionActivity.this.arrDiagnosis.clear();
                                        ProviderAddNewUiPrescriptionActivity.this.arrDiagnosis.addAll(chipStringList);
                                        ProviderAddNewUiPrescriptionActivity.this.titleEditText.setText(AppUtils.stripJsonDecorations(TextUtils.join(",", chipStringList)));
                                    } catch (Exception e) {
                                        AppUtils.reportError(e, ProviderAddNewUiPrescriptionActivity.this.getApplicationContext(), null);
                                    }
                                }

                            }

                            @Override
                            public void OnCancelListener() {
                            }
                        })
                        .show();
            }
        });
        this.descriptionEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> tempList = new ArrayList<>();

                try {
                    tempList.addAll(ProviderAddNewUiPrescriptionActivity.this.localSymptoms);
                } catch (Exception e) {
                }

                AddChipsDialog
                        .builder(ProviderAddNewUiPrescriptionActivity.this)
                        .withTitle(ProviderAddNewUiPrescriptionActivity.this.getString(R.string.title_add_symptoms))
                        .withHint(ProviderAddNewUiPrescriptionActivity.this.getString(R.string.title_add_symptoms))
                        .withExistingChips(ProviderAddNewUiPrescriptionActivity.this.arrSymptoms)
                        .withFilterList(tempList)
                        .OnAddChipsDialogListener(new AddChipsDialog.OnAddChipsDialogListener() {
                            @Override
                            public void OnSubmitListener(List<? extends ChipInterface> chipList) {
                                List<String> chipStringList = new ArrayList<>();
                                Iterator<? extends ChipInterface> chipIterator = chipList.iterator();

                                while(chipIterator.hasNext()) {
                                    ChipInterface mChip = chipIterator.next();
                                    chipStringList.add(mChip.getLabel());
                                }

                                // Symptoms cannot be emptied. An empty chip list shows a warning
                                // and keeps the current symptoms.
                                if (chipStringList.size() <= 0) {
                                    AppUtils.showConfirmDialog(ProviderAddNewUiPrescriptionActivity.this, ProviderAddNewUiPrescriptionActivity.this.getString(R.string.ValidateSymptoms));
                                } else if (ProviderAddNewUiPrescriptionActivity.this.isForEdit) {
                                    try {
                                        ProviderAddNewUiPrescriptionActivity.this.arrSymptoms.clear();
                                        ProviderAddNewUiPrescriptionActivity.this.arrSymptoms.addAll(chipStringList);
                                        ProviderAddNewUiPrescriptionActivity.this.descriptionEditText.setText(AppUtils.stripJsonDecorations(TextUtils.join(",", chipStringList)));
                                    } catch (Exception e) {
                                        AppUtils.reportError(e, ProviderAddNewUiPrescriptionActivity.this.getApplicationContext(), null);
                                    }
                                } else {
                                    try {
                                        ProviderAddNewUiPrescriptionActivity.this.arrSymptoms.clear();
                                        ProviderAddNewUiPrescriptionActivity.this.arrSymptoms.addAll(chipStringList);
                                        ProviderAddNewUiPrescriptionActivity.this.descriptionEditText.setText(AppUtils.stripJsonDecorations(TextUtils.join(",", chipStringList)));
                                    } catch (Exception e) {
                                        AppUtils.reportError(e, ProviderAddNewUiPrescriptionActivity.this.getApplicationContext(), null);
                                    }
                                }

                            }

                            @Override
                            public void OnCancelListener() {
                            }
                        })
                        .show();
            }
        });
        this.txtInstruction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Edits the instruction in a dialog filled with the current text. Cancel leaves it
                // unchanged.
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(ProviderAddNewUiPrescriptionActivity.this);
                final EditText editText = new EditText(ProviderAddNewUiPrescriptionActivity.this);
                editText.setText(AppUtils.stripJsonDecorations(ProviderAddNewUiPrescriptionActivity.this.txtInstruction.getText().toString()));
                alertDialog.setMessage("Enter Instruction");
                alertDialog.setTitle("Special Instruction");
                alertDialog.setView(editText);
                alertDialog.setPositiveButton("Save", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (ProviderAddNewUiPrescriptionActivity.this.isForEdit) {
                            try {
                                ProviderAddNewUiPrescriptionActivity.this.txtInstruction.setText(AppUtils.stripJsonDecorations(editText.getText().toString()));
                                dialog.dismiss();
                            } catch (Exception e) {
                                AppUtils.reportError(e, ProviderAddNewUiPrescriptionActivity.this.getApplicationContext(), null);
                            }
                        } else {
                            ProviderAddNewUiPrescriptionActivity.this.txtInstruction.setText(AppUtils.stripJsonDecorations(editText.getText().toString()));
                            dialog.dismiss();
                        }

                    }
                });
                alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                alertDialog.show();
            }
        });
    }

    private void setPostConsultationDefaultValue() {
        // GP doctors start with no consultation type. Everyone else defaults to Post Consult, the
        // same value the Post Consult box produces.
        if (DoctorPrefs.getString(this.getApplicationContext(), "doctorType").equalsIgnoreCase("GP")) {
            this.postConsultationType = "";
        } else {
            this.postConsultationType = "Post Consult";
        }

    }

    private void saveOrDiscardDialog(final Context context) {
        // The prompt appears only when at least one medicine or test is listed. Otherwise the
        // screen closes and nothing is kept.
        if (this.saveTemporaryData()) {
            AlertDialog myAlertDialog2 = (new AlertDialog.Builder(context)).create();
            myAlertDialog2.setTitle(context.getString(com.jiyyo.lyfe.R.string.app_name));
            myAlertDialog2.setMessage("Do you want to save this prescription as draft or discard");
            // Nothing is saved here: finishing pauses the activity, and onPause stores the draft
            // through savePrescriptionTemporary.
            myAlertDialog2.setButton(DialogInterface.BUTTON_POSITIVE, "SAVE AS DRAFT", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ProviderAddNewUiPrescriptionActivity.this.finish();
                    dialog.cancel();
                }
            });
            myAlertDialog2.setButton(DialogInterface.BUTTON_NEGATIVE, "DISCARD", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // prescriptionSaved must be set before finish, so the onPause that follows
                    // writes no draft. The patient's entry is removed so the next visit does not
                    // offer to restore it.
                    ProviderAddNewUiPrescriptionActivity.this.prescriptionSaved = true;
                    ProviderAddNewUiPrescriptionActivity.this.removePatientKeyFromLocalMap();
                    ProviderAddNewUiPrescriptionActivity.this.finish();
                    dialog.cancel();
                }
            });
            myAlertDialog2.show();
        } else {
            this.finish();
        }

    }

    private boolean saveTemporaryData() {
        // Only medicine and test items count. Diagnosis, symptoms or instructions alone do not
        // trigger a draft or the save-or-discard prompt.
        return this.medicineInfoInfoPojoClassArrayList.size() > 0 || this.providerPreviewLabInfoPojoClassArrayList.size() > 0;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered in onStart and unregistered in onStop. onEvent therefore gets events only
        // between these two calls, and results posted while the activity is stopped do not reach
        // it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onBackPressed() {
        if (!this.isForEdit) {
            this.saveOrDiscardDialog(this);
        } else {
            this.finish();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Runs on every pause, including the one caused by finish. This is what stores a draft
        // after "SAVE AS DRAFT".
        this.savePrescriptionTemporary();
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch(view.getId()) {
            case R.id.addMedicineButton:
                this.AddMedicineMethod(null, -1);
                break;
            case R.id.addTestButton:
                this.AddTestMethod(null, -1);
                break;
            case R.id.saveButton:
                if (this.isForTemplateEdit) {
                    if (this.validateData()) {
                        // Disabling blocks a second submit while the request runs. The button is
                        // enabled again by the error event or when the out-of-stock check stops
                        // the save.
                        this.saveButton.setEnabled(false);
                        this.callEditPrescriptionTemplate();
                    }
                } else if (this.isForEdit) {
                    // Prescription edits use the template-edit call too. The payload carries
                    // prescriptionPermanentId as its id.
                    this.callEditPrescriptionTemplate();
                } else if (this.isForTemplateAdd) {
                    // A template needs a non-blank name before validation. getTemplateName enables
                    // the button again itself when that check fails.
                    if (this.getTemplateName() && this.validateData()) {
                        this.saveButton.setEnabled(false);
                        this.callAddPrescription();
                    }
                } else if (this.validateData()) {
                    this.saveButton.setEnabled(false);
                    this.callAddPrescription();
                }
                break;
            case R.id.orangeInstructionEditButton:
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                final EditText editText = new EditText(this);
                editText.setText(AppUtils.stripJsonDecorations(this.txtInstruction.getText().toString()));
                alertDialog.setMessage("Enter Instruction");
                alertDialog.setTitle("Special Instruction");
                alertDialog.setView(editText);
                alertDialog.setPositiveButton("Save", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (ProviderAddNewUiPrescriptionActivity.this.isForEdit) {
                            try {
                                ProviderAddNewUiPrescriptionActivity.this.txtInstruction.setText(AppUtils.stripJsonDecorations(editText.getText().toString()));
                                dialog.dismiss();
                            } catch (Exception e) {
                                AppUtils.reportError(e, ProviderAddNewUiPrescriptionActivity.this.getApplicationContext(), null);
                            }
                        } else {
                            ProviderAddNewUiPrescriptionActivity.this.txtInstruction.setText(AppUtils.stripJsonDecorations(editText.getText().toString()));
                            dialog.dismiss();
                        }

                    }
                });
                alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                alertDialog.show();
                break;
            case R.id.orangeSymtomEditButton:
                Toast.makeText(this.getApplicationContext(), "LayoutClick", Toast.LENGTH_LONG).show();
                break;
            case R.id.cancelButton:
                if (!this.isForEdit) {
                    this.saveOrDiscardDialog(this);
                } else {
                    this.finish();
                }
                break;
            case R.id.editTemplateNameButton:
                // Uses the name from mPrescriptionModel. The listener is attached only in
                // template-edit mode, where the model comes from the intent.
                this.editTemplateName(this.mPrescriptionModel.getTemplateName());
                break;
            case R.id.addTemplates:
                // prescriptionsTemplatesList is filled by the template loaders. Until one of them
                // finishes, the list is empty and this toast is shown.
                if (this.prescriptionsTemplatesList.size() == 0) {
                    Toast.makeText(this, "No templates available you can create them from app settings or from our wesbite", Toast.LENGTH_SHORT).show();
                } else {
                    this.selectPrescriptionTemplate();
                }
        }
    }

    private void loadTemporarySavedPrescriptionData() {
        try {
            // A stored draft id for this patient brings up the restore prompt. If mPatientInfo is
            // null, getPatientId throws and the prompt is skipped.
            if (this.temporarySavedPrescriptions.containsKey(this.getPatientId())) {
                this.temporaryDataLoadingDialog(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private String getPatientId() {
        return this.mPatientInfo.getId();
    }

    private void openPrescription(PrescriptionModel model) {
        if (this.mPatientInfo != null) {
            Intent intent = new Intent(this, ProviderPreviewPrescriptionNew.class);
            intent.putExtra("patientId", this.mPatientInfo.toString());
            intent.putExtra("prescriptionData", model.toString());
            intent.putExtra("PRESCRIPTION_ID", model.getId());
            intent.putExtra("apptype", this.apptype);
            intent.putExtra("recordType", this.recordType);
            intent.putExtra("referralType", this.referraltype);
            this.startActivity(intent);
            this.finish();
        }
    }

    private void temporaryDataLoadingDialog(Context context) {
        AlertDialog myAlertDialog2 = (new AlertDialog.Builder(context)).create();
        myAlertDialog2.setTitle(context.getString(com.jiyyo.lyfe.R.string.app_name));
        myAlertDialog2.setMessage("You have a unsaved prescription do you want to load it");
        myAlertDialog2.setButton(DialogInterface.BUTTON_POSITIVE, "YES", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The draft is looked up asynchronously by its stored id. The form is filled when
                // that result arrives, not in this handler.
                ProviderAddNewUiPrescriptionActivity.this.lastPrescriptionDataLoaded = true;
                (new VMPrescriptions(ProviderAddNewUiPrescriptionActivity.this.getApplicationContext())).getPrescription(ProviderAddNewUiPrescriptionActivity.this.temporarySavedPrescriptions.get(ProviderAddNewUiPrescriptionActivity.this.getPatientId()));
                dialog.cancel();
            }
        });
        myAlertDialog2.setButton(DialogInterface.BUTTON_NEGATIVE, "NO", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Declining removes only the patient's pointer in the map, so the prompt is not
                // shown again. The local record itself is not deleted here.
                ProviderAddNewUiPrescriptionActivity.this.removePatientKeyFromLocalMap();
                dialog.cancel();
            }
        });
        myAlertDialog2.show();
    }

    /**
     * Writes the form as a local draft each time the activity pauses. It is skipped when the
     * prescription was saved or discarded (prescriptionSaved), or when there is no medicine or
     * test. Each call inserts a new local record under a fresh id and points this patient's map
     * entry at it.
     */
    private void savePrescriptionTemporary() {
        if (!this.prescriptionSaved && this.saveTemporaryData()) {
            ArrayList<PrescriptionItem> prescriptionItems = new ArrayList<>();
            prescriptionItems.addAll(this.medicineInfoInfoPojoClassArrayList);
            prescriptionItems.addAll(this.providerPreviewLabInfoPojoClassArrayList);
            PrescriptionModel model = new PrescriptionModel();
            String mInsstructionText = AppUtils.stripJsonDecorations(this.txtInstruction.getText().toString());
            mInsstructionText = AppUtils.toIso88591(mInsstructionText);
            model.setInstruction(mInsstructionText);
            if (this.mPatientInfo != null) {
                model.setPatientDetails((new Gson()).fromJson(this.mPatientInfo.toString(), PrescriptionPatientDetails.class));
                model.setPatientId(this.mPatientInfo.getId());
            }

            model.setTemplateName("");
            model.setProviderProfile(null);
            model.setSenderProfile(null);
            model.setTemplateIds(this.tempSelectedTemplatesIds);
            model.setSysmptomsStr(this.descriptionEditText.getText().toString());
            model.setDiagnosisStr(this.titleEditText.getText().toString());
            model.setProviderId(DoctorPrefs.getString(this, "USERID"));
            model.setPrescriptionItems(prescriptionItems);
            if (this.templateName != null && this.templateName.length() > 0) {
                model.setTemplateName(this.templateName);
            }

            if (this.isForTemplateAdd) {
                // Templates are not tied to a patient, so a fixed patient id is sent in place of a
                // real one.
                model.setPatientId("dummy_id");
            }

            model.setType("prescription");

            try {
                JSONObject json = new JSONObject(model.toString());
                // The same short id becomes the stored JSON id and the value kept in the map. The
                // lab bill id is a second, separate short id.
                String id = AppUtils.generateShortId();
                json.put("id", id);
                model.setLabBillId(AppUtils.generateShortId());
                (new VMPrescriptions(this.getApplicationContext())).insertPrescription(json, this.tempSelectedTemplatesIds, id, true, true);

                try {
                    // getPatientId throws when mPatientInfo is null. This inner catch lets the map
                    // still be written, just without an entry for this draft.
                    this.temporarySavedPrescriptions.put(this.getPatientId(), id);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The whole map, patient id to local prescription id, is stored as JSON under
                // temporary_saved_prescription_users_map. readTemporarySavedPrescriptionsUsersList
                // reads it back when the next new prescription opens.
                DoctorPrefs.saveString(this.getApplicationContext(), "temporary_saved_prescription_users_map", (new Gson()).toJson(this.temporarySavedPrescriptions));
            } catch (Exception e) {
                AppUtils.reportError(e, this.getApplicationContext(), this.progressView);
            }
        }

    }

    private void readTemporarySavedPrescriptionsUsersList() {
        try {
            if (!DoctorPrefs.getString(this.getApplicationContext(), "temporary_saved_prescription_users_map").isEmpty()) {
                // Gson reading into a raw Map gives string values for a JSON object of strings,
                // which matches how the map is written. If nothing is stored, the empty HashMap
                // stays in place.
                this.temporarySavedPrescriptions = (new Gson()).fromJson(DoctorPrefs.getString(this.getApplicationContext(), "temporary_saved_prescription_users_map"), Map.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void removePatientKeyFromLocalMap() {
        try {
            this.temporarySavedPrescriptions.remove(this.getPatientId());
            DoctorPrefs.saveString(this.getApplicationContext(), "temporary_saved_prescription_users_map", (new Gson()).toJson(this.temporarySavedPrescriptions));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private boolean validateData() {
        return true;
    }

    private void getAllPrescriptionTemplates() {
        try {
            final String prescriptionsTemplates = DoctorPrefs.getString(this, "PRESCRIPTION_TEMPLATES_OFFLINE");
            // In offline mode the cached template JSON is parsed on a worker thread. Otherwise the
            // manager fetches the templates and the list arrives later through onEvent.
            if (AppUtils.isOfflineMode(this) && !org.apache.commons.lang3.StringUtils.isEmpty(prescriptionsTemplates)) {
                (new Thread(new Runnable() {
                    @Override
                    public void run() {
                        BasePrescription prescriptionResponse = (new Gson()).fromJson(prescriptionsTemplates, BasePrescription.class);
                        ProviderAddNewUiPrescriptionActivity.this.arrPrescriptionTemplates.clear();
                        // The first payload element holds the template list.
                        ProviderAddNewUiPrescriptionActivity.this.arrPrescriptionTemplates.addAll(new ArrayList(prescriptionResponse.getPayload().get(0)));
                        ProviderAddNewUiPrescriptionActivity.this.linkTemplateList.clear();
                        ProviderAddNewUiPrescriptionActivity.this.linkTemplateList.put("-1", "New Prescription");
                        Iterator<PrescriptionModel> templatesIterator = ProviderAddNewUiPrescriptionActivity.this.arrPrescriptionTemplates.iterator();

                        while(templatesIterator.hasNext()) {
                            PrescriptionModel entry = templatesIterator.next();
                            ProviderAddNewUiPrescriptionActivity.this.prescriptionsTemplatesList.add(new PrescriptionsTemplates(entry.getId(), entry.getTemplateName(), false));
                        }

                        if (ProviderAddNewUiPrescriptionActivity.this.adapter == null) {
                            ProviderAddNewUiPrescriptionActivity.this.adapter = new LinkedHashMapAdapter<>(ProviderAddNewUiPrescriptionActivity.this, android.R.layout.simple_spinner_item, ProviderAddNewUiPrescriptionActivity.this.linkTemplateList);
                        }

                        // Views may only be touched on the main thread, so checkbox and adapter
                        // updates are posted there.
                        ProviderAddNewUiPrescriptionActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ProviderAddNewUiPrescriptionActivity.this.setcheckbox();
                                ProviderAddNewUiPrescriptionActivity.this.adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                ProviderAddNewUiPrescriptionActivity.this.spinnerTemplates.setAdapter(ProviderAddNewUiPrescriptionActivity.this.adapter);
                                ProviderAddNewUiPrescriptionActivity.this.progressView.setVisibility(View.GONE);
                            }
                        });
                    }
                })).start();
            } else {
                ModelManager.getInstance().getPrescriptionManager().getAllPrescriptionTemplates(this, DoctorPrefs.getProviderLoginResponse(this).getUserId(), this.progressView, this.recordType);
            }
        } catch (Exception e) {
            AppUtils.reportError(e, this.getApplicationContext(), this.progressView);
        }

    }

    /**
     * Builds a new PrescriptionModel from the form. Offline it is stored locally; online it is
     * sent through the prescription manager, and the outcome arrives through onEvent.
     */
    private void callAddPrescription() {
        this.showOrHideProgressDialog(true);
        ArrayList<PrescriptionItem> prescriptionItems = new ArrayList<>();
        // Medicines come first, then tests, in the order they are shown.
        prescriptionItems.addAll(this.medicineInfoInfoPojoClassArrayList);
        prescriptionItems.addAll(this.providerPreviewLabInfoPojoClassArrayList);
        PrescriptionModel model = new PrescriptionModel();
        String mInsstructionText = AppUtils.stripJsonDecorations(this.txtInstruction.getText().toString());
        // Free text goes through toIso88591 before it is stored, and so do item names.
        mInsstructionText = AppUtils.toIso88591(mInsstructionText);
        model.setInstruction(mInsstructionText);
        if (this.mPatientInfo != null) {
            model.setPatientDetails((new Gson()).fromJson(this.mPatientInfo.toString(), PrescriptionPatientDetails.class));
            model.setPatientId(this.mPatientInfo.getId());
        }

        model.setTemplateName("");

        try {
            model.setPostConsultationType(this.postConsultationType);
        } catch (Exception e) {
            e.printStackTrace();
        }

        model.setProviderProfile(null);
        model.setSenderProfile(null);
        model.setTemplateIds(this.tempSelectedTemplatesIds);
        model.setSysmptomsStr(this.descriptionEditText.getText().toString());
        model.setDiagnosisStr(this.titleEditText.getText().toString());
        model.setProviderId(DoctorPrefs.getString(this, "USERID"));
        model.setPrescriptionItems(prescriptionItems);
        // A non-empty templateName replaces the empty name set above.
        if (this.templateName != null && this.templateName.length() > 0) {
            model.setTemplateName(this.templateName);
        }

        if (this.isForTemplateAdd) {
            model.setPatientId("dummy_id");
        }

        model.setType("prescription");
        if (AppUtils.isHelpageProject(this)) {
            // Projects where isHelpageProject holds refuse to save while any listed medicine has
            // zero stock. The button is enabled again so the user can change the list and retry.
            if (this.OutOfStockValidation()) {
                Toast.makeText(this, "Some Medicines in prescription are out of stock please replace them or delete them.", Toast.LENGTH_SHORT).show();
                this.saveButton.setEnabled(true);
            } else {
                try {
                    JSONObject json = new JSONObject(model.toString());
                    if (AppUtils.isOfflineMode(this)) {
                        // Offline, the prescription and its lab bill are written locally under the
                        // same generated id.
                        String id = AppUtils.generateShortId();
                        json.put("id", id);
                        model.setLabBillId(AppUtils.generateShortId());
                        (new VMPrescriptions(this.getApplicationContext())).insertPrescription(json, this.tempSelectedTemplatesIds, id, true, false);
                        (new VMLab(this.getApplicationContext())).insertLabBillInLocal(json, id, true, false);
                    } else {
                        ModelManager.getInstance().getPrescriptionManager().createPrescription(this, this.tempSelectedTemplatesIds, new JSONObject(model.toString()), this.progressView, this.recordType);
                    }
                } catch (Exception e) {
                    AppUtils.reportError(e, this.getApplicationContext(), this.progressView);
                }
            }
        } else {
            try {
                JSONObject json = new JSONObject(model.toString());
                Log.e("TestTest", json.toString());
                if (AppUtils.isOfflineMode(this)) {
                    // Offline records get created and updated stamps. json2 is built after these
                    // are set, so the stored JSON carries them.
                    model.setCreated(DateHelper.getCurrentDate());
                    model.setUpdated(DateHelper.getCurrentDate());
                    JSONObject json2 = new JSONObject(model.toString());
                    String id = AppUtils.generateShortId();
                    json2.put("id", id);
                    (new VMPrescriptions(this.getApplicationContext())).insertPrescription(json2, this.tempSelectedTemplatesIds, id, true, false);
                    (new VMLab(this.getApplicationContext())).insertLabBillInLocal(json2, id, true, false);
                } else {
                    this.progressView.setVisibility(View.VISIBLE);
                    ModelManager.getInstance().getPrescriptionManager().createPrescription(this, this.tempSelectedTemplatesIds, new JSONObject(model.toString()), this.progressView, this.recordType);
                }
            } catch (Exception e) {
                AppUtils.reportError(e, this.getApplicationContext(), this.progressView);
            }
        }

    }

    /**
     * Builds the edited prescription or template from the form and sends it through
     * editPrescription. The id is set only when a model is present, and it comes from
     * prescriptionPermanentId.
     */
    private void callEditPrescriptionTemplate() {
        this.showOrHideProgressDialog(true);
        ArrayList<PrescriptionItem> prescriptionItems = new ArrayList<>();
        prescriptionItems.addAll(this.medicineInfoInfoPojoClassArrayList);
        prescriptionItems.addAll(this.providerPreviewLabInfoPojoClassArrayList);
        PrescriptionModel pojoclass = new PrescriptionModel();
        String mInsstructionText = AppUtils.stripJsonDecorations(this.txtInstruction.getText().toString());
        mInsstructionText = AppUtils.toIso88591(mInsstructionText);
        pojoclass.setInstruction(mInsstructionText);
        if (this.mPatientInfo != null) {
            pojoclass.setPatientDetails((new Gson()).fromJson(this.mPatientInfo.toString(), PrescriptionPatientDetails.class));
            pojoclass.setPatientId(this.mPatientInfo.getId());
        }

        if (this.mPrescriptionModel != null) {
            pojoclass.setId(this.prescriptionPermanentId);
        }

        pojoclass.setTemplateName("");

        try {
            pojoclass.setPostConsultationType(this.postConsultationType);
        } catch (Exception e) {
            e.printStackTrace();
        }

        pojoclass.setProviderProfile(null);
        pojoclass.setSenderProfile(null);
        pojoclass.setTemplateIds(this.tempSelectedTemplatesIds);
        pojoclass.setSysmptomsStr(this.descriptionEditText.getText().toString());
        pojoclass.setDiagnosisStr(this.titleEditText.getText().toString());
        pojoclass.setProviderId(DoctorPrefs.getString(this, "USERID"));
        pojoclass.setPrescriptionItems(prescriptionItems);
        pojoclass.setType("prescription");
        if (AppUtils.isHelpageProject(this)) {
            if (this.OutOfStockValidation()) {
                Toast.makeText(this, "Some Medicines in prescription are out of stock please replace them or delete them.", Toast.LENGTH_SHORT).show();
                this.saveButton.setEnabled(true);
            } else {
                try {
                    this.progressView.setVisibility(View.VISIBLE);
                    ModelManager.getInstance().getPrescriptionManager().editPrescription(this, pojoclass, this.progressView, this.recordType);
                } catch (Exception e) {
                    AppUtils.reportError(e, this.getApplicationContext(), this.progressView);
                }
            }
        } else {
            try {
                this.progressView.setVisibility(View.VISIBLE);
                ModelManager.getInstance().getPrescriptionManager().editPrescription(this, pojoclass, this.progressView, this.recordType);
            } catch (Exception e) {
                AppUtils.reportError(e, this.getApplicationContext(), this.progressView);
            }
        }

    }

    private void showOrHideProgressDialog(boolean shouldShow) {
        if (shouldShow) {
            // The same dialog instance is shown and hidden each time, so the message and
            // cancelable flag are set again before every show.
            this.progressDialog.setCancelable(true);
            this.progressDialog.setMessage("Please wait");
            this.progressDialog.show();
        } else {
            this.progressDialog.hide();
        }

    }

    private boolean getTemplateName() {
        // Names made only of whitespace are rejected.
        if (this.templateName != null && this.templateName.trim().length() > 0) {
            return true;
        } else {
            AppUtils.showLongToast(this, "Please enter template name");
            this.unTickButton.performClick();
            this.saveButton.setEnabled(true);
            return false;
        }
    }

    /**
     * Shows the add/edit medicine dialog. itemPosition -1 adds a new item. Any other value
     * replaces the item at that index, and mPrescriptionItem is then the item being edited.
     */
    private void AddMedicineMethod(final PrescriptionItem mPrescriptionItem, final int itemPosition) {
        AlertDialog.Builder myAlertDialog = new AlertDialog.Builder(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        View myView = inflater.inflate(R.layout.cp_custom_provider_medicine_add_new, null);
        myAlertDialog.setView(myView);
        final AlertDialog myAlertDialog2 = myAlertDialog.show();
        // Not cancelable, so only the close or add button ends the dialog.
        myAlertDialog2.setCancelable(false);
        AppUtils.attachHideKeyboardListener(myAlertDialog2.getWindow().getDecorView().getRootView(), this);
        // The transparent background leaves only the inflated layout visible.
        myAlertDialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        RelativeLayout closeMethodButton = (RelativeLayout)myView.findViewById(R.id.closeButton);
        RelativeLayout addMedicineButton = (RelativeLayout)myView.findViewById(R.id.addButton);
        final AutoCompleteTextView medicineNameEditText = (AutoCompleteTextView)myView.findViewById(R.id.medicineNameEditText);
        final EditText medicineInstructions = (EditText)myView.findViewById(R.id.medicineInstructions);
        if (DoctorPrefs.getString(this, "projectcode").equalsIgnoreCase("Helpage")) {
            medicineInstructions.setVisibility(View.VISIBLE);
            medicineNameEditText.setHint("Enter Medicine");
            Log.e("helpageMedicines", "Medicines" + this.helpageMedicinesArrayList.size());
            // A new list is passed, so changes the adapter makes to its own list leave
            // helpageMedicinesArrayList as it is.
            this.helpageMedicinesAdapter = new AutocompleteMedicineAdapter(this, R.layout.cp_custom_provider_medicine_add_new, R.id.lbl_name, new ArrayList<>(this.helpageMedicinesArrayList));
            // Suggestions start after one typed character.
            medicineNameEditText.setThreshold(1);
            medicineNameEditText.setAdapter(this.helpageMedicinesAdapter);
            medicineNameEditText.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    HelpageMedicines drug = (HelpageMedicines)parent.getItemAtPosition(position);
                    // A zero-stock pick is cleared at once. Only an in-stock pick records id,
                    // subtype and strength.
                    if (drug.getItemQuantity() == 0) {
                        Toast.makeText(ProviderAddNewUiPrescriptionActivity.this, "This medicine is out of stock please select another", Toast.LENGTH_SHORT).show();
                        medicineNameEditText.setText("");
                    } else {
                        // These activity fields carry the pick over to the add handler. They are
                        // cleared there after each successful add, so a name typed later without a
                        // pick is saved with empty id, subtype and strength.
                        ProviderAddNewUiPrescriptionActivity.this.itemMedicineId = drug.getId();
                        ProviderAddNewUiPrescriptionActivity.this.itemSubType = drug.getInventoryItemType();
                        ProviderAddNewUiPrescriptionActivity.this.itemMedicineStrength = drug.getStrength();
                    }

                }
            });
        } else {
            medicineNameEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    try {
                        // From two characters on, suggestions come from resultMedicineArrayList,
                        // which FetchLocalMedicines fills. A new adapter is set on every change.
                        if (s.toString().length() >= 2) {
                            ArrayAdapter myadapter = new ArrayAdapter<>(ProviderAddNewUiPrescriptionActivity.this, R.layout.simple_dropdown_item_1line, ProviderAddNewUiPrescriptionActivity.this.resultMedicineArrayList);
                            medicineNameEditText.setAdapter(myadapter);
                        }
                    } catch (Exception e) {
                        AppUtils.reportError(e, ProviderAddNewUiPrescriptionActivity.this, ProviderAddNewUiPrescriptionActivity.this.progressView);
                    }

                }
            });
        }

        addMedicineButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PrescriptionItem mPresPojo = new PrescriptionItem();
                // When editing, the existing item object is changed in place rather than copied.
                if (mPrescriptionItem != null) {
                    mPresPojo = mPrescriptionItem;
                }

                String mInsstructionText = AppUtils.stripJsonDecorations(medicineInstructions.getText().toString());
                mInsstructionText = AppUtils.toIso88591(mInsstructionText);
                ProviderAddNewUiPrescriptionActivity.this.medicinesInstructionsString = mInsstructionText;
                String medicineName = medicineNameEditText.getText().toString().trim();
                medicineName = AppUtils.toIso88591(medicineName);
                mPresPojo.setItemName(medicineName);
                mPresPojo.setItemType("Medicine");
                mPresPojo.setItemId(ProviderAddNewUiPrescriptionActivity.this.itemMedicineId);
                mPresPojo.setInventoryId(ProviderAddNewUiPrescriptionActivity.this.itemMedicineId);
                // providerName keeps the text as typed, while itemName is trimmed and converted.
                mPresPojo.setProviderName(medicineNameEditText.getText().toString());
                mPresPojo.setItemSubType(ProviderAddNewUiPrescriptionActivity.this.itemSubType);
                mPresPojo.setInstruction(ProviderAddNewUiPrescriptionActivity.this.medicinesInstructionsString);
                mPresPojo.setInstruction2(ProviderAddNewUiPrescriptionActivity.this.itemMedicineStrength);
                // An empty name is rejected and the dialog stays open.
                if (medicineNameEditText.getText().toString().length() <= 0) {
                    AppUtils.showSnackbar(medicineNameEditText, "Please enter medicine and instructions");
                    return;
                } else if (itemPosition == -1) {
                    if (ProviderAddNewUiPrescriptionActivity.this.isForEdit) {
                        if (AppUtils.isOfflineMode(ProviderAddNewUiPrescriptionActivity.this)) {
                            if (ProviderAddNewUiPrescriptionActivity.this.medicineInfoRecyclerViewAdapter != null) {
                                ProviderAddNewUiPrescriptionActivity.this.medicineInfoRecyclerViewAdapter.addItem(mPresPojo);
                            }
                        } else {
                            try {
                                if (ProviderAddNewUiPrescriptionActivity.this.medicineInfoRecyclerViewAdapter != null) {
                                    ProviderAddNewUiPrescriptionActivity.this.medicineInfoRecyclerViewAdapter.addItem(mPresPojo);
                                }

                            } catch (Exception e) {
                                AppUtils.reportError(e, ProviderAddNewUiPrescriptionActivity.this.getApplicationContext(), ProviderAddNewUiPrescriptionActivity.this.progressView);
                            }
                        }
                    } else {
                        if (ProviderAddNewUiPrescriptionActivity.this.medicineInfoRecyclerViewAdapter != null) {
                            ProviderAddNewUiPrescriptionActivity.this.medicineInfoRecyclerViewAdapter.addItem(mPresPojo);
                        }

                        myAlertDialog2.dismiss();
                    }

                    myAlertDialog2.dismiss();
                } else if (ProviderAddNewUiPrescriptionActivity.this.isForEdit) {
                    try {
                        if (AppUtils.isOfflineMode(ProviderAddNewUiPrescriptionActivity.this)) {
                            if (ProviderAddNewUiPrescriptionActivity.this.medicineInfoRecyclerViewAdapter != null) {
                                ProviderAddNewUiPrescriptionActivity.this.medicineInfoRecyclerViewAdapter.upDateItem(mPresPojo, itemPosition);
                            }
                        } else if (ProviderAddNewUiPrescriptionActivity.this.medicineInfoRecyclerViewAdapter != null) {
                            ProviderAddNewUiPrescriptionActivity.this.medicineInfoRecyclerViewAdapter.upDateItem(mPresPojo, itemPosition);
                        }
                    } catch (Exception e) {
                        AppUtils.reportError(e, ProviderAddNewUiPrescriptionActivity.this.getApplicationContext(), ProviderAddNewUiPrescriptionActivity.this.progressView);
                    }
                } else {
                    if (ProviderAddNewUiPrescriptionActivity.this.medicineInfoRecyclerViewAdapter != null) {
                        ProviderAddNewUiPrescriptionActivity.this.medicineInfoRecyclerViewAdapter.upDateItem(mPresPojo, itemPosition);
                    }

                    myAlertDialog2.dismiss();
                }

                // Cleared so this pick cannot carry over into the next medicine added. An add
                // rejected for an empty name returns before this point and keeps them.
                ProviderAddNewUiPrescriptionActivity.this.itemMedicineId = "";
                ProviderAddNewUiPrescriptionActivity.this.itemMedicineStrength = "";
                ProviderAddNewUiPrescriptionActivity.this.itemSubType = "";
                ProviderAddNewUiPrescriptionActivity.this.medicinesInstructionsString = "";

                myAlertDialog2.dismiss();

            }
        });
        closeMethodButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myAlertDialog2.dismiss();
            }
        });
        // Filled after the listeners are attached, so setting the name also runs the text watcher
        // in the non-inventory branch.
        if (itemPosition != -1 && mPrescriptionItem != null) {
            try {
                medicineNameEditText.setText(mPrescriptionItem.getItemName());
                medicineInstructions.setText(mPrescriptionItem.getInstruction());
            } catch (Exception e) {
                AppUtils.reportError(e, this.getApplicationContext(), null);
            }
        }

    }

    /**
     * Same contract as AddMedicineMethod: -1 adds a test, and any other index replaces the test at
     * that index.
     */
    private void AddTestMethod(final PrescriptionItem mPrescriptionItem, final int itemPosition) {
        AlertDialog.Builder myAlertDialog = new AlertDialog.Builder(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        View myView = inflater.inflate(R.layout.cp_custom_provider_add_test_new, null);
        myAlertDialog.setView(myView);
        final AlertDialog myAlertDialog2 = myAlertDialog.show();
        AppUtils.attachHideKeyboardListener(myAlertDialog2.getWindow().getDecorView().getRootView(), this);
        myAlertDialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        RelativeLayout closeMethodButton = (RelativeLayout)myView.findViewById(R.id.closeButton);
        RelativeLayout addMedicineButton = (RelativeLayout)myView.findViewById(R.id.addButton);
        final AutoCompleteTextView editTest = (AutoCompleteTextView)myView.findViewById(R.id.editTest);
        if (AppUtils.isHelpageProject(this)) {
            this.labTestsAdapter = new TestAutoCompleteAdapter(this, R.layout.cp_custom_provider_add_test_new, R.id.lbl_name, this.labTestsModelArrayList);
            editTest.setAdapter(this.labTestsAdapter);
            editTest.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    LabTest labTest = (LabTest)parent.getItemAtPosition(position);
                    ProviderAddNewUiPrescriptionActivity.this.labTestItemId = labTest.getId();
                    ProviderAddNewUiPrescriptionActivity.this.labTestName = labTest.getLabTestTitle();
                    ProviderAddNewUiPrescriptionActivity.this.labTestItemJson =(new Gson())
                            .toJson(labTest, LabTest.class);
                    // After a pick the field is locked, so the typed name cannot drift away from
                    // labTestItemId.
                    editTest.setEnabled(false);
                }
            });
        } else {
            editTest.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    ArrayAdapter myadapter = new ArrayAdapter<>(ProviderAddNewUiPrescriptionActivity.this, R.layout.simple_dropdown_item_1line, ProviderAddNewUiPrescriptionActivity.this.resultMedicineArrayList);
                    editTest.setAdapter(myadapter);
                }
            });
        }

        addMedicineButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PrescriptionItem mPresPojo = new PrescriptionItem();
                if (mPrescriptionItem != null) {
                    mPresPojo = mPrescriptionItem;
                }

                String medicineName = editTest.getText().toString().trim();
                medicineName = AppUtils.toIso88591(medicineName);
                mPresPojo.setItemName(medicineName);
                mPresPojo.setItemType("Test");
                mPresPojo.setProviderName(editTest.getText().toString().trim());
                // Only projects where isHelpageProject holds send a test id. Others send just the
                // name.
                if (AppUtils.isHelpageProject(ProviderAddNewUiPrescriptionActivity.this)) {
                    mPresPojo.setItemId(ProviderAddNewUiPrescriptionActivity.this.labTestItemId);
                }

                if (editTest.getText().toString().length() <= 0) {
                    AppUtils.showSnackbar(editTest, "Please enter the test name");
                    return;
                } else if (itemPosition == -1) {
                    if (ProviderAddNewUiPrescriptionActivity.this.isForEdit) {
                        try {
                            if (AppUtils.isOfflineMode(ProviderAddNewUiPrescriptionActivity.this)) {
                                if (ProviderAddNewUiPrescriptionActivity.this.labInfoRecyclerViewRecyclerViewAdapter != null) {
                                    ProviderAddNewUiPrescriptionActivity.this.labInfoRecyclerViewRecyclerViewAdapter.addItem(mPresPojo);
                                }
                            } else if (ProviderAddNewUiPrescriptionActivity.this.labInfoRecyclerViewRecyclerViewAdapter != null) {
                                ProviderAddNewUiPrescriptionActivity.this.labInfoRecyclerViewRecyclerViewAdapter.addItem(mPresPojo);
                            }
                        } catch (Exception e) {
                            AppUtils.reportError(e, ProviderAddNewUiPrescriptionActivity.this.getApplicationContext(), ProviderAddNewUiPrescriptionActivity.this.progressView);
                        }
                    } else {
                        if (ProviderAddNewUiPrescriptionActivity.this.labInfoRecyclerViewRecyclerViewAdapter != null) {
                            ProviderAddNewUiPrescriptionActivity.this.labInfoRecyclerViewRecyclerViewAdapter.addItem(mPresPojo);
                        }

                        ProviderAddNewUiPrescriptionActivity.this.trieLeafObjectLabTest = new TrieLeafObjectLabTest();
                        ProviderAddNewUiPrescriptionActivity.this.trieLeafObjectLabTest.setId(new Random().nextInt(1000));
                        myAlertDialog2.dismiss();
                    }

                    myAlertDialog2.dismiss();
                } else if (ProviderAddNewUiPrescriptionActivity.this.isForEdit) {
                    try {
                        if (ProviderAddNewUiPrescriptionActivity.this.labInfoRecyclerViewRecyclerViewAdapter != null) {
                            ProviderAddNewUiPrescriptionActivity.this.labInfoRecyclerViewRecyclerViewAdapter.upDateItem(mPresPojo, itemPosition);
                        }
                    } catch (Exception e) {
                        AppUtils.reportError(e, ProviderAddNewUiPrescriptionActivity.this.getApplicationContext(), ProviderAddNewUiPrescriptionActivity.this.progressView);
                    }
                } else {
                    if (ProviderAddNewUiPrescriptionActivity.this.labInfoRecyclerViewRecyclerViewAdapter != null) {
                        ProviderAddNewUiPrescriptionActivity.this.labInfoRecyclerViewRecyclerViewAdapter.upDateItem(mPresPojo, itemPosition);
                    }

                    myAlertDialog2.dismiss();
                }

                // Cleared so a test typed later does not reuse the last picked id.
                ProviderAddNewUiPrescriptionActivity.this.labTestItemId = "";
                myAlertDialog2.dismiss();
            }
        });
        closeMethodButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myAlertDialog2.dismiss();
            }
        });
        if (itemPosition != -1 && mPrescriptionItem != null) {
            editTest.setText(mPrescriptionItem.getItemName());
        }

    }

    private void LabInfo() {
        // Outside edit mode the list is emptied first, so choosing another template replaces the
        // tests. In edit mode the tests of mPrescriptionModel are appended to those already held.
        if (!this.isForEdit) {
            this.providerPreviewLabInfoPojoClassArrayList.clear();
        }

        if (this.mPrescriptionModel != null && this.mPrescriptionModel.getPrescriptionItems() != null && this.mPrescriptionModel.getPrescriptionItems().size() > 0) {
            for (PrescriptionItem item : this.mPrescriptionModel.getPrescriptionItems()) {
                // Items are split by itemType, compared ignoring case. "Test" rows go here and
                // "Medicine" rows go to MedicineInfo. An item of any other type appears in neither
                // list and is not sent on save.
                if (item.getItemType().equalsIgnoreCase("Test")) {
                    this.providerPreviewLabInfoPojoClassArrayList.add(item);
                }
            }
        }

        // The adapter holds the same list object as providerPreviewLabInfoPojoClassArrayList.
        // Adds, edits and removals made through it are therefore what callAddPrescription,
        // callEditPrescriptionTemplate and savePrescriptionTemporary read later.
        this.labInfoRecyclerViewRecyclerViewAdapter = new LabInfoRecyclerViewRecyclerViewAdapter(this.getApplication(), this.providerPreviewLabInfoPojoClassArrayList);
        this.labInfoRecyclerView.setLayoutManager(new GridLayoutManager(this.getApplication(), 1));
        this.labInfoRecyclerView.setItemAnimator(new DefaultItemAnimator());
        this.labInfoRecyclerView.setAdapter(this.labInfoRecyclerViewRecyclerViewAdapter);
    }

    private void MedicineInfo() {
        if (!this.isForEdit) {
            this.medicineInfoInfoPojoClassArrayList.clear();
        }

        if (this.mPrescriptionModel != null && this.mPrescriptionModel.getPrescriptionItems() != null && this.mPrescriptionModel.getPrescriptionItems().size() > 0) {
            for (PrescriptionItem item : this.mPrescriptionModel.getPrescriptionItems()) {
                Log.d("ModelPrescription", "mPrescriptionModel PrescriptionItem : " + item);
                if (item.getItemType().equalsIgnoreCase("Medicine")) {
                    this.medicineInfoInfoPojoClassArrayList.add(item);
                }
            }
        }

        // The adapter shares medicineInfoInfoPojoClassArrayList itself rather than a copy. Changes
        // made in the rows are exactly what gets saved.
        this.medicineInfoRecyclerViewAdapter = new MedicineInfoRecyclerViewAdapter(this.getApplication(), this.medicineInfoInfoPojoClassArrayList);
        this.medicineInfoRecyclerView.setLayoutManager(new GridLayoutManager(this.getApplication(), 1));
        this.medicineInfoRecyclerView.setItemAnimator(new DefaultItemAnimator());
        this.medicineInfoRecyclerView.setAdapter(this.medicineInfoRecyclerViewAdapter);
    }

    private void getAllHelpageMedicines() {
        if (DoctorPrefs.getString(this, "projectcode").equalsIgnoreCase("Helpage")) {
            try {
                ModelManager.getInstance().getPrescriptionManager().getAllInventoryMedicinesHelpage(this, DoctorPrefs.getString(this, "USERID"));
            } catch (Exception e) {
                AppUtils.reportError(e, this.getApplicationContext(), null);
            }
        }

    }

    /**
     * Single EventBus entry point for every result this screen waits on. With the default POSTING
     * mode it runs on the thread that posted the event.
     */
    @Subscribe
    public void onEvent(final Event event) {
        switch(event.getStatus()) {
            case 4358:
                // Takes the inventory list the manager has already parsed.
                this.helpageMedicinesArrayList = ModelManager.getInstance().getPrescriptionManager().helpageMedicines;
                break;
            case 5233:
                // The template JSON is parsed on a new thread. The checkbox state and the spinner
                // adapter are then updated back on the main thread.
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        BasePrescription prescriptionResponse = (new Gson()).fromJson(event.getMessage(), BasePrescription.class);
                        ProviderAddNewUiPrescriptionActivity.this.arrPrescriptionTemplates.clear();
                        ProviderAddNewUiPrescriptionActivity.this.arrPrescriptionTemplates.addAll(new ArrayList(prescriptionResponse.getPayload().get(0)));
                        ProviderAddNewUiPrescriptionActivity.this.linkTemplateList.clear();
                        ProviderAddNewUiPrescriptionActivity.this.linkTemplateList.put("-1", "New Prescription");
                        Iterator<PrescriptionModel> templatesIterator = ProviderAddNewUiPrescriptionActivity.this.arrPrescriptionTemplates.iterator();

                        while(templatesIterator.hasNext()) {
                            PrescriptionModel entry = templatesIterator.next();
                            ProviderAddNewUiPrescriptionActivity.this.prescriptionsTemplatesList.add(new PrescriptionsTemplates(entry.getId(), entry.getTemplateName(), false));
                        }

                        if (ProviderAddNewUiPrescriptionActivity.this.adapter == null) {
                            ProviderAddNewUiPrescriptionActivity.this.adapter = new LinkedHashMapAdapter<>(ProviderAddNewUiPrescriptionActivity.this, android.R.layout.simple_spinner_item, ProviderAddNewUiPrescriptionActivity.this.linkTemplateList);
                        }

                        ProviderAddNewUiPrescriptionActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ProviderAddNewUiPrescriptionActivity.this.setcheckbox();
                                ProviderAddNewUiPrescriptionActivity.this.adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                ProviderAddNewUiPrescriptionActivity.this.spinnerTemplates.setAdapter(ProviderAddNewUiPrescriptionActivity.this.adapter);
                                ProviderAddNewUiPrescriptionActivity.this.progressView.setVisibility(View.GONE);
                            }
                        });
                    }
                });
                thread.start();
                break;
            case 5235:
                this.progressView.setVisibility(View.GONE);
                this.showOrHideProgressDialog(false);
                // RESULT_OK tells the caller that something changed.
                this.setResult(RESULT_OK);
                // Marks the prescription as saved so the next onPause writes no draft, then drops
                // this patient's draft pointer.
                this.prescriptionSaved = true;

                try {
                    this.removePatientKeyFromLocalMap();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                AppUtils.showAlertDialog(this, "Prescription saved successfully!", true);
                break;
            case 5419: {
                PrescriptionResponse prescriptionResponse = AppUtils.createGson().fromJson(event.getMessage(), PrescriptionResponse.class);
                // The first payload entry becomes mPrescriptionModel and the form reloads from it.
                // An empty payload leaves the form unchanged.
                if (prescriptionResponse.getPayload().size() > 0 && prescriptionResponse.getPayload() != null && prescriptionResponse.getPayload().size() > 0) {
                    this.mPrescriptionModel = prescriptionResponse.getPayload().get(0);
                    this.loadAllData();
                    this.progressView.setVisibility(View.GONE);
                }
                break;
            }
            case 5743:
                this.showOrHideProgressDialog(false);
                this.progressView.setVisibility(View.GONE);
                this.setResult(RESULT_OK);
                AppUtils.showAlertDialog(this, "Prescription edited successfully!", true);
                break;
            case 43581:
                try {
                    JSONArray hArray = new JSONArray(event.getMessage());
                    List<HelpageMedicines> medicineList = new ArrayList<>();

                    // Each array element is parsed by itself. A JSONException stops the loop
                    // before the assignment below, so the previous medicine list is kept.
                    for(int i = 0; i < hArray.length(); ++i) {
                        String temp = hArray.getJSONObject(i).toString();
                        HelpageMedicines newMedicine = AppUtils.createGson().fromJson(temp, HelpageMedicines.class);
                        medicineList.add(newMedicine);
                    }

                    this.helpageMedicinesArrayList = medicineList;
                } catch (JSONException e) {
                    AppUtils.reportError(e, this.getApplicationContext(), this.progressView);
                }
                break;
            case 52331: {
                Toast.makeText(this, "GET_ALL_PRESCRIPTIONS_TEMPLATES_OFFLINE:", Toast.LENGTH_LONG).show();
                // The spinner map is reset to the single "New Prescription" row. The offline
                // templates are added only to the list used by the select dialog.
                this.linkTemplateList.clear();
                this.linkTemplateList.put("-1", "New Prescription");
                Log.d("Templates", "GET_ALL_PRESCRIPTIONS_TEMPLATES_OFFLINE " + event.getPrescriptions().toString());
                Iterator<ModelPrescription> prescriptionsIterator = event.getPrescriptions().iterator();

                while(prescriptionsIterator.hasNext()) {
                    ModelPrescription entry = prescriptionsIterator.next();
                    this.prescriptionsTemplatesList.add(new PrescriptionsTemplates(entry.getId(), entry.getTemplateName(), false));
                }

                if (this.adapter == null) {
                    this.adapter = new LinkedHashMapAdapter<>(this, android.R.layout.simple_spinner_item, this.linkTemplateList);
                }

                // Posted with runOnUiThread because, under POSTING delivery, this handler may be
                // running off the main thread.
                this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ProviderAddNewUiPrescriptionActivity.this.setcheckbox();
                        ProviderAddNewUiPrescriptionActivity.this.adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        ProviderAddNewUiPrescriptionActivity.this.spinnerTemplates.setAdapter(ProviderAddNewUiPrescriptionActivity.this.adapter);
                        ProviderAddNewUiPrescriptionActivity.this.progressView.setVisibility(View.GONE);
                    }
                });
                break;
            }
            case 52351:
                this.showOrHideProgressDialog(false);
                this.progressView.setVisibility(View.GONE);
                this.setResult(RESULT_OK);
                // Saved offline: as after an online save, the next onPause writes no draft.
                this.prescriptionSaved = true;

                AppUtils.showAlertDialog(this, "Prescription saved successfully!", true);

                try {
                    Log.d("OfflinePrescription 1", event.getMessage());
                } catch (Exception e) {
                    AppUtils.reportError(e, this.getApplicationContext(), this.progressView);
                }
                break;
            case 52352:
                this.showOrHideProgressDialog(false);

                try {
                    this.progressView.setVisibility(View.GONE);
                    this.setResult(RESULT_OK);
                    AppUtils.showAlertDialog(this, "Prescription edited successfully!", true);
                } catch (Exception e) {
                    AppUtils.reportError(e, this.getApplicationContext(), this.progressView);
                }
                break;
            case 52371:
                try {
                    Log.d("ModelPrescription", event.getPrescriptions().toString());
                    Gson gson = AppUtils.createGson();

                    // Local rows are turned into JSON and read back as a PrescriptionResponse,
                    // reusing the same mapping to PrescriptionModel as online results. For
                    // example, one row becomes {"payload":[{...}]}, and payload.get(0) is the
                    // model that gets loaded.
                    Type type = new TypeToken<List<ModelPrescription>>() {
                    }.getType();

                    JsonElement prescription = gson.toJsonTree(event.getPrescriptions(), type);
                    // A tree that is not an array ends the handler without loading anything.
                    if (!prescription.isJsonArray()){
                        return;}
                    JsonArray element = prescription.getAsJsonArray();
                    Log.d("ModelPrescription", "str : " + element);
                    JSONArray prescriptionObject = new JSONArray(element.toString());
                    Log.d("ModelPrescription", "array : " + prescriptionObject);
                    JSONObject mainObject = new JSONObject();
                    mainObject.put("payload", prescriptionObject);
                    Log.d("ModelPrescription", mainObject.toString());

                    PrescriptionResponse prescriptionResponse = (new Gson()).fromJson(mainObject.toString(), PrescriptionResponse.class);
                    if (prescriptionResponse.getPayload().size() > 0 && prescriptionResponse.getPayload() != null && prescriptionResponse.getPayload().size() > 0) {
                        this.mPrescriptionModel = prescriptionResponse.getPayload().get(0);
                        this.loadAllData();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 54191:
                try {
                    Log.d("ModelPrescription", "GET_PRESCRIPTION_COMBINED_OFFLINE : " + event.getPrescriptionAsList().toString());
                    Gson gson = new Gson();

                    Type type = new TypeToken<List<ModelPrescription>>() {
                    }.getType();
                    JsonElement prescription = gson.toJsonTree(event.getPrescriptionAsList(), type);

                    if (!prescription.isJsonArray()){
                        return;}

                    JsonArray element = prescription.getAsJsonArray();
                    JSONArray prescriptionObject = new JSONArray(element.toString());
                    JSONArray resultsArray = new JSONArray();
                    resultsArray.put(prescriptionObject);
                    JSONObject mainObject = new JSONObject();
                    mainObject.put("payload", prescriptionObject);
                    Log.d("ModelPrescription", "GET_PRESCRIPTION_COMBINED_OFFLINE 1 " + mainObject.toString());
                    PrescriptionResponse prescriptionResponse = AppUtils.createGson().fromJson(mainObject.toString(), PrescriptionResponse.class);
                    Log.d("ModelPrescription", "prescriptionResponse " + prescriptionResponse.toString());
                    if (prescriptionResponse.getPayload().size() > 0 && prescriptionResponse.getPayload() != null && prescriptionResponse.getPayload().size() > 0) {
                        this.mPrescriptionModel = prescriptionResponse.getPayload().get(0);
                        Log.d("ModelPrescription", "mPrescriptionModel " + this.mPrescriptionModel.toString());
                        this.loadAllData();
                        this.progressView.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    AppUtils.reportError(e, this.getApplicationContext(), null);
                }
                break;
            case -1:
                // The error path turns the save button back on so the user can retry.
                this.saveButton.setEnabled(true);
                this.progressView.setVisibility(View.GONE);
                AppUtils.showAlertDialog(this, "Some error has occurred. Please contact us at info@clinic.example", false);
        }

    }

    /**
     * Renames the template through the manager. The label and the model change only in
     * OnSuccessListener. A cancel from the manager closes the dialog and changes neither.
     */
    public void editTemplateName(String templateName) {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(this);
        View mView = this.getLayoutInflater().inflate(R.layout.edittext_dialog_item, null);
        mBuilder.setView(mView);
        final EditText editText = (EditText)mView.findViewById(R.id.editTemplateName);
        editText.setText(templateName);
        ImageView imgBtnClose = (ImageView)mView.findViewById(R.id.imgBtnClose);
        Button btnCancel = (Button)mView.findViewById(R.id.btnCancel);
        Button btnSave = (Button)mView.findViewById(R.id.btnSave);
        final AlertDialog alertDialog = mBuilder.create();
        alertDialog.setCancelable(false);
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Names made only of whitespace are refused. The untrimmed text is what gets sent
                // and shown.
                if (editText.getText().toString().trim().length() > 0) {
                    try {
                        ModelManager.getInstance().getPrescriptionManager().renameTemplate(ProviderAddNewUiPrescriptionActivity.this, ProviderAddNewUiPrescriptionActivity.this.mPrescriptionModel.getId(), editText.getText().toString(), ProviderAddNewUiPrescriptionActivity.this.progressView, ProviderAddNewUiPrescriptionActivity.this.recordType, new PrescriptionManager.OnPrescriptionEventListener() {
                            @Override
                            public void OnCancelListener(String msg) {
                                alertDialog.cancel();
                            }

                            @Override
                            public void OnSuccessListener() {
                                ProviderAddNewUiPrescriptionActivity.this.mPrescriptionModel.setTemplateName(editText.getText().toString());
                                ProviderAddNewUiPrescriptionActivity.this.txtTemplateName.setText(editText.getText().toString());
                                alertDialog.dismiss();
                            }
                        });
                    } catch (Exception e) {
                        AppUtils.reportError(e, ProviderAddNewUiPrescriptionActivity.this.getApplicationContext(), ProviderAddNewUiPrescriptionActivity.this.progressView);
                    }
                } else {
                    AppUtils.showLongToast(ProviderAddNewUiPrescriptionActivity.this, "Please enter a valid template name");
                }

            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        imgBtnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    /**
     * selectedTemplatesIds holds the picks for this dialog and is sent for merging.
     * tempSelectedTemplatesIds keeps them across dialogs, is saved as templateIds, and is used by
     * setcheckbox to re-check rows.
     */
    private void selectPrescriptionTemplate() {
        AlertDialog.Builder myAlertDialog = new AlertDialog.Builder(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        View myView = inflater.inflate(R.layout.cp_custom_provider_select_template, null);
        myAlertDialog.setView(myView);
        final AlertDialog myAlertDialog2 = myAlertDialog.show();
        myAlertDialog2.setCancelable(false);
        AppUtils.attachHideKeyboardListener(myAlertDialog2.getWindow().getDecorView().getRootView(), this);
        myAlertDialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Button doneButton = (Button)myView.findViewById(R.id.doneButton);
        Button cancelButton = (Button)myView.findViewById(R.id.cancelButton);
        RecyclerView templateRecyclerView = (RecyclerView)myView.findViewById(R.id.templateRecyclerview);
        final EditText searchEditText = (EditText)myView.findViewById(R.id.searchEditText);
        Button clearTxtButton = (Button)myView.findViewById(R.id.calc_clear_txt);
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                ProviderAddNewUiPrescriptionActivity.this.filter(s.toString());
            }
        });
        clearTxtButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchEditText.setText("");
            }
        });
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Done requires at least one checked template.
                if (ProviderAddNewUiPrescriptionActivity.this.selectedTemplatesIds.size() == 0) {
                    Toast.makeText(ProviderAddNewUiPrescriptionActivity.this, "Please select a template", Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        ProviderAddNewUiPrescriptionActivity.this.progressView.setVisibility(View.VISIBLE);
                        ModelManager.getInstance().getPrescriptionManager().getPrescriptionMerged(ProviderAddNewUiPrescriptionActivity.this, ProviderAddNewUiPrescriptionActivity.this.selectedTemplatesIds, ProviderAddNewUiPrescriptionActivity.this.progressView, ProviderAddNewUiPrescriptionActivity.this.referraltype);
                    } catch (Exception e) {
                        AppUtils.reportError(e, ProviderAddNewUiPrescriptionActivity.this.getApplicationContext(), null);
                    }

                    // The merge result arrives later through onEvent. The checkbox state is
                    // restored before the dialog closes.
                    ProviderAddNewUiPrescriptionActivity.this.setcheckbox();
                    myAlertDialog2.dismiss();
                }

            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel drops only this dialog's picks. tempSelectedTemplatesIds keeps them, so
                // they are still saved with the prescription.
                ProviderAddNewUiPrescriptionActivity.this.selectedTemplatesIds.clear();
                myAlertDialog2.dismiss();
            }
        });
        // The adapter starts with the full template list, and filter swaps in subsets of it.
        this.providerSelectTemplateAdapter = new ProviderSelectTemplateAdapter(this.getApplicationContext(), this.prescriptionsTemplatesList);
        templateRecyclerView.setLayoutManager(new GridLayoutManager(this.getApplication(), 1));
        templateRecyclerView.setItemAnimator(new DefaultItemAnimator());
        templateRecyclerView.setAdapter(this.providerSelectTemplateAdapter);
    }

    private void filter(String text) {
        ArrayList<PrescriptionsTemplates> filteredList = new ArrayList<>();
        for (PrescriptionsTemplates item : this.prescriptionsTemplatesList) {
            // Matching is case-insensitive containment: both sides go through the same helper and
            // are lower-cased. For example, "diab" matches "Diabetes Followup".
            if (org.apache.commons.lang3.StringUtils.trimToEmpty(item.getName()).toLowerCase().contains(org.apache.commons.lang3.StringUtils.trimToEmpty(text).toLowerCase())) {
                filteredList.add(item);
            }
        }

        if (this.providerSelectTemplateAdapter != null) {
            this.providerSelectTemplateAdapter.filterList(filteredList);
        }
    }

    public SortedMap<String, TrieLeafObject> filterLocalMedList(String prefix) {
        SortedMap<String, TrieLeafObject> filteredMap = new TreeMap<>();
        for (Map.Entry<String, TrieLeafObject> entry : this.medicinesList.entrySet()) {
            // The prefix match is case-sensitive, so "Para" keeps "Paracetamol" but not
            // "paracetamol". The result stays sorted by name because it is a TreeMap.
            if (entry.getKey().startsWith(prefix)) {
                filteredMap.put(entry.getKey(), entry.getValue());
            }
        }
        return filteredMap;
    }

    /**
     * Marks rows whose id is in tempSelectedTemplatesIds. It never unchecks, so a row stays
     * checked until clearcheckbox or the user clears it.
     */
    private void setcheckbox() {
        try {
            List<PrescriptionsTemplates> tempList = this.prescriptionsTemplatesList;
            Iterator<PrescriptionsTemplates> templatesIterator = tempList.iterator();

            while(templatesIterator.hasNext()) {
                PrescriptionsTemplates item = templatesIterator.next();
                if (this.tempSelectedTemplatesIds.contains(item.getId())) {
                    item.setChecked(true);
                }
            }

            if (this.providerSelectTemplateAdapter != null) {
                this.providerSelectTemplateAdapter.filterList(tempList);
            }
        } catch (Exception e) {
            AppUtils.reportError(e, this.getApplicationContext(), null);
        }

    }

    /**
     * Unchecks every template, then gives the adapter an empty list. The dialog shows no rows
     * until filterList is called again.
     */
    private void clearcheckbox() {
        List<PrescriptionsTemplates> tempList = new ArrayList<>();
        Iterator<PrescriptionsTemplates> templatesIterator = this.prescriptionsTemplatesList.iterator();

        while(templatesIterator.hasNext()) {
            PrescriptionsTemplates item = templatesIterator.next();
            if (item.isChecked()) {
                item.setChecked(false);
            }
        }

        if (this.providerSelectTemplateAdapter != null) {
            this.providerSelectTemplateAdapter.filterList(tempList);
        }

    }

    public String loadJSONFromAsset() {
        String json = null;

        try {
            InputStream is = this.getAssets().open("alltests.json");
            // The buffer is sized from available() and filled by one read, then decoded as UTF-8.
            // Returns null if the asset cannot be opened or read.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            AppUtils.reportError(e, this.getApplicationContext(), null);
        }

        return json;
    }

    private void setLabTestsData() {
        Gson gson = (new GsonBuilder()).create();

        try {
            // Loads the lab tests cached under testscachedval. A parse failure stops at that
            // element and keeps the tests already added.
            JSONArray array = new JSONArray(DoctorPrefs.getString(this, "testscachedval"));

            for(int i = 0; i < array.length(); ++i) {
                LabTest labTest = gson.fromJson(array.getJSONObject(i).toString(), LabTest.class);
                this.labTestsModelArrayList.add(labTest);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * True when any listed medicine matches an inventory item with zero quantity. Matching uses
     * inventoryId when it is set, otherwise the exact item name. So an item named "Amoxicillin
     * 500" with no inventoryId matches only an inventory name that is exactly the same. Errors are
     * reported and the flag found so far is returned.
     */
    private boolean OutOfStockValidation() {
        boolean flag = false;

        try {
            List<HelpageMedicines> helpageMedicinesList = ModelManager.getInstance().getPrescriptionManager().helpageMedicines;

            for(int i = 0; i < this.medicineInfoInfoPojoClassArrayList.size(); ++i) {
                for(int j = 0; j < helpageMedicinesList.size(); ++j) {
                    if (this.medicineInfoInfoPojoClassArrayList.get(i).getInventoryId() == null) {
                        if (this.medicineInfoInfoPojoClassArrayList.get(i).getItemName().equals(helpageMedicinesList.get(j).getInventoryItemName()) && helpageMedicinesList.get(j).getItemQuantity() == 0) {
                            flag = true;
                        }
                    } else if (this.medicineInfoInfoPojoClassArrayList.get(i).getInventoryId().equals(helpageMedicinesList.get(j).getId()) && helpageMedicinesList.get(j).getItemQuantity() == 0) {
                        flag = true;
                    }
                }
            }
        } catch (Exception e) {
            AppUtils.reportError(e, this.getApplicationContext(), null);
        }

        return flag;
    }

    /**
     * Turns the checked box into the string sent as postConsultationType. If no box is checked the
     * field keeps its old value. Clearing it to empty happens only in the GP branches of the
     * listeners.
     */
    private void resetCheckBoxesValues() {
        if (this.postConsult.isChecked()) {
            this.postConsultationType = "Post Consult";
        } else if (this.shortConsult.isChecked()) {
            this.postConsultationType = "Short Consult";
        } else if (this.longConsult.isChecked()) {
            this.postConsultationType = "Long Consult";
        }

        Log.e("ERRORCHECK", this.postConsultationType);
    }

    /**
     * Lists templates with checkboxes for the select dialog. Checking or unchecking a row edits
     * both id lists of the activity.
     */
    private class ProviderSelectTemplateAdapter extends RecyclerView.Adapter<ProviderSelectTemplateAdapter.MyViewHolderClass> {
        private List<PrescriptionsTemplates> mytemplateList;

        public ProviderSelectTemplateAdapter(Context context, List<PrescriptionsTemplates> templatesList) {
            this.mytemplateList = templatesList;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            // One view type per position stops RecyclerView from handing one row's holder to a
            // different row. The cost is inflating a holder for each row.
            return position;
        }

        @Override
        public ProviderSelectTemplateAdapter.MyViewHolderClass onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cp_row_manage_my_templates, parent, false);
            return new ProviderSelectTemplateAdapter.MyViewHolderClass(itemView);
        }

        @Override
        public void onBindViewHolder(ProviderSelectTemplateAdapter.MyViewHolderClass holder, int position) {
            PrescriptionsTemplates allList = this.mytemplateList.get(position);
            holder.textviewTemplateName.setText(allList.getName());
            if (allList.isChecked()) {
                holder.checkBox.setChecked(true);
            } else {
                holder.checkBox.setChecked(false);
            }

        }

        @Override
        public int getItemCount() {
            return this.mytemplateList != null ? this.mytemplateList.size() : 0;
        }

        public void filterList(List<PrescriptionsTemplates> filteredList) {
            this.mytemplateList = filteredList;
            this.notifyDataSetChanged();
        }

        public class MyViewHolderClass extends RecyclerView.ViewHolder {
            TextView textviewTemplateName;
            CheckBox checkBox;

            public MyViewHolderClass(View itemView) {
                super(itemView);
                this.textviewTemplateName = (TextView)itemView.findViewById(R.id.textviewTemplateName);
                this.checkBox = (CheckBox)itemView.findViewById(com.jiyyo.lyfe.R.id.checkbox);
                this.checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int pos = MyViewHolderClass.this.getAdapterPosition();
                        // NO_POSITION is reported while the row is being laid out or removed.
                        // Such clicks are ignored.
                        if (pos != RecyclerView.NO_POSITION) {
                            PrescriptionsTemplates allList = ProviderSelectTemplateAdapter.this.mytemplateList.get(pos);
                            // The checkbox has already toggled when onClick runs, so isChecked
                            // gives the new state. Both id lists are kept in step with it.
                            if (!MyViewHolderClass.this.checkBox.isChecked()) {
                                allList.setChecked(false);
                                ProviderAddNewUiPrescriptionActivity.this.selectedTemplatesIds.remove(allList.getId());
                                ProviderAddNewUiPrescriptionActivity.this.tempSelectedTemplatesIds.remove(allList.getId());
                            } else {
                                ProviderAddNewUiPrescriptionActivity.this.selectedTemplatesIds.add(allList.getId());
                                ProviderAddNewUiPrescriptionActivity.this.tempSelectedTemplatesIds.add(allList.getId());
                                allList.setChecked(true);
                            }
                        }

                    }
                });
            }
        }
    }

    /**
     * Shows the medicines. The list passed in is the activity's own list, shared rather than
     * copied.
     */
    private class MedicineInfoRecyclerViewAdapter extends RecyclerView.Adapter<MedicineInfoRecyclerViewAdapter.MyViewHolder> {
        String timesornot;
        Context context;
        ArrayList<PrescriptionItem> medicineInfoInfoPojoClassArrayList;

        public MedicineInfoRecyclerViewAdapter(Context context, ArrayList<PrescriptionItem> arrayList) {
            this.context = context;
            this.medicineInfoInfoPojoClassArrayList = arrayList;
        }

        @Override
        public ProviderAddNewUiPrescriptionActivity.MedicineInfoRecyclerViewAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cp_custom_provider_preview_medicine_new, parent, false);
            return new ProviderAddNewUiPrescriptionActivity.MedicineInfoRecyclerViewAdapter.MyViewHolder(v);
        }

        @Override
        public void onBindViewHolder(ProviderAddNewUiPrescriptionActivity.MedicineInfoRecyclerViewAdapter.MyViewHolder holder, final int position) {
            final PrescriptionItem prescriptionItem = this.medicineInfoInfoPojoClassArrayList.get(position);
            // a numeric frequency gets a " times" suffix
            if (org.apache.commons.lang3.StringUtils.isBlank(this.medicineInfoInfoPojoClassArrayList.get(position).getFrequency())) {
                this.timesornot = this.medicineInfoInfoPojoClassArrayList.get(position).getFrequency();
            } else {
                this.timesornot = this.medicineInfoInfoPojoClassArrayList.get(position).getFrequency() + " times";
            }

            try {
                // Parts that are null print as the word "null". For example, a missing dose puts
                // "null" between the subtype and the frequency.
                holder.titleTextView.setText(prescriptionItem.getItemName() + " " + prescriptionItem.getItemSubType() + " " + prescriptionItem.getDose() + " " + this.timesornot + " " + prescriptionItem.getOccurrences() + " " + prescriptionItem.getPeriod() + " " + prescriptionItem.getInstruction());
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (DoctorPrefs.getString(ProviderAddNewUiPrescriptionActivity.this, "projectcode").equalsIgnoreCase("Helpage")) {
                    Iterator<HelpageMedicines> medicinesIterator = ModelManager.getInstance().getPrescriptionManager().helpageMedicines.iterator();

                    while(medicinesIterator.hasNext()) {
                        HelpageMedicines item = medicinesIterator.next();
                        // Uses the same matching as OutOfStockValidation. The flag is only ever
                        // set to true, so an item keeps it until it is replaced.
                        if (prescriptionItem.getInventoryId() == null) {
                            if (prescriptionItem.getItemName().equals(item.getInventoryItemName()) && item.getItemQuantity() == 0) {
                                prescriptionItem.setOutOfStock(true);
                            }
                        } else if (prescriptionItem.getInventoryId().equals(item.getId()) && item.getItemQuantity() == 0) {
                            prescriptionItem.setOutOfStock(true);
                        }
                    }
                }
            } catch (Exception e) {
                AppUtils.reportError(e, ProviderAddNewUiPrescriptionActivity.this.getApplicationContext(), null);
            }

            // Out-of-stock rows get a red background and white text. The else branch restores the
            // normal colours, because holders are bound again for other data.
            if (AppUtils.isHelpageProject(this.context)) {
                if (prescriptionItem.isOutOfStock()) {
                    holder.titleTextView.setBackgroundColor(this.context.getResources().getColor(R.color.callRed));
                    holder.titleTextView.setTextColor(this.context.getResources().getColor(R.color.white));
                } else {
                    holder.titleTextView.setBackgroundColor(this.context.getResources().getColor(R.color.white));
                    holder.titleTextView.setTextColor(this.context.getResources().getColor(R.color.grey_80));
                }
            }

            holder.editButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is captured at bind time. Medicine removeItem calls
                    // notifyDataSetChanged, so every row is bound again and captures its new
                    // index.
                    ProviderAddNewUiPrescriptionActivity.this.AddMedicineMethod(prescriptionItem, position);
                }
            });
            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MedicineInfoRecyclerViewAdapter.this.DetleteMedicineInfo(position, prescriptionItem);
                }
            });
        }

        private void DetleteMedicineInfo(final int medicineItemPosition, PrescriptionItem prescriptionItem) {
            AlertDialog.Builder myAlertDialog = new AlertDialog.Builder(ProviderAddNewUiPrescriptionActivity.this);
            LayoutInflater inflater = LayoutInflater.from(ProviderAddNewUiPrescriptionActivity.this);
            View myView = inflater.inflate(R.layout.custom_delete_particular_reminder_item_page, null);
            myAlertDialog.setView(myView);
            final AlertDialog myAlertDialog2 = myAlertDialog.show();
            RelativeLayout cancelButton = (RelativeLayout)myView.findViewById(R.id.cancelButton);
            RelativeLayout closeButton = (RelativeLayout)myView.findViewById(R.id.closeButton);
            RelativeLayout deleteReminderButton = (RelativeLayout)myView.findViewById(R.id.deleteReminderButton);
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myAlertDialog2.dismiss();
                }
            });
            deleteReminderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ProviderAddNewUiPrescriptionActivity.this.medicineInfoRecyclerViewAdapter != null) {
                        ProviderAddNewUiPrescriptionActivity.this.medicineInfoRecyclerViewAdapter.removeItem(medicineItemPosition);
                    }

                    myAlertDialog2.dismiss();
                }
            });
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myAlertDialog2.dismiss();
                }
            });
        }

        /**
         * Each orange/silver pair shows one of two states, and days, weeks and month form one
         * exclusive choice. Add only dismisses; none of the toggles is read.
         */
        private void EditMedicineInfoMethod() {
            AlertDialog.Builder myAlertDialog = new AlertDialog.Builder(ProviderAddNewUiPrescriptionActivity.this);
            LayoutInflater inflater = LayoutInflater.from(ProviderAddNewUiPrescriptionActivity.this);
            View myView = inflater.inflate(R.layout.cp_custom_provider_medicine_test_page_item, null);
            myAlertDialog.setView(myView);
            final AlertDialog myAlertDialog2 = myAlertDialog.show();
            myAlertDialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            RelativeLayout closeMethodButton = (RelativeLayout)myView.findViewById(R.id.closeButton);
            RelativeLayout addMedicineButton = (RelativeLayout)myView.findViewById(R.id.addButton);
            final RelativeLayout oneByFourOrangeButton = (RelativeLayout)myView.findViewById(R.id.oneByFourOrangeButton);
            final RelativeLayout oneByFourSilverButton = (RelativeLayout)myView.findViewById(R.id.oneByFourSilverButton);
            // Every option starts in its silver state.
            oneByFourOrangeButton.setVisibility(View.GONE);
            oneByFourSilverButton.setVisibility(View.VISIBLE);
            final RelativeLayout oneByTwoOrangeButton = (RelativeLayout)myView.findViewById(R.id.oneByTwoOrangeButton);
            final RelativeLayout oneByTwoSilverButton = (RelativeLayout)myView.findViewById(R.id.oneByTwoSilverButton);
            oneByTwoOrangeButton.setVisibility(View.GONE);
            oneByTwoSilverButton.setVisibility(View.VISIBLE);
            final RelativeLayout oneOrangeButton = (RelativeLayout)myView.findViewById(R.id.oneOrangeButton);
            final RelativeLayout oneSilverButton = (RelativeLayout)myView.findViewById(R.id.oneSilverButton);
            oneOrangeButton.setVisibility(View.GONE);
            oneSilverButton.setVisibility(View.VISIBLE);
            final RelativeLayout twoOrangeButton = (RelativeLayout)myView.findViewById(R.id.twoOrangeButton);
            final RelativeLayout twoSilverButton = (RelativeLayout)myView.findViewById(R.id.twoSilverButton);
            twoOrangeButton.setVisibility(View.GONE);
            twoSilverButton.setVisibility(View.VISIBLE);
            final RelativeLayout daysSilverButton = (RelativeLayout)myView.findViewById(R.id.daysSilverButton);
            final RelativeLayout daysOrangeButton = (RelativeLayout)myView.findViewById(R.id.daysOrangeButton);
            daysSilverButton.setVisibility(View.VISIBLE);
            daysOrangeButton.setVisibility(View.GONE);
            final RelativeLayout weeksOrangeButton = (RelativeLayout)myView.findViewById(R.id.weeksOrangeButton);
            final RelativeLayout weeksSilverButton = (RelativeLayout)myView.findViewById(R.id.weeksSilverButton);
            weeksOrangeButton.setVisibility(View.GONE);
            weeksSilverButton.setVisibility(View.VISIBLE);
            final RelativeLayout monthOrangeButton = (RelativeLayout)myView.findViewById(R.id.monthOrangeButton);
            final RelativeLayout monthSilverButton = (RelativeLayout)myView.findViewById(R.id.monthSilverButton);
            monthOrangeButton.setVisibility(View.GONE);
            monthSilverButton.setVisibility(View.VISIBLE);
            oneByFourOrangeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    oneByFourOrangeButton.setVisibility(View.GONE);
                    oneByFourSilverButton.setVisibility(View.VISIBLE);
                }
            });
            oneByFourSilverButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    oneByFourOrangeButton.setVisibility(View.VISIBLE);
                    oneByFourSilverButton.setVisibility(View.GONE);
                }
            });
            oneByTwoOrangeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    oneByTwoOrangeButton.setVisibility(View.GONE);
                    oneByTwoSilverButton.setVisibility(View.VISIBLE);
                }
            });
            oneByTwoSilverButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    oneByTwoOrangeButton.setVisibility(View.VISIBLE);
                    oneByTwoSilverButton.setVisibility(View.GONE);
                }
            });
            oneOrangeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    oneOrangeButton.setVisibility(View.GONE);
                    oneSilverButton.setVisibility(View.VISIBLE);
                }
            });
            oneSilverButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    oneOrangeButton.setVisibility(View.VISIBLE);
                    oneSilverButton.setVisibility(View.GONE);
                }
            });
            twoOrangeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    twoOrangeButton.setVisibility(View.GONE);
                    twoSilverButton.setVisibility(View.VISIBLE);
                }
            });
            twoSilverButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    twoOrangeButton.setVisibility(View.VISIBLE);
                    twoSilverButton.setVisibility(View.GONE);
                }
            });
            daysSilverButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    daysSilverButton.setVisibility(View.GONE);
                    daysOrangeButton.setVisibility(View.VISIBLE);
                    weeksOrangeButton.setVisibility(View.GONE);
                    weeksSilverButton.setVisibility(View.VISIBLE);
                    monthSilverButton.setVisibility(View.VISIBLE);
                    monthOrangeButton.setVisibility(View.GONE);
                }
            });
            weeksSilverButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    daysSilverButton.setVisibility(View.VISIBLE);
                    daysOrangeButton.setVisibility(View.GONE);
                    weeksOrangeButton.setVisibility(View.VISIBLE);
                    weeksSilverButton.setVisibility(View.GONE);
                    monthSilverButton.setVisibility(View.VISIBLE);
                    monthOrangeButton.setVisibility(View.GONE);
                }
            });
            monthSilverButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    daysSilverButton.setVisibility(View.VISIBLE);
                    daysOrangeButton.setVisibility(View.GONE);
                    weeksOrangeButton.setVisibility(View.GONE);
                    weeksSilverButton.setVisibility(View.VISIBLE);
                    monthSilverButton.setVisibility(View.GONE);
                    monthOrangeButton.setVisibility(View.VISIBLE);
                }
            });
            addMedicineButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myAlertDialog2.dismiss();
                }
            });
            closeMethodButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myAlertDialog2.dismiss();
                }
            });
        }

        @Override
        public int getItemCount() {
            return this.medicineInfoInfoPojoClassArrayList.size();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }

        public boolean isAlphaNumeric(String s) {
            // Letters and digits only, so "abc123" passes and "abc 123" does not.
            String pattern = "^[a-zA-Z0-9]*$";
            return s.matches(pattern);
        }

        private void removeItem(int adapterPosition) {
            // Uses notifyDataSetChanged so every row is bound again with its new index for the
            // edit and delete callbacks.
            this.medicineInfoInfoPojoClassArrayList.remove(adapterPosition);
            this.notifyDataSetChanged();
        }

        public void addItem(PrescriptionItem prescriptionItem) {
            this.medicineInfoInfoPojoClassArrayList.add(prescriptionItem);
            // indexOf returns the first equal element. That is the new item unless an equal item
            // was already in the list.
            this.notifyItemInserted(this.medicineInfoInfoPojoClassArrayList.indexOf(prescriptionItem));
        }

        public void upDateItem(PrescriptionItem prescriptionItem, int medicineItemPosition) {
            // medicineItemPosition must be a valid index into the list, or set throws.
            this.medicineInfoInfoPojoClassArrayList.set(medicineItemPosition, prescriptionItem);
            this.notifyItemChanged(medicineItemPosition);
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView titleTextView;
            ImageButton editButton;
            ImageButton deleteButton;

            public MyViewHolder(View view) {
                super(view);
                this.titleTextView = (TextView)view.findViewById(R.id.titleTextView);
                this.editButton = (ImageButton)view.findViewById(R.id.editButton);
                this.deleteButton = (ImageButton)view.findViewById(R.id.deleteButton);
            }
        }
    }

    /**
     * Lab test list. Like the medicine adapter, it shares the activity's list.
     */
    private class LabInfoRecyclerViewRecyclerViewAdapter extends RecyclerView.Adapter<LabInfoRecyclerViewRecyclerViewAdapter.MyViewHolder> {
        Context context;
        ArrayList<PrescriptionItem> providerPreviewLabInfoPojoClassArrayList;

        public LabInfoRecyclerViewRecyclerViewAdapter(Context context, ArrayList<PrescriptionItem> arrayList) {
            this.context = context;
            this.providerPreviewLabInfoPojoClassArrayList = arrayList;
        }

        @Override
        public LabInfoRecyclerViewRecyclerViewAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cp_custom_provider_preview_medicine_new, parent, false);
            return new LabInfoRecyclerViewRecyclerViewAdapter.MyViewHolder(v);
        }

        @Override
        public void onBindViewHolder(LabInfoRecyclerViewRecyclerViewAdapter.MyViewHolder holder, final int position) {
            final PrescriptionItem prescriptionItem = this.providerPreviewLabInfoPojoClassArrayList.get(position);
            holder.titleTextView.setText(prescriptionItem.getItemName());
            holder.editButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ProviderAddNewUiPrescriptionActivity.this.AddTestMethod(prescriptionItem, position);
                }
            });
            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LabInfoRecyclerViewRecyclerViewAdapter.this.DeleteLabInfo(position, prescriptionItem);
                }
            });
        }

        private void removeItem(int adapterPosition) {
            this.providerPreviewLabInfoPojoClassArrayList.remove(adapterPosition);
            this.notifyDataSetChanged();
        }

        public void addItem(PrescriptionItem prescriptionItem) {
            this.providerPreviewLabInfoPojoClassArrayList.add(prescriptionItem);
            this.notifyItemInserted(this.providerPreviewLabInfoPojoClassArrayList.indexOf(prescriptionItem));
        }

        public void upDateItem(PrescriptionItem prescriptionItem, int labTestclickPostion) {
            this.providerPreviewLabInfoPojoClassArrayList.set(labTestclickPostion, prescriptionItem);
            this.notifyItemChanged(labTestclickPostion);
        }

        @Override
        public int getItemCount() {
            return this.providerPreviewLabInfoPojoClassArrayList.size();
        }

        private void EditLabTestInfo() {
            AlertDialog.Builder myAlertDialog = new AlertDialog.Builder(ProviderAddNewUiPrescriptionActivity.this);
            LayoutInflater inflater = LayoutInflater.from(ProviderAddNewUiPrescriptionActivity.this);
            View myView = inflater.inflate(R.layout.cp_custom_provider_add_test_page_item, null);
            myAlertDialog.setView(myView);
            final AlertDialog myAlertDialog2 = myAlertDialog.show();
            myAlertDialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            RelativeLayout closeMethodButton = (RelativeLayout)myView.findViewById(R.id.closeButton);
            RelativeLayout addMedicineButton = (RelativeLayout)myView.findViewById(R.id.addButton);
            Spinner labTestSpinner = (Spinner)myView.findViewById(R.id.labTestSpinner);
            Spinner labNameSpinner = (Spinner)myView.findViewById(R.id.labNameSpinner);
            addMedicineButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myAlertDialog2.dismiss();
                }
            });
            closeMethodButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myAlertDialog2.dismiss();
                }
            });
        }

        private void DeleteLabInfo(final int labTestclickPostion, PrescriptionItem prescriptionItem) {
            AlertDialog.Builder myAlertDialog = new AlertDialog.Builder(ProviderAddNewUiPrescriptionActivity.this);
            LayoutInflater inflater = LayoutInflater.from(ProviderAddNewUiPrescriptionActivity.this);
            View myView = inflater.inflate(R.layout.custom_delete_particular_reminder_item_page, null);
            myAlertDialog.setView(myView);
            final AlertDialog myAlertDialog2 = myAlertDialog.show();
            RelativeLayout cancelButton = (RelativeLayout)myView.findViewById(R.id.cancelButton);
            RelativeLayout closeButton = (RelativeLayout)myView.findViewById(R.id.closeButton);
            RelativeLayout deleteReminderButton = (RelativeLayout)myView.findViewById(R.id.deleteReminderButton);
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myAlertDialog2.dismiss();
                }
            });
            deleteReminderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ProviderAddNewUiPrescriptionActivity.this.labInfoRecyclerViewRecyclerViewAdapter != null) {
                        ProviderAddNewUiPrescriptionActivity.this.labInfoRecyclerViewRecyclerViewAdapter.removeItem(labTestclickPostion);
                    }

                    myAlertDialog2.dismiss();
                }
            });
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myAlertDialog2.dismiss();
                }
            });
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView titleTextView;
            ImageButton editButton;
            ImageButton deleteButton;

            public MyViewHolder(View view) {
                super(view);
                this.titleTextView = (TextView)view.findViewById(R.id.titleTextView);
                this.editButton = (ImageButton)view.findViewById(R.id.editButton);
                this.deleteButton = (ImageButton)view.findViewById(R.id.deleteButton);
            }
        }
    }

    /**
     * Adds the test name given as the first argument to the preferences JSON kept in row 1 of
     * localJsonDatabase. The stored row is then passed to AccountSpecificData.
     */
    private class InsertOfflineTest extends AsyncTask<String, String, String> {
        private String myjsonString;
        private PreferencesDataJsonModel preferencesDataJsonModel;
        private PreferencesDataJsonModelItem preferencesDataJsonModelItem;
        private DatabaseLocalSymptoms databaseLocalSymptoms;
        private String currentDate;
        private List<String> tempList;
        Map<String, String> preferencesSetting;
        Map<String, String> diagnosis;
        List<Medicines> medicineEmptyList;
        SortedMap<String, TrieLeafObjectLabTest> testTempList;
        List<Test> testObjectList;
        List<BillingItems> billingItemsList;
        List<Test> emptyTestList;

        private InsertOfflineTest() {
            this.tempList = new ArrayList<>();
            this.myjsonString = "";
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            this.diagnosis = new LinkedHashMap<>();
            this.medicineEmptyList = new ArrayList<>();
            this.testTempList = new TreeMap<>();
            this.testObjectList = new ArrayList<>();
            this.emptyTestList = new ArrayList<>();
            this.preferencesSetting = AppUtils.defaultCaptureSettings();
        }

        @Override
        protected String doInBackground(String... voids) {
            this.billingItemsList = new ArrayList<>();
            RoomDatabase.Builder<DatabaseLocalSymptoms> databaseBuilder = Room.databaseBuilder(ProviderAddNewUiPrescriptionActivity.this.getApplicationContext(), DatabaseLocalSymptoms.class, "localJsonDatabase");
            databaseBuilder.allowMainThreadQueries();
            this.databaseLocalSymptoms = databaseBuilder.build();
            Date c = Calendar.getInstance().getTime();
            // dd-MMMM-yyyy gives a two-digit day, the full month name in the default locale, and a
            // four-digit year.
            SimpleDateFormat df = new SimpleDateFormat("dd-MMMM-yyyy");
            this.currentDate = df.format(c);
            this.myjsonString = this.databaseLocalSymptoms.daoAccessSymptoms().getPreferencesDataJson(1);

            boolean alreadyAdded;
            try {
                this.preferencesDataJsonModelItem = (new Gson()).fromJson(this.myjsonString, PreferencesDataJsonModelItem.class);
                this.testObjectList = this.preferencesDataJsonModelItem.getTestList();
                alreadyAdded = false;
                ArrayList<String> tempArray = new ArrayList<>();

                for(int i = 0; i < this.testObjectList.size(); ++i) {
                    tempArray.add(this.testObjectList.get(i).getItemName());
                }

                // Names already present and empty names are skipped. The change is written only
                // when captureTest is "true".
                if (!tempArray.contains(voids[0]) && voids[0].length() > 0) {
                    this.preferencesDataJsonModelItem.addTest(voids[0], "Test", "_");
                    if (this.preferencesDataJsonModelItem.getPreferencesSetting().get("captureTest").equalsIgnoreCase("true")) {
                        this.databaseLocalSymptoms.daoAccessSymptoms().updateRow((new Gson()).toJson(this.preferencesDataJsonModelItem), 1);
                    }
                }
            } catch (Exception e) {
                // Any failure above, such as no stored row or unparsable JSON, rebuilds the
                // preferences from defaults holding only this test. Row 1 is then updated if the
                // table has rows; otherwise a new row is inserted.
                this.preferencesDataJsonModelItem = new PreferencesDataJsonModelItem(this.tempList, this.billingItemsList, this.diagnosis, this.medicineEmptyList, this.emptyTestList, this.preferencesSetting, new ArrayList());
                this.preferencesDataJsonModelItem.addTest(voids[0], "Test", "_");
                this.preferencesDataJsonModel = new PreferencesDataJsonModel(this.preferencesDataJsonModelItem, this.currentDate, this.currentDate, DoctorPrefs.getString(ProviderAddNewUiPrescriptionActivity.this.getApplicationContext(), "USERID"));
                // getRows returns the count as a string, so "0" means the table is empty.
                alreadyAdded = !this.databaseLocalSymptoms.daoAccessSymptoms().getRows().equals("0");
                if (alreadyAdded) {
                    this.databaseLocalSymptoms.daoAccessSymptoms().updateRow((new Gson()).toJson(this.preferencesDataJsonModelItem, PreferencesDataJsonModelItem.class), 1);
                } else {
                    this.databaseLocalSymptoms.daoAccessSymptoms().insertSingleSymptom(this.preferencesDataJsonModel);
                }
            }

            // The JSON passed on is the whole row model, read back after the write.
            this.preferencesDataJsonModel = this.databaseLocalSymptoms.daoAccessSymptoms().getSpecificRow(1);
            this.myjsonString = (new Gson()).toJson(this.preferencesDataJsonModel, PreferencesDataJsonModel.class);
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            try {
                ModelManager.getInstance().getLoginManager().AccountSpecificData(ProviderAddNewUiPrescriptionActivity.this.getApplicationContext(), this.myjsonString, DoctorPrefs.getString(ProviderAddNewUiPrescriptionActivity.this.getApplicationContext(), "USERID"));
            } catch (Exception e) {
                AppUtils.reportError(e, ProviderAddNewUiPrescriptionActivity.this.getApplicationContext(), ProviderAddNewUiPrescriptionActivity.this.progressView);
            }

        }

        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
        }
    }

    /**
     * Fills testSortedMap and resultTestArrayList from the stored test list. Random ids fall in
     * 0..99 and may repeat. A repeated name keeps one map entry but appears twice in the list.
     */
    private class FetchLocalTest extends AsyncTask<AutoCompleteTextView, AutoCompleteTextView, AutoCompleteTextView> {
        private DatabaseLocalSymptoms databaseLocalSymptoms;
        private PreferencesDataJsonModelItem preferencesDataJsonModelItem;
        ArrayAdapter arrayAdapter;
        private String myjsonString;

        private FetchLocalTest() {
            this.myjsonString = "";
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            ProviderAddNewUiPrescriptionActivity.this.testObjectList = new ArrayList<>();
            ProviderAddNewUiPrescriptionActivity.this.resultTestArrayList = new ArrayList<>();
            ProviderAddNewUiPrescriptionActivity.this.testSortedMap = new TreeMap<>();
        }

        @Override
        protected AutoCompleteTextView doInBackground(AutoCompleteTextView... autoCompleteTextViews) {
            RoomDatabase.Builder<DatabaseLocalSymptoms> databaseBuilder = Room.databaseBuilder(ProviderAddNewUiPrescriptionActivity.this.getApplicationContext(), DatabaseLocalSymptoms.class, "localJsonDatabase");
            databaseBuilder.allowMainThreadQueries();
            this.databaseLocalSymptoms = databaseBuilder.build();
            boolean alreadyAdded = !this.databaseLocalSymptoms.daoAccessSymptoms().getRows().equals("0");
            if (alreadyAdded) {
                this.myjsonString = this.databaseLocalSymptoms.daoAccessSymptoms().getPreferencesDataJson(1);
                this.preferencesDataJsonModelItem = (new Gson()).fromJson(this.myjsonString, PreferencesDataJsonModelItem.class);

                try {
                    ProviderAddNewUiPrescriptionActivity.this.testObjectList = this.preferencesDataJsonModelItem.getTestList();

                    for(int i = 0; i < ProviderAddNewUiPrescriptionActivity.this.testObjectList.size(); ++i) {
                        TrieLeafObjectLabTest trieLeafObject = new TrieLeafObjectLabTest();
                        trieLeafObject.setId((new Random()).nextInt(100));
                        ProviderAddNewUiPrescriptionActivity.this.testSortedMap.put(ProviderAddNewUiPrescriptionActivity.this.testObjectList.get(i).getItemName(), trieLeafObject);
                        ProviderAddNewUiPrescriptionActivity.this.resultTestArrayList.add(ProviderAddNewUiPrescriptionActivity.this.testObjectList.get(i).getItemName());
                    }
                } catch (Exception e) {
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(AutoCompleteTextView autoCompleteTextView) {
            super.onPostExecute(autoCompleteTextView);
        }

        @Override
        protected void onProgressUpdate(AutoCompleteTextView... values) {
            super.onProgressUpdate(values);
        }
    }

    /**
     * Adds medicinesObject to the stored medicine list when its name is not already in
     * resultMedicineArrayList. The change is written only when captureMedicine is "true". On
     * failure it falls back to defaults the same way InsertOfflineTest does.
     */
    private class InsertOfflineMedicine extends AsyncTask<String, String, String> {
        private String myjsonString;
        private PreferencesDataJsonModel preferencesDataJsonModel;
        private PreferencesDataJsonModelItem preferencesDataJsonModelItem;
        private DatabaseLocalSymptoms databaseLocalSymptoms;
        private String currentDate;
        private List<String> symptomList;
        SharedPreferences preferences;
        Map<String, String> preferencesSetting;
        Map<String, String> diagnosis;
        List<Medicines> medicinesEmptyList;
        SortedMap<String, TrieLeafObjectLabTest> testTempList;
        List<BillingItems> billingItemsList;
        List<Test> emptyTestList;

        private InsertOfflineMedicine() {
            this.myjsonString = "";
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            this.diagnosis = new LinkedHashMap<>();
            // Replaces the activity's medicinesList with an empty map before the insert runs.
            ProviderAddNewUiPrescriptionActivity.this.medicinesList = new TreeMap<>();
            this.medicinesEmptyList = new ArrayList<>();
            this.billingItemsList = new ArrayList<>();
            this.symptomList = new ArrayList<>();
            this.emptyTestList = new ArrayList<>();
            this.preferencesSetting = AppUtils.defaultCaptureSettings();
        }

        @Override
        protected String doInBackground(String... voids) {
            RoomDatabase.Builder<DatabaseLocalSymptoms> databaseBuilder = Room.databaseBuilder(ProviderAddNewUiPrescriptionActivity.this.getApplicationContext(), DatabaseLocalSymptoms.class, "localJsonDatabase");
            databaseBuilder.allowMainThreadQueries();
            this.databaseLocalSymptoms = databaseBuilder.build();
            Date c = Calendar.getInstance().getTime();
            SimpleDateFormat df = new SimpleDateFormat("dd-MMMM-yyyy");
            this.currentDate = df.format(c);
            this.myjsonString = this.databaseLocalSymptoms.daoAccessSymptoms().getPreferencesDataJson(1);

            boolean alreadyAdded;
            try {
                this.preferencesDataJsonModelItem = (new Gson()).fromJson(this.myjsonString, PreferencesDataJsonModelItem.class);
                this.medicinesEmptyList = this.preferencesDataJsonModelItem.getMedicinesList();
                if (!ProviderAddNewUiPrescriptionActivity.this.resultMedicineArrayList.contains(ProviderAddNewUiPrescriptionActivity.this.medicinesObject.getItemName())) {
                    this.preferencesDataJsonModelItem.addMedicine(ProviderAddNewUiPrescriptionActivity.this.medicinesObject.getItemName(), ProviderAddNewUiPrescriptionActivity.this.medicinesObject.getItemType(), ProviderAddNewUiPrescriptionActivity.this.medicinesObject.getItemSubType());
                    if (this.preferencesDataJsonModelItem.getPreferencesSetting().get("captureMedicine").equalsIgnoreCase("true")) {
                        this.databaseLocalSymptoms.daoAccessSymptoms().updateRow((new Gson()).toJson(this.preferencesDataJsonModelItem), 1);
                    }
                }
            } catch (Exception e) {
                this.preferencesDataJsonModelItem = new PreferencesDataJsonModelItem(this.symptomList, this.billingItemsList, this.diagnosis, this.medicinesEmptyList, this.emptyTestList, this.preferencesSetting, new ArrayList());
                this.preferencesDataJsonModelItem.addMedicine(ProviderAddNewUiPrescriptionActivity.this.medicinesObject.getItemName(), ProviderAddNewUiPrescriptionActivity.this.medicinesObject.getItemType(), ProviderAddNewUiPrescriptionActivity.this.medicinesObject.getItemSubType());
                this.preferencesDataJsonModel = new PreferencesDataJsonModel(this.preferencesDataJsonModelItem, this.currentDate, this.currentDate, DoctorPrefs.getString(ProviderAddNewUiPrescriptionActivity.this.getApplicationContext(), "USERID"));
                alreadyAdded = !this.databaseLocalSymptoms.daoAccessSymptoms().getRows().equals("0");
                if (alreadyAdded) {
                    this.databaseLocalSymptoms.daoAccessSymptoms().updateRow((new Gson()).toJson(this.preferencesDataJsonModelItem, PreferencesDataJsonModelItem.class), 1);
                } else {
                    this.databaseLocalSymptoms.daoAccessSymptoms().insertSingleSymptom(this.preferencesDataJsonModel);
                }
            }

            // The JSON passed on here is the stored item JSON of row 1, not the whole row model.
            this.myjsonString = this.databaseLocalSymptoms.daoAccessSymptoms().getPreferencesDataJson(1);
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            try {
                ModelManager.getInstance().getLoginManager().AccountSpecificData(ProviderAddNewUiPrescriptionActivity.this.getApplicationContext(), this.myjsonString, DoctorPrefs.getString(ProviderAddNewUiPrescriptionActivity.this.getApplicationContext(), "USERID"));
            } catch (Exception e) {
                AppUtils.reportError(e, ProviderAddNewUiPrescriptionActivity.this.getApplicationContext(), ProviderAddNewUiPrescriptionActivity.this.progressView);
            }

        }

        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
        }
    }

    /**
     * Fills medicinesList (name to form and a random id in 0..999) and resultMedicineArrayList,
     * which feeds the medicine suggestions. Until this task finishes, the suggestion list is
     * empty. A repeated name overwrites its map entry but appears twice in the list.
     */
    private class FetchLocalMedicines extends AsyncTask<AutoCompleteTextView, AutoCompleteTextView, AutoCompleteTextView> {
        private DatabaseLocalSymptoms databaseLocalSymptoms;
        private PreferencesDataJsonModelItem preferencesDataJsonModelItem;
        ArrayAdapter arrayAdapter;
        private String myjsonString;

        private FetchLocalMedicines() {
            this.myjsonString = "";
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            ProviderAddNewUiPrescriptionActivity.this.medicineObjectList = new ArrayList<>();
            ProviderAddNewUiPrescriptionActivity.this.resultMedicineArrayList = new ArrayList<>();
        }

        @Override
        protected AutoCompleteTextView doInBackground(AutoCompleteTextView... autoCompleteTextViews) {
            RoomDatabase.Builder<DatabaseLocalSymptoms> databaseBuilder = Room.databaseBuilder(ProviderAddNewUiPrescriptionActivity.this.getApplicationContext(), DatabaseLocalSymptoms.class, "localJsonDatabase");
            databaseBuilder.allowMainThreadQueries();
            this.databaseLocalSymptoms = databaseBuilder.build();
            boolean alreadyAdded = !this.databaseLocalSymptoms.daoAccessSymptoms().getRows().equals("0");
            if (alreadyAdded) {
                this.myjsonString = this.databaseLocalSymptoms.daoAccessSymptoms().getPreferencesDataJson(1);
                this.preferencesDataJsonModelItem = (new Gson()).fromJson(this.myjsonString, PreferencesDataJsonModelItem.class);

                try {
                    ProviderAddNewUiPrescriptionActivity.this.medicineObjectList = this.preferencesDataJsonModelItem.getMedicinesList();

                    for(int i = 0; i < ProviderAddNewUiPrescriptionActivity.this.medicineObjectList.size(); ++i) {
                        TrieLeafObject trieLeafObject = new TrieLeafObject();
                        trieLeafObject.setMedicineForm(ProviderAddNewUiPrescriptionActivity.this.medicineObjectList.get(i).getItemSubType());
                        trieLeafObject.setId((new Random()).nextInt(1000));
                        ProviderAddNewUiPrescriptionActivity.this.medicinesList.put(ProviderAddNewUiPrescriptionActivity.this.medicineObjectList.get(i).getItemName(), trieLeafObject);
                        ProviderAddNewUiPrescriptionActivity.this.resultMedicineArrayList.add(ProviderAddNewUiPrescriptionActivity.this.medicineObjectList.get(i).getItemName());
                    }
                } catch (Exception e) {
                    AppUtils.reportError(e, ProviderAddNewUiPrescriptionActivity.this.getApplicationContext(), null);
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(AutoCompleteTextView autoCompleteTextView) {
            super.onPostExecute(autoCompleteTextView);
        }

        @Override
        protected void onProgressUpdate(AutoCompleteTextView... values) {
            super.onProgressUpdate(values);
        }
    }

    private class FetchLocalSymptoms extends AsyncTask<String, String, String> {
        private DatabaseLocalSymptoms databaseLocalSymptoms;
        private PreferencesDataJsonModelItem preferencesDataJsonModelItem;
        private List<String> symptomList;
        private String myjsonString;

        public FetchLocalSymptoms() {
            this.myjsonString = "";
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            this.symptomList = new ArrayList<>();
            ProviderAddNewUiPrescriptionActivity.this.localSymptoms = new ArrayList<>();
        }

        @Override
        protected String doInBackground(String... strings) {
            RoomDatabase.Builder<DatabaseLocalSymptoms> databaseBuilder = Room.databaseBuilder(ProviderAddNewUiPrescriptionActivity.this.getApplicationContext(), DatabaseLocalSymptoms.class, "localJsonDatabase");
            databaseBuilder.allowMainThreadQueries();
            this.databaseLocalSymptoms = databaseBuilder.build();
            boolean alreadyAdded = !this.databaseLocalSymptoms.daoAccessSymptoms().getRows().equals("0");
            if (alreadyAdded) {
                this.myjsonString = this.databaseLocalSymptoms.daoAccessSymptoms().getPreferencesDataJson(1);
                this.preferencesDataJsonModelItem = (new Gson()).fromJson(this.myjsonString, PreferencesDataJsonModelItem.class);

                try {
                    this.symptomList = this.preferencesDataJsonModelItem.getSymptoms();

                    for(int x = 0; x < this.symptomList.size(); ++x) {
                        // publishProgress hands each symptom to onProgressUpdate on the main
                        // thread, so localSymptoms is changed only there.
                        this.publishProgress(this.symptomList.get(x));
                    }
                } catch (Exception e) {
                    AppUtils.reportError(e, ProviderAddNewUiPrescriptionActivity.this.getApplicationContext(), null);
                }
            }

            this.databaseLocalSymptoms.close();
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
        }

        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
            ProviderAddNewUiPrescriptionActivity.this.localSymptoms.add(values[0]);
        }
    }

    /**
     * Fills localDiagnosis, the suggestion list for the diagnosis dialog, from the values of the
     * stored diagnosis map in its iteration order. Each value passes through onProgressUpdate on
     * the main thread.
     */
    private class FetchDiagnosisOffline extends AsyncTask<String, String, String> {
        private PreferencesDataJsonModelItem preferencesDataJsonModelItem;
        private DatabaseLocalSymptoms databaseLocalSymptoms;
        private Map<String, String> diagnosisMap;
        private String myjsonString;
        private boolean fetched;

        private FetchDiagnosisOffline() {
            this.myjsonString = "";
            this.fetched = false;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            this.diagnosisMap = new LinkedHashMap<>();
            ProviderAddNewUiPrescriptionActivity.this.localDiagnosis = new ArrayList<>();
        }

        @Override
        protected String doInBackground(String... strings) {
            RoomDatabase.Builder<DatabaseLocalSymptoms> databaseBuilder = Room.databaseBuilder(ProviderAddNewUiPrescriptionActivity.this.getApplicationContext(), DatabaseLocalSymptoms.class, "localJsonDatabase");
            databaseBuilder.allowMainThreadQueries();
            this.databaseLocalSymptoms = databaseBuilder.build();
            boolean alreadyAdded = !this.databaseLocalSymptoms.daoAccessSymptoms().getRows().equals("0");
            if (alreadyAdded) {
                this.myjsonString = this.databaseLocalSymptoms.daoAccessSymptoms().getPreferencesDataJson(1);
                this.preferencesDataJsonModelItem = (new Gson()).fromJson(this.myjsonString, PreferencesDataJsonModelItem.class);

                try {
                    this.diagnosisMap = this.preferencesDataJsonModelItem.getDiagnosis();
                    if (this.diagnosisMap.size() > 0) {
                        Iterator<String> diagnosisIterator = this.diagnosisMap.values().iterator();

                        while(diagnosisIterator.hasNext()) {
                            String x = diagnosisIterator.next();
                            this.publishProgress(x);
                        }
                    }
                } catch (Exception e) {
                    AppUtils.reportError(e, ProviderAddNewUiPrescriptionActivity.this.getApplicationContext(), null);
                }

                this.fetched = true;
            }

            this.databaseLocalSymptoms.close();
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
        }

        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
            ProviderAddNewUiPrescriptionActivity.this.localDiagnosis.add(values[0]);
        }
    }
}
