/*
 * Gives typed access to the item_exec layout: a CardView root, a LinearLayoutCompat and five
 * TextViews. Callers obtain an instance from inflate or from bind on an already inflated view;
 * bind checks each child in turn and constructs the object only once all six are found.
 */
package com.veldato.iot.znsfjc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldato.iot.znsfjc.R;

public final class ItemExecBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * Bound to R.id.ll_status and typed LinearLayoutCompat, so a view of another class under that id
   * fails in bind with ClassCastException rather than being reported as missing.
   */
  @NonNull
  public final LinearLayoutCompat container;

  /**
   * label1 to label5 are tv_exec, tv_exec_remove_time, tv_exec_time, tv_name and tv_status, in
   * that order.
   */
  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final TextView label4;

  @NonNull
  public final TextView label5;

  public ItemExecBinding(@NonNull CardView rootView, @NonNull LinearLayoutCompat container,
                         @NonNull TextView label1, @NonNull TextView label2,
                         @NonNull TextView label3, @NonNull TextView label4,
                         @NonNull TextView label5) {
    this.rootView = rootView;
    this.container = container;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_exec, parent, false);
    // Attaching happens after inflation with attachToRoot false, so the value handed to bind is
    // the card itself rather than parent; parent must be non-null on this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExecBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Lookups run in ascending id-name order; if both tv_exec_time and tv_status are absent, id
    // still holds tv_exec_time when the block is left, so the exception names that one.
    missingId: {
      id = R.id.ll_status;
      LinearLayoutCompat container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.tv_exec;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.tv_exec_remove_time;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.tv_exec_time;
      TextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView label4 = ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView label5 = ViewBindings.findChildViewById(rootView, id);
      if (label5 == null) {
        break missingId;
      }

      return new ItemExecBinding((CardView) rootView, container, label1, label2, label3, label4,
          label5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
