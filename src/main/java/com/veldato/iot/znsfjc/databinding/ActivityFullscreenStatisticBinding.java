/*
 * Exposes a LandscapeStatisticLineChartView and a GYToolbar held in a ConstraintLayout root.
 * inflate builds the tree from activity_fullscreen_statistic and passes the root to bind. bind
 * resolves the chart and then the toolbar, throwing on the first id it cannot find. The
 * constructor only stores the references it is handed.
 */
package com.veldato.iot.znsfjc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldato.iot.znsfjc.R;
import com.veldato.iot.znsfjc.base.widget.GYToolbar;
import com.veldato.iot.znsfjc.widget.LandscapeStatisticLineChartView;

public final class ActivityFullscreenStatisticBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from id statistic_line_chart, not from an id matching this field name; search the layout
   * under that id.
   */
  @NonNull
  public final LandscapeStatisticLineChartView lineChartView;

  @NonNull
  public final GYToolbar toolbar;

  public ActivityFullscreenStatisticBinding(@NonNull ConstraintLayout rootView,
      @NonNull LandscapeStatisticLineChartView lineChartView, @NonNull GYToolbar toolbar) {
    this.rootView = rootView;
    this.lineChartView = lineChartView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityFullscreenStatisticBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The chart is checked before the toolbar, so if both are missing the error names
      // statistic_line_chart.
      id = R.id.statistic_line_chart;
      // The result is cast to the chart type on assignment, so a view of another class carrying
      // this id throws ClassCastException.
      LandscapeStatisticLineChartView lineChartView = ViewBindings.findChildViewById(rootView, id);
      if (lineChartView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      GYToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException at this cast.
      return new ActivityFullscreenStatisticBinding((ConstraintLayout) rootView, lineChartView,
          toolbar);
    }
    // getResourceName expands the failing id to package:type/entry form, giving a message that
    // ends in id/toolbar when only the toolbar is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityFullscreenStatisticBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout params set on the root in XML are not applied.
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullscreenStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but does not attach, so bind receives the
    // inflated root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_fullscreen_statistic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
