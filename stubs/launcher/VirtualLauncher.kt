/*
 * Stand-in for the virtual-app engine's launcher (see virtualhost.VirtualHost). Launching an
 * installed game starts its launcher intent (ACTION_MAIN, CATEGORY_LAUNCHER, the game's package)
 * in a new task from the engine's context; the stand-in keeps no game processes to restart.
 */
package launcher

import android.content.Intent
import virtualhost.VirtualHost

class VirtualLauncher private constructor() {

    /** False when the package is not installed in the engine. */
    fun launch(userId: Int, pkgName: String?, restart: Boolean): Boolean {
        if (!VirtualHost.get().isInstalled(pkgName)) return false
        val intent = Intent(Intent.ACTION_MAIN)
            .addCategory(Intent.CATEGORY_LAUNCHER)
            .setPackage(pkgName)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Android resolves this intent against the packages installed on the device, not the
        // copied APK, whereas the engine runs the game inside the app.
        VirtualHost.get().hostContext.startActivity(intent)
        return true
    }

    companion object {
        private val INSTANCE = VirtualLauncher()

        @JvmStatic
        fun get(): VirtualLauncher = INSTANCE
    }
}
