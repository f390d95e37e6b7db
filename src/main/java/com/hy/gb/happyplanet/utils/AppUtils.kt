/*
 * Groups small app helpers; VersionHelper reads this package's own info from the package manager.
 */
package com.hy.gb.happyplanet.utils

import android.content.Context

object AppUtils {

    object VersionHelper {
        /** The app's version name, or "" when the manifest gives none. */
        fun getVersion(context: Context): String {
            return context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        }
    }
}
