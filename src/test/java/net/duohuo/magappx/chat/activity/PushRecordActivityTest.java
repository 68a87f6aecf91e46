/*
 * Saves one push record to the local database, opens the push record screen, and checks that the
 * title bar exists, that the row shows the push's title, and that tapping it routes through the
 * push's link to the screen the link names.
 */
package net.duohuo.magappx.chat.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TextView;

import net.duohuo.core.db.DhDB;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.TestApp;
import net.duohuo.magappx.chat.bean.PushRecordBean;
import net.duohuo.magappx.main.user.DraftBoxActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The push records the message list opens: the kept pushes are listed under the screen's title
 * bar, and a tap opens the push's link.
 */
@RunWith(RobolectricTestRunner.class)
public class PushRecordActivityTest {

    @Test
    public void listsTheKeptPushesAndOpensTheirLinks() throws Exception {
        // The app must be set up before Ioc can hand out the database used on the next lines.
        TestApp.init(false);
        PushRecordBean push = new PushRecordBean();
        push.setTitle("Road closed");
        push.setLink("magapp://draftlist");
        push.setTimestamp(1700000000000L);
        // The record is saved to the same database the activity reads, which is the only source of
        // the list here.
        Ioc.get(DhDB.class).save(push);

        // visible() attaches the window, so the list and its adapter are in place before they are
        // read.
        PushRecordActivity activity = Robolectric.buildActivity(PushRecordActivity.class).setup().visible().get();
        assertNotNull(activity.getNavigator());
        ListView list = activity.findViewById(R.id.listview);
        // Reads the first row through the adapter with no view to reuse, so the check does not
        // depend on layout.
        assertEquals("Road closed", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.content)).getText().toString());

        // Position 0 is clicked with a null view and id 0; only the position matters for the
        // lookup.
        list.performItemClick(null, 0, 0);
        assertEquals(DraftBoxActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
