/*
 * Shows a full-screen, undimmed panel listing the monitor points of one greenhouse, whose id
 * travels in the fragment arguments. On start the panel animates into place, the list and its
 * empty view are set up, and the points are fetched through CommonApi once the dialog is resumed.
 * Picking a row hands that point to monitorPointSelectedListener and closes the dialog. Tapping
 * outside the panel just closes it, while the change-greenhouse text closes it and then runs its
 * own listener. Both listeners are set through the chainable setters after newInstance.
 */
package com.veldato.iot.znsfjc.ui.dialog

import android.view.ViewPropertyAnimator
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.lib.base.ui.dialog.BaseDialog
import com.common.lib.util.DensityUtil
import com.veldato.iot.znsfjc.R
import com.veldato.iot.znsfjc.base.bean.MonitorPointInfoBean
import com.veldato.iot.znsfjc.base.http.RequestHandler
import com.veldato.iot.znsfjc.databinding.DialogMonitorPointSelectBinding
import com.veldato.iot.znsfjc.widget.BaseSelectEmptyView
import app.api.CommonApi
import network.ServiceFactory

/**
 * The private constructor means instances come only from newInstance, so the greenhouse id is
 * always in the arguments bundle.
 */
class MonitorPointSelectDialog private constructor(): BaseDialog<DialogMonitorPointSelectBinding>() {

    var monitorPointSelectedListener: ((MonitorPointInfoBean) -> Unit)?=null
    private var changeGreenHouseListener: (() -> Unit)?=null

    companion object {
        fun newInstance(greenHouseId: Long):MonitorPointSelectDialog{
            val dialog=MonitorPointSelectDialog()
            // The key must match the one read in initView.
            dialog.arguments= bundleOf("greenHouseId" to greenHouseId)
            dialog.setCancelOutside(true)
            dialog.setDimAmount(0f)
            dialog.setFullScreen(true)
            return dialog
        }
    }
    private var monitorAdapter: BaseQuickAdapter<MonitorPointInfoBean, BaseViewHolder>?=null
    private var animator: ViewPropertyAnimator?=null
    private var emptyView: BaseSelectEmptyView?=null

    fun setOnMonitorPointSelectedListener(onMonitorPointSelectedListener:(MonitorPointInfoBean)->Unit):MonitorPointSelectDialog{
        monitorPointSelectedListener=onMonitorPointSelectedListener
        return this
    }

    fun setOnChangeGreenHouseClickListener(onChangeGreenHouseClickListener:()->Unit):MonitorPointSelectDialog{
        changeGreenHouseListener=onChangeGreenHouseClickListener
        return this
    }

    override fun initView() {
        // Pushes the root down 40 dp, so the top strip of the screen stays uncovered by the
        // full-screen dialog.
        DensityUtil.setMargins(mDialogBinding.root,top = DensityUtil.dp2px(40))
        // Moves the panel from its starting translationY back to 0 over 200 ms; it starts only at
        // the animator?.start() call below.
        animator=mDialogBinding.llDialog.animate().setDuration(200).translationY(0f)
        mDialogBinding.llDialog.setOnClickListener {
            // Consumes clicks so they do not reach the root's dismiss listener
        }
        // The root fills the dialog, so any tap outside the panel closes it.
        mDialogBinding.root.setOnClickListener {
            dismiss()
        }
        DensityUtil.onClick(mDialogBinding.tvChangeGreenHouse){
            // The dialog is closed first, then the caller's handler runs.
            dismiss()
            this@MonitorPointSelectDialog.changeGreenHouseListener?.invoke()
        }
        animator?.start()
        setupRecycler()
        // A missing id falls back to 0, and that 0 is still sent in the request.
        loadMonitorData(arguments?.getLong("greenHouseId")?:0)
    }

    override fun onDestroyView() {
        // Stops the slide so it does not keep running on a view that is being torn down.
        animator?.cancel()
        super.onDestroyView()
    }

    private fun setupRecycler(){
        mDialogBinding.recyclerView.layoutManager=LinearLayoutManager(requireContext())
        monitorAdapter=object :BaseQuickAdapter<MonitorPointInfoBean, BaseViewHolder>(
            R.layout.item_monitor_point){
            override fun convert(holder: BaseViewHolder, item: MonitorPointInfoBean) {
                holder.setText(R.id.textView,item.name)
            }

        }
        monitorAdapter?.setOnItemClickListener { adapter, view, position ->
            this.monitorPointSelectedListener?.invoke(monitorAdapter?.data?.get(position)!!)
            // The chosen point is passed to the listener before the dialog closes.
            dismiss()
        }
        mDialogBinding.recyclerView.adapter=monitorAdapter
        // The adapter shows this view while its list is empty; its text is set later by the load
        // result.
        emptyView=BaseSelectEmptyView(requireContext())
        monitorAdapter?.setEmptyView(emptyView!!)
    }

    private fun loadMonitorData(greenHouseId: Long){
        // The request waits until the dialog reaches RESUMED and runs in the fragment's lifecycle
        // scope.
        lifecycleScope.launchWhenResumed {
            RequestHandler.handleRequest(this,{
                ServiceFactory.create(CommonApi::class.java).getMonitorPoints(greenHouseId)
            },{
                monitorAdapter?.setList(it)
                // A null or empty result shows the empty view's default text.
                if(it.isNullOrEmpty()){
                    emptyView?.showText()
                }
            },{
                // On failure only the message is used; the list keeps whatever it held and the
                // empty view shows the message.
                _,_,msg->
                emptyView?.showText(msg)
            })
        }
    }
}
