/*
 * Lets ARouter start under Robolectric. A Robolectric shadow replaces
 * ClassUtils.getFileNameByPackageName so that classes are listed from the JVM class path rather
 * than from dex files. restartRouter clears ARouter's init flag and initialises it again with the
 * current application; Screens calls it in its constructor.
 */
package com.veldato.iot.znsfjc

import android.content.Context
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.utils.ClassUtils
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.File
import java.util.jar.JarFile

/**
 * On a phone ARouter finds its route tables by scanning the app's dex files, which Robolectric
 * doesn't have. This host-side stand-in lists the same classes from the JVM's class path: the app's
 * tables and the router library's own.
 */
@Implements(ClassUtils::class)
object ShadowClassUtils {
    @JvmStatic
    @Implementation
    fun getFileNameByPackageName(context: Context, packageName: String): Set<String> {
        val dir = packageName.replace('.', '/')
        val names = mutableSetOf<String>()
        val loader = ShadowClassUtils::class.java.classLoader!!
        // Folders of the package, and the router's own jar (jars here list no folder entries).
        val roots = loader.getResources(dir).toList() + loader.getResource(ClassUtils::class.java.name.replace('.', '/') + ".class")
        // Folder roots are listed one level deep; for jar roots the file path is cut out of the
        // URL and its entries under the package folder are read.
        roots.forEach { url ->
            val entries = when (url.protocol) {
                "file" -> File(url.toURI()).list().orEmpty().map { "$dir/$it" }
                "jar" -> JarFile(url.path.substringAfter("file:").substringBefore("!")).use { jar ->
                    jar.entries().toList().map { it.name }.filter { it.startsWith("$dir/") }
                }
                else -> emptyList()
            }
            // Only classes directly in the package count: with dir com/x, com/x/A.class gives
            // com.x.A, while com/x/sub/B.class is dropped.
            entries.filter { it.endsWith(".class") && it.substringAfter("$dir/").indexOf('/') < 0 }
                .mapTo(names) { it.removeSuffix(".class").replace('/', '.') }
        }
        return names
    }
}

/**
 * Robolectric gives each test a new application but keeps static state, so ARouter, set up once,
 * would go on routing through the first test's application. Starts it again with this one.
 */
fun restartRouter(app: android.app.Application) {
    // hasInit is a private static field, so reflection clears it before init is called again with
    // this test's application.
    ARouter::class.java.getDeclaredField("hasInit").apply { isAccessible = true }.setBoolean(null, false)
    LogisticsCenter.suspend()
    ARouter.init(app)
}
