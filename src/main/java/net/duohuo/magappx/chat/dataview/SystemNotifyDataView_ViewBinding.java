/*
 * Looks up the eleven views of a system notification row by id, casts each one to its field type,
 * and clears them all on unbind. A missing id or a wrong type throws while binding, with the field
 * name in the message. A second unbind throws because the first one drops the target.
 */
package net.duohuo.magappx.chat.dataview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class SystemNotifyDataView_ViewBinding implements Unbinder {
  private SystemNotifyDataView target;

  public SystemNotifyDataView_ViewBinding(SystemNotifyDataView target, View source) {
    this.target = target;

    target.noticeAvatar = Utils.findRequiredViewAsType(source, R.id.notice_avatar, "field 'noticeAvatar'", FrescoImageView.class);
    target.headTag = Utils.findRequiredViewAsType(source, R.id.head_tag, "field 'headTag'", FrescoImageView.class);
    target.systeminfoTitle = Utils.findRequiredViewAsType(source, R.id.systeminfo_title, "field 'systeminfoTitle'", TextView.class);
    target.systeminfoType = Utils.findRequiredViewAsType(source, R.id.systeminfo_type, "field 'systeminfoType'", TextView.class);
    target.systeminfoTime = Utils.findRequiredViewAsType(source, R.id.systeminfo_time, "field 'systeminfoTime'", TextView.class);
    target.tvSysteminfoInstru = Utils.findRequiredViewAsType(source, R.id.tv_systeminfo_instru, "field 'tvSysteminfoInstru'", TextView.class);
    // systeminfoImg must be bound before SystemNotifyDataView's constructor sizes it and sets its
    // image listener right after setView. Otherwise those calls would run on a null field.
    target.systeminfoImg = Utils.findRequiredViewAsType(source, R.id.systeminfo_img, "field 'systeminfoImg'", FrescoImageView.class);
    target.layout = Utils.findRequiredViewAsType(source, com.haodanku.sdk.R.id.layout, "field 'layout'", LinearLayout.class);
    // tag is the label that the image listener in SystemNotifyDataView makes visible when an
    // animated picture finishes loading.
    target.tag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tag'", TextView.class);
    target.picLayoutSinglePlay = Utils.findRequiredViewAsType(source, R.id.pic_layout_single_play, "field 'picLayoutSinglePlay'", ImageView.class);
    target.systeminfoNumStr = Utils.findRequiredViewAsType(source, R.id.systeminfo_num_str, "field 'systeminfoNumStr'", TextView.class);
  }

  @Override
  public void unbind() {
    SystemNotifyDataView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the data view's hold on the inflated views, so the views are not
    // kept alive through it.
    target.noticeAvatar = null;
    target.headTag = null;
    target.systeminfoTitle = null;
    target.systeminfoType = null;
    target.systeminfoTime = null;
    target.tvSysteminfoInstru = null;
    target.systeminfoImg = null;
    target.layout = null;
    target.tag = null;
    target.picLayoutSinglePlay = null;
    target.systeminfoNumStr = null;
  }
}
