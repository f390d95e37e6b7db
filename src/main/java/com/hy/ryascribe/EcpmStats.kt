/*
 * Keeps the eCPM values recorded for each ad format, a running eCPM total and a summed app
 * duration. Each value is read from a Record and written back after every change. recordEcpm
 * updates both the total and the list for the given format. JudgeUtils reads the list sizes, the
 * sum, the average and the scaled sum.
 */
package com.hy.ryascribe

import ad.AdFormat
import com.google.gson.reflect.TypeToken
import com.hy.record.LifeScope
import com.hy.record.Record

/**
 * 广告Ecpm统计
 */
object EcpmStats {

    /**
     * The TypeToken supplies the full generic type ArrayList<Double>, which a plain Class object
     * cannot express.
     */
    private val splashEcpmRecord = Record<ArrayList<Double>>(LifeScope.APK, "splashAdEcpmRecord", object : TypeToken<ArrayList<Double>>() {}.type)
    /**
     * Loaded on first access and then changed in place. A null stored value starts an empty list.
     */
    val splashEcpmList by lazy { splashEcpmRecord.value ?: ArrayList() }

    private val interEcpmRecord = Record<ArrayList<Double>>(LifeScope.APK, "interAdEcpmRecord", object : TypeToken<ArrayList<Double>>() {}.type)
    val interEcpmList by lazy { interEcpmRecord.value ?: ArrayList() }

    private val rewardEcpmRecord = Record<ArrayList<Double>>(LifeScope.APK, "rewardAdEcpmRecord", object : TypeToken<ArrayList<Double>>() {}.type)
    val rewardEcpmList by lazy { rewardEcpmRecord.value ?: ArrayList() }

    private val nativeEcpmRecord = Record<ArrayList<Double>>(LifeScope.APK, "nativeAdEcpmRecord", object : TypeToken<ArrayList<Double>>() {}.type)
    val nativeEcpmList by lazy { nativeEcpmRecord.value ?: ArrayList() }

    private val bannerEcpmRecord = Record<ArrayList<Double>>(LifeScope.APK, "bannerAdEcpmRecord", object : TypeToken<ArrayList<Double>>() {}.type)
    val bannerEcpmList by lazy { bannerEcpmRecord.value ?: ArrayList() }

    private val allEcpmSumRecord = Record(LifeScope.APK, "allAdEcpmSum", Double::class.java, 0.00)
    /**
     * Read when the object is first initialized, not lazily. A null stored value becomes 0.0.
     */
    var allEcpmSum = allEcpmSumRecord.value ?: 0.00

    private val appDurationRecord = Record(LifeScope.APK, "appDurationRecord", Long::class.java, 0L)
    var appDuration = appDurationRecord.value ?: 0L

    /**
     * The total divided by 1000; for example, a sum of 2500.0 gives 2.5.
     */
    val ecpmSumScaled get() = allEcpmSum / 1000

    val averageEcpm: Double
        get() {
            // Divides the total by the number of entries across all five lists. With no entries
            // and a zero sum, 0.0/0 gives NaN.
            return allEcpmSum / (splashEcpmList.size + interEcpmList.size + rewardEcpmList.size + nativeEcpmList.size + bannerEcpmList.size)
        }

    fun recordEcpm(adType: AdFormat, ecpm: Double) {
        allEcpmSum += ecpm
        allEcpmSumRecord.set(allEcpmSum)
        when (adType) {
            AdFormat.SPLASH -> {
                // The whole list is stored again after each add, not just the new value.
                splashEcpmList.add(ecpm)
                splashEcpmRecord.set(splashEcpmList)
            }
            AdFormat.INTER -> {
                interEcpmList.add(ecpm)
                interEcpmRecord.set(interEcpmList)
            }
            AdFormat.REWARD -> {
                rewardEcpmList.add(ecpm)
                rewardEcpmRecord.set(rewardEcpmList)
            }
            AdFormat.NATIVE -> {
                nativeEcpmList.add(ecpm)
                nativeEcpmRecord.set(nativeEcpmList)
            }
            AdFormat.BANNER -> {
                bannerEcpmList.add(ecpm)
                bannerEcpmRecord.set(bannerEcpmList)
            }
        }
    }

    fun recordAppDuration(duration: Long) {
        // Adds to the in-memory total and then saves it; for example, 3000 plus 1500 stores 4500.
        appDuration += duration
        appDurationRecord.set(appDuration)
    }
}
