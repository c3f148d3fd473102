package com.veldato.iot.znsfjc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.widget.ShapeConstraintLayout;
import com.veldato.iot.znsfjc.R;

/**
 * 预警信息骨架屏布局的 ViewBinding 实现类
 * 使用 @NonNull 和 @Nullable 注解确保类型安全
 */
public final class ItemWarnSkeletonBinding implements ViewBinding {

  // 根视图，固定为 ShapeConstraintLayout
  @NonNull
  public final ShapeConstraintLayout rootView;

  // 骨架屏内容项
  @NonNull
  public final TextView tv0;

  // 骨架屏内容项
  @NonNull
  public final TextView tv1;

  // 骨架屏内容项
  @NonNull
  public final TextView tv2;

  // 骨架屏内容项
  @NonNull
  public final TextView tv3;

  // 骨架屏内容项
  @NonNull
  public final TextView tv4;

  // 骨架屏内容项
  @NonNull
  public final TextView tv5;

  /**
   * 构造函数，初始化所有视图组件
   *
   * @param rootView        根视图（ShapeConstraintLayout）
   */
  public ItemWarnSkeletonBinding(
      @NonNull ShapeConstraintLayout rootView,
      @NonNull TextView tv0,
      @NonNull TextView tv1,
      @NonNull TextView tv2,
      @NonNull TextView tv3,
      @NonNull TextView tv4,
      @NonNull TextView tv5) {
    // tv0 to tv5 are found in the same order in bind. A new placeholder needs a field, a
    // constructor parameter and a lookup there.
    this.rootView = rootView;
    this.tv0 = tv0;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
  }

  @Override

  public @NonNull ShapeConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * 从 LayoutInflater 创建 ViewBinding 实例
   *
   * @param inflater LayoutInflater 实例
   * @return 初始化好的 ItemWarnSkeletonBinding 实例
   */
  public static @NonNull
  ItemWarnSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  /**
   * 从 LayoutInflater 创建 ViewBinding 实例，并可选择是否附加到父容器
   *
   * @param inflater LayoutInflater 实例
   * @param parent   父容器（可为空）
   * @param attachToParent 是否将布局附加到父容器
   * @return 初始化好的 ItemWarnSkeletonBinding 实例
   */
  public static @NonNull
  ItemWarnSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // 从 XML 布局文件加载视图
    View root = inflater.inflate(R.layout.item_warn_skeleton, parent, false);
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
   * @return 初始化好的 ItemWarnSkeletonBinding 实例
   * @throws NullPointerException 如果缺失必要的视图时抛出
   */
  public static @NonNull
  ItemWarnSkeletonBinding bind(@NonNull View rootView) {
    // 定义存储缺失视图ID的变量
    int id;
    // id always holds the last id tried, so after a break the exception names the first missing
    // view.
    missingId: {
      // Several ids here are also used in the warning item binding. This works because each lookup
      // only searches views under this root.
      id = R.id.tv_name;
      TextView tv0 = ViewBindings.findChildViewById(rootView, id);
      if (tv0 == null) {
        break missingId;
      }

      id = R.id.tv_remove_time;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_status_title;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_warn;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_warn_level_title;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_warn_time;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      // 返回初始化好的 ViewBinding 实例
      return new ItemWarnSkeletonBinding((ShapeConstraintLayout) rootView, tv0, tv1,
          tv2, tv3, tv4, tv5);
    }
    // 如果发现缺失视图，抛出异常，提示缺失的视图ID
    String missingId = rootView.getResources().getResourceName(id);
    // Unlike the other bindings, the root cast only runs after every lookup succeeds, so a missing
    // view is reported before a wrong root type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
