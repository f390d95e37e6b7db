/*
 * Describes one game; GameHistory keeps these, deduplicated by pkgName.
 */
package com.hy.gb.happyplanet.api.model

data class GameDetail(
    val pkgName: String?,
    val pubApkUrl: String?,
    val packSize: Long,
    val pubVersionCode: Int,
    val pubVersionName: String?
)
