/*
 * Encrypts short strings with an RSA public key given as Base64 text and returns the ciphertext in
 * Base64. encrypt parses the key with parsePublicKey, and on any failure it logs the error and
 * returns an empty string.
 */
package com.galvinia.securityutils;

import android.util.Base64;

import com.galvinia.commonutils.CommonLogger;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaHelper {

    public static PublicKey parsePublicKey(String base64key) {
        PublicKey key = null;

        try {
            // Removes the PEM header and footer lines and the newlines so that only the Base64
            // body remains. The decoded bytes must form an X.509 SubjectPublicKeyInfo, otherwise
            // the method returns null.
            String pkey = base64key.replace("-----BEGIN PUBLIC KEY-----", "")
                    .replace("-----END PUBLIC KEY-----", "")
                    .replace("-----BEGIN RSA PUBLIC KEY-----", "")
                    .replace("-----END RSA PUBLIC KEY-----", "")
                    .replace("\n", "");

            byte[] keyBytes = Base64.decode(pkey, Base64.DEFAULT);

            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            key = keyFactory.generatePublic(keySpec);
        } catch (Exception e) {
            CommonLogger.logException(e);
        }

        return key;
    }

    public static String encrypt(String plainText, String base64key) {
        String cipherText = "";

        try {
            PublicKey key = parsePublicKey(base64key);
            Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1PADDING");
            rsa.init(Cipher.ENCRYPT_MODE, key);
            // PKCS#1 v1.5 padding limits the input to the key size in bytes minus 11, for example
            // 245 bytes for a 2048-bit key. Longer text throws, and the method then returns "".
            cipherText = Base64.encodeToString(rsa.doFinal(plainText.getBytes()), Base64.DEFAULT);
        } catch (Exception e) {
            CommonLogger.logException(e);
        }

        return cipherText;
    }
}
