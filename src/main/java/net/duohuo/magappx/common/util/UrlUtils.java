/*
 * String helpers for URLs: reading the host, cutting off the query, testing for an IPv4-shaped
 * host or an allow-listed domain, and adding or removing query parameters by plain text matching.
 */
package net.duohuo.magappx.common.util;

import android.net.Uri;
import android.text.TextUtils;

import java.util.List;
import java.util.regex.Pattern;

public class UrlUtils {

    public static String getHost(String url) {
        try {
            // Gives null when the URL has no host or parsing throws.
            return Uri.parse(url).getHost();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * url 去掉 ? 之后的部分
     */
    public static String getBaseUrl(String url) {
        if (url == null) return null;
        int i = url.indexOf('?');
        return i < 0 ? url : url.substring(0, i);
    }

    public static boolean isHostIP(String url) {
        String host = getHost(url);
        // Only the dotted-quad shape is tested: each part is one to three digits, with no range
        // check.
        return host != null && Pattern.matches("\\d{1,3}(\\.\\d{1,3}){3}", host);
    }

    /**
     * host 等于名单中的域名或是其子域名
     */
    public static boolean isWhiteDomain(List<String> domains, String host) {
        if (domains == null || TextUtils.isEmpty(host)) return false;
        for (String d : domains) {
            // The leading dot keeps suffix matches on label boundaries: with domain example.com,
            // a.example.com matches but badexample.com does not.
            if (!TextUtils.isEmpty(d) && (host.equals(d) || host.endsWith("." + d))) return true;
        }
        return false;
    }

    /**
     * @param param 形如 key=value
     */
    public static String addGetUrlParameter(String url, String param) {
        // The check is a substring match anywhere in the URL, so nothing is added if the same text
        // already appears.
        if (url == null || url.contains(param)) return url;
        int hash = url.indexOf('#');
        // The fragment is split off so the parameter lands before '#': a.com/p#x with k=v becomes
        // a.com/p?k=v#x.
        String tail = hash < 0 ? "" : url.substring(hash);
        String head = hash < 0 ? url : url.substring(0, hash);
        return head + (head.contains("?") ? "&" : "?") + param + tail;
    }

    public static String addUrl(String url, String param) {
        return TextUtils.isEmpty(param) ? url : addGetUrlParameter(url, param);
    }

    public static String deleteGetUrlParameter(String url, String param) {
        if (url == null) return null;
        // Replacements run in order on raw text: "&k=v" is removed first, then "?k=v&" collapses
        // to "?", then a lone "?k=v" is dropped.
        return url.replace("&" + param, "").replace("?" + param + "&", "?").replace("?" + param, "");
    }
}
