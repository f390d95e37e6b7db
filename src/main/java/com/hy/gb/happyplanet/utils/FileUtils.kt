/*
 * Wraps Kotlin's File.deleteRecursively for the app.
 */
package com.hy.gb.happyplanet.utils

import java.io.File

object FileUtils {

    /** Deletes the folder with all it holds; true when nothing of it is left. */
    fun deleteDir(dir: File): Boolean {
        // deleteRecursively keeps going past files it cannot delete and then answers false.
        return dir.deleteRecursively()
    }
}
