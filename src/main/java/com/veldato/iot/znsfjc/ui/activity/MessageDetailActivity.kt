/*
 * Shows one message's title, time and item rows, fetched by the id the launching intent carries,
 * and deletes the message from the toolbar's right button after a confirmation dialog. initView
 * wires the view model's detail and delete-result LiveData to the views; initData sets the id
 * before sending InitIntent, so the first load already has it. Pull-to-refresh sends Refresh
 * through the same view model.
 */
package com.veldato.iot.znsfjc.ui.activity

import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldato.iot.znsfjc.R
import com.veldato.iot.znsfjc.base.ui.base.activity.GYBaseCommVMActivity
import com.veldato.iot.znsfjc.base.ui.dialog.ConfirmDialog
import com.veldato.iot.znsfjc.bean.MessageDetailItemBean
import com.veldato.iot.znsfjc.databinding.ActivityMessageDetailBinding
import com.veldato.iot.znsfjc.vm.MessageDetailViewModel
import intent.DeviceIntent
import state.LoadState
import util.ToastUtil

class MessageDetailActivity : GYBaseCommVMActivity<ActivityMessageDetailBinding, MessageDetailViewModel>() {
    /**
     * Null until setupView assigns it; a detail emitted before then updates the texts but skips
     * the list through the safe call.
     */
    var adapter: BaseQuickAdapter<MessageDetailItemBean, BaseViewHolder>? = null
    override fun initView() {
        super.initView()
        viewModel.getMessageDetail().observe(this){
            it?.run {
                binding.tvTitle.text = title
                binding.tvTime.text = createTime
                // The business rows replace whatever the list showed before.
                adapter?.setList(business)

            }
        }
        viewModel.getDeleteSuccess().observe(this){
            // Only a true result shows the toast and closes the screen; false is ignored.
            if(it){
                ToastUtil.show("消息已删除")
                finish()
            }
        }
    }

    override fun initData() {
        // A missing "id" extra yields 0.
        viewModel.setMessageId(intent.getLongExtra("id", 0))
        viewModel.handleIntent(DeviceIntent.InitIntent)
    }
    override fun onRefresh() {
        viewModel.handleIntent(DeviceIntent.Refresh)
    }

    override fun handleUiState(state: LoadState) {
        super.handleUiState(state)

    }

    private fun showDeleteConfirm() {
        // Deletion is requested only from the positive button; the dialog closes at once, and the
        // outcome arrives through getDeleteSuccess.
        ConfirmDialog.create().setMessage("确定要删除吗？").setPositiveButton {
            viewModel.deleteMessage()
            it.dismiss()
        }.show(this)
    }
    override fun setupView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // Starts with no data; each row binds the item's name and value.
        adapter = object : BaseQuickAdapter<MessageDetailItemBean, BaseViewHolder>(R.layout.item_message_detail, null) {
            override fun convert(holder: BaseViewHolder, item: MessageDetailItemBean) {
                holder.setText(R.id.tv_name, item.name)
                holder.setText(R.id.tv_value, item.value)
            }
        }
        binding.recyclerView.adapter = adapter

    }

    override fun getRightButtonText(): String? {
        return "删除"
    }

    override fun getToolbarTitle() = "消息详情"
    override fun isToolbarEnabled(): Boolean {
        return true
    }

    override fun onRightButtonClick() {
        showDeleteConfirm()
    }

    companion object
}
