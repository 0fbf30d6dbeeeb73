package com.calsafen.jiyyo.patient_data;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calsafen.jiyyo.patient_data.pojoclass.DateInfoPojoClass;
import com.calsafen.jiyyo.patient_data.pojoclass.ReminderInfoPojoClass;
import com.jiyyo.lyfe.R;

import java.util.ArrayList;

/**
 * Reminder screen that fills a reminder list and a horizontal date strip from fixed entries built
 * in code.
 */
public class ReminderPatientActivity extends PatientBaseActivity {
    RelativeLayout addNewReminderButton;
    RecyclerView reminderInfoRecyclerView;
    ArrayList<ReminderInfoPojoClass> reminderInfoPojoClassArrayList;
    ReminderInformationRecyclerViewAdapter reminderInformationRecyclerViewAdapter;
    RecyclerView dateRecyclerView;
    ArrayList<DateInfoPojoClass> dateInfoPojoClassArrayList;
    ReminderDateAdapter reminderDateAdapter;

    /**
     * Adds eight fixed day entries, each a two-digit day string with a weekday label, shown in a
     * horizontal strip. Needs the list and view from initView, or add throws.
     */
    private void DateInfo() {
        dateInfoPojoClassArrayList.add(new DateInfoPojoClass("01", "Sa"));
        dateInfoPojoClassArrayList.add(new DateInfoPojoClass("02", "Su"));
        dateInfoPojoClassArrayList.add(new DateInfoPojoClass("03", "Mo"));
        dateInfoPojoClassArrayList.add(new DateInfoPojoClass("04", "Tu"));
        dateInfoPojoClassArrayList.add(new DateInfoPojoClass("05", "We"));
        dateInfoPojoClassArrayList.add(new DateInfoPojoClass("06", "Thr"));
        dateInfoPojoClassArrayList.add(new DateInfoPojoClass("07", "Fri"));
        dateInfoPojoClassArrayList.add(new DateInfoPojoClass("08", "Sat"));

        reminderDateAdapter = new ReminderDateAdapter(getApplicationContext(), dateInfoPojoClassArrayList);

        dateRecyclerView.setItemAnimator(new DefaultItemAnimator());
        dateRecyclerView.setLayoutManager(new LinearLayoutManager(getApplication(), LinearLayoutManager.HORIZONTAL, false));

        dateRecyclerView.setAdapter(reminderDateAdapter);
    }

    /**
     * Fills two fixed reminder entries. A GridLayoutManager with span 1 lays them out as a single
     * vertical column.
     */
    private void ReminderInfo() {
        reminderInfoPojoClassArrayList.add(new ReminderInfoPojoClass("Appointment", "Loading...,Cardiologist", "Medical Heart Clinic", "02:06:2018|11:00AM"));
        reminderInfoPojoClassArrayList.add(new ReminderInfoPojoClass("Take Pill", "Loading...,Cardiologist", "Medical Heart Clinic", "02:06:2018|11:00AM"));
        reminderInformationRecyclerViewAdapter = new ReminderInformationRecyclerViewAdapter(getApplication(), reminderInfoPojoClassArrayList);

        reminderInfoRecyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 1));

        reminderInfoRecyclerView.setItemAnimator(new DefaultItemAnimator());

        reminderInfoRecyclerView.setAdapter(reminderInformationRecyclerViewAdapter);


    }


    /**
     * Allocates both lists. It must run before ReminderInfo and DateInfo, which add to them.
     */
    private void initView() {
        addNewReminderButton = (RelativeLayout) findViewById(R.id.addNewReminderButton);
        reminderInfoRecyclerView = (RecyclerView) findViewById(R.id.reminderInfoRecyclerView);
        reminderInfoPojoClassArrayList = new ArrayList<>();

        dateInfoPojoClassArrayList = new ArrayList<>();
        dateRecyclerView = (RecyclerView) findViewById(R.id.dateRecyclerView);

    }

    private void setLisetner() {
        addNewReminderButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int i = view.getId();

        if (i == R.id.addNewReminderButton) {
            startActivity(new Intent(getApplicationContext(), AddReminderPatientActivity.class));

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so the views already exist when the base
        // class's onCreate runs.
        setContentView(R.layout.pt_activity_reminder_patient);
        super.onCreate(savedInstanceState);

        // Order matters: views and lists first, then the listener, then the adapters that use
        // them.
        initView();
        setLisetner();
        ReminderInfo();
        DateInfo();
    }


    /**
     * Keeps the list passed in rather than a copy, so the activity and adapter share the same
     * entries.
     */
    private class ReminderInformationRecyclerViewAdapter extends RecyclerView.Adapter<ReminderInformationRecyclerViewAdapter.MyViewHolder> {

        ArrayList<ReminderInfoPojoClass> reminderInfoPojoClassArrayList;
        Context context;

        public ReminderInformationRecyclerViewAdapter(Context context, ArrayList<ReminderInfoPojoClass> reminderInfoPojoClassArrayList) {

            this.context = context;
            this.reminderInfoPojoClassArrayList = reminderInfoPojoClassArrayList;

        }

        @Override
        public int getItemCount() {
            return reminderInfoPojoClassArrayList.size();
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {

            holder.titleTextView.setText(reminderInfoPojoClassArrayList.get(position).getTitle());
            holder.nameTextView.setText(reminderInfoPojoClassArrayList.get(position).getName());
            holder.addressTextView.setText(reminderInfoPojoClassArrayList.get(position).getAddress());
            holder.dateTextView.setText(reminderInfoPojoClassArrayList.get(position).getDate());
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.pt_custom_reminder_info_page_item, parent, false);


            return new MyViewHolder(v);

        }

        /**
         * Looks up the four text views once per holder so binding doesn't search the layout again.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {

            TextView titleTextView, nameTextView, addressTextView, dateTextView;

            public MyViewHolder(View itemView) {
                super(itemView);
                titleTextView = (TextView) itemView.findViewById(R.id.titleTextView);
                nameTextView = (TextView) itemView.findViewById(R.id.nameTextView);
                addressTextView = (TextView) itemView.findViewById(R.id.addressTextView);
                dateTextView = (TextView) itemView.findViewById(R.id.dateTextView);

            }
        }
    }

    private class ReminderDateAdapter extends RecyclerView.Adapter<ReminderDateAdapter.MyViewHolder> {

        ArrayList<DateInfoPojoClass> dateInfoPojoClassArrayList;
        Context context;
        /**
         * -1 means no date is selected. At most one row is selected at a time.
         */
        int row_index = -1;

        public ReminderDateAdapter(Context context, ArrayList<DateInfoPojoClass> dateInfoPojoClassArrayList) {

            this.context = context;
            this.dateInfoPojoClassArrayList = dateInfoPojoClassArrayList;

        }

        @Override
        public int getItemCount() {
            return dateInfoPojoClassArrayList.size();
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {

            holder.dateTextView.setText(dateInfoPojoClassArrayList.get(position).getDate());
            holder.weekDayTextView.setText(dateInfoPojoClassArrayList.get(position).getWeekDay());

            // A tap records this row and refreshes every row, so the previously selected one loses
            // its highlight.
            holder.dateSelectedButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    row_index = position;
                    notifyDataSetChanged();
                }
            });

            // Both branches set background and colours because holders are recycled. Without the
            // else, a reused row would keep the orange selected look.
            if (row_index == position) {
                holder.dateRelativeLayout.setBackgroundResource(R.drawable.pt_bg_orange_circle);
                holder.weekDayTextView.setTextColor(getResources().getColor(R.color.reminderDateSelectTextColor));
                holder.dateTextView.setTextColor(getResources().getColor(R.color.whiteColor));
            } else {
                holder.dateRelativeLayout.setBackgroundResource(R.color.whiteColor);
                holder.weekDayTextView.setTextColor(getResources().getColor(R.color.reminderDateUnSelectTextColor));
                holder.dateTextView.setTextColor(getResources().getColor(R.color.reminderDateUnSelectTextColor));
            }
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.pt_custom_date_page_item, parent, false);


            return new MyViewHolder(v);

        }

        public class MyViewHolder extends RecyclerView.ViewHolder {

            RelativeLayout dateRelativeLayout;
            TextView dateTextView, weekDayTextView;
            LinearLayout dateSelectedButton;

            public MyViewHolder(View itemView) {
                super(itemView);

                dateRelativeLayout = (RelativeLayout) itemView.findViewById(R.id.dateRelativeLayout);
                dateTextView = (TextView) itemView.findViewById(R.id.dateTextView);
                weekDayTextView = (TextView) itemView.findViewById(R.id.weekDayTextView);
                dateSelectedButton = (LinearLayout) itemView.findViewById(R.id.dateSelectedButton);
            }
        }
    }
}
