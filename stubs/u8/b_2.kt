// Part of the XPopup stand-in (not served by any registry here): the popup builder, whose field a
// holds the settings a popup is shown with.
package u8

import android.content.Context
import com.lxj.xpopup.core.PopupInfo

class b_2 {
    class b_3(val context: Context) {
        @JvmField
        val a = PopupInfo()
    }
}
