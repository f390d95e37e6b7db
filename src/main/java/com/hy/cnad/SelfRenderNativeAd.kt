/*
 * Base for native ads drawn into a caller-supplied layout: a SelfRenderConfig maps that layout's
 * child views by id, defaulting to the native_self_render layout, and withRenderConfig swaps the
 * whole config in a chainable call; RenderHolder carries the inflated root together with its
 * optional child views.
 */
package com.hy.cnad

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.anythink.nativead.api.ATNativeImageView

import adcore.AdType
import adcore.BaseAd

/**
 * 自渲染原生广告基类。
 */
abstract class SelfRenderNativeAd(
        adType: AdType,
        placementList: List<AdPlacement>?
) : BaseAd(adType, placementList) {

    /** 默认配置，可通过 {@link #withRenderConfig(SelfRenderConfig)} 替换 */
    var renderConfig: SelfRenderConfig = SelfRenderConfig(R.layout.native_self_render).apply {
        // This initializer runs per instance, so each ad gets its own default config and editing
        // its fields affects only that ad.
        titleId = R.id.tv_title
        descId = R.id.tv_desc
        ctaId = R.id.tv_cta
        logoId = R.id.iv_logo
        closeId = R.id.iv_close
        iconAreaId = R.id.fl_icon_area
        contentAreaId = R.id.fl_content_area
        ctaText = "下载"
    }

    /** 链式配置入口，返回 this 以便继续链式调用 */
    fun withRenderConfig(selfRenderConfig: SelfRenderConfig): SelfRenderNativeAd {
        // Stores the given object itself, so later changes to that config still reach this ad.
        renderConfig = selfRenderConfig
        return this
    }

    /**
     * 自渲染布局中各控件 id 的配置。
     */
    class SelfRenderConfig(val layoutId: Int) {
        /**
         * Ids default to 0 until set; Android never assigns 0 as a resource id.
         */
        var titleId: Int = 0
        var descId: Int = 0
        var ctaId: Int = 0
        var ctaText: String? = null
        var descText: String? = null
        var logoId: Int = 0
        var closeId: Int = 0
        var iconAreaId: Int = 0
        var contentAreaId: Int = 0
        /** 默认 true */
        var clickEmpty: Boolean = true

        /**
         * Each setter returns this config through apply, so calls chain, e.g.
         * SelfRenderConfig(layout).withTitleId(a).withCtaText(t).
         */
        fun withTitleId(id: Int) = apply { titleId = id }
        fun withDescId(id: Int) = apply { descId = id }
        fun withCtaId(id: Int) = apply { ctaId = id }
        fun withCtaText(text: String?) = apply { ctaText = text }
        fun withDescText(text: String?) = apply { descText = text }
        fun withCloseId(id: Int) = apply { closeId = id }
        fun withLogoId(id: Int) = apply { logoId = id }
        fun withIconAreaId(id: Int) = apply { iconAreaId = id }
        fun withContentAreaId(id: Int) = apply { contentAreaId = id }
        fun withClickEmpty(clickEmpty: Boolean) = apply { this.clickEmpty = clickEmpty }
    }

    /** 自渲染 View 及其控件引用 */
    data class RenderHolder(
            val renderView: View,
            val tvTitle: TextView?,
            val tvDesc: TextView?,
            val tvCta: TextView?,
            val flIconArea: FrameLayout?,
            val flContentArea: FrameLayout?,
            val logoView: ATNativeImageView?,
            val closeView: View?
    )
}
