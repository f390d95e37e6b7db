/*
 * Checks Encryptor's MD5 against a known digest and that sign hashes the parameters joined in key
 * order. It also checks that AES encrypt and decryptEx round-trip text with non-ASCII characters.
 * decrypt gives null on a wrong key or null input, while decryptEx throws on bad input.
 */
package com.hy.lib_statistics.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EncryptorTest {
    private val key = "0123456789abcdef"
    private val iv = "fedcba9876543210"

    @Test
    fun md5IsLowerCaseHexAndSignSortsTheParameters() {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Encryptor.md5("abc"))
        // The map holds b before a, yet the expected string is "a=1&b=2", so sign sorts by key.
        assertEquals(Encryptor.md5("a=1&b=2"), Encryptor.sign(hashMapOf("b" to "2", "a" to "1")))
    }

    @Test
    fun aesRoundTripsAndAWrongKeyFails() {
        val data = Encryptor.encrypt(key, iv, "{\"game\":\"星\"}")!!
        assertEquals("{\"game\":\"星\"}", Encryptor.decryptEx(key, iv, data))
        // iv and key are swapped here, so decryption uses the wrong key and decrypt is expected to
        // give null.
        assertNull(Encryptor.decrypt(iv, key, data))
        assertNull(Encryptor.decrypt(key, iv, null))
        // A Base64 string that encrypt never produced makes decryptEx throw rather than return
        // null.
        assertTrue(runCatching { Encryptor.decryptEx(key, iv, "bm9pc2U=") }.isFailure)
    }
}
