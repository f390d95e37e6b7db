/*
 * Gives the app a device id stored in the APK-scoped Record store.
 */
package com.hy.gb.happyplanet.utils

import com.hy.record.LifeScope
import com.hy.record.Record
import java.util.UUID

object DeviceUtils {

    private val deviceIdRecord = Record(LifeScope.APK, "device_id", String::class.java, null)

    /**
     * A random UUID made on the first call and kept in MMKV, so the same one comes back afterwards.
     */
    fun getDeviceId(): String {
        // The value is read on each call; only a missing one is generated and stored.
        return deviceIdRecord.value ?: UUID.randomUUID().toString().also { deviceIdRecord.set(it) }
    }
}
