/*
 * Encrypts text with a fixed RSA public key and returns the result as Base64, or null on any
 * failure.
 */
package net.duohuo.magappx.common.util;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * 用服务端公钥加密密码后再提交
 */
public class MagRsaEncryptUtil {

    /**
     * Base64 of an X.509 encoded public key. Replacing it changes what the server must be able to
     * decrypt.
     */
    static final String KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDjeCbweyD9XM0fapaOqjuJlrcDJKQCMJmqBcD84BWq3G4n+b9d9+Xs6z8fnkx27W+yvxhxXIGQfxhVfHDfRsXQuHKvig+bWczSLXmP39CPfbByMgVSOanAdMGmMBiYFALOwOpukRm2Vgm1RB9dGuYTit/5WFhxsChVqkvc9wzpqQIDAQAB";

    public static String encrypt(String text) {
        try {
            // The key is parsed again on every call.
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(KEY, Base64.DEFAULT)));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            // PKCS#1 padding caps the input at the key size in bytes minus 11. Longer text throws
            // and ends in null. NO_WRAP keeps the output on one line.
            return Base64.encodeToString(cipher.doFinal(text.getBytes("UTF-8")), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
