/*
 * Static string helpers for hashing, camel-case conversion, HTML to spans, blank checks, counting
 * substrings, joining, taking the text after a separator, and RSA decryption of Base64 data with a
 * public key. The methods are independent and share no state. Several of them turn null or empty
 * input into an empty string, zero or false, but camel2Underline and decryptByPublicKey do not.
 */
package net.duohuo.core.util;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Collection;

import javax.crypto.Cipher;

public class StrUtil {

    public static String md5(String str) {
        try {
            // Null hashes the same as the empty string.
            byte[] bytes = MessageDigest.getInstance("MD5").digest((str == null ? "" : str).getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // The mask keeps each signed byte in 0 to 255, so every byte becomes exactly two
                // lowercase hex digits and the result is 32 characters long.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            // Any failure gives the empty string, not an exception.
            return "";
        }
    }

    /**
     * 驼峰转下划线，如 itemPosition 转为 item_position
     */
    public static String camel2Underline(String str) {
        // str must not be null, because toCharArray throws. A leading capital also gets an
        // underscore, so "URLPath" becomes "_u_r_l_path".
        StringBuilder sb = new StringBuilder();
        for (char c : str.toCharArray()) {
            if (Character.isUpperCase(c)) {
                sb.append('_').append(Character.toLowerCase(c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    public static Spanned htmlToSpan(String html, Html.ImageGetter imageGetter, Html.TagHandler tagHandler) {
        return Html.fromHtml(html == null ? "" : html, imageGetter, tagHandler);
    }

    /**
     * 含有非空白字符
     */
    public static boolean isUnSpace(CharSequence str) {
        // Whitespace-only text counts as space, so "  " gives false.
        return str != null && str.toString().trim().length() > 0;
    }

    public static boolean isBlank(String str) {
        return !isUnSpace(str);
    }

    public static int countMatches(String str, String sub) {
        if (TextUtils.isEmpty(str) || TextUtils.isEmpty(sub)) {
            return 0;
        }
        int count = 0;
        // The search resumes after the whole match, so matches never overlap: "aaaa" with "aa"
        // gives 2, not 3.
        for (int i = str.indexOf(sub); i >= 0; i = str.indexOf(sub, i + sub.length())) {
            count++;
        }
        return count;
    }

    public static String join(Collection items, String separator) {
        return items == null ? "" : TextUtils.join(separator, items);
    }

    public static String substringAfterLast(String str, String separator) {
        if (TextUtils.isEmpty(str) || TextUtils.isEmpty(separator)) {
            return "";
        }
        int pos = str.lastIndexOf(separator);
        // "a/b/c" with "/" gives "c". A missing separator gives "", not the whole string.
        return pos < 0 ? "" : str.substring(pos + separator.length());
    }

    /**
     * 服务端用私钥加密的 base64 内容，用公钥（base64）按 RSA 分段解密
     */
    public static String decryptByPublicKey(String data, String publicKey) throws Exception {
        PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT)));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, key);
        byte[] bytes = Base64.decode(data, Base64.DEFAULT);
        // The key size in bytes is the RSA block size. A 2048-bit modulus gives 256, so the
        // ciphertext length must be a multiple of 256.
        int block = ((RSAPublicKey) key).getModulus().bitLength() / 8;
        // 不是整段的密文（如明文用户名）就失败，调用方保留原文
        if (bytes.length == 0 || bytes.length % block != 0) {
            throw new IllegalArgumentException("not an encrypted block");
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < bytes.length; i += block) {
            // Each block is decrypted on its own, and the plaintext pieces are joined in order
            // before being decoded as UTF-8.
            out.write(cipher.doFinal(bytes, i, Math.min(block, bytes.length - i)));
        }
        return out.toString("UTF-8");
    }
}
