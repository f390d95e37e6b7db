/*
 * Stand-in for the virtual-app engine's install parameters (see virtualhost.VirtualHost).
 */
package com.lody.virtual.remote

class VAppInstallerParams(val flags: Int) {
    companion object {
        /** Installs over an installed version of the package, as updates do. */
        const val FLAG_REPLACE = 2
    }
}
