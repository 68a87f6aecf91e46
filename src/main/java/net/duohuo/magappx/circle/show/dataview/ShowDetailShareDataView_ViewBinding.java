/*
 * Binds the share panel's child views into the fields of a ShowDetailShareDataView and routes
 * clicks on six of them to the target's share and record methods. The constructor looks up every
 * required view from the inflated source tree and keeps its own reference to each clickable view.
 * unbind() later clears the target's fields and those listeners. Call it at most once per binding,
 * after construction.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class ShowDetailShareDataView_ViewBinding implements Unbinder {
  /**
   * The view whose fields are filled in; set to null by unbind(), which is how a second unbind
   * call is detected.
   */
  private ShowDetailShareDataView target;

  /**
   * Kept separately from the target's fields so unbind() can still detach each listener after
   * those fields have been cleared.
   */
  private View circleFriendClickView;
  private View wxFriendClickView;
  private View qqClickView;
  private View qqZoneClickView;
  private View sinaClickView;
  private View redPacketRecordLayoutClickView;

  /**
   * Every lookup here is required: if any id is missing from source, Utils.findRequiredView throws
   * and names the quoted field and method in the message.
   */
  public ShowDetailShareDataView_ViewBinding(final ShowDetailShareDataView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.circle_friend, "field 'circleFriendView' and method 'shareCircleFriend'");
    target.circleFriendView = view;
    circleFriendClickView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a fast double tap starts only one share.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareCircleFriend();
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_friend, "field 'wxFriendView' and method 'shareWx'");
    target.wxFriendView = view;
    wxFriendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareWx();
      }
    });
    view = Utils.findRequiredView(source, R.id.qq, "field 'qqView' and method 'shareQq'");
    target.qqView = view;
    qqClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareQq();
      }
    });
    view = Utils.findRequiredView(source, R.id.qq_qzone, "field 'qqZoneView' and method 'shareQqZone'");
    target.qqZoneView = view;
    qqZoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareQqZone();
      }
    });
    view = Utils.findRequiredView(source, R.id.sina, "field 'sinaView' and method 'shareSina'");
    target.sinaView = view;
    sinaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareSina();
      }
    });
    // These three views are only assigned to fields and get no click listener, so unbind() has
    // nothing to detach for them.
    target.shareItem = Utils.findRequiredView(source, R.id.share_item, "field 'shareItem'");
    target.shareIconView = Utils.findRequiredView(source, R.id.share_icon_view, "field 'shareIconView'");
    // findRequiredViewAsType also casts the view to the given class and fails if the layout holds
    // a different widget type under this id.
    target.redPacketRecordV = Utils.findRequiredViewAsType(source, R.id.red_packet_record, "field 'redPacketRecordV'", TextView.class);
    // The layout view is both a bound field and a click target, so it gets a tracked click view
    // like the share buttons.
    view = Utils.findRequiredView(source, R.id.red_packet_record_layout, "field 'red_packet_record_layout' and method 'redPacketRecordClick'");
    target.red_packet_record_layout = view;
    redPacketRecordLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.redPacketRecordClick();
      }
    });
    target.shareIconRedV = Utils.findRequiredViewAsType(source, R.id.share_icon_red, "field 'shareIconRedV'", ImageView.class);
    target.weixinShareIconRedV = Utils.findRequiredViewAsType(source, R.id.weixin_share_icon_red, "field 'weixinShareIconRedV'", ImageView.class);
    target.wxCircleIcon = Utils.findRequiredViewAsType(source, R.id.wx_circle_icon, "field 'wxCircleIcon'", FrescoImageView.class);
    target.wxFriendIcon = Utils.findRequiredViewAsType(source, R.id.wx_friend_icon, "field 'wxFriendIcon'", FrescoImageView.class);
    target.qqIcon = Utils.findRequiredViewAsType(source, R.id.qq_icon, "field 'qqIcon'", FrescoImageView.class);
    target.qqQzoneIcon = Utils.findRequiredViewAsType(source, R.id.qq_qzone_icon, "field 'qqQzoneIcon'", FrescoImageView.class);
    target.sinaIcon = Utils.findRequiredViewAsType(source, R.id.sina_icon, "field 'sinaIcon'", FrescoImageView.class);
  }

  @Override
  public void unbind() {
    ShowDetailShareDataView target = this.target;
    // A second call finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the target's references to the view tree, so the data view does not
    // keep a layout alive after unbind.
    target.circleFriendView = null;
    target.wxFriendView = null;
    target.qqView = null;
    target.qqZoneView = null;
    target.sinaView = null;
    target.shareItem = null;
    target.shareIconView = null;
    target.redPacketRecordV = null;
    target.red_packet_record_layout = null;
    target.shareIconRedV = null;
    target.weixinShareIconRedV = null;
    target.wxCircleIcon = null;
    target.wxFriendIcon = null;
    target.qqIcon = null;
    target.qqQzoneIcon = null;
    target.sinaIcon = null;

    // Each listener's anonymous class holds the target, so clearing it stops the views from
    // keeping the data view reachable.
    circleFriendClickView.setOnClickListener(null);
    circleFriendClickView = null;
    wxFriendClickView.setOnClickListener(null);
    wxFriendClickView = null;
    qqClickView.setOnClickListener(null);
    qqClickView = null;
    qqZoneClickView.setOnClickListener(null);
    qqZoneClickView = null;
    sinaClickView.setOnClickListener(null);
    sinaClickView = null;
    redPacketRecordLayoutClickView.setOnClickListener(null);
    redPacketRecordLayoutClickView = null;
  }
}
