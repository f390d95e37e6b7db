/*
 * Builds list item holders with data binding: onCreateViewHolder takes an inflater from the
 * parent's context, has the subclass's createBinding produce the binding, and wraps it in a holder
 * whose item view is that binding's root.
 */
package com.chad.library.adapter.base.binder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding

import com.chad.library.adapter.base.viewholder.BaseViewHolder

import binder.ItemBinder

abstract class QuickDataBindingItemBinder<T, DB : ViewDataBinding> : ItemBinder<T, QuickDataBindingItemBinder.BinderDataBindingHolder<DB>>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BinderDataBindingHolder<DB> {
        val layoutInflater: LayoutInflater = LayoutInflater.from(parent.context)
        // viewType is forwarded unchanged, so a subclass can inflate a different layout for each
        // view type.
        val binding: DB = createBinding(layoutInflater, parent, viewType)

        return BinderDataBindingHolder<DB>(binding)
    }

    /**
     * 实现此方法返回对应的ViewDataBinding类型对象
     */
    abstract fun createBinding(layoutInflater: LayoutInflater, parent: ViewGroup, viewType: Int): DB

    class BinderDataBindingHolder<out DB : ViewDataBinding>(val dataBinding: DB) : BaseViewHolder(dataBinding.getRoot()) {}
}
