package com.calsafen.jiyyo.care_provider;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.calsafen.jiyyo.base.ReferralCallActivity;
import com.calsafen.jiyyo.care_provider.pojo_class.SelectTimeRangePojoClass;
import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.OpdReportingResponse;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.utility.DateHelper;
import com.google.gson.Gson;
import com.jiyyo.lyfe.R;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Screen showing five report tiles for a date range. The range comes from a preset in the spinner
 * or from two date pickers. The report is requested through ModelManager and arrives back as an
 * EventBus Event.
 */
public class ProviderDailyReportingActivity extends ReferralCallActivity implements View.OnClickListener {

    LinearLayout noOfPatientButton, totalIncomeButton, pendingPaymentButton, cashPaymentButton, onlinePaymentButton,
            hideDateLinearLayout;
    ImageView noOfPatientImageView, totalIncomeImageView, pendingPaymentImageView, cashPaymentImageView,
            onlinePaymentImageView;
    TextView noOfPatientTextView, totalIncomeTextView, pendingPaymentTextView,
            cashPaymentTextView, onlinePaymentTextView, noOfPatientInfoTextView,
            totalIncomeInfoTextView, pendingPaymentInfoTextView, cashPaymentInfoTextView,
            onlinePaymentInfoTextView, selectDateOneTextView, selectDateTwoTextView;
    RelativeLayout selectDateOneButton, selectDateTwoButton;
    ImageView selectDateOneImageView, selectDateTwoImageView;
    /**
     * This is set only by a row click in SelectTimeRangeSpinnerAdapter. An empty title hides the
     * custom date row.
     */
    String selectDay = "";
    Spinner selectTimeRangeSpinner;
    SelectTimeRangeSpinnerAdapter selectTimeRangeSpinnerAdapter;
    ArrayList<SelectTimeRangePojoClass> selectTimeRangePojoClassArrayList;
    /**
     * These are sent as-is as the report range. They hold "" before the first change, null when no
     * range is chosen, and dd-MM-yyyy text otherwise.
     */
    private String mStartDate = "", mEndDate = "";


    public static final String DATE_FORMAT = "dd-MM-yyyy";
    /**
     * Range lengths in days, passed negated to timeRangeInfo. MONTH and QUARTER are fixed counts
     * of 30 and 90 days, not calendar months.
     */
    public static final int DAYS = 7;
    public static final int MONTH = 30;
    public static final int QUARTER = 90;

    private OpdReportingResponse opdReportingResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is attached before super.onCreate, so any view lookup the base class makes
        // there sees this layout.
        setContentView(R.layout.cp_activity_provider_daily_reporting);
        super.onCreate(savedInstanceState);
        initView();
        setListener();
        mStartDate = getCalculatedDate(DATE_FORMAT, -DAYS);
        mEndDate = getCalculatedDate(DATE_FORMAT, 0);
        loadData();
        // The first request from loadData() has already gone out with the seven-day range the
        // spinner shows. From here on the fields hold null until a range is chosen, the same values
        // spinner case 0 sends.
        mStartDate = null;
        mEndDate = null;
    }

    public void initView() {
        selectTimeRangeSpinner = findViewById(R.id.selectTimeRangeSpinner);
        selectTimeRangePojoClassArrayList = new ArrayList<>();
        hideDateLinearLayout = (LinearLayout) findViewById(R.id.hideDateLinearLayout);
        noOfPatientButton = (LinearLayout) findViewById(R.id.noOfPatientButton);
        totalIncomeButton = (LinearLayout) findViewById(R.id.totalIncomeButton);
        pendingPaymentButton = (LinearLayout) findViewById(R.id.pendingPaymentButton);
        cashPaymentButton = (LinearLayout) findViewById(R.id.cashPaymentButton);
        onlinePaymentButton = (LinearLayout) findViewById(R.id.onlinePaymentButton);
        noOfPatientImageView = (ImageView) findViewById(R.id.noOfPatientImageView);
        totalIncomeImageView = (ImageView) findViewById(R.id.totalIncomeImageView);
        pendingPaymentImageView = (ImageView) findViewById(R.id.pendingPaymentImageView);
        cashPaymentImageView = (ImageView) findViewById(R.id.cashPaymentImageView);
        onlinePaymentImageView = (ImageView) findViewById(R.id.onlinePaymentImageView);
        noOfPatientTextView = (TextView) findViewById(R.id.noOfPatientTextView);
        totalIncomeTextView = (TextView) findViewById(R.id.totalIncomeTextView);
        pendingPaymentTextView = (TextView) findViewById(R.id.pendingPaymentTextView);
        cashPaymentTextView = (TextView) findViewById(R.id.cashPaymentTextView);
        onlinePaymentTextView = (TextView) findViewById(R.id.onlinePaymentTextView);
        noOfPatientInfoTextView = (TextView) findViewById(R.id.noOfPatientInfoTextView);
        totalIncomeInfoTextView = (TextView) findViewById(R.id.totalIncomeInfoTextView);
        pendingPaymentInfoTextView = (TextView) findViewById(R.id.pendingPaymentInfoTextView);
        cashPaymentInfoTextView = (TextView) findViewById(R.id.cashPaymentInfoTextView);
        onlinePaymentInfoTextView = (TextView) findViewById(R.id.onlinePaymentInfoTextView);

        // The inherited title view may be null, hence the check.
        if (screenTitleTextView != null) {
            screenTitleTextView.setText(R.string.dailyReportingText);
        }
        selectDateOneButton = (RelativeLayout) findViewById(R.id.selectDateOneButton);
        selectDateTwoButton = (RelativeLayout) findViewById(R.id.selectDateTwoButton);

        selectDateOneImageView = (ImageView) findViewById(R.id.selectDateOneImageView);
        selectDateTwoImageView = (ImageView) findViewById(R.id.selectDateTwoImageView);

        selectDateOneTextView = (TextView) findViewById(R.id.selectDateOneTextView);
        selectDateTwoTextView = (TextView) findViewById(R.id.selectDateTwoTextView);


    }

    private void setListener() {
        noOfPatientButton.setOnClickListener(this);
        totalIncomeButton.setOnClickListener(this);
        pendingPaymentButton.setOnClickListener(this);
        cashPaymentButton.setOnClickListener(this);
        onlinePaymentButton.setOnClickListener(this);
        selectDateOneButton.setOnClickListener(this);
        selectDateTwoButton.setOnClickListener(this);
        // This is set before the listener is attached, so the call itself triggers nothing. The
        // spinner reports its current selection to the listener after layout, so case 1, the
        // seven-day range, normally sends a second request right after the one from loadData().
        selectTimeRangeSpinner.setSelection(1);
        selectTimeRangeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                                             @Override
                                                             public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                                                 // Positions must follow the order of the spinner's
                                                                 // entries. 0 clears the range, 1 to 3 are the preset
                                                                 // ranges, and 4 opens the custom date row.
                                                                 switch (i) {
                                                                     case 0:
                                                             {
                                                                     hideDateLinearLayout.setVisibility(View.GONE);
                                                                     // Both fields go to this request as null.
                                                                     mStartDate = null;
                                                                     mEndDate = null;
                                                                     selectDateOneTextView.setText("" + mStartDate);
                                                                     selectDateTwoTextView.setText("" + mEndDate);

                                                                     callgetOpdReportingApi();

                                                             }
                                                         break;
                                                                     case 1:
                                                         {
                                                                     timeRangeInfo(-DAYS);
                                                                     hideDateLinearLayout.setVisibility(View.GONE);
                                                         }
                                                             break;
                                                                     case 2:
                                                         {
                                                                     timeRangeInfo(-MONTH);
                                                                     hideDateLinearLayout.setVisibility(View.GONE);

                                                         }
                                                             break;
                                                                     case 3:
                                                         {
                                                                     timeRangeInfo(-QUARTER);
                                                                     hideDateLinearLayout.setVisibility(View.GONE);
                                                         }
                                                             break;
                                                                     case 4:
                                                         {
                                                                     hideDateLinearLayout.setVisibility(View.VISIBLE);
                                                                     selectDateOneTextView.setText("");
                                                                     selectDateTwoTextView.setText("");
                                                                     mStartDate = "";
                                                                     mEndDate = "";
                                                                     // Clearing both texts makes each picker open on
                                                                     // today. No request goes out until both dates are
                                                                     // picked. The tiles are refilled from a fresh
                                                                     // response object; any field that fails to parse
                                                                     // keeps its old tile text.
                                                                     loadData(new OpdReportingResponse());
                                                         }
                                                         break;
                                                                 }
                                                         }

                                                             @Override
                                                             public void onNothingSelected(AdapterView< ?> adapterView){

                                                         }
                                                         });

                                                         }


                                                         /**
                                                          * dayNo is an offset from today and is negative for
                                                          * the past. With -DAYS the start is the day seven
                                                          * days before today and the end is today.
                                                          */
                                                         private void timeRangeInfo(int dayNo){
                                                        mStartDate = getCalculatedDate(DATE_FORMAT, dayNo);
                                                         mEndDate = getCalculatedDate(DATE_FORMAT, 0);
                                                         selectDateOneTextView.setText("" + mStartDate);
                                                         selectDateTwoTextView.setText("" + mEndDate);

                                                         callgetOpdReportingApi();
                                                         }

    @Override
    public void onClick(View v) {
        // super.onClick runs first for every click, including the tiles and date buttons handled
        // below.
        super.onClick(v);
        switch (v.getId()) {
            // Each tile case repaints all five tiles. The clicked tile gets the blue background, a
            // white icon and white text; the others get the silver/orange look that loadData()
            // sets. A tile click changes only the look and does not reload data. Adding a tile
            // means updating every case and loadData().
            case R.id.cashPaymentButton:
                noOfPatientButton.setBackgroundDrawable(getApplication().getResources().getDrawable(R.drawable.cp_silver_bg_icon));
                totalIncomeButton.setBackgroundDrawable(getApplication().getResources().getDrawable(R.drawable.cp_silver_bg_icon));
                pendingPaymentButton.setBackgroundDrawable(getApplication().getResources().getDrawable(R.drawable.cp_silver_bg_icon));
                cashPaymentButton.setBackgroundDrawable(getApplication().getResources().getDrawable(R.drawable.blue_bg_icon_patient));
                onlinePaymentButton.setBackgroundDrawable(getApplication().getResources().getDrawable(R.drawable.cp_silver_bg_icon));

                noOfPatientImageView.setBackgroundResource(R.drawable.cp_profile_icon_hover_about);
                totalIncomeImageView.setBackgroundResource(R.drawable.cp_orange_reporting_money);
                pendingPaymentImageView.setBackgroundResource(R.drawable.cp_orange_reporting_pending);
                cashPaymentImageView.setBackgroundResource(R.drawable.cp_white_reporting_payment);
                onlinePaymentImageView.setBackgroundResource(R.drawable.cp_orange_reporting_online_payment);

                noOfPatientTextView.setTextColor(getResources().getColor(R.color.nonButtonSelectedTextColor));
                totalIncomeTextView.setTextColor(getResources().getColor(R.color.nonButtonSelectedTextColor));
                pendingPaymentTextView.setTextColor(getResources().getColor(R.color.nonButtonSelectedTextColor));
                cashPaymentTextView.setTextColor(getResources().getColor(R.color.whiteColor));
                onlinePaymentTextView.setTextColor(getResources().getColor(R.color.nonButtonSelectedTextColor));

                noOfPatientInfoTextView.setTextColor(getResources().getColor(R.color.nonButtonSelectedTextColor));
                totalIncomeInfoTextView.setTextColor(getResources().getColor(R.color.nonButtonSelectedTextColor));
                pendingPaymentInfoTextView.setTextColor(getResources().getColor(R.color.nonButtonSelectedTextColor));
                cashPaymentInfoTextView.setTextColor(getResources().getColor(R.color.whiteColor));
                onlinePaymentInfoTextView.setTextColor(getResources().getColor(R.color.nonButtonSelectedTextColor));
                break;
            case R.id.noOfPatientButton:
                noOfPatientButton.setBackgroundDrawable(getApplication().getResources().getDrawable(R.drawable.blue_bg_icon_patient));
                totalIncomeButton.setBackgroundDrawable(getApplication().getResources().getDrawable(R.drawable.cp_silver_bg_icon));
                pendingPaymentButton.setBackgroundDrawable(getApplication().getResources().getDrawable(R.drawable.cp_silver_bg_icon));
                cashPaymentButton.setBackgroundDrawable(getApplication().getResources().getDrawable(R.drawable.cp_silver_bg_icon));
                onlinePaymentButton.setBackgroundDrawable(getApplication().getResources().getDrawable(R.drawable.cp_silver_bg_icon));

                noOfPatientImageView.setBackgroundResource(R.drawable.cp_white_reporting_about);
                totalIncomeImageView.setBackgroundResource(R.drawable.cp_orange_reporting_money);
                pendingPaymentImageView.setBackgroundResource(R.drawable.cp_orange_reporting_pending);
                cashPaymentImageView.setBackgroundResource(R.drawable.cp_orange_reporting_payment);
                onlinePaymentImageView.setBackgroundResource(R.drawable.cp_orange_reporting_online_payment);

                noOfPatientTextView.setTextColor(getResources().getColor(R.color.whiteColor));
                totalIncomeTextView.setTextColor(getResources().getColor(R.color.nonButtonSelectedTextColor));
                pendingPaymentTextView.setTextColor(getResources().getColor(R.color.nonButtonSelectedTextColor));
                cashPaymentTextView.setTextColor(getResources().getColor(R.color.nonButtonSelectedTextColor));
                onlinePaymentTextView.setTextColor(getResources().getColor(R.color.nonButtonSelectedTextColor));

                noOfPatientInfoTextView.setTextColor(getResources().getColor(R.color.whiteColor));
                totalIncomeInfoTextView.setTextColor(getResources().getColor(R.color.nonButtonSelectedTextColor));
                pendingPaymentInfoTextView.setTextColor(getResources().getColor(R.color.nonButtonSelectedTextColor));
                cashPaymentInfoTextView.setTextColor(getResources().getColor(R.color.nonButtonSelectedTextColor));
                onlinePaymentInfoTextView.setTextColor(getResources().getColor(R.color.nonButtonSelectedTextColor));
                break;

            case R.id.onlinePaymentButton:
                noOfPatientButton.setBackgroundDrawable(getApplication().getResources().getDrawable(R.drawable.cp_silver_bg_icon));
                totalIncomeButton.setBackgroundDrawable(getApplication().getResources().getDrawable(R.drawable.cp_silver_bg_icon));
                pendingPaymentButton.setBackgroundDrawable(getApplication().getResources().getDrawable(R.drawable.cp_silver_bg_icon));
                cashPaymentButton.setBackgroundDrawable(getApplication().getResources().getDrawable(R.drawable.cp_silver_bg_icon));
                onlinePaymentButton.setBackgroundDrawable(getApplication().getResources().getDrawable(R.drawable.blue_bg_icon_patient));

                noOfPatientImageView.setBackgroundResource(R.drawable.cp_profile_icon_hover_about);
                totalIncomeImageView.setBackgroundResource(R.drawable.cp_orange_reporting_money);
                pendingPaymentImageView.setBackgroundResource(R.drawable.cp_orange_reporting_pending);
                cashPaymentImageView.setBackgroundResource(R.drawable.cp_orange_reporting_payment);
                onlinePaymentImageView.setBackgroundResource(R.drawable.cp_white_reporting_online_payment);

                noOfPatientTextView.setTextColor(getResources().getColor(R.color.nonButtonSelectedTextColor));
                totalIncomeTextView.setTextColor(getResources().getColor(R.color.nonButtonSelectedTextColor));
                pendingPaymentTextView.setTextColor(getResources().getColor(R.color.nonButtonSelectedTextColor));
                cashPaymentTextView.setTextColor(getResources().getColor(R.color.nonButtonSelectedTextColor));
                onlinePaymentTextView.setTextColor(getResources().getColor(R.color.whiteColor));

                noOfPatientInfoTextView.setTextColor(getResources().getColor(R.color.nonButtonSelectedTextColor));
                totalIncomeInfoTextView.setTextColor(getResources().getColor(R.color.nonButtonSelectedTextColor));
                pendingPaymentInfoTextView.setTextColor(getResources().getColor(R.color.nonButtonSelectedTextColor));
                cashPaymentInfoTextView.setTextColor(getResources().getColor(R.color.nonButtonSelectedTextColor));
                onlinePaymentInfoTextView.setTextColor(getResources().getColor(R.color.whiteColor));

                break;

            case R.id.pendingPaymentButton:
                noOfPatientButton.setBackgroundDrawable(getApplication().getResources().getDrawable(R.drawable.cp_silver_bg_icon));
                totalIncomeButton.setBackgroundDrawable(getApplication().getResources().getDrawable(R.drawable.cp_silver_bg_icon));
                pendingPaymentButton.setBackgroundDrawable(getApplication().getResources().getDrawable(R.drawable.blue_bg_icon_patient));
                cashPaymentButton.setBackgroundDrawable(getApplication().getResources().getDrawable(R.drawable.cp_silver_bg_icon));
                onlinePaymentButton.setBackgroundDrawable(getApplication().getResources().getDrawable(R.drawable.cp_silver_bg_icon));

                noOfPatientImageView.setBackgroundResource(R.drawable.cp_profile_icon_hover_about);
                totalIncomeImageView.setBackgroundResource(R.drawable.cp_orange_reporting_money);
                pendingPaymentImageView.setBackgroundResource(R.drawable.cp_white_reporting_pending);
                cashPaymentImageView.setBackgroundResource(R.drawable.cp_orange_reporting_payment);
                onlinePaymentImageView.setBackgroundResource(R.drawable.cp_orange_reporting_online_payment);

                noOfPatientTextView.setTextColor(getResources().getColor(R.color.nonButtonSelectedTextColor));
                totalIncomeTextView.setTextColor(getResources().getColor(R.color.nonButtonSelectedTextColor));
                pendingPaymentTextView.setTextColor(getResources().getColor(R.color.whiteColor));
                cashPaymentTextView.setTextColor(getResources().getColor(R.color.nonButtonSelectedTextColor));
                onlinePaymentTextView.setTextColor(getResources().getColor(R.color.nonButtonSelectedTextColor));

                noOfPatientInfoTextView.setTextColor(getResources().getColor(R.color.nonButtonSelectedTextColor));
                totalIncomeInfoTextView.setTextColor(getResources().getColor(R.color.nonButtonSelectedTextColor));
                pendingPaymentInfoTextView.setTextColor(getResources().getColor(R.color.whiteColor));
                cashPaymentInfoTextView.setTextColor(getResources().getColor(R.color.nonButtonSelectedTextColor));
                onlinePaymentInfoTextView.setTextColor(getResources().getColor(R.color.nonButtonSelectedTextColor));
                break;

            case R.id.selectDateOneButton:
                datePicker(selectDateOneTextView);
                break;

            case R.id.selectDateTwoButton:
                datePicker(selectDateTwoTextView);
                break;

            case R.id.totalIncomeButton:
                noOfPatientButton.setBackgroundDrawable(getApplication().getResources().getDrawable(R.drawable.cp_silver_bg_icon));
                totalIncomeButton.setBackgroundDrawable(getApplication().getResources().getDrawable(R.drawable.blue_bg_icon_patient));
                pendingPaymentButton.setBackgroundDrawable(getApplication().getResources().getDrawable(R.drawable.cp_silver_bg_icon));
                cashPaymentButton.setBackgroundDrawable(getApplication().getResources().getDrawable(R.drawable.cp_silver_bg_icon));
                onlinePaymentButton.setBackgroundDrawable(getApplication().getResources().getDrawable(R.drawable.cp_silver_bg_icon));

                noOfPatientImageView.setBackgroundResource(R.drawable.cp_profile_icon_hover_about);
                totalIncomeImageView.setBackgroundResource(R.drawable.cp_white_reporting_money);
                pendingPaymentImageView.setBackgroundResource(R.drawable.cp_orange_reporting_pending);
                cashPaymentImageView.setBackgroundResource(R.drawable.cp_orange_reporting_payment);
                onlinePaymentImageView.setBackgroundResource(R.drawable.cp_orange_reporting_online_payment);

                noOfPatientTextView.setTextColor(getResources().getColor(R.color.nonButtonSelectedTextColor));
                totalIncomeTextView.setTextColor(getResources().getColor(R.color.whiteColor));
                pendingPaymentTextView.setTextColor(getResources().getColor(R.color.nonButtonSelectedTextColor));
                cashPaymentTextView.setTextColor(getResources().getColor(R.color.nonButtonSelectedTextColor));
                onlinePaymentTextView.setTextColor(getResources().getColor(R.color.nonButtonSelectedTextColor));

                noOfPatientInfoTextView.setTextColor(getResources().getColor(R.color.nonButtonSelectedTextColor));
                totalIncomeInfoTextView.setTextColor(getResources().getColor(R.color.whiteColor));
                pendingPaymentInfoTextView.setTextColor(getResources().getColor(R.color.nonButtonSelectedTextColor));
                cashPaymentInfoTextView.setTextColor(getResources().getColor(R.color.nonButtonSelectedTextColor));
                onlinePaymentInfoTextView.setTextColor(getResources().getColor(R.color.nonButtonSelectedTextColor));
                break;
            default:
                break;
        }
    }

    /**
     * Returns today shifted by days, formatted with dateFormat in the device's default time zone
     * and locale; 0 gives today. Adding to DAY_OF_YEAR carries across month and year ends, so -30
     * early in a month lands in the previous month.
     */
    public static String getCalculatedDate(String dateFormat, int days) {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat dateFormater = new SimpleDateFormat(dateFormat);
        c.add(Calendar.DAY_OF_YEAR, days);
        return dateFormater.format(new Date(c.getTimeInMillis()));
    }

    // Requests the report and resets every tile to its unselected look
    private void loadData() {
        // The request goes out before the tiles are reset. The reset changes only colours and
        // icons, not the shown values.
        callgetOpdReportingApi();
        noOfPatientButton.setBackgroundDrawable(getApplication().getResources().getDrawable(R.drawable.cp_silver_bg_icon));
        totalIncomeButton.setBackgroundDrawable(getApplication().getResources().getDrawable(R.drawable.cp_silver_bg_icon));
        pendingPaymentButton.setBackgroundDrawable(getApplication().getResources().getDrawable(R.drawable.cp_silver_bg_icon));
        cashPaymentButton.setBackgroundDrawable(getApplication().getResources().getDrawable(R.drawable.cp_silver_bg_icon));
        onlinePaymentButton.setBackgroundDrawable(getApplication().getResources().getDrawable(R.drawable.cp_silver_bg_icon));

        noOfPatientImageView.setBackgroundResource(R.drawable.cp_profile_icon_hover_about);
        totalIncomeImageView.setBackgroundResource(R.drawable.cp_orange_reporting_money);
        pendingPaymentImageView.setBackgroundResource(R.drawable.cp_orange_reporting_pending);
        cashPaymentImageView.setBackgroundResource(R.drawable.cp_orange_reporting_payment);
        onlinePaymentImageView.setBackgroundResource(R.drawable.cp_orange_reporting_online_payment);

        noOfPatientTextView.setTextColor(getResources().getColor(R.color.nonButtonSelectedTextColor));
        totalIncomeTextView.setTextColor(getResources().getColor(R.color.nonButtonSelectedTextColor));
        pendingPaymentTextView.setTextColor(getResources().getColor(R.color.nonButtonSelectedTextColor));
        cashPaymentTextView.setTextColor(getResources().getColor(R.color.nonButtonSelectedTextColor));
        onlinePaymentTextView.setTextColor(getResources().getColor(R.color.nonButtonSelectedTextColor));

        noOfPatientInfoTextView.setTextColor(getResources().getColor(R.color.nonButtonSelectedTextColor));
        totalIncomeInfoTextView.setTextColor(getResources().getColor(R.color.nonButtonSelectedTextColor));
        pendingPaymentInfoTextView.setTextColor(getResources().getColor(R.color.nonButtonSelectedTextColor));
        cashPaymentInfoTextView.setTextColor(getResources().getColor(R.color.nonButtonSelectedTextColor));
        onlinePaymentInfoTextView.setTextColor(getResources().getColor(R.color.nonButtonSelectedTextColor));
    }

    /**
     * Starts the request for the current mStartDate and mEndDate. The answer comes back
     * asynchronously through onEvent, which hides the progress view. Only an exception thrown
     * while starting the call is handled here.
     */
    private void callgetOpdReportingApi() {
        try {
            if (progressView != null)
                progressView.setVisibility(View.VISIBLE);
            ModelManager.getInstance().getPatientsManager().getOPDReporting(this, mStartDate, mEndDate);
            System.out.print("Calling Api");
        } catch (Exception exp) {
            AppUtils.reportError(exp, this, progressView);
        }
    }

    private void datePicker(final TextView mTextView) {
        Date dFormat = null;
        try {
            // An empty or unparsable text leaves dFormat null, so the dialog opens on today. A
            // parse error is only printed.
            if (mTextView.getText().toString().length() > 0) {
                dFormat = DateHelper.createFormatter(DATE_FORMAT).parse(mTextView.getText().toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Calendar mCal = Calendar.getInstance();
        mCal.setTime(Calendar.getInstance().getTime());
        if (dFormat != null) {
            mCal.setTime(dFormat);
        }
        int mYear = mCal.get(Calendar.YEAR); // current year
        int mMonth = mCal.get(Calendar.MONTH); // current month
        int mDay = mCal.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(new
                DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                        // monthOfYear is zero-based, hence the + 1. %02d pads to the dd-MM-yyyy
                        // form that compareDates parses. For example, day 5 in month index 2
                        // becomes "05-03-" followed by the year.
                        mTextView.setText(String.format("%02d", dayOfMonth) + "-" + String.format("%02d", monthOfYear + 1) + "-" + year);
                        mTextView.setVisibility(View.VISIBLE);
                        if (mTextView.equals(selectDateOneTextView) && mTextView.length() > 0) {
                            mStartDate = mTextView.getText().toString();
                        } else if (mTextView.equals(selectDateTwoTextView) && mTextView.length() > 0) {
                            mEndDate = mTextView.getText().toString();
                        }
                        // Both fields must be non-null here, since length() is called on them.
                        // Spinner case 4 sets them to "" before the date row is shown. A request
                        // is considered only once both ends have been picked, and compareDates
                        // decides whether it goes out.
                        if (mStartDate.length() > 0 && mEndDate.length() > 0) {
                            //Start and end dates are available
                            compareDates(mStartDate, mEndDate);

                        }
                    }
                }, mYear, mMonth, mDay);
        datePickerDialog.show(getSupportFragmentManager(), "Datepickerdialog");
    }

    /**
     * Both strings must be dd-MM-yyyy, the pattern the picker writes. A start after the end shows
     * a message and blanks the tiles without a request. Ordered or equal dates request the report.
     * The three checks exclude each other, so at most one branch runs.
     */
    public void compareDates(String stdt, String endt) {
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
            Date date1 = dateFormat.parse(stdt);
            Date date2 = dateFormat.parse(endt);
            if (date1.after(date2)) {
                AppUtils.showMessageDialog(this, "Start date should be before end date");
                loadData(new OpdReportingResponse());
            }
            if (date1.before(date2)) {
                callgetOpdReportingApi();
            }
            if (date1.equals(date2)) {
                callgetOpdReportingApi();
            }

        } catch (ParseException exception) {
            AppUtils.reportError(exception, this, progressView);
        }
    }

    /**
     * Builds rows for the time-range list. Each row is inflated fresh and convertView is not
     * reused. getItem always returns null and getItemId always returns 0, so anything reading the
     * selected item gets null.
     */
    private class SelectTimeRangeSpinnerAdapter extends BaseAdapter {

        ArrayList<SelectTimeRangePojoClass> selectTimeRangePojoClassArrayList;
        Context context;
        LayoutInflater inflter;
        View m_convertView;

        public SelectTimeRangeSpinnerAdapter(Context applicationContext, ArrayList<SelectTimeRangePojoClass> list) {
            this.context = applicationContext;
            this.selectTimeRangePojoClassArrayList = list;
            inflter = (LayoutInflater.from(applicationContext));
        }

        @Override
        public int getCount() {
            return selectTimeRangePojoClassArrayList.size();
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
        public View getView(final int position, View convertView, ViewGroup viewGroup) {

            convertView = inflter.inflate(R.layout.custom_day_time_page_item, null);
            TextView titleTextView = (TextView) convertView.findViewById(R.id.titleTextView);
            LinearLayout cityButton = (LinearLayout) convertView.findViewById(R.id.cityButton);
            titleTextView.setText(selectTimeRangePojoClassArrayList.get(position).getTitle().toString());
            // A row click shows the custom date row for any non-empty title. It neither changes
            // the spinner's selection nor requests data.
            cityButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectDay = selectTimeRangePojoClassArrayList.get(position).getTitle().toString();
                    if (selectDay.equals("")) {
                        hideDateLinearLayout.setVisibility(View.GONE);
                    } else {
                        hideDateLinearLayout.setVisibility(View.VISIBLE);
                    }


                }
            });
            // This holds only the most recently built row.
            m_convertView = convertView;
            return convertView;
        }
    }

    /**
     * This is delivered only between onStart and onStop, while this activity is registered.
     * Results of callgetOpdReportingApi arrive here.
     */
    @Subscribe
    public void onEvent(Event event) {
        int status = event.getStatus();
        // Any status other than the two handled below is ignored, and that includes the progress
        // view.
        switch (status) {
            // This only hides the progress view; the tiles keep their values.
            case -1:
                progressView.setVisibility(View.GONE);
                break;
            case 1951:
                progressView.setVisibility(View.GONE);
                // A null or empty payload hides the progress view but leaves the tiles and the
                // stored response unchanged.
                if (event.getPayLoaddata() != null && event.getPayLoaddata().length() > 0) {
                    // Gson maps the JSON payload onto OpdReportingResponse. The parsed object
                    // replaces the stored response before the tiles are filled.
                    opdReportingResponse = new Gson().fromJson(event.getPayLoaddata(), OpdReportingResponse.class);

                    loadData(opdReportingResponse);
                }
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // This is paired with unregister in onStop. EventBus throws if the same subscriber
        // registers twice, so the two calls must stay symmetric.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Fills the five value tiles from string fields. Each field has its own try, so one bad value
     * doesn't stop the rest. A null or non-numeric field goes to reportError, and its tile keeps
     * its previous text. The info labels are not touched.
     */
    public void loadData(OpdReportingResponse opdReportingResponse1) {
        // This format has no fraction digits and groups of three, with half-even rounding.
        // "1234567.5" shows as "1,234,568" and "2.5" as "2". The grouping separator follows the
        // device locale.
        DecimalFormat format = new DecimalFormat("#,###,###");

        try {
            noOfPatientTextView.setText(format.format(Double.parseDouble(opdReportingResponse1.getTotalPatients())));
        } catch (Exception exp) {
            AppUtils.reportError(exp, this, progressView);
        }

        try {
            totalIncomeTextView.setText(format.format(Double.parseDouble(opdReportingResponse1.getTotalIncome())));
        } catch (Exception exp) {
            AppUtils.reportError(exp, this, progressView);
        }

        try {
            pendingPaymentTextView.setText(format.format(Double.parseDouble(opdReportingResponse1.getPendingPayment())));
        } catch (Exception exp) {
            AppUtils.reportError(exp, this, progressView);
        }

        try {
            cashPaymentTextView.setText(format.format(Double.parseDouble(opdReportingResponse1.getCashPayment())));
        } catch (Exception exp) {
            AppUtils.reportError(exp, this, progressView);
        }

        try {
            onlinePaymentTextView.setText(format.format(Double.parseDouble(opdReportingResponse1.getOnlinePayment())));
        } catch (Exception exp) {
            AppUtils.reportError(exp, this, progressView);
        }
    }

}
