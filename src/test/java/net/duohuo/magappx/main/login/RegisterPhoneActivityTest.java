/*
 * Walks the phone register flow that starts from LoginActivity. The navigation action opens
 * RegisterPhoneActivity. A phone number with the box checked then starts ValidatePhoneCodeActivity
 * for a result, and the code returned from that screen is checked with the server before
 * RegisterActivity is started. Robolectric shadows record each started activity, so the test
 * inspects the intents instead of running every screen.
 */
package net.duohuo.magappx.main.login;

import static net.duohuo.magappx.TestApp.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import net.duohuo.magappx.TestApp;
import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.common.view.DhCheckBox;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * Registering by phone, started from the login screen's "注册".
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterPhoneActivityTest {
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
    public void registerChecksThePhoneCodeThenOpensTheProfileStep() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.navi_action_text).performClick();
        Intent start = shadowOf(login).getNextStartedActivity();
        assertEquals(RegisterPhoneActivity.class.getName(), start.getComponent().getClassName());
        // Empties the login screen's record of started activities once its intent has been taken.
        shadowOf(login).clearNextStartedActivities();

        RegisterPhoneActivity activity = Robolectric.buildActivity(RegisterPhoneActivity.class, start).setup().get();
        ((EditText) activity.findViewById(R.id.phone)).setText("13700000000");
        ((DhCheckBox) activity.findViewById(R.id.iv_check)).setChecked(true);
        activity.findViewById(R.id.login).performClick();
        ShadowActivity shadow = shadowOf(activity);
        // Polls until the start for a result has been recorded, so the intent is taken only once
        // it exists.
        await(() -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult validate = shadow.getNextStartedActivityForResult();
        assertEquals(ValidatePhoneCodeActivity.class.getName(), validate.intent.getComponent().getClassName());

        // Hands back RESULT_OK with code 4321 as if the code screen had finished. The activity
        // then validates the phone and code with the server and finishes.
        shadow.receiveResult(validate.intent, Activity.RESULT_OK, new Intent().putExtra("code", "4321"));
        await(activity::isFinishing);

        // Requests are matched by path prefix and by contained query parts, so the order of the
        // parameters does not matter.
        assertTrue(server.requests.stream().anyMatch(r -> r.startsWith("/mag/user/v1/user/registerPhoneCodeValidate")
                && r.contains("phone=13700000000") && r.contains("code=4321")));
        Intent next = shadow.getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13700000000", next.getStringExtra("phone"));
        // The profile step receives both the phone and the register type as extras.
        assertEquals("register", next.getStringExtra("type"));
    }
}
