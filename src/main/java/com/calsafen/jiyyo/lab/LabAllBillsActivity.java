package com.calsafen.jiyyo.lab;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calsafen.jiyyo.base.ReferralCallActivity;
import com.calsafen.jiyyo.lab.adapters.LabAllBillsAdapter;
import com.calsafen.jiyyo.lab.model.bill.ApiResponse;
import com.calsafen.jiyyo.lab.model.bill.Bill;
import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jiyyo.lyfe.R;

import java.util.ArrayList;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Paged list of lab bills, 40 per page, with a patient-name filter. The activity is its own
 * TextWatcher for the search box and its own click listener.
 */
public class LabAllBillsActivity extends ReferralCallActivity implements TextWatcher {

    @BindView(R.id.LabItemBill)
    RecyclerView LabItemBill;
    LabAllBillsAdapter billsAdapter;
    ArrayList<Bill> bills = new ArrayList<>();
    private Activity activity;

    @BindView(R.id.progress_view)
    CircularProgressView progress_view;


    /**
     * pageIndex is zero-based and totalCount is taken from the server reply. loadedCount sums the
     * sizes of all pages received.
     */
    int pageIndex = 0;
    int totalCount = 0;
    int loadedCount = 0;
    int pageSize = 40;

    @BindView(R.id.buttonback)
    RelativeLayout buttonback;

    @BindView(R.id.totalRecords)
    TextView totalRecords;

    /**
     * Holds only the bills from the latest 51545 reply. The filter searches this list, not
     * everything already in the adapter.
     */
    ArrayList<Bill> allBills = new ArrayList<>();

    @BindView(R.id.forwardResults)
    FloatingActionButton forwardResults;

    @BindView(R.id.backwardResults)
    FloatingActionButton backwardResults;

    @BindView(R.id.pageNumber)
    TextView pageNumber;

    @BindView(R.id.newBill)
    FloatingActionButton newBill;

    @BindView(R.id.searchEditText)
    EditText searchEditText;

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // An empty search matches every name, because every string contains the empty string.
        // Clearing the box therefore shows the whole list again.
        if (searchEditText.getText().toString().length() > 0 || searchEditText.getText().toString() != null) {
            filterBills(s);
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Case-insensitive substring match on the patient name using the device locale. A bill with
     * null patient details or a null name throws here.
     */
    private void filterBills(CharSequence search) {
        ArrayList<Bill> filterBill = new ArrayList<>();
        for (Bill bill : allBills) {
            String searchCompareValue = bill.getPatientDetails().getPatientName().toLowerCase(Locale.getDefault());
            if (searchCompareValue.contains(search.toString().toLowerCase(Locale.getDefault()))) {
                filterBill.add(bill);
            }
        }
        if (billsAdapter != null) {
            billsAdapter.filterList(filterBill);
        }
    }

    private void loadBills(int skip, String search) {
        try {
            // The progress view stays visible until onEvent hides it. Failures are reported, not
            // thrown.
            progress_view.setVisibility(View.VISIBLE);
            ModelManager.getInstance().getLabManager().loadBillsPage(this, skip, pageSize, "", search);
        } catch (Exception ex) {
            AppUtils.reportError(ex, activity, null);
        }
    }

    /**
     * Pages are rounded up. For example, 95 records at 40 per page gives 2 full pages plus 15
     * more, so 3 pages, and pageIndex 1 shows "2/3". Non-numeric input throws
     * NumberFormatException, which is caught and reported.
     */
    private void getAndUpdateTotalRecords(String totalRecordsParam) {
        try {
            totalCount = Integer.valueOf(totalRecordsParam);
            totalRecords.setVisibility(View.VISIBLE);
            totalRecords.setText("Total records - " + totalCount);
            int pagenumber = totalCount / pageSize;
            int remainder = totalCount % pageSize;
            if (remainder > 0) {
                pagenumber = pagenumber + 1;
            }
            pageNumber.setText((pageIndex + 1) + "/" + pagenumber);
            Log.e("checkTotal", String.valueOf(totalCount));
            forwardResults.show();
            backwardResults.show();
            pageNumber.setVisibility(View.VISIBLE);
        } catch (Exception ex) {
            AppUtils.reportError(ex, this, null);
        }
    }

    private void loadActivity() {
        this.activity = this;
        ButterKnife.bind(this);
        setPharmacyPrescriptionRecyclerViewAdapter();
        loadBills(0, "");

        setOnClickListner();

    }

    private void setOnClickListner() {
        forwardResults.setOnClickListener(this);

        backwardResults.setOnClickListener(this);
        buttonback.setOnClickListener(this);
        newBill.setOnClickListener(this);
        searchEditText.addTextChangedListener(this);
    }

    private void setPharmacyPrescriptionRecyclerViewAdapter() {
        billsAdapter = new LabAllBillsAdapter(this, bills);
        LabItemBill.setLayoutManager(new LinearLayoutManager(this));
        LabItemBill.setItemAnimator(new DefaultItemAnimator());
        LabItemBill.setAdapter(billsAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backwardResults:
                // Page 0 is the first page, so there is nothing earlier to load.
                if (pageIndex == 0) {
                    Toast.makeText(this, "No previous records exists", Toast.LENGTH_SHORT).show();
                    //no previous records found
                } else {
                    --pageIndex;
                    // In offline mode the page label is redrawn right away from the stored
                    // totalCount.
                    if (AppUtils.isOfflineMode(activity)) {
                        loadBills(pageIndex * pageSize, "");
                        getAndUpdateTotalRecords(String.valueOf(totalCount));
                    } else {
                        loadBills(pageIndex, "");
                    }
                }
                break;
            case R.id.buttonback:
                finish();

                return;
            case R.id.forwardResults:
                // Forward paging stops once the current page reaches the last record the server counted.
                if ((pageIndex + 1) * pageSize >= totalCount) {
                    // no further records found
                    Toast.makeText(this, "No further records found", Toast.LENGTH_SHORT).show();
                } else {
                    ++pageIndex;
                    if (AppUtils.isOfflineMode(activity)) {
                        loadBills(pageIndex * pageSize, "");
                        getAndUpdateTotalRecords(String.valueOf(totalCount));
                    } else {
                        loadBills(pageIndex, "");
                    }
                }
                break;

            case R.id.newBill:
                Intent intent = new Intent(this,CreateNewReport.class);
                startActivity(intent);
                break;
            case R.id.searchButtonHeader:
                // Resetting both counters makes the next load start again from the first page.
                pageIndex = 0;
                loadedCount = 0;
                break;
            case R.id.ReloadData:
                pageIndex = 0;
                loadedCount = 0;
                screenTitleTextView.setText("My Patients");
                progressView.setVisibility(View.VISIBLE);
                break;
        }
        // super.onClick runs after the cases above. The back button returns after finish() and
        // skips it.
        super.onClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lab_all_bills);
        loadActivity();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(Event event) {
        // Every event hides the progress view, whatever its status.
        progress_view.setVisibility(View.GONE);
        switch (event.getStatus()) {
            case -1:
                progress_view.setVisibility(View.GONE);
                AppUtils.showConfirmDialog(this, event.getMessage());
                break;
            // Only the first payload list is used. It replaces allBills, is appended to the
            // adapter, and adds its size to loadedCount before the totals are refreshed. An empty
            // payload changes nothing.
            case 51545:
                progress_view.setVisibility(View.GONE);
                ApiResponse apiResponse = AppUtils.createGson().fromJson(event.getMessage(), ApiResponse.class);
                if (apiResponse.getPayload().size() > 0) {
                    if (billsAdapter != null) {
                        allBills = new ArrayList<>(apiResponse.getPayload().get(0));
                        billsAdapter.addAllList(allBills);
                        loadedCount += apiResponse.getPayload().get(0).size();
                        getAndUpdateTotalRecords(String.valueOf(apiResponse.getTotalRecords()));
                    }
                }
                break;
            case 51547:
                // The count grows even when there is no adapter to show the bills.
                loadedCount += event.getLabBill().size();
                if (billsAdapter != null) {
                    billsAdapter.addAllList(new ArrayList<>(event.getLabBill()));
                }
                break;
            case 4565:
                // The message carries the total record count as text.
                getAndUpdateTotalRecords(event.getMessage());
                break;
            default:
        }
    }

    @Override
    public void onResume() {
        // The "labbillpaid" flag reloads the current page once on return. Clearing it stops the
        // reload from repeating on every resume.
        if(DoctorPrefs.getBoolean(activity,"labbillpaid")){
            loadBills(AppUtils.isOfflineMode(activity) ? pageIndex * pageSize : pageIndex,"");
            DoctorPrefs.saveBoolean(activity,"labbillpaid",false);
        }
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus throws on a second register of the same subscriber, so the check keeps a
        // repeated onStart safe.
        if (EventBus.getDefault().isRegistered(this)) {
            Log.e(EventBus.TAG, "already registered event bus for " + this);
        } else {
            EventBus.getDefault().register(this);
            Log.e(EventBus.TAG, "registering event bus for " + this);
        }
    }
}
