/*
 * Supplies one inert ad for every slot: each ad accessor returns the same DefaultNativeAd, whose
 * load and destroy do nothing and whose isEnabled is false, while adConfig gives null.
 */
package com.hy.cnad

import adcore.Ad
import adcore.AdProvider
import adcore.AdType
import adcore.BaseAd

/**
 * 默认 provider，各方法都返回同一个原生广告实例，不提供广告配置。
 */
class NativeAdProvider : AdProvider {

    /** 所有方法共用的实例 */
    @JvmField
    val defaultAd: DefaultNativeAd = DefaultNativeAd(AdType.NATIVE)

    override fun primaryAd(): Ad = defaultAd
    override fun primaryBaseAd(): BaseAd = defaultAd
    override fun adConfig(): AdConfig? = null
    override fun secondaryBaseAd(): BaseAd = defaultAd
    override fun nativeAd(): SelfRenderNativeAd = defaultAd
    override fun secondaryAd(): Ad = defaultAd

    /**
     * Passes a null placement list to the base class.
     */
    class DefaultNativeAd(adType: AdType) : SelfRenderNativeAd(adType, null) {
        override fun load() {}     // empty
        override fun destroy() {}     // empty
        override fun isEnabled(): Boolean = false
    }
}
