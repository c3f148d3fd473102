/*
 * Shows three full-page guide images in a swipeable pager, then sends the user on into the app. A
 * page-change callback shows the skip button on the first two pages and the start button on the
 * last one. Both buttons call onGuideDone. It stores the "has_guided" flag and opens MainActivity
 * when the session is logged in, or LoginActivity when it is not. It then finishes this screen, so
 * back does not return to the guide.
 */
package com.veldato.iot.znsfjc.ui.activity

import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.lib.util.DensityUtil
import com.veldato.iot.znsfjc.R
import com.veldato.iot.znsfjc.base.manager.UserSession
import com.veldato.iot.znsfjc.base.ui.base.activity.GYBaseActivity
import com.veldato.iot.znsfjc.databinding.ActivityGuideBinding
import storage.SharedPrefsStore

class GuideActivity : GYBaseActivity<ActivityGuideBinding>() {

    override fun setupView() {
        val drawables = mutableListOf(
            R.drawable.guide1, R.drawable.guide2, R.drawable.guide3
        )
        // 设置ViewPager2页面缓存数量
        mViewBinding.pager.offscreenPageLimit = 1
        // The list items are drawable resource ids, so convert only sets each id on the page's
        // image view.
        mViewBinding.pager.adapter = object : BaseQuickAdapter<Int, BaseViewHolder>(
            R.layout.item_guide, drawables
        ) {
            override fun convert(holder: BaseViewHolder, item: Int) {
                holder.getView<ImageView>(R.id.iv_guide)
                    .setImageResource(item)
            }
        }

        mViewBinding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The bound is fixed: positions 0 and 1 show skip, and position 2, the last of the
                // three images, shows start. Changing the number of images means changing this
                // value.
                if (position < 2) {
                    mViewBinding.tvSkip.visibility = View.VISIBLE
                    mViewBinding.tvStart.visibility = View.GONE
                } else {
                    mViewBinding.tvSkip.visibility = View.GONE
                    mViewBinding.tvStart.visibility = View.VISIBLE
                }
            }
        })

        DensityUtil.onClick(mViewBinding.tvSkip) { onGuideDone() }
        DensityUtil.onClick(mViewBinding.tvStart) { onGuideDone() }
    }

    private fun onGuideDone() {
        SharedPrefsStore.put("has_guided", true)
        if (UserSession.instance.isLoggedIn()) {
            startActivity(Intent(this, MainActivity::class.java))
        } else {
            startActivity(Intent(this, LoginActivity::class.java))
        }
        finish()
    }
}
