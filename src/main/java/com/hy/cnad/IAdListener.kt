/*
 * Declares the ad event callbacks and the AdInfo they carry; info and error are nullable, so every
 * handler must cope with an event that brings none.
 */
package com.hy.cnad

import ad.AdFormat

/** What an ad event reports: the ad's format and the eCPM it was shown at. */
class AdInfo(val format: AdFormat, val ecpm: Double)

/**
 * The events of one ad request. Every method does nothing unless overridden, so a caller overrides
 * only the events it needs.
 */
interface IAdListener {
    fun onAdLoaded(info: AdInfo?) {}
    fun onAdLoadFailed(error: String?) {}
    fun onAdShow(info: AdInfo?) {}
    fun onAdShowFailed(error: String?) {}
    fun onAdClick(info: AdInfo?) {}
    fun onAdRewarded(info: AdInfo?) {}
    fun onAdClosed(info: AdInfo?) {}
}
