package com.calsafen.jiyyo.care_provider.appointments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calsafen.jiyyo.care_provider.pojo_class.ManageOPDYearPojoClass;
import com.calsafen.jiyyo.care_provider.pojo_class.TimeBookAppointmentPojoClass;
import com.calsafen.jiyyo.model.AppointmentSlotsResponse;
import com.calsafen.jiyyo.model.bean.AvailableSlots;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.utility.DateHelper;
import com.calsafen.jiyyo.views.reminders.ScheduleController;
import com.google.gson.Gson;
import com.jiyyo.lyfe.R;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;

/**
 * Booking screen where a provider picks a date, a time slot and a booking type for a patient. The
 * fields year, month, date and time are not declared here and come from the calendar base class,
 * which also calls onDateSelection and onYearSelection.
 */
public class BookAppointmentProviderActivity extends RotatingCalendarProviderBase {

    private RecyclerView timeRecyclerView, timeOtherRecyelerView;
    protected ProgressBar loading;
    protected ScheduleController m_reminderManager = null;
    private RelativeLayout consultationButton, followUpButton, dotButton;
    private RelativeLayout confirmButton, cancelButton;
    private TimeInfoRecyclerViewAdapter timeInfoRecyclerViewAdapter;
    private String providerId, patientId, providerIdn, patientUid, patientName, patientSex, patientAge, patientAgeString, patientPhoneNumber, patientProfileImageUrl;
    private TextView nameTextView, personalInfo, bookingTextView, patientPhoneNumberTextView;
    private CircleImageView patientProfileImage;
    private CircleImageView pic;
    private TextView consultationTextView, followUpTextView;
    private LinearLayout newPatientInfoLayout, patientInfoLayout;
    private String bookingType;
    private EditText newPatientNameEditText, patientPhoneNumberEditText, patientProblemDescription, edittextPatientAge;
    private LinearLayout patientSexMaleLayout, patientSexFemaleLayout;
    private ImageView mMale, mFemale;
    private Spinner spinnerPatientAge;
    private Spinner patientAgeStringSpinner;

    private ArrayList<TimeBookAppointmentPojoClass> timeBookAppointmentPojoClassArrayList;
    private String connectionStatus, fromScreen;

    private AppointmentSlotsResponse bookedAppointmentSlotsResponse;
    private AvailableSlots bookedAppointmentSlotsPayload;

    /**
     * Shows the progress view and requests the booked slots for one date. The answer comes back
     * asynchronously as an Event with status 1033, and onEvent hides the progress view again. Each
     * call builds its own ScheduleController with no progress bar.
     */
    private void hitGetBookedSlotApi(String providerId, String slash_date) {
        try {
            // show progress bar
            progressView.setVisibility(View.VISIBLE);
            ScheduleController scheduleController = new ScheduleController(this, null);
            scheduleController.getBookedAppointmentSlots(this, providerId, slash_date);
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.reportException(this, e);
        }
    }

    /**
     * Keeps only the first payload entry as the booked slots. A null or empty list leaves the
     * previously stored payload in place.
     */
    private void blockSlots(List<AvailableSlots> available_slots) {
        if (available_slots != null && available_slots.size() > 0) {
            AvailableSlots bookedSlotsData = available_slots.get(0);
            this.bookedAppointmentSlotsPayload = bookedSlotsData;
        }
    }

    String selectedDate, selectedtime;

    /**
     * The label changes only when all four parts are non-blank. Otherwise it keeps its previous
     * text, initially R.string.bookConfText.
     */
    private void setBookingConfirmationText(String year, String month, String date, String time) {
        if (!AppUtils.isBlank(year) && !AppUtils.isBlank(month) && !AppUtils.isBlank(date) && !AppUtils.isBlank(time)) {
            selectedDate = DateHelper.composeSlashDateBuffered(year, month, date);
            selectedtime = DateHelper.copyString(time);
            bookingTextView.setText("Appointment at  " + DateHelper.toDdMmmYyyy(selectedDate) + " " + selectedtime);
        }
    }

    private void setupProviderProfileDisplay() {
        nameTextView.setText(patientName);
        personalInfo.setText(AppUtils.joinAddressParts(patientUid, patientAge, patientAgeString, patientSex));
        patientPhoneNumberTextView.setText(patientPhoneNumber);
        Picasso.with(this).load(patientProfileImageUrl).into(patientProfileImage);

    }

    /**
     * The order is month-year-day with no padding, so ("5", "3", "2021") gives "3-2021-5".
     */
    protected String getDate(String day, String month, String year) {
        String date = "" + month + "-" + year + "-" + day;
        return date;
    }

    /**
     * Rebuilds the slot list and creates a new adapter on every call. This resets any highlighted
     * slot, because row_index starts at -1 again. A null bookedSlots marks every slot as free.
     */
    private void setupTimeSlots(AvailableSlots bookedSlots) {

        timeBookAppointmentPojoClassArrayList.clear();
        timeBookAppointmentPojoClassArrayList.addAll(AppUtils.getTimeSlots());

        timeInfoRecyclerViewAdapter = new TimeInfoRecyclerViewAdapter(this.getApplication(), bookedSlots, timeBookAppointmentPojoClassArrayList);
        // Shows the slots in a grid of four columns.
        timeRecyclerView.setLayoutManager(new GridLayoutManager(this.getApplication(), 4));
        timeRecyclerView.setItemAnimator(new DefaultItemAnimator());
        timeRecyclerView.setAdapter(timeInfoRecyclerViewAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so the base class can find its views when it
        // runs.
        setContentView(R.layout.cp_activity_book_appointment_patient);
        super.onCreate(savedInstanceState);
        AppUtils.attachHideKeyboardListener(getWindow().getDecorView().getRootView(), this);
        // If the intent has no extras, getExtras() returns null and the exception is swallowed
        // here. Every patient field read after that point stays null, including fromScreen.
        try {
            providerIdn = DoctorPrefs.getString(this,"idn");
            fromScreen = getIntent().getExtras().getString("fromScreen");

            providerId = getIntent().getExtras().getString("providerId", DoctorPrefs.getString(this, "USERID"));
            connectionStatus = getIntent().getExtras().getString("connectionStatus");
            patientId = getIntent().getExtras().getString("patientId");
            patientUid = getIntent().getExtras().getString("patientUid");
            patientName = getIntent().getExtras().getString("patientName");
            patientSex = getIntent().getExtras().getString("patientSex");
            patientAge = getIntent().getExtras().getString("patientAge");
            patientAgeString = getIntent().getExtras().getString("patientAgeString");
            patientPhoneNumber = getIntent().getExtras().getString("patientPhoneNumber");
            patientProfileImageUrl = AppUtils.getDefaultAvatarUrl(getIntent().getExtras().getString("patientProfileImageUrl"), patientSex);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // initView must run after the extras are read, because it chooses which patient layout to
        // show from fromScreen.
        initView();
        listener();
        setupAgeStringDropDown();
        m_reminderManager = new ScheduleController(this, loading);
        setupProviderProfileDisplay();
        // Zero-pads the calendar's month and day, so calMonth 3 becomes "03" and calDate 12 stays
        // "12".
        String month = calMonth < 10 ? "0" + calMonth : "" + calMonth;
        String date = calDate < 10 ? "0" + calDate : "" + calDate;
        String slashDate = DateHelper.composeSlashDate("" + calYear, month, date);
        // Loads the booked slots for the date the calendar opens on. The time grid is only built
        // when that response arrives in onEvent.
        hitGetBookedSlotApi(providerId, slashDate);
    }

    /**
     * The position of each unit in this list is the index that onItemSelected maps back to
     * patientAgeString.
     */
    protected void setupAgeStringDropDown() {
        final ArrayList<String> ageString = new ArrayList<>();
        ageString.add("Years");
        ageString.add("Months");
        ageString.add("Days");

        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, ageString);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        patientAgeStringSpinner.setAdapter(arrayAdapter);
        patientAgeStringSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int arg2, long arg3) {

                // The spinner reports its initial selection once the adapter is attached. That
                // replaces any patientAgeString from the intent with "Years" unless the user picks
                // another unit.
                patientAgeString = ageString.get(arg2);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

    }

    /**
     * The year picker offers this year and the next.
     */
    @Override
    public ArrayList<ManageOPDYearPojoClass> getYearArray() {
        ArrayList<ManageOPDYearPojoClass> years_array = new ArrayList<>();
        years_array.add(new ManageOPDYearPojoClass("" + calYear));
        years_array.add(new ManageOPDYearPojoClass("" + (calYear + 1)));
        return years_array;
    }

    @Override
    protected void initView() {
        super.initView();

        progressView = findViewById(R.id.progress_view);

        nameTextView = findViewById(R.id.nameTextView);
        bookingTextView = findViewById(R.id.bookingTextView);
        bookingTextView.setText(R.string.bookConfText);
        personalInfo = findViewById(R.id.personalInfo);
        patientPhoneNumberTextView = findViewById(R.id.patientPhoneNumberTextView);

        patientProfileImage = findViewById(R.id.patientProfileImage);

        timeBookAppointmentPojoClassArrayList = new ArrayList<>();

        timeRecyclerView = findViewById(R.id.timeRecyclerView);
        timeOtherRecyelerView = findViewById(R.id.timeOtherRecyelerView);

        consultationButton = findViewById(R.id.consultationButton);
        followUpButton = findViewById(R.id.followUpButton);
        dotButton = findViewById(R.id.dotButton);

        consultationTextView = findViewById(R.id.consultationTextView);
        followUpTextView = findViewById(R.id.followUpTextView);

        patientProblemDescription = findViewById(R.id.patientProblemDescription);

        confirmButton = findViewById(R.id.confirmButton);
        cancelButton = findViewById(R.id.cancelButton);
        loading = findViewById(R.id.loading);


        newPatientInfoLayout = findViewById(R.id.newPatientInfoLayout);
        patientInfoLayout = findViewById(R.id.patientInfoLayout);

        newPatientInfoLayout.setVisibility(View.GONE);
        patientInfoLayout.setVisibility(View.GONE);

        // A null fromScreen fails this check, so the existing-patient layout is shown.
        if ("NewPatient".equalsIgnoreCase(fromScreen)) {
            newPatientInfoLayout.setVisibility(View.VISIBLE);
            patientInfoLayout.setVisibility(View.GONE);
        } else {
            newPatientInfoLayout.setVisibility(View.GONE);
            patientInfoLayout.setVisibility(View.VISIBLE);
        }
        newPatientNameEditText = findViewById(R.id.newPatientNameEditText);
        patientPhoneNumberEditText = findViewById(R.id.patientPhoneNumberEditText);
        edittextPatientAge = findViewById(R.id.edittextPatientAge);
        patientAgeStringSpinner = findViewById(R.id.patientAgeStringSpinner);
        patientSexMaleLayout = findViewById(R.id.patientSexMaleLayout);
        patientSexFemaleLayout = findViewById(R.id.patientSexFemaleLayout);

        mMale = findViewById(R.id.iv_male);
        mFemale = findViewById(R.id.iv_female);

    }

    /**
     * Grid adapter for the time slots. A slot whose time string exactly matches a booked slot is
     * greyed out and gets no click listener. row_index holds the selected position, and -1 means
     * nothing is selected.
     */
    private class TimeInfoRecyclerViewAdapter extends RecyclerView.Adapter<TimeInfoRecyclerViewAdapter.MyViewHolder> {
        Context context;
        ArrayList<TimeBookAppointmentPojoClass> timeBookAppointmentPojoClassArrayList;
        AvailableSlots bookedTimeSlots;

        int row_index = -1;

        public TimeInfoRecyclerViewAdapter(Context context, AvailableSlots availableSlots, ArrayList<TimeBookAppointmentPojoClass> timeBookAppointmentPojoClassArrayList) {
            this.context = context;
            this.bookedTimeSlots = availableSlots;
            this.timeBookAppointmentPojoClassArrayList = timeBookAppointmentPojoClassArrayList;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            @SuppressLint("ResourceType") View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.pt_custom_time_page_item, parent, false);
            return new MyViewHolder(itemView);
        }

        @SuppressLint("ResourceAsColor")
        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            // The booked set is rebuilt on every bind, so a changed bookedTimeSlots only takes
            // effect through a new adapter.
            Set<String> bookedTimeSlotsSet = new HashSet<String>();
            List<String> bookedTimeSlotsList = bookedTimeSlots != null ? bookedTimeSlots.getSlots() : null;
            if (bookedTimeSlotsList != null && bookedTimeSlotsList.size() > 0) {
                bookedTimeSlotsSet.addAll(bookedTimeSlotsList);
            }

            holder.timeTextView.setText(timeBookAppointmentPojoClassArrayList.get(position).getTime());
            if (bookedTimeSlotsSet.contains(timeBookAppointmentPojoClassArrayList.get(position).getTime())) {
                holder.clickButton.setBackgroundResource(R.color.whiteColor);
                holder.timeTextView.setTextColor(getResources().getColor(R.color.reminderDateDisabledTextColor));
            } else {
                holder.layoutButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Storing the position and redrawing every item moves the highlight from
                        // the old slot to the new one.
                        row_index = position;
                        notifyDataSetChanged();
                        // The chosen time goes into the inherited time field, which the confirm
                        // button checks before booking.
                        time = timeBookAppointmentPojoClassArrayList.get(position).getTime();
                        setBookingConfirmationText(year, month, date, time);
                    }
                });

                if (row_index == position) {
                    holder.clickButton.setBackgroundResource(R.color.reminderDateSelectTextColor);
                    holder.timeTextView.setTextColor(getResources().getColor(R.color.reminderDateSelectTextColor));


                } else {
                    holder.clickButton.setBackgroundResource(R.color.whiteColor);
                    holder.timeTextView.setTextColor(getResources().getColor(R.color.reminderDateUnSelectTextColor));
                }

            }

        }

        @Override
        public int getItemCount() {
            return timeBookAppointmentPojoClassArrayList.size();
        }


        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView timeTextView;
            RelativeLayout clickButton;
            LinearLayout layoutButton;

            public MyViewHolder(View view) {
                super(view);
                timeTextView = view.findViewById(R.id.timeTextView);
                clickButton = view.findViewById(R.id.clickButton);
                layoutButton = view.findViewById(R.id.layoutButton);
            }
        }
    }

    @Override
    protected void listener() {
        super.listener();
        consultationButton.setOnClickListener(this);
        followUpButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        patientSexMaleLayout.setOnClickListener(this);
        patientSexFemaleLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.consultationButton:

                consultationButton.setBackgroundResource(R.drawable.bg_dash_orange_item_color);
                followUpButton.setBackgroundResource(R.drawable.bg_silver_dark_rec);
                consultationTextView.setTextColor(this.getResources().getColor(R.color.whiteColor));
                followUpTextView.setTextColor(this.getResources().getColor(R.color.specializationUnSelectedColor));
                bookingType = "Consultation";
                break;

            case R.id.followUpButton:

                consultationButton.setBackgroundResource(R.drawable.bg_silver_dark_rec);
                followUpButton.setBackgroundResource(R.drawable.bg_dash_orange_item_color);
                consultationTextView.setTextColor(this.getResources().getColor(R.color.specializationUnSelectedColor));
                followUpTextView.setTextColor(this.getResources().getColor(R.color.whiteColor));
                bookingType = "Followup";

                break;

            case R.id.cancelButton:

                finish();

                break;

            case R.id.confirmButton:
                String appointmentMessage;

                // These locals shadow the fields of the same names. addAppointmentByProvider
                // receives the edit-text values, not the intent extras.
                String problem_Description = patientProblemDescription.getText().toString();
                String patientName = newPatientNameEditText.getText().toString();
                String patientAge = edittextPatientAge.getText().toString();
                String phoneNumber = patientPhoneNumberEditText.getText().toString();

                // The name and age checks apply only to the new-patient flow.
                if ("NewPatient".equalsIgnoreCase(fromScreen) && AppUtils.isBlank(patientName)) {
                    AppUtils.showSnackbar(v, "Please enter patient name.");
                } else if ("NewPatient".equalsIgnoreCase(fromScreen) && (AppUtils.isBlank(patientAge) || "Age".equalsIgnoreCase(patientAge) || AppUtils.parseAgeOrInvalid(patientAge) > 120)) {

                    AppUtils.showSnackbar(v, "Please input a valid age");

                } else if (AppUtils.isBlank(bookingType)) {
                    AppUtils.showSnackbar(v, "Please select booking type.");
                } else if (AppUtils.isBlank(date)) {
                    AppUtils.showSnackbar(v, "Please select booking Date.");
                } else if (AppUtils.isBlank(time)) {
                    AppUtils.showSnackbar(v, "Please select booking Time.");
                } else {
                    try {
                        String appointmentDate = DateHelper.composeSlashDate(year, month, date);
                        // Builds the full appointment date and time for the comparison with now.
                        Date date1 = DateHelper.parseDateTime(DateHelper.composeSlashDateWithSuffix(year, month, date, time));
                        appointmentMessage = "Your appointment is on " + appointmentDate + " at " + time;
                        long refMilliSec = date1.getTime();
                        Calendar calendar = Calendar.getInstance();
                        calendar.getTime();
                        long currentDateTimeInMillis = calendar.getTime().getTime();
                        // Only a time strictly later than now can be booked; a time equal to now
                        // counts as past.
                        boolean isDateGreater = (refMilliSec > currentDateTimeInMillis);
                        if (!isDateGreater) {
                            AppUtils.showSnackbar(v, "Appointment can not be booked in past date/time.");

                        } else {
                            // The outcome comes back through onEvent as status 1025 (added) or -1
                            // (failed).
                            m_reminderManager.addAppointmentByProvider(appointmentMessage, appointmentDate, time, "false", null, null, null, providerId, patientId, providerId, patientId, null, null, connectionStatus, patientId, providerIdn, bookingType, problem_Description, patientName, patientSex, patientAge, patientAgeString, phoneNumber);
                        }
                    } catch (ParseException e) {
                        // All three failure types are handled the same way, through
                        // AppUtils.reportError.
                        AppUtils.reportError(e, this, progressView);
                    } catch (JSONException e) {
                        AppUtils.reportError(e, this, progressView);
                    } catch (UnsupportedEncodingException e) {
                        AppUtils.reportError(e, this, progressView);
                    }

                }
                break;


            case R.id.patientSexMaleLayout:
                patientSex = "Male";
                mMale.setBackgroundResource(R.drawable.ic_radio_check);
                mFemale.setBackgroundResource(R.drawable.ic_radio_uncheck);

                break;
            case R.id.patientSexFemaleLayout:
                patientSex = "Female";
                mFemale.setBackgroundResource(R.drawable.ic_radio_check);
                mMale.setBackgroundResource(R.drawable.ic_radio_uncheck);

                break;

            default:
                break;
        }
    }

    @Override
    protected void onDateSelection(String date, String month, String year) {
        // Stores the new date, reloads the booked slots for it and refreshes the label. The
        // previously chosen time is kept until a new slot is tapped.
        this.date = date;
        this.month = month;
        this.year = year;
        hitGetBookedSlotApi(providerId, DateHelper.composeSlashDate(year, month, date));
        setBookingConfirmationText(year, month, date, time);
    }

    @Override
    protected void onYearSelection(String year) {
        this.year = year;
        // month holds a 1-based string while getDateMonthWise takes a 0-based month, so "03" is
        // passed as 2.
        getDateMonthWise(Integer.parseInt(this.month) - 1, Integer.parseInt(year));
        hitGetBookedSlotApi(providerId, DateHelper.composeSlashDate(year, month, date));
        setBookingConfirmationText(year, month, date, time);
    }


    @Subscribe
    public void onEvent(Event event) {
        // The progress view is hidden for every event, including statuses this switch ignores.
        progressView.setVisibility(View.GONE);
        // 1025: appointment added, -1: adding failed, 1033: booked slots received
        switch (event.getStatus()) {
            case 1025:
                finish();
                break;
            case -1:
                AppUtils.showAlert(this, "Your appointment could not be booked. Please call the doctor directly!");
                break;
            case 1033:
                // The message is parsed as JSON into AppointmentSlotsResponse.
                this.bookedAppointmentSlotsResponse = new Gson().fromJson(event.getMessage(), AppointmentSlotsResponse.class);
                List<AvailableSlots> available_slots = bookedAppointmentSlotsResponse.getPayload();
                // When the payload is empty, no slots are blocked for this date.
                if (available_slots.size() > 0) {
                    blockSlots(bookedAppointmentSlotsResponse.getPayload());
                } else {
                    this.bookedAppointmentSlotsPayload = null;
                }
                // The grid is rebuilt on every 1033 event, even when no booked slots came back.
                setupTimeSlots(bookedAppointmentSlotsPayload);
                break;

            default:
                break;
        }
    }




}
