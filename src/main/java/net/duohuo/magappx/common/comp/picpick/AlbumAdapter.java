/*
 * Fills the picker's album rows from AlbumnInfo, using the row layout item_video_cover. The row
 * holds the album name, the number of pictures in it, and a cover that getBitmap loads.
 */
package net.duohuo.magappx.common.comp.picpick;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.dataview.model.AlbumnInfo;

/**
 * Album rows of the picker's drop-down: name, photo count and cover.
 */
public class AlbumAdapter extends PickPicAdapter<AlbumnInfo> {

    public AlbumAdapter(Activity context) {
        super(context, R.layout.item_video_cover);
    }

    @Override
    public void bindView(View view, int position, AlbumnInfo value) {
        ((TextView) view.findViewById(R.id.title)).setText(value.getName());
        ((TextView) view.findViewById(R.id.count)).setText(value.getPics().size() + "");
        ImageView imageView = view.findViewById(R.id.pic);
        // Clears the reused row's old cover first, so it does not show another album's picture
        // until this album's bitmap is set.
        imageView.setImageBitmap(null);
        value.getBitmap(imageView);
    }
}
