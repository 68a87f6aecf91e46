/*
 * Works out which storage host a URL points at by checking which configured host address it
 * contains, and returns the numeric code listed on the method.
 */
package net.duohuo.core.util;

import android.text.TextUtils;

public class SiteUrlUtil {

    /**
     * 1 七牛，2 OSS，0 其他
     */
    public static int getRemoteStorageType(String url, String qiniuUrl, String ossUrl) {
        if (TextUtils.isEmpty(url)) {
            return 0;
        }
        // The first host is checked first, so a URL that contains both host strings gets 1.
        if (!TextUtils.isEmpty(qiniuUrl) && url.contains(qiniuUrl)) {
            return 1;
        }
        if (!TextUtils.isEmpty(ossUrl) && url.contains(ossUrl)) {
            return 2;
        }
        return 0;
    }
}
