/*
 * Phone-number login screen drawn over a looping background video. setupView sets up the
 * keyboard-aware layout, the agreement checkbox, the links to both agreements and the send-code
 * button. After its checks, the button calls LoginViewModel.sendVerifyCode. initView observes
 * codeSent to re-enable the button and, on success, opens VerifyCodeActivity. onPause saves the
 * playback position, and the prepared listener seeks back to it.
 */
package com.veldato.iot.znsfjc.ui.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.media.MediaPlayer
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.common.lib.util.DensityUtil
import com.common.lib.util.KeyboardUtils
import com.veldato.iot.znsfjc.R
import com.veldato.iot.znsfjc.base.ui.base.activity.GYBaseVMActivity
import com.veldato.iot.znsfjc.base.web.GYWebViewActivity
import com.veldato.iot.znsfjc.databinding.ActivityLoginBinding
import com.veldato.iot.znsfjc.vm.LoginViewModel
import util.ToastUtil
import config.AppConfig

@Route(path = "/app/login")
class LoginActivity : GYBaseVMActivity<ActivityLoginBinding, LoginViewModel>() {

    /**
     * Playback position in milliseconds. onPause saves it, and the prepared listener seeks to it
     * before starting.
     */
    private var videoPosition = 0

    /**
     * Written by the global layout listener. The send-code click and onTouchEvent read it to
     * decide whether to hide the keyboard.
     */
    private var keyboardVisible = false

    override fun setupView() {
        // 在顶部添加间隔
        DensityUtil.setViewPadding(
            mViewBinding.toolbar,
            top = DensityUtil.getStatusBarHeight(this)
        )
        // 监听软键盘弹出事件，通过布局变化来动态修改UI
        mViewBinding.root.viewTreeObserver.addOnGlobalLayoutListener {
            val rect = Rect()
            mViewBinding.root.getWindowVisibleDisplayFrame(rect)
            // The gap between the root view's height and the bottom of the visible frame is taken
            // as the keyboard height. The keyboard counts as shown only when this gap is above 300
            // px.
            val keyboardHeight = mViewBinding.root.rootView.height - rect.bottom
            keyboardVisible = keyboardHeight > 300
            mViewBinding.viewFullScreen.visibility = if (keyboardVisible) View.VISIBLE else View.GONE
            if (keyboardVisible) {
                // 软键盘弹起，将页面内容上移到键盘上方
                mViewBinding.llAgreement.translationY =
                    -keyboardHeight.toFloat() + DensityUtil.dp2px(55)
                // The form is lifted only when its bottom plus a 50 dp margin falls below the
                // visible frame. bottom is the layout position and is not changed by translation,
                // so the result is the same on every layout pass. Example: form bottom 1500, frame
                // bottom 1200 and 50 dp = 150 px give a shift of -(1500 - 1200 + 150) = -450.
                if (rect.bottom < mViewBinding.llLoginForm.bottom + DensityUtil.dp2px(50)) {
                    mViewBinding.llLoginForm.translationY = -(
                            mViewBinding.llLoginForm.bottom - rect.bottom + DensityUtil.dp2px(50)
                            ).toFloat()
                }
            } else {
                // 软键盘收起，恢复页面内容到下方
                mViewBinding.llAgreement.translationY = 0f
                // Both translations go back to zero, so the agreement row and the form return to
                // their resting places.
                mViewBinding.llLoginForm.translationY = 0f
            }
        }
        // 播放背景视频
        playVideoBackground()

        // 输入框数据变化监听
        mViewBinding.etPhoneNum.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The send-code button looks active only when the number is non-empty and the
                // agreement is ticked. The ivAgree click repeats this rule, so a change to either
                // one updates the button.
                mViewBinding.llVerifyCode.isSelected =
                    mViewBinding.etPhoneNum.text.toString().isNotEmpty() && mViewBinding.ivAgree.isSelected
            }
        })
        // 点击事件处理
        DensityUtil.onClick(mViewBinding.llVerifyCode) {
            if (!mViewBinding.ivAgree.isSelected) {
                ToastUtil.show("请阅读并同意协议")
                mViewBinding.llAgreement.startAnimation(
                    AnimationUtils.loadAnimation(
                        this, R.anim.shake
                    )
                )
                return@onClick
            }
            // Only the length is checked, so any input of 11 or more characters passes.
            if (mViewBinding.etPhoneNum.text.toString().length < 11) {
                ToastUtil.show("请输入正确格式的手机号")
                return@onClick
            }
            if (keyboardVisible) {
                // 隐藏键盘
                KeyboardUtils.hideKeyboard(this, mViewBinding.etPhoneNum)
            }
            mViewBinding.progressBar.visibility = View.VISIBLE
            // The button is disabled while the request runs, which blocks repeated sends. The
            // codeSent observer in initView re-enables it.
            mViewBinding.llVerifyCode.isEnabled = false
            viewModel.sendVerifyCode(mViewBinding.etPhoneNum.text.toString())
        }
        // 协议选择
        mViewBinding.ivAgree.setOnClickListener {
            // The agreement state is kept in the view's selected flag, which the send-code handler
            // reads.
            it.isSelected = !it.isSelected
            mViewBinding.llVerifyCode.isSelected =
                mViewBinding.etPhoneNum.text.toString().isNotEmpty() && it.isSelected
        }
        // 用户协议
        DensityUtil.onClick(mViewBinding.tvUserAgreement) {
            startActivity(Intent(this, GYWebViewActivity::class.java).apply {
                putExtra("url", "https://app.example/znsfjc/prd/protocol/userProtocol.html")
                putExtra("title", "用户协议")
            })
        }
        // 隐私协议
        DensityUtil.onClick(mViewBinding.tvPrivacy) {
            startActivity(Intent(this, GYWebViewActivity::class.java).apply {
                putExtra("url", "https://app.example/znsfjc/prd/protocol/privacy.html")
                putExtra("title", "隐私协议")
            })
        }
        // The debug area is hidden here. The environment label opens DebugActivity, and the
        // enter-main link opens MainActivity without a login.
        mViewBinding.llDebug.visibility = View.GONE
        mViewBinding.tvEnvironment.text = "当前环境：${AppConfig.getEnvironmentName()}"
        mViewBinding.tvEnvironment.setOnClickListener {
            // 进入调试页面
            startActivity(Intent(this, DebugActivity::class.java))
        }
        // 跳转首页
        mViewBinding.tvEnterMain.setOnClickListener {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }

    override fun initView() {
        super.initView()
        // Each emission, true or false, resets the button and the progress bar after 500 ms. Only
        // true opens the code entry page, passing the current text as "phone".
        viewModel.codeSent.observe(this) {
            // 重置获取验证码按钮状态
            mViewBinding.llVerifyCode.postDelayed({
                // 重置按钮状态
                mViewBinding.llVerifyCode.isEnabled = true
                mViewBinding.progressBar.visibility = View.GONE
            }, 500)
            if (it) {
                startActivity(Intent(this, VerifyCodeActivity::class.java).apply {
                    putExtra("phone", mViewBinding.etPhoneNum.text.toString())
                })
            }
        }
    }

    override fun initData() {

    }

    /**
     * The position is saved on every pause for the next prepare. Playback is fully stopped only
     * when the activity is finishing.
     */
    override fun onPause() {
        super.onPause()
        mViewBinding.videoView.pause()
        videoPosition = mViewBinding.videoView.currentPosition
        if (isFinishing) {
            mViewBinding.videoView.stopPlayback()
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Touches that no child consumes reach this method, so tapping empty space while the
        // keyboard is up closes it.
        if (event?.action == MotionEvent.ACTION_DOWN && keyboardVisible) {
            // 隐藏键盘
            KeyboardUtils.hideKeyboard(this, mViewBinding.etPhoneNum)
        }
        return super.onTouchEvent(event)
    }

    override fun isToolbarEnabled(): Boolean {
        return true
    }

    override fun isFullScreen(): Boolean {
        return false
    }

    override fun isImmersive(): Boolean {
        return true
    }

    private fun playVideoBackground() {
        // post waits until the VideoView has been measured, so its width and height are set before
        // the ratio is computed.
        mViewBinding.videoView.post {
            val layoutParams = mViewBinding.videoView.layoutParams
            val videoRatio = 9f / 16f
            val realRatio = mViewBinding.videoView.width.toFloat() / mViewBinding.videoView.height
            // Resizes the view to cover its area at a 9:16 ratio, and the overflow is cropped.
            // Example: a 1080x1920 view has ratio 0.5625, which is not greater, so height becomes
            // 1921 and width becomes (1921 × 0.5625 + 0.5).toInt() = 1081. A 1200x1920 view gives
            // 0.625, so width becomes 1201 and height becomes 2135.
            if (realRatio > videoRatio) {
                layoutParams.width = mViewBinding.videoView.width + 1
                layoutParams.height = ((layoutParams.width / videoRatio) + 0.5).toInt()
            } else {
                layoutParams.height = mViewBinding.videoView.height + 1
                layoutParams.width = ((layoutParams.height * videoRatio) + 0.5).toInt()
            }
            mViewBinding.videoView.layoutParams = layoutParams
            mViewBinding.videoView.setVideoURI(
                Uri.parse("android.resource://$packageName/${R.raw.background}")
            )
            mViewBinding.videoView.setOnPreparedListener { player ->
                player.setOnInfoListener { _, what, _ ->
                    if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                        // The view's background stays until the first video frame renders. It then
                        // turns transparent so the video shows through.
                        mViewBinding.videoView.setBackgroundColor(Color.TRANSPARENT)
                        return@setOnInfoListener true
                    }
                    false
                }
                // Looping repeats the video without end, and seekTo restores the position that
                // onPause saved.
                player.isLooping = true
                player.seekTo(videoPosition)
                player.start()
            }
        }
    }
}
