/*
 * Binds item_today_weather, a ShapeLinearLayout root with one ImageView and two TextViews. inflate
 * builds that layout, optionally adds it to a parent, and passes the root to bind, which finds
 * iv_icon, tv_desc and tv_info in that order and throws naming the first absent id.
 */
package com.veldato.iot.znsfjc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.widget.ShapeLinearLayout;
import com.veldato.iot.znsfjc.R;

public final class ItemTodayWeatherBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * label1 is bound to tv_desc and label2 to tv_info.
   */
  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  public ItemTodayWeatherBinding(@NonNull ShapeLinearLayout rootView, @NonNull ImageView icon,
                                 @NonNull TextView label1, @NonNull TextView label2) {
    this.rootView = rootView;
    this.icon = icon;
    this.label1 = label1;
    this.label2 = label2;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTodayWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodayWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind receives the ShapeLinearLayout root itself; when
    // attachToParent is true the root is added afterwards and parent must be non-null.
    View root = inflater.inflate(R.layout.item_today_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodayWeatherBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      // The root cast requires a ShapeLinearLayout; a layout whose root is another class passes
      // all three lookups and then throws ClassCastException here.
      return new ItemTodayWeatherBinding((ShapeLinearLayout) rootView, icon, label1, label2);
    }
    // A missing tv_desc, for example, leaves id set to R.id.tv_desc, so the message ends in
    // id/tv_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
