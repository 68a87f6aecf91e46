package net.duohuo.magappx.common.helper;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import net.duohuo.magappx.TestApp;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.model.MAG_SHARE;
import net.duohuo.magappx.specialcolumn.ColumnShareActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A platform share as the screen shows it: the progress shown when the share starts goes away
 * when the platform ends it, here cancelled by the Umeng stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareHelperTest {

    @Test
    public void cancelledShareTakesItsProgressAway() {
        TestApp.init(false);
        ColumnShareActivity activity = Robolectric.buildActivity(ColumnShareActivity.class).setup().get();
        Share share = new Share();
        share.title = "Cat";
        share.url = "https://s.example/5";
        new ShareHelper(activity, share).sharePlat(MAG_SHARE.WEIXIN);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getFragmentManager().findFragmentByTag("progress"));
    }
}
