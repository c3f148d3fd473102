/*
 * Shows one device's details. The device id is read from the launching intent into the view model,
 * and an InitIntent is dispatched. Each deviceInfo emission is then rendered into the toolbar
 * title and the labelled text views, with "-" standing in for any missing value. A refresh gesture
 * dispatches a Refresh intent, so updated data arrives through the same observer.
 */
package com.veldato.iot.znsfjc.ui.activity

import com.common.lib.util.DensityUtil
import com.veldato.iot.znsfjc.base.ui.base.activity.GYBaseCommVMActivity
import com.veldato.iot.znsfjc.bean.DeviceInfoBean
import com.veldato.iot.znsfjc.databinding.ActivityDeviceDetailBinding
import com.veldato.iot.znsfjc.vm.DeviceDetailViewModel
import intent.DeviceIntent

class DeviceDetailActivity : GYBaseCommVMActivity<ActivityDeviceDetailBinding, DeviceDetailViewModel>() {

    override fun initObserver() {
        viewModel.deviceInfo.observe(this) {
            bindDeviceInfo(it)
        }
    }

    override fun initData() {
        // A missing extra yields 0L. The id is assigned before InitIntent is dispatched.
        viewModel.deviceId = intent.getLongExtra(ARG_ID, 0L)
        viewModel.handleIntent(DeviceIntent.InitIntent)
    }

    override fun initView() {
        super.initView()
        // Offset the toolbar by the status bar height
        DensityUtil.setViewPadding(mViewBinding.toolbar, top = DensityUtil.getStatusBarHeight(this))
    }

    /**
     * Runs on every deviceInfo emission, overwriting all fields. A null equipName gives an empty
     * title, and each other null field shows "-".
     */
    private fun bindDeviceInfo(deviceInfo: DeviceInfoBean) {
        setToolbarTitle(deviceInfo.equipName.orEmpty())

        with(mViewBinding) {
            tvBase.text = "基地：${deviceInfo.baseName ?: "-"}"
            tvGreenHouse.text = "温室：${deviceInfo.greenhouseName ?: "-"}"
            tvEnvControlArea.text = "环控区：${deviceInfo.envControlAreaName ?: "-"}"
            // Example: row 3 with placeBay "A2" gives "3行 A2". Row 3 alone gives "3行". "A2" alone
            // gives "A2" with no suffix. Neither gives "-".
            tvRow.text = "行号：${when {
                deviceInfo.row == null && deviceInfo.placeBay == null -> "-"
                deviceInfo.placeBay == null -> "${deviceInfo.row}行"
                deviceInfo.row == null -> "${deviceInfo.placeBay}"
                else -> "${deviceInfo.row}行 ${deviceInfo.placeBay}"
            }}"
            tvMonitorPoint.text = "监测点：${deviceInfo.monitorPointName ?: "-"}"

            tvInfusion.text = "进液量传感器：${deviceInfo.feedWeightSensor ?: "-"}"
            tvInfusionEc.text = "进液EC传感器：${deviceInfo.feedECSensor ?: "-"}"
            tvInfusionPh.text = "进液PH传感器：${deviceInfo.feedPHSensor ?: "-"}"

            tvDrainage.text = "排液量传感器：${deviceInfo.drainageWeightSensor ?: "-"}"
            tvDrainageEc.text = "排液EC传感器：${deviceInfo.drainageECSensor ?: "-"}"
            tvDrainagePh.text = "排液PH传感器：${deviceInfo.drainagePHSensor ?: "-"}"

            tvBaseMaterialWeight.text = "基质重量传感器：${deviceInfo.stromaWeightSensor ?: "-"}"
            tvBaseMaterial.text = "基质传感器：${deviceInfo.stromaSensor ?: "-"}"

            tvGps.text = "GPS传感器：${deviceInfo.gps ?: "-"}"

            tvDeviceId.text = "设备ID：${deviceInfo.equipNo ?: "-"}"
            tvDeviceOnlineStatus.text = "设备是否在线：${deviceInfo.deviceStatusName ?: "-"}"
        }
    }

    /**
     * Only dispatches Refresh, and results come back through the deviceInfo observer.
     */
    override fun onRefresh() {
        viewModel.handleIntent(DeviceIntent.Refresh)
    }

    override fun isToolbarEnabled(): Boolean {
        return true
    }

    override fun isBackEnabled(): Boolean {
        return true
    }

    companion object {

        /**
         * Must equal the literal "id" that DeviceMapActivity puts in the intent when it opens this
         * screen.
         */
        private const val ARG_ID = "id"
    }
}
