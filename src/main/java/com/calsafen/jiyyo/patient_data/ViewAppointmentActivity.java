package com.calsafen.jiyyo.patient_data;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calsafen.jiyyo.model.ScheduledEventResponse;
import com.calsafen.jiyyo.model.bean.Booking;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.utility.DateHelper;
import com.calsafen.jiyyo.views.reminders.ScheduleController;
import com.google.gson.Gson;
import com.jiyyo.lyfe.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Lists bookings for SELECTED_PATIENT_ID and reloads the list after a delete completes.
 */
public class ViewAppointmentActivity extends PatientBaseActivity {

    private RecyclerView viewAppointmentRecyclerView;
    String userId, patientId;
    private ViewAppointmentRecyclerViewAdapter viewAppointmentRecyclerViewAdapter;

    private List<Booking> scheduledEventList;
    private ScheduledEventResponse scheduledEventResponse;


    private void Listener() {
        backButton.setOnClickListener(this);
        profileButton.setOnClickListener(this);
        homeButton.setOnClickListener(this);
    }

    private void deleteAppointment(String id) {
        try {
            progressView.setVisibility(View.VISIBLE);
            // The prompt text is passed with the id. Completion comes back as status 1019, which
            // triggers a reload.
            new ScheduleController(ViewAppointmentActivity.this, null).showDeleteConfirmation(id, "Are you sure you want to delete this record?");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void hitGetAppointmentsAPI(String patientId) {
        try {
            progressView.setVisibility(View.VISIBLE);
            new ScheduleController(ViewAppointmentActivity.this, null).getPatientAppointments(patientId);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void initView() {
        viewAppointmentRecyclerView = this.findViewById(R.id.viewAppointmentRecyclerView);
        backButton = this.findViewById(R.id.backButton);
        profileButton = this.findViewById(R.id.profileButton);
        homeButton = this.findViewById(R.id.homeButton);
    }

    private void setAppointmentDisplay(List<Booking> scheduledEventList) {

        viewAppointmentRecyclerViewAdapter = new ViewAppointmentRecyclerViewAdapter(this.getApplication(), scheduledEventList);
        // A grid with one column lays rows out as a single-column list.
        viewAppointmentRecyclerView.setLayoutManager(new GridLayoutManager(this.getApplicationContext(), 1));
        viewAppointmentRecyclerView.setItemAnimator(new DefaultItemAnimator());
        viewAppointmentRecyclerView.setAdapter(viewAppointmentRecyclerViewAdapter);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        view.getId();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.pt_activity_view_appointment);
        super.onCreate(savedInstanceState);
        initView();
        Listener();
        patientId = DoctorPrefs.getString(ViewAppointmentActivity.this, "SELECTED_PATIENT_ID");
        hitGetAppointmentsAPI(patientId);
    }

    @Subscribe
    public void onEvent(Event event) {
        // Every event hides the progress view, including statuses not handled below.
        progressView.setVisibility(View.GONE);
        switch (event.getStatus()) {
            // After a delete, the whole list is fetched again rather than one row being removed.
            case 1019:
                hitGetAppointmentsAPI(DoctorPrefs.getString(ViewAppointmentActivity.this, "SELECTED_PATIENT_ID"));
                break;
            case 1026:
                Gson gson = new Gson();
                scheduledEventResponse = gson.fromJson(event.getMessage(), ScheduledEventResponse.class);
                // Only the first inner list of the payload is shown. If the payload is empty, an
                // empty list is shown.
                if (scheduledEventResponse.getPayload().size() > 0) {
                    scheduledEventList = scheduledEventResponse.getPayload().get(0);
                } else {
                    scheduledEventList = new ArrayList<Booking>();
                }
                if (scheduledEventList == null) {
                    scheduledEventList = new ArrayList<Booking>();
                }
                // A new adapter is created on every load.
                setAppointmentDisplay(scheduledEventList);

                break;
            // Status -1 always shows this fixed text; the event message is not used.
            case -1:

                AppUtils.showAlert(this,
                        "Your appointment could not be booked. Please call the doctor directly!");
                break;


        }

    }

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

    private class ViewAppointmentRecyclerViewAdapter extends RecyclerView.Adapter<ViewAppointmentRecyclerViewAdapter.MyViewHolder> {
        Context context;
        List<Booking> appointmentsList;

        public ViewAppointmentRecyclerViewAdapter(Context context, List<Booking> data) {
            this.context = context;
            this.appointmentsList = data;
        }

        @Override
        public int getItemCount() {
            return appointmentsList.size();
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {

            holder.doctorNameTextView.setText(appointmentsList.get(position).getProviderName());
            holder.appointmentTextView.setText(appointmentsList.get(position).getText());

            // The "for <notes>" suffix is added only when notes are not blank.
            if (!AppUtils.isBlank(appointmentsList.get(position).getNotes()))
                holder.bookedByTextView.setText("Booked By : " + AppUtils.normalizeUserRole(appointmentsList.get(position).getBookedBy()) + " for " + appointmentsList.get(position).getNotes());
            else
                holder.bookedByTextView.setText("Booked By : " + AppUtils.normalizeUserRole(appointmentsList.get(position).getBookedBy()));

            holder.appointmentTypeTextView.setText(appointmentsList.get(position).getBookingType());

            // Only the date goes through DateHelper; the time is appended as received.
            holder.dateTextView.setText(DateHelper.toIstSlashDate(appointmentsList.get(position).getDate()) + " " + appointmentsList.get(position).getTime());


            holder.deleteAppointmentButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Uses the position captured at bind time, so the id comes from the row as it
                    // was last bound.
                    deleteAppointment(appointmentsList.get(position).getId());

                }
            });

        }

        public class MyViewHolder extends RecyclerView.ViewHolder {

            public TextView doctorNameTextView;
            public TextView bookedByTextView;
            TextView appointmentTextView, appointmentTypeTextView, dateTextView;
            ImageView deleteAppointmentButton;


            public MyViewHolder(View view) {
                super(view);

                deleteAppointmentButton = view.findViewById(R.id.deleteAppointmentButton);

                doctorNameTextView = (TextView) view.findViewById(R.id.doctorNameTextView);
                appointmentTextView = (TextView) view.findViewById(R.id.appointmentTextView);
                bookedByTextView = (TextView) view.findViewById(R.id.bookedByTextView);
                appointmentTypeTextView = (TextView) view.findViewById(R.id.appointmentTypeTextView);
                dateTextView = (TextView) view.findViewById(R.id.dateTextView);
            }
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pt_custom_view_appointment_patient_item, parent, false);
            return new MyViewHolder(itemView);


        }
    }
}
