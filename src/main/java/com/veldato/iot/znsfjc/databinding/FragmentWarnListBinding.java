/*
 * Binds R.layout.fragment_warn_list, whose root is itself a GYSwipeRefreshLayout holding one
 * required RecyclerView. inflate hands the inflated root to bind, which looks up that one view or
 * throws.
 */
package com.veldato.iot.znsfjc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldato.iot.znsfjc.R;
import com.veldato.iot.znsfjc.base.widget.GYSwipeRefreshLayout;

/**
 * 报警列表界面
 */
public final class FragmentWarnListBinding implements ViewBinding {

    /**
     * The root is the GYSwipeRefreshLayout itself, so unlike other bindings there is no separate
     * field for it.
     */
    @NonNull
    public final GYSwipeRefreshLayout rootLayout;

    @NonNull
    public final RecyclerView recyclerView;

    public FragmentWarnListBinding(@NonNull GYSwipeRefreshLayout rootView,
            @NonNull RecyclerView recyclerView) {
        this.rootLayout = rootView;

        this.recyclerView = recyclerView;

    }

    @Override
    @NonNull
    public GYSwipeRefreshLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentWarnListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWarnListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false, so parent only supplies LayoutParams. When attachToParent is true, the
        // root is added below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_warn_list, parent, false);

        if (attachToParent) {

            parent.addView(root);

        }

        return bind(root);

    }

    @NonNull
    public static FragmentWarnListBinding bind(@NonNull View rootView) {
        int id;

        missingId:
        {
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // recycler_view is the only lookup, so it is the only ID the exception can name. The
            // cast fails if the root is not a GYSwipeRefreshLayout.
            return new FragmentWarnListBinding((GYSwipeRefreshLayout) rootView, recyclerView);

        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

    }

}
