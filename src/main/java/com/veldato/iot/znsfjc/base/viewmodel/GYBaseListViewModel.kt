/*
 * A base for lists that load either page by page or all at once. Intents set page, and the
 * subclass's load() is expected to call listRequest. Its result reaches handleData or
 * handleFailure, which update the shared items list and post a ListState describing the change.
 * page is shared across these steps: buildParams sends it, and the append and failure paths read
 * it to decide between clearing items and rolling back. isPaged chooses append or replace, and
 * loadJob remembers the latest request so a restart can cancel it.
 */
package com.veldato.iot.znsfjc.base.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.common.lib.util.DensityUtil
import com.veldato.iot.znsfjc.base.http.ListRequest
import intent.DeviceListIntent
import kotlinx.coroutines.Job
import state.ListState

abstract class GYBaseListViewModel<T> : GYBaseViewModel<DeviceListIntent>() {
    private val mutableState = MutableLiveData<ListState>()
    val state: LiveData<ListState> = mutableState

    var page: Int = 1
    /**
     * pageSize also marks the end of the data, because a page shorter than this posts LoadEnd
     * instead of LoadMore.
     */
    open val pageSize = 10
    val items: ArrayList<T> by lazy { arrayListOf<T>() }

    var isPaged: Boolean = true

    private var loadJob: Job? = null

    /**
     * Refresh and Reset both restart at page 1 but post different states; NextPage posts no state
     * before loading. Both cancel the load still running, so a late list (an earlier greenhouse's)
     * can't replace the new one.
     */
    override fun handleIntent(intent: DeviceListIntent) {
        if (intent == DeviceListIntent.Refresh) {
            page = 1
            postState(ListState.Loading)
            loadJob?.cancel()
            load()
        } else if (intent == DeviceListIntent.Reset) {
            page = 1
            postState(ListState.Refreshing(true))
            loadJob?.cancel()
            load()
        } else if (intent == DeviceListIntent.NextPage) {
            page++
            load()
        }
    }

    abstract fun load()

    /**
     * The parameters reflect page as it stands when called, so handleIntent must update page
     * before load() builds them.
     */
    fun buildParams(): HashMap<String, Any?> {
        return hashMapOf(
            "pageIndex" to page,
            "pageSize" to pageSize
        )
    }

    // paged lists append page by page, otherwise the whole list is replaced
    fun handleData(list: List<T>?) {
        if (isPaged) {
            appendPage(list)
        } else {
            refreshItems(list)
        }
    }

    /**
     * If a later page fails, page steps back so the next NextPage asks for the same page again.
     * For example, page 3 fails, page becomes 2, and the following NextPage requests 3 again.
     * Items already loaded are kept.
     */
    fun handleFailure(message: String?) {
        if (isPaged) {
            if (page == 1) {
                items.clear()
                postState(ListState.Error(message))
            } else {
                page--
                postState(ListState.PageBack)
            }
        } else {
            items.clear()
            postState(ListState.Error(message))
        }
    }

    /**
     * init configures the ListRequest. listApi becomes the call, and listMapper turns the response
     * D into List<T> for handleData. On error, handleFailure runs before the caller's own onError.
     * The returned Job is stored so Refresh or Reset can cancel it.
     */
    fun <D> listRequest(showLoading: Boolean = true, init: ListRequest<D, T>.() -> Unit): Job {
        val rb = ListRequest<D, T>()
        rb.init()
        return request<D>(showLoading) {
            api({ rb.listApi() })
            onSuccess { data ->
                handleData(
                    rb.listMapper(data)
                )
            }
            onError { code, toast, message -> handleFailure(message); rb.onError?.invoke(code, toast, message) }
        }.also { loadJob = it }
    }

    /**
     * LoadEnd and LoadMore carry the start index and count of the added rows. For example, with
     * pageSize 10 and 20 items held, a page of 4 posts LoadEnd(20, 4), and a page of 10 posts
     * LoadMore(20, 10).
     */
    fun appendPage(list: List<T>?) {
        // Clearing on page 1 makes a refresh or reset replace the old rows instead of appending to
        // them.
        if (page == 1) items.clear()
        val lastItemCount = items.size
        if (list.isNullOrEmpty()) {
            if (page == 1) {
                postState(ListState.Empty())
            } else {
                postState(ListState.LoadEnd(lastItemCount, 0))
            }
        } else if (list.size < pageSize) {
            items.addAll(list)
            postState(ListState.LoadEnd(lastItemCount, list.size))
        } else {
            items.addAll(list)
            postState(ListState.LoadMore(lastItemCount, list.size))
        }
    }

    fun refreshItems(list: List<T>?) {
        items.clear()
        if (list.isNullOrEmpty()) {
            postState(ListState.Empty())
        } else {
            items.addAll(list)
            postState(ListState.Loaded)
        }
    }

    fun postState(state: ListState) {
        if (DensityUtil.isMainThread()) {
            mutableState.value = state
        } else {
            mutableState.postValue(state)
        }
    }
}
