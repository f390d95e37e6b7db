// Part of the XPopup stand-in (not served by any registry here): the confirm listener of a popup.
package com.lxj.xpopup.interfaces

fun interface OnConfirmListener {
    fun onConfirm()
}
