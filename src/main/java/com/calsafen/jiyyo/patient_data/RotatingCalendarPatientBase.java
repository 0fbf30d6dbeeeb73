package com.calsafen.jiyyo.patient_data;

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

import com.calsafen.jiyyo.care_provider.pojo_class.ManageOPDDatePojoClass;
import com.calsafen.jiyyo.care_provider.pojo_class.ManageOPDYearPojoClass;
import com.calsafen.jiyyo.utility.DateHelper;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.jiyyo.lyfe.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;

/**
 * Base activity for a one-month horizontal day strip with left/right arrows for each month and a
 * year spinner. Subclasses receive the picked day through onDateSelection and the picked year
 * through onYearSelection.
 */
public abstract class RotatingCalendarPatientBase extends PatientBaseActivity {

    protected String date;
    TextView monthNameTextView;
    ArrayList<ManageOPDDatePojoClass> dateInfoPojoClassArrayList;
    RecyclerView dateRecyclerView;
    DateDisplayRecyclerViewAdapter dateDisplayRecyclerViewAdapter;
    RelativeLayout janArrowLeftButton, janArrowRightButton, febArrowLeftButton, febArrowRightButton,
            marArrowLeftButton, marArrowRightButton, aprArrowLeftButton, aprArrowRightButton,
            mayArrowLeftButton, mayArrowRightButton, junArrowLeftButton, junArrowRightButton,
            julyArrowLeftButton, julyArrowRightButton, augArrowLeftButton, augArrowRightButton,
            septArrowLeftButton, septArrowRightButton, octArrowLeftButton, octArrowRightButton,
            novArrowLeftButton, novArrowRightButton, decArrowLeftButton, decArrowRightButton;
    /**
     * calMonth is 1-based (1 to 12) and calDate is a day of the month. calDate is -1 when the
     * shown month is not the current one, so no day gets highlighted.
     */
    protected int calYear = 2020, calMonth = 3, calDate = 1;
    // Month->Visible/Gone : Arrow Object Map
    protected Map<Integer, RelativeLayout> monthHandlerLeftArrowObjectMap = new TreeMap<>();
    protected Map<Integer, RelativeLayout> monthHandlerRightArrowObjectMap = new TreeMap<>();
    /**
     * month always holds two digits, such as "03", because getDateMonthWise sets it. year holds
     * the text of the spinner entry.
     */
    protected String selectedDate, year = "2020", month = "03", time;
    Spinner yearSpinner;
    ArrayList<ManageOPDYearPojoClass> yearPojoClassArrayList;
    YearCustomSpinnerAdapter yearCustomSpinnerAdapter;
    int setPosition = 0;

    /**
     * Called after a tap on a day. The arguments are the tapped day's text, the two-digit month
     * and the spinner year.
     */
    protected abstract void onDateSelection(String date, String month, String year);

    protected abstract void onYearSelection(String year);

    //YearInfo
    private void YearInfo() {
        yearPojoClassArrayList.clear();
        yearPojoClassArrayList.addAll(getYearArray());
        yearCustomSpinnerAdapter = new YearCustomSpinnerAdapter(getApplication(), yearPojoClassArrayList);
        yearSpinner.setAdapter(yearCustomSpinnerAdapter);
        yearSpinner.setSelection(setPosition);
        yearSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Log.e("You selected ", "=====> " + yearPojoClassArrayList.get(position).getYear());
                year = yearPojoClassArrayList.get(position).getYear();
                // calYear follows the selection too, so the month arrows build the strip for it.
                calYear = Integer.parseInt(year);
                onYearSelection(year);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Spinner rows for the year list. getView inflates a new row on every call and keeps the last
     * one in m_convertView.
     */
    protected class YearCustomSpinnerAdapter extends BaseAdapter {
        Context context;
        ArrayList<ManageOPDYearPojoClass> manageOPDYearPojoClassArrayList;
        LayoutInflater inflater;
        View m_convertView;

        public YearCustomSpinnerAdapter(Context context, ArrayList<ManageOPDYearPojoClass> manageOPDYearPojoClassArrayList) {
            this.context = context;
            this.manageOPDYearPojoClassArrayList = manageOPDYearPojoClassArrayList;
            inflater = (LayoutInflater.from(context));
        }

        public View getConvertView() {
            return m_convertView;
        }

        public int getCount() {
            return manageOPDYearPojoClassArrayList.size();
        }

        public Object getItem(int i) {
            return null;
        }

        public long getItemId(int i) {
            return 0;
        }

        public View getView(int i, View view, ViewGroup viewgroup) {
            view = inflater.inflate(R.layout.pt_custom_provider_year_show_spinner_item_page, null);
            TextView yearTextView = (TextView) view.findViewById(R.id.yearTextView);
            yearTextView.setText(manageOPDYearPojoClassArrayList.get(i).getYear().toString());
            m_convertView = view;
            return view;
        }
    }

    /**
     * List order fixes spinner positions: setPosition 0 selects the first entry.
     */
    public ArrayList<ManageOPDYearPojoClass> getYearArray() {
        ArrayList<ManageOPDYearPojoClass> yearArray = new ArrayList<ManageOPDYearPojoClass>();
        yearArray.add(new ManageOPDYearPojoClass("" + calYear));
        yearArray.add(new ManageOPDYearPojoClass("" + (calYear + 1)));
        return yearArray;
    }

    /**
     * monthIndex is zero-based on entry and is used that way for the month name. It is then turned
     * 1-based for the month string and buildMonthDays. For example, 0 gives "01" and 9 gives "10".
     * A new adapter and layout manager are built on every call, so the highlight and scroll
     * position come from calDate at the time of the call.
     */
    protected void getDateMonthWise(int monthIndex, int year) {
        monthNameTextView.setText(DateHelper.monthNames.get(monthIndex));

        // For Dealing with month: start from 1
        monthIndex = monthIndex + 1;
        if (monthIndex < 10) {
            month = "0" + (monthIndex);
        } else {
            month = "" + (monthIndex);
        }
        dateInfoPojoClassArrayList.clear();
        dateInfoPojoClassArrayList.addAll(DateHelper.buildMonthDays(monthIndex, year));
        dateDisplayRecyclerViewAdapter = new DateDisplayRecyclerViewAdapter(getApplicationContext(), dateInfoPojoClassArrayList);
        dateRecyclerView.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplication(), RecyclerView.HORIZONTAL, false);
        // Moves to the highlighted day, for example calDate 15 shows position 14 first.
        layoutManager.scrollToPosition(calDate - 1);
        dateRecyclerView.setLayoutManager(layoutManager);
        dateRecyclerView.setAdapter(dateDisplayRecyclerViewAdapter);
    }

    protected class DateDisplayRecyclerViewAdapter extends RecyclerView.Adapter<DateDisplayRecyclerViewAdapter.MyViewHolderClass> {
        Context context;
        ArrayList<ManageOPDDatePojoClass> dateInfoPojoClassArrayList;
        /**
         * Position of the highlighted day. It starts at calDate - 1, so calDate -1 gives -2, which
         * matches no row.
         */
        int row_index = -1;

        public DateDisplayRecyclerViewAdapter(Context context, ArrayList<ManageOPDDatePojoClass> dateInfoPojoClassArrayList) {
            this.context = context;
            this.dateInfoPojoClassArrayList = dateInfoPojoClassArrayList;
            // set automatically current date to selection
            row_index = calDate - 1;
        }

        @Override
        public int getItemCount() {
            return dateInfoPojoClassArrayList.size();
        }

        public class MyViewHolderClass extends RecyclerView.ViewHolder {
            RelativeLayout dateRelativeLayout;
            TextView weekDayTextView, dateTextView;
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

        @Override
        public MyViewHolderClass onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cp_custom_date_page_item, parent, false);
            return new MyViewHolderClass(view);
        }

        @Override
        public void onBindViewHolder(DateDisplayRecyclerViewAdapter.MyViewHolderClass holder, final int position) {
            holder.dateTextView.setText(dateInfoPojoClassArrayList.get(position).getDate());
            // The weekday text must have at least two characters, otherwise substring throws.
            holder.weekDayTextView.setText(dateInfoPojoClassArrayList.get(position).getWeekDay().substring(0, 2));
            holder.dateSelectedButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    row_index = position;
                    notifyDataSetChanged();
                    date = dateInfoPojoClassArrayList.get(position).getDate();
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
     * Order matters here. Both arrow maps must be filled before showHideMonthArrows and listener()
     * read them. calDate must be set before getDateMonthWise, because the highlight and scroll
     * position come from it.
     */
    protected void initView() {
        monthNameTextView = (TextView) findViewById(R.id.monthNameTextView);
        progressView = (CircularProgressView) findViewById(R.id.progress_view);
        monthNameTextView = (TextView) findViewById(R.id.monthNameTextView);
        dateInfoPojoClassArrayList = new ArrayList<>();
        dateRecyclerView = (RecyclerView) findViewById(R.id.dateRecyclerView);

        // Left Arrow
        janArrowLeftButton = (RelativeLayout) findViewById(R.id.janArrowLeftButton);
        febArrowLeftButton = (RelativeLayout) findViewById(R.id.febArrowLeftButton);
        marArrowLeftButton = (RelativeLayout) findViewById(R.id.marArrowLeftButton);
        aprArrowLeftButton = (RelativeLayout) findViewById(R.id.aprArrowLeftButton);
        mayArrowLeftButton = (RelativeLayout) findViewById(R.id.mayArrowLeftButton);
        junArrowLeftButton = (RelativeLayout) findViewById(R.id.junArrowLeftButton);
        julyArrowLeftButton = (RelativeLayout) findViewById(R.id.julyArrowLeftButton);
        augArrowLeftButton = (RelativeLayout) findViewById(R.id.augArrowLeftButton);
        septArrowLeftButton = (RelativeLayout) findViewById(R.id.septArrowLeftButton);
        octArrowLeftButton = (RelativeLayout) findViewById(R.id.octArrowLeftButton);
        novArrowLeftButton = (RelativeLayout) findViewById(R.id.novArrowLeftButton);
        decArrowLeftButton = (RelativeLayout) findViewById(R.id.decArrowLeftButton);
        junArrowLeftButton = (RelativeLayout) findViewById(R.id.junArrowLeftButton);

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


        // Right Arrow
        janArrowRightButton = (RelativeLayout) findViewById(R.id.janArrowRightButton);
        febArrowRightButton = (RelativeLayout) findViewById(R.id.febArrowRightButton);
        marArrowRightButton = (RelativeLayout) findViewById(R.id.marArrowRightButton);
        aprArrowRightButton = (RelativeLayout) findViewById(R.id.aprArrowRightButton);
        mayArrowRightButton = (RelativeLayout) findViewById(R.id.mayArrowRightButton);
        junArrowRightButton = (RelativeLayout) findViewById(R.id.junArrowRightButton);
        julyArrowRightButton = (RelativeLayout) findViewById(R.id.julyArrowRightButton);
        augArrowRightButton = (RelativeLayout) findViewById(R.id.augArrowRightButton);
        septArrowRightButton = (RelativeLayout) findViewById(R.id.septArrowRightButton);
        octArrowRightButton = (RelativeLayout) findViewById(R.id.octArrowRightButton);
        novArrowRightButton = (RelativeLayout) findViewById(R.id.novArrowRightButton);
        decArrowRightButton = (RelativeLayout) findViewById(R.id.decArrowRightButton);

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


        // MONTH is 0 to 11, so adding 1 makes calMonth 1-based, for example March gives 2 + 1 = 3.
        // date is padded to two digits, so day 7 becomes "07".
        java.util.Calendar calendar = Calendar.getInstance();
        // Note: In java java.util.Calendar MONTH returns 0 to 11
        calMonth = calendar.get(Calendar.MONTH) + 1;
        calDate = calendar.get(java.util.Calendar.DATE);
        calYear = calendar.get(Calendar.YEAR);
        year = "" + calYear;
        if (calDate < 10) {
            date = "0" + calDate;
        } else {
            date = "" + calDate;
        }


        showHideMonthArrows(calMonth - 1);

        getDateMonthWise(calMonth - 1, calYear);

        yearSpinner = (Spinner) findViewById(R.id.yearSpinner);
        yearPojoClassArrayList = new ArrayList<>();
        YearInfo();

    }


    /**
     * This must run after initView. If a month key 0 to 11 is missing from either map, get returns
     * null and setOnClickListener throws.
     */
    protected void listener() {
        for (int index = 0; index < 12; index++) {
            RelativeLayout leftDirectionView = monthHandlerLeftArrowObjectMap.get(index);
            RelativeLayout rightDirectionView = monthHandlerRightArrowObjectMap.get(index);
            leftDirectionView.setOnClickListener(this);
            rightDirectionView.setOnClickListener(this);
        }
    }


    /**
     * Only the current month's arrow pair is visible, so each arrow leads to the month next to it.
     * On March (index 2), the left arrow gives 1 (February) and the right arrow gives 3 (April).
     * January's left arrow wraps to 11 and December's right arrow wraps to 0, while calYear stays
     * the same. Views that are not arrows leave monthIndex at -1 and nothing changes.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);

        //Month selection
        int monthIndex = -1;
        switch (view.getId()) {
            case R.id.janArrowRightButton:
            case R.id.marArrowLeftButton: {
                monthIndex = 1;
            }
            break;

            case R.id.febArrowRightButton:
            case R.id.aprArrowLeftButton: {
                monthIndex = 2;
            }
            break;

            case R.id.marArrowRightButton:
            case R.id.mayArrowLeftButton: {
                monthIndex = 3;
            }
            break;

            case R.id.aprArrowRightButton:
            case R.id.junArrowLeftButton: {
                monthIndex = 4;
            }
            break;

            case R.id.mayArrowRightButton:
            case R.id.julyArrowLeftButton: {
                monthIndex = 5;
            }
            break;

            case R.id.junArrowRightButton:
            case R.id.augArrowLeftButton: {
                monthIndex = 6;
            }
            break;

            case R.id.julyArrowRightButton:
            case R.id.septArrowLeftButton: {
                monthIndex = 7;
            }
            break;

            case R.id.augArrowRightButton:
            case R.id.octArrowLeftButton: {
                monthIndex = 8;
            }
            break;

            case R.id.septArrowRightButton:
            case R.id.novArrowLeftButton: {
                monthIndex = 9;
            }
            break;

            case R.id.octArrowRightButton:
            case R.id.decArrowLeftButton: {
                monthIndex = 10;
            }
            break;

            case R.id.novArrowRightButton:
            case R.id.janArrowLeftButton: {
                monthIndex = 11;
            }
            break;

            case R.id.decArrowRightButton:
            case R.id.febArrowLeftButton: {
                monthIndex = 0;
            }
            break;
        }


        if (monthIndex != -1) {
            java.util.Calendar calendar = Calendar.getInstance();
            // Note: In java java.util.Calendar MONTH returns 0 to 11
            int month = calendar.get(Calendar.MONTH) + 1;
            int date = calendar.get(java.util.Calendar.DATE);
            calMonth = monthIndex + 1;

            // if condition for keeping current date when current month selected
            if (calMonth == month) {
                calDate = date;
            } else {
                calDate = -1;
            }

            showHideMonthArrows(calMonth - 1);
            getDateMonthWise(calMonth - 1, calYear);
        }
    }


    /*
     * ------------------------------------------------Event Bus Code-------------------------------------------------
     * */


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onPause() {
        super.onPause();


    }

    /**
     * EventBus throws if the same subscriber registers twice, so the check lets onStart run again
     * after a restart without failing.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (EventBus.getDefault().isRegistered(this))
            Log.e(EventBus.TAG, "already registered event bus for " + this);
        else {
            EventBus.getDefault().register(this);
            Log.e(EventBus.TAG, "registering event bus for " + this);
        }
    }

    /**
     * This matches the registration in onStart, so events only reach the activity between onStart
     * and onStop.
     */
    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }


    /*
     * Show/Hide Month Arrows: Keys 0 - 11 Month Handler: Global Variable
     * */

    protected void showHideMonthArrows(int monthIndex) {
        for (int month = 0; month < 12; month++) {
            RelativeLayout leftDirectionView = monthHandlerLeftArrowObjectMap.get(month);
            RelativeLayout rightDirectionView = monthHandlerRightArrowObjectMap.get(month);
            if (month == monthIndex) {
                leftDirectionView.setVisibility(View.VISIBLE);
                rightDirectionView.setVisibility(View.VISIBLE);
            } else {
                leftDirectionView.setVisibility(View.GONE);
                rightDirectionView.setVisibility(View.GONE);

            }
        }
    }
}
