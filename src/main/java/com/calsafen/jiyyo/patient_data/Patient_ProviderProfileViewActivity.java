package com.calsafen.jiyyo.patient_data;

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
import androidx.core.content.ContextCompat;

import com.calsafen.jiyyo.base.ReferralCallActivity;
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
 * Shows a care provider's profile to a patient. The profile is fetched again on every resume and
 * rendered from the first payload entry. The screen has collapsible sections and a button that
 * dials the provider's preferred number.
 */
public class Patient_ProviderProfileViewActivity extends ReferralCallActivity {
    /**
     * Read from the "id" intent extra in onCreate and sent with every profile request; null when
     * the extra is absent.
     */
    String providerIdn;
    private BaseResponse baseResponse;
    private CircularProgressView progressView;
    private TextView txtDrName, txtDrSpecialization, txtDrAddress, txtDrEmail, txtAbout, txtHighLights, txtSpeciality, txtExpertise, txtWorkHistory,
            txtWorkingHourSummary, txtHospitalAffiliation, txtConsulatationFees, txtWebsite, txtTitleHighlight, txtTitleSpeciality, txtTitleHospitalAffiliations, txtTitleAbout, txtTitleExpertise,
            txtTitleWorkHistory, txtTitleWorkingHoursSummry, txtTitleConsultationFees, txtTitleWebsite, txtTitleLogo;
    private CircleImageView pic, logoPic;
    private ImageView imgAbout, imgAboutExpand, imgHighlight, imgHighLightExpand, imgSpeciality, imgSpecialtyExpand, imgExpertise, imgExpertiseExpand, imgWorkHistory, imgWorkHistoryExpand,
            imgWorkingHoursSummry, imgWorkSummaryExapand, imgHospitalAffiliations, imgAffiliationExapand, imgConsultationFees, imgConsultationFeesExpand, imgWebsite, imgWebsitesExpand,
            imgLogo, imgLogoExpand, imgCallDr;
    private LinearLayout linear_highlights, linear_speciality, linear_Expertise, linear_workHistory, linear_Affilition;
    /**
     * Request code that ties the CALL_PHONE permission request to its result in
     * onRequestPermissionsResult; it only has to be unique among this activity's requests.
     */
    private static final int REQUEST_PHONE_CALL = 112;
    /**
     * Assigned only at the end of setProfileData, so a tap on the call button before a profile
     * arrives dials whatever value it holds then.
     */
    private String dialContactNumber;
    private RelativeLayout editButton;

    private RelativeLayout relativeTitleBar;
    private ImageView ivMenu;
    private TextView tvHeader;

    /**
     * Must run after initViews, because every listener target is null until it is bound.
     * backButton and homeButton are fields of ReferralCallActivity. All clicks go to onClick,
     * which dispatches by view id.
     */
    private void Listener() {
        backButton.setOnClickListener(this);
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
     * Binds every view field; must run before Listener() and before any profile data is applied.
     */
    private void initViews() {
        relativeTitleBar = (RelativeLayout) findViewById(R.id.relativeTitleBar);
        ivMenu = (ImageView) findViewById(R.id.iv_menu);
        backButton = (RelativeLayout) findViewById(R.id.backButton);
        tvHeader = (TextView) findViewById(R.id.tv_header);
        homeButton = (RelativeLayout) findViewById(R.id.homeButton);
        pic = (CircleImageView) findViewById(R.id.pic);
        imgLogo = (ImageView) findViewById(R.id.imgLogo);
        txtTitleLogo = (TextView) findViewById(R.id.txtTitleLogo);
        imgLogoExpand = (ImageView) findViewById(R.id.imgLogoExpand);
        logoPic = (CircleImageView) findViewById(R.id.logo_pic);
        txtDrName = (TextView) findViewById(R.id.txtDrName);
        txtDrSpecialization = (TextView) findViewById(R.id.txtDrSpecialization);
        txtDrAddress = (TextView) findViewById(R.id.txtDrAddress);
        txtDrEmail = (TextView) findViewById(R.id.txtDrEmail);
        imgCallDr = (ImageView) findViewById(R.id.imgCallDr);
        imgAbout = (ImageView) findViewById(R.id.imgAbout);
        txtTitleAbout = (TextView) findViewById(R.id.txtTitleAbout);
        imgAboutExpand = (ImageView) findViewById(R.id.imgAboutExpand);
        txtAbout = (TextView) findViewById(R.id.txtAbout);
        imgHighlight = (ImageView) findViewById(R.id.imgHighlight);
        txtTitleHighlight = (TextView) findViewById(R.id.txtTitleHighlight);
        imgHighLightExpand = (ImageView) findViewById(R.id.imgHighLightExpand);
        linear_highlights = (LinearLayout) findViewById(R.id.linear_highlights);
        txtHighLights = (TextView) findViewById(R.id.txtHighLights);
        imgSpeciality = (ImageView) findViewById(R.id.imgSpeciality);
        txtTitleSpeciality = (TextView) findViewById(R.id.txtTitleSpeciality);
        imgSpecialtyExpand = (ImageView) findViewById(R.id.imgSpecialtyExpand);
        linear_speciality = (LinearLayout) findViewById(R.id.linear_speciality);
        txtSpeciality = (TextView) findViewById(R.id.txtSpeciality);
        imgExpertise = (ImageView) findViewById(R.id.imgExpertise);
        txtTitleExpertise = (TextView) findViewById(R.id.txtTitleExpertise);
        imgExpertiseExpand = (ImageView) findViewById(R.id.imgExpertiseExpand);
        linear_Expertise = (LinearLayout) findViewById(R.id.linear_Expertise);
        txtExpertise = (TextView) findViewById(R.id.txtExpertise);
        imgWorkHistory = (ImageView) findViewById(R.id.imgWorkHistory);
        txtTitleWorkHistory = (TextView) findViewById(R.id.txtTitleWorkHistory);
        imgWorkHistoryExpand = (ImageView) findViewById(R.id.imgWorkHistoryExpand);
        linear_workHistory = (LinearLayout) findViewById(R.id.linear_workHistory);
        txtWorkHistory = (TextView) findViewById(R.id.txtWorkHistory);
        imgWorkingHoursSummry = (ImageView) findViewById(R.id.imgWorkingHoursSummry);
        txtTitleWorkingHoursSummry = (TextView) findViewById(R.id.txtTitleWorkingHoursSummry);
        imgWorkSummaryExapand = (ImageView) findViewById(R.id.imgWorkSummaryExapand);
        txtWorkingHourSummary = (TextView) findViewById(R.id.txtWorkingHourSummary);
        imgHospitalAffiliations = (ImageView) findViewById(R.id.imgHospitalAffiliations);
        txtTitleHospitalAffiliations = (TextView) findViewById(R.id.txtTitleHospitalAffiliations);
        imgAffiliationExapand = (ImageView) findViewById(R.id.imgAffiliationExapand);
        linear_Affilition = (LinearLayout) findViewById(R.id.linear_Affilition);
        txtHospitalAffiliation = (TextView) findViewById(R.id.txtHospitalAffiliation);
        imgConsultationFees = (ImageView) findViewById(R.id.imgConsultationFees);
        txtTitleConsultationFees = (TextView) findViewById(R.id.txtTitleConsultationFees);
        imgConsultationFeesExpand = (ImageView) findViewById(R.id.imgConsultationFeesExpand);
        txtConsulatationFees = (TextView) findViewById(R.id.txtConsulatationFees);
        imgWebsite = (ImageView) findViewById(R.id.imgWebsite);
        txtTitleWebsite = (TextView) findViewById(R.id.txtTitleWebsite);
        imgWebsitesExpand = (ImageView) findViewById(R.id.imgWebsitesExpand);
        txtWebsite = (TextView) findViewById(R.id.txtWebsite);
        progressView = (CircularProgressView) findViewById(R.id.progress_view);
    }

    /**
     * Shows the spinner before the request. It is hidden only in onEvent, when a status -1 or 1023
     * event arrives.
     */
    private void callProfileViewWebService() {
        progressView.setVisibility(View.VISIBLE);
        try {
            ModelManager.getInstance().getProviderProfileManager().viewProfile(this, AppUtils.getDeviceId(this), providerIdn);
        } catch (Exception e) {
            AppUtils.reportException(this, e);
            e.printStackTrace();
        }
    }

    // Parses the expertise HTML off the UI thread and collects the items of the second education list.
    private void getDataFromHtml(final String htmlString) {
        new Thread(new Runnable() {
            public ArrayList<String> arrayList;

            @Override
            public void run() {
                StringBuilder data = new StringBuilder();
                try {
                    Document doc = Jsoup.parse(htmlString).clone();
                    doc.outputSettings();
                    Elements links = doc.select("ul[class=education_list]").select("ul");
                    arrayList = new ArrayList<>();
                    // With fewer than two matching lists, or an empty second list, the result is
                    // an empty list and loadExpertiseData adds nothing. For example, a second list
                    // of 3 items becomes 3 rows.
                    if (links.size()>1 && links.get(1).children().size()>0) {
                        Elements li = links.get(1).children();
                        for (Element item: li) {
                            arrayList.add(item.text());
                        }
                    }
                    int k = arrayList.size();
                } catch (Exception e) {
                    data.append("Error : ").append(e.getMessage()).append("\n");
                }
                // Views may only be touched on the UI thread, so the parsed list is posted back
                // rather than applied here.
                Patient_ProviderProfileViewActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadExpertiseData(arrayList);
                    }
                });
            }
        }).start();
    }

    /**
     * Adds one bulleted row per string after the rows already in the expertise container; an empty
     * list adds nothing. Any row hides the "not specified" text of an empty qualifications list.
     */
    private void loadExpertiseData(ArrayList<String> arrayList) {
        if (arrayList.size() > 0) {
            txtExpertise.setVisibility(View.GONE);
        }
        for (int i = 0; i < arrayList.size(); i++) {
            TextView textView = new TextView(this);
            textView.setText(arrayList.get(i));
            textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.cp_speciality_point_icon, 0, 0, 0);
            // Compound drawable padding and setPadding values are in pixels, not dp.
            textView.setCompoundDrawablePadding(20);
            linear_Expertise.addView(textView);
        }
    }

    /**
     * Fills every section from one payload. It requires getPersonalDetail() to be non-null, since
     * only that object's fields are null-checked.
     */
    private void setProfileData(Payload payload) {
        // The HTML result is posted to the UI thread, so when this method runs there it applies
        // only after this method returns, below the qualification rows added further down.
        if (payload.getExpertiseHtml() != null) {
            String html = payload.getExpertiseHtml();
            getDataFromHtml(html);
        }

        // Description, images and email have no fallback: a null leaves whatever the view already
        // shows.
        if (payload.getDescription() != null) {
            txtAbout.setText(payload.getDescription());
        }
        if (payload.getBannerImageUrl() != null) {
            Picasso.with(this).load(payload.getBannerImageUrl()).into(pic);
        }
        if (payload.getLogoImageUrl() != null) {
            Picasso.with(this).load(payload.getLogoImageUrl()).into(logoPic);
        }

        // Name and address fall back to the "not specified" string when null.
        if (payload.getPersonalDetail().getName() != null) {
            txtDrName.setText(payload.getPersonalDetail().getName());
        } else
            txtDrName.setText(getString(R.string.textNotSpecified));

        if (payload.getTitle() != null) {
            txtDrSpecialization.setText(payload.getTitle());
        } else
            txtDrSpecialization.setText(getString(R.string.specializationNotSpecified));


        if (payload.getPersonalDetail().getAddress() != null) {
            txtDrAddress.setText(payload.getPersonalDetail().getAddress());
        } else
            txtDrAddress.setText(getString(R.string.textNotSpecified));

        if (payload.getEmailId() != null) {
            txtDrEmail.setText(payload.getEmailId());
        }
        // Every list section follows the same rule. A non-empty list hides the placeholder text
        // view, clears the container and adds one row per item. A null or empty list clears the
        // container (in the qualifications section before the expertise rows are added to it) and
        // shows the placeholder text. The clear matters because onResume re-fetches and this
        // method runs again on each load; without it rows would double, or outlive their list.
        if (payload.getKeyPoints() != null && payload.getKeyPoints().size() > 0) {
            txtHighLights.setVisibility(View.GONE);
            linear_highlights.removeAllViews();
            TextView txtHighlights;
            for (int i = 0; i < payload.getKeyPoints().size(); i++) {
                txtHighlights = new TextView(this);
                txtHighlights.setText(payload.getKeyPoints().get(i));
                txtHighlights.setPadding(5, 5, 5, 5);
                txtHighlights.setCompoundDrawablesWithIntrinsicBounds(R.drawable.cp_circlie_points, 0, 0, 0);
                txtHighlights.setCompoundDrawablePadding(20);
                linear_highlights.addView(txtHighlights);
            }
        } else {
            linear_highlights.removeAllViews();
            txtHighLights.setVisibility(View.VISIBLE);
            txtHighLights.setText(getString(R.string.textNotSpecified));
        }

        if (payload.getSpecialities() != null && payload.getSpecialities().size() > 0) {
            txtSpeciality.setVisibility(View.GONE);
            linear_speciality.removeAllViews();
            // This local shadows the field only inside the if block; the else branch below still
            // sets the field's text.
            TextView txtSpeciality;
            for (int i = 0; i < payload.getSpecialities().size(); i++) {
                txtSpeciality = new TextView(this);
                // Speciality, qualification and work-history rows get a 7px left margin; highlight
                // and affiliation rows get none.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(7, 0, 0, 0);
                txtSpeciality.setText(payload.getSpecialities().get(i));
                txtSpeciality.setPadding(5, 5, 5, 5);
                txtSpeciality.setCompoundDrawablesWithIntrinsicBounds(R.drawable.cp_circlie_points, 0, 0, 0);
                txtSpeciality.setCompoundDrawablePadding(20);
                txtSpeciality.setLayoutParams(params);
                linear_speciality.addView(txtSpeciality);
            }
        } else {
            linear_speciality.removeAllViews();
            txtSpeciality.setVisibility(View.VISIBLE);
            txtSpeciality.setText(getString(R.string.textNotSpecified));
        }

        if (payload.getQualifications() != null && payload.getQualifications().size() > 0) {
            txtExpertise.setVisibility(View.GONE);
            linear_Expertise.removeAllViews();
            TextView txtExpertise;
            for (int i = 0; i < payload.getQualifications().size(); i++) {
                txtExpertise = new TextView(this);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(7, 0, 0, 0);
                txtExpertise.setText(payload.getQualifications().get(i));
                txtExpertise.setPadding(5, 5, 5, 5);
                txtExpertise.setCompoundDrawablesWithIntrinsicBounds(R.drawable.cp_circlie_points, 0, 0, 0);
                txtExpertise.setCompoundDrawablePadding(20);
                txtExpertise.setLayoutParams(params);
                linear_Expertise.addView(txtExpertise);
            }
        } else {
            linear_Expertise.removeAllViews();
            txtExpertise.setVisibility(View.VISIBLE);
            txtExpertise.setText(getString(R.string.textNotSpecified));
        }

        if (payload.getWorkingHistory() != null && payload.getWorkingHistory().size() > 0) {
            txtWorkHistory.setVisibility(View.GONE);
            linear_workHistory.removeAllViews();
            TextView txtWorkHistory;
            for (int i = 0; i < payload.getWorkingHistory().size(); i++) {
                txtWorkHistory = new TextView(this);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(7, 0, 0, 0);
                // Each entry becomes three lines: hospital, period, position. For example, "City
                // Hospital\n2010-2015\nConsultant". String concatenation turns a null field into
                // the text "null".
                txtWorkHistory.setText(payload.getWorkingHistory().get(i).getHospitalName() + "\n" +
                        payload.getWorkingHistory().get(i).getPeriod() + "\n" + payload.getWorkingHistory().get(i).getPosition());
                txtWorkHistory.setPadding(5, 5, 5, 5);
                txtWorkHistory.setCompoundDrawablesWithIntrinsicBounds(R.drawable.cp_circlie_points, 0, 0, 0);
                txtWorkHistory.setCompoundDrawablePadding(20);
                txtWorkHistory.setLayoutParams(params);
                linear_workHistory.addView(txtWorkHistory);
            }
        } else {
            linear_workHistory.removeAllViews();
            txtWorkHistory.setVisibility(View.VISIBLE);
            txtWorkHistory.setText(getString(R.string.textNotSpecified));
        }
        if (payload.getSummaryTimings() != null && payload.getSummaryTimings() != null) {
            txtWorkingHourSummary.setText(payload.getSummaryTimings());
        } else
            txtWorkingHourSummary.setText(getString(R.string.textNotSpecified));

        if (payload.getAffiliations() != null && payload.getAffiliations().size() > 0) {
            txtHospitalAffiliation.setVisibility(View.GONE);
            linear_Affilition.removeAllViews();
            TextView txtMedicalAffiliation;
            for (int i = 0; i < payload.getAffiliations().size(); i++) {
                txtMedicalAffiliation = new TextView(this);
                txtMedicalAffiliation.setText(payload.getAffiliations().get(i));
                txtMedicalAffiliation.setPadding(5, 5, 5, 5);
                txtMedicalAffiliation.setCompoundDrawablesWithIntrinsicBounds(R.drawable.cp_circlie_points, 0, 0, 0);
                txtMedicalAffiliation.setCompoundDrawablePadding(20);
                linear_Affilition.addView(txtMedicalAffiliation);
            }

        } else {
            linear_Affilition.removeAllViews();
            txtHospitalAffiliation.setVisibility(View.VISIBLE);
            txtHospitalAffiliation.setText(getString(R.string.textNotSpecified));
        }

        if (payload.getConsultationFee() != null) {
            txtConsulatationFees.setText(payload.getConsultationFee());
        } else
            txtConsulatationFees.setText(getString(R.string.textNotSpecified));
        if (payload.getWebsite() != null) {
            txtWebsite.setText(payload.getWebsite());
        } else
            txtWebsite.setText(getString(R.string.textNotSpecified));
        // The value chosen here is what both dial paths use.
        dialContactNumber = AppUtils.getPreferredPhone(payload.getContactNumbers());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.pt_activity_profile_view);
        super.onCreate(savedInstanceState);
        initViews();
        Listener();
        // The id only needs to be set before the first request, and onResume always follows
        // onCreate.
        providerIdn = getIntent().getStringExtra("id");
    }

    @Override
    public void onClick(View v) {
        // The base class sees every click first; ids not matched below fall through with no action
        // here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.imgAboutExpand:
                // Each expand toggle keys off its content view's visibility (in a list section,
                // its container's). A visible view collapses: the content is hidden, the icon and
                // title color reset, and the arrow points down. Otherwise the section expands with
                // the hover icon, selected color and up arrow; a list section's placeholder text
                // shows again only while its container has no rows.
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
            case R.id.imgLogoExpand:
                if (logoPic.getVisibility() == View.VISIBLE) {
                    logoPic.setVisibility(View.GONE);
                    imgLogo.setImageResource(R.drawable.cp_website_icon);
                    txtTitleLogo.setTextColor(getResources().getColor(R.color.cp_textColor));
                    imgLogoExpand.setImageResource(R.drawable.cp_grey_arrow_down);
                } else {
                    logoPic.setVisibility(View.VISIBLE);
                    imgLogo.setImageResource(R.drawable.cp_website_icon_hover);
                    txtTitleLogo.setTextColor(getResources().getColor(R.color.cp_textColorSelected));
                    imgLogoExpand.setImageResource(R.drawable.cp_orange_arrow_up);
                }
                break;
            case R.id.imgCallDr:
                // When the permission is missing, nothing is started here.
                // onRequestPermissionsResult rebuilds the intent from dialContactNumber once the
                // user answers, and dials whatever the answer.
                Intent phoneIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + dialContactNumber));
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.CALL_PHONE}, REQUEST_PHONE_CALL);
                } else {
                    startActivity(phoneIntent);
                }
                break;
            case R.id.editButton:
                startActivity(new Intent(this, ProviderEditProfileActivity.class));
                break;
        }
    }

    /**
     * Status -1 hides the spinner and shows the event's message. Status 1023 hides the spinner and
     * reads the result from the manager's baseResponse field rather than from the event. Only the
     * first payload entry is shown; an empty list or a null first entry leaves the screen as it
     * was. Case 1023 falls into default, which only breaks.
     */
    @Subscribe
    public void onEvent(Event event) {
        switch (event.getStatus()) {
            case -1:
                progressView.setVisibility(View.GONE);
                AppUtils.showSnackbar(getCurrentFocus(), event.getMessage());
                break;
            case 1023:
                progressView.setVisibility(View.GONE);
                baseResponse = ModelManager.getInstance().getProviderProfileManager().baseResponse;
                if (baseResponse.getPayload().size() > 0 && baseResponse.getPayload().get(0) != null) {
                    setProfileData(baseResponse.getPayload().get(0));
                }
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_PHONE_CALL:
                // A grant is re-checked before starting the dial intent. An empty grantResults
                // array or a denial still opens the dialler with the number, as ACTION_DIAL needs
                // no permission; the next tap on the call button asks again.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent phoneIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + dialContactNumber));
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
                            != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    startActivity(phoneIntent);
                } else {
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + dialContactNumber)));
                }
                break;
        }
    }

    @Override
    public void onResume() {
        // Re-fetching on every resume shows current data after returning from another screen.
        // setProfileData clears list containers before refilling them.
        super.onResume();
        callProfileViewWebService();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration happens in onStart, before onResume sends the request, so the subscriber is
        // in place first. Events posted after onStop unregisters are not delivered to this
        // activity.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
