package app.ui.loadmore

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldato.iot.znsfjc.base.R
import loadview.LoadMoreViewProvider

class CustomLoadMoreView : LoadMoreViewProvider() {
    override fun getRootView(parent: ViewGroup): View {
        // attachToRoot is false because the adapter adds the view itself. The parent only supplies
        // layout params.
        return LayoutInflater.from(parent.context).inflate(R.layout.gy_load_more_layout, parent, false)
    }

    override fun getCompleteView(holder: BaseViewHolder): View {
        // The ids fetched below must all exist in gy_load_more_layout, because each state view is
        // looked up by its id.
        return holder.getView(R.id.tv_load_more_complete)
    }

    override fun getEndView(holder: BaseViewHolder): View {
        return holder.getView(R.id.ll_load_more_end)
    }

    override fun getFailView(holder: BaseViewHolder): View {
        return holder.getView(R.id.tv_load_more_fail)
    }

    override fun getLoadingView(holder: BaseViewHolder): View {
        return holder.getView(R.id.ll_load_more_loading)
    }
}
