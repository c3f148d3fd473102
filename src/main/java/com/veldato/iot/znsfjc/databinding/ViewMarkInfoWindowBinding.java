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

  // 环控区
  @NonNull
  public final TextView tvEnvControlArea;

  // 监测点
  @NonNull
  public final TextView tvMonitorPoint;

  // 设备名称
  @NonNull
  public final TextView tvName;

  // 在线状态
  @NonNull
  public final TextView tvOnlineStatus;

  // 行号
  @NonNull
  public final TextView tvPosition;

  // 运行状态
  @NonNull
  public final TextView tvRunningStatus;

  /**
   * 构造函数，初始化所有布局组件
   *
   * @param rootView  根视图（ShapeLinearLayout）
   * @param tvEnvControlArea 环控区
   * @param tvMonitorPoint   监测点
   * @param tvName           设备名称
   * @param tvOnlineStatus   在线状态
   * @param tvPosition       行号
   * @param tvRunningStatus  运行状态
   */
  public ViewMarkInfoWindowBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull TextView tvEnvControlArea, @NonNull TextView tvMonitorPoint,
      @NonNull TextView tvName, @NonNull TextView tvOnlineStatus, @NonNull TextView tvPosition,
      @NonNull TextView tvRunningStatus) {
    // Parameters are alphabetical, matching the lookup order in bind. Adding a view means keeping
    // both in step.
    this.rootView = rootView;
    this.tvEnvControlArea = tvEnvControlArea;
    this.tvMonitorPoint = tvMonitorPoint;
    this.tvName = tvName;
    this.tvOnlineStatus = tvOnlineStatus;
    this.tvPosition = tvPosition;
    this.tvRunningStatus = tvRunningStatus;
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
      TextView tvEnvControlArea = ViewBindings.findChildViewById(rootView, id);
      if (tvEnvControlArea == null) {
        break missingId;
      }

      id = R.id.tv_monitor_point;
      TextView tvMonitorPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvMonitorPoint == null) {
        break missingId;
      }

      // The same id is bound in other bindings too. Lookups stay under this root, so one id can
      // mean a different field per layout.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_online_status;
      TextView tvOnlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineStatus == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_running_status;
      TextView tvRunningStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvRunningStatus == null) {
        break missingId;
      }

      // 返回初始化好的 ViewBinding 实例
      return new ViewMarkInfoWindowBinding((ShapeLinearLayout) rootView, tvEnvControlArea,
          tvMonitorPoint, tvName, tvOnlineStatus, tvPosition, tvRunningStatus);
    }
    // 如果发现缺失视图，抛出异常，提示缺失的视图ID
    String missingId = rootView.getResources().getResourceName(id);
    // The ShapeLinearLayout cast only runs once every lookup succeeds, so missing views are
    // reported before a wrong root type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
