package asn1.oid;

import org.bouncycastle.asn1.DERObjectIdentifier;

public final class OidStrings {
	
	public static String appendSuffix(DERObjectIdentifier dob, String suffix) {
		// Concatenation uses dob's toString; a null argument becomes the text "null".
		return dob + suffix;
	}

}
