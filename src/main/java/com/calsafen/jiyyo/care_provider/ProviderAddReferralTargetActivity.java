package com.calsafen.jiyyo.care_provider;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.calsafen.jiyyo.care_provider.DatabaseSymptomsOffline.BillingItems;
import com.calsafen.jiyyo.care_provider.DatabaseSymptomsOffline.DatabaseLocalSymptoms;
import com.calsafen.jiyyo.care_provider.DatabaseSymptomsOffline.Medicines;
import com.calsafen.jiyyo.care_provider.DatabaseSymptomsOffline.PreferencesDataJsonModel;
import com.calsafen.jiyyo.care_provider.DatabaseSymptomsOffline.PreferencesDataJsonModelItem;
import com.calsafen.jiyyo.care_provider.DatabaseSymptomsOffline.Test;
import com.calsafen.jiyyo.care_provider.pojo_class.ManageReferralTargetPojoClass;
import com.calsafen.jiyyo.care_provider.pojo_class.SpecialitySpinnerPojoClass;
import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.views.HospitalActivity;
import com.google.gson.Gson;
import com.jiyyo.lyfe.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Lets the provider add a referral target, either picked through a search screen or typed in as a
 * name, phone number and speciality. The target is then saved to local storage.
 */
public class ProviderAddReferralTargetActivity extends ProviderViewPatientInfoAndMenu implements View.OnClickListener {

    RelativeLayout backbutton;
    TextView topLable;
    EditText autocomplete, doctorEditText, phoneNumberEditText;
    Button addTargetButton;
    ImageView orImageView;
    Spinner specialitySpinner;
    String selectedSpecility;
    private String referedToIDN = "";
    private String referralToType = "";
    private String referedToName = "";
    private String referredTotitle = "";
    private String workingTimming = "";
    private String consultationFee = "";
    private String speciality = "";
    private String position = "";
    private String mainImage = "";
    ArrayList<SpecialitySpinnerPojoClass> specialitySpinnerAdapterArrayList;
    ArrayList<String> stringArrayList;
    TextView mTvBtnRefText, mTvDetailTop;
    TextView mTvNameDoctor, mTvSpeciality, mTvTIme, mTvFees;
    CircleImageView doctor_app_new_icon;
    RelativeLayout temporaryDetailsView;
    TextView selectTargets;

    private void setListner() {
        addTargetButton.setOnClickListener(this);
        autocomplete.setOnClickListener(this);
        backbutton.setOnClickListener(this);

        specialitySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Holds the title of the chosen row. Only the manual-entry branch stores it.
                selectedSpecility = specialitySpinner.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * The order added here is the order shown in the spinner. Index i in stringArrayList is the
     * title of entry i.
     */
    private void specialityInfo() {
        specialitySpinnerAdapterArrayList.clear();
        specialitySpinnerAdapterArrayList.add(new SpecialitySpinnerPojoClass("Acupuncturist"));
        specialitySpinnerAdapterArrayList.add(new SpecialitySpinnerPojoClass("Audiologist"));
        specialitySpinnerAdapterArrayList.add(new SpecialitySpinnerPojoClass("Ayurveda"));
        specialitySpinnerAdapterArrayList.add(new SpecialitySpinnerPojoClass("Bariatric Surgeon"));
        specialitySpinnerAdapterArrayList.add(new SpecialitySpinnerPojoClass("Cardiologist"));
        specialitySpinnerAdapterArrayList.add(new SpecialitySpinnerPojoClass("Cornea Specialist"));
        specialitySpinnerAdapterArrayList.add(new SpecialitySpinnerPojoClass("Dentist"));
        specialitySpinnerAdapterArrayList.add(new SpecialitySpinnerPojoClass("Dermatologist"));
        specialitySpinnerAdapterArrayList.add(new SpecialitySpinnerPojoClass("Dietitian/Nutritionist"));
        specialitySpinnerAdapterArrayList.add(new SpecialitySpinnerPojoClass("Ear-Nose-Throat (ENT)"));
        specialitySpinnerAdapterArrayList.add(new SpecialitySpinnerPojoClass("Endodontist"));
        specialitySpinnerAdapterArrayList.add(new SpecialitySpinnerPojoClass("ENT Doctor"));
        specialitySpinnerAdapterArrayList.add(new SpecialitySpinnerPojoClass("ENT Specialist"));
        specialitySpinnerAdapterArrayList.add(new SpecialitySpinnerPojoClass("Eye Surgeon"));
        specialitySpinnerAdapterArrayList.add(new SpecialitySpinnerPojoClass("Gastroenterelogist"));
        specialitySpinnerAdapterArrayList.add(new SpecialitySpinnerPojoClass("General Physician"));
        specialitySpinnerAdapterArrayList.add(new SpecialitySpinnerPojoClass("General Surgeon"));
        specialitySpinnerAdapterArrayList.add(new SpecialitySpinnerPojoClass("Gynaecologist"));
        specialitySpinnerAdapterArrayList.add(new SpecialitySpinnerPojoClass("Gynecologist"));
        specialitySpinnerAdapterArrayList.add(new SpecialitySpinnerPojoClass("Homoeopath"));
        specialitySpinnerAdapterArrayList.add(new SpecialitySpinnerPojoClass("Implantologist"));
        specialitySpinnerAdapterArrayList.add(new SpecialitySpinnerPojoClass("Infertility Specialist"));
        specialitySpinnerAdapterArrayList.add(new SpecialitySpinnerPojoClass("Kidney Specialist"));
        specialitySpinnerAdapterArrayList.add(new SpecialitySpinnerPojoClass("Medicine"));
        specialitySpinnerAdapterArrayList.add(new SpecialitySpinnerPojoClass("Nephrologist"));
        specialitySpinnerAdapterArrayList.add(new SpecialitySpinnerPojoClass("NeuroSurgery"));
        specialitySpinnerAdapterArrayList.add(new SpecialitySpinnerPojoClass("Obstetrician"));
        specialitySpinnerAdapterArrayList.add(new SpecialitySpinnerPojoClass("Oncologist"));
        specialitySpinnerAdapterArrayList.add(new SpecialitySpinnerPojoClass("Ophthalmologist"));
        specialitySpinnerAdapterArrayList.add(new SpecialitySpinnerPojoClass("Orthodontist"));
        specialitySpinnerAdapterArrayList.add(new SpecialitySpinnerPojoClass("Orthopedician"));
        specialitySpinnerAdapterArrayList.add(new SpecialitySpinnerPojoClass("Otolaryngologist"));
        specialitySpinnerAdapterArrayList.add(new SpecialitySpinnerPojoClass("Paediatrics"));
        specialitySpinnerAdapterArrayList.add(new SpecialitySpinnerPojoClass("Pediatric Dentist"));
        specialitySpinnerAdapterArrayList.add(new SpecialitySpinnerPojoClass("Pediatric Surgeon"));
        specialitySpinnerAdapterArrayList.add(new SpecialitySpinnerPojoClass("Pediatrician"));
        specialitySpinnerAdapterArrayList.add(new SpecialitySpinnerPojoClass("Physiotherapist"));
        specialitySpinnerAdapterArrayList.add(new SpecialitySpinnerPojoClass("Prosthodontist"));
        specialitySpinnerAdapterArrayList.add(new SpecialitySpinnerPojoClass("Pulmonologist"));
        specialitySpinnerAdapterArrayList.add(new SpecialitySpinnerPojoClass("Siddha"));
        specialitySpinnerAdapterArrayList.add(new SpecialitySpinnerPojoClass("Speech Therapist"));
        specialitySpinnerAdapterArrayList.add(new SpecialitySpinnerPojoClass("Therapists & Nutritionists"));
        specialitySpinnerAdapterArrayList.add(new SpecialitySpinnerPojoClass("Unani"));
        specialitySpinnerAdapterArrayList.add(new SpecialitySpinnerPojoClass("Urologist"));
        specialitySpinnerAdapterArrayList.add(new SpecialitySpinnerPojoClass("Vision Specialist"));
        specialitySpinnerAdapterArrayList.add(new SpecialitySpinnerPojoClass("Yoga & Naturopathy"));

        // Titles are copied into plain strings so the ArrayAdapter can show them directly.
        for (int i = 0; i < specialitySpinnerAdapterArrayList.size(); i++) {
            stringArrayList.add(specialitySpinnerAdapterArrayList.get(i).getTitle());
        }

        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, stringArrayList);
        specialitySpinner.setAdapter(adapter);
    }

    @Override
    public void initView() {
        orImageView = (ImageView) findViewById(R.id.orImageView);
        // Draws the OR image above the views that overlap it in the layout.
        orImageView.bringToFront();
        specialitySpinner = (Spinner) findViewById(R.id.specialitySpinner);
        specialitySpinnerAdapterArrayList = new ArrayList<>();
        stringArrayList = new ArrayList<>();
        doctorEditText = (EditText) findViewById(R.id.doctorEditText);
        phoneNumberEditText = (EditText) findViewById(R.id.phoneNumberEditText);
        addTargetButton = (Button) findViewById(R.id.addTargetButton);
        autocomplete = (EditText) findViewById(R.id.autocomplete);
        backbutton = (RelativeLayout) findViewById(R.id.buttonback);
        topLable = (TextView) findViewById(R.id.topLable);
        mTvNameDoctor = (TextView) findViewById(R.id.doctorNameSelectTarget);
        mTvSpeciality = (TextView) findViewById(R.id.text_view_specialty);
        mTvTIme = (TextView) findViewById(R.id.text_view_timmings);
        mTvFees = (TextView) findViewById(R.id.text_view_fees);
        doctor_app_new_icon = (CircleImageView) findViewById(R.id.img_doctor_app_new_icon);

        // Only the heading changes for these users; the rest of the screen is the same.
        if (AppUtils.isTelmedUser(this)){
            topLable.setText("E-Consult Target");
        }
        temporaryDetailsView = (RelativeLayout) findViewById(R.id.temporaryDetailsView);
        // The details card stays hidden until a search result comes back in onActivityResult. The
        // add button stays visible so a target can also be typed in by hand.
        addTargetButton.setVisibility(View.VISIBLE);
        temporaryDetailsView.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for the search launched from the autocomplete field are handled here. Other
        // request codes go only to super.
        if (requestCode == 1002) {
            if (resultCode == RESULT_OK) {
                addTargetButton.setVisibility(View.VISIBLE);
                temporaryDetailsView.setVisibility(View.VISIBLE);
                // Extras that HospitalActivity does not set come back as null and are stored as
                // null.
                referedToIDN = data.getStringExtra("result");
                referralToType = data.getStringExtra("type");
                referedToName = data.getStringExtra("name");
                referredTotitle = data.getStringExtra("title");
                workingTimming = data.getStringExtra("workingTimming");
                consultationFee = data.getStringExtra("consultationFee");
                speciality = data.getStringExtra("speciality");
                position = data.getStringExtra("position");
                mainImage = data.getStringExtra("mainImage");

                // The search field doubles as the display of the picked name. Its non-empty text
                // is what makes addTargetButton save the searched target.
                autocomplete.setText(referedToName);
                autocomplete.setTextColor(getResources().getColor(R.color.colorBlack));
                autocomplete.setTypeface(null, Typeface.BOLD);

                String specialityText = org.apache.commons.lang3.StringUtils.removeEnd(speciality, ",");
                mTvNameDoctor.setText(referedToName);
                mTvSpeciality.setText(specialityText);
                mTvTIme.setText(workingTimming);
                // Prefixes the rupee sign to the fee string as given.
                mTvFees.setText("\u20B9" + consultationFee);

                RequestCreator picassoRequest = Picasso.with(getApplicationContext()).load(mainImage);
                picassoRequest.error(getResources().getDrawable(R.drawable.doctor_img_patient));
                picassoRequest.placeholder(getResources().getDrawable(R.drawable.doctor_img_patient));
                picassoRequest.into(doctor_app_new_icon);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The parent class also gets every click before the cases below run.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.autocomplete:
                // 1002 must match the check in onActivityResult, or the picked target is never
                // applied.
                startActivityForResult(new Intent(this, HospitalActivity.class), 1002);
                break;
            case R.id.buttonback:
                finish();
                break;
            case R.id.addTargetButton:
                // Each tap makes a fresh id, so two taps before the activity finishes store two
                // separate entries.
                final String randomUniqueId = UUID.randomUUID().toString();
                // If the search field has text, the picked target is saved and the manual fields
                // are ignored. Otherwise both the name and the phone number must be filled in.
                if (!autocomplete.getText().toString().isEmpty()) {
                    final ManageReferralTargetPojoClass manageReferralTargetPojoClass =
                            new ManageReferralTargetPojoClass(randomUniqueId, referedToName, " ", " ",
                                    referredTotitle, referedToIDN, referralToType, null,
                                    workingTimming, consultationFee, speciality,
                                    position, mainImage);

                    // This catch only sees errors raised while starting the task. Failures inside
                    // doInBackground happen on another thread and never reach it.
                    try {
                        new InsertOfflineReferralTargets().execute(manageReferralTargetPojoClass);

                    } catch (Exception e) {
                        e.printStackTrace();
                        AppUtils.reportError(e, mActivity, null);
                        Toast.makeText(mActivity, "Exception : " + e, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (!doctorEditText.getText().toString().isEmpty() && !phoneNumberEditText.getText().toString().isEmpty()) {

                        // Manual entry: the chosen speciality goes in the fifth argument, the slot
                        // the searched branch fills with referredTotitle. The fields that only
                        // search can provide stay empty, the picture null (none; the targets
                        // screen's Picasso refuses an empty one).
                        final ManageReferralTargetPojoClass manageReferralTargetPojoClass =
                                new ManageReferralTargetPojoClass(randomUniqueId, doctorEditText.getText().toString(), "",
                                        phoneNumberEditText.getText().toString(), selectedSpecility, "",
                                        "", null, "", "", "",
                                        "", null);

                        try {
                            new InsertOfflineReferralTargets().execute(manageReferralTargetPojoClass);

                        } catch (Exception e) {
                            e.printStackTrace();
                            AppUtils.reportError(e, mActivity, null);
                            Toast.makeText(mActivity, "Exception : " + e, Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        AppUtils.showSnackbar(v, "Search or enter mobile number and name");
                    }
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: initView must run before setListner and specialityInfo, because both use
        // the views it looks up.
        setContentView(R.layout.provider_activity_add_referral_target);
        super.onCreate(savedInstanceState);
        initView();
        setListner();
        specialityInfo();
    }

    /**
     * Saves one target into the local Room database off the main thread, then hands the stored
     * JSON on. Only newTargets[0] is used.
     */
    private class InsertOfflineReferralTargets extends AsyncTask<ManageReferralTargetPojoClass, ManageReferralTargetPojoClass, ManageReferralTargetPojoClass> {
        private String currentDate;
        private DatabaseLocalSymptoms databaseLocalSymptoms;
        Map<String, String> preferencesSetting;
        Map<String, String> diagnosis;
        ArrayList<Test> testTempList;
        ArrayList<Medicines> medicinesList;
        private List<String> tempList = new ArrayList<>();
        private PreferencesDataJsonModel preferencesDataJsonModel;
        String temp = "";
        private String myjsonString = "";
        private PreferencesDataJsonModelItem preferencesDataJsonModelItem;
        ArrayList<BillingItems> billingItemsList;

        BillingItems billingItems = new BillingItems(null, null,
                null, null);

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            diagnosis = new LinkedHashMap<>();
            medicinesList = new ArrayList<>();
            testTempList = new ArrayList<>();
            preferencesSetting = AppUtils.defaultCaptureSettings();
        }

        @Override
        protected ManageReferralTargetPojoClass doInBackground(ManageReferralTargetPojoClass... newTargets) {

            billingItemsList = new ArrayList<>();

            // Appends the new target to the stored preferences row, creating the row if it does not exist yet
            RoomDatabase.Builder builder = Room.databaseBuilder(ProviderAddReferralTargetActivity.this,
                    DatabaseLocalSymptoms.class, "localJsonDatabase");
            builder.fallbackToDestructiveMigration();

            databaseLocalSymptoms = (DatabaseLocalSymptoms) builder.build();

            Date c = Calendar.getInstance().getTime();
            // Pattern is day, full month name and four-digit year, formatted in the default
            // locale.
            SimpleDateFormat df = new SimpleDateFormat("dd-MMMM-yyyy");
            currentDate = df.format(c);

            List<ManageReferralTargetPojoClass> manageReferralTargetPojoClasses = new ArrayList<>();

            // Row 1 holds all the stored preference data. Targets are always read from it and
            // written to it.
            myjsonString = databaseLocalSymptoms.daoAccessSymptoms().getPreferencesDataJson(1);
            try {
                preferencesDataJsonModelItem = new Gson().fromJson(myjsonString, PreferencesDataJsonModelItem.class);
                // getRows gives a String, and "0" marks an empty table. Any other value means row
                // 1 is expected to exist.
                if (!databaseLocalSymptoms.daoAccessSymptoms().getRows().equals("0")) {

                    manageReferralTargetPojoClasses = databaseLocalSymptoms.daoAccessSymptoms().getSpecificRow(1).getPreferencesDataJsonModelItems().getReferralTargetPojoClasses();

                    // The new target goes at the end of the list read from row 1, so stored
                    // targets keep the order in which they were added.
                    manageReferralTargetPojoClasses.add(manageReferralTargetPojoClasses.size(), newTargets[0]);
                    preferencesDataJsonModelItem.setReferralTargetPojoClasses(manageReferralTargetPojoClasses);

                    databaseLocalSymptoms.daoAccessSymptoms().updateRow(new Gson().toJson(preferencesDataJsonModelItem), 1);
                    // Re-reads row 1 after the update so myjsonString matches what was stored.
                    myjsonString = databaseLocalSymptoms.daoAccessSymptoms().getPreferencesDataJson(1);
                } else {
                    manageReferralTargetPojoClasses.clear();
                    manageReferralTargetPojoClasses.add(0, newTargets[0]);
                    preferencesDataJsonModelItem = new PreferencesDataJsonModelItem(new ArrayList<>(),
                            new ArrayList<>(), new HashMap<>(),
                            new ArrayList<>(), new ArrayList<>(), new HashMap<>(),
                            manageReferralTargetPojoClasses);

                    // A new row gets the same date for both date fields and is tied to the USERID
                    // from DoctorPrefs.
                    preferencesDataJsonModel = new PreferencesDataJsonModel(preferencesDataJsonModelItem,
                            currentDate, currentDate, DoctorPrefs.getString(ProviderAddReferralTargetActivity.this, "USERID"));

                    databaseLocalSymptoms.daoAccessSymptoms().insertSingleSymptom(preferencesDataJsonModel);
                    // Re-reads row 1 after the insert so myjsonString matches what was stored.
                    myjsonString = databaseLocalSymptoms.daoAccessSymptoms().getPreferencesDataJson(1);
                }
            } catch (Exception ex) {
                if (manageReferralTargetPojoClasses == null) {
                    manageReferralTargetPojoClasses = new ArrayList<>();
                }
                if (!manageReferralTargetPojoClasses.contains(newTargets[0])) {
                    manageReferralTargetPojoClasses.add(newTargets[0]);
                }
                if (preferencesDataJsonModelItem == null) {
                    preferencesDataJsonModelItem = new PreferencesDataJsonModelItem(new ArrayList<>(),
                            new ArrayList<>(), new HashMap<>(),
                            new ArrayList<>(), new ArrayList<>(), new HashMap<>(),
                            manageReferralTargetPojoClasses);
                } else {
                    preferencesDataJsonModelItem.setReferralTargetPojoClasses(manageReferralTargetPojoClasses);
                }

                preferencesDataJsonModel = new PreferencesDataJsonModel(preferencesDataJsonModelItem,
                        currentDate, currentDate, DoctorPrefs.getString(ProviderAddReferralTargetActivity.this, "USERID"));

                if (!databaseLocalSymptoms.daoAccessSymptoms().getRows().equals("0")) {
                    databaseLocalSymptoms.daoAccessSymptoms().updateRow(new Gson().toJson(preferencesDataJsonModelItem, PreferencesDataJsonModelItem.class), 1);
                } else {
                    databaseLocalSymptoms.daoAccessSymptoms().insertSingleSymptom(preferencesDataJsonModel);
                }
                myjsonString = databaseLocalSymptoms.daoAccessSymptoms().getPreferencesDataJson(1);
            }

            // Re-reads the whole row, not just the item, so the JSON handed on below is whatever
            // was actually written.
            preferencesDataJsonModel = databaseLocalSymptoms.daoAccessSymptoms().getSpecificRow(1);

            // The full row JSON is what onPostExecute passes to AccountSpecificData.
            myjsonString = new Gson().toJson(preferencesDataJsonModel, PreferencesDataJsonModel.class);

            // The result is always null. onPostExecute takes the saved data from myjsonString, not
            // from its parameter.
            return null;
        }

        @Override
        protected void onPostExecute(ManageReferralTargetPojoClass manageTabsPojoClasses) {
            super.onPostExecute(manageTabsPojoClasses);
            try {
                ModelManager.getInstance().getLoginManager().AccountSpecificData(ProviderAddReferralTargetActivity.this,
                        myjsonString, DoctorPrefs.getString(ProviderAddReferralTargetActivity.this, "USERID"));
                // The screen closes only after the saved data has been handed on. If that call
                // throws, the activity stays open.
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected void onProgressUpdate(ManageReferralTargetPojoClass... manageTabsPojoClasses) {
            super.onProgressUpdate(manageTabsPojoClasses);
        }
    }
}
