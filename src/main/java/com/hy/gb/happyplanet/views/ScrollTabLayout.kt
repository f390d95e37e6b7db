package com.hy.gb.happyplanet.views

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.HorizontalScrollView

class ScrollTabLayout : HorizontalScrollView {
    private val animationDuration: Long = 382L

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    init {
        isHorizontalScrollBarEnabled = false
    }

    var tabLayout: TagTabLayout? = null
    var tabListener: TagTabLayout.TabListener? = null
        set(value) {
            field = value
            // A listener set after the tab layout exists is passed to it here, and setTags passes
            // it to a newly built one.
            tabLayout?.setListener(value)
        }

    fun setTags(tagList: List<String>) {
        removeAllViews()
        // The tab layout is built in a posted task, so tabLayout stays null until that task runs.
        post {
            val tabLayout = TagTabLayout(context)
            val params = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            tabLayout.setTags(tagList)
            tabLayout.setListener(tabListener)
            // A layout from an earlier setTags whose task ran first is replaced, as the scroll
            // view holds one child.
            this@ScrollTabLayout.removeAllViews()
            this@ScrollTabLayout.addView(tabLayout, params)
            // Selection waits one more post so it runs after the new layout is added, using the
            // latest selectedIndex.
            post {
                tabLayout.selectTab(selectedIndex)
            }
            this.tabLayout = tabLayout
        }
    }

    fun animateScrollTo(scrollX: Int) {
        val animator: ObjectAnimator =
            ObjectAnimator.ofInt(this, "scrollX", scrollX)
        animator.duration = animationDuration
        animator.start()
    }

    fun selectTab(index: Int) {
        // The index is stored first so a tab layout built later can still select it.
        selectedIndex = index
        tabLayout?.selectTab(index)
    }

    var selectedIndex: Int = 0

}
