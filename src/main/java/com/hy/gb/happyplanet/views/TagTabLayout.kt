/*
 * Rebuilds one bound tag item per string in setTags and keeps their bindings in tabs, so selectTab
 * can restyle every item by index. A click first selects its tab and then tells the listener;
 * calling selectTab directly notifies no one.
 */
package com.hy.gb.happyplanet.views

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.binding.CustomTagItemBinding
import com.hy.gb.happyplanet.R

/**
 * 标签栏：每个标签一个 item_custom_tag，点击的标签被选中并告诉监听者
 */
class TagTabLayout(context: Context) : LinearLayout(context) {
    interface TabListener {
        fun onTabClick(index: Int)
    }

    private val tabs = ArrayList<CustomTagItemBinding>()
    private var listener: TabListener? = null

    fun setListener(listener: TabListener?) {
        this.listener = listener
    }

    fun setTags(tags: List<String>) {
        // Clearing views and bindings together keeps each index in tabs equal to its child
        // position.
        removeAllViews()
        tabs.clear()
        val inflater = LayoutInflater.from(context)
        tags.forEachIndexed { index, tag ->
            val tab = CustomTagItemBinding.inflateAttached(inflater, this, true)
            tab.titleText.text = tag
            tab.root.setOnClickListener {
                // index is captured per item, so each click reports its own position.
                selectTab(index)
                listener?.onTabClick(index)
            }
            tabs.add(tab)
        }
    }

    fun selectTab(index: Int) {
        // An index outside the range, such as -1, deselects every tab.
        tabs.forEachIndexed { i, tab ->
            val selected = i == index
            tab.root.isSelected = selected
            tab.backgroundImage.setImageResource(if (selected) R.mipmap.tag_bg_selected else R.mipmap.tag_bg_1)
            tab.titleText.setTextColor(context.getColor(if (selected) R.color.tag_title_color_select1 else R.color.tag_title_color_1))
        }
    }
}
