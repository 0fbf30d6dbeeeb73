package com.calsafen.jiyyo.patient_data;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calsafen.jiyyo.care_provider.pojo_class.ManageOPDYearPojoClass;
import com.calsafen.jiyyo.care_provider.pojo_class.TimeBookAppointmentPojoClass;
import com.calsafen.jiyyo.model.AppointmentSlotsResponse;
import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.bean.AvailableSlots;
import com.calsafen.jiyyo.model.bean.DoctorListPayload;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.patient_data.bean.DoctorWithPatientDetailsResponse;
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
 * Booking screen. It shows the provider passed in the intent extras and lets the patient choose
 * consultation or follow-up, a day and a free time slot, then books through ScheduleController.
 * Server replies arrive as EventBus events in onEvent.
 */
public class BookAppointmentPatientActivity extends RotatingCalendarPatientBase
{
    CircleImageView pic;
    TextView nameTextView,bookingTextView,typeTextView,addressTextView,feesTextView,paymentTextView,consultationTextView,followUpTextView;
    ImageView providerPhoneImageView;
    RecyclerView timeRecyclerView,timeOtherRecyelerView;
    TimeInfoRecyclerViewAdapter timeInfoRecyclerViewAdapter;
    EditText patientProblemDescription;

    /**
     * Data Model
     */
    ArrayList<TimeBookAppointmentPojoClass> timeBookAppointmentPojoClassArrayList;
    RelativeLayout consultationButton,followUpButton,dotButton,confirmButton,cancelButton;
    String providerProfileImageUrl,providerIdn,providerId,forProviderId,providerName,providerType,providerAddress,providerFee,providerPhoneNumber,providerPaymentMode,connectionStatus;
    protected ProgressBar loading;
    String datemain;
    DoctorListPayload doctorListPayload;
    String patientId;
    String bookingType,selectedDate,selectedtime;
    AvailableSlots bookedAppointmentSlotsPayload;
    AppointmentSlotsResponse bookedAppointmentSlotsResponse;
    protected ScheduleController m_reminderManager = null;

    @Override
    protected void initView()
    {
        super.initView();
        progressView = findViewById(R.id.progress_view);
        nameTextView = findViewById(R.id.nameTextView);
        bookingTextView = findViewById(R.id.bookingTextView);
        bookingTextView.setText(R.string.bookConfText);
        typeTextView = findViewById(R.id.typeTextView);
        addressTextView = findViewById(R.id.addressTextView);
        feesTextView = findViewById(R.id.feesTextView);
        paymentTextView = findViewById(R.id.paymentTextView);
        pic = findViewById(R.id.pic);
        providerPhoneImageView = findViewById(R.id.providerPhoneImageView);
        timeBookAppointmentPojoClassArrayList = new ArrayList<TimeBookAppointmentPojoClass>();
        timeRecyclerView = findViewById(R.id.timeRecyclerView);
        timeOtherRecyelerView  = findViewById(R.id.timeOtherRecyelerView);
        consultationButton = findViewById(R.id.consultationButton);
        followUpButton = findViewById(R.id.followUpButton);
        dotButton   = findViewById(R.id.dotButton);
        consultationTextView = findViewById(R.id.consultationTextView);
        followUpTextView = findViewById(R.id.followUpTextView);
        patientProblemDescription = findViewById(R.id.patientProblemDescription);
        confirmButton = findViewById(R.id.confirmButton);
        cancelButton = findViewById(R.id.cancelButton);
        loading = findViewById(R.id.loading);
        AppUtils.attachHideKeyboardListener(getWindow().getDecorView().getRootView(),this);
    }

    @Override
    protected void listener() {
        super.listener();
        consultationButton.setOnClickListener(this);
        followUpButton.setOnClickListener(this);
        providerPhoneImageView.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId())
        {
            case R.id.consultationButton:
                consultationButton.setBackgroundResource(R.drawable.bg_dash_orange_item_color);
                followUpButton.setBackgroundResource(R.drawable.bg_silver_dark_rec);
                consultationTextView.setTextColor(getResources().getColor(R.color.whiteColor));
                followUpTextView.setTextColor(getResources().getColor(R.color.specializationUnSelectedColor));
                bookingType = "Consultation";
                break;
            case R.id.followUpButton:
                consultationButton.setBackgroundResource(R.drawable.bg_silver_dark_rec);
                followUpButton.setBackgroundResource(R.drawable.bg_dash_orange_item_color);
                consultationTextView.setTextColor(getResources().getColor(R.color.specializationUnSelectedColor));
                followUpTextView.setTextColor(getResources().getColor(R.color.whiteColor));
                bookingType = "Followup";
                break;
            case R.id.providerPhoneImageView:
                AppUtils.dialNumber(BookAppointmentPatientActivity.this,providerPhoneNumber);
                break;
            case R.id.confirmButton:
                // Checks run in the order type, day, time. The first missing one is reported and
                // nothing is sent.
                if(AppUtils.isBlank(bookingType)) {
                    AppUtils.showSnackbar(v,"Please select booking type.");
                    return;
                }
                if(AppUtils.isBlank(date)) {
                    AppUtils.showSnackbar(v,"Please select booking day.");
                    return;
                }
                if(AppUtils.isBlank(time)) {
                    AppUtils.showSnackbar(v,"Please select booking time.");
                    return;
                }
                try {
                    // The composed date and time are parsed only for the past check. A slot equal
                    // to the current instant is also rejected, because the test is <=.
                    Date selectedDate = DateHelper.parseDateTime(DateHelper.composeSlashDateWithSuffix(year, month, date, time));
                    String remindername = "Your appointment is on "+DateHelper.composeSlashDate(year, month, date) + " at "+time;
                    Calendar currentDate = Calendar.getInstance();
                    if(selectedDate.getTime() <= currentDate.getTime().getTime()) {
                        AppUtils.showSnackbar(v,"Appointment can not be booked in past date/time.");
                        return;
                    } else {
                        String decription = patientProblemDescription.getText().toString();
                        // The user id comes from the "USERID" preference. patientId is filled by
                        // the status 137 reply and is null until that reply arrives. The outcome
                        // returns as event 1024 or -1.
                        m_reminderManager.addAppointmentByPatient(remindername,DateHelper.composeSlashDate(year, month, date), time, "false", null, null, null,
                                providerId,DoctorPrefs.getString(BookAppointmentPatientActivity.this,"USERID"),
                                providerId, patientId, null,
                                null, connectionStatus, "",providerIdn,bookingType,decription);
                    }
                } catch (ParseException e) {
                    AppUtils.reportError(e,this,progressView);
                    return;
                } catch (JSONException e) {
                    AppUtils.reportError(e,this,progressView);
                } catch (UnsupportedEncodingException ex) {
                    AppUtils.reportError(ex,this,progressView);
                }

                break;
            case R.id.cancelButton:
                finish();
                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        setContentView(R.layout.pt_activity_book_appointment_patient);
        super.onCreate(savedInstanceState);
        // All provider fields come from the launching intent. A missing key leaves the field null,
        // and setupProviderProfileDisplay shows defaults for type, fee and payment mode.
        Bundle bundle = getIntent().getExtras();  //getting the values from previous activity
        providerProfileImageUrl = bundle.getString("providerProfileImageUrl");
        providerIdn = bundle.getString("providerIdn");
        providerId = bundle.getString("providerId");
        forProviderId = bundle.getString("forproviderId");
        providerName = bundle.getString("providerName");
        providerType = bundle.getString("providerType");
        providerAddress = bundle.getString("providerAddress");
        providerFee = bundle.getString("providerFee");
        providerPhoneNumber = bundle.getString("providerPhoneNumber");
        providerPaymentMode = bundle.getString("providerPaymentMode");
        connectionStatus = bundle.getString("connectionStatus");
        initView();
        listener();
        // Created after initView so that loading already refers to the view.
        m_reminderManager = new ScheduleController(BookAppointmentPatientActivity.this,loading);
        setupProviderProfileDisplay();
        /**
         * Zero-pad the current month and day
         */
        String monthLimit = calMonth+"";
        // Pads single digits to two, e.g. calMonth 3 gives "03" and calDate 7 gives "07".
        if (calMonth<10){
            monthLimit = "0"+calMonth;
        }
        String dateLimit = calDate +"";
        if (calDate<10){
            dateLimit = "0"+dateLimit;
        }
        datemain = DateHelper.composeSlashDate(calYear+"",monthLimit,dateLimit);
        // Requests provider details for the patient stored under SELECTED_PATIENT_ID. The reply
        // arrives as event 137 and sets patientId.
        hitApi();
        /**
         * Call Slots for Current Date
         */
        hitGetBookedSlotApi(providerId,DateHelper.composeSlashDate(calYear+"",monthLimit,dateLimit));
    }

    private void hitApi() {
        try {
            progressView.setVisibility(View.VISIBLE);
            ModelManager.getInstance().getPatientsManager().getDoctorWithPatientDetails(this,DoctorPrefs.getString(this,"SELECTED_PATIENT_ID"),providerIdn);
        } catch (Exception e) {
            AppUtils.reportError(e,this,progressView);
        }
    }
    private void setupProviderProfileDisplay() {
        nameTextView.setText(providerName);
        // The literal text "null" counts as missing, the same as a real null, for type, fee and
        // payment mode.
        if (providerType==null || "null".equalsIgnoreCase(providerType)) {
            providerType = "General Practitioner";
        }
        typeTextView.setText(providerType);
        addressTextView.setText(providerAddress);
        if (AppUtils.isBlank(providerFee) || "null".equalsIgnoreCase(providerFee)) {
            feesTextView.setText("Fee Not Specified");
        } else {
            feesTextView.setText(providerFee);
        }
        if(providerPaymentMode==null || "null".equalsIgnoreCase(providerPaymentMode)) {
            paymentTextView.setText("PaymentMode : Cash");
        } else {
            paymentTextView.setText("PaymentMode : "+providerPaymentMode);
        }
        Picasso.with(this).load(providerProfileImageUrl).into(pic);
}
    private void hitGetBookedSlotApi(String doctorId,String cellDate) {
        try {
            progressView.setVisibility(View.VISIBLE);
            // This separate controller has no progress bar. Its reply arrives as event 1033.
            ScheduleController scheduleController = new ScheduleController(this,null);
            scheduleController.getBookedAppointmentSlots(this,doctorId,cellDate);
        } catch (Exception e) {
            AppUtils.reportException(this,e);
        }
    }

    /**
     * Dash-separated month-day-year, e.g. ("2021", "03", "07") gives "03-07-2021".
     */
    protected String getDate(String yearSuffix, String monthSuffix, String dateSuffix) {
        String result = monthSuffix + "-" + dateSuffix+ "-" +yearSuffix;
        return result;
    }

    @Override
    protected void onDateSelection(String date, String month, String year) {
        // Choosing a day reloads that day's booked slots. The confirmation text changes only if a
        // time is already chosen.
        this.date = date;
        this.month = month;
        this.year = year;
        hitGetBookedSlotApi(providerId,DateHelper.composeSlashDate(year, month,date));
        setBookingConfirmationText(this.year,this.month, date, this.time);
    }

    @Override
    protected void onYearSelection(String year) {
        /* Reload the calendar and booked slots for the newly selected year. */
        this.year = year;
        // month is held as a number string and passed with 1 subtracted, e.g. "03" becomes 2.
        getDateMonthWise(Integer.parseInt(this.month)-1, Integer.parseInt(year));
        hitGetBookedSlotApi(providerId,DateHelper.composeSlashDate(year, month,date));
        setBookingConfirmationText(this.year,this.month, date, this.time);
    }

    /**
     *
     * @param list of AvailableSlots
     */
    private void blockSlots(List<AvailableSlots>  list) {
        // Only the first payload entry is kept. A null or empty list leaves the previous value in
        // place.
        if(list!=null && list.size()>0) {
            bookedAppointmentSlotsPayload = list.get(0);
        }
    }
    /**
     * Shows every time slot in a grid. Slots listed in bookedTimeSlots are greyed out. row_index
     * is the tapped row, and -1 means none.
     */
    private class TimeInfoRecyclerViewAdapter extends RecyclerView.Adapter<TimeInfoRecyclerViewAdapter.MyViewHolder> {
        int row_index=-1;
        Context context;
        ArrayList<TimeBookAppointmentPojoClass> timeBookAppointmentPojoClassArrayList;
        AvailableSlots bookedTimeSlots;

        public TimeInfoRecyclerViewAdapter(Context context, AvailableSlots bookedTimeSlots,ArrayList<TimeBookAppointmentPojoClass> timeBookAppointmentPojoClassArrayList) {
            this.context = context;
            this.bookedTimeSlots = bookedTimeSlots;
            this.timeBookAppointmentPojoClassArrayList = timeBookAppointmentPojoClassArrayList;
        }
        @Override
        public int getItemCount() {
            return timeBookAppointmentPojoClassArrayList.size();
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            // The booked set is rebuilt from bookedTimeSlots on every bind. A null bookedTimeSlots
            // means no booked slots.
            Set<String> bookedSlot = new HashSet<String>();
            List<String> bookedTimeSlot = this.bookedTimeSlots != null ? this.bookedTimeSlots.getSlots() : null;
            if(bookedTimeSlot!=null && bookedTimeSlot.size()>0) {
                bookedSlot.addAll(bookedTimeSlot);
            }

            holder.timeTextView.setText(timeBookAppointmentPojoClassArrayList.get(position).getTime());
            // Booked slots get the disabled colours and no click listener in this bind.
            if (bookedSlot.contains(timeBookAppointmentPojoClassArrayList.get(position).getTime())) {
                    holder.clickButton.setBackgroundResource(R.color.whiteColor);
                    holder.timeTextView.setTextColor(getResources().getColor(R.color.reminderDateDisabledTextColor));
                } else {
                holder.layoutButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v)
                    {
                        // Rebinding every row removes the highlight from the previously tapped
                        // slot.
                        row_index=position;
                        notifyDataSetChanged();
                        time = timeBookAppointmentPojoClassArrayList.get(position).getTime();
                        setBookingConfirmationText(year,month, date,time);
                    }
                });
                if(row_index==position){
                    holder.clickButton.setBackgroundResource(R.color.reminderDateSelectTextColor);
                    holder.timeTextView.setTextColor(getResources().getColor(R.color.reminderDateSelectTextColor));
                }
                else
                    {
                    holder.clickButton.setBackgroundResource(R.color.whiteColor);
                    holder.timeTextView.setTextColor(getResources().getColor(R.color.reminderDateUnSelectTextColor));
                }
            }
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.pt_custom_time_page_item,parent, false);
            BookAppointmentPatientActivity.TimeInfoRecyclerViewAdapter.MyViewHolder viewHolder = new BookAppointmentPatientActivity.TimeInfoRecyclerViewAdapter.MyViewHolder(view);
            return viewHolder;
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView timeTextView;
            RelativeLayout clickButton;
            LinearLayout layoutButton;

            public MyViewHolder(View itemView) {
                super(itemView);
                timeTextView   = itemView.findViewById(R.id.timeTextView);
                clickButton     = itemView.findViewById(R.id.clickButton);
                layoutButton    = itemView.findViewById(R.id.layoutButton);
            }
        }
    }
    /**
     * Rebuilds the full slot list and a new adapter each time booked slots arrive, so any
     * highlighted row is cleared. The grid has 4 columns.
     */
    private void setupTimeSlots(AvailableSlots bookedTimeSlots) {
        timeBookAppointmentPojoClassArrayList.clear();
        timeBookAppointmentPojoClassArrayList.addAll(AppUtils.getTimeSlots());
        timeInfoRecyclerViewAdapter = new TimeInfoRecyclerViewAdapter(getApplication(),bookedTimeSlots,timeBookAppointmentPojoClassArrayList);
        timeRecyclerView.setLayoutManager(new GridLayoutManager(getApplication(), 4));
        timeRecyclerView.setItemAnimator(new DefaultItemAnimator());
        timeRecyclerView.setAdapter(timeInfoRecyclerViewAdapter);
    }
    private void setBookingConfirmationText(String year,String month,String date,String time) {
        // The text changes only once year, month, day and time are all non-blank.
        if(!AppUtils.isBlank(year) && !AppUtils.isBlank(month) && !AppUtils.isBlank(date) && !AppUtils.isBlank(time)) {
            selectedDate = DateHelper.composeSlashDateBuffered(year, month, date);
            selectedtime = DateHelper.copyString(time);
            bookingTextView.setText("Appointment at  " + DateHelper.toDdMmmYyyy(selectedDate) + " " + selectedtime);
        }
    }
   @Subscribe
    public void onEvent(Event event) {
        // The progress view is hidden for every status, including those not handled below.
        progressView.setVisibility(View.GONE);
        switch (event.getStatus())
        {
            // appointment booked
            case 1024:
                // Finishing before the start keeps this screen out of the back stack, so Back does
                // not return to the booking form.
                finish();
                startActivity(new Intent(getApplication(), ViewAppointmentActivity.class));
                break;
            // appointment could not be booked
            case -1:
                AppUtils.showAlert(BookAppointmentPatientActivity.this,"Your appointment could not be booked. Please call the doctor directly!");
                break;
            // doctor with patient details fetched
            case 137: {
                DoctorWithPatientDetailsResponse doctorWithPatientDetailsResponse = new Gson().fromJson(event.getMessage(), DoctorWithPatientDetailsResponse.class);
                // Only the first payload entry is used. An empty payload leaves patientId
                // unchanged.
                if (doctorWithPatientDetailsResponse.getPayload().size() > 0) {
                    doctorListPayload = doctorWithPatientDetailsResponse.getPayload().get(0);
                    patientId = doctorListPayload.getPatientDetails().getId();
                }
            }
            break;
            // booked appointment slots fetched
            case 1033:
                bookedAppointmentSlotsResponse = new Gson().fromJson(event.getMessage(), AppointmentSlotsResponse.class);
                if(bookedAppointmentSlotsResponse.getPayload().size()>0) {
                    blockSlots(bookedAppointmentSlotsResponse.getPayload());
                } else {
                    bookedAppointmentSlotsPayload = null;
                }
                // The grid is rebuilt with the first payload entry's slots.
                setupTimeSlots(bookedAppointmentSlotsPayload);
                break;
        }
    }

    @Override
    public ArrayList<ManageOPDYearPojoClass> getYearArray() {
        ArrayList<ManageOPDYearPojoClass> manageOPDYearPojoClassArrayList = new ArrayList<ManageOPDYearPojoClass>();
        // The year picker offers this year and the next.
        manageOPDYearPojoClassArrayList.add(new ManageOPDYearPojoClass("" + calYear));
        manageOPDYearPojoClassArrayList.add(new ManageOPDYearPojoClass("" + (calYear + 1)));
        return manageOPDYearPojoClassArrayList;
    }
}
