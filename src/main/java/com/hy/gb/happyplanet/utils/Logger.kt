/*
 * Keeps the tag and switch as shared mutable state, so setTag and setEnable change every later log
 * call everywhere.
 */
package com.hy.gb.happyplanet.utils

import android.util.Log

/**
 * Logs through android.util.Log under one tag; info and d only while enabled, errors always.
 */
object Logger {

    private var tag = "Logger"

    private var enable = true

    fun setTag(tag: String) {
        this.tag = tag
    }

    fun setEnable(enable: Boolean) {
        this.enable = enable
    }

    fun info(msg: String) {
        if (enable) Log.i(tag, msg)
    }

    fun d(msg: String) {
        if (enable) Log.d(tag, msg)
    }

    fun error(e: Throwable) {
        Log.e(tag, e.message, e)
    }
}
