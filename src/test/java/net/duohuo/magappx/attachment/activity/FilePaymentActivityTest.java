/*
 * Exercises FilePaymentActivity as reached from a post. open() registers server answers for the
 * buy, wallet and wallet-pay calls and logs a user in. It inflates the post head in a
 * CardRecordActivity, binds the attachment JSON through ShowDetailFileDataView, taps the first row
 * and builds the page from the intent that was started. The free test checks the labels and the
 * FileLookActivity intent. The priced test taps buy, waits for the pay popup, checks the buy
 * request and the balance, taps pay, and expects the failure toast with the page still offering to
 * buy.
 */
package net.duohuo.magappx.attachment.activity;

import static net.duohuo.magappx.TestApp.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.TestApp;
import net.duohuo.magappx.circle.show.dataview.ShowDetailFileDataView;
import net.duohuo.magappx.circle.show.model.ShowDetail;
import net.duohuo.magappx.main.user.CardRecordActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * A post's attachment row opens the file's page: a free file goes on to FileLookActivity, a priced
 * one shows its price and is bought through the pay sheet, whose stand-ins leave it unbought.
 */
@RunWith(RobolectricTestRunner.class)
public class FilePaymentActivityTest {
    /**
     * One pdf attachment with id 72, size 10240, price 5 and has_pay "0"; the free test rewrites
     * the exact text "\"price\":5" to 0, so that fragment must stay as written.
     */
    public static final String PRICED = "[{\"id\":\"72\",\"name\":\"table\",\"file_type\":\"pdf\",\"size\":10240,\"price\":5,\"has_pay\":\"0\",\"url\":\"https://app.site.example/files/guide.pdf\"}]";
    /**
     * Each test creates its own server before calling open, and tearDown stops whichever one was
     * made.
     */
    LocalServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    /** Starts the stand-in (wallet and order answers for the pay sheet) and taps the post's first attachment row. */
    public static FilePaymentActivity open(LocalServer server, String attachs) {
        // walletPay answers success false with a message, so the pay attempt fails and that
        // message is expected as a toast; getUserAsset gives money 20 for the balance line.
        server.answer("/mag/circle/v1/show/buyAttach", "{\"success\":true,\"data\":{\"title\":\"table\",\"money\":5,\"orderNum\":\"A1\",\"type\":\"attach\",\"wallet\":1,\"alipay\":1,\"weixin\":1}}")
                .answer("/mag/user/v1/userAsset/getUserAsset", "{\"success\":true,\"data\":{\"money\":20}}")
                .answer("/core/pay/pay/walletPay", "{\"success\":false,\"msg\":\"余额不足\"}");
        TestApp.init(true);
        // The head needs a host activity whose shadow records the intent started by the row tap.
        Activity post = Robolectric.buildActivity(CardRecordActivity.class).setup().get();
        View head = LayoutInflater.from(post).inflate(R.layout.show_detail_head, null);
        // The data view is handed the file_box of the inflated head; the rows are then found under
        // file_detail_box and the first one is tapped.
        new ShowDetailFileDataView(post, head.findViewById(R.id.file_box)).setData(JSON.parseArray(attachs, ShowDetail.AttachBean.class));
        TestApp.click(((ViewGroup) head.findViewById(R.id.file_detail_box)).getChildAt(0));
        return Robolectric.buildActivity(FilePaymentActivity.class, shadowOf(post).getNextStartedActivity()).setup().get();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void aFreeFileOpensInFileLook() throws Exception {
        server = new LocalServer();
        FilePaymentActivity page = open(server, PRICED.replace("\"price\":5", "\"price\":0"));
        assertEquals("table.pdf", text(page, R.id.file_name));
        // The size is 10240 bytes, shown as 10240 / 1024 = 10.0 with one decimal and a KB unit.
        assertEquals("10.0KB", text(page, R.id.file_size));
        assertEquals("免费", text(page, R.id.file_price));
        TestApp.click(page.findViewById(R.id.file_action));
        Intent look = shadowOf(page).getNextStartedActivity();
        assertEquals(FileLookActivity.class.getName(), look.getComponent().getClassName());
        // The FileLookActivity intent carries the url, the id as the string "72" and the file type
        // from the attachment.
        assertEquals("https://app.site.example/files/guide.pdf", look.getStringExtra("url"));
        assertEquals("72", look.getStringExtra("id"));
        assertEquals("pdf", look.getStringExtra("fileType"));
    }

    @Test
    public void aPricedFileIsBoughtThroughThePaySheetAndStaysUnbought() throws Exception {
        server = new LocalServer();
        FilePaymentActivity page = open(server, PRICED);
        assertEquals("价格：5", text(page, R.id.file_price));
        assertEquals("购买", text(page, R.id.file_action));
        TestApp.click(page.findViewById(R.id.file_action));
        // The pay sheet is a popup window that appears asynchronously, so the test polls for the
        // application's latest popup.
        assertTrue(await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null));
        View sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Logged requests hold the path plus query, so the buy call is matched by prefix and by
        // id=72 in the same entry.
        assertTrue(server.requests.stream().anyMatch(r -> r.startsWith("/mag/circle/v1/show/buyAttach") && r.contains("id=72")));
        // The money value 20 from getUserAsset appears in the balance line formatted as 20.0.
        assertTrue(await(() -> "余额20.0元".contentEquals(((TextView) sheet.findViewById(R.id.money_left)).getText())));
        TestApp.click(sheet.findViewById(R.id.to_pay));
        assertTrue(await(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast())));
        // Because wallet pay failed, the action still reads 购买 and no further activity has been
        // started.
        assertEquals("购买", text(page, R.id.file_action));
        assertEquals(null, shadowOf(page).getNextStartedActivity());
    }
}
