/*
 * Routes user actions to a user API. A load fetches the personal details, publishes them to
 * userInfoLiveData, stores them in UserSession and caches birthday and sex. A name change posts
 * the new name together with those cached fields, so a load should run before an update for the
 * update to carry the fetched values.
 */
package com.veldato.iot.znsfjc.vm

import androidx.lifecycle.MutableLiveData
import app.api.UserApi
import app.ui.state.UserAction
import com.common.lib.util.JsonBodyUtils
import com.veldato.iot.znsfjc.base.bean.UserInfoBean
import com.veldato.iot.znsfjc.base.manager.UserSession
import com.veldato.iot.znsfjc.base.viewmodel.GYBaseViewModel
import network.ServiceFactory

class ProfileViewModel : GYBaseViewModel<UserAction>() {
    private val apiService: UserApi by lazy { ServiceFactory.create(UserApi::class.java) }

    val userInfoLiveData = MutableLiveData<UserInfoBean>()

    /**
     * Set here only by loadUserInfo and sent unchanged by updateUserInfo; before any load, an
     * update sends sex 0 and a null birthday.
     */
    var birthday: String? = null
    var sex: Int = 0

    override fun handleIntent(intent: UserAction) {
        when (intent) {
            UserAction.LoadUserInfo -> loadUserInfo()
            is UserAction.UserFullNameChanged -> updateUserInfo(intent.userFullName)
            else -> {}
        }
    }

    private fun loadUserInfo() {
        showLoading(true)
        request {
            api { apiService.getPersonalDetail() }
            onComplete { result ->
                result?.let {
                    userInfoLiveData.value = it
                    UserSession.instance.saveUserInfo(it)
                    birthday = it.birthday
                    sex = it.sex
                }
            }
            // Hides the loading indicator that was shown before the request started.
            onSuccess { showLoading(false) }
        }
    }

    private fun updateUserInfo(userFullName: String) {
        request {
            api {
                // The map allows null values because birthday can still be null when it is sent.
                val params = hashMapOf<String, Any?>()
                params["userFullName"] = userFullName
                params["sex"] = sex
                params["birthday"] = birthday
                apiService.updatePersonal(JsonBodyUtils.toRequestBody(params))
            }
            onComplete {
                showMessage("保存成功")
            }
        }
    }
}
