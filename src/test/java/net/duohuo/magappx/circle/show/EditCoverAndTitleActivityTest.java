package net.duohuo.magappx.circle.show;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import net.duohuo.magapp.R;
import net.duohuo.magappx.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The preview's cover editor opens on its cover styles; a tapped style
 * alone carries the check mark, and a style with pictures shows the cover row.
 */
@RunWith(RobolectricTestRunner.class)
public class EditCoverAndTitleActivityTest {

    @Before
    public void setUp() {
        TestApp.init(true);
    }

    @Test
    public void aTappedCoverStyleAloneIsCheckedAndShowsTheCoverRow() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditCoverAndTitleActivity.class)
                .putExtra("config_data", "{\"title\":\"骑楼\",\"summary\":\"老街\",\"hasVideo\":false,\"cover_arr\":[],\"preCoverArray\":[],\"cover_type\":0}");
        EditCoverAndTitleActivity activity = Robolectric.buildActivity(EditCoverAndTitleActivity.class, intent).setup().get();
        TestApp.click(activity.findViewById(R.id.onepic));
        assertEquals(View.VISIBLE, ((ViewGroup) activity.findViewById(R.id.onepic)).getChildAt(1).getVisibility());
        assertEquals(View.GONE, ((ViewGroup) activity.findViewById(R.id.nopic)).getChildAt(1).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.coverdes).getVisibility());
    }
}
