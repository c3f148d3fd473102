/*
 * Binds the fragment_base_material_data layout, a FrameLayout root, to one StatisticLineChartView
 * found under id statistic_line_chart. inflate builds the tree and passes it to bind, and bind
 * throws a NullPointerException naming statistic_line_chart when the chart is absent, so a
 * returned binding always holds a chart.
 */
package com.veldato.iot.znsfjc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldato.iot.znsfjc.R;
import com.veldato.iot.znsfjc.widget.StatisticLineChartView;

public final class FragmentBaseMaterialDataBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * The field name lineChart maps to id statistic_line_chart; search the layout by the id.
   */
  @NonNull
  public final StatisticLineChartView lineChart;

  public FragmentBaseMaterialDataBinding(@NonNull FrameLayout rootView,
      @NonNull StatisticLineChartView lineChart) {
    this.rootView = rootView;
    this.lineChart = lineChart;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseMaterialDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseMaterialDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent given and attachToParent false, the root gets layout parameters suited to parent
    // but stays detached until a caller adds it.
    View root = inflater.inflate(R.layout.fragment_base_material_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseMaterialDataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.statistic_line_chart;
      StatisticLineChartView lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with ClassCastException.
      return new FragmentBaseMaterialDataBinding((FrameLayout) rootView, lineChart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
