/*
 * Binds R.layout.item_date_weather: two images, two containers and eight text views under a
 * LinearLayoutCompat root. inflate hands the root to bind, which looks up all twelve views by ID
 * in alphabetical ID order. It passes them to the constructor in that same order, and the first
 * absent view ends the lookups with an exception naming its ID.
 */
package com.veldato.iot.znsfjc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldato.iot.znsfjc.R;

/**
 * 日期和天气
 */
public final class ItemDateWeatherBinding implements ViewBinding {

    @NonNull
    public final LinearLayoutCompat rootLayout;

    /**
     * container is bound from R.id.ll_detail, and frame below it from R.id.ll_main. Each lookup
     * casts to the declared type, so a view of another class under either ID throws
     * ClassCastException in bind.
     */
    @NonNull
    public final LinearLayoutCompat container;

    @NonNull
    public final FrameLayout frame;

    /**
     * imageFirst comes from R.id.iv_icon and imageSecond from R.id.iv_unfold.
     */
    @NonNull
    public final ImageView imageFirst;

    @NonNull
    public final ImageView imageSecond;

    /**
     * The text fields are numbered by lookup order, not declaration order. textOne through
     * textEight come from tv_date, tv_humidity, tv_sun_rise, tv_sun_set, tv_temp, tv_uv_index,
     * tv_weather and tv_wind in turn, so textEight is tv_wind.
     */
    @NonNull
    public final TextView textEight;

    @NonNull
    public final TextView textFive;

    @NonNull
    public final TextView textFour;

    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView textSeven;

    @NonNull
    public final TextView textSix;

    @NonNull
    public final TextView textThree;

    @NonNull
    public final TextView textTwo;

    /**
     * Parameters follow the lookup order in bind: both images, then container, frame and the texts
     * one to eight. Eight of them are TextView, so swapping two still compiles and binds the wrong
     * view.
     */
    public ItemDateWeatherBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView imageFirst,
            @NonNull ImageView imageSecond, @NonNull LinearLayoutCompat container,
            @NonNull FrameLayout frame, @NonNull TextView textOne, @NonNull TextView textTwo,
            @NonNull TextView textThree, @NonNull TextView textFour, @NonNull TextView textFive,
            @NonNull TextView textSix, @NonNull TextView textSeven, @NonNull TextView textEight) {
        this.rootLayout = rootView;

        this.imageFirst = imageFirst;

        this.imageSecond = imageSecond;

        this.container = container;

        this.frame = frame;

        this.textOne = textOne;

        this.textTwo = textTwo;

        this.textThree = textThree;

        this.textFour = textFour;

        this.textFive = textFive;

        this.textSix = textSix;

        this.textSeven = textSeven;

        this.textEight = textEight;

    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemDateWeatherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDateWeatherBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false, so parent only supplies LayoutParams and the layout's own root is
        // returned. When attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.item_date_weather, parent, false);

        if (attachToParent) {

            parent.addView(root);

        }

        return bind(root);

    }

    @NonNull
    public static ItemDateWeatherBinding bind(@NonNull View rootView) {
        int id;

        // Each null check breaks out of this block with id holding the ID just tried. Example: if
        // only tv_sun_set is absent, the first seven lookups succeed, the eighth breaks, and the
        // exception names tv_sun_set.
        missingId:
        {
            id = R.id.iv_icon;
            ImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
            if (imageFirst == null) {
                break missingId;
            }

            id = R.id.iv_unfold;
            ImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
            if (imageSecond == null) {
                break missingId;
            }

            id = R.id.ll_detail;
            LinearLayoutCompat container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.ll_main;
            FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
            if (frame == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView textOne = ViewBindings.findChildViewById(rootView, id);
            if (textOne == null) {
                break missingId;
            }

            id = R.id.tv_humidity;
            TextView textTwo = ViewBindings.findChildViewById(rootView, id);
            if (textTwo == null) {
                break missingId;
            }

            id = R.id.tv_sun_rise;
            TextView textThree = ViewBindings.findChildViewById(rootView, id);
            if (textThree == null) {
                break missingId;
            }

            id = R.id.tv_sun_set;
            TextView textFour = ViewBindings.findChildViewById(rootView, id);
            if (textFour == null) {
                break missingId;
            }

            id = R.id.tv_temp;
            TextView textFive = ViewBindings.findChildViewById(rootView, id);
            if (textFive == null) {
                break missingId;
            }

            id = R.id.tv_uv_index;
            TextView textSix = ViewBindings.findChildViewById(rootView, id);
            if (textSix == null) {
                break missingId;
            }

            id = R.id.tv_weather;
            TextView textSeven = ViewBindings.findChildViewById(rootView, id);
            if (textSeven == null) {
                break missingId;
            }

            id = R.id.tv_wind;
            TextView textEight = ViewBindings.findChildViewById(rootView, id);
            if (textEight == null) {
                break missingId;
            }

            // Reached only after all twelve lookups succeed. The cast requires a
            // LinearLayoutCompat root.
            return new ItemDateWeatherBinding((LinearLayoutCompat) rootView, imageFirst, imageSecond,
                    container, frame, textOne, textTwo, textThree, textFour, textFive, textSix,
                    textSeven, textEight);

        }

        // getResourceName resolves the int ID to its name for the message, and itself throws
        // Resources.NotFoundException if the ID cannot be resolved.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

    }

}
