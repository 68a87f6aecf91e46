package net.duohuo.magappx.video.dataview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.video.model.RecommendAlbumBean;

/**
 * One album in the album list, in the recommended album's cell; a tap opens the album.
 */
public class VideoAlbumDataView extends DataView<RecommendAlbumBean> {
    @BindView(R.id.head)
    FrescoImageView headV;
    @BindView(R.id.name)
    TextView nameV;

    public VideoAlbumDataView(Context context) {
        super(context, R.layout.item_dataview_video_recommend_album);
        // The cell's title is one 72dp line for the strip; a list row has the width for the whole title.
        nameV.setMaxWidth(Integer.MAX_VALUE);
        nameV.setSingleLine(false);
    }

    @Override
    public void bindView(final RecommendAlbumBean data) {
        headV.loadView(API.fixUrl(data.getPicUrl()), R.color.image_def, true);
        nameV.setText(data.getTitle());
        getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlScheme.toUrl(context, UrlScheme.appcode + "://videoAlbum?albumId=" + data.getAlbumId() + "&title=" + data.getTitle());
            }
        });
    }
}
