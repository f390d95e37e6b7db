// Stand-in for MMKV (Tencent's key-value store), whose AAR holds only Android-built native code.
package com.tencent.mmkv

import android.content.Context
import java.io.File
import java.util.Properties

/**
 * Each store is a properties file under the app's files dir (files/mmkv/<id>), written at each
 * encode. initialize(context) sets that folder and drops the stores loaded so far, so calling it
 * again reads them back from disk, as a restart would.
 */
class MMKV private constructor(private val file: File) {

    /**
     * The file is Java properties text, which the real MMKV neither writes nor reads, since it
     * keeps its own binary format in a memory-mapped file.
     */
    private val values = Properties().apply { if (file.exists()) file.inputStream().use { load(it) } }

    @Synchronized
    fun encode(key: String, value: String): Boolean {
        values.setProperty(key, value)
        file.outputStream().use { values.store(it, null) }
        return true
    }

    @Synchronized
    fun decodeString(key: String): String? = values.getProperty(key)

    companion object {
        private var rootDir: File? = null
        private val stores = HashMap<String, MMKV>()

        @JvmStatic
        @Synchronized
        fun initialize(context: Context): String {
            val dir = File(context.filesDir, "mmkv")
            dir.mkdirs()
            rootDir = dir
            stores.clear()
            return dir.absolutePath
        }

        @JvmStatic
        @Synchronized
        fun mmkvWithID(mmapID: String): MMKV {
            val dir = checkNotNull(rootDir) { "You should call MMKV.initialize() first." }
            return stores.getOrPut(mmapID) { MMKV(File(dir, mmapID)) }
        }
    }
}
