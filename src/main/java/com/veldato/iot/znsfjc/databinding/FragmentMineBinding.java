/*
 * Binds the fragment_mine layout: inflate builds the view tree and sends its root to bind, which
 * finds the avatar image, list and user name text by id and stores them with the LinearLayout
 * root. getRoot returns that root for display. bind returns only once all three children are
 * found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldato.iot.znsfjc.R;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvUserName;

  public FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatarView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.recyclerView = recyclerView;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is created detached and attached afterwards only on request, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run avatar, list, name. On a break, id holds the id being searched, and
    // getResourceName turns it into a readable name such as package:id/iv_avatar for the exception
    // message.
    missingId: {
      id = R.id.iv_avatar;
      ImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // A root element that is not a LinearLayout throws ClassCastException at this cast.
      return new FragmentMineBinding((LinearLayout) rootView, avatarView, recyclerView,
          tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
