package com.calsafen.jiyyo.care_provider;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calsafen.jiyyo.base.ReferralCallActivity;
import com.calsafen.jiyyo.care_provider.bean.AddChipsDialog;
import com.calsafen.jiyyo.care_provider.model.ProviderLoginResponse;
import com.calsafen.jiyyo.care_provider.pojo_class.BaseResponse;
import com.calsafen.jiyyo.care_provider.pojo_class.Payload;
import com.calsafen.jiyyo.download.DownloadHelper;
import com.calsafen.jiyyo.model.FileUploadManager;
import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.bean.Attachment;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.model.utils.ToastUtils;
import com.calsafen.jiyyo.patient_data.newHomeScreen.adapter.ExtensionKt;
import com.calsafen.jiyyo.patientlist.AttachmentAdapter;
import com.calsafen.jiyyo.views.App;
import com.calsafen.jiyyo.views.materialchips.ChipsInput;
import com.calsafen.jiyyo.views.materialchips.model.ChipEntity;
import com.calsafen.jiyyo.views.materialchips.model.ChipInterface;
import com.calsafen.jiyyo.views.reminders.ScheduleController;
import com.darsh.multipleimageselect.models.Image;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jiyyo.lyfe.R;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import ui.toast.styled.StyledToast;

public class ProviderEditProfileActivity extends ReferralCallActivity {
    Dialog dialog = null;
    ArrayList<Attachment> attachmentList = new ArrayList<>();
    LinearLayout hidecollector1;
    String providername, providerAddress;
    AttachmentAdapter providerCertificatesAdapter;
    private CircularProgressView progressView;
    private CircleImageView pic, logoPic;
    ScrollView scrollView;
    private RelativeLayout addProfileButton, uploadLogoButton, personInfoButton, highlightsButton, specialityButton,
            expertiseButton, WorkHistoryButton, workHourSummaryButton, hospitalAffiliationButton, consultationFeeButton,
            websiteButton, saveButton, relativeHeader;
    private LinearLayout personInfoChildButton, highlightsChildButton, specialityChildButton, expertiseChildButton,
            WorkHistoryChildButton0, WorkHistoryChildButton1, WorkHistoryChildButton2, WorkHistoryChildButton3,
            WorkHistoryChildButton4, workHourSummaryChildButton, hospitalAffiliationChildButton0,
            hospitalAffiliationChildButton1, hospitalAffiliationChildButton2, hospitalAffiliationChildButton3,
            hospitalAffiliationChildButton4, consultationFeeChildButton, websiteChildButton,
            linearExpertise1, linearExpertise2, linearExpertise3, linearExpertise4, linearExpertise5, linearSpeciallity1,
            linearSpeciallity2, linearSpeciallity3, linearSpeciallity4, linearSpeciallity5;
    private RelativeLayout aboutButton, relativeAboutExpand, relativeHighlightsExpand, relativeWorkHistoryExpand,
            relativeWorkingSummaryExpand, relativeHospitalAffiliationExpand, relativeConsulatationFeesExpand,
            relativeWebsiteExpand, relativeSpecialityExpand, relativeSpecilityCross1, relativeSpecilityCross2,
            relativeSpecilityCross3, relativeSpecilityCross4, relativeSpecilityCross5, relativeExpertiseExpand,
            relativeExpertiseCross1, relativeExpertiseCross2, relativeExpertiseCross3, relativeExpertiseCross4,
            relativeExpertiseCross5, relativePersonalExpand;
    private LinearLayout aboutChildButton, linearWorkHistorParent, linearHospitalAffiliationParent,
            linearAddMoreWorkHistory, linearAddMoreAffiliation;
    private TextInputEditText doctorNameEditText, specializationEditText, numberEditText, addressEditText,
            emailEditText, descriptionEditText, addFeeEditText, careerHighlights1, careerHighlights2,
            careerHighlights3, careerHighlights4, careerHighlights5, workingHoursSummaryEditText, HospitalNameEditText0,
            positionEditText0, timePeriodEditText0, HospitalNameEditText1, positionEditText1, timePeriodEditText1,
            HospitalNameEditText2, positionEditText2, timePeriodEditText2, HospitalNameEditText3, positionEditText3,
            timePeriodEditText3, HospitalNameEditText4, positionEditText4, timePeriodEditText4, hospitalEditText0,
            addAnotherHospitalEditText0, enterWorkTimingEditText0, hospitalEditText1, addAnotherHospitalEditText1,
            enterWorkTimingEditText1, hospitalEditText2, addAnotherHospitalEditText2, enterWorkTimingEditText2,
            hospitalEditText3, addAnotherHospitalEditText3, enterWorkTimingEditText3, hospitalEditText4,
            addAnotherHospitalEditText4, enterWorkTimingEditText4, websiteInfoEditText;
    private ImageView imgSpeciality, imgExpertise, imgWorkHistory, imgWorkingHourSummary, imgHospitalAffiliation,
            imgConsulatationFees, imgWebsite, imgSpecialityExpand, imgExpertiseExpand, imgWorkHistoryExpand,
            imgWorkingSummaryExpand, imgHospitalAffiliationExpand, imgConsultationFeesExpand, imgWebsitesExpand, imgPerson,
            imgPersonalExpand, imgAbout, imgAboutExpand, imgHighlights, imgHighLightExpand;
    private TextView txtSpecialityTitle, txtPersonTitle, txtExpertiseTitle, txtWorkHistoryTitle, txtWorkingHourSummaryTitle,
            txtHospitalAffiliationTitle, txtTitleConsultationFeesTitle, txtWebsiteTitle,
            txtAboutTitle, txtHighlightsTitle;
    private AutoCompleteTextView txtExpertise1, txtExpertise2, txtExpertise3, txtExpertise4, txtExpertise5, txtSpeciality1,
            txtSpeciality2, txtSpeciality3, txtSpeciality4, txtSpeciality5;
    private String profileImageUrl;
    private String logoImageUrl;
    private boolean profileImageUpload, isCertificatesUploading;
    @BindView(R.id.radio_groupgender)
    RadioGroup radioGenderGp;
    @BindView(R.id.radiobtn_female)
    RadioButton radiobtn_female;
    @BindView(R.id.radiobtn_male)
    RadioButton radiobtn_male;
    String patientGender = "";
    @BindView(R.id.resgisteredmedicalcouncil)
    EditText resgisteredMedicalCouncil;
    @BindView(R.id.registrationnumber)
    EditText registrationNumber;
    @BindView(R.id.certificatesLayout)
    TextView certificatesLayout;
    @BindView(R.id.uploadCertificates)
    TextView uploadCertificates;
    @BindView(R.id.certificateRecyclerview)
    RecyclerView certificateRecyclerview;
    private String providerProfileId = null;
    private BaseResponse baseResponse;
    private ChipsInput chipsInputSpecility, chipsInputQualification;
    private Intent mStarterIntent;
    TextView removeProfilePhoto;
    ProgressDialog progressDialogForUploading;
    String sdPath;
    /**
     * Only the profile id, the name and the mobile number are required; every other field may be
     * blank. The view passed in anchors the snackbars.
     */
    private boolean ValidateData(View view) {
        String name = doctorNameEditText.getText().toString().trim();
        String speciality = specializationEditText.getText().toString().trim();
        String number = numberEditText.getText().toString().trim();
        String address = addressEditText.getText().toString().trim();
        String email = emailEditText.getText().toString().trim();
        // The profile id is set only by setProfileData. A save tapped before the profile has
        // loaded stops here and sends an issue report with the stored idn.
        if (AppUtils.isNullOrEmpty(providerProfileId)) {
            AppUtils.showSnackbar(view, "Unable to edit the profile. Please contact us info@carehub.example");
            AppUtils.reportIssue(this, "Unable to edit the profile " + DoctorPrefs.getString(this, "idn"), "providerProfileId is null for " + name);
            return false;
        } else if (name.isEmpty()) {
            AppUtils.showSnackbar(view, "Please enter doctor name");
            return false;
        } else if (number.isEmpty()) {
            AppUtils.showSnackbar(view, "Please enter mobile number");
            return false;
        } else
            return true;
    }



    /**
     * Shows the spinner. The loaded profile arrives as event 1023, which hides it.
     */
    private void callProfileViewWebService() {
        progressView.setVisibility(View.VISIBLE);
        try {
            ModelManager.getInstance().getProviderProfileManager().viewProfile(ProviderEditProfileActivity.this, AppUtils.getAuthToken(ProviderEditProfileActivity.this), DoctorPrefs.getString(this, "idn"));
        } catch (Exception e) {
            AppUtils.logException(this, e);
            e.printStackTrace();
        }
    }


    /**
     * The body is built from the form at this moment. Success comes back as event 1001, and a
     * build error as -1.
     */
    private void createProfileWebservice() {
        try {
            progressView.setVisibility(View.VISIBLE);
            ModelManager.getInstance().getProfileManager().editProfile(ProviderEditProfileActivity.this, getEditProfileRequest(providerProfileId));
        } catch (Exception e) {
            AppUtils.handleException(e, ProviderEditProfileActivity.this, progressView);
        }
    }

    /**
     * Only opens the confirm dialog; its answer is not handled in this method.
     */
    private void deleteProfilePicture() {
        try {
            new ScheduleController(ProviderEditProfileActivity.this, null).showDeleteConfirmation("", "Are you sure you want to remove your profile picture?");
        } catch (Exception e) {
            AppUtils.handleException(e, ProviderEditProfileActivity.this, progressView);
        }
    }

    /**
     * Parsing runs on a new worker thread, away from the UI thread. The results stay in the
     * runnable's own fields, and an exception is written to the local message instead of being
     * thrown.
     */
    private void getDataFromHtml(String htmlString) {
        new Thread(new Runnable() {
            public ArrayList<String> arrayList;

            @Override
            public void run() {
                StringBuilder message = new StringBuilder();
                try {
                    Document document = Jsoup.parse(htmlString).clone();
                    document.outputSettings();
                    ArrayList elements = document.select("ul[class=education_list]").select("ul");

                    arrayList = new ArrayList<>();
                    // With fewer than two matched elements, the list stays empty.
                    if (elements.size() > 1) {
                        if (((Element) elements.get(1)).children().size() > 0) {
                            for (Element e : ((Element) elements.get(1)).children()) {
                                arrayList.add(e.text());
                            }
                        }
                    }
                    int total_ = arrayList.size();

                } catch (Exception e) {
                    message.append("Error : ").append(e.getMessage()).append("\n");
                }
            }
        }).start();
    }


    /**
     * Builds the whole profile body from the form as it stands when save is tapped. If a
     * JSONException occurs, an error event (-1) is posted and the partly filled object is still
     * returned to the caller, which sends it.
     */
    private JSONObject getEditProfileRequest(String providerProfileId) {
        JSONArray workingHistory;
        JSONObject personalInfoJson, jsonObject = null;
        String hospitalName0, position0, period0;
        String hospitalName1, position1, period1;
        String hospitalName2, position2, period2;
        String hospitalName3, position3, period3;

        App app = (App) getApplicationContext();
        jsonObject = new JSONObject();
        try {
            jsonObject.put("id", providerProfileId);
            // org.json removes a key that is put with a null value. These keys are therefore left
            // out of the body rather than sent as JSON null.
            jsonObject.put("appId", null);
            jsonObject.put("deviceId", null);
            jsonObject.put("ipAddress", null);
            jsonObject.put("deviceInfo", null);
            jsonObject.put("sessionId", null);
            jsonObject.put("lat", null);
            jsonObject.put("lon", null);
            jsonObject.put("key", null);
            jsonObject.put("period", 1);
            jsonObject.put("userId", DoctorPrefs.getString(this, "USERID"));
            jsonObject.put("type", DoctorPrefs.getString(this, "ProfileType"));
            jsonObject.put("jssId", null);
            jsonObject.put("idn", DoctorPrefs.getString(this, "idn"));
            jsonObject.put("emailId", emailEditText.getText().toString().trim());
            jsonObject.put("website", websiteInfoEditText.getText().toString().trim());

            personalInfoJson = new JSONObject();
            personalInfoJson.put("name", doctorNameEditText.getText().toString().trim());
            // Reset on every build so an earlier value cannot carry over. If neither radio button
            // is checked, gender is sent as an empty string.
            patientGender = "";
           if (radioGenderGp.getCheckedRadioButtonId() == R.id.radiobtn_female) {
                patientGender = "Female";
            } else if (radioGenderGp.getCheckedRadioButtonId() == R.id.radiobtn_male) {
                patientGender = "Male";
            }
            personalInfoJson.put("gender",patientGender);
            personalInfoJson.put("address", addressEditText.getText().toString().trim());
            personalInfoJson.put("city", "");
            personalInfoJson.put("zipCode", "");
            personalInfoJson.put("lat", "");
            personalInfoJson.put("lon", "");
            personalInfoJson.put("location", "");
            jsonObject.put("personalDetail", personalInfoJson);
            jsonObject.put("description", descriptionEditText.getText().toString().trim());
            jsonObject.put("title", specializationEditText.getText().toString().trim());
            // Number and council are joined with ", ", and setProfileData splits them back apart.
            // "MC123" and "State Council" become "MC123, State Council"; two empty fields still
            // give ", ".
            jsonObject.put("registrationNumber", registrationNumber.getText().toString().trim() + ", " + resgisteredMedicalCouncil.getText().toString().trim());
            jsonObject.put("summaryTimings", workingHoursSummaryEditText.getText().toString().trim());
            // Each image URL holds whatever setProfileData, an upload or event 1349 last stored.
            // While it is still null, the key is dropped from the body by the same null rule.
            jsonObject.put("bannerImageUrl", profileImageUrl);
            jsonObject.put("logoImageUrl", logoImageUrl);

            JSONArray array = new JSONArray();
            JSONObject ob = new JSONObject();
            ob.put("type", "Mobile");
            ob.put("number", numberEditText.getText().toString().trim());
            array.put(0, ob);
            jsonObject.put("contactNumbers", array);

            // The TypeToken gives Gson the generic list type for serialization. If this step
            // fails, the error is only printed and "attachments" is left out, while the rest of
            // the body is still built.
            try {
                Type type = new TypeToken<ArrayList<Attachment>>() {
                }.getType();
                jsonObject.put("attachments", new JSONArray(new Gson().toJson(attachmentList, type)));
            } catch (Exception e) {
                e.printStackTrace();
            }


            // Only chip labels are sent. An empty selection sends an empty array.
            List<ChipInterface> selectedChipList = chipsInputSpecility.getSelectedChipList();
            ArrayList arraylist = new ArrayList<>();
            for (ChipInterface chip : selectedChipList) {
                arraylist.add(chip.getLabel());
            }
            jsonObject.put("specialities", new JSONArray(arraylist));

            List<ChipInterface> selectedQualificationList = chipsInputQualification.getSelectedChipList();
            ArrayList qualificationList = new ArrayList<>();
            for (ChipInterface chip : selectedQualificationList) {
                qualificationList.add(chip.getLabel());
            }
            jsonObject.put("qualifications", new JSONArray(qualificationList));

            // A filled row keeps its own slot index, and org.json pads any earlier unset slots
            // with null. With only rows 2 and 4 filled, the array is [null, null, {row 2}, null,
            // {row 4}]. Only the hospital name decides whether a row is sent; position and period
            // may be empty.
            workingHistory = new JSONArray();
            hospitalName0 = HospitalNameEditText0.getText().toString().trim();
            position0 = positionEditText0.getText().toString().trim();
            period0 = timePeriodEditText0.getText().toString().trim();
            hospitalName1 = HospitalNameEditText1.getText().toString().trim();
            position1 = positionEditText1.getText().toString().trim();
            period1 = timePeriodEditText1.getText().toString().trim();
            hospitalName2 = HospitalNameEditText2.getText().toString().trim();
            position2 = positionEditText2.getText().toString().trim();
            period2 = timePeriodEditText2.getText().toString().trim();
            hospitalName3 = HospitalNameEditText3.getText().toString().trim();
            position3 = positionEditText3.getText().toString().trim();
            period3 = timePeriodEditText3.getText().toString().trim();
            String hospitalName4 = HospitalNameEditText4.getText().toString().trim();
            String position4 = positionEditText4.getText().toString().trim();
            String period4 = timePeriodEditText4.getText().toString().trim();
            if (!hospitalName0.isEmpty()) {
                JSONObject workHistory0 = new JSONObject();
                workHistory0.put("hospitalName", hospitalName0);
                workHistory0.put("position", position0);
                workHistory0.put("period", period0);
                workingHistory.put(0, workHistory0);
            }
            if (!hospitalName1.isEmpty()) {
                JSONObject workHistory1 = new JSONObject();
                workHistory1.put("hospitalName", hospitalName1);
                workHistory1.put("position", position1);
                workHistory1.put("period", period1);
                workingHistory.put(1, workHistory1);
            }
            if (!hospitalName2.isEmpty()) {
                JSONObject workHistory2 = new JSONObject();
                workHistory2.put("hospitalName", hospitalName2);
                workHistory2.put("position", position2);
                workHistory2.put("period", period2);
                workingHistory.put(2, workHistory2);
            }
            if (!hospitalName3.isEmpty()) {
                JSONObject workHistory3 = new JSONObject();
                workHistory3.put("hospitalName", hospitalName3);
                workHistory3.put("position", position3);
                workHistory3.put("period", period3);
                workingHistory.put(3, workHistory3);
            }
            if (!hospitalName4.isEmpty()) {
                JSONObject workHistory4 = new JSONObject();
                workHistory4.put("hospitalName", hospitalName4);
                workHistory4.put("position", position4);
                workHistory4.put("period", period4);
                workingHistory.put(4, workHistory4);
            }
            jsonObject.put("workingHistory", workingHistory);

            // Affiliations are appended without index gaps, so blank rows shift later ones down.
            // With rows 0 and 3 filled, the array has two entries. Only the hospital field of each
            // row is sent; the other two fields per row are hidden in initView.
            JSONArray jsonArrayaffiliations = new JSONArray();
            if (!hospitalEditText0.getText().toString().trim().isEmpty()) {
                jsonArrayaffiliations.put(hospitalEditText0.getText().toString().trim());
            }
            if (!hospitalEditText1.getText().toString().trim().isEmpty()) {
                jsonArrayaffiliations.put(hospitalEditText1.getText().toString().trim());
            }
            if (!hospitalEditText2.getText().toString().trim().isEmpty()) {
                jsonArrayaffiliations.put(hospitalEditText2.getText().toString().trim());
            }
            if (!hospitalEditText3.getText().toString().trim().isEmpty()) {
                jsonArrayaffiliations.put(hospitalEditText3.getText().toString().trim());
            }
            if (!hospitalEditText4.getText().toString().trim().isEmpty()) {
                jsonArrayaffiliations.put(hospitalEditText4.getText().toString().trim());
            }
            jsonObject.put("affiliations", jsonArrayaffiliations);

            JSONArray highlightsjsonObject = new JSONArray();
            if (!careerHighlights1.getText().toString().trim().isEmpty()) {
                highlightsjsonObject.put(careerHighlights1.getText().toString().trim());
            }
            if (!careerHighlights2.getText().toString().trim().isEmpty()) {
                highlightsjsonObject.put(careerHighlights2.getText().toString().trim());
            }
            if (!careerHighlights3.getText().toString().trim().isEmpty()) {
                highlightsjsonObject.put(careerHighlights3.getText().toString().trim());
            }
            if (!careerHighlights4.getText().toString().trim().isEmpty()) {
                highlightsjsonObject.put(careerHighlights4.getText().toString().trim());
            }
            if (!careerHighlights5.getText().toString().trim().isEmpty()) {
                highlightsjsonObject.put(careerHighlights5.getText().toString().trim());
            }
            jsonObject.put("keyPoints", highlightsjsonObject);

            // The fee is sent as the trimmed text, without parsing it as a number.
            jsonObject.put("consultationFee", addFeeEditText.getText().toString().trim());

        } catch (JSONException e) {
            e.printStackTrace();
            AppUtils.logException(this, e);
            EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@carehub.example"));
        }
        return jsonObject;
    }

    /**
     * Each speciality string from the resource array is used for both ChipEntity arguments.
     */
    private List<ChipEntity> getSpecialityFilterList() {
        List<ChipEntity> mFilterableChipList = new ArrayList<>();
        List<String> SPECIALITY_LIST = Arrays.asList(getResources().getStringArray(R.array.string_speciality));
        for (int i = 0; i < SPECIALITY_LIST.size(); i++) {
            mFilterableChipList.add(new ChipEntity(SPECIALITY_LIST.get(i), SPECIALITY_LIST.get(i)));
        }
        return mFilterableChipList;
    }

    private void initView() {
        ButterKnife.bind(this);
        relativeHeader = findViewById(R.id.relativeHeader);
        pic = findViewById(R.id.pic);
        hidecollector1 = findViewById(R.id.hidecollector1);
        logoPic = findViewById(R.id.logo_pic);
        scrollView = findViewById(R.id.scrollViewEditProfile);
        // The scroll view can take focus ahead of its children. Touching empty space therefore
        // takes focus away from the text fields.
        scrollView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        scrollView.setFocusable(true);
        scrollView.setFocusableInTouchMode(true);
        scrollView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The keyboard is hidden on every touch. Returning false lets the scroll view
                // still handle the touch and scroll.
                AppUtils.hideKeyboard(getWindow().getDecorView().getRootView(), ProviderEditProfileActivity.this);
                v.requestFocusFromTouch();
                return false;
            }
        });

        addProfileButton = findViewById(R.id.viewProfileButton);
        uploadLogoButton = findViewById(R.id.uploadLogoButton);
        personInfoButton = findViewById(R.id.personInfoButton);
        imgPerson = findViewById(R.id.imgPerson);
        txtPersonTitle = findViewById(R.id.txtPersonTitle);
        relativePersonalExpand = findViewById(R.id.relativePersonalExpand);
        imgPersonalExpand = findViewById(R.id.imgPersonalExpand);
        personInfoChildButton = findViewById(R.id.personInfoChildButton);
        doctorNameEditText = findViewById(R.id.doctorNameEditText);
        specializationEditText = findViewById(R.id.specializationEditText);
        numberEditText = findViewById(R.id.numberEditText);
        addressEditText = findViewById(R.id.addressEditText);
        emailEditText = findViewById(R.id.emailEditText);
        aboutButton = findViewById(R.id.aboutButton);
        imgAbout = findViewById(R.id.imgAbout);
        txtAboutTitle = findViewById(R.id.txtAboutTitle);
        removeProfilePhoto = findViewById(R.id.removeProfilePhoto);
        relativeAboutExpand = findViewById(R.id.relativeAboutExpand);
        imgAboutExpand = findViewById(R.id.imgAboutExpand);
        aboutChildButton = findViewById(R.id.aboutChildButton);
        descriptionEditText = findViewById(R.id.descriptionEditText);
        highlightsButton = findViewById(R.id.highlightsButton);
        imgHighlights = findViewById(R.id.imgHighlights);
        txtHighlightsTitle = findViewById(R.id.txtHighlightsTitle);
        relativeHighlightsExpand = findViewById(R.id.relativeHighlightsExpand);
        imgHighLightExpand = findViewById(R.id.imgHighLightExpand);
        highlightsChildButton = findViewById(R.id.highlightsChildButton);
        careerHighlights1 = findViewById(R.id.careerHighlights1);
        careerHighlights2 = findViewById(R.id.careerHighlights2);
        careerHighlights3 = findViewById(R.id.careerHighlights3);
        careerHighlights4 = findViewById(R.id.careerHighlights4);
        careerHighlights5 = findViewById(R.id.careerHighlights5);
        specialityButton = findViewById(R.id.specialityButton);
        imgSpeciality = findViewById(R.id.imgSpeciality);
        txtSpecialityTitle = findViewById(R.id.txtSpecialityTitle);
        relativeSpecialityExpand = findViewById(R.id.relativeSpecialityExpand);
        imgSpecialityExpand = findViewById(R.id.imgSpecialityExpand);
        specialityChildButton = findViewById(R.id.specialityChildButton);
        expertiseButton = findViewById(R.id.expertiseButton);
        imgExpertise = findViewById(R.id.imgExpertise);
        txtExpertiseTitle = findViewById(R.id.txtExpertiseTitle);
        relativeExpertiseExpand = findViewById(R.id.relativeExpertiseExpand);
        imgExpertiseExpand = findViewById(R.id.imgExpertiseExpand);
        expertiseChildButton = findViewById(R.id.expertiseChildButton);
        WorkHistoryButton = findViewById(R.id.WorkHistoryButton);
        imgWorkHistory = findViewById(R.id.imgWorkHistory);
        txtWorkHistoryTitle = findViewById(R.id.txtWorkHistoryTitle);
        relativeWorkHistoryExpand = findViewById(R.id.relativeWorkHistoryExpand);
        imgWorkHistoryExpand = findViewById(R.id.imgWorkHistoryExpand);
        linearWorkHistorParent = findViewById(R.id.linearWorkHistorParent);
        WorkHistoryChildButton0 = findViewById(R.id.WorkHistoryChildButton0);
        HospitalNameEditText0 = findViewById(R.id.HospitalNameEditText0);
        positionEditText0 = findViewById(R.id.positionEditText0);
        timePeriodEditText0 = findViewById(R.id.timePeriodEditText0);
        WorkHistoryChildButton1 = findViewById(R.id.WorkHistoryChildButton1);
        HospitalNameEditText1 = findViewById(R.id.HospitalNameEditText1);
        positionEditText1 = findViewById(R.id.positionEditText1);
        timePeriodEditText1 = findViewById(R.id.timePeriodEditText1);
        WorkHistoryChildButton2 = findViewById(R.id.WorkHistoryChildButton2);
        HospitalNameEditText2 = findViewById(R.id.HospitalNameEditText2);
        positionEditText2 = findViewById(R.id.positionEditText2);
        timePeriodEditText2 = findViewById(R.id.timePeriodEditText2);
        WorkHistoryChildButton3 = findViewById(R.id.WorkHistoryChildButton3);
        HospitalNameEditText3 = findViewById(R.id.HospitalNameEditText3);
        positionEditText3 = findViewById(R.id.positionEditText3);
        timePeriodEditText3 = findViewById(R.id.timePeriodEditText3);
        WorkHistoryChildButton4 = findViewById(R.id.WorkHistoryChildButton4);
        HospitalNameEditText4 = findViewById(R.id.HospitalNameEditText4);
        positionEditText4 = findViewById(R.id.positionEditText4);
        timePeriodEditText4 = findViewById(R.id.timePeriodEditText4);
        linearAddMoreWorkHistory = findViewById(R.id.linearAddMoreWorkHistory);
        workHourSummaryButton = findViewById(R.id.workHourSummaryButton);
        imgWorkingHourSummary = findViewById(R.id.imgWorkingHourSummary);
        txtWorkingHourSummaryTitle = findViewById(R.id.txtWorkingHourSummaryTitle);
        relativeWorkingSummaryExpand = findViewById(R.id.relativeWorkingSummaryExpand);
        imgWorkingSummaryExpand = findViewById(R.id.imgWorkingSummaryExpand);
        workHourSummaryChildButton = findViewById(R.id.workHourSummaryChildButton);
        workingHoursSummaryEditText = findViewById(R.id.workingHoursSummaryEditText);
        hospitalAffiliationButton = findViewById(R.id.hospitalAffiliationButton);
        imgHospitalAffiliation = findViewById(R.id.imgHospitalAffiliation);
        txtHospitalAffiliationTitle = findViewById(R.id.txtHospitalAffiliationTitle);
        relativeHospitalAffiliationExpand = findViewById(R.id.relativeHospitalAffiliationExpand);
        imgHospitalAffiliationExpand = findViewById(R.id.imgHospitalAffiliationExpand);
        linearHospitalAffiliationParent = findViewById(R.id.linearHospitalAffiliationParent);
        hospitalAffiliationChildButton0 = findViewById(R.id.hospitalAffiliationChildButton0);
        hospitalEditText0 = findViewById(R.id.hospitalEditText0);
        addAnotherHospitalEditText0 = findViewById(R.id.addAnotherHospitalEditText0);
        enterWorkTimingEditText0 = findViewById(R.id.enterWorkTimingEditText0);
        hospitalAffiliationChildButton1 = findViewById(R.id.hospitalAffiliationChildButton1);
        hospitalEditText1 = findViewById(R.id.hospitalEditText1);
        addAnotherHospitalEditText1 = findViewById(R.id.addAnotherHospitalEditText1);
        enterWorkTimingEditText1 = findViewById(R.id.enterWorkTimingEditText1);
        hospitalAffiliationChildButton2 = findViewById(R.id.hospitalAffiliationChildButton2);
        hospitalEditText2 = findViewById(R.id.hospitalEditText2);
        addAnotherHospitalEditText2 = findViewById(R.id.addAnotherHospitalEditText2);
        enterWorkTimingEditText2 = findViewById(R.id.enterWorkTimingEditText2);
        hospitalAffiliationChildButton3 = findViewById(R.id.hospitalAffiliationChildButton3);
        hospitalEditText3 = findViewById(R.id.hospitalEditText3);
        addAnotherHospitalEditText3 = findViewById(R.id.addAnotherHospitalEditText3);
        enterWorkTimingEditText3 = findViewById(R.id.enterWorkTimingEditText3);
        hospitalAffiliationChildButton4 = findViewById(R.id.hospitalAffiliationChildButton4);
        hospitalEditText4 = findViewById(R.id.hospitalEditText4);
        addAnotherHospitalEditText4 = findViewById(R.id.addAnotherHospitalEditText4);
        enterWorkTimingEditText4 = findViewById(R.id.enterWorkTimingEditText4);
        linearAddMoreAffiliation = findViewById(R.id.linearAddMoreAffiliation);
        consultationFeeButton = findViewById(R.id.consultationFeeButton);
        imgConsulatationFees = findViewById(R.id.imgConsulatationFees);
        txtTitleConsultationFeesTitle = findViewById(R.id.txtTitleConsultationFeesTitle);
        relativeConsulatationFeesExpand = findViewById(R.id.relativeConsulatationFeesExpand);
        imgConsultationFeesExpand = findViewById(R.id.imgConsultationFeesExpand);
        consultationFeeChildButton = findViewById(R.id.consultationFeeChildButton);
        addFeeEditText = findViewById(R.id.addFeeEditText);
        websiteButton = findViewById(R.id.websiteButton);
        imgWebsite = findViewById(R.id.imgWebsite);
        txtWebsiteTitle = findViewById(R.id.txtWebsiteTitle);
        relativeWebsiteExpand = findViewById(R.id.relativeWebsiteExpand);
        imgWebsitesExpand = findViewById(R.id.imgWebsitesExpand);
        websiteChildButton = findViewById(R.id.websiteChildButton);
        websiteInfoEditText = findViewById(R.id.websiteInfoEditText);
        saveButton = findViewById(R.id.saveButton);
        progressView = findViewById(R.id.progress_view);
        // CHIPS VIEW
        chipsInputSpecility = findViewById(R.id.chips_input_specilaity);
        chipsInputQualification = findViewById(R.id.chips_input_qualification);
        loadSpecilaity();
        loadQaulification();

        // Only the hospital name field of each affiliation row is used; the other two fields stay
        // hidden.
        addAnotherHospitalEditText0.setVisibility(View.GONE);
        enterWorkTimingEditText0.setVisibility(View.GONE);
        addAnotherHospitalEditText1.setVisibility(View.GONE);
        enterWorkTimingEditText1.setVisibility(View.GONE);
        addAnotherHospitalEditText2.setVisibility(View.GONE);
        enterWorkTimingEditText2.setVisibility(View.GONE);
        addAnotherHospitalEditText3.setVisibility(View.GONE);
        enterWorkTimingEditText3.setVisibility(View.GONE);
        addAnotherHospitalEditText4.setVisibility(View.GONE);
        enterWorkTimingEditText4.setVisibility(View.GONE);

        // For the "Collector" profile type the specialization field is hidden. Whatever text it
        // holds is still sent as "title".
        if (DoctorPrefs.getString(getApplicationContext(), "ProfileType").equalsIgnoreCase("Collector")) {
            hidecollector1.setVisibility(View.GONE);
            specializationEditText.setVisibility(View.GONE);
        }
    }
    /**
     * One dialog is reused for all upload progress events: 14102 shows and updates it, and 1002
     * and 14302 dismiss it.
     */
    private void initializeProgressDialog() {
        progressDialogForUploading = new ProgressDialog(ProviderEditProfileActivity.this);
    }
    /**
     * Every listed view uses this activity's onClick.
     */
    private void listener() {
        saveButton.setOnClickListener(this);
        linearAddMoreWorkHistory.setOnClickListener(this);
        linearAddMoreAffiliation.setOnClickListener(this);
        addProfileButton.setOnClickListener(this);
        uploadLogoButton.setOnClickListener(this);
        scrollView.setOnClickListener(this);
        relativePersonalExpand.setOnClickListener(this);

        relativeAboutExpand.setOnClickListener(this);
        relativeHighlightsExpand.setOnClickListener(this);
        relativeSpecialityExpand.setOnClickListener(this);
        relativeExpertiseExpand.setOnClickListener(this);
        relativeWorkHistoryExpand.setOnClickListener(this);
        relativeWorkingSummaryExpand.setOnClickListener(this);
        relativeHospitalAffiliationExpand.setOnClickListener(this);
        relativeConsulatationFeesExpand.setOnClickListener(this);
        relativeWebsiteExpand.setOnClickListener(this);
        removeProfilePhoto.setOnClickListener(this);
        uploadCertificates.setOnClickListener(this);
        // The chip text field cannot take focus from a touch, so a tap opens the chooser dialog
        // instead of the keyboard.
        chipsInputSpecility.getEditText().setFocusableInTouchMode(false);
        chipsInputSpecility.getEditText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Current labels are de-duplicated before they are handed to the dialog as
                // existing chips.
                ArrayList arrayList = new ArrayList();

                for (ChipInterface chip : chipsInputSpecility.getSelectedChipList()) {
                    if (!arrayList.contains(chip.getLabel())) {
                        arrayList.add(chip.getLabel());
                    }

                }
                AddChipsDialog.builder(ProviderEditProfileActivity.this)
                        .withTitle(getString(R.string.title_add_speciality))
                        .withHint(getString(R.string.title_add_speciality))
                        .withExistingChips(arrayList)
                        .withFilterList(Arrays.asList(getResources().getStringArray(R.array.string_speciality)))
                        .OnAddChipsDialogListener(new AddChipsDialog.OnAddChipsDialogListener() {
                            @Override
                            public void OnSubmitListener(List<? extends ChipInterface> selectedChipList) {
                                // Submitting replaces every chip with the dialog's selection.
                                // Cancelling leaves the chips unchanged.
                                chipsInputSpecility.removeAllChips();
                                for (ChipInterface chip : selectedChipList) {
                                    ChipEntity specilaityEntity = new ChipEntity(chip.getLabel(), chip.getLabel());
                                    chipsInputSpecility.addChip(specilaityEntity);
                                }
                            }

                            @Override
                            public void OnCancelListener() {

                            }
                        }).show();

            }
        });
        // Same flow as the speciality chooser, but with the qualification list.
        chipsInputQualification.getEditText().setFocusableInTouchMode(false);
        chipsInputQualification.getEditText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ArrayList arrayList = new ArrayList();

                for (ChipInterface chip : chipsInputQualification.getSelectedChipList()) {
                    if (!arrayList.contains(chip.getLabel())) {
                        arrayList.add(chip.getLabel());
                    }

                }
                AddChipsDialog.builder(ProviderEditProfileActivity.this)
                        .withTitle(getString(R.string.title_add_qualification))
                        .withHint(getString(R.string.title_add_qualification))
                        .withExistingChips(arrayList)
                        .withFilterList(Arrays.asList(getResources().getStringArray(R.array.string_qualification)))
                        .OnAddChipsDialogListener(new AddChipsDialog.OnAddChipsDialogListener() {
                            @Override
                            public void OnSubmitListener(List<? extends ChipInterface> selectedChipList) {
                                // Submitting replaces every qualification chip with the dialog's
                                // selection.
                                chipsInputQualification.removeAllChips();
                                for (ChipInterface chip : selectedChipList) {
                                    ChipEntity specilaityEntity = new ChipEntity(chip.getLabel(), chip.getLabel());
                                    chipsInputQualification.addChip(specilaityEntity);
                                }
                            }

                            @Override
                            public void OnCancelListener() {

                            }
                        }).show();

            }
        });
    }
    /**
     * Loads the qualification resource array as the chip filter list, with each string used for
     * both arguments.
     */
    private void loadQaulification() {
        List<ChipEntity> mFilterableChipList = new ArrayList<>();
        List<String> QUAL_LIST = Arrays.asList(getResources().getStringArray(R.array.string_qualification));
        for (int i = 0; i < QUAL_LIST.size(); i++) {
            mFilterableChipList.add(new ChipEntity(QUAL_LIST.get(i), QUAL_LIST.get(i)));
        }
        chipsInputQualification.setFilterableList(mFilterableChipList);
    }

    private void loadSpecilaity() {
        chipsInputSpecility.setFilterableList(getSpecialityFilterList());
    }
    /**
     * Each call makes a new adapter over the current attachmentList object. It must run after
     * attachmentList is reassigned in setProfileData; an adapter made earlier would keep showing
     * the old list.
     */
    private void setCertificateRecyclerview() {
        providerCertificatesAdapter = new AttachmentAdapter(this, attachmentList, new AttachmentAdapter.AttachmentListener() {
            @Override
            public void downloadDocument(int i) {
                // A download starts only for attachments that have a file path.
                if (attachmentList.get(i).getFilePath() != null) {
                    StyledToast.make(ProviderEditProfileActivity.this, "Downloading certificate", 1, true).show();
                    new DownloadHelper(ProviderEditProfileActivity.this).downloadAttachment(attachmentList.get(i));
                }
            }

            @Override
            public void onDeleteClicked(int position) {
                // The item is removed from the shared list before the adapter is refreshed. When
                // the last item goes, the certificates label is hidden.
                attachmentList.remove(position);
                try {
                    if (attachmentList.size() == 0) {
                        certificatesLayout.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                providerCertificatesAdapter.refreshList();
            }
        });
        certificateRecyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        certificateRecyclerview.setItemAnimator(new DefaultItemAnimator());
        certificateRecyclerview.setAdapter(providerCertificatesAdapter);
    }
    /**
     * Fills the form from the server payload. The profile id is kept first because save depends on
     * it. Null fields leave their inputs untouched, and existing image URLs are kept so a save
     * without a new upload sends them back.
     */
    private void setProfileData(Payload payload) {
        providerProfileId = payload.getId();
        if (payload.getDescription() != null) {
            descriptionEditText.setText(payload.getDescription());
        }
        if (payload.getBannerImageUrl() != null) {
            profileImageUrl = payload.getBannerImageUrl();
            Picasso.with(this).load(payload.getBannerImageUrl()).into(pic);
        }
        if (payload.getLogoImageUrl() != null) {
            logoImageUrl = payload.getLogoImageUrl();
            Picasso.with(this).load(payload.getLogoImageUrl()).into(logoPic);
        }
        if (payload.getPersonalDetail().getName() != null) {
            doctorNameEditText.setText(payload.getPersonalDetail().getName());
            providername = payload.getPersonalDetail().getName();
        }
        if (payload.getTitle() != null) {
            specializationEditText.setText(payload.getTitle());
        }
        if (payload.getContactNumbers() != null && payload.getContactNumbers().size() > 0) {
            // Only the first contact number is shown, and save sends only a single "Mobile" entry.
            numberEditText.setText(payload.getContactNumbers().get(0).getNumber());
        }

        // Any value other than "Male" (case ignored), including an empty one, checks the female
        // button.
        if("Male".equalsIgnoreCase(payload.getPersonalDetail().getGender())){
            radiobtn_male.setChecked(true);
        }
        else radiobtn_female.setChecked(true);

        if (payload.getPersonalDetail().getAddress() != null) {
            addressEditText.setText(payload.getPersonalDetail().getAddress());
            providerAddress = payload.getPersonalDetail().getAddress();
        }
        try {
            if (payload.getAttachments() != null) {
                // The list from the payload replaces the field. The adapter is built only when the
                // list has items; otherwise the first certificate upload builds it through event
                // 1002.
                attachmentList = payload.getAttachments();
                if (attachmentList.size() > 0) {
                    certificatesLayout.setVisibility(View.VISIBLE);
                    setCertificateRecyclerview();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try{
            if (payload.getRegistrationNumber() != null) {
                try {
                    // Part 0 of the stored value goes to the number field. If splitting or
                    // indexing throws, the whole raw value is shown instead. A missing part 1
                    // leaves the council field empty.
                    registrationNumber.setText(AppUtils.splitCommaSeparated(payload.getRegistrationNumber()).get(0));
                }
                catch (Exception e){
                    registrationNumber.setText(payload.getRegistrationNumber());
                    e.printStackTrace();
                }
                try{
                    resgisteredMedicalCouncil.setText(AppUtils.splitCommaSeparated(payload.getRegistrationNumber()).get(1));
                }
                catch(Exception e){
                    e.printStackTrace();
                }


            }
        }
        catch(Exception e){
            e.printStackTrace();
        }


                if (payload.getEmailId() != null) {
            emailEditText.setText(payload.getEmailId());
        }
        if (payload.getConsultationFee() != null) {
            addFeeEditText.setText(payload.getConsultationFee());
        }
        if (payload.getWebsite() != null) {
            websiteInfoEditText.setText(payload.getWebsite());
        }
        if (payload.getSummaryTimings() != null) {
            workingHoursSummaryEditText.setText(payload.getSummaryTimings());
        }
        if (payload.getKeyPoints() != null) {
            if (payload.getKeyPoints().size() > 0) {
                // Up to five highlights are shown, and any beyond the fifth are ignored. A null
                // entry hides its field instead of leaving it blank.
                for (int i = 0; i < payload.getKeyPoints().size(); i++) {
                    switch (i) {
                        case 0:
                            if (payload.getKeyPoints().get(0) != null) {
                                careerHighlights1.setText(payload.getKeyPoints().get(0));
                            } else {
                                careerHighlights1.setVisibility(View.GONE);
                            }
                            break;
                        case 1:
                            if (payload.getKeyPoints().get(1) != null) {
                                careerHighlights2.setText(payload.getKeyPoints().get(1));
                            } else {
                                careerHighlights2.setVisibility(View.GONE);
                            }
                            break;
                        case 2:
                            if (payload.getKeyPoints().get(2) != null) {
                                careerHighlights3.setText(payload.getKeyPoints().get(2));
                            } else {
                                careerHighlights3.setVisibility(View.GONE);
                            }
                            break;
                        case 3:
                            if (payload.getKeyPoints().get(3) != null) {
                                careerHighlights4.setText(payload.getKeyPoints().get(3));
                            } else {
                                careerHighlights4.setVisibility(View.GONE);
                            }
                            break;
                        case 4:
                            if (payload.getKeyPoints().get(4) != null) {
                                careerHighlights5.setText(payload.getKeyPoints().get(4));
                            } else {
                                careerHighlights5.setVisibility(View.GONE);
                            }
                            break;
                    }
                }
            }
        }
        if (payload.getAffiliations() != null) {
            if (payload.getAffiliations().size() > 0) {
                for (int i = 0; i < payload.getAffiliations().size(); i++) {
                    switch (i) {
                        case 0:
                            // Null or empty affiliations leave their row in its current state.
                            if (payload.getAffiliations().get(0) != null && !payload.getAffiliations().get(0).equalsIgnoreCase("")) {
                                hospitalAffiliationChildButton0.setVisibility(View.VISIBLE);
                                hospitalEditText0.setText(payload.getAffiliations().get(0));
                            }
                            break;
                        case 1:
                            if (payload.getAffiliations().get(1) != null && !payload.getAffiliations().get(1).equalsIgnoreCase("")) {
                                hospitalAffiliationChildButton1.setVisibility(View.VISIBLE);
                                hospitalEditText1.setText(payload.getAffiliations().get(1));
                            }
                            break;
                        case 2:
                            if (payload.getAffiliations().get(2) != null && !payload.getAffiliations().get(2).equalsIgnoreCase("")) {
                                hospitalAffiliationChildButton2.setVisibility(View.VISIBLE);
                                hospitalEditText2.setText(payload.getAffiliations().get(2));
                            }
                            break;
                        case 3:
                            if (payload.getAffiliations().get(3) != null && !payload.getAffiliations().get(3).equalsIgnoreCase("")) {
                                hospitalAffiliationChildButton3.setVisibility(View.VISIBLE);
                                hospitalEditText3.setText(payload.getAffiliations().get(3));
                            }
                            break;
                        case 4:
                            if (payload.getAffiliations().get(4) != null && !payload.getAffiliations().get(4).equalsIgnoreCase("")) {
                                hospitalAffiliationChildButton4.setVisibility(View.VISIBLE);
                                hospitalEditText4.setText(payload.getAffiliations().get(4));
                            }
                            break;
                    }
                }
            }
        }
        if (payload.getWorkingHistory() != null) {
            if (payload.getWorkingHistory().size() > 0) {
                for (int i = 0; i < payload.getWorkingHistory().size(); i++) {
                    switch (i) {
                        case 0:
                            // The null check on each entry skips the padding entries written for
                            // blank earlier rows. A row is shown only when its hospital name is
                            // non-empty, and entries past the fifth are ignored.
                            if (payload.getWorkingHistory().get(0) != null && !payload.getWorkingHistory().get(0).getHospitalName().isEmpty()) {
                                WorkHistoryChildButton0.setVisibility(View.VISIBLE);
                                HospitalNameEditText0.setText(payload.getWorkingHistory().get(0).getHospitalName());
                                positionEditText0.setText(payload.getWorkingHistory().get(0).getPosition());
                                timePeriodEditText0.setText(payload.getWorkingHistory().get(0).getPeriod());
                            }
                            break;
                        case 1:
                            if (payload.getWorkingHistory().get(1) != null && !payload.getWorkingHistory().get(1).getHospitalName().isEmpty()) {
                                WorkHistoryChildButton1.setVisibility(View.VISIBLE);
                                HospitalNameEditText1.setText(payload.getWorkingHistory().get(1).getHospitalName());
                                positionEditText1.setText(payload.getWorkingHistory().get(1).getPosition());
                                timePeriodEditText1.setText(payload.getWorkingHistory().get(1).getPeriod());
                            }
                            break;
                        case 2:
                            if (payload.getWorkingHistory().get(2) != null && !payload.getWorkingHistory().get(2).getHospitalName().isEmpty()) {
                                WorkHistoryChildButton2.setVisibility(View.VISIBLE);
                                HospitalNameEditText2.setText(payload.getWorkingHistory().get(2).getHospitalName());
                                positionEditText2.setText(payload.getWorkingHistory().get(2).getPosition());
                                timePeriodEditText2.setText(payload.getWorkingHistory().get(2).getPeriod());
                            }
                            break;
                        case 3:
                            if (payload.getWorkingHistory().get(3) != null && !payload.getWorkingHistory().get(3).getHospitalName().isEmpty()) {
                                WorkHistoryChildButton3.setVisibility(View.VISIBLE);
                                HospitalNameEditText3.setText(payload.getWorkingHistory().get(3).getHospitalName());
                                positionEditText3.setText(payload.getWorkingHistory().get(3).getPosition());
                                timePeriodEditText3.setText(payload.getWorkingHistory().get(3).getPeriod());
                            }
                            break;
                        case 4:
                            if (payload.getWorkingHistory().get(4) != null && !payload.getWorkingHistory().get(4).getHospitalName().isEmpty()) {
                                WorkHistoryChildButton4.setVisibility(View.VISIBLE);
                                HospitalNameEditText4.setText(payload.getWorkingHistory().get(4).getHospitalName());
                                positionEditText4.setText(payload.getWorkingHistory().get(4).getPosition());
                                timePeriodEditText4.setText(payload.getWorkingHistory().get(4).getPeriod());
                            }
                            break;
                    }
                }
            }
        }
        // Chips are added to whatever chips the views already hold.
        if (payload.getSpecialities() != null) {
            for (String speciality : payload.getSpecialities()) {
                ChipEntity specilaityEntity = new ChipEntity(speciality, speciality);
                chipsInputSpecility.addChip(specilaityEntity);
            }
        }
        // Qualification chips are added 100 ms later through the view's message queue, so they
        // appear only after this method returns. The runnable keeps its own reference to the
        // payload.
        chipsInputQualification.postDelayed(new Runnable() {

            @Override
            public void run() {

                if (payload.getQualifications() != null) {
                    for (String qualification : payload.getQualifications()) {
                        ChipEntity qualificationEntity = new ChipEntity(qualification, qualification);
                        chipsInputQualification.addChip(qualificationEntity);
                    }
                }
            }
        }, 100);

    }
    public BaseResponse getBaseResponse() {
        return baseResponse;
    }
    /**
     * Returns the "_data" column of the first row the resolver gives for the URI.
     */
    public String getRealPathFromURI(Uri contentUri) {
        Cursor cursor = getContentResolver().query(contentUri, null, null, null, null);
        cursor.moveToFirst();
        int column_index = cursor.getColumnIndex("_data");
        return cursor.getString(column_index);
    }
    /**
     * The certificate branch uploads every picked image. Each image has its own try, so one
     * failure does not stop the others.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1133 && resultCode == RESULT_OK) {
            if (isCertificatesUploading) {
                certificatesLayout.setVisibility(View.VISIBLE);
                ArrayList<Image> images = data.getParcelableArrayListExtra("images");
                for (int i = 0; i < images.size(); i++) {
                    String fullPath = images.get(i).path;
                    try {
                        Log.d("onActivityResult", "fullPath : " + fullPath);
                        ExtensionKt.CompressAndUploadImage(this, fullPath);
                    } catch (Exception e) {
                        AppUtils.logException(this, e);
                    }
                }
            } else {
                // For the banner or the logo, only the first picked image is used.
                ArrayList<Image> images = data.getParcelableArrayListExtra("images");
                String fullPath = images.get(0).path;
                setupImagePreview(fullPath);
                progressView.setVisibility(View.VISIBLE);
                hideUploadButton();
                Uri selectedImageUri = null;
                try {
                    selectedImageUri = Uri.parse(fullPath);
                    AppUtils.processImageUri(selectedImageUri, this);
                    FileUploadManager.uploadFile(ProviderEditProfileActivity.this, selectedImageUri.getPath(), progressView);
                } catch (Exception e) {
                    AppUtils.handleException(e, ProviderEditProfileActivity.this, progressView);
                }
            }
        }
        if (requestCode == 1888 && resultCode == RESULT_OK) {
            // From API 23 the camera result comes from the inherited imageUrl; below that it comes
            // from the result intent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                AppUtils.handleCameraImage(imageUrl, ProviderEditProfileActivity.this, null, null, progressView, R.id.uploadButton);
            } else {
                AppUtils.handleCameraImageFromIntent(data, ProviderEditProfileActivity.this, null, null, progressView, R.id.uploadButton);
            }
        }
        // A cancelled result from any request hides the spinner.
        if (resultCode == RESULT_CANCELED) {
            progressView.setVisibility(View.GONE);
        }
    }

    /**
     * Back always goes to the dashboard instead of the previous screen.
     */
    @Override
    public void onBackPressed() {
        AppUtils.navigateTo(ProviderEditProfileActivity.this, ProviderDashboardActivity.class, false, 0, true, true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backButton:
                AppUtils.navigateTo(ProviderEditProfileActivity.this, ProviderDashboardActivity.class, false, 0, true, true);
                break;

            case R.id.relativePersonalExpand:
                // Each section toggles its body. The icon, title colour and arrow switch to the
                // highlighted set while the section is open.
                if (personInfoChildButton.getVisibility() == View.VISIBLE) {
                    personInfoChildButton.setVisibility(View.GONE);
                    imgPerson.setImageResource(R.drawable.cp_profile_icon_about);
                    txtPersonTitle.setTextColor(getResources().getColor(R.color.cp_textColor));
                    imgPersonalExpand.setImageResource(R.drawable.cp_grey_arrow_down);
                } else {
                    personInfoChildButton.setVisibility(View.VISIBLE);
                    imgPerson.setImageResource(R.drawable.cp_profile_icon_hover_about);
                    txtPersonTitle.setTextColor(getResources().getColor(R.color.cp_textColorSelected));
                    imgPersonalExpand.setImageResource(R.drawable.cp_orange_arrow_up);
                }
                break;

            case R.id.relativeAboutExpand:
                if (aboutChildButton.getVisibility() == View.VISIBLE) {
                    aboutChildButton.setVisibility(View.GONE);
                    imgAbout.setImageResource(R.drawable.cp_profile_icon_about);
                    txtAboutTitle.setTextColor(getResources().getColor(R.color.cp_textColor));
                    imgAboutExpand.setImageResource(R.drawable.cp_grey_arrow_down);
                } else {
                    aboutChildButton.setVisibility(View.VISIBLE);
                    imgAbout.setImageResource(R.drawable.cp_profile_icon_hover_about);
                    txtAboutTitle.setTextColor(getResources().getColor(R.color.cp_textColorSelected));
                    imgAboutExpand.setImageResource(R.drawable.cp_orange_arrow_up);
                }
                break;
            case R.id.relativeHighlightsExpand:
                if (highlightsChildButton.getVisibility() == View.VISIBLE) {
                    highlightsChildButton.setVisibility(View.GONE);
                    imgHighlights.setImageResource(R.drawable.cp_profile_icon_highlights);
                    txtHighlightsTitle.setTextColor(getResources().getColor(R.color.cp_textColor));
                    imgHighLightExpand.setImageResource(R.drawable.cp_grey_arrow_down);
                } else {
                    highlightsChildButton.setVisibility(View.VISIBLE);
                    imgHighlights.setImageResource(R.drawable.cp_profile_icon_hover_highlights);
                    txtHighlightsTitle.setTextColor(getResources().getColor(R.color.cp_textColorSelected));
                    imgHighLightExpand.setImageResource(R.drawable.cp_orange_arrow_up);
                }
                break;
            case R.id.relativeSpecialityExpand:
                if (specialityChildButton.getVisibility() == View.VISIBLE) {
                    specialityChildButton.setVisibility(View.GONE);
                    imgSpeciality.setImageResource(R.drawable.cp_profile_icon_speciality);
                    txtSpecialityTitle.setTextColor(getResources().getColor(R.color.cp_textColor));
                    imgSpecialityExpand.setImageResource(R.drawable.cp_grey_arrow_down);
                } else {
                    specialityChildButton.setVisibility(View.VISIBLE);
                    imgSpeciality.setImageResource(R.drawable.cp_profile_icon_hover_speciality);
                    txtSpecialityTitle.setTextColor(getResources().getColor(R.color.cp_textColorSelected));
                    imgSpecialityExpand.setImageResource(R.drawable.cp_orange_arrow_up);
                }
                break;
            case R.id.relativeExpertiseExpand:
                if (expertiseChildButton.getVisibility() == View.VISIBLE) {
                    expertiseChildButton.setVisibility(View.GONE);
                    imgExpertise.setImageResource(R.drawable.cp_profile_icon_expertise);
                    txtExpertiseTitle.setTextColor(getResources().getColor(R.color.cp_textColor));
                    imgExpertiseExpand.setImageResource(R.drawable.cp_grey_arrow_down);
                } else {
                    expertiseChildButton.setVisibility(View.VISIBLE);
                    imgExpertise.setImageResource(R.drawable.cp_profile_icon_hover_expertise);
                    txtExpertiseTitle.setTextColor(getResources().getColor(R.color.cp_textColorSelected));
                    imgExpertiseExpand.setImageResource(R.drawable.cp_orange_arrow_up);
                }
                break;
            case R.id.relativeWorkHistoryExpand:
                if (linearWorkHistorParent.getVisibility() == View.VISIBLE) {
                    linearWorkHistorParent.setVisibility(View.GONE);
                    imgWorkHistory.setImageResource(R.drawable.cp_profile_icon_work_history);
                    txtWorkHistoryTitle.setTextColor(getResources().getColor(R.color.cp_textColor));
                    imgWorkHistoryExpand.setImageResource(R.drawable.cp_grey_arrow_down);
                } else {
                    linearWorkHistorParent.setVisibility(View.VISIBLE);
                    imgWorkHistory.setImageResource(R.drawable.cp_profile_icon_hover_work_history);
                    txtWorkHistoryTitle.setTextColor(getResources().getColor(R.color.cp_textColorSelected));
                    imgWorkHistoryExpand.setImageResource(R.drawable.cp_orange_arrow_up);
                }
                break;
            case R.id.relativeWorkingSummaryExpand:
                if (workHourSummaryChildButton.getVisibility() == View.VISIBLE) {
                    workHourSummaryChildButton.setVisibility(View.GONE);
                    imgWorkingHourSummary.setImageResource(R.drawable.cp_timing_icon);
                    txtWorkingHourSummaryTitle.setTextColor(getResources().getColor(R.color.cp_textColor));
                    imgWorkingSummaryExpand.setImageResource(R.drawable.cp_grey_arrow_down);
                } else {
                    workHourSummaryChildButton.setVisibility(View.VISIBLE);
                    imgWorkingHourSummary.setImageResource(R.drawable.cp_timing_icon_hover);
                    txtWorkingHourSummaryTitle.setTextColor(getResources().getColor(R.color.cp_textColorSelected));
                    imgWorkingSummaryExpand.setImageResource(R.drawable.cp_orange_arrow_up);
                }
                break;
            case R.id.relativeHospitalAffiliationExpand:
                if (linearHospitalAffiliationParent.getVisibility() == View.VISIBLE) {
                    linearHospitalAffiliationParent.setVisibility(View.GONE);
                    imgHospitalAffiliation.setImageResource(R.drawable.cp_profile_icon_hospital_affiliation);
                    txtHospitalAffiliationTitle.setTextColor(getResources().getColor(R.color.cp_textColor));
                    imgHospitalAffiliationExpand.setImageResource(R.drawable.cp_grey_arrow_down);
                } else {
                    linearHospitalAffiliationParent.setVisibility(View.VISIBLE);
                    imgHospitalAffiliation.setImageResource(R.drawable.cp_profile_icon_hover_hospital_affiliation);
                    txtHospitalAffiliationTitle.setTextColor(getResources().getColor(R.color.cp_textColorSelected));
                    imgHospitalAffiliationExpand.setImageResource(R.drawable.cp_orange_arrow_up);
                }
                break;
            case R.id.relativeConsulatationFeesExpand:
                if (consultationFeeChildButton.getVisibility() == View.VISIBLE) {
                    consultationFeeChildButton.setVisibility(View.GONE);
                    imgConsulatationFees.setImageResource(R.drawable.cp_profile_icon_consultation_fee);
                    txtTitleConsultationFeesTitle.setTextColor(getResources().getColor(R.color.cp_textColor));
                    imgConsultationFeesExpand.setImageResource(R.drawable.cp_grey_arrow_down);
                } else {
                    consultationFeeChildButton.setVisibility(View.VISIBLE);
                    imgConsulatationFees.setImageResource(R.drawable.cp_profile_icon_hover_consulatation_fee);
                    txtTitleConsultationFeesTitle.setTextColor(getResources().getColor(R.color.cp_textColorSelected));
                    imgConsultationFeesExpand.setImageResource(R.drawable.cp_orange_arrow_up);
                }
                break;
            case R.id.relativeWebsiteExpand:
                if (websiteChildButton.getVisibility() == View.VISIBLE) {
                    websiteChildButton.setVisibility(View.GONE);
                    imgWebsite.setImageResource(R.drawable.cp_website_icon);
                    txtWebsiteTitle.setTextColor(getResources().getColor(R.color.cp_textColor));
                    imgWebsitesExpand.setImageResource(R.drawable.cp_grey_arrow_down);
                } else {
                    websiteChildButton.setVisibility(View.VISIBLE);
                    imgWebsite.setImageResource(R.drawable.cp_website_icon_hover);
                    txtWebsiteTitle.setTextColor(getResources().getColor(R.color.cp_textColorSelected));
                    imgWebsitesExpand.setImageResource(R.drawable.cp_orange_arrow_up);
                }
                break;
            // The flags set here are read when the picked file comes back and when its upload
            // finishes.
            case R.id.viewProfileButton:
                profileImageUpload = true;
                isCertificatesUploading = false;
                showAddFileOptions(ProviderEditProfileActivity.this, this, true, 1);
                break;
            case R.id.uploadCertificates:
                // profileImageUpload is not reset here, because isCertificatesUploading is checked
                // first wherever both are read.
                isCertificatesUploading = true;
                showAddFileOptions(ProviderEditProfileActivity.this, this, true, 5);
                break;
            case R.id.uploadLogoButton:
                profileImageUpload = false;
                isCertificatesUploading = false;
                showAddFileOptions(ProviderEditProfileActivity.this, this, true, 1);
                break;
            case R.id.removeProfilePhoto:
                deleteProfilePicture();
                break;
            case R.id.saveButton:
                // Nothing is sent unless validation passes.
                if (ValidateData(v)) {
                    createProfileWebservice();

                }

                break;
            case R.id.linearAddMoreAffiliation:
                // Revealing one of the first rows returns without passing the click on
                if (hospitalAffiliationChildButton0.getVisibility() == View.GONE) {
                    hospitalAffiliationChildButton0.setVisibility(View.VISIBLE);
                    return;
                } else if (hospitalAffiliationChildButton1.getVisibility() == View.GONE) {
                    hospitalAffiliationChildButton1.setVisibility(View.VISIBLE);
                    return;
                } else if (hospitalAffiliationChildButton2.getVisibility() == View.GONE) {
                    hospitalAffiliationChildButton2.setVisibility(View.VISIBLE);
                    return;
                } else if (hospitalAffiliationChildButton3.getVisibility() == View.GONE) {
                    hospitalAffiliationChildButton3.setVisibility(View.VISIBLE);
                    return;
                } else if (hospitalAffiliationChildButton4.getVisibility() == View.GONE) {
                    hospitalAffiliationChildButton4.setVisibility(View.VISIBLE);
                    linearAddMoreAffiliation.setVisibility(View.GONE);
                }
                break;
            case R.id.linearAddMoreWorkHistory:
                // Reveals the first hidden work-history row. The button is hidden when the fifth
                // row appears.
                if (WorkHistoryChildButton0.getVisibility() == View.GONE) {
                    WorkHistoryChildButton0.setVisibility(View.VISIBLE);
                    return;
                } else if (WorkHistoryChildButton1.getVisibility() == View.GONE) {
                    WorkHistoryChildButton1.setVisibility(View.VISIBLE);
                    return;
                } else if (WorkHistoryChildButton2.getVisibility() == View.GONE) {
                    WorkHistoryChildButton2.setVisibility(View.VISIBLE);
                    return;
                } else if (WorkHistoryChildButton3.getVisibility() == View.GONE) {
                    WorkHistoryChildButton3.setVisibility(View.VISIBLE);
                    return;
                } else if (WorkHistoryChildButton4.getVisibility() == View.GONE) {
                    WorkHistoryChildButton4.setVisibility(View.VISIBLE);
                    linearAddMoreWorkHistory.setVisibility(View.GONE);
                }
                break;
        }
        // Cases that do not return, including a reveal of the fifth row, pass the click on to the
        // base class.
        super.onClick(v);
    }

    /**
     * initView needs the inflated layout, listener needs the views from initView, and the profile
     * is requested only after both are ready. The starting intent is kept so the screen can
     * restart after a successful save.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        setContentView(R.layout.cp_activity_provider_edit_profile);
        super.onCreate(savedInstanceState);
        AppUtils.hideKeyboard(getWindow().getDecorView().getRootView(), this);
        initView();
        listener();
        callProfileViewWebService();
        initializeProgressDialog();
        mStarterIntent = this.getIntent();
    }

    @Subscribe
    public void onEvent(Event event) {
        switch (event.getStatus()) {
            case 1001:
                progressView.setVisibility(View.GONE);
                ToastUtils.showToast(this,getString(R.string.profile_updated_successfully));
                // After the server confirms the save, the local copies of name, picture, phone and
                // summary timings are updated. The stored login response is rewritten with the new
                // summary timings.
                DoctorPrefs.saveString(this, "NAME", doctorNameEditText.getText().toString().trim());
                DoctorPrefs.saveString(this, "user_pic_url", profileImageUrl);
                DoctorPrefs.saveString(this, "PHONENUMBER", numberEditText.getText().toString());
                ProviderLoginResponse providerLoginResponse = DoctorPrefs.getProviderLoginResponse(this);
                providerLoginResponse.setSummaryTimings(workingHoursSummaryEditText.getText().toString());
                DoctorPrefs.saveString(this, "userResponse", providerLoginResponse.toString());
                // The screen finishes and restarts with its original intent, so the form is loaded
                // again from the server.
                finish();
                startActivity(mStarterIntent);
                break;
            case 1023:
                progressView.setVisibility(View.GONE);
                baseResponse = ModelManager.getInstance().getProviderProfileManager().baseResponse;
                // Only the first payload entry fills the form. An empty payload list leaves the
                // form as initialised.
                if (baseResponse.getPayload().size() > 0) {
                    if (baseResponse.getPayload().get(0) != null) {
                        setProfileData(baseResponse.getPayload().get(0));
                    }
                }
                break;
            case 1002:
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progressView.setVisibility(View.GONE);
                                progressDialogForUploading.dismiss();

                            }
                        });
                    }
                }).start();
                // Which branch runs depends on the flags set in onClick before the picker opened.
                // Those flags must not change between picking a file and this event.
                if (isCertificatesUploading) {
                    // Every finished certificate upload adds one attachment, and the adapter is
                    // rebuilt over the same list. Unlike the image branch below, an empty message
                    // is not filtered out here.
                    Attachment attachment = new Attachment();
                    attachment.setDocumentTags("Certificates");
                    attachment.setFilePath(event.getMessage());
                    attachment.setLocalFileId(AppUtils.generateLocalFileId());
                    attachmentList.add(attachment);
                    setCertificateRecyclerview();
                } else {
                    if (!AppUtils.isNullOrEmpty(event.getMessage())) {
                        String url = event.getMessage();
                        // profileImageUpload picks the banner or the logo as the target. The URL
                        // is only stored in memory and sent with the next save.
                        if (profileImageUpload) {
                            this.profileImageUrl = url;
                            Picasso.with(this).load(profileImageUrl).into(pic);
                        } else {
                            this.logoImageUrl = url;
                            Picasso.with(this).load(logoImageUrl).into(logoPic);
                        }
                        setResult(RESULT_OK);
                    }
                }
                break;
            case 14102:
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                if (!progressDialogForUploading.isShowing()) {
                                    progressDialogForUploading.setTitle("Uploading");
                                    progressDialogForUploading.show();
                                } else {
                                    // The first progress event only shows the dialog with its
                                    // title; later events set the message. The number is rounded
                                    // to two places and parsed back into a Double. "37.4567"
                                    // becomes "Uploaded 37.46%...", and "50" becomes "Uploaded
                                    // 50.0%...".
                                    progressDialogForUploading.setMessage("Uploaded " + Double.valueOf(new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US)).format(Double.valueOf(event.getMessage())))+"%...");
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
            case 1349:
                // A null or empty stored gender gives the neutral picture. "male" in any case
                // gives the male one, and any other value gives the female one. profileImageUrl is
                // set to the matching hosted image, so the next save sends it.
                String gender = DoctorPrefs.getString(getApplicationContext(), "GENDER");
                if (gender == null || gender.isEmpty()) {
                    Picasso.with(getApplicationContext()).load(R.drawable.gender_neutral_user).into(pic);
                    profileImageUrl = "http://cdn.example/raw/upload/providers/neutral.png";
                } else if (gender.equalsIgnoreCase("male")) {
                    Picasso.with(getApplicationContext()).load(R.drawable.male).into(pic);
                    profileImageUrl = "https://cdn.example/image/upload/assets/images/male.png";
                } else {
                    Picasso.with(getApplicationContext()).load(R.drawable.female).into(pic);
                    profileImageUrl = "https://cdn.example/image/upload/assets/images/female.png";
                }
                break;
            case -1:
                progressView.setVisibility(View.GONE);
                // The snackbar is anchored to the currently focused view.
                AppUtils.showSnackbar(this.getCurrentFocus(), event.getMessage());
                break;

        }
    }

    /**
     * Events are received only between onStart and onStop, and these two calls must stay paired.
     */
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

    public void setBaseResponse(BaseResponse baseResponse) {
        this.baseResponse = baseResponse;
    }

    /**
     * Base-class hook that does nothing on this screen.
     */
    @Override
    protected void hideUploadButton() {

    }

    /**
     * Base-class hook that does nothing on this screen; no local preview is shown.
     */
    @Override
    protected void setupImagePreview(String fullPath) {

    }

}
