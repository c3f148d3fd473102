/*
 * Holds typed references into a layout whose root is a GYSwipeRefreshLayout containing a
 * RecyclerView with id recycler_view. inflate builds the tree from fragment_swipe_refresh_list and
 * always funnels the new root through bind, which looks up the list and fails fast if it is
 * absent. Callers reach the container through getRoot or rootView and the list through
 * recyclerView.
 */
package com.veldato.iot.znsfjc.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldato.iot.znsfjc.base.R;
import com.veldato.iot.znsfjc.base.widget.GYSwipeRefreshLayout;

public final class FragmentSwipeRefreshListBinding implements ViewBinding {
  @NonNull
  public final GYSwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentSwipeRefreshListBinding(@NonNull GYSwipeRefreshLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentSwipeRefreshListBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labelled block by break skips the return, so control falls to the throw with id
    // still naming the view that could not be found.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast only after the child lookup succeeds; a root that is not a
      // GYSwipeRefreshLayout throws ClassCastException instead of the missing-view error.
      return new FragmentSwipeRefreshListBinding((GYSwipeRefreshLayout) rootView, recyclerView);
    }
    // getResourceName yields the full name in package:type/entry form, so the message ends in
    // id/recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentSwipeRefreshListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public GYSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSwipeRefreshListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so layout params still come from parent; attaching by hand keeps bind
    // working on the inflated root.
    View root = inflater.inflate(R.layout.fragment_swipe_refresh_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
