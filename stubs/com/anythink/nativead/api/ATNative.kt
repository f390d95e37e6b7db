// Part of the TopOn (anythink) ad SDK stand-in (see core/api/ATInventory.kt): native ads, filled
// from the inventory; self-rendered ones bind the app's views, express ones draw their title.
package com.anythink.nativead.api

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATAdStatusInfo
import com.anythink.core.api.ATInventory
import com.anythink.core.api.ATInventoryAd
import com.anythink.core.api.AdError

interface ATNativeNetworkListener {
    fun onNativeAdLoaded()
    fun onNativeAdLoadFail(error: AdError?)
}

/**
 * This stub never calls the video methods, whereas TopOn calls them as a native video ad starts,
 * plays and ends.
 */
interface ATNativeEventListener {
    fun onAdImpressed(view: ATNativeAdView?, adInfo: ATAdInfo?)
    fun onAdClicked(view: ATNativeAdView?, adInfo: ATAdInfo?)
    fun onAdVideoStart(view: ATNativeAdView?)
    fun onAdVideoEnd(view: ATNativeAdView?)
    fun onAdVideoProgress(view: ATNativeAdView?, progress: Int)
}

interface ATNativeDislikeListener {
    fun onAdCloseButtonClick(view: ATNativeAdView?, adInfo: ATAdInfo?)
}

class ATNative(context: Context, private val placementId: String, private val listener: ATNativeNetworkListener) {
    private var ad: NativeAd? = null

    /** The requested size; the stand-in's ads fit any. */
    fun setLocalExtra(extra: Map<String, Any>) {}

    fun makeAdRequest() = ATInventory.load(placementId, { ad, info ->
        this.ad = NativeAd(ad, info)
        listener.onNativeAdLoaded()
    }, listener::onNativeAdLoadFail)

    fun checkAdStatus() = ATAdStatusInfo(ad != null)

    /** Hands the loaded ad out once. */
    fun getNativeAd(): NativeAd? = ad.also { ad = null }
}

class ATNativeAdView(context: Context) : FrameLayout(context)

class NativeAd(private val ad: ATInventoryAd, private val info: ATAdInfo) {
    private var eventListener: ATNativeEventListener? = null
    private var dislikeListener: ATNativeDislikeListener? = null

    fun getAdInfo() = info

    fun isNativeExpress() = ad.express

    fun getAdMaterial() = ATNativeMaterial(ad)

    fun setNativeEventListener(listener: ATNativeEventListener) {
        eventListener = listener
    }

    fun setDislikeCallbackListener(listener: ATNativeDislikeListener) {
        dislikeListener = listener
    }

    /** An express ad draws itself into view: its title, clickable. */
    fun renderAdContainer(view: ATNativeAdView, customView: View?) {
        view.addView(TextView(view.context).apply {
            text = ad.title
            setOnClickListener { eventListener?.onAdClicked(view, info) }
        })
    }

    /** Makes the bound click views and the close view answer, then reports the impression. */
    fun prepare(view: ATNativeAdView, prepareInfo: ATNativePrepareInfo?) {
        prepareInfo?.clickViewList?.forEach { it?.setOnClickListener { eventListener?.onAdClicked(view, info) } }
        prepareInfo?.closeView?.setOnClickListener { dislikeListener?.onAdCloseButtonClick(view, info) }
        // The impression is posted at once, whether or not the view is ever shown, whereas TopOn
        // reports it when the ad view becomes visible.
        ATInventory.post { eventListener?.onAdImpressed(view, info) }
    }
}

/** What a self-rendered ad shows; the stand-in serves urls, never views or bitmaps. */
class ATNativeMaterial(private val ad: ATInventoryAd) {
    fun getTitle() = ad.title
    fun getDescriptionText() = ad.description
    fun getCallToActionText() = ad.cta
    fun getIconImageUrl() = ad.icon
    fun getAdIconView(): View? = null
    fun getMainImageUrl() = ad.image
    fun getMainImageWidth() = ad.imageWidth
    fun getMainImageHeight() = ad.imageHeight
    fun getAdMediaView(container: ViewGroup?): View? = null
    fun getAdChoiceIconUrl() = ad.adChoiceIcon
    fun getAdLogo(): Bitmap? = null
}

/** The app's views bound to a self-rendered ad. */
open class ATNativePrepareInfo {
    var titleView: View? = null
    var descView: View? = null
    var iconView: View? = null
    var ctaView: View? = null
    var mainImageView: View? = null
    var adLogoView: View? = null
    var closeView: View? = null
    var clickViewList: List<View?>? = null

    /** The stand-in draws no ad-choice view to place. */
    fun setChoiceViewLayoutParams(params: FrameLayout.LayoutParams) {}
}

class ATNativePrepareExInfo : ATNativePrepareInfo() {
    /** The stand-in treats creative clicks as the other clicks. */
    fun setCreativeClickViewList(list: List<View?>) {}
}
