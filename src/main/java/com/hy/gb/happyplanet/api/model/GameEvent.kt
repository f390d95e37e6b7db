/*
 * Bundles a device id, a package name and a list of Kv pairs.
 */
package com.hy.gb.happyplanet.api.model

data class GameEvent(val deviceId: String, val pkgName: String, val kvList: List<Kv>)
