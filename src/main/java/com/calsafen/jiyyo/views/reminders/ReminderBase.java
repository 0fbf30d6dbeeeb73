package com.calsafen.jiyyo.views.reminders;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.calsafen.jiyyo.base.ReferralCallActivity;
import com.calsafen.jiyyo.model.bean.ReminderTime;
import com.calsafen.jiyyo.utility.OptionLists;
import com.jiyyo.lyfe.R;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;
import java.util.List;

/**
 * Shared setup for reminder screens. It fills the time, repeat and occurrence spinners from
 * OptionLists and keeps each pick in the String fields below. Subclasses must assign the spinners
 * and reminderEditText before calling any setup method.
 */
public abstract class ReminderBase extends ReferralCallActivity {

    protected ProgressBar loading;
    /**
     * Prefix written into reminderEditText whenever that field is disabled and a date or time is
     * picked.
     */
    protected static final String reminder_text = "Reminder for - ";
    protected static final String MyPREFERENCES = "Jiyyoapp";
    protected String text_reminder = "";
    protected String repeatSchedule = "";
    protected String providerId = "";
    protected String userId = "";
    protected String forProviderId = "";
    protected String patientName = "";
    protected String weekDays = "";
    protected String Sun = "";
    protected String Mon = "";
    protected String Tue = "";
    protected String Wed = "";  
    protected String Thu = "";
    protected String Fri = "";
    protected String Sat = "";
    /**
     * Kept as text, not a boolean, and starts as "false".
     */
    protected String repeat = "false";
    protected Spinner daySpinner;
    protected Spinner timeSetSpinner;
    protected Spinner timeReminderSpinner;
    protected Spinner occurencesSpinner;

    protected List<ReminderTime> daySpinnerBeanArrayList;
    protected List<ReminderTime> currentTimeSetArrayList;
    protected List<ReminderTime> timeRepeatBeanArrayList;
    protected List<ReminderTime> occurenceBeanArrayList;

    protected DaySpinnerAdapter daySpinnerAdapter;
    protected TimeSetAdapter currentTimeSelectSpinnerAdapter;
    protected RepeatTimeAdapter timeRepeatAdapter;
    protected DayTimeAdapter occurenceSpinnerAdapter;

    protected SharedPreferences sharedPreferences;
    protected ScheduleController m_reminderManager = null;


    protected EditText reminderEditText;
    protected TextView dateVisitTextView;

    protected DatePickerDialog datePickerDialog;
    protected int Year;
    protected int Month;
    protected int Day;
    protected String repeatInstances = "";
    protected String occurrences = "";
    protected String date = "";
    protected String time = "";
    protected String editReminderText = "";

    /**
     * Boxed Booleans start as null, so unboxing one before it is assigned throws
     * NullPointerException.
     */
    protected Boolean timeEdited;
    protected Boolean dayWeekEdited;
    protected Boolean repeatPeriodEdited;
    protected Boolean repeatInstancesEdited;
    protected Boolean occurrencesEdited;
    protected Calendar calendar;


    /**
     * The one-argument form builds the list first. The search below depends on
     * currentTimeSetArrayList being the list the spinner now shows.
     */
    protected void GetCurrentTimeSetMethod() {
        GetCurrentTimeSetMethod(null);
        // Preselect the default time slot
        int i_index = 0;
        // Stops at the first "09:00 AM" entry. With no match, i_index ends equal to the list size.
        for (ReminderTime s : currentTimeSetArrayList) {
            if (s.getTimeRepeat().equals("09:00 AM")) {
                break;
            }
            i_index++;
        }
        timeSetSpinner.setSelection(i_index);
    }

    protected void GetOccurenceMethod() {
        GetOccurenceMethod(null);
    }

    protected void GetRepeatTime() {
        GetRepeatTime(null);
    }



    //--------------- DatePicker methods [ START ]

    protected void getCurrentDate(DatePickerDialog.OnDateSetListener listener) {
        //Initialize calendar
        calendar = Calendar.getInstance();

        // Calendar months are zero-based, so Month holds 0 for January. The picker opens on
        // today's date.
        Year = calendar.get(Calendar.YEAR);
        Month = calendar.get(Calendar.MONTH);
        Day = calendar.get(Calendar.DAY_OF_MONTH);

        datePickerDialog = DatePickerDialog.newInstance(
                listener,
                Year, Month, Day);

        datePickerDialog.setThemeDark(false);
        datePickerDialog.setAccentColor(getResources().getColor(R.color.colorBlue));
        datePickerDialog.show(getSupportFragmentManager(), "DatePickerDialog");
    }

    /**
     * Stores the picked date and shows it as month/day/year, unpadded, with each part exactly as
     * passed. The date field keeps the same text as the label.
     */
    protected void showDate(int year, int month, int day) {
        Day = day;
        Month = month;
        Year = year;
        StringBuilder builder = new StringBuilder();
        builder.append(Month).append("/").append(Day).append("/").append(Year);
        dateVisitTextView.setText(builder);;
        date = "" + builder;
        // Only a disabled field is reset to the bare prefix; an enabled one keeps what the user
        // typed.
        if(!reminderEditText.isEnabled()) {
            reminderEditText.setText("" + reminder_text);
        }
    }


    /**
     * Shows each ReminderTime row by getDay(). getItem and getItemId return placeholders, so
     * callers read the chosen entry from their own list by position.
     */
    public class DaySpinnerAdapter  extends BaseAdapter {
        List<ReminderTime> items;
        LayoutInflater inflater;

        public DaySpinnerAdapter(Context context, List<ReminderTime> items) {
            this.items = items;
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return this.items.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        public DaySpinnerAdapter(Context context, List<ReminderTime> items , String activity) {
            this.items = items;
            this.inflater = LayoutInflater.from(context);
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call; convertView is never reused.
            convertView = inflater.inflate(R.layout.custom_day_time_page_item, null);
            TextView title = convertView.findViewById(R.id.titleTextView);
            title.setText(this.items.get(position).getDay().toString());
            return convertView;
        }
    }

    /**
     * Rebuilds occurenceBeanArrayList and the adapter on each call, so the listener always reads
     * the list the spinner is showing.
     */
    protected void GetOccurenceMethod(String activity) {
        occurenceBeanArrayList = OptionLists.cloneWeekIntervals();

        occurenceSpinnerAdapter = new DayTimeAdapter(this.getApplication(), occurenceBeanArrayList, activity);
        occurencesSpinner.setAdapter(occurenceSpinnerAdapter);

        // The spinner also reports its initial selection, so occurrences takes the first entry's
        // value before the user picks anything.
        occurencesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Log.e("You selected ", "=====> " + occurenceBeanArrayList.get(position).getDay());
                // The stored value is getTimeRepeat(); getDay() is only logged.
                occurrences = occurenceBeanArrayList.get(position).getTimeRepeat().toString();
                Log.e("occurrences--- " + position, occurrences);
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Same pattern as GetOccurenceMethod, filling repeatInstances from the time-slot list.
     */
    protected void GetRepeatTime(String activity) {
        timeRepeatBeanArrayList = OptionLists.cloneTimeSlots();

        timeRepeatAdapter = new RepeatTimeAdapter(this.getApplication(), timeRepeatBeanArrayList, activity);
        timeReminderSpinner.setAdapter(timeRepeatAdapter);

        timeReminderSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Log.e("You selected ", "=====> " + timeRepeatBeanArrayList.get(position).getDay());
                repeatInstances = timeRepeatBeanArrayList.get(position).getTimeRepeat().toString();
                Log.e("repeatInstances--- " + position, repeatInstances);
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Shows getTimeRepeat() for each row. Used for the occurrence spinner.
     */
    protected class DayTimeAdapter extends BaseAdapter {
        List<ReminderTime> items;
        LayoutInflater inflater;
        public DayTimeAdapter(Context context, List<ReminderTime> items , String activity) {
            this.items = items;
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return this.items.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            convertView = inflater.inflate(R.layout.cp_custom_day_time_page_item, null);
            TextView title = convertView.findViewById(R.id.titleTextView);
            title.setText(this.items.get(position).getTimeRepeat().toString());
            return convertView;
        }
    }

    /**
     * Same rendering as DayTimeAdapter, used for the repeat-time spinner.
     */
    protected class RepeatTimeAdapter extends BaseAdapter {
        List<ReminderTime> items;
        LayoutInflater inflater;
        public RepeatTimeAdapter(Context context, List<ReminderTime> items , String activity) {
            this.items = items;
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return this.items.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            convertView = inflater.inflate(R.layout.cp_custom_day_time_page_item, null);
            TextView title = convertView.findViewById(R.id.titleTextView);
            title.setText(this.items.get(position).getTimeRepeat().toString());
            return convertView;
        }
    }

    /**
     * Uses its own row layout and text view id, and shows getTimeRepeat().
     */
    protected class TimeSetAdapter extends BaseAdapter {
        List<ReminderTime> items;
        LayoutInflater inflater;
        public TimeSetAdapter(Context context, List<ReminderTime> items, String activity) {
            this.items = items;
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return this.items.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            convertView = inflater.inflate(R.layout.custom_current_time_set_page_item, null);
            TextView title = convertView.findViewById(R.id.timeSetTextView);
            title.setText(items.get(position).getTimeRepeat().toString());
            return convertView;
        }
    }

    /**
     * Fills timeSetSpinner from clonePeriodTypes and writes each pick into time.
     */
    protected void GetCurrentTimeSetMethod(String activity) {
        currentTimeSetArrayList = OptionLists.clonePeriodTypes();

        currentTimeSelectSpinnerAdapter = new TimeSetAdapter(this.getApplication(), currentTimeSetArrayList, activity);
        timeSetSpinner.setAdapter(currentTimeSelectSpinnerAdapter);

        timeSetSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Log.e("You selected ", "=====> " + currentTimeSetArrayList.get(position).getDay());
                time = currentTimeSetArrayList.get(position).getTimeRepeat().toString();
                // Whatever is picked, including "Select", a disabled reminderEditText is reset to
                // the bare prefix.
                if(time.equals("Select")){
                    if(!reminderEditText.isEnabled()) {
                        reminderEditText.setText("" + reminder_text);
                    }
                }
                else{
                    if(!reminderEditText.isEnabled()) {
                        reminderEditText.setText("" + reminder_text);
                    }
                }


                Log.e("time--- " + position, time);
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

}
