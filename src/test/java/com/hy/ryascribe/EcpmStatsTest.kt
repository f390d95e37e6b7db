/*
 * Feeds eCPM figures into EcpmStats by ad format. The tests check the per-format lists, the
 * running sum, the scaled sum, the average and their persistence under APK-scope records. They
 * then check how JudgeUtils compares each condition type against those figures, and that
 * AscribeManager ascribes once the conditions shipped in app_config.json hold. EcpmStats is an
 * object, so every test starts from emptied lists and zeroed totals.
 */
package com.hy.ryascribe

import ad.AdFormat
import com.google.gson.reflect.TypeToken
import com.hy.record.LifeScope
import com.hy.record.Record
import com.hy.ryascribe.model.Judge
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EcpmStatsTest {

    /** A fresh install: EcpmStats loads its figures once per class loader, so they are emptied here. */
    @Before
    fun freshInstall() {
        with(EcpmStats) {
            listOf(splashEcpmList, interEcpmList, rewardEcpmList, nativeEcpmList, bannerEcpmList).forEach { it.clear() }
            allEcpmSum = 0.0
            appDuration = 0L
        }
    }

    @Test
    fun countsEcpmsPerFormatAndKeepsThemAcrossRestart() {
        EcpmStats.recordEcpm(AdFormat.SPLASH, 1500.0)
        EcpmStats.recordEcpm(AdFormat.REWARD, 300.0)
        EcpmStats.recordEcpm(AdFormat.REWARD, 200.0)
        assertEquals(listOf(1500.0), EcpmStats.splashEcpmList)
        assertEquals(listOf(300.0, 200.0), EcpmStats.rewardEcpmList)
        assertTrue(EcpmStats.interEcpmList.isEmpty())
        // 1500 + 300 + 200 gives the sum of 2000. The scaled sum is 2000 / 1000 = 2.0, and the
        // average divides by all three eCPMs.
        assertEquals(2000.0, EcpmStats.allEcpmSum, 0.0)
        assertEquals(2.0, EcpmStats.ecpmSumScaled, 0.0)
        assertEquals(2000.0 / 3, EcpmStats.averageEcpm, 1e-9)

        MMKV.initialize(RuntimeEnvironment.getApplication())
        val listType = object : TypeToken<ArrayList<Double>>() {}.type
        // After MMKV is initialized again, the lists and the sum are read back from their
        // APK-scope records.
        assertEquals(listOf(1500.0), Record<ArrayList<Double>>(LifeScope.APK, "splashAdEcpmRecord", listType).value)
        assertEquals(listOf(300.0, 200.0), Record<ArrayList<Double>>(LifeScope.APK, "rewardAdEcpmRecord", listType).value)
        assertEquals(2000.0, Record(LifeScope.APK, "allAdEcpmSum", Double::class.java, 0.0).value)
    }

    @Test
    fun judgesEachConditionFromTheFigures() {
        EcpmStats.recordEcpm(AdFormat.SPLASH, 100.0)
        EcpmStats.recordEcpm(AdFormat.SPLASH, 300.0)
        EcpmStats.recordEcpm(AdFormat.INTER, 50.0)
        EcpmStats.recordEcpm(AdFormat.NATIVE, 10.0)
        EcpmStats.recordEcpm(AdFormat.REWARD, 500.0)
        EcpmStats.recordEcpm(AdFormat.BANNER, 40.0)
        EcpmStats.recordAppDuration(61_500)
        fun judge(type: String, op: String, value: Double, value2: Double? = null) =
            JudgeUtils.judge(Judge(type, op, value, value2))

        // Show counts: splash 2, and inter, native, reward and banner 1 each. So banner > 1 fails,
        // and "=" is accepted like "==".
        assertTrue(judge("cond_ad_show_splash", "==", 2.0))
        assertTrue(judge("cond_ad_show_inter", "=", 1.0))
        assertTrue(judge("cond_ad_show_native", "<", 2.0))
        assertTrue(judge("cond_ad_show_reward", ">=", 1.0))
        assertFalse(judge("cond_ad_show_banner", ">", 1.0))
        // value2: how many eCPMs must pass
        assertTrue(judge("cond_ad_ecpm_splash", ">=", 100.0, 2.0))
        assertFalse(judge("cond_ad_ecpm_splash", ">", 100.0, 2.0))
        assertTrue(judge("cond_ad_ecpm_inter", "<=", 50.0))
        // Native's only eCPM is 10, which is not above 10.
        assertFalse(judge("cond_ad_ecpm_native", ">", 10.0))
        assertTrue(judge("cond_ad_ecpm_reward", ">", 400.0))
        assertTrue(judge("cond_ad_ecpm_banner", "==", 40.0))
        // sum 1000 over 6 eCPMs, arpu 1.0, 61 seconds in the app
        assertTrue(judge("cond_sum_ecpm", "==", 1000.0))
        assertTrue(judge("COND_AVG_ECPM", ">", 166.0))
        assertFalse(judge("COND_AVG_ECPM", ">", 167.0))
        assertTrue(judge("cond_arpu", "<=", 1.0))
        assertTrue(judge("cond_app_duration", "==", 61.0))
        // unknown type, unknown operator
        assertFalse(judge("cond_avg_ecpm", ">", 0.0))
        assertFalse(judge("cond_sum_ecpm", "!=", 0.0))
    }

    @Test
    fun ascribesOnceTheShippedConditionsHold() {
        // app_config.json: a rewarded video shown, and eCPMs summing to 50 or more
        assertFalse(AscribeManager.isAscribe())
        EcpmStats.recordEcpm(AdFormat.SPLASH, 60.0)
        // A 60 splash eCPM meets the sum of 50 but shows no rewarded video.
        assertFalse(AscribeManager.isAscribe())
        EcpmStats.recordEcpm(AdFormat.REWARD, 5.0)
        // The rewarded 5 adds the missing condition, bringing the sum to 65.
        assertTrue(AscribeManager.isAscribe())
    }
}
