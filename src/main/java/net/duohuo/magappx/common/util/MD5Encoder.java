/*
 * Hex MD5 of a string's UTF-8 bytes.
 */
package net.duohuo.magappx.common.util;

import java.security.MessageDigest;

public class MD5Encoder {

    public static String encode(String string) throws Exception {
        byte[] hash = MessageDigest.getInstance("MD5").digest(string.getBytes("UTF-8"));
        StringBuilder hex = new StringBuilder(hash.length * 2);
        for (byte b : hash) {
            // The & 0xff makes each byte unsigned, and %02x gives exactly two lowercase digits per
            // byte, so the 16-byte digest becomes 32 characters.
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }
}
