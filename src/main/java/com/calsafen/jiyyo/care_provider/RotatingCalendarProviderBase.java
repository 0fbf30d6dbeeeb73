package com.calsafen.jiyyo.care_provider;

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
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.jiyyo.lyfe.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;

/**
 * Abstract activity base for a scrolling day strip with month arrows and a year spinner.
 * Subclasses supply onYearSelection and onDateSelection. They must call initView before listener,
 * because listener reads the arrow maps that initView fills.
 */
public abstract class RotatingCalendarProviderBase extends ReferralCallActivity {
    /**
     * calMonth is 1-based (1 to 12), and calDate is a 1-based day of month or -1 when no day
     * should be highlighted. Methods that take a month index get calMonth - 1. calYear follows
     * the year spinner's selection, and the strip is always built for it.
     */
    protected int calYear = 2020;
    protected int calMonth = 3;
    protected int calDate  = 1;

    protected String date;
    /**
     * Two-digit, 1-based month text as built by getDateMonthWise; for example, index 2 gives "03".
     */
    protected String month = "03";
    protected String year = "2020";
    /**
     * Set when a day is tapped, as date-month-year: "15", "03" and "2020" give "15-03-2020".
     */
    protected String selectedDate;
    protected String time;

    /** rotating calendar **/
    List<ManageOPDDatePojoClass> dateInfoPojoClassArrayList;
    DateDisplayRecyclerViewAdapter dateDisplayRecyclerViewAdapter;

    /**@Action : showHide Month Arrow **/
    RelativeLayout janArrowLeftButton, febArrowLeftButton, junArrowLeftButton, aprArrowLeftButton,
            julyArrowLeftButton, septArrowLeftButton, novArrowLeftButton, decArrowLeftButton,
            octArrowLeftButton, augArrowLeftButton, marArrowLeftButton, mayArrowLeftButton;
    RelativeLayout janArrowRightButton, febArrowRightButton, junArrowRightButton, aprArrowRightButton,
            julyArrowRightButton, septArrowRightButton, novArrowRightButton, decArrowRightButton,
            octArrowRightButton, augArrowRightButton, marArrowRightButton, mayArrowRightButton;

    /**@Action : rotating dates and spinner **/
    private void YearInfo(){
        // Eleven entries, 2010 to 2020; setPosition indexes into this order.
        manageOPDYearPojoClassArrayList.add(new ManageOPDYearPojoClass("2010"));
        manageOPDYearPojoClassArrayList.add(new ManageOPDYearPojoClass("2011"));
        manageOPDYearPojoClassArrayList.add(new ManageOPDYearPojoClass("2012"));
        manageOPDYearPojoClassArrayList.add(new ManageOPDYearPojoClass("2013"));
        manageOPDYearPojoClassArrayList.add(new ManageOPDYearPojoClass("2014"));
        manageOPDYearPojoClassArrayList.add(new ManageOPDYearPojoClass("2015"));
        manageOPDYearPojoClassArrayList.add(new ManageOPDYearPojoClass("2016"));
        manageOPDYearPojoClassArrayList.add(new ManageOPDYearPojoClass("2017"));
        manageOPDYearPojoClassArrayList.add(new ManageOPDYearPojoClass("2018"));
        manageOPDYearPojoClassArrayList.add(new ManageOPDYearPojoClass("2019"));
        manageOPDYearPojoClassArrayList.add(new ManageOPDYearPojoClass("2020"));
        yearCustomSpinnerAdapter = new YearCustomSpinnerAdapter(getApplication(),manageOPDYearPojoClassArrayList);
        yearSpinner.setAdapter(yearCustomSpinnerAdapter);
        // setPosition 9 picks the tenth entry, "2019".
        yearSpinner.setSelection(setPosition);

        final AdapterView.OnItemSelectedListener listener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Log.e("ICMR ","onYearSelection =====> "+manageOPDYearPojoClassArrayList.get(position).getYear());
                // The year string and calYear, which the day strip is built from, both follow the
                // selection, and the strip is rebuilt for it.
                year = manageOPDYearPojoClassArrayList.get(position).getYear();
                calYear = Integer.parseInt(year);
                getDateMonthWise(calMonth-1, calYear);
                onYearSelection(year);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        };
        yearSpinner.setOnItemSelectedListener(listener);
    }

    /**@Action : rotating dates and spinner **/
    protected abstract void onYearSelection(String year);

    /**
     * An index into the year list, not a year.
     */
    int setPosition = 9;
    /**
     * Spinner adapter for year entries. Each getView call inflates a new row and keeps the last
     * one returned in convertView, which getConvertView hands out. getItem returns null and
     * getItemId returns 0, so callers read years from the list, as the selection listener does.
     */
    protected class YearCustomSpinnerAdapter extends BaseAdapter {
        Context context;
        List<ManageOPDYearPojoClass> manageOPDYearPojoClassArrayList;
        LayoutInflater inflater;
        View convertView;

        public View getConvertView() {
            return convertView;
        }

        public YearCustomSpinnerAdapter(Context context, List<ManageOPDYearPojoClass> manageOPDYearPojoClassArrayList) {
            this.context = context;
            this.manageOPDYearPojoClassArrayList = manageOPDYearPojoClassArrayList;
            inflater = LayoutInflater.from(this.context);
        }
        @Override
        public int getCount() {
            return manageOPDYearPojoClassArrayList.size();
        }
        @Override
        public Object getItem(int position) {
            return null;
        }
        @Override
        public long getItemId(int position) {
            return 0;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            convertView = inflater.inflate(R.layout.cp_custom_provider_year_show_spinner_item_page, null);
            TextView yearTextView = (TextView) convertView.findViewById(R.id.yearTextView);
            yearTextView.setText(manageOPDYearPojoClassArrayList.get(position).getYear().toString());
            this.convertView = convertView;
            return convertView;
        }
    }
    /** dropdown option **/
    YearCustomSpinnerAdapter yearCustomSpinnerAdapter;
    List<ManageOPDYearPojoClass> manageOPDYearPojoClassArrayList;
    Spinner yearSpinner;
    RecyclerView dateRecyclerView;
    TextView monthNameTextView;

    /**
     * Takes a 0-based month index for the name lookup, then builds the 1-based two-digit month
     * text: 8 becomes "09" and 11 becomes "12". The shared day list is cleared and refilled. A new
     * adapter over that same list then replaces the old one, so the highlight restarts from
     * calDate.
     */
    protected void getDateMonthWise(int dateMonth , int dateYear){
        monthNameTextView.setText(DateHelper.monthNames.get(dateMonth));
        dateMonth = dateMonth+1;
        if(dateMonth < 10){
            month = "0"+dateMonth;
        } else {
            month = ""+dateMonth;
        }
        dateInfoPojoClassArrayList.clear();
        dateInfoPojoClassArrayList.addAll(DateHelper.buildMonthDays(dateMonth , dateYear));
        // The adapter holds the field's own list, so the clear and addAll above must run before it
        // binds.
        dateDisplayRecyclerViewAdapter = new DateDisplayRecyclerViewAdapter(getApplicationContext(),this.dateInfoPojoClassArrayList);
        dateRecyclerView.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplication(),LinearLayoutManager.HORIZONTAL, false);
        // calDate is 1-based, so day 15 scrolls to position 14.
        mLayoutManager.scrollToPosition(calDate-1);
        dateRecyclerView.setLayoutManager(mLayoutManager);
        dateRecyclerView.setAdapter(dateDisplayRecyclerViewAdapter);
    }

    /**
     * Called after date, month, year and selectedDate are updated; month arrives as two-digit
     * text.
     */
    protected abstract void onDateSelection(String date , String month , String year);

    protected class DateDisplayRecyclerViewAdapter extends RecyclerView.Adapter<DateDisplayRecyclerViewAdapter.MyViewHolderClass> {
        Context context;
        List<ManageOPDDatePojoClass> dateInfoPojoClassArrayList;
        /**
         * Position of the highlighted day. It starts at calDate - 1. When calDate is -1 this gives
         * -2, which matches no row, so nothing is highlighted.
         */
        int row_index = -1;

        public DateDisplayRecyclerViewAdapter( Context context , List<ManageOPDDatePojoClass> dateInfoPojoClassArrayList){
            this.context = context;
            this.dateInfoPojoClassArrayList = dateInfoPojoClassArrayList;
            row_index = calDate - 1;
        }

        @Override public int getItemCount() {
            return dateInfoPojoClassArrayList.size();
        }

        @Override
        public void onBindViewHolder(MyViewHolderClass holder, int position) {
            holder.dateTextView.setText(dateInfoPojoClassArrayList.get(position).getDate());
            // The week-day text needs at least two characters or substring throws; only the first
            // two are shown.
            String weekName = dateInfoPojoClassArrayList.get(position).getWeekDay().substring(0,2);
            holder.weekDayTextView.setText(weekName);

            holder.dateSelectedButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rebinding every row clears the previous highlight and colours the tapped
                    // row.
                    row_index=position;
                    notifyDataSetChanged();
                    // These fields are set before the callback so the subclass sees the tapped
                    // day.
                    date = dateInfoPojoClassArrayList.get(position).getDate();
                    selectedDate = date + "-" + month + "-" + year;
                    Log.d("ICMR","onDateSelection 2");
                    onDateSelection(date,month,year);
                }
            });
            // Both branches set every colour because holders are reused for other positions.
            if(row_index == position) {
                holder.bottomLayout.setBackgroundResource(R.color.cp_DateSelectTextColor);
                holder.weekDayTextView.setTextColor(getResources().getColor(R.color.cp_DateSelectTextColor));
                holder.dateTextView.setTextColor(getResources().getColor(R.color.cp_DateSelectTextColor));
            } else {
                holder.bottomLayout.setBackgroundResource(R.color.skyBgColor);
                holder.weekDayTextView.setTextColor(getResources().getColor(R.color.cp_DateUnSelectTextColor));
                holder.dateTextView.setTextColor(getResources().getColor(R.color.cp_DateUnSelectTextColor));
            }
        }

        @Override
        public MyViewHolderClass onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cp_custom_date_page_item, parent, false);
            return new MyViewHolderClass(view);
        }

        public class MyViewHolderClass extends RecyclerView.ViewHolder  {
            LinearLayout dateSelectedButton;
            RelativeLayout bottomLayout;
            TextView dateTextView;
            TextView weekDayTextView;
            public MyViewHolderClass(View itemView) {
                super(itemView);
                dateTextView = (TextView) itemView.findViewById(R.id.dateTextView);
                weekDayTextView = (TextView) itemView.findViewById(R.id.weekDayTextView);
                bottomLayout = (RelativeLayout) itemView.findViewById(R.id.bottomLayout);
                dateSelectedButton = (LinearLayout) itemView.findViewById(R.id.dateSelectedButton);
            }
        }
    }
    /** Manage View **/
    protected void initView() {
        // Order matters here. The day list and both arrow maps must exist before
        // showHideMonthArrows and getDateMonthWise run, and the year list must exist before
        // YearInfo.
        rotatingCalendarLayout = findViewById(R.id.rotatingCalendarLayout);
        monthNameTextView = (TextView) findViewById(R.id.monthNameTextView);
        progressView = (CircularProgressView) findViewById(R.id.progress_view);
        monthNameTextView = (TextView) findViewById(R.id.monthNameTextView);
        /**@Action : init date **/
        dateInfoPojoClassArrayList = new ArrayList();
        dateRecyclerView = (RecyclerView) findViewById(R.id.dateRecyclerView);

        /**@Action : init all month layout button  **/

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


        // Keys are 0-based month indexes. showHideMonthArrows and listener look up every key from
        // 0 to 11, so all twelve must be present.
        monthHandlerLeftArrowObjectMap.put(0,janArrowLeftButton);
        monthHandlerLeftArrowObjectMap.put(1,febArrowLeftButton);
        monthHandlerLeftArrowObjectMap.put(2,marArrowLeftButton);
        monthHandlerLeftArrowObjectMap.put(3,aprArrowLeftButton);
        monthHandlerLeftArrowObjectMap.put(4,mayArrowLeftButton);
        monthHandlerLeftArrowObjectMap.put(5,junArrowLeftButton);
        monthHandlerLeftArrowObjectMap.put(6,julyArrowLeftButton);
        monthHandlerLeftArrowObjectMap.put(7,augArrowLeftButton);
        monthHandlerLeftArrowObjectMap.put(8,septArrowLeftButton);
        monthHandlerLeftArrowObjectMap.put(9,octArrowLeftButton);
        monthHandlerLeftArrowObjectMap.put(10,novArrowLeftButton);
        monthHandlerLeftArrowObjectMap.put(11,decArrowLeftButton);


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

        monthHandlerRightArrowObjectMap.put(0,janArrowRightButton);
        monthHandlerRightArrowObjectMap.put(1,febArrowRightButton);
        monthHandlerRightArrowObjectMap.put(2,marArrowRightButton);
        monthHandlerRightArrowObjectMap.put(3,aprArrowRightButton);
        monthHandlerRightArrowObjectMap.put(4,mayArrowRightButton);
        monthHandlerRightArrowObjectMap.put(5,junArrowRightButton);
        monthHandlerRightArrowObjectMap.put(6,julyArrowRightButton);
        monthHandlerRightArrowObjectMap.put(7,augArrowRightButton);
        monthHandlerRightArrowObjectMap.put(8,septArrowRightButton);
        monthHandlerRightArrowObjectMap.put(9,octArrowRightButton);
        monthHandlerRightArrowObjectMap.put(10,novArrowRightButton);
        monthHandlerRightArrowObjectMap.put(11,decArrowRightButton);

        // Only the month and day come from today; calYear keeps its own value.
        final Calendar calendar = Calendar.getInstance();
        calMonth = calendar.get(Calendar.MONTH) + 1;
        calDate = calendar.get(Calendar.DATE)  ;
        date = calDate + "";

        /**@Action : init all month layout button  **/
        showHideMonthArrows(calMonth-1 );
        /**@Action : init  rotated date **/
        getDateMonthWise(calMonth-1, calYear);

        /**@Action : init dd  **/
        yearSpinner = (Spinner) findViewById(R.id.yearSpinner);
        manageOPDYearPojoClassArrayList = new ArrayList();
        YearInfo();
    }

    /**
     * Sends every month arrow's clicks to onClick; the maps must already be filled by initView.
     */
    protected void listener() {
        for (int i =0 ; i< 12 ; i++){
            RelativeLayout leftArrowButton = monthHandlerLeftArrowObjectMap.get(i);
            RelativeLayout rightArrowButton = monthHandlerRightArrowObjectMap.get(i);
            leftArrowButton.setOnClickListener(this);
            rightArrowButton.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // The base class handles its own views first. Ids not listed below leave setMonth at -1
        // and change nothing.
        super.onClick(v);
        int setMonth  = -1;
        // left arrow moves to the previous month, right arrow to the next one
        switch (v.getId()) {
            default:
                break;
            /**
             * @Action : January Arrow
             */
            case R.id.decArrowRightButton:
            // Each target month is reached from the next month's left arrow or the previous
            // month's right arrow. January's left arrow wraps to December (11) and December's
            // right arrow wraps to January (0); calYear does not change.
            case R.id.febArrowLeftButton:
                setMonth = 0;
                break;
            case R.id.janArrowRightButton:
            case R.id.marArrowLeftButton:
                setMonth = 1;
                break;
            case R.id.febArrowRightButton:
            case R.id.aprArrowLeftButton:
                setMonth = 2;
                break;
            case R.id.marArrowRightButton:
            case R.id.mayArrowLeftButton:
                setMonth = 3;
                break;
            case R.id.aprArrowRightButton:
            case R.id.junArrowLeftButton:
                setMonth = 4;
                break;
            case R.id.mayArrowRightButton:
            case R.id.julyArrowLeftButton:
                setMonth = 5;
                break;
            case R.id.junArrowRightButton:
            case R.id.augArrowLeftButton:
                setMonth = 6;
                break;
            case R.id.julyArrowRightButton:
            case R.id.septArrowLeftButton:
                setMonth = 7;
                break;
            case R.id.augArrowRightButton:
            case R.id.octArrowLeftButton:
                setMonth = 8;
                break;
            case R.id.septArrowRightButton:
            case R.id.novArrowLeftButton:
                setMonth = 9;
                break;
            case R.id.octArrowRightButton:
            case R.id.decArrowLeftButton:
                setMonth = 10;
                break;
            case R.id.novArrowRightButton:
            case R.id.janArrowLeftButton:
                setMonth = 11;
                break;
        }
        if (setMonth != -1) {
            final Calendar calendar = Calendar.getInstance();
            final int currentMonth = calendar.get(Calendar.MONTH) + 1;
            final int currentDate = calendar.get(Calendar.DATE);
            calMonth = setMonth + 1;
            // Only the month number is compared with today, not the year, so today's day is
            // highlighted in that month of any calYear. Other months get -1 and show no highlight.
            if(calMonth == currentMonth ) {
                calDate =  currentDate;
            } else {
                calDate =  -1;
            }
            showHideMonthArrows(calMonth-1 );
            getDateMonthWise(calMonth-1,calYear);
        }


    }

    /**
     * @Action : onDestroy
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unregister from event bus
        EventBus.getDefault().unregister(this);
    }

    /**
     * @Action : onPuase
     */

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * @Action : onStart
     */

    @Override
    public void onStart() {
        super.onStart();
        // register to event bus
        final boolean isRegisteredFlag = EventBus.getDefault().isRegistered(this);
        // EventBus throws when a subscriber registers twice, hence the check; onStop removes the
        // registration again.
        if (isRegisteredFlag) {
            Log.e(EventBus.TAG, "already registered event bus for " + this);
        } else {
            EventBus.getDefault().register(this);
            Log.e(EventBus.TAG, "registering event bus for " + this);
        }
    }

    /** Called when the activity is Stop. */
    @Override
    protected void onStop() {
        // unregistering from event bus
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * monthNo is 0-based. Only that month's two arrows stay visible, so the arrows shown always
     * belong to the displayed month. A value outside 0 to 11 hides all of them.
     */
    protected void showHideMonthArrows(int monthNo){
        for (int i = 0 ; i < 12 ; i ++){
            RelativeLayout leftArrowButton = monthHandlerLeftArrowObjectMap.get(i);
            RelativeLayout rightArrowButton = monthHandlerRightArrowObjectMap.get(i);
            if(i == monthNo){
                leftArrowButton.setVisibility(View.VISIBLE);
                rightArrowButton.setVisibility(View.VISIBLE);
            } else {
                leftArrowButton.setVisibility(View.GONE);
                rightArrowButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sorted by month index, keys 0 to 11.
     */
    protected Map<Integer,RelativeLayout>  monthHandlerLeftArrowObjectMap = new TreeMap<>();
    protected Map<Integer,RelativeLayout>  monthHandlerRightArrowObjectMap = new TreeMap<>();

    public LinearLayout rotatingCalendarLayout;
}
