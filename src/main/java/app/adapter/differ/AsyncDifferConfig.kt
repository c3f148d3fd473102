/*
 * Bundles the executors and item callback that a list differ uses to compute diffs. The Builder
 * takes the item callback. build() fills in a missing background executor with one shared
 * two-thread pool, then returns the config.
 */
package app.adapter.differ

import androidx.annotation.RestrictTo
import androidx.recyclerview.widget.DiffUtil
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class AsyncDifferConfig<T>(
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    val mainThreadExecutor: Executor?,
    val backgroundThreadExecutor: Executor,
    val diffCallback: DiffUtil.ItemCallback<T>,
    ) {

    class Builder<T> {

        /**
         * This state is shared by every Builder instance, and the lock guards the one-time
         * creation of defaultExecutor.
         */
        companion object {
            private val lock = Any()
            private var defaultExecutor: Executor? = null
        }

        private var mainThreadExecutor: Executor? = null
        private var backgroundThreadExecutor: Executor? = null

        private val diffCallback: DiffUtil.ItemCallback<T>

        constructor(mDiffCallback: DiffUtil.ItemCallback<T>) {
            this.diffCallback = mDiffCallback
        }

        fun build(): AsyncDifferConfig<T> {
            // Without a background executor, the shared pool is created on first need and reused
            // by all later builds.
            if (backgroundThreadExecutor == null) {
                synchronized(lock) {
                    if (defaultExecutor == null)
                        defaultExecutor = Executors.newFixedThreadPool(2)
                }
                backgroundThreadExecutor = defaultExecutor
            }
            return AsyncDifferConfig(
                mainThreadExecutor,
                backgroundThreadExecutor!!,
                diffCallback
            )
        }
    }
}
