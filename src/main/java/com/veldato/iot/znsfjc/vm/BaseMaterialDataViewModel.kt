/*
 * Fetches a statistic record for one monitor point over a time window picked by dateType and
 * selectedDate, and separately fetches sunrise and sunset times for today or the previous day.
 * handleIntent posts a loading or refreshing state and then calls loadData. loadData posts the
 * outcome through statisticData and a LoadState, and loadWeather fills sunTimes and
 * sunTimesLiveData. Callers must set monitorPointId, and selectedDate for custom dates, before
 * sending an intent.
 */
package com.veldato.iot.znsfjc.vm

import androidx.lifecycle.MutableLiveData
import com.common.lib.util.JsonBodyUtils
import com.veldato.iot.znsfjc.base.manager.GreenHouseManager
import com.veldato.iot.znsfjc.base.viewmodel.GYBaseCommViewModel
import com.veldato.iot.znsfjc.bean.StatisticDataBean
import network.ServiceFactory
import app.api.CommonApi
import app.api.StatisticApi
import intent.DeviceIntent
import state.LoadState
import util.DateUtils
import java.util.Date

class BaseMaterialDataViewModel : GYBaseCommViewModel<DeviceIntent>() {
    var monitorPointId:Long?=null
    var dateType:Int=0 //0，今日，1，前一日，其他，自定义
    var selectedDate:Date?=null
    var statisticData = MutableLiveData<StatisticDataBean?>()
    //日出,日落
    var sunTimes:Pair<String,String>?=null

    override fun handleIntent(intent: DeviceIntent) {
        when (intent) {
            DeviceIntent.InitIntent -> {
                postState(LoadState.LoadingState())
                loadData()
            }
            DeviceIntent.Refresh -> {
                postState(LoadState.RefreshingState(true))
                loadData()
            }
        }
    }

    val sunTimesLiveData = MutableLiveData<Pair<String,String>>()

    private val service: StatisticApi by lazy {
        ServiceFactory.create(StatisticApi::class.java)
    }


    fun loadData() {
        // With no monitor point this returns before either request is made, so sunTimes keeps
        // whatever value it had before.
        if(monitorPointId==null){
            showMessage("请选择监测点")
            postState(LoadState.EmptyState())
            return
        }
        request {
            val params = hashMapOf<String, Any?>("monitorPointId" to monitorPointId)
            // dateType 0 asks from the start of today until now, 1 asks for the whole of
            // yesterday, and any other value uses selectedDate; if selectedDate is null, both
            // times are sent as null.
            if(dateType==0){
                val date = Date()
                params["startTime"] = DateUtils.startOfDay(date)
                params["endTime"] = DateUtils.formatDateTime(date)
            }else if(dateType==1){
                params["startTime"] = DateUtils.startOfDay(DateUtils.daysAgo(1))
                params["endTime"] = DateUtils.endOfDay(DateUtils.daysAgo(1))
            }else{
                //自定义日期
                val date = Date()
                // Comparing formatted dates matches by calendar day, so a selectedDate of today at
                // 08:00 still ends the window at the current time rather than at the end of the
                // day.
                if(selectedDate?.let { DateUtils.formatDate(it) } == DateUtils.formatDate(date)){
                    params["startTime"] = DateUtils.startOfDay(date)        //today - start
                    params["endTime"] = DateUtils.formatDateTime(date)        //today -end
                }else{
                    params["startTime"] = selectedDate?.let { DateUtils.startOfDay(it) }
                    params["endTime"] = selectedDate?.let { DateUtils.endOfDay(it) }
                }
            }
            api { service.getSubstrateStatistic(
                JsonBodyUtils.toRequestBody(params)
                )
            }
            onComplete {
                // Success needs both dateTime and data to be non-empty; a null body falls through
                // to the empty state as well.
                if(!it?.dateTime.isNullOrEmpty()&&!it?.data.isNullOrEmpty()){
                    postState(LoadState.SuccessState)
                    statisticData.value = it

                }else{
                    postState(LoadState.EmptyState())
                }
            }
            onError { code, errCode, msg ->
                postState(LoadState.FailureState(msg))
            }
        }

        // Cleared on every load, so for custom dates, which skip the weather request, sunTimes
        // stays null.
        sunTimes=null
        if(dateType==0||dateType==1){
            loadWeather(dateType)
        }
    }

    private fun loadWeather(mDateType:Int){
        //拉取日出日落
        val greenHouse = GreenHouseManager.getInstance().greenHouse
        // No request is made when there is no greenhouse or it has no baseId.
        greenHouse?.baseId?.let {
            request {
                api {
                    ServiceFactory.create(CommonApi::class.java).getWeatherDetail(
                        it
                    )
                }
                onComplete {
                    // Index 1 is used for today and index 0 for the previous day; a short list or
                    // a null sunrise or sunset throws, which is caught, leaving sunTimes null and
                    // sunTimesLiveData unchanged.
                    it?.nearlySevenDays?.let {
                        try{
                            if(mDateType==0){
                                sunTimes = Pair(it[1].sunrise!!,it[1].sunset!!)
                            }else{
                                sunTimes = Pair(it[0].sunrise!!,it[0].sunset!!)
                            }
                            sunTimesLiveData.value=sunTimes
                        }catch (error:Exception){
                            error.printStackTrace()
                        }
                    }
                }
                // Weather failures are ignored and never change the LoadState.
                onError { _, _, _ -> }
            }
        }
    }

}
