/*
 * Plots a greenhouse's devices as markers on an AMap map and opens a device's detail screen from
 * its info window. onCreate forwards the lifecycle to the MapView and installs the info-window
 * adapter, click listeners and a default camera. initData passes the greenhouse id to the view
 * model, and each devices emission redraws the markers. Each marker carries its whole device
 * serialized to JSON in its snippet. The info window and the info-window click both parse that
 * JSON back instead of looking the device up elsewhere.
 */
package com.veldato.iot.znsfjc.ui.activity

import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptor
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.google.gson.Gson
import com.veldato.iot.znsfjc.R
import com.veldato.iot.znsfjc.base.ui.base.activity.GYBaseVMActivity
import com.veldato.iot.znsfjc.bean.DeviceInfoBean
import com.veldato.iot.znsfjc.databinding.ActivityDeviceMapBinding
import com.veldato.iot.znsfjc.databinding.ViewMarkInfoWindowBinding
import com.veldato.iot.znsfjc.vm.DeviceMapViewModel
import intent.DeviceIntent

/**
 * description 设备分布
 */
class DeviceMapActivity : GYBaseVMActivity<ActivityDeviceMapBinding, DeviceMapViewModel>() {

    /**
     * Inflated lazily on the first getInfoWindow call and reused for every marker, so it shows
     * whichever marker was bound last. Nulled in onDestroy.
     */
    private var infoWindowBinding: ViewMarkInfoWindowBinding? = null
    /**
     * Set on marker click so a later map click can hide that info window.
     */
    private var selectedMarker: Marker? = null

    /**
     * Lazy, so the bitmaps are decoded only when the first marker is built.
     */
    private val normalIcon: BitmapDescriptor by lazy { BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.mipmap.loc_normal)) }
    private val abnormalIcon: BitmapDescriptor by lazy { BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.mipmap.loc_abnormal)) }
    private val onlineColor: Int by lazy { Color.parseColor("#25D14D") }
    private val offlineColor: Int by lazy { Color.parseColor("#FE9B2A") }

    private val gson: Gson by lazy { Gson() }

    override fun initObserver() {
        viewModel.devices.observe(this, ::onDevicesLoaded)
    }

    override fun initData() {
        // Defaults to -1 when the launching intent has no "greenHouseId" extra.
        viewModel.greenhouseId = intent.getLongExtra("greenHouseId", -1)
        viewModel.handleIntent(DeviceIntent.InitIntent)
    }

    override fun initView() {
        super.initView()
    }

    override fun getToolbarTitle(): String {
        return "设备分布"
    }

    override fun isToolbarEnabled(): Boolean {
        return true
    }

    private fun onDevicesLoaded(devices: List<DeviceInfoBean>) {
        addMarkers(devices)
    }

    /**
     * Returning true marks the click as handled, so the info window is shown explicitly here.
     */
    private fun onMarkerClick(marker: Marker): Boolean {
        marker.showInfoWindow()
        selectedMarker = marker
        return true
    }

    private fun onMapClick(latLng: LatLng?) {
        selectedMarker?.hideInfoWindow()
        selectedMarker = null
    }

    /**
     * Parse failures are printed and no activity is started. The "id" key matches
     * DeviceDetailActivity's expected extra.
     */
    private fun onInfoWindowClick(marker: Marker) {
        try {
            val bean = gson.fromJson(marker.snippet, DeviceInfoBean::class.java)
            val intent = Intent(this, DeviceDetailActivity::class.java)
            intent.putExtra("id", bean.id)
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * clear() drops earlier markers, so each emission replaces the map contents. Devices lacking
     * lat or lot are skipped. An empty list leaves the map cleared with the camera where it was.
     * Example: [no coords, (30.1,120.2), (30.2,120.3)] moves the camera to (30.1,120.2) at zoom 16
     * and adds two markers.
     */
    fun addMarkers(devices: List<DeviceInfoBean>) {
        mViewBinding.mapView.map?.also {
            it.clear()
            if (devices.isNotEmpty()) {
                var cameraMoved = false
                val options = mutableListOf<MarkerOptions>().apply {
                    devices.forEach { device ->
                        val dataLat = device.lat
                        val dataLng = device.lot
                        if (dataLat != null && dataLng != null) {
                            val latLng = LatLng(dataLat.toDouble(), dataLng.toDouble())
                            // Center the camera on the first device with a location
                            if (!cameraMoved) {
                                it.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16.0f))
                                cameraMoved = true
                            }

                            val option = MarkerOptions()
                                .anchor(0.5f, 0.5f)
                                .snippet(gson.toJson(device))
                                .position(latLng)
                            // Only runStatus 0 gets the normal icon. Any other value, null
                            // included, gets the abnormal icon.
                            if (device.runStatus == 0) {
                                option.icon(normalIcon)
                            } else {
                                option.icon(abnormalIcon)
                            }
                            add(option)
                        }
                    }
                }
                // false keeps the camera where the loop placed it.
                it.addMarkers(options, false)
            }
        }
    }

    private fun setupMap() {
        mViewBinding.mapView.map?.also {
            it.setInfoWindowAdapter(object : AMap.InfoWindowAdapter {
                // Returning a full custom view from getInfoWindow means getInfoContents is not
                // needed, hence its null.
                override fun getInfoWindow(marker: Marker?): View {
                    if (infoWindowBinding == null) {
                        val infoWindowView = LayoutInflater.from(this@DeviceMapActivity)
                            .inflate(R.layout.view_mark_info_window, mViewBinding.mapView, false)
                        infoWindowBinding = ViewMarkInfoWindowBinding.bind(infoWindowView)
                    }
                    // A marker without a snippet reuses whatever text the previous binding left.
                    marker?.snippet?.let(::bindInfoWindow)
                    return infoWindowBinding!!.root
                }

                override fun getInfoContents(marker: Marker?): View? {
                    return null
                }
            })

            it.setOnMarkerClickListener(::onMarkerClick)
            it.setOnMapClickListener(::onMapClick)
            it.setOnInfoWindowClickListener(this::onInfoWindowClick)

            // Initial view before data arrives. addMarkers replaces it once any device has
            // coordinates.
            val defaultLoc = CameraUpdateFactory.newLatLngZoom(LatLng(36.27,120.28), 10.0f)
            it.moveCamera(defaultLoc)

            it.uiSettings.isScaleControlsEnabled = true
            it.uiSettings.isCompassEnabled = true
        }
    }

    /**
     * On a parse error the exception is printed and the window keeps its previous text.
     * deviceStatus 1 shows online in onlineColor, and any other value shows offline in
     * offlineColor.
     */
    private fun bindInfoWindow(content: String) {
        infoWindowBinding?.also {
            try {
                gson.fromJson(content, DeviceInfoBean::class.java).apply {
                    it.tvName.text = this.equipName ?: "-"
                    it.tvMonitorPoint.text = "监测点：${this.monitorPointName ?: "-"}"
                    it.tvEnvControlArea.text = "环控区：${this.envControlAreaName ?: "-"}"
                    it.tvPosition.text = "行号：${when {
                        this.row == null && this.placeBay == null -> "-"
                        this.placeBay == null -> "${this.row}行"
                        this.row == null -> "${this.placeBay}"
                        else -> "${this.row}行 ${this.placeBay}"
                    }}"
                    it.tvRunningStatus.text = "运行状态：${this.runStatusName ?: "-"}"
                    it.tvOnlineStatus.text = if (this.deviceStatus == 1) "设备在线" else "设备离线"
                    it.tvOnlineStatus.setTextColor(if (this.deviceStatus == 1) onlineColor else offlineColor)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // MapView must receive the activity's lifecycle calls. setupMap runs only after
        // mapView.onCreate.
        mViewBinding.mapView.onCreate(savedInstanceState)
        setupMap()
    }

    override fun onDestroy() {
        super.onDestroy()
        mViewBinding.mapView.onDestroy()

        // Drops the reused info-window view so it is not held past destruction.
        infoWindowBinding = null
    }

    override fun onPause() {
        super.onPause()
        mViewBinding.mapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        mViewBinding.mapView.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mViewBinding.mapView.onSaveInstanceState(outState)
    }
}
