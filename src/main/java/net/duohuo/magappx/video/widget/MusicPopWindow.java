/*
 * Builds a 300dp-high bottom list of device audio from a MediaStore query. Titles feed the adapter
 * and file paths feed the callback, both kept in the same order. The list is single-choice with
 * the given position checked. A tap reports the path and index to the listener, then dismisses the
 * window.
 */
package net.duohuo.magappx.video.widget;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;

/**
 * Lists the music on the device to mix into a video; the last chosen track is checked. A tap hands
 * the track's path and position to the listener and closes the list.
 */
public class MusicPopWindow extends PopupWindow {
    /**
     * Index i here matches row i of the list, so a clicked row maps straight to its file.
     */
    private final List<String> paths = new ArrayList<>();
    private AddOnClickListener addOnClickListener;

    public MusicPopWindow(Activity activity, int position) {
        // The final true makes the window focusable, so it takes key input such as back.
        super(new ListView(activity), ViewGroup.LayoutParams.MATCH_PARENT, IUtil.dip2px(activity, 300), true);
        List<String> titles = new ArrayList<>();
        // With no selection or sort order, every audio row is read. Any failure leaves the list
        // empty, and the window still opens.
        try (Cursor cursor = activity.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DATA}, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                titles.add(cursor.getString(0));
                paths.add(cursor.getString(1));
            }
        } catch (Exception e) {
        }
        ListView listView = (ListView) getContentView();
        listView.setBackgroundColor(0xFFFFFFFF);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_single_choice, titles));
        // Checked only when the position is below the row count; position 5 with 3 tracks checks
        // nothing.
        if (position < titles.size()) {
            listView.setItemChecked(position, true);
        }
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                if (addOnClickListener != null) {
                    addOnClickListener.addOnClickListener(paths.get(i), i);
                }
                // Dismisses even when no listener is set.
                dismiss();
            }
        });
        setBackgroundDrawable(new ColorDrawable(0));
        setAnimationStyle(R.style.AnimBottom);
    }

    public void show(Activity activity) {
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public void setAddOnClickListener(AddOnClickListener addOnClickListener) {
        this.addOnClickListener = addOnClickListener;
    }

    public interface AddOnClickListener {
        void addOnClickListener(String path, int position);
    }
}
