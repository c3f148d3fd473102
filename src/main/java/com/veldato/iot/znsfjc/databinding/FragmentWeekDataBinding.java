/*
 * Binds R.layout.fragment_week_data: a state layout, scroll view, week date selector, line chart
 * and refresh layout under a LinearLayout root. inflate passes the root to bind, and bind looks up
 * the five views in that order and hands them to the constructor. Any absent view ends in an
 * exception naming its ID.
 */
package com.veldato.iot.znsfjc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldato.iot.znsfjc.R;
import com.veldato.iot.znsfjc.base.widget.GYCommonUIStateLayout;
import com.veldato.iot.znsfjc.base.widget.GYSwipeRefreshLayout;
import com.veldato.iot.znsfjc.widget.StatisticLineChartView;
import com.veldato.iot.znsfjc.widget.WeekChartDateSelectView;

/**
 * 周数据图表界面
 */
public final class FragmentWeekDataBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final StatisticLineChartView lineChart;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final GYSwipeRefreshLayout refreshLayout;

    @NonNull
    public final GYCommonUIStateLayout stateLayout;

    /**
     * Bound from R.id.statistic_date_select_view, the same ID name that fragment_syntheticdate
     * uses for a StatisticDateSelectView. Here the lookup casts to WeekChartDateSelectView, so a
     * view of another type fails with ClassCastException.
     */
    @NonNull
    public final WeekChartDateSelectView weekDateSelect;

    /**
     * Parameters follow the lookup order in bind, not the field order. lineChart is declared first
     * among the view fields but is passed after weekDateSelect.
     */
    public FragmentWeekDataBinding(@NonNull LinearLayout rootView,
            @NonNull GYCommonUIStateLayout stateLayout, @NonNull NestedScrollView scrollView,
            @NonNull WeekChartDateSelectView weekDateSelect, @NonNull StatisticLineChartView lineChart,
            @NonNull GYSwipeRefreshLayout refreshLayout) {
        this.rootLayout = rootView;

        this.stateLayout = stateLayout;

        this.scrollView = scrollView;

        this.weekDateSelect = weekDateSelect;

        this.lineChart = lineChart;

        this.refreshLayout = refreshLayout;

    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentWeekDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWeekDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false, so parent only provides LayoutParams and the layout's own root is
        // returned. When attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.fragment_week_data, parent, false);

        if (attachToParent) {

            parent.addView(root);

        }

        return bind(root);

    }

    @NonNull
    public static FragmentWeekDataBinding bind(@NonNull View rootView) {
        int id;

        // A null lookup breaks out with id already set to the ID just tried, skipping the
        // constructor. Example: if nested_scroll_view is absent, the second check breaks and the
        // exception names that ID.
        missingId:
        {
            id = R.id.common_ui_state_layout;
            GYCommonUIStateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
            if (stateLayout == null) {
                break missingId;
            }

            id = R.id.nested_scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.statistic_date_select_view;
            WeekChartDateSelectView weekDateSelect = ViewBindings.findChildViewById(rootView, id);
            if (weekDateSelect == null) {
                break missingId;
            }

            id = R.id.statistic_line_chart;
            StatisticLineChartView lineChart = ViewBindings.findChildViewById(rootView, id);
            if (lineChart == null) {
                break missingId;
            }

            id = R.id.swipe_refresh_layout;
            GYSwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // Reached only when all five lookups return views. The cast needs a LinearLayout root.
            return new FragmentWeekDataBinding((LinearLayout) rootView, stateLayout, scrollView,
                    weekDateSelect, lineChart, refreshLayout);

        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

    }

}
