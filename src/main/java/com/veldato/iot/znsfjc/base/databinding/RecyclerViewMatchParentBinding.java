/*
 * Gives typed access to a layout whose root is a RecyclerView, so rootView and recyclerView refer
 * to one and the same view. inflate builds it from recycler_view_match_parent and passes the root
 * to bind, which casts it and wraps it.
 */
package com.veldato.iot.znsfjc.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.veldato.iot.znsfjc.base.R;

public final class RecyclerViewMatchParentBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  public RecyclerViewMatchParentBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static RecyclerViewMatchParentBinding bind(@NonNull View rootView) {
    // Without this guard a null would slip through the cast, which accepts null, and end up in
    // both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed because the root is the list; if it is any other view type this
    // cast throws ClassCastException.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new RecyclerViewMatchParentBinding((RecyclerView) rootView, recyclerView);
  }

  @NonNull
  public static RecyclerViewMatchParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewMatchParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachment is left off, so root stays the inflated
    // view that bind needs.
    View root = inflater.inflate(R.layout.recycler_view_match_parent, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }
}
