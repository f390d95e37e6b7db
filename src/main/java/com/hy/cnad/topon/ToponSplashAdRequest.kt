/*
 * Wraps the SDK's splash ad in the BaseAdRequest lifecycle: requestAd loads it at the request's
 * width and height, and showAd shows it inside container(). The ATSplashAd and its listener are
 * built lazily on first use, and load, show, click and dismiss events reach listener with ad info
 * from ToponAdInfoConverter.
 */
package com.hy.cnad.topon

import android.text.TextUtils
import android.view.View
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAd
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.anythink.splashad.api.ATSplashAdListener
import com.hy.cnad.AdPlacement
import ad.AdFormat
import com.hy.cnad.BaseAdRequest

class ToponSplashAdRequest(placementList: List<AdPlacement>?) :
    BaseAdRequest(AdFormat.SPLASH, placementList) {

    private val splashAdLazy = lazy {
        ATSplashAd(
            getActivity(),
            placementId(),
            object : ATSplashAdListener {
                override fun onAdLoaded(isExpress: Boolean) {
                    listener.onAdLoaded(null)
                }

                override fun onNoAdError(adError: AdError?) {
                    listener.onAdLoadFailed(adError?.getFullErrorInfo())
                }

                override fun onAdShow(entity: ATAdInfo?) {
                    listener.onAdShow(
                        ToponAdInfoConverter.toAdInfo(
                            this@ToponSplashAdRequest.adFormat,
                            entity
                        )
                    )
                }

                override fun onAdClick(entity: ATAdInfo?) {
                    listener.onAdClick(
                        ToponAdInfoConverter.toAdInfo(
                            this@ToponSplashAdRequest.adFormat,
                            entity
                        )
                    )
                }

                override fun onAdDismiss(entity: ATAdInfo?, extraInfo: ATSplashAdExtraInfo?) {
                    listener.onAdClosed(
                        ToponAdInfoConverter.toAdInfo(
                            this@ToponSplashAdRequest.adFormat,
                            entity
                        )
                    )
                }

                // A timeout goes through the same load-failure path as a no-ad error, with a fixed
                // message in place of the SDK's error text.
                override fun onAdLoadTimeout() {
                    listener.onAdLoadFailed("load ad timeout")
                }
            }
        )
    }
    val splashAd by splashAdLazy

    override fun requestAd() {
        // The local extras are set before loadAd so that this load uses the request's size.
        val localExtra = hashMapOf<String, Any>(
            "key_width" to this.width,
            "key_height" to this.height
        )
        splashAd.setLocalExtra(localExtra)
        splashAd.loadAd()
    }

    override fun isAdReady(): Boolean {
        // An empty or null placement id returns false without creating the ATSplashAd.
        return if (TextUtils.isEmpty(placementId())) false else splashAd.isAdReady
    }


    override fun showAd() {
        // The container is made visible before show, so the splash can appear in it even if it was
        // hidden.
        container().visibility = View.VISIBLE
        splashAd.show(getActivity(), container())
    }

}
