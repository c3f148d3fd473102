/*
 * Decides the first screen at launch. Until the agreement flag is stored, a consent dialog is
 * shown. Agreeing stores the flag, runs app initialization and continues; declining leads to a
 * warning that either exits the process or reopens the consent dialog. After consent, Android 13
 * and later may ask once for the notification permission. jumpToNextPage then routes to the guide,
 * login or main screen after a short delay.
 */
package com.veldato.iot.znsfjc.ui.activity

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Process
import androidx.lifecycle.lifecycleScope
import com.common.lib.base.ui.activity.BaseActivity
import com.common.lib.permission.PermissionHelper
import com.common.lib.util.DensityUtil
import com.veldato.iot.znsfjc.app.JzcApp
import com.veldato.iot.znsfjc.base.manager.UserSession
import com.veldato.iot.znsfjc.base.ui.dialog.ConfirmDialog
import com.veldato.iot.znsfjc.ui.dialog.PersonalInfoProtectDialog
import com.umeng.message.PushAgent
import kotlinx.coroutines.delay
import storage.SharedPrefsStore

class SplashActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        DensityUtil.adapt(this)
        super.onCreate(savedInstanceState)
        //如果没有同意协议，弹框
        if (!SharedPrefsStore.getBoolean("has_agree_agreement")) {
            showAgreementDialog()
        } else {
            // Initialization runs only after consent: here for a returning user, and in
            // showAgreementDialog for a first-time user.
            JzcApp.instance.initAll()
            // 检查是否需要显示通知权限引导弹窗
            checkNotificationPermission()
        }
    }

    /**
     * 显示隐私政策警告弹框
     */
    private fun showPrivacyWarningDialog() {
        ConfirmDialog.create(cancelable = false)
            .setTitle("温馨提示")
            .setMessage("如您不同意本隐私政策，我们将无法为您提供服务")
            .setNegativeButton("退出") { dialog ->
                dialog.dismiss()
                finishAffinity()
                // finishAffinity closes the task's activities, and then the process is killed so
                // nothing keeps running without consent.
                Process.killProcess(Process.myPid())
            }
            .setPositiveButton("查看协议") { dialog ->
                dialog.dismiss()
                // Reopening the consent dialog means the user can leave this loop only by agreeing
                // or exiting.
                showAgreementDialog()
            }
            .show(this@SplashActivity)
    }

    /**
     * 显示用户协议和隐私政策弹框
     */
    private fun showAgreementDialog() {
        PersonalInfoProtectDialog.newInstance { isAgree ->
            if (isAgree) {
                //点击同意后
                SharedPrefsStore.put("has_agree_agreement", true)
                // 初始化
                JzcApp.instance.initAll()
                // 检查是否需要显示通知权限引导弹窗
                checkNotificationPermission()
            } else {
                showPrivacyWarningDialog()
            }
        }.show(this)
    }

    /**
     * 检查通知权限并在需要时显示引导弹窗
     */
    private fun checkNotificationPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            // Android 12及以下不需要运行时权限，通知直接可用
            jumpToNextPage()
            return
        }

        // Android 13+ 检查通知权限状态
        val pushAgent = PushAgent.getInstance(this)
        val notificationEnabled = pushAgent.isNotificationEnabled

        if (notificationEnabled) {
            // 通知权限已开启，直接进入下一页
            jumpToNextPage()
        } else {
            // 检查是否已经请求过权限（避免重复请求）
            val hasRequestedPermission =
                SharedPrefsStore.getBoolean("has_request_notification_permission")

            if (hasRequestedPermission) {
                // 已经请求过，不再重复弹窗，直接进入下一页
                jumpToNextPage()
            } else {
                // 首次请求，标记已请求并触发系统权限弹窗
                SharedPrefsStore.put("has_request_notification_permission", true)
                // The flag is stored before this call, so even an unanswered request is never
                // repeated. The callback moves on whether or not the permission was granted.
                PermissionHelper.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                    rationaleFirst = false
                ) { granted ->
                    // 权限请求完成，无论授权与否都进入下一页
                    jumpToNextPage()
                }
            }
        }
    }

    /**
     * 检查用户登录态
     * 启动页进行页面跳转
     */
    private fun jumpToNextPage() {
        // launchWhenResumed suspends until the activity is in the foreground again, for example
        // after the system permission dialog closes, and the code then waits a further 500 ms.
        lifecycleScope.launchWhenResumed {
            delay(500)
            if (SharedPrefsStore.getBoolean("has_guided") // 用户浏览过引导页
                .not()
            ) {
                //进入引导页
                val guideIntent = Intent(this@SplashActivity, GuideActivity::class.java)
                startActivity(guideIntent)
                finish()
                return@launchWhenResumed
            }
            // The checks run in order, guide first and then login, so a user who has not seen the
            // guide goes there even if logged in.
            if (UserSession.instance.isLoggedIn().not()) {
                //进入登录页
                val loginIntent = Intent(this@SplashActivity, LoginActivity::class.java)
                startActivity(loginIntent)
                finish()
                return@launchWhenResumed
            }
            // 跳转登录后的主页面
            val businessCode = intent.getStringExtra("businessCode")
            val extraInfo = intent.getStringExtra("extraInfo")
            val path = intent.getStringExtra("path")
            startActivity(Intent(this@SplashActivity, MainActivity::class.java).run {
                putExtra("businessCode", businessCode)
                putExtra("extraInfo", extraInfo)
                putExtra("path", path)
                this
            })
            this@SplashActivity.finish()
        }
    }
}
