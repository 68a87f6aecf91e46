/*
 * Runs DataPageAdapter against a local HTTP server whose /list handler answers page p with PAGES[p
 * - 1] wrapped as {"list": ...} and records each query. setUp registers a singleton OkHttpClient
 * in Ioc for the adapter's requests, stores a blacklist entry with 99, and counts successful
 * loads. awaitPages then spins the main looper until that count is reached. The tests check the
 * rows after refresh and next, that repeated and blocked rows are dropped, that paging stops after
 * an empty page, and that a refresh wins over a page still loading.
 */
package net.duohuo.core.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.dataview.TypeBean;
import net.duohuo.core.ioc.Instance;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.BlacklistHelper;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Paging against a server on this machine: page 1 and 2 have rows, page 3 is empty.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataPageTest {
    static final String[] PAGES = {
            "[{\"id\":1},{\"id\":2},{\"id\":5,\"user\":{\"id\":99}}]",
            "[{\"id\":2},{\"id\":3}]",
            "[]"};
    HttpServer server;
    final List<String> queries = new ArrayList<>();
    DataPageAdapter adapter;
    int loaded;

    @Before
    public void setUp() throws Exception {
        Ioc.initApplication(RuntimeEnvironment.getApplication());
        Ioc.build(new Instance.BeanBuilder() {
            @Override
            public Object builder(Context context) {
                return new OkHttpClient();
            }
        }).to(OkHttpClient.class).scope(Instance.InstanceScope.SCOPE_SINGLETON);
        // Port 0 lets the system pick a free port, which getAddress reads back when the URL is
        // built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/list", exchange -> {
            String query = exchange.getRequestURI().getRawQuery();
            queries.add(query);
            // The regex keeps the digits after p=, so "p=2&step=20" gives 2 and therefore
            // PAGES[1].
            int p = Integer.parseInt(query.replaceAll(".*(^|&)p=(\\d+).*", "$2"));
            byte[] bytes = ("{\"list\":" + PAGES[p - 1] + "}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        BlacklistHelper.saveBlacklistUser(1, 99);
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        adapter = new DataPageAdapter(activity, "http://127.0.0.1:" + server.getAddress().getPort() + "/list");
        adapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task net, int page) {
                loaded++;
            }
        });
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private void awaitPages(int count) throws InterruptedException {
        // Up to 2000 rounds of 10 ms, about 20 s. Idling the main looper runs the posted load
        // callbacks that raise loaded.
        for (int i = 0; i < 2000 && loaded < count; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // A last idle runs any work posted after the count was reached.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private long id(int position) {
        return ((TypeBean<JSONObject>) adapter.getItem(position)).getData().getLongValue("id");
    }

    @Test
    public void pagesAppendWithoutRepeatsOrBlockedRowsAndStopWhenEmpty() throws Exception {
        adapter.refresh();
        awaitPages(1);
        // Page 1 has three rows, but the row whose user id is 99 is dropped, leaving 2.
        assertEquals(2, adapter.getCount());
        assertEquals(true, queries.get(0).contains("p=1") && queries.get(0).contains("step=20"));

        adapter.next();
        awaitPages(2);
        // Page 2 repeats id 2, so only id 3 is appended, landing at position 2.
        assertEquals(3, adapter.getCount());
        assertEquals(3, id(2));

        adapter.next();
        awaitPages(3);
        assertFalse(adapter.hasMore());
        adapter.next();
        // The wait leaves time for any request from this next call to reach the server; the count
        // staying at 3 shows none was sent.
        Thread.sleep(100);
        assertEquals(3, queries.size());

        adapter.refresh();
        awaitPages(4);
        // Refresh reloads page 1 in place of the earlier rows.
        assertEquals(2, adapter.getCount());
        assertEquals(1, id(0));
    }

    @Test
    public void aRefreshWhileALaterPageLoadsShowsTheFirstPage() throws Exception {
        // the same pages, each after 300 ms
        server.createContext("/slow", exchange -> {
            int p = Integer.parseInt(exchange.getRequestURI().getRawQuery().replaceAll(".*(^|&)p=(\\d+).*", "$2"));
            try {
                Thread.sleep(300);
            } catch (InterruptedException e) {
            }
            byte[] bytes = ("{\"list\":" + PAGES[p - 1] + "}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        adapter.setUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/slow");
        adapter.refresh();
        awaitPages(1);
        adapter.next();
        // Refreshes while page 2 is still 300 ms from answering; the adapter must end up with the
        // first page's two rows.
        adapter.refresh();
        awaitPages(2);
        assertEquals(2, adapter.getCount());
        assertEquals(1, id(0));
    }
}
