package asn1.oid;

import org.bouncycastle.asn1.DERObjectIdentifier;

public final class OidStrings {
	
	public static String appendSuffix(DERObjectIdentifier oid, String suffix) {
		// Concatenation uses oid's toString; a null argument becomes the text "null".
		return oid + suffix;
	}

}
