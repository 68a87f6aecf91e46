/*
 * Keeps a disk cache of web resources and returns a WebResourceResponse, the type returned by a
 * WebView request hook. Only URLs ending in css, js, html, png, jpeg, jpg or gif are handled; any
 * other URL gets null. A cached file, named by the MD5 of the URL, is served when it is under 24
 * hours old or is an image. Otherwise an OkHttp download is queued to refresh the cache and null
 * is returned at once, so the current request loads normally and only later requests use the
 * cache.
 */
package net.duohuo.magappx.common.web;

import android.text.TextUtils;
import android.webkit.WebResourceResponse;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.util.HashMap;
import java.util.Map;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.FileUtil;
import net.duohuo.core.util.StrUtil;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.apache.commons.lang3.StringUtils;

public class WebResourceLoader {
    /**
     * Both maps are keyed by lowercase extension; mimeType checks the text map first.
     */
    static Map<String, String> mimeTypes = new HashMap<>();
    static Map<String, String> imageMimeTypes = new HashMap<>();

    static {
        mimeTypes.put("css", "text/css");
        mimeTypes.put("js", "text/javascript");
        mimeTypes.put("html", "text/html");

        imageMimeTypes.put("png", "image/png");
        imageMimeTypes.put("jpeg", "image/jpeg");
        imageMimeTypes.put("jpg", "image/jpeg");
        imageMimeTypes.put("gif", "image/gif");
    }

    /**
     * Receives the extension from postfix, not a MIME string.
     */
    private static boolean isImg(String mime) {
        return imageMimeTypes.containsKey(mime);
    }

    public static WebResourceResponse loadFile(final String url) {
        try {
            String postfix = postfix(url);
            if (TextUtils.isEmpty(mimeType(postfix))) {
                return null;
            }


            File dir = FileUtil.getDir("web_response");
            File wrFile = new File(dir, StrUtil.md5(url));
            if (wrFile.exists()) {
                long lastModified = wrFile.lastModified();
                // 24*60*60*1000 is 86,400,000 ms. Image entries are served however old they are,
                // while css, js and html are downloaded again once they are a day old.
                if (System.currentTimeMillis() - lastModified < 24 * 60 * 60 * 1000 || isImg(postfix)) {
                    WebResourceResponse webResourceResponse = new WebResourceResponse(mimeType(postfix), "UTF-8", new FileInputStream(wrFile));
                    return webResourceResponse;
                }
            }
            final PipedOutputStream out = new PipedOutputStream();
            final PipedInputStream in = new PipedInputStream(out);

            OkHttpClient okHttpClient = Ioc.get(OkHttpClient.class);
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(url);
            // enqueue returns immediately and the callback runs on an OkHttp thread, so loadFile
            // never waits for the download.
            okHttpClient.newCall(requestBuilder.build()).enqueue(new Callback() {
                // A failed request writes nothing, so the next loadFile call for the URL tries
                // again.
                @Override
                public void onFailure(Call call, IOException e) {

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {

                    InputStream inputStream = null;
                    FileOutputStream outputStream = null;
                    try {
                        inputStream = response.body().byteStream();
                        // Responses that are not successful leave the cache unchanged.
                        if (!response.isSuccessful()) {
                            return;
                        }
                        int len = 0;
                        byte[] buffer = new byte[1204];
                        File dir = FileUtil.getDir("web_response");
                        // The body is written to a file with the "download" suffix and renamed
                        // only after the whole body has been copied. loadFile checks only the
                        // final name, so it never serves a partly written file.
                        File wrFile = new File(dir, StrUtil.md5(url) + "download");
                        wrFile.createNewFile();
                        outputStream = new FileOutputStream(wrFile);
                        while ((len = inputStream.read(buffer)) != -1) {
                            outputStream.write(buffer, 0, len);
                        }
                        wrFile.renameTo(new File(dir, StrUtil.md5(url)));
                        outputStream.flush();
                        out.flush();

                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (inputStream != null) {
                            try {
                                inputStream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        if (outputStream != null) {
                            try {
                                outputStream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                }
            });

        } catch (Exception e) {
        }
        return null;
    }

    private static String postfix(String url) {
        String s = StringUtils.substringAfterLast(url, ".");
        s = s.toLowerCase();
        if (StringUtils.contains(s, "?")) {
            return StringUtils.substringBefore(s, "?");
        }
        return s;
    }


    /**
     * Returns "" for an unknown extension, which loadFile treats as unsupported.
     */
    private static String mimeType(String postfix) {
        if (mimeTypes.containsKey(postfix)) {
            return mimeTypes.get(postfix);
        }
        if (imageMimeTypes.containsKey(postfix)) {
            return imageMimeTypes.get(postfix);
        }
        return "";

    }
}
