/*
 * Binds the dialog_green_house_select layout, holding its ConstraintLayout root, two nested
 * LinearLayoutCompat containers, a RecyclerView and four ShapeTextViews. The inflate overloads
 * inflate the layout and pass the root to bind, and bind resolves the seven children by id in a
 * fixed order. It returns a fully populated binding only when every lookup succeeds, and otherwise
 * throws a NullPointerException naming the first id it missed. Fields are final, so each binding
 * stays tied to the view tree it was built from.
 */
package com.veldato.iot.znsfjc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.widget.ShapeTextView;
import com.veldato.iot.znsfjc.R;

public final class DialogGreenHouseSelectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat llContainer;

  @NonNull
  public final LinearLayoutCompat llDialog;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShapeTextView tvSelectBase;

  @NonNull
  public final ShapeTextView tvSelectCompany;

  @NonNull
  public final ShapeTextView tvSelectGreenHouse;

  @NonNull
  public final ShapeTextView tvSelectWatchPoint;

  /**
   * Receives views already resolved by bind; calling it directly skips the existence checks.
   */
  public DialogGreenHouseSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat llContainer,
      @NonNull LinearLayoutCompat llDialog, @NonNull RecyclerView recyclerView,
      @NonNull ShapeTextView tvSelectBase, @NonNull ShapeTextView tvSelectCompany,
      @NonNull ShapeTextView tvSelectGreenHouse, @NonNull ShapeTextView tvSelectWatchPoint) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.llDialog = llDialog;
    this.recyclerView = recyclerView;
    this.tvSelectBase = tvSelectBase;
    this.tvSelectCompany = tvSelectCompany;
    this.tvSelectGreenHouse = tvSelectGreenHouse;
    this.tvSelectWatchPoint = tvSelectWatchPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGreenHouseSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unresolved until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGreenHouseSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own; the parent only supplies layout params, and attaching
    // is done by addView, which throws NullPointerException for a null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.dialog_green_house_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGreenHouseSelectBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null: if tv_select_base is missing, the three ShapeTextViews after
    // it are not searched for and the exception names tv_select_base.
    missingId: {
      id = R.id.ll_container;
      LinearLayoutCompat llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      // The monitor-point dialog binding uses this id for its llDialog. Lookups are
      // scoped to rootView, so the two do not interfere.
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

      id = R.id.tv_select_base;
      // The generic result is cast to ShapeTextView on assignment, so a plain TextView under this
      // id throws ClassCastException rather than reaching the missing-view message.
      ShapeTextView tvSelectBase = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectBase == null) {
        break missingId;
      }

      id = R.id.tv_select_company;
      ShapeTextView tvSelectCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCompany == null) {
        break missingId;
      }

      id = R.id.tv_select_green_house;
      ShapeTextView tvSelectGreenHouse = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectGreenHouse == null) {
        break missingId;
      }

      id = R.id.tv_select_watch_point;
      ShapeTextView tvSelectWatchPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectWatchPoint == null) {
        break missingId;
      }

      // Casting the root requires the layout's top-level view to be a ConstraintLayout.
      return new DialogGreenHouseSelectBinding((ConstraintLayout) rootView, llContainer,
          llDialog, recyclerView, tvSelectBase, tvSelectCompany, tvSelectGreenHouse,
          tvSelectWatchPoint);
    }
    // Reached only by a break; the resource name of the last attempted id forms the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
