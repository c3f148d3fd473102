/*
 * Collects typed references to five Buttons and four TextViews beneath a LinearLayout root. Either
 * inflate overload builds the tree from activity_debug and hands the root to bind. bind resolves
 * the nine children by id one at a time, stops at the first one missing, and only then builds the
 * holder. Callers read the views through the public final fields, and the root through getRoot.
 */
package com.veldato.iot.znsfjc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldato.iot.znsfjc.R;

public final class ActivityDebugBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnCopyDeviceToken;

  @NonNull
  public final Button btnDev;

  @NonNull
  public final Button btnPrd;

  @NonNull
  public final Button btnTest1;

  @NonNull
  public final Button btnUat;

  @NonNull
  public final TextView tvDeviceToken;

  @NonNull
  public final TextView tvEnv;

  @NonNull
  public final TextView tvHost;

  @NonNull
  public final TextView tvVersion;

  /**
   * The constructor checks nothing and only stores references, so only bind guarantees that every
   * field is a real, non-null view from the same tree.
   */
  public ActivityDebugBinding(@NonNull LinearLayout rootView, @NonNull Button btnCopyDeviceToken,
      @NonNull Button btnDev, @NonNull Button btnPrd, @NonNull Button btnTest1,
      @NonNull Button btnUat, @NonNull TextView tvDeviceToken, @NonNull TextView tvEnv,
      @NonNull TextView tvHost, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.btnCopyDeviceToken = btnCopyDeviceToken;
    this.btnDev = btnDev;
    this.btnPrd = btnPrd;
    this.btnTest1 = btnTest1;
    this.btnUat = btnUat;
    this.tvDeviceToken = tvDeviceToken;
    this.tvEnv = tvEnv;
    this.tvHost = tvHost;
    this.tvVersion = tvVersion;
  }

  @NonNull
  public static ActivityDebugBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The order is buttons first, then text views. When several views are missing, the first in
      // this sequence is the one reported: for example, if btn_uat and tv_host are both absent,
      // the error names btn_uat.
      id = R.id.btn_copy_device_token;
      // The generic lookup result is cast to the declared type at this assignment, so a view
      // carrying this id but of another class throws ClassCastException rather than the
      // missing-view error.
      Button btnCopyDeviceToken = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyDeviceToken == null) {
        break missingId;
      }

      id = R.id.btn_dev;
      Button btnDev = ViewBindings.findChildViewById(rootView, id);
      if (btnDev == null) {
        break missingId;
      }

      id = R.id.btn_prd;
      Button btnPrd = ViewBindings.findChildViewById(rootView, id);
      if (btnPrd == null) {
        break missingId;
      }

      id = R.id.btn_test1;
      Button btnTest1 = ViewBindings.findChildViewById(rootView, id);
      if (btnTest1 == null) {
        break missingId;
      }

      id = R.id.btn_uat;
      Button btnUat = ViewBindings.findChildViewById(rootView, id);
      if (btnUat == null) {
        break missingId;
      }

      id = R.id.tv_device_token;
      TextView tvDeviceToken = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceToken == null) {
        break missingId;
      }

      id = R.id.tv_env;
      TextView tvEnv = ViewBindings.findChildViewById(rootView, id);
      if (tvEnv == null) {
        break missingId;
      }

      id = R.id.tv_host;
      TextView tvHost = ViewBindings.findChildViewById(rootView, id);
      if (tvHost == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The root cast happens last, so a root that is
      // not a LinearLayout fails only once the children have resolved.
      return new ActivityDebugBinding((LinearLayout) rootView, btnCopyDeviceToken, btnDev, btnPrd,
          btnTest1, btnUat, tvDeviceToken, tvEnv, tvHost, tvVersion);
    }
    // id still holds the failed lookup's value; getResourceName expands it to package:id/entry
    // form, so the text ends with, for example, id/btn_prd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means layout params set on the root in XML are not applied.
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while supplying parent keeps layout params and makes the result the inflated
    // root, not the parent. Attaching happens below, and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
