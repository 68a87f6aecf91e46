/*
 * Builds action sheets in a Robolectric activity with one header view added ahead of the entries.
 * Both sheets share one listener that collects every selection in order, so the word sheet's
 * answer lands at index 0 and the item sheet's at index 1. Rows are fetched by their position,
 * header included, and clicked through TestApp.
 */
package net.duohuo.magappx.common.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.duohuo.magappx.TestApp;
import net.duohuo.magappx.common.dataview.model.ActionItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The sheet as its callers read it: a word's position counts the header rows added before it;
 * an item of the callers' own types shows its name and comes back itself.
 */
@RunWith(RobolectricTestRunner.class)
public class ActionSheetTest {

    @Test
    public void wordsComeBackAsTheirPositionAndItemsAsThemselves() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<Object> picked = new ArrayList<>();
        ActionSheet.OnActionClickListener<Object> listener = new ActionSheet.OnActionClickListener<Object>() {
            @Override
            public void onAction(Object selected) {
                picked.add(selected);
            }
        };

        ActionSheet words = new ActionSheet(activity);
        // The header view takes position 0, so "拍照" sits at 1 and "从相册选择" at 2.
        words.addItemView(new TextView(activity));
        words.setItems("拍照", "从相册选择");
        words.setOnActionClickListener(listener);
        words.show(activity);
        TestApp.click(words.getiTtem(2));
        // The expected value is the boxed Integer 2, so the word sheet must hand back the row
        // position and not the word's text.
        assertEquals(2, picked.get(0));

        ActionItem hot = new ActionItem();
        hot.setName("最热");
        hot.setValue("hot");
        ActionSheet items = new ActionSheet(activity);
        items.addItemView(new TextView(activity));
        // The blank ActionItem fills position 1, which leaves hot at position 2, right after the
        // header.
        items.setItems(Arrays.asList(new ActionItem(), hot));
        items.setOnActionClickListener(listener);
        items.show(activity);
        View row = items.getiTtem(2);
        assertEquals("最热", ((TextView) row).getText().toString());
        TestApp.click(row);
        // assertSame checks identity, so the listener must get the very ActionItem passed in, not
        // an equal one.
        assertSame(hot, picked.get(1));
    }
}
