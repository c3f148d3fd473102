package com.veldato.iot.znsfjc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.widget.ShapeTextView;
import com.veldato.iot.znsfjc.R;

/**
 * 周选择视图的 ViewBinding 实现类
 * 使用 @NonNull 和 @Nullable 注解确保类型安全
 */
public final class ViewWeekSelectBinding implements ViewBinding {

  // 根视图，固定为 LinearLayoutCompat
  @NonNull
  public final LinearLayoutCompat rootView;

  // 容器布局，与根视图为同一个控件
  @NonNull
  public final LinearLayoutCompat rlvDate;

  // 第一个选项控件
  @NonNull
  public final ShapeTextView tv15Week;

  // 第二个选项控件
  @NonNull
  public final ShapeTextView tv30Week;

  // 第三个选项控件
  @NonNull
  public final ShapeTextView tv7Week;

  /**
   * 构造函数，初始化所有布局组件
   *
   * @param rootView  根视图（LinearLayoutCompat）
   * @param rlvDate   容器布局
   * @param tv15Week  第一个选项控件
   * @param tv30Week  第二个选项控件
   * @param tv7Week   第三个选项控件
   */
  public ViewWeekSelectBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat rlvDate, @NonNull ShapeTextView tv15Week,
      @NonNull ShapeTextView tv30Week, @NonNull ShapeTextView tv7Week) {
    // rootView and rlvDate are the same instance, because the layout's root is the date container
    // itself.
    this.rootView = rootView;
    this.rlvDate = rlvDate;
    this.tv15Week = tv15Week;
    this.tv30Week = tv30Week;
    this.tv7Week = tv7Week;
  }

  @Override

  public @NonNull LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * 从 LayoutInflater 创建 ViewBinding 实例
   *
   * @param inflater LayoutInflater 实例
   * @return 初始化好的 ViewWeekSelectBinding 实例
   */
  public static @NonNull
  ViewWeekSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  /**
   * 从 LayoutInflater 创建 ViewBinding 实例，并可选择是否附加到父容器
   *
   * @param inflater LayoutInflater 实例
   * @param parent   父容器（可为空）
   * @param attachToParent 是否将布局附加到父容器
   * @return 初始化好的 ViewWeekSelectBinding 实例
   */
  public static @NonNull
  ViewWeekSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // 从 XML 布局文件加载视图
    View root = inflater.inflate(R.layout.view_week_select, parent, false);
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
   * @return 初始化好的 ViewWeekSelectBinding 实例
   * @throws NullPointerException 如果缺失必要的视图时抛出
   */
  public static @NonNull
  ViewWeekSelectBinding bind(@NonNull View rootView) {
    // 将根视图强制转型为 LinearLayoutCompat
    LinearLayoutCompat view = (LinearLayoutCompat) rootView;
    // 定义存储缺失视图ID的变量
    int id;
    // The root cast happens before this block, so a root of another type fails with
    // ClassCastException before any missing-view check.
    missingId: {
      // The three options are found in field order: tv15Week, then tv30Week, then tv7Week. The
      // first one missing ends the search, and id then names it.
      id = R.id.tv_15_week;
      ShapeTextView tv15Week = ViewBindings.findChildViewById(rootView, id);
      if (tv15Week == null) {
        break missingId;
      }

      id = R.id.tv_30_week;
      ShapeTextView tv30Week = ViewBindings.findChildViewById(rootView, id);
      if (tv30Week == null) {
        break missingId;
      }

      id = R.id.tv_7_week;
      ShapeTextView tv7Week = ViewBindings.findChildViewById(rootView, id);
      if (tv7Week == null) {
        break missingId;
      }

      // 返回初始化好的 ViewBinding 实例
      return new ViewWeekSelectBinding(view, view, tv15Week, tv30Week, tv7Week);
    }
    // 如果发现缺失视图，抛出异常，提示缺失的视图ID
    String missingId = rootView.getResources().getResourceName(id);
    // Only reached after a break, with id holding the missing view's id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
