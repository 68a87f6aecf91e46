package net.duohuo.magappx.main.login;

import static org.junit.Assert.assertTrue;

import net.duohuo.magappx.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The QQ and WeChat bind screens ask the platform for authorisation as they open; the platform
 * here cancels it, and the screen closes.
 */
@RunWith(RobolectricTestRunner.class)
public class BindActivityTest {

    @Before
    public void setUp() {
        TestApp.init(true);
    }

    @Test
    public void bindScreensAskForAuthorisationAndCloseWhenItIsCancelled() throws Exception {
        QQBindActivity qq = Robolectric.buildActivity(QQBindActivity.class).setup().get();
        WxBindActivity wx = Robolectric.buildActivity(WxBindActivity.class).setup().get();
        assertTrue(TestApp.await(() -> qq.isFinishing() && wx.isFinishing()));
    }
}
