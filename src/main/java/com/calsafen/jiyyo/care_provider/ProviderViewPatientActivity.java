package com.calsafen.jiyyo.care_provider;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.DaldaNia.Model.Attachments;
import com.DaldaNia.VMPatient;
import com.calsafen.jiyyo.care_provider.fragment.ProviderCaseHistoryFragment;
import com.calsafen.jiyyo.care_provider.fragment.ProviderMessagesFragment;
import com.calsafen.jiyyo.care_provider.prescription.Prescription;
import com.calsafen.jiyyo.model.FileUploadManager;
import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.bean.AttachmentBean;
import com.calsafen.jiyyo.model.bean.CommentBean;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.bean.GetProfileDataBean;
import com.calsafen.jiyyo.model.bean.PatientInfoPayload;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.CameraHelper;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.network.base.InternetUtils;
import com.calsafen.jiyyo.patient_data.fragment.ConsultationFragment;
import com.calsafen.jiyyo.patient_data.fragment.DoctorSearchFragment;
import com.calsafen.jiyyo.patient_data.newHomeScreen.adapter.ExtensionKt;
import com.calsafen.jiyyo.utility.DateHelper;
import com.calsafen.jiyyo.views.EditOpdPatientActivity;
import com.calsafen.jiyyo.views.reminders.ScheduleController;
import com.darsh.multipleimageselect.activities.AlbumSelectActivity;
import com.darsh.multipleimageselect.models.Image;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.jiyyo.lyfe.R;

import droidninja.filepicker.models.sort.SortingTypes;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

public class ProviderViewPatientActivity extends ProviderViewPatientInfoAndMenu implements View.OnClickListener  {
    private static final int PROVIDER_MESSAGES_FRAGMENT = 0;
    private static final int PROVIDER_REPORTS = 1;
    private static final int PROVIDER_PRESCRIPTION = 2;
    private static final int PROVIDER_CNSULTATIONS_TRACK = 3;
    private String tabtype="prescription";
    private String tabno;
    public static boolean dontShowTimer = false;
    private int selectedTab = 1;
    private Intent starterIntent;
    private String patientName;
    ViewPagerAdapter viewPagerAdapter;
    public static String creationDate;
    private ArrayList videoCallUsers = new ArrayList();
    private RelativeLayout fullLayoutViewPatient;
    private ProviderAddNewRecordBase addnewRecordBase;
    public String DEFAULT_NAME_TYPE ="Medical Record";
    private FloatingActionButton callPatientButton;
    private FloatingActionButton whatsAppVideoCallPatient;
    private  FloatingActionButton  audioCallPatient;
    Map<String,String> map = new HashMap<>();
    protected CommentBean commentBean = new CommentBean();
    boolean cameraOrPdf;
    private ProviderAddEditComment addComment,editComment;

    private String connectionRequest;
    String callID;
    Context context;
    private Button markAsDoneButton;
    private Button requestPatientToBeReady;
    ProgressDialog progressDialog;
    ProgressDialog progressDialogForUploading;
    private ImageView ivVideoIcon;
    private String from = "Provider";
    private String videoCallChannelId;
     String connection;
     FragmentManager manager;
     TabLayout tabLayout;
     ViewPager viewPager;
    LinearLayout llayoutalertpatient,llayoutfirstpart;
    int multipleImageSize = 0;
    int imageUploadedSize = 0;
    CircularProgressView progress_bar;
    private boolean isAlertPatient;
    String currentDateandTime;
    private BottomSheetDialog mBottomSheetDialog;
    Snackbar snackbar;
    private View parent_view;
    private String patientUID,uid;
    String selectedPatientId;
    private ArrayList<Uri> docPaths = new ArrayList<>();
    ArrayList<CommentBean> commentBeans = new ArrayList<CommentBean>();
    private final int REQUEST_PERMISSION = 1;
    SimpleDateFormat sdf =new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    Boolean checkpatientdataexsist=false;



    /**
     * The current tab is stored first, so a reload does not lose the page the user was on. When
     * offline the patient is read from the local VMPatient store; otherwise it comes from the
     * server. The answer arrives later through onEvent.
     */
    private void CallGetPatientDetailsApi(Context context) {
        try {
            if (viewPager != null) {
                selectedTab = viewPager.getCurrentItem();
            }
            progressView.setVisibility(View.GONE);
            if(InternetUtils.isInternetNotAvailable(this, false, true)){
                VMPatient vmPatient = new VMPatient(this, null);
                vmPatient.getPatientInfoById(patientId);
            }
            else {
                ModelManager.getInstance().getGetProfileManager().getPatientDetails(this, null, patientId);
            }
        }catch (Exception e){
            AppUtils.handleException(e, this, progressView);
        }
    }

    /**
     * Also stores patientId as a side effect. Returns false when the "patientId" extra is missing,
     * and onCreate then skips all view setup and dialog creation.
     */
    private Boolean checkpatientID(){
        Boolean result=false;
        Bundle b  = getIntent().getExtras();
        patientId = b.getString("patientId");
        if(patientId!=null)
        {
            result=true;
        }
        else
        {
            result=false;
        }
        return result;


    }

    /**
     * Intent extras are read before super.initView(). When the "connectionRequest" extra is
     * "true", the accept-connection dialog is shown; event 1011 later closes this screen with
     * RESULT_OK.
     */
    @Override
    protected void initView() {
        try {
            llayoutalertpatient = findViewById(R.id.llayoutalertpatient);
            progress_bar = findViewById(R.id.progress_bar);
            connection = getIntent().getExtras().getString("connection");
            patientId = getIntent().getExtras().getString("patientId");
            connectionRequest = getIntent().getExtras().getString("connectionRequest");
            callPatientButton = findViewById(R.id.videoCallPatient);
            audioCallPatient = findViewById(R.id.audioCallPatient);
            markAsDoneButton = findViewById(R.id.markAsDoneButton);
            whatsAppVideoCallPatient = findViewById(R.id.whatsAppVideoCallPatient);
            requestPatientToBeReady = findViewById(R.id.requestPatientToBeReady);
            fullLayoutViewPatient = (RelativeLayout) findViewById(R.id.fullLayoutViewPatient);
            if ("true".equals(connectionRequest)) {
                ScheduleController scheduleController = new ScheduleController(this, null);
                scheduleController.showAcceptConnectionDialog(this, patientId);
            }

        }catch (Exception e){
            AppUtils.handleException(e, this, progressView);
        }

        // Defaults to "NotConnected", so the string comparisons in initiateVideoCallToPatient and
        // onBackPressed do not run on null once initView has run.
        if(connection==null){
            connection ="NotConnected";
        }

        super.initView();
        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tabLayout);
        ivVideoIcon = findViewById(R.id.ivVideoIcon);
        ivVideoIcon.setVisibility(View.VISIBLE);
        ivVideoIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateCallDetails("WhatsApp",DoctorPrefs.getString(getApplicationContext(),"USERID"),patientId,"Pending","Start");
                requestPermissions();
            }
        });
        markAsDoneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateCallDetails("manuallyMarkedAsCompleted",DoctorPrefs.getString(getApplicationContext(),"USERID"),patientId,"Completed","Done");
            }
        });

        callPatientButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    initiateVideoCallToPatient();
            }
        });
        audioCallPatient.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The doctor's own number is checked first because the audio call passes it to the
                // call manager. The patient's number must be non-blank after trimming.
                if(DoctorPrefs.getString(getApplicationContext(),"PHONENUMBER").isEmpty()){
                    showDoctorMobileNumberMissing(ProviderViewPatientActivity.this);
                }
                else{
                    if (patientInfo.getPatientPhoneNumber() != null && !patientInfo.getPatientPhoneNumber().trim().equals("")) {
                        consentForAudioCalling(ProviderViewPatientActivity.this);
                    } else {
                        AppUtils.showMessage(ProviderViewPatientActivity.this, "Patient profile does not have a mobile number please ask patient to update his mobile number");
                    }
                }
            }
        });
        whatsAppVideoCallPatient.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateCallDetails("WhatsApp",DoctorPrefs.getString(getApplicationContext(),"USERID"),patientId,"Pending","Start");
                requestPermissions();
            }
        });
        requestPatientToBeReady.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Marks that this button started the SMS request. Only a 1010 event that
                    // follows it hides the progress dialog and shows the toast.
                    isAlertPatient =true;
                    showOrHideProgressDialog(true);
                    ModelManager.getInstance().getGetProfileManager().sendPatientSMS(getApplicationContext(),patientId,"OPD","Please Open the Medora App, the Doctor will be calling in a few minutes , reply with i am ready message",false);

                }catch (Exception e){
                    AppUtils.handleException(e, ProviderViewPatientActivity.this, null);
                }
            }
        });
        manager = getSupportFragmentManager();
        viewPagerAdapter = new ViewPagerAdapter(manager);
        if (screenTitleTextView != null)
            screenTitleTextView.setText(R.string.cp_view_patient_doctor_side_title_Text);

        parent_view = findViewById(android.R.id.content);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putInt("currentfragment", viewPager.getCurrentItem());
        super.onSaveInstanceState(outState);
    }

    /**
     * Asks the doctor to confirm before an audio call. On Ok both numbers go to audioCallPatient.
     * The 12458 handler hides the progress dialog and records a "Phone" call as Pending/Start.
     */
    private void consentForAudioCalling(final Context context) {
        AlertDialog adNumberInput = new AlertDialog.Builder(context).create();
        adNumberInput.setTitle("Hi, Doc");
        adNumberInput.setMessage("This will start an Audio call with the Patient. Your phone number will NOT be displayed.");
        adNumberInput.setButton(DialogInterface.BUTTON_POSITIVE, "Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                audioCallPatient(DoctorPrefs.getString(getApplicationContext(), "PHONENUMBER"), patientInfo.getPatientPhoneNumber(), DoctorPrefs.getString(getApplicationContext(), "USERID"), patientId);
            }
        });
        adNumberInput.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        adNumberInput.show();
    }

    /**
     * "Update profile" finishes this screen after opening the profile editor, so leaving the
     * editor does not return here.
     */
    private void showDoctorMobileNumberMissing(final Context context) {
        AlertDialog adNumberInput = new AlertDialog.Builder(context).create();
        adNumberInput.setTitle("Hi Doc , your phone number missing");
        adNumberInput.setMessage("Please update your mobile number in your profile to call patient");
        adNumberInput.setButton(DialogInterface.BUTTON_POSITIVE, "Update profile", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(ProviderViewPatientActivity.this, ProviderEditProfileActivity.class);
                ProviderViewPatientActivity.this.startActivity(intent);
                ProviderViewPatientActivity.this.finish();
            }
        });
        adNumberInput.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        adNumberInput.show();
    }


    private void audioCallPatient(String doctorPhoneNumber, String patientPhoneNumber, String doctorId, String patientId) {
        try{
            showOrHideProgressDialog(true);
            ModelManager.getInstance().getCallManager().audioCallPatient(getApplicationContext(), doctorPhoneNumber,
                    patientPhoneNumber, doctorId, patientId);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    public static int getContactIDFromNumber(String contactNumber, Context context) {
        String UriContactNumber = Uri.encode(contactNumber);
        int phoneContactID = new Random().nextInt();
        Cursor contactLookupCursor = context.getContentResolver().query(Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, UriContactNumber),
                new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME, ContactsContract.PhoneLookup._ID}, null, null, null);
        while (contactLookupCursor.moveToNext()) {
            phoneContactID = contactLookupCursor.getInt(contactLookupCursor.getColumnIndexOrThrow(ContactsContract.PhoneLookup._ID));
        }
        contactLookupCursor.close();

        return phoneContactID;
    }

    /**
     * Restores the tab saved in onPause, then reloads the patient every time the screen comes
     * back.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (viewPager != null && viewPagerAdapter != null) {
            viewPager.setCurrentItem(selectedTab);
        }
        CallGetPatientDetailsApi(this);

    }
    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, mActivity);

        for (int i = 0; i < grantResults.length; i++) {
            int grantResult = grantResults[i];
        }
    }
    private void initializeProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialogForUploading = new ProgressDialog(this);
    }

    /**
     * Show progress dialog and hide progress dialog
     *
     * @param showOrHide
     */
    private void showOrHideProgressDialog(boolean showOrHide) {
        if (showOrHide) {
            progressDialog.setMessage("Please wait");
            progressDialog.show();
        } else {
            progressDialog.hide();
        }
    }
    /**
     * Video calls are allowed only when connection is exactly "Accepted". map holds the names,
     * ids, fee and speciality that placeCallMethod sends once event 8551 arrives. The call is
     * recorded as Pending/Start before the notification is sent.
     */
    private void initiateVideoCallToPatient(){

        if (!connection.equals("Accepted")) {
            Toast.makeText(mActivity,"The patient is not in your connection. Please connect with the patient view Medora Health App to make video calls.",Toast.LENGTH_SHORT).show();
        } else {
            map.put("nameOnReceive", DoctorPrefs.getString(getApplicationContext(),"NAME"));
            map.put("selectedPatientId",patientId);
            map.put("patientId",patientId);
            map.put("nameOnSend",patientName);
            map.put("totalFee",DoctorPrefs.getString(getApplicationContext(),"PROVIDER_CONSULTATION_FEE"));
            map.put("doctorType",DoctorPrefs.getString(getApplicationContext(),"SPECIALITY_TYPE"));

            updateCallDetails("Jiyyo",DoctorPrefs.getString(getApplicationContext(),"USERID"),patientId,"Pending","Start");
            hitVideoCallApi();
        }
    }

    private void hitVideoCallApi() {
        try {
            showOrHideProgressDialog(true);
            videoCallChannelId = AppUtils.generateUniqueId();
            ModelManager.getInstance().getGetProfileManager().sendNotificationsVideoCallNew(getApplicationContext(),
                    DoctorPrefs.getString(getApplicationContext(), "USERID"), patientId, 8551, "jws/notifications/videoCallNotificationProviderToPatientNew"
                    , 100, 1, DoctorPrefs.getString(getApplicationContext(), "NAME")
                            + "@@@@test@@@@test@@@@test@@@@test@@@@" + videoCallChannelId);

        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.handleException(e, getApplicationContext(), null);
        }


    }

    /**
     * groupID is the patient's group id, which event 1008 or 8477 sets to "User groupid not
     * exists" when the profile has none.
     */
    private void placeCallMethod(String groupID, Map<String, String> videoCallUsers, String channelName, String patientID,String message){
          callToPatient(groupID,videoCallUsers,groupID,patientName,"OPD",channelName,patientID,message);
    }

    /**
     * Looks up the contact's display name from the phone number, then finds the contact data row
     * carrying the WhatsApp video-call mimetype under that name. A 0 id means no match. The
     * transaction is saved before WhatsApp opens.
     */
    private void initiateWhatsAppVideoCallToPatient(String contactNumber) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_VIEW);
        int contactID = getContactIdForWhatsAppVideoCall(getContactName(contactNumber, this), this);
        if(contactID ==0){
            Toast.makeText(this, "Mentioned number is not patient WhatsApp Mobile number", Toast.LENGTH_SHORT).show();
        }
        else {
            updateTransactionDataOPD();
            Uri data;
            data = Uri.parse("content://com.android.contacts/data/" + contactID);
            sendIntent.setDataAndType(data, "vnd.android.cursor.item/vnd.com.whatsapp.video.call");
            sendIntent.setPackage("com.whatsapp");
            startActivity(sendIntent);
        }
    }

    /**
     * Opens the system add-contact screen filled with a name prefix plus patientName and the
     * patient's phone. requestPermissions calls this when the number is not saved yet, so the call
     * button has to be tapped again after saving.
     */
    private void savePatientContact() {
        Intent intent = new Intent(Intent.ACTION_INSERT);
        intent.setType(ContactsContract.Contacts.CONTENT_TYPE);
        intent.putExtra(ContactsContract.Intents.Insert.NAME, "Medora patient " + patientName);
        intent.putExtra(ContactsContract.Intents.Insert.PHONE, patientInfo.getPatientPhoneNumber());
        startActivity(intent);
    }

    /**
     * The stored fee is multiplied by 100, e.g. "250" becomes 25000.0. A fee that is not a number
     * throws NumberFormatException, which is caught and printed, so no transaction is saved.
     */
    private void updateTransactionDataOPD() {
        try {
            ModelManager.getInstance().getCallManager().saveTransactionData(getApplicationContext(), AppUtils.generateTransactionId(), "", "",
                    DoctorPrefs.getString(getApplicationContext(), "USERID"), "",
                    Double.valueOf(DoctorPrefs.getString(getApplicationContext(), "PROVIDER_CONSULTATION_FEE")) * 100.0, 10, 15,
                    currentDateandTime, "", "Paid", DoctorPrefs.getString(getApplicationContext(), "SPECIALITY_TYPE"), patientId,
                    "Opd", "Completed", "", "", 0.0, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the _ID of the first matching data row, sorted by display name. Returns 0 when
     * nothing matches or the query throws; callers treat 0 as "not found". The name comes from
     * getContactName, which gives "" when no contact matches.
     */
    public int getContactIdForWhatsAppVideoCall(String name, Context context) {
        try{
            Cursor contactCursor = getContentResolver().query(ContactsContract.Data.CONTENT_URI,
                    new String[]{ContactsContract.Contacts._ID}, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME+"=? and "+ContactsContract.CommonDataKinds.Phone.MIMETYPE+"=?" ,
                    new String[]{name,"vnd.android.cursor.item/vnd.com.whatsapp.video.call"}, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);

            int pCount = contactCursor.getCount();
            if (pCount > 0) {
                contactCursor.moveToFirst();
                return contactCursor.getInt(contactCursor.getColumnIndex(ContactsContract.Contacts._ID));
            } else {
                System.out.println("8888888888888888888          ");
                return 0;
            }
        }catch (Exception e){
            e.printStackTrace();
            return 0;
        }
    }

        /**
         * Returns "" when no contact matches the number or the lookup throws.
         */
        public  String getContactName(final String phoneNumber, Context context) {
            Uri uri;
            String contactName = "";
            Cursor cursor = null;
            try{
                uri  =  Uri.withAppendedPath (ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber));
                String[] projection = new String[]{ContactsContract.Contacts.DISPLAY_NAME  };
                cursor = context.getContentResolver().query(uri, projection,null, null, null);
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        contactName = cursor.getString(0);
                    }
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return contactName;
        }

    /**
     * Returns the raw contact id of the "com.whatsapp" account for the given contact id, or null
     * when there is none.
     */
    public String hasWhatsapp(int id)
    {
        //getting raw contact id
        String rawId = null;
        String where = ContactsContract.RawContacts.CONTACT_ID + " = ? AND " +
                ContactsContract.RawContacts.ACCOUNT_TYPE + " IN (?)";
        String[] whereArgs = {String.valueOf(id),"com.whatsapp"};
        Cursor cursor = getContentResolver().query(ContactsContract.RawContacts.CONTENT_URI,
                new String[] { ContactsContract.RawContacts._ID },
                where,
                whereArgs,
                null);
        if (cursor != null)
        {
            if (cursor.moveToNext())
                rawId = cursor.getString(0);
            cursor.close();
        }

        return rawId;
    }




    /**
     * All three contact and call permissions must be held. The request uses code 1, the same as
     * REQUEST_PERMISSION. onRequestPermissionsResult only forwards to EasyPermissions, so after
     * granting, the call button must be tapped again.
     */
    public void requestPermissions() {
        String[] perms = {Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS, Manifest.permission.CALL_PHONE};

        if (EasyPermissions.hasPermissions(this, perms)) {
            runOnUiThread(new Runnable(){
                @Override
                public void run(){
                    if(AppUtils.isContactSaved(ProviderViewPatientActivity.this,patientInfo.getPatientPhoneNumber())){
                        initiateWhatsAppVideoCallToPatient(patientInfo.getPatientPhoneNumber());
                    }else {
                        savePatientContact();
                    }
                }
            });

        } else {
            EasyPermissions.requestPermissions(this, "Please grant the required permission", 1, perms);
        }
    }

    /**
     * Failures are only printed, so a failed status update never stops the call from going ahead.
     */
    private void updateCallDetails(String callType, String doctorId, String patientId, String status,String callSubStatus) {
        try {
            ModelManager.getInstance().getCallManager().updateCallDetails(getApplicationContext(), callType,
                    doctorId, patientId, status, callSubStatus);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to the add-record dialog and to each attached fragment whatever
        // the request code, so fragments that started their own picks still receive results.
        if(addnewRecordBase !=null){
            addnewRecordBase.onActivityResult(requestCode, resultCode, data);
        }
        final List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }

        // 20001 is the request code used when EditOpdPatientActivity is opened from onClick. The
        // screen finishes and restarts with the intent saved in onCreate, so the edited details
        // load fresh.
        if(requestCode == 20001)
        {
            finish();
            startActivity(starterIntent);
        }

        if(requestCode == 9286 && resultCode == RESULT_OK) {
            "Neutral".equals(data.getStringExtra("callState"));
        }

        // 1133 is the request code used by showMultipleSelectionImages, and the picked items
        // arrive as Image under "images". Each image is either stored locally through
        // VMPatient when offline or compressed and uploaded. A failure on one image is logged and
        // the loop goes on with the rest.
        if (requestCode == 1133 && resultCode == RESULT_OK) {
            cameraOrPdf = false;
            ArrayList images = data.getParcelableArrayListExtra("images");
            // The batch size is stored before any upload starts, so the 1002 handler knows how
            // many completions to wait for.
            multipleImageSize = images.size();
            for (int i = 0; i < images.size(); i++) {
                String fullPath = ((Image) images.get(i)).path;
                try {
                    Log.d("onActivityResult", "fullPath : " + fullPath);


                     if(AppUtils.isOfflineMode(getApplicationContext())){
                         String filePath = fullPath;
                         String name = DEFAULT_NAME_TYPE;
                         Attachments attachments= new Attachments();
                         attachments.setId(UUID.randomUUID().toString().replace("-", ""));
                         attachments.setFilePath(filePath);
                         attachments.setName(name);
                         attachments.setDocumentTags("");
                         attachments.setPatientID(patientId);
                         attachments.setCreated(DateHelper.getCurrentDate());
                         Gson gson = new Gson();
                         String jsonString  = gson.toJson(attachments, Attachments.class);
                         VMPatient vmPatient =new VMPatient(this,"");
                         vmPatient.insert(new JSONObject(jsonString), AppUtils.generateRecordId(), 3, true);
                     }else{
                            ExtensionKt.CompressAndUploadImage(ProviderViewPatientActivity.this, fullPath);
                        }

                } catch (Exception e) {
                    multipleImageSize--;
                    AppUtils.logException(mActivity, e);
                }
            }
        }

        // 1888 is the camera result. On M and later the image is read from imageUrl, the Uri
        // created in showBottomSheetDialog just before the camera opened. Older versions read it
        // from the returned intent.
        if (requestCode == 1888 && resultCode == RESULT_OK) {
            cameraOrPdf = true;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                AppUtils.uploadImageFromUri(imageUrl, mActivity, null, null, null, 0);

            } else {
                AppUtils.uploadImageFromIntent(data, mActivity, null, null, null, 0);
            }
        }

        // Document picker result. docPaths is replaced by the returned list and only its first Uri
        // is uploaded.
        if (resultCode == RESULT_OK && requestCode == 234) {
            cameraOrPdf = true;
            docPaths = new ArrayList<>();
            docPaths.addAll(data.getParcelableArrayListExtra("SELECTED_DOCS"));
            Uri uri = docPaths.get(0);
            try {
                Log.d("onActivityResult", "fullPath : " + uri);

                FileUploadManager.uploadFile(mActivity, uri, null);
            } catch (Exception e) {
                AppUtils.logException(mActivity, e);
            }
        }
    }

    /**
     * Positions match the PROVIDER_* constants, and getCount is 4. The Chat and Medical History
     * pages read the first entry of patientPayload, so the adapter may only be attached once the
     * payload has at least one entry. setData and the 1008/8477 handlers keep to that.
     */
    private class ViewPagerAdapter extends FragmentStatePagerAdapter {
        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }
        @Override
        public Fragment getItem(int position) {
            Fragment fragment;
            switch (position) {
                case PROVIDER_MESSAGES_FRAGMENT:
                    Bundle bundle = new Bundle();
                    ProviderMessagesFragment providerMessagesFragment = new ProviderMessagesFragment();
                    bundle.putString("type", "Doctor");
                    bundle.putString("patientId", patientId);
                    bundle.putString("messageBetween", "ProviderAndPatient");
                    bundle.putString("fromIdn", DoctorPrefs.getString(getApplicationContext(), "idn"));
                    bundle.putString("incomingProfileImageUrl", patientPayload.getPatientInfoPayload().get(0).getProfileImageUrl());
                    providerMessagesFragment.setArguments(bundle);
                    return providerMessagesFragment;
                case PROVIDER_REPORTS:
                    fragment = ProviderCaseHistoryFragment.newInstance(patientPayload.getPatientInfoPayload().get(0));
                    break;
                case PROVIDER_PRESCRIPTION:
                    return Prescription.builder(
                            patientInfo.toString(),
                            DoctorPrefs.getString(ProviderViewPatientActivity.this, "USERID")
                    ).buildFragment();
                case PROVIDER_CNSULTATIONS_TRACK:
                    fragment = ConsultationFragment.newInstance(DoctorPrefs.getString(getApplicationContext(),"USERID"),patientId);
                    break;

                default:
                    fragment = new DoctorSearchFragment();
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return 4;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case PROVIDER_MESSAGES_FRAGMENT:
                    return "Chat";
                case PROVIDER_REPORTS:
                    return "Medical History";
                case PROVIDER_PRESCRIPTION:
                    return "Prescription(RX)";
                case PROVIDER_CNSULTATIONS_TRACK:
                    return "Consultations";
                default:
                    return " ";
            }
        }
    }

    /**
     * The layout is set before super.onCreate, and the inherited setup runs after it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.cp_activity_provider_view_patient);
        super.onCreate(savedInstanceState);


        context = new ProviderViewPatientActivity();

        try {
            String isFromNotification = getIntent().getExtras().getString("notification");
            if ("yes".equalsIgnoreCase(isFromNotification)) {
                AppUtils.clearNotifications();
            }
        } catch(Exception e) {
            AppUtils.handleException(e, this, null);
        }

        videoCallUsers.addAll(Arrays.asList("5938360de4b03d20688f2828",
                "5bea78166e284b1482b08984",
                "5b9443bd6e284b161aa3757d",
                "594badd4e4b06e9cc2ec2b05",
                "59973862e4b09a1e1a337a94"));



        mActivity = this;

        try {
            // A missing "tabtype" extra opens position "3", the Consultations page. initTabs
            // parses tabno as the page index.
            tabno = getIntent().getExtras().getString("tabtype");
            if(AppUtils.isNullOrEmpty(tabno)){
                tabno="3";

            }

        }catch (Exception e){
            AppUtils.handleException(e,this,progressView);

        }

        // Taken once here and used as the transaction time in updateTransactionDataOPD.
        currentDateandTime = sdf.format(new Date());


        // Without a patientId none of the views, listeners or dialogs are set up.
        checkpatientdataexsist= checkpatientID();
        if(checkpatientdataexsist==true){

            initView();
            setupListeners();
            setData();
            // Kept so the 20001 result can restart the screen with the same extras.
            starterIntent = getIntent();
            ivVideoIcon.setEnabled(true);
            initializeProgressDialog();
        }
    }



    /**
     * The adapter is reattached and the page set to tabno on every call. setData calls this after
     * each patient reload, and changeCurrentItem calls it too.
     */
    private void initTabs() {
        viewPager.setAdapter(viewPagerAdapter);
        viewPager.setCurrentItem(Integer.valueOf(tabno));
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
    protected void setupListeners(){
        super.setupListeners();
        editButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if(id==R.id.editButton) {
            if(patientPayload!=null && patientPayload.getPatientInfoPayload()!=null && patientPayload.getPatientInfoPayload().get(0)!=null) {
                Intent intent = new Intent(this, EditOpdPatientActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("patientDetails", patientPayload.getPatientInfoPayload().get(0));
                intent.putExtra("Bundle", bundle);
                intent.putExtra("From", from);
                startActivityForResult(intent, 20001);
            }
        }
    }
    /**
     * A connection value of "1" goes to the dashboard instead of just closing this screen.
     */
    @Override
    public void onBackPressed() {
        Log.e("LifeCycle", "onBackPressed()");
        if(connection.equalsIgnoreCase("1")){
            AppUtils.navigateToActivity(this,ProviderDashboardActivity.class,false,0,false,false);

        }
        else {
            finish();
        }
    }
    /**
     * Every event hides progressView first. Status -1 is an error: its message is shown and
     * nothing else runs.
     */
    @Subscribe
    public void onEvent(final Event event) {
        progressView.setVisibility(View.GONE);
        int eventTaskId = event.getStatus();
        if (eventTaskId == -1) {
            progressView.setVisibility(View.GONE);
            Toast.makeText(this, event.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        switch (eventTaskId) {
            case 8551:
                showOrHideProgressDialog(false);
                placeCallMethod(patientUID, map, videoCallChannelId, patientId, DoctorPrefs.getString(getApplicationContext(), "NAME")
                        + "@@@@test@@@@test@@@@test@@@@test@@@@" + videoCallChannelId);
                break;
            case 8426:
                CallGetPatientDetailsApi(this);
                break;
            case 1024:
                try {
                    CallGetPatientDetailsApi(this);
                }catch (Exception e) {
                    AppUtils.handleException(e,this,progressView);
                }
                break;
            case 200:
                CallGetPatientDetailsApi(this);
                break;
            case 1025:
                try {
                    CallGetPatientDetailsApi(this);
                }catch (Exception e){
                    AppUtils.handleException(e, this, progressView);
                }
                break;
            case 8476:
                // Stores the payload and the selected patient id only; no views are refreshed.
                patientPayload = new Gson().fromJson(event.getMessage(), GetProfileDataBean.class);
                if (patientPayload.getPatientInfoPayload().size() > 0)
                    selectedPatientId = patientPayload.getPatientInfoPayload().get(0).getId();
                break;
            case 1002:
            {
                // The worker thread only posts back to the UI thread, so the dialog is always
                // dismissed on the main thread.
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

                // Event 1002 is shared by three upload paths. audioFileupload is checked first,
                // then cameraOrPdf picks single-file or batched gallery handling. Each picker
                // action in showBottomSheetDialog and onActivityResult sets cameraOrPdf before its
                // upload starts, so the flag must not change while an upload is running.
                if(audioFileupload) {

                    String audioLink = event.getMessage();
                    commentBean = new CommentBean();
                    List<CommentBean> comments = new ArrayList<CommentBean>();
                    commentBean.setType("Audio File");
                    ArrayList<AttachmentBean> attachmentBeans = new ArrayList<AttachmentBean>();
                    AttachmentBean attachmentBean = new AttachmentBean();
                    attachmentBean.setPath(audioLink);
                    attachmentBeans.add(attachmentBean);
                    commentBean.setAttachments(attachmentBeans);
                    comments.add(commentBean);
                    try {
                        ModelManager.getInstance().getGetProfileManager().addCommentReport(mActivity, patientId, null, commentBean, "Audio File" );
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }else {

                    if (cameraOrPdf){
                        fileUploadSuccessSingle(event);

                    }else {
                        // In gallery mode each 1002 event counts one finished upload and adds one
                        // "Record" comment to commentBeans. With 3 images selected,
                        // multipleImageSize is 3 and the batch is sent only on the third event.
                        imageUploadedSize++;
                        String type = DEFAULT_NAME_TYPE;
                        String url = event.getMessage();
                        CommentBean recordComment = new CommentBean();
                        AttachmentBean attachmentBean = new AttachmentBean();
                        ArrayList<AttachmentBean> attachmentBeans = new ArrayList<AttachmentBean>();

                        attachmentBean.setName(type);
                        attachmentBean.setPath(url);
                        attachmentBeans.add(attachmentBean);

                        recordComment.setReportId(null);
                        recordComment.setDescription("");
                        recordComment.setUserId(DoctorPrefs.getString(mActivity, "USERID"));
                        recordComment.setCreatedDate(null);
                        recordComment.setType("Record");
                        recordComment.setTitle(type);
                        recordComment.setCategory(type);
                        recordComment.setAttachments(attachmentBeans);
                        commentBeans.add(recordComment);
                        // send all comments together once every selected image is uploaded
                        if (multipleImageSize == imageUploadedSize) {
                            fileUploadSuccessMul(event);
                        }
                    }
                }
            }
                break;

            case 14102:
            {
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
                                    // The message is the upload percentage. The first progress
                                    // event shows the dialog; later ones update its text rounded
                                    // to two decimals, e.g. 42.3456 shows as 42.35.
                                    double yesterday = Double.valueOf(event.getMessage());
                                    DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
                                    yesterday = Double.valueOf(df.format(yesterday));
                                    progressDialogForUploading.setMessage(getString(R.string.uploaded) + yesterday + "%...");
                                }
                            }
                        });

                    }
                }).start();
            }
            break;
            case 14302:
            {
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
            }
                break;

            case 201:
                CallGetPatientDetailsApi(this);
                break;
            case 1009:
                try {
                    AppUtils.showToast(this,event.getMessage());
                    // The payload comes from getPayLoaddata, not the message. It reloads the
                    // reports of any attached case-history fragment.
                    patientPayload = new Gson().fromJson(event.getPayLoaddata(), GetProfileDataBean.class);
                    if(patientPayload!=null && patientPayload.getPatientInfoPayload().size() > 0) {
                        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                            if (fragment instanceof ProviderCaseHistoryFragment) {
                                ((ProviderCaseHistoryFragment) fragment).loadReportsInfo(patientPayload.getPatientInfoPayload().get(0).getComments());
                            }
                        }
                    }


                }catch (Exception e){
                    AppUtils.handleException(e,this,progressView);
                }
                break;
            case 1010:

                if (isAlertPatient) {
                    isAlertPatient = false;
                    showOrHideProgressDialog(false);
                    Toast.makeText(this,"Attention requested succesfully",Toast.LENGTH_SHORT).show();
                }
                break;
            case 1011:
                if(!AppUtils.isNullOrEmpty(event.getMessage())) {
                    Toast.makeText(this,"Connection Accepted",Toast.LENGTH_SHORT).show();
                }
                // Closes with RESULT_OK whether or not a message came, and sets the
                // REFRESH_PREVIOUS_SCREEN flag.
                setResult(RESULT_OK);
                finish();
                DoctorPrefs.saveBoolean(this, "REFRESH_PREVIOUS_SCREEN", true);
                break;
            case 1008:
                progressView.setVisibility(View.GONE);
                patientPayload = new Gson().fromJson(event.getMessage(), GetProfileDataBean.class);

                // An empty list shows a toast and returns before setData, leaving the views as
                // they were.
                if (patientPayload.getPatientInfoPayload().size()>0) {
                    patientInfo = patientPayload.getPatientInfoPayload().get(0);
                    creationDate = patientPayload.getPatientInfoPayload().get(0).getCreationDate();
                    patientUID = patientPayload.getPatientInfoPayload().get(0).getGroupId();
                    patientName = patientPayload.getPatientInfoPayload().get(0).getPatientName();
                    uid = patientPayload.getPatientInfoPayload().get(0).getUid();
                    // The fallback group id means placeCallMethod never gets null.
                    if(patientUID ==null){
                        patientUID ="User groupid not exists";
                    }
                } else {
                    Toast.makeText(this, "No record found!", Toast.LENGTH_LONG).show();
                    return;
                }

                try {
                    // Mark-as-done shows only while the last consultation is "Pending"; the audio
                    // button shows either way. A null status throws, is caught, and leaves
                    // visibility unchanged.
                    if (patientInfo.getLastConsultationStatus().equalsIgnoreCase("Pending")) {
                        markAsDoneButton.setVisibility(View.VISIBLE);
                        audioCallPatient.setVisibility(View.VISIBLE);
                    } else {
                        markAsDoneButton.setVisibility(View.GONE);
                        audioCallPatient.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                setData();
                setupPatientInfo(patientInfo);
                break;

            // Events 154785–154787 show the connecting snackbar; 154784 and 154788 dismiss it.
            case 154784: snackbar.dismiss();
                Toast.makeText(this, event.getMessage(), Toast.LENGTH_SHORT).show();
                break;
            case 154785:
                snackBarShow();
                break;
            case 154786: snackBarShow();
                break;
            case 154787:
                snackBarShow();
                break;
            case 154788:
                snackbar.dismiss();
                break;
            case 12458:
                showOrHideProgressDialog(false);
                updateCallDetails("Phone",DoctorPrefs.getString(getApplicationContext(),"USERID"),patientId,"Pending","Start");
                Toast.makeText(this,"Call is connecting please wait...",Toast.LENGTH_SHORT).show();
                break;
                case 8477: {
                    progressView.setVisibility(View.GONE);
                    // Local-store result. It is wrapped in a one-entry payload so the adapter's
                    // get(0) works the same as on the server path.
                    patientInfo = PatientInfoPayload.createPayload(event.getPatientInfo());
                    patientPayload = new GetProfileDataBean();
                    List<PatientInfoPayload> patientInfoPayloads = new ArrayList<PatientInfoPayload>();
                    if (patientInfo != null) {
                        patientInfoPayloads.add(patientInfo);
                        creationDate = patientInfo.getCreationDate();
                        patientUID = patientInfo.getGroupId();
                        patientName = patientInfo.getPatientName();
                        uid = patientInfo.getUid();
                        if (patientUID == null) {
                            patientUID = "User groupid not exists";
                        }
                        patientPayload.setPatientInfoPayload(patientInfoPayloads);

                        setData();
                        setupPatientInfo(patientInfo);
                    } else {
                        Toast.makeText(this, "No record found!", Toast.LENGTH_LONG).show();
                    }
                }
                break;
        }
    }

    /**
     * A null payload hides the whole profile area and tabs. The progress bar is GONE in both
     * branches.
     */
    private void setData() {
        if(patientPayload != null){
            initTabs();
            setViewsVisibility(View.VISIBLE,View.VISIBLE,View.VISIBLE,View.GONE, View.VISIBLE,View.VISIBLE);
        }else{
            setViewsVisibility(View.GONE,View.GONE,View.GONE,View.GONE, View.GONE, View.GONE);
        }
    }

    /**
     * The argument order is connect button, connection image, profile layout, progress bar, tab
     * layout, alert-patient layout.
     */
    private void setViewsVisibility(int connectNow, int connectImage, int layoutProfile, int progressBar, int tabLayout,int layoutAlertPatient) {

        connectNowButton.setVisibility(connectNow);
        patientConnectionImageView.setVisibility(connectImage);
        fullLayoutViewPatient.setVisibility(layoutProfile);
        progress_bar.setVisibility(progressBar);
        this.tabLayout.setVisibility(tabLayout);
        llayoutalertpatient.setVisibility(layoutAlertPatient);
    }

    /**
     * Registered only between onStart and onStop, so events posted while stopped, upload results
     * included, are not delivered here.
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
    public void showMultipleSelectionImages() {
        Intent intent = new Intent(this, AlbumSelectActivity.class);
        // At most 5 images per batch, which caps multipleImageSize.
        intent.putExtra("limit", 5); // set limit for image selection
        startActivityForResult(intent, 1133);
    }
    @Override
    protected void onPause() {
        super.onPause();
        if (viewPager != null && viewPagerAdapter != null) {
            selectedTab = viewPager.getCurrentItem();
        }
    }

    /**
     * Clears the caller's list before giving it to the dialog. reloadAdaptor passes that same list
     * to the case-history fragment.
     */
    public void showReportDialog(List<CommentBean> commentBeans){
        commentBeans.clear();
        addnewRecordBase = new ProviderAddNewRecordBase(false, "OPDPatient", this,patientInfo.getId(), commentBeans, "report", new ProviderAddNewRecordBase.OnCallbackListener() {
            @Override
            public void reloadAdaptor() {
                for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                    if (fragment instanceof ProviderCaseHistoryFragment) {
                        ((ProviderCaseHistoryFragment) fragment).updateRecords(commentBeans);
                    }
                }
            }
        });
        addnewRecordBase.onshowDialogClick();
    }

    public void showAddCommentDialog(List<CommentBean> commentBeans){
        commentBeans.clear();
        addComment = new ProviderAddEditComment(this, patientInfo.getId(), commentBeans, "report", new ProviderAddEditComment.OnCallbackListener() {
            @Override
            public void reloadAdaptor() {
                for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                    if (fragment instanceof ProviderCaseHistoryFragment) {
                        ((ProviderCaseHistoryFragment) fragment).updateRecords(commentBeans);
                    }
                }
            }
        });
        addComment.onshowDialogClick();
    }

    /**
     * Unlike the add dialogs, the list is not cleared, so its current contents reach the edit
     * dialog.
     */
    public void showEditCommentDialog(List<CommentBean> commentBeans){
        editComment = new ProviderAddEditComment(this, patientInfo.getId(), commentBeans, "report", new ProviderAddEditComment.OnCallbackListener() {
            @Override
            public void reloadAdaptor() {
                for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                    if (fragment instanceof ProviderCaseHistoryFragment) {
                        ((ProviderCaseHistoryFragment) fragment).updateExistingRecords(commentBeans);
                    }
                }
            }
        });
        editComment.onshowDialogClick();
    }
    /**
     * Both 0 and 1 show the layout; any other value leaves it as it is.
     */
    public void setVisiblityBoolean(Integer status) {
        if (status == 0) {
            fullLayoutViewPatient.setVisibility(View.VISIBLE);
        } else if (status==1) {
            fullLayoutViewPatient.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Position "1" is the Medical History page (PROVIDER_REPORTS). An Event with id 72525 and
     * message "Prescription" is then posted.
     */
    public void changeCurrentItem(){

        tabno="1";
        initTabs();
        EventBus.getDefault().post(new Event(72525,"Prescription"));
    }


    /**
     * Each option sets cameraOrPdf to steer the later 1002 upload event: true for a single camera
     * or document file, false for a gallery batch.
     */
    public void showBottomSheetDialog() {
        View view = getLayoutInflater().inflate(R.layout.bottom_sheet_ref, null);
        view.findViewById(R.id.lyt_select_from_cam).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cameraOrPdf = true;
                mBottomSheetDialog.dismiss();
                // imageUrl must be set before the camera opens, because the 1888 result reads it
                // on M and later.
                imageUrl = CameraHelper.createImageUri(mActivity);
                CameraHelper.openCamera(mActivity, imageUrl);
            }
        });
        view.findViewById(R.id.lyt_select_from_gallery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBottomSheetDialog.dismiss();
            cameraOrPdf = false;
                showMultipleSelectionImages();
            }
        });
        view.findViewById(R.id.lyt_select_pdf).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cameraOrPdf = true;
                mBottomSheetDialog.dismiss();
                droidninja.filepicker.FilePickerBuilder filePickerBuilder = droidninja.filepicker.FilePickerBuilder.getInstance();
                filePickerBuilder.setMaxCount(1);
                filePickerBuilder.setSelectedFiles(docPaths);
                filePickerBuilder.setActivityTheme(R.style.LibAppTheme);
                filePickerBuilder.setActivityTitle("Please select doc");
                filePickerBuilder.enableDocSupport(true);
                filePickerBuilder.enableSelectAll(true);
                filePickerBuilder.sortDocumentsBy(SortingTypes.name);
                filePickerBuilder.pickFile(mActivity);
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

    /**
     * Each call replaces the snackbar field. The snackbar stays until dismissed, and its Cancel
     * action appears only after a 12 000 ms background wait.
     */
    private void snackBarShow() {
        snackbar = Snackbar.make(parent_view, "Please wait we are connecting your call...", Snackbar.LENGTH_INDEFINITE);
        // offer a cancel action once the call has been connecting for a while
        new Thread() {
            public void run() {
                try {
                    sleep(12 * 1000);
                } catch ( InterruptedException e ) {
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        snackbar.setAction("Cancel", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                showLongToast("user is not available now please try again later");
                                snackbar.dismiss();
                            }
                        });
                    }
                });
            }
        }.start();
        snackbar.show();
    }

    /**
     * Both counters are reset first, so the next gallery batch counts from zero even when the
     * message is empty and nothing is sent. The collected comments go out in one addCommentReport
     * call. The list is cleared only when the message is non-empty; otherwise its entries are kept
     * and go out with the next batch.
     */
    public void fileUploadSuccessMul(Event event){
        imageUploadedSize = 0;
        multipleImageSize = 0;
        if (!AppUtils.isNullOrEmpty(event.getMessage())) {
            String type = DEFAULT_NAME_TYPE;
            String url = event.getMessage();

            try {
                ModelManager.getInstance().getGetProfileManager().addCommentReport(mActivity, patientId, null, commentBeans, type);
            } catch (Exception e) {
                AppUtils.handleException(e, mActivity, progressView);
            }
            commentBeans.clear();
        }
    }

    /**
     * Builds and sends one "Record" comment for a single camera or document upload, right away. An
     * empty message sends nothing.
     */
    public void fileUploadSuccessSingle(Event event){

        if (!AppUtils.isNullOrEmpty(event.getMessage())) {
            String type = DEFAULT_NAME_TYPE;
            String url = event.getMessage();
            CommentBean commentBean = new CommentBean();
            AttachmentBean attachment = new AttachmentBean();
            ArrayList<AttachmentBean> attachments = new ArrayList<AttachmentBean>();
            ArrayList<CommentBean> singleComment = new ArrayList<CommentBean>();

            attachment.setName(type);
            attachment.setPath(url);
            attachments.add(attachment);

            commentBean.setReportId(null);
            commentBean.setDescription("");
            commentBean.setUserId(DoctorPrefs.getString(mActivity, "USERID"));
            commentBean.setCreatedDate(null);
            commentBean.setType("Record");
            commentBean.setTitle(type);
            commentBean.setCategory(type);
            commentBean.setAttachments(attachments);
            singleComment.add(commentBean);
            try {
                ModelManager.getInstance().getGetProfileManager().addCommentReport(mActivity, patientId, null, singleComment, type);
            } catch (Exception e) {
                AppUtils.handleException(e, mActivity, progressView);
            }
        }
    }
}
