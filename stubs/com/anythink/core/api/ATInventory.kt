// Stand-in for the TopOn (anythink) ad SDK, which no registry serves: ads are filled from the
// inventory it ships (inventory.json beside this file), and every event reaches the listener the
// app sets, posted on the main looper as the SDK would.
package com.anythink.core.api

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** The ad the stand-in serves for one placement; a missing part stays null. */
class ATInventoryAd(
    val title: String?,
    val description: String?,
    val cta: String?,
    val icon: String?,
    val image: String?,
    val imageWidth: Int,
    val imageHeight: Int,
    val adChoiceIcon: String?,
    val ecpm: Double,
    val express: Boolean,
)

object ATInventory {
    private val ads: Map<String, ATInventoryAd> by lazy {
        javaClass.getResourceAsStream("inventory.json")!!.reader().use {
            Gson().fromJson(it, object : TypeToken<Map<String, ATInventoryAd>>() {}.type)
        }
    }
    private val handler = Handler(Looper.getMainLooper())

    fun post(block: () -> Unit) {
        handler.post(block)
    }

    /** Fills placementId later on the main looper; a placement not in the inventory fails. */
    fun load(placementId: String, onFill: (ATInventoryAd, ATAdInfo) -> Unit, onFail: (AdError) -> Unit) = post {
        val ad = ads[placementId]
        if (ad == null) onFail(AdError("no fill: placement '$placementId' is not in the inventory"))
        else onFill(ad, ATAdInfo(placementId, ad.ecpm))
    }
}

class ATAdInfo(val placementId: String, val ecpm: Double)

/**
 * getFullErrorInfo here returns only the text given to the constructor, with no error code.
 * TopOn's AdError builds its full info from the code, the description and the platform's code and
 * message.
 */
class AdError(private val info: String) {
    fun getFullErrorInfo(): String = info
}

class ATAdStatusInfo(val isReady: Boolean)
