/*
 * Binds the item_mine_check_update row: a LinearLayout root with an ImageView, two TextViews and a
 * plain View. Every inflate path ends in bind, which requires all four children and otherwise
 * throws a NullPointerException carrying the resource name of the first missing one.
 */
package com.veldato.iot.znsfjc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldato.iot.znsfjc.R;

public final class ItemMineCheckUpdateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * label1 is read from tv_title and label2 from tv_version_name.
   */
  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  /**
   * viewNew is a plain View, so any view class carrying its id satisfies bind.
   */
  @NonNull
  public final View viewNew;

  /**
   * Takes views as given; the fields are guaranteed non-null only when the instance comes from
   * bind.
   */
  public ItemMineCheckUpdateBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
                                    @NonNull TextView label1, @NonNull TextView label2,
                                    @NonNull View viewNew) {
    this.rootView = rootView;
    this.icon = icon;
    this.label1 = label1;
    this.label2 = label2;
    this.viewNew = viewNew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineCheckUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached and without parent-derived layout
    // params; the caller adds it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineCheckUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mine_check_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineCheckUpdateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.tv_version_name;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      // view_new is looked up last; an absent view_new is reported only when iv_icon, tv_title and
      // tv_version_name are all present.
      id = R.id.view_new;
      View viewNew = ViewBindings.findChildViewById(rootView, id);
      if (viewNew == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a different root class throws ClassCastException at this
      // cast.
      return new ItemMineCheckUpdateBinding((LinearLayout) rootView, icon, label1, label2, viewNew);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
