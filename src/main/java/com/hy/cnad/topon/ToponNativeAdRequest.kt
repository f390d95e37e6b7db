/*
 * Wraps the SDK's native ad in the BaseAdRequest lifecycle. requestAd loads the ad at the
 * request's width and height, and isAdReady polls whether it has loaded. showAd puts a fresh
 * ATNativeAdView into container(). Express ads render themselves into that view, while other ads
 * are drawn from viewConfig's layout through inflateNativeViews and bindMaterial, which also
 * choose the views that take clicks. The ATNative is built lazily on first use, so getActivity and
 * placementId must already be valid then, and load, click and close events reach listener with ad
 * info from ToponAdInfoConverter.
 */
package com.hy.cnad.topon

import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativeDislikeListener
import com.anythink.nativead.api.ATNativeEventListener
import com.anythink.nativead.api.ATNativeImageView
import com.anythink.nativead.api.ATNativeMaterial
import com.anythink.nativead.api.ATNativeNetworkListener
import com.anythink.nativead.api.ATNativePrepareExInfo
import com.anythink.nativead.api.ATNativePrepareInfo
import com.hy.cnad.AdPlacement
import com.hy.cnad.BaseAdRequest
import ad.AdFormat

class ToponNativeAdRequest(placementList: List<AdPlacement>?) :
    BaseAdRequest(AdFormat.NATIVE, placementList) {

    /**
     * Runs on the first access of atNative and captures the activity and placement id current at
     * that moment. The network listener reports a successful load with no ad info, and a failure
     * with the SDK's full error text, or null when no error object is given.
     */
    private val nativeAdLazy = lazy {
        ATNative(getActivity(), placementId(), object : ATNativeNetworkListener {
            override fun onNativeAdLoaded() {
                listener.onAdLoaded(null)
            }

            override fun onNativeAdLoadFail(error: AdError?) {
                listener.onAdLoadFailed(error?.getFullErrorInfo())
            }
        })
    }
    val atNative by nativeAdLazy

    override fun isAdReady(): Boolean {
        // An empty or null placement id returns false before atNative is touched, so no ATNative
        // is built just to check readiness.
        return if (TextUtils.isEmpty(placementId())) false else atNative.checkAdStatus().isReady
    }

    override fun requestAd() {
        // The width and height from BaseAdRequest go in as local extras under key_width and
        // key_height, and they are set before makeAdRequest so that this request uses them.
        val localMap = hashMapOf<String, Any>(
            "key_width" to width,
            "key_height" to height,
        )
        atNative.setLocalExtra(localMap)
        atNative.makeAdRequest()
    }


    override fun showAd() {

        // Null when nothing is loaded, in which case showAd does nothing and reports nothing to
        // listener.
        val adObject = atNative.getNativeAd()
        if (adObject != null) {
            val view = ATNativeAdView(getActivity())
            container().removeAllViews()
            container().addView(view, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            // The show is reported here, once the view is attached, because onAdImpressed below is
            // left empty.
            listener.onAdShow(
                ToponAdInfoConverter.toAdInfo(this@ToponNativeAdRequest.adFormat, adObject.getAdInfo())
            )
            adObject.setNativeEventListener(object : ATNativeEventListener {
                override fun onAdImpressed(view: ATNativeAdView?, adInfo: ATAdInfo?) {
                }

                override fun onAdClicked(view: ATNativeAdView?, adInfo: ATAdInfo?) {
                    listener.onAdClick(
                        ToponAdInfoConverter.toAdInfo(
                            this@ToponNativeAdRequest.adFormat,
                            adInfo
                        )
                    )
                }

                override fun onAdVideoStart(view: ATNativeAdView?) {}

                override fun onAdVideoEnd(view: ATNativeAdView?) {}

                override fun onAdVideoProgress(view: ATNativeAdView?, progress: Int) {}
            })
            // Stays null for express ads, which go to prepare without bind info because the SDK
            // draws them itself.
            var info: ATNativePrepareInfo? = null
            if (!adObject.isNativeExpress()) {
                info = ATNativePrepareExInfo()
                val material = adObject.getAdMaterial()
                bindMaterial(material, info, view)
            } else {
                adObject.renderAdContainer(view, null)
            }
            // Closing through the dislike button clears the whole container and reports the close
            // with the info the SDK hands back.
            adObject.setDislikeCallbackListener(object : ATNativeDislikeListener {
                override fun onAdCloseButtonClick(view: ATNativeAdView?, adInfo: ATAdInfo?) {
                    container().removeAllViews()
                    listener.onAdClosed(
                        ToponAdInfoConverter.toAdInfo(
                            this@ToponNativeAdRequest.adFormat,
                            adInfo
                        )
                    )
                }
            })
            // Called last, so the listeners and, for non-express ads, the views bound into info
            // are all set before prepare runs.
            adObject.prepare(view, info)
        }
    }

    /**
     * Fills the layout inflated into adView from the ad material and records each bound view in
     * info. A view missing from the layout is skipped, and a part with no content is hidden.
     */
    fun bindMaterial(material: ATNativeMaterial, info: ATNativePrepareInfo, adView: ViewGroup) {
        val nativeView = inflateNativeViews(viewConfig, adView)
        // Each part below adds its view here as it is bound, and the finished list goes to
        // info.clickViewList at the end.
        val clickViewList = mutableListOf<View?>()
        // When configured, the whole rendered root view is clickable
        if (viewConfig.clickRoot) {
            clickViewList.add(nativeView.rootView)
        }
        val title = material.getTitle()
        val titleView = nativeView.titleView
        titleView?.text = title
        // Set to null when the layout has no title view; the description below is handled the same
        // way.
        info.titleView = titleView
        titleView?.let {
            clickViewList.add(it)
        }

        val desc = material.getDescriptionText()
        val descView = nativeView.descView
        descView?.text = desc
        info.descView = descView
        descView?.let { clickViewList.add(it) }

        val iconContainer = nativeView.iconContainer

        if (iconContainer != null) {
            // The SDK's own icon view is tried first, then an ATNativeImageView loaded from the
            // icon URL, and if neither exists the container is hidden. With the SDK view the
            // container itself becomes info.iconView, and with the URL the inner image view does.
            val adIconView = material.getAdIconView()
            val iconUrl = material.getIconImageUrl()
            iconContainer.removeAllViews()
            if (adIconView != null) {
                iconContainer.addView(adIconView)
                info.iconView = iconContainer
                clickViewList.add(iconContainer)
                iconContainer.visibility = View.VISIBLE
            } else {
                if (TextUtils.isEmpty(iconUrl)) {
                    iconContainer.visibility = View.GONE
                } else {
                    val imageView = ATNativeImageView(getActivity())
                    iconContainer.addView(imageView)
                    imageView.setImage(iconUrl)
                    info.iconView = imageView
                    clickViewList.add(iconContainer)
                    iconContainer.visibility = View.VISIBLE
                }
            }
        }

        val ctaContainer = nativeView.ctaView
        var ctaText = material.getCallToActionText()
        // The CTA text is viewConfig.skipText if set, else the material's text, else
        // viewConfig.ctaText. For example, with skipText and the material text empty and ctaText
        // "Open", the view shows "Open". With all three empty the view is hidden, and return@run
        // leaves only this block, so the media and logo steps still run.
        if (ctaContainer != null) run {
            if (!TextUtils.isEmpty(viewConfig.skipText)) {
                ctaText = viewConfig.skipText
            } else if (TextUtils.isEmpty(ctaText)) {
                if (TextUtils.isEmpty(viewConfig.ctaText)) {
                    ctaContainer.visibility = View.GONE
                    return@run
                }
                ctaText = viewConfig.ctaText
            }
            ctaContainer.text = ctaText
            info.ctaView = ctaContainer
            clickViewList.add(ctaContainer)
            ctaContainer.visibility = View.VISIBLE
        }
        val mediaContainer = nativeView.mediaContainer

        if (mediaContainer != null) {
            var mediaView = material.getAdMediaView(mediaContainer)
            val imageWidth = material.getMainImageWidth()
            val imageHeight = material.getMainImageHeight()
            val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            layoutParams.gravity = Gravity.CENTER
            // The container keeps the image's shape through its ConstraintLayout dimension ratio,
            // so a 1200 by 628 image gives "1200:628". The cast needs the media container's parent
            // to be a ConstraintLayout.
            if (imageWidth > 0 && imageHeight > 0) {
                val containerLayoutParams =
                    mediaContainer.layoutParams as ConstraintLayout.LayoutParams
                containerLayoutParams.dimensionRatio = "$imageWidth:$imageHeight"
            }

            mediaContainer.removeAllViews()
            if (mediaView != null) {
                // A view can have only one parent, and addView throws for a child that is still
                // attached, so the media view is detached first.
                if (mediaView.parent != null) {
                    (mediaView.parent as ViewGroup).removeView(mediaView)
                }
                mediaView.layoutParams = layoutParams
                mediaContainer.addView(mediaView, layoutParams)

                clickViewList.add(mediaView)
                mediaContainer.visibility = View.VISIBLE
            } else {
                // Reached when getAdMediaView gives no view; the main image URL is used instead,
                // and the container is hidden if that is empty too.
                val mainImageUrl = material.getMainImageUrl()
                if (TextUtils.isEmpty(mainImageUrl)) {
                    mediaContainer.removeAllViews()
                    mediaContainer.visibility = View.GONE
                } else {
                    mediaView = ATNativeImageView(getActivity())
                    mediaView.setImage(material.getMainImageUrl())
                    mediaView.layoutParams = layoutParams
                    mediaContainer.addView(mediaView, layoutParams)
                    // Only this URL image is recorded as info.mainImageView; the SDK media view
                    // goes into the click list only.
                    info.mainImageView = mediaView
                    clickViewList.add(mediaView)
                    mediaContainer.visibility = View.VISIBLE
                }
            }
        }
        val choiceIconUrl = material.getAdChoiceIconUrl()
        val adChoiceIconBitmap = material.getAdLogo()
        val logoView = nativeView.logoView
        // The ad-choice icon URL is used first, then the SDK's logo bitmap; otherwise the view is
        // emptied and hidden. Only the URL case sets info.adLogoView.
        if (logoView != null) {
            if (!TextUtils.isEmpty(choiceIconUrl)) {
                logoView.setImage(choiceIconUrl)
                info.adLogoView = logoView
                logoView.visibility = View.VISIBLE
            } else {
                if (adChoiceIconBitmap == null) {
                    logoView.setImageBitmap(null)
                    logoView.visibility = View.GONE
                } else {
                    logoView.setImageBitmap(adChoiceIconBitmap)
                    logoView.visibility = View.VISIBLE
                }
            }
        }

        // Places the choice view 40 by 10 dp at the bottom end of its parent, which is 120 by 30
        // px at a density of 3.0 through dipToPx.
        info.setChoiceViewLayoutParams(
            FrameLayout.LayoutParams(
                dipToPx(40),
                dipToPx(10), Gravity.END or Gravity.BOTTOM,
            )
        )

        info.closeView = nativeView.closeView
        nativeView.clickViews?.let { clickViewList.addAll(it) }
        info.clickViewList = clickViewList
        // The creative click list holds only the CTA view, or nothing when the layout has no CTA.
        if (info is ATNativePrepareExInfo) {
            val list = mutableListOf<View?>()
            ctaContainer?.let { list.add(ctaContainer) }
            info.setCreativeClickViewList(list)
        }
    }

    /**
     * With attachToRoot true, inflate returns parent itself. rootView is therefore the ad view,
     * and every id is looked up across all of it.
     */
    fun inflateNativeViews(cfg: NativeViewConfig, parent: ViewGroup): NativeViews {
        val root = LayoutInflater.from(getActivity())
            .inflate(cfg.layoutRes, parent, true)

        // findViewById gives null for an id absent from the layout, and that null is what makes
        // bindMaterial skip the part.
        val title = root.findViewById<TextView>(cfg.titleId)
        val desc = root.findViewById<TextView>(cfg.descId)
        val callToAction = root.findViewById<TextView>(cfg.ctaId)
        val iconContainer = root.findViewById<FrameLayout>(cfg.iconId)
        val mediaContainer = root.findViewById<FrameLayout>(cfg.mediaContainerId)
        val logoView = root.findViewById<ATNativeImageView>(cfg.logoId)
        val closeView = root.findViewById<View>(cfg.skipId)

        val clickViews = mutableListOf<View>()
        // Each lookup is wrapped separately, so an exception from one id is printed, that id is
        // skipped, and the remaining ids are still looked up.
        for (id in cfg.clickIds) {
            try {
                clickViews.add(root.findViewById(id))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        return NativeViews(
            rootView = root,
            titleView = title,
            descView = desc,
            ctaView = callToAction,
            iconContainer = iconContainer,
            mediaContainer = mediaContainer,
            logoView = logoView,
            closeView = closeView,
            clickViews = clickViews
        )
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating, so 10 dp at density 2.75 gives
     * 27.5 + 0.5 = 28 px.
     */
    fun dipToPx(dipValue: Int): Int =
        (dipValue * getActivity().resources.displayMetrics.density + 0.5f).toInt()
}
