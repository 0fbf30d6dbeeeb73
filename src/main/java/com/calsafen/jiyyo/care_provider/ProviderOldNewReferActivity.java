package com.calsafen.jiyyo.care_provider;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calsafen.jiyyo.care_provider.DatabaseSymptomsOffline.DatabaseLocalSymptoms;
import com.calsafen.jiyyo.care_provider.DatabaseSymptomsOffline.PreferencesDataJsonModel;
import com.calsafen.jiyyo.care_provider.DatabaseSymptomsOffline.PreferencesDataJsonModelItem;
import com.calsafen.jiyyo.care_provider.bean.PayloadReferralTargets;
import com.calsafen.jiyyo.care_provider.bean.ReferralTargetsPojo;
import com.calsafen.jiyyo.care_provider.model.ReferOpdPatientRequest;
import com.calsafen.jiyyo.care_provider.pojo_class.ManageReferralTargetPojoClass;
import com.calsafen.jiyyo.patientlist.EventReportAdapter;
import com.calsafen.jiyyo.model.FileUploadManager;
import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.bean.CommentBean;
import com.calsafen.jiyyo.model.bean.AttachmentBean;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.CameraHelper;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.patient_data.newHomeScreen.adapter.ExtensionKt;
import com.calsafen.jiyyo.views.App;
import com.calsafen.jiyyo.views.HospitalActivity;
import com.calsafen.jiyyo.views.BasePermissionActivity;
import com.darsh.multipleimageselect.activities.AlbumSelectActivity;
import com.darsh.multipleimageselect.models.Image;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.jiyyo.lyfe.R;

import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.models.sort.SortingTypes;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class ProviderOldNewReferActivity extends BasePermissionActivity {

    private ArrayList<CommentBean> arrReports = new ArrayList<CommentBean>();
    private RecyclerView recyclerRecords;
    private EditText et_patient_name, et_providers_phone, et_phone, addReferalNoteEditText, edittextPatientAge;
    private RelativeLayout btnReferNow;
    private Spinner spinner_referal_type, spinner_condition_type, spinnerPatientYears;
    String toDoctoridn, toName, toSpecility, toTitle, toTypeReferral;
    private EditText deptInfoEditText;
    private RelativeLayout attachmentButton, relativeTitleBar, backButton, crossButton;
    private RelativeLayout homeButton;
    private static final int RESULT_LOAD_IMAGE      = 1;
    private static final String DEFAULT_NAME_TYPE = "Medical Record";
    private String toNumber, toSpec;
    private ImageView ivMenu;
    private View bottom_sheet;
    private BottomSheetDialog mBottomSheetDialog;
    private ProviderAddNewRecordBase addnewRecordBase;
    private TextView tvHeader;

    private Uri imageUrl;
    private String todoctorname;
    int mposition = 0;
    int appliedPosition = -1;
    ProgressDialog progressDialogForUploading;
    private ArrayList<Uri> docPaths = new ArrayList<>();

    private CircularProgressView mProgress;
    @BindView(R.id.radioGenderGp)
    RadioGroup radioGenderGp;
    @BindView(R.id.radiobtn_male)
    RadioButton radiobtn_male;
    @BindView(R.id.radiobtn_female)
    RadioButton radiobtn_female;
    TextView selectTargets;
    String checkVerificationReferral;
    int size;

    ArrayList<ManageReferralTargetPojoClass> manageReferralTargetPojoClassArrayList;
    RecyclerView manageSelectTargetRecyclerView;
    ManageReferralRecyclerViewAdapter manageReferralRecyclerViewAdapter;
    private String referedToIDN = "";
    private String referralToType = "";
    private String referedToName = "";
    private Spinner spinnerPatientAge;
    private String patientName;
    String toid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_provider_old_new_refer);
        super.onCreate(savedInstanceState);

        AppUtils.attachHideKeyboardListener(getWindow().getDecorView().getRootView(), ProviderOldNewReferActivity.this);
        ButterKnife.bind(ProviderOldNewReferActivity.this);
        try {
            // If the intent has no extras, getExtras() returns null and the exception is caught,
            // so the fields keep their defaults. A missing key returns null, which replaces the
            // empty-string defaults of referedToIDN, referedToName and referralToType.
            referedToIDN = getIntent().getExtras().getString("todocIdn");
            referedToName = getIntent().getExtras().getString("toEntityName");
            referralToType = getIntent().getExtras().getString("toType");
            todoctorname = getIntent().getExtras().getString("toDocName");
            toNumber = getIntent().getExtras().getString("toNumber");
            toSpec = getIntent().getExtras().getString("toSpec");
            patientName = getIntent().getExtras().getString("patientName");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // initView must run before initListener, because the listeners are set on views found
        // there.
        initView();
        initListener();
        initializeProgressDialog();
    }

    /**
     * A blank message is ignored. Each successful upload appends one record holding a single
     * attachment whose path is the event message. arrReports is the list sent with the referral,
     * so every upload here is attached to it.
     */
    public void fileUploadSuccessRef(Event event) {
        if (!AppUtils.isBlank(event.getMessage())) {
            String msg = event.getMessage();
            CommentBean comment = new CommentBean();
            AttachmentBean attachObj = new AttachmentBean();
            List<AttachmentBean> attachments = new ArrayList<AttachmentBean>();
            attachObj.setName(DEFAULT_NAME_TYPE);
            attachObj.setPath(msg);
            attachments.add(attachObj);
            comment.setIdn(null);
            comment.setDocumentTags("");
            comment.setUserId(DoctorPrefs.getString(ProviderOldNewReferActivity.this, "USERID"));
            comment.setStatus(null);
            comment.setComment("Record");
            comment.setName(DEFAULT_NAME_TYPE);
            comment.setTitle(DEFAULT_NAME_TYPE);
            // The raw cast works because attachments is an ArrayList instance, even though it is
            // declared as List.
            comment.setAttachments((ArrayList) attachments);
            arrReports.add(comment);
            try {
                reloadAdaptorData();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void initializeProgressDialog() {
        progressDialogForUploading = new ProgressDialog(ProviderOldNewReferActivity.this);
    }

    /**
     * Every click except the target toggle is routed to this activity's onClick(View).
     */
    private void initListener() {
        btnReferNow.setOnClickListener(this);
        deptInfoEditText.setOnClickListener(this);
        backButton.setOnClickListener(this);
        crossButton.setOnClickListener(this);
        homeButton.setOnClickListener(this);
        attachmentButton.setOnClickListener(this);
    }

    private void initView() {
        recyclerRecords = findViewById(R.id.recyclerRecords);
        et_patient_name = findViewById(R.id.et_patient_name);
        et_phone = findViewById(R.id.et_phone);
        edittextPatientAge = findViewById(R.id.edittextPatientAge);
        spinnerPatientYears = findViewById(R.id.spinnerPatientYears);
        spinner_referal_type = findViewById(R.id.spinner_referal_type);
        spinner_condition_type = findViewById(R.id.spinner_condition_type);

        deptInfoEditText = findViewById(R.id.deptInfoEditText);
        manageSelectTargetRecyclerView = findViewById(R.id.manageSelectTargetRecyclerView);
        selectTargets = findViewById(R.id.selectTargets);
        selectTargets.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The label text itself holds the toggle state, so changing either string changes
                // which branch runs.
                if ("Select Targets".equalsIgnoreCase(selectTargets.getText().toString())){
                    manageSelectTargetRecyclerView.setVisibility(View.VISIBLE);
                    selectTargets.setText("Hide Targets");
                }
                else {
                    manageSelectTargetRecyclerView.setVisibility(View.GONE);
                    selectTargets.setText("Select Targets");
                }
            }
        });
        et_providers_phone = findViewById(R.id.et_providers_phone);
        addReferalNoteEditText = findViewById(R.id.addReferalNoteEditText);
        btnReferNow = findViewById(R.id.btnReferNow);
        attachmentButton = findViewById(R.id.attachmentButton);
        relativeTitleBar = findViewById(R.id.relativeTitleBar);
        ivMenu = findViewById(R.id.iv_menu);
        backButton = findViewById(R.id.backButton);
        tvHeader = findViewById(R.id.tv_header);
        homeButton = findViewById(R.id.homeButton);
        crossButton = findViewById(R.id.crossButton);
        mProgress = findViewById(R.id.progress_view);
        if (patientName != null) {
            et_patient_name.setText(patientName);
        }
        // Hospital and Lab targets show the doctor name from the extras; other types show the
        // entity name.
        if (referralToType != null) {
            if (referralToType.equals("Hospital")) {
                deptInfoEditText.setText(todoctorname);
            } else if (referralToType.equals("Lab")) {
                deptInfoEditText.setText(todoctorname);
            } else {
                if (referralToType != null)
                    deptInfoEditText.setText(referedToName);
            }
        }

        if (toNumber != null)
            et_providers_phone.setText(toNumber);
        bottom_sheet = findViewById(R.id.bottom_sheet);

    }

    /**
     * A new adapter is built over the shared arrReports list on every reload, so it always shows
     * the current attachments in a horizontal row.
     */
    private void loadData() {
        EventReportAdapter reportAdapter = new EventReportAdapter(ProviderOldNewReferActivity.this, arrReports, new EventReportAdapter.UpdateListener() {
            @Override
            public void onUpdateSuccessListner(boolean result) {

            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(ProviderOldNewReferActivity.this, LinearLayoutManager.HORIZONTAL, false);
        recyclerRecords.setLayoutManager(layoutManager);
        recyclerRecords.setItemAnimator(new DefaultItemAnimator());
        recyclerRecords.setAdapter(reportAdapter);
    }

    private void reloadAdaptorData() {
        loadData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.attachmentButton:
                showBottomSheetDialog();
                break;
            case R.id.backButton:
                super.onBackPressed();
                break;
            // The first attempt is always sent with overrideTiming false. A 15456 reply can lead
            // to a resend with it set to true.
            case R.id.btnReferNow:
                if (validateData())
                    CallUReferPatient(false);
                break;
            case R.id.deptInfoEditText:
                Intent intent = new Intent(ProviderOldNewReferActivity.this, HospitalActivity.class);
                // Request code 1002 is matched in onActivityResult. It is a separate number space
                // from the event status 1002.
                startActivityForResult(intent, 1002);
                break;
            case R.id.homeButton:
                startActivity(new Intent(getApplicationContext(), ProviderDashboardActivity.class));
                finish();
                break;
            case R.id.crossButton:
                finish();
                break;
        }
    }

    private void CallUReferPatient(boolean overrideTiming) {
        ReferOpdPatientRequest patientDataRequest = new ReferOpdPatientRequest();
        patientDataRequest.setArrayList(arrReports);
        patientDataRequest.setEmail(DoctorPrefs.getString(ProviderOldNewReferActivity.this, "USERNAME"));
        App app = (App) getApplicationContext();
        patientDataRequest.setLat(String.valueOf(app.defaultLatitude));
        patientDataRequest.setLon(String.valueOf(app.defaultLongitude));
        patientDataRequest.setPatientAge(edittextPatientAge.getText().toString());
        patientDataRequest.setPatientAgeString(spinnerPatientYears.getSelectedItem().toString());
        patientDataRequest.setPatientCondition(spinner_condition_type.getSelectedItem().toString());
        patientDataRequest.setPatientName(AppUtils.toIso88591(et_patient_name.getText().toString()));
        patientDataRequest.setPatientPhoneNumber(et_phone.getText().toString());
        // The override flag is only set when true; otherwise the request keeps its default.
        if (overrideTiming) patientDataRequest.setOverrideTiming(true);

        // If no gender button is checked, patient sex is left unset.
        if (radioGenderGp.getCheckedRadioButtonId() == R.id.radiobtn_female) {
            patientDataRequest.setPatientSex("Female");
        } else if (radioGenderGp.getCheckedRadioButtonId() == R.id.radiobtn_male) {
            patientDataRequest.setPatientSex("Male");
        }

        patientDataRequest.setReferredByIdn(DoctorPrefs.getString(ProviderOldNewReferActivity.this, "idn"));
        patientDataRequest.setReferredByName(DoctorPrefs.getString(ProviderOldNewReferActivity.this, "USERNAME"));
        patientDataRequest.setReasonForReferral(AppUtils.toIso88591(addReferalNoteEditText.getText().toString()));
        // setReferredToName is called again below with referedToName, and that later value is the
        // one sent.
        patientDataRequest.setReferredToDoctor(deptInfoEditText.getText().toString());
        patientDataRequest.setReferredToName(deptInfoEditText.getText().toString());
        patientDataRequest.setPatientCondition(spinner_condition_type.getSelectedItem().toString());

        patientDataRequest.setReferredToMobileNumber(et_providers_phone.getText().toString());
        patientDataRequest.setReferredToIdn(referedToIDN);
        patientDataRequest.setReferralType(referralToType);
        patientDataRequest.setReferredToName(referedToName);
        patientDataRequest.setDeductAmountOnReferral(true);
        patientDataRequest.setReferredById(DoctorPrefs.getString(getApplicationContext(), "USERID"));

        try {
            mProgress.setVisibility(View.VISIBLE);
            // The request body is built by parsing patientDataRequest.toString() as JSON, so that
            // toString must produce a valid JSON object. Any exception here, including a parse
            // failure, goes to AppUtils.reportError along with the progress view that was just
            // shown.
            ModelManager.getInstance().getNewReferralManager().newReferral(ProviderOldNewReferActivity.this, arrReports, new JSONObject(patientDataRequest.toString()));
        } catch (Exception e) {
            AppUtils.reportError(e, ProviderOldNewReferActivity.this, mProgress);
        }
    }

    /**
     * Validation rules. The patient name only needs a length above zero, so whitespace passes. The
     * age must not be blank, must not equal "Age", and must be at most 120: "121" is rejected and
     * "0" passes. Text that is not an integer is rejected as invalid.
     * The stored target id, type and name are checked only when the target field or the provider
     * phone is empty; when both are filled, no target check is made.
     */
    private boolean validateData() {
        String patientAge = edittextPatientAge.getText().toString();

        if (et_patient_name.getText().toString().length() <= 0) {
            AppUtils.showSnackbar(et_patient_name, "Please enter the patient name");
            return false;
        } else if (AppUtils.isBlank(patientAge)
                || "Age".equalsIgnoreCase(patientAge)
                || AppUtils.parseAgeOrInvalid(patientAge) > 120) {
            AppUtils.showSnackbar(edittextPatientAge, "Please input valid patient age");
            edittextPatientAge.requestFocus();
            return false;
        } else if (deptInfoEditText.getText().toString().length() <= 0 || et_providers_phone.getText().toString().length() <= 0) {
            if (referedToIDN.length() <= 0) {
                AppUtils.showSnackbar(deptInfoEditText, "Please enter the doctor / hospital");
                deptInfoEditText.requestFocus();
                return false;
            } else if (referralToType.length() <= 0) {
                AppUtils.showSnackbar(deptInfoEditText, "Please enter the doctor / hospital");
                deptInfoEditText.requestFocus();
                return false;
            } else if (referedToName.length() <= 0) {
                AppUtils.showSnackbar(deptInfoEditText, "Please enter the doctor / hospital");
                deptInfoEditText.requestFocus();
                return false;
            }
        }

        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // HospitalActivity returns the target id in "result", its type in "type" and its name in
        // "name". The name also fills the target field.
        if (requestCode == 1002 && resultCode == RESULT_OK) {
            referedToIDN = data.getStringExtra("result");
            referralToType = data.getStringExtra("type");
            referedToName = data.getStringExtra("name");
            deptInfoEditText.setText(referedToName);

        }
        // The result is forwarded for every request code whenever addnewRecordBase is set.
        if (addnewRecordBase != null) {
            addnewRecordBase.onActivityResult(requestCode, resultCode, data);
        }
        // Each picked image is compressed and uploaded on its own. A failure on one image is
        // reported and the loop moves on to the next.
        if (requestCode == 1133 && resultCode == RESULT_OK) {
            ArrayList<Image> images = data.getParcelableArrayListExtra("images");
            for (int i = 0; i < images.size(); i++) {
                String imagePath = images.get(i).path;
                try {
                    Log.d("onActivityResult", "fullPath : " + imagePath);
                    ExtensionKt.CompressAndUploadImage(ProviderOldNewReferActivity.this, imagePath);
                } catch (Exception e) {
                    AppUtils.reportException(ProviderOldNewReferActivity.this, e);
                }
            }
        }
        if (requestCode == 1888 && resultCode == RESULT_OK) {
            // From API 23 the photo is read from the URI stored before the camera was opened; on
            // older versions it is taken from the result intent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                AppUtils.handleCapturedImage(imageUrl, this, null, null, null, 0);
            } else {
                AppUtils.handleCameraResult(data, this, null, null, null, 0);
            }
        }
        // Only the first selected document is uploaded. docPaths is kept so the picker can show it
        // as already selected next time.
        if (resultCode == Activity.RESULT_OK && requestCode == 234) {
            docPaths = new ArrayList<>();
            docPaths.addAll(data.getParcelableArrayListExtra("SELECTED_DOCS"));
            Uri imagePath = docPaths.get(0);
            try {
                Log.d("onActivityResult", "fullPath : " + imagePath);
                FileUploadManager.uploadFile(ProviderOldNewReferActivity.this, imagePath, null);
            } catch (Exception e) {
                AppUtils.reportException(getApplicationContext(), e);
            }
        }
    }

    public void showBottomSheetDialog() {
        View view = getLayoutInflater().inflate(R.layout.bottom_sheet_ref, null);

        view.findViewById(R.id.lyt_select_from_cam).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBottomSheetDialog.dismiss();
                imageUrl = CameraHelper.createImageUri(ProviderOldNewReferActivity.this);
                CameraHelper.openCamera(ProviderOldNewReferActivity.this, imageUrl);
            }
        });

        view.findViewById(R.id.lyt_select_from_gallery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBottomSheetDialog.dismiss();
                showMultipleSelectionImages();
            }
        });

        view.findViewById(R.id.lyt_select_pdf).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBottomSheetDialog.dismiss();
                String[] pdfExt = {".pdf"};
                String[] docExt = {".doc", ".docx"};
                String[] pptExt = {".ppt", ".pptx"};
                String[] xlsExt = {".xlsx", ".xls"};
                String[] txtExt = {".txt"};

                FilePickerBuilder.getInstance()
                        .setMaxCount(1)
                        .setSelectedFiles(docPaths)
                        .setActivityTheme(R.style.LibAppTheme)
                        .setActivityTitle("Please select doc")
                        .addFileSupport("PDF", pdfExt, R.drawable.ic_new_pdf_icon)
                        .addFileSupport("DOC", docExt, R.drawable.ic_document)
                        .addFileSupport("PPT", pptExt, R.drawable.ic_ppt_icon)
                        .addFileSupport("XLS", xlsExt, R.drawable.ic_xls_icon)
                        .addFileSupport("TXT", txtExt, R.drawable.ic_txt_icon)
                        .enableDocSupport(true)
                        .enableSelectAll(true)
                        .sortDocumentsBy(SortingTypes.name)
                        .pickFile(ProviderOldNewReferActivity.this);
            }
        });

        // A new sheet is built on each call. Each option dismisses it before acting, which clears
        // the field through the dismiss listener.
        mBottomSheetDialog = new BottomSheetDialog(this);
        mBottomSheetDialog.setContentView(view);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mBottomSheetDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        mBottomSheetDialog.show();

        mBottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mBottomSheetDialog = null;
            }
        });
    }


    public void showMultipleSelectionImages() {
        Intent intent = new Intent(ProviderOldNewReferActivity.this, AlbumSelectActivity.class);
        // At most 5 images can be picked at a time.
        intent.putExtra("limit", 5);
        startActivityForResult(intent, 1133);
    }

    /**
     * Events are told apart by status. 1002 carries an uploaded file path, 14102 an upload
     * percentage, 15456 a referral the server held back, 14302 closes the upload dialog, 1106
     * confirms the referral, -1 carries an error text, and 51564 carries the referral targets
     * JSON.
     */
    @Subscribe
    public void onEvent(Event event) {
        // The spinner is hidden for every event, including progress updates.
        mProgress.setVisibility(View.GONE);
        switch (event.getStatus()) {
            case 1002:
                // Dialog calls are posted to the UI thread, because these events may be delivered
                // on whatever thread posted them.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progressDialogForUploading.dismiss();
                            }
                        });
                    }
                }).start();

                fileUploadSuccessRef(event);
                break;
            case 14102:
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The first progress event only shows the dialog with its title;
                                // its percentage is not displayed. Later events set the message.
                                if (!progressDialogForUploading.isShowing()) {
                                    progressDialogForUploading.setTitle("Uploading");
                                    progressDialogForUploading.show();
                                } else {
                                    DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
                                    // The message must parse as a double. "#.##" keeps at most two
                                    // decimals, so "45.6789" is shown as "Uploaded 45.68%...".
                                    progressDialogForUploading.setMessage("Uploaded " + Double.valueOf(df.format(Double.valueOf(event.getMessage()))) + "%...");
                                }
                            }
                        });
                    }
                }).start();
                break;
            case 15456:
                // When an override is allowed, the user can resend with overrideTiming set to
                // true; otherwise the message is only shown.
                if (event.isOverrideAllowed()) {
                    showResendReferralDialog(this, event.getMessage());
                } else {
                    AppUtils.showMessageDialog(this, event.getMessage());
                }
                break;
            case 14302:
                new Thread(new Runnable() {
                    @Override
                    public void run() {

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progressDialogForUploading.dismiss();
                            }
                        });
                    }
                }).start();
                break;
            case 1106:
                mProgress.setVisibility(View.GONE);
                if (!AppUtils.isBlank(event.getMessage())) {
                    // The activity result is set to OK only when the confirmation message is not
                    // blank. A further Event with status 96309 and an empty message is then posted
                    // for other subscribers.
                    setResult(RESULT_OK);
                    AppUtils.showAlertDialog(this, "Referral Sent Successfully!", true);
                    EventBus.getDefault().post(new Event(96309, ""));
                }
                break;
            case -1:
                if (!AppUtils.isBlank(event.getMessage())) {
                    AppUtils.showAlertDialog(this, event.getMessage(), false);
                }
                break;
            case 51564:
                Gson gson = new Gson();
                // Only the first payload entry is used. An empty payload list makes get(0) throw.
                ReferralTargetsPojo mainPojo = gson.fromJson(event.getMessage(), ReferralTargetsPojo.class);
                PayloadReferralTargets payloadReferralTargetsArrayLis = mainPojo.getPayload().get(0);
                // The targets are copied into a new list, which replaces the activity's list
                // before the grid is rebuilt.
                ArrayList<ManageReferralTargetPojoClass> manageReferralTargetPojoClassArrayList1 = new ArrayList<ManageReferralTargetPojoClass>(payloadReferralTargetsArrayLis.getReferralTargetPojoClasses());
                manageReferralTargetPojoClassArrayList = manageReferralTargetPojoClassArrayList1;
                TargetManageReferral();

                break;
        }
    }

    private void getReferralTargets() {
        try {
            ModelManager.getInstance().getLoginManager().getReferralTargetsData(this);
        } catch (Exception e) {
            AppUtils.reportError(e, this, null);
        }
    }

    /**
     * Reads cached referral targets from the local Room database on a background thread. If the
     * cache is empty or cannot be read, size stays 0 and the "Select Targets" toggle is hidden.
     */
    private class FetchReferralTarget extends AsyncTask<String, Void, String> {

        private DatabaseLocalSymptoms databaseLocalSymptoms;
        private PreferencesDataJsonModelItem preferencesDataJsonModelItem;
        private List<ManageReferralTargetPojoClass> temp;
        private List<String> tempList = new ArrayList<String>();
        private String myjsonString = "";
        private String noRows;
        private PreferencesDataJsonModel preferencesDataJsonModel;

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(String... params) {
            RoomDatabase.Builder<DatabaseLocalSymptoms> builder = Room.databaseBuilder(getApplicationContext(),
                    DatabaseLocalSymptoms.class, "localJsonDatabase");
            builder.fallbackToDestructiveMigration();
            databaseLocalSymptoms = builder.build();
            noRows = databaseLocalSymptoms.daoAccessSymptoms().getRows();
            // getRows returns the row count as a string, so the empty check compares against "0".
            // Only the entry with key 1 is read.
            if (!databaseLocalSymptoms.daoAccessSymptoms().getRows().equals("0")) {
                myjsonString = databaseLocalSymptoms.daoAccessSymptoms().getPreferencesDataJson(1);
                Gson gson = new Gson();
                preferencesDataJsonModelItem = gson.fromJson(myjsonString, PreferencesDataJsonModelItem.class);
                try {
                    temp = preferencesDataJsonModelItem.getReferralTargetPojoClasses();
                    size = temp.size();
                    manageReferralTargetPojoClassArrayList = new ArrayList<>(temp);
                } catch (Exception e) {
                    size = 0;
                }

            }
            // A new database instance is built on every run and closed here.
            databaseLocalSymptoms.close();
            return "Executed";
        }

        @Override
        protected void onPostExecute(String result) {
            if (size==0){
                selectTargets.setVisibility(View.GONE);
            }
            else {
                selectTargets.setVisibility(View.VISIBLE);
                TargetManageReferral();
            }
        }

        @Override
        protected void onProgressUpdate(Void... values) {

        }
    }

    /**
     * Two-column grid. The adapter holds the activity's current list reference, not a copy.
     */
    private void TargetManageReferral() {

            manageReferralRecyclerViewAdapter = new ManageReferralRecyclerViewAdapter(getApplicationContext(), manageReferralTargetPojoClassArrayList);
            manageSelectTargetRecyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));
            manageSelectTargetRecyclerView.setItemAnimator(new DefaultItemAnimator());
            manageSelectTargetRecyclerView.setAdapter(manageReferralRecyclerViewAdapter);

    }


    private class ManageReferralRecyclerViewAdapter extends RecyclerView.Adapter<ManageReferralRecyclerViewAdapter.MyViewHolderClass> {

        ArrayList<ManageReferralTargetPojoClass> manageReferralTargetPojoClassArrayList;
        Context context;

        public ManageReferralRecyclerViewAdapter(Context context, ArrayList<ManageReferralTargetPojoClass> manageReferralTargetPojoClassArrayList) {
            this.context = context;
            this.manageReferralTargetPojoClassArrayList = manageReferralTargetPojoClassArrayList;
        }

        @Override
        public MyViewHolderClass onCreateViewHolder(ViewGroup parent, final int viewType) {
            View rowItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_referral_target, parent, false);
            return new MyViewHolderClass(rowItem);
        }

        @Override
        public void onBindViewHolder(final MyViewHolderClass holder, final int position) {
            holder.doctorName.setText(manageReferralTargetPojoClassArrayList.get(position).getName());

            // Binding the selected row is what sets the referral target: it copies that row's id,
            // number, name, specialty, title and type into the activity fields that the request
            // reads. Because mposition starts at 0, the first target is selected on its first
            // bind, which replaces any target passed in the intent extras. The copy runs only when
            // the selection changes or a row is clicked, so a plain rebind does not repeat it.
            if (mposition == position) {
                holder.fullLayout.setBackgroundResource(R.drawable.cp_bg_report_daily_dark_blue);
                holder.doctorName.setTextColor(getResources().getColor(R.color.whiteColor));
                if (appliedPosition != position) {
                    appliedPosition = position;
                    referedToIDN = manageReferralTargetPojoClassArrayList.get(position).getDoctoridn();
                    toNumber = manageReferralTargetPojoClassArrayList.get(position).getNumber();
                    referedToName = manageReferralTargetPojoClassArrayList.get(position).getName();
                    toSpecility = manageReferralTargetPojoClassArrayList.get(position).getSpecility();
                    toTitle = manageReferralTargetPojoClassArrayList.get(position).getTitle();
                    referralToType = manageReferralTargetPojoClassArrayList.get(position).getType();
                    // For Hospital and Lab targets the target field is cleared and the dialog asks for
                    // a doctor name to be typed. Every other type shows the target's own name. A
                    // rebind of the same selection does not open the dialog again.
                    if (referralToType.equals("Hospital")||referralToType.equals("Lab")) {
                        deptInfoEditText.setText("");
                        SelectLanguageDialogBox cdd = new SelectLanguageDialogBox(ProviderOldNewReferActivity.this);
                        cdd.show();
                    }
                    else {
                        deptInfoEditText.setText(referedToName);
                    }
                }
            } else {
                holder.fullLayout.setBackgroundResource(R.drawable.cp_bg_report_daily_dark_silver);
                holder.doctorName.setTextColor(getResources().getColor(R.color.cp_provider_preview_prescription_textColor_hint));
            }

            holder.fullLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is the one captured at bind time. notifyDataSetChanged rebinds
                    // every row, so the highlight moves and the new selection's details are
                    // copied.
                    getOuterActivity().appliedPosition = -1;
                    getOuterActivity().mposition = position;
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return manageReferralTargetPojoClassArrayList.size();
        }

        public class MyViewHolderClass extends RecyclerView.ViewHolder {
            TextView doctorName;
            RelativeLayout fullLayout;
            boolean selected = false;

            public MyViewHolderClass(View v) {
                super(v);
                fullLayout = (RelativeLayout) v.findViewById(R.id.fullLayout);
                doctorName = (TextView) v.findViewById(R.id.doctorNameSelectTarget);
            }
        }

        final ProviderOldNewReferActivity getOuterActivity() {
            return ProviderOldNewReferActivity.this;
        }

    }

    /**
     * Proceed resends the whole request built from the current form with overrideTiming true.
     * Cancel only closes the dialog.
     */
    public void showResendReferralDialog(Context context, String message) {
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setTitle("Warning");
        alertDialog.setMessage(message);
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Proceed", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                CallUReferPatient(true);
            }
        });
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        alertDialog.show();
    }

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

    @Override
    public void onResume() {
        super.onResume();
        // Targets are requested again each time the screen resumes. The reply comes back through
        // onEvent as status 51564 and rebuilds the grid.
        getReferralTargets();
    }

    public class SelectLanguageDialogBox extends Dialog implements View.OnClickListener {

        public Activity activity;
        public Dialog dialog;
        public Button selectButton;
        public RelativeLayout crossButton;
        public EditText editText;
        public TextView infoTitleTextView;
        public Spinner dropDown;

        public SelectLanguageDialogBox(Activity a) {
            super(a);
            this.activity = a;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.saveBtn:
                    // The text is taken as entered; an empty entry leaves the target field empty.
                    todoctorname=editText.getText().toString();
                    deptInfoEditText.setText(todoctorname);
                    dismiss();
                    break;

                case R.id.crossBtn:
                    dismiss();
                    break;
                default:
                    break;
            }
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // requestWindowFeature has to come before setContentView, or Android throws.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.alert_dialouge_enter_doctor);
            selectButton = findViewById(R.id.saveBtn);
            crossButton = findViewById(R.id.crossBtn);
            infoTitleTextView = findViewById(R.id.infoTitleTextView);
            editText = findViewById(R.id.medicine_itemName);
            crossButton.setOnClickListener(this);
            selectButton.setOnClickListener(this);

        }
    }
}
