/*
 * Binds the activity_setting layout, a LinearLayout root, to one LinearLayout row and two
 * TextViews so callers reach them as final fields. inflate builds the tree and passes it to bind;
 * bind requires ll_notification_setting, tv_logout and tv_phone, checked in that order, and throws
 * a NullPointerException on the first one absent.
 */
package com.veldato.iot.znsfjc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldato.iot.znsfjc.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNotificationSetting;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvPhone;

  /**
   * Assigns without checks; bind is what guarantees each argument is present in rootView.
   */
  public ActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llNotificationSetting,
      @NonNull TextView tvLogout, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.llNotificationSetting = llNotificationSetting;
    this.tvLogout = tvLogout;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here so root is the inflated layout and not parent, which is what
    // bind must receive.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If tv_logout is absent, id still holds tv_logout when the block is left, and tv_phone is
    // never searched.
    missingId: {
      id = R.id.ll_notification_setting;
      LinearLayout llNotificationSetting = ViewBindings.findChildViewById(rootView, id);
      if (llNotificationSetting == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      return new ActivitySettingBinding((LinearLayout) rootView, llNotificationSetting, tvLogout,
          tvPhone);
    }
    // Only a break reaches this line; a successful run returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
