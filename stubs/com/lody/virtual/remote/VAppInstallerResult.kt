/*
 * Stand-in for the virtual-app engine's install result (see virtualhost.VirtualHost): its status,
 * STATUS_OK on success.
 */
package com.lody.virtual.remote

class VAppInstallerResult(val status: Int) {
    companion object {
        const val STATUS_OK = 0
        const val STATUS_BAD_APK = 1
        const val STATUS_EXISTS = 2
    }
}
