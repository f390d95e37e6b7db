/*
 * Streams an encrypted game APK through an AES decrypting CipherInputStream into outFile, deriving
 * the key and IV from the package name alone.
 */
package com.hy.gb.happyplanet.utils

import com.hy.lib_statistics.utils.Encryptor
import java.io.File
import javax.crypto.Cipher
import javax.crypto.CipherInputStream

/**
 * Game APKs are served encrypted: the whole file in AES/CBC/PKCS5Padding, with the key and IV the
 * two halves of Encryptor.md5(pkgName).
 */
object ApkDecryptor {

    /** Writes the plain APK to outFile; throws when inFile is not encrypted for this package. */
    fun decrypt(pkgName: String, inFile: File, outFile: File) {
        val key = Encryptor.md5(pkgName)
        // md5 yields 32 hex characters; the first 16 become the key, the last 16 the IV.
        val cipher = Encryptor.cipher(Cipher.DECRYPT_MODE, key.substring(0, 16), key.substring(16, 32))
        // use closes both streams even when decryption throws partway.
        CipherInputStream(inFile.inputStream(), cipher).use { input ->
            outFile.outputStream().use { input.copyTo(it) }
        }
    }
}
