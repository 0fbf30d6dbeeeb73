package com.calsafen.jiyyo.views.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calsafen.jiyyo.model.GetReferralMetricsManager;
import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.bean.NameCount;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.model.utils.ToastUtils;
import com.calsafen.jiyyo.views.EditProfile;
import com.calsafen.jiyyo.views.HomeActivity;
import com.calsafen.jiyyo.views.adapters.ReferralSourceAdapter;
import com.calsafen.jiyyo.views.adapters.ReferralStatsAdapter;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.android.material.snackbar.Snackbar;
import com.jiyyo.lyfe.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.view.ColumnChartView;

/**
 * Shows referral metrics. The text views, column chart, pie chart and lists are filled only in
 * onEvent, from static fields of GetReferralMetricsManager. Until such an event arrives, only the
 * bar chart has content.
 */
public class DashboardFragment extends AppBaseFragment {
    View rootView = null;

    private ColumnChartView columnChart;
    private CircularProgressView progressView;
    private TextView lastWeekText;
    private TextView lastMonthText;
    private TextView lastYearText;
    private TextView newReferralsText;
    private TextView totalPatientsText;
    private TextView totalMalesText;
    private TextView totalFemalesText;
    private TextView totalUnspecifiedText;
    private RecyclerView progressRecycler;
    private RecyclerView sourceRecycler;
    private HorizontalBarChart barChart;
    private PieChart pieChart;
    private TextView noNewText;
    private TextView maleCountText;
    private TextView femaleCountText;
    private TextView unspecifiedCountText;
    private TextView doctorNetworkText;

    private void populateColumnChart() {
        List<lecho.lib.hellocharts.model.Column> columns = new ArrayList<>();

        // Column index fixes the category: 0 is kids, 1 is adults, 2 is unspecified. This must
        // stay in the same order as the axis label text below.
        for (int i = 0; i < 3; i++) {
            List<lecho.lib.hellocharts.model.SubcolumnValue> values = new ArrayList<>();
            // Runs once, so each column holds exactly one value.
            for (int j = 0; j < 1; j++) {
                if (i == 0) {
                    values.add(new lecho.lib.hellocharts.model.SubcolumnValue(GetReferralMetricsManager.kidsCount, lecho.lib.hellocharts.util.ChartUtils.pickColor()));
                }
                if (i == 1) {
                    values.add(new lecho.lib.hellocharts.model.SubcolumnValue(GetReferralMetricsManager.adultCount, lecho.lib.hellocharts.util.ChartUtils.pickColor()));
                }
                if (i == 2) {
                    values.add(new lecho.lib.hellocharts.model.SubcolumnValue(GetReferralMetricsManager.unspecifiedCount, lecho.lib.hellocharts.util.ChartUtils.pickColor()));
                }
            }

            lecho.lib.hellocharts.model.Column column = new lecho.lib.hellocharts.model.Column(values);
            column.setHasLabels(true);
            column.setHasLabelsOnlyForSelected(true);
            columns.add(column);
        }

        lecho.lib.hellocharts.model.ColumnChartData columnData = new lecho.lib.hellocharts.model.ColumnChartData(columns);

        lecho.lib.hellocharts.model.Axis axisX = new lecho.lib.hellocharts.model.Axis();
        lecho.lib.hellocharts.model.Axis axisY = new lecho.lib.hellocharts.model.Axis();
        axisY.setHasLines(true);
        // One string spaced by hand to sit under the three columns. Changing the number or order
        // of columns means re-spacing it.
        axisX.setName("Kids              Adults              Unspecified");
        axisY.setName("Patients");

        columnData.setAxisXBottom(axisX);
        columnData.setAxisYLeft(axisY);
        columnChart.setColumnChartData(columnData);

    }

    private void setupBarChart() {
        barChart.setDrawBarShadow(false);
        barChart.setDrawValueAboveBar(true);

        barChart.getDescription().setEnabled(false);

        // if more than 60 entries are displayed in the chart, no values will be
        // drawn
        barChart.setMaxVisibleValueCount(60);

        // scaling can now only be done on x- and y-axis separately
        barChart.setPinchZoom(false);

        barChart.setDrawGridBackground(false);

        XAxis xLabels = barChart.getXAxis();
        xLabels.setPosition(XAxis.XAxisPosition.BOTTOM);
        xLabels.setDrawAxisLine(true);
        xLabels.setDrawGridLines(false);
        xLabels.setGranularity(10f);

        // The left and right axes both start at zero, so bar heights are not offset.
        com.github.mikephil.charting.components.YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setDrawAxisLine(true);
        leftAxis.setDrawGridLines(true);
        leftAxis.setAxisMinimum(0f);

        com.github.mikephil.charting.components.YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setDrawAxisLine(true);
        rightAxis.setDrawGridLines(false);
        rightAxis.setAxisMinimum(0f);

        // Three bars with heights below 50, drawn before any metrics arrive.
        loadBarData(3, 50);

        // Pads the x range so the first and last bars are not cut in half at the chart edges.
        barChart.setFitBars(true);
        barChart.animateY(2500);
    }

    private void loadBarData(int count, float range) {

        ArrayList<com.github.mikephil.charting.data.BarEntry> mEntries = new ArrayList<>();
        barChart.getAxisLeft();

        for (int i = 0; i < count; i++) {
            // bar heights are random placeholders, not referral data
            float val = (float) (Math.random() * range);
            // The x positions are i * 2, giving 0, 2 and 4, so the bars are spaced apart. Heights
            // fall in [0, range), which is [0, 50) for the call in setupBarChart.
            mEntries.add(new com.github.mikephil.charting.data.BarEntry(i * 2, val, getResources().getDrawable(R.drawable.filled)));
        }

        // When the chart already holds data, the new entries go into the existing set at index 0
        // and the chart is refreshed. Otherwise a new set labelled "Patients" is built and
        // attached.
        if (barChart.getData() != null &&
                ((com.github.mikephil.charting.data.BarData) barChart.getData()).getDataSetCount() > 0) {

            com.github.mikephil.charting.data.BarDataSet set1 = (com.github.mikephil.charting.data.BarDataSet) ((com.github.mikephil.charting.data.BarData) barChart.getData()).getDataSetByIndex(0);
            set1.setValues(mEntries);
            ((com.github.mikephil.charting.data.BarData) barChart.getData()).notifyDataChanged();
            barChart.notifyDataSetChanged();

        } else {
            com.github.mikephil.charting.data.DataSet<com.github.mikephil.charting.data.BarEntry> set1;

            set1 = new com.github.mikephil.charting.data.BarDataSet(mEntries, "Patients");
            set1.setDrawIcons(false);

            ArrayList dataSets = new ArrayList<>();
            dataSets.add(set1);
            com.github.mikephil.charting.data.BarData data = new com.github.mikephil.charting.data.BarData(dataSets);
            data.setValueTextSize(10f);
            data.setBarWidth(1f);

            barChart.setData(data);
        }
    }

    private void setupPieChart(int count, float range) {

        // Slices show shares rather than raw counts. For example, 30 male and 10 female are shown
        // as 75% and 25%.
        pieChart.setUsePercentValues(true);
        pieChart.getDescription().setEnabled(false);
        pieChart.setExtraOffsets(5, 10, 5, 5);
        pieChart.setDragDecelerationFrictionCoef(0.95f);
        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(Color.WHITE);
        pieChart.setTransparentCircleColor(Color.WHITE);
        pieChart.setTransparentCircleAlpha(110);
        pieChart.setHoleRadius(58f);
        pieChart.setTransparentCircleRadius(61f);
        pieChart.setDrawCenterText(false);
        pieChart.setRotationAngle(0);
        pieChart.setRotationEnabled(true);
        pieChart.setHighlightPerTapEnabled(false);
        pieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        Legend legend = pieChart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setOrientation(Legend.LegendOrientation.VERTICAL);
        legend.setDrawInside(true);
        legend.setXEntrySpace(7f);
        legend.setYEntrySpace(0f);
        legend.setYOffset(0f);
        // The transparent colour and zero text size keep entry labels from being drawn on the
        // slices.
        pieChart.setEntryLabelColor(Color.TRANSPARENT);
        pieChart.setEntryLabelTextSize(0f);

        ArrayList<com.github.mikephil.charting.data.PieEntry> mEntries = new ArrayList<>();

        // Entry order fixes slice order: index 0 is male, 1 is female, 2 is unspecified. Only
        // indexes below count are added.
        for (int i = 0; i < count; i++) {
            if (i == 0)
                mEntries.add(new com.github.mikephil.charting.data.PieEntry(GetReferralMetricsManager.genderMaleCount));
            if (i == 1) {
                mEntries.add(new com.github.mikephil.charting.data.PieEntry(GetReferralMetricsManager.genderFemaleCount));
            }
            if (i == 2) {
                mEntries.add(new com.github.mikephil.charting.data.PieEntry(GetReferralMetricsManager.genderUnspecifiedCount));
            }
        }

        PieDataSet set1 = new PieDataSet(mEntries, "");
        set1.setDrawIcons(false);
        set1.setSliceSpace(0f);
        set1.setSelectionShift(0f);

        ArrayList<Integer> mColors = new ArrayList<>();

        // Colours are applied in entry order, so the first colour belongs to the male slice and
        // the second to the female slice.
        mColors.add(Color.parseColor("#F16B24"));
        mColors.add(Color.parseColor("#00cc00"));

        set1.setColors(mColors);
        set1.setSelectionShift(0f);

        com.github.mikephil.charting.data.PieData data = new com.github.mikephil.charting.data.PieData(set1);
        data.setValueFormatter(new com.github.mikephil.charting.formatter.PercentFormatter());
        data.setValueTextSize(0f);
        data.setValueTextColor(Color.TRANSPARENT);

        pieChart.setData(data);
        pieChart.highlightValues(null);

        columnChart.invalidate();
    }

    private void setupProgressList(ArrayList<NameCount> mProgressBeanArrayList) {
        progressRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        progressRecycler.setAdapter(new ReferralStatsAdapter(getActivity(), mProgressBeanArrayList));
    }

    private void setupSourceList(ArrayList<NameCount> mProgressSourceBeanArrayList) {
        // Sources are laid out two per row.
        sourceRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        sourceRecycler.setAdapter(new ReferralSourceAdapter(getActivity(), mProgressSourceBeanArrayList));
    }

    private void showProfileIncompleteDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        AlertDialog dialog = builder.create();
        dialog.setTitle(getString(com.jiyyo.lyfe.R.string.app_name));
        dialog.setMessage("Your profile is not complete, to use the app please complete your profile from profile section.");
        // The positive button opens EditProfile. The negative button only cancels the dialog, so
        // the dashboard stays without metrics until "idn" is set.
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                startActivity(new Intent(getActivity(), EditProfile.class));
            }
        });
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "NO", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.cancel();
            }
        });
        dialog.show();
    }

    private void initViews(View inflatedView) {
        columnChart = inflatedView.findViewById(R.id.chart);
        progressView = inflatedView.findViewById(R.id.progress_view);
        lastWeekText = inflatedView.findViewById(R.id.tv_count_last_week);
        lastMonthText = inflatedView.findViewById(R.id.tv_count_last_month);
        lastYearText = inflatedView.findViewById(R.id.tv_count_last_year);
        newReferralsText = inflatedView.findViewById(R.id.tv_new_referrals);
        totalPatientsText = inflatedView.findViewById(R.id.tv_total_patients);
        totalMalesText = inflatedView.findViewById(R.id.tv_total_males);
        totalFemalesText = inflatedView.findViewById(R.id.tv_total_females);
        totalUnspecifiedText = inflatedView.findViewById(R.id.tv_total_unspecified);
        progressRecycler = inflatedView.findViewById(R.id.recycler_progress);
        sourceRecycler = inflatedView.findViewById(R.id.recycler_progress_source);
        barChart = inflatedView.findViewById(R.id.chart1);
        pieChart = inflatedView.findViewById(R.id.pie_chart);
        noNewText = inflatedView.findViewById(R.id.tv_no_new);
        maleCountText = inflatedView.findViewById(R.id.tv_male_count);
        femaleCountText = inflatedView.findViewById(R.id.tv_female_count);
        unspecifiedCountText = inflatedView.findViewById(R.id.tv_unspecified_count);
        doctorNetworkText = inflatedView.findViewById(R.id.tv_doctor_network);

    }

    private void setListener(View inflatedView) {
        inflatedView.findViewById(R.id.ll_menu).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // Assumes the hosting activity is a HomeActivity. Any other host throws ClassCastException
        // here.
        if (viewId == R.id.ll_menu) {
            ((HomeActivity) getActivity()).openDrawer();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_dashboard, container, false);
    }

    /**
     * Every view touched here is bound in onViewCreated, so this handler relies on the view
     * already existing when an event is delivered.
     */
    @Subscribe
    public void onEvent(Event mEvent) {
        switch (mEvent.getStatus()) {
            case 1002:
                progressView.setVisibility(View.GONE);
                lastYearText.setText(String.valueOf(GetReferralMetricsManager.lasyYearCount));
                lastMonthText.setText(String.valueOf(GetReferralMetricsManager.lastMonthCount));
                lastWeekText.setText(String.valueOf(GetReferralMetricsManager.lastWeekCount));
                newReferralsText.setText(String.valueOf(GetReferralMetricsManager.newReferralsCount));
                totalMalesText.setText(String.valueOf(GetReferralMetricsManager.maleCount));
                totalFemalesText.setText(String.valueOf(GetReferralMetricsManager.femaleCount));
                totalUnspecifiedText.setText(String.valueOf(GetReferralMetricsManager.unspecifiedGenderCount));
                noNewText.setText(String.valueOf(GetReferralMetricsManager.newReferralCount));
                maleCountText.setText(String.valueOf(GetReferralMetricsManager.genderMaleCount));
                femaleCountText.setText(String.valueOf(GetReferralMetricsManager.genderFemaleCount));
                unspecifiedCountText.setText(String.valueOf(GetReferralMetricsManager.genderUnspecifiedCount));
                doctorNetworkText.setText(String.valueOf(GetReferralMetricsManager.doctorNetwork));

                try {
                    // The total is rebuilt from the text the three views were just given, not from
                    // the counts themselves. For example, "12", "9" and "1" give "22". If any of
                    // the texts does not parse as an int, the exception is reported and the total
                    // keeps its previous text.
                    totalPatientsText.setText(String.valueOf(Integer.parseInt(totalMalesText.getText().toString())
                            + Integer.parseInt(totalFemalesText.getText().toString()) + Integer.parseInt(totalUnspecifiedText.getText().toString())));

                } catch (Exception e) {
                    // Calls getActivity(), so this handler assumes the fragment is still attached
                    // when the event arrives.
                    AppUtils.reportException(getActivity().getBaseContext(),e);
                    e.printStackTrace();
                }


                populateColumnChart();
                // Each time the metrics event arrives, new adapters are created from the manager's
                // current lists, replacing the previous ones.
                setupProgressList(ModelManager.getInstance().getGetReferalMetricsManager().progressBeanArrayList);
                setupSourceList(ModelManager.getInstance().getGetReferalMetricsManager().progressSourceBeanArrayList);
                // A count of 2 means the loop adds only the male and female entries. The
                // unspecified gender count appears in its text view but gets no slice.
                setupPieChart(2, 2);
                break;
            case 1001:
                progressView.setVisibility(View.GONE);
                // A blank stored "idn" blocks the metrics request and asks the user to complete
                // the profile instead. Otherwise the spinner is shown again while metrics are
                // fetched.
                if (AppUtils.isBlank(DoctorPrefs.getString(getActivity(), "idn"))) {
                    showProfileIncompleteDialog();
                } else {
                    try {
                        progressView.setVisibility(View.VISIBLE);
                        ModelManager.getInstance().getGetReferalMetricsManager().getReferralMetrics(getActivity());
                    } catch (Exception e) {
                        AppUtils.reportException(getActivity().getBaseContext(),e);
                        e.printStackTrace();
                    }
                }
                break;
            // Only hides the spinner. All views keep whatever values they already had.
            case -1:
                progressView.setVisibility(View.GONE);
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

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Kept as the anchor for the connectivity snackbar.
        rootView = view;
        initViews(view);
        setListener(view);

        List<lecho.lib.hellocharts.model.PointValue> values = new ArrayList<lecho.lib.hellocharts.model.PointValue>();
        values.add(new lecho.lib.hellocharts.model.PointValue(0, 2));
        values.add(new lecho.lib.hellocharts.model.PointValue(1, 4));
        values.add(new lecho.lib.hellocharts.model.PointValue(2, 3));
        values.add(new lecho.lib.hellocharts.model.PointValue(3, 4));

        // line series is built but never attached to a chart
        lecho.lib.hellocharts.model.Line line = new lecho.lib.hellocharts.model.Line(values);
        line.setColor(Color.BLUE);
        line.setCubic(true);
        List<lecho.lib.hellocharts.model.Line> lines = new ArrayList<>();
        lines.add(line);


        setupBarChart();


        // With no connection, only a snackbar is shown. No request is made and the spinner stays
        // as laid out.
        if (!ToastUtils.isConnected(getActivity())) {
            Snackbar.make(rootView, R.string.internet_error, Snackbar.LENGTH_SHORT).show();
        } else {
            // With no stored "idn", a login request is sent first, using the device id and the
            // stored username. Otherwise metrics are requested directly.
            if (AppUtils.isBlank(DoctorPrefs.getString(getActivity(), "idn"))) {
                try {
                    progressView.setVisibility(View.VISIBLE);
                    ModelManager.getInstance().getLoginManager().login(getActivity(), AppUtils.getDeviceId(getActivity()),
                            DoctorPrefs.getString(getActivity(), "USERNAME"), DoctorPrefs.getString(getActivity(), ""), "");
                } catch (Exception e) {
                    AppUtils.reportException(getActivity().getBaseContext(),e);
                    e.printStackTrace();
                }
            } else {
                try {
                    progressView.setVisibility(View.VISIBLE);
                    ModelManager.getInstance().getGetReferalMetricsManager().getReferralMetrics(getActivity());
                } catch (Exception e) {
                    AppUtils.reportException(getActivity().getBaseContext(),e);
                    e.printStackTrace();
                }
            }
        }

    }
}
