/*
 * Tests the mine tab and the screens it opens. These are the menu rows, profile editing with date
 * and gender pickers, account settings that lead to system notification pages, introduction and
 * about, and the update check that downloads an APK and hands it to the installer. Rows are read
 * from the mine fragment's RecyclerView by adapter position. Intents that leave the app are read
 * from screens.outside. Robolectric shadows set up the package manager and the notification
 * manager so that each run decides which settings page the app picks.
 */
package com.veldato.iot.znsfjc

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.veldato.iot.znsfjc.app.JzcApp
import com.veldato.iot.znsfjc.base.web.GYWebViewActivity
import com.veldato.iot.znsfjc.bean.VersionInfoBean
import com.veldato.iot.znsfjc.ui.activity.AboutUsActivity
import com.veldato.iot.znsfjc.ui.activity.IntroduceActivity
import com.veldato.iot.znsfjc.ui.activity.ProfileActivity
import com.veldato.iot.znsfjc.ui.activity.SettingActivity
import com.veldato.iot.znsfjc.ui.dialog.UpgradeDialog
import com.veldato.iot.znsfjc.ui.fragment.MineFragment
import filter.FullNameInputFilter
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import util.DateUtils
import java.io.File
import java.util.Date

/** The mine tab: menu, profile, account settings, introduction and about us, check for update. */
@RunWith(RobolectricTestRunner::class)
class MineTest {
    /**
     * A getter, so each use fetches the running application.
     */
    private val app get() = ApplicationProvider.getApplicationContext<JzcApp>()
    /**
     * JUnit makes a new test instance for each test, so every test gets its own server.
     */
    private val server = Backend.start()

    @After
    fun stop() = server.stop()

    /** Signed in, from the app's start to the mine tab, the start-up upgrade dialog closed. */
    private fun mine(): Screens {
        Backend.signIn(server)
        return Backend.mainScreen().click("我的")
    }

    private fun Screens.mineView() =
        (top as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<MineFragment>().single().requireView()

    /**
     * Adapter positions follow the shown rows: 0 profile, 1 account settings, 2 introduction, 3
     * check for update.
     */
    private fun Screens.row(position: Int) =
        mineView().findViewById<RecyclerView>(R.id.recycler_view).findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun mineTabShowsNameVersionAndOpensEachRow() {
        val screens = mine()
        assertTrue(screens.texts().containsAll(listOf("张三", "个人资料", "账号设置", "产品介绍", "检测更新", "V1.0.0", "关于")))
        (0 until 5).forEach { assertNotNull(screens.row(it).findViewById<ImageView>(R.id.iv_icon).drawable) }
        // Row 3 shows the new-version marker because the server's version is newer than the
        // installed V1.0.0.
        assertEquals(View.VISIBLE, screens.row(3).findViewById<View>(R.id.view_new).visibility)
        val avatar = screens.mineView().findViewById<ImageView>(R.id.iv_avatar)
        // With no avatar image, the view holds a plain white ColorDrawable.
        assertEquals(0xFFFFFFFF.toInt(), (avatar.drawable as ColorDrawable).color)

        mapOf("个人资料" to ProfileActivity::class.java, "账号设置" to SettingActivity::class.java,
            "产品介绍" to IntroduceActivity::class.java, "关于" to AboutUsActivity::class.java).forEach { (row, screen) ->
            assertEquals(screen, screens.click(row).top.javaClass)
            // Each row's screen is closed again before the next row is clicked.
            screens.back()
        }
        avatar.performClick()
        assertTrue(screens.settle().top is ProfileActivity)
    }

    @Test
    fun profileEditsAreSavedAndTheMineTabShowsTheNewName() {
        val screens = mine().click("个人资料")
        assertTrue(screens.texts().containsAll(listOf("zhangsan", "张三", "男", "1988-05-12")))

        // Birthday: the picker opens on the shown date, between 1900-01-01 and today.
        val picker = screens.click("1988-05-12").dialogs().last().findViewById<DatePicker>(R.id.date_picker)
        // DatePicker months count from 0, so the fifth month reads 4.
        assertEquals(listOf(1988, 4, 12), listOf(picker.year, picker.month, picker.dayOfMonth))
        assertEquals(DateUtils.parseDate("1900-01-01").time, picker.minDate)
        // Both dates are compared as formatted days, so only the day matters, not the time.
        assertEquals(DateUtils.formatDate(Date()), DateUtils.formatDate(Date(picker.maxDate)))
        // Month 0 is the first month of the year.
        picker.updateDate(1990, 0, 2)
        screens.click("确定")

        // Gender: the wheel turns one row down to 女.
        val wheel = screens.click("男").dialogs().last().findViewById<RecyclerView>(R.id.recycler_view)
        // Scrolling by one row's height moves the wheel from 男 to the next entry, 女.
        wheel.smoothScrollBy(0, wheel.getChildAt(0).height)
        screens.settle().click("确定")
        assertTrue(screens.texts().containsAll(listOf("女", "1990-01-02")))

        val name = screens.top.findViewById<EditText>(R.id.et_full_user_name)
        // One character is fewer than the 2 to 5 required, so the save is refused.
        name.setText("王")
        screens.click("保存")
        assertEquals("请输入2-5位中文", ShadowToast.getTextOfLatestToast())
        name.setText("王小明")
        screens.click("保存")
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())

        // Back on the mine tab the new name shows, and reopening the profile shows all three saved
        // values.
        assertTrue(screens.back().mineView().let { Screens.texts(it).contains("王小明") })
        assertTrue(screens.click("个人资料").texts().containsAll(listOf("王小明", "女", "1990-01-02")))
    }

    @Test
    fun fullNameKeepsOnlyChineseUpToFive() {
        // The filter is tested alone, on a plain EditText with no screen around it.
        val name = EditText(app).apply { filters = arrayOf(FullNameInputFilter()) }
        // Everything that is not Chinese is dropped, so six input characters leave two.
        name.setText("a张b三1")
        assertEquals("张三", name.text.toString())
        // Appending four to two would make six, so only the first three fit before the cap of
        // five.
        name.append("李四王五")
        assertEquals("张三李四王", name.text.toString())
        // Replacing two characters leaves room for two.
        name.text.replace(0, 2, "赵钱孙")
        assertEquals("赵钱李四王", name.text.toString())
    }

    @Test
    fun accountSettingsShowPhoneAndOpenNotificationSettings() {
        val screens = mine().click("账号设置")
        assertTrue(screens.texts().containsAll(listOf("账号设置", "13800000000")))

        screens.click("通知设置")
        // Before the push channel exists, the app-wide notification settings page opens.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, screens.outside.last().action)
        assertEquals(app.packageName, screens.outside.last().getStringExtra(Settings.EXTRA_APP_PACKAGE))

        // Once the push channel exists, its own page.
        app.getSystemService(NotificationManager::class.java)
            .createNotificationChannel(NotificationChannel("upush_default", "推送", NotificationManager.IMPORTANCE_DEFAULT))
        // Once the channel exists, the app opens that channel's page, named by its id.
        screens.click("通知设置")
        assertEquals(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS, screens.outside.last().action)
        assertEquals("upush_default", screens.outside.last().getStringExtra(Settings.EXTRA_CHANNEL_ID))

        // A system without those pages: the app details page.
        shadowOf(app).checkActivities(true)
        val details = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", app.packageName, null))
        shadowOf(app.packageManager).addResolveInfoForIntent(details, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.android.settings"; name = "AppDetails" }
        })
        screens.click("通知设置")
        // The fallback opens the details page for the app's own package.
        assertEquals(details.data, screens.outside.last().data)
    }

    @Test
    fun introductionAndAboutUs() {
        val screens = mine().click("产品介绍")
        assertTrue(screens.texts().contains("产品介绍"))

        screens.back().click("关于")
        assertTrue(screens.texts().containsAll(listOf("关于我们", "V1.0.0", "《用户协议》", "《隐私政策》")))
        screens.click("《用户协议》")
        assertTrue(screens.top is GYWebViewActivity)
        assertTrue(screens.texts().contains("用户协议"))
    }

    @Test
    fun newerVersionDownloadsAndOffersInstallAFailedDownloadReturnsToTheButtons() {
        val screens = mine().click("检测更新")
        // The dialog shows the server's release notes, and for this update the close icon is
        // visible.
        assertTrue(screens.texts().contains("1. 新增基质数据全屏图表\n2. 优化消息列表加载速度\n3. 修复已知问题"))
        assertEquals(View.VISIBLE, screens.dialogs().last().findViewById<View>(R.id.iv_close).visibility)

        screens.click("立即更新").settle()
        val served = StubServer::class.java.getResourceAsStream("stroma-1.1.0.apk")!!.readBytes()
        // The file saved under apk/upgrade.apk must match the APK the server serves, byte for
        // byte.
        assertArrayEquals(served, File(app.filesDir, "apk/upgrade.apk").readBytes())
        val install = screens.click("安装").outside.last()
        assertEquals("application/vnd.android.package-archive", install.type)
        // Install goes through a FileProvider content URI with the APK MIME type, and reading that
        // URI back gives the same bytes.
        assertEquals("com.veldato.iot.znsfjc.fileprovider", install.data!!.authority)
        assertArrayEquals(served, app.contentResolver.openInputStream(install.data!!)!!.readBytes())

        // Two taps within a second make one check.
        screens.dialogs().last().findViewById<View>(R.id.iv_close).performClick()
        repeat(2) { screens.row(3).performClick() }
        // The two clicks on row 3 open only one dialog.
        assertEquals(1, screens.settle().dialogs().size)

        server.stop()
        // With the server down, the download fails and the dialog goes back to its update button.
        screens.click("立即更新").settle()
        assertEquals("下载失败", ShadowToast.getTextOfLatestToast())
        assertTrue(screens.texts().contains("立即更新"))
    }

    @Test
    fun noNewerVersionSaysSoAndAForcedUpdateCannotBeClosed() {
        // With the installed version raised to 1.1.0, the row has no marker and the check ends in
        // a toast, not a dialog.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "1.1.0"
        val screens = mine()
        assertEquals(View.GONE, screens.row(3).findViewById<View>(R.id.view_new).visibility)
        screens.click("检测更新")
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast())
        assertTrue(screens.dialogs().isEmpty())

        // A dialog built with upgradeType 1 is a forced update and hides its close icon.
        UpgradeDialog.newInstance(VersionInfoBean(versionNumber = "1.2.0", upgradeType = 1, ossUrl = server.baseUrl()))
            .show(screens.top as FragmentActivity)
        assertEquals(View.GONE, screens.settle().dialogs().last().findViewById<View>(R.id.iv_close).visibility)
    }
}
