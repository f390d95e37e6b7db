/*
 * One row of a mixed list: either a payload item or an ad slot, chosen by itemType.
 */
package com.hy.gb.happyplanet.ad

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 广告的组合数据
 */
data class AdMultiItemEntity<T>(override val itemType: Int, private val data : T? = null, private val adIndex :Int = 0) : MultiItemEntity {
    /**
     * Null for ad rows, because setDataWithAds creates those without a payload.
     */
    fun getPayload():T?{
        return data
    }

    /**
     * Holds the merged-list position for ad rows and the default 0 for item rows.
     */
    fun getIndex(): Int {
        return adIndex
    }
}
