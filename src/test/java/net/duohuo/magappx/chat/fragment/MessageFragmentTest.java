/*
 * Launches IndexTabActivity and finds the position of the first tab whose type is msg in
 * TabConfig. Clicking the tab bar's child at that position brings up a MessageFragment. Its
 * navi_action image must be the drawable named navi_<position>_action_group, so the check holds at
 * whatever position the site's tabs place the message tab.
 */
package net.duohuo.magappx.chat.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.TestApp;
import net.duohuo.magappx.common.model.TabConfig;
import net.duohuo.magappx.main.IndexTabActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The message tab in the index's tab bar: its title bar's action shows the art named for the tab's
 * position (navi_N_action_group), wherever the site's tabs put it.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageFragmentTest {
    LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
        TestApp.init(false);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theMessageTabsActionShowsTheArtOfItsPosition() throws Exception {
        IndexTabActivity activity = Robolectric.buildActivity(IndexTabActivity.class).setup().get();
        int position = 0;
        // Stops at the first msg tab; if there is none, the loop runs past the end of the tabs and
        // get fails.
        while (!"msg".equals(TabConfig.getInstance().getTabs().get(position).getType())) {
            position++;
        }
        TestApp.click(((LinearLayout) activity.findViewById(R.id.tabs)).getChildAt(position));
        MessageFragment tab = null;
        // If several MessageFragments were present, the last one listed would be kept.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MessageFragment) {
                tab = (MessageFragment) f;
            }
        }
        assertTrue(tab != null);
        ImageView action = tab.getView().findViewById(R.id.navi_action);
        // For a message tab at position 2 the name looked up is navi_2_action_group; getIdentifier
        // returns 0 when no such drawable exists, which the next assert rejects.
        int art = activity.getResources().getIdentifier("navi_" + position + "_action_group", "drawable", activity.getPackageName());
        assertTrue(art != 0);
        assertEquals(art, shadowOf(action.getDrawable()).getCreatedFromResId());
    }
}
