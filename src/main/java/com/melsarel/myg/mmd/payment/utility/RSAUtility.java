/*
 * Encrypts a string with an RSA public key supplied as Base64 X.509 (SubjectPublicKeyInfo) bytes,
 * using PKCS#1 v1.5 padding, and returns the ciphertext as Base64.
 */
package com.melsarel.myg.mmd.payment.utility;

import android.util.Base64;
import android.util.Log;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RSAUtility {
    /**
     * Any failure (bad Base64, a malformed key, or UTF-8 input longer than the key size minus 11
     * bytes, which is 245 bytes for a 2048-bit key) is logged and returns null. Base64.DEFAULT
     * output breaks lines every 76 characters.
     */
    public static String encrypt(String valueToEnc, String pubKey) {
        Cipher cipher;
        String encryptedString = null;
        try
        {
            PublicKey publicKey = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(pubKey, Base64.DEFAULT)));
            cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);

            encryptedString = Base64.encodeToString(cipher.doFinal(valueToEnc.getBytes("UTF-8")),Base64.DEFAULT);
        }
        catch (Exception e) {
            Log.v("responce","errorrr --"+e.getMessage());
            e.printStackTrace();
        }
        return encryptedString;
    }

}
