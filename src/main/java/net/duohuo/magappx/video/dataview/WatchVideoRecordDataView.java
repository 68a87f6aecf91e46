/*
 * Shows one watch history entry as a swipeable row with cover, title, description and duration.
 * Tapping the row opens the entry's link. Tapping the delete action, when db is set, removes the
 * record from the database, refreshes the list adapter and snaps the swipe menu shut. The cover,
 * text area and delete button are all sized once in the constructor from the screen width.
 */
package net.duohuo.magappx.video.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.adapter.DbBeanAdapter;
import net.duohuo.magappx.common.util.TimerUtils;
import net.duohuo.magappx.common.view.SwipeMenuLayout;
import net.duohuo.magappx.video.model.WatchVideoRecordBean;

public class WatchVideoRecordDataView extends DataView<WatchVideoRecordBean> {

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
  @BindView(R.id.item)
  LinearLayout itemV;
  @BindView(R.id.delete)
  TextView deleteV;

  /**
   * deleteClick does nothing while this is null.
   */
  DhDB db;
  public WatchVideoRecordDataView(Context context) {
    super(context);
    setView(LayoutInflater.from(context).inflate(R.layout.watch_video_record_item,null));
    // For a 320 px screen the cover is 102 by 72, and the delete button is 72 tall and 68 wide,
    // since 72*83/87 = 68 after integer division.
    int width = IUtil.getDisplayWidth()*102/320;
    ViewGroup.LayoutParams picp = videoPicBoxv.getLayoutParams();
    picp.width = width;
    picp.height = picp.width*72/102;
    videoPicBoxv.setLayoutParams(picp);

    ViewGroup.LayoutParams itemViewp = viewBoxV.getLayoutParams();
    itemViewp.height = picp.height;
    viewBoxV.setLayoutParams(itemViewp);

    ViewGroup.LayoutParams del = deleteV.getLayoutParams();
    del.height = picp.height;
    del.width = del.height*83/87;
    deleteV.setLayoutParams(del);
  }

  @Override
  public void bindView(WatchVideoRecordBean data) {
    picV.loadView(data.getPicUrl(),R.color.image_def);
    titleV.setText(data.getTitle());
    sourceV.setText(data.getDesc());
    videoTimeV.setText(TimerUtils.getTime(data.getVideoTime()));
  }

  @OnClick(R.id.item)
  public   void itemClick(){
    if(getData() != null) {
      UrlScheme.toUrl(getContext(), getData().link);
    }
  }

  @OnClick(R.id.delete)
  public  void deleteClick(){
    if(db == null){
      return;
    }
    // The record is deleted before the refresh so the reloaded list no longer contains it. The
    // adapter must be a DbBeanAdapter or the cast throws.
    db.delete(getData());
    ((DbBeanAdapter)getAdapter()).refresh();
    swipeMenuLayoutV.quickClose();
  }
}
