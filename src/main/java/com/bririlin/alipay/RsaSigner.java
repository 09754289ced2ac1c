/*
 * Signs content with SHA1withRSA, using a Base64 PKCS#8 private key. The key is decoded with
 * Base64Codec and built through the "BC" provider, and the signature is returned as Base64 text.
 */
package com.bririlin.alipay;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

public class RsaSigner {
	/**
	 * sign the order info. 对订单信息进行签名
	 * 
	 * @param content
	 *            待签名订单信息
	 */
	public static String sign(String content,String privateKey) {
		try {
			PKCS8EncodedKeySpec priPKCS8 = new PKCS8EncodedKeySpec(
					Base64Codec.decode(privateKey));
			// Requesting the "BC" provider by name throws if that provider is not installed.
			KeyFactory keyf = KeyFactory.getInstance("RSA", "BC");
			PrivateKey priKey = keyf.generatePrivate(priPKCS8);

			Signature signature = Signature.getInstance("SHA1WithRSA");

			signature.initSign(priKey);
			// The content is signed as UTF-8 bytes, so the verifier must hash the same encoding.
			signature.update(content.getBytes("UTF-8"));

			String result = Base64Codec.encode(signature.sign());
			
			return result;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}
}
