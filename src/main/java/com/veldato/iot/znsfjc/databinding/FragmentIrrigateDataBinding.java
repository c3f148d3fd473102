/*
 * Binds the fragment_irrigate_data layout, whose root is a swipe refresh layout wrapping a nested
 * scroll view and a linear container for data. inflate builds the tree and passes its root to
 * bind, which locates the two inner views by id and stores the root twice, once as rootView and
 * once as swipeRefreshLayout. A missing child makes bind throw.
 */
package com.veldato.iot.znsfjc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldato.iot.znsfjc.R;
import com.veldato.iot.znsfjc.base.widget.GYSwipeRefreshLayout;

public final class FragmentIrrigateDataBinding implements ViewBinding {
  @NonNull
  public final GYSwipeRefreshLayout rootView;

  @NonNull
  public final GYSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final LinearLayout llDataContainer;

  @NonNull
  public final NestedScrollView scrollView;

  public FragmentIrrigateDataBinding(@NonNull GYSwipeRefreshLayout rootView,
      @NonNull GYSwipeRefreshLayout swipeRefreshLayout, @NonNull LinearLayout llDataContainer,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.llDataContainer = llDataContainer;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public GYSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIrrigateDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIrrigateDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so a null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_irrigate_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIrrigateDataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The container is looked up before the scroll view, so if both are missing the message names
    // ll_data_container.
    missingId: {
      id = R.id.ll_data_container;
      LinearLayout llDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDataContainer == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // No lookup is made for the refresh layout because the root is that view. rootView and
      // swipeRefreshLayout therefore hold the same object, and refresh calls through either field
      // act on one widget.
      GYSwipeRefreshLayout swipeRefreshLayout = (GYSwipeRefreshLayout) rootView;
      return new FragmentIrrigateDataBinding((GYSwipeRefreshLayout) rootView, swipeRefreshLayout,
          llDataContainer, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
