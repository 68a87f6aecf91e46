/*
 * Inflates the post list item layout, binds a ShareVoteDataView to its vote box and feeds it an
 * expired vote with two options. It checks that the first two option rows are visible and the
 * third is hidden, so an ended vote still lists its options.
 */
package net.duohuo.magappx.common.comp.share.dataview;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.magapp.R;
import net.duohuo.magappx.TestApp;
import net.duohuo.magappx.circle.vote.mode.VoteListItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A shared vote as its card shows it: a row for each option, also once the vote has ended.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareVoteDataViewTest {

    @Test
    public void endedVoteStillShowsItsOptions() {
        TestApp.init(false);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Inflated with no parent, since only the views under the vote box are used.
        View card = LayoutInflater.from(activity).inflate(R.layout.show_list_item, null);
        ShareVoteDataView vote = new ShareVoteDataView(activity, card.findViewById(R.id.vote_box));
        VoteListItem item = new VoteListItem();
        // "1" marks the vote as expired.
        item.setIsExpired("1");
        item.setCount(3);
        List<VoteListItem.Options> options = new ArrayList<>();
        for (String text : new String[]{"白云山", "江边"}) {
            VoteListItem.Options option = new VoteListItem.Options();
            option.setOptionText(text);
            // Each option's count is its text length, here 3 and 2.
            option.setNum(text.length());
            options.add(option);
        }
        item.setOptions(options);
        vote.setData(item);
        assertEquals(View.VISIBLE, card.findViewById(R.id.vote_list_item_one).getVisibility());
        assertEquals(View.VISIBLE, card.findViewById(R.id.vote_list_item_two).getVisibility());
        // Only two options were given, so the third row must be GONE.
        assertEquals(View.GONE, card.findViewById(R.id.vote_list_item_three).getVisibility());
    }
}
