/*
 * Tests SMS login on PhoneLoginActivity. loginWithCode types a phone and clicks login. It waits
 * for ValidatePhoneCodeActivity to start for a result with that phone, checks for exactly one
 * registerPhoneCode request, and returns the code as RESULT_OK. The tests then check three cases.
 * A phoneLogin success saves tk8 and closes the screen. A single configured country adds
 * country_code=86 to the code request. A phoneLogin failure with code 1006 starts RegisterActivity
 * with the phone and code, and closes without a login.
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
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.main.login.model.UserPreference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * Login with an SMS code: the code is asked for, typed on the validation screen, and the phone
 * login is sent with it.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneLoginActivityTest {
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

    /** Types the phone, asks for the code and hands back the code the user typed. */
    PhoneLoginActivity loginWithCode(String phone, String code) throws Exception {
        PhoneLoginActivity activity = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.phone)).setText(phone);
        activity.findViewById(R.id.login).performClick();
        ShadowActivity shadow = shadowOf(activity);
        // peek leaves the intent queued, so the get on the next line takes that same intent.
        await(() -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult validate = shadow.getNextStartedActivityForResult();
        assertEquals(ValidatePhoneCodeActivity.class.getName(), validate.intent.getComponent().getClassName());
        assertEquals(phone, validate.intent.getStringExtra("phone"));
        // One click sends exactly one code request, and the request list is the message on
        // failure.
        assertTrue(server.requests.toString(), server.count("/mag/user/v1/user/registerPhoneCode") == 1);
        // Handing back the code starts the phoneLogin request that carries it.
        shadow.receiveResult(validate.intent, Activity.RESULT_OK, new Intent().putExtra("code", code));
        return activity;
    }

    @Test
    public void smsLoginSavesTheUserAndCloses() throws Exception {
        server.answer("/mag/user/v1/user/phoneLogin", "{\"success\":true,\"data\":{\"user_id\":8,\"token\":\"tk8\",\"name\":\"ben\"}}");
        PhoneLoginActivity activity = loginWithCode("13800000000", "1234");
        // This await is not asserted, and the next line makes the check.
        await(activity::isFinishing);

        assertTrue(activity.isFinishing());
        assertEquals("tk8", Ioc.get(UserPreference.class).token);
        assertTrue(server.requests.stream().anyMatch(r -> r.startsWith("/mag/user/v1/user/phoneLogin")
                && r.contains("phone=13800000000") && r.contains("code=1234")));
    }

    @Test
    public void aSingleConfiguredCountrySendsItsCode() throws Exception {
        // A one-entry country list as JSON, with its code 86 expected in the code request.
        Ioc.get(SiteConfig.class).countryCode = "[{\"country\":\"中国\",\"code\":\"86\"}]";
        PhoneLoginActivity activity = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.phone)).setText("13800000000");
        activity.findViewById(R.id.login).performClick();
        // No code is returned to this screen, so only the code request itself is checked.
        await(() -> server.count("/mag/user/v1/user/registerPhoneCode") == 1);

        assertTrue(server.requests.toString(), server.requests.stream().anyMatch(r -> r.startsWith("/mag/user/v1/user/registerPhoneCode")
                && r.contains("country_code=86") && r.contains("phone=13800000000")));
    }

    @Test
    public void anUnknownPhoneGoesOnToRegistration() throws Exception {
        // A refusal with code "1006" is the case this test expects to lead to registration.
        server.answer("/mag/user/v1/user/phoneLogin", "{\"success\":false,\"code\":\"1006\",\"msg\":\"no user\"}");
        PhoneLoginActivity activity = loginWithCode("13900000000", "5678");
        await(activity::isFinishing);

        Intent register = shadowOf(activity).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), register.getComponent().getClassName());
        assertEquals("13900000000", register.getStringExtra("phone"));
        // The register screen receives both the phone and the code typed on the validation screen.
        assertEquals("5678", register.getStringExtra("code"));
        assertTrue(activity.isFinishing());
        // checkLogin is false, so no user was stored on the way to registration.
        assertTrue(!UserApi.checkLogin());
    }
}
