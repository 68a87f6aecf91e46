/*
 * Opens a priced file payment page through FilePaymentActivityTest.open, makes walletPay answer
 * with code 1011 and pays from the balance sheet, which must start PayVerifyActivity for a result.
 * The verify screen is built from that intent and must request a code for the user's phone. It
 * must finish once six digits are typed, and a new walletPay request must carry the typed code.
 * The server is created inside the test, and tearDown stops it.
 */
package net.duohuo.magappx.common.pay;

import static net.duohuo.magappx.TestApp.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.TestApp;
import net.duohuo.magappx.attachment.activity.FilePaymentActivity;
import net.duohuo.magappx.attachment.activity.FilePaymentActivityTest;
import net.duohuo.magappx.main.login.model.UserPreference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * A wallet payment the site wants verified (1011) opens payVerify, which sends the user's phone a
 * code and hands the typed code back to the pay sheet, which pays again with it.
 */
@RunWith(RobolectricTestRunner.class)
public class PayVerifyActivityTest {
    LocalServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theTypedCodeGoesBackToTheWalletPayment() throws Exception {
        server = new LocalServer();
        FilePaymentActivity page = FilePaymentActivityTest.open(server, FilePaymentActivityTest.PRICED);
        // Set after the page opens and before paying, so the code request uses this number.
        Ioc.get(UserPreference.class).phone = "13800000001";
        // Replaces the walletPay answer so the first payment fails with 1011.
        server.answer("/core/pay/pay/walletPay", "{\"success\":false,\"code\":\"1011\",\"msg\":\"请验证手机号\"}");
        TestApp.click(page.findViewById(R.id.file_action));
        assertTrue(await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null));
        View sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Waits until the sheet shows the served balance, so the wallet data has loaded before
        // paying.
        assertTrue(await(() -> "余额20.0元".contentEquals(((TextView) sheet.findViewById(R.id.money_left)).getText())));
        while (shadowOf(page).getNextStartedActivityForResult() != null) ;
        // The loop above drained earlier for-result starts, so the poll below can only see the
        // start this payment causes.
        TestApp.click(sheet.findViewById(R.id.to_pay));
        // One-element array so the lambda can store what it polled.
        ShadowActivity.IntentForResult[] asked = {null};
        assertTrue(await(() -> (asked[0] = shadowOf(page).getNextStartedActivityForResult()) != null));
        assertEquals(PayVerifyActivity.class.getName(), asked[0].intent.getComponent().getClassName());

        PayVerifyActivity verify = Robolectric.buildActivity(PayVerifyActivity.class, asked[0].intent).setup().get();
        assertTrue(await(() -> server.requests.stream().anyMatch(r -> r.startsWith("/mag/user/v1/userAsset/walletPhoneCode") && r.contains("phone=13800000001"))));
        // Swapped before the code is typed, so the retried payment gets a plain failure instead of
        // 1011 again.
        server.answer("/core/pay/pay/walletPay", "{\"success\":false,\"msg\":\"余额不足\"}");
        ((EditText) ((ViewGroup) verify.findViewById(R.id.codeview)).getChildAt(0)).setText("123456");
        // Typing the six digits alone finishes the screen; no confirm button is pressed.
        assertTrue(verify.isFinishing());
        // The retried payment must carry phone_code with the typed digits.
        assertTrue(await(() -> server.requests.stream().anyMatch(r -> r.startsWith("/core/pay/pay/walletPay") && r.contains("phone_code=123456"))));
    }
}
