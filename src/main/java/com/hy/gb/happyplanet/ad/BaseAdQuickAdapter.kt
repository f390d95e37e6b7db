/*
 * RecyclerView adapter base that mixes ad slots into a list of items. setDataWithAds walks the
 * items and asks the subclass through shouldInsertAdAt whether an ad goes at each merged position.
 * It wraps items and ads in AdMultiItemEntity and hands the result to setList. convert then sends
 * each row to convertAdItem or convertItem, passing the row's index in the merged list.
 */
package com.hy.gb.happyplanet.ad

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 根据[position]来插入广告
 */
abstract class BaseAdQuickAdapter<T>(
    @LayoutRes adLayoutResId: Int,
    @LayoutRes itemLayoutResId: Int,
) :
    BaseMultiItemQuickAdapter<AdMultiItemEntity<T>, BaseViewHolder>() {
    companion object {
        const val TYPE_AD = 1
        const val TYPE_ITEM = 2
    }

    init {
        addItemType(TYPE_AD, adLayoutResId)
        addItemType(TYPE_ITEM, itemLayoutResId)
    }

    override fun convert(holder: BaseViewHolder, item: AdMultiItemEntity<T>) {
        // A linear search using data-class equality, so the cost grows with the list size.
        val index = data.indexOf(item)
        when (item.itemType) {
            TYPE_AD -> {
                convertAdItem(holder, index)
            }
            TYPE_ITEM -> {
                item.getPayload()?.let {
                    convertItem(holder, it, index)
                }
            }
        }
    }

    /**
     * 指定的位置之前总共数据集里面有多少个广告数据
     */
    fun countAdsUpTo(position: Int): Int {
        var count = 0
        // The range is inclusive; for [AD, ITEM, AD], countAdsUpTo(2) returns 2.
        for (i in 0..position) {
            if (data[i].itemType == TYPE_AD) {
                count++
            }
        }
        return count
    }

    fun isAdPosition(position: Int): Boolean {
        return data[position].itemType == TYPE_AD
    }

    /**
     * 转换广告item数据
     */
    abstract fun convertAdItem(helper: BaseViewHolder, index: Int)

    /**
     * 转换实体item数据
     */
    abstract fun convertItem(helper: BaseViewHolder, item: T, index: Int)

    /**
     * 是否需要插入广告
     */
    abstract fun shouldInsertAdAt(position: Int): Boolean

    /**
     * 显示原始的数据
     */
    fun setDataWithAds(data: List<T>) {
        val newList = ArrayList<AdMultiItemEntity<T>>()
        // 合并后列表中的位置，广告和实体都占一个位置
        var position = 0
        data.forEach { item ->
            while (shouldInsertAdAt(position)) {
                newList.add(AdMultiItemEntity(TYPE_AD, null, position))
                position++
            }
            newList.add(AdMultiItemEntity(TYPE_ITEM, item))
            position++
        }
        setList(newList)

    }


}
