/*
 * Checks that CommunityInfoActivity, reached through UrlSchemeProxy.communityInfo with assistant
 * id 3, asks the server for that id and shows the returned name and description. setUp serves a
 * fixed assistantInfo answer and logs a user in. The test builds the activity from the route's
 * intent, waits for the name to fill, then checks both text views and the request log.
 */
package net.duohuo.magappx.chat.activity;

import static net.duohuo.magappx.TestApp.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.TestApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * An assistant's page shows the name and description the server gives for its id.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityInfoActivityTest {
    LocalServer server;

    @Before
    public void setUp() throws Exception {
        // Only assistantInfo is answered, and the id in its body matches the id routed below.
        server = new LocalServer().answer("/mag/operative/v1/assistant/assistantInfo",
                "{\"success\":true,\"data\":{\"id\":\"3\",\"name\":\"Helper\",\"pic_url\":\"\",\"des\":\"News of the site\"}}");
        TestApp.init(true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsTheAssistantOfTheId() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        UrlSchemeProxy.communityInfo(from).assistantId("3").go();
        Intent intent = shadowOf(from).getNextStartedActivity();
        CommunityInfoActivity activity = Robolectric.buildActivity(CommunityInfoActivity.class, intent).setup().get();
        TextView name = activity.findViewById(R.id.name);
        // The answer arrives asynchronously; the wait's result is discarded, so the assertEquals
        // after it is what fails, showing the text actually on screen.
        await(() -> "Helper".equals(name.getText().toString()));
        assertEquals("Helper", name.getText().toString());
        assertEquals("News of the site", ((TextView) activity.findViewById(R.id.des)).getText().toString());
        // Requests are logged as path plus query, so id=3 is checked in the same entry as the
        // assistantInfo path.
        assertTrue(server.requests.stream().anyMatch(r -> r.startsWith("/mag/operative/v1/assistant/assistantInfo") && r.contains("id=3")));
    }
}
