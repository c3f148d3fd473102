package com.veldato.iot.znsfjc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.common.lib.widget.ShapeTextView;
import com.veldato.iot.znsfjc.R;

/**
 * 图表标记的 ViewBinding 实现类
 * 使用 @NonNull 和 @Nullable 注解确保类型安全
 */
public final class ViewChartMarkBinding implements ViewBinding {

  // 根视图，固定为 ShapeTextView
  @NonNull
  public final ShapeTextView rootView;

  // 文本控件，与根视图为同一个控件
  @NonNull
  public final ShapeTextView textTv;

  /**
   * 构造函数，初始化所有布局组件
   *
   * @param rootView  根视图（ShapeTextView）
   * @param textTv    文本控件
   */
  public ViewChartMarkBinding(@NonNull ShapeTextView rootView,
      @NonNull ShapeTextView textTv) {
    // In this layout the root is the text view itself, so bind passes the same instance for both
    // fields. Changing textTv changes the root.
    this.rootView = rootView;
    this.textTv = textTv;
  }

  @Override

  public @NonNull ShapeTextView getRoot() {
    return rootView;
  }

  /**
   * 从 LayoutInflater 创建 ViewBinding 实例
   *
   * @param inflater LayoutInflater 实例
   * @return 初始化好的 ViewChartMarkBinding 实例
   */
  public static @NonNull
  ViewChartMarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  /**
   * 从 LayoutInflater 创建 ViewBinding 实例，并可选择是否附加到父容器
   *
   * @param inflater LayoutInflater 实例
   * @param parent   父容器（可为空）
   * @param attachToParent 是否将布局附加到父容器
   * @return 初始化好的 ViewChartMarkBinding 实例
   */
  public static @NonNull
  ViewChartMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // 从 XML 布局文件加载视图
    View root = inflater.inflate(R.layout.view_chart_mark, parent, false);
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
   * @return 初始化好的 ViewChartMarkBinding 实例
   * @throws NullPointerException 如果根视图为空时抛出
   */
  public static @NonNull
  ViewChartMarkBinding bind(@NonNull View rootView) {
    // 检查根视图是否为空
    if (rootView == null) {
      // Without this check a null root would pass the cast unchanged and produce a binding holding
      // nulls. There are no child lookups, so the only other failure is ClassCastException for a
      // root of another type.
      throw new NullPointerException("rootView");
    }

    // 将根视图强制转型为 ShapeTextView
    ShapeTextView view = (ShapeTextView) rootView;
    // 返回初始化好的 ViewBinding 实例
    return new ViewChartMarkBinding(view, view);
  }
}
