// Stand-in for videocache's HttpProxyCacheServer (com.danikula.videocache): no local proxy; gives the cached
// file's URL when the media is already in the cache directory, else the original URL.
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;

public class HttpProxyCacheServer {
    private final File mCacheDir;

    private HttpProxyCacheServer(Builder builder) {
        mCacheDir = builder.mCacheDir;
    }

    public String getProxyUrl(String url) {
        File file = cacheFile(url);
        return file.exists() ? Uri.fromFile(file).toString() : url;
    }

    public void registerCacheListener(CacheListener listener, String url) {
        File file = cacheFile(url);
        if (file.exists()) {
            listener.onCacheAvailable(file, url, 100);
        }
    }

    private File cacheFile(String url) {
        String name;
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(String.valueOf(url).getBytes("UTF-8"));
            name = String.format("%032x", new BigInteger(1, md5));
        } catch (Exception e) {
            name = String.valueOf(String.valueOf(url).hashCode());
        }
        String ext = url == null ? "" : Uri.parse(url).getLastPathSegment();
        int dot = ext == null ? -1 : ext.lastIndexOf('.');
        return new File(mCacheDir, dot >= 0 && ext.length() - dot <= 5 ? name + ext.substring(dot) : name);
    }

    public static class Builder {
        private File mCacheDir;

        public Builder(Context context) {
            mCacheDir = new File(context.getApplicationContext().getCacheDir(), "video-cache");
        }

        public Builder cacheDirectory(File dir) {
            mCacheDir = dir;
            return this;
        }

        /** kept for the callers; nothing is written to the cache here */
        public Builder maxCacheSize(long maxSize) {
            return this;
        }

        public Builder maxCacheFilesCount(int count) {
            return this;
        }

        public HttpProxyCacheServer build() {
            mCacheDir.mkdirs();
            return new HttpProxyCacheServer(this);
        }
    }
}
