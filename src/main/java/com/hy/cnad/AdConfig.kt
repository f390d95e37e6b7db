package com.hy.cnad

/**
 * The ad placements of assets/adconfig.dat, as AdUtils.getConfig reads them: one list per format,
 * with separate rewarded-video placements for landscape and portrait games.
 */
class AdConfig(
    val splash: List<AdPlacement>?,
    val native: List<AdPlacement>?,
    val rewardLandscape: List<AdPlacement>?,
    val rewardPortrait: List<AdPlacement>?,
)

/** One placement of the ad network. */
class AdPlacement(val placementId: String?)
