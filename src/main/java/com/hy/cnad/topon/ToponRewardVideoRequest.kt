/*
 * Wraps the SDK's rewarded video in the BaseAdRequest lifecycle: requestAd loads it, isAdReady
 * polls it, and showAd plays it over getActivity(). The ATRewardVideoAd and its listener are built
 * lazily on first use, so the activity and placement id must be valid by then. Each SDK event
 * except play end is forwarded to listener, with ad info converted by ToponAdInfoConverter.
 */
package com.hy.cnad.topon

import android.text.TextUtils
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.anythink.rewardvideo.api.ATRewardVideoListener
import com.hy.cnad.AdPlacement
import ad.AdFormat
import com.hy.cnad.BaseAdRequest

class ToponRewardVideoRequest(placementList: List<AdPlacement>?) :
    BaseAdRequest(AdFormat.REWARD, placementList) {

    private val rewardAdLazy = lazy {
        val atRewardVideo =
            ATRewardVideoAd(getActivity(), placementId())
        // The listener is attached once, when the lazy block first runs, so it is in place before
        // the first load.
        atRewardVideo.setAdListener(object : ATRewardVideoListener {
            /**
             * 广告请求成功
             */
            override fun onRewardedVideoAdLoaded() {
                listener.onAdLoaded(null)
            }

            /**
             * 广告请求失败
             * @param adError
             */
            override fun onRewardedVideoAdFailed(adError: AdError?) {
                listener.onAdLoadFailed(adError?.getFullErrorInfo())
            }

            /**
             * 广告请准备播放时调用
             * @param entity 广告相关信息
             */
            override fun onRewardedVideoAdPlayStart(entity: ATAdInfo?) {
                listener.onAdShow(ToponAdInfoConverter.toAdInfo(this@ToponRewardVideoRequest.adFormat, entity))
            }

            // Play end is ignored, so listener learns that the video is over only through
            // onAdClosed.
            override fun onRewardedVideoAdPlayEnd(entity: ATAdInfo?) {}

            /**
             * 激励视频播放失败
             * @param adError
             */
            override fun onRewardedVideoAdPlayFailed(adError: AdError?, entity: ATAdInfo?) {
                listener.onAdShowFailed(adError?.getFullErrorInfo())
            }

            /**
             * 激励视频被关闭
             * @param entity 广告相关信息
             */
            override fun onRewardedVideoAdClosed(entity: ATAdInfo?) {
                listener.onAdClosed(ToponAdInfoConverter.toAdInfo(this@ToponRewardVideoRequest.adFormat, entity))
            }

            /**
             * 激励被触发
             * @param entity 广告相关信息
             */
            override fun onReward(entity: ATAdInfo?) {
                listener.onAdRewarded(ToponAdInfoConverter.toAdInfo(this@ToponRewardVideoRequest.adFormat, entity))
            }

            /**
             * 视频在展示后和关闭前，如果有点击广告，会回调
             * @param entity 广告相关信息
             */
            override fun onRewardedVideoAdPlayClicked(entity: ATAdInfo?) {
                listener.onAdClick(ToponAdInfoConverter.toAdInfo(this@ToponRewardVideoRequest.adFormat, entity))
            }
        })
        atRewardVideo
    }
    val rewardAd by rewardAdLazy

    override fun requestAd() {
        rewardAd.load()
    }

    override fun isAdReady(): Boolean {
        // An empty or null placement id returns false without building the ad object.
        return if (TextUtils.isEmpty(placementId())) false else rewardAd.isAdReady
    }


    override fun showAd() {
        // Shows without checking isAdReady first; a play failure comes back through
        // onAdShowFailed.
        rewardAd.show(getActivity())
    }
}
