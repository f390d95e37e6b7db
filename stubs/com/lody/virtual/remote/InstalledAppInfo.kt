/*
 * Stand-in for the virtual-app engine's record of an installed app (see virtualhost.VirtualHost):
 * the package name, and the package info read from the installed APK.
 */
package com.lody.virtual.remote

import android.content.pm.PackageInfo
import virtualhost.VirtualHost

class InstalledAppInfo(val packageName: String, private val apkPath: String) {

    fun getPackageInfo(userId: Int): PackageInfo {
        // userId is ignored, so every user gets the info read from the APK, whereas the engine
        // asks its package manager for that user's info.
        return VirtualHost.get().hostContext.packageManager.getPackageArchiveInfo(apkPath, 0)!!
    }
}
