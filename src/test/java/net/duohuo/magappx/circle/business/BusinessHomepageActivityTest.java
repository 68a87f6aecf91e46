package net.duohuo.magappx.circle.business;

import static net.duohuo.magappx.TestApp.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.TestApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A merchant's home page shows the merchant the server returns, its coupons, and following it
 * sends fansAdd and turns the button to followed.
 */
@RunWith(RobolectricTestRunner.class)
public class BusinessHomepageActivityTest {
    LocalServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsTheMerchantAndFollowsIt() throws Exception {
        server = new LocalServer().answer("/mag/user/v1/merchant/businessHomePage", "{\"success\":true,\"data\":{"
                + "\"title\":\"Tea House\",\"phone\":\"555\",\"click\":\"3\",\"relationStatus\":-1,\"shopAddressCount\":1,"
                + "\"shopAddresses\":[{\"title\":\"Main St\",\"placeDes\":\"No. 1\"}],\"photoAlba\":[],"
                + "\"businessCardCount\":1,\"businessCards\":[{\"name\":\"10% off\",\"number\":\"5\"}]}}");
        TestApp.init(true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BusinessHomepageActivity.class).putExtra("userId", "4");
        BusinessHomepageActivity activity = Robolectric.buildActivity(BusinessHomepageActivity.class, intent).setup().get();
        TextView name = activity.findViewById(R.id.store_name);
        assertTrue(await(() -> "Tea House".contentEquals(name.getText())));
        assertTrue(server.requests.stream().anyMatch(r -> r.startsWith("/mag/user/v1/merchant/businessHomePage") && r.contains("user_id=4")));
        assertEquals("Main St", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.shop_count).getVisibility());
        assertEquals("剩余5份", ((TextView) activity.findViewById(R.id.surplus_number)).getText().toString());
        assertEquals("关注", activity.attentionTextV.getText().toString());

        TestApp.click(activity.findViewById(R.id.guanzhu_layout));
        assertTrue(await(() -> "已关注".contentEquals(activity.attentionTextV.getText())));
        assertTrue(server.requests.stream().anyMatch(r -> r.startsWith("/mag/user/v1/UserRelation/fansAdd") && r.contains("user_id=4")));
    }
}
