/*
 * Shows one recommended album as a titled box holding a vertical run of video rows, which are
 * built by hand from the item's list. bindView hides the whole box when the album name is empty or
 * the list is null or empty. Otherwise it inflates one row per entry, sizes each cover from the
 * width w computed once in the constructor, and forwards row clicks to the listener set through
 * addOnClickListener. Tapping the all subject view opens the album link through UrlScheme.
 */
package net.duohuo.magappx.video.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;

import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.util.TimerUtils;
import net.duohuo.magappx.video.model.VideoDetailItem;

public class VideoRecommendDataView extends DataView<VideoDetailItem> {

  @BindView(R.id.recommend_box)
  View recommendBoxV;
  @BindView(R.id.recommend_name)
  TextView recommendName;
  @BindView(R.id.video_item_box)
  ViewGroup videoItemBoxV;
  @BindView(R.id.all_subject)
  View allSubjectV;
  int w;
  
  public VideoRecommendDataView(Context context) {
    super(context);
    setView(LayoutInflater.from(context).inflate(R.layout.video_recommend_data_view,null));
    // Cover width scales with screen width at 115/375, multiplying before dividing so integer math
    // keeps precision: a 375 px screen gives 115, a 750 px screen gives 230.
    w = IUtil.getDisplayWidth() * 115/375;
  }

  private int page = 1;

  @Override 
  public void bindView(VideoDetailItem data) {
    // The box is made visible again whenever an item with an album name is bound, so a reused
    // view shows later items.
    if(TextUtils.isEmpty(data.getAlbumName())) {
      recommendBoxV.setVisibility(View.GONE);
      return;
    }
    recommendBoxV.setVisibility(View.VISIBLE);
    recommendName.setText(data.getAlbumName());
    bindView(data.getList());
  }

  private void bindView(List<VideoDetailItem.ListInfo> list) {
    if(list !=null && list.size() != 0){
      // Rows from an earlier bind are removed so a reused view does not stack old rows under new
      // ones. On an empty list they stay, but the box is hidden.
      videoItemBoxV.removeAllViews();
    }else {
      recommendBoxV.setVisibility(View.GONE);
      return;  
    }
    for(int i = 0;i<list.size();i++){
      VideoDetailItem.ListInfo data = list.get(i);
      View view = LayoutInflater.from(context).inflate(R.layout.video_list_item,null);
      videoItemBoxV.addView(view);

      ViewGroup picBox = view.findViewById(R.id.pic_box);
      ViewGroup.LayoutParams p= picBox.getLayoutParams();
      p.width = w;
      // Height keeps the 115:75 cover ratio, so w = 230 gives 150.
      p.height = w * 75 / 115;
      picBox.setLayoutParams(p);

      ViewGroup describeBox = view.findViewById(R.id.describe_box);
      ViewGroup.LayoutParams p2= describeBox.getLayoutParams();
      // The text column takes the cover height so both sides of the row line up.
      p2.height = w * 75 / 115;
      describeBox.setLayoutParams(p2);

      FrescoImageView pic = view.findViewById(R.id.pic);
      TextView time = view.findViewById(butterknife.R.id.time);
      TextView title = view.findViewById(butterknife.R.id.title);
      TextView des = view.findViewById(R.id.des);
      View line = view.findViewById(R.id.line);

      pic.loadView(data.getCoverPicTburl(),R.color.image_def);
      time.setText(TimerUtils.getTime(data.getDuration()));
      title.setText(data.getTitle());
      des.setText(data.getSource());
      // Only the last row drops its divider. Each row is freshly inflated, so no earlier row needs
      // its divider restored.
      if (i == list.size() - 1) {
        line.setVisibility(View.GONE);
      }
      
      view.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          if (onClickListener != null) {
            // Only the video id and cover url carry data; the time argument is always an empty
            // string here.
            onClickListener.setOnClickListener(data.getVideoContentId(),"", data.getCoverPicTburl());
          }
        }
      });
    }
  }


  @OnClick(R.id.all_subject)
  public void allSubjectClick(){
    if (!TextUtils.isEmpty(getData().getAlbumLink()))
    UrlScheme.toUrl(getContext(), getData().getAlbumLink());
  }


  public interface OnClickListener{
    void setOnClickListener(String videoContentId, String time, String pic);
  }

  OnClickListener onClickListener;

  JSONArray totalArrayIds;

  public void setTotalArrayIds(JSONArray totalArrayIds) {
    this.totalArrayIds = totalArrayIds;
  }

  /**
   * Holds a single listener, and a later call replaces the earlier one. Row clicks do nothing
   * until a listener is set.
   */
  public void addOnClickListener(OnClickListener onclickListener){
    this.onClickListener =onclickListener;
  }
}
