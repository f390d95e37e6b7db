// Part of the XPopup stand-in (not served by any registry here): the popup builder, whose
// popupInfo holds the settings a popup is shown with.
package com.lxj.xpopup

import android.content.Context
import com.lxj.xpopup.core.PopupInfo

class XPopup {
    class Builder(val context: Context) {
        @JvmField
        val popupInfo = PopupInfo()
    }
}
