package com.calsafen.jiyyo.pharmacy;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.DaldaNia.Model.PatientInfo;
import com.DaldaNia.VMPatient;
import com.calsafen.jiyyo.care_provider.ProviderAddNewPatientActivity;
import com.calsafen.jiyyo.care_provider.ProviderDashboardActivity;
import com.calsafen.jiyyo.care_provider.ProviderFingerprintUtil;
import com.calsafen.jiyyo.care_provider.appointments.RotatingCalendarProviderBase;
import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.bean.MyPatientsBean;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.pharmacy.adapters.CustomersInfoViewAndMenuHandler;
import com.calsafen.jiyyo.utility.DateHelper;
import com.calsafen.jiyyo.utility.ElapsedTimer;
import com.calsafen.jiyyo.views.EmptyRecyclerView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jiyyo.lyfe.R;
import com.mantra.mfs100.MFS100;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Lists the pharmacy's customers one page of maxResult rows at a time. Rows come from the server
 * through the patients manager, or from the local database through VMPatient when offline, and
 * arrive as EventBus events handled in onEvent.
 */
public class PharmacyAllCustomersActivity extends RotatingCalendarProviderBase  {

    private final ElapsedTimer dataLoadingWatch = new ElapsedTimer();
    private final ElapsedTimer uiRenderingWatch = new ElapsedTimer();
    private final ElapsedTimer listRenderingWatch = new ElapsedTimer();
    Bundle bundle = new Bundle();
    String mypatients = "My Patients";
    String selectpatient = "Select Patients";
    public List<MyPatientsBean> myPatientsBeanArrayListAct = new ArrayList<>();
    /**
     * startIndex is the zero-based page number, totalIndex the total record count reported by the
     * count event, and scrolledIndex the number of rows up to the end of the loaded page.
     */
    int startIndex = 0;
    int totalIndex = 0;
    int scrolledIndex = 0;
    /**
     * Page size. Online requests pass startIndex as a page number, while offline requests pass
     * maxResult * startIndex as a row offset, so offline page 2 starts at row 80.
     */
    int maxResult = 40;
    private TextView dateShowTextView;
    private ProgressDialog dialog;
    String questionnaireName;
    List<MyPatientsBean> myPatientsBeanArrayListnew;
    String questionnairId;
    private String questionnareStatus;
    private String selectedDateOnFilterData = "";
    private RelativeLayout dotButton;
    private FloatingActionButton navigationButton;
    private LinearLayout allAppointmentsView;
    private LinearLayout allPatientView;
    private ImageView searchButton;
    private Button cleartext;
    private EditText searchEditText;
    private EmptyRecyclerView manageOPDRecyclerView;
    private FloatingActionButton filterTheData, forwardResults, backwardResults;
    private String title;
    private RelativeLayout searchButtonHeader, buttomFullLayout;
    private TextView totalPatientRecords;
    private ProviderFingerprintUtil providerFingerprintUtil;
    private Button ReloadData;
    private TextView pageNumber;
    private String nameQuery = "";
    private Activity thisActivity;
    private String queryInputOffline = "";

    /**
     * Filters only the page already loaded, not the whole record set. A row matches when the text
     * appears, ignoring case, in its name, uid, phone, address or location tag. Each field and the
     * query go through the same helper before lowercasing.
     */
    private void filter(String text) {
        List<MyPatientsBean> filterList = new ArrayList<>();
        for (MyPatientsBean item : myPatientsBeanArrayListAct) {
            if (org.apache.commons.lang3.StringUtils.trimToEmpty(item.getPatientName()).toLowerCase().contains(org.apache.commons.lang3.StringUtils.trimToEmpty(text).toLowerCase())
                    || org.apache.commons.lang3.StringUtils.trimToEmpty(item.getUid()).toLowerCase().contains(org.apache.commons.lang3.StringUtils.trimToEmpty(text).toLowerCase())
                    || org.apache.commons.lang3.StringUtils.trimToEmpty(item.getPatientPhoneNumber()).toLowerCase().contains(org.apache.commons.lang3.StringUtils.trimToEmpty(text).toLowerCase())
                    || org.apache.commons.lang3.StringUtils.trimToEmpty(item.getAddress()).toLowerCase().contains(org.apache.commons.lang3.StringUtils.trimToEmpty(text).toLowerCase())
                    || org.apache.commons.lang3.StringUtils.trimToEmpty(getLocation(item)).toLowerCase().contains(org.apache.commons.lang3.StringUtils.trimToEmpty(text).toLowerCase())) {
                filterList.add(item);
            }
        }
        // The adapter exists only after the first page has arrived; until then the filtered list
        // is built and dropped. The recycled pool is cleared before the list is swapped, so no
        // holder bound to the old list is reused.
        if (manageCustomersRecyclerViewAdapter != null) {
            manageOPDRecyclerView.getRecycledViewPool().clear();
            manageCustomersRecyclerViewAdapter.filterList(filterList);
        }
    }

    private CustomersInfoViewAndMenuHandler manageCustomersRecyclerViewAdapter;

    int imagePosition = -1,fingerprintPosition;
    private Paint paint = new Paint();

    /**
     * The message is the count as text, and the page count rounds up. With 81 records at 40 per
     * page that is 2 full pages plus 1, shown as "1/3" while startIndex is 0. Text that is not a
     * number throws, the error is reported and the paging buttons are left as they were. The
     * progress view is hidden first, so it is cleared even on failure.
     */
    private void getAndUpdateTotalRecords(String message) {
        progressView.setVisibility(View.GONE);
        try {
            totalIndex = Integer.valueOf(message);
            totalPatientRecords.setText("Total records - " + totalIndex);
            int pages = totalIndex / maxResult;
            if ((totalIndex % maxResult) > 0) {
                pages = pages + 1;
            }
            pageNumber.setText((startIndex + 1) + "/" + pages);
            Log.e("checkTotal", String.valueOf(totalIndex));
            filterTheData.show();
            forwardResults.show();
            backwardResults.show();
            pageNumber.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            AppUtils.reportError(e, this, null);
        }
    }

    private BottomSheetDialog mBottomSheetDialog;

    /**
     * Returns the name of the last tag whose type is "Location", ignoring case, or "" when there
     * is none. Any exception, such as a null tag list or type, is only logged, and "" is returned.
     */
    private String getLocation(MyPatientsBean info) {
        String locName = "";
        try {
            if (!info.getTags().isEmpty()) {
                for (int x = 0; x < info.getTags().size(); x++) {
                    if (info.getTags().get(x).getType().equalsIgnoreCase("Location")) {
                        locName = info.getTags().get(x).getName();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return locName;
    }

    /**
     * toSetPageNumber is true when moving between pages of the same query: the count is already
     * known, so totalIndex is reused. It is false for a new query, so a fresh count is requested.
     */
    private void getPatientOffline(int max, int start, String query, boolean toSetPageNumber) {
        try {
            VMPatient vm = new VMPatient(this, null);
            String doctorId = DoctorPrefs.getString(this, "idn");
            vm.getPatients(doctorId, max, start, query, true);
            if (!toSetPageNumber) {
                VMPatient patientCount = new VMPatient(this, null);
                patientCount.getPatientCount(doctorId, query, true);
            } else {
                getAndUpdateTotalRecords(String.valueOf(totalIndex));
            }
        } catch (Exception e) {
            AppUtils.reportError(e, thisActivity, null);
        }
    }

    /**
     * The startIndex parameter shadows the field. selectedDateOnFilterData set to null means no
     * date filter; otherwise it holds the "month/day/year" text built by the filter dialog's date
     * picker.
     */
    private void getPatientsData(int startIndex, String query) {
        try {
            progressView.setVisibility(View.VISIBLE);
            ModelManager.getInstance().getPatientsManager().getAllPatientsByPharmacist(this, selectedDateOnFilterData, startIndex, maxResult, query);
        } catch (Exception e) {
            AppUtils.reportError(e, thisActivity, null);
        }
    }

    private void handleAllPatients() {
        searchEditText.setVisibility(View.VISIBLE);
        cleartext.setVisibility(View.VISIBLE);
    }

    /**
     * Sets the shared calendar fields to today with a 1-based month, so January is 1.
     */
    private void hitGetPatientsByDateApiToday() {
        Calendar calendarToday = Calendar.getInstance();
        calYear = calendarToday.get(Calendar.YEAR);
        calMonth = calendarToday.get(Calendar.MONTH) + 1;
        calDate = calendarToday.get(Calendar.DATE);
    }

    /**
     * Besides answering the question, hides the filter button, the search header and the total
     * count whenever the app is offline.
     */
    private boolean isOfflineMode() {
        boolean inOfflineMode = false;
        if (AppUtils.isOfflineMode(this)) {
            inOfflineMode = true;
            filterTheData.hide();
            searchButtonHeader.setVisibility(View.GONE);
            totalPatientRecords.setVisibility(View.GONE);
        }
        return inOfflineMode;
    }

    /**
     * With isSearch true only the search box is shown; with false only the all-or-by-date options
     * are shown. The dialog cannot be cancelled from outside, so only Done or Cancel close it.
     */
    private void selectFilterOptions(boolean isSearch) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.cp_custom_provider_select_filter_option, null);
        builder.setView(dialogView);
        final AlertDialog dialog = builder.show();
        dialog.setCancelable(false);
        AppUtils.attachHideKeyboardListener(dialog.getWindow().getDecorView().getRootView(), this);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        final Button done = dialogView.findViewById(R.id.doneButton);
        final Button cancel = dialogView.findViewById(R.id.cancelButton);
        RelativeLayout filterOptionLayout = dialogView.findViewById(R.id.filterOptions);
        final EditText searchPatientView = dialogView.findViewById(R.id.searchPatient);
        final TextView selectFilterText = dialogView.findViewById(R.id.header_text);
        final RadioButton allData = dialogView.findViewById(R.id.allPatientsData);
        final RadioButton dataDateWise = dialogView.findViewById(R.id.patientDataDateWise);
        final TextView showDateTextView = dialogView.findViewById(R.id.showDateTextView);

        if (isSearch) {
            filterOptionLayout.setVisibility(View.GONE);
            searchPatientView.setVisibility(View.VISIBLE);
            selectFilterText.setText("Search Patients");
        }

        // The picker takes a 0-based month from Calendar, and onDateSet turns it 1-based. A picked
        // month of 3 becomes calMonth 4, the filter text starts "4/", and the label reads
        // monthNames at index 3.
        dataDateWise.setOnClickListener(view -> {
            Calendar calendarToday = Calendar.getInstance();
            calYear = calendarToday.get(Calendar.YEAR);
            calMonth = calendarToday.get(Calendar.MONTH);
            calDate = calendarToday.get(Calendar.DATE);
            new DatePickerDialog(PharmacyAllCustomersActivity.this, new DatePickerDialog.OnDateSetListener() {
                public void onDateSet(DatePicker view, int year, int month, int day) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(Calendar.YEAR, year);
                    calendar.set(Calendar.MONTH, month);
                    calendar.set(Calendar.DAY_OF_MONTH, day);
                    calDate = day;
                    calMonth = month + 1;
                    calYear = year;
                    selectedDateOnFilterData = calMonth + "/" + calDate + "/" + calYear;
                    showDateTextView.setVisibility(View.VISIBLE);
                    showDateTextView.setText(calDate + "-" + DateHelper.monthNames.get(calMonth - 1) + "-" + calYear);
                }
            }, calYear, calMonth, calDate).show();
        });

        allData.setOnClickListener(view -> showDateTextView.setVisibility(View.GONE));

        // Done always dismisses the dialog, even after an exception has been reported.
        done.setOnClickListener(v -> {
            try {
                if (!isSearch) {
                    nameQuery = "";
                    if (allData.isChecked()) {
                        selectedDateOnFilterData = null;
                        screenTitleTextView.setText("My Patients");
                        progressView.setVisibility(View.VISIBLE);
                        getPatientsData(startIndex, nameQuery);
                    } else if (dataDateWise.isChecked()) {
                        screenTitleTextView.setText(calDate + "-" + DateHelper.monthNames.get(calMonth - 1) + "-" + calYear);
                    }

                    // The toast only warns; the request below still runs with whatever date filter
                    // is currently set.
                    if (dataDateWise.isChecked() && AppUtils.isBlank(showDateTextView.getText().toString())) {
                        Toast.makeText(this, "Please select a date or select all patients", Toast.LENGTH_SHORT).show();
                    }
                    if (!allData.isChecked()) {
                        progressView.setVisibility(View.VISIBLE);
                        getPatientsData(startIndex, nameQuery);
                    }
                } else {
                    // Empty search text only shows a toast and nothing is loaded. Non-empty text
                    // drops any date filter. When offline, the query is kept in queryInputOffline
                    // so later pages repeat the same search.
                    if (!searchPatientView.getText().toString().isEmpty()) {
                        selectedDateOnFilterData = null;
                        progressView.setVisibility(View.VISIBLE);
                        if (AppUtils.isOfflineMode(PharmacyAllCustomersActivity.this)) {
                            queryInputOffline = searchPatientView.getText().toString();
                            getPatientOffline(maxResult, startIndex, queryInputOffline, false);
                        } else {
                            nameQuery = searchPatientView.getText().toString();
                            getPatientsData(startIndex, nameQuery);
                        }
                    } else {
                        Toast.makeText(this, " Please Enter a patient name/address/number to search", Toast.LENGTH_SHORT).show();
                    }
                }
            } catch (Exception e) {
                AppUtils.reportError(e, thisActivity, null);
            }
            dialog.dismiss();
        });

        cancel.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * Null parts fall back to the shared calendar fields, padded to two digits, so a day of 7
     * becomes "07". A null year falls back to the fixed "2020".
     */
    private void setUpSelectedDate(String yr, String mon, String datee) {
        String year = yr;
        String day;
        if (datee == null) {
            day = "" + calDate;
            if (calDate < 10) {
                day = "0" + calDate;
            }
        } else {
            day = datee;
        }
        String month;
        if (mon == null) {
            month = "" + calMonth;
            if (calMonth < 10) {
                month = "0" + calMonth;
            }
        } else {
            month = mon;
        }
        if (yr == null) {
            year = "2020";
        }
        onDateSelection(day, month, year);
    }

    /**
     * initView must run first, because listener, the text watcher and the setup calls below all
     * use the views it looks up. showAllPatientsDisplaySetup triggers the first load.
     */
    private void setView() {
        initView();
        AppUtils.attachHideKeyboardListener(getWindow().getDecorView().getRootView(), this);
        listener();
        getDateMonthWise(calMonth - 1, calYear);
        hitGetPatientsByDateApiToday();
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit re-filters the loaded page from its full list, so deleting characters
                // widens the result again.
                filter(editable.toString());
            }
        });
        handleAllPatients();
        showAllPatientsDisplaySetup();
        allPatientView.setVisibility(View.GONE);
        allAppointmentsView.setVisibility(View.GONE);
        totalPatientRecords.setVisibility(View.VISIBLE);
    }

    /**
     * Stores "SHOW_ALL_OLD_PATIENTS" as true, hides the rotating calendar and loads the first
     * page.
     */
    private void showAllPatientsDisplaySetup() {
        rotatingCalendarLayout.setVisibility(View.GONE);
        DoctorPrefs.saveBoolean(this, "SHOW_ALL_OLD_PATIENTS", true);
        searchEditText.setVisibility(View.VISIBLE);
        cleartext.setVisibility(View.VISIBLE);
        loadOPDDataForSelectedDate();
    }

    /**
     * A new adapter is built each time a page arrives. Its click callbacks are empty, so rows
     * react to nothing on this screen.
     */
    private void showOpdPatientsByDateNew() {
        manageCustomersRecyclerViewAdapter = new CustomersInfoViewAndMenuHandler(this, this, myPatientsBeanArrayListAct, "OPD", new CustomersInfoViewAndMenuHandler.ClickListner() {

            @Override
            public void fullItemClick(int position) {
            }

            @Override
            public void addFingerprintClick(int position) {
            }



            @Override
            public void profileImageClick(int position) {
            }
        });
        manageOPDRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        manageOPDRecyclerView.setItemAnimator(new DefaultItemAnimator());
        manageOPDRecyclerView.setAdapter(manageCustomersRecyclerViewAdapter);
    }

    /**
     * In offline mode the base connectivity check is skipped.
     */
    @Override
    protected void checkForInternet() {
        if (!AppUtils.isOfflineMode(this)) {
            super.checkForInternet();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        dateShowTextView = (TextView) findViewById(R.id.dateShowTextView);
        dateShowTextView.setVisibility(View.VISIBLE);
        homeButton.setVisibility(View.GONE);

        dotButton = (RelativeLayout) findViewById(R.id.dotButton);
        progressView = findViewById(R.id.progress_view);
        navigationButton = findViewById(R.id.navigationButton);
        searchButton = findViewById(R.id.searchButton);
        cleartext = findViewById(R.id.calc_clear_txt);
        searchEditText = findViewById(R.id.searchEditText);
        allPatientView = findViewById(R.id.allpatientview);
        allAppointmentsView = findViewById(R.id.allappointmentsview);
        manageOPDRecyclerView = findViewById(R.id.manageOPDRecyclerView);
        filterTheData = findViewById(R.id.filterTheData);
        forwardResults = findViewById(R.id.forwardResults);
        backwardResults = findViewById(R.id.backwardResults);
        searchButtonHeader = findViewById(R.id.searchButtonHeader);
        totalPatientRecords = findViewById(R.id.totalPatientRecords);
        buttomFullLayout = findViewById(R.id.buttomFullLayout);
        pageNumber = findViewById(R.id.pageNumber);
        ReloadData = findViewById(R.id.ReloadData);
        notificationButton.setVisibility(View.GONE);
        searchButtonHeader.setVisibility(View.VISIBLE);
        ReloadData.setVisibility(View.VISIBLE);
        screenTitleTextView.setText(title);
        dialog = new ProgressDialog(this);
    }

    @Override
    protected void listener() {
        super.listener();
        navigationButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        cleartext.setOnClickListener(this);
        filterTheData.setOnClickListener(this);
        forwardResults.setOnClickListener(this);
        backwardResults.setOnClickListener(this);
        searchButtonHeader.setOnClickListener(this);
        ReloadData.setOnClickListener(this);
        dotButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar calendarToday = Calendar.getInstance();
                calYear = calendarToday.get(Calendar.YEAR);
                calMonth = calendarToday.get(Calendar.MONTH) + 1;
                calDate = calendarToday.get(Calendar.DATE);
                new DatePickerDialog(PharmacyAllCustomersActivity.this, new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, month);
                        calendar.set(Calendar.DAY_OF_MONTH, day);
                        calDate = day;
                        calMonth = month;
                        calYear = year;
                    }
                }, calYear, calMonth, calDate).show();
            }
        });
    }

    /**
     * year, month and date are the fields held by the base class.
     */
    protected void loadOPDDataForSelectedDate() {
        setUpSelectedDate(year, month, date);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Every click except backButton falls through to super.onClick after the handling here;
     * backButton returns before reaching it.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backButton:
                AppUtils.startClassClearTask(this, ProviderDashboardActivity.class, false, 0, false, false);
                return;
            case R.id.ReloadData:
                // Reload goes back to the first page and drops the date filter and the saved
                // search query.
                startIndex = 0;
                scrolledIndex = 0;
                selectedDateOnFilterData = null;
                screenTitleTextView.setText("My Patients");
                progressView.setVisibility(View.VISIBLE);
                if (AppUtils.isOfflineMode(PharmacyAllCustomersActivity.this)) {
                    queryInputOffline = "";
                    getPatientOffline(maxResult, startIndex, "", false);
                } else {
                    nameQuery = "";
                    getPatientsData(startIndex, nameQuery);
                }
                break;
            case R.id.navigationButton:
                if (title.equals(mypatients) || title.equalsIgnoreCase("My participants")) {
                    Intent intent = new Intent(this, ProviderAddNewPatientActivity.class);
                    intent.putExtra("fromScreen", "MyPatients");
                    startActivity(intent);
                } else {
                    AppUtils.showAppointmentTypeDialog(this);
                }
                break;

            case R.id.calc_clear_txt:
                searchEditText.setText("");
                break;

            case R.id.searchButton:
                searchEditText.setVisibility(View.VISIBLE);
                cleartext.setVisibility(View.VISIBLE);
                break;
            case R.id.filterTheData:
                startIndex = 0;
                scrolledIndex = 0;
                selectFilterOptions(false);
                break;
            case R.id.forwardResults:
                // Forward moves on until the loaded page ends at totalIndex.
                if (scrolledIndex != totalIndex) {
                    startIndex = startIndex + 1;
                    if (AppUtils.isOfflineMode(thisActivity)) {
                        getPatientOffline(maxResult, maxResult * startIndex, queryInputOffline, true);
                    } else {
                        getPatientsData(startIndex, nameQuery);
                    }
                } else {
                    Toast.makeText(this, "No further records found", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.backwardResults:
                // Page 0 is the first page, so there is nothing before it.
                if (startIndex == 0) {
                    Toast.makeText(this, "No previous records exists", Toast.LENGTH_SHORT).show();
                } else {

                    startIndex = startIndex - 1;
                    if (AppUtils.isOfflineMode(thisActivity)) {
                        getPatientOffline(maxResult, maxResult * startIndex, queryInputOffline, true);
                    } else {
                        getPatientsData(startIndex, nameQuery);
                    }

                }
                break;
            case R.id.searchButtonHeader:
                startIndex = 0;
                scrolledIndex = 0;
                selectFilterOptions(true);
                break;

            default:
                break;
        }
        super.onClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.cp_activity_provder_manage_opd);
        super.onCreate(savedInstanceState);
        title = "My Customers";
        setView();
        // thisActivity is assigned only after setView, so anything during setView that uses it
        // sees null.
        thisActivity = this;
    }

    @Override
    protected void onDateSelection(String date, String month, String year) {
        try {
            if (isOfflineMode()) {
                getPatientOffline(maxResult, maxResult * startIndex, queryInputOffline, false);
            } else {
                dataLoadingWatch.reset();
                dateShowTextView.setText("OPD Date : " + DateHelper.composeSlashDate(year, month, date));
                selectedDate = DateHelper.composeSlashDate(year, month, date);
                progressView.setVisibility(View.VISIBLE);
                selectedDateOnFilterData = null;
                getPatientsData(startIndex, nameQuery);
            }
        } catch (Exception e) {
            AppUtils.reportError(e, this, progressView);
        }
    }


    MFS100 mfs100 = null;
    private String base64EncodeWsgImageData = "";
    private String base64EncodeISOImage = "";

    @Override
    protected void onDestroy() {
        // An exception from mfs100 is only logged, so EventBus unregistering always runs
        // afterwards.
        super.onDestroy();
        try {
            if (mfs100 != null) {
                mfs100.Dispose();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        EventBus.getDefault()
                .unregister(this);
    }

    private String idOfPatient;
    private int myPosition;
    private String tempPatientId;

    @Subscribe
    public void onEvent(Event event) {
        // Every event hides the progress view, including codes not handled below.
        progressView.setVisibility(View.GONE);
        switch (event.getStatus()) {
            // patients delivered as local database records
            case 2544:
                // The page is rebuilt from local records. Email is always left empty, and the
                // later setUpdationDate call replaces the value taken from getUpdated.
                myPatientsBeanArrayListAct.clear();
                PatientInfo patientInfo;
                for (int i = 0; i < event.getPatientInfos().size(); i++) {
                    patientInfo = event.getPatientInfos().get(i);
                    MyPatientsBean item = new MyPatientsBean();
                    item.setCreationDate(patientInfo.getCreationDate());
                    if (patientInfo.getUpdated() != null) {
                        item.setUpdationDate(patientInfo.getUpdated().toString());
                    }
                    item.setPatientPhoneNumber(patientInfo.getPatientPhoneNumber());
                    item.setPatientName(patientInfo.getPatientName());
                    item.setAddress(patientInfo.getPatientAddress());
                    item.setUid(patientInfo.getUid());
                    item.setPatientSex(patientInfo.getPatientSex());
                    item.setPatientAge(patientInfo.getPatientAge());
                    item.setProfileImageUrl(patientInfo.getProfileImageUrl());
                    item.setId(patientInfo.getId());
                    item.setDoctorIdn(patientInfo.getDoctorIdn());
                    item.setDoctorName(patientInfo.getDoctorName());
                    item.setEconomicStatus(patientInfo.getEconomicStatus());
                    item.setGroupId(patientInfo.getGroupId());
                    item.setRelationship(patientInfo.getRelationship());
                    item.setDoctorOrDepartment(patientInfo.getDoctorOrDepartment());
                    item.setPatientAgeString(patientInfo.getPatientAgeString());
                    item.setPatientEmail("");
                    item.setReferredByName(patientInfo.getReferredByName());
                    item.setRemarks(patientInfo.getPatientRemark());
                    item.setNewUpdate(patientInfo.getNewUpdate());
                    item.setLastPrescriptionDate(patientInfo.getLastPrescriptionDate());
                    item.setUpdationDate(patientInfo.getUpdationDate());
                    item.setCreationDate(patientInfo.getCreationDate());
                    myPatientsBeanArrayListAct.add(item);
                }
                scrolledIndex = startIndex * maxResult + myPatientsBeanArrayListAct.size();
                showOpdPatientsByDateNew();
                break;
            // patients loaded into the patients manager
            case 1032:
                // The manager's rows are copied into this list, so later changes to the manager's
                // list do not alter the page shown.
                scrolledIndex = startIndex * maxResult + ModelManager.getInstance().getPatientsManager().myPatientsBeanArrayList.size();
                myPatientsBeanArrayListAct.clear();
                myPatientsBeanArrayListAct.addAll(ModelManager.getInstance().getPatientsManager().myPatientsBeanArrayList);
                showOpdPatientsByDateNew();
                break;
            // total patient count
            case 9589:
                getAndUpdateTotalRecords(event.getMessage());
                break;
            // failure
            case -1:
                Toast.makeText(this, AppUtils.stripJsonDecorations(event.getMessage()), Toast.LENGTH_SHORT).show();
                break;
            case 1110:
                manageOPDRecyclerView.smoothScrollToPosition(0);
                break;
            // uploaded profile image url
            case 1002:
                if (imagePosition < 0) {
                    break;
                }
                String profileImage = event.getMessage();
                // imagePosition selects the row whose image is replaced, both in the list shown
                // and on the server.
                myPatientsBeanArrayListAct.get(imagePosition).setProfileImageUrl(profileImage);
                manageCustomersRecyclerViewAdapter.updateItems(myPatientsBeanArrayListAct);
                Log.e("check", myPatientsBeanArrayListAct.get(imagePosition).getId());
                try {
                    ModelManager.getInstance().getPatientsManager().updatePatientProfileImage(this, myPatientsBeanArrayListAct.get(imagePosition).getId(), profileImage);
                } catch (Exception e) {
                    AppUtils.reportError(e, this, null);
                }
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // The flag is cleared before reloading, so one dispensed bill triggers exactly one
            // reload.
            if (DoctorPrefs.getBoolean(this, "billdispensed")) {
                DoctorPrefs.saveBoolean(this, "billdispensed", false);
                if (isOfflineMode()) {
                    getPatientOffline(maxResult, maxResult * startIndex, queryInputOffline, false);
                } else {
                    getPatientsData(startIndex, nameQuery);
                }
            }
        } catch (Exception e) {
            AppUtils.reportError(e, thisActivity, null);
        }
        // onStart runs on every return to the screen, and registering twice with EventBus throws,
        // so registration is checked first.
        if (EventBus.getDefault()
                .isRegistered(this)) {
            Log.e(EventBus.TAG, "already registered event bus for " + this);
        } else {
            EventBus.getDefault()
                    .register(this);
            Log.e(EventBus.TAG, "registering event bus for " + this);
        }
    }

    @Override
    protected void onYearSelection(String year) {
        // Stores the year, then rebuilds the selected date, which starts a new load.
        this.year = year;
        setUpSelectedDate(year, month, date);
    }

}
