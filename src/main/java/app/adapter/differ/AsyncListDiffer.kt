/*
 * Holds what a list differ for a BaseQuickAdapter works with: a callback that forwards list
 * updates to the adapter, a main-thread executor, and a thread-safe current list.
 */
package app.adapter.differ

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.ListUpdateCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.diff.BrvahListUpdateCallback
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor

class AsyncListDiffer<T>(
    private val adapter: BaseQuickAdapter<T, *>,
    private val config: AsyncDifferConfig<T>,
    ) {

    private val updateCallback: ListUpdateCallback = BrvahListUpdateCallback(adapter)

    private val mainThreadExecutor: Executor = MainThreadExecutor()

    // Uses the configured main-thread executor, falling back to the default one
    private var mainExecutor = config.mainThreadExecutor ?: mainThreadExecutor

    /**
     * Posts each command to a Handler on the main looper, so the command runs later on the UI
     * thread rather than inline.
     */
    private class MainThreadExecutor : Executor {
        private val handler = Handler(Looper.getMainLooper())
        override fun execute(command: Runnable) {
            handler.post(command)
        }
    }

    /**
     * Copy-on-write, so each iteration walks a snapshot that concurrent writes do not change.
     */
    private val currentList: MutableList<T?> = CopyOnWriteArrayList()

}
