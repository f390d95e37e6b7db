/*
 * Stand-in for UMeng's analytics SDK (com.umeng.commonsdk.UMConfigure), which no registry serves.
 * It sends nothing: it keeps what the app hands it (the consent, key, channel, device type and log
 * switch), so the app's start can be observed. init takes effect only once the consent was
 * submitted as granted.
 */
package com.umeng.commonsdk

import android.content.Context

object UMConfigure {
    const val DEVICE_TYPE_PHONE = 1

    var policyGranted = false
    var logsEnabled = true
    var preInitialized = false
    var initialized = false
    var appKey: String? = null
    var channel: String? = null
    var deviceType = 0

    fun submitPolicyGrantResult(context: Context, granted: Boolean) {
        policyGranted = granted
    }

    fun setLogEnabled(enabled: Boolean) {
        logsEnabled = enabled
    }

    fun preInit(context: Context, appKey: String?, channel: String?) {
        this.appKey = appKey
        this.channel = channel
        preInitialized = true
    }

    /**
     * pushSecret is dropped, whereas UMeng passes it to its push service.
     */
    fun init(context: Context, appKey: String?, channel: String?, deviceType: Int, pushSecret: String?) {
        this.appKey = appKey
        this.channel = channel
        this.deviceType = deviceType
        initialized = policyGranted
    }
}
