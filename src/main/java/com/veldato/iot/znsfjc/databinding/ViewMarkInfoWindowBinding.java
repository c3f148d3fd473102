package com.veldato.iot.znsfjc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.widget.ShapeLinearLayout;
import com.veldato.iot.znsfjc.R;

/**
 * 地图标记信息框窗口视图的 ViewBinding 实现类
 * 使用 @NonNull 和 @Nullable 注解确保类型安全
 */
public final class ViewMarkInfoWindowBinding implements ViewBinding {

  // 根视图，固定为 ShapeLinearLayout
  @NonNull
  public final ShapeLinearLayout rootView;

  // 地址显示控件
  @NonNull
  public final TextView addressText;

  // 备注信息显示控件
  @NonNull
  public final TextView remarkText;

  // 时间显示控件
  @NonNull
  public final TextView timeText;

  // 标题显示控件
  @NonNull
  public final TextView titleText;

  // 单位显示控件
  @NonNull
  public final TextView unitText;

  // 数值显示控件
  @NonNull
  public final TextView valueText;

  /**
   * 构造函数，初始化所有布局组件
   *
   * @param rootView  根视图（ShapeLinearLayout）
   * @param addressText   地址显示控件
   * @param remarkText    备注信息显示控件
   * @param timeText      时间显示控件
   * @param titleText     标题显示控件
   * @param unitText      单位显示控件
   * @param valueText     数值显示控件
   */
  public ViewMarkInfoWindowBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull TextView addressText, @NonNull TextView remarkText, @NonNull TextView timeText,
      @NonNull TextView titleText, @NonNull TextView unitText, @NonNull TextView valueText) {
    // Parameters are alphabetical, matching the lookup order in bind. Adding a view means keeping
    // both in step.
    this.rootView = rootView;
    this.addressText = addressText;
    this.remarkText = remarkText;
    this.timeText = timeText;
    this.titleText = titleText;
    this.unitText = unitText;
    this.valueText = valueText;
  }

  @Override

  public @NonNull ShapeLinearLayout getRoot() {
    return rootView;
  }

  /**
   * 从 LayoutInflater 创建 ViewBinding 实例
   *
   * @param inflater LayoutInflater 实例
   * @return 初始化好的 ViewMarkInfoWindowBinding 实例
   */
  public static @NonNull
  ViewMarkInfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  /**
   * 从 LayoutInflater 创建 ViewBinding 实例，并可选择是否附加到父容器
   *
   * @param inflater LayoutInflater 实例
   * @param parent   父容器（可为空）
   * @param attachToParent 是否将布局附加到父容器
   * @return 初始化好的 ViewMarkInfoWindowBinding 实例
   */
  public static @NonNull
  ViewMarkInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // 从 XML 布局文件加载视图
    View root = inflater.inflate(R.layout.view_mark_info_window, parent, false);
    // 如果需要附加到父容器，则添加到父容器中
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    // 绑定视图并返回结果
    return bind(root);
  }

  /**
   * 根据视图绑定到相应的字段
   *
   * @param rootView 根视图
   * @return 初始化好的 ViewMarkInfoWindowBinding 实例
   * @throws NullPointerException 如果缺失必要的视图时抛出
   */
  public static @NonNull
  ViewMarkInfoWindowBinding bind(@NonNull View rootView) {
    // 定义存储缺失视图ID的变量
    int id;
    // Each assignment to id comes before its lookup, so after a break the exception names the
    // first view that was not found.
    missingId: {
      id = R.id.tv_env_control_area;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.tv_monitor_point;
      TextView remarkText = ViewBindings.findChildViewById(rootView, id);
      if (remarkText == null) {
        break missingId;
      }

      // The same id is bound as numTv, tv0 and label in other bindings. Lookups stay under this
      // root, so one id can mean a different field per layout.
      id = R.id.tv_name;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_online_status;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView unitText = ViewBindings.findChildViewById(rootView, id);
      if (unitText == null) {
        break missingId;
      }

      id = R.id.tv_running_status;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // 返回初始化好的 ViewBinding 实例
      return new ViewMarkInfoWindowBinding((ShapeLinearLayout) rootView, addressText, remarkText, timeText, titleText, unitText, valueText);
    }
    // 如果发现缺失视图，抛出异常，提示缺失的视图ID
    String missingId = rootView.getResources().getResourceName(id);
    // The ShapeLinearLayout cast only runs once every lookup succeeds, so missing views are
    // reported before a wrong root type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
