/*
 * Displays and edits the user's profile: initData asks the view model to load user info, and each
 * value from userInfoLiveData is drawn into the avatar, name, sex and birthday views. Birthday and
 * sex are chosen in picker dialogs that update both the views and the viewModel fields at once.
 * The full name is sent only when the toolbar's right button is pressed. The current text of the
 * birthday and sex views is used as the preselection when a picker opens again.
 */
package com.veldato.iot.znsfjc.ui.activity

import app.ui.state.UserAction
import android.view.MotionEvent
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.common.lib.util.KeyboardUtils
import com.common.lib.util.SoftKeyboardListener
import com.veldato.iot.znsfjc.R
import com.veldato.iot.znsfjc.base.bean.UserInfoBean
import com.veldato.iot.znsfjc.base.ui.base.activity.GYBaseVMActivity
import com.veldato.iot.znsfjc.base.ui.dialog.DatePickDialog
import com.veldato.iot.znsfjc.base.ui.dialog.SinglePickDialog
import com.veldato.iot.znsfjc.databinding.ActivityProfileBinding
import com.veldato.iot.znsfjc.vm.ProfileViewModel
import filter.FullNameInputFilter
import image.GlideOptions
import util.DateUtils
import util.ToastUtil
import java.util.Date

/**
 * @desc: 个人资料
 */
@Route(path = "/app/profile")
class ProfileActivity : GYBaseVMActivity<ActivityProfileBinding, ProfileViewModel>() {

    /**
     * Shared by both picker rows, so any tap within 500 ms of the last accepted tap on either row
     * is ignored.
     */
    private var lastClickTime: Long = 0

    override fun initObserver() {
        viewModel.userInfoLiveData.observe(this) { userInfo ->
            bindUserInfo(userInfo)
        }
    }

    override fun initData() {
        viewModel.handleIntent(UserAction.LoadUserInfo)
    }

    override fun initView() {
        super.initView()
        // 监听键盘的出现
        mViewBinding.root.viewTreeObserver.addOnGlobalLayoutListener(
            SoftKeyboardListener(mViewBinding.root) { visible, _ -> keyboardVisible = visible }
        )

        // 选择生日
        mViewBinding.llBirthday.setOnClickListener { onBirthdayClick(it) }
        // 选择性别
        mViewBinding.llSex.setOnClickListener { onGenderClick(it) }

        // 姓名输入限制
        mViewBinding.etFullUserName.filters += FullNameInputFilter()
    }

    override fun getToolbarTitle(): String = "个人资料"

    override fun getRightButtonText(): String = "保存"

    override fun isToolbarEnabled(): Boolean = true

    private fun bindUserInfo(bean: UserInfoBean) {
        Glide.with(this)
            .load(bean.avatar)
            .placeholder(R.mipmap.icon_avatar)
            .apply(GlideOptions.circleOptions())
            .into(mViewBinding.avatarImage)
        mViewBinding.tvUserName.text = bean.userName
        mViewBinding.etFullUserName.setText(bean.userFullName)
        mViewBinding.tvSex.text = if (bean.sex == 0) "男" else "女"

        // Keeps only the text before the first space, so "1990-05-01 08:00:00" shows as
        // "1990-05-01"; a null or empty birthday shows "--".
        mViewBinding.tvBirthday.text = if (bean.birthday.isNullOrEmpty())
            "--" else bean.birthday!!.split(" ")[0]
    }

    private var keyboardVisible: Boolean = false

    /**
     * Only touches that no view consumed reach here, so tapping empty space while the keyboard is
     * up hides it; the event is still passed to the base class.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (null != event && event.action == MotionEvent.ACTION_DOWN) {
            if (keyboardVisible) {
                KeyboardUtils.hideKeyboard(this, mViewBinding.etFullUserName)
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * 选择生日
     */
    private fun onBirthdayClick(view: View) {
        val currentTime = System.currentTimeMillis()
        // Example: after an accepted tap at 10,000 ms, a tap at 10,300 ms gives 300 < 500 and
        // returns before any dialog is built.
        if (currentTime - lastClickTime < 500L) {
            return
        }
        lastClickTime = currentTime
        val dialog = DatePickDialog.newInstance()
            .setDateRange(
                DateUtils.parseDate("1900-01-01"),
                Date() // 当前日期作为上限
            )
            .setTitle("选择出生日期")
            .setOnDatePicked { date ->
                val birthday = DateUtils.formatDate(date)
                viewModel.birthday = DateUtils.formatDate(date)
                mViewBinding.tvBirthday.text = birthday
            }
        val currentDate = mViewBinding.tvBirthday.text.toString()

        // "--" is the placeholder set by bindUserInfo, so only a real date string is parsed to
        // preselect the picker.
        if (currentDate.isNotEmpty() && currentDate != "--") {
            dialog.setSelectedDate(DateUtils.parseDate(currentDate))
        }
        dialog.show(this)
    }

    /**
     * 选择性别
     */
    private fun onGenderClick(view: View) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime < 500L) {
            return
        }
        lastClickTime = currentTime
        // This text is empty until tvSex has been filled, and in that case nothing is preselected.
        val currentGender = mViewBinding.tvSex.text.toString()
        val singlePickDialog = SinglePickDialog.create<String>()
            .setTitle("请选择性别")
            .setItems(listOf("男", "女"))
            .setOnPicked { gender ->
                mViewBinding.tvSex.text = gender
                if ("男" == gender) {
                    viewModel.sex = 0
                } else {
                    viewModel.sex = 1
                }
            }
        if (currentGender.isNotEmpty()) {
            singlePickDialog.setSelected(currentGender)
        }
        singlePickDialog.show(this)
    }

    override fun onRightButtonClick() {
        val nickName = mViewBinding.etFullUserName.text.toString()
        // Only a two-character minimum is checked here. Birthday and sex are not in this action,
        // because the pickers already stored them on the view model.
        if (nickName.length < 2) {
            ToastUtil.show("请输入2-5位中文")
            return
        }
        viewModel.handleIntent(UserAction.UserFullNameChanged(nickName))
    }

}
