/*
 * Builds the home screen from a remote tab package whose only tab is a forum tab of a chosen
 * style. It then checks that the tab shows an item served for that style. openCircleTab writes a
 * config under files/remoteN, points AppPreference at it and reloads TabConfig before building
 * IndexTabActivity. setUp serves one route per style, plus the info list that style 4 loads for
 * its category.
 */
package net.duohuo.magappx.circle.circle;

import static net.duohuo.magappx.TestApp.await;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.TestApp;
import net.duohuo.magappx.circle.show.ShowDetailActivityTest;
import net.duohuo.magappx.common.model.TabConfig;
import net.duohuo.magappx.common.util.AppPreference;
import net.duohuo.magappx.main.IndexTabActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The circle tab of the home screen, as a remote tab package gives it: each tab style (1 the
 * circle index, 2 the tree, 3 the groups, 4 the categories) shows the circles its server answers.
 */
@RunWith(RobolectricTestRunner.class)
public class CircleTabFragmentTest {
    LocalServer server;

    @Before
    public void setUp() throws Exception {
        // CircleIndex serves style 1 (with my_circle_list for the logged-in case), circleTree
        // style 2 and circleClassifyList style 3. circleRecommend gives style 4 its category 5
        // "Town", whose infoListByCatId answer supplies "Market day".
        server = new LocalServer()
                .answer("/mag/circle/v1/circle/CircleIndex", "{\"success\":true,\"my_circle_list\":[{\"id\":3,\"name\":\"Mine\",\"simple_des\":\"Our own cats\",\"totalcount\":4}],"
                        + "\"list\":[{\"id\":7,\"name\":\"Cats\"}],\"tops\":[]}")
                .answer("/mag/circle/v1/Circle/circleTree", "{\"success\":true,\"list\":[{\"id\":1,\"name\":\"Pets\",\"circle_list\":[{\"id\":8,\"name\":\"Dogs\"}]}]}")
                .answer("/mag/circle/v1/circle/circleClassifyList", "{\"success\":true,\"list\":[{\"name\":\"Pets\",\"circle_list\":[{\"name\":\"Birds\"},{\"name\":\"Fish\"}]}]}")
                .answer("/mag/circle/v1/circle/circleRecommend", "{\"success\":true,\"tops\":[],\"cats_config\":[{\"cat_id\":\"5\",\"name\":\"Town\"}]}")
                .answer("/mag/info/v3/info/infoListByCatId", "{\"success\":true,\"list\":[{\"id\":21,\"title\":\"Market day\",\"tags\":[]}]}");
        TestApp.init(false);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The home screen as a remote tab package with one circle tab of the style makes it. */
    static IndexTabActivity openCircleTab(int style) throws Exception {
        // Each style gets its own directory (remote1 to remote4), so one loop iteration never
        // reads another's config.
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "remote" + style);
        // Inside that directory the config sits under app/src/main/assets/config.json.
        File config = new File(dir, "app/src/main/assets/config.json");
        config.getParentFile().mkdirs();
        // Starts from the bundled assets/config.json, so every other setting stays as shipped.
        JSONObject json = JSON.parseObject(new String(RuntimeEnvironment.getApplication().getAssets().open("config.json").readAllBytes(), StandardCharsets.UTF_8));
        // Serialising and parsing again gives a separate copy of the first tab, which is then
        // edited without touching the original object.
        JSONObject tab = JSON.parseObject(json.getJSONArray("tabs").getJSONObject(0).toJSONString());
        tab.put("type", "forum");
        tab.put("style", style);
        // Replaces all tabs with the single edited tab.
        json.put("tabs", new JSONArray());
        json.getJSONArray("tabs").add(tab);
        Files.write(config.toPath(), json.toJSONString().getBytes(StandardCharsets.UTF_8));
        AppPreference preference = Ioc.get(AppPreference.class);
        preference.unZipPath = dir.getAbsolutePath();
        // The window from 0 to Long.MAX_VALUE / 2 contains the current time, so the package counts
        // as in effect.
        preference.zipStartTime = 0;
        preference.zipEndTime = Long.MAX_VALUE / 2;
        preference.commit();
        // This must come after commit, since TabConfig reads the preference that was just saved.
        TabConfig.setInstanceFromRemote();
        return Robolectric.buildActivity(IndexTabActivity.class).setup().get();
    }

    /**
     * Walks the view tree and only looks for text inside ListViews, using
     * ShowDetailActivityTest.shows. Any other leaf, such as a bare TextView, returns false.
     */
    static boolean shows(View v, String text) {
        if (v instanceof ListView) {
            return ShowDetailActivityTest.shows((ListView) v, text);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void eachTabStyleShowsItsCircles() throws Exception {
        String[] circles = {"Cats", "Dogs", "Birds", "Market day"};
        for (int style = 1; style <= 4; style++) {
            IndexTabActivity activity = openCircleTab(style);
            View content = activity.findViewById(R.id.content_frame);
            // The expected text is indexed by style - 1, so style 3 expects "Birds", from
            // circleClassifyList.
            String circle = circles[style - 1];
            // The failure message names the style that failed.
            assertTrue("style " + style, await(() -> shows(content, circle)));
        }
    }

    @Test
    public void loggedInCircleIndexShowsTheUsersOwnCircles() throws Exception {
        // Initialises again with true after setUp's false. The test then expects the logged-in
        // index to show simple_des from my_circle_list.
        TestApp.init(true);
        View content = openCircleTab(1).findViewById(R.id.content_frame);
        assertTrue(await(() -> shows(content, "Our own cats")));
    }
}
