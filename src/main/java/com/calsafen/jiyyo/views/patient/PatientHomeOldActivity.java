package com.calsafen.jiyyo.views.patient;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calsafen.jiyyo.care_provider.Provider_User_Wallet_Activity;
import com.calsafen.jiyyo.download.LocaleHelper;
import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.bean.MyPatientsBean;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.model.utils.EatFoodyTextView;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.patient_data.AddDoctorByCode;
import com.calsafen.jiyyo.patient_data.MyBillingPatientActivity;
import com.calsafen.jiyyo.patient_data.MyDoctorActivity;
import com.calsafen.jiyyo.patient_data.NotificationPatientScreenActivity;
import com.calsafen.jiyyo.patient_data.PatientAfterCareInstructionScreenActivity;
import com.calsafen.jiyyo.patient_data.PatientBaseActivity;
import com.calsafen.jiyyo.patient_data.PatientMedicalRecordActivity;
import com.calsafen.jiyyo.patient_data.PatientProfileActivity;
import com.calsafen.jiyyo.patient_data.ReminderPatientActivity;
import com.calsafen.jiyyo.patient_data.SearchActivity;
import com.calsafen.jiyyo.patient_data.ViewAppointmentActivity;
import com.calsafen.jiyyo.patient_data.fragment.PatientProfileFragment;
import com.calsafen.jiyyo.patient_data.pojoclass.FamilyMemberList;
import com.calsafen.jiyyo.patient_data.pojoclass.PatientChaptersPojoClass;
import com.calsafen.jiyyo.patient_data.pojoclass.PatientHomePagePojoClass;
import com.calsafen.jiyyo.views.AddDoctorActivity;
import com.calsafen.jiyyo.views.patient.fragment.NewRecordActivity;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.jiyyo.lyfe.R;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Patient home screen with a navigation drawer, dashboard tiles, a family-member strip and list
 * that pick the active patient, and prompts for offers, language and app updates. All views are
 * wired to this activity, so every click lands in onClick or onViewClicked.
 */
public class PatientHomeOldActivity extends PatientBaseActivity {

    @BindView(R.id.drawer_layout)
    DrawerLayout drawer;

    @BindView(R.id.frame)
    FrameLayout frame;

    @BindView(R.id.ll_dashboard)
    LinearLayout llDashboard;

    @BindView(R.id.primaryUserName)
    EatFoodyTextView primaryUserName;

    CircleImageView primaryUserProfilePic;
    LinearLayout medicalProfileButton;
    LinearLayout childButton;
    LinearLayout myProfileButton;
    LinearLayout addRecordButton;
    LinearLayout myFamilyButton;
    LinearLayout myDoctorButton;
    LinearLayout addDoctorButton;
    LinearLayout signOutButton;
    RelativeLayout viewProfileButton;
    RelativeLayout addFamilyNavigationButton;
    RelativeLayout notificationButtonSideMenu;
    RelativeLayout upArrowButton, downArrowButton;
    RelativeLayout familyInfoLineViewLayout;
    RelativeLayout addFamilyMemberLayout;

    TextView addDoctorTextView;
    TextView signOutTextView;
    ImageView myDoctorImageView;
    Fragment currentFragment;
    TextView myFamilyTextView;
    ImageView myFamilyImageView;
    ImageView addDoctorImageView;
    ImageView signOutImageView;
    TextView myDoctorTextView;
    ImageView addFamilyMemberImageView;
    TextView addFamilyMemberTextView;
    ImageView medicalProfileImageView;
    RelativeLayout followUpNavigationButton;
    RelativeLayout addDoctorNavigationButton;
    ImageView addRecordImageView;
    TextView medicalProfileTextView;
    TextView addRecordTextView;
    RelativeLayout addDoctorLineViewNavigationButton;
    RelativeLayout followUpLineViewNavigationButton;
    ImageView myProfileImageView;
    TextView myProfileTextView;
    TextView emailTextView;
    RelativeLayout addFamilyClinicLineViewNavigationButton;
    RelativeLayout bookAnAppointmentNavigationButton;
    RelativeLayout myBillsNavigationButton;
    RelativeLayout myDoctorClinicNavigationButton;
    RelativeLayout myDoctorClinicLineViewNavigationButton;
    RelativeLayout myMedicalRecordNavigationButton;
    RelativeLayout myMedicalRecordLineViewNavigationButton;
    RelativeLayout bookAppointmentLineViewNavigationButton;
    RelativeLayout myBillsLineViewNavigationButton;
    RelativeLayout addNewReminderNavigationButton;
    RelativeLayout addNewReminderLineViewNavigationButton;
    RelativeLayout myAppointmentsNavigationButton;
    RelativeLayout myAppointmentsLineViewNavigationButton;
    RelativeLayout logOutNavigationButton;
    RelativeLayout logOutLineViewNavigationButton;
    RelativeLayout shareAppButton;
    RelativeLayout shareAppLineViewNavigationButton;
    RelativeLayout changePasswordButton;
    RelativeLayout changePassLineViewNavigationButton;
    TextView userBalance;
    RelativeLayout whatsAppButton;
    LinearLayout notificationButton;
    /**
     * The single list shared by both family adapters.
     */
    ArrayList<PatientHomePagePojoClass> familyMembers = new ArrayList<>();
    RecyclerView horizontalFamilyInfoRecyclerView, verticalFamilyInfoRecyclerView;
    LinearLayout myFamilyMembersLayout;
    HorizontalFamilyAdapter horizontalFamilyAdapter;
    VerticalFamilyAdapter verticalFamilyAdapter;
    String language;
    /**
     * Keeps its value between update events. Only a stored "true" or "false" changes it.
     */
    boolean mandatoryUpdate;

    RelativeLayout crossButton;

    /**
     * Created while the activity is constructed on the main thread, so every runnable posted to it
     * runs there. The 150 ms posts let the rest of each click case, including the drawer call, run
     * before the next screen starts.
     */
    final Handler handler = new Handler();

    /**
     * Holds every holder ever bound so that a click can reset all highlights. Entries are never
     * removed.
     */
    private final List<HorizontalFamilyAdapter.HorizontalViewHolder> horizontalHolders = new ArrayList<>();
    private final List<VerticalFamilyAdapter.VerticalViewHolder> verticalHolders = new ArrayList<>();

    /**
     * Filled from the members event and handed to each new profile fragment. It is empty until
     * that event arrives.
     */
    private FamilyMemberList familyMemberList = new FamilyMemberList();
    @Override
    public void onResumeHandler() {

    }

    /**
     * Builds a new adapter over the given list on every call, replacing the previous one.
     */
    private void HorizentalFamilyInfo(ArrayList<PatientHomePagePojoClass> familyMembers) {
        horizontalFamilyAdapter = new HorizontalFamilyAdapter(getApplicationContext(), familyMembers);

        horizontalFamilyInfoRecyclerView.setItemAnimator(new DefaultItemAnimator());
        horizontalFamilyInfoRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.HORIZONTAL, false));
        horizontalFamilyInfoRecyclerView.setAdapter(horizontalFamilyAdapter);


    }

    private void VerticalFamilyInfo(ArrayList<PatientHomePagePojoClass> familyMembers) {
        verticalFamilyAdapter = new VerticalFamilyAdapter(getApplicationContext(), familyMembers);
        // A one-column grid lays items out like a plain vertical list.
        verticalFamilyInfoRecyclerView.setLayoutManager(new GridLayoutManager(getApplication(), 1));
        verticalFamilyInfoRecyclerView.setItemAnimator(new DefaultItemAnimator());
        verticalFamilyInfoRecyclerView.setAdapter(verticalFamilyAdapter);

    }
    private void addFamilyMemberRecord(Handler handler) {
        // Opens the patient profile screen in "Add" mode after 150 ms. The profile picture and the
        // view-profile button open the same screen in "Edit" mode instead.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent i = new Intent(PatientHomeOldActivity.this, PatientProfileActivity.class);
                i.putExtra("header", "Add");
                startActivity(i);

            }
        }, 150L);
    }
    private void addRecord(Handler handler) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Request code 1001 is shared with the add-doctor screen. onActivityResult treats
                // any RESULT_OK on 1001 as a doctor to add.
                startActivityForResult(new Intent(PatientHomeOldActivity.this,
                        NewRecordActivity.class).putExtra("id",
                        DoctorPrefs.getString(PatientHomeOldActivity.this, "SELECTED_PATIENT_ID")), 1001);
            }
        }, 150L);
    }

    /**
     * Reads SELECTED_PATIENT_ID at call time, so callers must save a new selection first. Errors
     * are printed, not thrown.
     */
    private void fetchPatientDetails() {
        try {
            ModelManager.getInstance().getGetProfileManager().getPatientDetails(PatientHomeOldActivity.this,
                    AppUtils.getDeviceId(PatientHomeOldActivity.this),
                    DoctorPrefs.getString(PatientHomeOldActivity.this, "SELECTED_PATIENT_ID"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void fetchDoctorListForPatient() {
        try {
            ModelManager.getInstance().getPatientsManager().getDoctorListForPatient(PatientHomeOldActivity.this,
                    DoctorPrefs.getString(PatientHomeOldActivity.this, "SELECTED_PATIENT_ID"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void fetchOffers() {
        try {
            ModelManager.getInstance().getPatientsManager().getOffers(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Offers are fetched only when AppUtils.isFirstRun returns true for the "USER_LOGIN_OFFER"
     * key.
     */
    private void fetchOffersIfLoginOffer() {
        if (AppUtils.isFirstRun(getApplicationContext(), "USER_LOGIN_OFFER")) {
            fetchOffers();
        }
    }

    private void getHomePageData() {
        try {
            ModelManager.getInstance().getNewPatientManager().getHomePageData(PatientHomeOldActivity.this,
                    "PatientApp", DoctorPrefs.getString(getApplicationContext(), "USERID"), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void getUserBalance(Context context) {
        try {
            ModelManager.getInstance().getPaymentManager().fetchUserBalance(context, "", true);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Opens the system language settings. Any failure, including no activity able to handle the
     * settings action, is reported through AppUtils.reportError and not thrown.
     */
    public static void changeLanguageToSystemSettings(Activity activity) {

        try {

            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_LOCALE_SETTINGS);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // FLAG_ACTIVITY_NEW_TASK lets the settings screen start from whichever activity is
            // passed in.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            try {
                // Copies the app language into "languageChoice" before leaving for settings. A
                // failure here is reported, and settings still open.
                DoctorPrefs.saveString(activity, "languageChoice", DoctorPrefs.getString(activity, "language"));

            } catch (Exception e) {
                AppUtils.reportError(e, activity, null);
            }

            activity.startActivity(intent);
        } catch (Exception e) {
            AppUtils.reportError(e, activity, null);

        }
    }

    /**
     * Arguments go on as (patientID, result), the reverse of this method's own parameter order.
     */
    private void hitAddDoctorApi(String result, String patientID) {
        try {
            ModelManager.getInstance().getGetProfileManager().addDoctorWithPatient(PatientHomeOldActivity.this, patientID, result);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void hitApi() {
        try {
            ModelManager.getInstance().getPatientsManager().getFamilyMembersFromHome(PatientHomeOldActivity.this,
                    DoctorPrefs.getString(PatientHomeOldActivity.this, "USERNAME"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_activity_patient);

        // If either preference read throws, the language falls back to "en" and that value is
        // saved.
        try {
            language = DoctorPrefs.getString(this, "language");

            DoctorPrefs.getString(getApplicationContext(), "USERID");

        } catch (Exception e) {
            DoctorPrefs.saveString(PatientHomeOldActivity.this, "language", "en");
            language = "en";
        }

        // "hi" selects Hindi and "pa" selects Punjabi. Every other stored value, including the
        // "en" fallback, selects English.
        if (language.equals("hi")) {
            LocaleHelper.setLocale(getBaseContext(), LocaleHelper.languageHindi);

        } else if (language.equals("pa")) {
            LocaleHelper.setLocale(getBaseContext(), LocaleHelper.languagePunjabi);
        } else {
            LocaleHelper.setLocale(getBaseContext(), LocaleHelper.languageEnglish);
        }
        try {

            // Reads the signing certificates of the named package and logs a Base64 SHA digest of
            // each. If that package is not installed, the NameNotFoundException is swallowed and
            // nothing is logged. Startup continues either way.
            PackageInfo info = getPackageManager().getPackageInfo(
                    "com.facebook.samples.loginhowto",
                    PackageManager.GET_SIGNATURES);

            for (Signature signature : info.signatures) {

                MessageDigest md = MessageDigest.getInstance("SHA");

                md.update(signature.toByteArray());

                Log.d("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException e) {


        } catch (NoSuchAlgorithmException e) {

        }


        ButterKnife.bind(this);

        intialView();
        // Writes to emailTextView and primaryUserProfilePic, found in intialView, and to
        // primaryUserName, bound by ButterKnife. It must stay after both, and both must stay after
        // setContentView.
        setProfileData();
        String check = DoctorPrefs.getString(this, "SELECTED_PATIENT_ID");
        DoctorPrefs.getString(this, "SELECTED_PATIENT_ID");
        DoctorPrefs.saveBoolean(getApplicationContext(), "inReferralMessages", false);

        Handler mainHandler = new Handler();
        // With no selected patient saved, the add-family-member screen opens 150 ms after creation
        // so that a patient can be created.
        if (check == null) {
            addFamilyMemberRecord(mainHandler);

        }

        if (DoctorPrefs.getString(this, "language").equals("hi")) {


            String languageChoice = DoctorPrefs.getString(this, "languageChoice");
            String currentLanguage = DoctorPrefs.getString(this, "language");
            String locale = Resources.getSystem().getConfiguration().locale.getLanguage();

            // Only an explicit "no" survives. "yes" or any other value becomes empty, so an
            // earlier YES does not stop the prompt from appearing again.
            if ((languageChoice.equalsIgnoreCase("no")))
                languageChoice = "no";
            else
                languageChoice = "";

            // The prompt appears only when the system locale is English, the app language is
            // Hindi, and the user has not answered NO before.
            if (locale.equalsIgnoreCase("en") && currentLanguage.equalsIgnoreCase("hi") && !languageChoice.equalsIgnoreCase("no")) {
                showLanguageChangeDialog(PatientHomeOldActivity.this, Boolean.TRUE, true,
                        "You would need to change phone language to Hindi to type the text in Hindi. Do you want to change the setting now?");


            }


        }
        hitApi();
        fetchAppReleaseSettings();

        getHomePageData();

        try {
            ModelManager.getInstance().getLoginManager().encryptData(PatientHomeOldActivity.this, DoctorPrefs.getString(PatientHomeOldActivity.this, "USERNAME"), 847145);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An offer carried in the launching intent is shown at once. Login offers are fetched only
        // on the first run for the "USER_LOGIN_OFFER" key.
        showOfferFromIntent();
        fetchOffersIfLoginOffer();
    }

    private static void showLanguageChangeDialog(final Activity activity, Boolean changeLanguage, final boolean hasLanguageConfigOnPhonneChanged, final String message) {


        // Does nothing when changeLanguage is null or either flag is false.
        if (changeLanguage != null) {
            if (changeLanguage && hasLanguageConfigOnPhonneChanged) {


                AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
                alertDialog.setTitle(activity.getString(com.jiyyo.lyfe.R.string.app_name));
                alertDialog.setMessage(message);
                alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "YES", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // changeLanguageToSystemSettings first copies the current language into
                        // "languageChoice". The "yes" written next replaces it, so "yes" is what
                        // remains.
                        changeLanguageToSystemSettings(activity);
                        DoctorPrefs.saveString(activity, "languageChoice", "yes");

                    }
                });

                alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "NO", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Saving "no" keeps onCreate from showing this prompt again.
                        DoctorPrefs.saveString(activity, "languageChoice", "no");
                        dialog.cancel();

                    }
                });

                alertDialog.show();

            }


        }


    }

    private void showChaptersOffer(String payLoaddata) {
        ArrayList<PatientChaptersPojoClass> patientChaptersPojoClasses = new ArrayList<PatientChaptersPojoClass>();

        try {
            // Expects "payload" to be an array whose first element is itself an array of chapter
            // objects, as in {"payload":[[{...},{...}]]}.
            JSONObject object = new JSONObject(payLoaddata);
            JSONArray jsonArray = object.getJSONArray("payload");
            jsonArray = jsonArray.getJSONArray(0);
            for (int i = 0; i < jsonArray.length(); i++) {
                PatientChaptersPojoClass patientChaptersPojoClass =
                        AppUtils.createGson().fromJson(jsonArray.getJSONObject
                                (i).toString(), PatientChaptersPojoClass.class);
                // Items whose "visibility" is false are skipped. An item without that key throws
                // JSONException, which ends the loop, so no dialog is shown.
                if (jsonArray.getJSONObject(i).getBoolean("visibility")) {
                    patientChaptersPojoClasses.add(patientChaptersPojoClass);
                }
            }
            // Only the first visible item is shown. With visibility [false, true, true], the
            // second item's description, image and label are used.
            if (patientChaptersPojoClasses.size() > 0) {
                showOfferDialog("Medora", patientChaptersPojoClasses.get(0).getDescription(),
                        patientChaptersPojoClasses.get(0).getImageUrl(),
                        patientChaptersPojoClasses.get(0).getLabel());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showProfileFragment(FamilyMemberList members) {
        // Stored in currentFragment so onViewClicked can tell that the profile fragment is already
        // showing.
        currentFragment = PatientProfileFragment.newInstance(members);
        inflateFragment(currentFragment, "PatientProfileFragment");
    }

    private void showOfferDialog(String title, String message, String imageUrl, String discountLabel) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);

        View view = LayoutInflater.from(this).inflate(R.layout.user_offer_ui, null);
        builder.setView(view);
        builder.setCancelable(false);
        final androidx.appcompat.app.AlertDialog alertDialog2 = builder.show();

        TextView titleTextView = (TextView) view.findViewById(R.id.titleTextView);
        TextView messageTextView = (TextView) view.findViewById(R.id.messageTextView);
        ImageView offerImageView = (ImageView) view.findViewById(R.id.offer_image_view);
        RelativeLayout crossButton = (RelativeLayout) view.findViewById(R.id.crossbuttonUser);
        Button okButton = (Button) view.findViewById(R.id.crossButtonB);

        TextView discountOfferTextView = (TextView) view.findViewById(R.id.infoTitleTextView);
        try {
            titleTextView.setText(title);
            messageTextView.setText(message);
            discountOfferTextView.setText(discountLabel);
            // An empty URL hides the image. A null URL throws here: the three texts already set
            // stay, and both buttons still get their listeners because those are set outside the
            // try.
            if (!imageUrl.isEmpty()) {
                Picasso.with(this).load(imageUrl).into(offerImageView);
            } else {
                offerImageView.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The cross and the OK button both only dismiss. Nothing is recorded about the offer.
        crossButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog2.dismiss();
            }
        });
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog2.dismiss();
            }
        });

    }

    private void showOfferFromIntent() {
        try {
            // getExtras() returns null when the intent carries no extras. The resulting exception
            // is caught, so no dialog is shown. Otherwise the dialog appears only when "showOffer"
            // is true.
            if (getIntent().getExtras().getBoolean("showOffer")) {
                showOfferDialog(getIntent().getExtras().getString("messageTitle"), getIntent().getExtras().getString("messageBody"), getIntent().getExtras().getString("imageUrl"), getIntent().getExtras().getString("label"));

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void setProfileData() {

        // The trailing space in each of these keys is part of the key. The picture is loaded only
        // when AppUtils.isBlank reports the URL as not blank.
        emailTextView.setText(DoctorPrefs.getString(this, "PRIMARY_PATIENT_USER_NAME "));
        primaryUserName.setText(DoctorPrefs.getString(this, "PRIMARY_PATIENT_NAME "));
        String profileUrl = AppUtils.getDefaultAvatarUrl(DoctorPrefs.getString(this, "PRIMARY_PATIENT_PIC_URL "), DoctorPrefs.getString(this, "PRIMARY_PATIENT_GENDER "));
        if (!AppUtils.isBlank(profileUrl)) {
            Picasso.with(this)
                    .load(profileUrl)
                    .into(primaryUserProfilePic);
        }

    }

    //insert family member data into view
    private void showFamilyMembers(List<MyPatientsBean> myPatientsBeans) {
        // Cleared first so a repeated members event replaces the list rather than appending to it.
        // A null or empty result hides the whole family section.
        familyMembers.clear();
        if (myPatientsBeans != null && !myPatientsBeans.isEmpty()) {
            myFamilyMembersLayout.setVisibility(View.VISIBLE);
            // Walks the beans from last to first, so the shown order is reversed: beans [A, B, C]
            // appear as C, B, A in both lists.
            for (int i = myPatientsBeans.size() - 1; i >= 0; i--) {
                familyMembers.add(new PatientHomePagePojoClass(myPatientsBeans.get(i).getId(), myPatientsBeans.get(i).getPatientName(),
                        myPatientsBeans.get(i).getPatientSex(), myPatientsBeans.get(i).getRelationship(), myPatientsBeans.get(i).getProfileImageUrl()));
            }
            // Both adapters are built over this same list instance, so they always show the same
            // members in the same order.
            HorizentalFamilyInfo(familyMembers);
            VerticalFamilyInfo(familyMembers);
        } else {
            myFamilyMembersLayout.setVisibility(View.GONE);
        }
    }

    private void showMyDoctors(Handler handler) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

            }
        }, 150L);

    }

    public void fetchAppReleaseSettings() {
        try {
            ModelManager.getInstance().getLoginManager().getPatientAppReleaseSettings(getApplicationContext());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void intialView()
    {
        primaryUserProfilePic = (CircleImageView) findViewById(R.id.primaryUserProfilePic);
        CircularProgressView progressView = (CircularProgressView) findViewById(R.id.progress_view);

        emailTextView = (TextView) findViewById(R.id.emailTextView);

        TextView typeTextView = (TextView) findViewById(R.id.typeTextView);

        medicalProfileButton = (LinearLayout) findViewById(R.id.medicalProfileButton);
        childButton = (LinearLayout) findViewById(R.id.childButton);
        myProfileButton = (LinearLayout) findViewById(R.id.myProfileButton);
        addRecordButton = (LinearLayout) findViewById(R.id.addRecordButton);
        myFamilyButton = (LinearLayout) findViewById(R.id.myFamilyButton);
        myDoctorButton = (LinearLayout) findViewById(R.id.myDoctorButton);
        addDoctorButton = (LinearLayout) findViewById(R.id.addDoctorButton);
        signOutButton = (LinearLayout) findViewById(R.id.signOutButton);
        whatsAppButton = (RelativeLayout) findViewById(R.id.whatsAppButton);
        userBalance = (TextView) findViewById(R.id.userBalance);
        notificationButtonSideMenu = (RelativeLayout) findViewById(R.id.notificationButtonSideMenu);
        addFamilyNavigationButton = (RelativeLayout) findViewById(R.id.addfamilyNavigationButton);
        viewProfileButton = (RelativeLayout) findViewById(R.id.viewProfileButton);
        crossButton = (RelativeLayout) findViewById(R.id.crossButton);
        upArrowButton = (RelativeLayout) findViewById(R.id.upArrowButton);
        downArrowButton = (RelativeLayout) findViewById(R.id.downArrowButton);
        familyInfoLineViewLayout = (RelativeLayout) findViewById(R.id.familyInfoLineViewLayout);
        notificationButton = (LinearLayout) findViewById(R.id.notificationButton);
        addFamilyMemberLayout = (RelativeLayout) findViewById(R.id.addFamilyMember);
        addDoctorNavigationButton = (RelativeLayout) findViewById(R.id.addDoctorNavigationButton);
        addDoctorLineViewNavigationButton = (RelativeLayout) findViewById(R.id.addDoctorLineViewNavigationButton);

        followUpNavigationButton = (RelativeLayout) findViewById(R.id.followUpNavigationButton);
        followUpLineViewNavigationButton = (RelativeLayout) findViewById(R.id.followUpLineViewNavigationButton);
        addFamilyClinicLineViewNavigationButton = (RelativeLayout) findViewById(R.id.addfamilyClinicLineViewNavigationButton);

        medicalProfileButton.setOnClickListener(this);
        myProfileButton.setOnClickListener(this);
        addRecordButton.setOnClickListener(this);
        myFamilyButton.setOnClickListener(this);
        addFamilyMemberLayout.setOnClickListener(this);
        myDoctorButton.setOnClickListener(this);
        addDoctorButton.setOnClickListener(this);
        signOutButton.setOnClickListener(this);
        upArrowButton.setOnClickListener(this);
        downArrowButton.setOnClickListener(this);
        primaryUserProfilePic.setOnClickListener(this);
        viewProfileButton.setOnClickListener(this);
        crossButton.setOnClickListener(this);
        notificationButton.setOnClickListener(this);
        addFamilyNavigationButton.setOnClickListener(this);
        followUpNavigationButton.setOnClickListener(this);
        addDoctorNavigationButton.setOnClickListener(this);
        whatsAppButton.setOnClickListener(this);
        notificationButtonSideMenu.setOnClickListener(this);

        myDoctorClinicLineViewNavigationButton = (RelativeLayout) findViewById(R.id.myDoctorClinicLineViewNavigationButton);
        myMedicalRecordLineViewNavigationButton = (RelativeLayout) findViewById(R.id.myMedicalRecordLineViewNavigationButton);
        bookAppointmentLineViewNavigationButton = (RelativeLayout) findViewById(R.id.bookAppointmentLineViewNavigationButton);
        myBillsLineViewNavigationButton = (RelativeLayout) findViewById(R.id.myBillsLineViewNavigationButton);
        shareAppLineViewNavigationButton = (RelativeLayout) findViewById(R.id.shareAppBtnNavigationline);
        changePassLineViewNavigationButton = (RelativeLayout) findViewById(R.id.changePassNavigationline);
        addNewReminderLineViewNavigationButton = (RelativeLayout) findViewById(R.id.addNewReminderLineViewNavigationButton);
        myAppointmentsLineViewNavigationButton = (RelativeLayout) findViewById(R.id.myAppointmentsLineViewNavigationButton);
        logOutLineViewNavigationButton = (RelativeLayout) findViewById(R.id.LogOutLineViewNavigationButton);

        // Start state: no drawer item is marked, the up arrow is hidden and the down arrow is
        // shown, matching the horizontal list made visible below.
        myDoctorClinicLineViewNavigationButton.setVisibility(View.GONE);
        myMedicalRecordLineViewNavigationButton.setVisibility(View.GONE);
        bookAppointmentLineViewNavigationButton.setVisibility(View.GONE);
        myBillsLineViewNavigationButton.setVisibility(View.GONE);
        addNewReminderLineViewNavigationButton.setVisibility(View.GONE);
        myAppointmentsLineViewNavigationButton.setVisibility(View.GONE);
        logOutLineViewNavigationButton.setVisibility(View.GONE);
        upArrowButton.setVisibility(View.GONE);
        shareAppLineViewNavigationButton.setVisibility(View.GONE);
        changePassLineViewNavigationButton.setVisibility(View.GONE);
        downArrowButton.setVisibility(View.VISIBLE);
        followUpLineViewNavigationButton.setVisibility(View.GONE);
        addDoctorLineViewNavigationButton.setVisibility(View.GONE);
        addFamilyClinicLineViewNavigationButton.setVisibility(View.GONE);
        //drawerNavigation Icons/Textbtns
        myDoctorClinicNavigationButton = (RelativeLayout) findViewById(R.id.myDoctorClinicNavigationButton);
        myMedicalRecordNavigationButton = (RelativeLayout) findViewById(R.id.myMedicalRecordNavigationButton);
        bookAnAppointmentNavigationButton = (RelativeLayout) findViewById(R.id.bookAnAppointmentNavigationButton);
        myBillsNavigationButton = (RelativeLayout) findViewById(R.id.myBillsNavigationButton);
        addNewReminderNavigationButton = (RelativeLayout) findViewById(R.id.addNewReminderNavigationButton);
        myAppointmentsNavigationButton = (RelativeLayout) findViewById(R.id.myAppointmentsNavigationButton);
        logOutNavigationButton = (RelativeLayout) findViewById(R.id.LogOutNavigationButton);
        shareAppButton = (RelativeLayout) findViewById(R.id.shareAppButton);
        changePasswordButton = (RelativeLayout) findViewById(R.id.ChangePassword);


        myDoctorClinicNavigationButton.setOnClickListener(this);
        myMedicalRecordNavigationButton.setOnClickListener(this);
        bookAnAppointmentNavigationButton.setOnClickListener(this);
        myBillsNavigationButton.setOnClickListener(this);
        addNewReminderNavigationButton.setOnClickListener(this);
        myAppointmentsNavigationButton.setOnClickListener(this);
        logOutNavigationButton.setOnClickListener(this);
        shareAppButton.setOnClickListener(this);
        changePasswordButton.setOnClickListener(this);

        horizontalFamilyInfoRecyclerView = (RecyclerView) findViewById(R.id.horizentalFamilyInfoRecyclerView);
        verticalFamilyInfoRecyclerView = (RecyclerView) findViewById(R.id.verticalFamilyInfoRecyclerView);
        horizontalFamilyInfoRecyclerView.setNestedScrollingEnabled(false);
        verticalFamilyInfoRecyclerView.setNestedScrollingEnabled(false);
        horizontalFamilyInfoRecyclerView.setVisibility(View.VISIBLE);
        verticalFamilyInfoRecyclerView.setVisibility(View.GONE);
        familyMembers = new ArrayList<PatientHomePagePojoClass>();

        medicalProfileImageView = (ImageView) findViewById(R.id.medicalProfileImageView);
        myProfileImageView = (ImageView) findViewById(R.id.myProfileImageView);
        addRecordImageView = (ImageView) findViewById(R.id.addRecordImageView);
        myFamilyImageView = (ImageView) findViewById(R.id.myFamilyImageView);
        addFamilyMemberImageView = (ImageView) findViewById(R.id.addFamilyMemberImageView);
        myDoctorImageView = (ImageView) findViewById(R.id.myDoctorImageView);
        addDoctorImageView = (ImageView) findViewById(R.id.addDoctorImageView);
        signOutImageView = (ImageView) findViewById(R.id.signOutImageView);
        medicalProfileTextView = (TextView) findViewById(R.id.medicalProfileTextView);
        myProfileTextView = (TextView) findViewById(R.id.myProfileTextView);
        addRecordTextView = (TextView) findViewById(R.id.addRecordTextView);
        myFamilyTextView = (TextView) findViewById(R.id.myFamilyTextView);
        addFamilyMemberTextView = (TextView) findViewById(R.id.addFamilyMemberTextView);
        myDoctorTextView = (TextView) findViewById(R.id.myDoctorTextView);
        addDoctorTextView = (TextView) findViewById(R.id.addDoctorTextView);
        signOutTextView = (TextView) findViewById(R.id.signOutTextView);

        // The medical profile tile starts highlighted with white text, and the profile entry
        // starts marked orange.
        medicalProfileButton.setBackgroundResource(R.drawable.bg_dash_orange_item_color);
        medicalProfileTextView.setTextColor(getResources().getColor(R.color.whiteColor));
        medicalProfileImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_my_patients_net_white));
        myProfileImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_orange_nav));
        myProfileTextView.setTextColor(getResources().getColor(R.color.navigationTextOrangeColor));

        myFamilyMembersLayout = (LinearLayout)findViewById(R.id.myFamilyMembers);


    }

    public void closeDrawer() {
        drawer.closeDrawer(Gravity.LEFT);
    }

    public void openDrawer() {
        drawer.openDrawer(Gravity.LEFT);
    }

    @OnClick({R.id.iv_menu, R.id.ll_dashboard, R.id.ll_profile})
    public void onViewClicked(View view) {
        // closeDrawer runs for every click, so the menu icon first closes the drawer and then
        // opens it.
        closeDrawer();
        Handler mainHandler = new Handler();

        switch (view.getId()) {

            case R.id.iv_menu:
                openDrawer();
                break;
            case R.id.ll_dashboard:

                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                    }
                }, 150L);

                break;
            case R.id.ll_profile:
                // the profile fragment is already shown
                if (currentFragment != null && currentFragment instanceof PatientProfileFragment) {
                    return;
                }
                // The profile fragment is created only when the current one is not already a
                // profile fragment. It is built with familyMemberList, which stays empty until the
                // members event fills it.
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        currentFragment = PatientProfileFragment.newInstance(familyMemberList);
                        inflateFragment(currentFragment, "PatientProfileFragment");
                    }
                }, 150L);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.shareAppButton: //"Share app"

                // Each drawer item marks itself by showing its own line view and hiding the
                // others. A new drawer item needs its line view hidden in every one of these
                // cases.
                myDoctorClinicLineViewNavigationButton.setVisibility(View.GONE);
                myMedicalRecordLineViewNavigationButton.setVisibility(View.GONE);
                bookAppointmentLineViewNavigationButton.setVisibility(View.GONE);
                myBillsLineViewNavigationButton.setVisibility(View.GONE);
                shareAppLineViewNavigationButton.setVisibility(View.VISIBLE);
                addNewReminderLineViewNavigationButton.setVisibility(View.GONE);
                myAppointmentsLineViewNavigationButton.setVisibility(View.GONE);
                addFamilyClinicLineViewNavigationButton.setVisibility(View.GONE);
                logOutLineViewNavigationButton.setVisibility(View.GONE);
                changePassLineViewNavigationButton.setVisibility(View.GONE);
                addDoctorLineViewNavigationButton.setVisibility(View.GONE);

                try {
                    // The referrer token is appended to the store URL, and the whole URL is then
                    // encoded as one query value: "?" becomes "%3F", "=" becomes "%3D" and "&"
                    // becomes "%26". Encoding and request errors are reported, not thrown.
                    String url = "https://play.google.com/store/apps/details?id=com.example.medoracare&referrer=Shareapp="
                            + DoctorPrefs.getString(getApplicationContext(), "REFERRER_TOKEN");

                    ModelManager.getInstance().getGetProfileManager().getShortUrlPatientAndDocApp(getApplicationContext(),
                            "jws/data/getShortUrlPatientApp?url=" + URLEncoder.encode(url, "UTF-8"));
                } catch (Exception e) {
                    AppUtils.reportError(e, PatientHomeOldActivity.this, null);

                }

                break;
            case R.id.myProfileButton:
                // The tile cases share one pattern: the clicked entry gets the orange icon and
                // orange text, and every other entry gets the plain icon and the normal text
                // color.
                medicalProfileButton.setBackgroundResource(R.drawable.bg_dash_orange_item_color);
                medicalProfileTextView.setTextColor(getResources().getColor(R.color.navigationTextOrangeColor));
                medicalProfileImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_my_patients_net_white));
                myProfileImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_orange_nav));
                addRecordImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                myFamilyImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                addFamilyMemberImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                myDoctorImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                addDoctorImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                signOutImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));

                myProfileTextView.setTextColor(getResources().getColor(R.color.navigationTextOrangeColor));
                addRecordTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));
                myFamilyTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));
                addFamilyMemberTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));
                myDoctorTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));
                addDoctorTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));
                signOutTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));
                // show profile
                showProfileFragment(familyMemberList);
                drawer.closeDrawers();
                break;
            case R.id.addRecordButton:
                medicalProfileButton.setBackgroundResource(R.drawable.bg_dash_orange_item_color);
                medicalProfileTextView.setTextColor(getResources().getColor(R.color.whiteColor));
                medicalProfileImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_my_patients_net_white));
                myProfileImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                addRecordImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_orange_nav));
                myFamilyImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                addFamilyMemberImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                myDoctorImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                addDoctorImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                signOutImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                myProfileTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));
                addRecordTextView.setTextColor(getResources().getColor(R.color.navigationTextOrangeColor));
                myFamilyTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));
                addFamilyMemberTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));
                myDoctorTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));
                addDoctorTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));
                signOutTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));
                addRecord(handler);
                drawer.closeDrawers();
                break;


            case R.id.myFamilyButton:
                medicalProfileButton.setBackgroundResource(R.drawable.bg_dash_orange_item_color);
                medicalProfileTextView.setTextColor(getResources().getColor(R.color.whiteColor));
                medicalProfileImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_my_patients_net_white));
                myProfileImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                addRecordImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                myFamilyImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_orange_nav));
                addFamilyMemberImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                myDoctorImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                addDoctorImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                signOutImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                myProfileTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));
                addRecordTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));
                myFamilyTextView.setTextColor(getResources().getColor(R.color.navigationTextOrangeColor));
                addFamilyMemberTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));
                myDoctorTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));
                addDoctorTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));
                signOutTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));
                postEmptyDelayed(handler);
                drawer.closeDrawers();
                break;
            case R.id.addFamilyMemberButton:
                medicalProfileButton.setBackgroundResource(R.drawable.bg_dash_orange_item_color);
                medicalProfileTextView.setTextColor(getResources().getColor(R.color.whiteColor));
                medicalProfileImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_my_patients_net_white));
                myProfileImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                addRecordImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                myFamilyImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                addFamilyMemberImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_orange_nav));
                myDoctorImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                addDoctorImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                signOutImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                myProfileTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));
                addRecordTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));
                myFamilyTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));
                addFamilyMemberTextView.setTextColor(getResources().getColor(R.color.navigationTextOrangeColor));
                myDoctorTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));
                addDoctorTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));
                signOutTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));
                addFamilyMemberRecord(handler);
                drawer.closeDrawers();
                break;
            case R.id.myDoctorButton:
                medicalProfileButton.setBackgroundResource(R.drawable.bg_dash_orange_item_color);
                medicalProfileTextView.setTextColor(getResources().getColor(R.color.whiteColor));
                medicalProfileImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_my_patients_net_white));
                myProfileImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                addRecordImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                myFamilyImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                addFamilyMemberImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                myDoctorImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_orange_nav));
                addDoctorImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                signOutImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                myProfileTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));
                addRecordTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));
                myFamilyTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));
                addFamilyMemberTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));
                myDoctorTextView.setTextColor(getResources().getColor(R.color.navigationTextOrangeColor));
                addDoctorTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));
                signOutTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));
                showMyDoctors(handler);
                drawer.closeDrawers();
                break;


            case R.id.addDoctorButton:
                medicalProfileButton.setBackgroundResource(R.drawable.bg_dash_orange_item_color);
                medicalProfileTextView.setTextColor(getResources().getColor(R.color.whiteColor));
                medicalProfileImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_my_patients_net_white));
                myProfileImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                addRecordImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                myFamilyImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                addFamilyMemberImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                myDoctorImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                addDoctorImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_orange_nav));
                signOutImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                myProfileTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));
                addRecordTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));
                myFamilyTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));
                addFamilyMemberTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));
                myDoctorTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));
                addDoctorTextView.setTextColor(getResources().getColor(R.color.navigationTextOrangeColor));
                signOutTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));
                // The screen is started with request code 1001. A RESULT_OK coming back is sent to
                // hitAddDoctorApi.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent i = new Intent(PatientHomeOldActivity.this, AddDoctorActivity.class);

                        startActivityForResult(i, 1001);
                    }
                }, 150L);
                drawer.closeDrawers();
                break;
            case R.id.signOutButton:
                medicalProfileButton.setBackgroundResource(R.drawable.bg_dash_orange_item_color);
                medicalProfileTextView.setTextColor(getResources().getColor(R.color.whiteColor));
                medicalProfileImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_my_patients_net_white));
                myProfileImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                addRecordImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                myFamilyImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                addFamilyMemberImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                myDoctorImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                addDoctorImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                signOutImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_orange_nav));
                myProfileTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));
                addRecordTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));
                myFamilyTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));
                addFamilyMemberTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));
                myDoctorTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));
                addDoctorTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));
                signOutTextView.setTextColor(getResources().getColor(R.color.navigationTextOrangeColor));
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AppUtils.showSignOutDialog(PatientHomeOldActivity.this);
                    }
                }, 150L);
                //sign out
                drawer.closeDrawers();
                break;

            case R.id.myDoctorClinicNavigationButton: {
                myDoctorClinicLineViewNavigationButton.setVisibility(View.VISIBLE);
                myMedicalRecordLineViewNavigationButton.setVisibility(View.GONE);
                bookAppointmentLineViewNavigationButton.setVisibility(View.GONE);
                myBillsLineViewNavigationButton.setVisibility(View.GONE);
                addNewReminderLineViewNavigationButton.setVisibility(View.GONE);
                myAppointmentsLineViewNavigationButton.setVisibility(View.GONE);
                logOutLineViewNavigationButton.setVisibility(View.GONE);
                shareAppLineViewNavigationButton.setVisibility(View.GONE);
                changePassLineViewNavigationButton.setVisibility(View.GONE);
                followUpLineViewNavigationButton.setVisibility(View.GONE);
                addDoctorLineViewNavigationButton.setVisibility(View.GONE);
                addFamilyClinicLineViewNavigationButton.setVisibility(View.GONE);

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent i = new Intent(getApplication(),
                                MyDoctorActivity.class);
                        startActivity(i);
                    }
                }, 150L);
                drawer.closeDrawers();
                break;
            }
            case R.id.myBillsNavigationButton: {
                myDoctorClinicLineViewNavigationButton.setVisibility(View.GONE);
                myMedicalRecordLineViewNavigationButton.setVisibility(View.GONE);
                bookAppointmentLineViewNavigationButton.setVisibility(View.GONE);
                addFamilyClinicLineViewNavigationButton.setVisibility(View.GONE);
                myBillsLineViewNavigationButton.setVisibility(View.VISIBLE);
                shareAppLineViewNavigationButton.setVisibility(View.GONE);
                addNewReminderLineViewNavigationButton.setVisibility(View.GONE);
                myAppointmentsLineViewNavigationButton.setVisibility(View.GONE);
                logOutLineViewNavigationButton.setVisibility(View.GONE);
                changePassLineViewNavigationButton.setVisibility(View.GONE);
                addDoctorLineViewNavigationButton.setVisibility(View.GONE);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent i = new Intent(getApplication(),
                                MyBillingPatientActivity.class);
                        startActivity(i);
                    }
                }, 150L);
                drawer.closeDrawers();
                break;
            }
            case R.id.ChangePassword: {
                myDoctorClinicLineViewNavigationButton.setVisibility(View.GONE);
                myMedicalRecordLineViewNavigationButton.setVisibility(View.GONE);
                bookAppointmentLineViewNavigationButton.setVisibility(View.GONE);
                myBillsLineViewNavigationButton.setVisibility(View.GONE);
                shareAppLineViewNavigationButton.setVisibility(View.GONE);
                addNewReminderLineViewNavigationButton.setVisibility(View.GONE);
                myAppointmentsLineViewNavigationButton.setVisibility(View.GONE);
                logOutLineViewNavigationButton.setVisibility(View.GONE);
                addFamilyClinicLineViewNavigationButton.setVisibility(View.GONE);
                changePassLineViewNavigationButton.setVisibility(View.VISIBLE);
                addDoctorLineViewNavigationButton.setVisibility(View.GONE);
                // Unlike the other drawer items, this starts its activity at once instead of after
                // 150 ms, passing "appType" as "patient".
                Intent i = new Intent(getApplication(),
                        Provider_User_Wallet_Activity.class);
                i.putExtra("appType", "patient");
                startActivity(i);
                drawer.closeDrawers();


                break;
            }
            case R.id.LogOutNavigationButton: {
                myDoctorClinicLineViewNavigationButton.setVisibility(View.GONE);
                myMedicalRecordLineViewNavigationButton.setVisibility(View.GONE);
                bookAppointmentLineViewNavigationButton.setVisibility(View.GONE);
                myBillsLineViewNavigationButton.setVisibility(View.GONE);
                shareAppLineViewNavigationButton.setVisibility(View.GONE);
                addNewReminderLineViewNavigationButton.setVisibility(View.GONE);
                myAppointmentsLineViewNavigationButton.setVisibility(View.GONE);
                logOutLineViewNavigationButton.setVisibility(View.VISIBLE);
                changePassLineViewNavigationButton.setVisibility(View.GONE);
                addFamilyClinicLineViewNavigationButton.setVisibility(View.GONE);
                followUpLineViewNavigationButton.setVisibility(View.GONE);
                addDoctorLineViewNavigationButton.setVisibility(View.GONE);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AppUtils.showSignOutDialog(PatientHomeOldActivity.this);
                    }

                }, 150L);
                drawer.closeDrawers();
                break;
            }
            // close drawerlayout
            case R.id.crossButton:

                drawer.closeDrawers();
                break;

            // toggle the child list
            case R.id.medicalProfileButton:
                // Toggles the child list: visible becomes gone, and anything else, including
                // invisible, becomes visible.
                if (childButton.getVisibility() == View.VISIBLE) {
                    childButton.setVisibility(View.GONE);
                } else
                    childButton.setVisibility(View.VISIBLE);
                break;

            case R.id.addfamilyNavigationButton: {
                myDoctorClinicLineViewNavigationButton.setVisibility(View.GONE);
                myMedicalRecordLineViewNavigationButton.setVisibility(View.GONE);
                bookAppointmentLineViewNavigationButton.setVisibility(View.GONE);
                myBillsLineViewNavigationButton.setVisibility(View.GONE);
                shareAppLineViewNavigationButton.setVisibility(View.GONE);
                addNewReminderLineViewNavigationButton.setVisibility(View.GONE);
                myAppointmentsLineViewNavigationButton.setVisibility(View.GONE);
                logOutLineViewNavigationButton.setVisibility(View.VISIBLE);
                changePassLineViewNavigationButton.setVisibility(View.GONE);
                addFamilyClinicLineViewNavigationButton.setVisibility(View.GONE);
                followUpLineViewNavigationButton.setVisibility(View.GONE);
                addDoctorLineViewNavigationButton.setVisibility(View.GONE);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent i = new Intent(PatientHomeOldActivity.this,
                                PatientProfileActivity.class);
                        i.putExtra("header", "Add");
                        startActivity(i);
                    }
                }, 150L);
                drawer.closeDrawers();
                break;
            }

            case R.id.bookAnAppointmentNavigationButton: {
                myDoctorClinicLineViewNavigationButton.setVisibility(View.GONE);
                myMedicalRecordLineViewNavigationButton.setVisibility(View.GONE);
                bookAppointmentLineViewNavigationButton.setVisibility(View.VISIBLE);
                myBillsLineViewNavigationButton.setVisibility(View.GONE);
                shareAppLineViewNavigationButton.setVisibility(View.GONE);
                addNewReminderLineViewNavigationButton.setVisibility(View.GONE);
                myAppointmentsLineViewNavigationButton.setVisibility(View.GONE);
                logOutLineViewNavigationButton.setVisibility(View.GONE);
                addFamilyClinicLineViewNavigationButton.setVisibility(View.GONE);
                changePassLineViewNavigationButton.setVisibility(View.GONE);
                addDoctorLineViewNavigationButton.setVisibility(View.GONE);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent i = new Intent(getApplication(),
                                SearchActivity.class);
                        startActivity(i);
                    }
                }, 150L);
                drawer.closeDrawers();
                break;
            }


            case R.id.followUpNavigationButton: {
                myDoctorClinicLineViewNavigationButton.setVisibility(View.GONE);
                myMedicalRecordLineViewNavigationButton.setVisibility(View.GONE);
                bookAppointmentLineViewNavigationButton.setVisibility(View.GONE);
                myBillsLineViewNavigationButton.setVisibility(View.GONE);
                shareAppLineViewNavigationButton.setVisibility(View.GONE);
                addNewReminderLineViewNavigationButton.setVisibility(View.GONE);
                myAppointmentsLineViewNavigationButton.setVisibility(View.GONE);
                logOutLineViewNavigationButton.setVisibility(View.GONE);
                addFamilyClinicLineViewNavigationButton.setVisibility(View.GONE);
                changePassLineViewNavigationButton.setVisibility(View.GONE);
                followUpLineViewNavigationButton.setVisibility(View.VISIBLE);
                addDoctorLineViewNavigationButton.setVisibility(View.GONE);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent i = new Intent(getApplication(),
                                PatientAfterCareInstructionScreenActivity.class);
                        startActivity(i);
                    }
                }, 150L);
                drawer.closeDrawers();
                break;
            }

            case R.id.addDoctorNavigationButton: {
                myDoctorClinicLineViewNavigationButton.setVisibility(View.GONE);
                myMedicalRecordLineViewNavigationButton.setVisibility(View.GONE);
                bookAppointmentLineViewNavigationButton.setVisibility(View.GONE);
                myBillsLineViewNavigationButton.setVisibility(View.GONE);
                addNewReminderLineViewNavigationButton.setVisibility(View.GONE);
                myAppointmentsLineViewNavigationButton.setVisibility(View.GONE);
                logOutLineViewNavigationButton.setVisibility(View.GONE);
                shareAppLineViewNavigationButton.setVisibility(View.GONE);
                addFamilyClinicLineViewNavigationButton.setVisibility(View.GONE);
                changePassLineViewNavigationButton.setVisibility(View.GONE);
                followUpLineViewNavigationButton.setVisibility(View.GONE);
                addDoctorLineViewNavigationButton.setVisibility(View.VISIBLE);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent i = new Intent(getApplication(),
                                AddDoctorByCode.class);
                        startActivity(i);
                    }
                }, 150L);
                drawer.closeDrawers();
                break;
            }

            // Same screen as the add-family-member tile, but the tiles are not restyled.
            case R.id.addFamilyMember:

                addFamilyMemberRecord(handler);
                drawer.closeDrawers();
                break;

            case R.id.addNewReminderNavigationButton: {
                myDoctorClinicLineViewNavigationButton.setVisibility(View.GONE);
                myMedicalRecordLineViewNavigationButton.setVisibility(View.GONE);
                bookAppointmentLineViewNavigationButton.setVisibility(View.GONE);
                myBillsLineViewNavigationButton.setVisibility(View.GONE);
                shareAppLineViewNavigationButton.setVisibility(View.GONE);
                addNewReminderLineViewNavigationButton.setVisibility(View.VISIBLE);
                myAppointmentsLineViewNavigationButton.setVisibility(View.GONE);
                addFamilyClinicLineViewNavigationButton.setVisibility(View.GONE);
                logOutLineViewNavigationButton.setVisibility(View.GONE);
                changePassLineViewNavigationButton.setVisibility(View.GONE);
                addDoctorLineViewNavigationButton.setVisibility(View.GONE);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent i = new Intent(getApplication(),
                                ReminderPatientActivity.class);
                        startActivity(i);
                    }
                }, 150L);
                drawer.closeDrawers();
                break;
            }


            case R.id.myAppointmentsNavigationButton: {
                myDoctorClinicLineViewNavigationButton.setVisibility(View.GONE);
                myMedicalRecordLineViewNavigationButton.setVisibility(View.GONE);
                bookAppointmentLineViewNavigationButton.setVisibility(View.GONE);
                myBillsLineViewNavigationButton.setVisibility(View.GONE);
                shareAppLineViewNavigationButton.setVisibility(View.GONE);
                addNewReminderLineViewNavigationButton.setVisibility(View.GONE);
                addFamilyClinicLineViewNavigationButton.setVisibility(View.GONE);
                myAppointmentsLineViewNavigationButton.setVisibility(View.VISIBLE);
                logOutLineViewNavigationButton.setVisibility(View.GONE);
                changePassLineViewNavigationButton.setVisibility(View.GONE);
                addDoctorLineViewNavigationButton.setVisibility(View.GONE);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent i = new Intent(getApplication(),
                                ViewAppointmentActivity.class);
                        startActivity(i);
                    }
                }, 150L);
                drawer.closeDrawers();
                break;
            }
            case R.id.myMedicalRecordNavigationButton: {
                myDoctorClinicLineViewNavigationButton.setVisibility(View.GONE);
                myMedicalRecordLineViewNavigationButton.setVisibility(View.VISIBLE);
                bookAppointmentLineViewNavigationButton.setVisibility(View.GONE);
                myBillsLineViewNavigationButton.setVisibility(View.GONE);
                shareAppLineViewNavigationButton.setVisibility(View.GONE);
                addNewReminderLineViewNavigationButton.setVisibility(View.GONE);
                myAppointmentsLineViewNavigationButton.setVisibility(View.GONE);
                addFamilyClinicLineViewNavigationButton.setVisibility(View.GONE);
                logOutLineViewNavigationButton.setVisibility(View.GONE);
                changePassLineViewNavigationButton.setVisibility(View.GONE);
                addDoctorLineViewNavigationButton.setVisibility(View.GONE);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent i = new Intent(getApplication(),
                                PatientMedicalRecordActivity.class);
                        startActivity(i);
                    }
                }, 150L);
                drawer.closeDrawers();
                break;
            }

            case R.id.downArrowButton:
                // The down arrow swaps the horizontal strip for the vertical list and hides the
                // line layout; the up arrow undoes this. Exactly one list and one arrow are
                // visible at a time, starting with the horizontal list and the down arrow.
                horizontalFamilyInfoRecyclerView.setVisibility(View.GONE);
                verticalFamilyInfoRecyclerView.setVisibility(View.VISIBLE);
                upArrowButton.setVisibility(View.VISIBLE);
                downArrowButton.setVisibility(View.GONE);
                familyInfoLineViewLayout.setVisibility(View.GONE);
                break;

            case R.id.upArrowButton:
                horizontalFamilyInfoRecyclerView.setVisibility(View.VISIBLE);
                verticalFamilyInfoRecyclerView.setVisibility(View.GONE);
                upArrowButton.setVisibility(View.GONE);
                downArrowButton.setVisibility(View.VISIBLE);
                familyInfoLineViewLayout.setVisibility(View.VISIBLE);
                break;

            // askpermission to call
            case R.id.whatsAppButton:
                callSupport();

                break;

            case R.id.notificationButtonSideMenu:
                startActivity(new Intent(getApplicationContext(), NotificationPatientScreenActivity.class));

                break;
            case R.id.notificationButton:

                // Opens Provider_User_Wallet_Activity. This button becomes visible only once a
                // balance event arrives.
                startActivity(new Intent(getApplicationContext(),Provider_User_Wallet_Activity.class));

                break;
            case R.id.primaryUserProfilePic:
            case R.id.viewProfileButton: {
                // "Edit" mode for the primary patient. The key "PRIMARY_PATIENT_ID " ends with a
                // space that is part of the key.
                Intent intent = new Intent(this, PatientProfileActivity.class);
                intent.putExtra("header", "Edit");
                intent.putExtra("patientId", DoctorPrefs.getString(this, "PRIMARY_PATIENT_ID "));
                startActivity(intent);
                break;
            }

            default:
                break;
        }
    }

    public void callSupport() {

        // All three permissions must be held. If any is missing, all three are requested together
        // with request code 1, and nothing else happens on this click.
        final String[] PERMISSIONS = {Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS, Manifest.permission.CALL_PHONE};
        if (EasyPermissions.hasPermissions(this, PERMISSIONS
        )) {

            // When called from onClick this is already on the UI thread, so the runnable runs at
            // once. The same literal number is used in all three calls below, and the three must
            // stay in step.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // If the number is already in contacts, the chat opens. Otherwise it is only
                    // added as a contact.
                    if (AppUtils.isPhoneInContacts(PatientHomeOldActivity.this, "5550100199")) {
                        AppUtils.openWhatsappChat(PatientHomeOldActivity.this, "5550100199");
                    } else {
                        AppUtils.addContact(PatientHomeOldActivity.this, "5550100199");
                    }

                }
            });


        } else {


            EasyPermissions.requestPermissions(
                    this, "Please grant the required permission",
                    1,
                    PERMISSIONS);
        }
    }

    public void inflateFragment(Fragment fragment, String tag) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.frame, fragment);
        fragmentTransaction.addToBackStack(tag);
        fragmentTransaction.commitAllowingStateLoss();
    }

    public void postEmptyDelayed(Handler mainHandler) {
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {


            }
        }, 150L);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the new-record and add-doctor screens use 1001. Any OK result on that code calls
        // hitAddDoctorApi with the returned "result" and "patientId" extras.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            String result = data.getStringExtra("result");
            String patientId = data.getStringExtra("patientId");
            hitAddDoctorApi(result, patientId);
        }

        // On request 10 with RESULT_OK, this activity passes RESULT_OK on to its own caller and
        // closes.
        if (requestCode == 10) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {

        // Back always closes this activity. super is not called, so nothing the default handler
        // would do runs first.
        finish();

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Family members are reloaded only when the base class flag for a background return with
        // an incoming call is set. The balance is refreshed on every resume.
        if (PatientBaseActivity.appWasBackgroundAndVideoCallCame) {//reload if activity was background
            hitApi();
        }
        getUserBalance(getApplicationContext());
    }
    /**
     * Dispatches on event.getStatus(). Statuses not listed are ignored.
     */
    @Subscribe
    public void onEvent(Event event) {

        switch (event.getStatus()) {
            case 782356:
                showChaptersOffer(event.getPayLoaddata());
                break;
            case 45368:
                // The update prompt is considered only when the stored "aapupdate" value parses to
                // an integer above 197. For example, "198" passes and "197" does not. Text that is
                // not an integer throws NumberFormatException out of this handler.
                if (197 < Integer.valueOf(DoctorPrefs.getString(getApplicationContext(), "aapupdate"))) {

                    // Once "do not show again" was chosen, the prompt stays hidden only for the
                    // exact version saved at that moment. A later "aapupdate" value that differs
                    // from "dontshowforversion" (compared ignoring case) brings the prompt back.
                    if (DoctorPrefs.getBoolean(getApplicationContext(), "dontshowpopupgain")) {
                        if (!DoctorPrefs.getString(getApplicationContext(), "aapupdate").equalsIgnoreCase(DoctorPrefs.getString(getApplicationContext(), "dontshowforversion"))) {
                            String appupdatemandatory = DoctorPrefs.getString(getApplicationContext(), "appupdatemandatory");
                            // Only a stored "true" or "false" (any case) changes mandatoryUpdate.
                            // Any other value keeps what it held from an earlier event, which is
                            // false at first.
                            if (appupdatemandatory.equalsIgnoreCase("false"))
                                mandatoryUpdate = false;
                            else if (appupdatemandatory.equalsIgnoreCase("true"))
                                mandatoryUpdate = true;
                            String ver = DoctorPrefs.getString(getApplicationContext(), "aapupdate");

                            AppUpdateDialog dialog = new AppUpdateDialog(PatientHomeOldActivity.this, mandatoryUpdate, ver);

                            // A mandatory prompt cannot be closed with back. Its own cross and
                            // skip controls are also hidden in AppUpdateDialog.onCreate, so
                            // updating is the only way out.
                            dialog.setCancelable(!mandatoryUpdate);
                            dialog.show();

                        }

                    } else {
                        // Same steps as the branch above, reached when "dontshowpopupgain" is not
                        // set, so no version comparison applies.
                        String appupdatemandatory = DoctorPrefs.getString(getApplicationContext(), "appupdatemandatory");
                        if (appupdatemandatory.equalsIgnoreCase("false"))
                            mandatoryUpdate = false;
                        else if (appupdatemandatory.equalsIgnoreCase("true"))
                            mandatoryUpdate = true;
                        String ver = DoctorPrefs.getString(getApplicationContext(), "aapupdate");

                        AppUpdateDialog dialog = new AppUpdateDialog(PatientHomeOldActivity.this, mandatoryUpdate, ver);

                        dialog.setCancelable(!mandatoryUpdate);
                        dialog.show();


                    }

                }


                break;
            case 1462:  // share intent to others patients

                // Shares a fixed text followed by the event message through the system chooser.
                Intent emailIntent1 = new Intent(android.content.Intent.ACTION_SEND);
                emailIntent1.setType("text/plain");
                emailIntent1.putExtra(android.content.Intent.EXTRA_SUBJECT, "Medora Care - Consult a Doctor online");
                emailIntent1.putExtra(Intent.EXTRA_TEXT, "\nजय हो घर बैठे ही योग्य डाक्टर से परामर्श लें , Download Medora Care App - Consult Doctor Online\n" + event.getMessage());
                startActivity(Intent.createChooser(emailIntent1, "Share the App"));

                break;
            case 254112:
                notificationButton.setVisibility(View.VISIBLE);
                // The message is a count in hundredths, so "2550" shows as "25.5 JC". Non-numeric
                // text throws NumberFormatException before the label changes, but the button has
                // already been made visible.
                userBalance.setText(Double.valueOf(event.getMessage()) / 100 + " JC");
                break;
            case 2056:
                Toast.makeText(this, event.getMessage(), Toast.LENGTH_LONG).show();

                showMyDoctors(new Handler());
                break;
            case 2058:
                // familyMemberList must be updated before showProfileFragment, so the new fragment
                // is built with the members just received.
                showFamilyMembers(ModelManager.getInstance().getPatientsManager().myPatientsBeanArrayList);
                familyMemberList.setMyFamilyMembersList(ModelManager.getInstance().getPatientsManager().myPatientsBeanArrayList);
                showProfileFragment(familyMemberList);
                // Runs last, after the family lists and profile fragment have been refreshed.
                openCallScreenOnTheBasisOfBackgroundOrForeground();
                break;
            default:
                break;

        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (EventBus.getDefault().isRegistered(this)) {
            Log.e(EventBus.TAG, "already registered event bus for " + this);
        } else {
            EventBus.getDefault().register(this);
            Log.e(EventBus.TAG, "registering event bus for " + this);
        }

    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);

        super.onStop();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    // horinatal view adpter for ibject dta to views

    public class HorizontalFamilyAdapter extends RecyclerView.Adapter<HorizontalFamilyAdapter.HorizontalViewHolder> {

        Context context;
        ArrayList<PatientHomePagePojoClass> familyMembers;

        public HorizontalFamilyAdapter(Context context, ArrayList<PatientHomePagePojoClass> familyMembers) {
            this.context = context;
            this.familyMembers = familyMembers;
        }

        @Override
        public HorizontalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pt_custom_patient_horizental_family_info_page_item, parent, false);
            HorizontalViewHolder holder = new HorizontalViewHolder(view);

            return holder;
        }

        @Override
        public void onBindViewHolder(final HorizontalViewHolder holder, final int position) {
            Picasso.with(context).load(familyMembers.get(position).getProfileImageUrl()).into(holder.profileImage);
            String selectedPatientId = DoctorPrefs.getString(context, "SELECTED_PATIENT_ID");

            // Every bind appends the holder. The list therefore keeps all holders ever bound and
            // can hold the same one more than once. The click handler uses it only to clear every
            // highlight.
            horizontalHolders.add(holder);

            // A holder is highlighted when its member's id matches the saved SELECTED_PATIENT_ID,
            // compared without regard to case.
            if (selectedPatientId.equalsIgnoreCase(familyMembers.get(position).getPatientId())) {
                holder.horizontalBackground.setBackground(getResources().getDrawable(R.drawable.family_selected_background));
            }


            holder.profileImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears the highlight on every holder recorded so far, then marks this one.
                    // Bind only ever sets the selected background, so this loop is what removes
                    // the previous one.
                    for (HorizontalViewHolder viewHolder : horizontalHolders) {
                        viewHolder.horizontalBackground.setBackground(getResources().getDrawable(R.drawable.family_selected_background_white));
                    }
                    holder.horizontalBackground.setBackground(getResources().getDrawable(R.drawable.family_selected_background));

                    // The selection is saved before the two fetches because both read
                    // SELECTED_PATIENT_ID from prefs. Reversing the order would fetch for the
                    // previously selected member.
                    DoctorPrefs.saveString(context, "SELECTED_PATIENT_ID", familyMembers.get(position).getPatientId());
                    DoctorPrefs.saveString(context, "SELECTED_PATIENT_NAME", familyMembers.get(position).getName());
                    // The trailing space in "SELECTED_PATIENT_GENDER " is part of the key, and
                    // readers must use the same spelling.
                    DoctorPrefs.saveString(context, "SELECTED_PATIENT_GENDER ", familyMembers.get(position).getGender());
                    DoctorPrefs.saveString(context, "patient_pic_url", familyMembers.get(position).getProfileImageUrl());
                    fetchPatientDetails();
                    fetchDoctorListForPatient();
                    // refresh the other list so its selection follows
                    verticalFamilyInfoRecyclerView.setAdapter(verticalFamilyAdapter);
                }
            });
        }

        @Override
        public int getItemCount() {
            return familyMembers.size();
        }

        public class HorizontalViewHolder extends RecyclerView.ViewHolder {


            ImageView profileImage;
            RelativeLayout horizontalBackground;

            public HorizontalViewHolder(View view) {
                super(view);
                profileImage = (ImageView) view.findViewById(R.id.familyInfoProfileImageView);
                horizontalBackground = (RelativeLayout) view.findViewById(R.id.relative_horizontal);
            }
        }

    }

    // vertical view helper class for object data to views

    private class VerticalFamilyAdapter extends RecyclerView.Adapter<VerticalFamilyAdapter.VerticalViewHolder> {
        Context context;
        ArrayList<PatientHomePagePojoClass> familyMembers;

        public VerticalFamilyAdapter(Context context, ArrayList<PatientHomePagePojoClass> familyMembers) {
            this.context = context;
            this.familyMembers = familyMembers;
        }

        @Override
        public VerticalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pt_custom_patient_vertical_family_info_page_item, parent, false);
            VerticalViewHolder holder = new VerticalViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(final VerticalViewHolder holder, final int position) {

            Picasso.with(context).load(familyMembers.get(position).getProfileImageUrl()).into(holder.profileImage);
            holder.nameText.setText(familyMembers.get(position).getName());
            holder.relationText.setText(familyMembers.get(position).getRelation());

            verticalHolders.add(holder);
            // Same selection check as the horizontal adapter. A match also sets the member's
            // selected flag, and both adapters hold the same list objects.
            if(DoctorPrefs.getString(context, "SELECTED_PATIENT_ID").equalsIgnoreCase(familyMembers.get(position).getPatientId())){
                familyMembers.get(position).setSelected(true);
                holder.verticalBackground.setBackground(getResources().getDrawable(R.drawable.family_selected_background));
            }
            (holder).wholeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (VerticalViewHolder viewHolder : verticalHolders) {
                        viewHolder.verticalBackground.setBackground(getResources().getDrawable(R.drawable.family_selected_background_white));
                    }
                    holder.verticalBackground.setBackground(getResources().getDrawable(R.drawable.family_selected_background));

                    // Same order rule as the horizontal adapter: save the selection first, then
                    // fetch, then rebind the other list.
                    DoctorPrefs.saveString(context, "SELECTED_PATIENT_ID", familyMembers.get(position).getPatientId());
                    DoctorPrefs.saveString(context, "SELECTED_PATIENT_NAME", familyMembers.get(position).getName());
                    DoctorPrefs.saveString(context, "SELECTED_PATIENT_GENDER ", familyMembers.get(position).getGender());
                    DoctorPrefs.saveString(context, "patient_pic_url", familyMembers.get(position).getProfileImageUrl());
                    fetchPatientDetails();
                    fetchDoctorListForPatient();
                    // Setting the adapter again makes the horizontal strip rebind, so its
                    // highlight is recomputed from the SELECTED_PATIENT_ID just saved.
                    horizontalFamilyInfoRecyclerView.setAdapter(horizontalFamilyAdapter);
                }
            });
        }

        @Override
        public int getItemCount() {
            return familyMembers.size();
        }

        public class VerticalViewHolder extends RecyclerView.ViewHolder {


            ImageView profileImage;
            TextView nameText, relationText;
            RelativeLayout wholeView;
            RelativeLayout verticalBackground;
            public VerticalViewHolder(View view) {
                super(view);
                profileImage = (ImageView) view.findViewById(R.id.familyInfoProfileImageView);
                nameText = (TextView) view.findViewById(R.id.familyPersonNameTextView);
                relationText = (TextView) view.findViewById(R.id.familyPersonRelationTextView);
                wholeView = (RelativeLayout) view.findViewById(R.id.profilewholeview);
                verticalBackground = (RelativeLayout) view.findViewById(R.id.relative_vertical);
            }
        }
    }

    /**
     * Update prompt. When mandatory, the cross and "do not show again" controls are hidden and a
     * critical-update notice is shown, so the update button is the only way out.
     */
    public class AppUpdateDialog extends Dialog implements View.OnClickListener {
        private RelativeLayout crossButtonLayout;
        private RelativeLayout doNotShowAgainLayout;
        private Button updateButton;
        private RelativeLayout criticalUpdateLayout;
        boolean mandatory;
        String version;
        @Override
        public void onClick(View v) {
            switch (v.getId()) {


                case R.id.crossBtn:
                    dismiss();
                    break;
                // Stores the flag and the version shown. onEvent compares later "aapupdate" values
                // against this version.
                case R.id.doNotShowAgain:
                    DoctorPrefs.saveBoolean(getApplicationContext(),
                            "dontshowpopupgain", true);
                    DoctorPrefs.saveString(getApplicationContext(),
                            "dontshowforversion", version);
                    dismiss();
                    break;
                case R.id.updateApp:
                    // Both branches open the store listing and dismiss the dialog.
                    if (mandatory) {
                        Intent a = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.medoracare"));
                        PatientHomeOldActivity.this.startActivity(a);
                        dismiss();
                    } else {
                        Intent a = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.medoracare"));
                        PatientHomeOldActivity.this.startActivity(a);
                        dismiss();
                    }
                    break;

            }
        }


        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.dialog_appupdate_display);
            crossButtonLayout = (RelativeLayout) findViewById(R.id.crossBtn);
            doNotShowAgainLayout = (RelativeLayout) findViewById(R.id.doNotShowAgain);
            updateButton = (Button) findViewById(R.id.updateApp);
            criticalUpdateLayout = (RelativeLayout) findViewById(R.id.critcalUpdate);
            // Runs after setContentView so the layouts exist. Listeners are still attached to the
            // hidden controls.
            if (mandatory) {
                doNotShowAgainLayout.setVisibility(View.GONE);
                crossButtonLayout.setVisibility(View.GONE);
                criticalUpdateLayout.setVisibility(View.VISIBLE);
            }
            crossButtonLayout.setOnClickListener(this);
            doNotShowAgainLayout.setOnClickListener(this);
            updateButton.setOnClickListener(this);
        }


        /**
         * The second argument sets mandatory. Callers pass mandatoryUpdate.
         */
        private AppUpdateDialog(Activity a, boolean cancleAble, String version) {
            super(a);
            this.mandatory = cancleAble;
            this.version = version;
        }
    }


}
