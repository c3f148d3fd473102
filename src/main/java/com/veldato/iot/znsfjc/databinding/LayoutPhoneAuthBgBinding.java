package com.veldato.iot.znsfjc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldato.iot.znsfjc.R;

/**
 * 登录背景的 ViewBinding 实现类
 * 使用 @NonNull 和 @Nullable 注解确保类型安全
 */
public final class LayoutPhoneAuthBgBinding implements ViewBinding {

  // 根视图，固定为 RelativeLayout
  @NonNull
  public final RelativeLayout rootView;

  // 视频播放控件
  @NonNull
  public final VideoView videoView;

  /**
   * 构造函数，初始化所有布局组件
   *
   * @param rootView   根视图（RelativeLayout）
   * @param videoView  视频播放控件
   */
  public LayoutPhoneAuthBgBinding(@NonNull RelativeLayout rootView,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.videoView = videoView;
  }

  @Override

  public @NonNull RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * 从 LayoutInflater 创建 ViewBinding 实例
   *
   * @param inflater LayoutInflater 实例
   * @return 初始化好的 LayoutPhoneAuthBgBinding 实例
   */
  public static @NonNull
  LayoutPhoneAuthBgBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  /**
   * 从 LayoutInflater 创建 ViewBinding 实例，并可选择是否附加到父容器
   *
   * @param inflater LayoutInflater 实例
   * @param parent   父容器（可为空）
   * @param attachToParent 是否将布局附加到父容器
   * @return 初始化好的 LayoutPhoneAuthBgBinding 实例
   */
  public static @NonNull
  LayoutPhoneAuthBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // 从 XML 布局文件加载视图
    View root = inflater.inflate(R.layout.layout_phone_auth_bg, parent, false);
    // 如果需要附加到父容器，则添加到父容器中
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    // 绑定视图并返回结果
    return bind(root);
  }

  /**
   * 根据视图绑定到相应的字段
   *
   * @param rootView 根视图
   * @return 初始化好的 LayoutPhoneAuthBgBinding 实例
   * @throws NullPointerException 如果缺失必要的视图时抛出
   */
  public static @NonNull
  LayoutPhoneAuthBgBinding bind(@NonNull View rootView) {
    // 定义存储缺失视图ID的变量
    int id;
    missingId: {
      // Only one child view is required. If it is absent, id still holds this value and the
      // exception names it.
      id = R.id.video_view;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // 返回初始化好的 ViewBinding 实例
      return new LayoutPhoneAuthBgBinding((RelativeLayout) rootView, videoView);
    }
    // 如果发现缺失视图，抛出异常，提示缺失的视图ID
    String missingId = rootView.getResources().getResourceName(id);
    // A root that is not a RelativeLayout passes the lookup but fails the cast above with
    // ClassCastException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
