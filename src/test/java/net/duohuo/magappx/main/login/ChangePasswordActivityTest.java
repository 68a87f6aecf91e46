/*
 * Tests the forgotten password flow of ChangePasswordActivity. The activity is built with the
 * intent that UrlSchemeProxy maps from "change_pwd" plus fromWhere=forget. The first test checks
 * that the two-child flipper starts on the phone step. Login then requests changePswdPhoneCode and
 * starts ValidatePhoneCodeActivity for a result, and a returned code flips to the password step
 * with only that step shown. The second test sets an empty country list with global coding on, and
 * expects a toast asking to check the configuration.
 */
package net.duohuo.magappx.main.login;

import static net.duohuo.magappx.TestApp.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ViewFlipper;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.TestApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * Resetting a forgotten password: the phone step asks the server for a code; once the code
 * screen hands it back, the flipper moves on to the new-password step. One step shows at a time.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordActivityTest {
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
    public void phoneStepShowsAloneUntilTheCodeComesBack() throws Exception {
        // urlToActivity resolves a class for "change_pwd", and the test then builds
        // ChangePasswordActivity directly with that intent.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UrlSchemeProxy.urlToActivity("change_pwd")).putExtra("fromWhere", "forget");
        ChangePasswordActivity activity = Robolectric.buildActivity(ChangePasswordActivity.class, intent).setup().get();
        ViewFlipper flipper = activity.findViewById(R.id.viewFlipper);
        assertEquals(2, flipper.getChildCount());
        assertEquals(0, flipper.getDisplayedChild());
        assertTrue(activity.findViewById(R.id.phone).isShown());
        // isShown also requires visible parents, so the password field reads hidden while its
        // flipper child is not displayed.
        assertTrue(!activity.findViewById(R.id.pswd).isShown());

        ((EditText) activity.findViewById(R.id.phone)).setText("13800000000");
        TestApp.click(activity.findViewById(R.id.login));
        // The one-element array lets the polling lambda keep the intent it found for use after the
        // await.
        ShadowActivity.IntentForResult[] next = {null};
        assertTrue(await(() -> (next[0] = shadowOf(activity).getNextStartedActivityForResult()) != null));
        assertEquals(ValidatePhoneCodeActivity.class.getName(), next[0].intent.getComponent().getClassName());
        assertTrue(server.requests.stream().anyMatch(r -> r.startsWith("/mag/user/v1/User/changePswdPhoneCode") && r.contains("phone=13800000000")));

        // receiveResult delivers RESULT_OK with code 2468 to the activity, as the validation
        // screen would.
        shadowOf(activity).receiveResult(next[0].intent, Activity.RESULT_OK, new Intent().putExtra("code", "2468"));
        assertEquals(1, flipper.getDisplayedChild());
        assertNotNull(activity.findViewById(R.id.pswd));
        // Visibility is polled rather than read once, with the password field shown and the phone
        // field hidden.
        assertTrue(await(() -> activity.findViewById(R.id.pswd).isShown() && !activity.findViewById(R.id.phone).isShown()));
        assertEquals(View.VISIBLE, flipper.getVisibility());
    }

    @Test
    public void codingOnWithNoCountriesOpensAndAsksToCheckTheConfiguration() throws Exception {
        // The shared SiteConfig is changed before the activity is built, so the screen sees "[]"
        // and a status of 1.
        SiteConfig config = Ioc.get(SiteConfig.class);
        config.countryCode = "[]";
        config.global_coding_open_status = 1;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UrlSchemeProxy.urlToActivity("change_pwd")).putExtra("fromWhere", "forget");
        ChangePasswordActivity activity = Robolectric.buildActivity(ChangePasswordActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.phone)).setText("13800000000");
        TestApp.click(activity.findViewById(R.id.login));
        // The toast is read right after the click with no await, so it is shown synchronously on
        // the click.
        assertEquals("请检查后台配置", ShadowToast.getTextOfLatestToast());
    }
}
