/*
 * Checks how ScoreView turns a score into five star images. Each star's drawable is identified by
 * comparing its constantState with freshly loaded copies of the solid, half and outline resources.
 * Drawables from the same resource share a constantState.
 */
package com.hy.gb.happyplanet.views

import android.widget.ImageView
import org.robolectric.RuntimeEnvironment
import com.hy.gb.happyplanet.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScoreViewTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun stars(view: ScoreView): List<Int> {
        val ids = listOf(R.id.iv_start1, R.id.iv_start2, R.id.iv_start3, R.id.iv_start4, R.id.iv_start5)
        val kinds = listOf(R.mipmap.ic_star_solid, R.mipmap.ic_star_half, R.mipmap.ic_star_stroke)
        return ids.map { id ->
            val state = view.findViewById<ImageView>(id).drawable.constantState
            // first throws if a star shows none of the three images, which fails the test.
            kinds.first { context.getDrawable(it)!!.constantState == state }
        }
    }

    @Test
    fun scoreShowsSolidHalfAndOutlineStars() {
        val view = ScoreView(context, null)
        val solid = R.mipmap.ic_star_solid
        val half = R.mipmap.ic_star_half
        val stroke = R.mipmap.ic_star_stroke

        view.score = 7f
        // Going by these expectations, a score out of 10 is halved into stars: 7 gives 3.5, which
        // is three solid stars, one half star and one outline.
        assertEquals(listOf(solid, solid, solid, half, stroke), stars(view))

        view.score = 10f
        // 10 gives 5, so all five stars are solid. 2 then gives 1: one solid star, and the four
        // left from the earlier score go back to outlines.
        assertEquals(listOf(solid, solid, solid, solid, solid), stars(view))

        // a lower score after a higher one turns the rest back to outlines
        view.score = 2f
        assertEquals(listOf(solid, stroke, stroke, stroke, stroke), stars(view))
    }
}
