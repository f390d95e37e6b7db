package com.hy.gb.happyplanet.ad

import i1.b_2

/**
 * 广告的组合数据
 */
data class AdMultiItemEntity<T>(private val itemType: Int, private val data : T? = null, private val adIndex :Int = 0) : b_2 {
    /**
     * Returns the itemType given at construction, TYPE_AD or TYPE_ITEM in BaseAdQuickAdapter.
     */
    override fun a(): Int {
        return itemType
    }

    fun getPayload():T?{
        return data
    }

    fun getIndex(): Int {
        return adIndex
    }
}
