// Part of the TopOn (anythink) ad SDK stand-in (see core/api/ATInventory.kt): rewarded video,
// filled from the inventory; showing it plays start, end, reward and close in that order.
package com.anythink.rewardvideo.api

import android.app.Activity
import android.content.Context
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATInventory
import com.anythink.core.api.AdError

interface ATRewardVideoListener {
    fun onRewardedVideoAdLoaded()
    fun onRewardedVideoAdFailed(adError: AdError?)
    fun onRewardedVideoAdPlayStart(entity: ATAdInfo?)
    fun onRewardedVideoAdPlayEnd(entity: ATAdInfo?)
    fun onRewardedVideoAdPlayFailed(adError: AdError?, entity: ATAdInfo?)
    fun onRewardedVideoAdClosed(entity: ATAdInfo?)
    fun onReward(entity: ATAdInfo?)
    fun onRewardedVideoAdPlayClicked(entity: ATAdInfo?)
}

class ATRewardVideoAd(context: Context, private val placementId: String) {
    private var listener: ATRewardVideoListener? = null
    private var loaded: ATAdInfo? = null

    fun setAdListener(listener: ATRewardVideoListener) {
        this.listener = listener
    }

    fun load() = ATInventory.load(placementId, { _, info ->
        loaded = info
        listener?.onRewardedVideoAdLoaded()
    }, { listener?.onRewardedVideoAdFailed(it) })

    val isAdReady get() = loaded != null

    /** Plays the loaded ad once; with none loaded the play fails. */
    fun show(activity: Activity) {
        val info = loaded
        loaded = null
        // Every callback comes in one posted run and nothing is shown on activity, whereas TopOn
        // calls them as its video plays and the user closes it.
        ATInventory.post {
            val l = listener
            if (info == null) {
                l?.onRewardedVideoAdPlayFailed(AdError("no ad loaded for placement '$placementId'"), null)
            } else if (l != null) {
                l.onRewardedVideoAdPlayStart(info)
                l.onRewardedVideoAdPlayEnd(info)
                l.onReward(info)
                l.onRewardedVideoAdClosed(info)
            }
        }
    }
}
