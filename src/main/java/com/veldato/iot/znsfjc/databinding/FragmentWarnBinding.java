/*
 * Binds R.layout.fragment_warn. inflate builds the tree and hands its root to bind, which finds
 * the tab layout, title text, option view and pager by ID, in that order, and passes them to the
 * constructor. A missing view throws with its resource name.
 */
package com.veldato.iot.znsfjc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.veldato.iot.znsfjc.R;

/**
 * 预警界面
 */
public final class FragmentWarnBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final View viewOption;

    @NonNull
    public final TabLayout tabLayout;

    /**
     * Bound from R.id.tv_green_house_name; the field name and the ID name differ.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Parameters follow the lookup order in bind, not the field order: viewOption is declared
     * second but passed fourth.
     */
    public FragmentWarnBinding(@NonNull ConstraintLayout rootView, @NonNull TabLayout tabLayout,
            @NonNull TextView titleText, @NonNull View viewOption, @NonNull ViewPager2 viewPager) {
        this.rootLayout = rootView;

        this.tabLayout = tabLayout;

        this.titleText = titleText;

        this.viewOption = viewOption;

        this.viewPager = viewPager;

    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentWarnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWarnBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false, so the inflater only uses parent for the root's LayoutParams and
        // returns the layout's own root. When attachToParent is true, the root is attached by hand
        // below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_warn, parent, false);

        if (attachToParent) {

            parent.addView(root);

        }

        return bind(root);

    }

    @NonNull
    public static FragmentWarnBinding bind(@NonNull View rootView) {
        int id;

        // Each miss breaks out of this block with id still set to the ID just tried. The first
        // absent view, starting with tab_layout, is the one named.
        missingId:
        {
            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tv_green_house_name;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.view_option;
            View viewOption = ViewBindings.findChildViewById(rootView, id);
            if (viewOption == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout.
            return new FragmentWarnBinding((ConstraintLayout) rootView, tabLayout, titleText,
                    viewOption, viewPager);

        }

        // The int ID is turned into its resource name so the message says which view was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

    }

}
