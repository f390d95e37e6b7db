/*
 * Checks one Judge condition against the statistics in EcpmStats and returns false for an unknown
 * type or operator. Count conditions compare a list size. eCPM conditions check whether enough
 * recorded values pass a threshold. The other conditions compare the sum, the average, the scaled
 * sum or the duration divided by 1000. All of them use compare, which maps an operator string to a
 * Comparable comparison.
 */
package com.hy.ryascribe

import com.hy.ryascribe.model.Judge

object JudgeUtils {
    
    fun judge(judge: Judge): Boolean {
        // Type strings must match exactly and are case-sensitive, so the average condition matches
        // only the upper-case COND_AVG_ECPM.
        when (judge.type) {
            "cond_ad_show_splash" -> {
                // 开屏广告展示次数
                val count = EcpmStats.splashEcpmList.size
                // Compares the number of recorded splash entries; for example, 3 entries with ">="
                // and a value of 2 gives true.
                return compare(count, judge.judge, judge.value.toInt())
            }
            "cond_ad_show_inter" -> {
                // 插屏广告展示次数
                val count = EcpmStats.interEcpmList.size
                return compare(count, judge.judge, judge.value.toInt())
            }
            "cond_ad_show_native" -> {
                // 原生广告展示次数
                val count = EcpmStats.nativeEcpmList.size
                return compare(count, judge.judge, judge.value.toInt())
            }
            "cond_ad_show_reward" -> {
                // 激励视频广告展示次数
                val count = EcpmStats.rewardEcpmList.size
                return compare(count, judge.judge, judge.value.toInt())
            }
            "cond_ad_show_banner" -> {
                // banner广告展示次数
                val count = EcpmStats.bannerEcpmList.size
                return compare(count, judge.judge, judge.value.toInt())
            }
            "cond_ad_ecpm_splash" -> {
                // 开屏广告ecpm次数
                val ecpmList = EcpmStats.splashEcpmList
                // value is the eCPM threshold and value2 is how many entries must pass it,
                // defaulting to 1 when absent. For example, [5.0, 12.0, 20.0] with ">=", 10 and
                // value2 2 gives true.
                return countMatching(ecpmList, judge.judge, judge.value.toDouble(), judge.value2?.toInt() ?: 1)
            }
            "cond_ad_ecpm_inter" -> {
                // 插屏广告ecpm次数
                val ecpmList = EcpmStats.interEcpmList
                return countMatching(ecpmList, judge.judge, judge.value.toDouble(), judge.value2?.toInt() ?: 1)
            }
            "cond_ad_ecpm_native" -> {
                // 原生广告ecpm次数
                val ecpmList = EcpmStats.nativeEcpmList
                return countMatching(ecpmList, judge.judge, judge.value.toDouble(), judge.value2?.toInt() ?: 1)
            }
            "cond_ad_ecpm_reward" -> {
                // 激励视频广告ecpm次数
                val ecpmList = EcpmStats.rewardEcpmList
                return countMatching(ecpmList, judge.judge, judge.value.toDouble(), judge.value2?.toInt() ?: 1)
            }
            "cond_ad_ecpm_banner" -> {
                // banner广告ecpm次数
                val ecpmList = EcpmStats.bannerEcpmList
                // The same check as the splash case, applied to banner values.
                return countMatching(ecpmList, judge.judge, judge.value.toDouble(), judge.value2?.toInt() ?: 1)
            }
            "cond_sum_ecpm" -> {
                // ecpm总和
                return compare(EcpmStats.allEcpmSum, judge.judge, judge.value.toDouble())
            }
            "COND_AVG_ECPM" -> {
                // ecpm平均值
                return compare(EcpmStats.averageEcpm, judge.judge, judge.value.toDouble())
            }
            "cond_arpu" -> {
                // arpu
                return compare(EcpmStats.ecpmSumScaled, judge.judge, judge.value.toDouble())
            }
            "cond_app_duration" -> {
                // 应用使用时长
                return compare(EcpmStats.appDuration / 1000, judge.judge, judge.value.toLong())
            }
            else -> return false
        }
    }


    /**
     * Returns false for any operator other than <=, >=, <, >, = or ==; for example, compare(5,
     * "<", 3) is false.
     */
    fun <T : Comparable<T>> compare(a: T, op: String, b: T): Boolean {
        // Operators are matched as exact strings with no trimming, so " >=" falls through to
        // false.
        when (op) {
            "<=" -> return a <= b
            ">=" -> return a >= b
            "<" -> return a < b
            ">" -> return a > b
            "=", "==" -> return a == b
            else -> return false
        }
    }

    /**
     * Returns as soon as targetCount values have passed. A targetCount of 0 or less gives true on
     * the first passing value.
     */
    fun <T : Comparable<T>> countMatching(ecpmList: List<T>, judge: String, target: T, targetCount: Int): Boolean {
        var count = 0
        for (ecpm in ecpmList) {
            if (compare(ecpm, judge, target)) {
                count++
                if (count >= targetCount) {
                    return true
                }
            }
        }
        // Reached when fewer than targetCount values passed, which includes an empty list.
        return false
    }
}
