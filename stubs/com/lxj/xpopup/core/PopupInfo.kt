// Part of the XPopup stand-in (not served by any registry here): the settings a popup is shown
// with. The flags are kept as given; the stand-in's popups show and dismiss the same either way.
package com.lxj.xpopup.core

class PopupInfo {
    @JvmField var a = false
    @JvmField var b = false
    @JvmField var J = false
    @JvmField var L = false
}
