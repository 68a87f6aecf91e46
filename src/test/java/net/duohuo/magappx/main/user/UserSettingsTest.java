/*
 * Checks three user settings screens, each built by open from a plain intent after
 * TestApp.init(true), with a LocalServer recording requests. The name change is confirmed in a
 * dialog and must both send the new name and store it in UserPreference. Account security reads
 * UserPreference for its phone and QQ rows and unbinds QQ through two dialogs. The notification
 * screen shows the server's switch states, sends an update for the switch clicked, and stores the
 * push switch locally.
 */
package net.duohuo.magappx.main.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.TestApp;
import net.duohuo.magappx.main.login.model.UserPreference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * The user's settings: a new user name is sent and kept, account security shows and unbinds the
 * bound accounts, notification switches send their code and state.
 */
@RunWith(RobolectricTestRunner.class)
public class UserSettingsTest {
    LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
        TestApp.init(true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Builds the given activity with an explicit intent to itself and no extras, and runs it
     * through setup to the resumed state.
     */
    static <T extends android.app.Activity> T open(Class<T> c) {
        return Robolectric.buildActivity(c, new Intent(RuntimeEnvironment.getApplication(), c)).setup().get();
    }

    @Test
    public void newUserNameIsSentAndSaved() throws Exception {
        ChangeNameActivity activity = open(ChangeNameActivity.class);
        assertEquals("原用户名：u7", ((TextView) activity.findViewById(R.id.des)).getText().toString());
        ((EditText) activity.findViewById(R.id.name)).setText("u8");
        TestApp.click(activity.findViewById(R.id.confirm));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(TestApp.await(activity::isFinishing));
        assertTrue(server.requests.stream().anyMatch(r -> r.startsWith("/mag/user/v1/user/usernameChange?") && r.contains("user_name=u8")));
        // Besides being sent, the new name must be written to the shared UserPreference.
        assertEquals("u8", Ioc.get(UserPreference.class).name);
    }

    @Test
    public void boundQqShowsItsNameAndUnbinds() throws Exception {
        UserPreference user = Ioc.get(UserPreference.class);
        // The preference is committed before the screen opens, so the screen finds these fields
        // when it is created.
        user.hasBindQQ = true;
        user.qqname = "qq7";
        user.phone = "13812345678";
        user.commit();
        AccountSecurityActivity activity = open(AccountSecurityActivity.class);
        // The phone is masked, keeping the first three and last four digits: 13812345678 becomes
        // 138****5678.
        assertEquals("138****5678", activity.phoneV.getText().toString());
        assertEquals("qq7", activity.qqStatueV.getText().toString());

        TestApp.click(activity.findViewById(R.id.bindqqLayout));
        // The bound row opens a dialog whose 解除绑定 entry is found by its text. That entry raises an
        // AlertDialog whose negative button, not the positive one, carries out the unbind.
        TestApp.click(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "解除绑定"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // After the unbind, the status row reads 未绑定, exactly one unbindQQ request has gone out,
        // and the stored flag is cleared.
        assertTrue(TestApp.await(() -> "未绑定".equals(activity.qqStatueV.getText().toString())));
        assertEquals(1, server.count("/mag/user/v1/user/unbindQQ"));
        assertTrue(!Ioc.get(UserPreference.class).hasBindQQ);
    }

    @Test
    public void phoneRowOpensThePhoneChange() {
        AccountSecurityActivity activity = open(AccountSecurityActivity.class);
        TestApp.click(activity.findViewById(R.id.change_phone_layout));
        Intent next = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(ChangePhoneActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * Depth-first search of a view tree for the first TextView whose text equals the given string
     * exactly; buttons count, being TextViews. Returns null when nothing matches.
     */
    static android.view.View findText(android.view.View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                android.view.View found = findText(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void notificationSwitchesShowTheServersSettingsAndSendChanges() throws Exception {
        // With comment 1 and at 0, the comment switch must come up checked and attNotify
        // unchecked.
        server.answer("/mag/user/v2/userNotify/notifySettingGet", "{\"success\":true,\"data\":{\"comment\":1,\"at\":0}}");
        InfoNotificationActivity activity = open(InfoNotificationActivity.class);
        assertTrue(TestApp.await(() -> activity.commentNotify.isChecked()));
        assertTrue(!activity.attNotify.isChecked());

        TestApp.click(activity.commentNotify);
        // Clicking the checked comment switch turns it off and must send exactly one update
        // carrying code=comment and status=0.
        assertTrue(TestApp.await(() -> server.count("/mag/user/v2/userNotify/notifySettingUpdate") == 1));
        assertTrue(server.requests.stream().anyMatch(r -> r.startsWith("/mag/user/v2/userNotify/notifySettingUpdate?") && r.contains("code=comment") && r.contains("status=0")));

        TestApp.click(activity.infoPushV);
        // The push switch is stored under notify in the push preferences. The default passed is
        // the opposite of the switch, so the assertion fails if the click wrote nothing.
        assertEquals(activity.infoPushV.isChecked(), activity.getSharedPreferences("push", 0).getBoolean("notify", !activity.infoPushV.isChecked()));
    }
}
