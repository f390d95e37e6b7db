/*
 * Reads the orientation, package name and callback hash from its starting intent, locks the screen
 * to match, and shows the landscape or portrait rewarded video through AdManager. The listener
 * only notes a reward; the result goes out when the ad closes, fails to show, or was not ready,
 * and sendResult then finishes the activity.
 */
package com.hy.gb.happyplanet.va.ad

import android.app.Activity
import android.content.pm.ActivityInfo
import android.os.Bundle
import com.hy.cnad.AdInfo
import com.hy.cnad.IAdListener
import com.hy.gb.happyplanet.ad.AdManager
import com.hy.gb.happyplanet.va.HostService
import com.hy.gb.happyplanet.va.VaKeys

/**
 * Shows a game's rewarded video, started by HostService, and sends the game EVENT_AD_RESULT:
 * success once the reward is earned, with the request's package name and callback hash.
 */
class VaAdActivity : Activity() {
    /**
     * Stays false unless onAdRewarded fired before the close, so a video closed early reports
     * failure.
     */
    private var rewarded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val landscape = intent.getBooleanExtra(VaKeys.KEY_IS_LANDSCAPE, false)
        requestedOrientation = if (landscape) ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        val orientation = if (landscape) AdManager.AdOrientation.VIDEO_LANDSCAPE
        else AdManager.AdOrientation.VIDEO_PORTRAIT
        val shown = AdManager.showAd(this, orientation, null, object : IAdListener {
            override fun onAdRewarded(info: AdInfo?) {
                rewarded = true
            }

            override fun onAdClosed(info: AdInfo?) = sendResult(rewarded)
            override fun onAdShowFailed(error: String?) = sendResult(false)
        })
        // An ad that is not ready reports failure at once.
        if (!shown) sendResult(false)
    }

    /** Sends the result once and finishes. */
    private fun sendResult(success: Boolean) {
        // finish sets isFinishing, so a second close or failure after the first result sends
        // nothing.
        if (isFinishing) return
        val pkgName = intent.getStringExtra(VaKeys.KEY_PKG_NAME)
        // Without a package name there is no game to answer, so the activity only finishes.
        if (pkgName != null) {
            val bundle = Bundle()
            bundle.putString(VaKeys.KEY_PKG_NAME, pkgName)
            bundle.putBoolean(VaKeys.KEY_IS_VIDEO_AD_SHOW_SUCCESS, success)
            // The hash goes back unchanged, or 0 when the intent carried none.
            bundle.putInt(VaKeys.KEY_VIDEO_AD_CALLBACK_HASH, intent.getIntExtra(VaKeys.KEY_VIDEO_AD_CALLBACK_HASH, 0))
            HostService.sendEvent(pkgName, VaKeys.EVENT_AD_RESULT, bundle)
        }
        finish()
    }
}
