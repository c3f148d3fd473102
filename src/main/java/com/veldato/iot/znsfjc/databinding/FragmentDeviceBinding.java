/*
 * Binds the fragment_device layout, a FrameLayout root, to nine child views, among them an
 * AppBarLayout, a MapView, a TabLayout with a ViewPager2, two TextViews and a WarnFlipperLayout.
 * inflate creates the tree and passes it to bind; bind finds each view by id, in field order, and
 * either returns a binding with all nine set or throws a NullPointerException naming the first
 * missing id. The binding keeps references only: nothing here forwards lifecycle calls to the
 * MapView or configures the pager.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.amap.api.maps.MapView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.veldato.iot.znsfjc.R;
import com.veldato.iot.znsfjc.base.widget.GYSwipeRefreshLayout;
import com.veldato.iot.znsfjc.widget.WarnFlipperLayout;

public final class FragmentDeviceBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MapView mapView;

  /**
   * bottomPanel is the LinearLayout with id ll_warn_flipper, a different view from warningFlipper,
   * which is found under warning_flipper.
   */
  @NonNull
  public final LinearLayout bottomPanel;

  @NonNull
  public final GYSwipeRefreshLayout swipeRefreshLayout;

  /**
   * Found under id tab_layout; the main activity binding looks up tab_layout_main instead, so the
   * two do not share an id here.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvGreenHouseName;

  @NonNull
  public final TextView tvWeather;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final WarnFlipperLayout warningFlipper;

  /**
   * Nine views plus the root; tvGreenHouseName and tvWeather share a type, so swapping them
   * compiles without error.
   */
  public FragmentDeviceBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull MapView mapView, @NonNull LinearLayout bottomPanel,
      @NonNull GYSwipeRefreshLayout swipeRefreshLayout, @NonNull TabLayout tabLayout,
      @NonNull TextView tvGreenHouseName, @NonNull TextView tvWeather,
      @NonNull ViewPager2 viewPager, @NonNull WarnFlipperLayout warningFlipper) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.mapView = mapView;
    this.bottomPanel = bottomPanel;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabLayout = tabLayout;
    this.tvGreenHouseName = tvGreenHouseName;
    this.tvWeather = tvWeather;
    this.viewPager = viewPager;
    this.warningFlipper = warningFlipper;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the layout root; attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so after a break it names the view that was not found; with
    // tab_layout absent, for example, the message names tab_layout and the last four ids are never
    // looked up.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.map_view;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.ll_warn_flipper;
      LinearLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      // swipe_refresh_layout is the same id the day-data binding looks up; each binding searches
      // only its own rootView, so the shared id does not clash.
      id = R.id.swipe_refresh_layout;
      GYSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_green_house_name;
      TextView tvGreenHouseName = ViewBindings.findChildViewById(rootView, id);
      if (tvGreenHouseName == null) {
        break missingId;
      }

      id = R.id.tv_weather;
      TextView tvWeather = ViewBindings.findChildViewById(rootView, id);
      if (tvWeather == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.warning_flipper;
      WarnFlipperLayout warningFlipper = ViewBindings.findChildViewById(rootView, id);
      if (warningFlipper == null) {
        break missingId;
      }

      return new FragmentDeviceBinding((FrameLayout) rootView, appBar, mapView, bottomPanel,
          swipeRefreshLayout, tabLayout, tvGreenHouseName, tvWeather, viewPager, warningFlipper);
    }
    // Reached only through a break out of missingId.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
