/*
 * Shows the header of a video detail screen. The constructor inflates the layout, and bindView
 * fills the title, play and sign-up counts, source with formatted duration, and description from
 * the item's info block. The album row is shown only when album info is present. Tapping that row
 * opens the album page through an app URL built from the bound data.
 */
package net.duohuo.magappx.video.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.util.TimerUtils;
import net.duohuo.magappx.video.model.VideoDetailItem;

public class VideoDetailTopDataView extends DataView<VideoDetailItem> {
    @BindView(R.id.video_title)
    TextView videoTitleV;
    @BindView(R.id.play_num)
    TextView playNumV;
    @BindView(R.id.source)
    TextView sourceV;
    @BindView(R.id.video_des)
    TextView videoDesV;
    @BindView(R.id.padding_one)
    View paddingOneV;

    @BindView(R.id.album_box)
    View albumBoxV;
    @BindView(R.id.album_icon)
    FrescoImageView albumIconv;
    @BindView(R.id.album_name)
    TextView albumNameV;
    @BindView(R.id.album_video_num)
    TextView albumVideoNumV;
    @BindView(R.id.padding_two)
    View paddingTwoV;



    public VideoDetailTopDataView(Context context) {
        super(context);
        // The layout is inflated with a null parent, so inflate gives its root no parent layout
        // params at this point.
        setView(LayoutInflater.from(context).inflate(R.layout.video_detail_top_view,null));
    }


    @Override
    public void bindView(VideoDetailItem data) {
        VideoDetailItem.Info info = data.getInfo();
        VideoDetailItem.AlbumInfo albuminfo =data.getAlbumInfo();
        if (info != null) {
            videoTitleV.setText(info.getTitle());
            // The buy count shows only when positive: a count of 3 adds the dot separator, 3 and
            // the sign-up suffix after the play number. A count of zero or less leaves just the
            // play number.
            playNumV.setText(info.getPlayNum()+(info.getBuycount()>0?"·"+info.getBuycount()+"人报名":""));
            sourceV.setText(info.getSource()+"/"+TimerUtils.getTime(info.getDuration()));
            videoDesV.setText(info.getDesc());
        }

        // The second padding view is shown and hidden together with the album row, so both appear
        // or vanish as one.
        if (albuminfo != null ) {
            albumIconv.loadView(albuminfo.getCoverPicTburl(),R.color.image_def);
            albumNameV.setText(albuminfo.getTitle());
            albumVideoNumV.setText(albuminfo.getVideoNum()+"个视频");
            albumBoxV.setVisibility(View.VISIBLE);
            paddingTwoV.setVisibility(View.VISIBLE);
        } else {
            albumBoxV.setVisibility(View.GONE);
            paddingTwoV.setVisibility(View.GONE);
        }

    }


    @OnClick(R.id.album_box)
    public void albumBoxClick(){
        if (getData() != null && getData().getAlbumInfo() != null){
            UrlScheme.toUrl(getContext(),UrlScheme.appcode + "://videoAlbum?albumId=" + getData().getAlbumInfo().getAlbumId()+"&title="+getData().getAlbumInfo().getTitle());
        }
    }
}
