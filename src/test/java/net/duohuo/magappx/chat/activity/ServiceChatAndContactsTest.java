/*
 * Drives the customer service chat and the mutual-follow contacts list against the local site
 * server with the logged-in user. The chat tests type or pick content and wait until the server or
 * the chat list reflects it; the contacts test follows a user from their home page and then
 * expects that user in the mutual list.
 */
package net.duohuo.magappx.chat.activity;

import static net.duohuo.magappx.TestApp.await;
import static net.duohuo.magappx.index.IndexFragmentTest.shows;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.QiniuServer;
import net.duohuo.magappx.TestApp;
import net.duohuo.magappx.circle.show.CircleJoinAndLikeTest;
import net.duohuo.magappx.circle.show.ShowPostUploadTest;
import net.duohuo.magappx.main.user.MutualConcernActivity;
import net.duohuo.magappx.main.user.UserHomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * 阿敏's customer service chat keeps what she sends, and her contacts list those she and who follow each other.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceChatAndContactsTest {
    LocalServer server;

    @Before
    public void setUp() throws Exception {
        // The order matters: the site server is started, the app is set up, and only then does the
        // user log in, since logging in goes through both.
        server = new LocalServer().site();
        TestApp.init(false);
        CircleJoinAndLikeTest.logInAmy();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aServiceMessageShowsInTheChatOnceSent() throws Exception {
        // The name extra is the chat partner's display name.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ServiceChatActivity.class).putExtra("name", "客服");
        ServiceChatActivity chat = Robolectric.buildActivity(ServiceChatActivity.class, intent).setup().get();
        ((EditText) chat.findViewById(R.id.mail_chat_et)).setText("周六活动几点开始？");
        TestApp.click(chat.findViewById(R.id.chat_bottom_send));
        // The message must appear in the chat's own list view, not merely in the input box.
        assertTrue(await(() -> shows(chat.findViewById(R.id.mail_chat_lv), "周六活动几点开始？")));
    }

    @Test
    public void aPictureFromTheAlbumIsUploadedAndSentToTheServiceChat() throws Exception {
        // Starts the upload server wired to the local server; the finally block stops it even when
        // an assertion fails.
        QiniuServer cloud = ShowPostUploadTest.cloud(server);
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ServiceChatActivity.class).putExtra("name", "客服");
            ServiceChatActivity chat = Robolectric.buildActivity(ServiceChatActivity.class, intent).setup().get();
            // The "more" button starts the album picker for a result, which is captured on the
            // next line.
            TestApp.click(chat.findViewById(R.id.chat_more));
            Intent album = shadowOf(chat).getNextStartedActivityForResult().intent;
            // A temporary file with fixed decoded bytes is written so the upload has a real path
            // to read.
            File photo = File.createTempFile("photo", ".png");
            Files.write(photo.toPath(), Base64.getDecoder().decode(
                    "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="));
            // The album's result is a JSON array string holding one path, returned with RESULT_OK.
            shadowOf(chat).receiveResult(album, Activity.RESULT_OK, new Intent().putExtra("result", "[\"" + photo.getAbsolutePath() + "\"]"));
            // the upload's id goes to the service chat as a picture message
            assertTrue(await(() -> server.requests.stream().anyMatch(r -> r.matches("/mag/user/v1/UserNotify/cmsServiceChat[? ].*is_pic=true.*"))));
        } finally {
            // Stopped here so a failing test does not leave the upload server running for the next
            // test.
            cloud.stop();
        }
    }

    @Test
    public void theContactsListTheMutualFollows() throws Exception {
        // Opens the home page of user "2" and keeps only its window's root view for text checks.
        View zhou = Robolectric.buildActivity(UserHomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), UserHomeActivity.class)
                .putExtra("userId", "2")).setup().get().getWindow().getDecorView();
        // The follow button's text appears once the profile has loaded, so the next tap acts on a
        // loaded page.
        assertTrue(await(() -> shows(zhou, "+关注")));
        TestApp.click(zhou.findViewById(R.id.edit_info_layout));
        // The follow is counted as sent once the fansAdd request reaches the server.
        assertTrue(await(() -> server.count("/mag/user/v1/UserRelation/fansAdd") > 0));
        // The mutual-follow screen is built after the follow, so its list is requested with the
        // new relation in place.
        View list = Robolectric.buildActivity(MutualConcernActivity.class).setup().get().findViewById(R.id.listview);
        assertTrue(await(() -> shows(list, "老周")));
        // Checked right after the wait: another account from the site data must not be listed.
        assertFalse(shows(list, "老街茶楼"));
    }
}
