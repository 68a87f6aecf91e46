/*
 * Runs Net requests against an HttpServer on a free local port and checks both what the server saw
 * and what the Result exposes. /echo answers success, with data.query set to the raw query string
 * and data.body set to the url-decoded form body, plus a two-item list. /plain answers non-JSON,
 * and /nokey answers JSON without a success key. Results are delivered through the main looper, so
 * the tests alternate idling it with short sleeps while the request runs. setUp registers an
 * OkHttpClient singleton in Ioc before any request, and tearDown stops the server.
 */
package net.duohuo.core.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import net.duohuo.core.ioc.Instance;
import net.duohuo.core.ioc.Ioc;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Net against a server on this machine: the body it answers is the query and the form it got.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetTest {
    HttpServer server;
    String base;

    @Before
    public void setUp() throws Exception {
        Ioc.initApplication(RuntimeEnvironment.getApplication());
        // Registers the OkHttpClient the Net requests use, built once per test as a singleton.
        Ioc.build(new Instance.BeanBuilder() {
            @Override
            public Object builder(Context context) {
                return new OkHttpClient();
            }
        }).to(OkHttpClient.class).scope(Instance.InstanceScope.SCOPE_SINGLETON);
        // Port 0 lets the system choose a free port; the actual port is read back into base after
        // start.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/echo", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JSONObject data = new JSONObject();
            data.put("query", exchange.getRequestURI().getRawQuery());
            // The body is decoded so assertions can compare the readable ids[]=1 instead of its
            // percent-encoded form.
            data.put("body", URLDecoder.decode(body, "UTF-8"));
            JSONObject json = new JSONObject();
            json.put("success", true);
            json.put("data", data);
            // A fixed list [1, 2] that the getList() assertions count.
            json.put("list", Arrays.asList(1, 2));
            send(exchange, json.toJSONString());
        });
        server.createContext("/plain", exchange -> send(exchange, "<html>down for maintenance</html>"));
        server.createContext("/nokey", exchange -> send(exchange, "{\"list\":{\"a\":1}}"));
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /**
     * Answers status 200 with a fixed length that must be the UTF-8 byte count, not the character
     * count, or non-ASCII text would not match the declared length.
     */
    private static void send(com.sun.net.httpserver.HttpExchange exchange, String text) throws java.io.IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /**
     * Polls up to 500 times at 10 ms, about five seconds, idling the main looper each round so a
     * posted onResult can run; returns null if nothing arrived.
     */
    private Result await(AtomicReference<Result> ref) throws InterruptedException {
        for (int i = 0; i < 500 && ref.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return ref.get();
    }

    /**
     * A Task whose onResult stores the Result into ref for await to find.
     */
    private Task<Result> into(final AtomicReference<Result> ref) {
        return new Task<Result>() {
            @Override
            public void onResult(Result result) {
                ref.set(result);
            }
        };
    }

    @Test
    public void getSendsParamsInTheQueryAndLeavesEmptyOnesOut() throws Exception {
        AtomicReference<Result> ref = new AtomicReference<>();
        // id 7 must become id=7, and the empty keyword must be left out entirely. "a b" is sent
        // encoded, so only its "name=a" prefix is checked.
        Net.url(base + "/echo").param("id", 7).param("keyword", "").param("name", "a b").showProgress(false).get(into(ref));
        Result result = await(ref);
        assertTrue(result.success());
        String query = result.getData().getString("query");
        assertTrue(query, query.contains("id=7"));
        assertTrue(query, query.contains("name=a"));
        assertFalse(query, query.contains("keyword"));
        // getList() reads the top-level list, here the two items 1 and 2.
        assertEquals(2, result.getList().size());
    }

    @Test
    public void postSendsListsAsArrayFields() throws Exception {
        AtomicReference<Result> ref = new AtomicReference<>();
        // A List value becomes one repeated ids[] field per item, giving ids[]=1&ids[]=2 in the
        // decoded body.
        Net.url(base + "/echo").param("ids", Arrays.asList(1, 2)).param("title", "t").showProgress(false).post(into(ref));
        String body = await(ref).getData().getString("body");
        assertTrue(body, body.contains("ids[]=1&ids[]=2"));
        assertTrue(body, body.contains("title=t"));
    }

    @Test
    public void bodiesWithoutSuccessOrJsonAreReadSafely() throws Exception {
        AtomicReference<Result> plain = new AtomicReference<>();
        Net.url(base + "/plain").showProgress(false).get(into(plain));
        // An html body cannot be parsed as JSON, and the Result reports no success instead of
        // throwing.
        assertFalse(await(plain).success());

        AtomicReference<Result> nokey = new AtomicReference<>();
        Net.url(base + "/nokey").showProgress(false).get(into(nokey));
        Result result = await(nokey);
        // The /nokey body has no success key yet must count as success, and its list is an object
        // rather than an array, so it must read as an empty list.
        assertTrue(result.success());
        assertEquals(0, result.getList().size());
    }

    @Test
    public void refusedConnectionEndsInOnError() throws Exception {
        // Stopping the server first leaves base pointing at a closed port, so the connection is
        // refused.
        server.stop(0);
        final boolean[] error = {false};
        final AtomicReference<Result> ref = new AtomicReference<>();
        Net.url(base + "/echo").showProgress(false).get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                ref.set(result);
            }

            @Override
            public void onError() {
                error[0] = true;
            }
        });
        // Waits on the error flag instead of using await(), because no Result arrives on this
        // path.
        for (int i = 0; i < 500 && !error[0]; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(error[0]);
        // onResult must not also be called after onError.
        assertEquals(null, ref.get());
    }

    @Test
    public void aDownloadAnsweredWithAnErrorStatusEndsInOnErrorAndLeavesNoFile() throws Exception {
        server.createContext("/gone", exchange -> {
            // Status 404 with length -1, so the response has no body at all.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gone.pdf");
        final Object[] got = {null};
        // download writes to the given path. An error status must end in onError and leave no file
        // behind.
        Net.url(base + "/gone").download(file.getPath(), new Task<File>() {
            @Override
            public void onResult(File result) {
                got[0] = result;
            }

            @Override
            public void onError() {
                got[0] = "error";
            }
        });
        for (int i = 0; i < 500 && got[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // got stays null until a callback runs; "error" marks onError, while a File would mark
        // onResult.
        assertEquals("error", got[0]);
        assertFalse(file.exists());
    }
}
