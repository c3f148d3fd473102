/*
 * Shows a short toast using the application context, so it can be called without an activity.
 */
package util

import android.widget.Toast
import com.common.lib.base.app.BaseApp

object ToastUtil {

    fun show(message: String) {
        Toast.makeText(BaseApp.instance, message, Toast.LENGTH_SHORT).show()
    }
}
