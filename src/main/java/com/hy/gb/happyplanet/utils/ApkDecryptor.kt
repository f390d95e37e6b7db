package com.hy.gb.happyplanet.utils

import com.hy.lib_statistics.utils.Encryptor
import java.io.File
import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Game APKs are served encrypted: the whole file in AES/CBC/PKCS5Padding, with the key and IV the
 * two halves of Encryptor.md5(pkgName).
 */
object ApkDecryptor {

    /** Writes the plain APK to outFile; throws when inFile is not encrypted for this package. */
    fun decrypt(pkgName: String, inFile: File, outFile: File) {
        val key = Encryptor.md5(pkgName)
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(
            Cipher.DECRYPT_MODE,
            SecretKeySpec(key.substring(0, 16).toByteArray(), "AES"),
            IvParameterSpec(key.substring(16, 32).toByteArray())
        )
        CipherInputStream(inFile.inputStream(), cipher).use { input ->
            outFile.outputStream().use { input.copyTo(it) }
        }
    }
}
