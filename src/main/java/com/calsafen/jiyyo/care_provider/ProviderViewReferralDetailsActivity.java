package com.calsafen.jiyyo.care_provider;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.viewpager.widget.ViewPager;

import com.DaldaNia.VMIncomingAndOutgoingReferral;
import com.calsafen.jiyyo.base.ReferralCallActivity;
import com.calsafen.jiyyo.care_provider.DatabaseSymptomsOffline.DatabaseLocalSymptoms;
import com.calsafen.jiyyo.care_provider.adapter.Question_Rating_Adapter;
import com.calsafen.jiyyo.care_provider.appointments.BookAppointmentProviderActivity;
import com.calsafen.jiyyo.care_provider.bean.GetFeedbackResponse;
import com.calsafen.jiyyo.care_provider.bean.Questioner_rating;
import com.calsafen.jiyyo.care_provider.bean.ReferralTargetsPojo;
import com.calsafen.jiyyo.care_provider.fragment.ProviderMessagesFragment;
import com.calsafen.jiyyo.care_provider.fragment.ProviderPaidPaymentFragment;
import com.calsafen.jiyyo.care_provider.fragment.ProviderReportsFragment;
import com.calsafen.jiyyo.care_provider.fragment.VitalsFragment;
import com.calsafen.jiyyo.care_provider.pojo_class.ManageReferralTargetPojoClass;
import com.calsafen.jiyyo.care_provider.prescription.Prescription;
import com.calsafen.jiyyo.model.FileUploadManager;
import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.bean.AttachmentBean;
import com.calsafen.jiyyo.model.bean.CommentBean;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.bean.GetProfileDataBean;
import com.calsafen.jiyyo.model.bean.PatientInfoPayload;
import com.calsafen.jiyyo.model.utils.ApiClient;
import com.calsafen.jiyyo.model.utils.ApiUrls;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.CameraHelper;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.network.base.InternetUtils;
import com.calsafen.jiyyo.patient_data.fragment.DoctorSearchFragment;
import com.calsafen.jiyyo.patient_data.newHomeScreen.adapter.ExtensionKt;
import com.calsafen.jiyyo.utility.ProviderApi;
import com.calsafen.jiyyo.utility.RetrofitFactory;
import com.calsafen.jiyyo.views.App;
import com.calsafen.jiyyo.views.ChangeConnectionStatus;
import com.darsh.multipleimageselect.activities.AlbumSelectActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.jiyyo.lyfe.R;
import com.network.BaseCallback;
import com.squareup.picasso.Picasso;

import cz.msebera.android.httpclient.entity.StringEntity;

import droidninja.filepicker.models.sort.SortingTypes;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This screen shows one referral to a provider. It holds the referral details, five tabs, video
 * calls between the two doctors, re-referral with a price check, record uploads and a
 * post-prescription feedback popup. Outgoing and incoming referrals enable different actions,
 * selected by referralType.
 */
public class ProviderViewReferralDetailsActivity extends ReferralCallActivity {

    private RelativeLayout referredByButton, phoneAnotherButton, videoBlueButtonTo, videoBlueButtonFrom;
    private ImageView profileImageView;
    private TextView patientNameTextView, appointmentTypeTextView, txtReasonForReferral,
            txtReferralTo, txtReferralFrom, txtStatus, txtCondition, txtreferalDate;
    private LinearLayout fullLayout, linearLayout;
    private RelativeLayout appointmentButton, reminderButton, phoneButton, messageButton, viewDetailsButton, editButton;
    private RelativeLayout observationButton, deleteButton;
    private RelativeLayout statusButton, patientConditionButton, connectionButton;
    private RelativeLayout viewButton, otherDetailButton, viewBillsButton;
    private TextView statusTextView, patientConditionTextView;
    private PatientInfoPayload patientInfo;
    private Button markAsDoneButton;
    private Button reReferButton;
    ProgressDialog progressDialog;
    private static final int RESULT_LOAD_IMAGE = 1;

    private String referralType;
    private String notification, recordType;
    public boolean doctorFeeSetByDefaultMentod;
    ProgressDialog progressDialogForUploading;
    private ProviderViewReferralDetailsActivity mActivity;
    private String from = "Patient";
    private int currentTab = 0;
    String recordId;
    private Map<String, String> mapfrom = new HashMap<>();
    private Map<String, String> mapto = new HashMap<>();
    private String idfrom, idTo, userIdfrom, useridTo;
    boolean newIntentTriggred, cameraOrPdf;
    int multipleImageSize = 0, imageUploadedSize = 0;
    public boolean sethoscopeRecording, isPrescriptionNotRequired, isFromVideoCallPendingNotification, paymentSuccess;
    public String localFilePathSethoscope;
    String doctorFee, doctorType, doctorIdn, prescriptionId, doctorName, filename;
    int senderCommsion, prescriptionViewCount;
    LinearLayout linbottom;
    private BottomSheetDialog mBottomSheetDialog;
    private ArrayList<Uri> docPaths = new ArrayList<>();
    private static final int PROVIDER_MESSAGE = 0;
    private static final int PROVIDER_CALL_LOGS = 2;
    private static final int PROVIDER_REPORTS = 1;
    private static final int PROVIDER_PRISCRIPTION_FRAGMENT = 3;
    private static final int PROVIDER_VITALS_FRAGMENT = 4;
    ArrayList<CommentBean> commentBeans = new ArrayList<>();
    private Uri imageUrl;
    String recordIdExtras, consultationType = "";
    private static final String DEFAULT_NAME_TYPE = "Medical Record";
    public boolean isFollowupConsultation;
    ViewPagerAdapter viewPagerAdapter;
    ViewPager viewPager;
    TabLayout tabLayout;
    Intent newIntent;
    private ProviderMessagesFragment providerMessagesFragment = new ProviderMessagesFragment();
    private ProviderAddNewRecordBase addnewRecordBase;

    private String feebackToName="";
    private String feedbackByName="";
    private String feedbackByUserId="";
    private String feedbackToUserId="";
    private String referralRecordId="";
    androidx.appcompat.app.AlertDialog alertDialog;
    ProgressBar mProgressBar;
    ArrayList<Questioner_rating> StringArray2 = new ArrayList<>();
    Question_Rating_Adapter mAdapter;
    FragmentManager manager;
    ArrayList<ManageReferralTargetPojoClass> manageReferralTargetPojoClassArrayList;


    private void ViewDetailInfo() {
        AlertDialog.Builder builder = new AlertDialog.Builder(ProviderViewReferralDetailsActivity.this);
        View dialogView = LayoutInflater.from(ProviderViewReferralDetailsActivity.this).inflate(R.layout.cp_custom_other_detail, null);
        builder.setView(dialogView);
        final AlertDialog dialog = builder.show();
        // The transparent window lets the layout's own background show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        RelativeLayout closeButton = dialogView.findViewById(R.id.closeButton);
        CardView ReminderButton = dialogView.findViewById(R.id.addReminderButton);
        CardView ReferredButton = dialogView.findViewById(R.id.referredButton);
        CardView DataViewButton = dialogView.findViewById(R.id.dataViewButton);
        CardView AddInfoButton = dialogView.findViewById(R.id.addInfoButton);
        TextView VisitID = dialogView.findViewById(R.id.visitTextView);
        TextView DeptInfo = dialogView.findViewById(R.id.deptInfoTextView);
        TextView AddInfo = dialogView.findViewById(R.id.addInfoTextView);
        TextView ReferredValue = dialogView.findViewById(R.id.referredTextView);
        TextView AddValue = dialogView.findViewById(R.id.dateTimeInfoTextView);

        ReminderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        ReferredButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        DataViewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        AddInfoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });
    }

    private void alertPopup(){
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_rate_questioner, null);

        builder.setView(view);
        RecyclerView recyclerView = view.findViewById(R.id.alert_RCY_content);
        TextView lblTitle = view.findViewById(R.id.alert_LBL_title);
        lblTitle.setText(DoctorPrefs.getString(this, "FEEDBACK_TITLE_MESSAGE"));
        linbottom = view.findViewById(R.id.linbottom);
        // The action row stays hidden until the questions have loaded, and getFeedback shows it on
        // success.
        linbottom.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new Question_Rating_Adapter(this, StringArray2);
        recyclerView.setAdapter(mAdapter);
        Button submit_btn = view.findViewById(R.id.btn_submit);
        Button btn_later = view.findViewById(R.id.alert_BTN_later);

        mProgressBar = view.findViewById(R.id.cp_pbar);
        getFeedback();
        btn_later.setText("Skip");
        btn_later.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        submit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    postFeedback();
                } catch (JSONException | java.io.UnsupportedEncodingException ignore) {
                    ignore.printStackTrace();
                }
            }
        });
        // The dialog is kept in a field so that Skip and a successful post can dismiss it.
        alertDialog = builder.create();
        alertDialog.show();
    }
    private void callGetReferralDetailsApi() {
        try {
            progressView.setVisibility(View.VISIBLE);
            String url = AppUtils.getServerUrl(this);
            ModelManager.getInstance().getGetProfileManager().getReferralDetails(this, url, recordId);
        } catch (Exception e) {
            AppUtils.handleException(e, this, progressView);
        }
    }

    private void changeUI() {
        try {
             changeUIWithLastConsultationStatus(patientInfo.getLastConsultationStatus());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For an outgoing referral, the re-refer button is hidden while a follow-up is pending and
     * shown once the status is Completed. For an incoming referral, mark-as-done is hidden when
     * the referral is assigned to a medical officer. Otherwise it is shown while pending and
     * hidden once Completed. Any other status leaves visibility as it was.
     */
    private void changeUIWithLastConsultationStatus (String lastConsultationStatus) {
        if (referralType.equalsIgnoreCase("OutGoing")) {
            try {
                // A null status counts as pending.
                if ((lastConsultationStatus == null || lastConsultationStatus.equalsIgnoreCase("Pending")) && isFollowupConsultation) {
                    reReferButton.setVisibility(View.GONE);
                }
                if (lastConsultationStatus.equalsIgnoreCase("Completed")) {
                    reReferButton.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                if (patientInfo.isAssignedToMedicalOfficer()) {
                    markAsDoneButton.setVisibility(View.GONE);
                } else {
                    if (lastConsultationStatus == null || lastConsultationStatus.equalsIgnoreCase("Pending")) {
                        markAsDoneButton.setVisibility(View.VISIBLE);
                    }

                    if (lastConsultationStatus.equalsIgnoreCase("Completed")) {
                        markAsDoneButton.setVisibility(View.GONE);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private String copy(String filePath, int i) {
        // The copy path is the original path with a suffix: "/x/a.jpg" with i = 2 gives
        // "/x/a.jpg_copy2". It returns null if the copy fails.
        String copyPath = filePath+"_copy" + i;
        try {
            org.apache.commons.io.FileUtils.copyFile(new File(filePath), new File(copyPath));
            return copyPath;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private void executeIfNewIntentTriggered() {
        try {
            isFromVideoCallPendingNotification =
                    newIntent.getExtras().getBoolean("isFromVideoCallPendingNotification", false);
            if (isFromVideoCallPendingNotification) {
                viewPager.setCurrentItem(PROVIDER_MESSAGE);
                EventBus.getDefault().post(new Event(21512, "", isFromVideoCallPendingNotification));
                setFalseisFromVideoCallPendingNotification();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            isPrescriptionNotRequired =
                    newIntent.getExtras().getBoolean("isPrescriptionNotRequired", false);
            if (isPrescriptionNotRequired) {
                // Notifications are cleared before asking, so the user is not shown the same
                // prompt twice.
                AppUtils.cancelNotifications(App.getInstance().appContext);
                prescriptionNotRequiredPopup(this, recordId);
            }
        } catch (Exception e) {
            AppUtils.handleException(e, this, null);
        }
    }

    private void hitVideoCallApi(String callerId, String receiverId) {
        try {
            // The ids are put into the query string exactly as given.
            String url = "jws/notifications/videoCallNotificationProviderToProivder?callerId=" + callerId + "&receiverId=" + receiverId;
            ModelManager.getInstance().getGetProfileManager().sendNotificationsVideoCall(getApplicationContext(), url, "none", "none");
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.handleException(e, getApplicationContext(), null);
        }

    }

    private void initTabs() {
        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tabLayout);
        manager = getSupportFragmentManager();
        viewPagerAdapter = new ViewPagerAdapter(manager);
        viewPager.setAdapter(viewPagerAdapter);
        // This is set before linking the tabs, so the requested tab is selected on first display.
        viewPager.setCurrentItem(currentTab);
        tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#ffffff"));
        tabLayout.setupWithViewPager(viewPager);
    }

    private void initializeProgressDialog() {

        progressDialog = new ProgressDialog(this);
        progressDialogForUploading = new ProgressDialog(this);

    }

    private void initiateVideoCallFrom() {
        boolean isreferredby = false;
        String nameOnSend = null;

        // This call is placed to the referrer. It applies only when the signed-in provider is the
        // referred-to doctor, and the referrer is an app user with a user id. In every other case
        // the error dialog is shown.
        if (patientInfo.getReferredToIdn().equalsIgnoreCase(DoctorPrefs.getString(mActivity, "idn"))) {
            isreferredby = patientInfo.isReferredByAppUser();
            userIdfrom = patientInfo.getReferredByUserId();
            nameOnSend = patientInfo.getReferredByName();
            idfrom = patientInfo.getId();
        }
        if (isreferredby && !AppUtils.isNullOrEmpty(userIdfrom)) {
            mapfrom.put("referralRecordId", "");
            mapfrom.put("nameOnReceive", DoctorPrefs.getString(getApplicationContext(), "NAME"));
            mapfrom.put("nameOnSend", nameOnSend);
            // The call notification is sent to the other party before the call itself is placed.
            hitVideoCallApi(DoctorPrefs.getString(getApplicationContext(), "USERID"), userIdfrom);
            placeCallMethodProvider(userIdfrom, mapfrom, idfrom, patientInfo.getPatientName(), "IncomingReferral");
        } else {
            AppUtils.showAlertDialog(mActivity, getResources().getString(R.string.videoCallErrorMessage));
        }
    }

    private void initiateVideoCallTo() {
        boolean isreferredBy = false;
        String nameOnSend = null;
        // This call is placed to the referred-to doctor. It applies only when the signed-in
        // provider is not that doctor.
        if (!patientInfo.getReferredToIdn().equalsIgnoreCase(DoctorPrefs.getString(mActivity, "idn"))) {
            isreferredBy = patientInfo.isReferredToAppUser();
            useridTo = patientInfo.getReferredToUserId();
            nameOnSend = patientInfo.getReferredByName();
            idTo = patientInfo.getId();
        }
        // A non-app user gets this toast and then the error dialog below as well.
        if (!isreferredBy)
            Toast.makeText(mActivity, "this is not a app user", Toast.LENGTH_SHORT).show();
        if (isreferredBy && !AppUtils.isNullOrEmpty(useridTo)) {
            mapto.put("referralRecordId", "");
            mapto.put("nameOnReceive", DoctorPrefs.getString(getApplicationContext(), "NAME"));
            mapto.put("nameOnSend", nameOnSend);
            hitVideoCallApi(DoctorPrefs.getString(getApplicationContext(), "USERID"), useridTo);
            placeCallMethodProvider(useridTo, mapto, idTo, patientInfo.getPatientName(), "OutGoingReferral");
        } else {
            AppUtils.showAlertDialog(mActivity, getResources().getString(R.string.videoCallErrorMessage));
        }
    }

    private void isFollowupTransaction(String userId, String recordId) {
        try {
            ModelManager.getInstance().getPatientsManager().isFollowupTransaction(getApplicationContext(), userId, recordId, "eClinicOperator");
        } catch (Exception e) {
            AppUtils.handleException(e, this, null);
        }
    }

    /**
     * Asks for confirmation and, on yes, marks the record's prescription as not required.
     */
    private void prescriptionNotRequiredPopup(Context context, String recordId) {
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setTitle(context.getString(com.jiyyo.lyfe.R.string.app_name));
        alertDialog.setMessage("Are you sure prescription is not required");
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "YES",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            // A failed update is only printed, and the dialog closes either way.
                            new VMIncomingAndOutgoingReferral(context).updatePrescriptionNotRequiredValue(recordId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "NO",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
        alertDialog.show();
    }

    private void reReferApi(boolean isResend, String consultType) {
        try {
            // The progress dialog stays up until status 75288 or 15456 arrives.
            showOrHideProgressDialog(true);
            ModelManager.getInstance().getNewReferralManager().reReferral(getApplicationContext(), recordId, isResend, consultType, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The tabs are built only when details exist, so that getItem never reads a null patientInfo.
     */
    private void setData() {
        if (patientInfo != null) {
            setupPatientInfo(patientInfo);
            initTabs();
        }
    }

    /**
     * This changes doctorFee in place by subtracting the sender commission for the doctor's type,
     * taken from a JSON map of integers.
     */
    private void setDoctorFee(String senderFeeMap) {
        Map<String, Integer> senderFeeHashMap = AppUtils.jsonToMap(senderFeeMap);
        HashMap<String, Integer> hashMap = new HashMap<String, Integer>(senderFeeHashMap);
        if (doctorType.equalsIgnoreCase("GP")){
            // The lookup keys include their surrounding double quotes, so the map must hold them
            // in that form. The result is written back as a float string: "500" minus 50 becomes
            // "450.0". A doctorType other than GP, SP or SSP leaves doctorFee unchanged.
            doctorFee = String.valueOf(Float.valueOf(doctorFee)-Float.valueOf(hashMap.get("\"GP_REMOTE_OPD_COM_SENDER\"")));
        } else if (doctorType.equalsIgnoreCase("SP")) {
            doctorFee = String.valueOf(Float.valueOf(doctorFee)-Float.valueOf(hashMap.get("\"SP_REMOTE_OPD_COM_SENDER\"")));
        } else if(doctorType.equalsIgnoreCase("SSP")){
            doctorFee = String.valueOf(Float.valueOf(doctorFee)-Float.valueOf(hashMap.get("\"SSP_REMOTE_OPD_COM_SENDER\"")));
        }

    }

    /**
     * The flag is cleared 1000 ms later rather than at once. This gives the messages fragment,
     * which copies the flag into its arguments in getItem, time to be created with the value true.
     */
    private void setFalseisFromVideoCallPendingNotification() {
        if (isFromVideoCallPendingNotification) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    isFromVideoCallPendingNotification = false;
                }
            }, 1000);
        }
    }

    /**
     * The doctor is matched by idn, ignoring case, and the last match wins. With no match, the fee
     * stays null and the commission stays 0.
     */
    private void setFeeAndSenderCommission() {
        try {
            for (ManageReferralTargetPojoClass p:manageReferralTargetPojoClassArrayList){
                if(p.getDoctoridn().equalsIgnoreCase(doctorIdn)){
                    doctorFee = p.getConsultationFee();
                    doctorType = p.getDoctorType();
                    senderCommsion = p.getSenderCommission();
                }
            }
        } catch (Exception e) {
            AppUtils.handleException(e, this, null);
        }
    }

    /**
     * Any value other than "true", compared case-insensitively, is treated as a new, paid
     * consultation.
     */
    private void setFollowUpOrPayConsultation(String isFollowupConsultationString) {
        reReferButton.setVisibility(View.VISIBLE);
        if (isFollowupConsultationString.equalsIgnoreCase("true")) {
            isFollowupConsultation = true;
            consultationType = "Followup";
            reReferButton.setText(R.string.request_consultation);
        } else {
            consultationType = "New";
            reReferButton.setText(R.string.re_refer_patient);
        }


    }

    /**
     * Fee data comes from the REFERRAL_TARGETS_DATA preference, and only the first payload entry
     * is used.
     */
    private void setReferralTargetsData() {
        try {
            Gson gson = new Gson();
            ReferralTargetsPojo referralTargetsPojo =
                    gson.fromJson(DoctorPrefs.getString(this, "REFERRAL_TARGETS_DATA"), ReferralTargetsPojo.class);
            manageReferralTargetPojoClassArrayList =
                    new ArrayList<>(referralTargetsPojo.getPayload().get(0).getReferralTargetPojoClasses());
            setFeeAndSenderCommission();
        }
        catch (Exception e) {
            AppUtils.handleException(e, this, null);
        }
    }

    private void showCancelDialogFrom() {
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle(getString(com.jiyyo.lyfe.R.string.app_name));
        alertDialog.setMessage(getResources().getString(R.string.videoCallMessageFrom));
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.yes_hint),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        initiateVideoCallFrom();
                    }
                });

        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.no_hint),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
        alertDialog.show();
    }

    private void showCancelDialogTo() {
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle(getString(com.jiyyo.lyfe.R.string.app_name));
        alertDialog.setMessage(getResources().getString(R.string.videoCallMessageTo));
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "YES",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        initiateVideoCallTo();
                    }
                });

        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "NO",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
        alertDialog.show();
    }

    private void showOrHideProgressDialog(boolean show) {
        if (show) {
            // The dialog cannot be cancelled while a request is running. The reply events hide it.
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Please wait");
            progressDialog.show();
        } else {
            // hide keeps the same dialog, so the next show reuses it.
            progressDialog.hide();
        }
    }

    private void updateCallDetailsReferral() {
        try {
            String callStatus = "Completed";
            String reasonSummary = "Medora";
            String cause = "";
            String userId = DoctorPrefs.getString(getApplicationContext(), "USERID");
            // The call is always reported as Completed, with an empty cause. Status 21567 then
            // hides mark-as-done.
            ModelManager.getInstance().getCallManager().updateCallDetailsReferral(getApplicationContext(), callStatus, reasonSummary, userId, recordId, cause);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    // FileUpload
    public void fileUploadAudioSethoscope(Event event) {
        if (!AppUtils.isNullOrEmpty(event.getMessage())) {
            String path = event.getMessage();
            CommentBean commentBean = new CommentBean();
            AttachmentBean attachmentBean = new AttachmentBean();
            ArrayList<AttachmentBean> attachmentBeans = new ArrayList<>();
            ArrayList<CommentBean> commentBeans = new ArrayList<>();
            attachmentBean.setName(DEFAULT_NAME_TYPE);
            attachmentBean.setPath(path);
            attachmentBean.setLocalFileId(filename);
            attachmentBeans.add(attachmentBean);
            commentBean.setIdn(null);
            commentBean.setDocumentTags("");
            commentBean.setUserId(DoctorPrefs.getString(mActivity, "USERID"));
            commentBean.setStatus(null);
            commentBean.setComment(getString(R.string.stethoscope_recording));
            commentBean.setName(DEFAULT_NAME_TYPE);
            commentBean.setTitle(DEFAULT_NAME_TYPE);
            commentBean.setAttachments(attachmentBeans);
            commentBeans.add(commentBean);
            try {
                ModelManager.getInstance().getGetProfileManager().addComment(mActivity, recordId, DEFAULT_NAME_TYPE, DEFAULT_NAME_TYPE, "", commentBeans);
            } catch (Exception e) {
                AppUtils.handleException(e, this, progressView);
            }
        }
    }

    public void fileUploadSuccessMul(Event event) {
        // Both counters are reset before the message check, so a batch ends even when the final
        // event carries an empty path. The shared list is cleared only after a non-empty message
        // has been posted.
        imageUploadedSize = 0;
        multipleImageSize = 0;
        if (!AppUtils.isNullOrEmpty(event.getMessage())) {
            try {
                ModelManager.getInstance().getGetProfileManager().addComment(mActivity, recordId, DEFAULT_NAME_TYPE, DEFAULT_NAME_TYPE, "", commentBeans);
            } catch (Exception e) {
                AppUtils.handleException(e, this, progressView);
            }
            commentBeans.clear();
        }
    }

    public void fileUploadSuccessSingle(Event event) {
        if (!AppUtils.isNullOrEmpty(event.getMessage())) {
            String path = event.getMessage();
            CommentBean commentBean = new CommentBean();
            AttachmentBean attachmentBean = new AttachmentBean();
            ArrayList<AttachmentBean> attachmentBeans = new ArrayList<>();
            ArrayList<CommentBean> commentBeans = new ArrayList<>();
            attachmentBean.setName(DEFAULT_NAME_TYPE);
            attachmentBean.setPath(path);
            attachmentBeans.add(attachmentBean);
            commentBean.setIdn(null);
            commentBean.setDocumentTags("");
            commentBean.setUserId(DoctorPrefs.getString(mActivity, "USERID"));
            commentBean.setStatus(null);
            commentBean.setComment("Record");
            commentBean.setName(DEFAULT_NAME_TYPE);
            commentBean.setTitle(DEFAULT_NAME_TYPE);
            commentBean.setAttachments(attachmentBeans);
            commentBeans.add(commentBean);
            try {
                ModelManager.getInstance().getGetProfileManager().addComment(mActivity, recordId, DEFAULT_NAME_TYPE, DEFAULT_NAME_TYPE, "", commentBeans);
            } catch (Exception e) {
                AppUtils.handleException(e, this, progressView);
            }
        }
    }

    /**
     * This loads the feedback questions into the rating list. On failure only the progress bar is
     * hidden.
     */
    public void getFeedback() {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.VISIBLE);
        }
        ProviderApi mApi = RetrofitFactory.createRetrofit(this, AppUtils.getBaseUrl()).create(ProviderApi.class);
        mApi.getFeedbackQuestions().enqueue(new BaseCallback<GetFeedbackResponse>() {
            @Override
            public void onResponse(retrofit2.Call<GetFeedbackResponse> call, Response<GetFeedbackResponse> response) {
                if (mProgressBar != null) {
                    mProgressBar.setVisibility(View.GONE);
                }

                // Only the first question list in the payload is used. An empty payload still
                // clears the old questions.
                if (response.isSuccessful() && response.body().isSuccess()) {
                    StringArray2.clear();

                    if(response.body().getPayload().size()>0) {
                        StringArray2.addAll(response.body().getPayload().get(0));
                    }
                    mAdapter.notifyDataSetChanged();
                    linbottom.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(retrofit2.Call<GetFeedbackResponse> call, Throwable t) {
                super.onFailure(call, t);
                if (mProgressBar != null) {
                    mProgressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    protected void initView() {
        referredByButton = findViewById(R.id.referredByButton);
        phoneAnotherButton = findViewById(R.id.phoneAnotherButton);
        markAsDoneButton = findViewById(R.id.markAsDoneButton);
        reReferButton = findViewById(R.id.reReferButton);
        profileImageView = findViewById(R.id.profileImageView);
        patientNameTextView = findViewById(R.id.patientNameTextView);
        appointmentTypeTextView = findViewById(R.id.appointmentTypeTextView);
        txtreferalDate = findViewById(R.id.txtreferalDate);
        txtReasonForReferral = findViewById(R.id.txtReasonForReferral);
        txtReferralTo = findViewById(R.id.txtReferralTo);
        txtReferralFrom = findViewById(R.id.txtReferralFrom);
        linearLayout = findViewById(R.id.linearLayout);
        fullLayout = findViewById(R.id.fullLayout);
        appointmentButton = findViewById(R.id.appointmentButton);
        reminderButton = findViewById(R.id.reminderButton);
        phoneButton = findViewById(R.id.phoneButton);
        messageButton = findViewById(R.id.messageButton);
        viewDetailsButton = findViewById(R.id.viewDetailsButton);
        editButton = findViewById(R.id.editButton);
        // observationButton and patientConditionButton are bound to the same view.
        observationButton = findViewById(R.id.patientConditionButton);
        deleteButton = findViewById(R.id.deleteButton);
        connectionButton = findViewById(R.id.connectionButton);
        viewBillsButton = findViewById(R.id.viewBillsButton);
        otherDetailButton = findViewById(R.id.otherDetailButton);
        otherDetailButton.setVisibility(View.GONE);
        if (screenTitleTextView != null)
            screenTitleTextView.setText(R.string.cp_view_referral_patient_doctor_side_title_Text);
        appointmentButton.setVisibility(View.GONE);
        reminderButton.setVisibility(View.GONE);
        phoneButton.setVisibility(View.GONE);
        viewBillsButton.setVisibility(View.GONE);
        connectionButton.setVisibility(View.GONE);

        statusButton = findViewById(R.id.statusButton);
        statusTextView = findViewById(R.id.statusTextView);
        patientConditionButton = findViewById(R.id.patientConditionButton);
        patientConditionTextView = findViewById(R.id.patientConditionTextView);
        videoBlueButtonTo = findViewById(R.id.videoBlueButtonTo);
        videoBlueButtonFrom = findViewById(R.id.videoBlueButtonFrom);

        // inReferralMessages is true only while this screen is in front. It is set again in
        // onResume and cleared in onPause, onStop and on back.
        DoctorPrefs.saveBoolean(getApplicationContext(), "inReferralMessages", true);
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("onActivityResult", "requestCode : " + requestCode + ", resultCode : " + resultCode + ", " + data);
        // Here the call result extras are only read. Only the names and cause summary are shown,
        // in a toast.
        if ((requestCode == 9286) && (resultCode == RESULT_OK)) {
            try {
                int cause = data.getIntExtra("cause", 0);
                String causeSummary = data.getStringExtra("causeSummary");
                String receiversUserName = data.getStringExtra("receiversUserName");
                String sendersUserName = data.getStringExtra("sendersUserName");
                String callType = data.getStringExtra("callType");
                String sendersId = DoctorPrefs.getString(getApplicationContext(), "USERID");
                String receiversUserId = data.getStringExtra("receiverid");
                long callduration = data.getLongExtra("callDuration", 0);
                String referralId = data.getStringExtra("referralRecordId");
                String callrefId = data.getStringExtra("recordName");
                String callDate = data.getStringExtra("CallStartDate");
                AppUtils.showToast(getApplicationContext(), "Call From : "+sendersUserName+" To : "+receiversUserName+" "+causeSummary);
            } catch (Exception e) {
                AppUtils.handleException(e, this, progressView);
            }


        }
        if (requestCode == 1133 && resultCode == RESULT_OK) {
            cameraOrPdf = false;
            // These results come from the album picker that showMultipleSelectionImages starts.
            ArrayList<com.darsh.multipleimageselect.models.Image> fileList = data.getParcelableArrayListExtra("images");
            // This sets the number of upload events the batch will wait for before posting.
            multipleImageSize = fileList.size();
            for (int i = 0; i < fileList.size(); i++) {
                String fullPath = fileList.get(i).path;
                try {
                    Log.d("onActivityResult", "fullPath : " + fullPath);
                    ExtensionKt.CompressAndUploadImage(this, fullPath);
                } catch (Exception e) {
                    multipleImageSize--;
                    AppUtils.logException(mActivity, e);
                }

            }

        }

        if (requestCode == 1888 && resultCode == RESULT_OK) {
            cameraOrPdf = true;
            // On API 23 and above, the photo is read from imageUrl, which was created before the
            // camera opened. Older versions take it from the result intent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                AppUtils.uploadImageFromUri(imageUrl, mActivity, null, null, null, 0);
            } else {
                AppUtils.uploadImageFromIntent(data, mActivity, null, null, null, 0);
            }
        }

        if (resultCode == RESULT_OK) {
            if (requestCode == 234) {
                cameraOrPdf = true;
                // A new list is used so that documents from an earlier pick are not carried over.
                docPaths = new ArrayList<>();
                docPaths.addAll(data.getParcelableArrayListExtra("SELECTED_DOCS"));
                String fullPath = null;
                try {
                    // Only the first selected document is uploaded. If the path cannot be
                    // resolved, a null path is passed on to the upload.
                    fullPath = droidninja.filepicker.utils.ContentUriUtils.INSTANCE.getFilePath(this, docPaths.get(0));
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
                try {
                    Log.d("onActivityResult", "fullPath : " + fullPath);
                    FileUploadManager.uploadFile(mActivity, fullPath, null);
                } catch (Exception e) {
                    AppUtils.logException(mActivity, e);
                }
            }
        }
        if (requestCode == 9271 && resultCode == RESULT_OK) {
            try {
                String filePath = data.getStringExtra("filepath");
                // filename becomes the attachment's local file id when the upload finishes.
                filename = data.getStringExtra("filename");
                sethoscopeRecording = true;
                File file = new File(filePath);
                Uri uri = Uri.fromFile(file);
                FileUploadManager.uploadFile(mActivity, uri, null);
            } catch (Exception e) {
                e.printStackTrace();
                AppUtils.handleException(e, this, progressView);
            }
        }
        if (requestCode == 8764 && resultCode == RESULT_OK) {
            try {
                // prescriptionId is later sent as videoChannelId when feedback is posted.
                prescriptionId = data.getStringExtra("prescriptionId");
                prescriptionViewCount = data.getIntExtra("prescriptionViewCount", 0);

                // The feedback popup appears only for outgoing referrals, when the prescription
                // has been viewed no more than FEEDBACK_POPUP_COUNTER times and
                // FEEDBACK_FEATURE_STATUS is "true".
                if (referralType.equalsIgnoreCase("OutGoing") && prescriptionViewCount <= DoctorPrefs.getInt(this, "FEEDBACK_POPUP_COUNTER") && DoctorPrefs.getString(this, "FEEDBACK_FEATURE_STATUS").equalsIgnoreCase("true")) {
                    alertPopup();
                }
            } catch (Exception e) {
                e.printStackTrace();
                AppUtils.handleException(e, this, progressView);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The flag is cleared before finishing, so it does not stay true after leaving.
        DoctorPrefs.saveBoolean(getApplicationContext(), "inReferralMessages", false);
        finish();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.cp_activity_provider_view_referal_patient_details);
        super.onCreate(savedInstanceState);
        mActivity = this;
        try {
            notification = getIntent().getExtras().getString("notification");
            recordType = getIntent().getExtras().getString("recordType");
            referralType = getIntent().getExtras().getString("referralType");
            if ("yes".equalsIgnoreCase(notification)) {
                AppUtils.handleNotificationOpened();
            }
            isFromVideoCallPendingNotification =
                    getIntent().getExtras().getBoolean("isFromVideoCallPendingNotification", false);
        } catch (Exception e) {
            AppUtils.handleException(e, this, progressView);
        }
        try {
            // The record id comes from the "recordId" extra, or from "check" when that extra is
            // missing. Only the "check" path handles the prescription-not-required popup here.
            // SHOW_TAB_INDEX defaults to tab 0.
            if (getIntent() != null && getIntent().hasExtra("recordId")) {
                recordId = getIntent().getExtras().getString("recordId");
                currentTab = getIntent().getExtras().getInt("SHOW_TAB_INDEX");

            } else {
                recordId = getIntent().getExtras().getString("check");
                try {
                    isPrescriptionNotRequired =
                            getIntent().getExtras().getBoolean("isPrescriptionNotRequired", false);
                    if (isPrescriptionNotRequired) {
                        AppUtils.cancelNotifications(App.getInstance().appContext);
                        prescriptionNotRequiredPopup(this, recordId);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                currentTab = getIntent().getExtras().getInt("SHOW_TAB_INDEX");

            }

        } catch (Exception e) {
            AppUtils.handleException(e, this, progressView);
        }
        initView();
        setupListeners();
        initializeProgressDialog();
        callGetReferralDetailsApi();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(Event event) {
        // The progress view is hidden for every event, including statuses that are not listed
        // here.
        progressView.setVisibility(View.GONE);
        switch (event.getStatus()) {
            case 1004:
                progressView.setVisibility(View.GONE);
                GetProfileDataBean getProfileDataBean = new Gson().fromJson(event.getMessage(), GetProfileDataBean.class);
                // With an empty payload nothing is updated, so the screen keeps its earlier state.
                if (getProfileDataBean.getPatientInfoPayload().size() > 0) {
                    patientInfo = getProfileDataBean.getPatientInfoPayload().get(0);
                    doctorIdn=patientInfo.getReferredToIdn();
                    doctorName=patientInfo.getReferredToName();
                    feebackToName=patientInfo.getReferredToName();
                    feedbackByName=patientInfo.getReferredByName();
                    feedbackByUserId=patientInfo.getReferredByUserId();
                    feedbackToUserId=patientInfo.getReferredToUserId();
                    referralRecordId=recordId;
                    setData();
                    setReferralTargetsData();
                    // An outgoing referral first asks whether this is a follow-up transaction, and
                    // its UI is updated when that reply arrives as status 451457. Incoming
                    // referrals update the UI straight away.
                    if (referralType.equalsIgnoreCase("OutGoing")) {
                        isFollowupTransaction(patientInfo.getReferredToUserId(), recordId);
                    } else {
                        changeUI();
                    }
                    // Extras from a later intent are acted on only after the details for the new
                    // record have loaded, because the popups use recordId and the tabs.
                    if (newIntentTriggred) {
                        newIntentTriggred = false;
                        executeIfNewIntentTriggered();
                    } else {
                        // The pending-call flag is kept for a short time so the messages tab,
                        // built by setData above, still reads it. After that the flag is cleared.
                        setFalseisFromVideoCallPendingNotification();
                    }
                }
                break;
            case -1:
                progressView.setVisibility(View.GONE);
                break;
            case 167:
                Toast.makeText(this, getString(R.string.record_deleted), Toast.LENGTH_LONG).show();
                // Tells the caller the record is gone.
                setResult(RESULT_OK);
                finish();
                break;
            case 9634:
                progressView.setVisibility(View.VISIBLE);
                break;
            case 9633:
                progressView.setVisibility(View.GONE);
                break;
            case 169:
                callGetReferralDetailsApi();
                break;
            case 54219:
                Log.e("DeclineWorkerRec", recordId);
                // Cancels the decline work scheduled for this record before reloading.
                AppUtils.cancelDeclineWork(App.getInstance().appContext,recordId);
                callGetReferralDetailsApi();
                break;
            case 21567:
                showOrHideProgressDialog(false);
                markAsDoneButton.setVisibility(View.GONE);
                Toast.makeText(mActivity, getString(R.string.call_completed), Toast.LENGTH_LONG).show();
                break;
            case 75288:
                showOrHideProgressDialog(false);
                reReferButton.setVisibility(View.GONE);
                AppUtils.showAlertDialog(this, AppUtils.formatMessage(event.getMessage()));
                break;
            case 451457:
                // The message is the follow-up flag as a string. It has to be applied before
                // changeUI, because the setter makes the re-refer button visible and changeUI may
                // then hide it again.
                setFollowUpOrPayConsultation(event.getMessage());
                changeUI();
                break;
            case 54213:
                callGetReferralDetailsApi();
                break;
            case 14102:
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (!progressDialogForUploading.isShowing()) {
                                    progressDialogForUploading.setTitle(getString(R.string.uploading));
                                    progressDialogForUploading.show();
                                } else {
                                    // The percentage is rounded to two places: "42.3456" shows
                                    // 42.35, and "50" shows 50.0. The first progress event only
                                    // opens the dialog, and later events fill in the percentage.
                                    progressDialogForUploading.setMessage(getString(R.string.uploaded) + Double.valueOf(new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US)).format(Double.valueOf(event.getMessage()))) + "%...");
                                }
                            }
                        });
                    }
                }).start();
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
            case 1002:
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
                // Upload success is routed in this order: a stethoscope recording first, then a
                // single camera or PDF file, and otherwise one image of a gallery batch. These
                // flags are set when the upload starts, so the flag for the current source must
                // already be set before its success event arrives.
                if (sethoscopeRecording) {
                    sethoscopeRecording = false;
                    fileUploadAudioSethoscope(event);
                } else if (cameraOrPdf) {
                    fileUploadSuccessSingle(event);
                } else {
                    // In a gallery batch, each image adds its own comment to the shared
                    // commentBeans list. Nothing is sent to the server until the count matches the
                    // number picked.
                    imageUploadedSize++;
                    String path = event.getMessage();
                    CommentBean commentBean = new CommentBean();
                    AttachmentBean attachmentBean = new AttachmentBean();
                    ArrayList<AttachmentBean> attachmentBeans = new ArrayList<>();
                    attachmentBean.setName(DEFAULT_NAME_TYPE);
                    attachmentBean.setPath(path);
                    attachmentBeans.add(attachmentBean);
                    commentBean.setIdn(null);
                    commentBean.setDocumentTags("");
                    commentBean.setUserId(DoctorPrefs.getString(mActivity, "USERID"));
                    commentBean.setStatus(null);
                    commentBean.setComment("Record");
                    commentBean.setName(DEFAULT_NAME_TYPE);
                    commentBean.setTitle(DEFAULT_NAME_TYPE);
                    commentBean.setAttachments(attachmentBeans);
                    commentBeans.add(commentBean);
                    // This fires only when the last expected gallery image has arrived.
                    // multipleImageSize is the number of images picked (request 1133, at most 5),
                    // and imageUploadedSize counts the success events. For example, with 3 images
                    // picked, the third event posts all three comments together in one addComment
                    // call.
                    if (multipleImageSize == imageUploadedSize) {
                        fileUploadSuccessMul(event);
                    }
                }
                break;
            case 15456:
                showOrHideProgressDialog(false);
                // When an override is allowed, the user may resend the referral with isResend set
                // to true. Otherwise only the message is shown.
                if (event.isOverrideAllowed()) {
                    showResendReferralDialog(this, event.getMessage());
                } else {
                    AppUtils.showAlertDialog(this, event.getMessage());
                }
                break;
            case 1005:
                // Reopens on tab 1, the reports tab, when the reloaded tabs are set up.
                currentTab = 1;
                callGetReferralDetailsApi();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            Log.e("ERRORINTENT", "reached");

            // A new intent reuses this screen for the record in its "check" extra. The intent is
            // kept so its remaining extras can be handled after the details load.
            referralType = intent.getExtras().getString("referralType");
            recordId = intent.getExtras().getString("check");
            Log.e("ERRORINTENT", "test"+recordId);
            callGetReferralDetailsApi();

            newIntent = intent;
            newIntentTriggred = true;
        } catch (Exception e) {
            AppUtils.handleException(e, this, progressView);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        DoctorPrefs.saveBoolean(getApplicationContext(), "inReferralMessages", false);
    }

    @Override
    public void onResume() {
        super.onResume();
        DoctorPrefs.saveBoolean(getApplicationContext(), "inReferralMessages", true);

    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs on every start, so registration is checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        DoctorPrefs.saveBoolean(getApplicationContext(), "inReferralMessages", false);
    }

    /**
     * This builds the feedback request from the referral parties and one entry for each rated
     * question.
     */
    public void postFeedback() throws JSONException, java.io.UnsupportedEncodingException {
        if(mProgressBar!=null){
            mProgressBar.setVisibility(View.VISIBLE);
        }

        JSONObject postData = new JSONObject();

        // The keys are sent exactly as spelled here, including "feebackToName".
        postData.put("feedbackByUserId",feedbackByUserId);
        postData.put("feedbackByName", feedbackByName);
        postData.put("feedbackToUserId", feedbackToUserId);
        postData.put("feebackToName",feebackToName);
        postData.put("referralRecordId", referralRecordId);
        postData.put("videoChannelId",prescriptionId);

        JSONArray jsonArray = new JSONArray();

        for (int i = 0; i < mAdapter.getList().size(); i++) {

            JSONObject jsonObject = new JSONObject();

            jsonObject.put("questionId", mAdapter.getList().get(i).getQuestionId());
            // Question text is passed through encodeText. Answers are always sent as strings.
            jsonObject.put("question", AppUtils.encodeText(mAdapter.getList().get(i).getQuestion()));
            jsonObject.put("questionType", mAdapter.getList().get(i).getProfileType());
            jsonObject.put("answer", String.valueOf(mAdapter.getList().get(i).getAnswer()));
            jsonArray.put(jsonObject);

        }
        postData.put("feedback", jsonArray);
        postFeedbackLoopJ(this, postData);
    }

    /**
     * Loopj method
     */
    public void postFeedbackLoopJ(final Context context, JSONObject postData) throws java.io.UnsupportedEncodingException {
        // Without a connection the call returns silently, and the feedback dialog stays open.
        if (InternetUtils.isInternetNotAvailable(context)) {
            return;
        }
        StringEntity stringEntity = new StringEntity(postData.toString());
        ApiClient.addHeader("Content-Type", "application/json");
        ApiClient.postJson(context, ApiUrls.buildUrl(context, "/jws/savefeedback"), stringEntity, new com.loopj.android.http.AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] bytes) {

                if (bytes != null) {
                    String responseBody = new String(bytes);
                    try {
                        JSONObject response = new JSONObject(responseBody);
                        // The dialog closes only when the request succeeded and the payload is not
                        // empty. A successful reply with an empty payload shows nothing.
                        if (response.getBoolean("success")) {
                            JSONArray jsonArray = response.optJSONArray("payload");
                            if (jsonArray != null && jsonArray.length() > 0) {

                                String message =  response.getString("message");
                                Toast.makeText(mActivity, AppUtils.formatMessage(message), Toast.LENGTH_SHORT).show();
                                if(alertDialog!=null){
                                    alertDialog.dismiss();
                                }

                            }
                        } else {
                            String error = response.getString("message");
                            // Status -1 is handled in onEvent by hiding the progress view.
                            EventBus.getDefault().post(new Event(-1, error));
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        AppUtils.logException(context, e);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@company.example"));
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] responseBody, Throwable error) {

                // A failure with no response body posts no event.
                if (responseBody != null) {
                    String r = new String(responseBody);
                    AppUtils.handleErrorResponse(context, r);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@company.example"));
                }
            }
        });
    }

    protected void setupListeners() {
        markAsDoneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showOrHideProgressDialog(true);
                updateCallDetailsReferral();
            }
        });
        reReferButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A follow-up consultation is re-requested directly, without the price
                // confirmation that a paid re-referral goes through.
                if (isFollowupConsultation) {
                    reReferApi(false, consultationType);
                } else {
                    try {
                        // The amount shown depends on senderCommsion. With -1, the sender-fee map
                        // is applied. With 0, the full consultation fee is shown. Above 1, the
                        // commission is subtracted from the fee, so a fee of "500" with a
                        // commission of 100 shows "400".
                        if (senderCommsion == -1) {
                            // The commission from senderfeemap is subtracted from doctorFee
                            // itself. This guard keeps a second tap from subtracting it again. For
                            // example, a fee of 500 with a GP commission of 50 shows 450.0 once,
                            // not 400.0 on the next tap.
                            if (!doctorFeeSetByDefaultMentod) {
                                setDoctorFee(DoctorPrefs.getString(getApplicationContext(), "senderfeemap"));
                                doctorFeeSetByDefaultMentod = true;
                            }
                            showUserPriceAlertForReferral(ProviderViewReferralDetailsActivity.this, doctorFee);
                        } else if (senderCommsion == 0) {
                            showUserPriceAlertForReferral(ProviderViewReferralDetailsActivity.this, doctorFee);
                        } else if (senderCommsion > 1) {
                            showUserPriceAlertForReferral(ProviderViewReferralDetailsActivity.this,
                                    String.valueOf(Integer.valueOf(doctorFee) - senderCommsion));
                        }
                    } catch (Exception e) {
                        // If working out the amount throws, for example because a value is not an
                        // integer, the amount from the sender-fee map is used instead. It is still
                        // computed only once.
                        AppUtils.handleException(e, ProviderViewReferralDetailsActivity.this, null);
                        if (!doctorFeeSetByDefaultMentod) {
                            setDoctorFee(DoctorPrefs.getString(getApplicationContext(), "senderfeemap"));
                            doctorFeeSetByDefaultMentod = true;
                        }
                        showUserPriceAlertForReferral(ProviderViewReferralDetailsActivity.this, doctorFee);
                    }
                }
            }
        });
        phoneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.dialPhoneNumber(mActivity, patientInfo.getPatientPhoneNumber());
            }
        });
        videoBlueButtonTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCancelDialogTo();
            }
        });
        videoBlueButtonFrom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCancelDialogFrom();
            }
        });
        messageButton.setVisibility(View.GONE);
        messageButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AppUtils.showFeatureMessage(mActivity, "View Messages 1");
            }
        });
        appointmentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mActivity, BookAppointmentProviderActivity.class));
            }
        });
        reminderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, ProviderManageReminderActivity.class);
                mActivity.startActivity(intent);

            }
        });
        editButton.setVisibility(View.VISIBLE);
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.showFeatureMessage(mActivity, "Edit Patient 1");
            }
        });

        phoneAnotherButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.callPhoneNumber(ProviderViewReferralDetailsActivity.this, patientInfo.getPatientPhoneNumber(), recordId);
            }
        });

        viewBillsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, ProviderCreateBillActivity.class);
                intent.putExtra("patientId", patientInfo.getId());
                intent.putExtra("patientUid", patientInfo.getUid());
                intent.putExtra("patientname", patientInfo.getPatientName());
                intent.putExtra("patient_age", patientInfo.getPatientAge());
                intent.putExtra("patientAgeString", patientInfo.getPatientAgeString());
                intent.putExtra("patient_sex", patientInfo.getPatientSex());
                intent.putExtra("patientProfileImageUrl", patientInfo.getProfileImageUrl());
                mActivity.startActivity(intent);
            }
        });
        otherDetailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewDetailInfo();
            }
        });
        // This replaces the listener set a few lines above, so edit taps reach this activity's
        // onClick, which passes them to the base class.
        editButton.setOnClickListener(this);

        observationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    ModelManager.getInstance().getPatientsManager().deleteReferralRecord(mActivity, recordId);
                } catch (Exception e) {
                    AppUtils.handleException(e, mActivity, progressView);
                }
            }

        });
    }

    protected void setupPatientInfo(final PatientInfoPayload patientInfo) {

        // The connection screen opens only when a connection status is present. Otherwise the
        // first child of the button is shown with the default icon.
        if (!AppUtils.isNullOrEmpty(patientInfo.getConnectionStatus())) {
            connectionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mActivity.startActivityForResult(new Intent(mActivity, ChangeConnectionStatus.class).putExtra("id", patientInfo.getId()).putExtra("idn", DoctorPrefs.getString(mActivity, "idn")).putExtra("connectionstatus", patientInfo.getConnectionStatus()), 10001);
                }
            });
        } else {
            ImageView defaultConnectionImage = (ImageView) connectionButton.getChildAt(0);
            defaultConnectionImage.setImageResource(R.drawable.silver_connection_icon_patient);
        }

        if (!AppUtils.isNullOrEmpty(patientInfo.getPatientName())) {
            patientNameTextView.setText(patientInfo.getPatientName());
        } else {
            patientNameTextView.setVisibility(View.GONE);
        }
        if (!AppUtils.isNullOrEmpty(patientInfo.getCreationDate())) {
            txtreferalDate.setText(patientInfo.getCreationDate());
        } else {
            txtreferalDate.setVisibility(View.GONE);
        }
        if (!AppUtils.isNullOrEmpty(patientInfo.getReasonForReferral())) {
            txtReasonForReferral.setText(patientInfo.getReasonForReferral());
        } else {
            txtReasonForReferral.setVisibility(View.GONE);
        }
        try {
            // The primary referred-to name takes priority when it exists.
            if (patientInfo.getPrimaryReferredToName() == null) {
                if (!AppUtils.isNullOrEmpty(patientInfo.getReferredToName())) {
                    txtReferralTo.setText("To " + patientInfo.getReferredToName());
                } else {
                    txtReferralTo.setVisibility(View.GONE);
                }
            } else {
                txtReferralTo.setText("To " + patientInfo.getPrimaryReferredToName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!AppUtils.isNullOrEmpty(patientInfo.getReferredByName())) {
            txtReferralFrom.setText("From " + patientInfo.getReferredByName());
        } else {
            txtReferralFrom.setVisibility(View.GONE);
        }
        if (!AppUtils.isNullOrEmpty(patientInfo.getPatientCondition())) {
            ;
        }
        // A missing status shows as "New", and a missing condition shows as "Undetermined".
        if (!AppUtils.isNullOrEmpty(patientInfo.getStatus())) {
            statusTextView.setText(patientInfo.getStatus());
        } else
            statusTextView.setText("New");

        if (!AppUtils.isNullOrEmpty(patientInfo.getPatientCondition())) {
            patientConditionTextView.setText(patientInfo.getPatientCondition());
            patientConditionTextView.setTextColor(AppUtils.parseColor(patientInfo.getPatientConditionColorText()));
            patientConditionButton.setBackgroundColor(AppUtils.parseColor(patientInfo.getPatientConditionColorBG()));
        } else {
            patientConditionTextView.setText("Undetermined");
        }
        Picasso.with(this).load(AppUtils.getProfileImageUrl(patientInfo.getProfileImageUrl(), patientInfo.getPatientSex())).into(profileImageView);
    }

    public void showBottomSheetDialog() {
        View view = getLayoutInflater().inflate(R.layout.bottom_sheet_ref, null);
        view.findViewById(R.id.lyt_select_from_cam).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cameraOrPdf = true;
                mBottomSheetDialog.dismiss();
                // The uri is stored before the camera opens, because the result on API 23 and
                // above is read from it.
                imageUrl = CameraHelper.createImageUri(mActivity);
                CameraHelper.openCamera(mActivity, imageUrl);
            }
        });
        view.findViewById(R.id.lyt_select_from_gallery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
                // Gallery picks take the batch path when their uploads complete.
                cameraOrPdf = false;
                showMultipleSelectionImages();
            }
        });
        view.findViewById(R.id.lyt_select_pdf).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cameraOrPdf = true;
                mBottomSheetDialog.dismiss();
                droidninja.filepicker.FilePickerBuilder picker = droidninja.filepicker.FilePickerBuilder.getInstance();
                picker.setMaxCount(1);
                picker.setSelectedFiles(docPaths);
                picker.setActivityTheme(R.style.LibAppTheme);
                picker.setActivityTitle(getString(R.string.please_select_a_doc));
                picker.sortDocumentsBy(SortingTypes.name);
                picker.pickFile(ProviderViewReferralDetailsActivity.this);
            }
        });
        mBottomSheetDialog = new BottomSheetDialog(this);
        mBottomSheetDialog.setContentView(view);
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

    public void showMultipleSelectionImages() {
        Intent intent = new Intent(this, AlbumSelectActivity.class);
        //set limit on number of images that can be selected
        intent.putExtra("limit", 5);
        // The picked images come back with request 1133.
        startActivityForResult(intent, 1133);
    }

    public void showReportDialog(final ArrayList<CommentBean> commentBeans) {
        addnewRecordBase = new ProviderAddNewRecordBase("ExistingReferral", this, patientInfo.getId(),
                commentBeans, "report", new ProviderAddNewRecordBase.OnCallbackListener() {
            @Override
            public void reloadAdaptor() {
                for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                    if (fragment instanceof ProviderReportsFragment) {
                        ProviderReportsFragment reportsFragment = (ProviderReportsFragment) fragment;
                        reportsFragment.updateExistingRecords(commentBeans);
                    }
                }
            }
        });
        addnewRecordBase.onshowDialogClick();
    }

    public void showResendReferralDialog(Context context, String message) {
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setTitle("Warning");
        alertDialog.setMessage(message);

        // Proceeding resends the referral.
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.proceed_new),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        reReferApi(true, consultationType);
                    }
                });

        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.cancel_new),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
        alertDialog.show();
    }

    public void showUserPriceAlertForReferral(Context context, String amount) {
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setTitle(getString(R.string.amount_to_be_charged));
        // The amount is shown after the rupee sign exactly as given, with no formatting.
        alertDialog.setMessage(getString(R.string.you_will_be_charged) + "  \u20b9 " + amount + " " + getString(R.string.for_this_referral));

        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.proceed_new),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // After confirmation the referral is sent as a new one, not a resend.
                        reReferApi(false, consultationType);
                    }
                });

        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.cancel_new),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
        alertDialog.show();
    }

    /**
     * This loads the referral targets from row 1 of the local preferences database and applies the
     * sender-fee map for the matching doctor.
     */
    private class getDoctorFee extends AsyncTask<String, String, String> {

        private DatabaseLocalSymptoms databaseLocalSymptoms;
        private List<ManageReferralTargetPojoClass> referralTargetPojoClassList =
                new ArrayList<>();

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(String... strings) {
            RoomDatabase.Builder<DatabaseLocalSymptoms> databaseBuilder =
                    Room.databaseBuilder(ProviderViewReferralDetailsActivity.this, DatabaseLocalSymptoms.class, "localJsonDatabase");
            databaseBuilder.fallbackToDestructiveMigration();
            databaseLocalSymptoms = databaseBuilder.build();
            String doctoridn = strings[0];

            try {
                JSONObject jsonObject = new JSONObject(databaseLocalSymptoms.daoAccessSymptoms().getPreferencesDataJson(1));
                JSONArray jsonArray = new JSONArray(jsonObject.getString("referralTargetPojoClasses"));
                for (int i = 0; i < jsonArray.length(); i++) {
                    Gson gson = new Gson();
                    ManageReferralTargetPojoClass manageReferralTargetPojoClass =
                            gson.fromJson(jsonArray.getJSONObject(i).toString(), ManageReferralTargetPojoClass.class);
                    referralTargetPojoClassList.add(manageReferralTargetPojoClass);
                }
                for (int j = 0; j < referralTargetPojoClassList.size(); j++) {
                    if (doctoridn.equalsIgnoreCase(referralTargetPojoClassList.get(j).getDoctoridn())) {
                        doctorFee =
                                referralTargetPojoClassList.get(j).getConsultationFee();
                        doctorType =
                                referralTargetPojoClassList.get(j).getDoctorType();
                        setDoctorFee(DoctorPrefs.getString(getApplicationContext(), "senderfeemap"));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The database is closed even if parsing failed, because the catch above lets
            // execution continue.
            databaseLocalSymptoms.close();

            return doctorFee;
        }

        @Override
        protected void onPostExecute(String amount) {
            try {
                // A null fee means the doctor is not among the referral targets.
                if (doctorFee == null) {
                    Toast.makeText(ProviderViewReferralDetailsActivity.this, "Please add " + doctorName + " in your list by settings", Toast.LENGTH_SHORT).show();
                } else {
                    showUserPriceAlertForReferral(ProviderViewReferralDetailsActivity.this, amount);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        protected void onProgressUpdate(String... text) {
        }
    }

    /**
     * This adapter supplies the five tabs: comments, reports, consultations, prescription and
     * vitals. Every tab reads patientInfo, so it is set up only after the details have loaded.
     */
    private class ViewPagerAdapter extends FragmentStatePagerAdapter {

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case PROVIDER_MESSAGE:
                    Bundle bundle = new Bundle();
                    bundle.putString("screenId", "ReferralComment");
                    bundle.putString("messageBetween", "Providers");
                    bundle.putBoolean("isFromVideoCallPendingNotification", isFromVideoCallPendingNotification);
                    bundle.putString("patientId", patientInfo.getId());
                    // fromIdn ends up as the referrer's idn when the signed-in provider, matched
                    // by the stored "idn", is the referrer. Otherwise the two idns are swapped, so
                    // the referred-to side becomes "from".
                    String fromIdn = patientInfo.getReferredByIdn();
                    String toIdn = patientInfo.getReferredToIdn();
                    if (!fromIdn.equalsIgnoreCase(DoctorPrefs.getString(mActivity, "idn"))) {
                        fromIdn = patientInfo.getReferredToIdn();
                        toIdn = patientInfo.getReferredByIdn();
                    }
                    bundle.putString("fromIdn", fromIdn);
                    bundle.putString("toIdn", toIdn);
                    bundle.putString("incomingProfileImageUrl", patientInfo.getProfileImageUrl());
                    // The same fragment instance is reused whenever the adapter is rebuilt. Its
                    // arguments are replaced each time getItem builds this tab.
                    providerMessagesFragment.setArguments(bundle);
                    return providerMessagesFragment;
                case PROVIDER_REPORTS:
                    return ProviderReportsFragment.newInstance(patientInfo);
                case PROVIDER_CALL_LOGS:
                    return ProviderPaidPaymentFragment.newInstance(patientInfo.getId());
                case PROVIDER_PRISCRIPTION_FRAGMENT:
                    return Prescription.builder(patientInfo.toString(), DoctorPrefs.getString(ProviderViewReferralDetailsActivity.this, "USERID"), recordId).buildFragment();
                case PROVIDER_VITALS_FRAGMENT:
                    return VitalsFragment.newInstance(recordId);
                default:
                    return new DoctorSearchFragment();
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case PROVIDER_MESSAGE:
                    return getString(R.string.comments_new);
                case PROVIDER_REPORTS:
                    return getString(R.string.reports_new);
                case PROVIDER_CALL_LOGS:
                    return getString(R.string.consultations);
                case PROVIDER_PRISCRIPTION_FRAGMENT:
                    return getString(R.string.prescription_new);
                case PROVIDER_VITALS_FRAGMENT:
                    return getString(R.string.vital_history);
                default:
                    return " ";
            }
        }

        @Override
        public int getCount() {
            // This must stay equal to the number of tab constants, 0 to 4, that getItem and
            // getPageTitle handle. Any other position falls through to the defaults.
            return 5;
        }
    }
}
