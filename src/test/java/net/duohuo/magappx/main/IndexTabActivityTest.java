/*
 * Tests the index's tab bar icons and TextFaceUtil's face parsing. The tab test reads the resource
 * id each tab's icon drawable was created from. The checked tab shows its _f icon and the others
 * their _n icon: first tab 0, then tab 3 after a click. The face test checks that each face name
 * maps to a non-zero resource. It also checks that two {:name:} tokens become two ImageSpans with
 * a loaded drawable.
 */
package net.duohuo.magappx.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.ImageView;
import android.widget.LinearLayout;

import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.TestApp;
import net.duohuo.magappx.common.util.TextFaceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The index's tab bar draws each tab's own icons (normal and focused), and the faces that texts
 * name ({:微笑:}) are drawn as pictures.
 */
@RunWith(RobolectricTestRunner.class)
public class IndexTabActivityTest {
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
    public void tabsShowTheirIconsAndTheCheckedOneItsFocusedIcon() throws Exception {
        IndexTabActivity activity = Robolectric.buildActivity(IndexTabActivity.class).setup().get();
        LinearLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals(4, tabs.getChildCount());
        // At start tab 0 is the checked one, so it alone shows its focused icon.
        assertEquals(R.drawable.tab_0_icon_f, icon(tabs, 0));
        assertEquals(R.drawable.tab_1_icon_n, icon(tabs, 1));
        assertEquals(R.drawable.tab_3_icon_n, icon(tabs, 3));

        // After the click on tab 3, tab 0 goes back to its normal icon and tab 3 takes its focused
        // one.
        TestApp.click(tabs.getChildAt(3));
        assertEquals(R.drawable.tab_0_icon_n, icon(tabs, 0));
        assertEquals(R.drawable.tab_3_icon_f, icon(tabs, 3));
    }

    @Test
    public void facesInATextAreDrawnAsPictures() {
        for (int i = 0; i < TextFaceUtil.facenames.length; i++) {
            // The face name is the assert message, so a failure names the face whose resource is
            // 0.
            assertTrue(TextFaceUtil.facenames[i], TextFaceUtil.getFaceAt(i) != 0);
        }
        // The text "hi " and the spaces stay plain, and only the two tokens become spans.
        Spanned text = (Spanned) TextFaceUtil.parseFace("hi {:微笑:} {:吃瓜:}");
        ImageSpan[] faces = text.getSpans(0, text.length(), ImageSpan.class);
        assertEquals(2, faces.length);
        assertNotNull(faces[0].getDrawable());
        // A width above zero shows the drawable was loaded with real bounds, not left empty.
        assertTrue(faces[0].getDrawable().getIntrinsicWidth() > 0);
    }

    /**
     * getCreatedFromResId returns the resource id the drawable was made from, which lets the
     * checks compare it with R.drawable constants.
     */
    static int icon(LinearLayout tabs, int i) {
        ImageView icon = tabs.getChildAt(i).findViewById(R.id.icon);
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }
}
