package com.calsafen.jiyyo.patient_data;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.calsafen.jiyyo.care_provider.ProviderEditProfileActivity;
import com.calsafen.jiyyo.care_provider.pojo_class.BaseResponse;
import com.calsafen.jiyyo.care_provider.pojo_class.Payload;
import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.jiyyo.lyfe.R;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Shows a care provider's profile, looked up by the providerIdn passed in the intent, as
 * collapsible sections. The call icon opens the dialer with the provider's preferred number.
 */
public class PatientProviderProfileViewActivity extends PatientBaseActivity {


    /**
     * Request code shared by both permission requests and matched in onRequestPermissionsResult.
     * Any other request code is ignored there.
     */
    private final static int REQUEST_PHONE_CALL = 112;
    private RelativeLayout relativeTitleBar;
    private ImageView ivMenu;
    private TextView tvHeader;
    private CircleImageView pic;
    private CircleImageView logoPic;
    private TextView txtDrName, txtDrSpecialization, txtDrAddress, txtDrEmail,
            txtTitleAbout, txtAbout, txtHighLights, txtTitleWorkingHoursSummry, txtWorkingHourSummary,
            txtHospitalAffiliation, txtConsulatationFees, txtWebsite, txtTitleWebsite, txtTitleLogo,
    txtTitleSpeciality,txtSpeciality,txtTitleExpertise,txtExpertise,txtTitleHighlight,txtTitleWorkHistory,
            txtWorkHistory,txtTitleHospitalAffiliations,txtTitleConsultationFees;
    private ImageView imgLogo, imgCallDr, imgAbout, imgHighlight, imgSpeciality, imgExpertise, imgWorkHistory,
            imgWorkingHoursSummry, imgHospitalAffiliations, imgConsultationFees, imgWebsite,
            imgAboutExpand, imgHighLightExpand, imgLogoExpand, imgSpecialtyExpand, imgExpertiseExpand,
            imgWorkHistoryExpand ,  imgWorkSummaryExapand , imgAffiliationExapand ,
    imgConsultationFeesExpand,imgWebsitesExpand;
    private LinearLayout linear_workHistory,linear_Expertise,linear_Affilition, linear_highlights,
            linear_speciality;
    private RelativeLayout editButton;
    private BaseResponse baseResponse;
    private String dialContactNumber;
    private CircularProgressView progressView;

    String providerIdn;


    /**
     * Routes the back, home, edit, call and every section-arrow click to onClick.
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
    private void callProfileViewWebService() {

        // The progress view is hidden only in onEvent, on status -1 or 1023.
        progressView.setVisibility(View.VISIBLE);
        try {
            ModelManager.getInstance().
                    getProviderProfileManager().viewProfile(this, AppUtils.getDeviceId(this),
                    providerIdn);
        } catch (Exception e) {
            // A failure while sending is reported and printed. No event is produced here.
            AppUtils.reportException(this, e);
            e.printStackTrace();
        }
    }

    /**
     * Parses the expertise HTML off the main thread and hands the resulting strings to
     * loadExpertiseData on the UI thread, since views may only be touched there. Each call starts
     * a new thread.
     */
    private void getDataFromHtml(final String htmlString) {
        new Thread(new Runnable() {
            // Kept as a field of the Runnable so the inner UI-thread Runnable can read the list
            // that run() assigns.
            public ArrayList<String> arrayList;

            @Override
            public void run() {
                StringBuilder builder = new StringBuilder();
                try {

                    Document doc = Jsoup.parse(htmlString).clone();
                    doc.outputSettings();
                    Elements lists = doc.select("ul[class=education_list]").select("ul");

                    arrayList = new ArrayList<>();
                    // Only the second matching list (index 1) is used. With fewer than two matches
                    // the list stays empty, and loadExpertiseData then adds nothing to
                    // linear_Expertise.
                    if (lists.size() > 1) {
                        if (lists.get(1).children().size() > 0)
                            for (Element list : lists.get(1).children()) {
                                String expertise = (list.text());
                                arrayList.add(expertise);
                            }
                    }
                    arrayList.size();


                } catch (Exception e) {
                    builder.append("Error : ").append(e.getMessage()).append("\n");
                }

                // since we are in background thread, to post results we have to go back to ui thread. do the following for that

                PatientProviderProfileViewActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadExpertiseData(arrayList);
                    }
                });
            }

        }).

                start();


    }

    /**
     * initView() for initialization
     */
    private void initViews() {
        relativeTitleBar = (RelativeLayout) findViewById(R.id.relativeTitleBar);
        ivMenu = findViewById(R.id.iv_menu);
        backButton = findViewById(R.id.backButton);
        tvHeader = findViewById(R.id.tv_header);
        homeButton = findViewById(R.id.homeButton);
        editButton = findViewById(R.id.editButton);
        pic = findViewById(R.id.pic);
        imgLogo = (ImageView)findViewById(R.id.imgLogo);
        txtTitleLogo = (TextView)findViewById(R.id.txtTitleLogo);
        imgLogoExpand = (ImageView)findViewById(R.id.imgLogoExpand);
        logoPic = (CircleImageView)findViewById(R.id.logo_pic);
        // The edit button and the logo section start hidden. imgLogoExpand is not given a click
        // listener in Listener().
        editButton.setVisibility(View.GONE);
        logoPic.setVisibility(View.GONE);
        txtTitleLogo.setVisibility(View.GONE);
        imgLogoExpand.setVisibility(View.GONE);
        logoPic.setVisibility(View.GONE);
        txtDrName = findViewById(R.id.txtDrName);
        txtDrSpecialization = findViewById(R.id.txtDrSpecialization);
        txtDrAddress = findViewById(R.id.txtDrAddress);
        txtDrEmail = findViewById(R.id.txtDrEmail);
        imgCallDr = (ImageView) findViewById(R.id.imgCallDr);
        imgAbout = (ImageView)findViewById(R.id.imgAbout);
        txtTitleAbout = (TextView)findViewById(R.id.txtTitleAbout);
        imgAboutExpand = (ImageView)findViewById(R.id.imgAboutExpand);
        txtAbout = (TextView)findViewById(R.id.txtAbout);
        imgHighlight = (ImageView)findViewById(R.id.imgHighlight);
        txtTitleHighlight = (TextView)findViewById(R.id.txtTitleHighlight);
        imgHighLightExpand = (ImageView)findViewById(R.id.imgHighLightExpand);
        linear_highlights = (LinearLayout)findViewById(R.id.linear_highlights);
        txtHighLights = (TextView)findViewById(R.id.txtHighLights);
        imgSpeciality = (ImageView)findViewById(R.id.imgSpeciality);
        txtTitleSpeciality = (TextView)findViewById(R.id.txtTitleSpeciality);
        imgSpecialtyExpand = (ImageView)findViewById(R.id.imgSpecialtyExpand);
        linear_speciality = (LinearLayout)findViewById(R.id.linear_speciality);
        txtSpeciality = (TextView)findViewById(R.id.txtSpeciality);
        imgExpertise = (ImageView)findViewById(R.id.imgExpertise);
        txtTitleExpertise = (TextView)findViewById(R.id.txtTitleExpertise);
        imgExpertiseExpand = (ImageView)findViewById(R.id.imgExpertiseExpand);
        linear_Expertise = (LinearLayout) findViewById(R.id.linear_Expertise);
        txtExpertise = (TextView)findViewById(R.id.txtExpertise);
        imgWorkHistory = (ImageView)findViewById(R.id.imgWorkHistory);
        txtTitleWorkHistory = (TextView)findViewById(R.id.txtTitleWorkHistory);
        imgWorkHistoryExpand = (ImageView)findViewById(R.id.imgWorkHistoryExpand);
        linear_workHistory = (LinearLayout) findViewById(R.id.linear_workHistory);
        txtWorkHistory = (TextView)findViewById(R.id.txtWorkHistory);
        imgWorkingHoursSummry = (ImageView)findViewById(R.id.imgWorkingHoursSummry);
        txtTitleWorkingHoursSummry = (TextView)findViewById(R.id.txtTitleWorkingHoursSummry);
        imgWorkSummaryExapand = (ImageView)findViewById(R.id.imgWorkSummaryExapand);
        txtWorkingHourSummary = (TextView)findViewById(R.id.txtWorkingHourSummary);
        imgHospitalAffiliations = (ImageView)findViewById(R.id.imgHospitalAffiliations);
        txtTitleHospitalAffiliations = (TextView)findViewById(R.id.txtTitleHospitalAffiliations);
        imgAffiliationExapand = (ImageView)findViewById(R.id.imgAffiliationExapand);
        linear_Affilition = (LinearLayout) findViewById(R.id.linear_Affilition);
        txtHospitalAffiliation = (TextView)findViewById(R.id.txtHospitalAffiliation);
        imgConsultationFees = (ImageView)findViewById(R.id.imgConsultationFees);
        txtTitleConsultationFees = (TextView)findViewById(R.id.txtTitleConsultationFees);
        imgConsultationFeesExpand = (ImageView)findViewById(R.id.imgConsultationFeesExpand);
        txtConsulatationFees = (TextView)findViewById(R.id.txtConsulatationFees);
        imgWebsite = (ImageView)findViewById(R.id.imgWebsite);
        txtTitleWebsite = (TextView)findViewById(R.id.txtTitleWebsite);
        imgWebsitesExpand = (ImageView)findViewById(R.id.imgWebsitesExpand);
        txtWebsite = (TextView)findViewById(R.id.txtWebsite);
        progressView = findViewById(R.id.progress_view);
    }

    /**
     * Adds one row per parsed string to linear_Expertise, after the rows that setProfileData added
     * from qualifications. Any row hides the "not specified" text of an empty qualifications list.
     */
    private void loadExpertiseData(ArrayList<String> arrayList) {
        if (arrayList.size() > 0) {
            txtExpertise.setVisibility(View.GONE);
        }
        for (int i = 0; i < arrayList.size(); i++) {

            TextView tv = new TextView(this);
            tv.setText(arrayList.get(i));
            // A resource id of 0 means no drawable on that side, so only the left bullet is drawn.
            tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.cp_speciality_point_icon, 0
                    , 0, 0);
            // Values passed to setCompoundDrawablePadding, setPadding and setMargins are pixels,
            // not dp. For example, 20 px is about 6.7 dp on a screen with density 3.0.
            tv.setCompoundDrawablePadding(20);
            linear_Expertise.addView(tv);


        }
    }

    /**
     * Fills every section from the first payload. getPersonalDetail() must not be null, because
     * its name and address are read without a check. For most text fields only null falls back to
     * the "not specified" text. An empty string is shown as is, except for the title.
     */
    private void setProfileData(Payload payload) {

        // The expertise HTML is parsed on another thread. Its result reaches linear_Expertise only
        // after this method has finished, so it is added below the qualification rows built
        // further down.
        if (payload.getExpertiseHtml() != null) {
            getDataFromHtml(payload.getExpertiseHtml());
        }
        if (payload.getDescription() != null) {
            txtAbout.setText(payload.getDescription());
        }

        // A null URL leaves the current image in place.
        if (payload.getBannerImageUrl() != null) {
            Picasso.with(this).load(payload.getBannerImageUrl()).into(pic);
        }

        if (payload.getLogoImageUrl() != null) {
            Picasso.with(this).load(payload.getLogoImageUrl()).into(logoPic);
        }
        if (payload.getPersonalDetail().getName() != null) {
            txtDrName.setText(payload.getPersonalDetail().getName());
        } else {
            txtDrName.setText(getString(R.string.textNotSpecified));
        }

        // The title is the only field where an empty string also falls back to the placeholder.
        if (payload.getTitle() != null && !payload.getTitle().isEmpty()) {
            txtDrSpecialization.setText(payload.getTitle());
        } else {
            txtDrSpecialization.setText(getString(R.string.specializationNotSpecified));
        }


        if (payload.getPersonalDetail().getAddress() != null) {
            txtDrAddress.setText(payload.getPersonalDetail().getAddress());
        } else {
            txtDrAddress.setText(getString(R.string.textNotSpecified));
        }

        if (payload.getEmailId() != null) {
            txtDrEmail.setText(payload.getEmailId());
        }

        // A non-empty list hides the placeholder text and rebuilds the rows. A null or empty list
        // empties the rows and shows the placeholder instead.
        if (payload.getKeyPoints() != null && payload.getKeyPoints().size() > 0) {
            txtHighLights.setVisibility(View.GONE);
            linear_highlights.removeAllViews();
            for (int i = 0; i < payload.getKeyPoints().size(); i++) {
                TextView tv = new TextView(this);
                tv.setText(payload.getKeyPoints().get(i));
                tv.setPadding(5,5,5,5);
                tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.cp_circlie_points, 0
                        , 0, 0);
                tv.setCompoundDrawablePadding(20);

                linear_highlights.addView(tv);
            }
        } else {
            linear_highlights.removeAllViews();
            txtHighLights.setVisibility(View.VISIBLE);
            txtHighLights.setText(getString(R.string.textNotSpecified));
        }

        if (payload.getSpecialities() != null && payload.getSpecialities().size() > 0) {
            txtSpeciality.setVisibility(View.GONE);
            linear_speciality.removeAllViews();
            for (int i = 0; i < payload.getSpecialities().size(); i++) {
                TextView tv = new TextView(this);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT );
                lp.setMargins(7, 0, 0, 0);
                tv.setText(payload.getSpecialities().get(i));
                tv.setPadding(5,5,5,5);
                tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.cp_circlie_points, 0
                        , 0, 0);
                tv.setCompoundDrawablePadding(20);
                tv.setLayoutParams(lp);
                linear_speciality.addView(tv);
            }
        } else {
            linear_speciality.removeAllViews();
            txtSpeciality.setVisibility(View.VISIBLE);
            txtSpeciality.setText(getString(R.string.textNotSpecified));
        }

        if (payload.getQualifications() != null && payload.getQualifications().size() > 0) {
            txtExpertise.setVisibility(View.GONE);
            linear_Expertise.removeAllViews();
            for (int i = 0; i < payload.getQualifications().size(); i++) {
                TextView tv = new TextView(this);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT );
                lp.setMargins(7, 0, 0, 0);
                tv.setText(payload.getQualifications().get(i));
                tv.setPadding(5,5,5,5);
                tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.cp_circlie_points, 0
                        , 0, 0);
                tv.setCompoundDrawablePadding(20);
                tv.setLayoutParams(lp);
                linear_Expertise.addView(tv);
            }
        } else {
            linear_Expertise.removeAllViews();
            txtExpertise.setVisibility(View.VISIBLE);
            txtExpertise.setText(getString(R.string.textNotSpecified));
        }

        if (payload.getWorkingHistory() != null && payload.getWorkingHistory().size() > 0) {
            txtWorkHistory.setVisibility(View.GONE);
            linear_workHistory.removeAllViews();
            for (int i = 0; i < payload.getWorkingHistory().size(); i++) {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT );
                lp.setMargins(7, 0, 0, 0);
                TextView tv = new TextView(this);
                // Each work-history row holds three lines: hospital name, period and position, in
                // that order.
                tv.setText(payload.getWorkingHistory().get(i).getHospitalName() + "\n" +
                        payload.getWorkingHistory().get(i).getPeriod() + "\n" +
                        payload.getWorkingHistory().get(i).getPosition());
                tv.setPadding(5,5,5,5);
                tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.cp_circlie_points, 0
                        , 0, 0);
                tv.setCompoundDrawablePadding(20);
                tv.setLayoutParams(lp);
                linear_workHistory.addView(tv);
            }
        } else {
            linear_workHistory.removeAllViews();
            txtWorkHistory.setVisibility(View.VISIBLE);
            txtWorkHistory.setText(getString(R.string.textNotSpecified));
        }

        // A null value shows the placeholder. Any other string, including an empty one, is shown
        // as is.
        if (payload.getSummaryTimings() != null && payload.getSummaryTimings() != null) {
            txtWorkingHourSummary.setText(payload.getSummaryTimings());
        } else {
            txtWorkingHourSummary.setText(getString(R.string.textNotSpecified));
        }

        if (payload.getAffiliations() != null && payload.getAffiliations().size() > 0) {
            txtHospitalAffiliation.setVisibility(View.GONE);
            linear_Affilition.removeAllViews();
            for (int i = 0; i < payload.getAffiliations().size(); i++) {
                TextView tv = new TextView(this);
                tv.setText(payload.getAffiliations().get(i));
                tv.setPadding(5,5,5,5);
                tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.cp_circlie_points, 0
                        , 0, 0);
                tv.setCompoundDrawablePadding(20);
                linear_Affilition.addView(tv);
            }
        } else {
            linear_Affilition.removeAllViews();
            txtHospitalAffiliation.setVisibility(View.VISIBLE);
            txtHospitalAffiliation.
                    setText(getString(R.string.textNotSpecified));

        }
        if (payload.getConsultationFee() != null) {
            txtConsulatationFees.setText(payload.getConsultationFee());
        } else {
            txtConsulatationFees.setText(getString(R.string.textNotSpecified));
        }

        if (payload.getWebsite() != null) {
            txtWebsite.setText(payload.getWebsite());
        } else {
            txtWebsite.setText(getString(R.string.textNotSpecified));
        }

        // imgCallDr dials whatever number is stored here, so the dial intent always reflects the
        // most recently loaded profile.
        dialContactNumber = AppUtils.getPreferredPhone(payload.getContactNumbers());
    }

    /**
     * Clicks go to the base class first. This switch only handles the ids below.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId())
        {


            case R.id.editButton: {
                Intent intent = new Intent(this,ProviderEditProfileActivity.class);
                startActivity(intent);
                break;
            }

            // The visibility of each section's text view (in a list section, of its container) is
            // the toggle state: visible means expanded. Collapsing restores the plain icon, the normal title colour and the grey
            // down arrow. Expanding switches to the hover icon, the selected colour and the orange
            // up arrow.
            case R.id.imgAboutExpand: {

                if(txtAbout.getVisibility() == View.VISIBLE)
                {
                    txtAbout.setVisibility(View.GONE);
                    imgAbout.setImageResource(R.drawable.cp_profile_icon_about);
                    txtTitleAbout.setTextColor(getResources().getColor(R.color.cp_textColor));
                    imgAboutExpand.setImageResource(R.drawable.cp_grey_arrow_down);
                }
                else{
                    txtAbout.setVisibility(View.VISIBLE);
                    imgAbout.setImageResource(R.drawable.cp_profile_icon_hover_about);
                    txtTitleAbout.setTextColor(getResources().getColor(R.color.cp_textColorSelected));
                    imgAboutExpand.setImageResource(R.drawable.cp_orange_arrow_up);


                }
                break;

            }


            // In sections with a list, the placeholder text is hidden with the list container and
            // shown again with it only while the container has no rows.
            case R.id.imgHighLightExpand: {
                if(linear_highlights.getVisibility() == View.VISIBLE)
                {
                    txtHighLights.setVisibility(View.GONE);
                    linear_highlights.setVisibility(View.GONE);
                    imgHighlight.setImageResource(R.drawable.cp_profile_icon_highlights);
                    txtTitleHighlight.setTextColor(getResources().getColor(R.color.cp_textColor));
                    imgHighLightExpand.setImageResource(R.drawable.cp_grey_arrow_down);
                }
                else{
                    txtHighLights.setVisibility(linear_highlights.getChildCount() > 0 ? View.GONE : View.VISIBLE);
                    linear_highlights.setVisibility(View.VISIBLE);
                    imgHighlight.setImageResource(R.drawable.cp_profile_icon_hover_highlights);
                    txtTitleHighlight.setTextColor(getResources().getColor(R.color.cp_textColorSelected));
                    imgHighLightExpand.setImageResource(R.drawable.cp_orange_arrow_up);


                }
                break;

            }

            case R.id.imgSpecialtyExpand: {
                if(linear_speciality.getVisibility() == View.VISIBLE)
                {
                    txtSpeciality.setVisibility(View.GONE);
                    imgSpeciality.setImageResource(R.drawable.cp_profile_icon_speciality);
                    linear_speciality.setVisibility(View.GONE);
                    txtTitleSpeciality.setTextColor(getResources().getColor(R.color.cp_textColor));
                    imgSpecialtyExpand.setImageResource(R.drawable.cp_grey_arrow_down);
                }
                else{
                    txtSpeciality.setVisibility(linear_speciality.getChildCount() > 0 ? View.GONE : View.VISIBLE);
                    imgSpeciality.setImageResource(R.drawable.cp_profile_icon_hover_speciality);
                    linear_speciality.setVisibility(View.VISIBLE);
                    txtTitleSpeciality.setTextColor(getResources().getColor(R.color.cp_textColorSelected));
                    imgSpecialtyExpand.setImageResource(R.drawable.cp_orange_arrow_up);


                }
                break;

            }

            case R.id.imgExpertiseExpand: {

                if(linear_Expertise.getVisibility() == View.VISIBLE)
                {
                    txtExpertise.setVisibility(View.GONE);
                    linear_Expertise.setVisibility(View.GONE);
                    imgExpertise.setImageResource(R.drawable.cp_profile_icon_expertise);
                    txtTitleExpertise.setTextColor(getResources().getColor(R.color.cp_textColor));
                    imgExpertiseExpand.setImageResource(R.drawable.cp_grey_arrow_down);
                }
                else{
                    txtExpertise.setVisibility(linear_Expertise.getChildCount() > 0 ? View.GONE : View.VISIBLE);
                    linear_Expertise.setVisibility(View.VISIBLE);
                    imgExpertise.setImageResource(R.drawable.cp_profile_icon_hover_expertise);
                    txtTitleExpertise.setTextColor(getResources().getColor(R.color.cp_textColorSelected));
                    imgExpertiseExpand.setImageResource(R.drawable.cp_orange_arrow_up);


                }
                break;

            }

            case R.id.imgWorkHistoryExpand: {
                if(linear_workHistory.getVisibility() == View.VISIBLE)
                {
                    txtWorkHistory.setVisibility(View.GONE);
                    linear_workHistory.setVisibility(View.GONE);
                    imgWorkHistory.setImageResource(R.drawable.cp_profile_icon_work_history);
                    txtTitleWorkHistory.setTextColor(getResources().getColor(R.color.cp_textColor));
                    imgWorkHistoryExpand.setImageResource(R.drawable.cp_grey_arrow_down);
                }
                else{
                    txtWorkHistory.setVisibility(linear_workHistory.getChildCount() > 0 ? View.GONE : View.VISIBLE);
                    linear_workHistory.setVisibility(View.VISIBLE);
                    imgWorkHistory.setImageResource(R.drawable.cp_profile_icon_hover_work_history);
                    txtTitleWorkHistory.setTextColor(getResources().getColor(R.color.cp_textColorSelected));
                    imgWorkHistoryExpand.setImageResource(R.drawable.cp_orange_arrow_up);


                }
                break;

            }

            case R.id.imgWorkSummaryExapand: {

                if(txtWorkingHourSummary.getVisibility() == View.VISIBLE)
                {
                    txtWorkingHourSummary.setVisibility(View.GONE);
                    imgWorkingHoursSummry.setImageResource(R.drawable.cp_timing_icon);
                    txtTitleWorkingHoursSummry.setTextColor(getResources().getColor(R.color.cp_textColor));
                    imgWorkSummaryExapand.setImageResource(R.drawable.cp_grey_arrow_down);
                }
                else{
                    txtWorkingHourSummary.setVisibility(View.VISIBLE);
                    imgWorkingHoursSummry.setImageResource(R.drawable.cp_timing_icon_hover);
                    txtTitleWorkingHoursSummry.setTextColor(getResources().getColor(R.color.cp_textColorSelected));
                    imgWorkSummaryExapand.setImageResource(R.drawable.cp_orange_arrow_up);


                }
                break;
            }

            case R.id.imgAffiliationExapand: {

                if(linear_Affilition.getVisibility() == View.VISIBLE)
                {
                    txtHospitalAffiliation.setVisibility(View.GONE);
                    imgHospitalAffiliations.setImageResource(R.drawable.cp_profile_icon_hospital_affiliation);
                    txtTitleHospitalAffiliations.setTextColor(getResources().getColor(R.color.cp_textColor));
                    linear_Affilition.setVisibility(View.GONE);
                    imgAffiliationExapand.setImageResource(R.drawable.cp_grey_arrow_down);
                }
                else{
                    txtHospitalAffiliation.setVisibility(linear_Affilition.getChildCount() > 0 ? View.GONE : View.VISIBLE);
                    imgHospitalAffiliations.setImageResource(R.drawable.cp_profile_icon_hover_hospital_affiliation);
                    txtTitleHospitalAffiliations.setTextColor(getResources().getColor(R.color.cp_textColorSelected));
                    linear_Affilition.setVisibility(View.VISIBLE);
                    imgAffiliationExapand.setImageResource(R.drawable.cp_orange_arrow_up);


                }
                break;
            }

            case R.id.imgConsultationFeesExpand: {

                if(txtConsulatationFees.getVisibility() == View.VISIBLE)
                {
                    txtConsulatationFees.setVisibility(View.GONE);
                    imgConsultationFees.setImageResource(R.drawable.cp_profile_icon_consultation_fee);
                    txtTitleConsultationFees.setTextColor(getResources().getColor(R.color.cp_textColor));
                    imgConsultationFeesExpand.setImageResource(R.drawable.cp_grey_arrow_down);
                }
                else{
                    txtConsulatationFees.setVisibility(View.VISIBLE);
                    imgConsultationFees.setImageResource(R.drawable.cp_profile_icon_hover_consulatation_fee);
                    txtTitleConsultationFees.setTextColor(getResources().getColor(R.color.cp_textColorSelected));
                    imgConsultationFeesExpand.setImageResource(R.drawable.cp_orange_arrow_up);


                }
                break;
            }

            case R.id.imgWebsitesExpand: {

                if(txtWebsite.getVisibility() == View.VISIBLE)
                {
                    txtWebsite.setVisibility(View.GONE);
                    imgWebsite.setImageResource(R.drawable.cp_website_icon);
                    txtTitleWebsite.setTextColor(getResources().getColor(R.color.cp_textColor));
                    imgWebsitesExpand.setImageResource(R.drawable.cp_grey_arrow_down);
                }
                else{
                    txtWebsite.setVisibility(View.VISIBLE);
                    imgWebsite.setImageResource(R.drawable.cp_website_icon_hover);
                    txtTitleWebsite.setTextColor(getResources().getColor(R.color.cp_textColorSelected));
                    imgWebsitesExpand.setImageResource(R.drawable.cp_orange_arrow_up);


                }
                break;
            }

            case R.id.imgLogoExpand: {
                if(logoPic.getVisibility() == View.VISIBLE)
                {
                    logoPic.setVisibility(View.GONE);
                    imgLogo.setImageResource(R.drawable.cp_website_icon);
                    txtTitleLogo.setTextColor(getResources().getColor(R.color.cp_textColor));
                    imgLogoExpand.setImageResource(R.drawable.cp_grey_arrow_down);
                }
                else{
                    logoPic.setVisibility(View.VISIBLE);
                    imgLogo.setImageResource(R.drawable.cp_website_icon_hover);
                    txtTitleLogo.setTextColor(getResources().getColor(R.color.cp_textColorSelected));
                    imgLogoExpand.setImageResource(R.drawable.cp_orange_arrow_up);


                }
                break;

            }


            // CALL_PHONE is checked before the dial intent starts. If it has not been granted, the
            // permission is requested and the dial waits for onRequestPermissionsResult, which
            // dials whatever the answer.
            case R.id.imgCallDr:
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" +dialContactNumber));
                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.CALL_PHONE)

                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE},
                            REQUEST_PHONE_CALL);
                } else {
                    startActivity(intent);
                }
                break;





        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is inflated before any findViewById call. initViews depends on these views
        // already existing.
        setContentView(R.layout.cp_activity_profile_view);
        super.onCreate(savedInstanceState);
        initViews();
        // Listeners are attached only after initViews, because every field used here is assigned
        // there.
        Listener();
        // The launching intent must carry a "providerIdn" extra. getExtras() returns null when the
        // intent has no extras, and onResume sends this id with the profile request.
        providerIdn = getIntent().getExtras().getString("providerIdn");
    }

    /**
     * Handles results of the profile request. Status -1 carries an error message and 1023 means
     * the profile is ready. Any other status is ignored and the progress view stays as it is.
     */
    @Subscribe
    public void onEvent(Event event) {
        switch (event.getStatus()) {
            case -1: {
                progressView.setVisibility(View.GONE);
                AppUtils.showSnackbar(getCurrentFocus(), event.getMessage());
                break;
            }
            case 1023: {

                progressView.setVisibility(View.GONE);
                // The profile is read from the manager's baseResponse, not from the event. Only
                // the first payload is shown. An empty list or a null first entry leaves the
                // screen unchanged.
                baseResponse = ModelManager.getInstance().getProviderProfileManager()
                        .baseResponse;
                if (baseResponse.getPayload().size() > 0) {
                    if (baseResponse.getPayload().get(0) != null) {
                        setProfileData(baseResponse.getPayload().get(0));
                    }
                }
                break;

            }


        }

    }
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_PHONE_CALL: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    // The number used is the one stored when the permission result arrives, not
                    // the one from the moment of the click.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" +dialContactNumber));

                    // The permission is checked again right before dialing. If it is still not
                    // granted, the handler returns without dialing.
                    if (ContextCompat.checkSelfPermission(this,
                            Manifest.permission.CALL_PHONE)
                            != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    startActivity(intent);


                } else {
                    // A refusal still opens the dialler with the number, as ACTION_DIAL needs no
                    // permission; the next tap on the call button asks again.
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" +dialContactNumber)));
                }
                return;
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The profile is requested again on every resume, for example after returning from the
        // dialer. That is why each list section below clears its container before adding rows, so
        // repeated loads replace rows instead of appending them.
        callProfileViewWebService();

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
}
