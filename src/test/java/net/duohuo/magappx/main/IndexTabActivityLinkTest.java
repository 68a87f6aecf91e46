/*
 * Tests links in the app's lingnan19 scheme. Each test resolves a VIEW intent through the package
 * manager to see how the manifest routes it. The first test checks that the link goes to
 * IndexTabActivity, starts the index with it, and drains started intents until one targets
 * VideoDetailActivity with contentId 9. The second test checks the index's single-task launch mode
 * and hands the link to an already running index through newIntent.
 */
package net.duohuo.magappx.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.net.URLEncoder;

import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.TestApp;
import net.duohuo.magappx.video.VideoDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A link from outside the app (its scheme, with the page in jump_url) opens through the index; a
 * video's web address goes to the native video page by the wap rule.
 */
@RunWith(RobolectricTestRunner.class)
public class IndexTabActivityLinkTest {
    LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
        TestApp.init(false);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void anAppLinkOpensItsPageThroughTheIndex() throws Exception {
        String page = "https://app.site.example/mag/circle/v1/video/wapVideoView?id=9";
        // The page URL is URL-encoded into jump_url, so its own ? and = stay inside the one query
        // value.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("lingnan19://open?jump_url=" + URLEncoder.encode(page, "utf8")));
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
        assertNotNull(target);
        assertEquals(IndexTabActivity.class.getName(), target.activityInfo.name);

        Robolectric.buildActivity(IndexTabActivity.class, link).setup();
        Intent opened;
        // Started intents that have no component or target another screen are skipped. When the
        // queue runs dry, getNextStartedActivity gives null and assertNotNull fails, so the loop
        // cannot spin forever.
        do {
            opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull(opened);
        } while (opened.getComponent() == null || !VideoDetailActivity.class.getName().equals(opened.getComponent().getClassName()));
        // The "9" comes from the id=9 query of the wapVideoView address inside jump_url.
        assertEquals("9", opened.getStringExtra("contentId"));
    }

    @Test
    public void aSecondLinkReachesTheOneIndex() throws Exception {
        // Here jump_url holds a scheme link, videoContent?id=9, rather than a web address.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("lingnan19://open?jump_url=" + URLEncoder.encode("lingnan19://videoContent?id=9", "utf8")));
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
        // With LAUNCH_SINGLE_TASK, a second link reaches the running index instead of a new one.
        // newIntent below delivers it that way.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, target.activityInfo.launchMode);

        IndexTabActivity index = Robolectric.buildActivity(IndexTabActivity.class).setup().newIntent(link).get();
        Intent opened;
        do {
            opened = shadowOf(index).getNextStartedActivity();
            assertNotNull(opened);
        } while (opened.getComponent() == null || !VideoDetailActivity.class.getName().equals(opened.getComponent().getClassName()));
    }
}
