package com.calsafen.jiyyo.care_provider;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.DaldaNia.Model.PatientInfo;
import com.calsafen.jiyyo.base.ReferralCallActivity;
import com.calsafen.jiyyo.care_provider.DatabaseSymptomsOffline.DatabaseLocalSymptoms;
import com.calsafen.jiyyo.care_provider.DatabaseSymptomsOffline.PreferencesDataJsonModelItem;
import com.calsafen.jiyyo.care_provider.bean.AddChipsDialog;
import com.calsafen.jiyyo.care_provider.model.AddPatientRequest;
import com.calsafen.jiyyo.care_provider.model.AddPatientRequestOffline;
import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.bean.AssignedToBean;
import com.calsafen.jiyyo.model.bean.CommentBean;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.bean.MyPatientsBean;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.CameraHelper;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.patient_data.newHomeScreen.adapter.ExtensionKt;
import com.calsafen.jiyyo.utility.DateHelper;
import com.calsafen.jiyyo.utility.PrescriptionHelper;
import com.calsafen.jiyyo.views.App;
import com.calsafen.jiyyo.views.materialchips.ChipsInput;
import com.calsafen.jiyyo.views.materialchips.model.ChipEntity;
import com.calsafen.jiyyo.views.materialchips.model.ChipInterface;
import com.bellador.WifiDirectMessageManager;
import com.bumptech.glide.Glide;
import com.darsh.multipleimageselect.activities.AlbumSelectActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.jiyyo.lyfe.R;
import com.mantra.mfs100.MFS100;
import com.darsh.multipleimageselect.models.Image;
import com.squareup.picasso.Picasso;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProviderAddNewPatientActivity extends ReferralCallActivity {

    private EditText edittextPatientAge;
    private Spinner spinnerPatientAge;
    private Spinner spinnerPatientYears;
    private ArrayList<String> arrSymptoms = new ArrayList<>();
    RelativeLayout saveButton;
    private Activity mThisActivity;
    Context mContext;
    private List<MyPatientsBean> myPatientsBeanArrayList = new ArrayList<>();
    private ArrayList<String> arrDiagnosis = new ArrayList<>();
    private EditText edtAddNotes;
    ArrayList<CommentBean> arrCommentBean = new ArrayList<>();
    static SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MMM-yyyy");

    private EditText editSelectDepartment;
    private EditText editSelectDoctorName;
    private EditText editSelectReferBy;
    RelativeLayout newRelative, moreInfo, paymentStartLine;

    String patientGender = "", patientEconomicStatus = "";
    String patientName, patientNumber, patientAddress, patientDatePatientAddition, patientDoctorName, patientAgeStr, patientDoctorDept, patientAge, patientGeneralNotes, patientInsurance, paymentMethod, patientDoctorReferred;

    String API = "jws/patient/opd/getPatientsByDoctorByDate";
    int handlerCode = 1032;
    /**
     * Generated once for each activity instance, so a recreated activity gets a new value.
     */
    final String uuid = AppUtils.generateUuid();

    private ProgressDialog dialog;

    private CheckBox tickCashPaymentButton, tickCashPaymentCreditButton, tickCashPaymentDebitButton, tickCashlessButton;
    CircleImageView pic;

    ArrayAdapter<String> adapter;

    @BindView(R.id.addImageButton)
    RelativeLayout addImageButton;
    @BindView(R.id.spinnerAssignedTo)
    Spinner spinnerAssignedTo;
    @BindView(R.id.addressEditText)
    EditText addressEditText;
    @BindView(R.id.radioGenderGp)
    RadioGroup radioGenderGp;
    @BindView(R.id.radiobtn_male)
    RadioButton radiobtn_male;
    @BindView(R.id.radiobtn_female)
    RadioButton radiobtn_female;
    @BindView(R.id.fullLayoutEconomicStatus)
    LinearLayout fullLayoutEconomicStatus;
    @BindView(R.id.addImageFullLayout)
    LinearLayout addImageFullLayout;
    @BindView(R.id.radioEconomicStatus)
    RadioGroup radioEconomicStatus;
    @BindView(R.id.radiobtn_avl)
    RadioButton radiobtn_avl;
    @BindView(R.id.radiobtn_bpl)
    RadioButton radiobtn_bpl;
    @BindView(R.id.locationEditText)
    AutoCompleteTextView locationEditText;
    private boolean newUploadUi;
    EditText patientNameEditText;
    EditText patientSerialNumberEditText;
    EditText insuranceComapanyNameEditText;
    EditText phoneNumberEditText;
    private ChipsInput chipsInputSymptoms;
    private ChipsInput chipsInputDiagnosis;
    EditText datePatientAdditionEditText;
    private RecyclerView recyclerAddReports, recyclerOrderLabWork;
    RelativeLayout addReportButton,
            addNewReportButton,
            addNewReportOtherButton,
            healthInfoButton,
            orderLabWorkButton,
            paymentButton,
            doctorInfoButton,
            miscellaneousInfoButton,
            healthInfoChildButton;

    @BindView(R.id.addFingerPrintButton)
    RelativeLayout addFingerPrintButton;

    LinearLayout addReportChildButton,
            orderLabWorkButtonChildButton,
            paymentChildButton,
            doctorInfoChildButton,
            miscellaneousChildButton;
    @BindView(R.id.imgDoctorInfoTab)
    ImageView imgDoctorInfoTab;
    @BindView(R.id.imgPaymentTab)
    ImageView imgPaymentTab;
    @BindView(R.id.imgHealthTab)
    ImageView imgHealthTab;
    @BindView(R.id.imgMiscTab)
    ImageView imgMiscTab;
    @BindView(R.id.imgOtherLabReportTab)
    ImageView imgOtherLabReportTab;
    @BindView(R.id.imgAddReportTab)
    ImageView imgAddReportTab;
    private ImageView showFingerprint;
    @BindView(R.id.capturedFingerprintHintLayout)
    RelativeLayout capturedFingerprintHintLayout;
    //Date format
    static String DD_MM_YYYY_STR = "dd/MM/yyyy";

    private ProviderAddNewRecordBase addnewRecordBase;
    private String tempPatientId;
    private BottomSheetDialog mBottomSheetDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so the base class's onCreate already runs with
        // these views in place. ButterKnife.bind must follow setContentView. initView needs the
        // bound fields (locationEditText, spinnerAssignedTo, layouts), and listener needs both
        // bound and looked-up views, so this order must be kept.
        setContentView(R.layout.cp_activity_provider_add_new_patient);
        super.onCreate(savedInstanceState);
        AppUtils.attachHideKeyboardListener(getWindow().getDecorView().getRootView(), this);
        ButterKnife.bind(this);
        arrCommentBean.clear();
        initView();
        this.mThisActivity = this;
        listener();
        this.initData();
        // A failure to set the soft input mode is only logged, so the screen still opens.
        try {
            this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        } catch (Exception e) {
            Log.e("Error", e.toString());
        }
        // The accounts reply is handled in onEvent under 15154, which fills the assigned-to
        // spinner.
        this.getAllUserAccounts();
        new getLocationList().execute();
        Glide.get(this).clearMemory();

    }

    /**
     * Errors are printed and swallowed. The spinner then stays empty and the assigned-to values
     * stay "".
     */
    private void getAllUserAccounts() {
        try {
            ModelManager.getInstance().getNewPatientManager().getAllUserAccounts(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void initView() {
        this.edittextPatientAge = (EditText) findViewById(R.id.edittextPatientAge);
        this.spinnerPatientYears = (Spinner) findViewById(R.id.spinnerPatientYears);
        this.edtAddNotes = (EditText) findViewById(R.id.edtAddNotes);
        this.editSelectDepartment = (EditText) findViewById(R.id.editSelectDepartment);
        this.editSelectDoctorName = (EditText) findViewById(R.id.editSelectDoctorName);
        this.editSelectReferBy = (EditText) findViewById(R.id.editSelectReferBy);
        this.newRelative = (RelativeLayout) findViewById(R.id.newRelative);
        this.paymentStartLine = (RelativeLayout) findViewById(R.id.paymentStartLine);
        this.pic = (CircleImageView) findViewById(R.id.pic);
        this.dialog = new ProgressDialog(this);

        // Suggests locations once at least 2 characters are typed. The match is a substring test
        // that ignores case and accents, so "ar" matches "Área". Below 2 characters the previous
        // suggestions stay in place.
        this.locationEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {

                    if (s.toString().length() >= 2) {
                        // This is the same list that getLocationList replaces in onPostExecute.
                        // Until then it is empty and nothing is suggested.
                        List<String> stringList = stringArrayList;
                        List<String> tempList = new ArrayList<String>();
                        try {
                            for (int i = 0; i < stringList.size(); i++) {

                                final String input = stringList.get(i);

                                if (StringUtils.stripAccents(input).toLowerCase().contains(StringUtils.stripAccents(s.toString()).toLowerCase())) {
                                    tempList.add(input);
                                }
                            }
                        } catch (Exception e) {
                            // A failure partway keeps the matches found so far, and they are still
                            // shown.
                            AppUtils.reportError(e, ProviderAddNewPatientActivity.this, null);
                        }

                        ArrayAdapter<String> myadapter1 = new ArrayAdapter<String>(
                                ProviderAddNewPatientActivity.this, android.R.layout.simple_dropdown_item_1line, tempList);
                        locationEditText.setAdapter(myadapter1);
                    }
                } catch (Exception e) {
                    AppUtils.reportError(e, ProviderAddNewPatientActivity.this, progressView);
                }
            }
        });
        this.moreInfo = (RelativeLayout) findViewById(R.id.moreInfo);
        try {
            // Offline and pharmacy users do not see newRelative and moreInfo. Pharmacy users also
            // lose the fingerprint button. One try block covers the reading of the extras as well,
            // so an error earlier in it skips that read.
            if (AppUtils.isOfflineMode(getApplicationContext())) {
                this.newRelative.setVisibility(View.GONE);
                this.moreInfo.setVisibility(View.GONE);
            }
            if (AppUtils.isPharmacyUser(this)) {
                this.newRelative.setVisibility(View.GONE);
                this.moreInfo.setVisibility(View.GONE);
                addFingerPrintButton.setVisibility(View.GONE);
            }


            if (getIntent().getExtras() != null) {
                // fromScreen stays "" when the intent has no extras.
                fromScreen = getIntent().getExtras().getString("fromScreen");
            }
        } catch (Exception e) {
            AppUtils.reportError(e, this, null);
        }

        this.chipsInputSymptoms = (ChipsInput) this.findViewById(R.id.chips_input_symptoms);
        this.chipsInputSymptoms.setChipsListener(new com.calsafen.jiyyo.views.materialchips.ChipsInput.ChipsListener() {
            public void onChipAdded(ChipInterface chip, int newSize) {
            }

            // ArrayList.remove(Object) drops only the first entry with this label.
            public void onChipRemoved(ChipInterface chip, int newSize) {
                try {
                    arrSymptoms.remove(chip.getLabel());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            public void onTextChanged(CharSequence text) {
            }
        });

        // Symptom choices come from the "SYMPTOMS_TYPE" preference as a JSON array. If that text
        // does not parse, the list is empty but the dialog still opens.
        this.chipsInputSymptoms.getEditText().setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                List<String> symptomsTypeList = new ArrayList<String>();
                String symptomsType = DoctorPrefs.getString(ProviderAddNewPatientActivity.this, "SYMPTOMS_TYPE");
                try {
                    JSONArray arr = new JSONArray(symptomsType);
                    int len = arr.length();
                    for (int i = 0; i < len; i++) {
                        symptomsTypeList.add(arr.get(i).toString());
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
                AddChipsDialog.builder(ProviderAddNewPatientActivity.this).withTitle(getString(R.string.title_add_symptoms)).withHint(getString(R.string.title_add_symptoms)).withFilterList(symptomsTypeList)
                        .withExistingChips(arrSymptoms)
                        .OnAddChipsDialogListener(new AddChipsDialog.OnAddChipsDialogListener() {
                            // Submit replaces both arrSymptoms and the shown chips with the
                            // dialog's selection, which keeps the two in step.
                            public void OnSubmitListener(List<? extends ChipInterface> selectedChipList) {
                                arrSymptoms.clear();
                                chipsInputSymptoms.clearSelectedChips();
                                for (ChipInterface chips : selectedChipList) {
                                    arrSymptoms.add(chips.getLabel());
                                    chipsInputSymptoms.addChip(new ChipEntity(chips.getLabel(), chips.getLabel()));
                                }
                            }

                            public void OnCancelListener() {
                            }
                        }).show();
            }
        });

        this.chipsInputDiagnosis = (ChipsInput) this.findViewById(R.id.chips_input_diagnosis);
        this.chipsInputDiagnosis.setChipsListener(new com.calsafen.jiyyo.views.materialchips.ChipsInput.ChipsListener() {
            public void onChipAdded(ChipInterface chip, int newSize) {
            }

            public void onChipRemoved(ChipInterface chip, int newSize) {
                try {
                    arrDiagnosis.remove(chip.getLabel());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            public void onTextChanged(CharSequence text) {
            }
        });

        this.chipsInputDiagnosis.getEditText().setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                List<String> systemsDiagnosisTypeList = new ArrayList<String>();
                // "DIAGNOSIS_TYPE" is a JSON object. Only its values become choices, and the keys
                // are ignored.
                String systemsDiagnosisType = DoctorPrefs.getString(ProviderAddNewPatientActivity.this, "DIAGNOSIS_TYPE");

                try {
                    JSONObject jsonObject = new JSONObject(systemsDiagnosisType);
                    Iterator<String> keysItr = jsonObject.keys();
                    while (keysItr.hasNext()) {
                        String key = keysItr.next();
                        try {
                            systemsDiagnosisTypeList.add(jsonObject.get(key).toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }

                AddChipsDialog.builder(ProviderAddNewPatientActivity.this).withTitle(getString(R.string.title_add_diagnosis)).withHint(getString(R.string.title_add_diagnosis)).withExistingChips(arrDiagnosis).withFilterList(systemsDiagnosisTypeList)
                        .OnAddChipsDialogListener(new AddChipsDialog.OnAddChipsDialogListener() {
                            public void OnSubmitListener(List<? extends ChipInterface> selectedChipList) {
                                arrDiagnosis.clear();
                                chipsInputDiagnosis.clearSelectedChips();
                                for (ChipInterface chips : selectedChipList) {
                                    arrDiagnosis.add(chips.getLabel());
                                    chipsInputDiagnosis.addChip(new ChipEntity(chips.getLabel(), chips.getLabel()));
                                }
                            }

                            public void OnCancelListener() {
                            }
                        }).show();
            }
        });

        this.recyclerAddReports = (RecyclerView) this.findViewById(R.id.recyclerAddReports);
        this.recyclerOrderLabWork = (RecyclerView) this.findViewById(R.id.recyclerOrderLabWork);

        this.saveButton = (RelativeLayout) this.findViewById(R.id.saveButton);
        this.addNewReportOtherButton = (RelativeLayout) this.findViewById(R.id.addNewReportOtherButton);
        this.addNewReportButton = (RelativeLayout) this.findViewById(R.id.addNewReportButton);
        this.healthInfoButton = (RelativeLayout) this.findViewById(R.id.healthInfoButton);
        this.addReportButton = (RelativeLayout) this.findViewById(R.id.addReportButton);
        this.orderLabWorkButton = (RelativeLayout) this.findViewById(R.id.orderLabWorkButton);
        this.paymentButton = (RelativeLayout) this.findViewById(R.id.paymentButton);
        this.doctorInfoButton = (RelativeLayout) this.findViewById(R.id.doctorInfoButton);
        this.miscellaneousInfoButton = (RelativeLayout) this.findViewById(R.id.miscellaneousInfoButton);
        this.healthInfoChildButton = (RelativeLayout) this.findViewById(R.id.healthInfoChildButton);
        this.addReportChildButton = (LinearLayout) this.findViewById(R.id.addReportChildButton);
        this.orderLabWorkButtonChildButton = (LinearLayout) this.findViewById(R.id.orderLabWorkButtonChildButton);
        this.paymentChildButton = (LinearLayout) this.findViewById(R.id.paymentChildButton);
        this.doctorInfoChildButton = (LinearLayout) this.findViewById(R.id.doctorInfoChildButton);
        this.miscellaneousChildButton = (LinearLayout) this.findViewById(R.id.miscellaneousChildButton);
        // All sections start collapsed. Their header buttons toggle them in onClick.
        this.healthInfoChildButton.setVisibility(View.GONE);
        this.addReportChildButton.setVisibility(View.GONE);
        this.orderLabWorkButtonChildButton.setVisibility(View.GONE);
        this.paymentChildButton.setVisibility(View.GONE);
        this.doctorInfoChildButton.setVisibility(View.GONE);
        this.miscellaneousChildButton.setVisibility(View.GONE);

        this.patientNameEditText = (EditText) this.findViewById(R.id.patientNameEditText);
        this.phoneNumberEditText = (EditText) this.findViewById(R.id.phoneNumberEditText);
        this.insuranceComapanyNameEditText = (EditText) this.findViewById(R.id.insuranceComapanyNameEditText);
        this.datePatientAdditionEditText = (EditText) this.findViewById(R.id.datePatientAdditionEditText);
        this.patientNameEditText = (EditText) this.findViewById(R.id.patientNameEditText);
        this.patientSerialNumberEditText = (EditText) this.findViewById(R.id.patientSerialNumberEditText);

        this.tickCashPaymentButton = (CheckBox) this.findViewById(R.id.tickCashPaymentButton);
        this.tickCashPaymentCreditButton = (CheckBox) this.findViewById(R.id.tickCashPaymentCreditButton);
        this.tickCashPaymentDebitButton = (CheckBox) this.findViewById(R.id.tickCashPaymentDebitButton);
        this.tickCashlessButton = (CheckBox) this.findViewById(R.id.tickCashlessButton);

        // Researcher profiles do not see the payment section, so paymentMethod falls back to
        // "Cash".
        if (DoctorPrefs.getString(getApplicationContext(), "ProfileType").equalsIgnoreCase("Researcher")) {
            this.paymentButton.setVisibility(View.GONE);
            this.paymentStartLine.setVisibility(View.GONE);
        }

        // Economic status, the picture picker and location are made visible only for the "Helpage"
        // project code.
        if (DoctorPrefs.getString(this, "projectcode").equalsIgnoreCase("Helpage")) {
            this.fullLayoutEconomicStatus.setVisibility(View.VISIBLE);
            this.addImageFullLayout.setVisibility(View.VISIBLE);
            this.locationEditText.setVisibility(View.VISIBLE);
        }
        // The spinner position indexes assignedToItems directly. This works only while
        // assignedToNameList (the spinner's data) and assignedToItems are appended together in the
        // same order, as in the 15154 handler. With no selection the assigned-to values stay "".
        this.spinnerAssignedTo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int arg2, long arg3) {
                assignedToIdn = assignedToItems.get(arg2).getIdn();
                assignedToId = assignedToItems.get(arg2).getId();
                assignedToName = assignedToItems.get(arg2).getName();
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });
    }

    private byte[] bitmapImageData;

    /**
     * Reads the whole form into an AddPatientRequest and passes it to addNewOpdPatient. An
     * AddPatientRequestOffline is used in offline mode. The outcome arrives later as an Event; see
     * onEvent. A name is required before the age is checked.
     */
    private void PatientSaveMethod(Context context) {

        this.arrSymptoms.clear();
        for (ChipInterface chip : chipsInputSymptoms.getSelectedChipList()) {
            this.arrSymptoms.add(chip.getLabel());
        }

        this.arrDiagnosis.clear();
        for (ChipInterface chip : chipsInputDiagnosis.getSelectedChipList()) {
            this.arrDiagnosis.add(chip.getLabel());
        }
        patientName = this.patientNameEditText.getText().toString();
        patientNumber = this.phoneNumberEditText.getText().toString();
        patientAddress = this.addressEditText.getText().toString();
        patientAge = this.edittextPatientAge.getText().toString();
        patientAgeStr = this.spinnerPatientYears.getSelectedItem().toString();

        patientGender = "";
        if (this.radioGenderGp.getCheckedRadioButtonId() == R.id.radiobtn_female) {
            patientGender = "Female";
        } else if (this.radioGenderGp.getCheckedRadioButtonId() == R.id.radiobtn_male) {
            patientGender = "Male";
        }

        patientEconomicStatus = "";
        if (this.radioEconomicStatus.getCheckedRadioButtonId() == R.id.radiobtn_avl) {
            patientEconomicStatus = "APL";
        } else if (this.radioEconomicStatus.getCheckedRadioButtonId() == R.id.radiobtn_bpl) {
            patientEconomicStatus = "BPL";
        }

        patientDoctorName = this.editSelectDoctorName.getText().toString();
        patientDoctorDept = this.editSelectDepartment.getText().toString();
        patientDoctorReferred = this.editSelectReferBy.getText().toString();
        patientGeneralNotes = this.edtAddNotes.getText().toString();
        patientInsurance = this.insuranceComapanyNameEditText.getText().toString();
        patientDatePatientAddition = this.datePatientAdditionEditText.getText().toString();
        // The default is "Cash", used when nothing is ticked, for example when the payment section
        // is hidden for Researcher profiles. If several boxes were ticked, the first in this order
        // wins, but onClick keeps only one ticked.
        paymentMethod = "Cash";
        if (this.tickCashPaymentButton.isChecked()) {
            paymentMethod = "Cash";
        } else if (this.tickCashPaymentCreditButton.isChecked()) {
            paymentMethod = "CreditCard";
        } else if (this.tickCashPaymentDebitButton.isChecked()) {
            paymentMethod = "DebitCard";
        } else if (this.tickCashlessButton.isChecked()) {
            paymentMethod = "Cashless";
        }

        ArrayList<String> commentNames = new ArrayList<>();
        for (CommentBean commentbBean : arrCommentBean) {
            if (commentbBean.getName() != null && commentbBean.getName().length() > 0) {
                commentNames.add(commentbBean.getName());
            }
        }

        if (this.patientName != null && this.patientName.length() > 0) {
            // A valid age is not blank, is not the "Age" placeholder, and is at most 120. Anything
            // else keeps the user on the form with the age field focused.
            if (!(AppUtils.isBlank(patientAge) || "Age".equalsIgnoreCase(patientAge) || AppUtils.parseAgeOrInvalid(patientAge) > 120)) {
                boolean isOffline = AppUtils.isOfflineMode(getApplicationContext());
                App app = (App) getApplicationContext();
                AddPatientRequest addPatientRequest = new AddPatientRequest();
                // The offline subclass is filled through the same setters. The one offline-only
                // difference below is the picture bytes.
                if (isOffline) {
                    addPatientRequest = new AddPatientRequestOffline();
                }
                addPatientRequest.setAppId("YOUR_APP_ID");

                if (this.patientDatePatientAddition != null && this.patientDatePatientAddition.length() > 0) {
                    addPatientRequest.setCustomCreated(patientDatePatientAddition);
                }

                addPatientRequest.setCustomCreated(this.datePatientAdditionEditText.getText().toString());
                addPatientRequest.setCustomUid(patientSerialNumberEditText.getText().toString());
                // The position is taken from the App defaults and sent as strings.
                addPatientRequest.setLat(String.valueOf(app.defaultLatitude));
                addPatientRequest.setLon(String.valueOf(app.defaultLongitude));

                // A location tag is added only when the field has text.
                if (!locationEditText.getText().toString().isEmpty()) {
                    addPatientRequest.setTagJiyyoList(AppUtils.buildTagList("Location", locationEditText.getText().toString()));
                }

                addPatientRequest.setPatientName(patientName);
                addPatientRequest.setPatientPhoneNumber(patientNumber);
                addPatientRequest.setPatientAddress(patientAddress);
                addPatientRequest.setPatientAge(patientAge);
                addPatientRequest.setPatientAgeString(patientAgeStr);
                addPatientRequest.setPatientSex(patientGender);
                // The doctor idn goes through mapProfileType, while addedByIdn below uses the raw
                // "idn" preference.
                addPatientRequest.setDoctorIdn(PrescriptionHelper.mapProfileType(DoctorPrefs.getString(this, "idn")));
                addPatientRequest.setDoctorName(this.patientDoctorName);
                addPatientRequest.setDoctorOrDepartment(patientDoctorDept);
                addPatientRequest.setReferredByName(patientDoctorReferred);   //referby  name
                addPatientRequest.setGeneralNotes(patientGeneralNotes);
                addPatientRequest.setInsurance(patientInsurance);
                addPatientRequest.setProfileImageUrl(this.profileImageUrlPath);
                addPatientRequest.setEconomicStatus(this.patientEconomicStatus);

                if (AppUtils.isOfflineMode(context)) {
                    addPatientRequest.setBitmap(bitmapImageData);
                }
                addPatientRequest.setPatientRemark(null);
                addPatientRequest.setPaymentMode(paymentMethod);
                addPatientRequest.setPresTreatStr("");
                addPatientRequest.setUserName(DoctorPrefs.getString(this, "USERNAME"));
                // Symptoms and diagnoses are sent as comma-joined text, for example ["Fever",
                // "Cough"] becomes "Fever,Cough" and an empty list becomes "". A label that itself
                // contains a comma cannot be told apart after joining.
                addPatientRequest.setDiagnosisHistoryStr(TextUtils.join(",", arrDiagnosis));
                addPatientRequest.setMedicalSymptomsStr(TextUtils.join(",", arrSymptoms));

                addPatientRequest.setAddedById(DoctorPrefs.getString(this, "USERID"));
                addPatientRequest.setAddedByIdn(DoctorPrefs.getString(this, "idn"));
                addPatientRequest.setAddedByName(DoctorPrefs.getString(this, "NAME"));

                addPatientRequest.setAssignedToId(this.assignedToId);
                addPatientRequest.setAssignedToIdn(this.assignedToIdn);
                addPatientRequest.setAssignedToName(this.assignedToName);

                try {
                    // The request is sent as JSON by reparsing its toString output, so toString
                    // must produce valid JSON. A parse or send failure is only reported.
                    ModelManager.getInstance().getNewPatientManager().addNewOpdPatient(context, new JSONObject(addPatientRequest.toString()), arrCommentBean);
                } catch (Exception e) {
                    AppUtils.reportError(e, context, null);
                }
            } else {
                AppUtils.showSnackbar(this.edittextPatientAge, "Please enter valid Patient Age");
                this.edittextPatientAge.setFocusableInTouchMode(true);
                edittextPatientAge.requestFocus();
                saveButton.setEnabled(true);
            }
        } else {
            AppUtils.showSnackbar(this.patientNameEditText, "Please enter valid Patient Name");
            this.patientNameEditText.setFocusableInTouchMode(true);
            patientNameEditText.requestFocus();
            saveButton.setEnabled(true);
        }
    }

    /**
     * The picker opens on the date already in the field if it parses as dd/MM/yyyy, otherwise on
     * today.
     */
    private void datePicker() {
        final Calendar calendar = Calendar.getInstance();

        Date date = null;
        try {
            if (this.datePatientAdditionEditText.getText().toString().length() > 0)
                date = DateHelper.createFormatter(DD_MM_YYYY_STR).parse(this.datePatientAdditionEditText.getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }


        calendar.setTime(Calendar.getInstance().getTime());
        if (date != null) {
            calendar.setTime(date);
        }
        final int year = calendar.get(Calendar.YEAR);
        final int month = calendar.get(Calendar.MONTH);
        final int day = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                // monthOfYear is zero-based, hence the +1. Day and month are padded to two digits
                // to keep the DD_MM_YYYY_STR shape.
                ProviderAddNewPatientActivity.this.datePatientAdditionEditText.setText(String.format("%02d", dayOfMonth) + "/" + String.format("%02d", (monthOfYear + 1)) + "/" + year);
            }
        };

        DatePickerDialog dpd = DatePickerDialog.newInstance(listener, year, month, day);

        dpd.show(this.getSupportFragmentManager(), "Datepickerdialog");


    }

    /**
     * Tapping OK closes the dialog and finishes this activity.
     */
    private void showSuccessMessageDialog() {
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ProviderAddNewPatientActivity.this);
        View view = View.inflate(this, R.layout.cp_custom_provide_add_patient_page_item, null);
        alertDialogBuilder.setView(view);
        final AlertDialog dialog = alertDialogBuilder.show();
        RelativeLayout okayButton = (RelativeLayout) view.findViewById(R.id.okayButton);
        okayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
    }

    /**
     * The chip text fields are not focusable in touch mode, so the first tap fires their click
     * listener and opens the chip dialog instead of the keyboard.
     */
    private void initData() {

        this.chipsInputSymptoms.getEditText().setFocusableInTouchMode(false);
        this.chipsInputDiagnosis.getEditText().setFocusableInTouchMode(false);

        this.loadReportAndLabData();
        hideRecylerViewIfEmpty(this.recyclerAddReports);
        hideRecylerViewIfEmpty(this.recyclerOrderLabWork);
    }


    /**
     * The RecyclerView must already have an adapter, because getAdapter() is used without a null
     * check. Call this only after loadReportAndLabData.
     */
    private void hideRecylerViewIfEmpty(RecyclerView recyclerAddReports) {
        if (recyclerAddReports != null) {
            int n = recyclerAddReports.getAdapter().getItemCount();
            if (n <= 0) {
                recyclerAddReports.setVisibility(View.GONE);
            } else {
                recyclerAddReports.setVisibility(View.VISIBLE);
            }
        }
    }

    private void listener() {
        this.tickCashPaymentButton.setOnClickListener(this);
        this.tickCashPaymentCreditButton.setOnClickListener(this);
        this.tickCashPaymentDebitButton.setOnClickListener(this);
        this.tickCashlessButton.setOnClickListener(this);
        this.addNewReportButton.setOnClickListener(this);
        this.addNewReportOtherButton.setOnClickListener(this);
        this.saveButton.setOnClickListener(this);
        this.healthInfoButton.setOnClickListener(this);
        this.addReportButton.setOnClickListener(this);
        this.orderLabWorkButton.setOnClickListener(this);
        this.paymentButton.setOnClickListener(this);
        this.doctorInfoButton.setOnClickListener(this);
        this.miscellaneousInfoButton.setOnClickListener(this);
        this.addFingerPrintButton.setOnClickListener(this);
        this.addImageButton.setOnClickListener(this);

        // Focus and keyboard are cleared first so the keyboard does not cover the date picker.
        this.datePatientAdditionEditText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ProviderAddNewPatientActivity.this.datePatientAdditionEditText.clearFocus();
                AppUtils.hideKeyboardForView(ProviderAddNewPatientActivity.this, ProviderAddNewPatientActivity.this.datePatientAdditionEditText);
                ProviderAddNewPatientActivity.this.datePicker();
            }
        });
    }

    private String profileImageUrlPath = "";
    private String assignedToIdn = "", assignedToId = "", assignedToName = "";
    ArrayList<AssignedToBean> assignedToItems = new ArrayList<AssignedToBean>();
    ArrayList<String> assignedToNameList = new ArrayList<String>();

    /**
     * super.onClick runs first so the base class handles its own views. The default branch placed
     * at the top does not change which case matches.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            default:
                break;
            // newUploadUi sends the next upload result (1002) to the profile picture instead of to
            // addnewRecordBase. It stays true until addReportButton or one of the two add-record
            // buttons is tapped, which sets it false.
            case R.id.addImageButton:
                newUploadUi = true;
                showBottomSheetDialog();
                break;
            case R.id.addFingerPrintButton:
                // The callback stores both fingerprint encodings and the device object, which
                // onDestroy releases. It then shows progress and asks the server to check for a
                // match. A match comes back as 79319.
                providerFingerprintUtil = new ProviderFingerprintUtil(this, "Capture", new ProviderFingerprintUtil.OnCallbackListener() {
                    @Override
                    public void reloadAdaptor(String wstData, String isoData, MFS100 mfs100) {
                        base64EncodeISOImage = isoData;
                        base64EncodeWsgImageData = wstData;
                        ProviderAddNewPatientActivity.this.mfs100 = mfs100;
                        ProviderAddNewPatientActivity.this.capturedFingerprintHintLayout.setVisibility(View.VISIBLE);
                        dialog.setMessage("Please wait ...");
                        dialog.show();
                        try {
                            ModelManager.getInstance().getNewPatientManager().matchFingerprintData(ProviderAddNewPatientActivity.this, base64EncodeWsgImageData, base64EncodeISOImage);
                        } catch (Exception e) {
                            AppUtils.reportError(e, ProviderAddNewPatientActivity.this, null);
                        }

                    }
                });
                providerFingerprintUtil.onshowDialogClick();
                break;
            case R.id.addNewReportButton:
                newUploadUi = false;
                ProviderAddNewRecordBase.OnCallbackListener callback1 = new ProviderAddNewRecordBase.OnCallbackListener() {
                    @Override
                    public void reloadAdaptor() {
                        reloadAdaptorData();
                    }
                };
                // The two add buttons differ only in the tag, "report" or "lab".
                // loadReportAndLabData splits arrCommentBean on that tag. Both dialogs add to the
                // same arrCommentBean and reload both lists through the callback.
                addnewRecordBase = new ProviderAddNewRecordBase(true, "NewReport", this, null, arrCommentBean, "report", callback1);
                addnewRecordBase.onshowDialogClick();
                break;
            case R.id.addNewReportOtherButton:
                newUploadUi = false;
                ProviderAddNewRecordBase.OnCallbackListener callback2 = new ProviderAddNewRecordBase.OnCallbackListener() {
                    @Override
                    public void reloadAdaptor() {
                        reloadAdaptorData();
                    }
                };
                addnewRecordBase = new ProviderAddNewRecordBase(true, "NewReport", this, null, arrCommentBean, "lab", callback2);
                addnewRecordBase.onshowDialogClick();
                break;
            case R.id.addReportButton:
                newUploadUi = false;
                if (addReportChildButton.getVisibility() == View.VISIBLE) {
                    addReportChildButton.setVisibility(View.GONE);
                    imgAddReportTab.setImageResource(R.drawable.left_arrow_patient);
                } else {
                    addReportChildButton.setVisibility(View.VISIBLE);
                    imgAddReportTab.setImageResource(R.drawable.down_arrow_icon_patient);
                }
                break;
            case R.id.doctorInfoButton:
                if (doctorInfoChildButton.getVisibility() == View.VISIBLE) {
                    doctorInfoChildButton.setVisibility(View.GONE);
                    imgDoctorInfoTab.setImageResource(R.drawable.left_arrow_patient);
                } else {
                    doctorInfoChildButton.setVisibility(View.VISIBLE);
                    imgDoctorInfoTab.setImageResource(R.drawable.down_arrow_icon_patient);
                }
                break;
            case R.id.healthInfoButton:
                if (healthInfoChildButton.getVisibility() == View.VISIBLE) {
                    healthInfoChildButton.setVisibility(View.GONE);
                    imgHealthTab.setImageResource(R.drawable.left_arrow_patient);
                } else {
                    healthInfoChildButton.setVisibility(View.VISIBLE);
                    imgHealthTab.setImageResource(R.drawable.down_arrow_icon_patient);
                }
                break;
            case R.id.miscellaneousInfoButton:
                if (miscellaneousChildButton.getVisibility() == View.VISIBLE) {
                    miscellaneousChildButton.setVisibility(View.GONE);
                    imgMiscTab.setImageResource(R.drawable.left_arrow_patient);
                } else {
                    miscellaneousChildButton.setVisibility(View.VISIBLE);
                    imgMiscTab.setImageResource(R.drawable.down_arrow_icon_patient);
                }
                break;
            case R.id.orderLabWorkButton:
                if (orderLabWorkButtonChildButton.getVisibility() == View.VISIBLE) {
                    orderLabWorkButtonChildButton.setVisibility(View.GONE);
                    imgOtherLabReportTab.setImageResource(R.drawable.left_arrow_patient);
                } else {
                    orderLabWorkButtonChildButton.setVisibility(View.VISIBLE);
                    imgOtherLabReportTab.setImageResource(R.drawable.down_arrow_icon_patient);
                }
                break;
            case R.id.paymentButton:
                if (paymentChildButton.getVisibility() == View.VISIBLE) {
                    paymentChildButton.setVisibility(View.GONE);
                    imgPaymentTab.setImageResource(R.drawable.left_arrow_patient);
                } else {
                    paymentChildButton.setVisibility(View.VISIBLE);
                    imgPaymentTab.setImageResource(R.drawable.down_arrow_icon_patient);
                }
                break;
            case R.id.saveButton:
                // Save is disabled to block a second submit while this one is pending. It is
                // enabled again on a failed name or age check, or when a -1 error event arrives.
                // On success the activity finishes.
                this.saveButton.setEnabled(false);
                Log.d("DebugTag 1", "Call PatientSaveMethod ");
                PatientSaveMethod(mThisActivity);
                break;
            // A click on a CheckBox toggles it before this listener runs. Calling setChecked(true)
            // again means tapping the box that is already ticked keeps it ticked. The other three
            // are cleared, so at most one payment method is ever checked.
            case R.id.tickCashPaymentButton:
                this.tickCashPaymentButton.setChecked(true);
                this.tickCashlessButton.setChecked(false);
                this.tickCashPaymentCreditButton.setChecked(false);
                this.tickCashPaymentDebitButton.setChecked(false);
                break;
            case R.id.tickCashPaymentCreditButton:
                this.tickCashPaymentCreditButton.setChecked(true);
                this.tickCashlessButton.setChecked(false);
                this.tickCashPaymentButton.setChecked(false);
                this.tickCashPaymentDebitButton.setChecked(false);
                break;
            case R.id.tickCashPaymentDebitButton:
                this.tickCashPaymentDebitButton.setChecked(true);
                this.tickCashlessButton.setChecked(false);
                this.tickCashPaymentButton.setChecked(false);
                this.tickCashPaymentCreditButton.setChecked(false);
                break;
            case R.id.tickCashlessButton:
                this.tickCashlessButton.setChecked(true);
                this.tickCashPaymentButton.setChecked(false);
                this.tickCashPaymentCreditButton.setChecked(false);
                this.tickCashPaymentDebitButton.setChecked(false);
                break;
        }

    }

    private void loadPatientDiagnosis() {

        List<ChipInterface> systemsTypes = new ArrayList<>();
        String systemsDiagnosisType = DoctorPrefs.getString(this, "DIAGNOSIS_TYPE");
        try {
            JSONObject jsonObject = new JSONObject(systemsDiagnosisType);
            Iterator<String> keysItr = jsonObject.keys();
            while (keysItr.hasNext()) {
                String key = keysItr.next();
                try {
                    systemsTypes.add(new ChipEntity(jsonObject.get(key).toString(), jsonObject.get(key).toString()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        } catch (JSONException e1) {
            e1.printStackTrace();
        }

        chipsInputDiagnosis.setFilterableList(systemsTypes);
    }

    /**
     * Splits arrCommentBean into "report" items and everything else. getDocumentTags must not be
     * null. New adapters are built over fresh lists each time, so changes to arrCommentBean appear
     * only after another call.
     */
    private void loadReportAndLabData() {

        ArrayList<CommentBean> commentBean1ArrayList = new ArrayList<>();
        ArrayList<CommentBean> commentBean2ArrayList = new ArrayList<>();

        for (CommentBean commentBean : arrCommentBean) {
            if (commentBean.getDocumentTags().equalsIgnoreCase("report")) {
                commentBean1ArrayList.add(commentBean);
            } else {
                commentBean2ArrayList.add(commentBean);
            }
        }

        ProviderReportAdaptor providerReportAdaptor1 = new ProviderReportAdaptor(this, commentBean1ArrayList);
        this.recyclerAddReports.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        this.recyclerAddReports.setItemAnimator(new DefaultItemAnimator());
        this.recyclerAddReports.setAdapter(providerReportAdaptor1);
        hideRecylerViewIfEmpty(this.recyclerAddReports);

        ProviderReportAdaptor providerReportAdaptor2 = new ProviderReportAdaptor(this, commentBean2ArrayList);
        this.recyclerOrderLabWork.setItemAnimator(new DefaultItemAnimator());
        this.recyclerOrderLabWork.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        this.recyclerOrderLabWork.setAdapter(providerReportAdaptor2);
        hideRecylerViewIfEmpty(this.recyclerOrderLabWork);
    }

    /**
     * Lists report or lab attachments. Every row shows the date on which the adapter was built,
     * not a date from the item.
     */
    private class ProviderReportAdaptor extends RecyclerView.Adapter<ProviderReportAdaptor.MyViewHolderClass> {
        ArrayList<CommentBean> providerCommentArrayList;
        Context context;
        private final String formattedDate;

        public ProviderReportAdaptor(Context context, ArrayList<CommentBean> providerCommentArrayList) {
            this.context = context;
            this.providerCommentArrayList = providerCommentArrayList;

            // Date
            Date c = Calendar.getInstance().getTime();
            System.out.println("Current time => " + c);

            SimpleDateFormat df = DateHelper.createFormatter("dd-MM-yyyy");
            this.formattedDate = df.format(c);
        }

        public int getItemCount() {
            return providerCommentArrayList.size();
        }

        @Override
        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
            super.onDetachedFromRecyclerView(recyclerView);
        }

        public class MyViewHolderClass extends RecyclerView.ViewHolder {
            TextView dateTextView;
            TextView titleTextView;
            ImageView reportImageView;

            public MyViewHolderClass(View itemView) {
                super(itemView);
                this.dateTextView = (TextView) itemView.findViewById(R.id.dateTextView);
                this.titleTextView = (TextView) itemView.findViewById(R.id.titleTextView);
                this.reportImageView = (ImageView) itemView.findViewById(R.id.reportImageView);
            }
        }

        /**
         * Status 200 removes the item with the deleted item's id. The loop breaks right after
         * remove, because going on iterating a for-each after removing from it would throw
         * ConcurrentModificationException. Only the first match is removed.
         */
        @Subscribe
        public void onEvent(Event event) {
            switch (event.getStatus()) {
                // error
                case -1:
                    Log.d("PANPA", event.getMessage());
                    break;

                // attachment deleted
                case 200:
                    CommentBean deletedCommentBean = new Gson().fromJson(event.getMessage(), CommentBean.class);
                    Log.d(ProviderReportAdaptor.class.getName(), "Response : " + deletedCommentBean);

                    for (CommentBean commentBean : providerCommentArrayList) {
                        if (commentBean.getId().equalsIgnoreCase(deletedCommentBean.getId())) {
                            providerCommentArrayList.remove(commentBean);
                            Log.d(ProviderReportAdaptor.class.getName(), "Item Deleted : " + commentBean);
                            notifyDataSetChanged();
                            break;
                        }
                    }

                    break;
            }
        }

        public ProviderReportAdaptor.MyViewHolderClass onCreateViewHolder(ViewGroup parent, int viewType) {
            View reviewListView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cp_custom_new_report_patient_page_item, parent, false);
            MyViewHolderClass myViewHolderClass = new MyViewHolderClass(reviewListView);
            return myViewHolderClass;
        }

        @Override
        public void onBindViewHolder(MyViewHolderClass holder, int position) {
            {
                holder.dateTextView.setText(this.formattedDate);
                holder.titleTextView.setText(providerCommentArrayList.get(position).getName() != null && !providerCommentArrayList.get(position).getName().equalsIgnoreCase("") ? providerCommentArrayList.get(position).getName() : "");

                // set load image url
                String url = providerCommentArrayList.get(position).getAttachments().get(0).getPath();

                // Each item must have at least one attachment, since the first one is read
                // unchecked. Any path containing ".pdf" is replaced by a fixed placeholder image.
                if (url != null && url.contains(".pdf")) {
                    url = "https://firebasestorage.googleapis.com/v0/b/example-app-bucket/o/pdf(1).png?alt=media&token=YOUR_STORAGE_TOKEN";
                }

                Picasso.with(this.context).load(url).into(holder.reportImageView);
            }
        }
    }

    /**
     * The base class's internet check is skipped entirely in offline mode.
     */
    @Override
    protected void checkForInternet() {
        if (!AppUtils.isOfflineMode(this)) {
            super.checkForInternet();
        }
    }

    /**
     * Delivered only between onStart and onStop, while this activity is registered.
     */
    @Subscribe
    public void onEvent(Event event) {
        switch (event.getStatus()) {
            // patient saved, patient info attached to the event
            case 60051:
            // With the Helpage project and a captured fingerprint, the patient id is kept in
            // tempPatientId and the fingerprint is saved first. The branch returns without leaving
            // the screen and leaves the progress dialog up. Navigation happens later, under 79315,
            // using that stored id. The 6005 branch follows the same rule.
            case 60052: {
                PatientInfo newPatient = event.getPatientInfo();

                if (AppUtils.isHelpageProject(this)) {
                    // The fingerprint data starts as "" and is reset to "" when a capture matches
                    // an existing patient. So the fingerprint is saved only for a capture that was
                    // not flagged as a duplicate.
                    if (!this.base64EncodeWsgImageData.isEmpty()) {
                        tempPatientId = newPatient.getId();
                        try {
                            ModelManager.getInstance().getNewPatientManager().saveFingerprintData(ProviderAddNewPatientActivity.this, newPatient.getId(), base64EncodeWsgImageData, base64EncodeISOImage);
                        } catch (Exception e) {
                            AppUtils.reportError(e, this, null);
                        }
                        return;
                    }
                }
                if (this.dialog.isShowing()) {
                    this.dialog.dismiss();
                }
                AppUtils.showShortToast(this.mThisActivity, getResources().getString(R.string.cp_add_patient_mesgText));
                Intent i = new Intent(this, ProviderViewPatientActivity.class);
                // Every path to ProviderViewPatientActivity passes "connection" = "1" and
                // "patientId". Keep all of them the same.
                i.putExtra("connection", "1");
                i.putExtra("patientId", newPatient.getId());
                startActivity(i);

                finish();
                break;
            }

            // patient saved, patient id in the message
            case 6005: {
                if (AppUtils.isHelpageProject(this)) {
                    if (!this.base64EncodeWsgImageData.isEmpty()) {
                        tempPatientId = event.getMessage();
                        try {
                            ModelManager.getInstance().getNewPatientManager().saveFingerprintData(this, event.getMessage(), base64EncodeWsgImageData, base64EncodeISOImage);
                        } catch (Exception e) {
                            AppUtils.reportError(e, this, null);
                        }
                        return;
                    }
                }
                if (this.dialog.isShowing()) {
                    this.dialog.dismiss();
                }
                AppUtils.showShortToast(this.mThisActivity, getResources().getString(R.string.cp_add_patient_mesgText));
                Intent savedIntent = new Intent(this, ProviderViewPatientActivity.class);
                savedIntent.putExtra("connection", "1");
                savedIntent.putExtra("patientId", event.getMessage());
                startActivity(savedIntent);
                finish();
                break;
            }

            case 60061: {
                if (this.dialog.isShowing()) {
                    this.dialog.dismiss();
                }
                AppUtils.showShortToast(this.mThisActivity, getResources().getString(R.string.cp_add_patient_mesgText));
                Intent viewIntent = new Intent(this, ProviderViewPatientActivity.class);
                viewIntent.putExtra("connection", "1");
                viewIntent.putExtra("patientId", event.getMessage());
                startActivity(viewIntent);
                finish();
                break;
            }

            // An error ends the pending save. The save button is enabled again, the progress view
            // is hidden, and the message is shown only if it is not blank.
            case -1:
                // show top error
                saveButton.setEnabled(true);
                this.progressView.setVisibility(View.GONE);
                if (!AppUtils.isBlank(event.getMessage())) {
                    AppUtils.showAlertDialog(this, event.getMessage(), false);
                }
                break;
            // file uploaded
            case 1002:
                // newUploadUi decides who gets this upload: the profile picture when true, the
                // open record dialog when false.
                if (this.newUploadUi) {
                    profileImageUrlPath = event.getMessage();
                    if (AppUtils.isOfflineMode(this)) {
                        Glide.with(this).load(Uri.parse("file://" + profileImageUrlPath)).into(this.pic);
                        bitmapImageData = getByteDataFromImagePath(profileImageUrlPath);
                        WifiDirectMessageManager.sendMessageWithByteArray(1, "BITMAP_DATA", bitmapImageData, profileImageUrlPath, this);
                    } else {
                        Picasso.with(this.mThisActivity).load(profileImageUrlPath).into(this.pic);
                    }
                } else {
                    DoctorPrefs.saveBoolean(this, "timeOut", false);
                    if (addnewRecordBase != null) {
                        addnewRecordBase.fileUploadSuccess(event);
                    }
                }

                break;

            // assignable user accounts received
            case 15154: {
                // Each response is appended to both lists in step, which keeps the positions used
                // by the spinner listener valid. A parse error partway leaves both lists partly
                // filled and the spinner adapter unset.
                JSONArray responseArray;
                try {
                    responseArray = new JSONArray(event.getMessage());
                    for (int i = 0; i < responseArray.length(); i++) {
                        JSONObject jsonObject = responseArray.getJSONObject(i);
                        Gson gson = new Gson();
                        AssignedToBean assignedToBean = gson.fromJson(jsonObject.toString(), AssignedToBean.class);
                        assignedToItems.add(assignedToBean);
                        assignedToNameList.add((assignedToBean.getName()));
                    }
                    // This is the app's own R.layout.simple_dropdown_item_1line, not the one in
                    // android.R.
                    adapter = new ArrayAdapter<String>(this, R.layout.simple_dropdown_item_1line, assignedToNameList);
                    spinnerAssignedTo.setAdapter(adapter);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                break;
            }
            // fingerprint matches an existing patient
            case 79319:
                if (this.dialog.isShowing()) {
                    this.dialog.dismiss();
                }

                // The capture data is cleared so that a later save does not take the Helpage
                // fingerprint path with a fingerprint that belongs to someone else.
                capturedFingerprintHintLayout.setVisibility(View.GONE);
                AppUtils.showTitledDialog(this.mThisActivity, "This patient already exists please try using search", "Patient Exits");
                base64EncodeISOImage = "";
                base64EncodeWsgImageData = "";
                break;

            case 741586:

                if (this.dialog.isShowing()) {
                    this.dialog.dismiss();
                }

                Toast.makeText(this.mThisActivity, "Fingerprint Saved", Toast.LENGTH_SHORT).show();

                break;
            // fingerprint saved for the new patient
            case 79315:

                if (this.dialog.isShowing()) {
                    this.dialog.dismiss();
                }

                AppUtils.showShortToast(this.mThisActivity, getResources().getString(R.string.cp_add_patient_mesgText));
                Intent intent = new Intent(this, ProviderViewPatientActivity.class);
                intent.putExtra("connection", "1");
                intent.putExtra("patientId", tempPatientId);
                startActivity(intent);
                finish();
                break;
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Register and unregister must stay paired in onStart and onStop. EventBus throws if the
        // same subscriber is registered twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public void reloadAdaptorData() {
        this.loadReportAndLabData();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    public static String serializeToJson(Bitmap bitmaps) {
        Gson gson = new Gson();
        return gson.toJson(bitmaps);
    }


    /**
     * Returns null for an empty path. BitmapFactory.decodeFile also returns null when the file
     * cannot be decoded.
     */
    public Bitmap getBitmapFromImagePath(String imagePath) {
        if (StringUtils.isEmpty(imagePath)) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        return BitmapFactory.decodeFile(imagePath, options);
    }

    /**
     * Returns null for an empty path. When decodeFile gives null, that null is passed on as it is.
     */
    public byte[] getByteDataFromImagePath(String imagePath) {
        if (StringUtils.isEmpty(imagePath)) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        return AppUtils.bitmapToJpegBytes(BitmapFactory.decodeFile(imagePath, options));
    }

    /**
     * Every result goes to the open record dialog first, because it may have started its own
     * picker. The camera and gallery results for the profile picture are handled after that.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (this.addnewRecordBase != null) {
            addnewRecordBase.onActivityResult(requestCode, resultCode, data);
        }

        // photo taken with the camera
        if (requestCode == 1888 && resultCode == Activity.RESULT_OK) {
            // From Android M onward the photo is read from imageUrl, the Uri created in
            // showBottomSheetDialog before the camera opened. Older versions read it from the
            // returned intent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                AppUtils.handleCapturedImage(imageUrl, mThisActivity, null, null, null, 0);
            } else {
                AppUtils.handleCameraResult(data, mThisActivity, null, null, null, 0);
            }
        }
        // images picked from the gallery
        if (requestCode == 1133 && resultCode == RESULT_OK) {
            // The result of showMultipleSelectionImages, under the same code 1133. Each picked
            // path is compressed and uploaded separately, and a failure on one image does not stop
            // the rest.
            ArrayList<Image> imgArrBitmap = data.getParcelableArrayListExtra("images");

            for (int i = 0; i < imgArrBitmap.size(); i++) {
                Image imageFile = imgArrBitmap.get(i);
                String path = imageFile.path;

                try {
                    Log.d("onActivityResult", "fullPath : " + path);
                    ExtensionKt.CompressAndUploadImage(this, path);
                } catch (Exception e) {
                    AppUtils.reportException(this.mThisActivity, e);
                }
            }
        }
    }

    MFS100 mfs100 = null;

    @Override
    protected void onDestroy() {
        try {
            if (mfs100 != null) {
                mfs100.Dispose();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    private ProviderFingerprintUtil providerFingerprintUtil;
    private String base64EncodeWsgImageData = "";
    private String base64EncodeISOImage = "";
    private boolean fingerPrintExits = false;
    private String fromScreen = "";

    /**
     * Loads location suggestions from the Room database "localJsonDatabase". The database is
     * built, read and closed on the background thread. The result is copied into stringArrayList
     * on the main thread.
     */
    public class getLocationList extends AsyncTask<String, String, String> {
        private DatabaseLocalSymptoms localPrefrencesData;
        private String myjsonString = "";
        private PreferencesDataJsonModelItem preferencesDataJsonModelItem;
        private List<String> loactionLocalValList;


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loactionLocalValList = new ArrayList<String>();

        }

        @Override
        protected String doInBackground(String... params) {

            RoomDatabase.Builder databaseBuilder = Room.databaseBuilder(ProviderAddNewPatientActivity.this, DatabaseLocalSymptoms.class, "localJsonDatabase");
            databaseBuilder.fallbackToDestructiveMigration();
            localPrefrencesData = (DatabaseLocalSymptoms) databaseBuilder.build();

            // The row count comes back as text and is compared with "0". When it is "0" the list
            // stays empty.
            if (!localPrefrencesData.daoAccessSymptoms().getRows().equals("0")) {

                myjsonString = localPrefrencesData.daoAccessSymptoms().getPreferencesDataJson(1);

                Gson gson = new Gson();
                preferencesDataJsonModelItem = gson.fromJson(myjsonString, PreferencesDataJsonModelItem.class);
                try {
                    loactionLocalValList = preferencesDataJsonModelItem.getLocations();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            localPrefrencesData.close();
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            try {
                // The result is copied into a new list. If getLocations gave null, the constructor
                // throws, the error is caught, and the previous suggestions stay.
                stringArrayList = new ArrayList<String>(loactionLocalValList);
            } catch (Exception e) {
                e.printStackTrace();
            }


        }

        @Override
        protected void onProgressUpdate(String... text) {
            super.onProgressUpdate(text);
        }
    }

    List<String> stringList = new ArrayList<>();
    List<String> stringArrayList = new ArrayList<>();

    /**
     * The sheet offers camera or gallery, with the PDF option hidden. It is dismissed before
     * either one launches. For the camera, the Uri is kept in imageUrl for onActivityResult.
     */
    public void showBottomSheetDialog() {

        View view = getLayoutInflater().inflate(R.layout.bottom_sheet_ref, null);

        view.findViewById(R.id.lyt_select_from_cam).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                mBottomSheetDialog.dismiss();
                imageUrl = CameraHelper.createImageUri(mThisActivity);
                CameraHelper.openCamera(mThisActivity, imageUrl);
            }
        });

        view.findViewById(R.id.lyt_select_from_gallery).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                mBottomSheetDialog.dismiss();
                showMultipleSelectionImages();
            }
        });

        view.findViewById(R.id.lyt_select_pdf).setVisibility(View.GONE);

        mBottomSheetDialog = new BottomSheetDialog(this);
        mBottomSheetDialog.setContentView(view);

        // Material design
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mBottomSheetDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        mBottomSheetDialog.show();
        mBottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
    }

    /**
     * A limit of 1 allows a single picture. Request code 1133 is the one onActivityResult checks.
     */
    public void showMultipleSelectionImages() {
        Intent intent = new Intent(this, AlbumSelectActivity.class);
        intent.putExtra("limit", 1);
        startActivityForResult(intent, 1133);
    }
}
