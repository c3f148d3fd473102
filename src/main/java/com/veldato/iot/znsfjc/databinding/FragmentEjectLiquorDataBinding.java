/*
 * Binds the fragment_eject_liquor_data layout to typed references: inflate turns the layout into a
 * view tree and hands its root to bind, which looks up the state layout, list, date selector and
 * refresh layout by id and stores them with the root. Callers reach the tree through getRoot and
 * the final fields. If any required child is missing, bind throws, so a returned binding always
 * holds all five views.
 */
package com.veldato.iot.znsfjc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldato.iot.znsfjc.R;
import com.veldato.iot.znsfjc.base.widget.GYCommonUIStateLayout;
import com.veldato.iot.znsfjc.base.widget.GYSwipeRefreshLayout;
import com.veldato.iot.znsfjc.widget.StatisticDateSelectView;

public final class FragmentEjectLiquorDataBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final GYCommonUIStateLayout stateLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StatisticDateSelectView dateSelect;

  @NonNull
  public final GYSwipeRefreshLayout refreshLayout;

  public FragmentEjectLiquorDataBinding(@NonNull LinearLayout rootView,
      @NonNull GYCommonUIStateLayout stateLayout, @NonNull RecyclerView recyclerView,
      @NonNull StatisticDateSelectView dateSelect, @NonNull GYSwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.stateLayout = stateLayout;
    this.recyclerView = recyclerView;
    this.dateSelect = dateSelect;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEjectLiquorDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEjectLiquorDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, and parent only lets the inflater derive layout
    // params. Attaching is done separately below, so attachToParent true with a null parent fails
    // in addView with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_eject_liquor_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEjectLiquorDataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id first, so on a break id still names the view that was not found,
    // and the first missing view in this order is the one reported. For example, with
    // recycler_view absent the message ends in its full resource name, in the form
    // package:id/recycler_view.
    missingId: {
      id = R.id.common_ui_state_layout;
      GYCommonUIStateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.statistic_date_select_view;
      StatisticDateSelectView dateSelect = ViewBindings.findChildViewById(rootView, id);
      if (dateSelect == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      GYSwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new FragmentEjectLiquorDataBinding((LinearLayout) rootView, stateLayout, recyclerView,
          dateSelect, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
