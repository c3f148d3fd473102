/*
 * Binds the activity_weather layout: a FrameLayout root plus twelve required descendants,
 * including two RecyclerViews, a NestedScrollView and five TextViews. Either inflate overload
 * inflates that layout and passes the root to bind, or a caller passes an existing root to bind
 * directly. bind resolves each id in a fixed order, and the first one it fails to find turns into
 * a NullPointerException carrying that view's resource name. Once constructed, the binding's
 * fields never change, so a holder must create a new binding for each freshly inflated tree.
 */
package com.veldato.iot.znsfjc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldato.iot.znsfjc.R;
import com.veldato.iot.znsfjc.base.widget.GYToolbar;

public final class ActivityWeatherBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CardView cardDateWeather;

  @NonNull
  public final LinearLayout llLocation;

  /**
   * Named scrollView, but bind resolves it from the nested_scroll_view id, so the field name is no
   * guide to the layout id when editing the XML.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView recyclerDateWeather;

  @NonNull
  public final RecyclerView recyclerTodayWeatherInfo;

  @NonNull
  public final GYToolbar toolbar;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvHumidity;

  @NonNull
  public final TextView tvPressure;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvWind;

  /**
   * Typed as plain View, so the lookup in bind accepts any view class placed under
   * view_status_bar_cover.
   */
  @NonNull
  public final View viewStatusBarCover;

  /**
   * Stores the already-resolved views in parameter order; only bind verifies they exist.
   */
  public ActivityWeatherBinding(@NonNull FrameLayout rootView, @NonNull CardView cardDateWeather,
      @NonNull LinearLayout llLocation, @NonNull NestedScrollView scrollView,
      @NonNull RecyclerView recyclerDateWeather, @NonNull RecyclerView recyclerTodayWeatherInfo,
      @NonNull GYToolbar toolbar, @NonNull TextView tvCity, @NonNull TextView tvHumidity,
      @NonNull TextView tvPressure, @NonNull TextView tvTemperature, @NonNull TextView tvWind,
      @NonNull View viewStatusBarCover) {
    this.rootView = rootView;
    this.cardDateWeather = cardDateWeather;
    this.llLocation = llLocation;
    this.scrollView = scrollView;
    this.recyclerDateWeather = recyclerDateWeather;
    this.recyclerTodayWeatherInfo = recyclerTodayWeatherInfo;
    this.toolbar = toolbar;
    this.tvCity = tvCity;
    this.tvHumidity = tvHumidity;
    this.tvPressure = tvPressure;
    this.tvTemperature = tvTemperature;
    this.tvWind = tvWind;
    this.viewStatusBarCover = viewStatusBarCover;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not applied until a container
    // gives it layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false regardless of attachToParent and attaches manually afterwards; a true flag with
    // a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeatherBinding bind(@NonNull View rootView) {
    int id;
    // The twelve lookups run in field order and stop at the first miss; id always holds the id
    // just looked up, which is what the throw below reports.
    missingId: {
      id = R.id.card_date_weather;
      // The generic result is cast to CardView on assignment, so a view of another class under
      // this id throws ClassCastException instead of taking the break path.
      CardView cardDateWeather = ViewBindings.findChildViewById(rootView, id);
      if (cardDateWeather == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.recycler_date_weather;
      RecyclerView recyclerDateWeather = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDateWeather == null) {
        break missingId;
      }

      id = R.id.recycler_today_weather_info;
      RecyclerView recyclerTodayWeatherInfo = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTodayWeatherInfo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      GYToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_humidity;
      TextView tvHumidity = ViewBindings.findChildViewById(rootView, id);
      if (tvHumidity == null) {
        break missingId;
      }

      id = R.id.tv_pressure;
      TextView tvPressure = ViewBindings.findChildViewById(rootView, id);
      if (tvPressure == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      TextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tv_wind;
      TextView tvWind = ViewBindings.findChildViewById(rootView, id);
      if (tvWind == null) {
        break missingId;
      }

      id = R.id.view_status_bar_cover;
      View viewStatusBarCover = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBarCover == null) {
        break missingId;
      }

      // Casts the root to FrameLayout; a layout whose top-level view is a different class fails
      // here.
      return new ActivityWeatherBinding((FrameLayout) rootView, cardDateWeather, llLocation,
          scrollView, recyclerDateWeather, recyclerTodayWeatherInfo, toolbar, tvCity, tvHumidity,
          tvPressure, tvTemperature, tvWind, viewStatusBarCover);
    }
    // Only reached after a break; the resource name of the failed id becomes part of the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
