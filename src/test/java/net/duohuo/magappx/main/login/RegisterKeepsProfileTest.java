/*
 * Registers new users through UserApi against a LocalServer loaded with site(), and then checks
 * what the app holds afterwards. The first test posts a phone-register form that carries a head
 * picture URL and an extra_info JSON string. It waits for the login callback, checks the head
 * stored in UserPreference, and opens IndexTabActivity to find the sign text on the last tab. The
 * second test registers by mail twice with the same address and different nicknames: the first
 * attempt must reach onLogin and store the nickname, and the second must reach onLoginFail.
 */
package net.duohuo.magappx.main.login;

import static net.duohuo.magappx.TestApp.await;
import static net.duohuo.magappx.index.IndexFragmentTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import java.util.HashMap;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.TestApp;
import net.duohuo.magappx.main.IndexTabActivity;
import net.duohuo.magappx.main.login.model.UserPreference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A new user's head and extra fields are kept by the site, so the me tab shows them; a mail
 * register signs the new user in, and his mail is then taken.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterKeepsProfileTest {
    /**
     * Created in setUp and stopped in tearDown, so each test gets its own server instance.
     */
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
    public void aNewUsersHeadAndSignShowOnTheMeTab() throws Exception {
        HashMap<String, Object> form = new HashMap<>();
        form.put("type", "phone_register");
        form.put("nickname", "小林");
        form.put("password", "lin123");
        form.put("head", "https://cdn.qiniu.example/pic/head.jpg");
        form.put("extra_info", "{\"sign\":\"每天江边跑五公里\",\"career\":\"教师\"}");
        // The flag is a one-slot array because the anonymous callback can only capture effectively
        // final locals. The callback sets it and await polls it.
        boolean[] in = {false};
        new UserApi(RuntimeEnvironment.getApplication()).register(form, "phone", new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                in[0] = true;
            }
        });
        assertTrue(await(() -> in[0]));
        assertEquals("https://cdn.qiniu.example/pic/head.jpg", Ioc.get(UserPreference.class).head);

        IndexTabActivity index = Robolectric.buildActivity(IndexTabActivity.class).setup().get();
        ViewGroup tabs = index.findViewById(R.id.tabs);
        // The tabs bar's last child is clicked to reach the me tab, so the test depends on that
        // tab staying last.
        TestApp.click(tabs.getChildAt(tabs.getChildCount() - 1));
        assertTrue(await(() -> shows(index.getWindow().getDecorView(), "每天江边跑五公里")));
    }

    @Test
    public void aMailRegisterSignsTheUserInAndTakesHisMail() throws Exception {
        boolean[] in = {false, false};
        new UserApi(RuntimeEnvironment.getApplication()).registerMail(mailForm("小林"), "mail", new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                in[0] = true;
            }
        });
        assertTrue(await(() -> in[0]));
        assertEquals("小林", Ioc.get(UserPreference.class).name);
        // mailForm always puts the same mail address, so this second register differs from the
        // first only in nickname. It is expected to end in onLoginFail, not onLogin.
        new UserApi(RuntimeEnvironment.getApplication()).registerMail(mailForm("阿林"), "mail", new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
            }

            @Override
            public void onLoginFail() {
                in[1] = true;
            }
        });
        assertTrue(await(() -> in[1]));
    }

    /**
     * Builds a mail-register form in which only the nickname varies; the type, password, mail and
     * sex (1) are fixed.
     */
    static HashMap<String, Object> mailForm(String name) {
        HashMap<String, Object> form = new HashMap<>();
        form.put("type", "register");
        form.put("nickname", name);
        form.put("password", "lin123");
        form.put("mail", "lin@site.example");
        form.put("sex", 1);
        return form;
    }
}
