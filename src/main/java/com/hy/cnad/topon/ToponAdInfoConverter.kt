/*
 * Turns the ad SDK's event info into this app's AdInfo, tagged with the requested format.
 */
package com.hy.cnad.topon

import ad.AdFormat
import com.anythink.core.api.ATAdInfo
import com.hy.cnad.AdInfo

object ToponAdInfoConverter {
    /** An event without ad info reports an eCPM of 0. */
    fun toAdInfo(format: AdFormat, info: ATAdInfo?): AdInfo = AdInfo(format, info?.ecpm ?: 0.0)
}
