/*
 * Binds the item_device_skeleton layout: a ShapeConstraintLayout root holding one ShapeView and
 * five TextViews, exposed as public final fields. Inflation goes through inflate, which hands the
 * new root to bind; bind looks up each child by id in a fixed order and throws on the first absent
 * one, naming it.
 */
package com.veldato.iot.znsfjc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.widget.ShapeConstraintLayout;
import com.common.lib.widget.ShapeView;
import com.veldato.iot.znsfjc.R;

public final class ItemDeviceSkeletonBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  /**
   * Read from R.id.iv_image, the id ItemDeviceBinding treats as an ImageView; here the view with
   * that id must be a ShapeView, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ShapeView shape;

  /**
   * label1 to label5 map, in order, to tv_device_id, tv_device_location, tv_name, tv_online_status
   * and tv_running_status; unlike the item_device binding there is no tv_env_control_area or
   * tv_monitor_point.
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

  public ItemDeviceSkeletonBinding(@NonNull ShapeConstraintLayout rootView,
                                   @NonNull ShapeView shape, @NonNull TextView label1,
                                   @NonNull TextView label2, @NonNull TextView label3,
                                   @NonNull TextView label4, @NonNull TextView label5) {
    this.rootView = rootView;
    this.shape = shape;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's own
    // layout_ attributes from the XML are dropped; use the three-argument form when the target
    // container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_device_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceSkeletonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.iv_image;
      ShapeView shape = ViewBindings.findChildViewById(rootView, id);
      if (shape == null) {
        break missingId;
      }

      id = R.id.tv_device_id;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.tv_device_location;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.tv_online_status;
      TextView label4 = ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      id = R.id.tv_running_status;
      TextView label5 = ViewBindings.findChildViewById(rootView, id);
      if (label5 == null) {
        break missingId;
      }

      return new ItemDeviceSkeletonBinding((ShapeConstraintLayout) rootView, shape, label1, label2,
          label3, label4, label5);
    }
    // getResourceName turns the numeric id left by the failed step into text, so a layout without
    // tv_online_status produces a message ending in id/tv_online_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
