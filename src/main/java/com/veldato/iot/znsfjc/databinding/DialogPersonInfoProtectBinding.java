/*
 * Binds the dialog_person_info_protect layout: a ShapeLinearLayout root and four TextViews.
 * inflate builds the tree from that layout and passes it to bind, which finds each TextView by id
 * in a fixed order. bind returns a binding only if all four are present, and otherwise throws a
 * NullPointerException naming the first absent id.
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

import com.common.lib.widget.ShapeLinearLayout;
import com.veldato.iot.znsfjc.R;

public final class DialogPersonInfoProtectBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvDisagree;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvUserAgreement;

  /**
   * Receives the four TextViews already resolved by bind; constructing directly does no checking.
   */
  public DialogPersonInfoProtectBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull TextView tvAgree, @NonNull TextView tvDisagree, @NonNull TextView tvPrivacy,
      @NonNull TextView tvUserAgreement) {
    this.rootView = rootView;
    this.tvAgree = tvAgree;
    this.tvDisagree = tvDisagree;
    this.tvPrivacy = tvPrivacy;
    this.tvUserAgreement = tvUserAgreement;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPersonInfoProtectBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes have no parent to resolve against until
    // it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPersonInfoProtectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; attachment is done by addView below, and a null parent with
    // attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_person_info_protect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPersonInfoProtectBinding bind(@NonNull View rootView) {
    int id;
    // Checks run tv_agree, tv_disagree, tv_privacy, then tv_user_agreement; if only tv_privacy is
    // missing, the first two are found and the exception names tv_privacy.
    missingId: {
      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_disagree;
      TextView tvDisagree = ViewBindings.findChildViewById(rootView, id);
      if (tvDisagree == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_user_agreement;
      TextView tvUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a ShapeLinearLayout; a different class
      // throws ClassCastException.
      return new DialogPersonInfoProtectBinding((ShapeLinearLayout) rootView, tvAgree, tvDisagree,
          tvPrivacy, tvUserAgreement);
    }
    // Reached only through a break, with id holding the lookup that failed; getResourceName turns
    // it into the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
