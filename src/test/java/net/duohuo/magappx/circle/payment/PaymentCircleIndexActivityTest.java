/*
 * Checks the paid-circle join flow on three canned server answers: the user is not yet a member,
 * the circle costs 9.9, and the join order allows WeChat and Alipay but not the wallet. The test
 * waits for the info page to render, taps join, and then checks the request and the pay popup. It
 * compares the popup's rows and check marks with the order's payWay flags.
 */
package net.duohuo.magappx.circle.payment;

import static net.duohuo.magappx.TestApp.await;
import static net.duohuo.magappx.index.IndexFragmentTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.TestApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/**
 * A paid circle: a user who has not joined sees its info page, and joining opens the pay window
 * with the pay ways the order allows; the window's pay stays with the server.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentCircleIndexActivityTest {
    LocalServer server;

    @Before
    public void setUp() throws Exception {
        // The is_join false answer sends the screen to the info page rather than the member view,
        // and the payWay flags decide the rows: wallet 0 is why the wallet row is expected to be
        // GONE further down.
        server = new LocalServer()
                .answer("/mag/circle/v1/circle/checkUserJoinCircle", "{\"success\":true,\"data\":{\"is_join\":false}}")
                .answer("/mag/circle/v1/circle/pCircleInfo", "{\"success\":true,\"data\":{\"name\":\"Gold club\",\"pay_type\":1,\"pay_money\":\"9.9\","
                        + "\"fans_count\":\"3\",\"master\":{\"name\":\"ann\"}}}")
                .answer("/mag/circle/v1/circle/joinPcircle", "{\"success\":true,\"data\":{\"title\":\"Join Gold club\",\"money\":9.9,"
                        + "\"orderNum\":\"o1\",\"payWay\":{\"wallet\":0,\"weixin\":1,\"alipay\":1}}}");
        TestApp.init(true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void joiningAPaidCircleOpensThePayWindowWithItsPayWays() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentCircleIndexActivity.class).putExtra("circleId", "3");
        PaymentCircleIndexActivity activity = Robolectric.buildActivity(PaymentCircleIndexActivity.class, intent).setup().get();
        ViewGroup content = activity.findViewById(R.id.content_frame);
        // Waiting for the circle name proves that pCircleInfo was answered and drawn, so the join
        // button is live before it is tapped.
        assertTrue(await(() -> shows(content, "Gold club")));

        TestApp.click(activity.findViewById(R.id.join));
        // The popup opens only after the joinPcircle answer arrives, so it is polled for rather
        // than read straight after the click.
        assertTrue(await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null));
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The circleId extra "3" given to the activity has to reach the server as the circle_id=3
        // query parameter.
        assertTrue(server.requests.stream().anyMatch(r -> r.startsWith("/mag/circle/v1/circle/joinPcircle") && r.contains("circle_id=3")));
        View pay = window.getContentView();
        assertTrue(window.isShowing());
        assertTrue(shows(pay, "Join Gold club"));
        // The order's numeric money 9.9 is shown with a yuan sign in front.
        assertTrue(shows(pay, "¥9.9"));
        assertEquals(View.GONE, pay.findViewById(R.id.mag_wallet).getVisibility());
        // WeChat is the way chosen first; each row's check mark is its third child
        assertEquals(View.VISIBLE, ((ViewGroup) pay.findViewById(R.id.wxpay)).getChildAt(2).getVisibility());
        assertEquals(View.INVISIBLE, ((ViewGroup) pay.findViewById(R.id.alipay)).getChildAt(2).getVisibility());
        // Tapping the Alipay row must move the check mark onto it.
        TestApp.click(pay.findViewById(R.id.alipay));
        assertEquals(View.VISIBLE, ((ViewGroup) pay.findViewById(R.id.alipay)).getChildAt(2).getVisibility());
        // The pay button is only checked to exist and is never tapped, so the test sends no
        // payment request.
        assertNotNull(pay.findViewById(R.id.to_pay));
    }
}
