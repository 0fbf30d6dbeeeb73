package com.calsafen.jiyyo.care_provider.appointments;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calsafen.jiyyo.base.ReferralCallActivity;
import com.calsafen.jiyyo.care_provider.pojo_class.ManageOPDDatePojoClass;
import com.calsafen.jiyyo.care_provider.pojo_class.ManageOPDYearPojoClass;
import com.calsafen.jiyyo.utility.DateHelper;
import com.jiyyo.lyfe.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;

/**
 * Base activity for a one-month strip of days with previous and next arrows and a year spinner.
 * The layout must contain every arrow id looked up in initView. Subclasses receive taps through
 * onDateSelection and onYearSelection.
 */
public abstract class RotatingCalendarProviderBase extends ReferralCallActivity {
    /**
     * calMonth is 1-based, so its default of 3 matches the default month string "03".
     */
    protected int calYear = 2020;
    protected int calMonth = 3;
    protected int calDate = 1;
    protected String date, year = "2020", month = "03";
    protected String time, selectedDate;
    Spinner yearSpinner;
    ArrayList<ManageOPDYearPojoClass> yearPojoClassArrayList;
    YearCustomSpinnerAdapter yearCustomSpinnerAdapter;
    TextView monthNameTextView;
    ArrayList<ManageOPDDatePojoClass> dateInfoPojoClassArrayList;
    DateDisplayRecyclerViewAdapter dateDisplayRecyclerViewAdapter;
    RecyclerView dateRecyclerView;
    RelativeLayout janArrowLeftButton, febArrowLeftButton, marArrowLeftButton, aprArrowLeftButton,
            mayArrowLeftButton, junArrowLeftButton, julyArrowLeftButton, augArrowLeftButton,
            septArrowLeftButton, octArrowLeftButton, novArrowLeftButton, decArrowLeftButton;
    RelativeLayout janArrowRightButton, febArrowRightButton, marArrowRightButton, aprArrowRightButton,
            mayArrowRightButton, junArrowRightButton, julyArrowRightButton, augArrowRightButton,
            septArrowRightButton, octArrowRightButton, novArrowRightButton, decArrowRightButton;
    /**
     * Keyed by 0-based month index; listener() and showHideMonthArrows expect all twelve keys to
     * be present.
     */
    protected Map<Integer, RelativeLayout> monthHandlerLeftArrowObjectMap = new TreeMap<>();
    protected Map<Integer, RelativeLayout> monthHandlerRightArrowObjectMap = new TreeMap<>();
    int setPosition = 0;
    /** The strip's container, which subclasses hide and show. */
    public LinearLayout rotatingCalendarLayout;

    protected void initView() {
        rotatingCalendarLayout = findViewById(R.id.rotatingCalendarLayout);
        monthNameTextView = findViewById(R.id.monthNameTextView);
        progressView = findViewById(R.id.progress_view);
        monthNameTextView = findViewById(R.id.monthNameTextView);

        dateInfoPojoClassArrayList = new ArrayList<>();
        dateRecyclerView = findViewById(R.id.dateRecyclerView);

        janArrowLeftButton = findViewById(R.id.janArrowLeftButton);
        febArrowLeftButton = findViewById(R.id.febArrowLeftButton);
        marArrowLeftButton = findViewById(R.id.marArrowLeftButton);
        aprArrowLeftButton = findViewById(R.id.aprArrowLeftButton);
        mayArrowLeftButton = findViewById(R.id.mayArrowLeftButton);
        junArrowLeftButton = findViewById(R.id.junArrowLeftButton);
        julyArrowLeftButton = findViewById(R.id.julyArrowLeftButton);
        augArrowLeftButton = findViewById(R.id.augArrowLeftButton);
        septArrowLeftButton = findViewById(R.id.septArrowLeftButton);
        octArrowLeftButton = findViewById(R.id.octArrowLeftButton);
        novArrowLeftButton = findViewById(R.id.novArrowLeftButton);
        decArrowLeftButton = findViewById(R.id.decArrowLeftButton);
        junArrowLeftButton = findViewById(R.id.junArrowLeftButton);

        monthHandlerLeftArrowObjectMap.put(0, janArrowLeftButton);
        monthHandlerLeftArrowObjectMap.put(1, febArrowLeftButton);
        monthHandlerLeftArrowObjectMap.put(2, marArrowLeftButton);
        monthHandlerLeftArrowObjectMap.put(3, aprArrowLeftButton);
        monthHandlerLeftArrowObjectMap.put(4, mayArrowLeftButton);
        monthHandlerLeftArrowObjectMap.put(5, junArrowLeftButton);
        monthHandlerLeftArrowObjectMap.put(6, julyArrowLeftButton);
        monthHandlerLeftArrowObjectMap.put(7, augArrowLeftButton);
        monthHandlerLeftArrowObjectMap.put(8, septArrowLeftButton);
        monthHandlerLeftArrowObjectMap.put(9, octArrowLeftButton);
        monthHandlerLeftArrowObjectMap.put(10, novArrowLeftButton);
        monthHandlerLeftArrowObjectMap.put(11, decArrowLeftButton);


        janArrowRightButton = findViewById(R.id.janArrowRightButton);
        febArrowRightButton = findViewById(R.id.febArrowRightButton);
        marArrowRightButton = findViewById(R.id.marArrowRightButton);
        aprArrowRightButton = findViewById(R.id.aprArrowRightButton);
        mayArrowRightButton = findViewById(R.id.mayArrowRightButton);
        junArrowRightButton = findViewById(R.id.junArrowRightButton);
        julyArrowRightButton = findViewById(R.id.julyArrowRightButton);
        augArrowRightButton = findViewById(R.id.augArrowRightButton);
        septArrowRightButton = findViewById(R.id.septArrowRightButton);
        octArrowRightButton = findViewById(R.id.octArrowRightButton);
        novArrowRightButton = findViewById(R.id.novArrowRightButton);
        decArrowRightButton = findViewById(R.id.decArrowRightButton);

        monthHandlerRightArrowObjectMap.put(0, janArrowRightButton);
        monthHandlerRightArrowObjectMap.put(1, febArrowRightButton);
        monthHandlerRightArrowObjectMap.put(2, marArrowRightButton);
        monthHandlerRightArrowObjectMap.put(3, aprArrowRightButton);
        monthHandlerRightArrowObjectMap.put(4, mayArrowRightButton);
        monthHandlerRightArrowObjectMap.put(5, junArrowRightButton);
        monthHandlerRightArrowObjectMap.put(6, julyArrowRightButton);
        monthHandlerRightArrowObjectMap.put(7, augArrowRightButton);
        monthHandlerRightArrowObjectMap.put(8, septArrowRightButton);
        monthHandlerRightArrowObjectMap.put(9, octArrowRightButton);
        monthHandlerRightArrowObjectMap.put(10, novArrowRightButton);
        monthHandlerRightArrowObjectMap.put(11, decArrowRightButton);


        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is 0-based, while calMonth is kept 1-based; every call below passes
        // calMonth - 1.
        calMonth = calendar.get(Calendar.MONTH) + 1;
        calDate = calendar.get(Calendar.DAY_OF_MONTH);
        calYear = calendar.get(Calendar.YEAR);
        year = "" + calYear;
        // The day is padded to two digits, so 5 becomes "05".
        if (calDate < 10) {
            date = "0" + calDate;
        } else {
            date = "" + calDate;
        }
        // Must come after both arrow maps are filled. showHideMonthArrows reads all twelve keys
        // and would fail on a missing one.
        showHideMonthArrows(calMonth - 1);
        getDateMonthWise(calMonth - 1, calYear);

        yearSpinner = findViewById(R.id.yearSpinner);
        yearPojoClassArrayList = new ArrayList<>();
        YearInfo();
    }

    protected void listener() {
        // Requires initView to have filled both maps for keys 0 to 11 first.
        for (int pos = 0; pos < 12; pos++) {
            RelativeLayout leftArrowView = monthHandlerLeftArrowObjectMap.get(pos);
            RelativeLayout rightArrowView = monthHandlerRightArrowObjectMap.get(pos);
            leftArrowView.setOnClickListener(this);
            rightArrowView.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int selectedMonthIndex = -1;
        Calendar calendar = null;
        // A left arrow moves to the previous month, a right arrow to the next one
        switch (view.getId()) {
            case R.id.decArrowRightButton:
            case R.id.febArrowLeftButton:
                selectedMonthIndex = 0;
                break;
            case R.id.janArrowRightButton:
            case R.id.marArrowLeftButton:
                selectedMonthIndex = 1;
                break;
            case R.id.febArrowRightButton:
            case R.id.aprArrowLeftButton:
                selectedMonthIndex = 2;
                break;
            case R.id.marArrowRightButton:
            case R.id.mayArrowLeftButton:
                selectedMonthIndex = 3;
                break;
            case R.id.aprArrowRightButton:
            case R.id.junArrowLeftButton:
                selectedMonthIndex = 4;
                break;
            case R.id.mayArrowRightButton:
            case R.id.julyArrowLeftButton:
                selectedMonthIndex = 5;
                break;
            case R.id.junArrowRightButton:
            case R.id.augArrowLeftButton:
                selectedMonthIndex = 6;
                break;
            case R.id.julyArrowRightButton:
            case R.id.septArrowLeftButton:
                selectedMonthIndex = 7;
                break;
            case R.id.augArrowRightButton:
            case R.id.octArrowLeftButton:
                selectedMonthIndex = 8;
                break;
            case R.id.septArrowRightButton:
            case R.id.novArrowLeftButton:
                selectedMonthIndex = 9;
                break;
            case R.id.octArrowRightButton:
            case R.id.decArrowLeftButton:
                selectedMonthIndex = 10;
                break;
            case R.id.novArrowRightButton:
            case R.id.janArrowLeftButton:
                selectedMonthIndex = 11;
                break;
        }

        if (selectedMonthIndex != -1) {
            calendar = Calendar.getInstance();
            int currentMonthIndex = calendar.get(Calendar.MONTH) + 1;
            int currentDateOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
            calMonth = selectedMonthIndex + 1;
            // calMonth and currentMonthIndex are both 1-based. For example, if today is in April,
            // the March right arrow gives index 3, calMonth becomes 4, and today's day is kept.
            // Any other month sets calDate to -1.
            if (calMonth == currentMonthIndex) {
                calDate = currentDateOfMonth;
            } else {
                calDate = -1;
            }
            showHideMonthArrows(calMonth - 1);
            getDateMonthWise(calMonth - 1, calYear);
        }
    }

    ///////////////// Eventbus
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        // isRegistered(this) is checked first so that register(this) is never called twice for this activity across
        // repeated onStart calls.
        if (EventBus.getDefault().isRegistered(this)) {
            Log.e(EventBus.TAG, "already registered event bus for " + this);
        } else {
            EventBus.getDefault().register(this);
            Log.e(EventBus.TAG, "registering event bus for " + this);
        }
    }

    @Override
    protected void onStop() {
        // unregister(this) runs before super.onStop() and again in onDestroy.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * Only the arrow pair of month pos is shown and the other eleven pairs are hidden. Because of
     * this, the clicked view in onClick always belongs to the month on screen.
     */
    protected void showHideMonthArrows(int pos) {
        for (int position = 0; position < 12; position++) {
            RelativeLayout leftButtonView = monthHandlerLeftArrowObjectMap.get(position);
            RelativeLayout rightButtonView = monthHandlerRightArrowObjectMap.get(position);
            if (position == pos) {
                leftButtonView.setVisibility(View.VISIBLE);
                rightButtonView.setVisibility(View.VISIBLE);
            } else {
                leftButtonView.setVisibility(View.GONE);
                rightButtonView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Takes a 0-based month index and a year. The days are built from calYear as passed in, not
     * from the year string set by the spinner.
     */
    protected void getDateMonthWise(int cal, int year) {
        // monthNames is indexed with the 0-based value, so this must run before cal is
        // incremented.
        monthNameTextView.setText(DateHelper.monthNames.get(cal));
        // month is stored as a two-digit 1-based string. For example, index 2 gives "03" and index
        // 11 gives "12".
        cal += 1;  // As "cal" starts from 0
        if (cal < 10) {
            month = "0" + cal;
        } else {
            month = "" + cal;
        }
        dateInfoPojoClassArrayList.clear();
        dateInfoPojoClassArrayList.addAll(DateHelper.buildMonthDays(cal, year));
        // A new adapter is built on every month change, so the highlight goes back to calDate - 1
        // instead of keeping the last tapped day.
        dateDisplayRecyclerViewAdapter = new DateDisplayRecyclerViewAdapter(getApplicationContext(), dateInfoPojoClassArrayList);
        dateRecyclerView.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplication(), LinearLayoutManager.HORIZONTAL, false);
        // Opens the strip at the same day the adapter highlights; day 15 scrolls to position 14.
        layoutManager.scrollToPosition(calDate - 1);
        dateRecyclerView.setLayoutManager(layoutManager);
        dateRecyclerView.setAdapter(dateDisplayRecyclerViewAdapter);
    }

    public ArrayList<ManageOPDYearPojoClass> getYearArray() {
        // The list order sets the spinner positions, and setPosition indexes into it.
        ArrayList<ManageOPDYearPojoClass> yearList = new ArrayList<>();
        yearList.add(new ManageOPDYearPojoClass("" + calYear));
        yearList.add(new ManageOPDYearPojoClass("" + (calYear + 1)));
        return yearList;
    }

    protected class DateDisplayRecyclerViewAdapter extends RecyclerView.Adapter<DateDisplayRecyclerViewAdapter.MyViewHolderClass> {
        Context context;
        ArrayList<ManageOPDDatePojoClass> dateInfoPojoClassArrayList;
        int row_index = -1;

        public class MyViewHolderClass extends RecyclerView.ViewHolder {
            RelativeLayout dateRelativeLayout;
            TextView dateTextView;
            TextView weekDayTextView;
            LinearLayout dateSelectedButton;
            RelativeLayout bottomLayout;

            public MyViewHolderClass(View itemView) {
                super(itemView);

                dateRelativeLayout = (RelativeLayout) itemView.findViewById(R.id.dateRelativeLayout);
                dateTextView = (TextView) itemView.findViewById(R.id.dateTextView);
                weekDayTextView = (TextView) itemView.findViewById(R.id.weekDayTextView);
                dateSelectedButton = (LinearLayout) itemView.findViewById(R.id.dateSelectedButton);

                bottomLayout = (RelativeLayout) itemView.findViewById(R.id.bottomLayout);
            }
        }

        public DateDisplayRecyclerViewAdapter(Context context, ArrayList<ManageOPDDatePojoClass> dateInfoPojoClassArrayList) {
            this.context = context;
            this.dateInfoPojoClassArrayList = dateInfoPojoClassArrayList;
            // calDate is 1-based and positions are 0-based, so day 15 highlights position 14. When
            // calDate is -1 this gives -2, which matches no position, so no day is highlighted.
            // calDate is read only here, when the adapter is built. It must therefore be set
            // before getDateMonthWise runs.
            row_index = calDate - 1;
        }

        @Override
        public int getItemCount() {
            return dateInfoPojoClassArrayList.size();
        }

        @Override
        public MyViewHolderClass onCreateViewHolder(ViewGroup parent, int viewType) {
            View rowView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.cp_custom_date_page_item, parent, false);

            return new MyViewHolderClass(rowView);
        }

        @Override
        public void onBindViewHolder(MyViewHolderClass holder, final int position) {
            holder.dateTextView.setText(dateInfoPojoClassArrayList.get(position).getDate());
            // The weekday text must have at least two characters; "Monday" shows as "Mo".
            holder.weekDayTextView.setText(dateInfoPojoClassArrayList.get(position).getWeekDay().substring(0, 2));

            holder.dateSelectedButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    row_index = position;
                    // Every row is rebound so the old highlight is cleared and the new one drawn.
                    notifyDataSetChanged();
                    date = dateInfoPojoClassArrayList.get(position).getDate();
                    // Built as date, month and year joined with "-", in that order, from the
                    // fields current at the time of the tap.
                    selectedDate = date + "-" + month + "-" + year;
                    onDateSelection(date, month, year);
                }
            });

            if (row_index == position) {
                holder.bottomLayout.setBackgroundResource(R.color.cp_DateSelectTextColor);
                holder.weekDayTextView.setTextColor(getResources().getColor(R.color.cp_DateSelectTextColor));
                holder.dateTextView.setTextColor(getResources().getColor(R.color.whiteColor));
            } else {
                holder.bottomLayout.setBackgroundResource(R.color.skyBgColor);
                holder.weekDayTextView.setTextColor(getResources().getColor(R.color.cp_DateUnSelectTextColor));
                holder.dateTextView.setTextColor(getResources().getColor(R.color.cp_DateUnSelectTextColor));
            }
        }
    }

    /**
     * Called with the two-digit day, two-digit month and the spinner year after a day is tapped.
     */
    protected abstract void onDateSelection(String date, String month, String year);

    private void YearInfo() {
        yearPojoClassArrayList.clear();
        yearPojoClassArrayList.addAll(getYearArray());
        yearCustomSpinnerAdapter = new YearCustomSpinnerAdapter(getApplication(), yearPojoClassArrayList);
        yearSpinner.setAdapter(yearCustomSpinnerAdapter);
        // The selection is set, and laid out, before the listener is attached, so the first one calls
        // no listener: the screen loads its own first page (two loads would fill one list twice).
        yearSpinner.setSelection(setPosition, false);

        yearSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Log.e("You selected ", "=====> " + yearPojoClassArrayList.get(position).getYear());
                // The year string and calYear, which the day strip is built from, both follow the
                // selection, and the strip's month is rebuilt for it (month holds the strip's
                // month; screens' date pickers may leave calMonth 0-based).
                year = yearPojoClassArrayList.get(position).getYear();
                calYear = Integer.parseInt(year);
                getDateMonthWise(Integer.parseInt(month) - 1, calYear);
                onYearSelection(year);
            }

            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });
    }

    /**
     * Called with the year string taken from the spinner entry at the selected position.
     */
    protected abstract void onYearSelection(String year);

    protected class YearCustomSpinnerAdapter extends BaseAdapter {
        Context context;
        ArrayList<ManageOPDYearPojoClass> manageOPDYearPojoClassArrayList;
        LayoutInflater inflter;
        View convertView;

        public YearCustomSpinnerAdapter(Context applicationContext, ArrayList<ManageOPDYearPojoClass> manageOPDYearPojoClassArrayList) {
            this.context = applicationContext;
            this.manageOPDYearPojoClassArrayList = manageOPDYearPojoClassArrayList;
            inflter = (LayoutInflater.from(this.context));
        }

        @Override
        public int getCount() {
            return manageOPDYearPojoClassArrayList.size();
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
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A new row is inflated on each call and the passed view is not reused.
            view = inflter.inflate(R.layout.cp_custom_provider_year_show_spinner_item_page, null);

            TextView yearTextView = view.findViewById(R.id.yearTextView);
            yearTextView.setText(manageOPDYearPojoClassArrayList.get(i).getYear().toString());

            // Keeps only the most recently built row.
            convertView = view;
            return view;
        }

        public View getConvertView() {
            return convertView;
        }
    }
}
