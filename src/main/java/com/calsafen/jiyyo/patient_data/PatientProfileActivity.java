package com.calsafen.jiyyo.patient_data;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calsafen.jiyyo.care_provider.ProviderAddNewRecordBase;
import com.calsafen.jiyyo.model.FileUploadManager;
import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.bean.AttachmentBean;
import com.calsafen.jiyyo.model.bean.CommentBean;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.bean.GetProfileDataBean;
import com.calsafen.jiyyo.model.bean.PatientInfoPayload;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.model.utils.ToastUtils;
import com.calsafen.jiyyo.utility.DateHelper;
import com.calsafen.jiyyo.views.materialchips.ChipsInput;
import com.google.gson.Gson;
import com.jiyyo.lyfe.R;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PatientProfileActivity extends PatientBaseActivity {
    /**
     * These exact strings are sent as paymentMode. When a profile loads, they are compared with
     * the stored mode, ignoring case.
     */
    private static  String CASH="Cash",CASHLESS="Cashless",CREDIT_CARD="CreditCard",DEBIT_CARD="DebitCard";

    String patientGender = "";

    CircleImageView patientProfileImageView;
    RelativeLayout viewProfileButton;
    public EditText EdittextPatientAge;
    RadioGroup radioGenderGp;
    RadioButton radiobtn_female;
    RadioButton radiobtn_male;

    ImageView imgPaymentTab, imgHealthTab, imgAddReportTab, imginfoTab;
    public EditText edtAddNotes;
    TextView headermain;
    private RecyclerView recyclerAddReports;
    AutoCompleteTextView userCityEditText;


    private ProviderAddNewRecordBase addnewRecordBase;

    ImageView paymentimg, paymenteditimg, addreportimg, infoimage,
    healthimg, editiconpatient, editreportimg,
    healthediticon;
    RelativeLayout PatientInfoButton;

    LinearLayout linerpatientinfo;

    ChipsInput chipsInputSymptoms;
    ChipsInput chipsInputDiagnosis;

    RelativeLayout saveButton;
    RelativeLayout addNewReportButton, healthInfoButton, addReportButton, paymentButton;
    RelativeLayout healthInfoChildButton;
    LinearLayout addReportChildButton;
    LinearLayout paymentChildButton;
    TextView removeProfilePhoto;

    TextView paymenttextview;
    TextView infotextmain;
    TextView healthtextview;
    TextView addreporttext;


    public EditText editSelectReferBy, editSelectDoctorName,
    editSelectDepartment;

    ScrollView scrollView;

    ArrayList<CommentBean> arrCommentBean = new ArrayList<CommentBean>();

    /**
     * Cash is the default until a box is ticked or a loaded profile supplies a mode.
     */
    String paymentMode=CASH;
    /**
     * UI elements
     */

    EditText patientNameEditText;

    EditText insuranceComapanyNameEditText;

    EditText phoneNumberEditText;

    EditText relationshipEditText;

    private Spinner spinnerPatientYears;

    private AppCompatCheckBox tickCashPaymentButton;
    private AppCompatCheckBox tickCashlessButton;
    private AppCompatCheckBox tickCashPaymentCreditButton;
    private AppCompatCheckBox tickCashPaymentDebitButton;
    protected String from = "";
    /**
     * Set when the profile photo picker is opened, and cleared when the upload event for that
     * photo arrives. It decides whether onActivityResult keeps a result or passes it to the record
     * dialog.
     */
    private boolean profileImageUpload;
    private String profileImageUrl;
    Bundle extras = new Bundle();
    protected GetProfileDataBean patientProfileBean;
    private String patientId;

    private String header, scrollTo;
    ArrayList<String> listCity = new ArrayList<String>();

    /**
     * Every view listed here sends its clicks to onClick below.
     */
    private void Listener() {
        tickCashPaymentButton.setOnClickListener(this);
        tickCashPaymentCreditButton.setOnClickListener(this);
        tickCashPaymentDebitButton.setOnClickListener(this);
        tickCashlessButton.setOnClickListener(this);
        addNewReportButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        PatientInfoButton.setOnClickListener(this);
        healthInfoButton.setOnClickListener(this);
        addReportButton.setOnClickListener(this);
        paymentButton.setOnClickListener(this);
        viewProfileButton.setOnClickListener(this);
        patientProfileImageView.setOnClickListener(this);
        removeProfilePhoto.setOnClickListener(this);
    }

    /**
     * The scroll is posted so that it runs after layout, when getBottom of the city field has its
     * final value. Focus is requested straight away.
     */
    private void focusOnView() {
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.scrollTo(0, userCityEditText.getBottom());
            }
        });
        userCityEditText.requestFocus();
    }

    private void initData() {}

    private void getSelectedRecordsDetails(String patientId) {

        try {
            ModelManager.getInstance().getGetProfileManager().getPatientDetails(this, AppUtils.getDeviceId(this), patientId);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            // Each tap creates a new record dialog, and its callback reloads the report list. Once
            // this field is set, onActivityResult routes later results to the dialog.
            case R.id.addNewReportButton:
                addnewRecordBase=new ProviderAddNewRecordBase(true,"NewReport",PatientProfileActivity.this,null,arrCommentBean,"report",new ProviderAddNewRecordBase.OnCallbackListener(){
                    @Override
                    public void reloadAdaptor(){
                        reloadAdaptorData();
                    }
                });
                addnewRecordBase.onshowDialogClick();
                break;

            // Each section header toggles its child between GONE and VISIBLE. The plus or minus
            // tab, the icon, the title colour and the edit icon change with it; the open state
            // uses the hover drawables and orange text.
            case R.id.PatientInfoButton:

                if (linerpatientinfo.getVisibility() == View.VISIBLE) {
                    linerpatientinfo.setVisibility(View.GONE);
                    imginfoTab.setImageResource(R.drawable.plus_patient);
                    infoimage.setImageResource(R.drawable.personal_info_patient);
                    infotextmain.setTextColor(getResources().getColor(R.color.colorBlack));
                    editiconpatient.setImageResource(R.drawable.edit_icon_patient);
                } else {
                    linerpatientinfo.setVisibility(View.VISIBLE);
                    imginfoTab.setImageResource(R.drawable.minus_patient);
                    infoimage.setImageResource(R.drawable.personal_info_hover_patient);
                    infotextmain.setTextColor(getResources().getColor(R.color.navigationTextOrangeColor));
                    editiconpatient.setImageResource(R.drawable.edit_icon_hover_patient);
                }
                break;

            case R.id.healthInfoButton:

                if (healthInfoChildButton.getVisibility() == View.VISIBLE) {
                    healthInfoChildButton.setVisibility(View.GONE);
                    imgHealthTab.setImageResource(R.drawable.plus_patient);
                    healthimg.setImageResource(R.drawable.health_info_patient);
                    healthtextview.setTextColor(getResources().getColor(R.color.colorBlack));
                    healthediticon.setImageResource(R.drawable.edit_icon_patient);
                } else {
                    healthInfoChildButton.setVisibility(View.VISIBLE);
                    imgHealthTab.setImageResource(R.drawable.minus_patient);
                    healthimg.setImageResource(R.drawable.health_info_hover_patient);
                    healthtextview.setTextColor(getResources().getColor(R.color.navigationTextOrangeColor));
                    healthediticon.setImageResource(R.drawable.edit_icon_hover_patient);
                }
                break;

            case R.id.addReportButton:

                if (addReportChildButton.getVisibility() == View.VISIBLE) {
                    addReportChildButton.setVisibility(View.GONE);
                    imgAddReportTab.setImageResource(R.drawable.plus_patient);
                    addreportimg.setImageResource(R.drawable.add_report_patient);
                    addreporttext.setTextColor(getResources().getColor(R.color.colorBlack));
                    editreportimg.setImageResource(R.drawable.edit_icon_patient);
                } else {
                    addReportChildButton.setVisibility(View.VISIBLE);
                    imgAddReportTab.setImageResource(R.drawable.minus_patient);
                    addreportimg.setImageResource(R.drawable.add_report_hover_patient);
                    addreporttext.setTextColor(getResources().getColor(R.color.navigationTextOrangeColor));
                    editreportimg.setImageResource(R.drawable.edit_icon_hover_patient);
                }
                break;

            case R.id.paymentButton:

                if (paymentChildButton.getVisibility() == View.VISIBLE) {
                    paymentChildButton.setVisibility(View.GONE);
                    imgPaymentTab.setImageResource(R.drawable.plus_patient);
                    paymentimg.setImageResource(R.drawable.payment_patient);
                    paymenttextview.setTextColor(getResources().getColor(R.color.colorBlack));
                    paymenteditimg.setImageResource(R.drawable.edit_icon_patient);
                } else {
                    paymentChildButton.setVisibility(View.VISIBLE);
                    imgPaymentTab.setImageResource(R.drawable.minus_patient);
                    paymentimg.setImageResource(R.drawable.payment_hover_patient);
                    paymenttextview.setTextColor(getResources().getColor(R.color.navigationTextOrangeColor));
                    paymenteditimg.setImageResource(R.drawable.edit_icon_hover_patient);
                }
                break;

            // Setting the flag before the picker opens makes onActivityResult treat the next
            // result as the profile photo and not as a report attachment.
            case R.id.viewProfileButton:
            case R.id.patientProfileImageView:
                profileImageUpload = true;
                showAddFileOptions(this, this);
                break;

            case R.id.removeProfilePhoto:
                // This only swaps the shown image and the URL sent on the next save. Nothing is
                // uploaded.
                Picasso.with(getApplicationContext()).load(R.drawable.gender_neutral_user).into(patientProfileImageView);
                profileImageUrl = "http://media.example/raw/upload/providers/default_profile.png";

                break;
            case R.id.saveButton:
                // header comes from the launching intent. Only "Edit", in exact case, saves
                // through the edit call; any other value adds a new member.
                if (header.equals("Edit")) {
                    hitEditMemberApi();
                } else {
                    hitAddNewMemberApi();
                }
                break;

            // The four boxes act as a single choice. Each case ticks its own box, clears the other
            // three and sets paymentMode, which both save calls send.
            case R.id.tickCashPaymentButton:
                tickCashPaymentButton.setChecked(true);
                tickCashlessButton.setChecked(false);
                tickCashPaymentCreditButton.setChecked(false);
                tickCashPaymentDebitButton.setChecked(false);
                paymentMode=CASH;
                break;


            case R.id.tickCashPaymentCreditButton:
                tickCashPaymentCreditButton.setChecked(true);
                tickCashlessButton.setChecked(false);
                tickCashPaymentButton.setChecked(false);
                tickCashPaymentDebitButton.setChecked(false);
                paymentMode=CREDIT_CARD;
                break;

            case R.id.tickCashPaymentDebitButton:
                tickCashPaymentDebitButton.setChecked(true);
                tickCashlessButton.setChecked(false);
                tickCashPaymentButton.setChecked(false);
                tickCashPaymentCreditButton.setChecked(false);
                paymentMode=DEBIT_CARD;
                break;

            case R.id.tickCashlessButton:
                tickCashlessButton.setChecked(true);
                tickCashPaymentButton.setChecked(false);
                tickCashPaymentCreditButton.setChecked(false);
                tickCashPaymentDebitButton.setChecked(false);
                paymentMode=CASHLESS;
                break;
        }
        // The base class also receives every click, after the cases above have run.
        super.onClick(view);

    }

    /**
     * Validation stops at the first failure, focuses that field and sends nothing. The order is
     * name, then age, then phone. Gender falls back to Male when neither button is checked.
     */
    private void hitAddNewMemberApi() {
        String patientName = patientNameEditText.getText().toString();
        String patientMobileNumber = phoneNumberEditText.getText().toString();
        String patientAge = EdittextPatientAge.getText().toString();
        String patientYears = spinnerPatientYears.getSelectedItem().toString();
        String relationship = relationshipEditText.getText().toString();
        String insuranceProvider = insuranceComapanyNameEditText.getText().toString();


        patientGender = "Male";
        if (radioGenderGp.getCheckedRadioButtonId() == R.id.radiobtn_female) {
            patientGender = "Female";
        } else if (radioGenderGp.getCheckedRadioButtonId() == R.id.radiobtn_male) {
            patientGender = "Male";
        }

        ArrayList arrayListIcd = new ArrayList();

        for (CommentBean item : arrCommentBean) {
            if (item.getName() != null && item.getName().length() > 0) {
                arrayListIcd.add(item.getName());
            }
        }

        if (AppUtils.isBlank(patientName)) {
            Toast.makeText(this, "Enter valid patient name", Toast.LENGTH_SHORT).show();
            patientNameEditText.setFocusableInTouchMode(true);
            patientNameEditText.requestFocus();
            return;
        } else if (AppUtils.isBlank(patientAge) || AppUtils.parseAgeOrInvalid(patientAge) > 120) {
            Toast.makeText(this, "Please enter valid Age", Toast.LENGTH_SHORT).show();
            EdittextPatientAge.setFocusableInTouchMode(true);
            EdittextPatientAge.requestFocus();
            return;
        } else if (AppUtils.isBlank(patientMobileNumber)) {
            Toast.makeText(this, "Please enter phone number", Toast.LENGTH_SHORT).show();
            phoneNumberEditText.setFocusableInTouchMode(true);
            phoneNumberEditText.requestFocus();
            return;
        }

        try {
            // The id stored under "idn" and the stored USERNAME, passed twice, are sent along with
            // the form fields.
            ModelManager.getInstance().getNewPatientManager().addNewPatient(this,
            patientYears, patientName, patientGender, patientAge, patientMobileNumber,
            "",
            null, DoctorPrefs.getString(this, "idn"),
            arrCommentBean,DoctorPrefs.getString(this, "USERNAME"), DoctorPrefs.getString(this, "USERNAME"),
            profileImageUrl, relationship,paymentMode,insuranceProvider);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Unlike adding, editing does not require a phone number. When neither gender button is
     * checked, patientGender keeps the value loaded from the profile. The progress view is shown
     * here, and onEvent hides it on the reply.
     */
    private void hitEditMemberApi() {
        String patientName = patientNameEditText.getText().toString();
        String patientMobileNumber = phoneNumberEditText.getText().toString();
        String patientAge = EdittextPatientAge.getText().toString();
        String patientYears = spinnerPatientYears.getSelectedItem().toString();
        String insuranceProvider = insuranceComapanyNameEditText.getText().toString();
        String relationship = relationshipEditText.getText().toString();



        if (radioGenderGp.getCheckedRadioButtonId() == R.id.radiobtn_female) {
            patientGender = "Female";
        } else if (radioGenderGp.getCheckedRadioButtonId() == R.id.radiobtn_male) {
            patientGender = "Male";
        }


        ArrayList arrayListIcd = new ArrayList();

        for (CommentBean item : arrCommentBean) {
            if (item.getName() != null && item.getName().length() > 0) {
                arrayListIcd.add(item.getName());
            }
        }

        if (AppUtils.isBlank(patientName)) {
            Toast.makeText(this, "Please enter valid patient name", Toast.LENGTH_SHORT).show();
            patientNameEditText.setFocusableInTouchMode(true);
            patientNameEditText.requestFocus();
            return;
        } else if (AppUtils.isBlank(patientAge) || AppUtils.parseAgeOrInvalid(patientAge) > 120) {
            Toast.makeText(this, "Please enter valid Age", Toast.LENGTH_SHORT).show();
            EdittextPatientAge.setFocusableInTouchMode(true);
            EdittextPatientAge.requestFocus();
            return;
        }
        try {
            progressView.setVisibility(View.VISIBLE);
            ModelManager.getInstance().getNewPatientManager().editPatientProfile(this, patientId, patientName, patientGender, patientAge, patientYears, patientMobileNumber, "", arrCommentBean,DoctorPrefs.getString(this, "USERNAME"),
            profileImageUrl, relationship,paymentMode,insuranceProvider,"");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // While a record dialog exists, every result is handed to it and handled no further here.
        // The only exception is a profile photo pick: the photo buttons set profileImageUpload
        // before opening the picker, and that flag keeps the result in this activity.
        if (addnewRecordBase != null && !profileImageUpload ) {
            addnewRecordBase.onActivityResult(requestCode, resultCode, data);
            return;
        }


        // Only the first entry of the "images" list is used. The progress view is shown before the
        // upload starts, and onEvent hides it again when any event arrives.
        if (requestCode == 2000 && data != null) {

            ArrayList<com.darsh.multipleimageselect.models.Image> images = data.getParcelableArrayListExtra("images");
            String imageAddress = images.get(0).path;
            setupImagePreview(imageAddress);

            progressView.setVisibility(View.VISIBLE);
            hideUploadButton();
            try {
                Uri uri = Uri.parse(imageAddress);
                AppUtils.compressImageIfNeeded(uri, this);
                FileUploadManager.uploadFile(this, uri.getPath(), progressView);
            } catch (Exception e) {
                profileImageUpload = false;
                AppUtils.reportException(getBaseContext(), e);
            }
        }
        // On M and above the captured image is read from imageUrl. On older versions it is read
        // from the result intent.
        if (requestCode == 1888 && resultCode == RESULT_OK) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                AppUtils.handleCapturedImage(imageUrl, this, null, null, progressView, R.id.uploadButton);
            } else {
                AppUtils.handleCameraResult(data, this, null, null, progressView, R.id.uploadButton);
            }
        }

        // A cancelled result hides the progress view whatever request it came from, so a spinner
        // shown for a cancelled pick does not stay up.
        if (resultCode == RESULT_CANCELED) {
            profileImageUpload = false;
            progressView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_patient_profile);
        super.onCreate(savedInstanceState);
        extras = getIntent().getExtras();
        // Binding must come before initViews, which already uses bound fields such as imginfoTab
        // and infotextmain.
        ButterKnife.bind(this);
        arrCommentBean.clear();
        initViews();
        Listener();
        initData();
        getCitiesFromLocal();

        try {
            header = extras.getString("header");
            // Edit mode hides the health and report sections and requests the patient's details.
            // onEvent fills the form when the profile-loaded event arrives.
            if (header.equals("Edit")) {
                patientId = getIntent().getExtras().getString("patientId");
                scrollTo = getIntent().getExtras().getString("scrollTo");
                healthInfoButton.setVisibility(View.GONE);
                healthInfoChildButton.setVisibility(View.GONE);
                addReportButton.setVisibility(View.GONE);
                addReportChildButton.setVisibility(View.GONE);

                headermain.setText(getResources().getString(R.string.edit_profile));
                getSelectedRecordsDetails(patientId);
            } else {
                headermain.setText(getResources().getString(R.string.add_family_member_text));
            }

            if (scrollTo.equalsIgnoreCase("CityEditText")) {
                focusOnView();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void initViews() {
        viewProfileButton = (RelativeLayout) findViewById(R.id.viewProfileButton);
        EdittextPatientAge = (EditText) findViewById(R.id.EdittextPatientAge);
        spinnerPatientYears = (Spinner) findViewById(R.id.spinnerPatientYears);

        PatientInfoButton = (RelativeLayout) findViewById(R.id.PatientInfoButton);
        linerpatientinfo = (LinearLayout) findViewById(R.id.linerpatientinfo);


        edtAddNotes = (EditText) findViewById(R.id.edtAddNotes);
        chipsInputSymptoms = (ChipsInput) findViewById(R.id.chips_input_symptoms);
        chipsInputDiagnosis = (ChipsInput) findViewById(R.id.chips_input_diagnosis);
        recyclerAddReports = (RecyclerView) findViewById(R.id.recyclerAddReports);


        saveButton = (RelativeLayout) findViewById(R.id.saveButton);
        addNewReportButton = (RelativeLayout) findViewById(R.id.addNewReportButton);
        healthInfoButton = (RelativeLayout) findViewById(R.id.healthInfoButton);
        removeProfilePhoto = (TextView) findViewById(R.id.removeProfilePhoto);
        addReportButton = (RelativeLayout) findViewById(R.id.addReportButton);
        paymentButton = (RelativeLayout) findViewById(R.id.paymentButton);

        healthInfoChildButton = (RelativeLayout) findViewById(R.id.healthInfoChildButton);
        addReportChildButton = (LinearLayout) findViewById(R.id.addReportChildButton);
        paymentChildButton = (LinearLayout) findViewById(R.id.paymentChildButton);

        healthInfoChildButton.setVisibility(View.GONE);
        addReportChildButton.setVisibility(View.GONE);
        paymentChildButton.setVisibility(View.GONE);
        linerpatientinfo.setVisibility(View.VISIBLE);
        linerpatientinfo.setVisibility(View.VISIBLE);

        imginfoTab.setImageResource(R.drawable.minus_patient);
        infoimage.setImageResource(R.drawable.personal_info_hover_patient);
        infotextmain.setTextColor(getResources().getColor(R.color.navigationTextOrangeColor));


        patientNameEditText = (EditText) findViewById(R.id.patientNameEditText);
        phoneNumberEditText = (EditText) findViewById(R.id.phoneNumberEditText);
        insuranceComapanyNameEditText = (EditText) findViewById(R.id.insuranceComapanyNameEditText);
        relationshipEditText = (EditText) findViewById(R.id.relationshipEditText);
        tickCashPaymentButton = (AppCompatCheckBox) findViewById(R.id.tickCashPaymentButton);
        tickCashPaymentCreditButton = (AppCompatCheckBox) findViewById(R.id.tickCashPaymentCreditButton);
        tickCashPaymentDebitButton = (AppCompatCheckBox) findViewById(R.id.tickCashPaymentDebitButton);
        tickCashlessButton = (AppCompatCheckBox) findViewById(R.id.tickCashlessButton);

        //hide keyboard on touch outside the edittext
        AppUtils.attachHideKeyboardListener(getWindow().getDecorView().getRootView(), this);

    }


    @Override
    protected void hideUploadButton() {

    }

    @Override
    protected void setupImagePreview(String imageAddress) {

    }

    /**
     * A list with no items is hidden so it takes no space. An adapter must already be set before
     * this is called.
     */
    private void hideRecylerViewIfEmpty(RecyclerView recyclerView) {
        if (recyclerView != null) {
            if (recyclerView.getAdapter().getItemCount() <= 0) {
                recyclerView.setVisibility(View.GONE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Only items whose document tag is "report" (case ignored) reach the list. A new adapter is
     * built on each reload, and the list is hidden when it is empty.
     */
    private void loadReportAndLabData() {
        ArrayList<CommentBean> reportsComments = new ArrayList<>();
        ArrayList<CommentBean> testComments = new ArrayList<>();
        for (CommentBean commentBean : arrCommentBean) {
            if (commentBean.getDocumentTags().equalsIgnoreCase("report")) {
                reportsComments.add(commentBean);
            } else {
                testComments.add(commentBean);
            }
        }
        ProviderReportAdaptor providerAddReportAdaptor = new ProviderReportAdaptor(this, reportsComments);
        recyclerAddReports.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerAddReports.setItemAnimator(new DefaultItemAnimator());
        recyclerAddReports.setAdapter(providerAddReportAdaptor);
        hideRecylerViewIfEmpty(recyclerAddReports);
    }

    /**
     * When the loaded patient is the stored primary patient, its photo URL is cached under
     * "user_pic_url".
     */
    private void setDataDetail(PatientInfoPayload data) {
        if (DoctorPrefs.getString(this, "PRIMARY_PATIENT_ID ").equalsIgnoreCase(data.getId())) {
            DoctorPrefs.saveString(this, "user_pic_url", data.getProfileImageUrl());
        }
    }

    private void showSuccessMessageDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.cp_custom_provide_add_patient_page_item, null);
        builder.setView(dialogView);
        final AlertDialog alertDialog = builder.show();
        RelativeLayout okayButton = (RelativeLayout) dialogView.findViewById(R.id.okayButton);
        okayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                finish();
            }
        });
    }


    /**
     * Shows each report's name and its first attachment image. The date shown is the day the
     * adapter was built, formatted once as dd-MM-yyyy, not a date stored with the report.
     */
    private class ProviderReportAdaptor extends RecyclerView.Adapter<ProviderReportAdaptor.MyViewHolderClass> {
        Context context;
        ArrayList<CommentBean> providerCommentArrayList;
        private final String formattedDate;

        public ProviderReportAdaptor(Context context, ArrayList<CommentBean> providerCommentArrayList) {
            this.context = context;
            this.providerCommentArrayList = providerCommentArrayList;
            Date currentTime = Calendar.getInstance().getTime();
            formattedDate = DateHelper.createFormatter("dd-MM-yyyy").format(currentTime);
        }


        @Override
        public ProviderReportAdaptor.MyViewHolderClass onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cp_custom_new_report_patient_page_item, parent, false);
            return new ProviderReportAdaptor.MyViewHolderClass(view);
        }

        @Override
        public void onBindViewHolder(ProviderReportAdaptor.MyViewHolderClass holder, final int position) {
            holder.dateTextView.setText(formattedDate);
            // A null or empty name shows as a blank title.
            holder.titleTextView.setText((providerCommentArrayList.get(position).getName() != null
            && !providerCommentArrayList.get(position).getName().equalsIgnoreCase("")) ?
            providerCommentArrayList.get(position).getName() : "");
            // Each item needs at least one attachment; only the first one is loaded.
            Picasso.with(context).load(((AttachmentBean) providerCommentArrayList.get(position).getAttachments().get(0)).getPath()).into(holder.reportImageView);
        }

        @Override
        public int getItemCount() {
            return providerCommentArrayList.size();
        }

        @Override
        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
            super.onDetachedFromRecyclerView(recyclerView);
        }


        public class MyViewHolderClass extends RecyclerView.ViewHolder {
            TextView titleTextView, dateTextView;
            ImageView reportImageView;

            public MyViewHolderClass(View view) {
                super(view);
                dateTextView = (TextView) view.findViewById(R.id.dateTextView);
                titleTextView = (TextView) view.findViewById(R.id.titleTextView);
                reportImageView = (ImageView) view.findViewById(R.id.reportImageView);
            }

        }


    }

   /**
    * Events are received only between onStart and onStop. Every event hides the progress view
    * first, including statuses this switch ignores.
    */
   @Subscribe
   public void onEvent(Event event) {

       progressView.setVisibility(View.GONE);

       switch (event.getStatus()) {
           case -1: // error response
               if (!AppUtils.isBlank(event.getMessage())) {
                   AppUtils.showAlertDialog(this, event.getMessage(), true);
               }
               break;
           case 14302: // file upload failed
               profileImageUpload = false;
               break;
           case 1002: // file uploaded
               if (!AppUtils.isBlank(event.getMessage())) {
                   // Clearing the flag here means later results go back to the record dialog. The
                   // URL from the event becomes the value sent on the next save.
                   if (profileImageUpload) {
                       profileImageUrl = event.getMessage();
                       profileImageUpload = false;
                       Picasso.with(this).load(profileImageUrl).into(patientProfileImageView);
                   }
                   // The result is set for any non-blank upload, whether photo or attachment. The
                   // record dialog is also told about the upload when one exists.
                   setResult(RESULT_OK);
                   if(addnewRecordBase!=null)
                   addnewRecordBase.fileUploadSuccess(event);
               }
               break;
           case 1001: // patient added or updated
               // The cached primary patient name, photo URL and gender are refreshed only when the
               // saved patient is the stored primary one. In add mode patientId is never set, so
               // the comparison with null is false.
               if (DoctorPrefs.getString(this, "PRIMARY_PATIENT_ID ").equalsIgnoreCase(patientId)) {
                   DoctorPrefs.saveString(this, "PRIMARY_PATIENT_NAME ", patientNameEditText.getText().toString().trim());
                   DoctorPrefs.saveString(this, "PRIMARY_PATIENT_PIC_URL ", profileImageUrl);
                   DoctorPrefs.saveString(this, "PRIMARY_PATIENT_GENDER ", patientGender);
               }

               // Both branches close the screen. Only the toast text differs.
               if (header.equals("Edit")) {
                   ToastUtils.showToast(this, getString(R.string.profile_updated_successfully));
                   finish();
               } else {
                   ToastUtils.showToast(this, getString(R.string.familymember));
                   finish();
               }
               break;
           case 1008: // patient profile loaded
               // Only the first payload entry fills the form. An empty list leaves the form
               // untouched and shows a toast.
               patientProfileBean = new Gson().fromJson(event.getMessage(), GetProfileDataBean.class);
               if (patientProfileBean.getPatientInfoPayload().size() > 0) {

                   setDataDetail(patientProfileBean.getPatientInfoPayload().get(0));
                   patientNameEditText.setText(patientProfileBean.getPatientInfoPayload().get(0).getPatientName());
                   EdittextPatientAge.setText(patientProfileBean.getPatientInfoPayload().get(0).getPatientAge());
                    userCityEditText.setText(patientProfileBean.getPatientInfoPayload().get(0).getCity());
                    phoneNumberEditText .setText(patientProfileBean.getPatientInfoPayload().get(0).getPatientPhoneNumber());
                    relationshipEditText .setText(patientProfileBean.getPatientInfoPayload().get(0).getRelationship());
                    insuranceComapanyNameEditText .setText(patientProfileBean.getPatientInfoPayload().get(0).getInsuranceProvider());
                   paymentMode=patientProfileBean.getPatientInfoPayload().get(0).getPaymentMode();
                   // The raw server URL is kept for the next save. Only the displayed image goes
                   // through getDefaultAvatarUrl together with the patient's sex.
                   profileImageUrl = patientProfileBean.getPatientInfoPayload().get(0).getProfileImageUrl();
                   String url = AppUtils.getDefaultAvatarUrl(patientProfileBean.getPatientInfoPayload().get(0).getProfileImageUrl(), patientProfileBean.getPatientInfoPayload().get(0).getPatientSex());
                   Picasso.with(PatientProfileActivity.this).load(url).into(patientProfileImageView);
                   patientGender = patientProfileBean.getPatientInfoPayload().get(0).getPatientSex();


                   // Any sex other than "Male" (case ignored), including null, checks the female
                   // button.
                   if ("Male".equalsIgnoreCase(patientProfileBean.getPatientInfoPayload().get(0).getPatientSex()))
                       radioGenderGp.check(R.id.radiobtn_male);
                   else
                       radioGenderGp.check(R.id.radiobtn_female);

                   // A stored mode that matches none of the four names leaves the boxes as they
                   // were, while paymentMode keeps that stored value. A null mode ticks Cash on
                   // screen but paymentMode stays null.
                   if (paymentMode!=null) {
                       if(CASH.equalsIgnoreCase(paymentMode)){
                           tickCashlessButton.setChecked(false);
                           tickCashPaymentButton.setChecked(true);
                           tickCashPaymentCreditButton.setChecked(false);
                           tickCashPaymentDebitButton.setChecked(false);
                       }
                       else if(CASHLESS.equalsIgnoreCase(paymentMode)){
                           tickCashlessButton.setChecked(true);
                           tickCashPaymentButton.setChecked(false);
                           tickCashPaymentCreditButton.setChecked(false);
                           tickCashPaymentDebitButton.setChecked(false);
                       }
                       else if(CREDIT_CARD.equalsIgnoreCase(paymentMode)){
                           tickCashlessButton.setChecked(false);
                           tickCashPaymentButton.setChecked(false);
                           tickCashPaymentCreditButton.setChecked(true);
                           tickCashPaymentDebitButton.setChecked(false);
                       }
                       else if(DEBIT_CARD.equalsIgnoreCase(paymentMode)){
                           tickCashlessButton.setChecked(false);
                           tickCashPaymentButton.setChecked(false);
                           tickCashPaymentCreditButton.setChecked(false);
                           tickCashPaymentDebitButton.setChecked(true);
                       }
                   } else {
                       tickCashlessButton.setChecked(false);
                       tickCashPaymentButton.setChecked(true);
                       tickCashPaymentCreditButton.setChecked(false);
                       tickCashPaymentDebitButton.setChecked(false);
                   }
               } else {
                   Toast.makeText(this, "No record found! Please add your profile using  'Add Family Member'", Toast.LENGTH_LONG).show();
               }
               break;


       }
   }




    /**
     * Registering in onStart and unregistering in onStop keeps the subscription balanced. Events
     * posted while the screen is stopped are not received.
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

    public void reloadAdaptorData(){
        loadReportAndLabData();
    }

    /**
     * Assumes a profile with at least one payload entry has already loaded.
     */
    public void setData() {
        patientNameEditText.setText(patientProfileBean.getPatientInfoPayload().get(0).getPatientName());



    }

              /**
               * Replaces the city suggestions, then attaches the item-click listener.
               */
              void adapterSetting(ArrayList<String> list) {
            final ArrayAdapter<String> adapter = new ArrayAdapter<String>
                    (this, android.R.layout.simple_dropdown_item_1line, list);

            userCityEditText.setAdapter(adapter);//setting the adapter data into the AutoCompleteTextView
            hideKeyBoard();
        }

      /**
       * City suggestions come from the JSON that AppUtils.readCitiesJson returns, passed through
       * parseStateNames.
       */
      void getCitiesFromLocal() {
            adapterSetting(AppUtils.parseStateNames(AppUtils.readCitiesJson(this)));
        }


        /**
         * This only sets a listener. Picking a city calls toggleSoftInput, which flips the
         * keyboard's current state.
         */
        public void hideKeyBoard() {
            userCityEditText.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                    InputMethodManager in = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    in.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

                }
            });
        }


}
