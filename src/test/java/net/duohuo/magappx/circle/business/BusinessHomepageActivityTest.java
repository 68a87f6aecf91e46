/*
 * Drives BusinessHomepageActivity against a LocalServer that answers fixed JSON, and checks what
 * the screen shows and which requests it sends. The first test loads one merchant, then taps
 * follow. The second opens the consultation sheet and taps its phone entry with real touch events.
 * The third uses the server's site() data and likes two merchants in turn. Each test assigns
 * `server` and calls TestApp.init before it builds an activity, because the activity requests its
 * data as soon as it starts.
 */
package net.duohuo.magappx.circle.business;

import static net.duohuo.magappx.TestApp.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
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

import java.util.ArrayList;

/**
 * A merchant's home page shows the merchant the server returns, its coupons, and following it
 * sends fansAdd and turns the button to followed; 咨询's 电话咨询 dials its phone.
 */
@RunWith(RobolectricTestRunner.class)
public class BusinessHomepageActivityTest {
    /**
     * Each test assigns this before it does anything else, and tearDown stops it after every test.
     */
    LocalServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsTheMerchantAndFollowsIt() throws Exception {
        // The payload has one shop address (shopAddressCount 1) and one card whose number "5" the
        // test later expects rendered as "剩余5份".
        server = new LocalServer().answer("/mag/user/v1/merchant/businessHomePage", "{\"success\":true,\"data\":{"
                + "\"title\":\"Tea House\",\"phone\":\"555\",\"click\":\"3\",\"relationStatus\":-1,\"shopAddressCount\":1,"
                + "\"shopAddresses\":[{\"title\":\"Main St\",\"placeDes\":\"No. 1\"}],\"photoAlba\":[],"
                + "\"businessCardCount\":1,\"businessCards\":[{\"name\":\"10% off\",\"number\":\"5\"}]}}");
        TestApp.init(true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BusinessHomepageActivity.class).putExtra("userId", "4");
        // setup() runs the activity through create, start and resume, so the businessHomePage
        // request goes out here.
        BusinessHomepageActivity activity = Robolectric.buildActivity(BusinessHomepageActivity.class, intent).setup().get();
        TextView name = activity.findViewById(R.id.store_name);
        // The answer arrives off the main thread, so await polls until the name appears. It
        // returns false if the name never appears, which fails the assertTrue.
        assertTrue(await(() -> "Tea House".contentEquals(name.getText())));
        // The "userId" extra must reach the server as the user_id query parameter.
        assertTrue(server.requests.stream().anyMatch(r -> r.startsWith("/mag/user/v1/merchant/businessHomePage") && r.contains("user_id=4")));
        assertEquals("Main St", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        // With a shopAddressCount of 1, the store count view is expected to stay hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.shop_count).getVisibility());
        assertEquals("剩余5份", ((TextView) activity.findViewById(R.id.surplus_number)).getText().toString());
        assertEquals("关注", activity.attentionTextV.getText().toString());

        // The follow tap only changes the label after the server answers, hence the await on "已关注"
        // before checking the fansAdd request.
        TestApp.click(activity.findViewById(R.id.guanzhu_layout));
        assertTrue(await(() -> "已关注".contentEquals(activity.attentionTextV.getText())));
        assertTrue(server.requests.stream().anyMatch(r -> r.startsWith("/mag/user/v1/UserRelation/fansAdd") && r.contains("user_id=4")));
    }

    @Test
    public void consultationSheetDialsTheMerchant() throws Exception {
        // This payload holds only a title and a phone, which is all the dial check needs.
        server = new LocalServer().answer("/mag/user/v1/merchant/businessHomePage", "{\"success\":true,\"data\":{\"title\":\"Tea House\",\"phone\":\"555\"}}");
        TestApp.init(true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BusinessHomepageActivity.class).putExtra("userId", "4");
        BusinessHomepageActivity activity = Robolectric.buildActivity(BusinessHomepageActivity.class, intent).setup().get();
        assertTrue(await(() -> "Tea House".contentEquals(((TextView) activity.findViewById(R.id.store_name)).getText())));
        TestApp.click(activity.findViewById(R.id.consultation));
        // The consultation tap shows a PopupWindow, and Robolectric's shadow of the application
        // hands back the latest one shown.
        View sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Locations are only meaningful once the sheet has been laid out, so the test waits for a
        // non-zero height.
        assertTrue(await(() -> sheet.getHeight() > 0));
        // a finger on the word 电话咨询, through the sheet's window
        ArrayList<View> words = new ArrayList<>();
        sheet.findViewsWithText(words, "电话咨询", View.FIND_VIEWS_WITH_TEXT);
        int[] at = new int[2];
        words.get(0).getLocationInWindow(at);
        // These are the centre of the word in window coordinates. For example, a word at (40, 300)
        // that is 80 wide and 20 high gives x 80 and y 310.
        float x = at[0] + words.get(0).getWidth() / 2f, y = at[1] + words.get(0).getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        // The DOWN and UP events (50 ms apart) go to the popup's root view, so the sheet's own hit
        // testing has to route them to the word.
        sheet.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        sheet.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Running the queued main-looper tasks lets any posted click handling start the dial
        // activity before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The data string is "tel:" plus the phone field "555" from the payload.
        assertEquals("tel:555", dial.getDataString());
    }

    /** A like adds one to that merchant's count, stays with it, and leaves another merchant to be liked. */
    @Test
    public void aLikeCountsOneForThatMerchantOnly() throws Exception {
        // The like counts asserted below, 321 and 46, come from whatever site() serves for
        // merchants 5 and 6.
        server = new LocalServer().site();
        TestApp.init(true);
        TextView tea = like("5");
        assertTrue(await(() -> "321喜欢".contentEquals(tea.getText())));
        TextView bikes = like("6");
        assertTrue(await(() -> "46喜欢".contentEquals(bikes.getText())));
        // A fresh activity for merchant 5 still shows 321, not 322, so a second like of the same
        // merchant must not add another one.
        TextView again = like("5");
        assertTrue(await(() -> "321喜欢".contentEquals(again.getText())));
    }

    /**
     * Builds a new activity per call and waits until `beans` is set, so the like tap acts on a
     * loaded merchant. It returns the count view so the caller can await its text.
     */
    static TextView like(String userId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BusinessHomepageActivity.class).putExtra("userId", userId);
        BusinessHomepageActivity activity = Robolectric.buildActivity(BusinessHomepageActivity.class, intent).setup().get();
        assertTrue(await(() -> activity.beans != null));
        TestApp.click(activity.findViewById(R.id.like_view));
        return activity.findViewById(R.id.click_count);
    }
}
