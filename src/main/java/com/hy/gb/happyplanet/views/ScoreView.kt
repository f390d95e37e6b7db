/*
 * Inflates a layout of five star images and shows a score out of ten on them. Setting score halves
 * it; each whole unit fills the next star, a leftover fraction of at least one half shows a half
 * star, and every star after that gets the outline image.
 */
package com.hy.gb.happyplanet.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import com.hy.gb.happyplanet.R

class ScoreView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {
    private var stars = ArrayList<ImageView>()

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_score, this, true)
        stars.add(findViewById(R.id.iv_start1))
        stars.add(findViewById(R.id.iv_start2))
        stars.add(findViewById(R.id.iv_start3))
        stars.add(findViewById(R.id.iv_start4))
        stars.add(findViewById(R.id.iv_start5))

    }

    var score: Float = 0F
        set(value) {
            field = value
            // Example: a score of 7 gives left 3.5, so stars 0 to 2 turn solid, left drops to 0.5
            // and star 3 shows a half star.
            var left = field / 2F
            var i = 0
            while (left >= 1 && i < stars.size) {
                stars[i].setImageResource(R.mipmap.ic_star_solid)
                left -= 1
                ++i
            }

            // A remaining fraction of at least half a star shows a half star
            if (i < stars.size) {
                if ((left * 10f) % 10f >= 5f) {
                    stars[i].setImageResource(R.mipmap.ic_star_half)
                    ++i
                }
            }

            if (i < stars.size) {
                do {
                    stars[i].setImageResource(R.mipmap.ic_star_stroke)
                    i++
                } while (i < stars.size)
            }
        }
}
