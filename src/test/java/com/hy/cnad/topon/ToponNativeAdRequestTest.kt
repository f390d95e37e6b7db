/*
 * Runs ToponNativeAdRequest under Robolectric against the app's native placements and checks what
 * each shown ad puts on screen. Each case goes through show: attach the request to the activity
 * and a new container, set the view config and listener, request, drain the main looper, assert
 * readiness, then show. The first test walks every layout config in AdLayouts and checks each
 * bound part against the feed ad's data. The other two use a placement whose ad has only text, and
 * one whose ad draws its own view.
 */
package com.hy.cnad.topon

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativeImageView
import com.hy.cnad.AdInfo
import com.hy.cnad.AdPlacement
import com.hy.cnad.BaseAdRequest.NativeViewConfig
import com.hy.cnad.IAdListener
import com.hy.gb.happyplanet.R
import com.hy.gb.happyplanet.ad.AdLayouts
import com.hy.gb.happyplanet.ad.AdUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ToponNativeAdRequestTest {
    /**
     * The app theme is set on the activity whose context the container and the request use, so
     * layouts that rely on the theme's attributes can inflate.
     */
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        .apply { setTheme(R.style.Theme_GameBox2) }

    /** Loads the placement's ad and shows it through config into a new container. */
    private fun show(config: NativeViewConfig, placementId: String, listener: IAdListener = object : IAdListener {}): ViewGroup {
        // Each call gets a new container, so one config's checks only ever see that config's own
        // views.
        val container = FrameLayout(activity)
        val request = ToponNativeAdRequest(listOf(AdPlacement(placementId)))
        request.attach(activity, container)
        request.viewConfig = config
        request.listener = listener
        request.requestAd()
        // Runs work posted to the main looper, so a load result posted there arrives before
        // readiness is asserted.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(request.isAdReady())
        request.showAd()
        return container
    }

    @Test
    fun everyLayoutConfigInflatesAndBindsTheAd() {
        // Uses the first native placement in the app's shipped config; `!!` fails the test at once
        // if the config or the list is missing.
        val placementId = AdUtils.getConfig(activity)!!.native!![0].placementId!!
        val configs = with(AdLayouts) {
            listOf(getPopupExitConfig(), getExitPopupCtaConfig(), getSelfRenderConfig(), getSelfRenderIconConfig(),
                getGameDetailAdConfig(), getDownloadAdConfig(), getSelfRender3Config(), getSelfRender8Config(),
                getGameImgAdConfig(), getSelfRender4Config())
        }
        for (config in configs) {
            val root = show(config, placementId)
            // The layout's resource name is the message of every assertion below, so a failure
            // names the layout that broke.
            val name = activity.resources.getResourceEntryName(config.layoutRes)
            // the layout is inflated inside the ad view that prepare binds
            assertEquals(name, listOf(1, 1), listOf(root.childCount, (root.getChildAt(0) as ATNativeAdView).childCount))
            // Each part is checked only when the layout has that view, because not every config
            // carries a title, description, CTA, icon or media slot.
            root.findViewById<TextView?>(config.titleId)?.let { assertEquals(name, "星际矿工", it.text.toString()) }
            root.findViewById<TextView?>(config.descId)?.let { assertEquals(name, "挖矿建造，探索新星球", it.text.toString()) }
            // a fixed answer ("确定", "是", "打开") shows over the ad's own text
            root.findViewById<TextView?>(config.ctaId)?.let { assertEquals(name, config.skipText ?: "立即下载", it.text.toString()) }
            // The icon slot is a ViewGroup whose first child is the ATNativeImageView that holds
            // the ad's icon URL.
            root.findViewById<ViewGroup?>(config.iconId)?.let {
                assertEquals(name, "https://ads.example/miner_icon.png", (it.getChildAt(0) as ATNativeImageView).imageUrl)
            }
            root.findViewById<ViewGroup?>(config.mediaContainerId)?.let {
                assertEquals(name, "https://ads.example/miner.png", (it.getChildAt(0) as ATNativeImageView).imageUrl)
                // The media slot is sized by a ConstraintLayout ratio string, so this cast needs
                // the slot's parent in each layout to be a ConstraintLayout.
                assertEquals(name, "1280:720", (it.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio)
            }
            // Unlike the other parts, the logo has no null check, so every config in the list must
            // contain a view with its logoId.
            assertEquals(name, "https://ads.example/choice.png", root.findViewById<ATNativeImageView>(config.logoId).imageUrl)
        }
    }

    @Test
    fun aBareAdGetsTheDefaultCtaHidesItsMissingPartsAndCloses() {
        var closed: AdInfo? = null
        // The listener keeps the AdInfo passed on close, so the ad's ECPM can be checked after the
        // click.
        val root = show(AdLayouts.getSelfRenderConfig(), "b_native_bare", object : IAdListener {
            override fun onAdClosed(info: AdInfo?) { closed = info }
        })
        assertEquals("纯文字广告", root.findViewById<TextView>(R.id.tv_ad_title).text.toString())
        // The bare ad has no CTA text of its own, so "下载" is shown in its place.
        assertEquals("下载", root.findViewById<TextView>(R.id.btn_ad_cta).text.toString())
        // The big image, content image and logo slots are all hidden (GONE) rather than left
        // empty, since the bare ad supplies none of them.
        for (id in listOf(R.id.fl_ad_image, R.id.fl_ad_content_image, R.id.ad_logo)) {
            assertEquals(View.GONE, root.findViewById<View>(id).visibility)
        }
        // The close button removes the ad view from the container and reports onAdClosed with the
        // ad's info, here carrying ECPM 6.0.
        root.findViewById<View>(R.id.iv_close).performClick()
        assertEquals(0, root.childCount)
        // A delta of 0.0 requires the ECPM to match exactly.
        assertEquals(6.0, closed!!.ecpm, 0.0)
    }

    @Test
    fun anExpressAdRendersItselfAndReportsOneShow() {
        var shows = 0
        // The self-render config is passed here as well, but the express ad ignores it and renders
        // itself.
        val root = show(AdLayouts.getSelfRenderConfig(), "b_native_express", object : IAdListener {
            override fun onAdShow(info: AdInfo?) { shows++ }
        })
        // The container's single child holds the ad's own view, whose first child is a TextView
        // with the template text rather than a field from the config.
        assertEquals("模板广告", ((root.getChildAt(0) as ViewGroup).getChildAt(0) as TextView).text.toString())
        // Showing must report onAdShow exactly once, not once for the request and again for the
        // self-rendered view.
        assertEquals(1, shows)
    }
}
