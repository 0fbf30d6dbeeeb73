package com.calsafen.jiyyo.care_provider;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calsafen.jiyyo.care_provider.model.ReferOpdPatientRequest;
import com.calsafen.jiyyo.patientlist.EventReportAdapter;
import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.bean.CommentBean;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.bean.PatientInfoPayload;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.views.App;
import com.calsafen.jiyyo.views.HospitalActivity;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.jiyyo.lyfe.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Edits an existing referral for the patient passed in the "patientInfo" extra. Records attached
 * here are collected in arrReports and sent with the edit.
 */
public class ProviderEditReferPatientActivity extends AppCompatActivity implements View.OnClickListener {

    CircularProgressView progressView;
    private Spinner spinner_condition_type, spinner_referal_type;

    CircleImageView imgProfilePic; // patient profile image
    RelativeLayout backButton, homeButton, crossButton, selectReferalTypeButton, attachmentButton, referButton;

    // patient details
    TextView patientNameTextView, phoneNumberTextView, ageGenderTextView;

    EditText deptInfoEditText, addReferalNoteEditText;

    String referedToDoctor = "", referedToIDN = "", referedToName = "";

    RecyclerView recyclerRecords;

    private PatientInfoPayload patientInfo;

    private ProviderAddNewRecordBase addnewRecordBase;
    private ArrayList<CommentBean> arrReports = new ArrayList<>();
    private String referralToType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: views must be bound before listeners, the adapter and the patient fields
        // use them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cp_activity_edit_provider_refer_patient);

        AppUtils.attachHideKeyboardListener(getWindow().getDecorView().getRootView(), this);
        initView();
        listener();
        loadData();

        try {
            // An exception thrown in loadPatientData is also caught here. In that case the fields
            // after the failing step, such as the profile image, stay unset.
            patientInfo = (PatientInfoPayload) getIntent().getSerializableExtra("patientInfo");

            if (patientInfo != null) {
                loadPatientData(patientInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void initView() {
        spinner_condition_type = findViewById(R.id.spinner_condition_type);
        spinner_referal_type = findViewById(R.id.spinner_referal_type);

        imgProfilePic = findViewById(R.id.imgProfilePic);

        backButton = findViewById(R.id.backButton);
        homeButton = findViewById(R.id.homeButton);
        crossButton = findViewById(R.id.crossButton);
        selectReferalTypeButton = findViewById(R.id.selectReferalTypeButton);
        attachmentButton = findViewById(R.id.attachmentButton);
        referButton = findViewById(R.id.referButton);
        patientNameTextView = findViewById(R.id.patientNameTextView);
        phoneNumberTextView = findViewById(R.id.phoneNumberTextView);
        ageGenderTextView = findViewById(R.id.ageGenderTextView);
        deptInfoEditText = findViewById(R.id.deptInfoEditText);
        addReferalNoteEditText = findViewById(R.id.addReferalNoteEditText);
        progressView = findViewById(R.id.progress_view);
        recyclerRecords = findViewById(R.id.recyclerRecords);

    }

    private void listener() {
        deptInfoEditText.setOnClickListener(this);
        backButton.setOnClickListener(this);
        homeButton.setOnClickListener(this);
        crossButton.setOnClickListener(this);
        attachmentButton.setOnClickListener(this);
        referButton.setOnClickListener(this);
    }

    /**
     * Builds a new adapter over the same arrReports list, so records added to that list show up.
     * The list scrolls horizontally.
     */
    private void loadData() {
        EventReportAdapter adapter = new EventReportAdapter(this, arrReports, new EventReportAdapter.UpdateListener() {
            @Override
            public void onUpdateSuccessListner(boolean isValue) {

            }
        });

        recyclerRecords.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerRecords.setItemAnimator(new DefaultItemAnimator());
        recyclerRecords.setAdapter(adapter);
    }

    private void loadPatientData(PatientInfoPayload patientInfo) {

        patientNameTextView.setText(patientInfo.getPatientName());
        phoneNumberTextView.setText(patientInfo.getPatientPhoneNumber());
        ageGenderTextView.setText(patientInfo.getPatientSex());

        // The cast assumes the spinner's adapter is an ArrayAdapter. If the condition is not among
        // its items, getPosition returns -1.
        if (patientInfo.getPatientCondition() != null && patientInfo.getPatientCondition().length() > 0) {
            spinner_condition_type.setSelection(((ArrayAdapter<String>) spinner_condition_type.getAdapter()).getPosition(patientInfo.getPatientCondition()));
        }

        deptInfoEditText.setText(patientInfo.getDoctorName());
        addReferalNoteEditText.setText(patientInfo.getReasonForReferral());
        // The referral keeps its target unless another is picked.
        referralToType = patientInfo.getReferralType();
        referedToIDN = patientInfo.getReferredToIdn();
        referedToName = patientInfo.getReferredToName();

        RequestCreator creator = Picasso.with(this)
                .load(patientInfo.getProfileImageUrl());

        creator.placeholder(R.drawable.doctor_img_patient);
        creator.error(R.drawable.doctor_img_patient);
        creator.into(imgProfilePic);

    }

    /**
     * Called back by ProviderAddNewRecordBase after it changes arrReports.
     */
    private void reloadAdaptorData() {
        loadData();
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.backButton:
                finish();
                break;
            // The cross and back buttons both just finish. This differs from the system back key,
            // which opens the dashboard.
            case R.id.crossButton:
                finish();
                break;
            case R.id.attachmentButton:
                // Requires patientInfo, since getId() is read here. arrReports is passed as the
                // same instance, so records the dialog adds appear in this screen's list and
                // request.
                addnewRecordBase = new ProviderAddNewRecordBase("ExistingReferral", this, patientInfo.getId(), arrReports, "report", new ProviderAddNewRecordBase.OnCallbackListener() {
                    @Override
                    public void reloadAdaptor() {
                        reloadAdaptorData();
                    }
                });
                addnewRecordBase.onshowDialogClick();
                break;

            case R.id.homeButton:
                Intent intent = new Intent(getApplicationContext(), ProviderDashboardActivity.class);
                startActivity(intent);
                finish();
                break;

            case R.id.deptInfoEditText:
                openDeptList();
                break;
            case R.id.referButton:
                if (validateData()) {
                    CallUReferPatient();
                }
                break;
        }
    }

    /**
     * The note is checked first, then the referral target. referralToType comes from the loaded
     * referral or a successful HospitalActivity result.
     */
    private boolean validateData() {
        if (addReferalNoteEditText.getText().toString().length() <= 0) {
            AppUtils.showSnackbar(addReferalNoteEditText, "Please enter referral Notes");
            return false;
        } else if (referralToType == null || referralToType.length() <= 0) {
            AppUtils.showSnackbar(addReferalNoteEditText, "Please enter referral doctor / department / hospital");
            return false;
        }
        return true;
    }

    private void openDeptList() {
        Intent intent = new Intent(this, HospitalActivity.class);
        // 1002 is the request code matched in onActivityResult. It is unrelated to event status
        // 1002 in onEvent.
        startActivityForResult(intent, 1002);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1002 && resultCode == Activity.RESULT_OK) {
            // The "result" extra is stored as the referred-to IDN, and "name" is both stored and
            // shown in the field.
            referedToIDN = data.getStringExtra("result");
            referralToType = data.getStringExtra("type");
            referedToName = data.getStringExtra("name");
            deptInfoEditText.setText(referedToName);

        }

        // Every result is also forwarded, whatever the request code, so the attachment dialog
        // receives the results of activities it started.
        if (addnewRecordBase != null)
            addnewRecordBase.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Goes to the dashboard instead of the previous screen, and finishes this one.
        Intent intent = new Intent(getApplicationContext(), ProviderDashboardActivity.class);
        startActivity(intent);
        finish();
    }

    private void CallUReferPatient() {

        ReferOpdPatientRequest referralRequest = new ReferOpdPatientRequest();
        referralRequest.setArrayList(arrReports);
        // Both the email and the referred-by name are taken from the "USERNAME" preference.
        referralRequest.setEmail(DoctorPrefs.getString(this, "USERNAME"));
        if (patientInfo != null) {
            App app = (App) getApplicationContext();
            // The coordinates come from the App defaults, not from a location fix.
            referralRequest.setLat(String.valueOf(app.defaultLatitude));
            referralRequest.setLon(String.valueOf(app.defaultLongitude));

            referralRequest.setPatientAge(patientInfo.getPatientAge());
            referralRequest.setPatientAgeString(patientInfo.getPatientAgeString());
            referralRequest.setPatientCondition(spinner_condition_type.getSelectedItem().toString());
            referralRequest.setPatientName(patientInfo.getPatientName());
            referralRequest.setPatientPhoneNumber(patientInfo.getPatientPhoneNumber());
            referralRequest.setPatientSex(patientInfo.getPatientSex());
            referralRequest.setReferralType(referralToType);
            referralRequest.setReferredByIdn(DoctorPrefs.getString(this, "idn"));
            referralRequest.setReferredByName(DoctorPrefs.getString(this, "USERNAME"));
            referralRequest.setReasonForReferral(addReferalNoteEditText.getText().toString());
            referralRequest.setReferredToDoctor(referedToDoctor);
            referralRequest.setReferredToName(referedToName);
            referralRequest.setReferredToIdn(referedToIDN);
            referralRequest.setPatientCondition(spinner_condition_type.getSelectedItem().toString());

            try {
                // The outcome is handled in onEvent: 1001 closes the screen with RESULT_OK, and -1
                // shows the error.
                ModelManager.getInstance().getNewReferralManager().editReferral(this,
                        patientInfo.getId(),
                        patientInfo.getPatientAgeString(),
                        patientInfo.getPatientName(),
                        patientInfo.getPatientSex(),
                        "",
                        patientInfo.getPatientAge(),
                        referralRequest.getReferralType(),
                        patientInfo.getPatientPhoneNumber(),
                        referralRequest.getReferredToIdn(),
                        referralRequest.getReferredToName(),
                        patientInfo.getReferredToDoctor(),
                        patientInfo.getReferredByIdn(),
                        patientInfo.getReferredByName(),
                        referralRequest.getReasonForReferral(),
                        "",
                        arrReports,
                        referralRequest.getPatientCondition());
            } catch (Exception e) {
                e.printStackTrace();
            }

        }


    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop keeps the pair balanced. Events posted
        // while the activity is stopped are not delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(Event event) {
        switch (event.getStatus()) {
            // referral saved
            case 1001:
                AppUtils.showConfirmDialog(this, "Successfully Referred");
                // The result is set before finish so the caller receives RESULT_OK.
                setResult(Activity.RESULT_OK);
                finish();
                break;
            // request failed
            case -1:

                progressView.setVisibility(View.GONE);
                // A failure with a blank message only hides the progress view.
                if (!AppUtils.isBlank(event.getMessage()))
                    AppUtils.showAlertDialog(this, event.getMessage(), true);
                break;
            // attachment uploaded
            case 1002:
                // The upload result goes only to the dialog opened from the attachment button.
                // Until that button is used, the event is ignored.
                if (addnewRecordBase != null)
                    addnewRecordBase.fileUploadSuccess(event);
                break;

        }
    }
}
