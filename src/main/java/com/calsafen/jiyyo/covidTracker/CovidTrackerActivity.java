package com.calsafen.jiyyo.covidTracker;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.anychart.AnyChartView;
import com.anychart.enums.Align;
import com.anychart.enums.LegendLayout;
import com.anychart.core.ui.Title;
import com.jiyyo.lyfe.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a pie chart of fixed sample rows and a button that opens a country picker.
 */
public class CovidTrackerActivity extends AppCompatActivity {

    @BindView(R.id.any_chart_view)
    AnyChartView anyChartView;
    @BindView(R.id.selectCountry)
    Button selectCountry;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind in initView looks up views in this content view, so the layout must be
        // set first.
        setContentView(R.layout.activity_covid_tracker);
        initView();
        clickListners();

    }

    /**
     * Binding must happen before setupChart, which uses anyChartView.
     */
    private void initView() {
        ButterKnife.bind(this);
        setupChart();
    }

    private void setupChart() {

        com.anychart.charts.Pie pie = com.anychart.AnyChart.pie();

        pie.setOnClickListener(new com.anychart.chart.common.listener.ListenersInterface.OnClickListener(new String[]{"x", "value"}) {

            @Override
            public void onClick(com.anychart.chart.common.listener.Event event) {
                // Toasts the tapped entry's "x" and "value" fields, joined by a colon.
                Toast.makeText(CovidTrackerActivity.this, event.getData().get("x") + ":" + event.getData().get("value"), Toast.LENGTH_SHORT).show();

            }
        });

        // Fixed rows that do not depend on the country chosen with selectCountry.
        List<com.anychart.chart.common.dataentry.DataEntry> data = new ArrayList<>();
        data.add(new com.anychart.chart.common.dataentry.ValueDataEntry("Apples", 6371664));
        data.add(new com.anychart.chart.common.dataentry.ValueDataEntry("Pears", 789622));
        data.add(new com.anychart.chart.common.dataentry.ValueDataEntry("Bananas", 7216301));
        data.add(new com.anychart.chart.common.dataentry.ValueDataEntry("Grapes", 1486621));
        data.add(new com.anychart.chart.common.dataentry.ValueDataEntry("Oranges", 1200000));


        pie.data(data);

        pie.title("Fruits imported in 2015 (in kg)");

        pie.labels().position("outside");

        pie.legend().title().enabled(true);

        Title axis = pie.legend().title();
        axis.text("Retail channels");
        axis.padding(0d, 0d, 10d, 0d);

        com.anychart.core.ui.Legend legend = pie.legend();
        legend.position("center-bottom");
        legend.itemsLayout(LegendLayout.HORIZONTAL);
        legend.align(Align.CENTER);


        anyChartView.setChart(pie);
    }

    private void clickListners() {
        selectCountry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen country is only logged; the chart is not rebuilt from it.
                final com.mukesh.countrypicker.CountryPicker picker = com.mukesh.countrypicker.CountryPicker.newInstance("Select Country");
                picker.setListener(new com.mukesh.countrypicker.CountryPickerListener() {
                    @Override
                    public void onSelectCountry(String name, String code, String dialCode, int flagDrawableResID) {
                        Log.e("ERRORCHECK",String.valueOf(flagDrawableResID));
                    }
                });
                // "COUNTRY_PICKER" is the fragment tag, so findFragmentByTag can locate the open
                // dialog.
                picker.show(getSupportFragmentManager(), "COUNTRY_PICKER");
            }
        });
    }
}
