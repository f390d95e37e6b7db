// Part of the XPopup stand-in (not served by any registry here): a popup view that shows its inner
// layout over the window of the activity behind its context.
package com.lxj.xpopup.core

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

abstract class BasePopupView(context: Context) : FrameLayout(context) {
    /** The settings the popup is shown with. */
    @JvmField
    var popupInfo: PopupInfo? = null

    private var inflated = false

    /** The layout shown inside the popup. */
    abstract fun getInnerLayoutId(): Int

    /** Called once, after the inner layout is inflated into this view. */
    open fun onCreate() {}

    /** Shows the popup, inflating its inner layout the first time. */
    fun show() {
        if (!inflated) {
            LayoutInflater.from(context).inflate(getInnerLayoutId(), this, true)
            inflated = true
            onCreate()
        }
        // The popup is added to the decor view with no animation or dimming, and it ignores back
        // presses and outside taps, whereas XPopup's popups dismiss on these by default.
        if (parent == null) {
            val decor = activityOf(context).window.decorView as ViewGroup
            decor.addView(this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
    }

    /** Dismisses the popup. */
    fun dismiss() {
        (parent as? ViewGroup)?.removeView(this)
    }

    private fun activityOf(context: Context): Activity = when (context) {
        is Activity -> context
        is ContextWrapper -> activityOf(context.baseContext)
        else -> throw IllegalStateException("a popup needs an activity context")
    }
}
