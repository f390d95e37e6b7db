/*
 * Binds HostService directly and talks to it through Messengers, the way a game process would.
 * send packs a package name, an event code and a callback hash into a message that replies to the
 * game Messenger. It then drains the main looper, so the service's handling and any replies have
 * finished before the assertions run. reply flattens the n-th reply bundle into event code,
 * package, success flag and hash, in that order.
 */
package com.hy.gb.happyplanet.va

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Messenger
import com.hy.gb.happyplanet.splash.SplashState
import com.hy.gb.happyplanet.va.ad.VaAdActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tracker.ActivityTracker
import tracker.AppStateCallback

@RunWith(RobolectricTestRunner::class)
class HostServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    private val replies = ArrayList<Bundle>()
    /**
     * Replies arrive on the main looper, so they are only collected when a test idles it.
     */
    private val game = Messenger(Handler(Looper.getMainLooper()) { replies.add(it.data); true })
    private lateinit var host: Messenger

    @Before
    fun setUp() {
        // The tracker is registered and one activity is started before the service is created, so
        // ActivityTracker has a current activity throughout.
        ActivityTracker.register(app, object : AppStateCallback() {
            override fun onBackground(activity: Activity) {}
            override fun onForeground(activity: Activity) {}
        })
        Robolectric.buildActivity(Activity::class.java).setup()
        // The binder returned by onBind is wrapped in a Messenger, so requests go through the
        // service's own message handling.
        host = Messenger(Robolectric.buildService(HostService::class.java).create().get().onBind(Intent()))
    }

    private fun send(pkgName: String?, eventCode: Int, hash: Int = 0) {
        val message = Message.obtain()
        message.data = Bundle().apply {
            putString(VaKeys.KEY_PKG_NAME, pkgName)
            putInt(VaKeys.KEY_EVENT_CODE, eventCode)
            putInt(VaKeys.KEY_VIDEO_AD_CALLBACK_HASH, hash)
        }
        message.replyTo = game
        host.send(message)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun reply(i: Int) = replies[i].run {
        listOf(getInt(VaKeys.KEY_EVENT_CODE), getString(VaKeys.KEY_PKG_NAME), getBoolean(VaKeys.KEY_IS_VIDEO_AD_SHOW_SUCCESS), getInt(VaKeys.KEY_VIDEO_AD_CALLBACK_HASH))
    }

    @Test
    fun videoNotReadyIsRefusedAtOnceThenThePreloadedOneShowsThroughVaAdActivity() {
        send("com.example.starjump", VaKeys.EVENT_SHOW_VIDEO_AD, hash = 11)
        // The test expects the first show request to find no video ready. The refusal comes back
        // at once and echoes hash 11, so the game can match it to its callback.
        assertEquals(listOf(VaKeys.EVENT_AD_RESULT, "com.example.starjump", false, 11), reply(0))

        send("com.example.starjump", VaKeys.EVENT_SHOW_VIDEO_AD, hash = 22)
        // The second request does not reply straight away; it starts VaAdActivity, which must be
        // set up by hand for the ad to show.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(VaAdActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(VaAdActivity::class.java, intent).setup().get()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.requestedOrientation)
        shadowOf(Looper.getMainLooper()).idle()
        // The success reply carries hash 22, the second request's, and it only arrives after the
        // activity is running and the looper is idled.
        assertEquals(listOf(VaKeys.EVENT_AD_RESULT, "com.example.starjump", true, 22), reply(1))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun closeAdClearsTheSplashFlagButNotWithoutAPackageName() {
        SplashState.isSplashShown = true
        // A close without a package name leaves the splash flag set. Neither close sends a reply.
        send(null, VaKeys.EVENT_CLOSE_AD)
        assertTrue(SplashState.isSplashShown)
        send("com.example.starjump", VaKeys.EVENT_CLOSE_AD)
        assertEquals(false, SplashState.isSplashShown)
        assertEquals(0, replies.size)
    }
}
