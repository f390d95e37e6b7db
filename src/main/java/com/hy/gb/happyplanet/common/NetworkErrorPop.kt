/*
 * Shows a popup from the pop_network_error layout with two choices: the cancel text ends the whole
 * process, and the confirm button closes the popup and then hands control to an optional listener.
 * Callers use show in the companion object, which prepares the popup's settings before displaying
 * it.
 */
package com.hy.gb.happyplanet.common

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.hy.gb.happyplanet.R
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnConfirmListener
import kotlin.system.exitProcess

@SuppressLint("ViewConstructor")
class NetworkErrorPop(context: Context, private val confirmListener: OnConfirmListener? =  null) : BasePopupView(context) {
    override fun getInnerLayoutId(): Int {
        return R.layout.pop_network_error
    }

    override fun onCreate() {
        super.onCreate()
        val cancelTv = findViewById<TextView>(R.id.tv_cancel)
        val confirmBtn = findViewById<Button>(R.id.btn_confirm)
        cancelTv.setOnClickListener { onCancelClicked(it) }
        confirmBtn.setOnClickListener { onConfirmClicked(it) }
    }

    private fun onCancelClicked(view: View?) {
        dismiss()
        // Exits with status 0 right after dismissing, so nothing after this call runs.
        exitProcess(0)
    }

    private fun onConfirmClicked(view: View?) {
        dismiss()
        // The listener is called after dismiss, and only when one was passed in.
        confirmListener?.onConfirm()
    }

    companion object {
        fun show(context: Context, confirmListener: OnConfirmListener? = null) {
            val pop = NetworkErrorPop(context, confirmListener)
            // popup settings taken from the builder, handed to the popup before it is shown
            val popupInfo = XPopup.Builder(context).popupInfo
            popupInfo.L = true
            popupInfo.J = false
            popupInfo.b = false
            popupInfo.a = false
            pop.popupInfo = popupInfo
            pop.show()
        }
    }
}
