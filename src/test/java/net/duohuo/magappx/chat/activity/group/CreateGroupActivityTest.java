/*
 * Creates a group through the "groupChatCreate" route: the quota line and the name counter are
 * checked, a send without an icon only shows a toast, and after an icon is picked and uploaded the
 * send carries the name, the introduction and the upload's id, then the "application sent" screen
 * opens. setUp starts the local server with the upload answer before the cloud server, and
 * tearDown stops them in the reverse order.
 */
package net.duohuo.magappx.chat.activity.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.QiniuServer;
import net.duohuo.magappx.circle.show.ShowPostUploadTest;
import net.duohuo.magappx.TestApp;
import net.duohuo.magappx.chat.activity.SendApplyActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Creating a group ("groupChatCreate" route): the quota shows; a name without an icon is not sent;
 * an icon picked from the album is uploaded and its id is sent with the name and introduction,
 * then the "application sent" screen opens.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateGroupActivityTest {
    LocalServer server;
    QiniuServer cloud;

    @Before
    public void setUp() throws Exception {
        // The upload answers with aid 55, which must later show up as pic=55 in the create
        // request.
        server = new LocalServer().answer("/core/attachment/attachment/uploadQiNiuPicNew",
                "{\"success\":true,\"data\":{\"aid\":\"55\",\"url\":\"https://p.example/55.jpg\"}}");
        TestApp.init(true);
        // The cloud server is tied to the local server so an upload ends with the attachment
        // request answered above.
        cloud = ShowPostUploadTest.cloud(server);
    }

    @After
    public void tearDown() {
        cloud.stop();
        server.stop();
    }

    @Test
    public void sendsNameIntroAndUploadedIconThenShowsApplicationSent() throws Exception {
        // The route name is resolved to an activity class; createMax 3 and groupsCount 1 feed the
        // quota line.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UrlSchemeProxy.urlToActivity("groupChatCreate"))
                .putExtra("createMax", "3").putExtra("groupsCount", "1");
        CreateGroupActivity activity = (CreateGroupActivity) Robolectric.buildActivity(CreateGroupActivity.class, intent).setup().get();
        assertEquals("您一共可以创建3个群组，当前已创建1个", ((TextView) activity.findViewById(R.id.tips)).getText().toString());
        ((EditText) activity.findViewById(R.id.et_group_name)).setText("Hikers");
        ((EditText) activity.findViewById(R.id.et_introduce)).setText("walks");
        // The counter shows the name's length against its limit: "Hikers" has 6 characters, so
        // "6/12".
        assertEquals("6/12", ((TextView) activity.findViewById(R.id.tv_group_name_number)).getText().toString());

        TestApp.click(activity.findViewById(R.id.join));
        // Without an icon the only result is this toast.
        assertEquals("请选择群图标", ShadowToast.getTextOfLatestToast());
        // No create request may be sent before an icon exists.
        assertEquals(0, server.count("/mag/easemob/ChatGroups/createGroup"));

        // Robolectric cannot decode a picked file into an ImageView on this JVM (java.io not opened)
        activity.pickV = new ImageView(activity) {
            @Override
            public void setImageURI(Uri uri) {
            }
        };
        // Opens the picture source sheet as a dialog.
        TestApp.click(activity.findViewById(R.id.pic_upload_pick_pic));
        // The sheet's root is the first child of the latest dialog's content view.
        ViewGroup sheet = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        // Taps the second child of the sheet's first group, the option that starts the album for a
        // result.
        TestApp.click(((ViewGroup) sheet.getChildAt(0)).getChildAt(1));
        Intent album = shadowOf(activity).getNextStartedActivityForResult().intent;
        // A temporary file with fixed decoded bytes gives the album result a real path to upload.
        File icon = File.createTempFile("icon", ".png");
        Files.write(icon.toPath(), Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="));
        // The album's result is a JSON array string holding the one path, returned with RESULT_OK.
        shadowOf(activity).receiveResult(album, Activity.RESULT_OK, new Intent().putExtra("result", "[\"" + icon.getAbsolutePath() + "\"]"));
        // Exactly one upload must be made for the one picked icon.
        assertTrue(TestApp.await(() -> server.count("/core/attachment/attachment/uploadQiNiuPicNew") == 1));
        // the icon's id arrives with the upload's answer; the send tap only goes through after it
        assertTrue(TestApp.await(() -> {
            // The tap is repeated only while no create request has arrived, so at most one create
            // is sent once the icon id is known.
            if (server.count("/mag/easemob/ChatGroups/createGroup") == 0) TestApp.click(activity.findViewById(R.id.join));
            return activity.isFinishing();
        }));
        String sent = server.requests.stream().filter(r -> r.startsWith("/mag/easemob/ChatGroups/createGroup")).findFirst().get();
        // The send carries the name, des for the introduction, and pic=55 from the upload's
        // answer.
        assertTrue(sent, sent.contains("name=Hikers") && sent.contains("des=walks") && sent.contains("pic=55"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SendApplyActivity.class.getName(), next.getComponent().getClassName());
        // The next screen is told that the group creation request was sent.
        assertEquals("创建群组申请已发送", next.getStringExtra("content"));
    }
}
