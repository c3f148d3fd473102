/*
 * Binds the activity_profile layout, a LinearLayout root, to seven child views: an EditText, an
 * ImageView, two LinearLayout rows and three TextViews. inflate builds the tree and passes it to
 * bind, which looks up each id in field order and either returns a binding with every field set or
 * throws on the first id it cannot find. The binding holds references only and never changes the
 * views.
 */
package com.veldato.iot.znsfjc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldato.iot.znsfjc.R;

public final class ActivityProfileBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etFullUserName;

  /**
   * Filled from id iv_avatar, so the field name does not match the layout id.
   */
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final LinearLayout llBirthday;

  @NonNull
  public final LinearLayout llSex;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvUserName;

  /**
   * Parameter order matches the field order used by bind; views of the same type sit next to each
   * other, so swapping llBirthday and llSex, or two of the TextViews, still compiles without
   * error.
   */
  public ActivityProfileBinding(@NonNull LinearLayout rootView, @NonNull EditText etFullUserName,
      @NonNull ImageView avatarImage, @NonNull LinearLayout llBirthday, @NonNull LinearLayout llSex,
      @NonNull TextView tvBirthday, @NonNull TextView tvSex, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.etFullUserName = etFullUserName;
    this.avatarImage = avatarImage;
    this.llBirthday = llBirthday;
    this.llSex = llSex;
    this.tvBirthday = tvBirthday;
    this.tvSex = tvSex;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root itself; attaching
    // afterwards with addView yields the same tree as attaching during inflation, and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before each lookup, so after a break it holds the one that failed; with
    // ll_sex absent, for example, the message names ll_sex and the three later ids are never
    // looked up.
    missingId: {
      id = R.id.et_full_user_name;
      EditText etFullUserName = ViewBindings.findChildViewById(rootView, id);
      if (etFullUserName == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.ll_birthday;
      LinearLayout llBirthday = ViewBindings.findChildViewById(rootView, id);
      if (llBirthday == null) {
        break missingId;
      }

      id = R.id.ll_sex;
      LinearLayout llSex = ViewBindings.findChildViewById(rootView, id);
      if (llSex == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ActivityProfileBinding((LinearLayout) rootView, etFullUserName, avatarImage,
          llBirthday, llSex, tvBirthday, tvSex, tvUserName);
    }
    // Turns the failed numeric id into a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
