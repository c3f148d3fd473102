package com.veldato.iot.znsfjc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldato.iot.znsfjc.R;

/**
 * 综合数据项的 ViewBinding 实现类
 * 使用 @NonNull 和 @Nullable 注解确保类型安全
 */
public final class ViewSyntheticDataItemBinding implements ViewBinding {

  // 根视图，固定为 FrameLayout
  @NonNull
  public final FrameLayout rootView;

  // 标签显示控件
  @NonNull
  public final TextView label;

  // 数值显示控件
  @NonNull
  public final TextView value;

  /**
   * 构造函数，初始化所有布局组件
   *
   * @param rootView  根视图（FrameLayout）
   * @param label     标签显示控件
   * @param value     数值显示控件
   */
  public ViewSyntheticDataItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView label, @NonNull TextView value) {
    // Both text views are looked up under the FrameLayout root, so they must be descendants of it
    // in the layout.
    this.rootView = rootView;
    this.label = label;
    this.value = value;
  }

  @Override

  public @NonNull FrameLayout getRoot() {
    return rootView;
  }

  /**
   * 从 LayoutInflater 创建 ViewBinding 实例
   *
   * @param inflater LayoutInflater 实例
   * @return 初始化好的 ViewSyntheticDataItemBinding 实例
   */
  public static @NonNull
  ViewSyntheticDataItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  /**
   * 从 LayoutInflater 创建 ViewBinding 实例，并可选择是否附加到父容器
   *
   * @param inflater LayoutInflater 实例
   * @param parent   父容器（可为空）
   * @param attachToParent 是否将布局附加到父容器
   * @return 初始化好的 ViewSyntheticDataItemBinding 实例
   */
  public static @NonNull
  ViewSyntheticDataItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // 从 XML 布局文件加载视图
    View root = inflater.inflate(R.layout.view_synthetic_data_item, parent, false);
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
   * @return 初始化好的 ViewSyntheticDataItemBinding 实例
   * @throws NullPointerException 如果缺失必要的视图时抛出
   */
  public static @NonNull
  ViewSyntheticDataItemBinding bind(@NonNull View rootView) {
    // 定义存储缺失视图ID的变量
    int id;
    // If label is missing, value is never searched for. The exception then names only the label
    // id.
    missingId: {
      id = R.id.tv_name;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // 返回初始化好的 ViewBinding 实例
      return new ViewSyntheticDataItemBinding((FrameLayout) rootView, label, value);
    }
    // 如果发现缺失视图，抛出异常，提示缺失的视图ID
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the first missing view, not just the number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
