package com.calsafen.jiyyo.views.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.bean.MyPatientsBean;
import com.calsafen.jiyyo.model.bean.PatientDetailsPojoClass;
import com.calsafen.jiyyo.model.bean.ReminderTime;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.model.utils.ToastUtils;
import com.calsafen.jiyyo.utility.OptionLists;
import com.calsafen.jiyyo.views.ActivityAddCommentOpd;
import com.calsafen.jiyyo.views.ActivitySendSMS;
import com.calsafen.jiyyo.views.EditOpdPatientActivity;
import com.calsafen.jiyyo.views.HomeActivity;
import com.calsafen.jiyyo.views.PatientDetailOpd;
import com.calsafen.jiyyo.views.reminders.ScheduleController;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.android.material.snackbar.Snackbar;
import com.jiyyo.lyfe.R;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;

/**
 * Lists the doctor's patients, filters them by name, and opens a reminder dialog whose selections
 * are passed to ScheduleController. Patient data arrives through EventBus events.
 */
public class MyPatientsFragment extends AppBaseFragment implements View.OnClickListener, DatePickerDialog.OnDateSetListener {
    ProgressBar loadingProgressBar;
    EditText reminderEditText;
    LinearLayout repeatOnLayout;
    Spinner daySpinner, repeatSpinner, timeSetSpinner, occurrencesSpinner;
    Calendar calendar;
    int year;
    int month;
    int dayOfMonth;
    DatePickerDialog datePickerDialog;
    TextView dateTextView;
    DayAdapter dayAdapter;
    RepeatAdapter repeatAdapter;
    TimeSetAdapter timeSetAdapter;
    OccurrencesAdapter occurrencesAdapter;
    List<ReminderTime> dayList;
    List<ReminderTime> repeatList;
    List<ReminderTime> occurrenceList;
    List<ReminderTime> timeList;
    private RecyclerView recyclerView;
    private CircularProgressView progressView;
    private EditText searchEditText;
    private TextView titleTextView;
    private LinearLayout searchLayout;
    boolean isSearchVisible = false;
    View rootView = null;
    List<MyPatientsBean> filteredPatients = new ArrayList<>();
    List<MyPatientsBean> allPatients = new ArrayList<>();
    TextView noPatientsTextView;
    SharedPreferences sharedPreferences;


    public MyPatientsFragment() {
        // Required empty public constructor
    }

    ArrayList<PatientDetailsPojoClass> patientDetailsList = new ArrayList<>();

    /**
     * These reminder fields are shared between the patient rows, the reminder dialog and its
     * spinners. The schedule button reads them all at once.
     */
    String reminderText = "";
    /**
     * Replaced by setCurrentDate each time the reminder dialog opens, and by updateDate when a
     * date is picked.
     */
    String reminderDate = "05/04/2018";
    String reminderTime = "";
    String repeatSchedule = "";
    String repeatInstances = "";
    String weekDays = "";
    String occurrences = "";
    String providerId = "";
    String userId = "";
    String loggedInUserId = "";
    String patientName = "";
    String reminderPrefix = "Your next appointment is at: ";

    /**
     * There is one field per weekday, and each holds either its three-letter name or "". Only the
     * day buttons set them, and they feed the weekDays string.
     */
    String sundayValue = "";
    String mondayValue = "";
    String tuesdayValue = "";
    String wednesdayValue = "";
    String thursdayValue = "";
    String fridayValue = "";
    String saturdayValue = "";
    /**
     * Held as the text "true" or "false" and switched by the tick and untick buttons.
     */
    String reminderEnabled = "false";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_my_patients, container, false);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
        initViews(view);
        setListener(view);
    }


    private void initViews(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler);
        progressView = (CircularProgressView) view.findViewById(R.id.progress_view);
        searchLayout = (LinearLayout) view.findViewById(R.id.li_search);
        searchEditText = (EditText) view.findViewById(R.id.et_search);

        titleTextView = (TextView) view.findViewById(R.id.text_title);
        searchEditText.setVisibility(View.INVISIBLE);


        loadingProgressBar = view.findViewById(R.id.loading);
        loadingProgressBar.bringToFront();

        noPatientsTextView = view.findViewById(R.id.text_view_no_patients);

        dayList = new ArrayList<ReminderTime>();
        repeatList = new ArrayList<ReminderTime>();
        occurrenceList = new ArrayList<ReminderTime>();
        timeList = new ArrayList<ReminderTime>();

    }


    /**
     * Opens the picker at today's date, and the chosen date comes back through onDateSet.
     */
    private void showDatePicker() {
        calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        datePickerDialog = DatePickerDialog.newInstance(MyPatientsFragment.this, year, month, dayOfMonth);
        datePickerDialog.setThemeDark(false);
        datePickerDialog.setAccentColor(getResources().getColor(R.color.colorBlue));
        datePickerDialog.show(((androidx.fragment.app.FragmentActivity) getActivity()).getSupportFragmentManager(), "DatePickerDialog");
    }

    /**
     * Starts an asynchronous load, and the list is shown later from onEvent. When offline, it
     * shows a snackbar and returns before the progress view is made visible.
     */
    private void loadPatients() {
        try {
            if (!ToastUtils.isConnected(getActivity())) {
                Snackbar.make(rootView, R.string.internet_error, Snackbar.LENGTH_SHORT).show();
                return;
            }

            progressView.setVisibility(View.VISIBLE);
            ModelManager.getInstance().getPatientsManager().getPatientsByDoctor(getActivity());
        } catch (Exception e) {
            AppUtils.reportError(e, getActivity(), progressView);
        }
    }

    private void showPatientList() {
        noPatientsTextView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    private void showPatients(List<MyPatientsBean> patients) {
        if (patients == null) {
            showEmptyState();
        } else {
            // A null result and an empty result both show the empty-state text instead of the
            // list.
            if (patients.size() > 0) {
                showPatientList();
                allPatients.clear();
                // After this, allPatients is the very list passed in, so the search filter reads
                // the list just received.
                allPatients = patients;
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                recyclerView.setLayoutManager(linearLayoutManager);
                DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), linearLayoutManager.getOrientation());
                recyclerView.addItemDecoration(dividerItemDecoration);
                PatientsAdapter patientsAdapter = new PatientsAdapter(this, getActivity(), patients);
                recyclerView.setAdapter(patientsAdapter);
            } else {
                showEmptyState();
            }
        }
    }


    private void setListener(View view) {
        view.findViewById(R.id.ll_menu).setOnClickListener(this);
        searchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search field is made INVISIBLE rather than GONE, so it keeps its space while
                // the title is hidden.
                if (!isSearchVisible) {
                    isSearchVisible = true;
                    searchEditText.setVisibility(View.VISIBLE);
                    titleTextView.setVisibility(View.GONE);
                } else {
                    isSearchVisible = false;
                    searchEditText.setVisibility(View.INVISIBLE);
                    titleTextView.setVisibility(View.VISIBLE);
                }


            }
        });
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // An empty query matches every name, since every string contains "", so clearing
                // the search shows all patients again. Matching is a case-insensitive substring
                // test: "AN" matches any name containing "an".
                if (s == null) {

                    filteredPatients = allPatients;

                } else {
                    List<MyPatientsBean> patientsFilter = new ArrayList<>();

                    for (MyPatientsBean item : allPatients) {

                        if (item.getPatientName().toLowerCase().contains(s.toString().toLowerCase())) {

                            patientsFilter.add(item);
                        }
                    }
                    filteredPatients = patientsFilter;
                }

                // A new adapter holding the filtered list is set on every keystroke.
                PatientsAdapter patientsAdapter = new PatientsAdapter(MyPatientsFragment.this, getActivity(), filteredPatients);
                recyclerView.setAdapter(patientsAdapter);


            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });

    }


    private void showEmptyState() {

        noPatientsTextView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }


    //setupTimeSpinner
    protected void setupTimeSpinner() {
        setupTimeSpinnerWithFilter(null);
    }

    /**
     * Loads a fresh copy of the time options on each call, and preselects 09:00 AM when that entry
     * exists.
     */
    protected void setupTimeSpinnerWithFilter(String timeFilter) {
        timeList = OptionLists.clonePeriodTypes();
        int position = 0;
        timeSetAdapter = new TimeSetAdapter(getActivity(), timeList, timeFilter);
        timeSetSpinner.setAdapter(timeSetAdapter);

        // default to 9am
        for (final ReminderTime timeItem : timeList) {
            if (timeItem.getTimeRepeat().equals("09:00 AM")) {
                break;
            } else {
                position++;
            }
        }
        timeSetSpinner.setSelection(position);

        timeSetSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {
                Log.e("You selected ", "=====> " + timeList.get(position).getDay());
                reminderTime = timeList.get(position).getTimeRepeat().toString();

                // The "Select" entry carries no time, so the preview shows only the date. As
                // elsewhere, the preview follows the spinner only while the message field is
                // disabled.
                if (reminderTime.equals("Select")) {
                    if (!reminderEditText.isEnabled()) {
                        reminderEditText.setText(reminderPrefix +
                                reminderDate);
                    }
                } else {
                    if (!reminderEditText.isEnabled()) {
                        reminderEditText.setText(reminderPrefix +
                                reminderDate + " " + reminderTime);
                    }
                }
                Log.e("time--- " + position, reminderTime);
            }


            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }

        });
    }


    //Occurrences start
    protected void setupOccurrencesSpinner() {
        setupOccurrencesSpinnerWithFilter(null);
    }

    protected void setupOccurrencesSpinnerWithFilter(String timeFilter) {
        occurrenceList = OptionLists.cloneWeekIntervals();
        occurrencesAdapter = new OccurrencesAdapter(getActivity(), occurrenceList, timeFilter);
        occurrencesSpinner.setAdapter(occurrencesAdapter);

        occurrencesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {
                Log.e("You selected ", "=====> " + occurrenceList.get(position).getDay());
                occurrences = occurrenceList.get(position).getTimeRepeat().toString();
                Log.e("occurrences--- " + position, occurrences);
            }


            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }

        });
    }
    //Occurrences end

    protected void setupRepeatSpinner() {
        setupRepeatSpinnerWithFilter(null);
    }

    protected void setupRepeatSpinnerWithFilter(String timeFilter) {
        repeatList = OptionLists.cloneTimeSlots();
        repeatAdapter = new RepeatAdapter(getActivity(), repeatList, timeFilter);
        repeatSpinner.setAdapter(repeatAdapter);

        repeatSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {
                Log.e("You selected ", "=====> " + repeatList.get(position).getDay());
                repeatInstances = repeatList.get(position).getTimeRepeat().toString();
                Log.e("repeatInstances--- " + position, repeatInstances);
            }


            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }

        });
    }

    //Reminder Dialog Box
    private void showReminderDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View subView = inflater.inflate(R.layout.custom_reminder_page_item, null);
        alertDialog.setView(subView);
        // show() returns the dialog so the close and schedule handlers can dismiss it. The views
        // inside subView are looked up after it is shown.
        AlertDialog alertDialog1 = alertDialog.show();

        final RelativeLayout hideButton = (RelativeLayout) subView.findViewById(R.id.hideButton);
        final RelativeLayout tickEditButton = (RelativeLayout) subView.findViewById(R.id.tickEditButton);
        final RelativeLayout untickEditButton = (RelativeLayout) subView.findViewById(R.id.untickEditButton);
        tickEditButton.setVisibility(View.GONE);
        untickEditButton.setVisibility(View.VISIBLE);
        hideButton.bringToFront();
        hideButton.setVisibility(View.VISIBLE);

        final RelativeLayout setDateButton = (RelativeLayout) subView.findViewById(R.id.setDateButton);
        final RelativeLayout setTimeButton = (RelativeLayout) subView.findViewById(R.id.setTimeButton);
        final RelativeLayout closeButton = (RelativeLayout) subView.findViewById(R.id.closeButton);
        dateTextView = (TextView) subView.findViewById(R.id.dateVisitTextView);

        dateTextView.setText(reminderDate);

        final RelativeLayout sundaySilverButton = (RelativeLayout) subView.findViewById(R.id.sundaySilverSelectButton);
        final RelativeLayout mondaySilverButton = (RelativeLayout) subView.findViewById(R.id.mondaySilverSelectButton);
        final RelativeLayout tuesdaySilverButton = (RelativeLayout) subView.findViewById(R.id.tuesdaySilverSelectButton);
        final RelativeLayout wednesdaySilverButton = (RelativeLayout) subView.findViewById(R.id.wednesdaySilverSelectButton);
        final RelativeLayout thursdaySilverButton = (RelativeLayout) subView.findViewById(R.id.thrusdaySilverSelectButton);
        final RelativeLayout fridaySilverButton = (RelativeLayout) subView.findViewById(R.id.fridaySilverSelectButton);
        final RelativeLayout saturdaySilverButton = (RelativeLayout) subView.findViewById(R.id.saturdaySilverSelectButton);
        final RelativeLayout sundayBlueButton = (RelativeLayout) subView.findViewById(R.id.sundayBlueSelectButton);
        final RelativeLayout mondayBlueButton = (RelativeLayout) subView.findViewById(R.id.mondayBlueSelectButton);
        final RelativeLayout tuesdayBlueButton = (RelativeLayout) subView.findViewById(R.id.tuesdayBlueSelectButton);
        final RelativeLayout wednesdayBlueButton = (RelativeLayout) subView.findViewById(R.id.wednesdayBlueSelectButton);
        final RelativeLayout thursdayBlueButton = (RelativeLayout) subView.findViewById(R.id.thrusdayBlueSelectButton);
        final RelativeLayout fridayBlueButton = (RelativeLayout) subView.findViewById(R.id.fridayBlueSelectButton);
        final RelativeLayout saturdayBlueButton = (RelativeLayout) subView.findViewById(R.id.saturdayBlueSelectButton);


        sundaySilverButton.setVisibility(View.VISIBLE);
        mondaySilverButton.setVisibility(View.VISIBLE);
        tuesdaySilverButton.setVisibility(View.VISIBLE);
        wednesdaySilverButton.setVisibility(View.VISIBLE);
        thursdaySilverButton.setVisibility(View.VISIBLE);
        fridaySilverButton.setVisibility(View.VISIBLE);
        saturdaySilverButton.setVisibility(View.VISIBLE);

        sundayBlueButton.setVisibility(View.GONE);
        mondayBlueButton.setVisibility(View.GONE);
        tuesdayBlueButton.setVisibility(View.GONE);
        wednesdayBlueButton.setVisibility(View.GONE);
        thursdayBlueButton.setVisibility(View.GONE);
        fridayBlueButton.setVisibility(View.GONE);
        saturdayBlueButton.setVisibility(View.GONE);

        final TextView maximumCharacterTextView = (TextView) subView.findViewById(R.id.maximumCharacterTextView);

        reminderEditText = (EditText) subView.findViewById(R.id.reminderEditText);
        // The enabled state of this field has two uses. While it is disabled, the date and time
        // pickers rewrite the message preview. When scheduling, it is sent as the "true"/"false"
        // argument just before weekDays. Enabling it through the edit button stops the automatic
        // preview updates.
        reminderEditText.setEnabled(false);
        reminderEditText.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                // Shows how many of 90 characters remain; 30 typed characters show 60.
                maximumCharacterTextView.setText(String.valueOf(90 - s.toString().length()));
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });

        TextView titleTextView = (TextView) subView.findViewById(R.id.reminderTitleTextView);
        // The title is the patient name passed through AppUtils.ellipsize with a length of 15.
        titleTextView.setText(AppUtils.ellipsize(patientName, 15));
        daySpinner = (Spinner) subView.findViewById(R.id.daySpinner);
        repeatSpinner = (Spinner) subView.findViewById(R.id.timeReminderSpinner);
        occurrencesSpinner = (Spinner) subView.findViewById(R.id.occurencesSpinner);
        timeSetSpinner = (Spinner) subView.findViewById(R.id.timeSetSpinner);

        final RelativeLayout scheduleButton = (RelativeLayout) subView.findViewById(R.id.scheduleButton);
        final RelativeLayout untickButton = (RelativeLayout) subView.findViewById(R.id.untickButton);
        final LinearLayout repeatReminderSelectButton = (LinearLayout) subView.findViewById(R.id.repeatReminderSelectButton);
        repeatOnLayout = (LinearLayout) subView.findViewById(R.id.repeatOnButton);

        //Day
        dayList.clear();
        repeatList.clear();
        occurrenceList.clear();
        timeList.clear();

        dayList = OptionLists.cloneDayIntervals();
        dayAdapter = new DayAdapter(getActivity(), dayList);
        daySpinner.setAdapter(dayAdapter);

        daySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {
                Log.e("You select ", "=====> " + dayList.get(position).getDay());
                repeatSchedule = dayList.get(position).getDay();

                // "Day" hides the weekday row and "Week" shows it. Any other value leaves its
                // visibility as it was.
                if (dayList.get(position).getDay().equals("Day")) {
                    repeatOnLayout.setVisibility(View.GONE);
                } else if (dayList.get(position).getDay().equals("Week")) {
                    repeatOnLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }

        });

        // These setups use the spinners found in subView above, so they must stay after those
        // lookups.
        setupRepeatSpinner();
        setupOccurrencesSpinner();
        setupTimeSpinner();

        // The weekday row and the repeat options start hidden. untickButton reveals the repeat
        // options and tickButton hides them again.
        repeatOnLayout.setVisibility(View.GONE);
        repeatReminderSelectButton.setVisibility(View.GONE);

        untickButton.setVisibility(View.VISIBLE);
        reminderEnabled = "false";
        sundayValue = mondayValue = tuesdayValue = wednesdayValue = "";
        thursdayValue = fridayValue = saturdayValue = "";
        weekDays = "";
        final RelativeLayout tickButton = (RelativeLayout) subView.findViewById(R.id.tickButton);
        tickButton.setVisibility(View.GONE);


        untickEditButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideButton.setVisibility(View.GONE);
                tickEditButton.setVisibility(View.VISIBLE);
                untickEditButton.setVisibility(View.GONE);
                reminderEditText.setEnabled(true);
            }
        });


        tickEditButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideButton.setVisibility(View.VISIBLE);
                tickEditButton.setVisibility(View.GONE);
                untickEditButton.setVisibility(View.VISIBLE);
                reminderEditText.setEnabled(false);
            }
        });

        scheduleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty message only marks the field with an error and skips scheduling. The
                // dismiss below runs on both paths.
                reminderText = reminderEditText.getText().toString();
                if (reminderEditText.getText().toString().isEmpty()) {
                    reminderEditText.setError("This field is required.");
                } else {
                    Log.e("text", reminderText);
                    Log.e("date", reminderDate);
                    Log.e("time", reminderTime);
                    Log.e("repeatSchedule", repeatSchedule);
                    Log.e("repeatInstances", repeatInstances);
                    Log.e("weekDays", weekDays.trim());
                    Log.e("occurrences", occurrences);
                    Log.e("providerId", providerId);
                    Log.e("userId", userId);

                    try {
                        // The argument order must match scheduleReminder. patientName is passed
                        // twice, the flag after it comes from whether the message field is
                        // editable, and weekDays is last. JSON and encoding failures are reported
                        // instead of being thrown.
                        new ScheduleController(getActivity(), loadingProgressBar).saveReminder(reminderText, reminderDate, reminderTime,
                                reminderEnabled, repeatSchedule, repeatInstances, occurrences, providerId, userId, loggedInUserId,
                                patientName, patientName, (reminderEditText.isEnabled() == true ? "true" : "false"), weekDays

                        );


                    } catch (JSONException e) {
                        AppUtils.reportError(e, getActivity(), progressView);
                    } catch (UnsupportedEncodingException e) {
                        AppUtils.reportError(e, getActivity(), progressView);
                    }
                }

                alertDialog1.dismiss();
            }
        });
        sundaySilverButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sundaySilverButton.setVisibility(View.GONE);
                sundayBlueButton.setVisibility(View.VISIBLE);
                sundayValue = "Sun";
                // weekDays always holds seven comma-separated slots in Sunday-to-Saturday order,
                // with an empty slot for each unselected day. Selecting Sunday and Wednesday gives
                // "Sun,,,Wed,,,". Every day button rebuilds the whole string from the seven
                // fields, so the order must stay the same in all fourteen handlers.
                weekDays = sundayValue + "," + mondayValue + "," + tuesdayValue + "," + wednesdayValue + "," +
                        thursdayValue + "," + fridayValue + "," + saturdayValue;

                Log.e("weekDays", weekDays);
            }
        });
        sundayBlueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sundaySilverButton.setVisibility(View.VISIBLE);
                sundayBlueButton.setVisibility(View.GONE);
                sundayValue = "";
                weekDays = sundayValue + "," + mondayValue + "," + tuesdayValue + "," + wednesdayValue + "," +
                        thursdayValue + "," + fridayValue + "," + saturdayValue;

                Log.e("weekDays", weekDays);
            }
        });


        mondaySilverButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mondaySilverButton.setVisibility(View.GONE);
                mondayBlueButton.setVisibility(View.VISIBLE);
                mondayValue = "Mon";
                weekDays = sundayValue + "," + mondayValue + "," + tuesdayValue + "," + wednesdayValue + "," +
                        thursdayValue + "," + fridayValue + "," + saturdayValue;
                Log.e("weekDays", weekDays);
            }
        });
        mondayBlueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mondaySilverButton.setVisibility(View.VISIBLE);
                mondayBlueButton.setVisibility(View.GONE);
                mondayValue = "";
                weekDays = sundayValue + "," + mondayValue + "," + tuesdayValue + "," + wednesdayValue + "," +
                        thursdayValue + "," + fridayValue + "," + saturdayValue;

                Log.e("weekDays", weekDays);

            }
        });


        tuesdaySilverButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tuesdaySilverButton.setVisibility(View.GONE);
                tuesdayBlueButton.setVisibility(View.VISIBLE);
                tuesdayValue = "Tue";
                weekDays = sundayValue + "," + mondayValue + "," + tuesdayValue + "," + wednesdayValue + "," +
                        thursdayValue + "," + fridayValue + "," + saturdayValue;
                Log.e("weekDays", weekDays);
            }
        });
        tuesdayBlueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tuesdaySilverButton.setVisibility(View.VISIBLE);
                tuesdayBlueButton.setVisibility(View.GONE);
                tuesdayValue = "";
                weekDays = sundayValue + "," + mondayValue + "," + tuesdayValue + "," + wednesdayValue + "," +
                        thursdayValue + "," + fridayValue + "," + saturdayValue;

                Log.e("weekDays", weekDays);
            }
        });


        wednesdaySilverButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                wednesdaySilverButton.setVisibility(View.GONE);
                wednesdayBlueButton.setVisibility(View.VISIBLE);
                wednesdayValue = "Wed";
                weekDays = sundayValue + "," + mondayValue + "," + tuesdayValue + "," + wednesdayValue + "," +
                        thursdayValue + "," + fridayValue + "," + saturdayValue;
                Log.e("weekDays", weekDays);
            }
        });
        wednesdayBlueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                wednesdaySilverButton.setVisibility(View.VISIBLE);
                wednesdayBlueButton.setVisibility(View.GONE);
                wednesdayValue = "";
                weekDays = sundayValue + "," + mondayValue + "," + tuesdayValue + "," + wednesdayValue + "," +
                        thursdayValue + "," + fridayValue + "," + saturdayValue;

                Log.e("weekDays", weekDays);
            }
        });


        thursdaySilverButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                thursdaySilverButton.setVisibility(View.GONE);
                thursdayBlueButton.setVisibility(View.VISIBLE);
                thursdayValue = "Thu";
                weekDays = sundayValue + "," + mondayValue + "," + tuesdayValue + "," + wednesdayValue + "," +
                        thursdayValue + "," + fridayValue + "," + saturdayValue;
                Log.e("weekDays", weekDays);
            }
        });
        thursdayBlueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                thursdaySilverButton.setVisibility(View.VISIBLE);
                thursdayBlueButton.setVisibility(View.GONE);
                thursdayValue = "";
                weekDays = sundayValue + "," + mondayValue + "," + tuesdayValue + "," + wednesdayValue + "," +
                        thursdayValue + "," + fridayValue + "," + saturdayValue;

                Log.e("weekDays", weekDays);
            }
        });


        fridaySilverButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fridaySilverButton.setVisibility(View.GONE);
                fridayBlueButton.setVisibility(View.VISIBLE);
                fridayValue = "Fri";
                weekDays = sundayValue + "," + mondayValue + "," + tuesdayValue + "," + wednesdayValue + "," +
                        thursdayValue + "," + fridayValue + "," + saturdayValue;
                Log.e("weekDays", weekDays);
            }
        });
        fridayBlueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fridaySilverButton.setVisibility(View.VISIBLE);
                fridayBlueButton.setVisibility(View.GONE);
                fridayValue = "";
                weekDays = sundayValue + "," + mondayValue + "," + tuesdayValue + "," + wednesdayValue + "," +
                        thursdayValue + "," + fridayValue + "," + saturdayValue;

                Log.e("weekDays", weekDays);
            }
        });


        saturdaySilverButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saturdaySilverButton.setVisibility(View.GONE);
                saturdayBlueButton.setVisibility(View.VISIBLE);
                saturdayValue = "Sat";
                weekDays = sundayValue + "," + mondayValue + "," + tuesdayValue + "," + wednesdayValue + "," +
                        thursdayValue + "," + fridayValue + "," + saturdayValue;
                Log.e("weekDays", weekDays);
            }
        });

        saturdayBlueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saturdaySilverButton.setVisibility(View.VISIBLE);
                saturdayBlueButton.setVisibility(View.GONE);
                saturdayValue = "";
                weekDays = sundayValue + "," + mondayValue + "," + tuesdayValue + "," + wednesdayValue + "," +
                        thursdayValue + "," + fridayValue + "," + saturdayValue;

                Log.e("weekDays", weekDays);
            }
        });


        // This is the first preview. reminderTime may still be empty here, and setCurrentDate
        // below replaces this text.
        reminderEditText.setText(reminderPrefix +
                reminderDate + " " + reminderTime);


        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog1.dismiss();
            }
        });

        untickButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tickButton.setVisibility(View.VISIBLE);
                untickButton.setVisibility(View.GONE);
                repeatReminderSelectButton.setVisibility(View.VISIBLE);
                // reminderEnabled is kept as the text "true" or "false" and is passed to
                // scheduleReminder in that form.
                reminderEnabled = "true";
            }
        });

        setDateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDatePicker();
            }
        });

        setTimeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        tickButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tickButton.setVisibility(View.GONE);
                untickButton.setVisibility(View.VISIBLE);
                repeatReminderSelectButton.setVisibility(View.GONE);
                reminderEnabled = "false";
            }
        });

        // Resets the stored year, month and day to today. showDatePicker reads the calendar again
        // each time it opens.
        calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

        // Must run after dateTextView and reminderEditText are bound above. It replaces both the
        // preview set earlier and reminderDate with the date one week ahead.
        setCurrentDate();


    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadPatients();
    }

    @Override
    public void onClick(View v) {
        // Assumes the host activity is a HomeActivity; the cast fails for any other host.
        if (v.getId() == R.id.ll_menu) {
            ((HomeActivity) getActivity()).openDrawer();
        }
    }

    @Override
    public void onDateSet(DatePickerDialog view, int yearpick, int monthOfYear, int dayOfMonthpick) {
        // The picker reports months zero-based like Calendar, so one is added before formatting.
        // Picking April arrives as 3 and is stored as 4.
        updateDate(yearpick, monthOfYear + 1, dayOfMonthpick);
    }

    /**
     * Results of the patient requests arrive here on the bus rather than as return values. Status
     * 1001 (getPatientsByDoctor's answer) and 2057 show the manager's patient list, 167 follows a
     * delete, and -1 only hides the progress view. Any other status is ignored.
     */
    @Subscribe
    public void onEvent(Event event) {
        switch (event.getStatus()) {
            case 1001:
            case 2057:
                progressView.setVisibility(View.GONE);
                showPatients(ModelManager.getInstance().getPatientsManager().myPatientsBeanArrayList);
                break;
            case 167:
                progressView.setVisibility(View.GONE);
                Toast.makeText(getActivity(), "Your record deleted successfully", Toast.LENGTH_LONG).show();
                MyPatientsFragment mFragment = this;
                // Detaching and reattaching the same fragment destroys and recreates its view.
                // That runs the view setup again and rebuilds the list after a deletion.
                getFragmentManager().beginTransaction().detach(mFragment).attach(mFragment).commit();
                break;
            case -1:
                progressView.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with onStop, so the fragment receives bus events only while it is
        // started. EventBus rejects registering the same subscriber twice, so these two calls must
        // stay in matching callbacks.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }


    // display the picked date in the text view
    protected void updateDate(int yearpick, int monthOfYear, int dayOfMonthpick) {
        StringBuilder date;
        dayOfMonth = dayOfMonthpick;
        month = monthOfYear;
        year = yearpick;
        date = new StringBuilder().append(month).append("/")
                .append(dayOfMonth).append("/").append(year);
        dateTextView.setText(date.toString());

        reminderDate = String.valueOf(date);


        // The preview is rewritten only while the message field is disabled, so a message typed by
        // hand is kept.
        if (!reminderEditText.isEnabled()) {
            reminderEditText.setText(reminderPrefix +
                    dateTextView.getText().toString() + " " + reminderTime);
        }

    }

    protected void setCurrentDate() {
        dateTextView.setText(AppUtils.getDateOneWeekAhead());

        reminderDate = String.valueOf(AppUtils.getDateOneWeekAhead());

        if (!reminderEditText.isEnabled()) {
            reminderEditText.setText(reminderPrefix +
                    dateTextView.getText().toString() + " " + reminderTime);
        }


    }


    //DayAdapter
    protected class DayAdapter extends BaseAdapter {
        /**
         * Spinner adapter that shows getDay of each entry. getItem returns null and getItemId
         * returns 0, so the spinner listeners read entries from the fragment's lists by position
         * instead. A new row view is inflated on every call.
         */
        LayoutInflater inflater;
        List<ReminderTime> countries;

        public DayAdapter(Context context, List<ReminderTime> itemList) {
            countries = itemList;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {

            return countries.size();
        }

        @Override
        public Object getItem(int position) {

            return null;
        }

        @Override
        public long getItemId(int position) {

            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            convertView = inflater.inflate(R.layout.custom_day_time_page_item, null);
            TextView textView = (TextView) convertView.findViewById(R.id.titleTextView);
            textView.setText(countries.get(position).getDay().toString());
            return convertView;
        }
    }


    //RepeatAdapter
    protected class RepeatAdapter extends BaseAdapter {
        /**
         * Spinner adapter that shows getTimeRepeat of each entry. Like DayAdapter, it inflates a
         * new row view on every call and returns no item from getItem.
         */
        LayoutInflater inflater;
        List<ReminderTime> courses;

        public RepeatAdapter(Context context, List<ReminderTime> itemList, String s) {
            courses = itemList;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {

            return courses.size();
        }

        @Override
        public Object getItem(int position) {

            return null;
        }

        @Override
        public long getItemId(int position) {

            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            convertView = inflater.inflate(R.layout.custom_day_time_page_item, null);
            TextView textView = (TextView) convertView.findViewById(R.id.titleTextView);
            textView.setText(courses.get(position).getTimeRepeat().toString());

            return convertView;
        }
    }

    protected class OccurrencesAdapter extends BaseAdapter {
        /**
         * Spinner adapter for the occurrence options that shows getTimeRepeat. The occurrences
         * listener reads occurrenceList directly by position.
         */
        LayoutInflater inflater;
        List<ReminderTime> packages;

        public OccurrencesAdapter(Context context, List<ReminderTime> invitemList, String countryFilter) {
            packages = invitemList;
            inflater = LayoutInflater.from(context);

        }

        @Override
        public int getCount() {
            return packages.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            convertView = inflater.inflate(R.layout.custom_day_time_page_item, null);
            TextView textView = (TextView) convertView.findViewById(R.id.titleTextView);
            textView.setText(packages.get(position).getTimeRepeat().toString());


            return convertView;
        }
    }

    //TimeSetAdapter
    protected class TimeSetAdapter extends BaseAdapter {
        /**
         * Spinner adapter for the time options that uses its own row layout and shows
         * getTimeRepeat.
         */
        LayoutInflater inflater;
        List<ReminderTime> timeSetValue;

        public TimeSetAdapter(Context context, List<ReminderTime> timelist, String countryFilter) {
            timeSetValue = timelist;
            inflater = LayoutInflater.from(context);

        }

        @Override
        public int getCount() {
            return timeSetValue.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            convertView = inflater.inflate(R.layout.custom_current_time_set_page_item, null);
            TextView textView = (TextView) convertView.findViewById(R.id.timeSetTextView);
            textView.setText(timeSetValue.get(position).getTimeRepeat().toString());

            return convertView;
        }
    }


    //PatientAdapter
    public class PatientsAdapter extends RecyclerView.Adapter<PatientsAdapter.PatientViewHolder> {

        /**
         * RecyclerView adapter for the patient rows. It is an inner class, so its handlers write
         * the fragment's reminder fields and open its dialogs.
         */
        private Context context;
        private List<MyPatientsBean> patients;
        private MyPatientsFragment fragment;

        public PatientsAdapter(MyPatientsFragment myPatientsFragment, Context context, List<MyPatientsBean> patients) {
            this.context = context;
            this.patients = patients;
            this.fragment = myPatientsFragment;
        }

        @Override
        public PatientViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_my_patients, parent, false);

            return new PatientViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(PatientViewHolder holder, int position) {

            final MyPatientsBean patientsBean = patients.get(position);

            // Binding a row also writes fragment-wide state. providerId and loggedInUserId are
            // both read from the "USERID" preference, and patientName ends up holding whichever
            // row was bound last. Click handlers that need a specific patient therefore reassign
            // patientName and userId themselves before using them.
            providerId = DoctorPrefs.getString(context, "USERID");
            final String patientId = patients.get(position).getId();
            loggedInUserId = DoctorPrefs.getString(context, "USERID");


            holder.patientNameTextView.setText(patientsBean.getPatientName());
            final String rowPatientName = holder.patientNameTextView.getText().toString();
            patientName = rowPatientName;

            holder.genderTextView.setText(AppUtils.isBlank(patientsBean.getPatientSex()) ? "-" : patientsBean.getPatientSex());

            // A blank age shows "-". Otherwise the number and its unit are joined by a space, so
            // "34" and "Y" give "34 Y".
            holder.ageTextView.setText(AppUtils.isBlank(patientsBean.getPatientAge()) ? "-" : patientsBean.getPatientAge() + " " + patientsBean.getPatientAgeString());

            holder.diagnosisTextView.setText("Diagnosis : " + (AppUtils.isBlank(patientsBean.getDiagnosis()) ? "" : patientsBean.getDiagnosis()));


            // Falls back to the doctor's name when the doctor or department value is blank.
            holder.doctorTextView.setText("Doctor/Dept : " + (AppUtils.isBlank(patientsBean.getDoctorOrDepartment()) ? patientsBean.getDoctorName() : patientsBean.getDoctorOrDepartment()));

            // The referrer line is hidden both for blank values and for the literal text "null" in
            // any letter case.
            if (AppUtils.isBlank(patientsBean.getReferredByName()) || "null".equalsIgnoreCase(patientsBean.getReferredByName())) {
                holder.referredByTextView.setVisibility(View.GONE);
            } else {
                holder.referredByTextView.setVisibility(View.VISIBLE);
                holder.referredByTextView.setText("Referred By : " + patientsBean.getReferredByName());
            }

            String date = patientsBean.getCreationDate();
            // A creation date containing a space is split into date and time, and only the first
            // two parts are used: "12/03 10:30 AM" shows "12/03" and "10:30". Without a space, the
            // whole value goes to the date view and the time view is cleared.
            if (date.contains(" ")) {
                String[] createdDate = date.split(" ");
                holder.dateTextView.setText(createdDate[0]);
                holder.timeTextView.setText(createdDate[1]);
            } else {
                holder.dateTextView.setText(date);
                holder.timeTextView.setText("");
            }


            // Each listener captures the position this row was bound at and reads the patient from
            // the adapter's list at that index.
            holder.callButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.dialPhone(context, patients.get(position).getPatientPhoneNumber());
                }
            });
            holder.viewDetailButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    userId = patients.get(position).getId();
                    Log.e("userId", userId);
                    patientName = rowPatientName;
                    Log.e("patientName", patientName);
                    // The preferences file is private to the app and holds the last patient opened
                    // from this list.
                    sharedPreferences = getActivity().getSharedPreferences("Jiyyoapp", Context.MODE_PRIVATE);


                    // commit() writes synchronously, so the id and name are stored before the
                    // detail screen starts. The name key is "patientname" with a lower-case n.
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("patientId", userId);
                    editor.putString("patientname", patientName);
                    editor.commit();

                    // Started through the fragment with request code 10, so the result is
                    // delivered to this fragment.
                    fragment.startActivityForResult(new Intent(context, PatientDetailOpd.class).putExtra("from", "Patient").putExtra("id", patients.get(position).getId()), 10);

                }
            });
            holder.reminderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Points the shared reminder fields at this row just before the dialog opens,
                    // because binding other rows may have changed patientName since this row was
                    // bound.
                    patientName = rowPatientName;
                    Log.e("patientName", patientName);
                    userId = patientId;
                    Log.e("userId", userId);
                    showReminderDialog();
                }
            });
            holder.addCommentButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fragment.startActivityForResult(new Intent(context, ActivityAddCommentOpd.class).putExtra("id", patients.get(position).getId()), 10);

                }
            });
            holder.editButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final String patient_id = patients.get(position).getId();
                    Log.e("patient_id", patient_id);
                    final String patientName = patients.get(position).getPatientName();
                    Log.e("patientName", patientName);
                    final String patient_age = patients.get(position).getPatientAge();
                    Log.e("patient_age", patient_age);
                    final String patient_age_string = patients.get(position).getPatientAgeString();
                    Log.e("patient_age_string", patient_age_string);
                    final String patient_number = patients.get(position).getPatientPhoneNumber();
                    Log.e("patient_number", patient_number);
                    final String patient_sex = patients.get(position).getPatientSex();
                    Log.e("patient_sex", patient_sex);
                    final String diagnosis = patients.get(position).getDiagnosis();
                    Log.e("diagnosis", diagnosis);
                    final String doctor_of_depart = patients.get(position).getDoctorOrDepartment();
                    Log.e("doctor_of_depart", doctor_of_depart);
                    final String referred_by_name = patients.get(position).getReferredByName();
                    Log.e("referred_by_name", referred_by_name);
                    final String remark = patients.get(position).getRemarks();
                    Log.e("remark", remark);
                    final String patient_address = patients.get(position).getAddress();
                    Log.e("patient_address", patient_address);

                    patientDetailsList.clear();
                    patientDetailsList.add(new PatientDetailsPojoClass(patients.get(position).getUid(), patient_id, patientName, patient_age, patient_age_string,
                            patient_number, patient_sex, patient_address, diagnosis, doctor_of_depart, remark, referred_by_name));


                    Intent intent = new Intent(context, EditOpdPatientActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("patientDetailsPojoClassArrayList", patientDetailsList);
                    intent.putExtra("Bundle1", bundle);
                    intent.putExtra("From", "Patient");
                    // This unqualified call is the fragment's own startActivityForResult, with
                    // request code 10001.
                    startActivityForResult(intent, 10001);


                }
            });

            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                // This row only ever passes "patient", so the comment branch runs only for other
                // type values. Choosing NO just closes the dialog.
                public void confirmDelete(final String type, final String pid, final String uid) {
                    final androidx.appcompat.app.AlertDialog alertDialog = new androidx.appcompat.app.AlertDialog.Builder((context)).create();
                    alertDialog.setTitle("Delete Record");
                    alertDialog.setMessage("Are you sure you want to delete the record?");
                    alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (type.equalsIgnoreCase("patient"))
                                deletePatientRecord2(uid);
                            else deleteCommentRecord2(pid, uid);
                        }
                    });
                    alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "NO", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });

                    alertDialog.show();
                }


                @Override
                public void onClick(View v) {
                    confirmDelete("patient", null, patients.get(position).getId());
                }

                // When offline, it shows a toast and returns without a request. Otherwise the
                // progress view stays visible until onEvent receives 167 or -1.
                private void deletePatientRecord2(String uid) {
                    try {
                        if (!ToastUtils.isConnected(context)) {
                            Toast.makeText(context, R.string.internet_error, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        progressView.setVisibility(View.VISIBLE);
                        ModelManager.getInstance().getPatientsManager().deletePatientRecord(context, uid);
                    } catch (Exception e) {
                        AppUtils.reportError(e, getActivity(), progressView);
                    }
                }

                private void deleteCommentRecord2(String pid, String uid) {
                    try {
                        if (!ToastUtils.isConnected(context)) {
                            Toast.makeText(context, R.string.internet_error, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        progressView.setVisibility(View.VISIBLE);
                        ModelManager.getInstance().getPatientsManager().deleteCommentRecord(context, pid, uid);
                    } catch (Exception e) {
                        AppUtils.reportError(e, getActivity(), progressView);
                    }
                }
            });

            // The SMS handler is chosen when the row is bound, based on whether the phone number
            // is blank.
            if (AppUtils.isBlank(patientsBean.getPatientPhoneNumber())) {
                holder.smsButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppUtils.showSnackbar(v, "Carenote is Unable to send the message. Phone number is not specified for this patient.");
                    }
                });
            } else {
                holder.smsButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(new Intent(context, ActivitySendSMS.class)
                                .putExtra("idn", DoctorPrefs.getString(context, "idn"))
                                .putExtra("sms_type", "Patient")
                                .putExtra("patientId", patients.get(position).getId())
                                .putExtra("patientType", "OPD"));
                    }
                });
            }

        }

        @Override
        public int getItemCount() {
            // A null list is treated as empty.
            return patients == null ? 0 : patients.size();
        }

        public class PatientViewHolder extends RecyclerView.ViewHolder {

            RelativeLayout reminderButton, viewDetailButton, addCommentButton, deleteButton, editButton, callButton, smsButton;

            TextView patientNameTextView, ageTextView, genderTextView, dateTextView, timeTextView, diagnosisTextView, doctorTextView,
                    referredByTextView;

            public PatientViewHolder(View v) {
                super(v);


                patientNameTextView = v.findViewById(R.id.patientNameTextView);
                ageTextView = v.findViewById(R.id.ageTextView);
                genderTextView = v.findViewById(R.id.genderTextView);
                TextView cityTextView = v.findViewById(R.id.cityTextView);
                dateTextView = v.findViewById(R.id.dateTextView);
                timeTextView = v.findViewById(R.id.timeTextView);
                diagnosisTextView = v.findViewById(R.id.diagonesTextView);
                doctorTextView = v.findViewById(R.id.doctorTextView);
                referredByTextView = v.findViewById(R.id.referredByTextView);

                reminderButton = v.findViewById(R.id.reminderButton);
                viewDetailButton = v.findViewById(R.id.viewDetailButton);
                addCommentButton = v.findViewById(R.id.addCommentButton);
                deleteButton = v.findViewById(R.id.deleteButton);
                editButton = v.findViewById(R.id.editButton);
                callButton = v.findViewById(R.id.callButton);
                smsButton = v.findViewById(R.id.smsButton);


            }
        }

    }


}
