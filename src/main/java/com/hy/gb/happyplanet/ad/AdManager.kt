/*
 * Keeps one BaseAdRequest per AdOrientation in requests, built from AdUtils.getConfig: the splash
 * placements for SPLASH and the landscape or portrait reward placements for the two video kinds.
 * Every public call goes through request, which attaches the given activity each time, so a
 * request works with the latest caller's activity. showAd wraps the caller's listener with
 * AdUtils.createProxyListener so that each onAdShow also feeds EcpmStats.
 */
package com.hy.gb.happyplanet.ad

import android.app.Activity
import android.view.ViewGroup
import com.hy.cnad.AdInfo
import com.hy.cnad.BaseAdRequest
import com.hy.cnad.IAdListener
import com.hy.cnad.topon.ToponRewardVideoRequest
import com.hy.cnad.topon.ToponSplashAdRequest
import com.hy.ryascribe.EcpmStats

/**
 * Loads and shows the splash and rewarded-video ads over the placements of AdUtils.getConfig. A
 * shown ad's eCPM is recorded in EcpmStats under its format.
 */
object AdManager {
    enum class AdOrientation { SPLASH, VIDEO_LANDSCAPE, VIDEO_PORTRAIT }

    private val requests = HashMap<AdOrientation, BaseAdRequest>()

    /**
     * Gives the same answer as isAdReady.
     */
    fun hasAd(activity: Activity, o: AdOrientation): Boolean = isAdReady(activity, o)

    fun isAdReady(activity: Activity, o: AdOrientation): Boolean = request(activity, o).isAdReady()

    /** Does nothing for an empty placement. No earlier show's listener hears this load. */
    fun loadAd(activity: Activity, o: AdOrientation) {
        val request = request(activity, o)
        request.listener = object : IAdListener {}
        if (request.placementId().isNotEmpty()) request.requestAd()
    }

    /**
     * Shows a ready ad, a splash into container, and answers whether one was ready. listener gets
     * the ad's show, click, reward, close or show failure.
     */
    fun showAd(activity: Activity, o: AdOrientation, container: ViewGroup?, listener: IAdListener?): Boolean {
        val request = request(activity, o)
        request.attach(activity, container)
        // Returns before the listener is replaced, so a call that finds no ready ad leaves the
        // previous listener in place.
        if (!request.isAdReady()) return false
        // The proxy sees every listener call by name; only onAdShow's first argument, when it is
        // an AdInfo, is recorded, e.g. a show at eCPM 12.5 records 12.5 under that ad's format.
        request.listener = AdUtils.createProxyListener(listener) { method, args ->
            if (method?.name == "onAdShow") (args?.get(0) as? AdInfo)?.let { EcpmStats.recordEcpm(it.format, it.ecpm) }
        }
        request.showAd()
        return true
    }

    /** Requests are kept once the config is read, so a missing config is read again next time. */
    private fun request(activity: Activity, o: AdOrientation): BaseAdRequest {
        // The config is read on every call, even when a stored request is reused.
        val config = AdUtils.getConfig(activity)
        // With a null config the request is built with null placements, so placementId is empty
        // and loadAd requests nothing from it.
        val request = requests[o] ?: when (o) {
            AdOrientation.SPLASH -> ToponSplashAdRequest(config?.splash)
            AdOrientation.VIDEO_LANDSCAPE -> ToponRewardVideoRequest(config?.rewardLandscape)
            AdOrientation.VIDEO_PORTRAIT -> ToponRewardVideoRequest(config?.rewardPortrait)
        }
        if (config != null) requests[o] = request
        request.attach(activity)
        return request
    }
}
