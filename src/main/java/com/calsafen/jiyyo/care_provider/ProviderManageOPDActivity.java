package com.calsafen.jiyyo.care_provider;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.DaldaNia.Model.DateUtilsJiyyo;
import com.DaldaNia.Model.PatientInfo;
import com.DaldaNia.OfflineData;
import com.DaldaNia.VMPatient;
import com.calsafen.jiyyo.care_provider.appointments.BookAppointmentProviderActivity;
import com.calsafen.jiyyo.care_provider.appointments.RotatingCalendarProviderBase;
import com.calsafen.jiyyo.patientlist.PatientListAdapter;
import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.bean.MyPatientsBean;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.CameraHelper;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.patient_data.newHomeScreen.adapter.ExtensionKt;
import com.calsafen.jiyyo.utility.DateHelper;
import com.calsafen.jiyyo.utility.ElapsedTimer;
import com.calsafen.jiyyo.views.EmptyRecyclerView;
import com.bellador.WifiDirectMessageManager;
import com.darsh.multipleimageselect.activities.AlbumSelectActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jiyyo.lyfe.R;
import com.mantra.mfs100.MFS100;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Screen listing a provider's patients for OPD, loaded either from the server or, when offline
 * mode is on, from local storage through OfflineData callbacks. Results arrive as EventBus events,
 * handled in onEvent.
 */
public class ProviderManageOPDActivity extends RotatingCalendarProviderBase implements OfflineData {


    List<MyPatientsBean> myPatientsBeanArrayListnew;

    private EmptyRecyclerView manageOPDRecyclerView;
    private PatientListAdapter manageOPDRecyclerViewAdapter;
    private FloatingActionButton navigationButton;
    private EditText searchEditText;

    private RelativeLayout dotButton;
    private RelativeLayout showAllPatientTickButton;
    private RelativeLayout showAllPatientUnTickButton;
    private RelativeLayout showAppointmentTickButton;
    private RelativeLayout showAppointmentUnTickButton;
    private RelativeLayout buttomFullLayout;
    private boolean showAllPatients = false;
    private ImageView searchButton;
    private Button cleartext;
    private ProviderFingerprintUtil providerFingerprintUtil;
    private LinearLayout allPatientView, allAppointmentsView;
    private Paint paint = new Paint();
    private int myPosition;
    private TextView totalPatientRecords;
    private TextView dateShowTextView;
    private FloatingActionButton filterTheData, forwardResults, backwardResults;
    private RelativeLayout searchButtonHeader;
    private String tempPatientId;
    private TextView pageNumber;
    private Button ReloadData;
    private final ElapsedTimer dataLoadingWatch = new ElapsedTimer();
    private final ElapsedTimer uiRenderingWatch = new ElapsedTimer();
    private final ElapsedTimer listRenderingWatch = new ElapsedTimer();
    private Activity thisActivity;
    Bundle intentExtras = new Bundle();
    String mypatients = "My Patients";
    String selectpatient = "Select Patients";
    private com.google.android.material.bottomsheet.BottomSheetDialog mBottomSheetDialog;
    private String title;
    private ProgressDialog dialog;
    String questionnaireName, questionnairId;
    public List<MyPatientsBean> myPatientsBeanArrayListAct = new ArrayList<>();
    /**
     * Paging state. startIndex is the page number, starting at 0. totalIndex is the record count
     * last reported. scrolledIndex counts the rows up to the end of the loaded page and stops
     * forward paging when it reaches totalIndex. userType replaces the default maxResult before
     * any page is requested.
     */
    int startIndex = 0, totalIndex = 0, scrolledIndex = 0, maxResult = 50;
    private String selectedDateOnFilterData = "";
    private String nameQuery = "";
    int fingerprintPosition;
    int imagePosition;
    private MyPatientsBean imagePatient;
    private List<MyPatientsBean> shownPatientsList = new ArrayList<>();
    private ItemTouchHelper swipeHelper;
    MFS100 mfs100 = null;
    private String base64EncodeWsgImageData = "";
    private String base64EncodeISOImage = "";
    private String queryInputOffline = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        uiRenderingWatch.reset();
        setContentView(R.layout.cp_activity_provder_manage_opd);
        // setContentView runs before super.onCreate and before setView, so every findViewById in
        // initView finds this layout.
        super.onCreate(savedInstanceState);
        try {
            intentExtras = getIntent().getExtras();
            // title must be set before setView, because initView writes it into the header and
            // setView branches on it. With this fixed value, setView always takes the My Patients
            // branch.
            title = "My Patients";
            questionnairId = intentExtras.getString("questionnaireId");

            questionnaireName = intentExtras.getString("questionnaireName");
        } catch (Exception e) {
            AppUtils.handleException(e, thisActivity, null);
        }
        setView();
        // thisActivity is assigned only here, after setView. Code reached from setView and from
        // the try block above sees it as null.
        this.thisActivity = this;
        Log.e("TimeWatch", "Time taken in ui loading : " + uiRenderingWatch.getElapsedMillis() + " MILLISECONDS");
        Log.e("Userid", DoctorPrefs.getString(thisActivity, "USERID"));
        if (AppUtils.isOfflineEnabled(thisActivity)) {
            // The first offline load starts at row 0 with isNext false, so the patient count is
            // requested along with the first page.
            getPatientOffline(maxResult, startIndex, queryInputOffline, false);
        }
    }


    private void setView() {
        initView();
        userType();

        AppUtils.setupUI(getWindow().getDecorView().getRootView(), this);
        listener();
        getDateMonthWise(calMonth - 1, calYear);
        hitGetPatientsByDateApiToday();
        // This saved value is overwritten in every branch below. handleAllPatients sets it true,
        // and handleAllAppointments sets it false.
        showAllPatients = DoctorPrefs.getBoolean(this, "SHOW_ALL_OLD_PATIENTS");
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                ProviderManageOPDActivity.this.filter(s.toString());
            }
        });

        if (title.equals(mypatients) || title.equalsIgnoreCase("My participants")) {
            handleAllPatients();
            // handleAllPatients has just set this flag, so the display setup always runs in this
            // branch.
            if (showAllPatients) {
                Log.d("ICMR", "showAllPatientsDisplaySetup 2");
                showAllPatientsDisplaySetup();
            }
            allPatientView.setVisibility(View.GONE);
            allAppointmentsView.setVisibility(View.GONE);
            totalPatientRecords.setVisibility(View.VISIBLE);


        } else if (title.equals(selectpatient)) {
            handleAllPatients();
            if (showAllPatients) {
                Log.d("ICMR", "showAllPatientsDisplaySetup 1");
                showAllPatientsDisplaySetup();
            }
            allPatientView.setVisibility(View.GONE);
            allAppointmentsView.setVisibility(View.GONE);

        } else {
            handleAllAppointments();
            allPatientView.setVisibility(View.GONE);
            allAppointmentsView.setVisibility(View.GONE);
        }
    }

    private void getPatientsData(int startIndex, String query) {
        try {
            progressView.setVisibility(View.VISIBLE);
            ModelManager.getInstance().getPatientsManager().getAllPatientsByDoctorByDate(this, selectedDateOnFilterData, startIndex, maxResult, query, progressView);

        } catch (Exception e) {
            AppUtils.handleException(e, thisActivity, null);

        }
    }

    private void handleAllPatients() {
        showAllPatients = true;
        searchEditText.setVisibility(View.VISIBLE);
        cleartext.setVisibility(View.VISIBLE);
    }

    private void handleAllAppointments() {
        // Appointment mode also saves false, so the next visit does not start in show-all mode.
        showAllPatients = false;
        DoctorPrefs.saveBoolean(this, "SHOW_ALL_OLD_PATIENTS", false);
    }

    @Override
    protected void initView() {
        super.initView();

        dateShowTextView = findViewById(R.id.dateShowTextView);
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
        showAllPatientTickButton = findViewById(R.id.showAllPatientTickButton);
        showAllPatientUnTickButton = findViewById(R.id.showAllPatientUnTickButton);
        showAppointmentTickButton = findViewById(R.id.showAppointmentTickButton);
        showAppointmentUnTickButton = findViewById(R.id.showAppointmentUnTickButton);
        showAllPatientTickButton.setVisibility(View.GONE);
        showAllPatientUnTickButton.setVisibility(View.VISIBLE);
        showAppointmentTickButton.setVisibility(View.GONE);
        showAppointmentUnTickButton.setVisibility(View.VISIBLE);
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
                Calendar cal = Calendar.getInstance();
                calYear = cal.get(Calendar.YEAR);
                calMonth = cal.get(Calendar.MONTH) + 1;
                calDate = cal.get(Calendar.DATE);
                DatePickerDialog.OnDateSetListener pickerListener = new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                        Calendar c = Calendar.getInstance();
                        c.set(Calendar.YEAR, year);
                        c.set(Calendar.MONTH, monthOfYear);
                        c.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                        calDate = dayOfMonth;
                        calMonth = monthOfYear;
                        calYear = year;
                    }
                };
                new DatePickerDialog(ProviderManageOPDActivity.this, pickerListener,
                        calYear, calMonth, calDate).show();

            }
        });
        showAllPatientTickButton.setOnClickListener(this);
        showAllPatientUnTickButton.setOnClickListener(this);
        showAppointmentTickButton.setOnClickListener(this);
        showAppointmentUnTickButton.setOnClickListener(this);

    }

    private void filter(String text) {
        ArrayList<MyPatientsBean> filteredList = new ArrayList<>();

        // Filtering runs only over the rows already loaded in myPatientsBeanArrayListAct, not over
        // the server. A row matches when any of name, uid, phone, address, location tag or
        // updation date contains the text, ignoring case.
        for (MyPatientsBean item : myPatientsBeanArrayListAct) {

            if (org.apache.commons.lang3.StringUtils.trimToEmpty(item.getPatientName()).toLowerCase().contains(org.apache.commons.lang3.StringUtils.trimToEmpty(text).toLowerCase()) ||
                    org.apache.commons.lang3.StringUtils.trimToEmpty(item.getUid()).toLowerCase().contains(org.apache.commons.lang3.StringUtils.trimToEmpty(text).toLowerCase()) ||
                    org.apache.commons.lang3.StringUtils.trimToEmpty(item.getPatientPhoneNumber()).toLowerCase().contains(org.apache.commons.lang3.StringUtils.trimToEmpty(text).toLowerCase()) ||
                    org.apache.commons.lang3.StringUtils.trimToEmpty(item.getAddress()).toLowerCase().contains(org.apache.commons.lang3.StringUtils.trimToEmpty(text).toLowerCase()) ||
                    org.apache.commons.lang3.StringUtils.trimToEmpty(getLocation(item)).toLowerCase().contains(org.apache.commons.lang3.StringUtils.trimToEmpty(text).toLowerCase()) ||
                    org.apache.commons.lang3.StringUtils.trimToEmpty(item.getUpdationDate()).toLowerCase().contains(org.apache.commons.lang3.StringUtils.trimToEmpty(text).toLowerCase())) {
                filteredList.add(item);
            }
        }
        if (manageOPDRecyclerViewAdapter != null) {
            // The recycled view pool is cleared before the list is swapped, so no old row views
            // are reused for the filtered rows.
            manageOPDRecyclerView.getRecycledViewPool().clear();
            manageOPDRecyclerViewAdapter.filterList(filteredList);
            shownPatientsList = filteredList;
        }
    }

    private String getLocation(MyPatientsBean item) {
        String location = "";
        try {
            // The last tag of type Location wins. If getting or reading the tags throws, for
            // example when getTags returns null, the result stays "".
            if (!item.getTags().isEmpty()) {
                for (int i = 0; i < item.getTags().size(); i++) {
                    if (item.getTags().get(i).getType().equalsIgnoreCase("Location")) {
                        location = item.getTags().get(i).getName();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return location;
    }

    private List<MyPatientsBean> filterOnSelectAppointment() {
        ArrayList<MyPatientsBean> filteredList = new ArrayList<>();
        // Reads the manager's list, not the activity's copy. It keeps only patients with both a
        // next appointment date and an appointment time.
        for (MyPatientsBean item : ModelManager.getInstance().getPatientsManager().myPatientsBeanArrayList) {
            String dateStr = item.getNextAppointmentDateStr();
            String timeStr = item.getAppointmentTime();
            if (!AppUtils.isNullOrEmpty(dateStr) && !AppUtils.isNullOrEmpty(timeStr)) {

                filteredList.add(item);
            }
        }

        return filteredList;
    }

    @Override
    protected void onDateSelection(String date, String month, String year) {

        try {
            dataLoadingWatch.reset();
            dateShowTextView.setText("OPD Date : " + DateHelper.composeSlashDate(year, month, date));
            this.selectedDate = DateHelper.composeSlashDate(year, month, date);
            progressView.setVisibility(View.VISIBLE);

            // In show-all mode the date filter is null, so the request is not limited to the
            // selected date. startIndex is not reset here, so the current page is kept.
            selectedDateOnFilterData = selectedDate;
            if (showAllPatients) {
                selectedDateOnFilterData = null;

            }
            getPatientsData(startIndex, nameQuery);

        } catch (Exception e) {

            AppUtils.handleException(e, this, progressView);
        }
    }

    @Override
    protected void onYearSelection(String year) {
        // A year change keeps the current month and day and reloads.
        this.year = year;
        Log.d("ICMR", "setUpSelectedDate 1");
        setUpSelectedDate(year, month, date);
    }

    protected void loadOPDDataForSelectedDate() {
        Log.d("ICMR", "setUpSelectedDate 2");
        setUpSelectedDate(year, month, date);
    }

    private void setUpSelectedDate(String year, String month, String date) {

        if (date == null) {
            // Day and month are zero-padded to two digits. For example, calDate 5 becomes "05" and
            // calMonth 11 stays "11". A missing year becomes "2020".
            date = "" + calDate;
            if (calDate < 10) {
                date = "0" + calDate;
            }

        }
        if (month == null) {
            month = "" + calMonth;
            if (calMonth < 10) {
                month = "0" + calMonth;
            }
        }

        if (year == null) {
            year = "2020";
        }
        Log.d("ICMR", "onDateSelection 1");
        onDateSelection(date, month, year);

    }

    private void showAllPatientsDisplaySetup() {
        showAllPatientTickButton.setVisibility(View.VISIBLE);
        showAllPatientUnTickButton.setVisibility(View.GONE);
        rotatingCalendarLayout.setVisibility(View.GONE);

        DoctorPrefs.saveBoolean(this, "SHOW_ALL_OLD_PATIENTS", true);
        showAppointmentTickButton.setVisibility(View.GONE);
        showAppointmentUnTickButton.setVisibility(View.VISIBLE);
        searchEditText.setVisibility(View.VISIBLE);
        cleartext.setVisibility(View.VISIBLE);

        Log.d("ICMR", "loadOPDDataForSelectedDate 1");
        loadOPDDataForSelectedDate();
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.backButton:
                finish();
                return;

            case R.id.navigationButton:
                if (title.equals(mypatients) || title.equalsIgnoreCase("My participants")) {
                    Intent intent = new Intent(this, ProviderAddNewPatientActivity.class);
                    intent.putExtra("fromScreen", "MyPatients");
                    startActivity(intent);
                } else {
                    AppUtils.handleNavigationClick(this);
                }
                break;

            case R.id.searchButton:
                searchEditText.setVisibility(View.VISIBLE);
                cleartext.setVisibility(View.VISIBLE);
                break;

            case R.id.calc_clear_txt:
                searchEditText.setText("");
                break;


            case R.id.showAllPatientTickButton:
                showAllPatientTickButton.setVisibility(View.GONE);
                showAllPatientUnTickButton.setVisibility(View.VISIBLE);
                rotatingCalendarLayout.setVisibility(View.VISIBLE);
                // Leaving show-all mode brings the calendar back and reloads the currently
                // selected date.
                showAllPatients = false;
                DoctorPrefs.saveBoolean(this, "SHOW_ALL_OLD_PATIENTS", false);
                showAppointmentTickButton.setVisibility(View.GONE);
                showAppointmentUnTickButton.setVisibility(View.VISIBLE);
                Log.d("ICMR", "loadOPDDataForSelectedDate 2");
                loadOPDDataForSelectedDate();
                break;
            case R.id.showAllPatientUnTickButton:
                showAllPatients = true;
                Log.d("ICMR", "showAllPatientsDisplaySetup 1");
                showAllPatientsDisplaySetup();
                searchEditText.setVisibility(View.VISIBLE);
                cleartext.setVisibility(View.VISIBLE);
                break;
            case R.id.showAppointmentTickButton:
                showAppointmentTickButton.setVisibility(View.GONE);
                showAppointmentUnTickButton.setVisibility(View.VISIBLE);
                showOpdPatientsByDate(ModelManager.getInstance().getPatientsManager().myPatientsBeanArrayList);
                break;
            case R.id.showAppointmentUnTickButton:
                showAppointmentTickButton.setVisibility(View.VISIBLE);
                showAppointmentUnTickButton.setVisibility(View.GONE);
                // Shows only patients with both an appointment date and time, taken from the
                // manager's list.
                showOpdPatientsByDate(filterOnSelectAppointment());
                break;
            case R.id.filterTheData:
                // Paging is reset before the dialog opens, even if the dialog is then cancelled.
                startIndex = 0;
                scrolledIndex = 0;
                selectFilterOptions(false);
                break;

            case R.id.forwardResults:
                // Forward paging stops once the rows loaded add up to the reported total.
                if (scrolledIndex == (totalIndex)) {
                    Toast.makeText(this, "No further records found", Toast.LENGTH_SHORT).show();
                } else {
                    startIndex += 1;
                    if (AppUtils.isOfflineEnabled(thisActivity)) {
                        // Offline paging takes a row offset, not a page number. For example, page
                        // 2 with maxResult 40 starts at row 80. The online call below passes the
                        // page number itself.
                        getPatientOffline(maxResult, startIndex * maxResult, queryInputOffline, true);
                    } else {
                        getPatientsData(startIndex, nameQuery);
                    }
                }
                break;

            case R.id.backwardResults:
                // Page 0 is the first page, so there is nothing before it.
                if (startIndex == 0) {
                    Toast.makeText(this, "No previous records exists", Toast.LENGTH_SHORT).show();
                } else {
                    startIndex -= 1;
                    if (AppUtils.isOfflineEnabled(thisActivity)) {
                        getPatientOffline(maxResult, startIndex * maxResult, queryInputOffline, true);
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

            case R.id.ReloadData:
                startIndex = 0;
                scrolledIndex = 0;
                // Reload clears the date filter and the search text, then fetches
                // the first page again.
                selectedDateOnFilterData = null;
                screenTitleTextView.setText("My Patients");
                progressView.setVisibility(View.VISIBLE);
                if (AppUtils.isOfflineEnabled(this)) {
                    queryInputOffline = "";
                    getPatientOffline(maxResult, startIndex, "", false);
                } else {
                    nameQuery = "";
                    getPatientsData(startIndex, nameQuery);
                }
                break;


        }
        // Every id except backButton falls through to the base class handler as well. backButton
        // returns early, after finish.
        super.onClick(view);
    }


    private void selectFilterOptions(final boolean isSearchPatient) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final LayoutInflater layoutinflater = LayoutInflater.from(this);
        final View parentView = layoutinflater.inflate(R.layout.cp_custom_provider_select_filter_option, null);
        builder.setView(parentView);
        final AlertDialog alertDialog = builder.show();
        alertDialog.setCancelable(false);
        AppUtils.setupUI(alertDialog.getWindow().getDecorView().getRootView(), this);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final Button okButton = (Button) parentView.findViewById(R.id.doneButton);
        final Button cancleButton = (Button) parentView.findViewById(R.id.cancelButton);
        RelativeLayout filterOptions = (RelativeLayout) parentView.findViewById(R.id.filterOptions);
        final EditText searchPatienteditText = (EditText) parentView.findViewById(R.id.searchPatient);
        TextView headerText = (TextView) parentView.findViewById(R.id.header_text);
        final RadioButton allPatientsData = (RadioButton) parentView.findViewById(R.id.allPatientsData);
        final RadioButton patientDataDateWise = (RadioButton) parentView.findViewById(R.id.patientDataDateWise);
        final TextView showDateTextView = (TextView) parentView.findViewById(R.id.showDateTextView);
        if (isSearchPatient) {
            filterOptions.setVisibility(View.GONE);
            searchPatienteditText.setVisibility(View.VISIBLE);
            headerText.setText("Search Patients");
        }
        patientDataDateWise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Calendar cal = Calendar.getInstance();
                calYear = cal.get(Calendar.YEAR);
                // The picker takes a 0-based month here. The callback below stores calMonth
                // 1-based, and later code reads monthNames at calMonth - 1.
                calMonth = cal.get(Calendar.MONTH);
                calDate = cal.get(Calendar.DATE);


                DatePickerDialog.OnDateSetListener pickerListener = new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                        Calendar c = Calendar.getInstance();
                        c.set(Calendar.YEAR, year);
                        c.set(Calendar.MONTH, monthOfYear);
                        c.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                        calDate = dayOfMonth;
                        calMonth = monthOfYear + 1;
                        calYear = year;
                        // The server date filter is month-first. For example, picker month 2 and
                        // day 7 give calMonth 3 and "3/7/" plus the year. Offline, the query is
                        // day-name-year built from monthNames, and the same text is shown in the
                        // dialog.
                        selectedDateOnFilterData = calMonth + "/" + calDate + "/" + calYear;
                        if (AppUtils.isOfflineEnabled(thisActivity)) {
                            queryInputOffline = calDate + "-" + DateHelper.monthNames.get(calMonth - 1) + "-" + calYear;
                        }
                        showDateTextView.setVisibility(View.VISIBLE);
                        showDateTextView.setText(calDate + "-" + DateHelper.monthNames.get(calMonth - 1) + "-" + calYear);

                    }
                };
                new DatePickerDialog(ProviderManageOPDActivity.this, pickerListener,
                        calYear, calMonth, calDate).show();

            }
        });

        allPatientsData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDateTextView.setVisibility(View.GONE);
            }
        });

        okButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v) {
                try {
                    if (!isSearchPatient) {
                        nameQuery = "";
                        if (allPatientsData.isChecked()) {

                            selectedDateOnFilterData = null;
                            queryInputOffline = "";
                            screenTitleTextView.setText("My Patients");
                            progressView.setVisibility(View.VISIBLE);


                        } else if (patientDataDateWise.isChecked()) {
                            screenTitleTextView.setText(calDate + "-" + DateHelper.monthNames.get(calMonth - 1) + "-" + calYear);
                        }
                        if (patientDataDateWise.isChecked() && AppUtils.isNullOrEmpty(showDateTextView.getText().toString())) {
                            Toast.makeText(ProviderManageOPDActivity.this, "Please select a date or select all patients", Toast.LENGTH_SHORT).show();
                        }
                        progressView.setVisibility(View.VISIBLE);
                        if (AppUtils.isOfflineEnabled(thisActivity)) {
                            getPatientOffline(maxResult, startIndex, queryInputOffline, false);
                        } else {
                            getPatientsData(startIndex, nameQuery);
                        }

                    } else {
                        if (!searchPatienteditText.getText().toString().isEmpty()) {
                            selectedDateOnFilterData = null;
                            progressView.setVisibility(View.VISIBLE);

                            screenTitleTextView.setText("Searched for - " + searchPatienteditText.getText().toString());
                            if (AppUtils.isOfflineEnabled(thisActivity)) {
                                // The offline query is kept in queryInputOffline, so forward and
                                // back paging repeat the same search.
                                queryInputOffline = searchPatienteditText.getText().toString();
                                getPatientOffline(maxResult, startIndex, queryInputOffline, false);
                            } else {
                                nameQuery = searchPatienteditText.getText().toString();
                                getPatientsData(startIndex, nameQuery);
                            }

                        } else {
                            Toast.makeText(ProviderManageOPDActivity.this, " Please Enter a patient name/address/number to search", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {

                    AppUtils.handleException(e, thisActivity, null);
                }

                // The dialog is dismissed in every case, including after the empty-search toast
                // and after an exception.
                alertDialog.dismiss();
            }
        });
        cancleButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v) {

                alertDialog.dismiss();
            }
        });
    }

    private void getAndUpdateTotalRecords(String patientListResult) {
        progressView.setVisibility(View.GONE);


        try {
            totalIndex = Integer.valueOf(patientListResult);
            totalPatientRecords.setText("Total records - " + totalIndex);

            // Page count is a ceiling division. For example, 95 records at 40 per page gives 95 /
            // 40 = 2, remainder 15, so 3 pages, and the label reads "1/3" on the first page.
            // Non-numeric text such as "" throws NumberFormatException, which goes to
            // handleException before any label changes. The progress view has already been hidden
            // by then.
            int size = totalIndex / maxResult;

            if (totalIndex % maxResult > 0) {
                size = size + 1;
            }
            pageNumber.setText((startIndex + 1) + "/" + size);

            Log.e("checkTotal", String.valueOf(totalIndex));
            filterTheData.show();
            forwardResults.show();
            backwardResults.show();
            pageNumber.setVisibility(View.VISIBLE);
        } catch (Exception e) {

            AppUtils.handleException(e, this, null);
        }


    }


    private void showOpdPatientsByDate(List<MyPatientsBean> myPatientsBeanArrayList) {
        Log.e("checkone", String.valueOf(myPatientsBeanArrayList.size()));
        listRenderingWatch.reset();
        initSwipe();
        shownPatientsList = myPatientsBeanArrayList;
        manageOPDRecyclerViewAdapter = new PatientListAdapter(this, this, myPatientsBeanArrayList, "OPD", new PatientListAdapter.FingerprintClickListener() {
            @Override
            public void addFingerprintClick(int position) {
                providerFingerprintUtil = new ProviderFingerprintUtil(ProviderManageOPDActivity.this, "Capture", new ProviderFingerprintUtil.OnCallbackListener() {
                    @Override
                    public void reloadAdaptor(String template, String base64, MFS100 fingerprintDevice) {
                        base64EncodeISOImage = base64;
                        base64EncodeWsgImageData = template;
                        mfs100 = fingerprintDevice;

                        dialog.setMessage("Adding Fingerprint...");
                        dialog.show();
                        try {

                            // In this list the capture is saved straight away, without a match
                            // step. The row is looked up by position in the list shown.
                            ModelManager.getInstance().getNewPatientManager().saveFingerprintData(ProviderManageOPDActivity.this, shownPatientsList.get(position).getId(), base64EncodeWsgImageData, base64EncodeISOImage);

                        } catch (Exception e) {
                            AppUtils.handleException(e, ProviderManageOPDActivity.this, null);
                        }
                    }
                });
                providerFingerprintUtil.onshowDialogClick();
            }

            public void profileImageClick(int myPosition) {
                showBottomSheetDialog();
                // imagePatient is the row shown at that position, read when the upload
                // result arrives in event 1002.
                imagePosition = myPosition;
                imagePatient = shownPatientsList.get(myPosition);
            }
        });

        manageOPDRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        manageOPDRecyclerView.setItemAnimator(new DefaultItemAnimator());
        manageOPDRecyclerView.setAdapter(manageOPDRecyclerViewAdapter);

        // The stored position is read once and reset to -1 at once, so the scroll restore happens
        // only on the first render after it was saved. Indexes outside 0 to size-1 are ignored.
        final int selectPosition = DoctorPrefs.getInt(this, "LAST_SELECTED_OPD_POSITION");
        DoctorPrefs.saveInt(this, "LAST_SELECTED_OPD_POSITION", -1);
        int itemsCount = myPatientsBeanArrayList != null ? myPatientsBeanArrayList.size() : 0;
        boolean isValidIndex = (selectPosition > -1) && (selectPosition < itemsCount);
        if (isValidIndex) {
            Handler handler = new Handler();
            // The scroll is posted 200 ms later, so it runs after the new adapter has been set and
            // not in the same pass.
            handler.postDelayed(new Runnable() {
                public void run() {
                    manageOPDRecyclerView.scrollToPosition(selectPosition);
                }
            }, 200);
        }
        Log.e("TimeWatch", "Time taken in list rendering : " + listRenderingWatch.getElapsedMillis() + " MILLISECONDS");

    }

    private void showOpdPatientsByDateNew() {
        initSwipe();
        shownPatientsList = myPatientsBeanArrayListAct;
        manageOPDRecyclerViewAdapter = new PatientListAdapter(this, this, myPatientsBeanArrayListAct, "OPD", new PatientListAdapter.FingerprintClickListener() {
            @Override
            public void addFingerprintClick(final int position) {
                providerFingerprintUtil = new ProviderFingerprintUtil(ProviderManageOPDActivity.this, "Capture", new ProviderFingerprintUtil.OnCallbackListener() {
                    @Override
                    public void reloadAdaptor(String template, String base64, MFS100 fingerprintDevice) {
                        fingerprintPosition = myPatientsBeanArrayListAct.indexOf(shownPatientsList.get(position));
                        base64EncodeISOImage = base64;
                        base64EncodeWsgImageData = template;
                        mfs100 = fingerprintDevice;

                        dialog.setMessage("Adding Fingerprint...");
                        dialog.show();
                        try {

                            // In this list, a capture is first matched against existing
                            // fingerprints. The actual save happens only when event 741586
                            // arrives, using fingerprintPosition set just above.
                            ModelManager.getInstance().getNewPatientManager().matchFingerprintData(ProviderManageOPDActivity.this, base64EncodeWsgImageData, base64EncodeISOImage);

                        } catch (Exception e) {
                            AppUtils.handleException(e, ProviderManageOPDActivity.this, null);
                        }
                    }
                });
                providerFingerprintUtil.onshowDialogClick();
            }

            public void profileImageClick(int myPosition) {
                showBottomSheetDialog();
                imagePosition = myPosition;
                imagePatient = shownPatientsList.get(myPosition);
            }
        });

        manageOPDRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        manageOPDRecyclerView.setItemAnimator(new DefaultItemAnimator());
        manageOPDRecyclerView.setAdapter(manageOPDRecyclerViewAdapter);
        DoctorPrefs.getInt(this, "LAST_SELECTED_OPD_POSITION");

        String search = searchEditText.getText().toString();
        // A non-empty search box is reapplied to the new adapter, so a rebuilt list stays filtered
        // as the user sees it.
        if (!search.isEmpty()) {
            filter(search);
        }

    }

    @Override
    public void getOfflinePatients(List<MyPatientsBean> myPatientsBeanOffline) {
        // Offline results are appended to the current list, not swapped in, before the adapter is
        // rebuilt.
        myPatientsBeanArrayListAct.addAll(myPatientsBeanOffline);
        showOpdPatientsByDateNew();

    }


    /**
     * One VMPatient fetches the page. A second one fetches the count, only on a fresh query.
     */
    private void getPatientOffline(int take, int offsetIndex, String search, boolean isNext) {

        VMPatient vmPatient = new VMPatient(this, null);
        vmPatient.getPatients(DoctorPrefs.getString(this, "idn"), take, offsetIndex, search, false);

        if (!isNext) {
            VMPatient vmPatient_ = new VMPatient(this, null);
            vmPatient_.getPatientCount(DoctorPrefs.getString(this, "idn"), search, false);
        } else {
            // When only paging, the total is already known. The page label is redrawn from the
            // cached totalIndex instead of counting again.
            getAndUpdateTotalRecords(String.valueOf(totalIndex));
        }


    }

    public void showMultipleSelectionImages() {
        Intent intent = new Intent(this, AlbumSelectActivity.class);
        // Gallery pick is limited to one image and returns with request code 1133.
        intent.putExtra("limit", 1);
        startActivityForResult(intent, 1133);
    }

    public void showDeleteRecordDialog(String recordType, String details, final String patientId) {
        Context context = ProviderManageOPDActivity.this;
        AlertDialog alertDialog = new AlertDialog.Builder(context)
                .create();

        alertDialog.setTitle("Delete Record");
        alertDialog.setMessage("Are you sure you want to delete the record?");

        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        hitDeletePatientRecordApi(patientId);
                        // The row is removed from the adapter right after the delete request is
                        // sent, without waiting for the result. Event 7248 later reloads the
                        // current page.
                        ProviderManageOPDActivity.this.manageOPDRecyclerViewAdapter.removeItem(myPosition);
                        manageOPDRecyclerView.setAdapter(manageOPDRecyclerViewAdapter);
                    }
                });

        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "NO",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Resetting the adapter brings the swiped row back after the user
                        // declines.
                        manageOPDRecyclerView.setAdapter(manageOPDRecyclerViewAdapter);
                    }

                });
        alertDialog.show();
    }

    @Override
    protected void checkForInternet() {

        // In offline mode the base class internet check is skipped.
        if (!AppUtils.isOfflineEnabled(ProviderManageOPDActivity.this)) {
            super.checkForInternet();
        }
    }

    private void hitDeletePatientRecordApi(String patientId) {
        try {
            ModelManager.getInstance().getPatientsManager().deletePatientRecord(this, patientId);

        } catch (Exception e) {
            AppUtils.handleException(e, this, progressView);

        }
    }

    private void hitGetPatientsByDateApiToday() {

        Calendar cal = Calendar.getInstance();
        calYear = cal.get(Calendar.YEAR);
        calMonth = cal.get(Calendar.MONTH);
        // Stores today's date with a 1-based month, as setUpSelectedDate expects.
        calMonth = (calMonth + 1);
        calDate = cal.get(Calendar.DATE);

    }

    @Override
    public void onBackPressed() {
        // finish is called directly, without the base onBackPressed.
        finish();
        Log.e("LifeCycle", "onBackPressed()");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The device handle kept from the last capture is released in its own try, so a failure
        // there does not skip the EventBus unregister below.
        try {
            if (mfs100 != null) {
                mfs100.Dispose();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        EventBus.getDefault().unregister(this);
    }


    /************************************************************************************************
     *                                                                                              *
     *                               EVENT-BUS
     *
     ***********************************************************************************************/

    @Subscribe
    public void onEvent(Event mEvent) {
        switch (mEvent.getStatus()) {
            case -1:
                Toast.makeText(this, AppUtils.formatMessage(mEvent.getMessage()), Toast.LENGTH_SHORT).show();
                showOpdPatientsByDate(ModelManager.getInstance().getPatientsManager().myPatientsBeanArrayList);
                break;


            case 1110:
                // Event 1110 scrolls the list back to the top.
                manageOPDRecyclerView.smoothScrollToPosition(0);
                break;

            case 1032:
                progressView.setVisibility(View.GONE);
                Log.e("TimeWatch", "Time taken in data loading from server : " + dataLoadingWatch.getElapsedMillis() + " MILLISECONDS");


                // if show my patients
                if (title.equals(mypatients) || title.equals(selectpatient) || title.equalsIgnoreCase("My participants")) {
                    // Online results: the manager's list is copied into the activity's list, so
                    // later edits such as image or fingerprint updates touch only this copy.
                    // scrolledIndex counts the rows up to the end of this page.
                    scrolledIndex = startIndex * maxResult + ModelManager.getInstance().getPatientsManager().myPatientsBeanArrayList.size();
                    myPatientsBeanArrayListAct.clear();
                    myPatientsBeanArrayListAct.addAll(ModelManager.getInstance().getPatientsManager().myPatientsBeanArrayList);
                    showOpdPatientsByDateNew();

                } else {

                    showOpdPatientsByDate(filterOnSelectAppointment());

                }
                break;

            case 1002:
                progressView.setVisibility(View.GONE);
                String url = mEvent.getMessage();
                if (imagePatient == null) {
                    break;
                }
                Log.e("check", imagePatient.getId());
                try {


                    // Offline, the picked image stays a local path. It is sent as bytes over Wi-Fi
                    // Direct and saved to the patient record on the device. Online, the URL is set
                    // on the row and sent to the server.
                    if (AppUtils.isOfflineEnabled(this)) {
                        imagePatient.setLocalImageUrl(url);
                        manageOPDRecyclerViewAdapter.updateItems(myPatientsBeanArrayListAct);
                        shownPatientsList = myPatientsBeanArrayListAct;
                        byte[] imageByte = AppUtils.readBytesFromPath(url);
                        WifiDirectMessageManager.sendMessageWithByteArray(1, "BITMAP_DATA", imageByte, url, this);
                        PatientInfo patientInfo = new PatientInfo();
                        patientInfo.setId(imagePatient.getId());
                        patientInfo.setLocalProfileImageUrl(imagePatient.getLocalImageUrl());
                        VMPatient vmPatient = new VMPatient(this, "");
                        vmPatient.updatePatientImage(patientInfo, true, false);

                    } else {
                        imagePatient.setProfileImageUrl(url);
                        manageOPDRecyclerViewAdapter.updateItems(myPatientsBeanArrayListAct);
                        shownPatientsList = myPatientsBeanArrayListAct;
                        ModelManager.getInstance().getPatientsManager().updatePatientProfileImage(this, imagePatient.getId(), url);
                    }


                } catch (Exception e) {

                    AppUtils.handleException(e, this, null);

                }
                break;

            case 9589:
                getAndUpdateTotalRecords(mEvent.getMessage());
                break;

            case 2544:

                // Offline patient records are converted to list beans. The list is cleared first,
                // so it holds only this result. Integer.valueOf on visits throws if the stored
                // value is null or non-numeric, and that exception is not caught in this handler.
                myPatientsBeanArrayListAct.clear();
                for (PatientInfo patientInfo : mEvent.getPatientInfos()) {
                    MyPatientsBean bean = new MyPatientsBean();
                    bean.setCreationDate(patientInfo.getCreationDate());
                    if (patientInfo.getUpdated() != null) {
                        // A stored updated timestamp is preferred and shown as "dd-MMM-yyyy hh:mm
                        // a". Otherwise the raw updation date string is kept.
                        bean.setUpdationDate(DateUtilsJiyyo.getFormattedDateAsString(patientInfo.getUpdated(), "dd-MMM-yyyy hh:mm a"));
                    } else {
                        bean.setUpdationDate(patientInfo.getUpdationDate());
                    }

                    bean.setPatientPhoneNumber(patientInfo.getPatientPhoneNumber());
                    bean.setPatientName(patientInfo.getPatientName());
                    bean.setAddress(patientInfo.getPatientAddress());
                    bean.setUid(patientInfo.getUid());
                    bean.setPatientSex(patientInfo.getPatientSex());
                    bean.setPatientAge(patientInfo.getPatientAge());
                    bean.setProfileImageUrl(patientInfo.getProfileImageUrl());
                    bean.setId(patientInfo.getId());
                    bean.setDoctorIdn(patientInfo.getDoctorIdn());
                    bean.setDoctorName(patientInfo.getDoctorName());
                    bean.setLocalImageUrl(patientInfo.getLocalProfileImageUrl());
                    bean.setEconomicStatus(patientInfo.getEconomicStatus());
                    bean.setGroupId(patientInfo.getGroupId());
                    bean.setVisits((Integer.valueOf(patientInfo.getVisits())));
                    bean.setRelationship(patientInfo.getRelationship());
                    bean.setDoctorOrDepartment(patientInfo.getDoctorOrDepartment());
                    bean.setPatientAgeString(patientInfo.getPatientAgeString());
                    bean.setPatientEmail("");
                    bean.setReferredByName(patientInfo.getReferredByName());
                    bean.setRemarks(patientInfo.getPatientRemark());
                    bean.setLastPrescriptionDate(patientInfo.getLastPrescriptionDate());
                    myPatientsBeanArrayListAct.add(bean);
                }
                scrolledIndex = startIndex * maxResult + myPatientsBeanArrayListAct.size();
                showOpdPatientsByDateNew();
                break;


            case 79316:
                // The progress dialog is dismissed only if it is showing.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                // The row is tagged Biometric/Fingerprint locally, so the list shows the change
                // without a reload.
                myPatientsBeanArrayListAct.get(fingerprintPosition).setTags(AppUtils.createTags("Biometric", "Fingerprint"));
                manageOPDRecyclerViewAdapter.updateItems(myPatientsBeanArrayListAct);
                shownPatientsList = myPatientsBeanArrayListAct;
                Toast.makeText(thisActivity, "Fingerprint Added Successfully", Toast.LENGTH_SHORT).show();
                break;


            case 1375:
                progressView.setVisibility(View.GONE);
                // Event 1375 shows the error message and hides the progress view.
                AppUtils.showAlert(this, AppUtils.formatMessage(mEvent.getMessage()));
                break;

            case 7248:
                progressView.setVisibility(View.GONE);
                AppUtils.showSuccessAlert(this, AppUtils.formatMessage(mEvent.getMessage()));
                // After a successful delete, the current page is fetched again with the same page
                // and query.
                getPatientsData(startIndex, nameQuery);
                break;

            case 7249:
                // Event 7249 shows the error message. The progress view is left as it is.
                AppUtils.showAlert(this, AppUtils.formatMessage(mEvent.getMessage()));
                break;

            case 741586:
                try {
                    // Second step of the fingerprint flow. It saves the template and image kept
                    // from the capture for the row in fingerprintPosition. Success comes back as
                    // 79316.
                    ModelManager.getInstance().getNewPatientManager().saveFingerprintData(this, myPatientsBeanArrayListAct.get(fingerprintPosition).getId(), base64EncodeWsgImageData, base64EncodeISOImage);

                } catch (Exception e) {
                    AppUtils.handleException(e, this, null);
                }

                break;
            case 79319:
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                // A match was found for the captured print. The held template and image are
                // cleared so a later save cannot reuse them.
                AppUtils.showAlertWithTitle(thisActivity, "This patient already exists please try using search", "Patient Exits");
                base64EncodeISOImage = "";
                base64EncodeWsgImageData = "";
                break;
            case 5370:
                // Event 5370 is only logged.
                Log.d("logo", "gotit");
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // onStart runs again each time the screen returns. EventBus throws if the same subscriber
        // is registered twice, so registration is checked first. Unregistering happens only in
        // onDestroy, so events still arrive while the screen is stopped.
        if (EventBus.getDefault().isRegistered(this)) {
            Log.e(EventBus.TAG, "already registered event bus for " + this);
        } else {
            EventBus.getDefault().register(this);
            Log.e(EventBus.TAG, "registering event bus for " + this);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }


    @Override
    public void onRestart() {
        Log.e("LifeCycle", "onRestart()");
        super.onRestart();
    }

    @Override
    public void onPause() {
        Log.e("LifeCycle", "onPause()");
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        Boolean isRefresh = DoctorPrefs.getBoolean(this, "REFRESH_PREVIOUS_SCREEN");
        // The flag is cleared before the restart. Otherwise the restarted screen would see it
        // again and restart in a loop.
        if (isRefresh != null && isRefresh) {
            DoctorPrefs.saveBoolean(this, "REFRESH_PREVIOUS_SCREEN", false);
            finish();
            startActivity(getIntent());
        }
    }

    private void initSwipe() {
        ItemTouchHelper.SimpleCallback itemTouchHelper = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.RIGHT | ItemTouchHelper.LEFT) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

                // The patient id and questionnaire status are read from the swiped row's
                // TextViews. The row must still have a view holder at this position.
                myPosition = viewHolder.getAdapterPosition();
                idOfPatient = ((TextView) manageOPDRecyclerView.findViewHolderForAdapterPosition(myPosition).itemView.findViewById(R.id.idmain)).getText().toString();
                questionnareStatus = ((TextView) manageOPDRecyclerView.findViewHolderForAdapterPosition(myPosition).itemView.findViewById(R.id.questionnaireStatus)).getText().toString();

                // Deletion is offered only when the questionnaire status is empty or Draft. Both
                // swipe directions open the same dialog.
                if (AppUtils.isNullOrEmpty(questionnareStatus) || "Draft".equalsIgnoreCase(questionnareStatus)) {
                    if (direction == ItemTouchHelper.LEFT) {
                        showDeleteRecordDialog("patient", null, idOfPatient);
                    } else {
                        showDeleteRecordDialog("patient", null, idOfPatient);
                    }
                } else {
                    AppUtils.showAlert(thisActivity, "The questionnaire is submitted at least once. The patient can not be deleted.");
                    // Resetting the adapter rebinds every row, which brings the swiped row back
                    // into place.
                    manageOPDRecyclerView.setAdapter(manageOPDRecyclerViewAdapter);
                }

            }

            @Override
            public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {

                if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                    View itemView = viewHolder.itemView;
                    float height = (float) itemView.getBottom() - (float) itemView.getTop();
                    // The delete icon is a square one third of the row height, inset by that same
                    // third. For example, a 150 px row gets a 50 px icon starting 50 px in from
                    // the edge it is swiped from. The red strip grows with dX.
                    float width = height / 3;

                    if (dX > 0) {
                        paint.setColor(Color.parseColor("#D32F2F"));
                        RectF background = new RectF((float) itemView.getLeft(), (float) itemView.getTop(), dX, (float) itemView.getBottom());
                        c.drawRect(background, paint);
                        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_delete_white);
                        RectF icon_dest = new RectF((float) itemView.getLeft() + width, (float) itemView.getTop() + width, (float) itemView.getLeft() + 2 * width, (float) itemView.getBottom() - width);
                        c.drawBitmap(bitmap, null, icon_dest, paint);
                    } else {
                        paint.setColor(Color.parseColor("#D32F2F"));
                        RectF background = new RectF((float) itemView.getRight() + dX, (float) itemView.getTop(), (float) itemView.getRight(), (float) itemView.getBottom());
                        c.drawRect(background, paint);
                        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_delete_white);
                        RectF icon_dest = new RectF((float) itemView.getRight() - 2 * width, (float) itemView.getTop() + width, (float) itemView.getRight() - width, (float) itemView.getBottom() - width);
                        c.drawBitmap(bitmap, null, icon_dest, paint);
                    }
                }

                // The base class still draws the row's own movement after the background is
                // painted under it.
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            }
        };
        if (swipeHelper != null) {
            swipeHelper.attachToRecyclerView(null);
        }
        ItemTouchHelper itemTouchHelper1 = new ItemTouchHelper(itemTouchHelper);
        itemTouchHelper1.attachToRecyclerView(manageOPDRecyclerView);
        swipeHelper = itemTouchHelper1;

    }

    private String questionnareStatus, idOfPatient;//for deleting

    private boolean isLastItemDisplaying(RecyclerView recyclerView) {
        if (recyclerView.getAdapter().getItemCount() != 0) {
            // The cast needs a LinearLayoutManager. GridLayoutManager, which this screen uses,
            // extends it. An empty adapter always gives false.
            int lastVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
            if (lastVisibleItemPosition != RecyclerView.NO_POSITION && lastVisibleItemPosition == recyclerView.getAdapter().getItemCount() - 1) {
                return true;
            }
        }
        return false;
    }

    // In offline mode the paging and search controls are hidden
    private void isOfflineMode() {
        if (AppUtils.isOfflineEnabled(this)) {
            filterTheData.hide();
            forwardResults.hide();
            backwardResults.hide();
            pageNumber.setVisibility(View.GONE);
            searchButtonHeader.setVisibility(View.GONE);
            totalPatientRecords.setVisibility(View.GONE);
        }
    }

    private void userType() {
        if (AppUtils.isLimitedUser(this)) {
            // Limited users get 100 rows per page and lose search and reload. Everyone else gets
            // 40 rows per page.
            maxResult = 100;
            searchButtonHeader.setVisibility(View.GONE);
            ReloadData.setVisibility(View.GONE);
        } else {
            maxResult = 40;
        }
    }


    private void showDialog(final Activity activity) {

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.cp_dialog_select_appointment_type);

        // The view named txtExistingPatientAppt opens patient search. txtNewPatientAppt opens
        // booking with fromScreen set to NewPatient.
        TextView yourEmail = (TextView) dialog.findViewById(R.id.txtExistingPatientAppt);
        TextView yourName = (TextView) dialog.findViewById(R.id.txtNewPatientAppt);
        ImageView imageViewClose = (ImageView) dialog.findViewById(R.id.imageViewClose);
        imageViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        yourEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, ProviderSearchPatientActivity.class);
                startActivity(intent);
            }
        });
        yourName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, BookAppointmentProviderActivity.class);
                intent.putExtra("fromScreen", "NewPatient");
                activity.startActivity(intent);
            }
        });

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

    }


    private void triggerTotalRecordEvent() {
        Handler handler = new Handler(thisActivity.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Posts event 9589 with an empty message on the main thread. The handler reads
                // that message as the record count.
                EventBus.getDefault().post(new Event(9589, ""));
            }
        });
    }

    public void showBottomSheetDialog() {
        View view = getLayoutInflater().inflate(R.layout.bottom_sheet_ref, null);

        view.findViewById(R.id.lyt_select_from_cam).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
                imageUrl = CameraHelper.createImageUri(ProviderManageOPDActivity.this);
                CameraHelper.openCamera(ProviderManageOPDActivity.this, imageUrl);
            }
        });

        view.findViewById(R.id.lyt_select_from_gallery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
                showMultipleSelectionImages();
            }
        });

        view.findViewById(R.id.lyt_select_pdf).setVisibility(View.GONE);

        mBottomSheetDialog = new com.google.android.material.bottomsheet.BottomSheetDialog(ProviderManageOPDActivity.this);
        mBottomSheetDialog.setContentView(view);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            mBottomSheetDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        }
        mBottomSheetDialog.show();
        mBottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // The field is nulled on dismiss. Each call builds a new sheet instead of reusing
                // the old one.
                mBottomSheetDialog = null;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The referral screen opens on tab index "1".
        if (requestCode == 1003 && resultCode == Activity.RESULT_OK) {
            Intent intent = new Intent(this, ProviderReferralActivity.class);
            intent.putExtra("SHOW_TAB_INDEX", "1");

            startActivity(intent);
        }
        if (requestCode == 1888 && resultCode == RESULT_OK) {

            // From API 23 the saved capture URI is used. Older versions read the image from the
            // returned intent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                AppUtils.handleCapturedImage(imageUrl, thisActivity, null, null, null, 0);

            } else {
                AppUtils.handleCapturedImageIntent(data, thisActivity, null, null, null, 0);
            }
        }

        if (requestCode == 1133 && resultCode == RESULT_OK) {

            ArrayList<com.darsh.multipleimageselect.models.Image> images = data.getParcelableArrayListExtra("images");
            // Each picked image is compressed and uploaded on its own. A failure is reported and
            // the loop moves on to the next image.
            for (int i = 0; i < images.size(); i++) {
                String fullPath = images.get(i).path;
                try {
                    Log.d("onActivityResult", "fullPath : " + fullPath);
                    ExtensionKt.CompressAndUploadImage(ProviderManageOPDActivity.this, fullPath);
                } catch (Exception e) {
                    AppUtils.reportException(this, e);
                }
            }
        }
    }

}
