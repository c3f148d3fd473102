/*
 * Binds the activity_login layout, whose root is a FrameLayout, to typed final fields for fourteen
 * of its child views. Callers get an instance from inflate, which builds the tree, or from bind,
 * which takes an existing tree. inflate always ends in bind, which looks up every id and throws if
 * any is absent, so a returned binding never holds a null field. Fields are set once in the
 * constructor and never reassigned, so the binding keeps pointing at the views of the tree it was
 * created from.
 */
package com.veldato.iot.znsfjc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldato.iot.znsfjc.R;
import com.veldato.iot.znsfjc.base.widget.GYToolbar;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final EditText etPhoneNum;

  @NonNull
  public final ImageView ivAgree;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final LinearLayout llDebug;

  /**
   * Holds the view with id ll_main, not one named after the field; renaming either side means
   * changing the lookup in bind.
   */
  @NonNull
  public final LinearLayout llLoginForm;

  @NonNull
  public final LinearLayout llVerifyCode;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final GYToolbar toolbar;

  @NonNull
  public final TextView tvEnvironment;

  @NonNull
  public final TextView tvPrivacy;

  /**
   * Holds the view with id tv_skip_login; the field name and the id differ, so search by id when
   * tracing it in the layout.
   */
  @NonNull
  public final TextView tvEnterMain;

  @NonNull
  public final TextView tvUserAgreement;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final View viewFullScreen;

  /**
   * Takes views already found by bind and checks nothing itself, so a direct caller must pass the
   * matching views of one tree.
   */
  public ActivityLoginBinding(@NonNull FrameLayout rootView, @NonNull EditText etPhoneNum,
      @NonNull ImageView ivAgree, @NonNull LinearLayout llAgreement,
      @NonNull LinearLayout llDebug, @NonNull LinearLayout llLoginForm,
      @NonNull LinearLayout llVerifyCode, @NonNull ProgressBar progressBar,
      @NonNull GYToolbar toolbar, @NonNull TextView tvEnvironment, @NonNull TextView tvPrivacy,
      @NonNull TextView tvEnterMain, @NonNull TextView tvUserAgreement,
      @NonNull VideoView videoView, @NonNull View viewFullScreen) {
    this.rootView = rootView;
    this.etPhoneNum = etPhoneNum;
    this.ivAgree = ivAgree;
    this.llAgreement = llAgreement;
    this.llDebug = llDebug;
    this.llLoginForm = llLoginForm;
    this.llVerifyCode = llVerifyCode;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.tvEnvironment = tvEnvironment;
    this.tvPrivacy = tvPrivacy;
    this.tvEnterMain = tvEnterMain;
    this.tvUserAgreement = tvUserAgreement;
    this.videoView = videoView;
    this.viewFullScreen = viewFullScreen;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root and not parent, which is what
    // bind needs; addView then attaches it only when asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before the lookup, so when a lookup returns null and the block is
    // left early, id still names the missing view. Lookups run in field order and only the first
    // absent view is reported: a layout lacking both iv_agree and tv_privacy reports iv_agree.
    missingId: {
      id = R.id.et_phone_num;
      EditText etPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNum == null) {
        break missingId;
      }

      id = R.id.iv_agree;
      ImageView ivAgree = ViewBindings.findChildViewById(rootView, id);
      if (ivAgree == null) {
        break missingId;
      }

      id = R.id.ll_agreement;
      LinearLayout llAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llAgreement == null) {
        break missingId;
      }

      id = R.id.ll_debug;
      LinearLayout llDebug = ViewBindings.findChildViewById(rootView, id);
      if (llDebug == null) {
        break missingId;
      }

      id = R.id.ll_main;
      LinearLayout llLoginForm = ViewBindings.findChildViewById(rootView, id);
      if (llLoginForm == null) {
        break missingId;
      }

      id = R.id.ll_verify_code;
      LinearLayout llVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (llVerifyCode == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      GYToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_env;
      TextView tvEnvironment = ViewBindings.findChildViewById(rootView, id);
      if (tvEnvironment == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_skip_login;
      TextView tvEnterMain = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterMain == null) {
        break missingId;
      }

      id = R.id.tv_user_agreement;
      TextView tvUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.view_full_screen;
      View viewFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (viewFullScreen == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so binding a tree whose root is another type throws
      // ClassCastException after all lookups succeed.
      return new ActivityLoginBinding((FrameLayout) rootView, etPhoneNum, ivAgree, llAgreement,
          llDebug, llLoginForm, llVerifyCode, progressBar, toolbar, tvEnvironment, tvPrivacy,
          tvEnterMain, tvUserAgreement, videoView, viewFullScreen);
    }
    // Reached only by a break out of missingId; getResourceName turns the numeric id that failed
    // into its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
