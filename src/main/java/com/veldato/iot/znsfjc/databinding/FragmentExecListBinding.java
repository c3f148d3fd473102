/*
 * Binds the fragment_exec_list layout, whose root is the swipe refresh layout holding a single
 * list. inflate builds the tree detached and passes it to bind, which finds the list by id and
 * wraps it with the root. bind throws if the list is absent, so the recyclerView field is never
 * null.
 */
package com.veldato.iot.znsfjc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldato.iot.znsfjc.R;
import com.veldato.iot.znsfjc.base.widget.GYSwipeRefreshLayout;

public final class FragmentExecListBinding implements ViewBinding {
  @NonNull
  public final GYSwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentExecListBinding(@NonNull GYSwipeRefreshLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public GYSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExecListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExecListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through addView below, so attachToParent true with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_exec_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExecListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up, because the child search covers only
      // descendants; a root of another type throws ClassCastException.
      return new FragmentExecListBinding((GYSwipeRefreshLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
