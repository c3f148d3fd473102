/*
 * Supplies the load-more footer for a list adapter: it inflates gy_load_more_layout and returns
 * the child views for the loading, complete, failed and end states, which BaseLoadMoreView shows
 * one at a time.
 */
package app.ui.loadmore

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldato.iot.znsfjc.base.R
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView

class CustomLoadMoreView : BaseLoadMoreView() {
    override fun getRootView(parent: ViewGroup): View {
        // attachToRoot is false because the RecyclerView adds the view itself; passing parent
        // still gives it the right layout params.
        return LayoutInflater.from(parent.context).inflate(R.layout.gy_load_more_layout, parent, false)
    }

    override fun getLoadComplete(holder: BaseViewHolder): View {
        return holder.getView(R.id.tv_load_more_complete)
    }

    override fun getLoadEndView(holder: BaseViewHolder): View {
        return holder.getView(R.id.ll_load_more_end)
    }

    override fun getLoadFailView(holder: BaseViewHolder): View {
        return holder.getView(R.id.tv_load_more_fail)
    }

    override fun getLoadingView(holder: BaseViewHolder): View {
        return holder.getView(R.id.ll_load_more_loading)
    }
}
