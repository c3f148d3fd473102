/*
 * Shows the "mine" page: the user's avatar and name, plus a five-row menu list whose update row
 * compares the installed version with the latest one. setupOptionRecycler builds the menu once.
 * Row clicks are dispatched by position, so the menu list order, onOptionClick and the fixed index
 * 3 in updateVersionItem must stay aligned. The view model feeds three LiveData streams. User info
 * fills the header, the latest version is written into the update row, which is then redrawn, and
 * upgrade info opens a dialog. onLazyLoad starts those requests through handleIntent.
 */
package com.veldato.iot.znsfjc.ui.fragment

import android.content.Intent
import android.view.View
import android.widget.TextView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldato.iot.znsfjc.R
import com.veldato.iot.znsfjc.base.bean.UserInfoBean
import com.veldato.iot.znsfjc.base.ui.base.fragment.GYBaseVMFragment
import com.veldato.iot.znsfjc.bean.VersionInfoBean
import com.veldato.iot.znsfjc.databinding.FragmentMineBinding
import com.veldato.iot.znsfjc.ui.activity.AboutUsActivity
import com.veldato.iot.znsfjc.ui.activity.IntroduceActivity
import com.veldato.iot.znsfjc.ui.activity.ProfileActivity
import com.veldato.iot.znsfjc.ui.activity.SettingActivity
import com.veldato.iot.znsfjc.ui.dialog.UpgradeDialog
import com.veldato.iot.znsfjc.vm.MineViewModel
import app.ui.state.VersionAction
import util.VersionUtils
import com.bumptech.glide.request.RequestOptions

/**
 * 我的 Fragment
 */
class MineFragment : GYBaseVMFragment<FragmentMineBinding, MineViewModel>() {
    /**
     * Kept so updateVersionItem can reach the update row after setup; it stays null until
     * setupOptionRecycler runs, and calls made while it is null do nothing.
     */
    private var menuAdapter: BaseMultiItemQuickAdapter<MineMenuItem, BaseViewHolder>? = null

    /**
     * Writes the latest version into row 3 and rebinds only that row, so convert re-runs the
     * comparison; a null bean clears the version, which hides the new-version tip.
     */
    private fun updateVersionItem(versionInfoBean: VersionInfoBean?) {
        val updateMenuItem = menuAdapter?.data?.get(3)
        if (updateMenuItem is MineMenuItem.UpdateMenuItem) {
            updateMenuItem.version = versionInfoBean?.versionNumber
            menuAdapter?.notifyItemChanged(3)
        }
    }


    /**
     * Opens a new dialog for every value updateInfo emits.
     */
    private fun showUpgradeDialog(data: VersionInfoBean) {
        UpgradeDialog.newInstance(data).show(this);
    }


    private fun onProfileClick(view: View) {
        requireContext().startActivity(Intent(requireContext(), ProfileActivity::class.java))
    }

    /**
     * Positions follow the order of menuList in setupOptionRecycler; row 0 opens the same screen
     * as a tap on the avatar.
     */
    private fun onOptionClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (position) {
            0 -> {
                //个人资料
                requireContext().startActivity(Intent(requireContext(), ProfileActivity::class.java))
            }

            1 -> {
                //账号设置
                requireContext().startActivity(Intent(requireContext(), SettingActivity::class.java))
            }

            2 -> {
                //产品介绍
                requireContext().startActivity(Intent(requireContext(), IntroduceActivity::class.java))
            }

            // Passing true asks the view model to notify the user of the result, unlike the silent
            // check in onLazyLoad.
            3 -> {
                //检测更新并通知
                viewModel.handleIntent(VersionAction.Click(true))
            }

            4 -> {
                //关于我们
                requireContext().startActivity(Intent(requireContext(), AboutUsActivity::class.java))
            }

        }
    }

    /**
     * The avatar is circle-cropped and shows a white placeholder until the image loads.
     */
    private fun updateUserInfo(userInfo: UserInfoBean) {
        binding.tvUserName.text = userInfo.userFullName
        //加载头像
        Glide.with(this).load(userInfo.avatar).placeholder(R.color.color_white)
            .apply(RequestOptions.circleCropTransform()).into(binding.avatarView)
    }


    private fun setupOptionRecycler() {
        // This order fixes the positions that onOptionClick switches on and the index 3 that
        // updateVersionItem reads, so reordering means changing all three.
        val menuList = mutableListOf(
            MineMenuItem.ProfileMenuItem(),
            MineMenuItem.AccountMenuItem(),
            MineMenuItem.IntroduceMenuItem(),
            MineMenuItem.UpdateMenuItem(),
            MineMenuItem.AboutMenuItem()
        )
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Item types 1 and 2 are the values MineMenuItem.itemType returns. Only UpdateMenuItem returns
        // 2, so only it gets the second layout.
        val adapter = object : BaseMultiItemQuickAdapter<MineMenuItem, BaseViewHolder>(menuList) {
            init {
                addItemType(1, R.layout.item_mine_option)
                addItemType(2, R.layout.item_mine_check_update)
            }

            // Every row gets its icon and title; only the type-2 row also gets the version label
            // and tip.
            override fun convert(holder: BaseViewHolder, item: MineMenuItem) {
                holder.setImageResource(
                    R.id.iv_icon,
                    item.iconRes
                )
                holder.setText(R.id.tv_title, item.title)
                if (item.itemType == 2) {
                    //显示当前版本号，并与最新版本比较
                    val tipsView = holder.getView<View>(R.id.view_new)
                    val verTextView = holder.getView<TextView>(R.id.tv_version_name)
                    // The label reads "V" plus the installed version name, and it is set only when
                    // that name is non-empty.
                    val currentVer = VersionUtils.getVersionName(requireContext())
                    if (!currentVer.isNullOrEmpty()) {
                        verTextView.text = "V${currentVer}"
                    }
                    val updateItem = item as MineMenuItem.UpdateMenuItem
                    // The tip is shown only when both versions are present and
                    // hasNewVersion(current, latest) returns true; before versionInfo arrives the
                    // version is null, so the tip stays GONE.
                    if (!updateItem.version.isNullOrEmpty() && !currentVer.isNullOrEmpty()) {
                        val compareResult = VersionUtils.hasNewVersion(currentVer, updateItem.version!!)
                        if (compareResult) {
                            tipsView.visibility = View.VISIBLE
                        } else {
                            tipsView.visibility = View.GONE
                        }
                    } else {
                        tipsView.visibility = View.GONE
                    }
                }
            }
        }
        adapter.setOnItemClickListener { adapterApi, view, position ->
            onOptionClick(adapterApi, view, position)
        }
        // Assigned before attaching so updateVersionItem finds the same instance that the
        // RecyclerView displays.
        this.menuAdapter = adapter
        binding.recyclerView.adapter = adapter
    }

    /**
     * The first request fetches the latest version without notifying. After that, the user's info
     * is loaded again every time the fragment reaches RESUMED.
     */
    override fun onLazyLoad() {
        //获取最新版本，不通知
        viewModel.handleIntent(VersionAction.Click(false))
        //每次页面处于 RESUMED 状态时加载用户信息
        lifecycleScope.launchWhenResumed {
            // The block restarts each time the fragment reaches RESUMED and is cancelled when it
            // leaves, so returning from another screen reloads the user info.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.handleIntent(VersionAction.LoadUserInfo)
            }
        }
    }

    /**
     * The avatar opens the profile screen, like menu row 0.
     */
    override fun initView(view: View) {
        binding.avatarView.setOnClickListener { onProfileClick(it) }
        setupOptionRecycler()
    }

    /**
     * Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and are
     * registered again with a new view.
     */
    override fun initData() {
        // 用户信息
        viewModel.userInfo.observe(viewLifecycleOwner) {
            updateUserInfo(it)
        }

        // 版本信息
        viewModel.versionInfo.observe(viewLifecycleOwner) {
            updateVersionItem(it)
        }

        // 升级信息
        viewModel.updateInfo.observe(viewLifecycleOwner) {
            showUpgradeDialog(it)
        }
    }

    /**
     * itemType gives the adapter's item type. It defaults to 1 for every item except UpdateMenuItem,
     * which uses 2.
     */
    sealed class MineMenuItem(val iconRes: Int, val title: String) : MultiItemEntity {
        class ProfileMenuItem(val type: Int = 1) :
            MineMenuItem(R.drawable.mine_profile, "个人资料") {
            override val itemType: Int get() = type
        }

        class AccountMenuItem(val type: Int = 1) :
            MineMenuItem(R.drawable.mine_setting, "账号设置") {
            override val itemType: Int get() = type
        }

        class IntroduceMenuItem(val type: Int = 1) :
            MineMenuItem(R.drawable.mine_introduce, "产品介绍") {
            override val itemType: Int get() = type
        }

        /**
         * version is the only mutable state in the menu; updateVersionItem sets it, and null means
         * no latest version is known, which hides the tip.
         */
        class UpdateMenuItem(val type: Int = 2, var version: String? = null) :
            MineMenuItem(R.drawable.mine_check_update, "检测更新") {
            override val itemType: Int get() = type
        }

        class AboutMenuItem(val type: Int = 1) :
            MineMenuItem(R.drawable.mine_about, "关于") {
            override val itemType: Int get() = type
        }
    }


}
