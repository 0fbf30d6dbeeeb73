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
import com.calsafen.jiyyo.care_provider.bean.ReferralTargetsPojo;
import com.calsafen.jiyyo.care_provider.model.ReferOpdPatientRequest;
import com.calsafen.jiyyo.care_provider.pojo_class.ManageReferralTargetPojoClass;
import com.calsafen.jiyyo.model.FileUploadManager;
import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.bean.AttachmentBean;
import com.calsafen.jiyyo.model.bean.CommentBean;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.CameraHelper;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.patient_data.newHomeScreen.adapter.ExtensionKt;
import com.calsafen.jiyyo.patientlist.EventReportAdapter;
import com.calsafen.jiyyo.views.App;
import com.calsafen.jiyyo.views.BasePermissionActivity;
import com.calsafen.jiyyo.views.HospitalActivity;
import com.darsh.multipleimageselect.activities.AlbumSelectActivity;
import com.darsh.multipleimageselect.models.Image;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.jiyyo.lyfe.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import de.hdodenhof.circleimageview.CircleImageView;

import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.models.sort.SortingTypes;

import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class ProviderNewReferActivity extends BasePermissionActivity {

    private static final int RESULT_LOAD_IMAGE = 1;
    private static final String DEFAULT_NAME_TYPE = "Medical Record";
    /**
     * Index of the selected referral target. Starting at 0 means the first target is selected, and
     * its fields are copied in, as soon as the list is bound.
     */
    int mposition = 0;
    int appliedPosition = -1;
    ArrayList<ManageReferralTargetPojoClass> manageReferralTargetPojoClassArrayList;
    String toTypeReferral,toid;
    String toSpecility;
    String toTitle,toDoctoridn;
    String toName;
    private String referedToIDN = "";
    private String referralToType = "";
    private String todoctorname;
    private String toNumber;
    private String toSpec;
    private String patientName;
    private String patientPhone;
    private String totime, toFees;
    private String referedToName = "";
    @BindView(R.id.radioGenderGp)
    RadioGroup radioGenderGp;
    @BindView(R.id.radiobtn_female)
    RadioButton radiobtn_female;
    @BindView(R.id.radiobtn_male)
    RadioButton radiobtn_male;
    TextView mTvDetailTop, mTvTIme, mTvBtnRefText, mTvNameDoctor, mTvSpeciality, mTvFees;
    CircleImageView doctor_app_new_icon;
    private RelativeLayout layout_spinner_condition_type;
    private ImageView ivMenu;
    private TextView tvHeader;
    private RelativeLayout backButton, homeButton, crossButton, relativeTitleBar;
    private RelativeLayout btnReferNow, attachmentButton;
    private EditText addReferalNoteEditText, et_patient_name, et_phone;
    private TextView tvTitle;
    private RecyclerView recyclerRecords;
    private EditText edittextPatientAge, deptInfoEditText, et_providers_phone;
    private Spinner spinnerPatientYears, spinnerPatientAge, spinner_referal_type, spinner_condition_type;
    private CircularProgressView mProgress;
    private ArrayList<CommentBean> arrReports = new ArrayList<>();
    private ArrayList<Uri> docPaths = new ArrayList<>();
    private BottomSheetDialog mBottomSheetDialog;
    private String imageurl;
    private Uri imageUrl;
    private ProviderAddNewRecordBase addnewRecordBase;
    RecyclerView manageSelectTargetRecyclerView;
    TextView selectTargets;
    ManageReferralRecyclerViewAdapter manageReferralRecyclerViewAdapter;
    ProgressDialog progressDialogForUploading;
    /**
     * Target count set by FetchReferralTarget on its background thread and read in onPostExecute.
     */
    int size;
    String checkVerificationReferral;
    /**
     * Builds the referral from the current form and the selected target, then posts it; the
     * outcome comes back through onEvent. Called with false from the refer button and with true
     * when the user chooses to proceed after a warning.
     */
    private void CallUReferPatient(boolean overrideTiming) {
        ReferOpdPatientRequest addReferralAppointmentRequest = new ReferOpdPatientRequest();
        addReferralAppointmentRequest.setArrayList(this.arrReports);
        addReferralAppointmentRequest.setEmail(DoctorPrefs.getString(ProviderNewReferActivity.this, "USERNAME"));
        addReferralAppointmentRequest.setLat(String.valueOf(((App) this.getApplicationContext()).defaultLatitude));
        addReferralAppointmentRequest.setLon(String.valueOf(((App) this.getApplicationContext()).defaultLongitude));
        addReferralAppointmentRequest.setPatientAge(edittextPatientAge.getText().toString());
        addReferralAppointmentRequest.setPatientAgeString(spinnerPatientYears.getSelectedItem().toString());
        addReferralAppointmentRequest.setPatientCondition(spinner_condition_type.getSelectedItem().toString());
        addReferralAppointmentRequest.setPatientName(AppUtils.toIso88591(et_patient_name.getText().toString()));
        addReferralAppointmentRequest.setPatientPhoneNumber(et_phone.getText().toString());
        // If no gender button is checked, no sex is set on the request.
        if (radioGenderGp.getCheckedRadioButtonId() == R.id.radiobtn_female) {
            addReferralAppointmentRequest.setPatientSex("Female");
        } else if (radioGenderGp.getCheckedRadioButtonId() == R.id.radiobtn_male) {
            addReferralAppointmentRequest.setPatientSex("Male");
        } else if (radioGenderGp.getCheckedRadioButtonId() == R.id.radiobtn_transgender) {
            addReferralAppointmentRequest.setPatientSex("Transgender");
        }

        addReferralAppointmentRequest.setReferredByIdn(DoctorPrefs.getString(ProviderNewReferActivity.this, "idn"));
        addReferralAppointmentRequest.setReferredByName(DoctorPrefs.getString(ProviderNewReferActivity.this, "USERNAME"));
        // An empty note is sent as the reason "Treatment". A typed note goes through toIso88591,
        // like the patient name.
        if (addReferalNoteEditText.getText().toString().length() > 0) {
            addReferralAppointmentRequest.setReasonForReferral(AppUtils.toIso88591(addReferalNoteEditText.getText().toString()));
        } else {
            addReferralAppointmentRequest.setReasonForReferral("Treatment");
        }
        addReferralAppointmentRequest.setReferredToDoctor(deptInfoEditText.getText().toString());
        addReferralAppointmentRequest.setReferredToName(deptInfoEditText.getText().toString());

        addReferralAppointmentRequest.setPatientCondition(spinner_condition_type.getSelectedItem().toString());

        addReferralAppointmentRequest.setReferredToMobileNumber(et_providers_phone.getText().toString());

        // These values come from the intent, the target list or HospitalActivity. They are set
        // after the values taken from deptInfoEditText, so setReferredToName is called last with
        // referedToName.
        addReferralAppointmentRequest.setReferredToIdn(this.referedToIDN);
        addReferralAppointmentRequest.setReferralType(this.referralToType);
        addReferralAppointmentRequest.setReferredToName(this.referedToName);
        // Only a true value is set; otherwise the request keeps its own default.
        if (overrideTiming)
            addReferralAppointmentRequest.setOverrideTiming(true);

        addReferralAppointmentRequest.setDeductAmountOnReferral(true);
        addReferralAppointmentRequest.setReferredById(DoctorPrefs.getString(getApplicationContext(), "USERID"));

        try {
            mProgress.setVisibility(View.VISIBLE);
            Log.e("arrReports: ", String.valueOf(this.arrReports.size()));
            // The request is sent as a JSONObject parsed from its toString output, together with
            // the attached records. Any exception while building or sending is reported through
            // mProgress.
            ModelManager.getInstance().
                    getNewReferralManager().newReferral(this, this.arrReports, new JSONObject(addReferralAppointmentRequest.toString()));

        } catch (Exception e) {
            AppUtils.reportError(e, this, mProgress);
        }
    }

    private void TargetManageReferral() {
        manageReferralRecyclerViewAdapter = new ManageReferralRecyclerViewAdapter(getApplicationContext(), manageReferralTargetPojoClassArrayList);
        // Two-column grid. Calling this again replaces the adapter with one over the current list.
        manageSelectTargetRecyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));
        manageSelectTargetRecyclerView.setItemAnimator(new DefaultItemAnimator());
        manageSelectTargetRecyclerView.setAdapter(manageReferralRecyclerViewAdapter);
    }

    private void getReferralTargets() {
        try {
            ModelManager.getInstance().getLoginManager().getReferralTargetsData(this);

        } catch (Exception e) {
            AppUtils.reportError(e, this, null);
        }
    }

    private void initListener() {
        btnReferNow.setOnClickListener(this);
        deptInfoEditText.setOnClickListener(this);
        backButton.setOnClickListener(this);
        crossButton.setOnClickListener(this);
        homeButton.setOnClickListener(this);
        attachmentButton.setOnClickListener(this);
    }

    private void initView() {

        tvTitle = findViewById(R.id.text_title);
        mTvNameDoctor = findViewById(R.id.doctorNameSelectTarget);
        mTvSpeciality = findViewById(R.id.text_view_specialty);
        mTvTIme = findViewById(R.id.text_view_timmings);
        mTvFees = findViewById(R.id.text_view_fees);
        doctor_app_new_icon = findViewById(R.id.img_doctor_app_new_icon);
        layout_spinner_condition_type = findViewById(R.id.layout_spinner_condition_type);
        mTvDetailTop = findViewById(R.id.text_view_top_detail);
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
        mTvBtnRefText = findViewById(R.id.btn_ref_text);
        selectTargets.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("Select Targets".equalsIgnoreCase(selectTargets.getText().toString())) {
                    manageSelectTargetRecyclerView.setVisibility(View.VISIBLE);
                    selectTargets.setText("Hide Targets");
                } else {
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

        if (this.patientName != null) {
            et_patient_name.setText(this.patientName);
        }

        // Hospital and Lab targets show the separate doctor name from the intent. Any other
        // non-null type shows the entity name.
        if (this.referralToType != null && this.referralToType.equals("Hospital")) {
            deptInfoEditText.setText(todoctorname);
        } else if (this.referralToType != null && this.referralToType.equals("Lab")) {
            deptInfoEditText.setText(todoctorname);
        } else {
            if (this.referralToType != null) {
                deptInfoEditText.setText(this.referedToName);
            }
        }

        if (this.toNumber != null) {
            et_providers_phone.setText(this.toNumber);
        }
        if (this.patientPhone != null) {
            et_phone.setText(this.patientPhone);
        }
        // Both branches hide the target picker, the target field and the provider phone. In the
        // other branch the condition spinner is hidden and then shown again, so it ends up
        // visible, and the attachment list is hidden.
        if(AppUtils.isTelmedUser(ProviderNewReferActivity.this)){
            tvTitle.setText(getResources().getString(R.string.remoteconsultrequest));
            mTvDetailTop.setText("Please fill the following information");
            mTvBtnRefText.setText(getResources().getString(R.string.e_consult));
            selectTargets.setVisibility(View.GONE);
            deptInfoEditText.setVisibility(View.GONE);
            et_providers_phone.setVisibility(View.GONE);
            layout_spinner_condition_type.setVisibility(View.GONE);
            recyclerRecords.setVisibility(View.VISIBLE);
            addReferalNoteEditText.setHint("Diagonsis/Short History");
        }else {
            et_providers_phone.setVisibility(View.GONE);
            layout_spinner_condition_type.setVisibility(View.GONE);
            selectTargets.setVisibility(View.GONE);
            deptInfoEditText.setVisibility(View.GONE);
            et_providers_phone.setVisibility(View.GONE);
            mTvBtnRefText.setText(getResources().getString(R.string.cp_referText));
            layout_spinner_condition_type.setVisibility(View.VISIBLE);
            recyclerRecords.setVisibility(View.GONE);
        }

        // Encoding the rupee sign to UTF-8 and decoding it back yields the same one-character
        // string.
        String rupeeSymbol = "\u20B9";
        try {
            byte[] bb = "\u20B9".getBytes("UTF-8");
            rupeeSymbol = new String(bb, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        mTvNameDoctor.setText(this.referedToName);
        mTvSpeciality.setText(toSpec);
        mTvTIme.setText(totime);
        // A null fee would read "₹null" here. The blank check below replaces it with the default.
        mTvFees.setText(rupeeSymbol + toFees);
        try {
            // A blank working time, specialty or fee falls back to a fixed display default.
            if (AppUtils.isBlank(totime)) {
                mTvTIme.setText("Monday - Saturday 9:30 AM to 6:30 PM");
            }

            if (AppUtils.isBlank(toSpec)) {
                mTvSpeciality.setText("General Practitioner");
            }

            if (AppUtils.isBlank(toFees)) {
                mTvFees.setText("₹90");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if ((imageurl != null) && !imageurl.equalsIgnoreCase("null")) {
            Picasso.with(ProviderNewReferActivity.this).load(imageurl).into(doctor_app_new_icon);

        }

        // This second load runs even when imageurl is null or "null", and targets the same view as
        // the load above.
        RequestCreator requestcarCreator = Picasso.with(getApplicationContext()).load(imageurl);
        requestcarCreator.error(getResources().getDrawable(R.drawable.doctor_img_patient));
        requestcarCreator.placeholder(getResources().getDrawable(R.drawable.doctor_img_patient));
        requestcarCreator.into(doctor_app_new_icon);
        mBottomSheetDialog = new BottomSheetDialog(ProviderNewReferActivity.this);
    }

    private void initializeProgressDialog() {
        progressDialogForUploading = new ProgressDialog(this);
    }

    private void loadData() {

        // The adapter reads arrReports, so records added later appear once this runs again.
        EventReportAdapter eventReportAdapter = new EventReportAdapter(this, this.arrReports, new EventReportAdapter.UpdateListener() {
            @Override
            public void onUpdateSuccessListner(boolean isSuccess) {

            }
        });
        recyclerRecords.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerRecords.setItemAnimator(new DefaultItemAnimator());
        recyclerRecords.setAdapter(eventReportAdapter);

    }

    private void reloadAdaptorData() {

        loadData();
    }

    /**
     * Checks the form before sending. The name must be non-empty. The age must be a whole number
     * of at most 120, and any other value gets the invalid-age message. The target checks run
     * only when the target field or the provider phone is empty; then referedToIDN, referralToType
     * and referedToName must all be non-empty.
     */
    private boolean validateData() {

        String age = edittextPatientAge.getText().toString();

        if ((this.et_patient_name.getText().toString().length() <= 0)) {
            AppUtils.showSnackbar(et_patient_name, "Please enter the patient name");
            return false;
        } else if (AppUtils.isBlank(age) || "Age".equalsIgnoreCase(age) || AppUtils.parseAgeOrInvalid(age) > 120) {
            AppUtils.showSnackbar(edittextPatientAge, "Please input valid patient age");
            edittextPatientAge.requestFocus();
            return false;
        } else if ((this.deptInfoEditText.getText().toString().length() <= 0) ||
                (this.et_providers_phone.getText().toString().length() <= 0)) {
            if ((this.referedToIDN == null) || (this.referedToIDN.length() <= 0)) {
                AppUtils.showSnackbar(deptInfoEditText, "Please enter the doctor / hospital");
                deptInfoEditText.requestFocus();
                return false;
            }
            if ((this.referralToType == null || this.referralToType.length() <= 0)) {
                AppUtils.showSnackbar(deptInfoEditText, "Please enter the doctor / hospital");
                deptInfoEditText.requestFocus();
                return false;
            }
            if ((this.referedToName == null || this.referedToName.length() <= 0)) {
                AppUtils.showSnackbar(deptInfoEditText, "Please enter the doctor / hospital");
                deptInfoEditText.requestFocus();
                return false;
            }
            return true;
        } else {
            return true;
        }

    }

    /**
     * Turns one finished upload into a record. The message holds the uploaded file name, stored as
     * a single attachment named "Medical Record". A blank message adds nothing. After each
     * addition the list is rebuilt with a new adapter.
     */
    public void fileUploadSuccessRef(Event event) {
        if (!AppUtils.isBlank(event.getMessage())) {

            String filename = event.getMessage();

            CommentBean commentBean = new CommentBean();

            AttachmentBean mAttachmentBean = new AttachmentBean();
            ArrayList<AttachmentBean> attachmentArrayList = new ArrayList<>();
            mAttachmentBean.setName(DEFAULT_NAME_TYPE);
            mAttachmentBean.setPath(filename);
            attachmentArrayList.add(mAttachmentBean);

            commentBean.setIdn(null);
            commentBean.setDocumentTags("");
            commentBean.setUserId(DoctorPrefs.getString(this, "USERID"));
            commentBean.setStatus(null);
            commentBean.setComment("Record");
            commentBean.setName(DEFAULT_NAME_TYPE);
            commentBean.setTitle(DEFAULT_NAME_TYPE);
            commentBean.setAttachments(attachmentArrayList);
            arrReports.add(commentBean);

            try {
                this.reloadAdaptorData();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // HospitalActivity returns the target's IDN, type and name as "result", "type" and "name".
        if ((requestCode == 1002) && (resultCode == RESULT_OK)) {
            this.referedToIDN = data.getStringExtra("result");
            this.referralToType = data.getStringExtra("type");
            this.referedToName = data.getStringExtra("name");
            deptInfoEditText.setText(this.referedToName);
        }

        // Every result is also passed to addnewRecordBase when it is set.
        if (this.addnewRecordBase != null)
            this.addnewRecordBase.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1133 && resultCode == Activity.RESULT_OK) {
            ArrayList<Image> images = data.getParcelableArrayListExtra("images");
            // Each picked image is compressed and uploaded separately. A failure on one is
            // reported and the rest are still sent.
            for (int i = 0; i < images.size(); i++) {
                String fullPath = images.get(i).path;
                try {
                    Log.d("onActivityResult", "fullPath : " + fullPath);
                    ExtensionKt.CompressAndUploadImage(this, fullPath);
                } catch (Exception e) {

                    AppUtils.reportException(this, e);
                }
            }
        }
        if (requestCode == 1888 && resultCode == Activity.RESULT_OK) {
            // From Android M on, the photo is read from the Uri created before the camera opened,
            // not from the returned intent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                AppUtils.handleCapturedImage(imageUrl, this, null, null, null, 0);
            } else {
                AppUtils.handleCameraResult(data, this, null, null, null, 0);
            }
        }
        if (resultCode == RESULT_OK && requestCode == 234) {
            // Replaced rather than appended, so the picker reopens with only the last selection.
            // Only the first selected document is uploaded.
            docPaths = new ArrayList<>();
            docPaths.addAll(data.getParcelableArrayListExtra("SELECTED_DOCS"));

            Uri fullPath = docPaths.get(0);
            try {
                Log.d("onActivityResult", "fullPath : " + fullPath);
                FileUploadManager.uploadFile(this, fullPath, null);
            } catch (Exception e) {

                AppUtils.reportException(getApplicationContext(), e);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnReferNow: {
                if (validateData()) {
                    CallUReferPatient(false);
                }
                break;
            }
            case R.id.deptInfoEditText: {
                // The pick comes back in onActivityResult under request code 1002.
                startActivityForResult(new Intent(this, HospitalActivity.class), 1002);
                break;
            }
            case R.id.backButton: {
                super.onBackPressed();
                break;
            }
            case R.id.crossButton: {
                finish();
                break;
            }
            case R.id.homeButton: {
                startActivity(new Intent(getApplicationContext(), ProviderDashboardActivity.class));
                finish();
                break;
            }
            case R.id.attachmentButton: {
                showBottomSheetDialog();
                break;
            }
        }
    }

    /**
     * setContentView precedes ButterKnife.bind so the bound radio views exist. If the intent has
     * no extras, getExtras() returns null, the exception is caught and the target fields keep
     * their "" defaults. A missing key gives null instead, which initView checks for.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.cp_fragment_new_refer);
        super.onCreate(savedInstanceState);
        AppUtils.attachHideKeyboardListener(getWindow().getDecorView().getRootView(), this);
        ButterKnife.bind(this);
        try {
            this.referedToIDN = getIntent().getExtras().getString("todocIdn");
            this.referedToName = getIntent().getExtras().getString("toEntityName");
            this.referralToType = getIntent().getExtras().getString("toType");
            this.todoctorname = getIntent().getExtras().getString("toDocName");
            this.toNumber = getIntent().getExtras().getString("toNumber");

            this.toSpec = getIntent().getExtras().getString("toSpec");
            this.patientName = getIntent().getExtras().getString("patientName");
            this.patientPhone = getIntent().getExtras().getString("patientPhone");
            this.totime = getIntent().getExtras().getString("toWorkingTime");
            this.toFees = getIntent().getExtras().getString("toFees");
            this.imageurl = getIntent().getExtras().getString("imageurl");

        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.reportError(e, this, null);
        }
        initView();
        initListener();
        initializeProgressDialog();
    }

    /**
     * Receives the results of the network and upload calls started here. Events arrive only
     * between onStart and onStop, while this object is registered. The spinner is hidden for every
     * status, upload progress included.
     */
    @Subscribe
    public void onEvent(Event event) {
        mProgress.setVisibility(View.GONE);

        switch (event.getStatus()) {
            case -1:
                if (!AppUtils.isBlank(event.getMessage())) {
                    AppUtils.showAlertDialog(this, event.getMessage(), false);
                }
                break;
            case 1002:
                // The worker thread only posts back to the UI thread, so the dialog is always
                // touched on the main thread whatever thread delivered the event.
                new Thread(new Runnable() {
                    public void run() {

                        ProviderNewReferActivity.this.runOnUiThread(new Runnable() {
                            public void run() {
                                progressDialogForUploading.dismiss();
                            }
                        });
                    }
                }).start();

                fileUploadSuccessRef(event);

                break;
            case 1106:
                mProgress.setVisibility(View.GONE);
                // Success is reported only when the response carries a non-blank message.
                // RESULT_OK is set so the starting screen can tell a referral went out.
                if (!AppUtils.isBlank(event.getMessage())) {
                    setResult(RESULT_OK);
                    AppUtils.showAlertDialog(this, "Referral Sent Successfully!", true);
                }

                break;
            case 51564:
                ReferralTargetsPojo referralTargetsPojo = new Gson().fromJson(event.getMessage(), ReferralTargetsPojo.class);
                // Only the first payload entry is used. Its target list is copied into a new list
                // before the adapter is built.
                manageReferralTargetPojoClassArrayList = new ArrayList<>(referralTargetsPojo.getPayload().get(0).getReferralTargetPojoClasses());

                TargetManageReferral();

                break;

            case 14102:
                new Thread(new Runnable() {
                    public void run() {

                        ProviderNewReferActivity.this.runOnUiThread(new Runnable() {
                            public void run() {
                                // The first progress event only shows the dialog, and its
                                // percentage is not displayed. Later events show the value rounded
                                // to two decimals, e.g. a message of "45.678" becomes "Uploaded
                                // 45.68%...".
                                if (!progressDialogForUploading.isShowing()) {
                                    progressDialogForUploading.setTitle("Uploading");
                                    progressDialogForUploading.show();
                                } else {

                                    double per = Double.valueOf(new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US)).format(Double.valueOf(event.getMessage())));
                                    progressDialogForUploading.setMessage("Uploaded " + per + "%...");
                                }
                            }
                        });
                    }
                }).start();

                break;

            case 14302:
                new Thread(new Runnable() {
                    public void run() {

                        ProviderNewReferActivity.this.runOnUiThread(new Runnable() {
                            public void run() {
                                progressDialogForUploading.dismiss();
                            }
                        });
                    }
                }).start();
                break;

            case 15456:
                // When the response allows an override, the user may resend the same form with
                // overrideTiming set. Otherwise only the message is shown.
                if (event.isOverrideAllowed()) {
                    showResendReferralDialog(this, event.getMessage());
                } else {
                    AppUtils.showMessageDialog(this, event.getMessage());
                }
                break;

            default:
                break;
        }
    }

    /**
     * Targets are fetched again on every resume. The reply arrives in onEvent as status 51564 and
     * replaces the list and the adapter.
     */
    @Override
    public void onResume() {
        super.onResume();
        getReferralTargets();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only while started, so events posted while stopped are not received here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * A new content view is inflated on each opening and set on the single dialog made in
     * initView. Every option dismisses the sheet before launching its picker.
     */
    public void showBottomSheetDialog() {
        View view = getLayoutInflater().inflate(R.layout.bottom_sheet_ref, null);
        view.findViewById(R.id.lyt_select_from_cam).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                mBottomSheetDialog.dismiss();
                imageUrl = CameraHelper.createImageUri(ProviderNewReferActivity.this);
                CameraHelper.openCamera(ProviderNewReferActivity.this, imageUrl);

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

                final String[] imageExt = {".pdf"};
                final String[] imageDoc = {".doc", ".docx"};

                final String[] ppt = {".ppt", ".pptx"};
                final String[] xls = {".xlsx", ".xls"};
                final String[] txt = {".txt"};


                FilePickerBuilder filePickerBuilder = FilePickerBuilder.getInstance();
                filePickerBuilder.setMaxCount(1);
                filePickerBuilder.setSelectedFiles(docPaths);
                filePickerBuilder.setActivityTheme(R.style.LibAppTheme);
                filePickerBuilder.setActivityTitle("Please select doc");
                filePickerBuilder.addFileSupport("PDF", imageExt, R.drawable.ic_new_pdf_icon);
                filePickerBuilder.addFileSupport("DOC", imageDoc, R.drawable.ic_document);
                filePickerBuilder.addFileSupport("PPT", ppt, R.drawable.ic_ppt_icon);
                filePickerBuilder.addFileSupport("XLS", xls, R.drawable.ic_xls_icon);
                filePickerBuilder.addFileSupport("TXT", txt, R.drawable.ic_txt_icon);
                filePickerBuilder.enableDocSupport(true);
                filePickerBuilder.enableSelectAll(true);
                filePickerBuilder.sortDocumentsBy(SortingTypes.name);
                filePickerBuilder.pickFile(ProviderNewReferActivity.this);


            }
        });

        mBottomSheetDialog.setContentView(view);
        // FLAG_TRANSLUCENT_STATUS needs API 19, so the Lollipop check always covers it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mBottomSheetDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        mBottomSheetDialog.show();
    }


    /**
     * Loads referral targets saved as JSON in the local Room database "localJsonDatabase" and
     * builds the target list from them. The row count comes back as text, and "0" leaves size and
     * the list unchanged.
     */
    private class FetchReferralTarget extends android.os.AsyncTask<String, Void, String> {
        private DatabaseLocalSymptoms databaseLocalSymptoms;
        private PreferencesDataJsonModel preferencesDataJsonModel;
        private List<String> tempList = new ArrayList<>();
        private String noRows, myjsonString = "";
        private List<ManageReferralTargetPojoClass> temp;
        private PreferencesDataJsonModelItem preferencesDataJsonModelItem;
        @Override
        protected String doInBackground(String... params) {
            RoomDatabase.Builder<DatabaseLocalSymptoms> builder = Room.databaseBuilder(getApplicationContext(), DatabaseLocalSymptoms.class, "localJsonDatabase");
            builder.fallbackToDestructiveMigration();
            databaseLocalSymptoms = builder.build();
            noRows = databaseLocalSymptoms.daoAccessSymptoms().getRows();
            if (databaseLocalSymptoms.daoAccessSymptoms().getRows().equals("0")) ;
            else {
                myjsonString = databaseLocalSymptoms.daoAccessSymptoms().getPreferencesDataJson(1);
                preferencesDataJsonModelItem = new Gson().fromJson(myjsonString, PreferencesDataJsonModelItem.class);
                try {
                    temp = (preferencesDataJsonModelItem.getReferralTargetPojoClasses());
                    size = temp.size();
                    manageReferralTargetPojoClassArrayList = new ArrayList<>(temp);
                } catch (Exception e) {
                    size = 0;
                }
            }
            databaseLocalSymptoms.close();
            return "Executed";
        }

        @Override
        protected void onPostExecute(String result) {
            // The target picker stays hidden in every branch. Only a non-empty result builds the
            // adapter.
            if (size==0){
                selectTargets.setVisibility(View.GONE);
            }else {
                if(AppUtils.isTelmedUser(ProviderNewReferActivity.this)){
                    selectTargets.setVisibility(View.GONE);
                }else {
                    selectTargets.setVisibility(View.GONE);
                }

                TargetManageReferral();
            }

        }

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected void onProgressUpdate(Void... values) {

        }
    }

    /**
     * Allows at most 5 images; the result is handled under request code 1133.
     */
    public void showMultipleSelectionImages() {
        Intent intent = new Intent(this, AlbumSelectActivity.class);
        intent.putExtra("limit", 5);
        startActivityForResult(intent, 1133);
    }

    /**
     * Proceed resends the same form with overrideTiming set. Cancel closes the dialog without
     * sending.
     */
    public void showResendReferralDialog(Context context, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        AlertDialog dialog = builder.create();
        dialog.setTitle("Warning");
        dialog.setMessage(message);

        dialog.setButton(AlertDialog.BUTTON_POSITIVE, "Proceed", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {

                CallUReferPatient(true);
            }
        });
        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        dialog.show();

    }

    private class ManageReferralRecyclerViewAdapter extends RecyclerView.Adapter<ManageReferralRecyclerViewAdapter.MyViewHolderClass> {
        Context context;
        ArrayList<ManageReferralTargetPojoClass> manageReferralTargetPojoClassArrayList;

        public ManageReferralRecyclerViewAdapter(Context context1, ArrayList<ManageReferralTargetPojoClass> manageReferralTargetPojoClassArrayList1) {
            context = context1;
            manageReferralTargetPojoClassArrayList = manageReferralTargetPojoClassArrayList1;
        }

        @Override
        public ManageReferralRecyclerViewAdapter.MyViewHolderClass onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_referral_target, parent, false);

            return new ManageReferralRecyclerViewAdapter.MyViewHolderClass(itemView);
        }

        @Override
        public void onBindViewHolder(final ManageReferralRecyclerViewAdapter.MyViewHolderClass holder, final int position) {
            holder.doctorName.setText(manageReferralTargetPojoClassArrayList.get(position).getName());
            if (mposition == position) {
                holder.fullLayout.setBackgroundResource(R.drawable.cp_bg_report_daily_dark_blue);
                holder.doctorName.setTextColor(getResources().getColor(R.color.whiteColor));
                // The copy runs only when the selection changes or a row is clicked, so a plain
                // rebind keeps the typed doctor name and opens no second dialog.
                if (appliedPosition != position) {
                    appliedPosition = position;
                    referedToIDN = manageReferralTargetPojoClassArrayList.get(position).getDoctoridn();
                    toNumber = manageReferralTargetPojoClassArrayList.get(position).getNumber();
                    referedToName = manageReferralTargetPojoClassArrayList.get(position).getName();
                    toSpecility = manageReferralTargetPojoClassArrayList.get(position).getSpecility();
                    toTitle = manageReferralTargetPojoClassArrayList.get(position).getTitle();
                    referralToType = manageReferralTargetPojoClassArrayList.get(position).getType();
                    if (referralToType.equals("Hospital") || referralToType.equals("Lab")) {
                        deptInfoEditText.setText("");
                        SelectLanguageDialogBox cdd = new SelectLanguageDialogBox(ProviderNewReferActivity.this);
                        cdd.show();
                    } else {
                        deptInfoEditText.setText(referedToName);
                    }
                }

            } else {
                holder.fullLayout.setBackgroundResource(R.drawable.cp_bg_report_daily_dark_silver);
                holder.doctorName.setTextColor(getResources().getColor(R.color.cp_provider_preview_prescription_textColor_hint));

            }

            holder.fullLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Remember the tapped row and rebind every row. This moves the highlight and
                    // copies the new row's target fields in.
                    appliedPosition = -1;
                    mposition = position;
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return manageReferralTargetPojoClassArrayList.size();
        }

        public class MyViewHolderClass extends RecyclerView.ViewHolder {
            RelativeLayout fullLayout;
            TextView doctorName;
            boolean selected = false;
            public MyViewHolderClass(View view) {
                super(view);

                fullLayout = (RelativeLayout) view.findViewById(R.id.fullLayout);

                doctorName = (TextView) view.findViewById(R.id.doctorNameSelectTarget);

            }
        }
    }

    public class SelectLanguageDialogBox extends Dialog implements
            View.OnClickListener {

        public Activity activity;
        public Dialog dialog;
        public Button selectButton;
        public RelativeLayout crossButton;
        public TextView infoTitleTextView;
        public EditText editText;
        public Spinner dropDown;

        public SelectLanguageDialogBox(Activity a) {
            super(a);
            this.activity = a;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.saveBtn:


                    ProviderNewReferActivity.this.todoctorname = editText.getText().toString();
                    deptInfoEditText.setText(editText.getText().toString());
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
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.alert_dialouge_enter_doctor);
            selectButton = (Button) findViewById(R.id.saveBtn);
            crossButton = (RelativeLayout) findViewById(R.id.crossBtn);
            infoTitleTextView = (TextView) findViewById(R.id.infoTitleTextView);
            editText = (EditText) findViewById(R.id.medicine_itemName);
            crossButton.setOnClickListener(this);
            selectButton.setOnClickListener(this);

        }

    }
}
