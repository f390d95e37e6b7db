/*
 * Loads a splash ad through AdManager into a host activity and builds HotSplashActivity from the
 * intent the host started. It checks that the ad shows in the splash container, that ECPM 42.5 is
 * recorded and that clicking the view tagged "skip" finishes the activity and empties the
 * container.
 */
package com.hy.gb.happyplanet.splash

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.hy.gb.happyplanet.R
import com.hy.gb.happyplanet.ad.AdManager
import com.hy.ryascribe.EcpmStats
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HotSplashActivityTest {

    @Test
    fun showsTheLoadedSplashAdRecordsItsEcpmAndFinishesWhenItCloses() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        AdManager.loadAd(host, AdManager.AdOrientation.SPLASH)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(AdManager.hasAd(host, AdManager.AdOrientation.SPLASH))

        // start only records the intent on the host; the splash activity is then built from that
        // intent.
        HotSplashActivity.start(host)
        val intent = shadowOf(host).nextStartedActivity
        // The size is taken before the splash is built, so only the ECPM added by this show is
        // compared.
        val splashes = EcpmStats.splashEcpmList.size
        val splash = Robolectric.buildActivity(HotSplashActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(SplashState.isSplashShown)
        val container = splash.findViewById<ViewGroup>(R.id.splash_ad_container)
        assertEquals(1, container.childCount)
        assertEquals(listOf(42.5), EcpmStats.splashEcpmList.drop(splashes))

        // The ad's skip view carries the tag "skip"; clicking it closes the ad.
        container.findViewWithTag<View>("skip").performClick()
        assertTrue(splash.isFinishing)
        assertEquals(0, container.childCount)
    }
}
