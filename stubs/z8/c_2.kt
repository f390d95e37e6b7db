// Part of the XPopup stand-in (not served by any registry here): the confirm listener of a popup.
package z8

fun interface c_2 {
    fun onConfirm()
}
