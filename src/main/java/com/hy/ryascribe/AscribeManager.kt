/*
 * Combines every configured Judge through JudgeUtils.judge; an empty condition list counts as met.
 */
package com.hy.ryascribe

import com.hy.gb.happyplanet.utils.AppConfigHelper

/**
 * 归因判断
 */
object AscribeManager {

    /**
     * True when every condition of the app's settings file holds.
     */
    fun isAscribe(): Boolean {
        return AppConfigHelper.getAscribeConditions().all { JudgeUtils.judge(it) }
    }
}
