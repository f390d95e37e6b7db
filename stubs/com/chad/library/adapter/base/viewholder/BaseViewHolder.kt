// Part of the BaseRecyclerViewAdapterHelper stand-in (not served by any registry here): the row
// holder its adapters use.
package com.chad.library.adapter.base.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view)
