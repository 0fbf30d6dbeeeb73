package com.calsafen.jiyyo.care_provider;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.calsafen.jiyyo.base.ReferralCallActivity;
import com.calsafen.jiyyo.care_provider.appointments.BookAppointmentProviderActivity;
import com.calsafen.jiyyo.care_provider.appointments.ProviderViewPatientAppointmentActivity;
import com.calsafen.jiyyo.care_provider.questionnaire.QuestFormActivity;
import com.calsafen.jiyyo.care_provider.questionnaire.QuestFormActivityJiyyo;
import com.calsafen.jiyyo.model.FileUploadManager;
import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.bean.CommentBean;
import com.calsafen.jiyyo.model.bean.GetProfileDataBean;
import com.calsafen.jiyyo.model.bean.PatientInfoPayload;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.utility.PermissionUtils;
import com.calsafen.jiyyo.views.ChangeConnectionStatus;
import com.calsafen.jiyyo.views.EditOpdPatientActivity;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.jiyyo.lyfe.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.vikramezhil.droidspeech.DroidSpeech;
import com.vikramezhil.droidspeech.OnDSListener;
import com.vikramezhil.droidspeech.OnDSPermissionsListener;

import java.io.File;
import java.util.List;
import java.util.Random;

/**
 * Abstract base for provider screens that show one patient's header and action menu. Subclasses
 * call initView after their layout is set, then setupListeners and setupPatientInfo. The click
 * handlers read patientInfo when clicked, so patientInfo must be non-null before any button is
 * tapped.
 */
public abstract class ProviderViewPatientInfoAndMenu extends ReferralCallActivity implements OnDSListener, OnDSPermissionsListener {
    private static final String DIR = "carelog";
    protected  String patientId;
    protected  String notification;
    protected Activity        mActivity;
    protected  PatientInfoPayload patientInfo;
    protected GetProfileDataBean patientPayload;
    protected CommentBean commentBean=new CommentBean();
    ImageView profileImageView, dotMenuButtonImageView;
    RelativeLayout    appointmentButton, reminderButton, phoneButton, messageButton,
            dotMenuButton;
    RelativeLayout   otherDetailButton,viewDetailsButton,editButton,viewBillsButton;
    RelativeLayout   viewBillsFullLayout;
    RelativeLayout    connectionButton, bookAppointmentButton, revisitButton, referredByButton,connectNowButton;
    ImageView patientConnectionImageView;
    TextView patientNameTextView, appointmentTypeTextView, locationTextView, personalInfoTextView,balanceAmtTextView;
    private Switch recordSessionOfPatient;
    LinearLayout linearLayout;  LinearLayout fullLayout,balanceAmtView;
    LinearLayout llayoutfirstpart;
    private Button questionButton, pendingQuestions, filledQuestions;
    String check;
    float currentVersion;
    SpeechRecognition speechRecognition;
    private DroidSpeech         droidSpeech;
    private EditText recognisedText;
    private Random random = new Random();
    private File audioFile;
    /**
     * Static, so it is shared by every instance of these screens. It is set to true just before an
     * upload starts and is never reset in this class.
     */
    public static boolean audioFileupload = false;
    public final String TAG = "Activity_DroidSpeech";
    private String pathToRecordings = Environment.DIRECTORY_DOWNLOADS + "/carelog";
    /**
     * The stop handler in recordAudio reads this field when clicked, so it always acts on the
     * recorder most recently created there.
     */
    MediaRecorder recorder = new MediaRecorder();
    int counter = 1;

    /**
     * Every findViewById below assumes the subclass layout is already set. If the speech setup
     * throws, the error is only printed and the view lookups still run.
     */
    protected void initView() {
        try {
            droidSpeech = new DroidSpeech(this, getFragmentManager());
            droidSpeech.setOnDroidSpeechListener(this);
            droidSpeech.setShowRecognitionProgressView(false);
            droidSpeech.setContinuousSpeechRecognition(true);
            droidSpeech.setRecognitionProgressMsgColor(-1);
            droidSpeech.setOneStepVerifyConfirmTextColor(-1);
            droidSpeech.setOneStepVerifyRetryTextColor(-1);
            Log.e("SpeechToText", "Not Allowed");
        }catch (Exception e){
            e.printStackTrace();
        }

        referredByButton = (RelativeLayout) findViewById(R.id.referredByButton);
        connectNowButton = (RelativeLayout) findViewById(R.id.connectNowButton);
        patientConnectionImageView = (ImageView) findViewById(R.id.patientConnectionImageView);
        recordSessionOfPatient = (Switch) findViewById(R.id.recordSessionOfPatient);
        patientConnectionImageView.bringToFront();
        llayoutfirstpart = (LinearLayout) findViewById(R.id.llayoutfirstpart);
        profileImageView = (ImageView) findViewById(R.id.profileImageView);
        patientNameTextView = (TextView) findViewById(R.id.patientNameTextView);
        appointmentTypeTextView = (TextView) findViewById(R.id.appointmentTypeTextView);
        locationTextView = (TextView) findViewById(R.id.locationTextView);
        personalInfoTextView = (TextView) findViewById(R.id.personalInfoTextView);
        linearLayout = (LinearLayout)findViewById(R.id.linearLayout);
        fullLayout = (LinearLayout)findViewById(R.id.fullLayout);
        // The menu panel starts hidden. The silver icon set below goes with this hidden state.
        fullLayout.setVisibility(View.GONE);
        appointmentButton = (RelativeLayout) findViewById(R.id.appointmentButton);
        bookAppointmentButton = (RelativeLayout) findViewById(R.id.bookAppointmentButton);
        bookAppointmentButton.setVisibility(View.GONE);
        reminderButton = (RelativeLayout) findViewById(R.id.reminderButton);
        phoneButton = (RelativeLayout) findViewById(R.id.phoneButton);
        messageButton = (RelativeLayout) findViewById(R.id.messageButton);
        viewDetailsButton = (RelativeLayout) findViewById(R.id.viewDetailsButton);
        editButton = (RelativeLayout) findViewById(R.id.editButton);
        connectionButton = (RelativeLayout) findViewById(R.id.connectionButton);
        viewBillsButton = (RelativeLayout) findViewById(R.id.viewBillsButton);
        viewBillsFullLayout=(RelativeLayout) findViewById(R.id.viewBillsFullLayout);
        otherDetailButton = (RelativeLayout) findViewById(R.id.otherDetailButton);
        questionButton = (Button) findViewById(R.id.questionButton);
        pendingQuestions = (Button) findViewById(R.id.pendingQuestions);
        filledQuestions = (Button) findViewById(R.id.filledQuestions);
        revisitButton = (RelativeLayout) findViewById(R.id.revisitButton);
        dotMenuButton = (RelativeLayout) findViewById(R.id.dotMenuButton);
        dotMenuButtonImageView = (ImageView) findViewById(R.id.dotMenuButtonImageView);
        balanceAmtTextView = (TextView) findViewById(R.id.balanceAmtTextView);
        balanceAmtView = (LinearLayout) findViewById(R.id.balanceAmtView);
        // The icon tracks the panel: silver means hidden and orange means shown. The dotMenuButton
        // listener keeps this pairing, so change both together.
        dotMenuButtonImageView.setImageResource(R.drawable.cp_silver_dots_icon);
        otherDetailButton.setVisibility(View.VISIBLE);
        String ICMR_CODE=DoctorPrefs.getString(this,"ICMR_PROJECT_CODE");

            // These defaults hold only until setupPatientInfo runs. It then hides or shows the
            // question buttons according to the questionnaire status.
            questionButton.setVisibility(View.VISIBLE);
            filledQuestions.setVisibility(View.VISIBLE);
            pendingQuestions.setVisibility(View.VISIBLE);
            recordSessionOfPatient.setVisibility(View.VISIBLE);

            // setupPatientInfo later shows exactly one of connectNowButton and the connection
            // image, depending on whether a connection status exists.
            connectNowButton.setVisibility(View.GONE);
            patientConnectionImageView.setVisibility(View.GONE);

        // Researcher profiles never see the bills layout. The comparison ignores case.
        if(DoctorPrefs.getString(getApplicationContext(), "ProfileType").equalsIgnoreCase("Researcher"))
            viewBillsFullLayout.setVisibility(View.GONE);

    }

    /**
     * Sends both a label and the bare number. For visit 3 these are "Revisit #3" and "3". Failures
     * are reported and swallowed, so the caller still raises the local visit count.
     */
    private void addRevisit(int visit,String patientData) {
        try {
            ModelManager.getInstance().getGetProfileManager().addPatientRevisit(mActivity, patientData,"Revisit #"+visit,String.valueOf(visit));
        } catch (Exception e) {
            AppUtils.reportException(mActivity, e);
            e.printStackTrace();
        }


    }

    /**
     * The status passed is always "Pending" and the stage is always "Start". Failures are only
     * printed, so the caller carries on.
     */
    private void updateCallDetails(String callType, String ExotelStatus, String patientId) {
        try {
            ModelManager.getInstance().getCallManager().updateCallDetails(getApplicationContext(), callType, ExotelStatus, patientId, "Pending", "Start");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Requires initView to have run first, because every view used here is looked up there.
     */
    protected void setupListeners() {

        recordSessionOfPatient.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton buttonView, boolean isChecked) {

                // This check runs on both checking and unchecking. When it fails,
                // setChecked(false) re-enters this listener once. The isChecked() test then stops
                // any further recursion.
                if(!PermissionUtils.checkVideoCallPermissionsWithDialog(ProviderViewPatientInfoAndMenu.this, false)){
                    if (recordSessionOfPatient.isChecked())
                        recordSessionOfPatient.setChecked(false);
                    return;
                }

                // Unchecking does nothing here. Sessions end through the recording dialog's Stop
                // button or the speech dialog's buttons, which set the switch off themselves.
                if (isChecked) {
                    // When true, a raw audio file is recorded. Otherwise speech-to-text runs in a
                    // dialog.
                    boolean rememberChoice = DoctorPrefs.getBoolean(getApplicationContext(),"AUDIO_OR_SPEECH");
                    if(rememberChoice){
                        // Gives a zero-padded four-digit suffix from 0000 to 9999, so 42 becomes
                        // "0042". The header text may already carry an ellipsis and a " (n)" visit
                        // suffix, and those become part of the file name. Two recordings share a
                        // path when the same name draws the same suffix.
                        String fileNameStart= String.format("%04d", random.nextInt(10000));
                        recordAudio(patientNameTextView.getText().toString()+fileNameStart);

                    }else {
                        // The speech path needs this package. Without it the user is sent to the
                        // package's store page and no session starts.
                        if (!AppUtils.isPackageInstalled(getApplicationContext(), "com.google.android.googlequicksearchbox")) {
                            Intent i = new Intent(Intent.ACTION_VIEW);
                            i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.googlequicksearchbox"));
                            startActivity(i);
                        }else {
                            try {
                                droidSpeech.startDroidSpeechRecognition();
                                // A new dialog is created for each session. Its onCreate assigns
                                // recognisedText, which onDroidSpeechFinalResult writes to.
                                speechRecognition = new SpeechRecognition(ProviderViewPatientInfoAndMenu.this);
                                speechRecognition.show();
                            } catch (Exception e) {
                                AppUtils.showSnackbar(buttonView, "Please update google search app from playStore to use Speech Recognition or enable it if disabled");
                                recordSessionOfPatient.setChecked(false);
                                e.printStackTrace();
                            }
                        }
                    }

                }
            }
        });

        connectNowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent refer = new Intent(mActivity, ProviderActivityAddConnection.class);
                refer.putExtra("patientId", patientInfo.getId());
                startActivity(refer);
            }
        });

        referredByButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent refer = new Intent(mActivity, ProviderReferPatientActivity.class);
                refer.putExtra("patientInfo", patientInfo);
                startActivity(refer);
            }
        });

        // added visit value on revisit click
        revisitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // In offline mode, a count of 0 jumps straight to 2, so the first revisit is
                // labelled "Revisit #2". Online, or from any non-zero count, it goes up by 1, so 0
                // becomes 1 and 2 becomes 3.
                if(AppUtils.isOfflineMode(mActivity)){
                    if(patientInfo.getVisits()==0){
                        addRevisit(patientInfo.getVisits()+2,patientInfo.getId());
                        patientInfo.setVisits(patientInfo.getVisits()+2);
                    }else {
                        addRevisit(patientInfo.getVisits()+1,patientInfo.getId());
                        patientInfo.setVisits(patientInfo.getVisits()+1);
                    }
                }else {
                    addRevisit(patientInfo.getVisits()+1,patientInfo.getId());
                    patientInfo.setVisits(patientInfo.getVisits()+1);
                }

                // The count is shown only above 1. The name is then cut to 20 characters before "
                // (n)" is added, the same rule setupPatientInfo uses.
                if(patientInfo.getVisits()>1)
                    patientNameTextView.setText(AppUtils.ellipsize(patientInfo.getPatientName(),20) + " ("+patientInfo.getVisits()+")");
            }
        });

        phoneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The call is logged before dialing. Logging failures are swallowed, so dialing
                // still happens. The second argument here carries the user id.
                updateCallDetails("Phone", DoctorPrefs.getString(getApplicationContext(), "USERID"), patientId);
                AppUtils.dialNumber(mActivity, patientInfo.getPatientPhoneNumber());
            }
        });

        messageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent meassge = new Intent(mActivity, MessageProviderActivity.class);
                meassge.putExtra("doctorIdn", DoctorPrefs.getString(mActivity, "idn"));
                meassge.putExtra("patientId", patientInfo.getId());
                meassge.putExtra("patientName", patientInfo.getPatientName());
                meassge.putExtra("patientAge", patientInfo.getPatientAge());
                meassge.putExtra("patientAgeString", patientInfo.getPatientAgeString());
                meassge.putExtra("patientGender", patientInfo.getPatientSex());
                meassge.putExtra("patientUid", patientInfo.getUid());
                meassge.putExtra("patientAddress", patientInfo.getPatientAddress());
                // The message, appointment and booking screens get a default avatar URL chosen by
                // sex. The bill screen below gets the raw profile URL.
                meassge.putExtra("profileImageUrl", AppUtils.getDefaultAvatarUrl(patientInfo.getProfileImageUrl(), patientInfo.getPatientSex()));
                mActivity.startActivity(meassge);
            }
        });

        appointmentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent viewAppointment = new Intent(mActivity, ProviderViewPatientAppointmentActivity.class);
                viewAppointment.putExtra("fromScreen", "ExistingPatient");
                viewAppointment.putExtra("connectionStatus", patientInfo.getConnectionStatus());
                viewAppointment.putExtra("patientId", patientInfo.getId());
                viewAppointment.putExtra("patientUid", patientInfo.getUid());
                viewAppointment.putExtra("patientName", patientInfo.getPatientName());
                viewAppointment.putExtra("patientSex", patientInfo.getPatientSex());
                viewAppointment.putExtra("patientAge", patientInfo.getPatientAge());
                viewAppointment.putExtra("patientAgeString", patientInfo.getPatientAgeString());
                viewAppointment.putExtra("patientPhoneNumber", patientInfo.getPatientPhoneNumber());
                viewAppointment.putExtra("patientProfileImageUrl", AppUtils.getDefaultAvatarUrl(patientInfo.getProfileImageUrl(), patientInfo.getPatientSex()));
                mActivity.startActivity(viewAppointment);
            }
        });

        bookAppointmentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent bookAppointment = new Intent(mActivity, BookAppointmentProviderActivity.class);
                bookAppointment.putExtra("fromScreen", "ExistingPatient");
                bookAppointment.putExtra("connectionStatus", patientInfo.getConnectionStatus());
                bookAppointment.putExtra("patientId", patientInfo.getId());
                bookAppointment.putExtra("patientUid", patientInfo.getUid());
                bookAppointment.putExtra("patientName", patientInfo.getPatientName());
                bookAppointment.putExtra("patientSex", patientInfo.getPatientSex());
                bookAppointment.putExtra("patientAge", patientInfo.getPatientAge());
                bookAppointment.putExtra("patientAgeString", patientInfo.getPatientAgeString());
                bookAppointment.putExtra("patientPhoneNumber", patientInfo.getPatientPhoneNumber());
                bookAppointment.putExtra("patientProfileImageUrl", AppUtils.getDefaultAvatarUrl(patientInfo.getProfileImageUrl(), patientInfo.getPatientSex()));
                mActivity.startActivity(bookAppointment);
            }
        });

        reminderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // The reminder screen gets the patient through the "Jiyyoapp" preferences, not
                // intent extras. commit() writes synchronously, so both values are stored before
                // that activity starts.
                SharedPreferences pview = mActivity.getSharedPreferences("Jiyyoapp", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = pview.edit();
                editor.putString("patientId", patientInfo.getId());
                editor.putString("patientName", patientInfo.getPatientName());
                editor.commit();

                Intent manageReminder = new Intent(mActivity, ProviderManageReminderActivity.class);
                mActivity.startActivity(manageReminder);
            }
        });

        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The editor opens only when the payload and its first entry exist. Its result
                // returns under request code 20.
                if (patientPayload != null) {
                    if (patientPayload.getPatientInfoPayload() != null)
                        if (patientPayload.getPatientInfoPayload().get(0) != null) {
                            Intent editPatient = new Intent(mActivity, EditOpdPatientActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("patientDetails", patientPayload.getPatientInfoPayload().get(0));
                            editPatient.putExtra("Bundle", bundle);
                            editPatient.putExtra("From", "Provider");
                            startActivityForResult(editPatient, 20);
                        }
                }
            }
        });


        viewBillsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent viewBill = new Intent(mActivity, ProviderCreateBillActivity.class);
                viewBill.putExtra("patientId", patientInfo.getId());
                viewBill.putExtra("patientUid", patientInfo.getUid());
                viewBill.putExtra("patientname", patientInfo.getPatientName());
                viewBill.putExtra("patient_age", patientInfo.getPatientAge());
                viewBill.putExtra("patientAgeString", patientInfo.getPatientAgeString());
                viewBill.putExtra("patient_sex", patientInfo.getPatientSex());
                viewBill.putExtra("patientProfileImageUrl", patientInfo.getProfileImageUrl());

                mActivity.startActivity(viewBill);
            }
        });

        otherDetailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewDetailInfo(patientInfo);
            }
        });

        questionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = mActivity;
                // The username decides which questionnaire form opens. Both forms receive only the
                // patient id.
                boolean isIcmrUser = AppUtils.isIcmrUser(activity, DoctorPrefs.getString(activity, "USERNAME"));
                if(isIcmrUser){
                    startActivity(new Intent(getApplication(), QuestFormActivity.class).putExtra("patientId", patientInfo.getId()));
                }else {
                    startActivity(new Intent(getApplication(), QuestFormActivityJiyyo.class).putExtra("patientId", patientInfo.getId()));
                }
            }
        });

        dotMenuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the panel and swaps the icon together, which keeps the silver/orange
                // pairing set in initView.
                if(fullLayout.getVisibility() == View.VISIBLE){
                    dotMenuButtonImageView.setImageResource(R.drawable.cp_silver_dots_icon);
                    fullLayout.setVisibility(View.GONE);
                }else {
                    dotMenuButtonImageView.setImageResource(R.drawable.cp_orange_dot_icon);
                    fullLayout.setVisibility(View.VISIBLE);
                }

            }
        });



    }
    /**
     * Shows a read-only summary of the patient. When pInfo is null, the layout's default texts
     * stay. Errors while filling fields are only printed, and the dialog stays open.
     */
    private void ViewDetailInfo(final PatientInfoPayload pInfo) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ProviderViewPatientInfoAndMenu.this);
        LayoutInflater inflater = LayoutInflater.from(ProviderViewPatientInfoAndMenu.this);
        View view = inflater.inflate(R.layout.cp_custom_other_detail, null);
        builder.setView(view);

        TextView deptInfoTextView,addInfoTextView,referredTextView,dateTimeInfoTextView,visitTextView;
        // The fields are filled after show(). That works because they belong to the inflated view,
        // which the dialog already holds.
        final AlertDialog dialog = builder.show();
        // The transparent window background lets the inflated layout supply the dialog's visible
        // shape instead of the default frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        RelativeLayout closeButton = (RelativeLayout) view.findViewById(R.id.closeButton);
        CardView addReminderCard=(CardView)view.findViewById(R.id.addReminderButton);
        CardView referredCard=(CardView)view.findViewById(R.id.referredButton);
        CardView dataViewCard=(CardView)view.findViewById(R.id.dataViewButton);
        CardView addInfoCard=(CardView)view.findViewById(R.id.addInfoButton);
        visitTextView=(TextView)view.findViewById(R.id.visitTextView);
        deptInfoTextView=(TextView)view.findViewById(R.id.deptInfoTextView);
        addInfoTextView=(TextView)view.findViewById(R.id.addInfoTextView);
        referredTextView=(TextView)view.findViewById(R.id.referredTextView);
        dateTimeInfoTextView=(TextView)view.findViewById(R.id.dateTimeInfoTextView);

        if(pInfo!=null) {
            try {
                deptInfoTextView.setText(pInfo.getDoctorOrDepartment());
                addInfoTextView.setText(pInfo.getAddedByName());
                referredTextView.setText(pInfo.getReferredByName());
                dateTimeInfoTextView.setText(pInfo.getCreationDate());
                visitTextView.setText(String.valueOf(pInfo.getVisits()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }



        addReminderCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
            }
        });


        referredCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });



        dataViewCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        addInfoCard.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
            }
        });


        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is captured as final so this listener can dismiss it.
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onDroidSpeechRmsChanged(float rmsChangedValue) {

    }

    @Override
    public void onDroidSpeechLiveResult(String liveSpeechResult) {
        Log.i("Activity_DroidSpeech", "Live speech result = " + liveSpeechResult);
    }

    @Override
    public void onDroidSpeechFinalResult(String finalSpeechResult) {

        // The newest result goes on top with a "--> " prefix. With "--> hello" already shown, a
        // result "world" gives "--> world \n--> hello".
        if(recognisedText.getText().toString().isEmpty()) {
            finalSpeechResult = "--> " + finalSpeechResult ;
            recognisedText.setText(finalSpeechResult);
        }
        else {
            finalSpeechResult = "--> " + finalSpeechResult;
            finalSpeechResult = finalSpeechResult+ " \n"+ recognisedText.getText().toString();
            recognisedText.setText(finalSpeechResult);
        }

        if (droidSpeech.getContinuousSpeechRecognition()) {

            int[] colorsOne = new int[]{Color.RED, Color.GREEN, Color.BLUE, Color.CYAN, Color.MAGENTA};
            int[] colorsTwo = new int[]{Color.YELLOW, Color.RED, Color.CYAN, Color.BLUE, Color.GREEN};

            Random random = new Random();

            // Customizing the colors of the voice progress bar
            droidSpeech.setRecognitionProgressViewColors(random.nextInt(2) == 0 ? colorsOne : colorsTwo);
        } else {
            new SpeechRecognition(this).dismiss();
            recordSessionOfPatient.setChecked(false);
        }
    }

    @Override
    public void onDroidSpeechClosedByUser() {
        new SpeechRecognition(this).dismiss();
        recordSessionOfPatient.setChecked(false);
    }

    @Override
    public void onDroidSpeechError(String errorMsg) {
        // Error text from the recognizer is shown as a long toast.
        Toast.makeText(this, errorMsg, Toast.LENGTH_LONG).show();
        droidSpeech.closeDroidSpeechOperations();
    }

    /**
     * Writes fileName plus ".3gp" to the root of external storage. On MediaRecorder, the audio
     * source, output format, encoder and output file must be set in this order, all before
     * prepare().
     */
    public void recordAudio(String fileName) {
        ContentValues values = new ContentValues(3);

        audioFile = new File(Environment.getExternalStorageDirectory(),
                fileName + ".3gp");
        values.put(MediaStore.Audio.Media.TITLE, fileName);
        // a released recorder cannot be prepared again
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.DEFAULT);
        recorder.setOutputFile(audioFile.getAbsolutePath());

        final ProgressDialog mProgressDialog =new ProgressDialog(ProviderViewPatientInfoAndMenu.this);
        mProgressDialog.setTitle("On Going Recording");
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Back and outside taps cannot close this dialog, so the recording ends only through the
        // Stop button.
        mProgressDialog.setCancelable(false);

        mProgressDialog.setButton("Stop recording", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {

                    // MediaRecorder.stop() throws a RuntimeException when no valid audio was
                    // captured, for example when Stop is pressed at once. In that case the handler
                    // returns before the switch is reset, the dialog is dismissed or anything is
                    // uploaded.
                    recorder.stop();
                    recorder.release();
                    recordSessionOfPatient.setChecked(false);
                    mProgressDialog.dismiss();
                } catch (RuntimeException e) {

                    return;
                }
                try {
                    // The flag is raised before the upload call, so it is already true even if the
                    // upload throws.
                    audioFileupload = true;
                    FileUploadManager.uploadFile(mActivity, audioFile.getAbsolutePath(), progressView);
                } catch (Exception e) {
                    try {
                        AppUtils.reportException(mActivity, e);
                    } catch (RuntimeException er) {

                        return;
                    }
                }
            }

        });
        try {
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            e.printStackTrace();
            recorder.release();
            recordSessionOfPatient.setChecked(false);
            Toast.makeText(this, "Recording could not be started", Toast.LENGTH_LONG).show();
            return;
        }

        mProgressDialog.show();
    }

    private void TurnOffRecording()
    {
    }

    @Override
    public void onDroidSpeechSupportedLanguages(String currentSpeechLanguage, List<String> supportedSpeechLanguages) {

        Log.i("Activity_DroidSpeech", "Current speech language = " + currentSpeechLanguage);
        Log.i("Activity_DroidSpeech", "Supported speech languages = " + supportedSpeechLanguages.toString());

        // The language and the "Confirm"/"Try again" labels are set only when en-IN is offered.
        // Otherwise the recognizer keeps its defaults.
        if(supportedSpeechLanguages.contains("en-IN")) {
            droidSpeech.setPreferredLanguage("en-IN");
            droidSpeech.setOneStepVerifyConfirmText("Confirm");
            droidSpeech.setOneStepVerifyRetryText("Try again");
        }
    }

    @Override
    public void onDroidSpeechAudioPermissionStatus(boolean audioPermissionGiven, String errorMsgIfAny) {
        // If audio permission was not provided we will not be able to do speech recognition
        if (audioPermissionGiven) {
            droidSpeech.startDroidSpeechRecognition();
        } else {
            if (errorMsgIfAny != null) {
                Toast.makeText(this, errorMsgIfAny, Toast.LENGTH_LONG).show();
            }

            droidSpeech.closeDroidSpeechOperations();
        }
    }
    /**
     * The visit count and the visit-suffixed name come from the patientInfo field, while
     * everything else comes from pInfo. Callers should pass the same object that patientInfo
     * holds.
     */
    protected void setupPatientInfo(final PatientInfoPayload pInfo)
    {
        // With a blank connection status, no click listener is attached, and the icon is swapped
        // to its silver variant.
        if (!AppUtils.isBlank(pInfo.getConnectionStatus()))
        {
            connectionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mActivity.startActivityForResult(new Intent(mActivity, ChangeConnectionStatus.class)
                                    .putExtra("id", pInfo.getId())
                                    .putExtra("idn", DoctorPrefs.getString(mActivity, "idn"))
                                    .putExtra("connectionstatus", pInfo.getConnectionStatus()),
                            10001);
                }
            });
        } else {
            ((ImageView) connectionButton.getChildAt(0)).setImageResource(R.drawable.silver_connection_icon_patient);
        }

        // The name is cut to 20 characters when a " (n)" suffix follows and to 25 when it does
        // not, so both forms stay about the same width.
        if(patientInfo.getVisits()>1)
            patientNameTextView.setText(AppUtils.ellipsize(patientInfo.getPatientName(),20) + " ("+patientInfo.getVisits()+")");
        else
            patientNameTextView.setText(AppUtils.ellipsize(pInfo.getPatientName(), 25));

        locationTextView.setText(AppUtils.defaultIfBlank(pInfo.getPatientAddress(), "Address not specified"));
        locationTextView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        locationTextView.setSingleLine(true);
        // A marquee scrolls only on a single-line view that is selected. These calls make it
        // scroll up to 5 times.
        locationTextView.setMarqueeRepeatLimit(5);
        locationTextView.setSelected(true);
        if(pInfo.getBalanceAmount() != null){
            // For example, 1250.5 becomes "Rs. 1250.50". String.format uses the default locale, so
            // the decimal separator follows the device. A null balance hides the whole row.
            balanceAmtTextView.setText(String.format("Rs. %.2f", pInfo.getBalanceAmount()));
            balanceAmtView.setVisibility(View.VISIBLE);
        }else {
            balanceAmtTextView.setText("");
            balanceAmtView.setVisibility(View.GONE);
        }

        personalInfoTextView.setText(AppUtils.joinAddressParts(pInfo.getUid(), pInfo.getPatientAge(), pInfo.getPatientAgeString(), pInfo.getPatientSex()));

        if (AppUtils.isOfflineMode(this)) {
            RequestCreator requestCreator = Picasso.with(this).load(Uri.parse("file://" + pInfo.getLocalProfileImageUrl()));
            requestCreator.error(AppUtils.getGenderPlaceholderRes(pInfo.getProfileImageUrl(), pInfo.getPatientSex()));
            requestCreator.placeholder(AppUtils.getGenderPlaceholderRes(pInfo.getProfileImageUrl(), pInfo.getPatientSex()));
            requestCreator.into(profileImageView);
        } else {
            Picasso.with(this)
                    .load(AppUtils.getDefaultAvatarUrl(pInfo.getProfileImageUrl(), pInfo.getPatientSex()))
                    .into(profileImageView);
        }

        // Exactly one of connectNowButton and the connection image is shown at a time.
        if (!AppUtils.isBlank(pInfo.getConnectionStatus()))
        {
            connectNowButton.setVisibility(View.GONE);
            patientConnectionImageView.setVisibility(View.VISIBLE);
        }
        else
        {
            connectNowButton.setVisibility(View.VISIBLE);
            patientConnectionImageView.setVisibility(View.GONE);
        }

        // For these users the question button always stays visible, and only filled versus pending
        // is chosen. For other users an empty status hides all three buttons.
        if(AppUtils.isIcmrUserActivity(mActivity)) {
            if (AppUtils.allQuestionnairesSubmitted(pInfo.getQuestionnaireStatus())) {
                filledQuestions.setVisibility(View.VISIBLE);
                pendingQuestions.setVisibility(View.GONE);
            } else {
                filledQuestions.setVisibility(View.GONE);
                pendingQuestions.setVisibility(View.VISIBLE);
            }
        }else{
            if(AppUtils.isQuestionnaireStatusEmpty(pInfo.getQuestionnaireStatus())){
                //no questionnaire type assigned yet
                filledQuestions.setVisibility(View.GONE);
                pendingQuestions.setVisibility(View.GONE);
                questionButton.setVisibility(View.GONE);
            }else if(AppUtils.allQuestionnairesSubmitted(pInfo.getQuestionnaireStatus())){
                filledQuestions.setVisibility(View.VISIBLE);
                pendingQuestions.setVisibility(View.GONE);
            }else {
                //patient assigned questionnaires are not attempted
                filledQuestions.setVisibility(View.GONE);
                pendingQuestions.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * An inner dialog, so it can reach the outer switch, droidSpeech and recognisedText. Every
     * button path turns the switch off, sets counter back to 1 and dismisses the dialog.
     */
    public class SpeechRecognition extends Dialog
            implements View.OnClickListener {

        public Activity         activity;
        public Dialog           dialog;
        public RelativeLayout   crossButton;
        Button                  stopRecognition;
        Button                  saveRecognisedText;
        CircularProgressView    progress_view_image;

        public SpeechRecognition(Activity a) {
            super(a);
            this.activity = a;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.crossBtn:
                    recordSessionOfPatient.setChecked(false);
                    droidSpeech.closeDroidSpeechOperations();
                    counter =1;
                    dismiss();
                    break;
                case R.id.stopRecognition:
                    recordSessionOfPatient.setChecked(false);
                    droidSpeech.closeDroidSpeechOperations();
                    counter =1;
                    dismiss();
                    break;
                case R.id.saveRecognisedText:
                    // The comment is saved with the label "Speech Recognised Text". A save failure
                    // is only printed, and the dialog still closes.
                    commentBean.setComment(recognisedText.getText().toString());
                    try {
                        ModelManager.getInstance().getGetProfileManager().addCommentReport(mActivity,
                                patientInfo.getId(),null,commentBean,"Speech Recognised Text");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    droidSpeech.closeDroidSpeechOperations();
                    recordSessionOfPatient.setChecked(false);
                    counter =1;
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
            setContentView(R.layout.dialog_speech_recognition);
            crossButton = (RelativeLayout) findViewById(R.id.crossBtn);
            // This assigns the outer recognisedText field, which onDroidSpeechFinalResult depends
            // on. Results arriving before this dialog is created have no view to write to.
            recognisedText = (EditText) findViewById(R.id.recognisedText);
            saveRecognisedText = (Button) findViewById(R.id.saveRecognisedText);
            stopRecognition = (Button) findViewById(R.id.stopRecognition);
            progress_view_image = (CircularProgressView) findViewById(R.id.progress_view);
            // This applies to the instance stored in speechRecognition in setupListeners. Once
            // set, back and outside taps do not close the dialog, so only the three buttons do.
            speechRecognition.setCancelable(false);
            crossButton.setOnClickListener(this);
            stopRecognition.setOnClickListener(this);
            saveRecognisedText.setOnClickListener(this);
        }
    }
}
