/*
 * Binds the fragment_day_data layout, a LinearLayout root, to four custom views: a
 * DayChartDateSelectView, a GYCommonUIStateLayout, a StatisticLineChartView and a
 * GYSwipeRefreshLayout. inflate builds the tree and passes it to bind; bind finds each by id, in
 * the order the fields are declared, and returns a binding only when all four exist. The fields
 * are final, so a binding stays tied to the tree it came from.
 */
package com.veldato.iot.znsfjc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldato.iot.znsfjc.R;
import com.veldato.iot.znsfjc.base.widget.GYCommonUIStateLayout;
import com.veldato.iot.znsfjc.base.widget.GYSwipeRefreshLayout;
import com.veldato.iot.znsfjc.widget.DayChartDateSelectView;
import com.veldato.iot.znsfjc.widget.StatisticLineChartView;

public final class FragmentDayDataBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found under id chart_date_select_view, not an id named after the field.
   */
  @NonNull
  public final DayChartDateSelectView dateSelect;

  /**
   * stateLayout comes from common_ui_state_layout and refreshLayout from swipe_refresh_layout; the
   * field names are shorter than the ids.
   */
  @NonNull
  public final GYCommonUIStateLayout stateLayout;

  @NonNull
  public final StatisticLineChartView lineChart;

  @NonNull
  public final GYSwipeRefreshLayout refreshLayout;

  /**
   * Performs no checks; a caller bypassing bind must supply four non-null views from the same
   * tree.
   */
  public FragmentDayDataBinding(@NonNull LinearLayout rootView,
      @NonNull DayChartDateSelectView dateSelect, @NonNull GYCommonUIStateLayout stateLayout,
      @NonNull StatisticLineChartView lineChart, @NonNull GYSwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.dateSelect = dateSelect;
    this.stateLayout = stateLayout;
    this.lineChart = lineChart;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDayDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDayDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the new root because attachToRoot is false; addView then attaches it
    // only when asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_day_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDayDataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With chart_date_select_view present but common_ui_state_layout absent, id holds
    // common_ui_state_layout at the break, and the last two lookups are skipped.
    missingId: {
      id = R.id.chart_date_select_view;
      DayChartDateSelectView dateSelect = ViewBindings.findChildViewById(rootView, id);
      if (dateSelect == null) {
        break missingId;
      }

      id = R.id.common_ui_state_layout;
      GYCommonUIStateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.statistic_line_chart;
      StatisticLineChartView lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      GYSwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new FragmentDayDataBinding((LinearLayout) rootView, dateSelect, stateLayout, lineChart,
          refreshLayout);
    }
    // Converts the failing id to its resource name so the message names the layout entry instead
    // of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
