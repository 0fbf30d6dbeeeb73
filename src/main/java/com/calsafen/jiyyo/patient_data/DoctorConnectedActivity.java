package com.calsafen.jiyyo.patient_data;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.calsafen.jiyyo.care_provider.ProviderManageReminderActivity;
import com.calsafen.jiyyo.care_provider.appointments.ProviderViewPatientAppointmentActivity;
import com.calsafen.jiyyo.care_provider.prescription.Prescription;
import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.bean.DoctorListPayload;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.patient_data.bean.DoctorWithPatientDetailsResponse;
import com.calsafen.jiyyo.patient_data.fragment.ConsultationFragment;
import com.calsafen.jiyyo.patient_data.fragment.DoctorSearchFragment;
import com.calsafen.jiyyo.patient_data.fragment.PatientMessagesFragment;
import com.calsafen.jiyyo.patient_data.fragment.ReportsFragment;
import com.calsafen.jiyyo.utility.DeviceUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.jiyyo.lyfe.R;
import com.razorpay.PaymentResultListener;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * This screen shows one connected doctor for the selected patient: action buttons, four tabs, and
 * the consultation request and payment flow. Network replies arrive as EventBus events handled in
 * onEvent, and gateway results arrive through PaymentResultListener.
 */
public class DoctorConnectedActivity extends PatientBaseActivity implements PaymentResultListener {

    String patientId;
    DoctorListPayload doctorListPayload;
    private String doctorIdn;
    private String doctorUserId;
    private int viewPagerCurrentTab;
    private String selectedTab;
    /**
     * This makes tab setup run once per detail load. Only event 1030 clears it, so the next detail
     * response rebuilds the pager.
     */
    boolean initTabs;
    private String doctorName;
    private String gender;
    private String consultationFee;

    FragmentManager manager;
    ViewPagerAdapter viewPagerAdapter;
    ViewPager viewPager;
    TabLayout tabLayout;
    RelativeLayout readSilverButton, connectionSilverButton, phoneSilverButton, msgSilverButton, shareSilverButton, videoSilverButton;
    RelativeLayout readBlueButton, connectionBlueButton;
    RelativeLayout videoBlueButton , reminderbluebutton;
    ProgressDialog progressDialog;
    RelativeLayout phoneBlueButton;
    RelativeLayout msgBlueButton;
    RelativeLayout shareBlueButton;
    TextView nameTextView;
    TextView typeTextView;
    TextView addressTextView;
    CircleImageView profileImageView;
    String phoneNumber;
    String flag;
    private String selectedPatientId;
    String temporaryTransactionId;
    double userWalletAmount;
    public boolean paymentSuccess;
    public boolean isFollowupConsultation;
    private String apptype;
    boolean walletUsedForTransaction;
    private String currentDateandTime;
    /**
     * This gives a local 24-hour timestamp that is saved as the consultation date.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * This holds the call extras, the selected patient's name and id. They are filled on the video
     * button and passed to placeCallMethodProvider after event 8751.
     */
    Map<String, String> map = new HashMap();
    private Button requestOrPayConsultation;
    private RelativeLayout fullLayout;
    String providerProfileImageUrl;
    String tempTransactionId;
    double totalFee;
    private ArrayList videoCallUsers = new ArrayList();


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        setContentView(R.layout.activity_doctor_connected);
        super.onCreate(savedInstanceState);

        // The notification flag is read inside a try. A launch without extras throws here, which
        // is caught and reported, and startup continues.
        try {
            Bundle extras = getIntent().getExtras();
            String notification = extras.getString("notification");
            if ("yes".equalsIgnoreCase(notification)) {
                AppUtils.configureFlavorUrls();
            }

        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.reportException(this, e);
        }


        videoCallUsers.addAll(Arrays.asList("user1@mail.example", "user2@mail.example", "tester3@mail.example"));

        // The intent extras are read without null checks. A blank "tab" defaults to "3", the
        // Consultations page.
        try {
            doctorIdn = getIntent().getExtras().getString("doctorIdn");
            doctorUserId = getIntent().getExtras().getString("doctorUserId");
            selectedTab = getIntent().getExtras().getString("tab");

            if (AppUtils.isBlank(selectedTab)) {
                selectedTab = "3";
            }
        } catch (Exception e) {
            AppUtils.reportError(e, this, null);

        }

        // The order matters. Views are bound before listeners are attached and before hitApi uses
        // progressView.
        initViews();
        setListener();
        hitApi();
        initializeProgressDialog();
        getUserBalance(getApplicationContext());
        isChineseManuFacturer();

    }

    private void initializeProgressDialog() {

        progressDialog  = new ProgressDialog(this);


    }

    private void isChineseManuFacturer() {
        if (DeviceUtils.isChineseManufacturer()){

            if (isshowPermissionPopup()) {
                AppUtils.showAllowPermissionsPopup(this, DoctorPrefs.getString(getApplicationContext(), "PERMISSION_SETTINGS_INTRUCTIONS_IMAGE"));
            } else {
                showRatingUI();

            }
        }else{
            showRatingUI();
        }

    }

    /**
     * The popup shows only while the user has not proceeded and the stored counter is at most 2.
     */
    private boolean isshowPermissionPopup() {
        return (!(DoctorPrefs.getBoolean(getApplicationContext(), "USER_PROCEDDED_FOR_PERMISSIONS"))
                && DoctorPrefs.getInt(getApplicationContext(), "USER_POPUP_SHOWN_COUNTER") <= 2);
    }

    private void getUserBalance(Context applicationContext) {

        try {
            // The balance arrives later as event 254112. Until then userWalletAmount is 0.
            ModelManager.getInstance().getPaymentManager().fetchAccountBalance(applicationContext, "", true);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The doctor and patient details reply arrives as event 137. The progress view shown here is
     * hidden on 137 or -1.
     */
    private void hitApi() {

        try {
            progressView.setVisibility(View.VISIBLE);
            ModelManager.getInstance().getPatientsManager().getDoctorWithPatientDetails(this ,DoctorPrefs.getString(this , "SELECTED_PATIENT_ID") , doctorIdn);

        } catch (Exception e) {

            progressView.setVisibility(View.GONE);
            e.printStackTrace();
            AppUtils.reportException(this, e);
        }
    }

    /**
     * This runs after onCreate too, so the first start sends the details request twice. Later
     * resumes refresh the data.
     */
    @Override
    public void onResume() {
        super.onResume();
        hitApi();
    }

    private void initViews() {

        progressView = findViewById(R.id.progress_view);
        nameTextView = findViewById(R.id.nameTextView);
        typeTextView = findViewById(R.id.typeTextView);
        addressTextView = findViewById(R.id.addressTextView);
        profileImageView = findViewById(R.id.pic);
        readSilverButton = findViewById(R.id.readSilverButton);
        connectionSilverButton = findViewById(R.id.connectionSilverButton);
        phoneSilverButton = findViewById(R.id.phoneSilverButton);
        msgSilverButton = findViewById(R.id.msgSilverButton);
        shareSilverButton = findViewById(R.id.shareSilverButton);
        videoSilverButton = findViewById(R.id.videoSilverButton);
        readBlueButton = findViewById(R.id.readBlueButton);
        connectionBlueButton = findViewById(R.id.connectionBlueButton);
        phoneBlueButton = findViewById(R.id.phoneBlueButton);
        msgBlueButton = findViewById(R.id.msgBlueButton);
        shareBlueButton = findViewById(R.id.shareBlueButton);
        videoBlueButton = findViewById(R.id.videoBlueButton);
        reminderbluebutton = findViewById(R.id.reminderBlueButton);
        requestOrPayConsultation = findViewById(R.id.requestOrPayConsultation);
        fullLayout = findViewById(R.id.lay_logo);

        // Every action starts with its blue variant visible and its silver one hidden. Clicks
        // switch between the two.
        readSilverButton.setVisibility(View.GONE);
        readBlueButton.setVisibility(View.VISIBLE);
        connectionSilverButton.setVisibility(View.GONE);
        connectionBlueButton.setVisibility(View.VISIBLE);
        phoneSilverButton.setVisibility(View.GONE);
        phoneBlueButton.setVisibility(View.VISIBLE);
        msgSilverButton.setVisibility(View.GONE);
        msgBlueButton.setVisibility(View.VISIBLE);
        shareSilverButton.setVisibility(View.GONE);
        shareBlueButton.setVisibility(View.VISIBLE);
        videoSilverButton.setVisibility(View.GONE);
        videoBlueButton.setVisibility(View.VISIBLE);
        reminderbluebutton.setVisibility(View.VISIBLE);

        // One id is made per activity instance. It is reused by the payment-success report and by
        // every saved consultation record, which links them to each other.
        temporaryTransactionId = AppUtils.newUuidNoDashes();

    }

    private void setListener() {

        readSilverButton.setOnClickListener(this);
        connectionSilverButton.setOnClickListener(this);
        phoneSilverButton.setOnClickListener(this);
        msgSilverButton.setOnClickListener(this);
        shareSilverButton.setOnClickListener(this);
        videoSilverButton.setOnClickListener(this);
        readBlueButton.setOnClickListener(this);
        connectionBlueButton.setOnClickListener(this);
        phoneBlueButton.setOnClickListener(this);
        msgBlueButton.setOnClickListener(this);
        shareBlueButton.setOnClickListener(this);
        videoBlueButton.setOnClickListener(this);
        reminderbluebutton.setOnClickListener(this);
        requestOrPayConsultation.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        super.onClick(view);

        switch (view.getId()) {

            // Both phone variants dial the same number. Only which variant is visible changes.
            case R.id.phoneBlueButton:

                phoneSilverButton.setVisibility(View.VISIBLE);
                phoneBlueButton.setVisibility(View.GONE);
                AppUtils.dialNumber(this, phoneNumber);
                break;

            case R.id.phoneSilverButton:

                phoneSilverButton.setVisibility(View.GONE);
                phoneBlueButton.setVisibility(View.VISIBLE);
                AppUtils.dialNumber(this, phoneNumber);
                break;

            case R.id.connectionBlueButton:

                connectionSilverButton.setVisibility(View.VISIBLE);
                connectionBlueButton.setVisibility(View.GONE);
                break;
            case R.id.readBlueButton:
                Intent intentt = new Intent(this, ProviderViewPatientAppointmentActivity.class);
                intentt.putExtra("fromScreen", "PatientApp");
                intentt.putExtra("DoctotUserId", doctorUserId);
                intentt.putExtra("patientId", patientId);
                intentt.putExtra("doctorIdn", doctorIdn);
                startActivity(intentt);
                break;

            case R.id.connectionSilverButton:
                connectionSilverButton.setVisibility(View.GONE);
                connectionBlueButton.setVisibility(View.VISIBLE);
                break;

            case R.id.msgBlueButton:

                Intent intent = new Intent(this, MessagePatientActivity.class);

                intent.putExtra("patientId", patientId);
                intent.putExtra("doctorIdn", doctorIdn);
                intent.putExtra("doctorName", nameTextView.getText());
                intent.putExtra("gender", gender);
                intent.putExtra("type", typeTextView.getText());
                intent.putExtra("address", addressTextView.getText());
                intent.putExtra("profileImageUrl", providerProfileImageUrl);

                startActivity(intent);
                break;

            case R.id.shareBlueButton:
                shareSilverButton.setVisibility(View.VISIBLE);
                shareBlueButton.setVisibility(View.GONE);
                Intent intent1 = new Intent(getApplication(), SendRecordsActivity.class);
                intent1.putExtra("providerIdn", doctorIdn);
                intent1.putExtra("providerId", doctorUserId);
                startActivity(intent1);
                break;

            case R.id.shareSilverButton:
                shareSilverButton.setVisibility(View.GONE);
                shareBlueButton.setVisibility(View.VISIBLE);
                Intent intent2 = new Intent(getApplication(), SendRecordsActivity.class);
                intent2.putExtra("providerIdn", doctorIdn);
                intent2.putExtra("providerId", doctorUserId);
                startActivity(intent2);
                break;

            case R.id.videoSilverButton:
                videoSilverButton.setVisibility(View.GONE);
                videoBlueButton.setVisibility(View.VISIBLE);

                break;

            // The call is not placed here. This sends the notification, and the call starts only
            // after event 8751 arrives. The map filled below is read at that point.
            case R.id.videoBlueButton:

                progressView.setVisibility(View.VISIBLE);
                hitVideoCallApi();
                map.put("nameOnReceive", DoctorPrefs.getString(getApplicationContext(), "SELECTED_PATIENT_NAME"));
                map.put("selectedPatientId", DoctorPrefs.getString(getApplicationContext(), "SELECTED_PATIENT_ID"));

                break;

            case R.id.reminderBlueButton:

                Intent intentt1 = new Intent(getApplication(), ProviderManageReminderActivity.class);
                intentt1.putExtra("fromScreen", "PatientApp");
                intentt1.putExtra("patientId", patientId);
                intentt1.putExtra("doctoruserid", doctorUserId);
                startActivity(intentt1);
                break;

            case R.id.requestOrPayConsultation:

                setConsultationData(isFollowupConsultation);

                break;
        }

    }

    /**
     * There are three paths. A follow-up is saved as "Followup" with no payment. A fee that is
     * non-null, not "0" and not "Fee not specified" starts checkout. Anything else is saved as a
     * free "Pending" request. Only the exact string "0" counts as free, so "0.00" goes to
     * checkout.
     */
    private void setConsultationData(boolean isFollowupConsultation) {

        // The timestamp is taken before branching, so every saved record carries the time of the
        // request rather than the time of the server reply.
        setCurrentTimeAndDate();

        if (isFollowupConsultation) {

            showOrHideProgressDialog(true);
            saveConsultationRecord("Followup");
        } else {

            if (consultationFee != null && !consultationFee.equalsIgnoreCase("0") && !"Fee not specified".equalsIgnoreCase(consultationFee)) {
                if (userWalletAmount > 0) {
                    showUserWalletBalanceMessage(this, userWalletAmount);
                } else {
                    initiatePayment(AppUtils.parseFee(consultationFee));
                }
            } else {
                showOrHideProgressDialog(true);
                saveConsultationRecord("Pending");
            }


        }

    }

    private void setCurrentTimeAndDate() {

        Date date = new Date();
        currentDateandTime = sdf.format(date);

    }

    /**
     * hide() keeps the dialog for reuse. It is cancelable, so the back key dismisses it.
     */
    private void showOrHideProgressDialog(boolean show) {


        if (show) {
            progressDialog.setCancelable(true);
            progressDialog.setMessage("Please wait");
            progressDialog.show();
        } else {

            progressDialog.hide();
        }
    }

    /**
     * Events are received only between onStart and onStop. Replies posted while the screen is
     * stopped are not delivered here.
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


    /**
     * 0 hides the logo layout and any other value shows it. A null state throws on unboxing.
     */
    public void setVisiblityBoolean(Integer state) {
        if (state == 0) {
            fullLayout.setVisibility(View.GONE);
        } else {
            fullLayout.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe
    public void onEvent(Event event) {

        switch (event.getStatus()) {

            case 137:

                progressView.setVisibility(View.GONE);
                Gson gson = new Gson();
                DoctorWithPatientDetailsResponse response = gson.fromJson(event.getMessage(), DoctorWithPatientDetailsResponse.class);
                // An empty payload leaves the screen as it is, with no tabs. The doctorIdn from
                // the intent is replaced by the server's value.
                if (response.getPayload().size() > 0) {

                    doctorListPayload = response.getPayload().get(0);

                    doctorIdn = doctorListPayload.getDoctorIdn();
                    doctorName = doctorListPayload.getDoctorName();
                    gender = doctorListPayload.getGender();
                    nameTextView.setText(doctorListPayload.getDoctorName());
                    phoneNumber = doctorListPayload.getPhoneNumber();
                    String doctorTitle = doctorListPayload.getDoctorTitle();
                    // A literal "null" string from the server is treated the same as a missing
                    // title.
                    if (doctorTitle == null || "null".equalsIgnoreCase(doctorTitle)) {
                        doctorTitle = "General Practitioner";
                    }
                    typeTextView.setText(doctorTitle);
                    addressTextView.setText(doctorListPayload.getDoctorAddress());
                    providerProfileImageUrl = doctorListPayload.getProfileImageUrl();
                    patientId = doctorListPayload.getPatientDetails().getId();
                    consultationFee = doctorListPayload.getFee();

                    Picasso.with(this).load(AppUtils.getDefaultAvatarUrl(providerProfileImageUrl, gender))
                            .into(profileImageView);


                    // The reply comes back as event 451457, which shows the request/pay button and
                    // sets its text.
                    isFollowupTransaction(doctorUserId, DoctorPrefs.getString(getApplicationContext(), "SELECTED_PATIENT_ID"));


                    // Tabs are built only after doctorListPayload is set, because pages 0 to 2
                    // read it when they are created.
                    initializeTabsOrNot();


                }

                break;
            case 8751:

                // The call is placed 5000 ms after the event, and the progress view stays visible
                // until then.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        progressView.setVisibility(View.GONE);
                        placeCallMethodProvider(doctorUserId, doctorIdn, nameTextView.getText().toString(), map);
                    }
                }, 5000);

                break;

            case 254112:

                // The balance arrives in the smallest currency unit and is scaled down by 100, so
                // a message of "12550" becomes 125.5. A non-numeric message throws
                // NumberFormatException here, because nothing catches it.
                userWalletAmount = Double.valueOf(event.getMessage()) / 100.0;

                break;

            case 75557:

                showOrHideProgressDialog(false);
                // Follow-up status is queried again after a save, so the button reflects the new
                // state.
                isFollowupTransaction(doctorUserId, DoctorPrefs.getString(getApplicationContext(), "SELECTED_PATIENT_ID"));

                if (isFollowupConsultation) {
                    AppUtils.showMessageDialog(this, "Consultation requested successfully " + doctorName + " will call you soon please wait...");
                } else {
                    AppUtils.showMessageDialog(this, "Consultation requested successfully " + doctorName + " will call you soon please wait...");
                }


                break;

            // This acts on the last paymentSuccess value, which is set true in onPaymentSuccess
            // and false in onPaymentError.
            case 1457841:

                onSuccessFullPayment(paymentSuccess);

                break;

            case 451457:

                setFollowUpOrPayConsultation(event.getMessage());

                break;
            // Tabs are reset and the details reloaded. The following 137 event rebuilds the pager
            // opened on page 1, "Medical History".
            case 1030:
                try {
                    initTabs = false;
                    selectedTab = "1";
                    hitApi();
                } catch (Exception e) {
                    AppUtils.reportError(e, this, null);
                }
                break;

            // -1 only hides the progress view. Any status not listed is ignored.
            case -1:
                progressView.setVisibility(View.GONE);
                break;
        }
    }

    private void hitVideoCallApi() {

        try {
            // callerId is the selected patient's id and receiverId is doctorUserId. Both are
            // concatenated into the query as they are.
            ModelManager.getInstance().getGetProfileManager().sendNotificationsVideoCall(getApplicationContext(), "jws/notifications/videoCallNotificationPatientToProvider?callerId="
                    + DoctorPrefs.getString(getApplicationContext(), "SELECTED_PATIENT_ID") + "&receiverId=" + doctorUserId, "none", "none");
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.reportError(e, getApplicationContext(), null);
        }

    }

    private void hitApiGetConnectedDocs() {

        try {
            ModelManager.getInstance().getPatientsManager().getDoctorListForPatient(getApplicationContext(), DoctorPrefs.getString(getApplicationContext(), "SELECTED_PATIENT_ID"));
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    private void initializeTabsOrNot() {
        if (!initTabs) {
            initTabs = true;
            initTabs();
        }
    }


    private void initTabs() {

        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tabLayout);
        manager = getSupportFragmentManager();
        viewPagerAdapter = new ViewPagerAdapter(manager);
        viewPager.setAdapter(viewPagerAdapter);
        // selectedTab must parse as an int. A non-numeric value throws NumberFormatException, and
        // the pager holds pages 0 to 3.
        viewPager.setCurrentItem(Integer.valueOf(selectedTab));
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#ffffff"));
        tabLayout.setupWithViewPager(viewPager);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every attached fragment receives the result whatever its request code, before this
        // activity checks its own code.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
        // Only an OK result whose callState is "Neutral" shows the video-call error toast.
        if (requestCode == 9286) {
            if (resultCode == RESULT_OK) {
                String callState = data.getStringExtra("callState");
                if ("Neutral".equals(callState)) {
                    Toast.makeText(this, getResources().getString(R.string.videoCallError), Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Pages are built on demand from doctorListPayload. getCount is 4, so the pager only asks for
     * positions 0 to 3.
     */
    private class ViewPagerAdapter extends FragmentStatePagerAdapter {

        public ViewPagerAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);

        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return PatientMessagesFragment.newInstance(doctorListPayload);
                case 1:
                    return ReportsFragment.newInstance(doctorListPayload.getPatientDetails());
                case 2:
                    return Prescription.builder(doctorListPayload.getPatientDetails().toString(),
                            DoctorPrefs.getString(DoctorConnectedActivity.this,"USERID")).buildFragment();
                case 3:
                    return ConsultationFragment.newInstance(doctorUserId, DoctorPrefs.getString(DoctorConnectedActivity.this, "SELECTED_PATIENT_ID"));
                default:
                    return new DoctorSearchFragment();


            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return "Chat";
                case 1:
                    return "Medical History";
                case 2:
                    return getResources().getString(R.string.prescription_text);
                case 3:
                    return "Consultations";
                default:
                    return " ";


            }


        }

        @Override
        public int getCount() {
            return 4;
        }
    }


    @Override
    public void onPaymentSuccess(String tempTransactionId) {

        Toast.makeText(this, "Payment Successfull", Toast.LENGTH_SHORT).show();
        showOrHideProgressDialog(true);
        paymentSuccess = true;
        this.tempTransactionId = tempTransactionId;
        // The fee is sent scaled by 100, so "250" becomes "25000.0". Both the gateway's id and
        // this activity's own transaction id are reported. A non-numeric fee throws here.
        AppUtils.sendPaymentSuccess(this, tempTransactionId, String.valueOf(Double.valueOf(consultationFee) * 100.0), temporaryTransactionId, "RemoteOPD", doctorUserId);


    }

    /**
     * On success the "eConsult" record is saved first. A wallet debit, scaled by 100, is sent only
     * when the wallet dialog's Continue was pressed.
     */
    private void onSuccessFullPayment(boolean paymentSuccess) {

        try {
            if (paymentSuccess) {
                setCurrentTimeAndDate();
                saveConsultationRecord("eConsult");
                if (walletUsedForTransaction) {
                    double amt = AppUtils.max(Double.valueOf(consultationFee), userWalletAmount);
                    AppUtils.startPayment(getApplicationContext(), amt * 100.0, doctorName, "Debit", "Wallet", "", "", doctorUserId);
                }

            } else {
                Toast.makeText(this, "Your payment has been failed please try again", Toast.LENGTH_SHORT).show();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onPaymentError(int i, String s) {

        // The flag is cleared so that a later success event reports failure. The fee is scaled by
        // 100 as in onPaymentSuccess.
        paymentSuccess = false;
        AppUtils.sendPaymentFailure(this, s, i, String.valueOf(Double.valueOf(consultationFee) * 100.0), doctorUserId);

    }

    private void saveConsultationRecord(String type) {

        try {

            // The deduction stays 0 unless the wallet dialog was confirmed.
            double walletDeduction = 0;

            if (walletUsedForTransaction) {
                walletDeduction = AppUtils.max(AppUtils.parseFee(consultationFee), userWalletAmount);

            }

            // The arguments are positional. The type argument is the only one that tells
            // "Followup", "Pending" and "eConsult" records apart.
            ModelManager.getInstance().getCallManager().saveTransactionData(getApplicationContext(), temporaryTransactionId, DoctorPrefs.getString(getApplicationContext(), "USERID"),
                    DoctorPrefs.getString(getApplicationContext(), "SELECTED_PATIENT_NAME"), doctorUserId, doctorName, AppUtils.parseFee(consultationFee),
                    10, 15, currentDateandTime, DoctorPrefs.getString(getApplicationContext(),
                            "SELECTED_PATIENT_NAME"), "Paid", "", DoctorPrefs.getString(getApplicationContext(), "SELECTED_PATIENT_ID"), "Opd", "Pending", type, "Patient", walletDeduction, "");

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    private void initiatePayment(double fee) {

        double payableFee = fee;

        Toast.makeText(this, "Initiating Payment", Toast.LENGTH_SHORT).show();

        // Checkout takes the amount in the smallest currency unit as a string, so a fee of 499.5
        // is sent as "49950.0".
        AppUtils.startRazorpayCheckout(this, String.valueOf((double) (payableFee * 100.0)), "Consultations charges", "");

    }

    /**
     * Continue sets walletUsedForTransaction before either branch, so the later save and wallet
     * debit see it. When the balance covers the fee, the gateway is skipped and the success path
     * runs directly.
     */
    private void showUserWalletBalanceMessage(Context mContext, double amount) {
        AlertDialog dialog = new AlertDialog.Builder(mContext).create();
        String msg = "";
        String title = "";
        title = "Available CarePoint Credits " + amount;
        if (AppUtils.parseFee(consultationFee) > amount) {

            msg = String.valueOf(AppUtils.max(AppUtils.parseFee(consultationFee),
                    amount)) + " CarePoint credits will be debited for this transaction.";
            msg = msg + "Final payable amount is ₹ " + AppUtils.positiveDifference(AppUtils.parseFee(consultationFee), amount);

        } else {
            double amt = AppUtils.max(AppUtils.parseFee(consultationFee), amount);
            msg = String.valueOf(amt) + " CarePoint credits will be debited for this transaction.";

        }
        dialog.setTitle(title);
        dialog.setMessage(msg);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Continue", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                walletUsedForTransaction = true;
                if (AppUtils.parseFee(consultationFee) <= amount) {
                    showOrHideProgressDialog(true);
                    onSuccessFullPayment(true);

                } else {
                    // Only the remainder goes to checkout. For example, a fee of 500 with 120
                    // credits charges 380.
                    double payble = AppUtils.parseFee(consultationFee) - amount;
                    initiatePayment(payble);
                }

            }
        });
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        dialog.show();
    }

    /**
     * The rating dialog appears only while the "ratingBool" preference is false.
     */
    private void showRatingUI() {

        try{
            final boolean ratingBool = DoctorPrefs.getBoolean(this, "ratingBool");
            if (!ratingBool) {
                AppUtils.showRatingDialog(this);
            }
        }catch (Exception e){
            AppUtils.reportError(e ,getApplicationContext() , null);
        }

    }

    private void setFollowUpOrPayConsultation(String string) {

        requestOrPayConsultation.setVisibility(View.VISIBLE);

        // "true", in any case, marks a follow-up. Otherwise the same fee rule as
        // setConsultationData chooses the text. Nothing here resets isFollowupConsultation to
        // false, and a null string throws.
        if (string.equalsIgnoreCase("true")) {
            isFollowupConsultation = true;
            requestOrPayConsultation.setText("Click here follow-up");
        } else {
            if (consultationFee != null && !consultationFee.equalsIgnoreCase("0") && !"Fee not specified".equalsIgnoreCase(consultationFee)) {
                requestOrPayConsultation.setText("Click here to pay ₹ "+consultationFee+" & consult");
            } else {
                requestOrPayConsultation.setText("Click here to consult For free");
            }
        }

    }

    private void isFollowupTransaction(String doctorId, String patientId) {

        try {
            ModelManager.getInstance().getPatientsManager().isFollowupTransactionRetro(getApplicationContext(), doctorId, patientId, "Patient");
        } catch (Exception e) {

            AppUtils.reportError(e, this, null);
        }


    }

}
