/*
 * Holds typed references to the eight child views of the activity_verify_code layout plus its
 * ConstraintLayout root. The inflate overloads build the view tree from that layout and pass it to
 * bind, which looks up every child by id and either builds the binding or throws naming the first
 * view it could not find. A caller that already has the inflated root can call bind directly and
 * skip inflation. All fields are final and set once in the constructor, so an instance always
 * refers to a single view tree.
 */
package com.veldato.iot.znsfjc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldato.iot.znsfjc.R;
import com.veldato.iot.znsfjc.base.widget.GYToolbar;
import com.veldato.iot.znsfjc.widget.VerifyCodeView;

public final class ActivityVerifyCodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final GYToolbar toolbar;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvPhoneNum;

  @NonNull
  public final TextView tvPhoneNumTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final VerifyCodeView verifyCodeView;

  @NonNull
  public final VideoView videoView;

  /**
   * Takes views that have already been resolved, in a fixed order; bind is the path that checks
   * each id first, so constructing directly does no checking.
   */
  public ActivityVerifyCodeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCover,
      @NonNull GYToolbar toolbar, @NonNull TextView tvCountDown, @NonNull TextView tvPhoneNum,
      @NonNull TextView tvPhoneNumTitle, @NonNull TextView tvTitle,
      @NonNull VerifyCodeView verifyCodeView, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.toolbar = toolbar;
    this.tvCountDown = tvCountDown;
    this.tvPhoneNum = tvPhoneNum;
    this.tvPhoneNumTitle = tvPhoneNumTitle;
    this.tvTitle = tvTitle;
    this.verifyCodeView = verifyCodeView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes have nothing to resolve against, so whoever
    // later adds getRoot() to a container supplies its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, even when attaching, so the parent only supplies layout params
    // during inflation; attachment is done below with addView, which throws NullPointerException
    // if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_verify_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyCodeBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so when a lookup returns null and breaks out of
    // this labeled block, id still names the missing view; with both tv_title and video_view
    // absent, tv_title is reported because it is checked first.
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.toolbar;
      GYToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_phone_num;
      TextView tvPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNum == null) {
        break missingId;
      }

      id = R.id.tv_phone_num_title;
      TextView tvPhoneNumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.verify_code_view;
      VerifyCodeView verifyCodeView = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeView == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type fails
      // here with ClassCastException rather than with the missing-view message.
      return new ActivityVerifyCodeBinding((ConstraintLayout) rootView, ivCover, toolbar,
          tvCountDown, tvPhoneNum, tvPhoneNumTitle, tvTitle, verifyCodeView, videoView);
    }
    // Reached only through a break; getResourceName turns the int id into its package:type/name
    // form for the message, and this local String shares the label's name without conflict because
    // Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
