/*
 * Opens the user search through the route UrlSchemeProxy builds and runs two searches from the
 * keyboard's search action against a server that answers with one user. A blank word is sent first
 * and a real one after it. The server's count of search requests shows whether the blank word
 * reached it, and the first data row of the list is checked for its follow label.
 */
package net.duohuo.magappx.main.user;

import static net.duohuo.magappx.TestApp.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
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
 * The user search: an empty word asks nothing; a word lists the users found, with 关注.
 */
@RunWith(RobolectricTestRunner.class)
public class UserSearchActivityTest {
    LocalServer server;

    @Before
    public void setUp() throws Exception {
        // One found user with isFans -1; the row built for that user is expected to read 关注.
        server = new LocalServer().answer("/mag/user/v1/user/userSearch",
                "{\"success\":true,\"list\":[{\"user_id\":2,\"name\":\"Zhou\",\"des\":\"rides\",\"isFans\":-1}]}");
        TestApp.init(true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theSearchKeyListsTheUsersOfTheWord() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // go() only records the start on the plain activity; that intent is caught and used to
        // build the search screen.
        UrlSchemeProxy.usersearch(from).go();
        Intent intent = shadowOf(from).getNextStartedActivity();
        UserSearchActivity activity = Robolectric.buildActivity(UserSearchActivity.class, intent).setup().get();
        EditText edit = activity.findViewById(R.id.short_search_edit);
        ListView list = activity.findViewById(R.id.listview);
        // Two spaces, a word with nothing but blanks, which must not be searched.
        edit.setText("  ");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        edit.setText("Zho");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Waits until the list holds rows beyond its headers and footers, that is, until the
        // results for Zho have arrived.
        await(() -> list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
        // the empty word asked nothing: the one search is the word's
        assertEquals(1, server.count("/mag/user/v1/user/userSearch"));
        assertTrue(server.requests.stream().anyMatch(r -> r.startsWith("/mag/user/v1/user/userSearch") && r.contains("keywords=Zho")));
        // Position getHeaderViewsCount is the first data row, the found user.
        TextView follow = list.getAdapter().getView(list.getHeaderViewsCount(), null, list).findViewById(R.id.follow);
        assertEquals("关注", follow.getText().toString());
    }
}
