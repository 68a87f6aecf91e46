/*
 * Shows one video search result as a fixed-size row with cover, title, source and formatted
 * duration, and opens the result's link when the row is tapped. It inflates the same row layout as
 * the watch history list. Here the swipe menu is switched off, so its delete action can't be
 * revealed.
 */
package net.duohuo.magappx.video.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.util.TimerUtils;
import net.duohuo.magappx.common.view.SwipeMenuLayout;
import net.duohuo.magappx.video.model.VideoSearchItem;

public class VideoSearchDataView extends DataView<VideoSearchItem> {

  @BindView(R.id.video_pic_box)
  ViewGroup videoPicBoxv;
  @BindView(R.id.pic)
  FrescoImageView picV;
  @BindView(R.id.video_time)
  TextView videoTimeV;
  @BindView(butterknife.R.id.title)
  TextView titleV;
  @BindView(R.id.source)
  TextView sourceV;
  @BindView(R.id.view_box)
  ViewGroup viewBoxV;
  @BindView(R.id.swipe_menu_layout)
  SwipeMenuLayout swipeMenuLayoutV;

  
  public VideoSearchDataView(Context context) {
    super(context);
    setView(LayoutInflater.from(context).inflate(R.layout.watch_video_record_item,null));
    // The cover box is 102/320 of the screen width at a 102:72 ratio: a 320 px screen gives 102 by
    // 72, and a 640 px screen gives 204 by 144.
    int width = IUtil.getDisplayWidth()*102/320;
    ViewGroup.LayoutParams picp = videoPicBoxv.getLayoutParams();
    picp.width = width;
    picp.height = picp.width*72/102;
    videoPicBoxv.setLayoutParams(picp);

    ViewGroup.LayoutParams itemViewp = viewBoxV.getLayoutParams();
    // The text area copies the cover height so the row stays exactly as tall as its picture.
    itemViewp.height = picp.height;
    viewBoxV.setLayoutParams(itemViewp);

    swipeMenuLayoutV.setLeftSwipe(false);
    swipeMenuLayoutV.setSwipeEnable(false);
  }

  @Override
  public void bindView(VideoSearchItem data) {
    picV.loadView(data.getCoverPicTburl(),R.color.image_def);
    titleV.setText(data.getTitle());
    sourceV.setText(data.getSource());
    videoTimeV.setText(TimerUtils.getTime(data.getDuration()));
  }


  @OnClick(R.id.item)
  public   void layoutClick(){
    // Taps that come before any data is bound are ignored.
    if(getData() != null) {
      UrlScheme.toUrl(getContext(), getData().getLink());
    }
  }
}
