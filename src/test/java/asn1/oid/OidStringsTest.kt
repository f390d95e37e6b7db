/*
 * Checks that OidStrings.appendSuffix puts a suffix that starts with a dot straight after the
 * identifier's dotted string.
 */
package asn1.oid

import org.bouncycastle.asn1.DERObjectIdentifier
import org.junit.Assert.assertEquals
import org.junit.Test

class OidStringsTest {
    @Test
    fun appendSuffixFollowsTheDottedIdentifier() {
        val rsa = DERObjectIdentifier("1.2.840.113549.1.1")
        assertEquals("1.2.840.113549.1.1.11", OidStrings.appendSuffix(rsa, ".11"))
    }
}
