/*
 * Checks three base rules directly, with no screens involved. A saved session survives being
 * reloaded into a fresh UserSession and ends after clear. Version strings compare part by part as
 * numbers. The bus replays its last event to an observer that registers after the post. Each test
 * works on the shared singletons, so within a test the order of saving, posting and reading
 * decides the outcome.
 */
package com.veldato.iot.znsfjc

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.event.MessageCountRefreshEvent
import com.common.lib.bus.LiveDataBus
import com.veldato.iot.znsfjc.base.bean.UserInfoBean
import com.veldato.iot.znsfjc.base.manager.UserSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import util.VersionUtils

/** The base layer's rules that the jobs rest on: the kept session, version order, the sticky bus. */
@RunWith(RobolectricTestRunner::class)
class BaseLayerTest {

    @Test
    fun sessionIsKeptAcrossRestartsUntilCleared() {
        // Order matters here: the token is saved first, so the profile-only save that follows has
        // a token it could lose.
        UserSession.instance.saveUserInfo(UserInfoBean(userName = "zhangsan", token = "t1"))
        // A profile saved without a token keeps the session's token.
        UserSession.instance.saveUserInfo(UserInfoBean(userName = "zhangsan", userFullName = "张三"))

        // A new UserSession that loads from storage sees only what was persisted, not what the
        // singleton holds in memory.
        val restarted = UserSession().apply { loadUserInfo() }
        assertEquals("t1", restarted.token)
        assertEquals("张三", restarted.userInfo?.userFullName)

        // Clearing through the reloaded instance must also clear storage, since yet another fresh
        // instance is then found logged out.
        restarted.clear()
        assertFalse(UserSession().apply { loadUserInfo() }.isLoggedIn())
    }

    @Test
    fun versionsCompareByNumberPerPart() {
        // Parts compare as numbers: 10 beats 9 in the third part, where comparing text would put
        // "10" before "9".
        assertTrue(VersionUtils.hasNewVersion("1.2.9", "1.2.10"))
        // Differing only by a trailing zero part does not count as a newer version.
        assertFalse(VersionUtils.hasNewVersion("1.2", "1.2.0"))
        // The second part decides, 1 against 0, so the larger 9 in the third part of the other
        // version never matters.
        assertFalse(VersionUtils.hasNewVersion("1.1.0", "1.0.9"))
    }

    @Test
    fun busDeliversTheLastEventToALaterObserver() {
        // The event is posted while no observer exists, so only stickiness can deliver it.
        LiveDataBus.get().post(MessageCountRefreshEvent(3))
        val owner = object : LifecycleOwner {
            // STARTED makes LiveData treat the observer as active, so the stored value is
            // dispatched as soon as it registers.
            val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.STARTED }
            override fun getLifecycle() = registry
        }
        var seen: Int? = null
        LiveDataBus.get().observeSticky(owner, MessageCountRefreshEvent::class.java) { seen = it.count }
        // The assertion runs right after observing, with no waiting, so delivery must happen
        // during the observe call.
        assertEquals(3, seen)
    }
}
