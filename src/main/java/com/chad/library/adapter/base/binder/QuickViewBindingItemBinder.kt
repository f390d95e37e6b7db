/*
 * Builds list item holders with view binding: onCreateViewHolder gets an inflater from the
 * parent's context, lets the subclass's createBinding create the binding, and returns a holder
 * built on that binding's root view.
 */
package com.chad.library.adapter.base.binder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.chad.library.adapter.base.viewholder.BaseViewHolder

import binder.ItemBinder

abstract class QuickViewBindingItemBinder<T, VB : ViewBinding> : ItemBinder<T, QuickViewBindingItemBinder.BinderVBHolder<VB>>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BinderVBHolder<VB> {
        val layoutInflater: LayoutInflater = LayoutInflater.from(parent.getContext())
        val binding: VB = createBinding(layoutInflater, parent, viewType)

        return BinderVBHolder<VB>(binding)
    }

    /**
     * 实现此方法返回对应的ViewBinding类型对象
     */
    abstract fun createBinding(layoutInflater: LayoutInflater, parent: ViewGroup, viewType: Int): VB

    /**
     * Keeps the binding so bind code can reach its child views directly.
     */
    class BinderVBHolder<out VB : ViewBinding>(val binding: VB) : BaseViewHolder(binding.getRoot()) {}
}
