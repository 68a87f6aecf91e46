package net.duohuo.magappx.main.login.fragment;

import static net.duohuo.magappx.TestApp.await;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.TestApp;
import net.duohuo.magappx.main.FragmentDisplayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The mail register form ("emailRegister"): what the user fills in is posted to the site.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterMailFragmentTest {
    LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer().site();
        TestApp.init(false);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theTypedInviteCodeIsSentWithTheForm() throws Exception {
        // The form is reached only through the url extra, which FragmentDisplayActivity resolves
        // to the fragment to show.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentDisplayActivity.class).putExtra("url", "magapp://emailRegister?type=register");
        FragmentDisplayActivity activity = Robolectric.buildActivity(FragmentDisplayActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.name)).setText("小林");
        ((EditText) activity.findViewById(R.id.password)).setText("lin123");
        ((EditText) activity.findViewById(R.id.mail)).setText("lin@site.example");
        ((EditText) activity.findViewById(R.id.invite_code)).setText("YQ2024");
        TestApp.click(activity.findViewById(R.id.register_text_line));
        TestApp.click(activity.findViewById(R.id.register));

        // The first await waits for any registerMail request. The next check then searches every
        // recorded request for the invite code and prints the full list if none matches.
        assertTrue(await(() -> server.count("/mag/user/v1/User/registerMail") > 0));
        assertTrue(server.requests.toString(), server.requests.stream().anyMatch(r -> r.startsWith("/mag/user/v1/User/registerMail") && r.contains("invitecode=YQ2024")));
    }
}
