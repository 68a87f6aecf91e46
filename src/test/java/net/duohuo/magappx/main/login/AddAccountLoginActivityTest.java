/*
 * Tests the add account login screen against a site-mode server with TestApp.init(true). A wrong
 * password brings the server's refusal as a toast. The password's clear control empties the
 * password alone. A correct retry posts addChildrenAccount with account=zhou and closes with
 * RESULT_OK.
 */
package net.duohuo.magappx.main.login;

import static net.duohuo.magappx.TestApp.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.TestApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Adding an account: a refused password can be tried again, each field's clear word empties its own
 * field (the handler takes the field beside it in its row), and login posts the name and password
 * and closes with RESULT_OK.
 */
@RunWith(RobolectricTestRunner.class)
public class AddAccountLoginActivityTest {
    LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer().site();
        TestApp.init(true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aRefusedPasswordIsTriedAgainAndLoginAddsTheAccount() throws Exception {
        AddAccountLoginActivity activity = Robolectric.buildActivity(AddAccountLoginActivity.class).setup().get();
        EditText name = activity.findViewById(R.id.name);
        EditText password = activity.findViewById(R.id.password);
        name.setText("zhou");
        password.setText("wrong");
        TestApp.click(activity.findViewById(R.id.login));
        // The refusal arrives off the main thread, so the toast text is polled.
        assertTrue(await(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast())));
        // Clearing the password must leave the name field as typed.
        TestApp.click(activity.findViewById(R.id.password_clear));
        assertEquals("zhou", name.getText().toString());
        assertEquals("", password.getText().toString());

        password.setText("zhou123");
        TestApp.click(activity.findViewById(R.id.login));
        // Finishing is awaited, because the add request completes off the main thread.
        assertTrue(await(() -> activity.isFinishing()));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The whole request list is the assert message, so a failure shows what was sent.
        assertTrue(server.requests.toString(), server.requests.stream().anyMatch(r -> r.startsWith("/mag/user/v1/user/addChildrenAccount") && r.contains("account=zhou")));
    }
}
