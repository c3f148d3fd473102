/*
 * Binds the dialog_monitor_point_select layout, exposing its ConstraintLayout root, a
 * LinearLayoutCompat container, a RecyclerView and one TextView. Either inflate overload inflates
 * that layout and passes the root to bind, or callers with an existing root use bind directly.
 * bind looks up the three children in order and throws a NullPointerException naming the first
 * missing id, so a returned binding always has every field set.
 */
package com.veldato.iot.znsfjc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldato.iot.znsfjc.R;

public final class DialogMonitorPointSelectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat llDialog;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvChangeGreenHouse;

  /**
   * Stores views resolved by bind; this constructor itself checks nothing.
   */
  public DialogMonitorPointSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat llDialog, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvChangeGreenHouse) {
    this.rootView = rootView;
    this.llDialog = llDialog;
    this.recyclerView = recyclerView;
    this.tvChangeGreenHouse = tvChangeGreenHouse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMonitorPointSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMonitorPointSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView below attaches it and fails with
    // NullPointerException if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_monitor_point_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMonitorPointSelectBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a miss on recycler_view leaves id pointing at recycler_view
    // for the message and skips tv_change_green_house.
    missingId: {
      id = R.id.ll_dialog;
      LinearLayoutCompat llDialog = ViewBindings.findChildViewById(rootView, id);
      if (llDialog == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_change_green_house;
      TextView tvChangeGreenHouse = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeGreenHouse == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other root class throws ClassCastException.
      return new DialogMonitorPointSelectBinding((ConstraintLayout) rootView, llDialog,
          recyclerView, tvChangeGreenHouse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
