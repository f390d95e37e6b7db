/*
 * Hashes, signs and AES-encrypts strings; cipher builds the AES/CBC instance used by encrypt,
 * decryptEx and ApkDecryptor. encrypt and decrypt turn any failure into null, while decryptEx
 * throws.
 */
package com.hy.lib_statistics.utils

import android.util.Base64
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * MD5, AES/CBC/PKCS5Padding with a 16-character key and IV (Base64 text), and the signature of
 * request parameters.
 */
object Encryptor {

    /** 32 lower-case hex characters. */
    fun md5(s: String): String {
        // The format %02x keeps leading zeros, so each of the 16 digest bytes gives exactly two
        // characters.
        return MessageDigest.getInstance("MD5").digest(s.toByteArray())
            .joinToString("") { "%02x".format(it) }
    }

    fun encrypt(key: String, iv: String, plain: String): String? {
        return try {
            // NO_WRAP keeps the Base64 text on one line without line breaks.
            Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE, key, iv).doFinal(plain.toByteArray()), Base64.NO_WRAP)
        } catch (e: Exception) {
            null
        }
    }

    /** Null when data is null or cannot be decrypted. */
    fun decrypt(key: String, iv: String, data: String?): String? {
        if (data == null) return null
        return try {
            decryptEx(key, iv, data)
        } catch (e: Exception) {
            null
        }
    }

    /** Throws when data is not Base64 or not encrypted with this key and IV. */
    fun decryptEx(key: String, iv: String, data: String): String {
        // Both the decoded String and toByteArray elsewhere use the platform's default charset.
        return String(cipher(Cipher.DECRYPT_MODE, key, iv).doFinal(Base64.decode(data, Base64.DEFAULT)))
    }

    /** MD5 of the parameters sorted by name, joined as name=value with '&'. */
    fun sign(params: Map<String, String>): String {
        // E.g. {b=2, a=1} is signed as md5("a=1&b=2"), so insertion order never matters.
        return md5(params.toSortedMap().entries.joinToString("&") { "${it.key}=${it.value}" })
    }

    /** AES/CBC/PKCS5Padding with a 16-character key and IV. */
    fun cipher(mode: Int, key: String, iv: String): Cipher {
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        // Key and IV are taken as raw bytes, so 16 ASCII characters give a 128-bit key and the
        // 16-byte IV that CBC requires.
        cipher.init(mode, SecretKeySpec(key.toByteArray(), "AES"), IvParameterSpec(iv.toByteArray()))
        return cipher
    }
}
