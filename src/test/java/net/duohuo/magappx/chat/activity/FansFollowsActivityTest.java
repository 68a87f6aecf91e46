/*
 * Covers the fans and follows screens of logged-in user 7, against fixed fansList and followList
 * answers with one user each. firstState routes either fanslist with a count, a user id and
 * action_name "fans", or followlist with no parameters. It builds whichever FansFollowsActivity
 * subclass the route names, waits for a real row, and returns that row's state view. The fans test
 * taps 回关 and expects a fansAdd request for user 2 and the row to read 互相关注. The follows test
 * checks 已关注 and that user 7 was asked for.
 */
package net.duohuo.magappx.chat.activity;

import static net.duohuo.magappx.TestApp.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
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
 * One's own fans and follows: a fan not followed back gets 回关, which follows him and makes the row
 * mutual; "followlist" without action_name still lists the follows.
 */
@RunWith(RobolectricTestRunner.class)
public class FansFollowsActivityTest {
    LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer()
                .answer("/mag/user/v1/UserRelation/fansList", "{\"success\":true,\"list\":[{\"user_id\":2,\"name\":\"Zhou\",\"status\":\"1\"}]}")
                .answer("/mag/user/v1/UserRelation/followList", "{\"success\":true,\"list\":[{\"user_id\":3,\"name\":\"Lin\",\"status\":\"1\"}]}");
        TestApp.init(true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The list goes back through a one-element array because the method already returns the state
     * view and callers need the list too.
     */
    TextView firstState(String page, ListView[] list) throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ("fanslist".equals(page) ? UrlSchemeProxy.fanslist(from).fans_count(12).user_id(7).action_name("fans") : UrlSchemeProxy.followlist(from)).go();
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The route may name a subclass, so the class is read from the intent; asSubclass throws
        // ClassCastException for anything outside FansFollowsActivity.
        Class<? extends FansFollowsActivity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(FansFollowsActivity.class);
        FansFollowsActivity activity = Robolectric.buildActivity(screen, intent).setup().get();
        list[0] = activity.findViewById(R.id.listview);
        // The adapter count includes header and footer views, so a real row exists only when the
        // count exceeds their sum; with one header, for example, the first row is at position 1.
        await(() -> list[0].getAdapter().getCount() > list[0].getHeaderViewsCount() + list[0].getFooterViewsCount());
        // getView with a null convertView builds a fresh row from the adapter's current data, so
        // the returned view reflects the state at this moment.
        return list[0].getAdapter().getView(list[0].getHeaderViewsCount(), null, list[0]).findViewById(R.id.tv_state);
    }

    @Test
    public void followingAFanBackMakesTheRowMutual() throws Exception {
        ListView[] list = new ListView[1];
        TextView state = firstState("fanslist", list);
        assertEquals("回关", state.getText().toString());
        TestApp.click(state);
        // The wait results here are discarded; the assertions that follow carry the checks.
        await(() -> server.count("/mag/user/v1/UserRelation/fansAdd") == 1);
        assertTrue(server.requests.stream().anyMatch(r -> r.startsWith("/mag/user/v1/UserRelation/fansAdd") && r.contains("user_id=2")));
        // Each poll builds the row anew from the adapter, so it sees the state once the follow has
        // been applied.
        await(() -> "互相关注".equals(((TextView) list[0].getAdapter().getView(list[0].getHeaderViewsCount(), null, list[0]).findViewById(R.id.tv_state)).getText().toString()));
        assertEquals("互相关注", ((TextView) list[0].getAdapter().getView(list[0].getHeaderViewsCount(), null, list[0]).findViewById(R.id.tv_state)).getText().toString());
    }

    @Test
    public void followlistWithoutActionNameListsTheFollows() throws Exception {
        assertEquals("已关注", firstState("followlist", new ListView[1]).getText().toString());
        // followlist was routed without a user_id, yet the request must name user 7, the user
        // TestApp logged in.
        assertTrue(server.requests.stream().anyMatch(r -> r.startsWith("/mag/user/v1/UserRelation/followList") && r.contains("user_id=7")));
    }
}
