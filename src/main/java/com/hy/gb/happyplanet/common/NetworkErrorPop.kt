package com.hy.gb.happyplanet.common

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.hy.gb.happyplanet.R
import com.lxj.xpopup.core.BasePopupView
import u8.b_2
import z8.c_2
import kotlin.system.exitProcess

@SuppressLint("ViewConstructor")
class NetworkErrorPop(context: Context, private val confirmListener: c_2? =  null) : BasePopupView(context) {
    override fun getInnerLayoutId(): Int {
        return R.layout.pop_network_error
    }

    override fun i() {
        super.i()
        val cancelTv = findViewById<TextView>(R.id.tv_cancel)
        val confirmBtn = findViewById<Button>(R.id.btn_confirm)
        cancelTv.setOnClickListener { onCancelClicked(it) }
        confirmBtn.setOnClickListener { onConfirmClicked(it) }
    }

    private fun onCancelClicked(view: View?) {
        o()
        exitProcess(0)
    }

    private fun onConfirmClicked(view: View?) {
        o()
        confirmListener?.onConfirm()
    }

    companion object {
        fun show(context: Context, confirmListener: c_2? = null) {
            val pop = NetworkErrorPop(context, confirmListener)
            // popup settings taken from the builder, handed to the popup before it is shown
            val builder = b_2.b_3(context).a
            builder.L = true
            builder.J = false
            builder.b = false
            builder.a = false
            pop.n = builder
            pop.K()
        }
    }
}
