package com.calsafen.jiyyo.patient_data;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.jiyyo.lyfe.R;

import java.util.ArrayList;
import java.util.List;

public class AddReminderPatientActivity extends PatientBaseActivity
{
    private Spinner spinnerReminderType,spinnerDosageType,spinnerTiming,spinnerDays,spinnerDuration;
    private List<String> reminderTypeArray,dosesTypeArray,timingTypeArray,daysTypeArray,durationTypeArray;
    private String reminderType,dosageType,timing,days,duration,frequency;
    RelativeLayout saveReminderButton;

    /**
     * Call only after setContentView, since every findViewById here reads the inflated layout.
     * Lists made here are empty until their set* method replaces them.
     */
    private void initView()
    {
        saveReminderButton = findViewById(R.id.saveReminderButton);
        spinnerReminderType = findViewById(R.id.spinnerReminderType);
        spinnerDosageType = findViewById(R.id.spinnerDosageType);
        spinnerTiming = findViewById(R.id.spinnerTiming);
        spinnerDays = findViewById(R.id.spinnerDays);
        spinnerDuration = findViewById(R.id.spinnerDuration);

        reminderTypeArray = new ArrayList<String>();
        dosesTypeArray = new ArrayList<String>();
        timingTypeArray = new ArrayList<String>();
        daysTypeArray = new ArrayList<String>();
        durationTypeArray = new ArrayList<String>();
    }
    /**
     * initView must run first, or saveReminderButton is still null here.
     */
    private void listener() {
        saveReminderButton.setOnClickListener(this);
    }
    /**
     * Fills the dosage spinner with four fixed amounts. The listener looks up dosesTypeArray by
     * position when it fires, so the field must stay the same list the adapter was built from.
     */
    private void setDosesType() {
        dosesTypeArray = new ArrayList<String>();
        dosesTypeArray.add("1/2");
        dosesTypeArray.add("1");
        dosesTypeArray.add("2");
        dosesTypeArray.add("3");
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, dosesTypeArray);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerDosageType.setAdapter(dataAdapter);
        spinnerDosageType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,int position, long id) {
                dosageType = dosesTypeArray.get(position);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) { }
        });
    }
    /**
     * "General" (any case) hides the dosage spinner and any other type shows it. dosageType keeps
     * its last value while the spinner is hidden.
     */
    private void setReminderType() {
        reminderTypeArray = new ArrayList<String>();
        reminderTypeArray.add("Medicine");
        reminderTypeArray.add("General");
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, reminderTypeArray);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerReminderType.setAdapter(dataAdapter);
        spinnerReminderType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,int position, long id) {
                reminderType = reminderTypeArray.get(position);
                if(reminderType.equalsIgnoreCase("General"))
                {
                  spinnerDosageType.setVisibility(View.GONE);
                }
                else {
                    spinnerDosageType.setVisibility(View.VISIBLE);
                }

            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) { }
        });
    }

    /**
     * Hourly labels from 06:00 AM through 12:00 AM, 19 entries. Midnight comes last, after 11:00
     * PM, so position order is not clock order. timing stores the label text as shown.
     */
    private void setTimings() {
        timingTypeArray = new ArrayList<String>();
        timingTypeArray.add("06:00 AM");
        timingTypeArray.add("07:00 AM");
        timingTypeArray.add("08:00 AM");
        timingTypeArray.add("09:00 AM");
        timingTypeArray.add("10:00 AM");
        timingTypeArray.add("11:00 AM");
        timingTypeArray.add("12:00 PM");
        timingTypeArray.add("01:00 PM");
        timingTypeArray.add("02:00 PM");
        timingTypeArray.add("03:00 PM");
        timingTypeArray.add("04:00 PM");
        timingTypeArray.add("05:00 PM");
        timingTypeArray.add("06:00 PM");
        timingTypeArray.add("07:00 PM");
        timingTypeArray.add("08:00 PM");
        timingTypeArray.add("09:00 PM");
        timingTypeArray.add("10:00 PM");
        timingTypeArray.add("11:00 PM");
        timingTypeArray.add("12:00 AM");
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, timingTypeArray);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerTiming.setAdapter(dataAdapter);
        spinnerTiming.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,int position, long id) {
                timing = timingTypeArray.get(position);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) { }
        });
    }

    /**
     * No ids are handled here, so every click goes only to the base class handler.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pt_activity_add_reminder_patient);
        // initView must run before listener, which uses saveReminderButton.
        initView();
        listener();
        setReminderType();
        setDosesType();
        setTimings();
    }
}
