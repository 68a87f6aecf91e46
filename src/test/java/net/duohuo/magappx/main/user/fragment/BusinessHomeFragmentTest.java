/*
 * Adds a BusinessHomeFragment to a bare MagBaseActivity, passing merchant and shop JSON in its
 * arguments, then reads the header view it builds. The store name comes from the merchant's title,
 * and the shop block must be visible and named from xyg_shop_info.
 */
package net.duohuo.magappx.main.user.fragment;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.TestApp;
import net.duohuo.magappx.common.base.MagBaseActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A merchant's home tab built from the merchant and shop info handed in its arguments.
 */
@RunWith(RobolectricTestRunner.class)
public class BusinessHomeFragmentTest {
    LocalServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theHeaderShowsTheShopInfoHandedIn() throws Exception {
        // The server is created inside the test, before TestApp.init, and tearDown stops it.
        server = new LocalServer();
        TestApp.init(true);
        MagBaseActivity activity = Robolectric.buildActivity(MagBaseActivity.class).setup().get();
        BusinessHomeFragment fragment = new BusinessHomeFragment();
        Bundle args = new Bundle();
        args.putString("userId", "5");
        args.putString("data", "{\"merchant\":{\"merchantId\":\"5\",\"title\":\"Tea House\",\"shopAddressCount\":1,"
                + "\"shopAddresses\":[{\"title\":\"Main St\",\"placeDes\":\"No. 1\"}]},"
                + "\"xyg_shop_info\":{\"name\":\"Tea Shop\",\"level\":\"4\",\"sendPrice\":\"20\",\"deliveryPrice\":\"3\",\"xygActivity\":[\"20 off 5\"]}}");
        fragment.setArguments(args);
        // commitNow runs the transaction at once, so the fragment's views and header exist before
        // the asserts read them.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // getRootView climbs from the list data view to the top of its hierarchy, where the header
        // views are looked up by id.
        View header = fragment.businessHomePageListDataView.getRootView();
        assertEquals("Tea House", ((TextView) header.findViewById(R.id.store_name)).getText().toString());
        assertEquals(View.VISIBLE, header.findViewById(R.id.business_shop).getVisibility());
        assertEquals("Tea Shop", ((TextView) header.findViewById(R.id.shop_name)).getText().toString());
    }
}
