/*
 * Checks how BaseAdQuickAdapter merges ad rows into its data. The anonymous subclass asks for ads
 * at merged positions 0 and 2 and records every row it binds. The first test checks the merged
 * order and the position helpers. The second lets a RecyclerView create and bind real rows, and
 * checks that each row kind got its own layout.
 */
package com.hy.gb.happyplanet.ad

import android.view.View
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hy.gb.happyplanet.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BaseAdQuickAdapterTest {
    // rows bound: what was bound, its index, and whether the row is the item layout (a CardView)
    private val bound = ArrayList<Triple<String, Int, Boolean>>()

    /**
     * Binds add to the bound list in the order the RecyclerView calls them.
     */
    private val adapter = object : BaseAdQuickAdapter<String>(R.layout.item_game_info_ad, R.layout.item_game_img) {
        override fun convertAdItem(helper: BaseViewHolder, index: Int) {
            bound.add(Triple("ad", index, helper.itemView is CardView))
        }

        override fun convertItem(helper: BaseViewHolder, item: String, index: Int) {
            bound.add(Triple(item, index, helper.itemView is CardView))
        }

        // Positions are in the merged list: an ad at 0 moves A to 1, then an ad at 2 moves B and C
        // to 3 and 4.
        override fun shouldInsertAdAt(position: Int) = position == 0 || position == 2
    }

    @Test
    fun adsAreMergedAtTheirSlots() {
        adapter.setDataWithAds(listOf("A", "B", "C"))
        // Ad rows have a null payload, so they map to "ad".
        assertEquals(listOf("ad", "A", "ad", "B", "C"), adapter.data.map { it.getPayload() ?: "ad" })
        // countAdsUpTo counts ads at positions up to and including the one given: 1 at positions 0
        // and 1, then 2 from position 2 on.
        assertEquals(listOf(1, 1, 2, 2, 2), (0..4).map { adapter.countAdsUpTo(it) })
        assertEquals(listOf(0, 2), (0..4).filter { adapter.isAdPosition(it) })
    }

    @Test
    fun recyclerViewCreatesAndBindsBothRowKinds() {
        val list = RecyclerView(RuntimeEnvironment.getApplication())
        list.layoutManager = LinearLayoutManager(list.context)
        list.adapter = adapter
        adapter.setDataWithAds(listOf("A", "B", "C"))
        // 4000 px of height is enough for all five rows to be created and bound in one layout
        // pass.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 4000)

        // The index passed to each convert is the merged adapter position, ads included.
        val rows = listOf(Triple("ad", 0, false), Triple("A", 1, true), Triple("ad", 2, false), Triple("B", 3, true), Triple("C", 4, true))
        assertEquals(rows, bound)
    }
}
