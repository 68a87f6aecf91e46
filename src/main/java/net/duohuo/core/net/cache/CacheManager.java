/*
 * Maps a url and its params to one file named by a hash of both, and stores or reads a result text
 * in it as UTF-8. While create writes, the path is listed in recentFiles, and get treats such a
 * file as absent.
 */
package net.duohuo.core.net.cache;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.duohuo.core.ioc.Ioc;

/**
 * Result texts kept as files under the app cache dir, one per url and params.
 */
public class CacheManager {

    /**
     * Files being written right now; the crash handler deletes them so that no half-written file
     * is read later.
     */
    public static List<String> recentFiles = Collections.synchronizedList(new ArrayList<String>());

    private File file(String url, Map<String, Object> params) {
        // The TreeMap sorts params by key, so equal maps give the same key in any order; {b=2,
        // a=1} becomes {a=1, b=2}.
        String key = url + (params == null ? "" : new TreeMap<>(params).toString());
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
            // Produces 32 hex digits; %032x keeps the leading zeros that the BigInteger value
            // would drop.
            key = String.format("%032x", new BigInteger(1, md5));
        } catch (Exception e) {
            // Falls back to the text's hash code if MD5 cannot be used.
            key = String.valueOf(key.hashCode());
        }
        File dir = new File(Ioc.getApplicationContext().getCacheDir(), "net_cache");
        dir.mkdirs();
        return new File(dir, key);
    }

    public String get(String url, Map<String, Object> params) {
        File file = file(url, params);
        // A missing file, a file being written, or a read error all give null.
        if (!file.exists() || recentFiles.contains(file.getAbsolutePath())) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int len; (len = in.read(buf)) != -1; ) {
                out.write(buf, 0, len);
            }
            return out.toString("UTF-8");
        } catch (Exception e) {
            return null;
        }
    }

    public void create(String url, Map<String, Object> params, String result) {
        // A null result leaves any earlier cache file in place.
        if (result == null) {
            return;
        }
        File file = file(url, params);
        String path = file.getAbsolutePath();
        recentFiles.add(path);
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(result.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            // A failed write deletes the partial file so it is never read.
            file.delete();
        } finally {
            // finally clears the mark whether or not the write worked.
            recentFiles.remove(path);
        }
    }
}
