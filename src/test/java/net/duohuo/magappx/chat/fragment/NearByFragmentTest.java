package net.duohuo.magappx.chat.fragment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;

import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.TestApp;
import net.duohuo.magappx.chat.util.CustomerDialog;
import net.duohuo.magappx.main.FragmentDisplayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The nearby tab ("nearby" as a fragment): the loading dialog shown while locating closes once the
 * first page has come, also when it failed.
 */
@RunWith(RobolectricTestRunner.class)
public class NearByFragmentTest {
    static final String PAGE = "/mag/user/v1/User/catNearActivityPage";
    LocalServer server;

    @Before
    public void setUp() throws Exception {
        // The failing answer is the case under test: the loading dialog has to close after an
        // error as well as after data.
        server = new LocalServer().answer(PAGE, "{\"success\":false,\"msg\":\"busy\"}");
        TestApp.init(true);
        // Both location permissions are granted before the activity is built, so the screen starts
        // with them already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void loadingDialogClosesWhenTheFirstPageFails() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentDisplayActivity.class).putExtra("url", "magapp://nearby");
        Robolectric.buildActivity(FragmentDisplayActivity.class, intent).setup();
        assertTrue(TestApp.await(() -> server.count(PAGE) > 0));
        // Taken only after the request is seen, from the dialogs that have been shown; get throws
        // if no CustomerDialog was ever shown.
        Dialog loading = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof CustomerDialog).findFirst().get();
        assertTrue(TestApp.await(() -> !loading.isShowing()));
    }
}
