/*
 * OkHttp cookie jar that keeps an in-memory map keyed by domain|name|path. At construction the map
 * is filled from SharedPreferences, where persistent cookies are stored as Base64 of a serialized
 * SerializableOkHttpCookies. saveFromResponse updates the map and the preferences together.
 * loadForRequest filters the map for one URL, and synCookieToWebView copies the whole map into the
 * WebView's CookieManager. Every public method is synchronized on the jar.
 */
package net.duohuo.magappx.common.web;

import android.content.SharedPreferences;
import android.util.Base64;
import android.webkit.CookieManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.SerializableOkHttpCookies;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Keeps the server's cookies across launches (in SharedPreferences "cookies", one entry per
 * domain|name|path) and hands them to the WebView after login.
 */
public class SimpleCookieJar implements CookieJar {
    /**
     * A later cookie with the same key replaces the earlier one.
     */
    Map<String, Cookie> cookies = new LinkedHashMap<>();
    SharedPreferences sp;

    public SimpleCookieJar() {
        sp = Ioc.getApplicationContext().getSharedPreferences("cookies", 0);
        // An entry that fails to decode or deserialize is skipped, so one bad entry does not stop
        // the rest from loading.
        for (Map.Entry<String, ?> entry : sp.getAll().entrySet()) {
            try {
                byte[] bytes = Base64.decode((String) entry.getValue(), Base64.NO_WRAP);
                Cookie cookie = ((SerializableOkHttpCookies) new ObjectInputStream(new ByteArrayInputStream(bytes)).readObject()).getCookies();
                cookies.put(entry.getKey(), cookie);
            } catch (Exception e) {
            }
        }
    }

    /**
     * For example, domain a.com, name sid and path / give "a.com|sid|/".
     */
    static String key(Cookie cookie) {
        return cookie.domain() + "|" + cookie.name() + "|" + cookie.path();
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> list) {
        SharedPreferences.Editor editor = sp.edit();
        for (Cookie cookie : list) {
            String key = key(cookie);
            // A cookie that has already expired deletes the stored one from both memory and
            // preferences.
            if (cookie.expiresAt() < System.currentTimeMillis()) {
                cookies.remove(key);
                editor.remove(key);
                continue;
            }
            cookies.put(key, cookie);
            // Session cookies live only in memory and are gone after a restart.
            if (cookie.persistent()) {
                try {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    new ObjectOutputStream(out).writeObject(new SerializableOkHttpCookies(cookie));
                    editor.putString(key, Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP));
                } catch (Exception e) {
                }
            }
        }
        // apply() writes to disk asynchronously.
        editor.apply();
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> list = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (Cookie cookie : cookies.values()) {
            // Cookies that expired while held stay in the map but are filtered out here; matches()
            // checks domain, path and secure.
            if (cookie.expiresAt() >= now && cookie.matches(url)) {
                list.add(cookie);
            }
        }
        return list;
    }

    public synchronized void clearCookie() {
        cookies.clear();
        sp.edit().clear().apply();
        // Passing null means no completion callback is requested.
        CookieManager.getInstance().removeAllCookies(null);
    }

    public synchronized void synCookieToWebView() {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        for (Cookie cookie : cookies.values()) {
            // toString() gives the Set-Cookie form, and the cookie's domain is used as the URL.
            cookieManager.setCookie(cookie.domain(), cookie.toString());
        }
        // flush() writes the WebView cookies to storage.
        cookieManager.flush();
    }
}
