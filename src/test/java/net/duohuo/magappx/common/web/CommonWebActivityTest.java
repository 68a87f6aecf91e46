/*
 * Covers links routed by UrlScheme.toUrl to the mall or common web screen, and the URL each screen
 * loads. It also covers the "MagAndroidClient" bridge the page uses for sharing, location, config
 * and the comment bar. The test itself plays the page by calling the bridge, and checks what
 * reaches the page through the shadow WebView's last loaded URL. Panels opened on the main thread
 * are waited for with TestApp.await. A fresh LocalServer runs around each test.
 */
package net.duohuo.magappx.common.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.TestApp;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.show.PcArticlePreview;
import net.duohuo.magappx.common.activity.YouzanActivity;
import net.duohuo.magappx.common.comp.share.ShareDynamicPopWindow;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

/**
 * A web link opens the web screen (a mall link the mall one); the page loads it, and the share data
 * the page hands to MagAndroidClient opens the share panel.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonWebActivityTest {
    /**
     * Created anew in setUp and stopped in tearDown, so no test sees another's server.
     */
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

    @Test
    public void webLinkLoadsThePageAndThePagesShareDataOpensTheSharePanel() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The mag_sapp_style=1 parameter is what sends this link to MallWebActivity, as the next
        // assertion checks.
        UrlScheme.toUrl(from, "https://shop.example/goods?mag_sapp_style=1");
        Intent mall = shadowOf(from).getNextStartedActivity();
        assertEquals(MallWebActivity.class.getName(), mall.getComponent().getClassName());
        // create() alone is enough for the screen to load its URL; the page isn't shown.
        MallWebActivity shop = Robolectric.buildActivity(MallWebActivity.class, mall).create().get();
        String shopUrl = shadowOf((android.webkit.WebView) shop.webView.getView()).getLastLoadedUrl();
        // startsWith allows the screen to append more to the link it loads.
        assertTrue(shopUrl, shopUrl.startsWith("https://shop.example/goods?mag_sapp_style=1"));
        // Without the mall parameter, a plain web link goes to CommonWebActivity.
        UrlScheme.toUrl(from, "https://news.example/a.html?id=3");
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(CommonWebActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<CommonWebActivity> controller = Robolectric.buildActivity(CommonWebActivity.class, next).create();
        CommonWebActivity web = controller.get();
        ShadowWebView page = shadowOf((android.webkit.WebView) web.webView.getView());
        assertTrue(page.getLastLoadedUrl(), page.getLastLoadedUrl().startsWith("https://news.example/a.html?id=3"));
        // The rest of the lifecycle runs only now, so isShown on the nav button can hold: a view
        // counts as shown only once its window is visible.
        controller.start().resume().visible();

        assertTrue(web.findViewById(R.id.navi_action_second).isShown());
        TestApp.click(web.findViewById(R.id.navi_action_second));
        // The share button doesn't open the panel itself; it runs script telling the page to call
        // MagAndroidClient.onSharePage.
        assertTrue(page.getLastLoadedUrl().contains("MagAndroidClient.onSharePage"));
        ((WebObj) page.getJavascriptInterface("MagAndroidClient")).onSharePage("<title>Fair news</title><img src=\"https://img.example/1.png\">");
        // The panel opens after the bridge call returns, so the test polls for it instead of
        // checking at once.
        TestApp.await(() -> shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow pop = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop instanceof ShareDynamicPopWindow && pop.isShowing());
        assertEquals("Fair news", web.webobj.getShare().title);
        LinearLayout plats = pop.getContentView().findViewById(R.id.plat_box);
        // Counting from the end of plat_box, the fifth tile is the 微信 one.
        assertEquals("微信", ((TextView) plats.getChildAt(plats.getChildCount() - 5).findViewById(R.id.des)).getText().toString());
    }

    @Test
    public void mallMoreButtonAsksThePageToShareAndItsDataOpensTheSharePanel() throws Exception {
        // The intent carries the url extra directly, skipping the link router.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), MallWebActivity.class).putExtra("url", "https://shop.example/goods");
        MallWebActivity shop = Robolectric.buildActivity(MallWebActivity.class, intent).setup().get();
        ShadowWebView page = shadowOf((android.webkit.WebView) shop.webView.getView());
        TestApp.click(shop.findViewById(R.id.navi_action));
        // The mall's more button asks the page to share through a javascript: URL calling the
        // bridge's share with 'ALL'.
        assertEquals("javascript:window.MagAndroidClient.share('ALL');", page.getLastLoadedUrl());
        // The page reaches only @JavascriptInterface methods of the bridge.
        Object bridge = page.getJavascriptInterface("MagAndroidClient");
        // getMethod finds only public methods, and the annotation check confirms a page script can
        // reach share.
        java.lang.reflect.Method share = bridge.getClass().getMethod("share", String.class);
        assertTrue(share.isAnnotationPresent(android.webkit.JavascriptInterface.class));
        // share is invoked as the page would call it. The screen answers by asking the page for
        // onSharePage, which the next lines wait for.
        share.invoke(bridge, "ALL");
        TestApp.await(() -> page.getLastLoadedUrl().contains("MagAndroidClient.onSharePage"));
        assertTrue(page.getLastLoadedUrl().contains("MagAndroidClient.onSharePage"));
        ((WebObj) bridge).onSharePage("<title>Shop goods</title>");
        TestApp.await(() -> shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow pop = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The mall screen opens SharePopWindow, while the common screen opens
        // ShareDynamicPopWindow.
        assertTrue(pop instanceof net.duohuo.magappx.common.comp.share.SharePopWindow && pop.isShowing());
        assertEquals("Shop goods", shop.webobj.getShare().title);
    }

    @Test
    public void aMallPageConfigWithAKeyButNoShareDataStillOpensTheSharePanel() throws Exception {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), MallWebActivity.class).putExtra("url", "https://shop.example/goods");
        MallWebActivity shop = Robolectric.buildActivity(MallWebActivity.class, intent).setup().get();
        WebObj bridge = (WebObj) shadowOf((android.webkit.WebView) shop.webView.getView()).getJavascriptInterface("MagAndroidClient");
        // The config carries key and cateName but no share fields; the panel must still open from
        // the page's HTML alone.
        bridge.config("{\"key\":\"goods-1\",\"cateName\":\"商品\"}");
        bridge.share("ALL");
        bridge.onSharePage("<title>Shop goods</title>");
        TestApp.await(() -> shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow pop = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop instanceof net.duohuo.magappx.common.comp.share.SharePopWindow && pop.isShowing());
    }

    @Test
    public void thePagesShareOpensTheSharePanelOnACommonPage() throws Exception {
        CommonWebActivity web = openPage();
        ShadowWebView page = shadowOf((android.webkit.WebView) web.webView.getView());
        WebObj bridge = (WebObj) page.getJavascriptInterface("MagAndroidClient");
        bridge.share("ALL");
        // Calling share on the bridge has the same effect as the nav button: the page is asked for
        // onSharePage.
        assertTrue(TestApp.await(() -> page.getLastLoadedUrl().contains("MagAndroidClient.onSharePage")));
        bridge.onSharePage("<title>Fair news</title>");
        TestApp.await(() -> shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow pop = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop instanceof ShareDynamicPopWindow && pop.isShowing());
    }

    @Test
    public void aPageConfigWithAKeyButNoShareDataStillOpensTheSharePanel() throws Exception {
        CommonWebActivity web = openPage();
        ShadowWebView page = shadowOf((android.webkit.WebView) web.webView.getView());
        WebObj bridge = (WebObj) page.getJavascriptInterface("MagAndroidClient");
        bridge.config("{\"key\":\"news-3\",\"cateName\":\"资讯\"}");
        // Unlike the mall case, the share here starts from the nav button after the config call.
        TestApp.click(web.findViewById(R.id.navi_action_second));
        bridge.onSharePage("<title>Fair news</title>");
        TestApp.await(() -> shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow pop = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop instanceof ShareDynamicPopWindow && pop.isShowing());
    }

    /**
     * setup() takes the screen through create, start and resume to visible, unlike the
     * create()-only builds above.
     */
    CommonWebActivity openPage() {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), CommonWebActivity.class).putExtra("url", "https://news.example/a.html");
        return Robolectric.buildActivity(CommonWebActivity.class, intent).setup().get();
    }

    @Test
    public void thePagesLocationRequestIsAnswered() throws Exception {
        // Location permissions are granted before the screen opens, so getLocation can answer
        // without a permission step.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        CommonWebActivity web = openPage();
        ShadowWebView page = shadowOf((android.webkit.WebView) web.webView.getView());
        ((WebObj) page.getJavascriptInterface("MagAndroidClient")).getLocation();
        // The answer reaches the page as a getLocationSuccess call with an object argument.
        assertTrue(TestApp.await(() -> page.getLastLoadedUrl().contains("getLocationSuccess({")));
    }

    @Test
    public void aCancelledShareReachesThePage() throws Exception {
        CommonWebActivity web = openPage();
        ShadowWebView page = shadowOf((android.webkit.WebView) web.webView.getView());
        TestApp.click(web.findViewById(R.id.navi_action_second));
        ((WebObj) page.getJavascriptInterface("MagAndroidClient")).onSharePage("<title>Fair news</title>");
        TestApp.await(() -> shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow pop = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        LinearLayout plats = pop.getContentView().findViewById(R.id.plat_box);
        // the share SDK here answers every share as cancelled
        TestApp.click(plats.getChildAt(plats.getChildCount() - 5));
        // A cancelled share is reported to the page as pageShareFailed with "WEIXIN".
        assertTrue(TestApp.await(() -> page.getLastLoadedUrl().contains("pageShareFailed(\"WEIXIN\")")));
    }

    @Test
    public void thePagesCommentBarSitsBelowThePageAndItsCommentCountOpensTheComments() throws Exception {
        CommonWebActivity web = openPage();
        ShadowWebView page = shadowOf((android.webkit.WebView) web.webView.getView());
        ((WebObj) page.getJavascriptInterface("MagAndroidClient")).commentBar("{\"replyCount\":2,\"zanNumber\":5}");
        TestApp.await(() -> web.findViewById(R.id.comment_bar) != null);
        View bar = web.findViewById(R.id.comment_bar);
        View box = web.findViewById(R.id.ll_web_box);
        // The bar's parent is the root layout, not the web box, which keeps it outside the page.
        assertEquals(web.findViewById(R.id.activity_root), bar.getParent());
        assertEquals("2", ((TextView) bar.findViewById(R.id.comment_number)).getText().toString());
        // The bar's top meets the web box's bottom and its bottom meets the parent's, so the bar
        // fills the space under a non-empty page.
        assertTrue(box.getHeight() > 0 && bar.getTop() == box.getBottom() && bar.getBottom() == ((View) bar.getParent()).getHeight());
        TestApp.click(bar.findViewById(R.id.comment_view));
        // Tapping the comment count asks the page to run onCommentShow.
        assertTrue(page.getLastLoadedUrl().contains("onCommentShow"));
    }

    @Test
    public void theShopLinkOpensTheYouzanPageOnItsAddress() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        UrlScheme.toUrl(from, "magapp://YouzanActivity?url=https%3A%2F%2Fshop.site.example%2F");
        YouzanActivity shop = Robolectric.buildActivity(YouzanActivity.class, shadowOf(from).getNextStartedActivity()).create().get();
        // assertEquals is exact, so the Youzan screen loads the decoded address with nothing
        // added.
        assertEquals("https://shop.site.example/", shadowOf((android.webkit.WebView) shop.getWebView().getView()).getLastLoadedUrl());
    }

    @Test
    public void theArticlePreviewShowsThePreviewPageOfItsArticle() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // contentId=1 in the scheme must reach the preview path as content_id=1.
        UrlScheme.toUrl(from, "magapp://PcArticlePreview?contentId=1");
        PcArticlePreview preview = Robolectric.buildActivity(PcArticlePreview.class, shadowOf(from).getNextStartedActivity()).create().get();
        String url = shadowOf((android.webkit.WebView) preview.getWebView().getView()).getLastLoadedUrl();
        assertTrue(url, url.contains("/mag/circle/v1/show/articlePublishPreview?content_id=1"));
    }
}
