/*
 * Binds R.layout.item_base_select: a LinearLayoutCompat root with an image and a ShapeTextView.
 * inflate hands the root to bind, which finds both views by ID or throws, naming the one that is
 * absent.
 */
package com.veldato.iot.znsfjc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.widget.ShapeTextView;
import com.veldato.iot.znsfjc.R;

/**
 * 基础的单选条目
 */
public final class ItemBaseSelectBinding implements ViewBinding {

    @NonNull
    public final LinearLayoutCompat rootLayout;

    /**
     * Bound from R.id.iv_selected, which bind checks first, so if both views are absent only this
     * ID is reported.
     */
    @NonNull
    public final ImageView iconView;

    /**
     * Bound from R.id.tv_name. The lookup casts to ShapeTextView, so a view of another type under
     * that ID fails with ClassCastException.
     */
    @NonNull
    public final ShapeTextView labelText;

    public ItemBaseSelectBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView iconView,
            @NonNull ShapeTextView labelText) {
        this.rootLayout = rootView;

        this.iconView = iconView;

        this.labelText = labelText;

    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemBaseSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBaseSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false, so parent only shapes the root's LayoutParams. When attachToParent
        // is true, the root is added by hand and parent must not be null.
        View root = inflater.inflate(R.layout.item_base_select, parent, false);

        if (attachToParent) {

            parent.addView(root);

        }

        return bind(root);

    }

    @NonNull
    public static ItemBaseSelectBinding bind(@NonNull View rootView) {
        int id;

        missingId:
        {
            id = R.id.iv_selected;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.tv_name;
            ShapeTextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayoutCompat.
            return new ItemBaseSelectBinding((LinearLayoutCompat) rootView, iconView, labelText);

        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

    }

}
