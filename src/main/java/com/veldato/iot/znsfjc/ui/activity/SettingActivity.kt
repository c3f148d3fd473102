/*
 * Account settings screen that shows the stored phone number and offers two actions: opening the
 * system notification settings and logging out. The notification action picks the most specific
 * system page the OS version allows and falls back to the app details page if launching fails.
 * Logout asks for confirmation, then calls the logout API under a loading dialog. Local session
 * state is cleared, and the app restarts at the login screen, only in the success callback.
 */
package com.veldato.iot.znsfjc.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.api.UserApi
import com.veldato.iot.znsfjc.base.http.RequestHandler
import com.veldato.iot.znsfjc.base.manager.GreenHouseManager
import com.veldato.iot.znsfjc.base.manager.UserSession
import com.veldato.iot.znsfjc.base.ui.base.activity.GYBaseActivity
import com.veldato.iot.znsfjc.base.ui.dialog.ConfirmDialog
import com.veldato.iot.znsfjc.databinding.ActivitySettingBinding
import com.umeng.analytics.MobclickAgent
import com.umeng.message.PushAgent
import network.ServiceFactory
import util.NotificationUtil

class SettingActivity : GYBaseActivity<ActivitySettingBinding>() {
    override fun initView() {
        super.initView()
        val userInfo = UserSession.instance.userInfo
        // userInfo may be null, and then the phone text is set to null and shows empty.
        mViewBinding.tvPhone.text = userInfo?.phone
        mViewBinding.tvLogout.setOnClickListener { onLogoutClick(it) }
        mViewBinding.llNotificationSetting.setOnClickListener { onNotificationClick(it) }
    }

    override fun getToolbarTitle(): String = "账号设置"

    override fun isToolbarEnabled(): Boolean = true

    /**
     * 点击退出登录
     */
    private fun onLogoutClick(view: View) {
        ConfirmDialog.create()
            .setMessage("确定退出当前账号吗？")
            .setPositiveButton { dialog ->
                dialog.dismiss()
                logout()
            }.show(this)
    }

    /**
     * 点击通知设置
     */
    private fun onNotificationClick(view: View) {
        // 进入通知设置页面
        openNotificationSettings()
    }

    private fun openNotificationSettings() {
        val intent = Intent()
        try {
            // From Android 8, notifications are grouped into channels. If the push channel is
            // enabled, its own settings page opens using the channel id from PushAgent; otherwise
            // the app-level notification page opens.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (NotificationUtil.isChannelEnabled()) {
                    intent.action = Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                    intent.putExtra(
                        Settings.EXTRA_CHANNEL_ID,
                        PushAgent.getInstance(this).messageChannel
                    )
                } else {
                    intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                }
            } else {
                // Before Android 8, the package and uid are passed under the plain string keys
                // "app_package" and "app_uid" rather than the Settings constants.
                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                intent.putExtra("app_package", packageName)
                intent.putExtra("app_uid", applicationInfo.uid)
            }
            startActivity(intent)
        } catch (e: Exception) {
            // Any exception while building or starting the intent, such as no activity handling
            // the action, falls back to the app details page.
            openAppSettings()
        }
    }

    /**
     * 打开app设置界面
     */
    private fun openAppSettings() {
        val intent = Intent()
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.data = Uri.fromParts("package", packageName, null)
        // The intent is started only when some activity resolves it, so a device without that page
        // does nothing instead of throwing.
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        }
    }


    private fun logout() {
        this.showLoadingDialog("请稍后...")
        // The loading dialog is closed in complete, while the session, greenhouse data and
        // analytics profile are cleared only in success. finishAffinity then closes this task's
        // activities, so Back cannot return to signed-in screens.
        RequestHandler.handleRequest(lifecycleScope, request = {
            ServiceFactory.create(UserApi::class.java)
                .logout(UserSession.instance.userInfo?.userName ?: "")
        }, success = {
            UserSession.instance.clear()
            GreenHouseManager.getInstance().clear()
            MobclickAgent.onProfileSignOff()
            startActivity(Intent(this, LoginActivity::class.java))
            finishAffinity()
        }, complete = {
            dismissLoadingDialog()
        })
    }
}
