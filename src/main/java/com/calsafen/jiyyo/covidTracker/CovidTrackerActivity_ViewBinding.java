package com.calsafen.jiyyo.covidTracker;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.anychart.AnyChartView;
import com.jiyyo.lyfe.R;

public class CovidTrackerActivity_ViewBinding implements Unbinder {
  public CovidTrackerActivity_ViewBinding(CovidTrackerActivity target, View source) {

    target.anyChartView = Utils.findRequiredViewAsType(source, R.id.any_chart_view, "field 'anyChartView'", AnyChartView.class);
    target.selectCountry = Utils.findRequiredViewAsType(source, R.id.selectCountry, "field 'selectCountry'", Button.class);
  }

  /**
   * Nothing is cleared here, so the target keeps both view references after unbind.
   */
  @Override
  public void unbind() {

  }
}
