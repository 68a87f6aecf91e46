/*
 * Checks the words the footer's single tips view shows, first after the no-more call and then
 * after a switch to the network-error state.
 */
package net.duohuo.magappx.common.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.github.jdsjlzx.view.LoadingFooter;

import net.duohuo.magapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The load-more footer's words as a list shows them: the end of the data, or a failed page load.
 */
@RunWith(RobolectricTestRunner.class)
public class MagLoadingFooterTest {

    @Test
    public void footerTellsTheEndOfDataFromAFailedLoad() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MagLoadingFooter footer = new MagLoadingFooter(activity);
        footer.onNoMore();
        assertEquals("没有更多了", ((TextView) footer.findViewById(R.id.tips)).getText().toString());
        // The same tips view is read again, so the error text must replace the no-more text, not
        // sit beside it.
        footer.setState(LoadingFooter.State.NetWorkError);
        assertEquals("网络异常，请检查网络", ((TextView) footer.findViewById(R.id.tips)).getText().toString());
    }
}
