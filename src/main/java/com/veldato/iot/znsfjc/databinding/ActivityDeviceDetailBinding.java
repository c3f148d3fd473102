/*
 * Maps a ConstraintLayout root to one GYToolbar and nineteen TextViews. Both inflate overloads
 * build the tree from activity_device_detail and pass the root to bind. bind resolves the twenty
 * children one by one in a fixed sequence, leaves at the first missing id and throws, and
 * otherwise passes all of them to the constructor. Callers then set text through the public final
 * fields; the holder keeps only references and does no updating of its own.
 */
package com.veldato.iot.znsfjc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldato.iot.znsfjc.R;
import com.veldato.iot.znsfjc.base.widget.GYToolbar;

public final class ActivityDeviceDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the view a caller attaches or sets as content.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Resolved from id toolbar; the only child here that is not a plain TextView.
   */
  @NonNull
  public final GYToolbar toolbar;

  @NonNull
  public final TextView tvBase;

  @NonNull
  public final TextView tvBaseMaterial;

  @NonNull
  public final TextView tvBaseMaterialWeight;

  @NonNull
  public final TextView tvDeviceId;

  @NonNull
  public final TextView tvDeviceInfoTitle;

  @NonNull
  public final TextView tvDeviceOnlineStatus;

  @NonNull
  public final TextView tvDrainage;

  @NonNull
  public final TextView tvDrainageEc;

  @NonNull
  public final TextView tvDrainagePh;

  @NonNull
  public final TextView tvEnvControlArea;

  @NonNull
  public final TextView tvGps;

  @NonNull
  public final TextView tvGreenHouse;

  @NonNull
  public final TextView tvGreenHouseTitle;

  @NonNull
  public final TextView tvHardwareTitle;

  @NonNull
  public final TextView tvInfusion;

  @NonNull
  public final TextView tvInfusionEc;

  @NonNull
  public final TextView tvInfusionPh;

  @NonNull
  public final TextView tvMonitorPoint;

  @NonNull
  public final TextView tvRow;

  /**
   * Arguments are the root followed by the twenty children in the same order bind finds them.
   * Nineteen of them share the TextView type, so a swapped pair would still compile and would bind
   * fields to the wrong views; keep the order in step with bind.
   */
  public ActivityDeviceDetailBinding(@NonNull ConstraintLayout rootView, @NonNull GYToolbar toolbar,
      @NonNull TextView tvBase, @NonNull TextView tvBaseMaterial,
      @NonNull TextView tvBaseMaterialWeight, @NonNull TextView tvDeviceId,
      @NonNull TextView tvDeviceInfoTitle, @NonNull TextView tvDeviceOnlineStatus,
      @NonNull TextView tvDrainage, @NonNull TextView tvDrainageEc, @NonNull TextView tvDrainagePh,
      @NonNull TextView tvEnvControlArea, @NonNull TextView tvGps, @NonNull TextView tvGreenHouse,
      @NonNull TextView tvGreenHouseTitle, @NonNull TextView tvHardwareTitle,
      @NonNull TextView tvInfusion, @NonNull TextView tvInfusionEc, @NonNull TextView tvInfusionPh,
      @NonNull TextView tvMonitorPoint, @NonNull TextView tvRow) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvBase = tvBase;
    this.tvBaseMaterial = tvBaseMaterial;
    this.tvBaseMaterialWeight = tvBaseMaterialWeight;
    this.tvDeviceId = tvDeviceId;
    this.tvDeviceInfoTitle = tvDeviceInfoTitle;
    this.tvDeviceOnlineStatus = tvDeviceOnlineStatus;
    this.tvDrainage = tvDrainage;
    this.tvDrainageEc = tvDrainageEc;
    this.tvDrainagePh = tvDrainagePh;
    this.tvEnvControlArea = tvEnvControlArea;
    this.tvGps = tvGps;
    this.tvGreenHouse = tvGreenHouse;
    this.tvGreenHouseTitle = tvGreenHouseTitle;
    this.tvHardwareTitle = tvHardwareTitle;
    this.tvInfusion = tvInfusion;
    this.tvInfusionEc = tvInfusionEc;
    this.tvInfusionPh = tvInfusionPh;
    this.tvMonitorPoint = tvMonitorPoint;
    this.tvRow = tvRow;
  }

  @NonNull
  public static ActivityDeviceDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in alphabetical order of id, toolbar first and tv_row last. When several views
      // are missing, the error names the one earliest in that order: with tv_gps and
      // tv_drainage_ec both absent, tv_drainage_ec is reported because it is checked first.
      id = R.id.toolbar;
      // findChildViewById is generic, and the cast to GYToolbar happens at this assignment. A view
      // carrying this id but of another class throws ClassCastException instead of reaching the
      // missing-view throw.
      GYToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_base;
      TextView tvBase = ViewBindings.findChildViewById(rootView, id);
      if (tvBase == null) {
        break missingId;
      }

      id = R.id.tv_base_material;
      TextView tvBaseMaterial = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseMaterial == null) {
        break missingId;
      }

      id = R.id.tv_base_material_weight;
      TextView tvBaseMaterialWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseMaterialWeight == null) {
        break missingId;
      }

      id = R.id.tv_device_id;
      TextView tvDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceId == null) {
        break missingId;
      }

      // Views already found are just locals; a break here or later discards them, so bind never
      // returns a partly filled holder.
      id = R.id.tv_device_info_title;
      TextView tvDeviceInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceInfoTitle == null) {
        break missingId;
      }

      id = R.id.tv_device_online_status;
      TextView tvDeviceOnlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceOnlineStatus == null) {
        break missingId;
      }

      id = R.id.tv_drainage;
      TextView tvDrainage = ViewBindings.findChildViewById(rootView, id);
      if (tvDrainage == null) {
        break missingId;
      }

      id = R.id.tv_drainage_ec;
      TextView tvDrainageEc = ViewBindings.findChildViewById(rootView, id);
      if (tvDrainageEc == null) {
        break missingId;
      }

      id = R.id.tv_drainage_ph;
      TextView tvDrainagePh = ViewBindings.findChildViewById(rootView, id);
      if (tvDrainagePh == null) {
        break missingId;
      }

      id = R.id.tv_env_control_area;
      TextView tvEnvControlArea = ViewBindings.findChildViewById(rootView, id);
      if (tvEnvControlArea == null) {
        break missingId;
      }

      id = R.id.tv_gps;
      TextView tvGps = ViewBindings.findChildViewById(rootView, id);
      if (tvGps == null) {
        break missingId;
      }

      id = R.id.tv_green_house;
      TextView tvGreenHouse = ViewBindings.findChildViewById(rootView, id);
      if (tvGreenHouse == null) {
        break missingId;
      }

      // tv_green_house and tv_green_house_title are separate ids, and each needs its own view in
      // the layout.
      id = R.id.tv_green_house_title;
      TextView tvGreenHouseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGreenHouseTitle == null) {
        break missingId;
      }

      id = R.id.tv_hardware_title;
      TextView tvHardwareTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHardwareTitle == null) {
        break missingId;
      }

      id = R.id.tv_infusion;
      TextView tvInfusion = ViewBindings.findChildViewById(rootView, id);
      if (tvInfusion == null) {
        break missingId;
      }

      id = R.id.tv_infusion_ec;
      TextView tvInfusionEc = ViewBindings.findChildViewById(rootView, id);
      if (tvInfusionEc == null) {
        break missingId;
      }

      id = R.id.tv_infusion_ph;
      TextView tvInfusionPh = ViewBindings.findChildViewById(rootView, id);
      if (tvInfusionPh == null) {
        break missingId;
      }

      id = R.id.tv_monitor_point;
      TextView tvMonitorPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvMonitorPoint == null) {
        break missingId;
      }

      // Final check; getting past it means all twenty lookups returned non-null views.
      id = R.id.tv_row;
      TextView tvRow = ViewBindings.findChildViewById(rootView, id);
      if (tvRow == null) {
        break missingId;
      }

      // The root is cast only now, after all children are found; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ActivityDeviceDetailBinding((ConstraintLayout) rootView, toolbar, tvBase,
          tvBaseMaterial, tvBaseMaterialWeight, tvDeviceId, tvDeviceInfoTitle, tvDeviceOnlineStatus,
          tvDrainage, tvDrainageEc, tvDrainagePh, tvEnvControlArea, tvGps, tvGreenHouse,
          tvGreenHouseTitle, tvHardwareTitle, tvInfusion, tvInfusionEc, tvInfusionPh,
          tvMonitorPoint, tvRow);
    }
    // Only the single failing id is reported. getResourceName expands it to package:type/entry
    // form, so a missing row view produces a message ending in id/tv_row.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityDeviceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so layout params declared on the root in XML are dropped, and the
    // caller attaches the view.
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the inflated view, not the parent, while the parent still shapes its
    // layout params. The addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_device_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
