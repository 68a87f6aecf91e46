/*
 * Saves one DraftBean for user id 7 in the app database. It then opens DraftBoxActivity with an
 * intent whose target comes from the draftlist scheme name, and checks that the list shows the
 * draft's title once its adapter has rows.
 */
package net.duohuo.magappx.main.user;

import static net.duohuo.magappx.TestApp.await;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.TestApp;
import net.duohuo.magappx.circle.show.ShowDetailActivityTest;
import net.duohuo.magappx.main.user.model.DraftBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The drafts box lists the logged-in user's saved drafts from the app's database.
 */
@RunWith(RobolectricTestRunner.class)
public class DraftBoxActivityTest {
    LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
        // init(true) is used here, unlike the login tests' init(false), before the draft is saved.
        TestApp.init(true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void draftsBoxListsTheUsersDrafts() throws Exception {
        DraftBean draft = new DraftBean();
        draft.userid = "7";
        draft.title = "half written";
        draft.timestamp = System.currentTimeMillis();
        // The draft body is a JSON string holding a title and richContent. The title shown in the
        // list is the one checked below.
        draft.draft = "{\"title\":\"half written\",\"richContent\":[{\"content\":\"the first lines\"}]}";
        Ioc.get(DhDB.class).save(draft);
        // The intent's target is whatever UrlSchemeProxy maps draftlist to, while buildActivity
        // itself is given DraftBoxActivity.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UrlSchemeProxy.urlToActivity("draftlist"));
        DraftBoxActivity activity = Robolectric.buildActivity(DraftBoxActivity.class, intent).setup().get();
        // listV and its adapter are both checked for null first, since either may not be set right
        // after setup.
        assertTrue(await(() -> activity.listV != null && activity.listV.getAdapter() != null && activity.listV.getAdapter().getCount() > 0));
        assertTrue(ShowDetailActivityTest.shows(activity.listV, "half written"));
    }

}
