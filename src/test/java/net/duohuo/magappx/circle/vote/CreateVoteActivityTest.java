/*
 * Fills the title and only the first option, presses the action, and expects a refusal toast while
 * the screen stays open. It then fills the second option, picks the second end-time choice and
 * presses again. The screen must finish with RESULT_OK and a JSON extra holding the title,
 * anonymity flag, time index, expiry and options. Both presses run in order on one activity.
 */
package net.duohuo.magappx.circle.vote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.magapp.R;
import net.duohuo.magappx.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Making a vote: the title and every option must be filled; the chosen options and end time are
 * handed back to the post screen.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateVoteActivityTest {

    @Test
    public void filledOptionsAndEndTimeAreHandedBack() {
        TestApp.init(true);
        CreateVoteActivity activity = Robolectric.buildActivity(CreateVoteActivity.class).setup().get();
        // R.id.draglayout holds one child per option row, and the test needs at least two rows
        // when the screen opens.
        ViewGroup options = activity.findViewById(R.id.draglayout);
        ((EditText) activity.findViewById(R.id.title)).setText("Lunch?");
        ((EditText) options.getChildAt(0).findViewById(R.id.des)).setText("noodles");
        TestApp.click(activity.findViewById(R.id.navi_action_text));
        // One empty option is enough to block submission, even with the title and the other option
        // filled.
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        ((EditText) options.getChildAt(1).findViewById(R.id.des)).setText("rice");
        // Clicking second_time selects end-time choice index 1, which comes back as time_index 1.
        TestApp.click(activity.findViewById(R.id.second_time));
        // Taken in seconds, after the choice and before submission, so the expected expiry is
        // close to now plus three days.
        long now = System.currentTimeMillis() / 1000;
        TestApp.click(activity.findViewById(R.id.navi_action_text));
        // The shadow records the code and intent passed to setResult, and they are read back here.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        JSONObject vote = JSON.parseObject(shadowOf(activity).getResultIntent().getStringExtra(CreateVoteActivity.VOTE_CREAT_CONENT));
        assertEquals("Lunch?", vote.getString("title"));
        // No anonymity choice was made, and the default comes back as the string "-1".
        assertEquals("-1", vote.getString("is_anonymous"));
        assertEquals(1, vote.getIntValue("time_index"));
        // Expiry must be now + 259200 s (3 × 24 × 3600) within 5 s; with now = 1000000 it must
        // fall between 1259196 and 1259204.
        assertTrue(Math.abs(vote.getLongValue("expire_time") - now - 3 * 24 * 3600) < 5);
        assertEquals(2, vote.getJSONArray("options").size());
        assertEquals("rice", vote.getJSONArray("options").getJSONObject(1).getString("option_text"));
        // Neither option got a picture, so the option object has no "pic" key at all.
        assertFalse(vote.getJSONArray("options").getJSONObject(1).containsKey("pic"));
    }
}
