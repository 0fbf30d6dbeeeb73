package com.calsafen.jiyyo.lab;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.DaldaNia.Model.DateUtilsJiyyo;
import com.calsafen.jiyyo.base.ReferralCallActivity;
import com.calsafen.jiyyo.lab.adapters.LabViewReportAdpater;
import com.calsafen.jiyyo.lab.report.LabReport;
import com.calsafen.jiyyo.lab.report.TestItem;
import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.jiyyo.lyfe.R;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Screen for one lab report, looked up by the billItemId intent extra, where the user can switch
 * the report's status between Ready and Pending. Results arrive as EventBus events, not as return
 * values.
 */
public class LabViewGeneratedReport extends ReferralCallActivity {

    private Activity activity;

    @BindView(R.id.billItemsRecyclerView)
    RecyclerView billItemsRecyclerView;

    @BindView(R.id.doctorLogoImageNew)
    CircleImageView doctorLogoImageNew;

    @BindView(R.id.labReportStatusTV)
    TextView labReportStatusTV;

    @BindView(R.id.drNameTextViewNew)
    TextView drNameTextViewNew;

    @BindView(R.id.addressTextViewNew)
    TextView addressTextViewNew;

    @BindView(R.id.numberTextViewNew)
    TextView numberTextViewNew;

    @BindView(R.id.patientNameTextView)
    TextView patientNameTextView;

    @BindView(R.id.patientAdditionalInfoTextView)
    TextView patientAdditionalInfoTextView;

    @BindView(R.id.markReadyOrPending)
    RelativeLayout markReadyOrPending;

    @BindView(R.id.progress_view)
    CircularProgressView progressView;

    @BindView(R.id.buttonback)
    RelativeLayout buttonback;

    @BindView(R.id.billUID)
    TextView billUID;

    @BindView(R.id.testName)
    TextView testName;

    @BindView(R.id.sampleOn)
    TextView sampleOn;

    @BindView(R.id.reportOn)
    TextView reportOn;

    @BindView(R.id.markReadyOrPendingText)
    TextView markReadyOrPendingText;

    @BindView(R.id.nestScrollView)
    NestedScrollView nestScrollView;

    /**
     * This list is handed to the adapter when the activity loads, before any report arrives.
     */
    private ArrayList<TestItem> reportItems = new ArrayList<>();
    private LabViewReportAdpater reportAdapter;

    private LabReport labReport;
    private String billItemId;
    /**
     * This is the status the mark button would set. It stays empty until a report is populated, so
     * before that the confirmation text reads just "Mark ".
     */
    private String targetStatus = "";

    /**
     * Confirmation for the status change. Yes shows the spinner before sending the update, so the
     * spinner stays up until an event hides it.
     */
    private void showMarkConfirmation() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        View vw = LayoutInflater.from(activity).inflate(R.layout.cp_custom_dispense_for_free, null);
        dialogBuilder.setView(vw);
        final AlertDialog dialog = dialogBuilder.show();

        RelativeLayout cancelButton = vw.findViewById(R.id.cancelButton);
        RelativeLayout closeButton = vw.findViewById(R.id.closeButton);
        RelativeLayout yesButton = vw.findViewById(R.id.yesButton);

        TextView typeTextView = vw.findViewById(R.id.infoTitleTextView);
        TextView messageTextView = vw.findViewById(R.id.messageDeletion);

        typeTextView.setText("Mark " + targetStatus);
        messageTextView.setText("Are you sure want to Mark "+targetStatus+ " ?");

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressView.setVisibility(View.VISIBLE);
                updateReportStatus();
                dialog.dismiss();
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Fills the header and patient views from a report. Doctor name, address and number are
     * optional: a null anywhere in that chain is caught and the view keeps its layout text.
     * Patient details are read outside the try block.
     */
    private void populateReport(LabReport report) {

        // A null or empty logo falls back to the default clinic image.
        if (report.getAddedByDetails().getLogoImageUrl() != null && report.getAddedByDetails().getLogoImageUrl().length() > 0)
            Picasso.with(this).load(report.getAddedByDetails().getLogoImageUrl()).into(doctorLogoImageNew);
        else
            Picasso.with(this).load("https://assets.example/raw/upload/v1528542042/assets/dashboard/images/billing/clinic_img.png").into(doctorLogoImageNew);

        try {
            labReportStatusTV.setText("Lab Report - " + report.getStatus());
            if (report.getAddedByDetails().getPersonalDetail().getName() != null && report.getAddedByDetails().getPersonalDetail().getName().length() > 0)
                drNameTextViewNew.setText(report.getAddedByDetails().getPersonalDetail().getName());
            if (report.getAddedByDetails().getPersonalDetail().getAddress() != null && report.getAddedByDetails().getPersonalDetail().getAddress().length() > 0)
                addressTextViewNew.setText(report.getAddedByDetails().getPersonalDetail().getAddress());
            // Only the first contact number is shown. An empty list throws, and the catch below
            // swallows it.
            if (report.getAddedByDetails().getContactNumbers().get(0).getNumber() != null && report.getAddedByDetails().getContactNumbers().get(0).getNumber().length() > 0)
                numberTextViewNew.setText(report.getAddedByDetails().getContactNumbers().get(0).getNumber());
        } catch (Exception e) {
            e.printStackTrace();
        }
        patientNameTextView.setText(report.getPatientDetails().getPatientName());
        patientAdditionalInfoTextView.setText(AppUtils.joinAddressParts(report.getPatientDetails().getAddress(), report.getPatientDetails().getCity(), report.getPatientDetails().getState(), report.getPatientDetails().getCountry()));
        billUID.setText("Bill UID - " + report.getBillUId());

        testName.setText(report.getTestName());
        // Without a created date, the sample line keeps whatever the layout holds.
        if (report.getCreated() != null) {
            sampleOn.setText("Sample on -" + DateUtilsJiyyo.convertUnixTimestampToDate(report.getCreated().getTime(), "dd-MMM-yyyy hh:mm a"));
        }
        reportOn.setText("");

        // The button offers the opposite status. A report whose status is Ready, in any case,
        // offers Pending; any other status offers Ready.
        if(report.getStatus().equalsIgnoreCase("Ready")) {
            targetStatus = "Pending";
            markReadyOrPendingText.setText("Mark Pending");
        }else{
            targetStatus = "Ready";
            markReadyOrPendingText.setText("Mark Ready");
        }
    }

    /**
     * Needs labReport, which is set only after a report event has been handled. Any exception is
     * only printed.
     */
    private void updateReportStatus() {
        try {
               ModelManager.getInstance().getLabManager().updateReportStatus( activity, labReport.getId(), targetStatus);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A missing extras bundle leaves billItemId null, and fetchReport is still called with it.
     */
    private void getIntentData() {
        try {
            billItemId = getIntent().getExtras().getString("billItemId");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void fetchReport(String billItemId) {
        try {
            progressView.setVisibility(View.VISIBLE);
            ModelManager.getInstance().getLabManager().loadReportDetails( activity, billItemId);
        } catch (Exception e) {
            AppUtils.reportError(e, activity, null);
        }
    }

    /**
     * Views must be bound before they are hidden or given the adapter, and the id must be read
     * before the fetch uses it. The scroll view stays hidden until a report is shown.
     */
    private void loadActivity() {
        activity = LabViewGeneratedReport.this;
        ButterKnife.bind(this);
        nestScrollView.setVisibility(View.GONE);
        setPharmacyPrescriptionRecyclerViewAdapter();
        getIntentData();
        fetchReport(billItemId);
        setOnClickListner();
    }

    private void setOnClickListner() {
        buttonback.setOnClickListener(this);
        markReadyOrPending.setOnClickListener(this);
    }

    private void setPharmacyPrescriptionRecyclerViewAdapter() {
        reportAdapter = new LabViewReportAdpater(LabViewGeneratedReport.this, reportItems);
        billItemsRecyclerView.setLayoutManager(new LinearLayoutManager(LabViewGeneratedReport.this));
        billItemsRecyclerView.setItemAnimator(new DefaultItemAnimator());
        billItemsRecyclerView.setAdapter(reportAdapter);

    }

    /**
     * Known ids are handled first, then the click always goes on to the base class.
     */
    @Override
    public void onClick(View v) {
        int idRes = v.getId();

        if (idRes == R.id.buttonback) {
            finish();
        }else if (idRes == R.id.markReadyOrPending) {
            showMarkConfirmation();
        }

        super.onClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lab_view_generated_report);
        loadActivity();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Every event hides the spinner first, whatever its status code.
     */
    @Subscribe
    public void onEvent(Event event) {
        progressView.setVisibility(View.GONE);

        switch (event.getStatus()) {
            // request failed
            case -1: {
                progressView.setVisibility(View.GONE);
                AppUtils.showConfirmDialog(activity, event.getMessage());
                break;
            }
            // report received as JSON
            case 5655: {
                progressView.setVisibility(View.GONE);
                LabReport report = AppUtils.createGson().fromJson(event.getMessage(), LabReport.class);

                // The adapter is created in loadActivity, so this check passes once the activity
                // has loaded. labReport is kept for the later status update.
                if (reportAdapter != null) {
                    reportAdapter.addAllList(new ArrayList<TestItem>(report.getTestItems()));
                    populateReport(report);
                    labReport = report;
                    nestScrollView.setVisibility(View.VISIBLE);
                }
                break;
            }
            // report received as an object
            case 51541: {
                progressView.setVisibility(View.GONE);
                LabReport report = event.getLabReport();

                if (reportAdapter != null) {

                    // A report with no test items still gets its header shown here.
                    if(report.getTestItems() != null) {
                        reportAdapter.addAllList(new ArrayList<TestItem>(report.getTestItems()));
                    }

                    populateReport(report);
                    labReport = report;
                    nestScrollView.setVisibility(View.VISIBLE);
                }
                break;
            }
            // report status updated
            case 8712: {
                // After a successful update, the "labreportStatusupdated" flag is saved and the
                // screen closes. The key string must match wherever it is read.
                Toast.makeText(activity, "Report marked as "+targetStatus, Toast.LENGTH_SHORT).show();
                DoctorPrefs.saveBoolean(LabViewGeneratedReport.this, "labreportStatusupdated", true);
               finish();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Registration happens in onStart and is guarded, so returning to the screen does not
        // register it twice.
        if (EventBus.getDefault().isRegistered(this)) {
            Log.e(EventBus.TAG, "already registered event bus for " + this);
        } else {
            EventBus.getDefault().register(this);
            Log.e(EventBus.TAG, "registering event bus for " + this);
        }

    }
}
