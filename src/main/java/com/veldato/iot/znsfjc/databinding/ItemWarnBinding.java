package com.veldato.iot.znsfjc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.widget.ShapeTextView;
import com.veldato.iot.znsfjc.R;

/**
 * 预警信息项布局的 ViewBinding 实现类
 * 使用 @NonNull 和 @Nullable 注解确保类型安全
 */
public final class ItemWarnBinding implements ViewBinding {

  // 根视图，固定为 CardView
  @NonNull
  public final CardView rootView;

  // 内容容器
  @NonNull
  public final LinearLayoutCompat content;

  // 图标显示
  @NonNull
  public final ImageView image;

  // 信息容器
  @NonNull
  public final LinearLayout info;

  // 标签显示
  @NonNull
  public final TextView labelTv;

  // 数值显示
  @NonNull
  public final TextView numTv;

  // 单位显示
  @NonNull
  public final TextView unitTv;

  // 状态标签显示
  @NonNull
  public final ShapeTextView stateTv;

  // 时间显示
  @NonNull
  public final TextView timeTv;

  // 预警名称显示
  @NonNull
  public final TextView warnNameTv;

  // 预警状态显示
  @NonNull
  public final TextView warnStateTv;

  /**
   * 构造函数，初始化所有布局组件
   *
   * @param rootView     根视图（CardView）
   * @param image        图标显示
   * @param content      内容容器
   * @param info         信息容器
   * @param labelTv      标签显示
   * @param numTv        数值显示
   * @param unitTv       单位显示
   * @param stateTv      状态显示
   * @param timeTv       时间显示
   * @param warnNameTv   预警名称显示
   * @param warnStateTv  预警状态显示
   */
  public ItemWarnBinding(
      @NonNull CardView rootView,
      @NonNull ImageView image,
      @NonNull LinearLayoutCompat content,
      @NonNull LinearLayout info,
      @NonNull TextView labelTv,
      @NonNull TextView numTv,
      @NonNull TextView unitTv,
      @NonNull ShapeTextView stateTv,
      @NonNull TextView timeTv,
      @NonNull TextView warnNameTv,
      @NonNull TextView warnStateTv) {
    // The constructor takes image before content, while the fields declare content first. bind
    // passes its arguments in constructor order, so keep the parameter list and that call in step
    // when adding a view.
    this.rootView = rootView;
    this.content = content;
    this.image = image;
    this.info = info;
    this.labelTv = labelTv;
    this.numTv = numTv;
    this.unitTv = unitTv;
    this.stateTv = stateTv;
    this.timeTv = timeTv;
    this.warnNameTv = warnNameTv;
    this.warnStateTv = warnStateTv;
  }

  @Override

  public @NonNull CardView getRoot() {
    return rootView;
  }

  /**
   * 从 LayoutInflater 创建 ViewBinding 实例
   *
   * @param inflater LayoutInflater 实例
   * @return 初始化好的 ItemWarnBinding 实例
   */
  public static @NonNull
  ItemWarnBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root attributes have no container to build layout params from,
    // so this form suits views that get their params when added elsewhere.
    return inflate(inflater, null, false);
  }

  /**
   * 从 LayoutInflater 创建 ViewBinding 实例，并可选择是否附加到父容器
   *
   * @param inflater LayoutInflater 实例
   * @param parent   父容器（可为空）
   * @param attachToParent 是否将布局附加到父容器
   * @return 初始化好的 ItemWarnBinding 实例
   */
  public static @NonNull
  ItemWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // 从 XML 布局文件加载视图
    View root = inflater.inflate(R.layout.item_warn, parent, false);
    // 如果需要附加到父容器，则添加到父容器中
    if (attachToParent) {
      // parent is only used here, so passing true with a null parent throws NullPointerException.
      // Inflating with attach set to false and adding afterwards lets the parent supply layout
      // params during inflation.
      parent.addView(root);
    }
    // 绑定视图并返回结果
    return bind(root);
  }

  /**
   * 根据视图绑定到相应的字段
   *
   * @param rootView 根视图
   * @return 初始化好的 ItemWarnBinding 实例
   * @throws NullPointerException 如果缺失必要的视图时抛出
   */
  public static @NonNull
  ItemWarnBinding bind(@NonNull View rootView) {
    // 定义存储缺失视图ID的变量
    int id;
    // Each lookup stores its id before searching, so when a break leaves this block, id holds the
    // first view that was not found. Lookups run in this fixed order, and only that first missing
    // view is reported.
    missingId: {
      id = R.id.iv_warn_level_icon;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ll_level;
      LinearLayoutCompat content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.ll_warn_level;
      LinearLayout info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.tv_alarm_level_title;
      TextView labelTv = ViewBindings.findChildViewById(rootView, id);
      if (labelTv == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView numTv = ViewBindings.findChildViewById(rootView, id);
      if (numTv == null) {
        break missingId;
      }

      id = R.id.tv_remove_time;
      TextView unitTv = ViewBindings.findChildViewById(rootView, id);
      if (unitTv == null) {
        break missingId;
      }

      id = R.id.tv_status;
      ShapeTextView stateTv = ViewBindings.findChildViewById(rootView, id);
      if (stateTv == null) {
        break missingId;
      }

      id = R.id.tv_warn;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.tv_warn_level;
      TextView warnNameTv = ViewBindings.findChildViewById(rootView, id);
      if (warnNameTv == null) {
        break missingId;
      }

      // After the last check the root is cast to CardView, so a root of another type fails with
      // ClassCastException rather than the missing-view message.
      id = R.id.tv_warn_time;
      TextView warnStateTv = ViewBindings.findChildViewById(rootView, id);
      if (warnStateTv == null) {
        break missingId;
      }

      // 返回初始化好的 ViewBinding 实例
      return new ItemWarnBinding((CardView) rootView, image, content, info, labelTv, numTv, unitTv,
          stateTv, timeTv, warnNameTv, warnStateTv);
    }
    // 如果发现缺失视图，抛出异常，提示缺失的视图ID
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric id into its resource name, so the message names the view
    // as it appears in the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
