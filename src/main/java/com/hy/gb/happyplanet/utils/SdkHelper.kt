/*
 * Forwards the application and timeout unchanged to ATSDK.init, the ad SDK's start call.
 */
package com.hy.gb.happyplanet.utils

import android.app.Application
import com.anythink.core.api.ATSDK

/**
 * Starts the SDKs that may run only after the privacy policy is agreed: the TopOn ad SDK, with
 * timeout (ms) as its ad-load time-out.
 */
object SdkHelper {

    fun init(app: Application, timeout: Long) {
        ATSDK.init(app, timeout)
    }
}
