/*
 * Drives the app through scripted sessions and checks the screens printed between the actions.
 * Each test builds a LocalServer from site(), sometimes overriding one endpoint's answer, and
 * prepares the device through Start or TestApp. It then hands session a list of action lines.
 * session feeds those lines to a Session, collects the UTF-8 output and splits it on "> ", so
 * screens[0] is the screen before any action and screens[i] follows the i-th action. The server,
 * and the ChatServer when one is given, are stopped after the session whether it passes or throws.
 */
package net.duohuo.magappx.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;

import net.duohuo.core.util.FileUtil;
import net.duohuo.magapp.chat.ChatServer;
import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.TestApp;
import net.duohuo.magappx.main.user.UserHomeQRcodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command's path: the actions read one a line, activities followed as the app starts
 * them, and the screen printed after each; the phone's permission dialog, storage and reopening,
 * on the start command's screen and graphics.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
    @Test
    public void consentThenTheIndexIsPrinted() throws Exception {
        // Two actions give three screens: screens[0] before any action, screens[1] after tap 同意,
        // and screens[2] after wait 4, by which point the index tab screen must be up.
        String[] screens = session(new LocalServer().site(), "tap 同意", "wait 4");
        assertTrue(screens[0], screens[0].startsWith("screen: net.duohuo.magappx.main.WelcomeActivity") && screens[0].contains("buttons: 查看协议 | 同意"));
        assertTrue(screens[2], screens[2].contains("screen: net.duohuo.magappx.main.IndexTabActivity"));
    }

    @Test
    public void allowedLocationReachesTheNearbyScreen() throws Exception {
        // Only the nearby-list endpoint is overridden, with one user at 300m; every other answer
        // comes from site().
        LocalServer server = new LocalServer().site().answer("/mag/user/v1/UserNotify/userNearbyList",
                "{\"success\":true,\"list\":[{\"user_id\":\"2\",\"name\":\"老周\",\"distance_info\":\"300m\"}]}");
        Start.location();
        String[] screens = session(server, "tap 同意", "wait 4", "tap 允许", "tap 我的", "scroll", "scroll", "tap 附近的人",
                "tap 我知道了", "tap 允许", "tap 附近用户", "wait 1");
        // Counting actions from 1, the eighth is tap 我知道了, and its screen must show the location
        // request; the ninth, tap 允许, grants it, which the last assertion checks on the
        // application itself.
        assertTrue(screens[8], screens[8].contains("permission asked: android.permission.ACCESS_FINE_LOCATION"));
        assertTrue(screens[11], screens[11].contains("老周 | 300m"));
        assertEquals(PackageManager.PERMISSION_GRANTED, RuntimeEnvironment.getApplication().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION));
    }

    @Test
    public void theCardSavesItsPictureOnMountedStorage() throws Exception {
        // The server is created outside the try so that the finally can stop it; this test builds
        // the activity directly rather than going through session.
        LocalServer server = new LocalServer().site();
        try {
            Start.storage();
            TestApp.init(true);
            UserHomeQRcodeActivity card = Robolectric.buildActivity(UserHomeQRcodeActivity.class).setup().get();
            TestApp.click(card.findViewById(R.id.save_box));
            // The save finishes after the click returns, so await polls until user_visit_card.jpg
            // has a nonzero length; File.length() is 0 while the file does not exist.
            assertTrue(TestApp.await(() -> new File(FileUtil.getCacheDir(), "user_visit_card.jpg").length() > 0));
            assertEquals(View.VISIBLE, card.findViewById(R.id.bottom_view).getVisibility());
        } finally {
            server.stop();
        }
    }

    @Test
    public void reopenedAppShowsTheSplashAdItCached() throws Exception {
        // The answer lists a single ad whose duration of 3 is what the reopened splash must show
        // as 3s跳过.
        LocalServer server = new LocalServer().site().answer("/mag/operative/v1/ad/listNotEndByPlace",
                "{\"success\":true,\"list\":[{\"beginTime\":1700000000,\"endTime\":4102444800,\"duration\":3,\"pics\":[{\"url\":\"http://pic.site.example/splash.jpg\"}]}]}");
        // reopen is the third action, so screens[3] begins with its own line; consent was given in
        // the first run, so the reopened welcome screen must not offer 同意 again.
        String[] screens = session(server, "tap 同意", "wait 4", "reopen");
        assertTrue(screens[3], screens[3].startsWith("reopen\nscreen: net.duohuo.magappx.main.WelcomeActivity")
                && screens[3].contains("texts: 3s跳过") && !screens[3].contains("同意"));
    }

    @Test
    public void anUpdateDownloadsAndHandsItsApkToTheInstaller() throws Exception {
        // The update check reports version code 999 with an apk URL, and the taps on 确定 and 下载
        // below follow that prompt.
        LocalServer server = new LocalServer().site().answer("/mag/index/v1/index/checkForUpdate",
                "{\"success\":true,\"data\":{\"android_new_code\":999,\"android_client_upgrade_type\":2,"
                        + "\"android_client_download_apk\":\"https://app.site.example/files/update.apk\"}}");
        Start.storage();
        String[] screens = session(server, "tap 同意", "wait 4", "tap 允许", "tap 确定", "tap 下载", "wait 1");
        // The handoff to the installer may print after the 下载 tap or only after the following wait
        // 1, so both screens are searched together.
        String after = screens[5] + screens[6];
        assertTrue(after, after.contains("(left the app: Intent { act=android.intent.action.VIEW dat=content://")
                && after.contains("typ=application/vnd.android.package-archive"));
        // The apk saved under AppUpdate must have the same length as the file the server serves
        // from stubs/server/files.
        assertEquals(new File("stubs/server/files/update.apk").length(),
                new File(FileUtil.getExternalFilesDir(), "AppUpdate/appupdate.apk").length());
    }

    @Test
    public void aSignedInUsersVideoPageOpensDespiteItsEndlessAnimation() throws Exception {
        TestApp.init(true);
        // Unlike the consent tests, this session begins with wait 4 and tap 允许; the open action's
        // jump_url carries a percent-encoded videoPlayer link for content 31.
        String[] screens = session(new LocalServer().site(), "wait 4", "tap 允许",
                "open lingnan19://open?jump_url=lingnan19%3A%2F%2FvideoPlayer%3FcontentId%3D31", "wait 1");
        // screens[4] follows wait 1, the fourth action.
        assertTrue(screens[4], screens[4].contains("screen: net.duohuo.magappx.video.videoplay.VideoPlayActivity")
                && screens[4].contains("江边烟花彩排"));
    }

    @Test
    public void aSwipeOnTheVideoPagerPagesToTheNextVideoWhichAsksForMore() throws Exception {
        TestApp.init(true);
        String[] screens = session(new LocalServer().site(), "wait 4", "tap 允许",
                "open lingnan19://open?jump_url=lingnan19%3A%2F%2FvideoPlayer%3FcontentId%3D31", "wait 1", "swipe", "swipe", "swipe", "swipe");
        // screens[5] follows the first swipe, which must have replaced the first video's title
        // with the next video's.
        assertTrue(screens[5], screens[5].contains("@老周 | 老街早茶探店") && !screens[5].contains("江边烟花彩排"));
        // the fifth of the six videos asks for more, which the site has not
        assertTrue(screens[8], screens[8].contains("toast: 没有更多了"));
    }

    @Test
    public void pickedHourAndMinuteAreTheReminderTimeSaved() throws Exception {
        TestApp.init(true);
        String[] screens = session(new LocalServer().site(), "wait 4", "tap 允许", "open lingnan19://open?jump_url=lingnan19%3A%2F%2FclockInRemind%3FcircleId%3D7",
                "tap clockIn_re_tb", "tap tv_remind", "pick hour 21", "pick minute 30", "tap OK");
        // The hour and minute picks are the sixth and seventh actions, and screens[8], after tap
        // OK, shows them together as 21:30.
        assertTrue(screens[8], screens[8].contains("提醒时间 | 21:30"));
    }

    @Test
    public void aReminderSwitchedOffOnItsScreenOpenedAgainLeavesNoAlarm() throws Exception {
        TestApp.init(true);
        String remind = "open lingnan19://open?jump_url=lingnan19%3A%2F%2FclockInRemind%3FcircleId%3D7";
        // The reminder screen is opened twice: the first toggle tap (action 4) switches it on,
        // back leaves, and alarm (action 6) prints the scheduled alarm; the toggle tap on the
        // second opening (action 8) switches it off, so the last alarm (action 9) must find none.
        String[] screens = session(new LocalServer().site(), "wait 4", "tap 允许", remind, "tap clockIn_re_tb", "back", "alarm",
                remind, "tap clockIn_re_tb", "alarm");
        assertTrue(screens[6], screens[6].contains("alarm: ") && screens[6].contains("RemindReceiver"));
        assertTrue(screens[9], screens[9].contains("关") && screens[9].contains("no alarm set"));
    }

    @Test
    public void theSecondOptionOfAVoteIsTypedByItsNumber() throws Exception {
        TestApp.init(true);
        String[] screens = session(new LocalServer().site(), "wait 4", "tap 允许", "open lingnan19://open?jump_url=lingnan19%3A%2F%2FshowPost%3Fcircle_id%3D1%26showVote%3D1",
                "wait 1", "type des 江边跑步", "type des#2 白云山骑行");
        assertTrue(screens[6], screens[6].contains("江边跑步 | 图片 | 删除 | 白云山骑行"));
    }

    @Test
    public void holdLongPressesTheMeTabsAvatarIntoTheAccountScreen() throws Exception {
        TestApp.init(true);
        // hold head long-presses the view with id head on the 我的 tab; screens[4] starts with that
        // action's own line, followed by the screen it opened.
        String[] screens = session(new LocalServer().site(), "wait 4", "tap 允许", "tap 我的", "hold head");
        assertTrue(screens[4], screens[4].startsWith("hold head\nscreen: net.duohuo.magappx.main.login.AccountManageActivity"));
    }

    @Test
    public void aMembersTextAndRedPacketShowInTheGroupChatAndThePacketOpens() throws Exception {
        LocalServer server = new LocalServer().site();
        ChatServer chat = new ChatServer();
        // The chat server is attached to the site server and also passed to session, which halts
        // it at the end.
        server.chat(chat);
        // After logging in as amy (actions 5 to 9), the say lines (11 and 12) send zhou's text and
        // then a body_type 7 message into 江边跑友群; screens[14] is the opened group, and screens[15]
        // is what the tap on the packet opens.
        String[] screens = session(server, chat, "tap 同意", "wait 4", "tap 允许", "tap 我的", "tap 点击登录", "type name amy", "type password amy123",
                "tap login", "tap 同意", "wait 1", "say zhou@江边跑友群 周六见",
                "say zhou@江边跑友群 {\"body_type\":7,\"content\":{\"id\":\"8\",\"des\":\"恭喜发财\",\"type_text\":\"拼手气红包\"}}",
                "tap 消息", "tap 江边跑友群", "tap 恭喜发财");
        assertTrue(screens[14], screens[14].contains("老周 | 周六见 | 老周 | 恭喜发财 | 领取红包 | 拼手气红包"));
        assertTrue(screens[15], screens[15].contains("popup:\n    texts: 老周 | 恭喜发财 | 開"));
    }

    @Test
    public void aThreadPostedThroughTheSortsReachesTheForumListUnderItsSharePage() throws Exception {
        TestApp.init(true);
        // After 发布 (action 11), the 取消 and back taps leave the screens that follow, and
        // screens[15], after the last wait 2, must be the BusinessListActivity listing the new
        // title.
        String[] screens = session(new LocalServer().site(), "wait 4", "tap 允许", "tap 街坊论坛", "wait 2", "tap floatButton", "wait 2",
                "tap 二手闲置", "wait 2", "type title 出闲置婴儿车", "type content 九成新，江边自提", "tap 发布", "wait 2", "tap 取消", "back", "wait 2");
        assertTrue(screens[15], screens[15].contains("screen: net.duohuo.magappx.circle.business.BusinessListActivity") && screens[15].contains("出闲置婴儿车"));
    }

    @Test
    public void aTapOnTheWalletRowDimmedForTooLowABalanceDoesNothing() throws Exception {
        TestApp.init(true);
        LocalServer server = new LocalServer().site().answer("/mag/circle/v1/circle/joinPcircle",
                "{\"success\":true,\"data\":{\"title\":\"加入江边摄影付费圈\",\"money\":9.9,\"orderNum\":\"P1\",\"payWay\":{\"wallet\":1,\"alipay\":1,\"weixin\":1}}}");
        // The join answer asks 9.9 with all three pay ways enabled; the tap on mag_wallet (action
        // 7) must print that the row takes no taps, and confirming (action 8) must not show 余额不足.
        String[] screens = session(server, "wait 4", "tap 允许", "tap 付费圈", "wait 1", "tap 加入", "wait 1", "tap mag_wallet", "tap 确认支付");
        assertTrue(screens[7], screens[7].contains("tapped nothing: mag_wallet takes no taps"));
        assertTrue(screens[8], !screens[8].contains("余额不足"));
    }

    @Test
    @Config(shadows = Start.Decoder.class)
    public void aTrimBarDraggedByItsNumberShortensTheRange() throws Exception {
        TestApp.init(true);
        Start.storage();
        // Storage and the gallery are set up before the session, which then taps the 00:10 entry
        // under 相册.
        Start.gallery();
        String[] screens = session(new LocalServer().site(), "wait 4", "tap 允许", "tap 江边跑团", "wait 2", "tap floatButton", "tap 相册", "wait 2",
                "tap 00:10", "tap video_trim", "drag #2 0.5");
        // drag #2 0.5 moves the bar's second handle to half its length, so for the 00:10 video the
        // range ends at 0.5 × 10 s = 5 s, giving 0s - 5s.
        assertTrue(screens[10], screens[10].contains("texts: 0s - 5s"));
    }

    @Test
    public void aTapOnAPostsTopicClicksItsLinkIntoTheTopicsPage() throws Exception {
        TestApp.init(true);
        String[] screens = session(new LocalServer().site(), "wait 4", "tap 允许", "tap 圈子动态", "tap 今早江边的日出", "tap #江边日落#");
        // The tapped-link line must name the topic and the post's full text, proving the tap
        // landed on the topic span before ShowTopicIndexActivity opened.
        assertTrue(screens[5], screens[5].startsWith("tap #江边日落#\n  tapped link #江边日落# in 今早江边的日出，太美了 #江边日落#\n"
                + "screen: net.duohuo.magappx.circle.show.ShowTopicIndexActivity"));
    }

    @Test
    public void aTapOnAPostWhoseWholeTextIsItsTopicClicksTheLink() throws Exception {
        // This run first taps the topic in an existing post, then publishes a text post whose
        // whole content is #江边日落# and taps its topic.
        String[] screens = session(new LocalServer().site(), "tap 同意", "wait 4", "tap 允许", "tap 我的", "tap 点击登录", "type name amy", "type password amy123",
                "tap login", "tap 同意", "wait 1", "tap 首页", "tap 圈子动态", "tap 今早江边的日出", "tap #江边日落#", "tap 发布", "tap 文字",
                "type content #江边日落#", "tap navi_action_text", "tap 取消", "tap #江边日落#");
        // the topic page's 参与者 > splits the screens too
        String printed = String.join("> ", screens);
        // Only the new post's text is exactly #江边日落#, so this match is met only by the last tap,
        // not by the earlier one on the longer post.
        assertTrue(printed, printed.contains("> tap #江边日落#\n  tapped link #江边日落# in #江边日落#\n"
                + "screen: net.duohuo.magappx.circle.show.ShowTopicIndexActivity"));
    }

    private static String[] session(LocalServer server, String... actions) throws Exception {
        // Sessions without chat pass null, and the finally below skips halting it.
        return session(server, null, actions);
    }

    /** The screens printed for these actions, the first before any, each after from its action's line on. */
    private static String[] session(LocalServer server, ChatServer chat, String... actions) throws Exception {
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        try {
            // Actions are joined one per line with a trailing newline, so the last action ends its
            // line like the others; the PrintStream autoflushes in UTF-8 so the Chinese text is
            // kept intact.
            new Session(new PrintStream(printed, true, "UTF-8")).chat(chat).run(new BufferedReader(new StringReader(String.join("\n", actions) + "\n")));
        } finally {
            // Runs even when the session throws, so no server outlives the test.
            if (chat != null) {
                chat.halt();
            }
            server.stop();
        }
        // Any printed text that itself contains "> " yields extra pieces and shifts the indexes
        // after it, which the last test works around.
        return printed.toString("UTF-8").split("> ");
    }
}
