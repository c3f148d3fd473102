/*
 * Verification-code screen for the phone number passed in the "phone" extra, shown over a looping
 * background video that is sized to cover the view. setupViews starts the video, the soft-keyboard
 * listener and a 60-second resend countdown. When the code view reports a finished code, the view
 * model's login runs. The view model's codeSent result restarts the countdown, and its
 * loginSuccess result opens MainActivity. onPause saves the video position, and onVideoPrepared
 * seeks back to it when the player is prepared again.
 */
package com.veldato.iot.znsfjc.ui.activity

import android.content.Intent
import android.graphics.Color
import android.media.MediaPlayer
import android.view.MotionEvent
import android.widget.VideoView
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.common.lib.util.KeyboardUtils
import com.common.lib.util.SoftKeyboardListener
import com.common.lib.util.click
import com.common.lib.util.getStatusBarHeight
import com.common.lib.util.setMargins
import com.veldato.iot.znsfjc.R
import com.veldato.iot.znsfjc.base.ui.base.activity.GYBaseVMActivity
import com.veldato.iot.znsfjc.databinding.ActivityVerifyCodeBinding
import com.veldato.iot.znsfjc.vm.LoginViewModel
import kotlinx.coroutines.delay

class VerifyCodeActivity : GYBaseVMActivity<ActivityVerifyCodeBinding, LoginViewModel>() {
    override fun initView() {
        super.initView()
        // The resend button only gets locked again when the view model reports true, so after a
        // failed send it stays enabled and the user can retry.
        viewModel.codeSent.observe(this) { ok ->
            if (ok) {
                startCountDown()
            }
        }
        viewModel.loginSuccess.observe(this) {
            navigateToMain(it)
        }
    }

    override fun initData() {
    }

    /**
     * Updated by SoftKeyboardListener in setupViews and read by the code-complete handler and
     * onTouchEvent, so the keyboard is only hidden while it is open.
     */
    private var keyboardVisible = false

    /**
     * Playback position in milliseconds, captured in onPause and passed to seekTo in
     * onVideoPrepared, so playback resumes instead of restarting; it is 0 before the first pause.
     */
    private var savedPosition: Int = 0;
    fun setupVideo() {
        // Posting defers sizing until after layout; before that, width and height are still 0.
        mViewBinding.videoView.post {
            fitVideoView(mViewBinding.videoView)
        }
    }

    // Enlarges the view so the 9:16 video covers it completely
    private fun fitVideoView(videoView: VideoView) {
        val layoutParams = videoView.layoutParams
        val videoRatio = 9f / 16f
        // A wider view is matched on width, otherwise on height, with +0.5 rounding before toInt.
        // For 1080x1800, 0.6 > 0.5625, so the width is 1081 and the height is 1081/0.5625+0.5 →
        // 1922. For 1080x1920 the ratio is equal, so the height is 1921 and the width is 1081.
        if (videoView.width.toFloat() / videoView.height > videoRatio) {
            layoutParams.width = videoView.width + 1
            layoutParams.height = (layoutParams.width / videoRatio + 0.5).toInt()
        } else {
            layoutParams.height = videoView.height + 1
            layoutParams.width = (layoutParams.height * videoRatio + 0.5).toInt()
        }
        videoView.layoutParams = layoutParams
        videoView.setVideoURI("android.resource://${this.packageName}/${R.raw.login}".toUri())
        videoView.setOnPreparedListener { player -> onVideoPrepared(videoView, player) }
    }

    private fun onVideoPrepared(videoView: VideoView, player: MediaPlayer) {
        player.setOnInfoListener { _, what, _ ->
            // Drop the placeholder background once the first frame is rendered
            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                videoView.setBackgroundColor(Color.TRANSPARENT)
                // Returning true marks the info event as handled; other codes fall through to
                // default handling.
                true
            } else {
                false
            }
        }
        player.isLooping = true
        player.seekTo(savedPosition)
        player.start()
    }


    fun startCountDown() {
        mViewBinding.tvCountDown.isEnabled = false
        // launchWhenResumed suspends the loop while the activity is not resumed, so only resumed
        // time counts down, and the coroutine is cancelled with the lifecycle.
        lifecycleScope.launchWhenResumed {
            for (i in 60 downTo 1) {
                mViewBinding.tvCountDown.text = "重新发送（${i}s）"
                delay(1000)
            }
            mViewBinding.tvCountDown.text = "重新发送"
            mViewBinding.tvCountDown.isEnabled = true
        }
    }

    private fun navigateToMain(success: Boolean) {
        startActivity(Intent(this, MainActivity::class.java))
        // finishAffinity also closes the activities below this one in the task, so Back from
        // MainActivity does not return to the login flow.
        finishAffinity()
    }

    override fun isFullScreen(): Boolean {
        return false
    }

    override fun isToolbarVisible(): Boolean {
        return true
    }

    override fun setupViews() {
        val phone = intent.getStringExtra("phone")
        mViewBinding.toolbar.setMargins(top = getStatusBarHeight(this))
        setupVideo()
        mViewBinding.root.viewTreeObserver.addOnGlobalLayoutListener(
            SoftKeyboardListener(mViewBinding.root) { visible, _ ->
                keyboardVisible = visible
                // ivCover is shown only while the keyboard is open.
                mViewBinding.ivCover.isVisible = visible
            }
        )
        mViewBinding.tvPhoneNum.text = "+86 $phone"
        // The resend button starts disabled for 60 seconds on entry, before any codeSent result
        // arrives.
        startCountDown()
        mViewBinding.tvCountDown.click {
            viewModel.sendVerifyCode(phone ?: "")
        }
        mViewBinding.verifyCodeView.onCompleteListener = { code ->
            if (keyboardVisible) {
                KeyboardUtils.hideKeyboard(this, mViewBinding.verifyCodeView)
            }
            viewModel.login(phone ?: "", code)
        }
    }

    override fun onPause() {
        super.onPause()
        mViewBinding.videoView.pause()
        // The video is paused before its position is read; stopPlayback runs only when the
        // activity is finishing, so an ordinary pause keeps the player for resuming.
        savedPosition = mViewBinding.videoView.currentPosition
        if (isFinishing) {
            mViewBinding.videoView.stopPlayback()
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Only touches not consumed by child views reach here, so a tap on empty space dismisses
        // the open keyboard.
        if (event?.action == MotionEvent.ACTION_DOWN && keyboardVisible) {
            KeyboardUtils.hideKeyboard(this, mViewBinding.verifyCodeView)
        }
        return super.onTouchEvent(event)
    }

    companion object {

    }

    override fun isToolbarEnabled(): Boolean {
        return true
    }
}
