/*
 * Shows one album per row for picture picking, with its name, its picture count and a cover image
 * that the album loads into the row's image view.
 */
package net.duohuo.magappx.video.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.comp.picpick.PickPicAdapter;
import net.duohuo.magappx.common.dataview.model.AlbumnInfo;

public class AlbumnCoverAdapter extends PickPicAdapter<AlbumnInfo> {

    public AlbumnCoverAdapter(Context context) {
        super(context, R.layout.item_video_cover);
    }

    @Override
    public void bindView(View view, int position, AlbumnInfo value) {
        ((TextView) view.findViewById(R.id.title)).setText(value.getName());
        ((TextView) view.findViewById(R.id.count)).setText(value.getPics().size()+"");
        ImageView imageView = (ImageView) view.findViewById(R.id.pic);
        // A reused row still holds the previous album's bitmap, so it is cleared before getBitmap
        // sets this album's image.
        imageView.setImageBitmap(null);
        value.getBitmap(imageView);
    }
}
