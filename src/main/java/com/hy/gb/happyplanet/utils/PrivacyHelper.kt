/*
 * Reads and writes one application-scoped Boolean Record, so an agreement lasts until it is set to
 * false.
 */
package com.hy.gb.happyplanet.utils

import android.content.Context
import com.hy.record.LifeScope
import com.hy.record.Record

/**
 * Whether the user agreed to the privacy policy, kept in MMKV across restarts.
 */
object PrivacyHelper {

    private val agreedRecord = Record(LifeScope.APPLICATION, "privacy_agreed", Boolean::class.java, false)

    fun isAgreed(context: Context): Boolean {
        // Comparing with true turns a null read into false.
        return agreedRecord.get() == true
    }

    fun setAgreed(context: Context, agreed: Boolean) {
        agreedRecord.set(agreed)
    }
}
