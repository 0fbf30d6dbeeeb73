package com.calsafen.jiyyo.care_provider;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.model.utils.AppUtils;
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
import org.json.JSONObject;

/**
 * For referring a patient to a doctor / department / hospital
 */
public class ProviderReferPatientActivity extends AppCompatActivity implements View.OnClickListener {


    String referedToDoctor = "", referedToIDN = "", referedToName = "";

    /**
     * This one list is shared by the adapter, the attachment dialog and the outgoing request.
     */
    private ArrayList<CommentBean> arrReports = new ArrayList<>();
    private PatientInfoPayload patientInfo;
    private ProviderAddNewRecordBase addnewRecordBase;;
    /**
     * It stays empty until a target is picked in HospitalActivity.
     */
    private String referralToType = "";


    CircleImageView imgProfilePic;

    RelativeLayout backButton;
    RelativeLayout homeButton;
    RelativeLayout crossButton;

    TextView patientNameTextView;
    TextView phoneNumberTextView;
    TextView ageGenderTextView;

    RelativeLayout selectReferalTypeButton;

    RelativeLayout attachmentButton;

    RelativeLayout referButton;

    EditText deptInfoEditText;
    EditText addReferalNoteEditText;
    RecyclerView recyclerRecords;
    CircularProgressView progressView;

    private Spinner spinner_condition_type;
    private Spinner spinner_referal_type;


    private void CallUReferPatient(boolean isOverride) {

        ReferOpdPatientRequest referPatientRequest = new ReferOpdPatientRequest();
        referPatientRequest.setArrayList(arrReports);
        referPatientRequest.setEmail(DoctorPrefs.getString(this, "USERNAME"));
        // Without patientInfo the whole request is skipped silently, and no event ever comes back.
        if (patientInfo != null) {

            App application = (App) getApplicationContext();
            referPatientRequest.setLat(String.valueOf(application.defaultLatitude));
            referPatientRequest.setLon(String.valueOf(application.defaultLongitude));
            referPatientRequest.setPatientAge(patientInfo.getPatientAge());
            referPatientRequest.setPatientAgeString(patientInfo.getPatientAgeString());
            referPatientRequest.setPatientCondition(spinner_condition_type.getSelectedItem().toString());
            referPatientRequest.setPatientName(patientInfo.getPatientName());
            referPatientRequest.setPatientPhoneNumber(patientInfo.getPatientPhoneNumber());
            referPatientRequest.setPatientSex(patientInfo.getPatientSex());
            referPatientRequest.setReferralType(referralToType);
            referPatientRequest.setReferredByIdn(DoctorPrefs.getString(this, "idn"));
            referPatientRequest.setReferredByName(DoctorPrefs.getString(this, "USERNAME"));
            referPatientRequest.setReasonForReferral(addReferalNoteEditText.getText().toString());
            referPatientRequest.setReferredToDoctor(referedToDoctor);
            referPatientRequest.setReferredToName(referedToName);
            referPatientRequest.setReferredToIdn(referedToIDN);
            // The override flag is set only when true, so a first attempt keeps whatever default
            // the request has.
            if(isOverride) {
                referPatientRequest.setOverrideTiming(true);
            }
            referPatientRequest.setPatientCondition(spinner_condition_type.getSelectedItem().toString());

            referPatientRequest.setDeductAmountOnReferral(true);

            referPatientRequest.setReferredById(DoctorPrefs.getString(getApplicationContext(), "USERID"));


            // The request is rebuilt from its own toString as a JSONObject, so that string must be
            // valid JSON. A parse failure is caught here and nothing is sent. The outcome arrives
            // later as an Event in onEvent.
            try {
                ModelManager.getInstance().getNewReferralManager().newReferral(this, this.arrReports, new JSONObject(referPatientRequest.toString()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Initializing view
     */
    private void initView() {
        spinner_condition_type = (Spinner) findViewById(R.id.spinner_condition_type);
        spinner_referal_type = (Spinner) findViewById(R.id.spinner_referal_type);
        imgProfilePic = findViewById(R.id.imgProfilePic);

        backButton = findViewById(R.id.backButton);
        homeButton = findViewById(R.id.homeButton);
        crossButton = findViewById(R.id.crossButton);

        patientNameTextView = findViewById(R.id.patientNameTextView);
        phoneNumberTextView = findViewById(R.id.phoneNumberTextView);
        ageGenderTextView = findViewById(R.id.ageGenderTextView);

        selectReferalTypeButton = findViewById(R.id.selectReferalTypeButton);

        attachmentButton = findViewById(R.id.attachmentButton);

        referButton = findViewById(R.id.referButton);

        deptInfoEditText = findViewById(R.id.deptInfoEditText);
        addReferalNoteEditText = findViewById(R.id.addReferalNoteEditText);

        progressView = findViewById(R.id.progress_view);
        recyclerRecords = findViewById(R.id.recyclerRecords);

    }


    /**
     * For registering listener
     */
    private void listener() {

        deptInfoEditText.setOnClickListener(this);

        backButton.setOnClickListener(this);
        homeButton.setOnClickListener(this);
        crossButton.setOnClickListener(this);


        attachmentButton.setOnClickListener(this);
        referButton.setOnClickListener(this);
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.deptInfoEditText:
                startActivityForResult(new Intent(this, HospitalActivity.class), 1002);
                break;


            case R.id.attachmentButton:
                // patientInfo comes only from the launch intent's "patientInfo" extra. The dialog
                // adds records to the shared arrReports, and the callback rebuilds the adapter to
                // show them.
                if (patientInfo == null) {
                    break;
                }
                addnewRecordBase = new ProviderAddNewRecordBase(true, "NewReport", ProviderReferPatientActivity.this, patientInfo.getId(), arrReports, "report", new ProviderAddNewRecordBase.OnCallbackListener() {
                    @Override
                    public void reloadAdaptor() {
                        reloadAdaptorData();
                    }
                });
                addnewRecordBase.onshowDialogClick();
                break;

            case R.id.referButton:
                if(validateData()) {
                    CallUReferPatient(false);
                }

                break;

            case R.id.backButton:
                finish();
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

    /**
     * For Loading Adaptor
     */
    private void loadData() {
        // The adapter is given arrReports itself, and each reload builds a new adapter over that
        // same list.
        EventReportAdapter reportAdapter = new EventReportAdapter(this, arrReports, new EventReportAdapter.UpdateListener() {
            @Override
            public void onUpdateSuccessListner(boolean isSuccess) {

            }
        });
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerRecords.setLayoutManager(mLayoutManager);
        recyclerRecords.setItemAnimator(new DefaultItemAnimator());
        recyclerRecords.setAdapter(reportAdapter);
    }

    /**
     * For loading Patient Data
     */
    private void loadPatientData(PatientInfoPayload patientInfo) {
        patientNameTextView.setText(patientInfo.getPatientName());
        phoneNumberTextView.setText(patientInfo.getPatientPhoneNumber());
        ageGenderTextView.setText(AppUtils.joinAddressParts(null, patientInfo.getPatientAge(), patientInfo.getPatientAgeString(), patientInfo.getPatientSex()));

        RequestCreator profileImageUrl = Picasso.with(this).load((AppUtils.getDefaultAvatarUrl(patientInfo.getProfileImageUrl(), patientInfo.getPatientSex())));
        profileImageUrl.placeholder(R.drawable.doctor_img_patient);
        profileImageUrl.error(R.drawable.doctor_img_patient);
        profileImageUrl.into(imgProfilePic);

    }

    private void reloadAdaptorData() {
        loadData();
    }


    private boolean validateData() {

        boolean isValidationSuccess = false;


        // referralToType is set only by the result from HospitalActivity, so typing into the
        // department field does not pass this check. Only the first failing field is reported,
        // with the target checked before the note.
        if (referralToType == null || !(referralToType.length() > 0)) {
            AppUtils.showSnackbar(addReferalNoteEditText, "Please enter referral doctor / department / hospital");
            deptInfoEditText.requestFocus();
        } else if (!(addReferalNoteEditText.getText().toString().length() > 0)) {
            AppUtils.showSnackbar(addReferalNoteEditText, "Please enter referral Notes");
            addReferalNoteEditText.requestFocus();
        }
         else {
            isValidationSuccess = true;
        }
        return isValidationSuccess;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the previous target in place. A missing "type" extra leaves
        // referralToType null, which validateData rejects.
        if (requestCode == 1002 && resultCode == Activity.RESULT_OK) {

            referedToIDN = data.getStringExtra("result");
            referralToType = data.getStringExtra("type");
            referedToName = data.getStringExtra("name");

            deptInfoEditText.setText(referedToName);

        }

        // Every activity result is forwarded here, including the hospital pick with code 1002, so
        // the record dialog has to ignore request codes it did not start.
        if(addnewRecordBase !=null) {
            addnewRecordBase.onActivityResult(requestCode, resultCode, data);
        }
    }



    // For Updating UI in accordingly
    @Subscribe
    public void onEvent(Event event) {
        int type = event.getStatus();


        switch (type) {
            case 15456:
                // Only when the event allows an override does the user get the option to resend.
                // Otherwise the message is just shown.
                if(event.isOverrideAllowed()) {
                showResendReferralDialog(this, event.getMessage());
                } else {
                    AppUtils.showMessageDialog(this, event.getMessage());
                }
                break;
            case 1106:

                // The OK result is set before the dialog so the calling screen sees success
                // however this one is closed.
                setResult(Activity.RESULT_OK);

                AppUtils.showAlertDialog(this, "Referral Sent Successfully!", true);

                break;


            // This status is the event code for a file upload, not the 1002 request code used for
            // HospitalActivity. It only reaches the record dialog if the attachment button created
            // one.
            case 1002:
                if (addnewRecordBase != null) {
                    addnewRecordBase.fileUploadSuccess(event);
                }
                break;


            // The progress view is hidden on every -1 event, but a blank message shows no dialog.
            case -1:
                progressView.setVisibility(View.GONE);
                if (!AppUtils.isBlank(event.getMessage())) {
                    AppUtils.showAlertDialog(this, event.getMessage(), true);
                }
                break;


        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Events are delivered only between onStart and onStop. A referral result posted while the
        // screen is stopped is not handled here. Register and unregister must stay paired, since
        // registering the same subscriber twice makes EventBus throw.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cp_activity_provider_refer_patient);
        AppUtils.attachHideKeyboardListener(getWindow().getDecorView().getRootView(), this);
        initView();
        listener();
        // The list is bound before patientInfo is read, and at that point arrReports is still
        // empty.
        loadData();

        // If the extra is missing or of another type, the header stays blank and patientInfo stays
        // null.
        try {
            patientInfo = (PatientInfoPayload) getIntent().getSerializableExtra("patientInfo");
            if (patientInfo != null) {
                loadPatientData(patientInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * "Proceed" resends the current form with override timing. "Cancel" only closes the dialog.
     */
    public void showResendReferralDialog(Context context, String message) {
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setTitle("Warning");
        alertDialog.setMessage(message);
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Proceed",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        CallUReferPatient(true);
                    }
                });

        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });

        alertDialog.show();

    }

}
