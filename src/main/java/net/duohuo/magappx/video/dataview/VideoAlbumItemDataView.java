/*
 * Shows one ListInfo entry of a video detail as a list row with its cover, formatted length, title
 * and source. A tap on the row goes through UrlScheme to that video's content page. The four view
 * fields are filled by the matching _ViewBinding before bindView runs. bindView can run again on
 * the same row for other data, and each call replaces the click listener with one for the new
 * item.
 */
package net.duohuo.magappx.video.dataview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.util.TimerUtils;
import net.duohuo.magappx.video.model.VideoDetailItem;

/**
 * One video of an album, in the row the video page's album box shows; a tap opens the video's page.
 */
public class VideoAlbumItemDataView extends DataView<VideoDetailItem.ListInfo> {
    @BindView(R.id.pic)
    FrescoImageView picV;
    @BindView(R.id.time)
    TextView timeV;
    @BindView(R.id.title)
    TextView titleV;
    @BindView(R.id.des)
    TextView desV;

    public VideoAlbumItemDataView(Context context) {
        super(context, R.layout.video_list_item);
    }

    @Override
    public void bindView(final VideoDetailItem.ListInfo data) {
        // The cover URL goes to the loader as it is, without the API.fixUrl step that the album
        // cell uses.
        picV.loadView(data.getCoverPicTburl(), R.color.image_def);
        timeV.setText(TimerUtils.getTime(data.getDuration()));
        titleV.setText(data.getTitle());
        desV.setText(data.getSource());
        getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlScheme.toUrl(context, UrlScheme.appcode + "://videoContent?contentId=" + data.getVideoContentId());
            }
        });
    }
}
