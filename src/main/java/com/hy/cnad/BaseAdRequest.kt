/*
 * Holds the state shared by every ad request of one format: the placements, the event listener,
 * the size, the native layout configuration, and the activity and optional container handed in by
 * attach. Subclasses implement requestAd, isAdReady and showAd and read getActivity, container and
 * placementId. Calling getActivity or container before attach has set them throws
 * UninitializedPropertyAccessException.
 */
package com.hy.cnad

import ad.AdFormat
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.anythink.nativead.api.ATNativeImageView

/**
 * One ad of one format over its placements. attach hands in the activity (and the container a
 * splash or native ad is shown in) before the request loads or shows; events go to listener.
 */
abstract class BaseAdRequest(val adFormat: AdFormat, private val placementList: List<AdPlacement>?) {
    /**
     * Starts as a listener that ignores every event, so events raised before a caller sets its own
     * are dropped without error.
     */
    var listener: IAdListener = object : IAdListener {}
    var width = 0
    var height = 0
    /**
     * Reading it before it is set throws UninitializedPropertyAccessException.
     */
    lateinit var viewConfig: NativeViewConfig
    private lateinit var activity: Activity
    private lateinit var container: ViewGroup

    /**
     * A null container leaves any earlier container in place, so a later attach without one keeps
     * the container already set.
     */
    fun attach(activity: Activity, container: ViewGroup? = null) {
        this.activity = activity
        container?.let { this.container = it }
    }

    fun getActivity(): Activity = activity

    fun container(): ViewGroup = container

    /** The first placement's id, or "" when there is none. */
    fun placementId(): String = placementList?.firstOrNull()?.placementId ?: ""

    abstract fun requestAd()

    abstract fun isAdReady(): Boolean

    abstract fun showAd()

    /** Which views of a self-rendered native layout show which part of the ad; 0 is no view. */
    class NativeViewConfig(val layoutRes: Int) {
        var titleId = 0
        var descId = 0
        var ctaId = 0
        var mediaContainerId = 0
        var logoId = 0
        var iconId = 0
        var skipId = 0
        /** The call-to-action text when the ad brings none. */
        var ctaText: String? = null
        /** A call-to-action text shown over the ad's own, e.g. a dialog's answer. */
        var skipText: String? = null
        var enableCountdown = true
        /** The whole rendered layout is clickable. */
        var clickRoot = false
        // Filled through addClickId, which returns the config itself so calls can be chained, for
        // example addClickId(a).addClickId(b).
        val clickIds = mutableListOf<Int>()

        fun addClickId(id: Int): NativeViewConfig {
            clickIds.add(id)
            return this
        }
    }

    class NativeViews(
        val rootView: View,
        val titleView: TextView?,
        val descView: TextView?,
        val ctaView: TextView?,
        val iconContainer: FrameLayout?,
        val mediaContainer: FrameLayout?,
        val logoView: ATNativeImageView?,
        val closeView: View?,
        val clickViews: List<View>?,
    )
}
