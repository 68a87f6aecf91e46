package net.duohuo.magappx;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.qiniu.android.collect.Config;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import net.duohuo.core.net.Net;

/**
 * Stands in for Qiniu cloud storage's upload hosts (upload.qiniup.com and the other zone hosts; form
 * upload, which the SDK uses for files up to 4 MB): an HTTP server on this machine. The Qiniu
 * client's upload URLs are pointed here through Net's url hook (QiNiuUploader hands its URLs to the
 * hook); the SDK's zone query is pointed here and its upload log is not sent. Each file posted is
 * kept under its key and answered as the cloud answers: the upload token's returnBody with its
 * magic variables filled in, else key and hash.
 */
public class QiniuServer {
    private static final String HOSTS = "^https?://[^/]+\\.(qiniup\\.com|qiniu\\.com|qbox\\.me)";
    private final HttpServer server;
    private final Net.UrlChange before;
    /** The files received, by key. */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();

    public QiniuServer() throws IOException {
        this("127.0.0.1", 0);
    }

    /** Listens on address:port (port 0: any free port); start it after the app's server. */
    public QiniuServer(String address, int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(address, port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                QiniuServer.this.handle(exchange);
            }
        });
        server.start();
        final String base = "http://" + address + ":" + server.getAddress().getPort();
        Config.preQueryHost = address + ":" + server.getAddress().getPort();
        Config.isUpload = false;
        before = Net.urlChange;
        Net.setUrlChange(new Net.UrlChange() {
            @Override
            public String onChange(String url) {
                // a null url (an icon a screen has none of) goes on as it came, as with no hook
                String to = url == null ? null : url.replaceFirst(HOSTS, base);
                return url == null || !to.equals(url) || before == null ? to : before.onChange(url);
            }
        });
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, byte[]> form = new HashMap<>();
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (type.contains("boundary=")) {
            parse(exchange.getRequestBody().readAllBytes(), type.substring(type.indexOf("boundary=") + 9), form);
        }
        JSONObject policy = null;
        try {
            policy = JSON.parseObject(new String(Base64.getUrlDecoder().decode(text(form, "token").split(":")[2]), StandardCharsets.UTF_8));
        } catch (Exception e) {
            answer(exchange, 401, "{\"error\":\"bad token\"}");
            return;
        }
        byte[] file = form.get("file");
        if (file == null) {
            answer(exchange, 400, "{\"error\":\"file is empty\"}");
            return;
        }
        String hash = etag(file);
        String key = form.containsKey("key") ? text(form, "key") : hash;
        files.put(key, file);
        System.out.println("QINIU " + key + " " + file.length + " bytes");
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(file));
        Map<String, String> vars = new HashMap<>();
        vars.put("key", key);
        vars.put("etag", hash);
        vars.put("fsize", String.valueOf(file.length));
        vars.put("fname", text(form, "filename"));
        vars.put("bucket", policy.getString("scope").split(":")[0]);
        vars.put("imageInfo.width", image == null ? "null" : String.valueOf(image.getWidth()));
        vars.put("imageInfo.height", image == null ? "null" : String.valueOf(image.getHeight()));
        String body = policy.containsKey("returnBody") ? policy.getString("returnBody") : "{\"key\":\"$(key)\",\"hash\":\"$(etag)\"}";
        Matcher magic = Pattern.compile("\\$\\(([^)]+)\\)").matcher(body);
        StringBuffer out = new StringBuffer();
        while (magic.find()) {
            String value = vars.get(magic.group(1));
            magic.appendReplacement(out, Matcher.quoteReplacement(value == null ? "null" : value));
        }
        answer(exchange, 200, magic.appendTail(out).toString());
    }

    /** The fields of a multipart form; a file's name goes under "filename". */
    private static void parse(byte[] body, String boundary, Map<String, byte[]> form) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(Pattern.quote("--" + boundary))) {
            int head = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile(" name=\"([^\"]*)\"").matcher(head < 0 ? "" : part.substring(0, head));
            if (!name.find()) {
                continue;
            }
            form.put(name.group(1), part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
            Matcher filename = Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, head));
            if (filename.find()) {
                form.put("filename", filename.group(1).getBytes(StandardCharsets.ISO_8859_1));
            }
        }
    }

    private static String text(Map<String, byte[]> form, String name) {
        return form.containsKey(name) ? new String(form.get(name), StandardCharsets.UTF_8) : "";
    }

    /** Qiniu's etag: 0x16 and the SHA-1 of a file up to 4 MB, else 0x96 and the SHA-1 of its blocks' SHA-1s. */
    static String etag(byte[] data) {
        try {
            int block = 4 << 20;
            MessageDigest blocks = MessageDigest.getInstance("SHA-1");
            byte[] last = null;
            for (int i = 0; i == 0 || i < data.length; i += block) {
                last = MessageDigest.getInstance("SHA-1").digest(Arrays.copyOfRange(data, i, Math.min(data.length, i + block)));
                blocks.update(last);
            }
            byte[] tag = new byte[21];
            tag[0] = data.length > block ? (byte) 0x96 : 0x16;
            System.arraycopy(data.length > block ? blocks.digest() : last, 0, tag, 1, 20);
            return Base64.getUrlEncoder().encodeToString(tag);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void answer(HttpExchange exchange, int code, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.getResponseHeaders().add("X-Reqid", Long.toHexString(System.nanoTime()));
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public void stop() {
        Net.setUrlChange(before);
        server.stop(0);
    }
}
