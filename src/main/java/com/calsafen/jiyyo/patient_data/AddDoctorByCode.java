package com.calsafen.jiyyo.patient_data;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.model.utils.ExpandCollapseUtils;
import com.calsafen.jiyyo.views.patient.PatientHomeActivity;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.jiyyo.lyfe.R;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * To add doctor to patientProfileActivity
 */
public class AddDoctorByCode extends PatientBaseActivity {

    /**
     * Name of the preferences file that receives the chosen search query under the key "query".
     */
    public static final String MyPREFERENCES = "Jiyyoapp";
    Button addDoctorButton;
    SharedPreferences sharedPreferences;
    TextView tvEnterCode, tvScanCode, tvSearchDoctor;
    EditText doctorCode;
    Button scanQRCode;
    RelativeLayout buttonback, searchButton;
    AutoCompleteTextView searchDoctors;
    private CircularProgressView progressView;
    private ImageButton bt_toggle_info, bt_toggle_info_qr, bt_toggle_info_search;
    View lyt_expand_info, lyt_expand_info_qr, lyt_expand_info_search;
    /**
     * Code sent by the confirmation dialog; holds the typed code or the decrypted scanned code,
     * whichever was last looked up.
     */
    String decryptedQrcode;
    //List of doctor specialties
    String arr[] = {"Acupuncturist", "Audiologist", "Ayurveda", "Bariatric Surgeon",
            "Cardiologist", "Cornea Specialist", "Dentist", "Dermatologist", "Dietitian/Nutritionist",
            "Ear-Nose-Throat (ENT)", "Endodontist", "ENT Doctor", "ENT Specialist",
            "Eye Surgeon", "Gastroenterelogist", "General Physician", "General Surgeon",
            "Gynaecologist", "Gynecologist", "Homoeopath", "Implantologist",
            "Infertility Specialist", "Kidney Specialist", "Medicine", "Nephrologist",
            "Neurologist", "NeuroSurgery", "Obstetrician", "Oncologist", "Ophthalmologist",
            "Orthodontist", "Orthopedician", "Otolaryngologist", "Paediatrics",
            "Pediatric Dentist", "Pediatric Surgeon", "Pediatrician", "Physiotherapist",
            "Prosthodontist", "Psychiatrist", "Pulmonologist", "Siddha", "Speech Therapist",
            "Therapists & Nutritionists", "Unani", "Urologist", "Vision Specialist", "Yoga & Naturopathy"
    };

    /**
     * Replaced by each doctor-details event; entries 0 to 3 are name, gender, specialty and image.
     */
    List<String> listofParsedValues = new ArrayList<>();

    /**
     * This method initializes UI
     */
    public void initView() {
        doctorCode = findViewById(R.id.doctorCodeEdittext);
        scanQRCode = findViewById(R.id.scanQRCode);
        addDoctorButton = findViewById(R.id.addDoctorInConnections);
        progressView = findViewById(R.id.progress_view_doc);
        buttonback = (RelativeLayout) findViewById(R.id.backButton);
        searchDoctors = findViewById(R.id.searchDoctors);
        searchButton = findViewById(R.id.searchButton);
        bt_toggle_info = (ImageButton) findViewById(R.id.bt_toggle_info);
        bt_toggle_info_qr = (ImageButton) findViewById(R.id.bt_toggle_info_qr);
        bt_toggle_info_search = (ImageButton) findViewById(R.id.bt_toggle_info_search);
        lyt_expand_info = findViewById(R.id.lyt_expand_info);
        lyt_expand_info_qr = findViewById(R.id.lyt_expand_info_qr);
        lyt_expand_info_search = findViewById(R.id.lyt_expand_info_search);
        tvEnterCode = findViewById(R.id.tvEnterCode);
        tvScanCode = findViewById(R.id.tvScanCode);
        tvSearchDoctor = findViewById(R.id.tvSearchDoctor);
        // These three buttons are not declared in this class; they are assigned here so
        // setListener can use them.
        homeButton = findViewById(R.id.homeButton);
        profileButton = findViewById(R.id.profileButton);
        notificationButton = findViewById(R.id.notificationButton);
    }

    /**
     * This method is used to set different listeners
     */
    private void setListener() {
        scanQRCode.setOnClickListener(this);
        addDoctorButton.setOnClickListener(this);
        buttonback.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        bt_toggle_info.setOnClickListener(this);
        bt_toggle_info_qr.setOnClickListener(this);
        bt_toggle_info_search.setOnClickListener(this);
        tvEnterCode.setOnClickListener(this);
        tvScanCode.setOnClickListener(this);
        tvSearchDoctor.setOnClickListener(this);
        homeButton.setOnClickListener(this);
        profileButton.setOnClickListener(this);
        notificationButton.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_add_doctor_by_code_new);

        // Views must be bound before setListener and setDetail, which dereference them.
        initView();

        setListener();

        setDetail();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the last query when returning, for example from SearchActivity; with a threshold
        // of 2 an empty field shows no suggestions.
        searchDoctors.setText("");
    }

    /**
     * This method set auto-complete view for specialty based on string array
     */
    private void setDetail() {
        //Set Adapter to searchDoctor
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.select_dialog_item, arr);
        // Suggestions appear only after two typed characters.
        searchDoctors.setThreshold(2);
        searchDoctors.setAdapter(adapter);
        searchDoctors.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The selected specialty is saved under "query"; the extra carries the field text,
                // which the selection has just filled.
                String query = adapter.getItem(position).toString();
                sharedPreferences = getApplicationContext().getSharedPreferences(MyPREFERENCES, MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("query", query);
                // commit writes synchronously, so the value is stored before SearchActivity
                // starts.
                editor.commit();
                Intent intent = new Intent(getApplicationContext(), SearchActivity.class);
                intent.putExtra("searchkey", searchDoctors.getText().toString());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * To handle results returned from qr code scanner activity
     *
     * @param requestCode request code from calling activity which should be same as used to initialize QR code
     *                    scan activity
     * @param resultCode  result code sent from QR code scan activity
     * @param intent      intent sent by calling activity which contains result if scan was successful or error if
     *                    any occurred
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Cancelled or failed scans are ignored without a message.
        if (resultCode == RESULT_OK) {
            IntentResult scanResult = null;
            try {
                scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
                if (scanResult != null) {
                    String receivedQRcode = scanResult.getContents().replace("https://play.google.com/store/apps/details?id=com.jiyyo.lyfe&referrer=", "");
                    // After the link prefix is removed, only values starting with "Qrcode" are
                    // handled; anything else is dropped without a message.
                    if (receivedQRcode.startsWith("Qrcode")) {
                        // Skips "Qrcode" plus one following character: "Qrcode_AB12" gives "AB12".
                        // A bare "Qrcode" throws here and shows the invalid-code toast.
                        String encryptedQrCode = receivedQRcode.substring(7);
                        try {
                            //Hit decryptDataQrcode API
                            ModelManager.getInstance().getLoginManager().decryptDataQrcode(this, encryptedQrCode);
                        } catch (Exception e) {
                            // Failures here are reported, not turned into the invalid-code toast
                            // of the outer catch.
                            AppUtils.reportException(this, e);
                        }
                    }
                } else {
                    Toast toast = Toast.makeText(getApplicationContext(),
                            "No scan data received!", Toast.LENGTH_SHORT);
                    toast.show();
                }
            } catch (Exception e) {
                // Any other failure while reading the result, including the substring above, lands
                // here.
                Toast toast = Toast.makeText(getApplicationContext(),
                        "Invalid Bar (QR) Code. Please try again with valid code.", Toast.LENGTH_SHORT);
                toast.show();
            }
        }
    }

    /**
     * To hit add doctor API if valid decrypted doctor id is received from server
     *
     * @param code decrypted doctor code
     */
    private void hitAddDoctorByCodeApi(String code) {

        try {
            // Hidden again by onEvent on a reply, or below if the call throws.
            progressView.setVisibility(View.VISIBLE);
            String primaryUserId = DoctorPrefs.getString(this, "SELECTED_PATIENT_ID");

            ModelManager.getInstance().getGetProfileManager().addDoctortoPatient(this, primaryUserId, code);

        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.handleException(e, this, progressView);
            progressView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {

        // The base class sees every click before the cases below.
        super.onClick(view);

        switch (view.getId()) {

            case R.id.buttonback:
                finish();
                break;

            case R.id.scanQRCode:

                try {
                    IntentIntegrator integrator = new IntentIntegrator(this);
                    integrator.initiateScan();

                } catch (ActivityNotFoundException anfe) {
                    // no scanner available, nothing to do
                }
                break;

            case R.id.addDoctorInConnections:

                if (!org.apache.commons.lang3.StringUtils.isEmpty(doctorCode.getText().toString())) {
                    // Stored first because the confirmation dialog sends decryptedQrcode, not the
                    // field text; a typed code then follows the same path as a scanned one.
                    decryptedQrcode = doctorCode.getText().toString();
                    getDoctorDetailsByCode(doctorCode.getText().toString());
                } else {
                    AppUtils.showMessageOnView(view, getResources().getString(R.string.enter_doctor_code));
                }

                break;


            case R.id.bt_toggle_info:

                toggleSectionInfo(bt_toggle_info, lyt_expand_info);
                break;

            case R.id.bt_toggle_info_qr:

                toggleSectionInfo(bt_toggle_info_qr, lyt_expand_info_qr);
                break;

            case R.id.bt_toggle_info_search:

                toggleSectionInfo(bt_toggle_info_search, lyt_expand_info_search);
                break;

            // The section titles toggle the same section as their arrow buttons.
            case R.id.tvEnterCode:

                toggleSectionInfo(bt_toggle_info, lyt_expand_info);
                break;

            case R.id.tvScanCode:

                toggleSectionInfo(bt_toggle_info_qr, lyt_expand_info_qr);
                break;

            case R.id.tvSearchDoctor:

                toggleSectionInfo(bt_toggle_info_search, lyt_expand_info_search);
                break;

            case R.id.searchButton:
                // Same flow as picking a suggestion, but with free text; an empty query is passed
                // on as it is.
                String query = searchDoctors.getText().toString();
                sharedPreferences = getSharedPreferences(MyPREFERENCES, MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("query", query);
                editor.commit();
                Intent intent = new Intent(getApplicationContext(), SearchActivity.class);
                intent.putExtra("searchkey", searchDoctors.getText().toString());
                startActivity(intent);
                break;

            case R.id.homeButton:
                startActivity(new Intent(getApplicationContext(), PatientHomeActivity.class));
                // finish so this screen is not left beneath the home screen.
                finish();
                break;

            case R.id.profileButton:
                Intent i = new Intent(getApplicationContext(), PatientProfileActivity.class);
                i.putExtra("header", "Edit");
                i.putExtra("patientId", DoctorPrefs.getString(this, "PRIMARY_PATIENT_ID "));
                startActivity(i);
                break;

            case R.id.notificationButton:
                startActivity(new Intent(getApplicationContext(), NotificationPatientScreenActivity.class));
                break;
        } // end of switch case
    } // end of onclick

    /**
     * The arrow is turned first and its previous state picks the direction, so arrow and section
     * stay in step.
     */
    private void toggleSectionInfo(View view, View lyt_expand_info) {
        boolean show = toggleArrow(view);
        if (show) {
            // Nothing runs after the expand finishes; a listener is still passed because expand
            // calls it without a null check.
            ExpandCollapseUtils.expand(lyt_expand_info, new ExpandCollapseUtils.ExpandFinishListener() {
                @Override
                public void onFinish() {
                }
            });
        } else {
            ExpandCollapseUtils.collapse(lyt_expand_info);
        }
    }

    public boolean toggleArrow(View view) {
        // Any rotation other than exactly 0 counts as open, so a second tap during the 200 ms turn
        // collapses the section.
        if (view.getRotation() == 0) {
            view.animate().setDuration(200).rotation(180);
            return true;
        } else {
            view.animate().setDuration(200).rotation(0);
            return false;
        }
    }

    /**
     * Handles responses of the doctor lookup and add doctor calls
     *
     * @param event received event
     */
    @Subscribe
    public void onEvent(Event event) {

        // Statuses other than those below are ignored and leave the progress view as it is.
        switch (event.getStatus()) {

            // This status shows the request-sent message, opens MyDoctorActivity and closes this
            // screen.
            case 5794:
                progressView.setVisibility(View.GONE);
                AppUtils.showMessage(this, getResources().getString(R.string.request_sent));
                startActivity(new Intent(getApplication(), MyDoctorActivity.class));
                finish();
                break;

            case 14578:   //Decrypted QR code received, fetch the doctor details
                // Overwrites the stored code so the confirmation dialog sends the decrypted value;
                // the progress view stays visible through the lookup.
                decryptedQrcode = event.getMessage();
                //Call getDoctorDetailsByCode API
                getDoctorDetailsByCode(decryptedQrcode);
                break;

            case 4589:   //Open dailog box to confirm to doctor details

                try {
                    // Hidden before parsing so it is gone even if parsing fails.
                    progressView.setVisibility(View.GONE);
                    // Needs at least four values; fewer throws, the catch handles it and no dialog
                    // opens.
                    listofParsedValues = AppUtils.parseValues(event.getMessage());
                    String nameofDoc = listofParsedValues.get(0);
                    String genderOfDoc = listofParsedValues.get(1);
                    String specialtyOfDoc = listofParsedValues.get(2);
                    String imgUrl = listofParsedValues.get(3);

                    //Show confirmation dialog
                    Dialog dialog = new AddDoctorConfimation(AddDoctorByCode.this, imgUrl, nameofDoc, genderOfDoc, specialtyOfDoc);
                    dialog.show();

                } catch (Exception e) {
                    AppUtils.handleException(e, getApplicationContext(), null);
                }
                break;

            // This status and -1 both hide the progress view and show the message carried by the
            // event.
            case 7897:
                progressView.setVisibility(View.GONE);
                AppUtils.showMessage(this, event.getMessage());
                break;

            case -1:
                progressView.setVisibility(View.GONE);
                AppUtils.showMessage(this, event.getMessage());
                break;


        } // end of switch case

    } // end of event

    /**
     * Inner class: confirm calls the outer hitAddDoctorByCodeApi and reads decryptedQrcode when
     * tapped, not when the dialog is built.
     */
    public class AddDoctorConfimation extends Dialog implements
            View.OnClickListener {

        public Activity activity;
        public Dialog dialog;
        public RelativeLayout crossButton; //Cancel Button
        String imgUrl, nameofDoc, genderOfDoc, specialtyOfDoc;

        //TextView
        private TextView doctorName;
        private TextView doctorGender;
        private TextView specialty;

        private Button confirmationButton;
        CircleImageView profileImage;


        public AddDoctorConfimation(Activity activity, String imgUrl, String nameofDoc, String genderOfDoc, String specialtyOfDoc) {
            super(activity);
            this.activity = activity;
            this.imgUrl = imgUrl;
            this.nameofDoc = nameofDoc;
            this.genderOfDoc = genderOfDoc;
            this.specialtyOfDoc = specialtyOfDoc;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {

                case R.id.confirmationButton:
                    hitAddDoctorByCodeApi(decryptedQrcode);
                    break;

                case R.id.crossBtn:
                    dismiss();
                    break;
            }   //End of switch Case


        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            // this dialog have no title
            requestWindowFeature(Window.FEATURE_NO_TITLE);

            // requestWindowFeature must stay before setContentView; requesting a feature after
            // content is set throws.
            setContentView(R.layout.dialog_add_doctor_confimation);

            //Button
            confirmationButton = findViewById(R.id.confirmationButton);
            crossButton = findViewById(R.id.crossBtn);

            //TextView
            doctorName = findViewById(R.id.doctorName);
            doctorGender = findViewById(R.id.doctorGender);
            specialty = findViewById(R.id.specialtyOfDoctor);
            profileImage = findViewById(R.id.profileImageView);

            doctorName.setText(nameofDoc);
            // An empty value or the literal text "null" falls back to a default, here and for the
            // specialty below.
            if (!org.apache.commons.lang3.StringUtils.isEmpty(genderOfDoc) && !"null".equalsIgnoreCase(genderOfDoc)) {
                doctorGender.setText(genderOfDoc);
            } else {
                doctorGender.setText("Male");
            }

            if (!org.apache.commons.lang3.StringUtils.isEmpty(specialtyOfDoc) && !"null".equalsIgnoreCase(specialtyOfDoc)) {
                specialty.setText(specialtyOfDoc);
            } else {
                specialty.setText("Speciality not specified");
            }

            // genderOfDoc is passed unchanged, even when it is "null", to both image URL helpers.
            if (!AppUtils.isEmptyValue(imgUrl)) {
                //If the Id available then display it from here
                Picasso.with(getApplicationContext())
                        .load(AppUtils.getProfileImageUrl(imgUrl, genderOfDoc))
                        .into(profileImage);
            } else {
                Picasso.with(getApplicationContext())
                        .load(AppUtils.getPlaceholderImage(imgUrl, genderOfDoc))
                        .into(profileImage);
            }

            //set Onclick Listener interface
            crossButton.setOnClickListener(this);
            confirmationButton.setOnClickListener(this);

        } //End of OnCreate
    }

    /**
     * Calls the API that fetches doctor details by code
     *
     * @param doctorCode doctor code
     */
    private void getDoctorDetailsByCode(String doctorCode) {
        try {
            // Shown until onEvent receives a reply, or hidden below if the call throws.
            progressView.setVisibility(View.VISIBLE);
            ModelManager.getInstance().getGetProfileManager().getDoctorDetailsByCode(this, doctorCode);
        } catch (Exception e) {
            AppUtils.handleException(e, this, progressView);
            progressView.setVisibility(View.GONE);
        }
    }
}
