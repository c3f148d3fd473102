/*
 * Binds the fragment_statistic_chart layout, pairing a line chart with a tab layout and a
 * ViewPager2 under a LinearLayout root. inflate builds the tree and passes it to bind, which
 * resolves the three children by id and stores them with the root in final fields. bind throws
 * when any child is absent, so every field of a returned binding is set.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.veldato.iot.znsfjc.R;
import com.veldato.iot.znsfjc.widget.StatisticLineChartView;

public final class FragmentStatisticChartBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final StatisticLineChartView lineChart;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  public FragmentStatisticChartBinding(@NonNull LinearLayout rootView,
      @NonNull StatisticLineChartView lineChart, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.lineChart = lineChart;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatisticChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatisticChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation stays detached and addView attaches only on request, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_statistic_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatisticChartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before each lookup so the exception below can name exactly the view that
    // was not found. If only view_pager is missing, the message names view_pager.
    missingId: {
      id = R.id.statistic_line_chart;
      StatisticLineChartView lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's root element is not a
      // LinearLayout.
      return new FragmentStatisticChartBinding((LinearLayout) rootView, lineChart, tabLayout,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
