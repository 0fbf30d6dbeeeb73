package com.calsafen.jiyyo.lab;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calsafen.jiyyo.base.ReferralCallActivity;
import com.calsafen.jiyyo.lab.adapters.LabAllReportsAdapter;
import com.calsafen.jiyyo.lab.report.LabReport;
import com.calsafen.jiyyo.lab.report.LabReportResponse;
import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jiyyo.lyfe.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Lists lab reports in pages of pageSize rows. Results come back through EventBus events handled
 * in onEvent, not as return values.
 */
public class LabAllReportsActivity extends ReferralCallActivity {

    @BindView(R.id.LabItemReport)
    RecyclerView LabItemReport;
    @BindView(R.id.progress_view)
    CircularProgressView progress_view;
    @BindView(R.id.buttonback)
    RelativeLayout buttonback;
    @BindView(R.id.forwardResults)
    FloatingActionButton forwardResults;
    @BindView(R.id.backwardResults)
    FloatingActionButton backwardResults;
    @BindView(R.id.pageNumber)
    TextView pageNumber;
    @BindView(R.id.totalRecords)
    TextView totalRecords;

    ArrayList<LabReport> reportItems = new ArrayList<>();
    private Activity currentActivity;
    LabAllReportsAdapter reportsAdapter;

    private boolean allReportsMode;

    /**
     * pageIndex is zero-based. loadedCount adds up every page delivered so far, and forward paging
     * stops once the current page reaches totalCount.
     */
    int pageIndex = 0;
    int totalCount = 0;
    int loadedCount = 0;
    int pageSize = 40;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lab_all_reports);
        loadActivity();
    }

    /**
     * Only starts the request and shows the spinner. Events with status -1, 71368 or 71367 hide
     * the spinner again.
     */
    private void loadAllReports(int pageIndex, String pin) {
        try {
            progress_view.setVisibility(View.VISIBLE);
            ModelManager.getInstance().getLabManager().loadReportsPage(currentActivity, pageIndex, pageSize, "", pin);
        } catch (Exception e) {
            AppUtils.reportError(e, currentActivity, null);
        }
    }

    private void loadSavedReports(int pageIndex, String pin) {
        try {
            progress_view.setVisibility(View.VISIBLE);
            ModelManager.getInstance().getLabManager().loadPendingReports(currentActivity, pageIndex, pageSize, "", pin);
        } catch (Exception e) {
            AppUtils.reportError(e, currentActivity, null);
        }
    }

    private void loadPage(int index) {
        if (allReportsMode) {
            loadAllReports(index, "");
        } else {
            loadSavedReports(index, "");
        }
    }

    /**
     * Worked example: count "85" with pageSize 40 gives 85 / 40 = 2 plus 1 for the remainder 5, so
     * 3 pages, shown as "1/3" on the first page. A non-numeric count is caught and reported,
     * leaving the labels as they were.
     */
    private void getAndUpdateTotalRecords(String count) {
        try {
            totalCount = Integer.valueOf(count);
            totalRecords.setVisibility(View.VISIBLE);
            totalRecords.setText("Total records - " + totalCount);
            int pageCount = totalCount / pageSize;
            if ((totalCount % pageSize) > 0) {
                pageCount++;
            }
            pageNumber.setText((pageIndex + 1) + "/" + pageCount);
            Log.e("checkTotal", String.valueOf(totalCount));
            forwardResults.show();
            backwardResults.show();
            pageNumber.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            AppUtils.reportError(e, this, null);
        }
    }

    private void getIntentData() {
        try {
            // When the activity is started without extras, the exception is swallowed and
            // allReportsMode stays false, so saved reports load.
            allReportsMode = getIntent().getExtras().getBoolean("allReports", false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Order matters: views must be bound before the adapter is attached, and the adapter must
     * exist before the first load so arriving events can fill it.
     */
    private void loadActivity() {
        currentActivity = this;
        ButterKnife.bind(this);
        setPharmacyPrescriptionRecyclerViewAdapter();
        getIntentData();
        if (allReportsMode) {
            loadAllReports(0, "");
        } else {
            loadSavedReports(0, "");
        }
        setOnClickListner();
    }

    private void setOnClickListner() {
        forwardResults.setOnClickListener(this);
        backwardResults.setOnClickListener(this);
        buttonback.setOnClickListener(this);
    }


    private void setPharmacyPrescriptionRecyclerViewAdapter() {
        reportsAdapter = new LabAllReportsAdapter(this, reportItems);
        LabItemReport.setLayoutManager(new LinearLayoutManager(this));
        LabItemReport.setItemAnimator(new DefaultItemAnimator());
        LabItemReport.setAdapter(reportsAdapter);
    }

    @Override
    public void onClick(View v) {
        // ReloadData and searchButtonHeader only reset paging here and then reach super.onClick.
        // buttonback returns early so super.onClick is not called after finish().
        switch (v.getId()) {
            case R.id.ReloadData:
                pageIndex = 0;
                loadedCount = 0;
                screenTitleTextView.setText("My Patients");
                progressView.setVisibility(View.VISIBLE);
                break;
            case R.id.searchButtonHeader:
                pageIndex = 0;
                loadedCount = 0;
                break;
            case R.id.forwardResults:
                if ((pageIndex + 1) * pageSize >= totalCount) {
                    Toast.makeText(this, "No further records found", Toast.LENGTH_SHORT).show();
                } else {
                    pageIndex++;
                    // Offline, the first argument is a row offset (page 2 gives 80) and the page
                    // label is redrawn here from the known total. Online, the page number itself
                    // is passed.
                    if (AppUtils.isOfflineMode(currentActivity)) {
                        loadPage(pageIndex * pageSize);
                        getAndUpdateTotalRecords(String.valueOf(totalCount));
                    } else {
                        loadPage(pageIndex);
                    }
                }
                break;
            case R.id.backwardResults:
                if (pageIndex == 0) {
                    Toast.makeText(this, "No previous records exists", Toast.LENGTH_SHORT).show();
                } else {
                    pageIndex--;
                    if (AppUtils.isOfflineMode(currentActivity)) {
                        loadPage(pageIndex * pageSize);
                        getAndUpdateTotalRecords(String.valueOf(totalCount));
                    } else {
                        loadPage(pageIndex);
                    }
                }
                break;

            case R.id.buttonback:
                finish();
                return;
        }
        super.onClick(v);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in onStart. onStart runs again after every stop, while
        // this is the only unregister.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(Event event) {
        switch (event.getStatus()) {
            // request failed
            case -1:
                progress_view.setVisibility(View.GONE);
                AppUtils.showConfirmDialog(currentActivity, event.getMessage());
                break;

            // reports delivered as JSON in the message
            case 71368:
                progress_view.setVisibility(View.GONE);
                // Only the first inner list of the payload is shown. Both the loaded count and the
                // total come from this response.
                LabReportResponse response = AppUtils.createGson().fromJson(event.getMessage(), LabReportResponse.class);
                if (response.getPayload().size() > 0) {
                    if (reportsAdapter != null) {
                        reportsAdapter.addAllList(new ArrayList<>(response.getPayload().get(0)));
                        loadedCount = loadedCount + response.getPayload().get(0).size();
                        getAndUpdateTotalRecords(String.valueOf(response.getTotalRecords()));
                    }
                }
                break;
            // total record count delivered in the message
            case 4565:
                getAndUpdateTotalRecords(event.getMessage());
                break;
            // reports delivered as event payload
            case 71367:
                progress_view.setVisibility(View.GONE);
                if (event.getPayloadLabReports() != null) {
                    // loadedCount grows even when no adapter is present.
                    loadedCount = loadedCount + event.getPayloadLabReports().size();
                    if (reportsAdapter != null) {
                        reportsAdapter.addAllList(new ArrayList<>(event.getPayloadLabReports()));
                    }
                }
                break;
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // register event bus
        if (EventBus.getDefault().isRegistered(this)) {
            Log.e(EventBus.TAG, "already registered event bus for " + this);
        } else {
            EventBus.getDefault().register(this);
            Log.e(EventBus.TAG, "registering event bus for " + this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Either flag reloads the current page once on return, and both are cleared afterwards.
        if (DoctorPrefs.getBoolean(this, "labreportStatusupdated") || DoctorPrefs.getBoolean(this, "labreportsavedbol")) {
            loadPage(AppUtils.isOfflineMode(currentActivity) ? pageIndex * pageSize : pageIndex);

            DoctorPrefs.saveBoolean(this, "labreportStatusupdated", false);
            DoctorPrefs.saveBoolean(this, "labreportsavedbol", false);
        }
    }
}
