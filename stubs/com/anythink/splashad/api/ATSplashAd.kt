// Part of the TopOn (anythink) ad SDK stand-in (see core/api/ATInventory.kt): splash ads, filled
// from the inventory and shown in the app's container as the ad's title and a skip view ("跳过",
// tagged "skip") that dismisses it.
package com.anythink.splashad.api

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATInventory
import com.anythink.core.api.ATInventoryAd
import com.anythink.core.api.AdError

interface ATSplashAdListener {
    fun onAdLoaded(isExpress: Boolean)
    fun onNoAdError(adError: AdError?)
    fun onAdShow(entity: ATAdInfo?)
    fun onAdClick(entity: ATAdInfo?)
    fun onAdDismiss(entity: ATAdInfo?, extraInfo: ATSplashAdExtraInfo?)
    /**
     * Never called in this stub, whereas TopOn calls it when a load runs past its time-out.
     */
    fun onAdLoadTimeout()
}

class ATSplashAdExtraInfo

class ATSplashAd(context: Context, private val placementId: String, private val listener: ATSplashAdListener) {
    private var loaded: Pair<ATInventoryAd, ATAdInfo>? = null

    /** The requested size; the stand-in's ads fit any. */
    fun setLocalExtra(extra: Map<String, Any>) {}

    fun loadAd() = ATInventory.load(placementId, { ad, info ->
        loaded = ad to info
        listener.onAdLoaded(ad.express)
    }, listener::onNoAdError)

    val isAdReady get() = loaded != null

    /** Shows the loaded ad once in container; with none loaded nothing is shown. */
    fun show(activity: Activity, container: ViewGroup) {
        val (ad, info) = loaded ?: return
        loaded = null
        val view = LinearLayout(activity)
        view.orientation = LinearLayout.VERTICAL
        view.addView(TextView(activity).apply {
            text = ad.title
            setOnClickListener { listener.onAdClick(info) }
        })
        view.addView(TextView(activity).apply {
            text = "跳过"
            tag = "skip"
            // A tap here is the only dismissal, whereas TopOn's splash also dismisses itself when
            // its countdown ends.
            setOnClickListener {
                container.removeView(view)
                listener.onAdDismiss(info, ATSplashAdExtraInfo())
            }
        })
        container.addView(view)
        ATInventory.post { listener.onAdShow(info) }
    }
}
