/*
 * Exercises ScrollTabLayout, which builds one tab per tag inside its tabLayout in a task posted
 * after setTags. Each test idles the main looper before looking at the tabs. selected lists the
 * indexes of the tab children whose isSelected is set. The tests cover the default selection,
 * selectTab, taps reported to tabListener, repeated setTags and animated scrolling.
 */
package com.hy.gb.happyplanet.views

import android.app.Activity
import android.os.Looper
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TagTabsTest {
    // attached to a window, as in fragment_main: the tabs are built in a posted task
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * setContentView attaches the view to the activity's window, which the posted build needs.
     */
    private val scroll = ScrollTabLayout(activity, null).also { activity.setContentView(it) }

    private fun selected() = (0 until scroll.tabLayout!!.childCount).filter { scroll.tabLayout!!.getChildAt(it).isSelected }

    @Test
    fun tagsShowAsTabsThatSelectAndReportTaps() {
        val tapped = ArrayList<Int>()
        scroll.tabListener = object : TagTabLayout.TabListener {
            override fun onTabClick(index: Int) {
                tapped.add(index)
            }
        }
        scroll.setTags(listOf("Hot", "New", "Puzzle"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, scroll.tabLayout!!.childCount)
        // The first tab is selected by default once the tabs exist.
        assertEquals(listOf(0), selected())

        scroll.selectTab(1)
        assertEquals(listOf(1), selected())

        // A tap both reports its index to the listener and moves the selection to that tab.
        scroll.tabLayout!!.getChildAt(2).performClick()
        assertEquals(listOf(2), tapped)
        assertEquals(listOf(2), selected())
    }

    @Test
    fun tagsSetTwiceBeforeTheyAreBuiltShowTheLastOnes() {
        scroll.setTags(listOf("Hot", "New"))
        scroll.setTags(listOf("Hot", "New", "Puzzle"))
        shadowOf(Looper.getMainLooper()).idle()
        // Two setTags calls before the build run leave one child, the single tabLayout, holding
        // the three tabs of the later list.
        assertEquals(listOf(1, 3), listOf(scroll.childCount, scroll.tabLayout!!.childCount))
    }

    @Test
    fun animateScrollToScrollsAcrossTheTabs() {
        scroll.setTags(listOf("Hot", "New", "Puzzle", "Racing"))
        shadowOf(Looper.getMainLooper()).idle()
        val exactly = { px: Int -> View.MeasureSpec.makeMeasureSpec(px, View.MeasureSpec.EXACTLY) }
        // A 40 px wide viewport over four tabs needs a layout pass before scrollX can move.
        scroll.measure(exactly(40), exactly(30))
        scroll.layout(0, 0, 40, 30)

        scroll.animateScrollTo(25)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // After a full second the animation is expected to have ended exactly on its target of 25.
        assertEquals(25, scroll.scrollX)
    }
}
