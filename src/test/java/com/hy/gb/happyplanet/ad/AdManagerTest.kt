/*
 * Exercises AdManager and AdUtils with the app's shipped ad config: reading the placements, a full
 * rewarded-video cycle and the failure paths of bare Topon requests. Each test gets a new resumed
 * activity, and the main looper is drained after loads and shows so posted callbacks run before
 * the assertions. The ECPM lists in EcpmStats are shared, so only entries added during a test are
 * compared.
 */
package com.hy.gb.happyplanet.ad

import android.app.Activity
import android.content.ContextWrapper
import android.content.res.Resources
import android.os.Looper
import com.hy.cnad.AdInfo
import com.hy.cnad.AdPlacement
import com.hy.cnad.IAdListener
import com.hy.cnad.topon.ToponRewardVideoRequest
import com.hy.cnad.topon.ToponSplashAdRequest
import com.hy.ryascribe.EcpmStats
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdManagerTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var activity: Activity

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun getConfigReadsTheShippedPlacementsAndRetriesAfterAMissingAsset() {
        // Clears AdUtils' static cached config through reflection, so getConfig must read the
        // asset again and an earlier read can't hide the failure below.
        AdUtils::class.java.getDeclaredField("config").apply { isAccessible = true }.set(null, null)
        // A context whose assets are the system's, which lack the app's config file, so the read
        // yields null.
        val noAssets = object : ContextWrapper(app) {
            override fun getAssets() = Resources.getSystem().assets
        }
        assertNull(AdUtils.getConfig(noAssets))
        // The read with the real app then succeeds, so a failed read is not cached.
        val config = AdUtils.getConfig(app)!!
        assertEquals("b_splash_hot", config.splash!![0].placementId)
        assertEquals("b_native_feed", config.native!![0].placementId)
        assertEquals("b_reward_landscape", config.rewardLandscape!![0].placementId)
        assertEquals("b_reward_portrait", config.rewardPortrait!![0].placementId)
    }

    @Test
    fun rewardedVideoLoadsThenShowsRewardsClosesAndRecordsItsEcpm() {
        val o = AdManager.AdOrientation.VIDEO_LANDSCAPE
        // Both list sizes are taken before the show, so only entries added by this show are
        // compared.
        val rewards = EcpmStats.rewardEcpmList.size
        val splashes = EcpmStats.splashEcpmList.size
        assertFalse(AdManager.isAdReady(activity, o))
        AdManager.loadAd(activity, o)
        idle()
        assertTrue(AdManager.isAdReady(activity, o))

        val events = mutableListOf<String>()
        // showAd returns true when it shows an ad; the listener records callbacks in the order
        // they arrive.
        assertTrue(AdManager.showAd(activity, o, null, object : IAdListener {
            override fun onAdShow(info: AdInfo?) { events += "show" }
            override fun onAdRewarded(info: AdInfo?) { events += "reward" }
            override fun onAdClosed(info: AdInfo?) { events += "close" }
        }))
        idle()
        assertEquals(listOf("show", "reward", "close"), events)
        // Showing uses up the ad: it is not ready again until another load.
        assertFalse(AdManager.isAdReady(activity, o))
        // The show adds exactly one reward ECPM, 65.0, and leaves the splash list unchanged.
        assertEquals(listOf(65.0), EcpmStats.rewardEcpmList.drop(rewards))
        assertEquals(splashes, EcpmStats.splashEcpmList.size)
    }

    @Test
    fun anUnknownPlacementFailsToLoadAndAnEmptyOneIsNeverReady() {
        // A placement id the SDK doesn't know; the failure message must name it.
        val request = ToponRewardVideoRequest(listOf(AdPlacement("b_unknown")))
        request.attach(activity)
        var failure: String? = null
        request.listener = object : IAdListener {
            override fun onAdLoadFailed(error: String?) { failure = error }
        }
        request.requestAd()
        idle()
        assertTrue(failure!!.contains("b_unknown"))
        assertFalse(request.isAdReady())
        // A request with no placements is never ready, even when it was never attached.
        assertFalse(ToponSplashAdRequest(emptyList()).isAdReady())
    }
}
