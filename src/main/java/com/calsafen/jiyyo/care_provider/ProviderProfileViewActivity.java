package com.calsafen.jiyyo.care_provider;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.calsafen.jiyyo.base.ReferralCallActivity;
import com.calsafen.jiyyo.care_provider.pojo_class.BaseResponse;
import com.calsafen.jiyyo.care_provider.pojo_class.Payload;
import com.calsafen.jiyyo.care_provider.pojo_class.WorkingHistory;
import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.jiyyo.lyfe.R;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/**
 * Read-only provider profile screen. It loads the profile on each resume, receives the result as a
 * bus event, and shows each section as a collapsible block with an icon, title, arrow and either a
 * text view or a container of generated rows.
 */
public class ProviderProfileViewActivity extends ReferralCallActivity {
    //UI Views
    private RelativeLayout relativeTitleBar, editButton;
    private TextView tvHeader;
    private CircleImageView pic, logoPic;
    private TextView txtDrSpecialization, txtDrName, txtDrAddress, txtDrEmail, txtAbout;
    private ImageView imgCallDr, imgAbout, imgAboutExpand, imgHighlight, imgHighLightExpand, imgSpecialtyExpand;
    private ImageView imgSpeciality, imgExpertise, imgExpertiseExpand, imgWorkHistory, imgWorkHistoryExpand;
    private LinearLayout linear_highlights, linear_speciality, linear_Expertise, linear_workHistory, linear_Affilition;
    private ImageView imgWorkingHoursSummry, imgWorkSummaryExapand, imgWebsitesExpand, imgWebsite,imgHospitalAffiliations,imgAffiliationExapand,imgConsultationFees,imgConsultationFeesExpand;
    private TextView txtHighLights, txtSpeciality, txtExpertise, txtWorkHistory, txtWorkingHourSummary, txtConsulatationFees, txtWebsite, txtTitleAbout, txtTitleHighlight, txtTitleSpeciality, txtTitleExpertise, txtTitleWorkHistory,txtTitleWorkingHoursSummry,txtHospitalAffiliation,txtTitleHospitalAffiliations,txtTitleConsultationFees,txtTitleWebsite,txtTitleLogo;
    private ImageView ivMenu,imgLogo,imgLogoExpand;
    private BaseResponse baseResponse;
    String providerIdn,providerAddress;
    private CircularProgressView progressView;
    /**
     * Request code used to match the phone permission result in onRequestPermissionsResult.
     */
    private static final int REQUEST_PHONE_CALL = 112;
    private String dialContactNumber;
    private String appType = "";//app type from the launching intent; when set, the header buttons are hidden

    /**
     * Every expandable section arrow, the call button and the header buttons route to onClick
     * below. A view not registered here never reaches its case there.
     */
    private void Listener() {
        backButton.setOnClickListener(this);
        editButton.setOnClickListener(this);
        homeButton.setOnClickListener(this);
        imgAboutExpand.setOnClickListener(this);
        imgHighLightExpand.setOnClickListener(this);
        imgSpecialtyExpand.setOnClickListener(this);
        imgExpertiseExpand.setOnClickListener(this);
        imgWorkHistoryExpand.setOnClickListener(this);
        imgWorkSummaryExapand.setOnClickListener(this);
        imgAffiliationExapand.setOnClickListener(this);
        imgConsultationFeesExpand.setOnClickListener(this);
        imgWebsitesExpand.setOnClickListener(this);
        imgCallDr.setOnClickListener(this);

    }

    /**
     * The request only starts the call. The profile arrives later through onEvent with status
     * 1023, so nothing here touches the profile views.
     */
    private void callProfileViewWebService() {
        progressView.setVisibility(View.VISIBLE);
        progressView.setVisibility(View.GONE);
        try {
            ModelManager.getInstance().getProviderProfileManager().viewProfile(ProviderProfileViewActivity.this, AppUtils.getDeviceId(ProviderProfileViewActivity.this),
                    providerIdn);
        } catch (Exception e) {
            AppUtils.reportError(e,this,progressView);
            progressView.setVisibility(View.GONE);
        }

    }

    /**
     * Parses the expertise HTML off the main thread and posts the result back, because views may
     * only be touched on the UI thread. Only the second list matched by the selector (index 1) is
     * read; with fewer than two matches the posted list is empty and adds nothing to the expertise
     * container.
     */
    private void getDataFromHtml(final String htmlString) {
        new Thread(new Runnable() {
            // Kept as a field of the Runnable rather than a local so the inner UI Runnable can
            // read the list after the parse finishes.
            public ArrayList<String> arrayList;

            @Override
            public void run() {
                StringBuilder builder = new StringBuilder();

                try {
                    Document document = Jsoup.parse(htmlString);

                    Document clone = document.clone();
                    clone.outputSettings();

                    ArrayList select = clone.select("ul[class=education_list]").select("ul");

                    arrayList = new ArrayList<>();

                    if (select.size() > 1) {

                        if (((Element) select.get(1)).children().size() > 0) {

                            Iterator<Element> iterator = ((Element) select.get(1)).children().iterator();
                            while (iterator.hasNext()) {

                                String s = iterator.next().text();
                                arrayList.add(s);
                            }

                        }
                    }

                    int size = arrayList.size();


                } catch (Exception e) {
                    builder.append("Error : ").append(e.getMessage()).append("\n");
                }

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // This posted call runs after setProfileData returns, so loadExpertiseData
                    // adds its rows below the qualification rows already in the container.
                    loadExpertiseData(arrayList);
                }
            });

            }
        }).start();

    }

    /**
     * Binds every view used by this screen. backButton, homeButton and notificationButton are
     * fields of the base activity and are assigned or used here as well.
     */
    private void initViews() {
        relativeTitleBar = findViewById(R.id.relativeTitleBar);
        ivMenu = findViewById(R.id.iv_menu);
        backButton = findViewById(R.id.backButton);
        tvHeader = findViewById(R.id.tv_header);
        homeButton = findViewById(R.id.homeButton);
        editButton = findViewById(R.id.editButton);
        pic = findViewById(R.id.pic);
        imgLogo = findViewById(R.id.imgLogo);
        txtTitleLogo = findViewById(R.id.txtTitleLogo);
        imgLogoExpand = findViewById(R.id.imgLogoExpand);
        logoPic = findViewById(R.id.logo_pic);
        txtDrName = findViewById(R.id.txtDrName);
        txtDrSpecialization = findViewById(R.id.txtDrSpecialization);
        txtDrAddress = findViewById(R.id.txtDrAddress);
        txtDrEmail = findViewById(R.id.txtDrEmail);
        imgCallDr = findViewById(R.id.imgCallDr);
        imgAbout = findViewById(R.id.imgAbout);
        txtTitleAbout = findViewById(R.id.txtTitleAbout);
        imgAboutExpand = findViewById(R.id.imgAboutExpand);
        txtAbout = findViewById(R.id.txtAbout);
        imgHighlight = findViewById(R.id.imgHighlight);
        txtTitleHighlight = findViewById(R.id.txtTitleHighlight);
        imgHighLightExpand = findViewById(R.id.imgHighLightExpand);
        linear_highlights = findViewById(R.id.linear_highlights);
        txtHighLights = findViewById(R.id.txtHighLights);
        imgSpeciality = findViewById(R.id.imgSpeciality);
        txtTitleSpeciality = findViewById(R.id.txtTitleSpeciality);
        imgSpecialtyExpand = findViewById(R.id.imgSpecialtyExpand);
        linear_speciality = findViewById(R.id.linear_speciality);
        txtSpeciality = findViewById(R.id.txtSpeciality);
        imgExpertise = findViewById(R.id.imgExpertise);
        txtTitleExpertise = findViewById(R.id.txtTitleExpertise);
        imgExpertiseExpand = findViewById(R.id.imgExpertiseExpand);
        linear_Expertise = findViewById(R.id.linear_Expertise);
        txtExpertise = findViewById(R.id.txtExpertise);
        imgWorkHistory = findViewById(R.id.imgWorkHistory);
        txtTitleWorkHistory = findViewById(R.id.txtTitleWorkHistory);
        imgWorkHistoryExpand = findViewById(R.id.imgWorkHistoryExpand);
        linear_workHistory = findViewById(R.id.linear_workHistory);
        txtWorkHistory = findViewById(R.id.txtWorkHistory);
        imgWorkingHoursSummry = findViewById(R.id.imgWorkingHoursSummry);
        txtTitleWorkingHoursSummry = findViewById(R.id.txtTitleWorkingHoursSummry);
        imgWorkSummaryExapand = findViewById(R.id.imgWorkSummaryExapand);
        txtWorkingHourSummary = findViewById(R.id.txtWorkingHourSummary);
        imgHospitalAffiliations = findViewById(R.id.imgHospitalAffiliations);
        txtTitleHospitalAffiliations = findViewById(R.id.txtTitleHospitalAffiliations);
        imgAffiliationExapand = findViewById(R.id.imgAffiliationExapand);
        linear_Affilition = findViewById(R.id.linear_Affilition);
        txtHospitalAffiliation = findViewById(R.id.txtHospitalAffiliation);
        imgConsultationFees = findViewById(R.id.imgConsultationFees);
        txtTitleConsultationFees = findViewById(R.id.txtTitleConsultationFees);
        imgConsultationFeesExpand = findViewById(R.id.imgConsultationFeesExpand);
        txtConsulatationFees = findViewById(R.id.txtConsulatationFees);
        imgWebsite = findViewById(R.id.imgWebsite);
        txtTitleWebsite = findViewById(R.id.txtTitleWebsite);
        imgWebsitesExpand = findViewById(R.id.imgWebsitesExpand);
        txtWebsite = findViewById(R.id.txtWebsite);
        progressView = findViewById(R.id.progress_view);
        // Depends on appType, which onCreate sets before calling this method.
        if(!org.apache.commons.lang3.StringUtils.isEmpty(appType)){
            homeButton.setVisibility(View.GONE);
            editButton.setVisibility(View.GONE);
            notificationButton.setVisibility(View.GONE);
        }
    }

    /**
     * Adds one TextView per string, in list order, each with the speciality bullet icon, after the
     * rows already in the expertise container. An empty list adds nothing. Any row hides the "not
     * specified" text of an empty qualifications list.
     */
    private void loadExpertiseData(ArrayList<String> nameElements) {

        if (nameElements.size() > 0) {
            txtExpertise.setVisibility(View.GONE);
        }
        for (int i = 0; i < nameElements.size(); i++) {
            TextView tx = new TextView(this);
            tx.setText(nameElements.get(i));
            tx.setCompoundDrawablesWithIntrinsicBounds(R.drawable.cp_speciality_point_icon, 0, 0, 0);
            tx.setCompoundDrawablePadding(20);
            linear_Expertise.addView(tx);
        }
    }

    /**
     * Fills every section from one payload. Single-value fields fall back to the "not specified"
     * text when null. Description, banner, logo and email keep whatever they showed before when
     * their value is null. List sections show the placeholder text and empty their container only
     * when the list is null or empty; otherwise they hide it and rebuild their container.
     */
    private void setProfileData(Payload payload) {

        if (payload.getExpertiseHtml() != null) {
            // Parsed asynchronously, so its rows may land after the qualifications rows below have
            // been added to the same container.
            getDataFromHtml(payload.getExpertiseHtml());
        }
        if (payload.getDescription() != null) {
            txtAbout.setText(payload.getDescription());
        }
        if (payload.getBannerImageUrl() != null) {
            Picasso.with(ProviderProfileViewActivity.this).load(payload.getBannerImageUrl()).into(pic);
        }
        if (payload.getLogoImageUrl() != null) {
            Picasso.with(ProviderProfileViewActivity.this).load(payload.getLogoImageUrl()).into(logoPic);
        }


        if (payload.getPersonalDetail().getName() != null) {
            txtDrName.setText(payload.getPersonalDetail().getName());
        } else txtDrName.setText(getString(R.string.textNotSpecified));
        if (payload.getTitle() != null) {
            txtDrSpecialization.setText(payload.getTitle());
        } else txtDrSpecialization.setText(getString(R.string.specializationNotSpecified));
        if (payload.getPersonalDetail().getAddress() != null) {
            // providerAddress is only assigned when an address is present, so a later payload
            // without one leaves the previous address in the field.
            providerAddress = payload.getPersonalDetail().getAddress();
            txtDrAddress.setText(payload.getPersonalDetail().getAddress());
        } else {
            txtDrAddress.setText(getString(R.string.textNotSpecified));
        }
        if (payload.getEmailId() != null) {
            txtDrEmail.setText(payload.getEmailId());
        }
        // set keyPoints data
        if (payload.getKeyPoints() != null && payload.getKeyPoints().size() > 0) {
            // The placeholder text is hidden whenever there are real rows, and shown with "not
            // specified" otherwise.
            txtHighLights.setVisibility(View.GONE);
            linear_highlights.removeAllViews();
            for (int i = 0; i < payload.getKeyPoints().size(); i++) {
                TextView textView_keyPoint = new TextView(this);
                textView_keyPoint.setText(payload.getKeyPoints().get(i));
                // Padding, margins and drawable padding in these rows are raw pixels, not dp. For
                // example, 20 is 20 px on every screen density.
                textView_keyPoint.setPadding(5, 5, 5, 5);
                textView_keyPoint.setCompoundDrawablesWithIntrinsicBounds(R.drawable.cp_circlie_points, 0, 0, 0);
                textView_keyPoint.setCompoundDrawablePadding(20);
                linear_highlights.addView(textView_keyPoint);

            }
        }else{
            linear_highlights.removeAllViews();
            txtHighLights.setVisibility(View.VISIBLE);
            txtHighLights.setText(getString(R.string.textNotSpecified));
        }
        if (payload.getSpecialities() != null && payload.getSpecialities().size() > 0) {
            txtSpeciality.setVisibility(View.GONE);
            linear_speciality.removeAllViews();
            for (int i = 0; i < payload.getSpecialities().size(); i++) {
                TextView textView_speciality = new TextView(this);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(7, 0, 0, 0);
                textView_speciality.setText(payload.getSpecialities().get(i));
                textView_speciality.setPadding(5, 5, 5, 5);
                textView_speciality.setCompoundDrawablesWithIntrinsicBounds(R.drawable.cp_circlie_points, 0, 0, 0);
                textView_speciality.setCompoundDrawablePadding(20);
                textView_speciality.setLayoutParams(params);
                linear_speciality.addView(textView_speciality);
            }
        }else{
            linear_speciality.removeAllViews();
            txtSpeciality.setVisibility(View.VISIBLE);
            txtSpeciality.setText(getString(R.string.textNotSpecified));
        }
        if (payload.getQualifications() != null && payload.getQualifications().size() > 0) {
            txtExpertise.setVisibility(View.GONE);
            linear_Expertise.removeAllViews();
            for (int i = 0; i < payload.getQualifications().size(); i++) {
                TextView textView_qualification = new TextView(this);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(7, 0, 0, 0);
                textView_qualification.setText(payload.getQualifications().get(i));
                textView_qualification.setPadding(5, 5, 5, 5);
                textView_qualification.setCompoundDrawablesWithIntrinsicBounds(R.drawable.cp_circlie_points, 0, 0, 0);
                textView_qualification.setCompoundDrawablePadding(20);
                textView_qualification.setLayoutParams(params);
                linear_Expertise.addView(textView_qualification);
            }
        }else{
            linear_Expertise.removeAllViews();
            txtExpertise.setVisibility(View.VISIBLE);
            txtExpertise.setText(getString(R.string.textNotSpecified));
        }
        if (payload.getWorkingHistory() != null && payload.getWorkingHistory().size() > 0) {
            txtWorkHistory.setVisibility(View.GONE);
            linear_workHistory.removeAllViews();
            for (int i = 0; i < payload.getWorkingHistory().size(); i++) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(7, 0, 0, 0);
                TextView textView_workingHistory = new TextView(this);
                // Each entry becomes three lines in one TextView: hospital name, period, then
                // position.
                textView_workingHistory.setText(payload.getWorkingHistory().get(i).getHospitalName()+ "\n"+payload.getWorkingHistory().get(i).getPeriod()+ "\n" + payload.getWorkingHistory().get(i).getPosition());
                textView_workingHistory.setPadding(5, 5, 5, 5);
                textView_workingHistory.setCompoundDrawablesWithIntrinsicBounds(R.drawable.cp_circlie_points, 0, 0, 0);
                textView_workingHistory.setCompoundDrawablePadding(20);
                textView_workingHistory.setLayoutParams(params);
                linear_workHistory.addView(textView_workingHistory);
            }
        }else{
            linear_workHistory.removeAllViews();
            txtWorkHistory.setVisibility(View.VISIBLE);
            txtWorkHistory.setText(getString(R.string.textNotSpecified));
        }
        if(payload.getSummaryTimings()!=null && payload.getSummaryTimings()!=null){
            txtWorkingHourSummary.setText(payload.getSummaryTimings());
        }else{
            txtWorkingHourSummary.setText(getString(R.string.textNotSpecified));
        }
        if (payload.getAffiliations() != null && payload.getAffiliations().size() > 0) {
            txtHospitalAffiliation.setVisibility(View.GONE);
            linear_Affilition.removeAllViews();
            for (int i = 0; i < payload.getAffiliations().size(); i++) {
                TextView textView_affilition = new TextView(this);
                textView_affilition.setText(payload.getAffiliations().get(i));
                textView_affilition.setPadding(5, 5, 5, 5);
                textView_affilition.setCompoundDrawablesWithIntrinsicBounds(R.drawable.cp_circlie_points, 0, 0, 0);
                textView_affilition.setCompoundDrawablePadding(20);
                linear_Affilition.addView(textView_affilition);
            }
        }else{
            linear_Affilition.removeAllViews();
            txtHospitalAffiliation.setVisibility(View.VISIBLE);
            txtHospitalAffiliation.setText(getString(R.string.textNotSpecified));
        }
        if(payload.getConsultationFee()!=null){
            txtConsulatationFees.setText(payload.getConsultationFee());
        }else{
            txtConsulatationFees.setText(getString(R.string.textNotSpecified));
        }
        if(payload.getWebsite()!=null){
            txtWebsite.setText(payload.getWebsite());
        }else{
            txtWebsite.setText(getString(R.string.textNotSpecified));
        }
        // getting preferred phone
        dialContactNumber = AppUtils.getPreferredPhone(payload.getContactNumbers());
    }

    /**
     * variable click views
     *
     * @param v view
     */
    @Override
    public void onClick(View v) {
        // The base class sees the click first. Cases here only handle this screen's own views.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.editButton:
                Intent intent = new Intent(ProviderProfileViewActivity.this, ProviderEditProfileActivity.class);
                startActivity(intent);
                break;

            // Each section's expanded state is read from its text view's visibility, or in a list
            // section from its container's, whose placeholder text shows again only while the
            // container has no rows. Collapsing resets the icon, title colour and arrow to the
            // grey look, and expanding switches them to the hover icon, selected colour and up
            // arrow.
            case R.id.imgAboutExpand:
                if (txtAbout.getVisibility() == View.VISIBLE) {
                    txtAbout.setVisibility(View.GONE);
                    imgAbout.setImageResource(R.drawable.cp_profile_icon_about);
                    txtTitleAbout.setTextColor(getResources().getColor(R.color.cp_textColor));
                    imgAboutExpand.setImageResource(R.drawable.cp_grey_arrow_down);
                } else {
                    txtAbout.setVisibility(View.VISIBLE);
                    imgAbout.setImageResource(R.drawable.cp_profile_icon_hover_about);
                    txtTitleAbout.setTextColor(getResources().getColor(R.color.cp_textColorSelected));
                    imgAboutExpand.setImageResource(R.drawable.cp_orange_arrow_up);
                }
                break;
            case R.id.imgHighLightExpand:
                if (linear_highlights.getVisibility() == View.VISIBLE) {
                    txtHighLights.setVisibility(View.GONE);
                    linear_highlights.setVisibility(View.GONE);
                    imgHighlight.setImageResource(R.drawable.cp_profile_icon_highlights);
                    txtTitleHighlight.setTextColor(getResources().getColor(R.color.cp_textColor));
                    imgHighLightExpand.setImageResource(R.drawable.cp_grey_arrow_down);
                } else {
                    txtHighLights.setVisibility(linear_highlights.getChildCount() > 0 ? View.GONE : View.VISIBLE);
                    linear_highlights.setVisibility(View.VISIBLE);
                    imgHighlight.setImageResource(R.drawable.cp_profile_icon_hover_highlights);
                    txtTitleHighlight.setTextColor(getResources().getColor(R.color.cp_textColorSelected));
                    imgHighLightExpand.setImageResource(R.drawable.cp_orange_arrow_up);
                }
                break;
            case R.id.imgSpecialtyExpand:
                if (linear_speciality.getVisibility() == View.VISIBLE) {
                    txtSpeciality.setVisibility(View.GONE);
                    imgSpeciality.setImageResource(R.drawable.cp_profile_icon_speciality);
                    linear_speciality.setVisibility(View.GONE);
                    txtTitleSpeciality.setTextColor(getResources().getColor(R.color.cp_textColor));
                    imgSpecialtyExpand.setImageResource(R.drawable.cp_grey_arrow_down);
                } else {
                    txtSpeciality.setVisibility(linear_speciality.getChildCount() > 0 ? View.GONE : View.VISIBLE);
                    imgSpeciality.setImageResource(R.drawable.cp_profile_icon_hover_speciality);
                    linear_speciality.setVisibility(View.VISIBLE);
                    txtTitleSpeciality.setTextColor(getResources().getColor(R.color.cp_textColorSelected));
                    imgSpecialtyExpand.setImageResource(R.drawable.cp_orange_arrow_up);
                }
                break;
            case R.id.imgExpertiseExpand:
                if (linear_Expertise.getVisibility() == View.VISIBLE) {
                    txtExpertise.setVisibility(View.GONE);
                    linear_Expertise.setVisibility(View.GONE);
                    imgExpertise.setImageResource(R.drawable.cp_profile_icon_expertise);
                    txtTitleExpertise.setTextColor(getResources().getColor(R.color.cp_textColor));
                    imgExpertiseExpand.setImageResource(R.drawable.cp_grey_arrow_down);
                } else {
                    txtExpertise.setVisibility(linear_Expertise.getChildCount() > 0 ? View.GONE : View.VISIBLE);
                    linear_Expertise.setVisibility(View.VISIBLE);
                    imgExpertise.setImageResource(R.drawable.cp_profile_icon_hover_expertise);
                    txtTitleExpertise.setTextColor(getResources().getColor(R.color.cp_textColorSelected));
                    imgExpertiseExpand.setImageResource(R.drawable.cp_orange_arrow_up);
                }
                break;
            case R.id.imgWorkHistoryExpand:
                if (linear_workHistory.getVisibility() == View.VISIBLE) {
                    txtWorkHistory.setVisibility(View.GONE);
                    linear_workHistory.setVisibility(View.GONE);
                    imgWorkHistory.setImageResource(R.drawable.cp_profile_icon_work_history);
                    txtTitleWorkHistory.setTextColor(getResources().getColor(R.color.cp_textColor));
                    imgWorkHistoryExpand.setImageResource(R.drawable.cp_grey_arrow_down);
                } else {
                    txtWorkHistory.setVisibility(linear_workHistory.getChildCount() > 0 ? View.GONE : View.VISIBLE);
                    linear_workHistory.setVisibility(View.VISIBLE);
                    imgWorkHistory.setImageResource(R.drawable.cp_profile_icon_hover_work_history);
                    txtTitleWorkHistory.setTextColor(getResources().getColor(R.color.cp_textColorSelected));
                    imgWorkHistoryExpand.setImageResource(R.drawable.cp_orange_arrow_up);
                }
                break;
            case R.id.imgWorkSummaryExapand:
                if (txtWorkingHourSummary.getVisibility() == View.VISIBLE) {
                    txtWorkingHourSummary.setVisibility(View.GONE);
                    imgWorkingHoursSummry.setImageResource(R.drawable.cp_timing_icon);
                    txtTitleWorkingHoursSummry.setTextColor(getResources().getColor(R.color.cp_textColor));
                    imgWorkSummaryExapand.setImageResource(R.drawable.cp_grey_arrow_down);
                } else {
                    txtWorkingHourSummary.setVisibility(View.VISIBLE);
                    imgWorkingHoursSummry.setImageResource(R.drawable.cp_timing_icon_hover);
                    txtTitleWorkingHoursSummry.setTextColor(getResources().getColor(R.color.cp_textColorSelected));
                    imgWorkSummaryExapand.setImageResource(R.drawable.cp_orange_arrow_up);
                }
                break;
            case R.id.imgAffiliationExapand:
                if (linear_Affilition.getVisibility() == View.VISIBLE) {
                    txtHospitalAffiliation.setVisibility(View.GONE);
                    imgHospitalAffiliations.setImageResource(R.drawable.cp_profile_icon_hospital_affiliation);
                    txtTitleHospitalAffiliations.setTextColor(getResources().getColor(R.color.cp_textColor));
                    linear_Affilition.setVisibility(View.GONE);
                    imgAffiliationExapand.setImageResource(R.drawable.cp_grey_arrow_down);
                } else {
                    txtHospitalAffiliation.setVisibility(linear_Affilition.getChildCount() > 0 ? View.GONE : View.VISIBLE);
                    imgHospitalAffiliations.setImageResource(R.drawable.cp_profile_icon_hover_hospital_affiliation);
                    txtTitleHospitalAffiliations.setTextColor(getResources().getColor(R.color.cp_textColorSelected));
                    linear_Affilition.setVisibility(View.VISIBLE);
                    imgAffiliationExapand.setImageResource(R.drawable.cp_orange_arrow_up);
                }
                break;
            case R.id.imgConsultationFeesExpand:
                if (txtConsulatationFees.getVisibility() == View.VISIBLE) {
                    txtConsulatationFees.setVisibility(View.GONE);
                    imgConsultationFees.setImageResource(R.drawable.cp_profile_icon_consultation_fee);
                    txtTitleConsultationFees.setTextColor(getResources().getColor(R.color.cp_textColor));
                    imgConsultationFeesExpand.setImageResource(R.drawable.cp_grey_arrow_down);
                } else {
                    txtConsulatationFees.setVisibility(View.VISIBLE);
                    imgConsultationFees.setImageResource(R.drawable.cp_profile_icon_hover_consulatation_fee);
                    txtTitleConsultationFees.setTextColor(getResources().getColor(R.color.cp_textColorSelected));
                    imgConsultationFeesExpand.setImageResource(R.drawable.cp_orange_arrow_up);
                }
                break;
            case R.id.imgWebsitesExpand:
                if (txtWebsite.getVisibility() == View.VISIBLE) {
                    txtWebsite.setVisibility(View.GONE);
                    imgWebsite.setImageResource(R.drawable.cp_website_icon);
                    txtTitleWebsite.setTextColor(getResources().getColor(R.color.cp_textColor));
                    imgWebsitesExpand.setImageResource(R.drawable.cp_grey_arrow_down);
                } else {
                    txtWebsite.setVisibility(View.VISIBLE);
                    imgWebsite.setImageResource(R.drawable.cp_website_icon_hover);
                    txtTitleWebsite.setTextColor(getResources().getColor(R.color.cp_textColorSelected));
                    imgWebsitesExpand.setImageResource(R.drawable.cp_orange_arrow_up);
                }
                break;
            // The dial intent is built up front and started at once when CALL_PHONE is granted.
            // Otherwise the permission is requested and dialling continues in
            // onRequestPermissionsResult under the same request code, whatever the answer.
            case R.id.imgCallDr:
                Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + dialContactNumber));
                if (ActivityCompat.checkSelfPermission(ProviderProfileViewActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(ProviderProfileViewActivity.this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_PHONE_CALL);
                } else {
                    startActivity(dialIntent);
                }
                break;
            case R.id.imgLogoExpand:
                if(logoPic.getVisibility()==View.VISIBLE){
                    logoPic.setVisibility(View.GONE);
                    imgLogo.setImageResource(R.drawable.cp_website_icon);
                    txtTitleLogo.setTextColor(getResources().getColor(R.color.cp_textColor));
                    imgLogoExpand.setImageResource(R.drawable.cp_grey_arrow_down);
                }else{
                    logoPic.setVisibility(View.VISIBLE);
                    imgLogo.setImageResource(R.drawable.cp_website_icon_hover);
                    txtTitleLogo.setTextColor(getResources().getColor(R.color.cp_textColorSelected));
                    imgLogoExpand.setImageResource(R.drawable.cp_orange_arrow_up);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.cp_activity_profile_view);
        super.onCreate(savedInstanceState);
        try {
            // appType must be read before initViews, which decides from it whether the header
            // buttons are hidden.
            if(getIntent()!=null && getIntent().getExtras()!=null){
                appType = getIntent().getExtras().getString("apptype");
            }
        }catch (Exception e){
            AppUtils.reportError(e,this,progressView);
            progressView.setVisibility(View.GONE);
        }
        // Views must be looked up before Listener registers click handlers on them.
        initViews();
        Listener();
        try {

            // The id stored in preferences wins. The intent extra "providerIdn" is used only when
            // the stored value is blank. If both are missing, providerIdn stays blank and the
            // request is still sent with it.
            providerIdn = DoctorPrefs.getString(ProviderProfileViewActivity.this,
                    "idn");
            // Separate try so that missing extras only print a stack trace and do not reach the
            // outer error report.
            try{
                if(AppUtils.isBlank(providerIdn)){
                    providerIdn = getIntent().getExtras().getString("providerIdn");
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        } catch (Exception e) {
            AppUtils.reportError(e,this,progressView);
            progressView.setVisibility(View.GONE);
        }
    }

    /**
     * Handles results posted by the profile manager. It relies on the bus registration made in
     * onStart.
     */
    @Subscribe
    public void onEvent(Event event) {
        int status = event.getStatus();

        switch (status) {

            // -1 is the failure status: the spinner is hidden and the event's message is shown.
            // Statuses other than -1 and 1023 are ignored.
            case -1:
                progressView.setVisibility(View.GONE);
                AppUtils.showSnackbar(getCurrentFocus(), event.getMessage());
                break;

            // profile view response received
            case 1023:
                progressView.setVisibility(View.GONE);
                // The response body is not in the event; it is read from the profile manager, so
                // that manager must have stored it before this status is posted.
                baseResponse = ModelManager.getInstance().getProviderProfileManager().baseResponse;
                // Only the first payload is shown. An empty payload list leaves the screen as it
                // was.
                if (baseResponse.getPayload().size() > 0 &&
                        baseResponse.getPayload().get(0) != null) {
                    setProfileData(baseResponse.getPayload().get(0));
                }
                break;

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        switch (requestCode) {
            // An empty grantResults array counts as not granted. A refusal still opens the dialler
            // with the number, as ACTION_DIAL needs no permission; the next tap asks again.
            case REQUEST_PHONE_CALL: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + dialContactNumber));
                    // The permission is checked again before starting the dial intent. If it is
                    // not granted, the method returns without dialling.
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    this.startActivity(dialIntent);
                } else {
                    this.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + dialContactNumber)));
                }

                return;
            }

            default:
                break;
        }
    }

    /**
     * Resume, not create, is where the profile request is sent.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not just on create, so returning from the edit screen reloads the
        // profile. Each list section in setProfileData clears its container before adding rows, so
        // repeated loads do not stack duplicates.
        callProfileViewWebService();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onEvent is only reached through the bus. This call and the one in onStop must stay
        // paired, so events are handled only between start and stop.
        EventBus.getDefault().register(this);
    }
    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
