/*
 * A full-screen dialog that leads the user down a company, base and greenhouse hierarchy, and on
 * to monitor points when asked, all in one RecyclerView whose list is swapped at each level. The
 * org tree is fetched once into orgTree, and lower levels are read from the children of the picked
 * nodes through companyIndex and baseIndex. Monitor points are fetched for each picked greenhouse.
 * currentLevel decides both how rows are drawn and what a row click does, while tab clicks only
 * move back up. Type 1 reports a greenhouse and closes; any other type goes on to report a
 * greenhouse together with a point.
 */
package com.veldato.iot.znsfjc.ui.dialog

import android.view.View
import android.view.ViewPropertyAnimator
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.lib.base.ui.dialog.BaseDialog
import com.common.lib.util.dp2px
import com.common.lib.util.setMargins
import com.veldato.iot.znsfjc.R
import com.veldato.iot.znsfjc.base.bean.GreenHouseBean
import com.veldato.iot.znsfjc.base.bean.IBaseSelect
import com.veldato.iot.znsfjc.base.bean.MonitorPointInfoBean
import com.veldato.iot.znsfjc.base.bean.OrgTreeBean
import com.veldato.iot.znsfjc.base.http.RequestHandler
import com.veldato.iot.znsfjc.databinding.DialogGreenHouseSelectBinding
import com.veldato.iot.znsfjc.widget.BaseSelectEmptyView
import app.api.CommonApi
import kotlinx.coroutines.Job
import network.ServiceFactory

class GreenHouseSelectDialog private constructor() : BaseDialog<DialogGreenHouseSelectBinding>() {

    companion object {
        /**
         * The type travels in the arguments bundle and is read back in setupTabs, which falls back
         * to 1 when it is missing; with the private constructor, this is the only way to build the
         * dialog.
         */
        fun newInstance(type: Int): GreenHouseSelectDialog {
            return GreenHouseSelectDialog().apply {
                arguments = bundleOf("type" to type)
                setFullScreen(true)
                setDimAmount(0f)
                setCancelOutside(true)
            }
        }
    }

    /**
     * If no listener is set, picking a greenhouse still dismisses the dialog but reports nothing;
     * the same holds for the monitor point listener below.
     */
    private var greenHouseSelectedListener: ((GreenHouseBean) -> Unit)? = null
    fun setOnGreenHouseSelectedListener(onGreenHouseSelectedListener: (GreenHouseBean) -> Unit): GreenHouseSelectDialog {
        this.greenHouseSelectedListener = onGreenHouseSelectedListener
        return this
    }
    private var monitorPointSelectedListener: ((GreenHouseBean, MonitorPointInfoBean) -> Unit)? = null
    fun setOnMonitorPointSelectedListener(onMonitorPointSelectedListener: (GreenHouseBean, MonitorPointInfoBean) -> Unit): GreenHouseSelectDialog {
        this.monitorPointSelectedListener = onMonitorPointSelectedListener
        return this
    }

    /**
     * Ranges from 0 to 3 for company, base, greenhouse and monitor point; level 3 is only reached
     * when type is not 1.
     */
    private var currentLevel = 0//当前是哪个列表
    private var type = 1//1:大棚列表，其他：监控点列表
    private var adapter: BaseQuickAdapter<IBaseSelect, BaseViewHolder>? = null

    /**
     * These indexes are adapter positions within the list of their own level, and -1 means nothing
     * is picked; convert compares them to highlight the chosen row.
     */
    private var companyIndex = -1//选中的公司
    private var baseIndex = -1//选中的基地
    private var greenHouseIndex = -1//选中的大棚
    private var watchPointIndex = -1//选中的监控点

    /**
     * Saved when a base is clicked, because the base list has been replaced by the time a
     * greenhouse is picked and put into GreenHouseBean.
     */
    private var selectedBaseId: Long = 0//选中的基地id
    private var orgTree: List<OrgTreeBean>? = null
    private var selectedGreenHouse: GreenHouseBean? = null
    private var animator: ViewPropertyAnimator? = null
    private var emptyView: BaseSelectEmptyView? = null
    private var monitorJob: Job? = null

    /**
     * Tabs only move back up the tree: tapping the tab of the current level or a deeper one does
     * nothing.
     */
    private fun setupTabs() {
        type = arguments?.getInt("type", 1) ?: 1
        val binding = mDialogBinding
        if (type == 1) { //大棚列表,没有监控点tab
            binding.tvSelectWatchPoint.visibility = View.GONE
        }
        binding.tvSelectCompany.isSelected = true//选中公司
        binding.tvSelectCompany.setOnClickListener {
            // For example, at level 2, tapping the company tab shows the whole tree again and
            // clears the deeper indexes, but keeps companyIndex so the earlier company stays
            // highlighted.
            if (currentLevel > 0) { //当前不在第一级，重置列表
                currentLevel = 0
                selectTab(binding.tvSelectCompany)
                baseIndex = -1
                greenHouseIndex = -1
                watchPointIndex = -1
                adapter?.setList(orgTree)
            }
        }

        binding.tvSelectBase.setOnClickListener {
            if (currentLevel > 1) { //当前不在第二级，重置列表
                currentLevel = 1
                selectTab(binding.tvSelectBase)
                greenHouseIndex = -1
                watchPointIndex = -1
                //加载公司下面的基地列表
                val data = orgTree?.get(companyIndex)?.children
                adapter?.setList(data)
            }
        }

        binding.tvSelectGreenHouse.setOnClickListener {
            if (currentLevel > 2) { //当前不在第三级，重置列表
                currentLevel = 2
                selectTab(binding.tvSelectGreenHouse)
                watchPointIndex = -1
                //加载基地下面的大棚列表
                adapter?.setList(orgTree?.get(companyIndex)?.children?.get(baseIndex)?.children)
            }
        }
    }

    /**
     * setupTabs runs before setupRecycler because the click handler relies on type, and
     * setupRecycler runs before loading so the adapter exists to receive the tree.
     */
    override fun initView() {
        //根布局顶部留出间距
        mDialogBinding.root.setMargins(top = dp2px(40))
        //补间动画
        animator = mDialogBinding.llDialog.animate().setDuration(200).translationY(0f)
        //拦截内容区域的点击事件
        mDialogBinding.llDialog.setOnClickListener { }
        //点击其他地方隐藏弹窗
        mDialogBinding.root.setOnClickListener { dismiss() }
        animator?.start()

        setupTabs()

        setupRecycler()

        //加载大棚数据
        loadGreenHouseData()
    }

    private fun setupRecycler() {
        mDialogBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        adapter = object : BaseQuickAdapter<IBaseSelect, BaseViewHolder>(R.layout.item_green_house_level) {
            override fun convert(holder: BaseViewHolder, item: IBaseSelect) {
                holder.setText(R.id.textView, item.name)
                // The same row layout serves all levels, so the index to compare depends on the
                // level that is shown now.
                when (currentLevel) {
                    0 -> {
                        holder.getView<View>(R.id.textView).isSelected = holder.adapterPosition == companyIndex
                        holder.setGone(R.id.imageView, holder.adapterPosition != companyIndex)
                    }
                    1 -> {
                        holder.getView<View>(R.id.textView).isSelected = holder.adapterPosition == baseIndex
                        holder.setGone(R.id.imageView, holder.adapterPosition != baseIndex)
                    }
                    2 -> {
                        holder.getView<View>(R.id.textView).isSelected = holder.adapterPosition == greenHouseIndex
                        holder.setGone(R.id.imageView, holder.adapterPosition != greenHouseIndex)
                    }
                    3 -> {
                        holder.getView<View>(R.id.textView).isSelected = holder.adapterPosition == watchPointIndex
                        holder.setGone(R.id.imageView, holder.adapterPosition != watchPointIndex)
                    }
                    else -> {
                        holder.getView<View>(R.id.textView).isSelected = false
                        holder.setGone(R.id.imageView, true)
                    }
                }
            }
        }.apply {
            // Clicks at levels 0 and 1 go one level deeper within the cached tree, a click at
            // level 2 either finishes or fetches points, and a click at level 3 finishes.
            setOnItemClickListener { _, _, position ->
                when (currentLevel) { //每个等级的点击操作稍有区别
                    0 -> { //公司点击，加载基地
                        companyIndex = position
                        currentLevel = 1
                        selectTab(mDialogBinding.tvSelectBase)
                        //加载公司下面的基地列表
                        val data = (data[position] as OrgTreeBean).children
                        setList(data)
                        // The empty view only appears when the new list is empty, so a company
                        // with no bases shows its text.
                        emptyView?.showText()//显示空布局
                    }
                    1 -> {
                        selectedBaseId = data[position].id
                        baseIndex = position
                        currentLevel = 2
                        selectTab(mDialogBinding.tvSelectGreenHouse)
                        //加载基地下面的大棚列表
                        val data = (data[position] as OrgTreeBean).children
                        setList(data)
                        emptyView?.showText()
                    }
                    2 -> {
                        val item: IBaseSelect = data[position]
                        //选中事件
                        selectedGreenHouse = GreenHouseBean(item.id, item.name, selectedBaseId)
                        if (type == 1) {
                            greenHouseSelectedListener?.invoke(selectedGreenHouse!!)
                            dismiss()
                        } else {
                            greenHouseIndex = position
                            currentLevel = 3
                            selectTab(mDialogBinding.tvSelectWatchPoint)
                            // The list is cleared and a loading state is shown until the monitor
                            // request answers or fails.
                            loadMonitorData(item.id)
                            setList(null)
                            emptyView?.showLoading()
                        }
                    }
                    3 -> {
                        val item: IBaseSelect = data[position]
                        // selectedGreenHouse was set by the level 2 click that led here, so it is
                        // not null at this level.
                        monitorPointSelectedListener?.invoke(selectedGreenHouse!!, MonitorPointInfoBean(item.id, item.name))
                        dismiss()
                    }
                }
            }
        }
        mDialogBinding.recyclerView.adapter = adapter
        emptyView = BaseSelectEmptyView(requireContext())
        adapter?.setEmptyView(emptyView!!)
    }

    /**
     * Marks only the given tab as selected among the children of llContainer and clears all the
     * others.
     */
    private fun selectTab(selectedView: View) {
        val tabContainer = mDialogBinding.llContainer
        for (i in 0 until tabContainer.childCount) {
            val child = tabContainer.getChildAt(i)
            child.isSelected = selectedView == child
        }
    }

    /**
     * 加载大棚列表
     */
    private fun loadGreenHouseData() {
        // The request only runs while the dialog's lifecycle is resumed.
        lifecycleScope.launchWhenResumed {
            RequestHandler.handleRequest(this, { ServiceFactory.create(CommonApi::class.java).getOrgTree() }, {
                // A null or empty tree shows the empty text; the result is still kept in orgTree
                // so that tab navigation reads from it.
                if (it.isNullOrEmpty()) {
                    emptyView?.showText()//显示空布局
                }
                adapter?.setList(it)
                orgTree = it
            },
                error = { _, _, msg ->
                    emptyView?.showText(msg)//显示错误信息
                })
        }
    }

    /**
     * 加载监控点数据
     */
    private fun loadMonitorData(greenHouseId: Long) {
        // A request for a greenhouse picked before is cancelled, so it can't replace these points.
        monitorJob?.cancel()
        monitorJob = lifecycleScope.launchWhenResumed {
            RequestHandler.handleRequest(this, { ServiceFactory.create(CommonApi::class.java).getMonitorPoints(greenHouseId) }, {
                // If the user went back up before the response arrived, the result is dropped so
                // it doesn't replace a higher-level list.
                if (currentLevel == 3){ //非当前列表不更新
                    if (it.isNullOrEmpty()) {
                        emptyView?.showText()//显示空布局
                    }
                    // Works on a copy so the loop can go over the response while disabled points
                    // are removed; for example, with three points and one disabled, two rows are
                    // shown.
                    val enabledPoints: MutableList<MonitorPointInfoBean>? = it?.toMutableList()
                    //过滤禁用点位
                    it?.forEach { point ->
                        if (point.disabled){
                            enabledPoints?.remove(point)
                        }
                    }
                    adapter?.setList(enabledPoints)
                }
            },
                error = { _, _, msg ->
                    if (currentLevel == 3){ //非当前列表不更新
                        emptyView?.showText(msg)
                    }
                })
        }
    }

    /**
     * Stops a running slide animation before the view it targets is destroyed.
     */
    override fun onDestroyView() {
        animator?.cancel()
        super.onDestroyView()
    }


}
