package com.calsafen.jiyyo.care_provider;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calsafen.jiyyo.Provider_data.notification.NotificationProviderScreenActivity;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.bean.Reminder;
import com.calsafen.jiyyo.model.bean.ReminderTime;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.patient_data.NotificationPatientScreenActivity;
import com.calsafen.jiyyo.utility.OptionLists;
import com.calsafen.jiyyo.views.patient.PatientHomeActivity;
import com.calsafen.jiyyo.views.reminders.ReminderBase;
import com.calsafen.jiyyo.views.reminders.ScheduleController;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jiyyo.lyfe.R;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;

/**
 * Lists a patient's reminders and lets them be added, edited or deleted through a dialog. It also
 * sends the home and notification buttons to the patient or provider screens.
 */
public class ProviderManageReminderActivity extends ReminderBase implements View.OnClickListener, DatePickerDialog.OnDateSetListener {
    private String fromScreen;
    RelativeLayout homeButton, notificationButton;
    private RecyclerView allReminderRecyclerView;
    private FloatingActionButton navigationButton;
    private LinearLayout repeatOnButton;
    //-------------------- Method for get reminder ----------------------------------
    private void GetReminderMethod() {


        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        final View dialogLayoutView = LayoutInflater.from(this).inflate(R.layout.cp_custom_reminder_page_item, null);

        alertDialogBuilder.setView(dialogLayoutView);
        final AlertDialog dismissDialog = alertDialogBuilder.show();
        AppUtils.attachHideKeyboardListener(dismissDialog.getWindow().getDecorView().getRootView(),this);
        // A transparent window background leaves only the inflated layout's own drawing visible
        // around the dialog content.
        dismissDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        final RelativeLayout tickEditButton = (RelativeLayout) dialogLayoutView.findViewById(R.id.tickEditButton);
        final RelativeLayout untickEditButton = (RelativeLayout) dialogLayoutView.findViewById(R.id.untickEditButton);
        tickEditButton.setVisibility(View.GONE);
        untickEditButton.setVisibility(View.GONE);

        RelativeLayout setDateButton = (RelativeLayout) dialogLayoutView.findViewById(R.id.setDateButton);
        RelativeLayout setTimeButton = (RelativeLayout) dialogLayoutView.findViewById(R.id.setTimeButton);
        RelativeLayout closeButton = (RelativeLayout) dialogLayoutView.findViewById(R.id.closeButton);
        // Keeps the close button above overlapping siblings, so it is drawn on top and receives
        // taps first.
        closeButton.bringToFront();

        dateVisitTextView = (TextView) dialogLayoutView.findViewById(R.id.dateVisitTextView);

        final RelativeLayout sundaySilverSelectButton = (RelativeLayout) dialogLayoutView.findViewById(R.id.sundaySilverSelectButton);
        final RelativeLayout mondaySilverSelectButton = (RelativeLayout) dialogLayoutView.findViewById(R.id.mondaySilverSelectButton);
        final RelativeLayout tuesdaySilverSelectButton = (RelativeLayout) dialogLayoutView.findViewById(R.id.tuesdaySilverSelectButton);
        final RelativeLayout wednesdaySilverSelectButton = (RelativeLayout) dialogLayoutView.findViewById(R.id.wednesdaySilverSelectButton);
        final RelativeLayout thrusdaySilverSelectButton = (RelativeLayout) dialogLayoutView.findViewById(R.id.thrusdaySilverSelectButton);
        final RelativeLayout fridaySilverSelectButton = (RelativeLayout) dialogLayoutView.findViewById(R.id.fridaySilverSelectButton);
        final RelativeLayout saturdaySilverSelectButton = (RelativeLayout) dialogLayoutView.findViewById(R.id.saturdaySilverSelectButton);
        final RelativeLayout sundayBlueSelectButton = (RelativeLayout) dialogLayoutView.findViewById(R.id.sundayBlueSelectButton);
        final RelativeLayout mondayBlueSelectButton = (RelativeLayout) dialogLayoutView.findViewById(R.id.mondayBlueSelectButton);
        final RelativeLayout tuesdayBlueSelectButton = (RelativeLayout) dialogLayoutView.findViewById(R.id.tuesdayBlueSelectButton);
        final RelativeLayout wednesdayBlueSelectButton = (RelativeLayout) dialogLayoutView.findViewById(R.id.wednesdayBlueSelectButton);
        final RelativeLayout thrusdayBlueSelectButton = (RelativeLayout) dialogLayoutView.findViewById(R.id.thrusdayBlueSelectButton);
        final RelativeLayout fridayBlueSelectButton = (RelativeLayout) dialogLayoutView.findViewById(R.id.fridayBlueSelectButton);
        final RelativeLayout saturdayBlueSelectButton = (RelativeLayout) dialogLayoutView.findViewById(R.id.saturdayBlueSelectButton);

        sundaySilverSelectButton.setVisibility(View.VISIBLE);
        mondaySilverSelectButton.setVisibility(View.VISIBLE);
        tuesdaySilverSelectButton.setVisibility(View.VISIBLE);
        wednesdaySilverSelectButton.setVisibility(View.VISIBLE);
        thrusdaySilverSelectButton.setVisibility(View.VISIBLE);
        fridaySilverSelectButton.setVisibility(View.VISIBLE);
        saturdaySilverSelectButton.setVisibility(View.VISIBLE);

        sundayBlueSelectButton.setVisibility(View.GONE);
        mondayBlueSelectButton.setVisibility(View.GONE);
        tuesdayBlueSelectButton.setVisibility(View.GONE);
        wednesdayBlueSelectButton.setVisibility(View.GONE);
        thrusdayBlueSelectButton.setVisibility(View.GONE);
        fridayBlueSelectButton.setVisibility(View.GONE);
        saturdayBlueSelectButton.setVisibility(View.GONE);
        Sun = Mon = Tue = Wed = Thu = Fri = Sat = "";
        weekDays = "";

        final TextView maximumCharacterTextView = (TextView) dialogLayoutView.findViewById(R.id.maximumCharacterTextView);

        reminderEditText = (EditText) dialogLayoutView.findViewById(R.id.reminderEditText);
        reminderEditText.setEnabled(true);

        reminderEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows how many of 90 characters are left. For example, 20 typed characters show
                // 70. Nothing here stops input, so past 90 the number goes below zero.
                maximumCharacterTextView.setText(String.valueOf(90 - s.toString().length()));
            }
        });

        TextView reminderTitleTextView = (TextView) dialogLayoutView.findViewById(R.id.reminderTitleTextView);
        reminderTitleTextView.setText("NEW REMINDER");

        daySpinner = (Spinner) dialogLayoutView.findViewById(R.id.daySpinner);

        timeReminderSpinner = (Spinner) dialogLayoutView.findViewById(R.id.timeReminderSpinner);
        occurencesSpinner = (Spinner) dialogLayoutView.findViewById(R.id.occurencesSpinner);
        timeSetSpinner = (Spinner) dialogLayoutView.findViewById(R.id.timeSetSpinner);
        RelativeLayout scheduleButton = (RelativeLayout) dialogLayoutView.findViewById(R.id.scheduleButton);
        RelativeLayout untickButton = (RelativeLayout) dialogLayoutView.findViewById(R.id.untickButton);
        LinearLayout repeatReminderSelectButton = (LinearLayout) dialogLayoutView.findViewById(R.id.repeatReminderSelectButton);
        repeatOnButton = (LinearLayout) dialogLayoutView.findViewById(R.id.repeatOnButton);

        // These lists are fields reused by every dialog. Clearing them first keeps repeated
        // openings from piling up duplicate entries, for example the Day and Week rows below.
        daySpinnerBeanArrayList.clear();
        timeRepeatBeanArrayList.clear();
        occurenceBeanArrayList.clear();
        currentTimeSetArrayList.clear();

        daySpinnerBeanArrayList.add(new ReminderTime("Day", "Day"));
        daySpinnerBeanArrayList.add(new ReminderTime("Week", "Week"));

        daySpinnerAdapter = new ReminderBase.DaySpinnerAdapter(getApplication(), daySpinnerBeanArrayList);
        daySpinner.setAdapter(daySpinnerAdapter);

        daySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Log.e("You select ", "=====> " + daySpinnerBeanArrayList.get(position).getDay());
                // The listener also runs for the initial selection when the spinner is laid out,
                // so repeatSchedule is set even if the user never touches it. Day hides the
                // weekday row and Week shows it.
                repeatSchedule = daySpinnerBeanArrayList.get(position).getDay();

                if (daySpinnerBeanArrayList.get(position).getDay().equals("Day")) {
                    repeatOnButton.setVisibility(View.GONE);
                } else if (daySpinnerBeanArrayList.get(position).getDay().equals("Week")) {
                    repeatOnButton.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        GetRepeatTime();
        GetOccurenceMethod();
        GetCurrentTimeSetMethod();

        // Starts unticked and not repeating, with the weekday row hidden until Week is chosen.
        repeat = "false";
        repeatOnButton.setVisibility(View.GONE);
        repeatReminderSelectButton.setVisibility(View.GONE);
        untickButton.setVisibility(View.VISIBLE);

        final RelativeLayout tickButton = (RelativeLayout) dialogLayoutView.findViewById(R.id.tickButton);
        tickButton.setVisibility(View.GONE);

        untickEditButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tickEditButton.setVisibility(View.VISIBLE);
                untickEditButton.setVisibility(View.GONE);
                reminderEditText.setEnabled(true);
            }
        });

        tickEditButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tickEditButton.setVisibility(View.GONE);
                untickEditButton.setVisibility(View.VISIBLE);

            }
        });


        scheduleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                text_reminder = reminderEditText.getText().toString();

                if (AppUtils.isBlank(text_reminder)) {
                    AppUtils.showSnackbar(v, "Reminder text is required");
                    return;
                }

                // Log.e throws on a null message, so every value logged here must be non-null, or
                // the click stops before addReminder runs.
                Log.e("text", text_reminder);
                Log.e("date", date);
                Log.e("time", time);
                Log.e("repeat", repeat);
                Log.e("repeatSchedule", repeatSchedule);
                Log.e("repeatInstances", repeatInstances);
                Log.e("weekDays", weekDays);
                Log.e("occurrences", occurrences);
                Log.e("providerId", providerId);
                Log.e("userId", userId);
                try {
                    m_reminderManager.saveReminder(text_reminder, date, time, repeat,
                            repeatSchedule, repeatInstances, occurrences, providerId, userId, forProviderId, patientName, patientName, reminderEditText.isEnabled() ? "true" : "false", weekDays);

                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

            }
        });

        sundaySilverSelectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sundaySilverSelectButton.setVisibility(View.GONE);
                sundayBlueSelectButton.setVisibility(View.VISIBLE);
                Sun = "Sun";
                // weekDays always has seven comma-separated slots in Sun..Sat order, with an empty
                // slot for each unselected day. For example, picking only Mon and Fri gives
                // ",Mon,,,,Fri,", which is six commas whatever is chosen.
                weekDays = Sun + "," + Mon + "," + Tue + "," + Wed + "," + Thu + "," + Fri + "," + Sat;
                Log.e("weekDays", weekDays);
            }
        });

        sundayBlueSelectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sundaySilverSelectButton.setVisibility(View.VISIBLE);
                sundayBlueSelectButton.setVisibility(View.GONE);
                Sun = "";
                weekDays = Sun + "," + Mon + "," + Tue + "," + Wed + "," + Thu + "," + Fri + "," + Sat;
                Log.e("weekDays", weekDays);
            }
        });

        mondaySilverSelectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mondaySilverSelectButton.setVisibility(View.GONE);
                mondayBlueSelectButton.setVisibility(View.VISIBLE);
                Mon = "Mon";
                weekDays = Sun + "," + Mon + "," + Tue + "," + Wed + "," + Thu + "," + Fri + "," + Sat;
                Log.e("weekDays", weekDays);
            }
        });

        mondayBlueSelectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mondaySilverSelectButton.setVisibility(View.VISIBLE);
                mondayBlueSelectButton.setVisibility(View.GONE);
                Mon = "";
                weekDays = Sun + "," + Mon + "," + Tue + "," + Wed + "," + Thu + "," + Fri + "," + Sat;
                Log.e("weekDays", weekDays);
            }
        });

        tuesdaySilverSelectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tuesdaySilverSelectButton.setVisibility(View.GONE);
                tuesdayBlueSelectButton.setVisibility(View.VISIBLE);
                Tue = "Tue";
                weekDays = Sun + "," + Mon + "," + Tue + "," + Wed + "," + Thu + "," + Fri + "," + Sat;
                Log.e("weekDays", weekDays);
            }
        });

        tuesdayBlueSelectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tuesdaySilverSelectButton.setVisibility(View.VISIBLE);
                tuesdayBlueSelectButton.setVisibility(View.GONE);
                Tue = "";
                weekDays = Sun + "," + Mon + "," + Tue + "," + Wed + "," + Thu + "," + Fri + "," + Sat;
                Log.e("weekDays", weekDays);
            }
        });

        wednesdaySilverSelectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wednesdaySilverSelectButton.setVisibility(View.GONE);
                wednesdayBlueSelectButton.setVisibility(View.VISIBLE);
                Wed = "Wed";
                weekDays = Sun + "," + Mon + "," + Tue + "," + Wed + "," + Thu + "," + Fri + "," + Sat;
                Log.e("weekDays", weekDays);
            }
        });

        wednesdayBlueSelectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wednesdaySilverSelectButton.setVisibility(View.VISIBLE);
                wednesdayBlueSelectButton.setVisibility(View.GONE);
                Wed = "";
                weekDays = Sun + "," + Mon + "," + Tue + "," + Wed + "," + Thu + "," + Fri + "," + Sat;
                Log.e("weekDays", weekDays);
            }
        });

        thrusdaySilverSelectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                thrusdaySilverSelectButton.setVisibility(View.GONE);
                thrusdayBlueSelectButton.setVisibility(View.VISIBLE);
                Thu = "Thu";
                weekDays = Sun + "," + Mon + "," + Tue + "," + Wed + "," + Thu + "," + Fri + "," + Sat;
                Log.e("weekDays", weekDays);
            }
        });

        thrusdayBlueSelectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                thrusdaySilverSelectButton.setVisibility(View.VISIBLE);
                thrusdayBlueSelectButton.setVisibility(View.GONE);
                Thu = "";
                weekDays = Sun + "," + Mon + "," + Tue + "," + Wed + "," + Thu + "," + Fri + "," + Sat;
                Log.e("weekDays", weekDays);
            }
        });

        fridaySilverSelectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fridaySilverSelectButton.setVisibility(View.GONE);
                fridayBlueSelectButton.setVisibility(View.VISIBLE);
                Fri = "Fri";
                weekDays = Sun + "," + Mon + "," + Tue + "," + Wed + "," + Thu + "," + Fri + "," + Sat;
                Log.e("weekDays", weekDays);
            }
        });

        fridayBlueSelectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fridaySilverSelectButton.setVisibility(View.VISIBLE);
                fridayBlueSelectButton.setVisibility(View.GONE);
                Fri = "";
                weekDays = Sun + "," + Mon + "," + Tue + "," + Wed + "," + Thu + "," + Fri + "," + Sat;
                Log.e("weekDays", weekDays);
            }
        });

        saturdaySilverSelectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saturdaySilverSelectButton.setVisibility(View.GONE);
                saturdayBlueSelectButton.setVisibility(View.VISIBLE);
                Sat = "Sat";
                weekDays = Sun + "," + Mon + "," + Tue + "," + Wed + "," + Thu + "," + Fri + "," + Sat;
                Log.e("weekDays", weekDays);
            }
        });

        saturdayBlueSelectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saturdaySilverSelectButton.setVisibility(View.VISIBLE);
                saturdayBlueSelectButton.setVisibility(View.GONE);
                Sat = "";
                weekDays = Sun + "," + Mon + "," + Tue + "," + Wed + "," + Thu + "," + Fri + "," + Sat;
                Log.e("weekDays", weekDays);
            }
        });


        // The watcher above is already attached, so this text also updates the counter: 90 - 15
        // shows 75.
        reminderEditText.setText("Reminder for - ");
        // Places the cursor after the 15-character "Reminder for - " prefix. If the prefix
        // changes, this index has to change with it, or setSelection throws when the index runs
        // past the text.
        reminderEditText.setSelection(15);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog.dismiss();
            }
        });

        untickButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tickButton.setVisibility(View.VISIBLE);
                untickButton.setVisibility(View.GONE);
                repeatReminderSelectButton.setVisibility(View.VISIBLE);
                // Tapping the untick button turns repeating on and shows the repeat options. The
                // tick button below turns it off again.
                repeat = "true";
                Log.e("repeat--------------", repeat);
            }
        });

        setDateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCurrentDate(ProviderManageReminderActivity.this);
            }
        });


        setTimeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        tickButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tickButton.setVisibility(View.GONE);
                untickButton.setVisibility(View.VISIBLE);
                repeatReminderSelectButton.setVisibility(View.GONE);
                // Turning repeat off only hides the options. The chosen schedule, counts and week
                // days stay in their fields.
                repeat = "false";
                Log.e("repeat--------------", repeat);
            }
        });

        calendar = Calendar.getInstance();
        Year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so January is stored as 0 here.
        Month = calendar.get(Calendar.MONTH);
        Day = calendar.get(Calendar.DAY_OF_MONTH);

        // Defaults the date to one week ahead. The prefix is restored only when the text field is
        // disabled, so the text set above stands here.
        showDefaultDate();

    }

    //----------------------- Method for edit reminder ----------------------------------------------------------
    private void getEditReminderMethod(final String idEdit, String text_edit_reminder, final String date_edit_reminder, final String time_edit_reminder, final String repeat_edit, String repeatSchedule_edit,
                                       String occurencesEdit, String repeatInstancesEdit, final String editReminderText, final String weekDays_edit, String patientName, String patientId, String providerId) {

        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        final View dialogLayoutView = LayoutInflater.from(this).inflate(R.layout.cp_custom_reminder_page_item, null);

        alertDialogBuilder.setView(dialogLayoutView);
        final AlertDialog dismissDialog = alertDialogBuilder.show();
        AppUtils.attachHideKeyboardListener(dismissDialog.getWindow().getDecorView().getRootView(),this);
        dismissDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        final RelativeLayout tickEditButton = (RelativeLayout) dialogLayoutView.findViewById(R.id.tickEditButton);
        RelativeLayout untickEditButton = (RelativeLayout) dialogLayoutView.findViewById(R.id.untickEditButton);
        tickEditButton.setVisibility(View.GONE);
        untickEditButton.setVisibility(View.GONE);

        RelativeLayout setDateButton = (RelativeLayout) dialogLayoutView.findViewById(R.id.setDateButton);
        RelativeLayout setTimeButton = (RelativeLayout) dialogLayoutView.findViewById(R.id.setTimeButton);
        RelativeLayout closeSelectButton = (RelativeLayout) dialogLayoutView.findViewById(R.id.closeButton);
        closeSelectButton.bringToFront();

        dateVisitTextView = (TextView) dialogLayoutView.findViewById(R.id.dateVisitTextView);
        dateVisitTextView.setText(date_edit_reminder);

        final RelativeLayout editSundaySilverSelectButton = (RelativeLayout) dialogLayoutView.findViewById(R.id.sundaySilverSelectButton);
        final RelativeLayout editMondaySilverSelectButton = (RelativeLayout) dialogLayoutView.findViewById(R.id.mondaySilverSelectButton);
        final RelativeLayout editTuesdaySilverSelectButton = (RelativeLayout) dialogLayoutView.findViewById(R.id.tuesdaySilverSelectButton);
        final RelativeLayout editWednesdaySilverSelectButton = (RelativeLayout) dialogLayoutView.findViewById(R.id.wednesdaySilverSelectButton);
        final RelativeLayout editThrusdaySilverSelectButton = (RelativeLayout) dialogLayoutView.findViewById(R.id.thrusdaySilverSelectButton);
        final RelativeLayout editFridaySilverSelectButton = (RelativeLayout) dialogLayoutView.findViewById(R.id.fridaySilverSelectButton);
        final RelativeLayout editSaturdaySilverSelectButton = (RelativeLayout) dialogLayoutView.findViewById(R.id.saturdaySilverSelectButton);

        final RelativeLayout editSundayBlueSelectButton = (RelativeLayout) dialogLayoutView.findViewById(R.id.sundayBlueSelectButton);
        final RelativeLayout editMondayBlueSelectButton = (RelativeLayout) dialogLayoutView.findViewById(R.id.mondayBlueSelectButton);
        final RelativeLayout editTuesdayBlueSelectButton = (RelativeLayout) dialogLayoutView.findViewById(R.id.tuesdayBlueSelectButton);
        final RelativeLayout editWednesdayBlueSelectButton = (RelativeLayout) dialogLayoutView.findViewById(R.id.wednesdayBlueSelectButton);
        final RelativeLayout editThrusdayBlueSelectButton = (RelativeLayout) dialogLayoutView.findViewById(R.id.thrusdayBlueSelectButton);
        final RelativeLayout editFridayBlueSelectButton = (RelativeLayout) dialogLayoutView.findViewById(R.id.fridayBlueSelectButton);
        final RelativeLayout editSaturdayBlueSelectButton = (RelativeLayout) dialogLayoutView.findViewById(R.id.saturdayBlueSelectButton);


        editSundaySilverSelectButton.setVisibility(View.VISIBLE);
        editMondaySilverSelectButton.setVisibility(View.VISIBLE);
        editTuesdaySilverSelectButton.setVisibility(View.VISIBLE);
        editWednesdaySilverSelectButton.setVisibility(View.VISIBLE);
        editThrusdaySilverSelectButton.setVisibility(View.VISIBLE);
        editFridaySilverSelectButton.setVisibility(View.VISIBLE);
        editSaturdaySilverSelectButton.setVisibility(View.VISIBLE);


        editSundayBlueSelectButton.setVisibility(View.GONE);
        editMondayBlueSelectButton.setVisibility(View.GONE);
        editTuesdayBlueSelectButton.setVisibility(View.GONE);
        editWednesdayBlueSelectButton.setVisibility(View.GONE);
        editThrusdayBlueSelectButton.setVisibility(View.GONE);
        editFridayBlueSelectButton.setVisibility(View.GONE);
        editSaturdayBlueSelectButton.setVisibility(View.GONE);

        final TextView maximumCharacterTextView = (TextView) dialogLayoutView.findViewById(R.id.maximumCharacterTextView);
        reminderEditText = (EditText) dialogLayoutView.findViewById(R.id.reminderEditText);

        // This text is set before the watcher is attached below, so it does not update the
        // character counter.
        reminderEditText.setText(text_edit_reminder);
        reminderEditText.setSelection(text_edit_reminder.length());

        time = time_edit_reminder;
        date = date_edit_reminder;


        // Preloads the fields from the stored reminder, so saving without touching a spinner sends
        // the original values.
        this.occurrences = occurencesEdit;
        this.repeatInstances = repeatInstancesEdit;
        this.repeatSchedule = repeatSchedule_edit;
        this.editReminderText = editReminderText;

        reminderEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                maximumCharacterTextView.setText(String.valueOf(90 - s.toString().length()));
            }
        });

        TextView reminderTitleTextView = (TextView) dialogLayoutView.findViewById(R.id.reminderTitleTextView);
        reminderTitleTextView.setText("EDIT REMINDER");

        daySpinner = (Spinner) dialogLayoutView.findViewById(R.id.daySpinner);
        timeReminderSpinner = (Spinner) dialogLayoutView.findViewById(R.id.timeReminderSpinner);
        occurencesSpinner = (Spinner) dialogLayoutView.findViewById(R.id.occurencesSpinner);
        timeSetSpinner = (Spinner) dialogLayoutView.findViewById(R.id.timeSetSpinner);
        RelativeLayout scheduleButton = (RelativeLayout) dialogLayoutView.findViewById(R.id.scheduleButton);
        RelativeLayout untickButton = (RelativeLayout) dialogLayoutView.findViewById(R.id.untickButton);
        LinearLayout repeatReminderSelectButton = (LinearLayout) dialogLayoutView.findViewById(R.id.repeatReminderSelectButton);
        repeatOnButton = (LinearLayout) dialogLayoutView.findViewById(R.id.repeatOnButton);

        daySpinnerBeanArrayList.clear();
        timeRepeatBeanArrayList.clear();
        occurenceBeanArrayList.clear();
        currentTimeSetArrayList.clear();

        // The cleared list is replaced outright. The spinner listener below reads the field, so it
        // sees this new list.
        daySpinnerBeanArrayList = OptionLists.cloneDayIntervals();

        daySpinnerAdapter = new DaySpinnerAdapter(getApplication(), daySpinnerBeanArrayList, repeatSchedule_edit);
        daySpinner.setAdapter(daySpinnerAdapter);

        daySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Log.e("You select ", "=====> " + daySpinnerBeanArrayList.get(position).getDay());


                repeatSchedule = daySpinnerBeanArrayList.get(position).getDay();

                if (daySpinnerBeanArrayList.get(position).getDay().equals("Day")) {
                    repeatOnButton.setVisibility(View.GONE);
                } else if (daySpinnerBeanArrayList.get(position).getDay().equals("Week")) {
                    repeatOnButton.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        GetRepeatTime(repeatInstancesEdit);
        GetOccurenceMethod(occurencesEdit);
        GetCurrentTimeSetMethod(time_edit_reminder);

        repeatOnButton.setVisibility(View.GONE);
        repeatReminderSelectButton.setVisibility(View.GONE);
        untickButton.setVisibility(View.VISIBLE);

        final RelativeLayout tickButton = (RelativeLayout) dialogLayoutView.findViewById(R.id.tickButton);
        tickButton.setVisibility(View.GONE);

        untickEditButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tickEditButton.setVisibility(View.VISIBLE);
                untickEditButton.setVisibility(View.GONE);
                reminderEditText.setEnabled(true);
            }
        });

        tickEditButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tickEditButton.setVisibility(View.GONE);
                untickEditButton.setVisibility(View.VISIBLE);

            }
        });

        scheduleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                text_reminder = reminderEditText.getText().toString();

                if (AppUtils.isBlank(text_reminder)) {
                    AppUtils.showSnackbar(v, "Reminder text is required");
                    return;
                }
                Log.e("text", text_reminder);
                Log.e("date", date);
                Log.e("time", time);
                Log.e("repeatSchedule", repeatSchedule);
                Log.e("repeatInstances", repeatInstances);
                Log.e("weekDays", weekDays);
                Log.e("occurrences", occurrences);
                // The qualified field names matter because this method has providerId and
                // patientName parameters that shadow the fields. The fields are what get sent.
                Log.e("providerId", ProviderManageReminderActivity.this.providerId);
                Log.e("userId", userId);


                try {
                    m_reminderManager.updateReminder(idEdit, text_reminder, date, time, repeat, repeatSchedule,
                            repeatInstances, occurrences, ProviderManageReminderActivity.this.providerId, userId, forProviderId,
                            ProviderManageReminderActivity.this.patientName, ProviderManageReminderActivity.this.patientName,
                            reminderEditText.isEnabled() ? "true" : "false", weekDays);


                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        });

        editSundaySilverSelectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editSundaySilverSelectButton.setVisibility(View.GONE);
                editSundayBlueSelectButton.setVisibility(View.VISIBLE);
                Sun = "Sun";
                weekDays = Sun + "," + Mon + "," + Tue + "," + Wed + "," + Thu + "," + Fri + "," + Sat;
                Log.e("weekDays", weekDays);
            }
        });

        editSundayBlueSelectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editSundaySilverSelectButton.setVisibility(View.VISIBLE);
                editSundayBlueSelectButton.setVisibility(View.GONE);
                Sun = "";
                weekDays = Sun + "," + Mon + "," + Tue + "," + Wed + "," + Thu + "," + Fri + "," + Sat;
                Log.e("weekDays", weekDays);
            }
        });

        editMondaySilverSelectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editMondaySilverSelectButton.setVisibility(View.GONE);
                editMondayBlueSelectButton.setVisibility(View.VISIBLE);
                Mon = "Mon";
                weekDays = Sun + "," + Mon + "," + Tue + "," + Wed + "," + Thu + "," + Fri + "," + Sat;
                Log.e("weekDays", weekDays);
            }
        });

        editMondayBlueSelectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editMondaySilverSelectButton.setVisibility(View.VISIBLE);
                editMondayBlueSelectButton.setVisibility(View.GONE);
                Mon = "";
                weekDays = Sun + "," + Mon + "," + Tue + "," + Wed + "," + Thu + "," + Fri + "," + Sat;
                Log.e("weekDays", weekDays);
            }
        });

        editTuesdaySilverSelectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editTuesdaySilverSelectButton.setVisibility(View.GONE);
                editTuesdayBlueSelectButton.setVisibility(View.VISIBLE);
                Tue = "Tue";
                weekDays = Sun + "," + Mon + "," + Tue + "," + Wed + "," + Thu + "," + Fri + "," + Sat;
                Log.e("weekDays", weekDays);
            }
        });

        editTuesdayBlueSelectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editTuesdaySilverSelectButton.setVisibility(View.VISIBLE);
                editTuesdayBlueSelectButton.setVisibility(View.GONE);
                Tue = "";
                weekDays = Sun + "," + Mon + "," + Tue + "," + Wed + "," + Thu + "," + Fri + "," + Sat;
                Log.e("weekDays", weekDays);
            }
        });

        editWednesdaySilverSelectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editWednesdaySilverSelectButton.setVisibility(View.GONE);
                editWednesdayBlueSelectButton.setVisibility(View.VISIBLE);
                Wed = "Wed";
                weekDays = Sun + "," + Mon + "," + Tue + "," + Wed + "," + Thu + "," + Fri + "," + Sat;
                Log.e("weekDays", weekDays);
            }
        });

        editWednesdayBlueSelectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editWednesdaySilverSelectButton.setVisibility(View.VISIBLE);
                editWednesdayBlueSelectButton.setVisibility(View.GONE);
                Wed = "";
                weekDays = Sun + "," + Mon + "," + Tue + "," + Wed + "," + Thu + "," + Fri + "," + Sat;
                Log.e("weekDays", weekDays);
            }
        });

        editThrusdaySilverSelectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editThrusdaySilverSelectButton.setVisibility(View.GONE);
                editThrusdayBlueSelectButton.setVisibility(View.VISIBLE);
                Thu = "Thu";
                weekDays = Sun + "," + Mon + "," + Tue + "," + Wed + "," + Thu + "," + Fri + "," + Sat;
                Log.e("weekDays", weekDays);
            }
        });

        editThrusdayBlueSelectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editThrusdaySilverSelectButton.setVisibility(View.VISIBLE);
                editThrusdayBlueSelectButton.setVisibility(View.GONE);
                Thu = "";
                weekDays = Sun + "," + Mon + "," + Tue + "," + Wed + "," + Thu + "," + Fri + "," + Sat;
                Log.e("weekDays", weekDays);
            }
        });

        editFridaySilverSelectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editFridaySilverSelectButton.setVisibility(View.GONE);
                editFridayBlueSelectButton.setVisibility(View.VISIBLE);
                Fri = "Fri";
                weekDays = Sun + "," + Mon + "," + Tue + "," + Wed + "," + Thu + "," + Fri + "," + Sat;
                Log.e("weekDays", weekDays);
            }
        });

        editFridayBlueSelectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editFridaySilverSelectButton.setVisibility(View.VISIBLE);
                editFridayBlueSelectButton.setVisibility(View.GONE);
                Fri = "";
                weekDays = Sun + "," + Mon + "," + Tue + "," + Wed + "," + Thu + "," + Fri + "," + Sat;
                Log.e("weekDays", weekDays);
            }
        });

        editSaturdaySilverSelectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editSaturdaySilverSelectButton.setVisibility(View.GONE);
                editSaturdayBlueSelectButton.setVisibility(View.VISIBLE);
                Sat = "Sat";
                weekDays = Sun + "," + Mon + "," + Tue + "," + Wed + "," + Thu + "," + Fri + "," + Sat;
                Log.e("weekDays", weekDays);
            }
        });

        editSaturdayBlueSelectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editSaturdaySilverSelectButton.setVisibility(View.VISIBLE);
                editSaturdayBlueSelectButton.setVisibility(View.GONE);
                Sat = "";
                weekDays = Sun + "," + Mon + "," + Tue + "," + Wed + "," + Thu + "," + Fri + "," + Sat;
                Log.e("weekDays", weekDays);
            }
        });

        closeSelectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog.dismiss();
            }
        });

        untickButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tickButton.setVisibility(View.VISIBLE);
                untickButton.setVisibility(View.GONE);
                repeatReminderSelectButton.setVisibility(View.VISIBLE);
                repeat = "true";
            }
        });

        setDateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCurrentDate(ProviderManageReminderActivity.this);
            }
        });


        setTimeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        tickButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tickButton.setVisibility(View.GONE);
                untickButton.setVisibility(View.VISIBLE);
                repeatReminderSelectButton.setVisibility(View.GONE);
                repeat = "false";
            }
        });


        // Only the string "true" (any case) enables the text and shows the tick. Any other value,
        // including null, shows the untick button and leaves the enabled state as inflated.
        if (editReminderText != null && editReminderText.equalsIgnoreCase("true")) {

            reminderEditText.setEnabled(true);
            tickEditButton.setVisibility(View.VISIBLE);
            untickEditButton.setVisibility(View.GONE);

        } else {
            tickEditButton.setVisibility(View.GONE);
            untickEditButton.setVisibility(View.VISIBLE);

        }

        // Runs after the reset above that hid repeatOnButton, so a stored "Week" schedule shows
        // the weekday row again.
        if (repeatSchedule != null && repeatSchedule.length() > 0) {

            if (repeatSchedule.equals("Day")) {
                repeatOnButton.setVisibility(View.GONE);
            } else if (repeatSchedule.equals("Week")) {
                repeatOnButton.setVisibility(View.VISIBLE);
            }
        }

        // Like the block above, this overrides the default unticked state set earlier, so the
        // repeat controls match the stored reminder.
        if (repeat_edit != null && repeat_edit.length() > 0) {
            if (repeat_edit.equalsIgnoreCase("true")) {
                tickButton.setVisibility(View.VISIBLE);
                untickButton.setVisibility(View.GONE);
                repeatReminderSelectButton.setVisibility(View.VISIBLE);
            } else {
                tickButton.setVisibility(View.GONE);
                untickButton.setVisibility(View.VISIBLE);
                repeatReminderSelectButton.setVisibility(View.GONE);
            }

        }


        if (time_edit_reminder != null && time_edit_reminder.length() > 0) {
            int index = 0;
            // Selects the first period entry whose getTimeRepeat equals the stored time. If none
            // matches, the spinner keeps its current selection.
            for (ReminderTime currentTimeSetBeanClass : OptionLists.clonePeriodTypes()) {
                if (currentTimeSetBeanClass.getTimeRepeat().equals(time_edit_reminder)) {
                    timeSetSpinner.setSelection(index);
                    break;
                }
                index++;
            }
        }


        if (repeatSchedule_edit != null && repeatSchedule_edit.length() > 0) {
            if (repeatSchedule_edit.equals("Day")) {

                // Assumes the day list holds Day at position 0 and Week at position 1. Any other
                // non-empty value selects Week.
                daySpinner.setSelection(0);

            } else {

                daySpinner.setSelection(1);

            }
        }

        if (!AppUtils.isNullOrBlank(repeatInstancesEdit)) {
            if (repeatInstancesEdit != null && repeatInstancesEdit.length() > 0) {

                // The stored count is taken as a 1-based position. For example "3" selects item 2.
                // The value must be a whole number from 1 upward that matches the list order, and
                // parseInt throws on anything else.
                timeReminderSpinner.setSelection(Integer.parseInt(repeatInstancesEdit) - 1);

            }
        }

        if (!AppUtils.isNullOrBlank(occurencesEdit)) {
            if (occurencesEdit != null && occurencesEdit.length() > 0) {

                // Same 1-based mapping as repeatInstancesEdit: "1" selects the first item.
                occurencesSpinner.setSelection(Integer.parseInt(occurencesEdit) - 1);

            }
        }

        // Empty slots from split, like the gaps in "Sun,,Tue", match no day and are skipped. Days
        // that are absent keep a cleared Sun..Sat field and unselected buttons.
        Sun = Mon = Tue = Wed = Thu = Fri = Sat = "";
        if (weekDays != null && !weekDays.isEmpty()) {
            String[] arr = weekDays.split(",");
            for (String w : arr) {
                if (w.equals("Sun")) {
                    editSundaySilverSelectButton.setVisibility(View.GONE);
                    editSundayBlueSelectButton.setVisibility(View.VISIBLE);
                    Sun = "Sun";
                } else if (w.equals("Mon")) {
                    editMondaySilverSelectButton.setVisibility(View.GONE);
                    editMondayBlueSelectButton.setVisibility(View.VISIBLE);
                    Mon = "Mon";
                } else if (w.equals("Tue")) {
                    editTuesdaySilverSelectButton.setVisibility(View.GONE);
                    editTuesdayBlueSelectButton.setVisibility(View.VISIBLE);
                    Tue = "Tue";
                } else if (w.equals("Wed")) {
                    editWednesdaySilverSelectButton.setVisibility(View.GONE);
                    editWednesdayBlueSelectButton.setVisibility(View.VISIBLE);
                    Wed = "Wed";
                } else if (w.equals("Thu")) {
                    editThrusdaySilverSelectButton.setVisibility(View.GONE);
                    editThrusdayBlueSelectButton.setVisibility(View.VISIBLE);
                    Thu = "Thu";
                } else if (w.equals("Fri")) {
                    editFridaySilverSelectButton.setVisibility(View.GONE);
                    editFridayBlueSelectButton.setVisibility(View.VISIBLE);
                    Fri = "Fri";
                } else if (w.equals("Sat")) {
                    editSaturdaySilverSelectButton.setVisibility(View.GONE);
                    editSaturdayBlueSelectButton.setVisibility(View.VISIBLE);
                    Sat = "Sat";
                }

            }
        }

    }

    private void initView() {
        allReminderRecyclerView = (RecyclerView) findViewById(R.id.allReminderRecyclerView);
        loading = (ProgressBar) findViewById(R.id.loading);
        loading.bringToFront();
        navigationButton = (FloatingActionButton) findViewById(R.id.navigationButton);

        daySpinnerBeanArrayList = new ArrayList<>();
        timeRepeatBeanArrayList = new ArrayList<>();
        occurenceBeanArrayList = new ArrayList<>();
        currentTimeSetArrayList = new ArrayList<>();


        screenTitleTextView.setText(R.string.cp_all_reminderTitleText);
        homeButton = (RelativeLayout) findViewById(R.id.homeButton);
        notificationButton = (RelativeLayout) findViewById(R.id.notificationButton);
        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The literal goes first so a null fromScreen is allowed and falls through to the
                // provider screen.
                if ("PatientApp".equalsIgnoreCase(fromScreen)) {
                    startActivity(new Intent(ProviderManageReminderActivity.this, PatientHomeActivity.class));
                } else {
                    startActivity(new Intent(ProviderManageReminderActivity.this, ProviderDashboardActivity.class));
                }
            }
        });

        notificationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if ("PatientApp".equalsIgnoreCase(fromScreen)) {
                    startActivity(new Intent(ProviderManageReminderActivity.this, NotificationPatientScreenActivity.class));
                } else {
                    startActivity(new Intent(ProviderManageReminderActivity.this, NotificationProviderScreenActivity.class));
                }

            }
        });

    }

    private void setListener() {
        navigationButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Every click goes to the base class first. Only navigationButton is handled here, and it
        // opens the new-reminder dialog.
        super.onClick(v);

        switch (v.getId()) {
            case R.id.navigationButton:
                GetReminderMethod();
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate. screenTitleTextView, used in initView, is never
        // assigned in this class, so it must already be available when super.onCreate returns.
        setContentView(R.layout.cp_activity_all_reminder);
        super.onCreate(savedInstanceState);
        initView();
        setListener();
        sharedPreferences = getApplication().getSharedPreferences("Jiyyoapp", Context.MODE_PRIVATE);

        try {
            String doctoruserid = null, patientId = null;
            if (getIntent().getExtras() != null) {
                doctoruserid = getIntent().getExtras().getString("doctoruserid");
                patientId = getIntent().getExtras().getString("patientId");
                fromScreen = getIntent().getExtras().getString("fromScreen");
            }
            // A non-empty doctoruserid in the extras means the ids come from the extras and the
            // add button is hidden. Otherwise the ids and patient name come from shared
            // preferences and DoctorPrefs.
            if (doctoruserid != null && !doctoruserid.isEmpty()) {
                providerId = doctoruserid;
                navigationButton.setVisibility(View.GONE);
                userId = patientId;
            } else {
                userId = sharedPreferences.getString("patientId", userId);
                Log.e("patientId : ", String.valueOf(userId));

                providerId = DoctorPrefs.getString(getApplication(), "USERID");
                Log.e("Dr id:-", providerId);

                patientName = sharedPreferences.getString("patientName", patientName);
                Log.e("patientName", patientName);
            }
        } catch (Exception ex) {
            AppUtils.reportError(ex, this, null);
        }

        try {
            m_reminderManager = new ScheduleController(this, loading);
            // Loads reminders for userId, which may still be null if the block above failed.
            m_reminderManager.loadReminders(userId, allReminderRecyclerView);

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {

        // monthOfYear from the picker is zero-based, so picking March passes 2 and showDate
        // receives 3.
        this.showDate(year, monthOfYear + 1, dayOfMonth);
    }

    @Subscribe
    public void onEvent(Event event)
    {
        switch (event.getStatus()) {

            // Restarts this screen with a fresh Intent carrying this screen's extras, so the new
            // instance loads the same patient and keeps fromScreen.
            case 1019:
                finish();
                startActivity(new Intent(getApplication(), ProviderManageReminderActivity.class).putExtras(getIntent()));
                break;

            case 1020:
                finish();
                startActivity(new Intent(getApplication(), ProviderManageReminderActivity.class).putExtras(getIntent()));
                break;

            case 1021:
                // Builds a new adapter over the current list from m_reminderManager every time,
                // and GridLayoutManager with a span of 1 lays the reminders out as a single
                // column.
                AllReminderRecyclerAdapter allReminderRecyclerAdapter = new AllReminderRecyclerAdapter(getApplicationContext(), m_reminderManager.getItems());
                allReminderRecyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 1));
                allReminderRecyclerView.setItemAnimator(new DefaultItemAnimator());
                allReminderRecyclerView.setAdapter(allReminderRecyclerAdapter);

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


    //---------------------- RecyclerView Adapter for all reminder data ------------------------------
    private class AllReminderRecyclerAdapter extends RecyclerView.Adapter<AllReminderRecyclerAdapter.MyViewHolderClass> {


        Context context;
        ArrayList<Reminder> allReminderBeanClassArrayList;


        public AllReminderRecyclerAdapter(Context applicationContext, ArrayList<Reminder> allReminderBeanClassArrayList) {
            context = applicationContext;
            this.allReminderBeanClassArrayList = allReminderBeanClassArrayList;
        }

        @Override
        public int getItemCount() {
            return allReminderBeanClassArrayList.size();
        }

        @Override
        public void onBindViewHolder(final MyViewHolderClass holder, final int position) {

            holder.descriptionTextView.setText(allReminderBeanClassArrayList.get(position).getText());
            holder.dateTextView.setText("Date: " + allReminderBeanClassArrayList.get(position).getDate() + " | ");

            // With no stored time a fixed "Time: 07:00 AM" label is shown. A stored time is shown
            // as it is, without the "Time:" prefix.
            if (allReminderBeanClassArrayList.get(position).getTime() != null && allReminderBeanClassArrayList.get(position).getTime().length() > 0) {
                holder.timeTextView.setText(allReminderBeanClassArrayList.get(position).getTime());
            } else {
                holder.timeTextView.setText("Time: 07:00 AM");
            }


            // getRepeat must not be null here. Only the exact lowercase "true" counts as
            // repeating, while the edit dialog accepts any case.
            if (allReminderBeanClassArrayList.get(position).getRepeat().equals("true")) {
                holder.repeatStatusTextView.setText("Repeated : Yes ");
                holder.repeatSchduleTextView.setText("Repeated Schedule: " + allReminderBeanClassArrayList.get(position).getRepeatPeriod() + " " + allReminderBeanClassArrayList.get(position).getRepeatSchedule());

                String repeatedOn = allReminderBeanClassArrayList.get(position).getWeekDays();

                if (repeatedOn != null && repeatedOn.length() > 0) {
                    // The stored week days are cut by one character at each end before splitting,
                    // so the string needs at least two characters. For example ["Mon","","Fri"]
                    // shows as "Mon, Fri", because empty and "" entries are dropped and the quotes
                    // are removed.
                    repeatedOn = repeatedOn.substring(1, repeatedOn.length() - 1);
                    String[] weeklyData = repeatedOn.split(",");

                    StringBuilder sb = new StringBuilder();

                    if (weeklyData != null) {
                        for (String day : weeklyData) {
                            if (day.length() > 0 && !day.equalsIgnoreCase("\"\"")) {
                                if (sb.length() > 0) {
                                    sb.append(", ");
                                }
                                day = day.replace("\"", "");
                                sb.append(day);
                            }
                        }
                    }
                    repeatedOn = sb.toString();

                    holder.repeatOnTextView.setText("Repeated on:" + repeatedOn);
                } else {
                    holder.repeatOnTextView.setVisibility(View.GONE);
                }

                holder.occurenceTextView.setText("Occurrences:" + allReminderBeanClassArrayList.get(position).getOccurrences());

            } else {
                holder.repeatStatusTextView.setText("Repeated : No ");
                holder.repeatSchduleTextView.setText("Repeated Schedule: None");
                holder.repeatOnTextView.setText("");
                holder.occurenceTextView.setText("");
            }

            // The row's dot and edit/delete state are reset on every bind, so a recycled row never
            // keeps a previous row's open menu.
            holder.silverDotButton.setVisibility(View.VISIBLE);
            holder.editAndDeleteViewButton.setVisibility(View.GONE);
            // Tapping the dot swaps it for the edit/delete buttons of this row only.
            holder.silverDotButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.silverDotButton.setVisibility(View.GONE);
                    holder.editAndDeleteViewButton.setVisibility(View.VISIBLE);
                }
            });

            holder.editButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The edited flags are reset so each edit dialog starts as unchanged.
                    timeEdited = false;
                    repeatPeriodEdited = false;
                    repeatInstancesEdited = false;
                    occurrencesEdited = false;
                    dayWeekEdited = false;
                    text_reminder = allReminderBeanClassArrayList.get(position).getText();
                    date = allReminderBeanClassArrayList.get(position).getDate();
                    time = allReminderBeanClassArrayList.get(position).getTime();
                    // The fields set here are what the edit dialog's schedule button sends unless
                    // the user changes them. They have to be assigned before getEditReminderMethod
                    // is called.
                    repeat = allReminderBeanClassArrayList.get(position).getRepeat();
                    repeatSchedule = allReminderBeanClassArrayList.get(position).getRepeatSchedule();
                    occurrences = allReminderBeanClassArrayList.get(position).getOccurrences();
                    repeatInstances = allReminderBeanClassArrayList.get(position).getRepeatPeriod();
                    editReminderText = allReminderBeanClassArrayList.get(position).getEditReminderText();
                    String weekDaysStr = allReminderBeanClassArrayList.get(position).getWeekDays();

                    // Log.e throws on a null message, so time and weekDaysStr, which may be null,
                    // go through String.valueOf. The other logged values must be non-null.
                    Log.e("text_reminder---------", text_reminder);
                    Log.e("date---------", date);
                    Log.e("time---------", String.valueOf(time));
                    Log.e("repeat---------", repeat);
                    Log.e("repeatSchedule---------", repeatSchedule);
                    Log.e("repeatInstances------", repeatInstances);
                    Log.e("occurrences---------", occurrences);
                    Log.e("editReminderText------", editReminderText);
                    Log.e("weekDaysStr------", String.valueOf(weekDaysStr));

                    StringBuilder sb = new StringBuilder();
                    if (weekDaysStr != null && !weekDaysStr.isEmpty()) {
                        // Same trimming as in onBindViewHolder, but empty slots are kept so
                        // positions survive. For example ["Sun","","Tue"] becomes "Sun,,Tue". That
                        // is the comma form that getEditReminderMethod later splits.
                        String weekDayValue = weekDaysStr.substring(1, weekDaysStr.length() - 1);
                        String[] days = weekDayValue.split(",");
                        for (final String week : days) {
                            if (sb.length() > 0) {
                                sb.append(",");
                            }
                            sb.append(week.replace("\"", "").replace("\\", ""));
                        }
                    }
                    // This field has to be set before getEditReminderMethod runs, because the
                    // dialog restores the selected days from this field and not from its
                    // weekDays_edit parameter.
                    weekDays = sb.toString();
                    Log.e("weekDays---------", weekDays);

                    getEditReminderMethod(allReminderBeanClassArrayList.get(position).getId(), allReminderBeanClassArrayList.get(position).getText(), allReminderBeanClassArrayList.get(position).getDate(),
                            allReminderBeanClassArrayList.get(position).getTime(), allReminderBeanClassArrayList.get(position).getRepeat(), allReminderBeanClassArrayList.get(position).getRepeatSchedule(),
                            allReminderBeanClassArrayList.get(position).getOccurrences(), allReminderBeanClassArrayList.get(position).getRepeatPeriod(), allReminderBeanClassArrayList.get(position).getEditReminderText(),
                            allReminderBeanClassArrayList.get(position).getWeekDays(), patientName, userId, providerId);

                }
            });

            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String currentId = allReminderBeanClassArrayList.get(position).getId();
                    // The confirmation message is passed along with the id, and the deletion
                    // itself is left to m_reminderManager.
                    m_reminderManager.showDeleteConfirmation(currentId, "Are you sure you want to delete this reminder?");
                }
            });
        }

        @Override
        public MyViewHolderClass onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cp_custom_all_reminder_page_item, parent, false);
            return new MyViewHolderClass(view);
        }

        public class MyViewHolderClass extends RecyclerView.ViewHolder {

            TextView combineDateTimeTextView, timeTextView, descriptionTextView, dateTextView, repeatStatusTextView, repeatSchduleTextView, repeatOnTextView, occurenceTextView;
            RelativeLayout deleteButton, editButton, silverDotButton, rightLayout;
            LinearLayout editAndDeleteViewButton;


            public MyViewHolderClass(View itemView) {
                super(itemView);


                descriptionTextView = (TextView) itemView.findViewById(R.id.descriptionTextView);
                dateTextView = (TextView) itemView.findViewById(R.id.dateTextView);
                timeTextView = (TextView) itemView.findViewById(R.id.timeTextView);
                repeatStatusTextView = (TextView) itemView.findViewById(R.id.repeatStatusTextView);
                repeatSchduleTextView = (TextView) itemView.findViewById(R.id.repeatSchduleTextView);
                repeatOnTextView = (TextView) itemView.findViewById(R.id.repeatOnTextView);
                occurenceTextView = (TextView) itemView.findViewById(R.id.occurenceTextView);

                deleteButton = (RelativeLayout) itemView.findViewById(R.id.deleteButton);
                editButton = (RelativeLayout) itemView.findViewById(R.id.editButton);
                editAndDeleteViewButton = (LinearLayout) itemView.findViewById(R.id.editAndDeleteViewButton);
                silverDotButton = (RelativeLayout) itemView.findViewById(R.id.silverDotButton);
                // bringToFront puts these views above overlapping siblings, so they are drawn last
                // and get touches first.
                silverDotButton.bringToFront();
                rightLayout = (RelativeLayout) itemView.findViewById(R.id.rightLayout);
                rightLayout.bringToFront();


            }
        }
    }

    protected void showDefaultDate() {

        dateVisitTextView.setText(AppUtils.getDateOneWeekAhead());
        // The shown date and the date sent on save are taken from the same helper, so they are
        // kept in step.
        date = String.valueOf(AppUtils.getDateOneWeekAhead());

        if (!reminderEditText.isEnabled()) {
            reminderEditText.setText("Reminder for - ");
        }
    }

}
