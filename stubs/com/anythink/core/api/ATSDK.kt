// Part of the TopOn (anythink) ad SDK stand-in (see ATInventory.kt): the SDK's start. It keeps the
// ad-load time-out (ms) it is given, so that the app's start can be observed.
package com.anythink.core.api

import android.content.Context

object ATSDK {
    var initialized = false
    var timeout = 0L

    /**
     * Records only; unlike TopOn's init, it starts nothing.
     */
    fun init(context: Context, timeout: Long) {
        this.timeout = timeout
        initialized = true
    }
}
