/*
 * Wraps an inflated item_device layout in an object holding typed references to its CardView root,
 * one ImageView and six TextViews, so callers read fields instead of repeating id lookups. Both
 * inflate overloads end in bind, which resolves every child by id and either returns a fully
 * populated instance or throws, so an instance built through bind has no null field.
 */
package com.veldato.iot.znsfjc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldato.iot.znsfjc.R;

public final class ItemDeviceBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView icon;

  /**
   * label1 to label6 follow the alphabetical order of the ids bind reads: tv_device_location,
   * tv_env_control_area, tv_monitor_point, tv_name, tv_online_status, tv_running_status.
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

  @NonNull
  public final TextView label6;

  /**
   * Stores the views without checking them; the non-null guarantee comes from bind, which calls
   * this only after every lookup succeeded.
   */
  public ItemDeviceBinding(@NonNull CardView rootView, @NonNull ImageView icon,
                           @NonNull TextView label1, @NonNull TextView label2,
                           @NonNull TextView label3, @NonNull TextView label4,
                           @NonNull TextView label5, @NonNull TextView label6) {
    this.rootView = rootView;
    this.icon = icon;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.label6 = label6;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because passing true would make the inflater return the
    // parent rather than the new card, and bind needs the card; a non-null parent still supplies
    // the card's layout params.
    View root = inflater.inflate(R.layout.item_device, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, which is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.iv_image;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_device_location;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.tv_env_control_area;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.tv_monitor_point;
      TextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView label4 = ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      id = R.id.tv_online_status;
      TextView label5 = ViewBindings.findChildViewById(rootView, id);
      if (label5 == null) {
        break missingId;
      }

      id = R.id.tv_running_status;
      TextView label6 = ViewBindings.findChildViewById(rootView, id);
      if (label6 == null) {
        break missingId;
      }

      // The cast needs the layout root to be a CardView; any other root fails here with a
      // ClassCastException after all children were found.
      return new ItemDeviceBinding((CardView) rootView, icon, label1, label2, label3, label4, label5,
          label6);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
