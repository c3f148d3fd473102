package com.veldato.iot.znsfjc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldato.iot.znsfjc.R;
import com.veldato.iot.znsfjc.base.widget.GYCommonUIStateLayout;
import com.veldato.iot.znsfjc.base.widget.GYSwipeRefreshLayout;
import com.veldato.iot.znsfjc.widget.StatisticDateSelectView;
import com.veldato.iot.znsfjc.widget.SyntheticDataItemView;

/**
 * Typed handles to the views of one inflated layout: the root, a state layout, sixteen data items,
 * a date selector and a refresh layout. Every field is set once in the constructor and none is
 * null once bind returns.
 */
public final class FragmentSyntheticdateBinding implements ViewBinding {

    @NonNull
    public final LinearLayoutCompat rootLayout;

    @NonNull
    public final SyntheticDataItemView dataItem1;

    @NonNull
    public final SyntheticDataItemView dataItem10;

    @NonNull
    public final SyntheticDataItemView dataItem11;

    @NonNull
    public final SyntheticDataItemView dataItem12;

    @NonNull
    public final SyntheticDataItemView dataItem13;

    @NonNull
    public final SyntheticDataItemView dataItem14;

    @NonNull
    public final SyntheticDataItemView dataItem15;

    @NonNull
    public final SyntheticDataItemView dataItem16;

    @NonNull
    public final SyntheticDataItemView dataItem2;

    @NonNull
    public final SyntheticDataItemView dataItem3;

    @NonNull
    public final SyntheticDataItemView dataItem4;

    @NonNull
    public final SyntheticDataItemView dataItem5;

    @NonNull
    public final SyntheticDataItemView dataItem6;

    @NonNull
    public final SyntheticDataItemView dataItem7;

    @NonNull
    public final SyntheticDataItemView dataItem8;

    @NonNull
    public final SyntheticDataItemView dataItem9;

    @NonNull
    public final StatisticDateSelectView dateSelect;

    @NonNull
    public final GYSwipeRefreshLayout refreshLayout;

    @NonNull
    public final GYCommonUIStateLayout stateLayout;

    /**
     * Parameters follow the lookup order in bind, not the field order: stateLayout is declared
     * last among the fields but passed second. Code that builds this directly must pass views in
     * this order.
     */
    public FragmentSyntheticdateBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull GYCommonUIStateLayout stateLayout, @NonNull SyntheticDataItemView dataItem1,
            @NonNull SyntheticDataItemView dataItem2, @NonNull SyntheticDataItemView dataItem3,
            @NonNull SyntheticDataItemView dataItem4, @NonNull SyntheticDataItemView dataItem5,
            @NonNull SyntheticDataItemView dataItem6, @NonNull SyntheticDataItemView dataItem7,
            @NonNull SyntheticDataItemView dataItem8, @NonNull SyntheticDataItemView dataItem9,
            @NonNull SyntheticDataItemView dataItem10, @NonNull SyntheticDataItemView dataItem11,
            @NonNull SyntheticDataItemView dataItem12, @NonNull SyntheticDataItemView dataItem13,
            @NonNull SyntheticDataItemView dataItem14, @NonNull SyntheticDataItemView dataItem15,
            @NonNull SyntheticDataItemView dataItem16, @NonNull StatisticDateSelectView dateSelect,
            @NonNull GYSwipeRefreshLayout refreshLayout) {
        this.rootLayout = rootView;

        this.stateLayout = stateLayout;

        this.dataItem1 = dataItem1;

        this.dataItem2 = dataItem2;

        this.dataItem3 = dataItem3;

        this.dataItem4 = dataItem4;

        this.dataItem5 = dataItem5;

        this.dataItem6 = dataItem6;

        this.dataItem7 = dataItem7;

        this.dataItem8 = dataItem8;

        this.dataItem9 = dataItem9;

        this.dataItem10 = dataItem10;

        this.dataItem11 = dataItem11;

        this.dataItem12 = dataItem12;

        this.dataItem13 = dataItem13;

        this.dataItem14 = dataItem14;

        this.dataItem15 = dataItem15;

        this.dataItem16 = dataItem16;

        this.dateSelect = dateSelect;

        this.refreshLayout = refreshLayout;

    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentSyntheticdateBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's own layout parameters are not applied and the view is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSyntheticdateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout's own root rather than parent, which is
        // what bind needs; parent is still used for layout parameters.
        View root = inflater.inflate(R.layout.fragment_syntheticdate, parent, false);

        // A true attachToParent needs a non-null parent, because addView is called on it.
        if (attachToParent) {

            parent.addView(root);

        }

        return bind(root);

    }

    @NonNull
    public static FragmentSyntheticdateBinding bind(@NonNull View rootView) {
        int id;

        // Each lookup writes its ID into id before searching. The first lookup that finds nothing
        // breaks out with id naming that view, and the later lookups are skipped.
        missingId:
        {
            id = R.id.common_ui_state_layout;
            // The result type comes from the local variable. A view found under this ID but of
            // another class fails with ClassCastException here, not with the missing-view
            // exception below. FragmentWeekDataBinding binds the same ID, so both layouts must
            // keep a GYCommonUIStateLayout under it.
            GYCommonUIStateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
            if (stateLayout == null) {
                break missingId;
            }

            id = R.id.item_drainage;
            SyntheticDataItemView dataItem1 = ViewBindings.findChildViewById(rootView, id);
            if (dataItem1 == null) {
                break missingId;
            }

            id = R.id.item_drainage_ec;
            SyntheticDataItemView dataItem2 = ViewBindings.findChildViewById(rootView, id);
            if (dataItem2 == null) {
                break missingId;
            }

            id = R.id.item_drainage_num;
            SyntheticDataItemView dataItem3 = ViewBindings.findChildViewById(rootView, id);
            if (dataItem3 == null) {
                break missingId;
            }

            id = R.id.item_drainage_ph;
            SyntheticDataItemView dataItem4 = ViewBindings.findChildViewById(rootView, id);
            if (dataItem4 == null) {
                break missingId;
            }

            id = R.id.item_drainage_ratio;
            SyntheticDataItemView dataItem5 = ViewBindings.findChildViewById(rootView, id);
            if (dataItem5 == null) {
                break missingId;
            }

            id = R.id.item_first_drainage_time;
            SyntheticDataItemView dataItem6 = ViewBindings.findChildViewById(rootView, id);
            if (dataItem6 == null) {
                break missingId;
            }

            id = R.id.item_first_irrigate_time;
            SyntheticDataItemView dataItem7 = ViewBindings.findChildViewById(rootView, id);
            if (dataItem7 == null) {
                break missingId;
            }

            id = R.id.item_first_irrigate_weight;
            SyntheticDataItemView dataItem8 = ViewBindings.findChildViewById(rootView, id);
            if (dataItem8 == null) {
                break missingId;
            }

            id = R.id.item_infusion;
            SyntheticDataItemView dataItem9 = ViewBindings.findChildViewById(rootView, id);
            if (dataItem9 == null) {
                break missingId;
            }

            id = R.id.item_infusion_ec;
            SyntheticDataItemView dataItem10 = ViewBindings.findChildViewById(rootView, id);
            if (dataItem10 == null) {
                break missingId;
            }

            id = R.id.item_infusion_num;
            SyntheticDataItemView dataItem11 = ViewBindings.findChildViewById(rootView, id);
            if (dataItem11 == null) {
                break missingId;
            }

            id = R.id.item_infusion_ph;
            SyntheticDataItemView dataItem12 = ViewBindings.findChildViewById(rootView, id);
            if (dataItem12 == null) {
                break missingId;
            }

            id = R.id.item_last_drainage_time;
            SyntheticDataItemView dataItem13 = ViewBindings.findChildViewById(rootView, id);
            if (dataItem13 == null) {
                break missingId;
            }

            id = R.id.item_last_irrigate_time;
            SyntheticDataItemView dataItem14 = ViewBindings.findChildViewById(rootView, id);
            if (dataItem14 == null) {
                break missingId;
            }

            id = R.id.item_last_irrigate_weight;
            SyntheticDataItemView dataItem15 = ViewBindings.findChildViewById(rootView, id);
            if (dataItem15 == null) {
                break missingId;
            }

            id = R.id.item_loss_ratio;
            SyntheticDataItemView dataItem16 = ViewBindings.findChildViewById(rootView, id);
            if (dataItem16 == null) {
                break missingId;
            }

            // FragmentWeekDataBinding binds this ID as WeekChartDateSelectView. Each layout must
            // hold the class its own binding expects under it.
            id = R.id.statistic_date_select_view;
            StatisticDateSelectView dateSelect = ViewBindings.findChildViewById(rootView, id);
            if (dateSelect == null) {
                break missingId;
            }

            // FragmentWeekDataBinding binds this ID as its refresh layout too.
            id = R.id.swipe_refresh_layout;
            GYSwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // Reached only when all nineteen lookups found a view. The root is cast rather than
            // looked up, so the inflated root must be a LinearLayoutCompat.
            return new FragmentSyntheticdateBinding((LinearLayoutCompat) rootView, stateLayout,
                    dataItem1, dataItem2, dataItem3, dataItem4, dataItem5, dataItem6, dataItem7,
                    dataItem8, dataItem9, dataItem10, dataItem11, dataItem12, dataItem13,
                    dataItem14, dataItem15, dataItem16, dateSelect, refreshLayout);

        }

        // Converts the numeric ID into its resource name so the message names the first view that
        // was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

    }

}
