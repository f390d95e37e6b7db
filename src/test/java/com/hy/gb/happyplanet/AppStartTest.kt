/*
 * Starts the app in Robolectric and checks its start-up paths: the consent dialog and SDK start,
 * what backgrounding and returning do, and a game-selected event reaching the local game server.
 * The ATSDK and UMConfigure flags and the SplashState and EventManager state are shared across
 * tests, so they are reset before and cleaned after each test. launch builds the launcher activity
 * from the manifest's launch intent and prints its texts and any showing dialog, which the tests
 * then inspect.
 */
package com.hy.gb.happyplanet

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.anythink.core.api.ATSDK
import com.hy.gb.happyplanet.ad.AdManager
import com.hy.gb.happyplanet.api.model.GameDetail
import com.hy.gb.happyplanet.api.model.GameEvent
import com.hy.gb.happyplanet.api.model.Kv
import com.hy.gb.happyplanet.event.EventManager
import com.hy.gb.happyplanet.game.GameManager
import com.hy.gb.happyplanet.splash.HotSplashActivity
import com.hy.gb.happyplanet.splash.SplashActivity
import com.hy.gb.happyplanet.splash.SplashState
import com.hy.gb.happyplanet.utils.DeviceUtils
import com.hy.gb.happyplanet.utils.PrivacyHelper
import com.hy.ryascribe.EcpmStats
import com.umeng.commonsdk.UMConfigure
import gamebox.server.GameBoxServerRule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/**
 * Starts the app in its host, Robolectric: the application (App) comes from the manifest, the
 * launcher activity is created and resumed, and what it shows is printed.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    /**
     * Supplies the local game server; the last test reads the events it has recorded.
     */
    @get:Rule
    val gameBox = GameBoxServerRule()
    /**
     * The application Robolectric built from the manifest; the first test asserts it is an App.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter rather than a stored value, so it reads the rule's server when the test body runs,
     * after the rule is applied, not when the test class is built.
     */
    private val server get() = gameBox.server

    @Before
    fun start() {
        // These SDK flags are plain fields that the app sets, so clearing them lets every test
        // begin with neither SDK started.
        ATSDK.initialized = false
        UMConfigure.initialized = false
        UMConfigure.preInitialized = false
    }

    @After
    fun stop() {
        // Takes out the "EventReporter" processors added to EventManager's shared list during the
        // test, so later tests don't send events through them.
        EventManager.processors.removeAll { it.tag == "EventReporter" }
    }

    /**
     * Runs everything queued on the main looper, such as dialog click results and posted
     * callbacks.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Collects the text of every TextView under the view, depth first; other leaf views add
     * nothing. For example, a decor view whose only TextView says "Happy Planet" gives ["Happy
     * Planet"].
     */
    private fun texts(view: View): List<CharSequence> = when (view) {
        is TextView -> listOf(view.text)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Creates and resumes the manifest's launcher activity and prints what it shows. */
    private fun launch(): Activity {
        // `!!` fails here if the manifest declares no launcher activity for the package.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // Built and resumed as SplashActivity with that intent; the printed class name is the
        // intent's component.
        val activity = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        println("${intent.component!!.className} shows ${texts(activity.window.decorView)}")
        // Only a dialog that is still showing is printed; the cast is needed because getButton
        // belongs to AlertDialog.
        ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing }?.let {
            println("dialog: ${shadowOf(it).title} / ${shadowOf(it).message} " +
                "[${(it as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).text}] [${it.getButton(DialogInterface.BUTTON_NEGATIVE).text}]")
        }
        return activity
    }

    @Test
    fun asksForConsentAndStartsTheSdksOnlyOnceAgreed() {
        assertTrue(app is App)
        // First launch without consent: behind the dialog, the activity shows only the app name.
        val refused = launch()
        assertEquals(listOf("Happy Planet"), texts(refused.window.decorView))
        var dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals("温馨提示", shadowOf(dialog).title)
        // Refusing finishes the activity, stores no consent and starts neither SDK.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertTrue(refused.isFinishing)
        assertFalse(PrivacyHelper.isAgreed(app) || ATSDK.initialized || UMConfigure.initialized)

        // Nothing was agreed, so the second launch asks again.
        launch()
        dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        // Agreeing starts both SDKs: ATSDK with a 10000 ms timeout and UMeng on the "official"
        // channel.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(ATSDK.initialized && UMConfigure.initialized)
        assertEquals(10000L, ATSDK.timeout)
        assertEquals("official", UMConfigure.channel)
        // The consent path initializes UMeng without pre-initializing it.
        assertFalse(UMConfigure.preInitialized)

        // A restart pre-inits UMeng; the launcher then starts the SDKs without asking again.
        (app as App).onCreate()
        assertTrue(UMConfigure.preInitialized)
        // Clears the flag, so the assertion below proves this launch itself started UMeng again.
        UMConfigure.initialized = false
        // Clears the recorded dialogs, so a null below means this launch showed none.
        ShadowAlertDialog.reset()
        launch()
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        assertTrue(UMConfigure.initialized)
    }

    @Test
    fun backgroundReportsTheForegroundTimeAndAReturnShowsTheLoadedSplash() {
        // Both splash flags are shared state; clearing them makes a return to the foreground
        // eligible for the hot splash.
        SplashState.enteredForeground = false
        SplashState.isSplashShown = false
        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        val activity = controller.get()
        // The first resume alone starts no splash.
        assertNull(shadowOf(activity).nextStartedActivity)

        val before = EcpmStats.appDuration
        // Advancing the clock 60 s and then pausing and stopping adds at least 60_000 ms to
        // EcpmStats.appDuration; the check is >= because time from earlier may also be counted.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(60))
        controller.pause().stop()
        assertTrue(EcpmStats.appDuration - before >= 60_000L)

        // A loaded splash ad is what lets the return to the foreground launch HotSplashActivity.
        AdManager.loadAd(activity, AdManager.AdOrientation.SPLASH)
        idle()
        // Coming back to the foreground starts HotSplashActivity from the activity that returned.
        controller.start()
        assertEquals(HotSplashActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun aSelectedGameReachesTheServerOnce() {
        // Consent is stored directly, skipping the dialog.
        PrivacyHelper.setAgreed(app, true)
        // initSdks is called twice on purpose; the single event expected below shows that a second
        // call must not report twice.
        App.initSdks(app)
        App.initSdks(app)
        GameManager.selectGame(GameDetail("com.example.starjump", null, 0, 0, null))
        val deadline = System.currentTimeMillis() + 5000
        // The event reaches the server off the main thread, so this polls for up to 5 s; the extra
        // 100 ms lets a duplicate arrive before the comparison.
        while (server.events.isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        Thread.sleep(100)
        // The expected event: this device's id, the selected package and one "event" key-value.
        val event = GameEvent(DeviceUtils.getDeviceId(), "com.example.starjump", listOf(Kv("event", "game_selected")))
        assertEquals(listOf(event), server.events)
    }
}
