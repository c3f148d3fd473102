/*
 * Binds the fragment_real_time_data layout, which holds a date selector, a state layout, a line
 * chart and a swipe refresh layout under a LinearLayout root. inflate builds the tree and passes
 * the root to bind, which resolves the four children by id in that order and builds the binding
 * from them. Callers then drive the chart and selector through the final fields. A tree missing
 * any child never yields a binding.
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
import com.veldato.iot.znsfjc.widget.ImmediateChartDateSelectView;
import com.veldato.iot.znsfjc.widget.StatisticLineChartView;

public final class FragmentRealTimeDataBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImmediateChartDateSelectView dateSelectView;

  @NonNull
  public final GYCommonUIStateLayout stateLayout;

  @NonNull
  public final StatisticLineChartView chartView;

  @NonNull
  public final GYSwipeRefreshLayout swipeRefreshLayout;

  public FragmentRealTimeDataBinding(@NonNull LinearLayout rootView,
      @NonNull ImmediateChartDateSelectView dateSelectView,
      @NonNull GYCommonUIStateLayout stateLayout, @NonNull StatisticLineChartView chartView,
      @NonNull GYSwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.dateSelectView = dateSelectView;
    this.stateLayout = stateLayout;
    this.chartView = chartView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRealTimeDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRealTimeDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches: the parent only supplies layout params, and addView below does the
    // attaching. attachToParent true with a null parent therefore throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_real_time_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRealTimeDataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // findChildViewById is generic, so the cast to ImmediateChartDateSelectView happens at this
      // assignment. A view with this id but another class throws ClassCastException instead of
      // taking the missing-id path.
      id = R.id.chart_date_select_view;
      ImmediateChartDateSelectView dateSelectView = ViewBindings.findChildViewById(rootView, id);
      if (dateSelectView == null) {
        break missingId;
      }

      id = R.id.common_ui_state_layout;
      GYCommonUIStateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.statistic_line_chart;
      StatisticLineChartView chartView = ViewBindings.findChildViewById(rootView, id);
      if (chartView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      GYSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The root is cast last, after all lookups, so a root element other than LinearLayout throws
      // ClassCastException even when every child exists.
      return new FragmentRealTimeDataBinding((LinearLayout) rootView, dateSelectView, stateLayout,
          chartView, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
