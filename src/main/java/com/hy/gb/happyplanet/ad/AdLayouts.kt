/*
 * Factory of native ad view configurations for the ad SDK. Each function builds a new
 * BaseAdRequest.NativeViewConfig that ties one layout resource to the view ids where the SDK
 * places the title, description, media, icon, logo, close and call-to-action views. Some
 * configurations also set button text and turn off the countdown. Callers pick the function that
 * matches the screen showing the ad. Nothing is cached, so every call returns a separate object
 * the caller may change.
 */
package com.hy.gb.happyplanet.ad

import com.hy.cnad.BaseAdRequest
import com.hy.gb.happyplanet.R

object AdLayouts {
    fun getPopupExitConfig(): BaseAdRequest.NativeViewConfig {
        // Exit-popup layout whose confirm button is the CTA view, with the countdown turned off.
        return BaseAdRequest.NativeViewConfig(R.layout.native_self_popup_exit2).apply {
            skipText = "确定"
            titleId = R.id.tv_ad_title
            descId = R.id.tv_ad_desc
            ctaId = R.id.btn_confirm
            mediaContainerId = R.id.fl_ad_media_area;
            logoId = R.id.native_ad_logo_container;
            skipId = R.id.native_ad_close;
            enableCountdown = false;
        }
    }

    fun getExitPopupCtaConfig(): BaseAdRequest.NativeViewConfig {
        // Same fields as getPopupExitConfig but on a different layout and with different skip
        // text.
        return BaseAdRequest.NativeViewConfig(R.layout.native_self_popup_exit).apply {
            skipText = "是";
            ctaId = R.id.btn_confirm;
            titleId = R.id.tv_ad_title;
            descId = R.id.tv_ad_desc;
            logoId = R.id.native_ad_logo_container;
            mediaContainerId = R.id.fl_ad_media_area;
            skipId = R.id.native_ad_close;
            enableCountdown = false;
        }.addClickId(R.id.btn_ad_cta);
    }

    fun getSelfRenderConfig(): BaseAdRequest.NativeViewConfig {
        // Shows both an icon and a large media area, with a close button.
        return BaseAdRequest.NativeViewConfig(R.layout.layout_self_render1).apply {
            titleId = R.id.tv_ad_title
            descId = R.id.tv_ad_desc
            ctaId = R.id.btn_ad_cta
            ctaText = "下载"
            iconId = R.id.fl_ad_image;
            mediaContainerId = R.id.fl_ad_content_image;
            logoId = R.id.ad_logo;
            skipId = R.id.iv_close;
        }
    }

    /**
     * 加载圆角小图标广告
     */
    fun getSelfRenderIconConfig(): BaseAdRequest.NativeViewConfig {
        // Sets the same layout and fields as getSelfRender4Config.
        return BaseAdRequest.NativeViewConfig(R.layout.layout_self_render4).apply {
            titleId = R.id.tv_title
            descId = R.id.tv_desc
            ctaId = R.id.btn_open
            skipText = "打开"
            iconId = R.id.fl_icon
            logoId = R.id.ad_logo
        }
    }

    /**
     * 打开详情页面后，游戏详情里面有插入圆角小图标广告
     */
    fun getGameDetailAdConfig(): BaseAdRequest.NativeViewConfig {
        // Unlike the icon config, it has a close button and sets ctaText rather than skipText.
        return BaseAdRequest.NativeViewConfig(R.layout.activity_game_detail_ad).apply {
            titleId = R.id.tv_title
            descId = R.id.tv_desc
            iconId = R.id.fl_icon
            logoId = R.id.ad_logo
            ctaId = R.id.btn_open
            skipId = R.id.iv_close
            ctaText = "下载"
        }
    }

    /**
     * 图片广告,图片和文字展示
     */
    fun getDownloadAdConfig(): BaseAdRequest.NativeViewConfig {
        // Sets no close (skip) view id, so this layout offers no close button.
        return BaseAdRequest.NativeViewConfig(R.layout.activity_download_ad).apply {
            titleId = R.id.tv_ad_title
            descId = R.id.tv_ad_desc
            mediaContainerId = R.id.fl_ad_content_image
            logoId = R.id.ad_logo
            ctaId = R.id.btn_ad_cta
            ctaText = "下载"
        }
    }

    fun getSelfRender3Config(): BaseAdRequest.NativeViewConfig {
        return BaseAdRequest.NativeViewConfig(R.layout.layout_self_render3).apply {
            titleId = R.id.tv_ad_title
            descId = R.id.tv_ad_desc
            ctaId = R.id.btn_ad_cta
            mediaContainerId = R.id.fl_ad_content_image;
            logoId = R.id.ad_logo;
            ctaText = "打开"
        }
    }

    fun getSelfRender8Config(): BaseAdRequest.NativeViewConfig {
        return BaseAdRequest.NativeViewConfig(R.layout.layout_self_render8).apply {
            titleId = R.id.tv_title
            descId = R.id.tv_desc
            ctaId = R.id.btn_open
            ctaText = "下载"
            mediaContainerId = R.id.fl_ad_content
            logoId = R.id.ad_logo
            skipId = R.id.iv_close
        }
    }

    /**
     * 游戏图片广告
     */
    fun getGameImgAdConfig(): BaseAdRequest.NativeViewConfig {
        // Sets no title, description or CTA view ids; only the media area, close button and logo
        // are bound.
        return BaseAdRequest.NativeViewConfig(R.layout.item_game_img_ad).apply {
            mediaContainerId = R.id.fl_ad_content
            skipId = R.id.iv_close
            logoId = R.id.ad_logo
            ctaText = "下载"
        }
    }


    fun getSelfRender4Config(): BaseAdRequest.NativeViewConfig {
        return BaseAdRequest.NativeViewConfig(R.layout.layout_self_render4).apply {
            titleId = R.id.tv_title
            descId = R.id.tv_desc
            ctaId = R.id.btn_open
            skipText = "打开"
            iconId = R.id.fl_icon
            logoId = R.id.ad_logo
        }
    }

}
