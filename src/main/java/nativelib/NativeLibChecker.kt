/*
 * collect lists an APK's native library entries, and isCompatible checks their ABI folders against
 * this device's 32-bit ABIs.
 */
package nativelib

import android.os.Build
import java.util.zip.ZipFile

/**
 * Games run in this app's 32-bit process, so a game's native libraries must include a 32-bit ABI
 * that this device supports.
 */
object NativeLibChecker {

    /**
     * Only files directly inside one folder under lib/ match; a deeper path such as
     * lib/x86/sub/a.so does not.
     */
    private val LIB_ENTRY = Regex("lib/([^/]+)/[^/]+\\.so")

    /** The APK's native library entries, such as "lib/armeabi-v7a/libgame.so". */
    fun collect(apkPath: String): List<String> {
        return ZipFile(apkPath).use { zip ->
            zip.entries().asSequence().map { it.name }.filter { LIB_ENTRY.matches(it) }.toList()
        }
    }

    fun isCompatible(libs: List<String>): Boolean {
        // An empty list, or a device with no 32-bit ABI, gives false.
        return libs.any { LIB_ENTRY.matchEntire(it)?.groupValues?.get(1) in Build.SUPPORTED_32_BIT_ABIS }
    }
}
