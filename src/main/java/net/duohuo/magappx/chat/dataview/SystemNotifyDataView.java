/*
 * Renders one system notification row: an avatar with a default icon, HTML content as the title,
 * the time, a count text, an optional type label, and either a text body or a 70dp picture. The
 * constructor fixes the picture size and installs an image listener that reveals the tag view when
 * the loaded picture is animated. bindView hides that tag at the start of every bind, so the
 * listener, which fires after the load, decides it again for each item.
 */
package net.duohuo.magappx.chat.dataview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.controller.ControllerListener;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.SystemNotifyDbBean;
import net.duohuo.magappx.common.util.TextFaceUtil;

public class SystemNotifyDataView extends DataView<SystemNotifyDbBean> {
  @BindView(R.id.notice_avatar)
  FrescoImageView noticeAvatar;
  @BindView(R.id.head_tag)
  FrescoImageView headTag;
  @BindView(R.id.systeminfo_title)
  TextView systeminfoTitle;
  @BindView(R.id.systeminfo_type)
  TextView systeminfoType;
  @BindView(R.id.systeminfo_time)
  TextView systeminfoTime;
  @BindView(R.id.tv_systeminfo_instru)
  TextView tvSysteminfoInstru;
  @BindView(R.id.systeminfo_img)
  FrescoImageView systeminfoImg;
  @BindView(com.haodanku.sdk.R.id.layout)
  LinearLayout layout;

  @BindView(R.id.tag)
  TextView tag;

  @BindView(R.id.pic_layout_single_play)
  ImageView picLayoutSinglePlay;

  @BindView(R.id.systeminfo_num_str)
  TextView systeminfoNumStr;

  public SystemNotifyDataView(Context context) {
    super(context);
    setView(View.inflate(context, R.layout.systeminfo_notice_item, null));
    // Set once here because every row uses the same 70dp square, whatever the picture's own size.
    systeminfoImg.setWidthAndHeight(IUtil.dip2px(context, 70), IUtil.dip2px(context, 70));
    systeminfoImg.setControllerListener(new ControllerListener() {
      @Override
      public void onSubmit(String id, Object callerContext) {
      }

      @Override
      public void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
        // animated images get the tag shown
        if (animatable != null) {
          tag.setVisibility(View.VISIBLE);
        }
      }

      @Override
      public void onIntermediateImageSet(String id, Object imageInfo) {

      }

      @Override
      public void onIntermediateImageFailed(String id, Throwable throwable) {

      }

      @Override
      public void onFailure(String id, Throwable throwable) {

      }

      @Override
      public void onRelease(String id) {

      }
    });
  }

  @Override
  public void bindView(SystemNotifyDbBean bean) {
    tag.setVisibility(View.GONE);
	  noticeAvatar.loadView(bean.head, R.drawable.systeminfo_icon_system,true);
    // content is parsed as HTML, so tags in it style the title and entities are decoded before
    // display.
    systeminfoTitle.setText(Html.fromHtml(bean.content));
    systeminfoTime.setText(bean.time);
    systeminfoNumStr.setText(bean.from_num_str);
    // Visibility is set back to GONE for an empty type, so a reused row does not keep showing the
    // earlier item's type view.
    if (!TextUtils.isEmpty(bean.type)) {
      systeminfoType.setVisibility(View.VISIBLE);
      systeminfoType.setText(bean.type);
    } else {
      systeminfoType.setVisibility(View.GONE);
    }

    // Exactly one of the text body and the picture is visible. An empty pic shows the title with
    // faces parsed, and otherwise the picture loads with the default image colour.
    if (TextUtils.isEmpty(bean.pic)) {
      tvSysteminfoInstru.setVisibility(View.VISIBLE);
      systeminfoImg.setVisibility(View.GONE);
      CharSequence charSequence = TextFaceUtil.parseFaceLink(bean.title);
      tvSysteminfoInstru.setText(charSequence);
    } else {
      tvSysteminfoInstru.setVisibility(View.GONE);
      systeminfoImg.setVisibility(View.VISIBLE);
      systeminfoImg.loadView(bean.pic, R.color.image_def);
    }
    // An isRead value of 1 greys the title, and any other value, 0 included, leaves it black.
    systeminfoTitle.setTextColor(bean.isRead == 1? context.getResources().getColor(R.color.grey_light): Color.BLACK);

	  // video_url is compared as a number: 1 shows the play icon and any other value hides it.
	  picLayoutSinglePlay.setVisibility(bean.video_url == 1 ? View.VISIBLE : View.GONE);
  }
}
