package com.calsafen.jiyyo.care_provider.appointments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calsafen.jiyyo.Provider_data.notification.NotificationProviderScreenActivity;
import com.calsafen.jiyyo.base.ReferralCallActivity;
import com.calsafen.jiyyo.care_provider.ProviderDashboardActivity;
import com.calsafen.jiyyo.care_provider.ProviderManageReminderActivity;
import com.calsafen.jiyyo.care_provider.ProviderProfileViewActivity;
import com.calsafen.jiyyo.model.ScheduledEventResponse;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.bean.Booking;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.patient_data.NotificationPatientScreenActivity;
import com.calsafen.jiyyo.patient_data.PatientProfileActivity;
import com.calsafen.jiyyo.utility.DateHelper;
import com.calsafen.jiyyo.views.patient.PatientHomeActivity;
import com.calsafen.jiyyo.views.reminders.ScheduleController;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.jiyyo.lyfe.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Lists a patient's appointments for the provider, or for the patient when fromScreen is
 * "PatientApp". The navigation targets switch on that value.
 */
public class ProviderViewPatientAppointmentActivity extends ReferralCallActivity {

    private RecyclerView viewAppointmentRecyclerView;
    private ViewAppointmentRecyclerViewAdapter viewAppointmentRecyclerViewAdapter;
    private List<Booking> scheduledEventList;
    private ScheduledEventResponse scheduledEventResponse;
    private TextView noRecordsFound;
    private FloatingActionButton navigationButton;
    private String fromScreen, connectionStatus, patientId, patientName,patientUid, patientSex, patientAge, patientAgeString,
            patientPhoneNumber, patientProfileImageUrl, doctorUserId,providerid;
    RelativeLayout profileButton, homeButton, notificationButton;

    /**
     * Only hands the id and prompt text to ScheduleController. Nothing is cancelled in this method
     * itself.
     */
    private void deleteAppointment(String appointmentId) {

        try {
            ScheduleController scheduleController;
            scheduleController = new ScheduleController(ProviderViewPatientAppointmentActivity.this, null);
            scheduleController.showDeleteConfirmation(appointmentId, "Are you sure you want to cancel this appointment?");

        } catch (Exception e) {
            AppUtils.reportError(e, ProviderViewPatientAppointmentActivity.this, progressView);
        }
    }

    /**
     * Shows the progress view. It is hidden again in onEvent when the controller posts a result. A
     * failure is reported with progressView so the spinner can be cleared.
     */
    private void hitGetAppointmentsAPI(String patientId, String patientcognitoId) {
        try {
            progressView.setVisibility(View.VISIBLE);
            ScheduleController scheduleController;
            scheduleController = new ScheduleController(ProviderViewPatientAppointmentActivity.this, null);
            scheduleController.getProviderAppointments(patientId, patientcognitoId, providerid);
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.reportError(e, ProviderViewPatientAppointmentActivity.this, progressView);
        }
    }

    private void hitPatientAppointmentsAPI(String patientId) {
        try {
            progressView.setVisibility(View.VISIBLE);
            ScheduleController scheduleController;
            scheduleController = new ScheduleController(ProviderViewPatientAppointmentActivity.this, null);
            scheduleController.getPatientAppointments(patientId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void Listener() {
    }

    /**
     * The base class's add action opens the same booking screen as the floating button.
     */
    @Override
    protected void handleAddListner() {
        startBookAppointmentActivity();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        v.getId();

    }

    private void initView() {
        viewAppointmentRecyclerView = findViewById(R.id.viewAppointmentRecyclerView);
        navigationButton = findViewById(R.id.navigationButton);
        noRecordsFound = findViewById(R.id.noRecordsFound);
        profileButton = findViewById(R.id.profileButton);
        homeButton = findViewById(R.id.homeButton);
        notificationButton = findViewById(R.id.notificationButton);

        navigationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startBookAppointmentActivity();
            }
        });

        profileButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("PatientApp".equalsIgnoreCase(fromScreen)) {
                    Intent intent = new Intent(ProviderViewPatientAppointmentActivity.this, PatientProfileActivity.class);
                    intent.putExtra("header", "Edit");
                    intent.putExtra("patientId", DoctorPrefs.getString(ProviderViewPatientAppointmentActivity.this, "PRIMARY_PATIENT_ID "));
                    startActivity(intent);

                } else {
                    startActivity(new Intent(ProviderViewPatientAppointmentActivity.this, ProviderProfileViewActivity.class));
                }
            }
        });

        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("PatientApp".equalsIgnoreCase(fromScreen)) {
                    startActivity(new Intent(ProviderViewPatientAppointmentActivity.this, PatientHomeActivity.class));
                } else {
                    startActivity(new Intent(ProviderViewPatientAppointmentActivity.this, ProviderDashboardActivity.class));
                }

            }
        });

        notificationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("PatientApp".equalsIgnoreCase(fromScreen)) {
                    startActivity(new Intent(ProviderViewPatientAppointmentActivity.this, NotificationPatientScreenActivity.class));
                } else {
                    startActivity(new Intent(ProviderViewPatientAppointmentActivity.this, NotificationProviderScreenActivity.class));
                }
            }
        });



        try {

            if ("NewPatient".equalsIgnoreCase(fromScreen)) {
                navigationButton.hide();
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.reportError(e, ProviderViewPatientAppointmentActivity.this, progressView);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so the base class already finds the inflated
        // views (such as progressView) when it runs.
        setContentView(R.layout.cp_activity_view_appointment);

        super.onCreate(savedInstanceState);

        /**
         * Switch Environment for Notifications
         * */
        try {
            // getExtras() returns null when no extras were passed, and the NPE lands in the catch.
            // Flavor URLs are reconfigured only when the screen is opened with notification=yes,
            // and onCreate carries on either way.
            if ("yes".equalsIgnoreCase(getIntent().getExtras().getString("notification"))) {
                AppUtils.configureFlavorUrls();
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.reportException(ProviderViewPatientAppointmentActivity.this, e);
        }

        // The click listeners read fromScreen only when tapped, so they see the value assigned
        // further down in onCreate.
        initView();
        Listener();

        try {
            // If the extras are missing, the first read throws and every field below stays null,
            // including providerid, because the prefs fallback sits after the extras reads.
            fromScreen = getIntent().getExtras().getString("fromScreen");
            connectionStatus = getIntent().getExtras().getString("connectionStatus");
            patientId = getIntent().getExtras().getString("patientId");
            Log.i("GetAppointments", "UserID : " + patientId + ", patientId : " + patientId);
            patientUid = getIntent().getExtras().getString("patientUid");
            patientName = getIntent().getExtras().getString("patientName");
            patientSex = getIntent().getExtras().getString("patientSex");
            patientAge = getIntent().getExtras().getString("patientAge");
            patientAgeString = getIntent().getExtras().getString("patientAgeString");
            patientPhoneNumber = getIntent().getExtras().getString("patientPhoneNumber");
            patientProfileImageUrl = AppUtils.getDefaultAvatarUrl(getIntent().getExtras().getString("patientProfileImageUrl"), patientSex);
            doctorUserId = getIntent().getExtras().getString("DoctotUserId");
            // The provider id defaults to the signed-in user. When opened from the patient app,
            // the doctor id passed in the extras replaces it.
            providerid = DoctorPrefs.getString(this,"USERID");

            if ("PatientApp".equalsIgnoreCase(fromScreen)) {
                providerid = doctorUserId;
            }

        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.reportError(e, ProviderViewPatientAppointmentActivity.this, progressView);
        }
    }

    /**
     * The progress view is hidden for every event, including statuses this switch ignores.
     */
    @Subscribe
    public void onEvent(Event event) {
        progressView.setVisibility(View.GONE);
        switch (event.getStatus()) {

            // Status 1019 triggers a fresh fetch, so the list is rebuilt from the server.
            case 1019:
                // The patient id is passed both as the patient id and as the cognito id.
                hitGetAppointmentsAPI(patientId,patientId);
                break;

            case 1028:

                Gson gson = new Gson();
                scheduledEventResponse = gson.fromJson(event.getMessage(), ScheduledEventResponse.class);
                // Only the first inner list of the payload is shown. If the payload is empty, an
                // empty list is shown.
                if (scheduledEventResponse.getPayload().size() > 0) {
                    scheduledEventList = scheduledEventResponse.getPayload().get(0);
                } else {
                    scheduledEventList = new ArrayList<>();
                }
                // A null first entry becomes an empty list, which shows the "no records" label
                // rather than crashing in the adapter.
                if (scheduledEventList == null) {
                    scheduledEventList = new ArrayList<>();
                }

                setAppointmentDisplay(scheduledEventList);

                break;

            // Status 1024 opens the reminder screen and finishes this one, so Back does not return
            // here.
            case 1024:
                startActivity(new Intent(getApplication(), ProviderManageReminderActivity.class));
                finish();
                break;

            case -1:
                AppUtils.showAlert(ProviderViewPatientAppointmentActivity.this, "Your appointment could not be booked. Please call the doctor directly!");
                break;
        }

    }

    /**
     * A new adapter is built on every load rather than updating the old one. An empty list shows
     * noRecordsFound over an empty recycler.
     */
    private void setAppointmentDisplay(List<Booking> scheduledEventsList) {
        if (scheduledEventsList.size() > 0) {
            Log.e("Got Records", "Values are there");
            noRecordsFound.setVisibility(View.GONE);
        } else {
            noRecordsFound.setVisibility(View.VISIBLE);
        }

        viewAppointmentRecyclerViewAdapter = new ViewAppointmentRecyclerViewAdapter(getApplication(), scheduledEventsList);
        // A grid with span 1 lays the appointments out as a single column.
        viewAppointmentRecyclerView.setLayoutManager(new GridLayoutManager(ProviderViewPatientAppointmentActivity.this.getApplicationContext(), 1));
        viewAppointmentRecyclerView.setItemAnimator(new DefaultItemAnimator());
        viewAppointmentRecyclerView.setAdapter(viewAppointmentRecyclerViewAdapter);
    }

    /**
     * The list is reloaded every time the screen returns to the foreground, which also picks up
     * bookings made in BookAppointmentProviderActivity. onStart has already registered the bus, so
     * the reply is received.
     */
    @Override
    public void onResume() {
        super.onResume();
        hitGetAppointmentsAPI(patientId,patientId);
    }

    /**
     * Events are delivered only between onStart and onStop. Replies arriving while the screen is
     * stopped are not received here.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Forwards the patient context received in onCreate, with providerid sent under "providerId".
     * The avatar URL goes through getDefaultAvatarUrl again.
     */
    private void startBookAppointmentActivity() {
        Intent intent = new Intent(ProviderViewPatientAppointmentActivity.this, BookAppointmentProviderActivity.class);
        intent.putExtra("fromScreen", fromScreen);
        intent.putExtra("connectionStatus", connectionStatus);
        intent.putExtra("patientId", patientId);
        intent.putExtra("patientUid", patientUid);
        intent.putExtra("patientName", patientName);
        intent.putExtra("providerId", providerid);
        intent.putExtra("patientSex", patientSex);
        intent.putExtra("patientAge", patientAge);
        intent.putExtra("patientAgeString", patientAgeString);
        intent.putExtra("patientPhoneNumber", patientPhoneNumber);
        intent.putExtra("patientProfileImageUrl", AppUtils.getDefaultAvatarUrl(patientProfileImageUrl, patientSex));
        startActivity(intent);
    }

    /**
     * Shows one row per Booking, each with a cancel button.
     */
    private class ViewAppointmentRecyclerViewAdapter extends RecyclerView.Adapter<ViewAppointmentRecyclerViewAdapter.MyViewHolder> {

        Context context;
        List<Booking> appointmentsList;

        public ViewAppointmentRecyclerViewAdapter(Context applicationContext, List<Booking> appointmentsList) {

            this.context = applicationContext;
            this.appointmentsList = appointmentsList;

        }

        @Override
        public int getItemCount() {
            return appointmentsList.size();
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, int position) {

            // The bound position is captured for the click handler. It stays valid because the
            // list is never changed in place; each reload builds a new adapter.
            final int posNew = position;

            holder.appointmentTextView.setText(appointmentsList.get(position).getText());

            // The notes are appended only when not blank, e.g. "Booked By : <role> for <notes>".
            // Otherwise the line ends after the role.
            if (!AppUtils.isBlank(appointmentsList.get(position).getNotes())) {
                holder.bookedByTextView.setText("Booked By : " + AppUtils.normalizeUserRole(appointmentsList.get(position).getBookedBy()) + " for " + appointmentsList.get(position).getNotes());
            } else {
                holder.bookedByTextView.setText("Booked By : " + AppUtils.normalizeUserRole(appointmentsList.get(position).getBookedBy()));
            }

            holder.appointmentTypeTextView.setText(appointmentsList.get(position).getBookingType());
            // The date is formatted by DateHelper and the time string is appended unchanged after
            // a space.
            holder.dateTextView.setText(DateHelper.toIstSlashDate(appointmentsList.get(position).getDate()) + " " + appointmentsList.get(position).getTime());

            holder.deleteAppointmentButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteAppointment(appointmentsList.get(posNew).getId());
                }
            });
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cp_custom_view_appointment_patient_item, parent, false);

            return new MyViewHolder(v);
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {

            TextView appointmentTextView, bookedByTextView, appointmentTypeTextView, dateTextView, bookedForTextView;
            ImageView deleteAppointmentButton;

            public MyViewHolder(View itemView) {
                super(itemView);

                deleteAppointmentButton = itemView.findViewById(R.id.deleteAppointmentButton);
                appointmentTextView = itemView.findViewById(R.id.appointmentTextView);
                bookedByTextView = itemView.findViewById(R.id.bookedByTextView);
                appointmentTypeTextView = itemView.findViewById(R.id.appointmentTypeTextView);
                dateTextView = itemView.findViewById(R.id.dateTextView);
            }
        }
    }
}
