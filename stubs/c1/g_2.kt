// Part of the BaseRecyclerViewAdapterHelper stand-in (not served by any registry here): a
// RecyclerView adapter with one layout per row type, the type coming from each item.
package c1

import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import i1.b_2

abstract class g_2<T : b_2, VH : BaseViewHolder> : RecyclerView.Adapter<VH>() {
    private val layouts = SparseIntArray()
    private val data = ArrayList<T>()

    /** Registers the row layout for an item type. */
    protected fun z1(type: Int, @LayoutRes layoutResId: Int) {
        layouts.put(type, layoutResId)
    }

    /** The adapter's items. */
    fun K(): MutableList<T> = data

    /** Replaces the items and redraws the list. */
    fun l1(list: Collection<T>?) {
        data.clear()
        list?.let { data.addAll(it) }
        notifyDataSetChanged()
    }

    /** Binds an item to its row. */
    protected abstract fun B(holder: VH, item: T)

    override fun getItemCount(): Int = data.size

    override fun getItemViewType(position: Int): Int = data[position].a()

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(parent.context).inflate(layouts.get(viewType), parent, false)
        return BaseViewHolder(view) as VH
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        B(holder, data[position])
    }
}
