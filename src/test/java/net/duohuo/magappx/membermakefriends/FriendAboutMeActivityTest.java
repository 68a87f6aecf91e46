/*
 * Opens the nickname editor through the friendAboutMe route, with a text and a type, as a request
 * for a result. It checks that the editor holds that text and allows one line. Saving through
 * navi_action_text must finish the screen with RESULT_OK and put the edited text in the data
 * extra.
 */
package net.duohuo.magappx.membermakefriends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.magapp.R;
import net.duohuo.magappx.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The meet profile's nickname editor: filled with the text, one line, and 保存 returns the new text.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendAboutMeActivityTest {

    @Test
    public void savingReturnsTheEditedNickname() {
        TestApp.init(true);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // goForResult with MeetEditInfoActivity.nick_name only records the start on the plain
        // activity; that intent is taken from the shadow and used to build the editor.
        UrlSchemeProxy.friendAboutMe(from).text("Amy").type("1").goForResult(MeetEditInfoActivity.nick_name);
        Intent intent = shadowOf(from).getNextStartedActivityForResult().intent;
        FriendAboutMeActivity activity = Robolectric.buildActivity(FriendAboutMeActivity.class, intent).setup().get();
        EditText content = activity.findViewById(R.id.content);
        assertEquals("Amy", content.getText().toString());
        assertEquals(1, content.getMaxLines());
        content.setText("Amy2");
        // The save action finishes the screen at once, with no dialog or wait, and sets the result
        // the caller reads.
        TestApp.click(activity.findViewById(R.id.navi_action_text));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("Amy2", shadowOf(activity).getResultIntent().getStringExtra("data"));
    }
}
