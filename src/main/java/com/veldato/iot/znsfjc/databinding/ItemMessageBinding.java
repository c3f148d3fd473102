/*
 * Holds typed references into an inflated item_message row: a ConstraintLayout root, an ImageView,
 * three TextViews and a read-status view. bind resolves the five children by id in a fixed order,
 * and inflate creates the layout and passes its root to bind, so both paths share one validation.
 */
package com.veldato.iot.znsfjc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldato.iot.znsfjc.R;

public final class ItemMessageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound to R.id.iv_icon, the same id the mine and weather bindings read.
   */
  @NonNull
  public final ImageView icon;

  /**
   * label1 is tv_content, label2 tv_time and label3 tv_title; the numbering follows the
   * alphabetical order of those ids.
   */
  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  /**
   * viewReadStatus is typed as plain View, so a view of any class with its id is accepted.
   */
  @NonNull
  public final View viewReadStatus;

  /**
   * Performs no lookups or checks; bind calls it with views it has already confirmed non-null.
   */
  public ItemMessageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
                            @NonNull TextView label1, @NonNull TextView label2,
                            @NonNull TextView label3, @NonNull View viewReadStatus) {
    this.rootView = rootView;
    this.icon = icon;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.viewReadStatus = viewReadStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      // view_read_status is checked last, so it is named in the exception only when the icon and
      // all three text views are present.
      id = R.id.view_read_status;
      View viewReadStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewReadStatus == null) {
        break missingId;
      }

      // A root other than ConstraintLayout makes this cast throw ClassCastException.
      return new ItemMessageBinding((ConstraintLayout) rootView, icon, label1, label2, label3,
          viewReadStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
