/*
 * Simulates the Android task stack for the tests: every activity it opens is kept as a Robolectric
 * ActivityController in start order, and the last unfinished one is the top screen. open and
 * launch build a controller and call settle, which idles the main looper in rounds and picks up
 * intents that the activities or the application started. Each such intent either creates a new
 * controller or is delivered to a running singleTask instance. back, background, foreground and
 * restartTop drive lifecycle calls on the controllers and also end in settle. texts, dialogs,
 * describe and click look at the top dialog if one shows, otherwise at the top activity's window.
 */
package com.veldato.iot.znsfjc

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import com.veldato.iot.znsfjc.ui.activity.SplashActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * Drives the app under Robolectric as a person would: starts it from the launcher, follows each
 * activity it starts, reads what the screen shows and taps what carries a given text.
 */
class Screens {
    /**
     * Kept in start order; finishing entries stay here until settle destroys them, so every lookup
     * filters on isFinishing.
     */
    private val controllers = mutableListOf<ActivityController<out Activity>>()

    init {
        // Each Screens re-initialises the router with the current application before any activity
        // is opened.
        restartRouter(ApplicationProvider.getApplicationContext())
    }

    /** The activity on top: the last one started that has not finished. */
    val top: Activity get() = (controllers.lastOrNull { !it.get().isFinishing } ?: controllers.last()).get()

    fun launch(): Screens {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(context, SplashActivity::class.java.name)
        return open(intent)
    }

    fun open(intent: Intent): Screens {
        // The intent must name its component; an intent without one fails on the !!.
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        // setup() takes the activity through create, start, postCreate, resume and visible.
        controllers += Robolectric.buildActivity(cls, intent).setup()
        return settle()
    }

    /**
     * Runs the main looper for a while and opens every activity started meanwhile. Real time
     * passes too: coroutine delays outside the main dispatcher run on a real-time thread.
     */
    fun settle(seconds: Long = 1): Screens {
        // Ten rounds, each sleeping and idling for a tenth of the requested seconds: with the
        // default of 1, each round waits 100 ms, about one second in total, of both real time and
        // looper time. At most one started intent is handled per round.
        repeat(10) {
            Thread.sleep(seconds * 100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(seconds * 100))
            val app = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
            // Intents started by activities are looked at before the application's own, and only
            // the first non-null one is handled in this round.
            val started = controllers.map { shadowOf(it.get()).nextStartedActivity }.firstOrNull { it != null }
                ?: app.nextStartedActivity
            // An intent without a component is for another app; it is recorded, not opened.
            if (started != null && started.component == null) outside += started
            if (started != null && started.component != null) {
                // Reuse needs both an unfinished instance of the same class and a singleTask
                // launch mode in the manifest; otherwise a new instance is stacked on top.
                val running = controllers.lastOrNull { it.get().javaClass.name == started.component!!.className && !it.get().isFinishing }
                    ?.takeIf { it.get().packageManager.getActivityInfo(started.component!!, 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TASK }
                if (running != null) {
                    // singleTask: the running instance gets the intent, the screens above it close
                    controllers.drop(controllers.indexOf(running) + 1).forEach { it.get().finish() }
                    running.pause().newIntent(started).resume()
                } else {
                    controllers += Robolectric.buildActivity(
                        Class.forName(started.component!!.className).asSubclass(Activity::class.java), started
                    ).setup()
                }
                // Finished screens stop after the next one started, as on a phone.
                controllers.filter { it.get().isFinishing }.forEach { it.pause().stop().destroy() }
                // Destroyed controllers leave the list, so top and openCount only see live
                // screens.
                controllers.removeAll { it.get().isDestroyed }
            }
        }
        return this
    }

    /** Intents the app sent to screens outside it (system settings, the installer), oldest first. */
    val outside = mutableListOf<Intent>()

    /** The back key: the top activity closes (paused, stopped, destroyed) and the one below it resumes. */
    fun back(): Screens {
        // i points to the top unfinished screen, and below to the nearest unfinished one under it,
        // which is null when the top is the task root.
        val i = controllers.indexOfLast { !it.get().isFinishing }
        val below = controllers.take(i).lastOrNull { !it.get().isFinishing }
        val c = controllers[i]
        // The task-root flag tells the activity's own back handling whether it is the last screen.
        shadowOf(c.get()).setIsTaskRoot(below == null)
        c.get().onBackPressed()
        // Teardown and resuming the screen below happen only if the back press actually finished
        // the activity; otherwise the stack is left alone apart from the settle.
        if (c.get().isFinishing) {
            c.pause()
            below?.pause()?.resume()
            controllers -= c.stop().destroy()
        }
        return settle()
    }

    /**
     * The top activity goes to the background and comes back, as when a screen that covered it
     * closes or the user returns from the home screen: pause, stop, restart, resume.
     */
    fun restartTop(): Screens {
        controllers.last { !it.get().isFinishing }.pause().stop().restart().resume()
        return settle()
    }

    /** The home key: every open screen stops, the app is in the background. */
    fun background(): Screens {
        // Every unfinished screen is paused and stopped, not only the top one.
        controllers.filter { !it.get().isFinishing }.forEach { it.pause().stop() }
        return settle()
    }

    /** Back to the app from the launcher: the top screen starts again. */
    fun foreground(): Screens {
        // Only the top screen restarts; the screens below stay stopped.
        controllers.last { !it.get().isFinishing }.restart().resume()
        return settle()
    }

    /** True when every opened activity has finished (the app exited). */
    fun controllersFinished() = controllers.all { it.get().isFinishing }

    /** How many opened activities have not finished. */
    fun openCount() = controllers.count { !it.get().isFinishing }

    /** The system's permission prompt the top activity waits on, if any. */
    fun permissionRequest() = shadowOf(top).lastRequestedPermission?.takeIf { it !in answered }

    /**
     * Holds the answered request objects that permissionRequest compares against.
     */
    private val answered = mutableSetOf<Any>()

    /** Answers the system's permission prompt as a person would (允许 / 不允许). */
    private fun answerPermission(grant: Boolean): Screens {
        val request = permissionRequest() ?: error("no permission prompt on ${top.javaClass.simpleName}")
        // Only a grant changes the application's permissions; a denial just reports
        // PERMISSION_DENIED for every requested permission in the callback.
        if (grant) shadowOf(top.application).grantPermissions(*request.requestedPermissions)
        answered += request
        val result = if (grant) android.content.pm.PackageManager.PERMISSION_GRANTED else android.content.pm.PackageManager.PERMISSION_DENIED
        top.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { result })
        return settle()
    }

    /** Dialogs showing over the top activity, newest last. */
    fun dialogs(): List<Dialog> {
        val fm = (top as? FragmentActivity)?.supportFragmentManager ?: return emptyList()
        // Searches every nested child manager, so a dialog shown from inside a page fragment is
        // found as well.
        fun all(m: FragmentManager): List<DialogFragment> = m.fragments.flatMap {
            listOfNotNull(it as? DialogFragment) + all(it.childFragmentManager)
        }
        // Fragments whose dialog is null or not showing are dropped.
        return all(fm).mapNotNull { it.dialog }.filter { it.isShowing }
    }

    /** The texts of the top dialog, or of the top activity when none shows. */
    fun texts(): List<String> = texts(dialogs().lastOrNull()?.window?.decorView ?: top.window.decorView)

    fun click(text: String): Screens {
        // The two prompt buttons are answered only while a prompt is pending; otherwise these
        // words are looked up as ordinary text.
        if (permissionRequest() != null && (text == "允许" || text == "不允许")) return answerPermission(text == "允许")
        val root = dialogs().lastOrNull()?.window?.decorView ?: top.window.decorView
        // Only shown views with exactly this text match, so a hidden view with the same label is
        // skipped; the error lists what is visible.
        val view = find(root) { it is TextView && it.isShown && it.text.toString() == text }
            ?: error("no \"$text\" on ${top.javaClass.simpleName}: ${texts()}")
        // A tap on a text that takes no clicks lands on the row or tab around it.
        generateSequence(view) { it.parent as? View }.firstOrNull { it.isClickable }?.performClick() ?: view.performClick()
        return settle()
    }

    /**
     * Summarises the top screen in one string; a pending permission prompt takes precedence over
     * any dialog.
     */
    fun describe(): String {
        val dialog = dialogs().lastOrNull()
        val permission = permissionRequest()?.requestedPermissions?.joinToString()
        if (permission != null) return "screen: ${top.javaClass.simpleName} + system permission prompt: $permission (允许 | 不允许)"
        return "screen: ${top.javaClass.simpleName}" + (if (dialog != null) " + dialog" else "") +
            "\nshows: " + texts().joinToString(" | ")
    }

    companion object {
        fun texts(root: View): List<String> {
            val out = mutableListOf<String>()
            fun walk(v: View) {
                // A hidden view ends the walk for its whole subtree.
                if (!v.isShown) return
                // Blank texts are dropped and the others trimmed, so assertions can compare exact
                // labels.
                if (v is TextView && v.text.isNotBlank()) out += v.text.toString().trim()
                if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
            }
            walk(root)
            return out
        }

        fun find(v: View, test: (View) -> Boolean): View? {
            // Searches depth first, parent before children, and returns the first match.
            if (test(v)) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), test)?.let { return it }
            return null
        }
    }
}
