/*
 * Holds typed references to the views of R.layout.fragment_syntheticdate so callers can reach them
 * without doing their own lookups. inflate turns the layout into a view tree and hands its root to
 * bind. bind finds each required view by ID inside that root and passes all of them to the
 * constructor, which stores them in final fields. bind can also be called directly on a tree that
 * is already inflated.
 */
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

public final class FragmentSyntheticdateBinding implements ViewBinding {

    /**
     * This is the tree's root, the same object bind received, already cast. getRoot hands it out.
     */
    @NonNull
    public final LinearLayoutCompat rootLayout;

    /**
     * Each of the sixteen SyntheticDataItemView fields is bound from the ID with the same name in
     * snake case, so itemDrainageEc comes from R.id.item_drainage_ec. The field order here differs
     * from the lookup order in bind.
     */
    @NonNull
    public final SyntheticDataItemView itemDrainage;

    @NonNull
    public final SyntheticDataItemView itemInfusionEc;

    @NonNull
    public final SyntheticDataItemView itemInfusionNum;

    @NonNull
    public final SyntheticDataItemView itemInfusionPh;

    @NonNull
    public final SyntheticDataItemView itemLastDrainageTime;

    @NonNull
    public final SyntheticDataItemView itemLastIrrigateTime;

    @NonNull
    public final SyntheticDataItemView itemLastIrrigateWeight;

    @NonNull
    public final SyntheticDataItemView itemLossRatio;

    @NonNull
    public final SyntheticDataItemView itemDrainageEc;

    @NonNull
    public final SyntheticDataItemView itemDrainageNum;

    @NonNull
    public final SyntheticDataItemView itemDrainagePh;

    @NonNull
    public final SyntheticDataItemView itemDrainageRatio;

    @NonNull
    public final SyntheticDataItemView itemFirstDrainageTime;

    @NonNull
    public final SyntheticDataItemView itemFirstIrrigateTime;

    @NonNull
    public final SyntheticDataItemView itemFirstIrrigateWeight;

    @NonNull
    public final SyntheticDataItemView itemInfusion;

    /**
     * Bound from R.id.statistic_date_select_view. The lookup casts to StatisticDateSelectView, so
     * a view of another type under that ID fails with ClassCastException rather than the
     * missing-view exception.
     */
    @NonNull
    public final StatisticDateSelectView dateSelect;

    @NonNull
    public final GYSwipeRefreshLayout refreshLayout;

    /**
     * Bound from R.id.common_ui_state_layout, the first ID bind checks, so its absence is reported
     * ahead of any other missing view.
     */
    @NonNull
    public final GYCommonUIStateLayout stateLayout;

    /**
     * Parameters follow the lookup order in bind, not the field order: stateLayout comes right
     * after the root, and the sixteen item views run alphabetically by ID. Those sixteen share one
     * type, so two swapped arguments still compile and bind the wrong views. Keep this list and
     * the call in bind in step.
     */
    public FragmentSyntheticdateBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull GYCommonUIStateLayout stateLayout, @NonNull SyntheticDataItemView itemDrainage,
            @NonNull SyntheticDataItemView itemDrainageEc,
            @NonNull SyntheticDataItemView itemDrainageNum,
            @NonNull SyntheticDataItemView itemDrainagePh,
            @NonNull SyntheticDataItemView itemDrainageRatio,
            @NonNull SyntheticDataItemView itemFirstDrainageTime,
            @NonNull SyntheticDataItemView itemFirstIrrigateTime,
            @NonNull SyntheticDataItemView itemFirstIrrigateWeight,
            @NonNull SyntheticDataItemView itemInfusion,
            @NonNull SyntheticDataItemView itemInfusionEc,
            @NonNull SyntheticDataItemView itemInfusionNum,
            @NonNull SyntheticDataItemView itemInfusionPh,
            @NonNull SyntheticDataItemView itemLastDrainageTime,
            @NonNull SyntheticDataItemView itemLastIrrigateTime,
            @NonNull SyntheticDataItemView itemLastIrrigateWeight,
            @NonNull SyntheticDataItemView itemLossRatio,
            @NonNull StatisticDateSelectView dateSelect,
            @NonNull GYSwipeRefreshLayout refreshLayout) {
        this.rootLayout = rootView;

        this.stateLayout = stateLayout;

        this.itemDrainage = itemDrainage;

        this.itemDrainageEc = itemDrainageEc;

        this.itemDrainageNum = itemDrainageNum;

        this.itemDrainagePh = itemDrainagePh;

        this.itemDrainageRatio = itemDrainageRatio;

        this.itemFirstDrainageTime = itemFirstDrainageTime;

        this.itemFirstIrrigateTime = itemFirstIrrigateTime;

        this.itemFirstIrrigateWeight = itemFirstIrrigateWeight;

        this.itemInfusion = itemInfusion;

        this.itemInfusionEc = itemInfusionEc;

        this.itemInfusionNum = itemInfusionNum;

        this.itemInfusionPh = itemInfusionPh;

        this.itemLastDrainageTime = itemLastDrainageTime;

        this.itemLastIrrigateTime = itemLastIrrigateTime;

        this.itemLastIrrigateWeight = itemLastIrrigateWeight;

        this.itemLossRatio = itemLossRatio;

        this.dateSelect = dateSelect;

        this.refreshLayout = refreshLayout;

    }

    /**
     * Returns the same root on every call: the view that was inflated or passed to bind, typed as
     * LinearLayoutCompat rather than plain View.
     */
    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent, so the root gets no LayoutParams from a container. The caller
     * decides where the returned root goes.
     */
    @NonNull
    public static FragmentSyntheticdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSyntheticdateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, even when attachToParent is true. Passing parent only lets
        // the inflater build LayoutParams for the root, and the real attach happens below. As a
        // result the returned view is the layout's own root, not parent.
        View root = inflater.inflate(R.layout.fragment_syntheticdate, parent, false);

        if (attachToParent) {

            // When attachToParent is true, parent must be non-null, because addView is called on
            // it directly.
            parent.addView(root);

        }

        return bind(root);

    }

    /**
     * Looks up every required view under rootView in a fixed order and builds the binding only if
     * all of them are found. rootView must be a LinearLayoutCompat for the final cast to succeed.
     */
    @NonNull
    public static FragmentSyntheticdateBinding bind(@NonNull View rootView) {
        int id;

        // The labeled block is a single exit for misses: each null check breaks out of it and
        // skips the constructor call. id still holds the ID that just failed, because it is set
        // before each lookup.
        missingId:
        {
            // Example: if item_drainage_ph is absent but the four IDs checked before it exist, the
            // fifth lookup breaks with id equal to R.id.item_drainage_ph, and the later IDs are
            // never looked up.
            id = R.id.common_ui_state_layout;
            GYCommonUIStateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
            if (stateLayout == null) {
                break missingId;
            }

            id = R.id.item_drainage;
            SyntheticDataItemView itemDrainage = ViewBindings.findChildViewById(rootView, id);
            if (itemDrainage == null) {
                break missingId;
            }

            id = R.id.item_drainage_ec;
            SyntheticDataItemView itemDrainageEc = ViewBindings.findChildViewById(rootView, id);
            if (itemDrainageEc == null) {
                break missingId;
            }

            id = R.id.item_drainage_num;
            SyntheticDataItemView itemDrainageNum = ViewBindings.findChildViewById(rootView, id);
            if (itemDrainageNum == null) {
                break missingId;
            }

            id = R.id.item_drainage_ph;
            SyntheticDataItemView itemDrainagePh = ViewBindings.findChildViewById(rootView, id);
            if (itemDrainagePh == null) {
                break missingId;
            }

            id = R.id.item_drainage_ratio;
            SyntheticDataItemView itemDrainageRatio = ViewBindings.findChildViewById(rootView, id);
            if (itemDrainageRatio == null) {
                break missingId;
            }

            id = R.id.item_first_drainage_time;
            SyntheticDataItemView itemFirstDrainageTime =
                ViewBindings.findChildViewById(rootView, id);
            if (itemFirstDrainageTime == null) {
                break missingId;
            }

            id = R.id.item_first_irrigate_time;
            SyntheticDataItemView itemFirstIrrigateTime =
                ViewBindings.findChildViewById(rootView, id);
            if (itemFirstIrrigateTime == null) {
                break missingId;
            }

            id = R.id.item_first_irrigate_weight;
            SyntheticDataItemView itemFirstIrrigateWeight =
                ViewBindings.findChildViewById(rootView, id);
            if (itemFirstIrrigateWeight == null) {
                break missingId;
            }

            id = R.id.item_infusion;
            SyntheticDataItemView itemInfusion = ViewBindings.findChildViewById(rootView, id);
            if (itemInfusion == null) {
                break missingId;
            }

            id = R.id.item_infusion_ec;
            SyntheticDataItemView itemInfusionEc = ViewBindings.findChildViewById(rootView, id);
            if (itemInfusionEc == null) {
                break missingId;
            }

            id = R.id.item_infusion_num;
            SyntheticDataItemView itemInfusionNum = ViewBindings.findChildViewById(rootView, id);
            if (itemInfusionNum == null) {
                break missingId;
            }

            id = R.id.item_infusion_ph;
            SyntheticDataItemView itemInfusionPh = ViewBindings.findChildViewById(rootView, id);
            if (itemInfusionPh == null) {
                break missingId;
            }

            id = R.id.item_last_drainage_time;
            SyntheticDataItemView itemLastDrainageTime =
                ViewBindings.findChildViewById(rootView, id);
            if (itemLastDrainageTime == null) {
                break missingId;
            }

            id = R.id.item_last_irrigate_time;
            SyntheticDataItemView itemLastIrrigateTime =
                ViewBindings.findChildViewById(rootView, id);
            if (itemLastIrrigateTime == null) {
                break missingId;
            }

            id = R.id.item_last_irrigate_weight;
            SyntheticDataItemView itemLastIrrigateWeight =
                ViewBindings.findChildViewById(rootView, id);
            if (itemLastIrrigateWeight == null) {
                break missingId;
            }

            id = R.id.item_loss_ratio;
            SyntheticDataItemView itemLossRatio = ViewBindings.findChildViewById(rootView, id);
            if (itemLossRatio == null) {
                break missingId;
            }

            id = R.id.statistic_date_select_view;
            StatisticDateSelectView dateSelect = ViewBindings.findChildViewById(rootView, id);
            if (dateSelect == null) {
                break missingId;
            }

            id = R.id.swipe_refresh_layout;
            GYSwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // Reached only when all nineteen lookups succeed. The cast of rootView throws
            // ClassCastException if the layout's root is some other type.
            return new FragmentSyntheticdateBinding((LinearLayoutCompat) rootView, stateLayout,
                    itemDrainage, itemDrainageEc, itemDrainageNum, itemDrainagePh,
                    itemDrainageRatio, itemFirstDrainageTime, itemFirstIrrigateTime,
                    itemFirstIrrigateWeight, itemInfusion, itemInfusionEc, itemInfusionNum,
                    itemInfusionPh, itemLastDrainageTime, itemLastIrrigateTime,
                    itemLastIrrigateWeight, itemLossRatio, dateSelect, refreshLayout);

        }

        // Turns the failing int ID into its resource name for the message. getResourceName itself
        // throws Resources.NotFoundException if the ID cannot be resolved.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means bind never builds a binding with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

    }

}
