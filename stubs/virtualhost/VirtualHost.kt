/*
 * Stand-in for the virtual-app engine's host (the engine that runs game APKs inside this app cannot
 * be had here). A plain host on this machine: installing copies the APK to
 * files/virtual/<package>/base.apk of the app, reading package and version from the file with
 * PackageManager.getPackageArchiveInfo; the folder is the list of installed apps, and uninstalling
 * deletes it. launcher.VirtualLauncher launches them.
 */
package virtualhost

import android.content.Context
import android.net.Uri
import com.lody.virtual.remote.InstalledAppInfo
import com.lody.virtual.remote.VAppInstallerParams
import com.lody.virtual.remote.VAppInstallerResult
import java.io.File

class VirtualHost private constructor() {
    private var context: Context? = null

    /** The context the engine was started with; throws before startup. */
    val hostContext: Context get() = checkNotNull(context) { "VirtualHost is not started" }

    private val appsDir: File get() = File(hostContext.filesDir, "virtual")

    fun startup(context: Context) {
        this.context = context
    }

    fun getInstalledApps(flags: Int): List<InstalledAppInfo>? {
        return appsDir.listFiles()?.mapNotNull { getInstalledAppInfo(it.name, flags) }
    }

    fun getInstalledAppInfo(pkgName: String?, flags: Int): InstalledAppInfo? {
        val apk = File(appsDir, "${pkgName ?: return null}/base.apk")
        return if (apk.isFile) InstalledAppInfo(pkgName, apk.path) else null
    }

    fun isInstalled(pkgName: String?): Boolean = getInstalledAppInfo(pkgName, 0) != null

    /** Status 0 on success; an unreadable APK, or an installed package without the replace flag, fails. */
    fun installPackage(uri: Uri, params: VAppInstallerParams): VAppInstallerResult {
        val path = uri.path ?: return VAppInstallerResult(VAppInstallerResult.STATUS_BAD_APK)
        val info = hostContext.packageManager.getPackageArchiveInfo(path, 0)
            ?: return VAppInstallerResult(VAppInstallerResult.STATUS_BAD_APK)
        val pkgName = info.packageName
        if (isInstalled(pkgName) && params.flags and VAppInstallerParams.FLAG_REPLACE == 0) {
            return VAppInstallerResult(VAppInstallerResult.STATUS_EXISTS)
        }
        // Only the APK is copied, whereas the engine also unpacks the app's native libraries on
        // install.
        File(path).copyTo(File(appsDir, "$pkgName/base.apk"), overwrite = true)
        return VAppInstallerResult(VAppInstallerResult.STATUS_OK)
    }

    fun uninstallPackage(pkgName: String?): Boolean {
        return pkgName != null && isInstalled(pkgName) && File(appsDir, pkgName).deleteRecursively()
    }

    companion object {
        private val INSTANCE = VirtualHost()

        @JvmStatic
        fun get(): VirtualHost = INSTANCE
    }
}
